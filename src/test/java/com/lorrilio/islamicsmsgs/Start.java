package com.lorrilio.islamicsmsgs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command (mvn test -Dtest=Start): starts the manifest's launcher as the phone
 * would and prints the rows that its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    static Activity launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        System.out.println("== " + activity.getTitle() + " (" + list.getAdapter().getItemCount() + " messages)");
        for (int i = 0; i < list.getChildCount(); i++) {
            ImageView fav = list.getChildAt(i).findViewById(R.id.btn_fav);
            System.out.println(((TextView) list.getChildAt(i).findViewById(R.id.smsCategory)).getText() + " | "
                    + ((TextView) list.getChildAt(i).findViewById(R.id.smsTxt)).getText() + " | favourite: "
                    + (((PorterDuffColorFilter) fav.getColorFilter()).getColor() == 0xffff0000));
        }
    }
}
