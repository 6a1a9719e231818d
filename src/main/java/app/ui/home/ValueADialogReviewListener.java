package app.ui.home;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

/**
 * Stores the ReviewInfo only when the task is successful. Otherwise reviewInfo stays unset and no rating
 * flow starts.
 */
public final class ValueADialogReviewListener implements OnCompleteListener<ReviewInfo> {
    public final ValueADialog dialog;

    @Override
    public final void onComplete(Task<ReviewInfo> task) {
        ValueADialog dialog = this.dialog;
        if (task.isSuccessful()) {
            dialog.reviewInfo = task.getResult();
        }
    }

    public ValueADialogReviewListener(ValueADialog dialog) {
        this.dialog = dialog;
    }
}
