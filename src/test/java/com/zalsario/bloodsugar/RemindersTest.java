/*
 * Checks reminders through the main activity, Room and WorkManager: listing, creating, editing and
 * deleting them, scheduling one unique work per reminder under its id, and the NotificationLaunch
 * worker that posts or skips the notification. Reminders are seeded through the repository's
 * insert task, and then a fresh activity is built so that it reads them. Scheduled work is read
 * back from WorkManager's own database as a WorkSpec, and its initialDelay is compared with the
 * next occurrence of the reminder's hour and minute. The worker is run directly, and its
 * notifications are read from the shadow NotificationManager.
 */
package com.zalsario.bloodsugar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import app.data.viewmodel.NotificationRepository;
import app.data2.Settings;

import com.zalsario.bloodsugar.db.DataRoomDatabase;
import com.zalsario.bloodsugar.notification.NotificationLaunch;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Calendar;
import java.util.Collections;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.Executor;

public class RemindersTest extends AppTestBase {

    /**
     * Day boxes in row and dialog order, Monday to Sunday, matching the day arguments of reminder.
     */
    private static final int[] ROW_BOXES = {R.id.checkBoxMonday, R.id.checkBoxTuesday,
            R.id.checkBoxWednesday, R.id.checkBoxThursday, R.id.checkBoxFriday,
            R.id.checkBoxSaturday, R.id.checkBoxSunday};

    private MainActivity activity;

    /**
     * Writes through the repository's insert task, calling doInBackground directly inside
     * offMainThread so the database work runs off the main thread; reminders go in in argument
     * order.
     */
    private void storeReminders(Settings... reminders) throws InterruptedException {
        NotificationRepository.InsertNotificationTask task = new NotificationRepository
                .InsertNotificationTask(DataRoomDatabase.getInstance(app).notificationDao());
        offMainThread(() -> {
            for (Settings reminder : reminders) {
                task.doInBackground(reminder);
            }
        });
    }

    /** Ticked days run Monday to Sunday. */
    private static Settings reminder(int id, int hour, int minute, boolean... days) {
        // Every reminder built here passes true as the fourth argument; days needs at least seven
        // values, or the indexing throws.
        return new Settings(id, hour, minute, true, days[0], days[1], days[2], days[3], days[4],
                days[5], days[6]);
    }

    /**
     * Returns the WorkSpec of the first ENQUEUED work under that unique name, or null when none is
     * enqueued, as after a cancel; get() blocks until WorkManager answers.
     */
    private WorkSpec scheduled(String name) throws Exception {
        for (WorkInfo info : WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get()) {
            if (info.getState() == WorkInfo.State.ENQUEUED) {
                return WorkManagerImpl.getInstance(app).getWorkDatabase().workSpecDao()
                        .getWorkSpec(info.getId().toString());
            }
        }
        return null;
    }

    /**
     * Finds the next hour:minute from now, moving to tomorrow when that time has come, and allows
     * one minute of slack; at 22:00 a 07:05 target lands tomorrow, so about 32,700,000 ms is
     * expected. Only the time of day is checked, not the weekday.
     */
    private static void assertDelayedTo(int hour, int minute, WorkSpec work) {
        Calendar next = Calendar.getInstance();
        next.set(Calendar.HOUR_OF_DAY, hour);
        next.set(Calendar.MINUTE, minute);
        next.set(Calendar.SECOND, 0);
        next.set(Calendar.MILLISECOND, 0);
        if (!next.after(Calendar.getInstance())) {
            next.add(Calendar.DAY_OF_MONTH, 1);
        }
        long expected = next.getTimeInMillis() - System.currentTimeMillis();
        assertTrue(work.initialDelay + " for " + expected, Math.abs(work.initialDelay - expected) < 60_000);
        assertTrue(work.initialDelay > 0);
    }

    private RecyclerView openReminders() {
        // Builds a new activity on each call, so reminders stored beforehand are read when it
        // starts.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return openList(activity, R.id.buttonReminders, R.id.listPortraitNotification);
    }

