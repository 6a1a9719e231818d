/*
 * Runs as a background WorkManager job that decides whether to post the blood sugar reminder for
 * today. It reads a notification id from the job's input data and loads the matching reminder row
 * from the notifications table into Settings objects. It stores the first match through Prefs. If
 * that row's flag for today's weekday is set, it builds a high-priority notification that opens
 * MainActivity and posts it on the "blood_sugar_reminder" channel. The job returns success on
 * every path, including when no id is given or no reminder is shown.
 */
package com.zalsario.bloodsugar.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.zalsario.bloodsugar.MainActivity;
import com.zalsario.bloodsugar.R;
import com.zalsario.bloodsugar.common.MyApp;
import com.zalsario.bloodsugar.db.DataRoomDatabase;

import f.w.j;

import app.dao.NotificationDaoImpl;
import app.dao.NotificationQueryCallable;
import app.data2.Settings;
import app.prefs.Prefs;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class NotificationLaunch extends Worker {

  /**
   * Assigned only inside doWork when a reminder is actually posted, and stays null otherwise.
   */
  public NotificationManager notificationManager;
  /**
   * Kept from the constructor because doWork needs it for the notification builder and for the
   * system service lookup.
   */
  public Context context;

  public NotificationLaunch(
    Context context,
    WorkerParameters params
  ) {
    super(context, params);
    this.context = context;
  }

  @Override
  public ListenableWorker.Result doWork() {
    // Without a NOTIFICATION_ID string in the input data, the whole body is skipped: nothing is
    // queried or posted, and the job still reports success.
    if (
      getInputData() != null &&
      getInputData().getString("NOTIFICATION_ID") != null
    ) {
      String notificationId = getInputData().getString("NOTIFICATION_ID");
      NotificationDaoImpl dao = (NotificationDaoImpl) DataRoomDatabase
        .getInstance(MyApp.instance)
        .notificationDao();
      j allQuery = j.e("SELECT * FROM notifications ORDER BY id DESC", 0);
      dao.database.e.b(
        new String[]{"notifications"},
        false,
        new NotificationQueryCallable(dao, allQuery)
      );
      j query = j.e("SELECT * FROM notifications WHERE id = ?", 1);
      if (notificationId == null) {
        query.i(1);
      } else {
        query.l(1, notificationId);
      }
      dao.database.b();
      Cursor cursor = f.w.p.b.b(dao.database, query, false, null);
      ArrayList<Settings> settingsList;
      try {
        int idIndex = f.t.t.b.i(cursor, "id");
        int hourIndex = f.t.t.b.i(cursor, "hour");
        int minuteIndex = f.t.t.b.i(cursor, "minute");
        int enableIndex = f.t.t.b.i(cursor, "enable");
        int mondayIndex = f.t.t.b.i(cursor, "monday");
        int tuesdayIndex = f.t.t.b.i(cursor, "tuesday");
        int wednesdayIndex = f.t.t.b.i(cursor, "wednesday");
        int thursdayIndex = f.t.t.b.i(cursor, "thursday");
        int fridayIndex = f.t.t.b.i(cursor, "friday");
        int saturdayIndex = f.t.t.b.i(cursor, "saturday");
        int sundayIndex = f.t.t.b.i(cursor, "sunday");
        // Each cursor row becomes one Settings. The enable and weekday columns become booleans by
        // treating any non-zero value as true, so a stored 2 counts the same as 1.
        settingsList = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
          int id = cursor.getInt(idIndex);
          int hour = cursor.getInt(hourIndex);
          int minute = cursor.getInt(minuteIndex);
          boolean enable = cursor.getInt(enableIndex) != 0;
          boolean monday = cursor.getInt(mondayIndex) != 0;
          boolean tuesday = cursor.getInt(tuesdayIndex) != 0;
          boolean wednesday = cursor.getInt(wednesdayIndex) != 0;
          boolean thursday = cursor.getInt(thursdayIndex) != 0;
          boolean friday = cursor.getInt(fridayIndex) != 0;
          boolean saturday = cursor.getInt(saturdayIndex) != 0;
          boolean sunday = cursor.getInt(sundayIndex) != 0;
          settingsList.add(new Settings(
            id, hour, minute, enable,
            monday, tuesday, wednesday, thursday, friday, saturday, sunday
          ));
        }
      } finally {
        // The finally block closes the cursor even if reading a row throws, before settingsList is
        // used.
        cursor.close();
        query.m();
      }
      int launch = 0;
      if (!settingsList.isEmpty()) {
        // Only the first row is used, and any further rows are ignored.
        Settings settings = settingsList.get(0);
        // The chosen row is saved to Prefs before the weekday check, so it is stored even on days
        // when no reminder is posted.
        Prefs.saveSettings(settings, true);
        Date today = new Date();
        // The weekday comes from the device's default time zone and locale. For example, a
        // Wednesday gives Calendar.WEDNESDAY, and launch then mirrors settings.wednesday.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(today);
        // Each weekday reads its own Settings flag. A reminder is posted only when today's
        // flag is true. With no matching row, launch stays 0 and nothing is shown.
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
          case Calendar.MONDAY:
            launch = settings.monday ? 1 : 0;
            break;
          case Calendar.TUESDAY:
            launch = settings.tuesday ? 1 : 0;
            break;
          case Calendar.WEDNESDAY:
            launch = settings.wednesday ? 1 : 0;
            break;
          case Calendar.THURSDAY:
            launch = settings.thursday ? 1 : 0;
            break;
          case Calendar.FRIDAY:
            launch = settings.friday ? 1 : 0;
            break;
          case Calendar.SATURDAY:
            launch = settings.saturday ? 1 : 0;
            break;
          case Calendar.SUNDAY:
            launch = settings.sunday ? 1 : 0;
            break;
        }
      }
      if (launch != 0) {
        NotificationCompat.Builder mBuilder =
          new NotificationCompat.Builder(context, "blood_sugar_reminder");
        Intent intent = new Intent(MyApp.instance, MainActivity.class);
        // Tapping the notification opens MainActivity through this PendingIntent, and
        // setAutoCancel below removes the notification once it is tapped.
        PendingIntent pending =
          PendingIntent.getActivity(MyApp.instance, 0, intent, 0);
        mBuilder.setContentIntent(pending);
        mBuilder.setSmallIcon(R.drawable.ic_value_b);
        mBuilder.setContentTitle(
          MyApp.instance.getResources().getString(R.string.app_name)
        );
        mBuilder.setContentText(
          MyApp.instance.getResources().getString(R.string.message_reminder)
        );
        // With DEFAULT_LIGHTS the builder also sets FLAG_SHOW_LIGHTS.
        mBuilder.setDefaults(
          Notification.DEFAULT_SOUND |
          Notification.DEFAULT_VIBRATE |
          Notification.DEFAULT_LIGHTS
        );
        // Priority governs how the reminder is shown before Android 8.0; from 8.0 on, the
        // importance of the channel created below does.
        mBuilder.setPriority(Notification.PRIORITY_HIGH);
        mBuilder.setAutoCancel(true);
        notificationManager =
          (NotificationManager) context.getSystemService(
            Context.NOTIFICATION_SERVICE
          );
        // Channels exist only from API 26. Creating a channel whose id already exists does not
        // reset its importance, so each run can repeat this call without undoing user changes to
        // the channel.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
          int importance = NotificationManager.IMPORTANCE_HIGH;
          NotificationChannel notificationChannel = new NotificationChannel(
            "blood_sugar_reminder",
            "blood_sugar_reminder",
            importance
          );
          notificationManager.createNotificationChannel(notificationChannel);
          // The builder already received this id in its constructor; this call keeps it matched to
          // the channel just created.
          mBuilder.setChannelId("blood_sugar_reminder");
        }
        // The fixed id 0 makes each new reminder replace any earlier one still showing, rather
        // than stacking.
        notificationManager.notify(0, mBuilder.build());
      }
    }
    // Success is returned on every path, so WorkManager does not retry this job because of what
    // happens here.
    return ListenableWorker.Result.success();
  }
}
