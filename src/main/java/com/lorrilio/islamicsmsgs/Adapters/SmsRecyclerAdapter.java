/*
 * Shows message cards in a RecyclerView, each with a favourite toggle and copy, WhatsApp and share
 * buttons. Tapping a card shows a loaded interstitial ad, if one is ready, and then opens
 * SMS_Pager with the whole list and the tapped position. A favourite toggle changes both the
 * in-memory sms object and its database row through a short-lived SQLiteAdapter. An interstitial
 * is requested when the adapter is built and again after each one is shown. When the adapter shows
 * the favourites list, un-favouriting a card also hides that card.
 */
package com.lorrilio.islamicsmsgs.Adapters;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrilio.islamicsmsgs.DB.SQLiteAdapter;
import com.lorrilio.islamicsmsgs.R;
import com.lorrilio.islamicsmsgs.SMS_Pager;
import com.lorrilio.islamicsmsgs.coreData.sms;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.gson.Gson;

import java.util.ArrayList;

public class SmsRecyclerAdapter extends RecyclerView.Adapter<SmsRecyclerAdapter.ItemViewHolder> {
    /**
     * The same list is read for binding and sent whole to SMS_Pager, so item objects changed by
     * favourite taps are what the pager receives.
     */
    private final ArrayList<sms> smsItemList;
    boolean Is_Fav,IS_Spical;
    SharedPreferences save;
    SharedPreferences.Editor editor;
    Gson gson;
    private final Context mContext;
    private OnItemClickListener onItemClickListener;
    private InterstitialAd interstitial;
    /**
     * Fav_List marks this adapter as showing favourites, which makes an un-favourite tap hide the
     * card; the first ad request starts here, so an ad may be ready before the first tap.
     */
    public SmsRecyclerAdapter(Context context, ArrayList<sms> smsItemList, boolean Fav_List) {
        this.smsItemList = smsItemList;
        mContext = context;
        Is_Fav=Fav_List;

        loadInterstitial();
    }

