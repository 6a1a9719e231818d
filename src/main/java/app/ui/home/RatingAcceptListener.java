package app.ui.home;

import app.data.summary.BloodSugarUtils;
import app.prefs.Prefs;

import g.c.b.d.a.h.r;

/**
 * Stateless, so the one shared INSTANCE serves every review flow.
 */
public final class RatingAcceptListener implements g.c.b.d.a.h.a {
    public static final RatingAcceptListener INSTANCE = new RatingAcceptListener();

    @Override
    public final void a(r it) {
        Prefs.putInt("COUNT_SHOW_RATING", 1);
        BloodSugarUtils.logContentSelected("EVENT_RATING", "EVENT_RATING_ACCEPT");
    }
}
