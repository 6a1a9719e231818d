/*
 * Starts the activity under Robolectric and checks that each bottom button puts its screen's
 * fragment into the container. It also checks that replaced screens stop observing the shared view
 * models' LiveData. Fragment commits run on the main looper, so the looper is idled after each
 * press.
 */
package com.zalsario.bloodsugar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.data.viewmodel.DataViewModel;
import app.data.viewmodel.NotificationViewModel;

import com.zalsario.bloodsugar.ui.historical.HistoricalFragment;
import com.zalsario.bloodsugar.ui.home.HomeFragment;
import com.zalsario.bloodsugar.ui.more.MoreFragment;
import com.zalsario.bloodsugar.ui.notification.NotificationFragment;
import com.zalsario.bloodsugar.ui.statistics.StatisticsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends AppTestBase {

    @Test
    public void startsOnHomeAndEachButtonShowsItsScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The Home commit made in onCreate stays pending until the looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertScreen(activity, HomeFragment.class, R.id.textViewValueA);

        // The three arrays line up by index: the button, the fragment class expected, and a view
        // from that screen's layout. The last press comes back to Home.
        int[] buttons = {R.id.buttonHistory, R.id.buttonStatistics, R.id.buttonReminders,
                R.id.buttonMore, R.id.buttonHome};
        Class<?>[] screens = {HistoricalFragment.class, StatisticsFragment.class,
                NotificationFragment.class, MoreFragment.class, HomeFragment.class};
        int[] views = {R.id.listPortraitHistorical, R.id.lineChart, R.id.listPortraitNotification,
                R.id.constraintLayoutWallet, R.id.progressBarValueB};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertScreen(activity, screens[i], views[i]);
        }
    }

    @Test
    public void aScreenThatIsLeftStopsObservingTheData() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int button : new int[] {R.id.buttonHistory, R.id.buttonStatistics,
                R.id.buttonReminders, R.id.buttonMore}) {
            activity.findViewById(button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // An activity-scoped provider returns the view models owned by the activity. After
        // History, Statistics and Reminders are left for More, neither LiveData has an observer
        // left.
        ViewModelProvider models = new ViewModelProvider(activity);
        assertFalse(models.get(DataViewModel.class).allData.hasObservers());
        assertFalse(models.get(NotificationViewModel.class).allNotifications.hasObservers());
    }

    private static void assertScreen(MainActivity activity, Class<?> screen, int viewId) {
        // The fragment now in the container is the one the last replace committed.
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        assertEquals(screen, shown.getClass());
        assertNotNull(activity.findViewById(viewId));
    }
}
