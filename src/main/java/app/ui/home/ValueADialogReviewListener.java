package app.ui.home;

import com.google.android.play.core.review.ReviewInfo;

import g.c.b.d.a.h.r;

/**
 * Stores the ReviewInfo only when task.f() holds. Otherwise reviewInfo stays unset and no rating
 * flow starts.
 */
public final class ValueADialogReviewListener implements g.c.b.d.a.h.a {
    public final ValueADialog dialog;

    @Override
    public final void a(r task) {
        ValueADialog dialog = this.dialog;
        if (task.f()) {
            dialog.reviewInfo = (ReviewInfo) task.e();
        }
    }

    public ValueADialogReviewListener(ValueADialog dialog) {
        this.dialog = dialog;
    }
}
