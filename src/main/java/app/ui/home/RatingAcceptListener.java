/*
 * Completion callback for the review flow launched by ValueADialog. It ignores the task's outcome,
 * stores 1 under COUNT_SHOW_RATING and logs the rating-accept event.
 */
package app.ui.home;

import app.data.summary.BloodSugarUtils;
import app.prefs.Prefs;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

public final class RatingAcceptListener implements OnCompleteListener<Void> {
    public static final RatingAcceptListener INSTANCE = new RatingAcceptListener();

    @Override
    public final void onComplete(Task<Void> it) {
        Prefs.putInt("COUNT_SHOW_RATING", 1);
        BloodSugarUtils.logContentSelected("EVENT_RATING", "EVENT_RATING_ACCEPT");
    }
}
