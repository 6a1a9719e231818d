package com.zalsario.bloodsugar.common;

import android.app.Application;

import androidx.work.Configuration;

import com.mopub.mobileads.MoPubInterstitial;

/**
 * The application: a static handle for code that has no context, the shared interstitial ad, and
 * the WorkManager configuration, so reminders can be scheduled from the first call.
 */
public class MyApp extends Application implements Configuration.Provider {

    public static MyApp instance;
    public static MoPubInterstitial interstitial;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
