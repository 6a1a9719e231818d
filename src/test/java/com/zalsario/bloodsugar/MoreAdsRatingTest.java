/*
 * Checks the More screen's store links, the analytics events, the banner's daily limits, the
 * interstitial's reloads and counters, and the rating prompt. All of these are observed through
 * Prefs counters and the log lines kept under the FirebaseAnalytics tag. Each test starts the
 * activity with start(), and some start it again to see how stored counters change the next start.
 */
package com.zalsario.bloodsugar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.data.BannerAdInitializer;
import app.data.summary.BannerAdCallback;
import app.data.summary.BloodSugarUtils;
import app.data.summary.InterstitialAdCallback;
import app.prefs.Prefs;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;
import com.zalsario.bloodsugar.common.MyApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MoreAdsRatingTest extends AppTestBase {

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the main looper once so that work posted during setup has run.
        waitFor(() -> true);
        return activity;
    }

    private static String lastEvent() {
        java.util.List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("FirebaseAnalytics");
        // Gives an empty string when nothing was logged, so a contains check fails instead of
        // throwing.
        return logs.isEmpty() ? "" : logs.get(logs.size() - 1).msg;
    }

    /** Counts its loads. */
    private static class CountingInterstitial extends MoPubInterstitial {
        /**
         * Counts each load before the real load runs.
         */
        int loads;

        CountingInterstitial(MainActivity activity) {
            super(activity);
        }

        @Override
        public void load() {
            loads++;
            super.load();
        }
    }

    @Test
    public void moreRowsOpenTheirStorePageAndLogTheirEvent() {
        MainActivity activity = start();
        activity.findViewById(R.id.buttonMore).performClick();
        waitFor(() -> true);
        // rows, pages and events line up by index. Each press must start a view intent on the
        // market URI and log that row's event with content type EVENT_PLAY_STORE.
        int[] rows = {R.id.constraintLayoutApps, R.id.constraintLayoutPulseOximeter,
                R.id.constraintLayoutBloodPressure, R.id.constraintLayoutBodyTemperature,
                R.id.constraintLayoutBMICalculator, R.id.constraintLayoutLungCapacity,
                R.id.constraintLayoutPulseMonitor, R.id.constraintLayoutWallet};
        String[] pages = {"developer?id=Innovation+Mobile+Apps", "details?id=com.zalsario.pulseoximeter",
                "details?id=com.zalsario.bloodpressure", "details?id=com.zalsario.bodytemperature",
                "details?id=com.zalsario.bmicalculator", "details?id=com.zalsario.oxygenlevelcheck",
                "details?id=com.zalsario.pulsemonitortracker", "details?id=com.zalsario.wallet"};
        String[] events = {"EVENT_APPS", "EVENT_PULSE_OXIMETER", "EVENT_BLOOD_PRESSURE",
                "EVENT_BODY_TEMPERATURE", "EVENT_BMI_CALCULATOR", "EVENT_LUNG_CAPACITY",
                "EVENT_PULSE_MONITOR", "EVENT_WALLET"};
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals("market://" + pages[i], started.getDataString());
            assertTrue(lastEvent().contains("item_id=" + events[i]));
            assertTrue(lastEvent().contains("content_type=EVENT_PLAY_STORE"));
        }

        // with no store app, the web page opens instead
        shadowOf(app).checkActivities(true);
        // checkActivities makes an intent that no activity resolves fail to start. A browser is
        // registered for the http URL only, so the market URI resolves to nothing.
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=com.zalsario.wallet"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        activity.findViewById(R.id.constraintLayoutWallet).performClick();
        assertEquals(web.getDataString(), shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void contentSelectedReachesAnalyticsWithItsTypeAndId() {
        // The first argument becomes content_type, and the second becomes both item_id and
        // item_name of a select_content event.
        BloodSugarUtils.logContentSelected("EVENT_DELETE", "EVENT_DELETE_ALL");
        String event = lastEvent();
        assertTrue(event, event.startsWith("select_content "));
        assertTrue(event, event.contains(" item_id=EVENT_DELETE_ALL"));
        assertTrue(event, event.contains(" item_name=EVENT_DELETE_ALL"));
        assertTrue(event, event.contains(" content_type=EVENT_DELETE"));
    }

    @Test
    public void bannerLoadsWhileTodayHasFewerThanFiftyLoadsAndNoClick() {
        MainActivity activity = start();
        // On the first start today, the date is stored, the load counter goes to 1 and the banner
        // is shown.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today, Prefs.getString("COUNT_BANNER_DATE"));
        assertEquals(1, Prefs.getInt("COUNT_BANNER_VIEW"));
        assertEquals(View.VISIBLE, activity.mopubBanner.getVisibility());

        // At 50 loads the banner stays hidden and the counter is not raised past 50.
        Prefs.putInt("COUNT_BANNER_VIEW", 50);
        activity = start();
        assertEquals(View.GONE, activity.mopubBanner.getVisibility());
        assertEquals(50, Prefs.getInt("COUNT_BANNER_VIEW"));

        // Even under the load limit, a single click keeps the banner hidden.
        Prefs.putInt("COUNT_BANNER_VIEW", 3);
        Prefs.putInt("COUNT_BANNER_CLICK", 1);
        activity = start();
        assertEquals(View.GONE, activity.mopubBanner.getVisibility());

        // a new day resets both counters
        Prefs.putString("COUNT_BANNER_DATE", "2000-01-01");
        // With an old date, even 50 loads do not block the banner: both counters restart, this
        // start counts load 1, and today's date is stored.
        Prefs.putInt("COUNT_BANNER_VIEW", 50);
        activity = start();
        assertEquals(View.VISIBLE, activity.mopubBanner.getVisibility());
        assertEquals(1, Prefs.getInt("COUNT_BANNER_VIEW"));
        assertEquals(0, Prefs.getInt("COUNT_BANNER_CLICK"));
        assertEquals(today, Prefs.getString("COUNT_BANNER_DATE"));
    }

    @Test
    public void bannerCallbackCountsClicksHidesOnFailureAndDestroysFromTheThirdClick() {
        MoPubView banner = start().mopubBanner;
        BannerAdCallback callback = new BannerAdCallback();
        // Two clicks leave the banner shown, and the third raises the count to 3 and hides it.
        callback.onBannerClicked(banner);
        callback.onBannerClicked(banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        callback.onBannerClicked(banner);
        assertEquals(3, Prefs.getInt("COUNT_BANNER_CLICK"));
        assertEquals(View.GONE, banner.getVisibility());

        MoPubView other = new MoPubView(app, null);
        // A failed load hides that banner, here one that is not the activity's banner.
        callback.onBannerFailed(other, MoPubErrorCode.NO_FILL);
        assertEquals(View.GONE, other.getVisibility());
    }

    @Test
    public void interstitialIsLoadedWhenTheSdkIsReadyAndAgainOnDismiss() {
        MainActivity activity = start();
        assertNotNull(MyApp.interstitial);
        // The counting interstitial is swapped in so loads can be counted, and
        // onInitializationFinished is called directly in place of the SDK.
        CountingInterstitial interstitial = new CountingInterstitial(activity);
        MyApp.interstitial = interstitial;
        new BannerAdInitializer(activity).onInitializationFinished();
        assertEquals(1, interstitial.loads);

        InterstitialAdCallback callback = new InterstitialAdCallback();
        // Shown and clicked each raise their own counter once. Dismissing makes the second load,
        // and COUNT_INTER_TIME then begins with today's date.
        callback.onInterstitialShown(interstitial);
        callback.onInterstitialClicked(interstitial);
        callback.onInterstitialDismissed(interstitial);
        assertEquals(2, interstitial.loads);
        assertEquals(1, Prefs.getInt("COUNT_INTER_VIEW"));
        assertEquals(1, Prefs.getInt("COUNT_INTER_CLICK"));
        assertTrue(Prefs.getString("COUNT_INTER_TIME").startsWith(
                new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
    }

    @Test
    public void ratingIsPromptedFromTheFifthSavedReadingOn() {
        MainActivity activity = start();
        // Odd i saves through the before dialog (A) and even i through the after dialog (B). Each
        // save waits for its dialog to open and then to close.
        for (int i = 1; i <= 6; i++) {
            boolean before = i % 2 == 1;
            String tag = before ? "ValueADialogFragment" : "ValueBDialogFragment";
            activity.findViewById(before ? R.id.imageViewAddValueA : R.id.imageViewAddValueB).performClick();
            waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
            Dialog dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
            dialog.findViewById(before ? R.id.buttonDialogValueACreate : R.id.buttonDialogValueBCreate)
                    .performClick();
            waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) == null);
            // COUNT_ACTION_RATING climbs from 1 to 4 and then stops. On the fifth save
            // COUNT_SHOW_RATING becomes 1 and stays 1 on the sixth, and the log holds
            // EVENT_RATING_ACCEPT after the fifth save.
            assertEquals(Math.min(i, 4), Prefs.getInt("COUNT_ACTION_RATING"));
            assertEquals(i < 5 ? 0 : 1, Prefs.getInt("COUNT_SHOW_RATING"));
            if (i == 5) {
                assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                        .anyMatch(log -> log.msg.contains("item_id=EVENT_RATING_ACCEPT")));
            }
        }
    }
}
