/*
 * Finds the launcher activity through the package manager's launch Intent for the app and starts
 * it with the same helper AppTest uses. It then prints the title, the adapter's total message
 * count, and one line for each row laid out on screen. Each line gives the row's category and
 * text, and reports a favourite when the heart tint is Color.RED.
 */
package com.lorrilio.islamicsmsgs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command (mvn test -Dtest=Start): starts the manifest's launcher as the phone
 * would and prints the rows that its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /**
     * Using the launch Intent instead of naming MainActivity lets the manifest decide what starts;
     * a class that is not an Activity fails in asSubclass.
     */
    static Activity launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return AppTest.start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        System.out.println("== " + activity.getTitle() + " (" + AppTest.adapter(activity).getItemCount() + " messages)");
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            System.out.println(AppTest.text(row, R.id.smsCategory) + " | " + AppTest.text(row, R.id.smsTxt)
                    + " | favourite: " + (AppTest.tint(row) == Color.RED));
        }
    }
}
