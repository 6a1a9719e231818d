/*
 * Interstitial listener that keeps a running show count in Prefs together with the local time of
 * the latest show, and counts clicks separately. It starts loading the next ad whenever one is
 * dismissed. Load and failure events are ignored.
 */
package app.data.summary;

import app.prefs.Prefs;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class InterstitialAdCallback implements MoPubInterstitial.InterstitialAdListener {
    @Override
    public void onInterstitialLoaded(MoPubInterstitial interstitial) {

    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {

    }

    @Override
    public void onInterstitialShown(MoPubInterstitial interstitial) {
        Prefs.putInt("COUNT_INTER_VIEW", Prefs.getInt("COUNT_INTER_VIEW")+1);
        // The time is written as local-time text in yyyy-MM-dd HH:mm:ss form, overwriting the
        // previous value.
        DateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Prefs.putString("COUNT_INTER_TIME", dateTimeFormat.format(new Date()));
    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial interstitial) {
        Prefs.putInt("COUNT_INTER_CLICK", Prefs.getInt("COUNT_INTER_CLICK")+1);
    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial interstitial) {
        interstitial.load();
    }
}