    // -----------------------------------------Cardview Handling---------------------------------------
    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_list_item, parent, false);
        return new ItemViewHolder(view,this);
    }

    public void setOnItemClickListener(SmsRecyclerAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public SmsRecyclerAdapter.OnItemClickListener getOnItemClickListener(){
        return this.onItemClickListener;
    }
    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int pos) {
        // The item is captured by the listeners below, so every tap on this holder acts on the sms
        // object bound here until the holder is bound again.
        sms item = smsItemList.get(holder.getAdapterPosition());
        holder.smsTxt.setText(item.getSmsTxt());
        holder.smsCategory.setText(item.getSmsCategory());

        // A value of 1 shows a red heart; any other value shows a translucent black (alpha 137 of
        // 255) tint.
        if(item.isFav()==1){
            holder.btn_fav.setColorFilter(Color.RED);
        }else{
            holder.btn_fav.setColorFilter(Color.argb(137, 0, 0, 0));
        }

        holder.sms_component.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                displayInterstitial();
                Intent intent=new Intent(mContext, SMS_Pager.class);
                // putParcelableArrayListExtra requires the sms class to be Parcelable.
                intent.putParcelableArrayListExtra("SMS_List", smsItemList);
                // The bound position is passed as the start index into the full list sent to
                // SMS_Pager.
                intent.putExtra("Selected_sms_Index", pos);
                // NEW_TASK lets the start succeed even when mContext is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });

        holder.btn_fav.setOnClickListener(view -> {
            Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.button_scale);
            holder.btn_fav.startAnimation(anim);

            // The constructor creates and opens the database, and it is closed again right after
            // the single update.
            SQLiteAdapter sqlite = new SQLiteAdapter(mContext);
            // The object and the row are flipped together, so a later rebind draws the state that
            // the database holds.
            if(item.isFav()==0){
                holder.btn_fav.setColorFilter(Color.RED);
                item.setisFav(1);
                sqlite.Update_Fav_Msg(item.getSmsID(),1);
            }else{
                item.setisFav(0);
                holder.btn_fav.setColorFilter(Color.argb(137, 0, 0, 0));
                sqlite.Update_Fav_Msg(item.getSmsID(),0);
            }
            sqlite.close();

            // The item stays in smsItemList and in the item count, so the card is hidden only
            // until this view is bound again, when animateVisible makes it visible.
            if(Is_Fav){
                animateGone(holder.sms_component);
            }
        });

        holder.btn_copy.setOnClickListener(view -> {
            ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip text is the raw message, without the trailing newline that the share path
            // adds.
            ClipData clip = ClipData.newPlainText("Copied Text", item.getSmsTxt());
            clipboard.setPrimaryClip(clip);
            Toast.makeText(mContext, "تم نسخ النص بنجاح", Toast.LENGTH_SHORT).show();
        });
        holder.btn_whats.setOnClickListener(view -> {
            Log.e("hzmerror","Whats app");
            // Any exception while starting WhatsApp is turned into a toast here instead of
            // crashing the click.
            try {
                shareTextOnWhatsApp( item.getSmsTxt(),mContext);
            }
            catch (Exception e) {
                Toast.makeText(mContext, "WhatsApp is not Installed", Toast.LENGTH_SHORT).show();
            }
        });
        holder.btn_share.setOnClickListener(view -> {
            Log.e("hzmerror","share");
            // The subject is the app name and the body is the message text followed by a newline.
            share(mContext.getResources().getString(R.string.app_name), item.getSmsTxt() + "\n");
        });

        animateVisible(holder.sms_component, pos);
    }
    private void animateVisible(View view,int pos) {
        // Any running animation is cancelled and the view shown again first because recycled views
        // may still be animating, or hidden by a favourites toggle, from an earlier bind.
        view.animate().cancel();
        view.setVisibility(View.VISIBLE);
        view.setTranslationY(100);
        view.setAlpha(0.f);
        // Each card slides up 100 px while fading in over 200 ms, and the start delay grows by 10
        // ms per position, so position 20 starts 200 ms late and the cards cascade.
        view.animate().alpha(1.f).translationY(0).setDuration(200).setStartDelay(pos * 10L);
    }
    /**
     * The visibility is set to GONE on the last line right after the fade starts, so the card
     * disappears at once rather than after the 200 ms.
     */
    private void animateGone(View view) {
        view.animate().cancel();
        view.setTranslationY(100);
        view.setAlpha(0.f);
        view.animate().alpha(1.f).translationX(0).setDuration(200).setStartDelay(10L);
        view.setVisibility(View.GONE);
    }
    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView binds nothing.
        return smsItemList != null ? smsItemList.size() : 0;
    }
    public interface OnItemClickListener{
        void onItemClick(ItemViewHolder item,int pos);
    }

    //region cardview Holder
    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        protected CardView sms_component;
        protected TextView smsTxt, smsCategory;
        protected ImageView isNew,btn_fav,btn_copy,btn_whats,btn_share;

        private final SmsRecyclerAdapter parent;
        public ItemViewHolder(View view, SmsRecyclerAdapter parent) {
            super(view);
            // The holder is the click listener for the whole item view, and it forwards clicks to
            // the adapter's listener only if one has been set.
            view.setOnClickListener(this);

            this.parent = parent;

            sms_component = view.findViewById(R.id.sms_component);
            smsTxt = view.findViewById(R.id.smsTxt);
            smsCategory = view.findViewById(R.id.smsCategory);
            isNew = view.findViewById(R.id.isNew);
            btn_fav = view.findViewById(R.id.btn_fav);
            btn_copy = view.findViewById(R.id.btn_copy);
            btn_whats = view.findViewById(R.id.btn_whats);
            btn_share = view.findViewById(R.id.btn_share);
        }

        @Override
        public void onClick(View view) {
            SmsRecyclerAdapter.OnItemClickListener listener = parent.getOnItemClickListener();
            if (listener != null) {
                // The position is read at click time, so it reflects moves made after binding.
                listener.onItemClick(this, this.getPosition());
            }
        }
    }


    //endregion

    //region share Text

    public void share(String subject,String body) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, body);
        sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The chooser lets the user pick any app that accepts plain text.
        mContext.startActivity(Intent.createChooser(sharingIntent, "مشاركة مع :"));
    }



    /**
     * The load is asynchronous, and the field is set only later in the callback; the ad unit id
     * comes from the full_Ads string resource.
     */
    public void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(mContext,mContext.getString(R.string.full_Ads), adRequest,new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // The interstitial reference will be null until an ad is loaded.
                interstitial = interstitialAd;
                Log.i("NDroidApps", "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("NDroidApps", loadAdError.toString());
                // A failed load leaves no ad, so displayInterstitial only logs until a later load
                // succeeds.
                interstitial = null;
            }
        });
    }


    public void displayInterstitial() {
        if (interstitial != null) {
            // The show call casts mContext to Activity, so the context must be an Activity
            // whenever an ad is ready.
            interstitial.show((Activity) mContext);
            // An ad shows once, so the next one is loaded for a later tap.
            interstitial = null;
            loadInterstitial();
        } else {
            Log.e("NDroidApps", "Ad did not load");
        }
    }

    public void shareTextOnWhatsApp(String textMsg,Context context)
    {
        Intent intent=new Intent(Intent.ACTION_SEND);//new implicit intent to send data to outside
        intent.setType("text/plain");//set type to text
        PackageManager packageManager=context.getPackageManager();
        // This check runs before setPackage, so it asks whether any app handles a plain-text send;
        // if WhatsApp itself is absent, startActivity throws and the caller's catch shows its
        // toast.
        if(intent.resolveActivity(packageManager)!=null){
            intent.putExtra(Intent.EXTRA_TEXT,textMsg);//share text
            intent.setPackage("com.whatsapp");//force open whatsapp apps
            context.startActivity(intent);//start activity
        }else {
            //if no app can handle the send intent
            Toast.makeText(context,"WhatsApp not installed",Toast.LENGTH_SHORT).show();
        }
    }
}