    private View row(RecyclerView list, int position) {
        // Lays the list out first so the holder at that position is bound; otherwise
        // findViewHolderForAdapterPosition can return null.
        list.layout(0, 0, 320, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private Dialog dialog() {
        String tag = "NotificationDialogFragmentCreate";
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    /**
     * Reads what the picker displays from its EditText child, which holds formatted text such as
     * 07 where getValue gives 7; returns null if there is no such child.
     */
    private static String shown(NumberPicker picker) {
        for (int i = 0; i < picker.getChildCount(); i++) {
            if (picker.getChildAt(i) instanceof EditText) {
                return ((EditText) picker.getChildAt(i)).getText().toString();
            }
        }
        return null;
    }

    @Test
    public void listsRemindersHighestIdFirstWithTheirDays() throws Exception {
        RecyclerView list = openReminders();
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.constraintLayoutNotificationNoData).getVisibility());
        // Reminder 1 at 07:05 on Monday and Sunday, and reminder 3 at 21:30 on Tuesday to
        // Saturday; the higher id is expected first.
        storeReminders(reminder(1, 7, 5, true, false, false, false, false, false, true),
                reminder(3, 21, 30, false, true, true, true, true, true, false));
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.constraintLayoutNotificationNoData).getVisibility());
        View first = row(list, 0);
        View second = row(list, 1);
        assertEquals("21:30", ((TextView) first.findViewById(R.id.textViewClock)).getText().toString());
        assertEquals("07:05", ((TextView) second.findViewById(R.id.textViewClock)).getText().toString());
        String firstDays = "";
        String secondDays = "";
        // Turns each row's boxes into x for ticked and - for clear, Monday first, so -xxxxx- means
        // Tuesday to Saturday.
        for (int box : ROW_BOXES) {
            firstDays += ((CheckBox) first.findViewById(box)).isChecked() ? "x" : "-";
            secondDays += ((CheckBox) second.findViewById(box)).isChecked() ? "x" : "-";
        }
        assertEquals("-xxxxx-", firstDays);
        assertEquals("x-----x", secondDays);
    }

    @Test
    public void createStoresAnEnabledReminderAfterTheFirstIdAndSchedulesIt() throws Exception {
        // With id 4 already stored, the new reminder is expected to get id 5.
        storeReminders(reminder(4, 8, 0, true, true, true, true, true, true, true));
        RecyclerView list = openReminders();
        waitFor(() -> list.getAdapter().getItemCount() == 1);

        shadowOf(activity).clickMenuItem(R.id.createNotification);
        Dialog cancelled = dialog();
        cancelled.findViewById(R.id.buttonDialogNotificationCancel).performClick();
        waitFor(() -> !cancelled.isShowing());

        Calendar now = Calendar.getInstance();
        shadowOf(activity).clickMenuItem(R.id.createNotification);
        Dialog dialog = dialog();
        NumberPicker hour = dialog.findViewById(R.id.numberPickerHour);
        NumberPicker minute = dialog.findViewById(R.id.numberPickerMinute);
        // Distance in minutes around the clock: a picker at 23:59 against a now of 00:00 gives
        // 1439, and min(1439, 1440 - 1439) is 1, so a change of day between the two reads still
        // passes.
        int apart = Math.abs(hour.getValue() * 60 + minute.getValue()
                - (now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE)));
        assertTrue(Math.min(apart, 24 * 60 - apart) <= 1);
        for (int box : ROW_BOXES) {
            assertFalse(((CheckBox) dialog.findViewById(box)).isChecked());
        }
        hour.setValue(7);
        minute.setValue(5);
        assertEquals("07", shown(hour));
        assertEquals("05", shown(minute));
        ((CheckBox) dialog.findViewById(R.id.checkBoxWednesday)).setChecked(true);
        dialog.findViewById(R.id.buttonDialogNotificationCreate).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        // The other six day columns summing to 0 proves that Wednesday alone is ticked.
        assertEquals(1, count("SELECT * FROM notifications WHERE id = 5 AND hour = 7 AND minute = 5"
                + " AND enable = 1 AND wednesday = 1 AND monday + tuesday + thursday + friday"
                + " + saturday + sunday = 0"));
        // The unique work is named by the reminder id and carries that id as NOTIFICATION_ID for
        // NotificationLaunch.
        WorkSpec work = scheduled("5");
        assertEquals("5", work.input.getString("NOTIFICATION_ID"));
        assertEquals(NotificationLaunch.class.getName(), work.workerClassName);
        assertDelayedTo(7, 5, work);
    }

    @Test
    public void editUpdatesThatRowAndSchedulesItAgain() throws Exception {
        storeReminders(reminder(2, 9, 15, false, false, true, false, false, false, false));
        RecyclerView list = openReminders();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The edit dialog opens under the create tag, with the stored 09:15 and Wednesday already
        // set.
        row(list, 0).findViewById(R.id.imageViewEditNofication).performClick();
        Dialog dialog = dialog();
        NumberPicker hour = dialog.findViewById(R.id.numberPickerHour);
        assertEquals(9, hour.getValue());
        assertEquals(15, ((NumberPicker) dialog.findViewById(R.id.numberPickerMinute)).getValue());
        assertTrue(((CheckBox) dialog.findViewById(R.id.checkBoxWednesday)).isChecked());
        assertFalse(((CheckBox) dialog.findViewById(R.id.checkBoxMonday)).isChecked());
        hour.setValue(18);
        ((CheckBox) dialog.findViewById(R.id.checkBoxSunday)).setChecked(true);
        dialog.findViewById(R.id.buttonDialogNotificationCreate).performClick();
        waitFor(() -> ((TextView) row(list, 0).findViewById(R.id.textViewClock)).getText().toString().equals("18:15"));
        // One row in total means the edit updated id 2 in place instead of adding a reminder, and
        // Wednesday kept its tick.
        assertEquals(1, count("SELECT * FROM notifications"));
        assertEquals(1, count("SELECT * FROM notifications WHERE id = 2 AND hour = 18 AND sunday = 1 AND wednesday = 1"));
        assertDelayedTo(18, 15, scheduled("2"));
    }

    @Test
    public void deleteRemovesThatRowAndCancelsItsWork() throws Exception {
        storeReminders(reminder(6, 10, 0, true, true, true, true, true, true, true),
                reminder(7, 11, 0, true, true, true, true, true, true, true));
        RecyclerView list = openReminders();
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Waits until both works are enqueued, so a null for 7 after the delete proves a cancel
        // and not a work that never existed; scheduled throws checked exceptions, hence the
        // AssertionError wrap.
        waitFor(() -> {
            try {
                return scheduled("7") != null && scheduled("6") != null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        row(list, 0).findViewById(R.id.imageViewDeleteNofication).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(0, count("SELECT * FROM notifications WHERE id = 7"));
        assertNull(scheduled("7"));
        assertNotNull(scheduled("6"));
    }

    @Test
    public void atStartEveryStoredReminderIsScheduled() throws Exception {
        // Reminder 0 at 06:45, Monday only, and reminder 1 at 23:59, Sunday only; both are
        // expected to be enqueued at start, whatever today is.
        storeReminders(reminder(0, 6, 45, true, false, false, false, false, false, false),
                reminder(1, 23, 59, false, false, false, false, false, false, true));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> {
            try {
                return scheduled("0") != null && scheduled("1") != null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertDelayedTo(6, 45, scheduled("0"));
        assertDelayedTo(23, 59, scheduled("1"));
    }

    /**
     * Runs NotificationLaunch once outside WorkManager: one same-thread executor serves both
     * executor slots, a null id gives empty input, and the result comes out through a one-element
     * array because the lambda cannot assign a local.
     */
    private ListenableWorker.Result fire(String id) throws Exception {
        Executor direct = Runnable::run;
        Data input = id == null ? Data.EMPTY : new Data.Builder().putString("NOTIFICATION_ID", id).build();
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), input,
                Collections.emptyList(), new WorkerParameters.RuntimeExtras(), 1, direct,
                new WorkManagerTaskExecutor(direct), WorkerFactory.getDefaultWorkerFactory(), null, null);
        ListenableWorker.Result[] result = new ListenableWorker.Result[1];
        offMainThread(() -> result[0] = new NotificationLaunch(app, parameters).doWork());
        return result[0];
    }

    /**
     * Maps Calendar.DAY_OF_WEEK, Sunday 1 to Saturday 7, to a box index: Monday 2 gives 0 and
     * Sunday 1 gives 6. With ticked only that day is set, otherwise every other day is, so
     * Wednesday 4 with false gives index 2 and T,T,F,T,T,T,T.
     */
    private static boolean[] onlyDay(int dayOfWeek, boolean ticked) {
        // Monday first, as the reminder's boxes are
        int index = (dayOfWeek + 5) % 7;
        boolean[] days = new boolean[7];
        for (int i = 0; i < 7; i++) {
            days[i] = (i == index) == ticked;
        }
        return days;
    }

    @Test
    public void theReminderFiresOnlyOnItsDaysAndSchedulesItsNextRun() throws Exception {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The default time zone is restored in finally, so later tests see the original zone.
        TimeZone saved = TimeZone.getDefault();
        try {
            // three neighbouring days, through the time zone
            String[] zones = {"GMT-20:00", "GMT+00:00", "GMT+20:00"};
            for (int i = 0; i < zones.length; i++) {
                TimeZone.setDefault(TimeZone.getTimeZone(zones[i]));
                int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
                // Each zone gets its own ids, 10 and 11, then 12 and 13, then 14 and 15: the even
                // one skips today, the odd one has only today.
                storeReminders(reminder(10 + 2 * i, 8, 30, onlyDay(today, false)),
                        reminder(11 + 2 * i, 8, 30, onlyDay(today, true)));

                manager.cancelAll();
                assertEquals(ListenableWorker.Result.success(), fire(String.valueOf(10 + 2 * i)));
                assertEquals(zones[i], 0, shadowOf(manager).getAllNotifications().size());
                // A firing on an off day posts nothing but still enqueues the next run at 08:30.
                assertDelayedTo(8, 30, scheduled(String.valueOf(10 + 2 * i)));

                assertEquals(ListenableWorker.Result.success(), fire(String.valueOf(11 + 2 * i)));
                assertEquals(zones[i], 1, shadowOf(manager).getAllNotifications().size());
            }
        } finally {
            TimeZone.setDefault(saved);
        }
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("blood_sugar_reminder", notification.getChannelId());
        assertEquals("Blood Sugar", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Time to measure your blood sugar", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent)
                .getSavedIntent().getComponent().getClassName());

        manager.cancelAll();
        // An id with no stored reminder, and a missing id, still succeed, post nothing and
        // schedule nothing.
        assertEquals(ListenableWorker.Result.success(), fire("99"));
        assertEquals(ListenableWorker.Result.success(), fire(null));
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
        assertNull(scheduled("99"));
    }
}
