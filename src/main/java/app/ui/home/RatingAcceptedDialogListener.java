package app.ui.home;

import app.data.summary.BloodSugarUtils;
import app.prefs.Prefs;

import g.c.b.d.a.h.r;

/**
 * Stateless like RatingAcceptListener, with the same counter and event. ValueBDialog uses it.
 */
public final class RatingAcceptedDialogListener implements g.c.b.d.a.h.a {
    public static final RatingAcceptedDialogListener INSTANCE = new RatingAcceptedDialogListener();

    @Override
    public final void a(r it) {
        Prefs.putInt("COUNT_SHOW_RATING", 1);
        BloodSugarUtils.logContentSelected("EVENT_RATING", "EVENT_RATING_ACCEPT");
    }
}
