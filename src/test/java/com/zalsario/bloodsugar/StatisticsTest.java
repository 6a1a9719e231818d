/*
 * Checks the statistics screen of the main activity: the no-data state, the line chart of
 * before-meal and after-meal values over the chosen period, the bar charts, the period dialog, and
 * touch handling on the line chart. Setup opens the screen and the tests read the fragment's
 * public chart fields. Chart data is turned into x:y text so that whole sets compare as strings.
 */
package com.zalsario.bloodsugar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.github.mikephil.charting.data.Entry;
import com.zalsario.bloodsugar.ui.statistics.StatisticsFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

public class StatisticsTest extends AppTestBase {

    private MainActivity activity;
    private StatisticsFragment screen;

    @Before
    public void openStatistics() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.buttonStatistics).performClick();
        waitFor(() -> true);
        screen = (StatisticsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /**
     * Writes each entry as whole x:y, truncating floats, separated by spaces; an empty list gives
     * an empty string, and points (0,120) and (2,100) give 0:120 2:100.
     */
    private static String points(List<? extends Entry> entries) {
        StringBuilder text = new StringBuilder();
        for (Entry entry : entries) {
            text.append((int) entry.x).append(':').append((int) entry.y).append(' ');
        }
        return text.toString().trim();
    }

    /**
     * Joins the first three sets of the before-meal or after-meal bar chart with slashes.
     */
    private String bars(boolean before) {
        g.b.a.a.e.a data = (before ? screen.barValueAChart : screen.barValueBChart).getData();
        return points(data.b(0).q) + " / " + points(data.b(1).q) + " / " + points(data.b(2).q);
    }

    private boolean showsCharts() {
        return screen.lineChartLayout.getVisibility() == View.VISIBLE
                && screen.barChartLayout.getVisibility() == View.VISIBLE
                && screen.noDataLayout.getVisibility() != View.VISIBLE;
    }

    @Test
    public void opensOnTheLastSevenDaysWithLinesAndBarsOfThePeriod() throws Exception {
        assertEquals(View.VISIBLE, screen.noDataLayout.getVisibility());
        assertEquals(View.GONE, screen.lineChartLayout.getVisibility());
        assertEquals(View.GONE, screen.barChartLayout.getVisibility());
        assertEquals("Last 7 days", screen.periodText.getText().toString());

        // 80 at 20 is outside the week; the rest, in time order 120, 200, 100, 160, take x 0 to 3,
        // so before-meal points sit at 0 and 2 and after-meal points at 1 and 3.
        store(reading(80, true, 20), reading(120, true, 5), reading(200, false, 3),
                reading(100, true, 2), reading(160, false, 1));
        waitFor(this::showsCharts);
        g.b.a.a.e.i_2 lines = screen.lineChart.getData();
        assertEquals("0:120 2:100", points(lines.b(0).q));
        assertEquals("1:200 3:160", points(lines.b(1).q));
        // Each bar set holds one point at x 1; for 100 and 120 the expected 100, 110 and 120 are
        // lowest, mean and highest, and 160, 180 and 200 are the same after meal.
        assertEquals("1:100 / 1:110 / 1:120", bars(true));
        assertEquals("1:160 / 1:180 / 1:200", bars(false));
    }

    @Test
    public void periodDialogRedrawsForWeekMonthAndYear() throws Exception {
        store(reading(80, true, 20), reading(300, false, 200));
        // Waits for data rather than for visible charts, since neither reading falls in the week.
        waitFor(() -> screen.lineChart.getData() != null);
        assertFalse(showsCharts());

        String[] periods = {"Last month", "Last year", "Last 7 days"};
        int[] buttons = {R.id.buttonDialogPeriodMonth, R.id.buttonDialogPeriodYear,
                R.id.buttonDialogPeriodWeek};
        // A month holds only the 80; a year holds both, with the older 300 at x 0 and the 80 at x
        // 1; a week holds neither, so only the first two periods show charts.
        String[] before = {"0:80", "1:80", ""};
        String[] after = {"", "0:300", ""};
        for (int i = 0; i < periods.length; i++) {
            activity.findViewById(R.id.constraintLayoutPeriod).performClick();
            waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("StatisticsDialogPeriod") != null);
            Dialog dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("StatisticsDialogPeriod")).getDialog();
            dialog.findViewById(buttons[i]).performClick();
            waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("StatisticsDialogPeriod") == null);
            assertEquals(periods[i], ((TextView) activity.findViewById(R.id.textViewPeriod)).getText().toString());
            assertEquals(before[i], points(screen.lineChart.getData().b(0).q));
            assertEquals(after[i], points(screen.lineChart.getData().b(1).q));
            assertEquals(i < 2, showsCharts());
        }
    }

    @Test
    public void dragOnTheLineChartKeepsThePageFromScrollingUntilRelease() {
        // Pressing the chart stops the scroll view from intercepting, a move keeps it that way,
        // and release lets it intercept again.
        screen.lineChart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertTrue(shadowOf(screen.scrollView).getDisallowInterceptTouchEvent());
        screen.lineChart.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 40, 12, 0));
        assertTrue(shadowOf(screen.scrollView).getDisallowInterceptTouchEvent());
        screen.lineChart.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 40, 12, 0));
        assertFalse(shadowOf(screen.scrollView).getDisallowInterceptTouchEvent());
    }
}
