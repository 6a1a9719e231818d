/*
 * Banner listener that feeds the daily tallies read by the eligibility check: each successful load
 * adds one view, each click adds one click, and a failed load hides the view.
 */
package app.data.summary;

import android.view.View;

import app.prefs.Prefs;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

public class BannerAdCallback implements MoPubView.BannerAdListener {

    @Override
    public void onBannerLoaded(MoPubView banner) {
        Prefs.putInt("COUNT_BANNER_VIEW", Prefs.getInt("COUNT_BANNER_VIEW")+1);
    }

    @Override
    public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
        banner.setVisibility(View.GONE);
    }

    @Override
    public void onBannerClicked(MoPubView banner) {
        int count = Prefs.getInt("COUNT_BANNER_CLICK");
        Prefs.putInt("COUNT_BANNER_CLICK", count+1);
        // count holds the value from before this click, so stored counts of 0 and 1 leave the
        // banner alive and the third click of the day destroys it.
        if (count > 1)
            banner.destroy();
    }

    @Override
    public void onBannerExpanded(MoPubView banner) {

    }

    @Override
    public void onBannerCollapsed(MoPubView banner) {

    }
}
