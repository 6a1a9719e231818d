/*
 * Sets up the main screen, where five buttons each put a new instance of their screen into one
 * container, and Home is shown on a first start. onCreate also creates the shared interstitial
 * before it starts the ad SDK with a BannerAdInitializer. It then starts a loader that schedules
 * the stored reminders again.
 */
package com.zalsario.bloodsugar;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.data.BannerAdInitializer;
import app.data.summary.BloodSugarUtils;
import app.data.summary.InterstitialAdCallback;

import com.mopub.common.MoPub;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;
import com.zalsario.bloodsugar.common.MyApp;
import com.zalsario.bloodsugar.ui.historical.HistoricalFragment;
import com.zalsario.bloodsugar.ui.home.HomeFragment;
import com.zalsario.bloodsugar.ui.more.MoreFragment;
import com.zalsario.bloodsugar.ui.notification.NotificationFragment;
import com.zalsario.bloodsugar.ui.statistics.StatisticsFragment;

/**
 * Hosts the five screens, switched by the buttons under them, above the banner ad.
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * Public so other classes can reach the banner; tests read its visibility, VISIBLE or GONE,
     * after a start.
     */
    public MoPubView mopubBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        findViewById(R.id.buttonHome).setOnClickListener(this);
        findViewById(R.id.buttonHistory).setOnClickListener(this);
        findViewById(R.id.buttonStatistics).setOnClickListener(this);
        findViewById(R.id.buttonReminders).setOnClickListener(this);
        findViewById(R.id.buttonMore).setOnClickListener(this);
        // On recreation the fragment manager restores the screen that was shown, so Home is added
        // only on a first start and never replaces the restored screen.
        if (savedInstanceState == null) {
            showScreen(new HomeFragment());
        }

        // The banner initializer loads the interstitial, so it must exist before the SDK is ready.
        MyApp.interstitial = new MoPubInterstitial(this);
        MyApp.interstitial.setInterstitialAdListener(new InterstitialAdCallback());
        MoPub.initializeSdk(this, new BannerAdInitializer(this));

        // Stored reminders are scheduled again at every start.
        new BloodSugarUtils.ReminderLoader().execute(this);
    }

    @Override
    public void onClick(View view) {
        // Every press builds a new fragment, even for the screen already shown, so that screen is
        // rebuilt; an unknown id does nothing.
        int id = view.getId();
        if (id == R.id.buttonHome) {
            showScreen(new HomeFragment());
        } else if (id == R.id.buttonHistory) {
            showScreen(new HistoricalFragment());
        } else if (id == R.id.buttonStatistics) {
            showScreen(new StatisticsFragment());
        } else if (id == R.id.buttonReminders) {
            showScreen(new NotificationFragment());
        } else if (id == R.id.buttonMore) {
            showScreen(new MoreFragment());
        }
    }

    private void showScreen(Fragment fragment) {
        // replace removes the shown fragment, which is how a screen that is left stops observing
        // its data. The commit runs later on the main looper, and nothing goes on the back stack.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment).commit();
    }
}
