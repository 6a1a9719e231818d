// Stand-in for the ad SDK's interstitial (not rebuilt): load() reports a load to the listener.
// No network.
package com.mopub.mobileads;

import android.app.Activity;

public class MoPubInterstitial {

    public interface InterstitialAdListener {
        void onInterstitialLoaded(MoPubInterstitial interstitial);

        void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

        void onInterstitialShown(MoPubInterstitial interstitial);

        void onInterstitialClicked(MoPubInterstitial interstitial);

        void onInterstitialDismissed(MoPubInterstitial interstitial);
    }

    public final Activity activity;
    private InterstitialAdListener listener;

    public MoPubInterstitial(Activity activity) {
        this.activity = activity;
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * Reports loaded synchronously, before returning; the real SDK requests an ad and reports
     * later.
     */
    public void load() {
        if (listener != null) {
            listener.onInterstitialLoaded(this);
        }
    }
}
