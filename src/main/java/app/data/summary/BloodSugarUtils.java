/*
 * Static helpers behind the reading screens, with no state of their own: they read and write Prefs
 * counters and settings, the Room database and analytics, and they resolve strings through the
 * application instance. Readings are written through the view model's repository. They are read
 * back as a newest-first list for statistics and labels. Stored reminder rows are copied into
 * Prefs on a background task.
 */
package app.data.summary;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.NumberPicker;

import app.dao.NotificationDaoImpl;
import app.dao.NotificationQueryCallable;
import app.data2.BloodSugarEntry;
import app.data2.Settings;
import app.data.viewmodel.DataRepository;
import app.data.viewmodel.DataViewModel;
import app.prefs.Prefs;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalsario.bloodsugar.R;
import com.zalsario.bloodsugar.common.MyApp;
import com.zalsario.bloodsugar.db.DataRoomDatabase;

import f.w.j;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BloodSugarUtils {

    // rating dialog logic
    public static boolean shouldPromptRating() {
        boolean shouldPrompt = false;

        int act_count = Prefs.getInt("COUNT_ACTION_RATING");
        int show_count = Prefs.getInt("COUNT_SHOW_RATING");
        // Each call that does not prompt adds one action while the show count is 0. Starting from
        // 0, calls one to four raise the count to 4 and the fifth call returns true. A call that
        // returns true does not add to it, and once COUNT_SHOW_RATING is nonzero the count stops
        // growing.
        if (act_count > ReminderThresholds.ratingActionThreshold && show_count == ReminderThresholds.zeroValue) {
            shouldPrompt = true;
        } else {
            if (Prefs.getInt("COUNT_SHOW_RATING")==ReminderThresholds.zeroValue)
                Prefs.putInt("COUNT_ACTION_RATING", Prefs.getInt("COUNT_ACTION_RATING")+1);
        }
        return shouldPrompt;
    }

    // compute statistics for the entries of the last given number of days
    public static ReadingStats computeStats(Integer days, List<BloodSugarEntry> entries) {
        final Date today = new Date();
        ReadingStats ret = new ReadingStats();
        long age;
        Integer totalCountBefore = ReminderThresholds.zeroValue;
        Integer totalCountAfter = ReminderThresholds.zeroValue;
        Integer totalValueBefore = ReminderThresholds.zeroValue;
        Integer totalValueAfter = ReminderThresholds.zeroValue;
        Integer maxValueBefore = ReminderThresholds.zeroValue;
        Integer maxValueAfter = ReminderThresholds.zeroValue;
        // Maximums start at 0 and minimums at the 400 sentinel, so a group whose readings are all
        // 400 or more reports 400 as its minimum.
        Integer minValueBefore = ReminderThresholds.initialMinSentinel;
        Integer minValueAfter = ReminderThresholds.initialMinSentinel;

        if (entries != null) {
            for (BloodSugarEntry entry : entries) {
                age = today.getTime()-entry.auditDate;
                // DAYS.convert truncates, so with days 7 an entry 7 days 23 hours old converts to
                // 7 and is kept. The scan stops at the first entry over the limit, which means the
                // list must run newest first.
                if (TimeUnit.DAYS.convert(age, TimeUnit.MILLISECONDS)> days)
                    break;
                if (entry.before) {
                    totalValueBefore += entry.sugar;
                    ++totalCountBefore;
                    if (entry.sugar > maxValueBefore) {
                        maxValueBefore = entry.sugar;
                    }
                    if (entry.sugar < minValueBefore) {
                        minValueBefore = entry.sugar;
                    }
                }
                // Not an else: a reading flagged both before and after is counted in both groups.
                if (entry.after) {
                    totalValueAfter += entry.sugar;
                    ++totalCountAfter;
                    if (entry.sugar > maxValueAfter) {
                        maxValueAfter = entry.sugar;
                    }
                    if (entry.sugar < minValueAfter) {
                        minValueAfter = entry.sugar;
                    }
                }
            }
        }
        // A group with no readings in range keeps null fields. The average uses integer division,
        // so readings of 100, 101 and 103 give 304 / 3 = 101.
        if (totalCountBefore != 0) {
            ret.avgBefore = Integer.valueOf(totalValueBefore/totalCountBefore).toString();
            ret.maxBefore = maxValueBefore.toString();
            ret.minBefore = minValueBefore.toString();
        }
        if (totalCountAfter != 0) {
            ret.avgAfter = Integer.valueOf(totalValueAfter/totalCountAfter).toString();
            ret.maxAfter = maxValueAfter.toString();
            ret.minAfter = minValueAfter.toString();
        }
        return ret;
    }

    // save a reading to the database
    public static void saveReading(DataViewModel viewModel, int glucose, int meal, boolean before, boolean after) {
        boolean mealA = false;
        boolean mealB = false;
        boolean mealC = false;
        boolean mealD = false;
        // meal is the picker index: 0, 1 and 2 set the first three meal flags, and any other
        // value, negatives included, sets the fourth.
        switch (meal) {
            case 0:
                mealA = true;
                break;
            case 1:
                mealB = true;
                break;
            case 2:
                mealC = true;
                break;
            default:
                mealD = true;
                break;
        }
        // The timestamp is the current epoch time in milliseconds, which computeStats later
        // subtracts from the time of its own call.
        BloodSugarEntry sugarEntry = new BloodSugarEntry(glucose,null, before, after, mealA, mealB, mealC, mealD, (new Date()).getTime());
        DataRepository repository = viewModel.repository;
        new DataRepository.InsertDataTask(repository.dao).execute(new BloodSugarEntry[]{sugarEntry});
    }

    // meal label of a reading
    public static String getMealLabel(BloodSugarEntry sugarEntry) {
        // before takes precedence when both flags are set. Returns null when neither flag is
        // set or no meal flag matches.
        if (sugarEntry.before) {
            // Meal flags are tested in a fixed order, so when several are set the first of
            // breakfast, lunch, dinner, other decides the label.
            if (sugarEntry.breakfast) {
                return MyApp.instance.getResources().getString(R.string.before_meal_a);
            } else if (sugarEntry.lunch) {
                return MyApp.instance.getResources().getString(R.string.before_meal_b);
            } else if (sugarEntry.dinner) {
                return MyApp.instance.getResources().getString(R.string.before_meal_c);
            } else if (sugarEntry.other) {
                return MyApp.instance.getResources().getString(R.string.before_meal_d);
            }
        } else if (sugarEntry.after) {
            if (sugarEntry.breakfast) {
                return MyApp.instance.getResources().getString(R.string.after_meal_a);
            } else if (sugarEntry.lunch) {
                return MyApp.instance.getResources().getString(R.string.after_meal_b);
            } else if (sugarEntry.dinner) {
                return MyApp.instance.getResources().getString(R.string.after_meal_c);
            } else if (sugarEntry.other) {
                return MyApp.instance.getResources().getString(R.string.after_meal_d);
            }
        }
        return null;
    }

    // loads all stored notifications and passes each one to Prefs.saveSettings
    public static class ReminderLoader extends AsyncTask<Context, Void, Void> {
        @Override
        public Void doInBackground(Context... contexts) {
            // The contexts passed to execute are not used; the database is reached through the
            // application instance.
            NotificationDaoImpl notificationDao = (NotificationDaoImpl) DataRoomDatabase.getInstance(MyApp.instance).notificationDao();
            // builds the observable notifications query; the result is not kept
            j liveQuery = j.e("SELECT * FROM notifications ORDER BY id DESC", 0);
            notificationDao.database.e.b(new String[]{"notifications"}, false, new NotificationQueryCallable(notificationDao, liveQuery));
            j query = j.e("SELECT * FROM notifications ORDER BY id DESC", 0);
            notificationDao.database.b();
            Cursor cursor = f.w.p.b.b(notificationDao.database, query, false, null);
            List<Settings> settingsList;
            try {
                // Each of the eleven column indexes is resolved by name once, before the loop, and
                // reused for every row.
                int idColumn = f.t.t.b.i(cursor, "id");
                int hourColumn = f.t.t.b.i(cursor, "hour");
                int minuteColumn = f.t.t.b.i(cursor, "minute");
                int enableColumn = f.t.t.b.i(cursor, "enable");
                int mondayColumn = f.t.t.b.i(cursor, "monday");
                int tuesdayColumn = f.t.t.b.i(cursor, "tuesday");
                int wednesdayColumn = f.t.t.b.i(cursor, "wednesday");
                int thursdayColumn = f.t.t.b.i(cursor, "thursday");
                int fridayColumn = f.t.t.b.i(cursor, "friday");
                int saturdayColumn = f.t.t.b.i(cursor, "saturday");
                int sundayColumn = f.t.t.b.i(cursor, "sunday");
                settingsList = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    int id = cursor.getInt(idColumn);
                    int hour = cursor.getInt(hourColumn);
                    int minute = cursor.getInt(minuteColumn);
                    // The enable flag and each weekday flag are stored as integers, and any
                    // nonzero value reads as true.
                    boolean enabled = cursor.getInt(enableColumn) != 0;
                    boolean monday = cursor.getInt(mondayColumn) != 0;
                    boolean tuesday = cursor.getInt(tuesdayColumn) != 0;
                    boolean wednesday = cursor.getInt(wednesdayColumn) != 0;
                    boolean thursday = cursor.getInt(thursdayColumn) != 0;
                    boolean friday = cursor.getInt(fridayColumn) != 0;
                    boolean saturday = cursor.getInt(saturdayColumn) != 0;
                    boolean sunday = cursor.getInt(sundayColumn) != 0;
                    settingsList.add(new Settings(id, hour, minute, enabled, monday, tuesday, wednesday, thursday, friday, saturday, sunday));
                }
            } finally {
                // The cursor is closed even when reading a row throws; in that case the exception
                // propagates and no settings reach Prefs.
                cursor.close();
                query.m();
            }
            // Settings are handed to Prefs only after the cursor is closed, in descending id order
            // as set by the query.
            for (Settings settings : settingsList) {
                Prefs.saveSettings(settings, true);
            }
            return null;
        }
    }

    /**
     * Logs a SELECT_CONTENT analytics event in which id is sent as both the item id and the item
     * name.
     */
    public static void logContentSelected(String contentType, String id) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, id);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, id);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType);
        FirebaseAnalytics.getInstance(MyApp.instance).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    public static void setupMealPicker(NumberPicker picker) {
        Calendar today = Calendar.getInstance();
        // Each boundary keeps today's date and the milliseconds of its creation time, because only
        // hour, minute and second are overwritten.
        Calendar breakMin = Calendar.getInstance();
        breakMin.set(Calendar.HOUR_OF_DAY, 3);
        breakMin.set(Calendar.MINUTE, 0);
        breakMin.set(Calendar.SECOND, 0);
        Calendar breakMax = Calendar.getInstance();
        breakMax.set(Calendar.HOUR_OF_DAY, 11);
        breakMax.set(Calendar.MINUTE, 0);
        breakMax.set(Calendar.SECOND, 0);
        Calendar lunchMax = Calendar.getInstance();
        lunchMax.set(Calendar.HOUR_OF_DAY, 19);
        lunchMax.set(Calendar.MINUTE, 0);
        lunchMax.set(Calendar.SECOND, 0);

        today.setTime(new Date());
        picker.setMinValue(0);
        // The picker offers four meal choices, at indexes 0 to 3.
        picker.setMaxValue(3);
        ArrayList<String> mealList = new ArrayList<>();
        mealList.add(MyApp.instance.getResources().getString(R.string.meal_a));
        mealList.add(MyApp.instance.getResources().getString(R.string.meal_b));
        mealList.add(MyApp.instance.getResources().getString(R.string.meal_c));
        mealList.add(MyApp.instance.getResources().getString(R.string.meal_d));
        String[] mealArray = mealList.toArray(new String[0]);
        picker.setDisplayedValues(mealArray);
        // The comparisons are strict. Between 03:00 and 11:00 index 0 is chosen, between 11:00 and
        // 19:00 index 1, and after 19:00 or before 03:00 index 2. At 10:30, for example, the
        // picker selects 0. Index 3 is never preselected.
        if (today.after(breakMin) && today.before(breakMax)) {
            picker.setValue(0);
        } else if (today.after(breakMax) && today.before(lunchMax)) {
            picker.setValue(1);
        } else if (today.after(lunchMax) || today.before(breakMin)) {
            picker.setValue(2);
        }
    }

}
