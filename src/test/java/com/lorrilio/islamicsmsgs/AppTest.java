/*
 * Runs the app under Robolectric against its bundled message database, which these tests expect to
 * hold six messages in a fixed order, and checks each feature through taps on real views. The
 * static helpers find rows, read texts and tints, and fetch the next started Intent. start and
 * started both idle the main looper, so posted work such as ad load callbacks has run before
 * anything is asserted. Favourites are read back through SQLiteAdapter to prove what reached the
 * database, not just what the screen shows.
 */
package com.lorrilio.islamicsmsgs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorrilio.islamicsmsgs.Adapters.SmsRecyclerAdapter;
import com.lorrilio.islamicsmsgs.DB.SQLiteAdapter;
import com.lorrilio.islamicsmsgs.coreData.sms;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** What the app does, each part started from the launcher as a user would. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Tint expected on the favourite button of a row that is not a favourite; a favourite's button
     * is tinted Color.RED instead.
     */
    static final int GREY = 0x89000000;

    /**
     * Casts to the app's adapter so tests can read its item count or set its click listener.
     */
    static SmsRecyclerAdapter adapter(Activity activity) {
        return (SmsRecyclerAdapter) ((RecyclerView) activity.findViewById(R.id.recyclerview)).getAdapter();
    }

    /**
     * Only laid-out rows have a holder; for any other position findViewHolderForAdapterPosition
     * gives null and this throws NullPointerException.
     */
    static View row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Reads the colour of the PorterDuffColorFilter on the row's favourite button, which is how
     * these tests tell a favourite from a non-favourite.
     */
    static int tint(View row) {
        return ((PorterDuffColorFilter) ((ImageView) row.findViewById(R.id.btn_fav)).getColorFilter()).getColor();
    }

    /**
     * Idles first so work posted by a click, such as an ad callback that goes on to startActivity,
     * has run; getNextStartedActivity then takes the next recorded Intent, or gives null when
     * nothing was started.
     */
    static Intent started(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * setup drives the activity through create, start, resume and visible; the idle after it lets
     * posted callbacks, such as a banner's load failure, land before the caller looks at views.
     */
    static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static List<Integer> ids(List<sms> list) {
        List<Integer> ids = new ArrayList<>();
        for (sms item : list) ids.add(item.getSmsID());
        return ids;
    }

    /**
     * Opens its own SQLiteAdapter so the ids come from the database, not from the screen under
     * test.
     */
    static List<Integer> favourites(Context context) {
        SQLiteAdapter sqlite = new SQLiteAdapter(context);
        List<Integer> ids = ids(sqlite.get_Fav_Msg());
        sqlite.close();
        return ids;
    }

    static String clipboard(Context context) {
        return ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    /**
     * Marks id 2 before launching so the launcher loads it already set: row 1 must be red and row
     * 0 grey, and row 0's category must equal the app name string.
     */
    @Test
    public void startShowsEveryMessageWithItsFavouriteTint() throws Exception {
        SQLiteAdapter sqlite = new SQLiteAdapter(RuntimeEnvironment.getApplication());
        sqlite.Update_Fav_Msg(2, 1);
        sqlite.close();
        Activity activity = Start.launch();

        assertEquals(6, adapter(activity).getItemCount());
        assertEquals("اللهم اجعل يومك هذا بداية خير وبركة", text(row(activity, 0), R.id.smsTxt));
        assertEquals(activity.getString(R.string.app_name), text(row(activity, 0), R.id.smsCategory));
        assertEquals(GREY, tint(row(activity, 0)));
        assertEquals(Color.RED, tint(row(activity, 1)));
    }

    /**
     * Tapping row 1's heart must both recolour it and store id 2; a second, separate launch that
     * reads the database shows it red too, and a second tap on the first screen clears both.
     */
    @Test
    public void favouriteIsStoredAndSurvivesANewStart() throws Exception {
        Activity activity = Start.launch();
        row(activity, 1).findViewById(R.id.btn_fav).performClick();
        assertEquals(Color.RED, tint(row(activity, 1)));
        assertEquals(Arrays.asList(2), favourites(activity));
        assertEquals(Color.RED, tint(row(Start.launch(), 1)));

        row(activity, 1).findViewById(R.id.btn_fav).performClick();
        assertEquals(GREY, tint(row(activity, 1)));
        assertEquals(Arrays.asList(), favourites(activity));
    }

    /**
     * The toolbar heart starts MainActivity with "Fav_List", and that Intent is reused to build
     * fresh favourites screens, each reading the database anew. The last part favourites all six,
     * hides the first card, scrolls 100 times by 20 pixels (2000 in all), and requires every row
     * still attached, including any view reused after the hidden card, to show its card.
     */
    @Test
    public void favouritesListShowsFavouritesAndHidesAToggledCard() throws Exception {
        Activity main = Start.launch();
        main.findViewById(R.id.btn_fav).performClick();
        Intent intent = started(main);
        assertEquals(0, adapter(start(MainActivity.class, intent)).getItemCount());

        row(main, 2).findViewById(R.id.btn_fav).performClick();
        Activity favourites = start(MainActivity.class, intent);
        assertEquals("اللهم اغفر لنا ولوالدينا وللمؤمنين أجمعين", text(row(favourites, 0), R.id.smsTxt));
        row(favourites, 0).findViewById(R.id.btn_fav).performClick();
        assertEquals(View.GONE, row(favourites, 0).findViewById(R.id.sms_component).getVisibility());
        assertEquals(Arrays.asList(), favourites(main));

        SQLiteAdapter sqlite = new SQLiteAdapter(main);
        for (int id = 1; id <= 6; id++) sqlite.Update_Fav_Msg(id, 1);
        sqlite.close();
        RuntimeEnvironment.setQualifiers("+land");
        favourites = start(MainActivity.class, intent);
        row(favourites, 0).findViewById(R.id.btn_fav).performClick();
        RecyclerView list = favourites.findViewById(R.id.recyclerview);
        for (int i = 0; i < 100; i++) list.scrollBy(0, 20);
        for (int i = 0; i < list.getChildCount(); i++) {
            assertEquals(View.VISIBLE, list.getChildAt(i).findViewById(R.id.sms_component).getVisibility());
        }
    }

    /**
     * Row 1's copy button must put exactly its message on the clipboard and show the success
     * toast.
     */
    @Test
    public void copyPutsTheRowOnTheClipboard() throws Exception {
        Activity activity = Start.launch();
        row(activity, 1).findViewById(R.id.btn_copy).performClick();
        assertEquals("أسأل الله أن يملأ قلبك طمأنينة ورضا", clipboard(activity));
        assertEquals("تم نسخ النص بنجاح", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Covers three outcomes: with nothing to receive a plain-text ACTION_SEND, the first toast;
     * once a receiver in com.whatsapp is registered, an Intent aimed at that package carrying the
     * row's text; with checkActivities on, Robolectric makes an unresolvable start throw
     * ActivityNotFoundException, and the differently worded toast shows the app handled that
     * failure too.
     */
    @Test
    public void whatsAppSendsTheRowOrSaysItIsMissing() throws Exception {
        Activity activity = Start.launch();
        row(activity, 0).findViewById(R.id.btn_whats).performClick();
        assertEquals("WhatsApp not installed", ShadowToast.getTextOfLatestToast());

        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = "com.whatsapp";
        info.activityInfo.name = "Send";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), info);
        row(activity, 0).findViewById(R.id.btn_whats).performClick();
        Intent sent = started(activity);
        assertEquals("com.whatsapp", sent.getPackage());
        assertEquals("اللهم اجعل يومك هذا بداية خير وبركة", sent.getStringExtra(Intent.EXTRA_TEXT));

        shadowOf(activity.getApplication()).checkActivities(true);
        row(activity, 0).findViewById(R.id.btn_whats).performClick();
        assertEquals("WhatsApp is not Installed", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The share button wraps a plain-text send in a chooser; the inner Intent's subject is the app
     * name and its text ends with a newline, unlike the copy and WhatsApp paths.
     */
    @Test
    public void shareOffersTheRowInAChooser() throws Exception {
        Activity activity = Start.launch();
        row(activity, 0).findViewById(R.id.btn_share).performClick();
        Intent chooser = started(activity);
        assertEquals("مشاركة مع :", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(activity.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("اللهم اجعل يومك هذا بداية خير وبركة\n", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Taps a row's card on the launcher; gives what it starts. */
    static Intent openRow(int position) throws Exception {
        Activity activity = Start.launch();
        row(activity, position).findViewById(R.id.sms_component).performClick();
        return started(activity);
    }

    /**
     * Starts the pager from the very Intent the row tap produced, so its extras are the ones the
     * app built.
     */
    static SMS_Pager openPager(int position) throws Exception {
        return start(SMS_Pager.class, openRow(position));
    }

    /**
     * A row tap first tries an interstitial, whose load always fails in this build; the app must
     * log "Ad did not load" under "NDroidApps" and still start SMS_Pager with index 2 and all six
     * messages.
     */
    @Test
    public void openingARowTriesTheAdThenOpensThePagerOnIt() throws Exception {
        Intent intent = openRow(2);
        assertTrue(ShadowLog.getLogsForTag("NDroidApps").stream().anyMatch(log -> log.msg.equals("Ad did not load")));
        assertEquals(SMS_Pager.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("Selected_sms_Index", -1));
        assertEquals(6, intent.<sms>getParcelableArrayListExtra("SMS_List").size());
    }

    /**
     * Reads the message text of the fragment that the pager's adapter gives for the current
     * position.
     */
    static String page(SMS_Pager pager) {
        ViewPager viewPager = pager.findViewById(R.id.pager);
        View page = ((FragmentPagerAdapter) viewPager.getAdapter()).getItem(viewPager.getCurrentItem()).getView();
        return text(page, R.id.msg_text);
    }

    /**
     * The counter shows position plus one over the list size: index 2 gives "3 من 6", and after
     * moving to 4, "5 من 6" with the fifth message.
     */
    @Test
    public void pagerShowsTheSelectedMessageAndFollowsThePage() throws Exception {
        SMS_Pager pager = openPager(2);
        assertEquals("اللهم اغفر لنا ولوالدينا وللمؤمنين أجمعين", page(pager));
        assertEquals("3 من 6", text(pager.getWindow().getDecorView(), R.id.total_imgs));
        assertEquals(pager.getString(R.string.app_name), text(pager.getWindow().getDecorView(), R.id.cat_name));

        ((ViewPager) pager.findViewById(R.id.pager)).setCurrentItem(4);
        // Lets work posted by the page change run before the texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("رمضان كريم، أعاده الله عليك بالخير والبركات", page(pager));
        assertEquals("5 من 6", text(pager.getWindow().getDecorView(), R.id.total_imgs));
    }

    /**
     * An Intent with "SMS_List" but no "Selected_sms_Index" must open at position 0, shown as "1
     * من 6".
     */
    @Test
    public void pagerWithoutAnIndexOpensTheFirstMessage() throws Exception {
        SQLiteAdapter sqlite = new SQLiteAdapter(RuntimeEnvironment.getApplication());
        Intent intent = new Intent().putParcelableArrayListExtra("SMS_List", sqlite.getAllMsg());
        sqlite.close();
        SMS_Pager pager = start(SMS_Pager.class, intent);
        assertEquals("اللهم اجعل يومك هذا بداية خير وبركة", page(pager));
        assertEquals("1 من 6", text(pager.getWindow().getDecorView(), R.id.total_imgs));
    }

    /**
     * Opening at 0 and then moving to page 1 checks that copy and share act on the message on
     * screen, not the one tapped; the pager's chooser title differs from the list's, and its text
     * has no trailing newline.
     */
    @Test
    public void pagerCopiesAndSharesTheMessageOnScreen() throws Exception {
        SMS_Pager pager = openPager(0);
        ((ViewPager) pager.findViewById(R.id.pager)).setCurrentItem(1);
        pager.findViewById(R.id.btn_copy).performClick();
        assertEquals("أسأل الله أن يملأ قلبك طمأنينة ورضا", clipboard(pager));
        assertEquals("تم نسخ النص بنجاح", ShadowToast.getTextOfLatestToast());

        pager.findViewById(R.id.btn_share).performClick();
        Intent chooser = started(pager);
        assertEquals("شارك بواسطة :", chooser.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals("أسأل الله أن يملأ قلبك طمأنينة ورضا",
                chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * Pressing the up arrow (android.R.id.home) must finish the pager.
     */
    @Test
    public void pagerUpArrowClosesIt() throws Exception {
        SMS_Pager pager = openPager(0);
        shadowOf(pager).clickMenuItem(android.R.id.home);
        assertTrue(pager.isFinishing());
    }

    /**
     * When the banner's load fails, the panel holding it must be GONE.
     */
    @Test
    public void pagerHidesTheBannerPanelWhenTheBannerFails() throws Exception {
        assertEquals(View.GONE, openPager(0).findViewById(R.id.adsPanel).getVisibility());
    }

    /**
     * Asks for ids 5, 99 and 1: the results keep the request order, the id with no row is dropped
     * without error, and id 1 is the message the launcher shows first.
     */
    @Test
    public void specificMessagesComeInTheOrderGivenWithoutUnknownIds() throws Exception {
        SQLiteAdapter sqlite = new SQLiteAdapter(RuntimeEnvironment.getApplication());
        List<sms> found = sqlite.get_Spi_Msg(new ArrayList<>(Arrays.asList(5, 99, 1)));
        sqlite.close();
        assertEquals(Arrays.asList(5, 1), ids(found));
        assertEquals("اللهم اجعل يومك هذا بداية خير وبركة", found.get(1).getSmsTxt());
    }

    /**
     * A listener set on the adapter fires with the row's position when the row's root view is
     * tapped, and that tap starts no activity, unlike a tap on the card inside.
     */
    @Test
    public void clickingARowsRootCallsTheListener() throws Exception {
        Activity activity = Start.launch();
        int[] clicked = {-1};
        adapter(activity).setOnItemClickListener((holder, position) -> clicked[0] = position);
        row(activity, 1).performClick();
        assertEquals(1, clicked[0]);
        assertNull(started(activity));
    }
}
