/*
 * Shows the messages passed in the launching Intent as swipeable pages, opening on the chosen one.
 * setupViewPager makes one fragment per message, giving it the category and text as arguments. The
 * header shows the current category and a position label such as "3 من 5", and onPageSelected
 * keeps both in step with Selected_sms_Index. The copy and share buttons read that index when
 * pressed, so they always act on the page on screen. A banner ad and an interstitial also load on
 * their own schedule: the banner decides whether its panel is visible, and the loaded interstitial
 * is kept in a field for displayInterstitial.
 */
package com.lorrilio.islamicsmsgs;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorrilio.islamicsmsgs.Fragments.fragment_massage_pager_item;
import com.lorrilio.islamicsmsgs.coreData.sms;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.List;

public class SMS_Pager extends AppCompatActivity {

    ProgressBar progress_bar;
    TextView cat_name,total_imgs;
    ImageButton btn_copy,btn_share;
    /**
     * Zero-based index of the page on screen. It starts from the Intent extra (default 0) and is
     * then set by onPageSelected.
     */
    int Selected_sms_Index;
    /**
     * Messages from the Intent. Page i of the pager shows element i of this list.
     */
    ArrayList<sms> SMS_List_Bundle;
    /**
     * Stays null until an interstitial load succeeds, and is set back to null if a load fails.
     */
    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms__pager);

        // This screen uses the row with the position label and the copy and share buttons, and
        // hides the plain title row.
        RelativeLayout sms_tool_layout=findViewById(R.id.sms_tool_layout);
        RelativeLayout title_toolbar=findViewById(R.id.title_toolbar);
        sms_tool_layout.setVisibility(View.VISIBLE);
        title_toolbar.setVisibility(View.GONE);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // The titles are blanked so that only the custom header views show text.
        toolbar.setTitle("");
        actionBar.setTitle("");
        actionBar.setHomeAsUpIndicator(R.drawable.ic_action_back);
        actionBar.setDisplayHomeAsUpEnabled(true);

        // Both ad loads run asynchronously and do not depend on the message list read below.
        loadInterstitial();
        LoadAds();

        btn_copy=findViewById(R.id.btn_copy);
        btn_share=findViewById(R.id.btn_share);
        // The list and index are read when the button is clicked, not when the listener is
        // registered. That is why the listener can be set up before SMS_List_Bundle is assigned
        // further down.
        btn_copy.setOnClickListener(v -> {
            String msg_txt=SMS_List_Bundle.get(Selected_sms_Index).getSmsTxt();
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Copied Text", msg_txt);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(getApplicationContext(),"تم نسخ النص بنجاح",Toast.LENGTH_SHORT).show();
        });
        // Any exception while building or starting the share chooser is only printed to the log.
        btn_share.setOnClickListener(v -> {
            try {
                String msg_txt=SMS_List_Bundle.get(Selected_sms_Index).getSmsTxt();
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT, msg_txt);
                startActivity(Intent.createChooser(sendIntent,"شارك بواسطة :"));
            } catch(Exception e) {
                e.printStackTrace();
            }
        });


        progress_bar=findViewById(R.id.progress_bar);
        cat_name=findViewById(R.id.cat_name);
        total_imgs=findViewById(R.id.total_imgs);
        Intent intent = getIntent();
        // These extra keys must match the names the sender used, or the list and index will not be
        // found.
        SMS_List_Bundle = intent.getParcelableArrayListExtra("SMS_List");
        Selected_sms_Index = intent.getIntExtra("Selected_sms_Index",0);

        ViewPager viewPager = findViewById(R.id.pager);
        // If the layout has no pager, nothing is built and the progress bar stays visible.
        if (viewPager != null) {
            setupViewPager(viewPager);
        }

    }

    /**
     * Builds every fragment up front, in list order, so a page's position equals the message's
     * index.
     */
    private void setupViewPager(ViewPager viewPager) {
        Adapter adapter = new Adapter(getSupportFragmentManager());
        for (int i = 0;i<SMS_List_Bundle.size();i++)
        {
            fragment_massage_pager_item Fragment_Obj = new fragment_massage_pager_item();
            Bundle args = new Bundle();
            args.putString("MSG_Cat", SMS_List_Bundle.get(i).getSmsCategory());
            args.putString("MSG_Txt", SMS_List_Bundle.get(i).getSmsTxt());
            Fragment_Obj.setArguments(args);
            adapter.addFragment(Fragment_Obj, "");
        }
        viewPager.setAdapter(adapter);
        // Opens on the chosen message. For example, with index 2 in a list of 5, page 2 is shown
        // and the label reads "3 من 5".
        viewPager.setCurrentItem(Selected_sms_Index);
        total_imgs.setText((Selected_sms_Index+1)+" من "+SMS_List_Bundle.size());
        cat_name.setText(SMS_List_Bundle.get(Selected_sms_Index).getSmsCategory());

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) { }
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }
            @Override
            public void onPageSelected(int index) {
                // Updates the header and the shared index, so copy and share then use the newly
                // shown message.
                cat_name.setText(SMS_List_Bundle.get(index).getSmsCategory());
                total_imgs.setText((index+1)+" من "+SMS_List_Bundle.size());
                Selected_sms_Index=index;
            }});
        // The progress bar is hidden only after the adapter is attached.
        progress_bar.setVisibility(View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow behaves like the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    public void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The load result arrives later through these callbacks, which set or clear the
        // interstitial field.
        InterstitialAd.load(this,getString(R.string.full_Ads), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                interstitial = interstitialAd;
                Log.i("NDroidApps", "onAdLoaded");
            }
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.d("NDroidApps", loadAdError.toString());
                interstitial = null;
            }
        });
    }
    /**
     * Shows the interstitial only if one has loaded; otherwise it just logs.
     */
    public void displayInterstitial() {
        if (interstitial != null) {
            interstitial.show(this);
        } else {
            Log.e("NDroidApps", "Ad did not load");
        }
    }
    private void LoadAds()
    {
        // The ad panel's visibility follows the banner result: it is shown when the ad loads and
        // hidden when loading fails.
        LinearLayout adsPanel = findViewById(R.id.adsPanel);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adsPanel.setVisibility(View.VISIBLE);
            }
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                adsPanel.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Stores fragments and titles in two parallel lists, where index i in both belongs to the same
     * page. getCount uses the fragment list, and every title passed in here is empty.
     */
    static class Adapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragments = new ArrayList<>();
        private final List<String> mFragmentTitles = new ArrayList<>();

        public Adapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(Fragment fragment, String title) {
            mFragments.add(fragment);
            mFragmentTitles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
        @Override
        public int getCount() {
            return mFragments.size();
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitles.get(position);
        }
    }


}
