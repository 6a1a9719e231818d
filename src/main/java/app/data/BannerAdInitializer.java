/*
 * Decides, once the ad SDK reports that initialization has finished, whether the main screen's
 * banner may load today. Per-day view and click tallies are kept in Prefs and reset whenever the
 * stored date differs from today. The banner loads only while views stay under the limit and no
 * click has been recorded; otherwise it is hidden. The listener attached afterwards updates those
 * same tallies, and the interstitial load is started in either case.
 */
package app.data;

import android.view.View;

import app.data.summary.BannerAdCallback;
import app.data.summary.ReminderThresholds;
import app.prefs.Prefs;
import com.zalsario.bloodsugar.MainActivity;
import com.zalsario.bloodsugar.R;
import com.zalsario.bloodsugar.common.MyApp;
import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.MoPubView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BannerAdInitializer implements SdkInitializationListener {

    public final MainActivity activity;

    public BannerAdInitializer(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitializationFinished() {
        activity.mopubBanner = activity.findViewById(R.id.adView);
        MoPubView adView = activity.mopubBanner;
        boolean viewBlock = true;

        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String viewDate = Prefs.getString("COUNT_BANNER_DATE");
        Date todayD = new java.util.Date();
        String nowDate = dateFormat.format(todayD);
        // The date is stored as yyyy-MM-dd text, so a new calendar day, or a run with no stored
        // date, zeroes both counters before they are read.
        if (viewDate == null || !viewDate.equals(nowDate)) {
            Prefs.putString("COUNT_BANNER_DATE", nowDate);
            Prefs.putInt("COUNT_BANNER_VIEW", 0);
            Prefs.putInt("COUNT_BANNER_CLICK", 0);
        }
        int viewCount = Prefs.getInt("COUNT_BANNER_VIEW");
        int clickCount = Prefs.getInt("COUNT_BANNER_CLICK");
        // With bannerViewLimit at 50, 49 views and 0 clicks loads the banner, while 50 views or a
        // single click keeps it hidden for the rest of the day.
        if (viewCount < ReminderThresholds.bannerViewLimit && clickCount < 1) {
            viewBlock = false;
        }
        if (viewBlock) {
            // disable banner ad when not eligible
            adView.setVisibility(View.GONE);
        } else {
            adView.setAdUnitId(MyApp.instance.getResources().getString(R.string.banner_id));
            adView.loadAd();
        }
        adView.setBannerAdListener(new BannerAdCallback());
        MyApp.interstitial.load();
    }
}
