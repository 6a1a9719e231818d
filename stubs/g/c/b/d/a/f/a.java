// Stand-in for the app store's in-app review service (not rebuilt): requests complete at once.
package g.c.b.d.a.f;

import android.app.Activity;

import com.google.android.play.core.review.ReviewInfo;

import g.c.b.d.a.h.r;

public class a {

    /** Requests the review info. */
    public r b() {
        return new r(new ReviewInfo());
    }

    /** Launches the review flow. */
    public r a(Activity activity, ReviewInfo info) {
        return new r(null);
    }
}
