/*
 * Completion callback for the review flow launched by ValueBDialog. It does not check the task's
 * outcome; it stores 1 under COUNT_SHOW_RATING and logs the rating-accept event.
 */
package app.ui.home;

import app.data.summary.BloodSugarUtils;
import app.prefs.Prefs;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

public final class RatingAcceptedDialogListener implements OnCompleteListener<Void> {
    public static final RatingAcceptedDialogListener INSTANCE = new RatingAcceptedDialogListener();

    @Override
    public final void onComplete(Task<Void> it) {
        Prefs.putInt("COUNT_SHOW_RATING", 1);
        BloodSugarUtils.logContentSelected("EVENT_RATING", "EVENT_RATING_ACCEPT");
    }
}
