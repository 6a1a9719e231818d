package app.ui.home;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

/**
 * Stores the ReviewInfo only when the task is successful. Otherwise reviewInfo stays unset and no rating
 * flow starts.
 */
public final class ValueBDialogReviewListener implements OnCompleteListener<ReviewInfo> {
    public final ValueBDialog dialog;

    @Override
    public final void onComplete(Task<ReviewInfo> task) {
        ValueBDialog dialog = this.dialog;
        if (task.isSuccessful()) {
            dialog.reviewInfo = task.getResult();
        }
    }

    public ValueBDialogReviewListener(ValueBDialog dialog) {
        this.dialog = dialog;
    }
}
