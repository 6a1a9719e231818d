/*
 * Checks four helpers of BloodSugarUtils: the statistics over a period, the meal label of a
 * reading, the meal column a saved reading gets, and the picker's meal preset for the local hour.
 * Readings come from the base class as breakfast readings of a given age. The save test reads the
 * database directly.
 */
package app.data.summary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.NumberPicker;

import app.data.viewmodel.DataViewModel;
import app.data2.BloodSugarEntry;

import com.zalsario.bloodsugar.AppTestBase;

import org.junit.Test;

import java.util.Arrays;
import java.util.Calendar;
import java.util.TimeZone;

public class BloodSugarUtilsTest extends AppTestBase {

    @Test
    public void computeStatsCutsTheNewestFirstListAtTheFirstReadingPastThePeriod() {
        BloodSugarEntry both = reading(150, true, 1);
        both.after = true;
        // Trace: 100, 101, 90, the 150 with both flags, and 50 are all within 7 days. The
        // 8.5-day-old 20 stops the walk, so the 1-day-old 30 after it is never counted. Before:
        // 100+101+150+50 = 401 over 4 readings, an average of 100.25, expected as 100.
        ReadingStats stats = BloodSugarUtils.computeStats(7, Arrays.asList(
                reading(100, true, 0.1), reading(101, true, 2), reading(90, false, 3), both,
                reading(50, true, 7.9), reading(20, true, 8.5), reading(30, true, 1)));
        // 100, 101, 150 and 50 before; 90 and 150 after; what follows the 8.5-day-old one is not read
        assertEquals("100", stats.avgBefore);
        assertEquals("50", stats.minBefore);
        assertEquals("150", stats.maxBefore);
        assertEquals("120", stats.avgAfter);
        assertEquals("90", stats.minAfter);
        assertEquals("150", stats.maxAfter);

        // (401 + 450) / 2 = 425.5 is expected as 425. The lowest before value is expected as 400
        // even though the lowest reading is 401. With no after readings, those fields stay null.
        ReadingStats high = BloodSugarUtils.computeStats(7, Arrays.asList(
                reading(401, true, 1), reading(450, true, 2)));
        assertEquals("425", high.avgBefore);
        assertEquals("400", high.minBefore);
        assertNull(high.avgAfter);

        ReadingStats none = BloodSugarUtils.computeStats(7, null);
        assertNull(none.avgBefore);
        assertNull(none.minAfter);
    }

    @Test
    public void mealLabelPrefersBeforeAndIsNullWithNeitherFlag() {
        BloodSugarEntry entry = new BloodSugarEntry(100, null, true, true, false, false, true, false, 0L);
        assertEquals("Before dinner", BloodSugarUtils.getMealLabel(entry));
        entry.before = false;
        assertEquals("After dinner", BloodSugarUtils.getMealLabel(entry));
        entry.dinner = false;
        entry.lunch = true;
        assertEquals("After lunch", BloodSugarUtils.getMealLabel(entry));
        entry.after = false;
        assertNull(BloodSugarUtils.getMealLabel(entry));
    }

    @Test
    public void saveReadingMapsMealsZeroToThreeAndAnythingElseToTheFourth() {
        DataViewModel viewModel = new DataViewModel(app);
        String[] columns = {"breakfast", "lunch", "dinner", "other", "other"};
        int[] meals = {0, 1, 2, 3, -1};
        for (int i = 0; i < meals.length; i++) {
            // Sugar 200 + i tags each row so the query below can find each meal's row; the final
            // false and true must give an after-meal reading with before = 0.
            BloodSugarUtils.saveReading(viewModel, 200 + i, meals[i], false, true);
        }
        // The rows appear only after the save completes, so the main looper is run until all five
        // rows exist.
        waitFor(() -> count("SELECT * FROM data") == meals.length);
        for (int i = 0; i < meals.length; i++) {
            assertEquals(1, count("SELECT * FROM data WHERE sugar = ? AND `after` = 1 AND `before` = 0"
                    + " AND breakfast + lunch + dinner + other = 1 AND " + columns[i] + " = 1",
                    String.valueOf(200 + i)));
        }
    }

    @Test
    public void mealPickerIsPresetByTheHourOfTheDay() {
        TimeZone saved = TimeZone.getDefault();
        try {
            int[] hours = {7, 15, 22, 1};
            int[] presets = {0, 1, 2, 2};
            for (int i = 0; i < hours.length; i++) {
                int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
                // Moves the default zone so the local hour becomes hours[i]. At 10:00 UTC, hour 7
                // needs an offset of -3, which is formatted as GMT-03:00.
                int offset = hours[i] - utcHour;
                TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset)));
                NumberPicker picker = new NumberPicker(app);
                BloodSugarUtils.setupMealPicker(picker);
                assertEquals(3, picker.getMaxValue());
                assertEquals("Other", picker.getDisplayedValues()[3]);
                assertEquals("hour " + hours[i], presets[i], picker.getValue());
            }
        } finally {
            TimeZone.setDefault(saved);
        }
    }
}
