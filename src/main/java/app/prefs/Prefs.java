package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import app.data2.Settings;

import com.zalsario.bloodsugar.common.MyApp;
import com.zalsario.bloodsugar.notification.NotificationLaunch;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/**
 * The app's counters and dates in one SharedPreferences file, and the scheduling of reminders.
 */
public class Prefs {

    private static SharedPreferences preferences() {
        return MyApp.instance.getSharedPreferences("bloodsugar_prefs", Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return preferences().getString(key, null);
    }

    public static void putString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public static int getInt(String key) {
        return preferences().getInt(key, 0);
    }

    public static void putInt(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }

    /**
     * An active reminder gets one unique work, named by its id, that runs NotificationLaunch at the
     * next hour:minute after now; it replaces the
     * work already scheduled for that id. An inactive one has its work cancelled.
     */
    public static void saveSettings(Settings settings, boolean active) {
        WorkManager workManager = WorkManager.getInstance(MyApp.instance);
        String name = String.valueOf(settings.id);
        if (!active) {
            workManager.cancelUniqueWork(name);
            return;
        }
        long now = System.currentTimeMillis();
        Calendar next = Calendar.getInstance();
        next.setTimeInMillis(now);
        next.set(Calendar.HOUR_OF_DAY, settings.hour);
        next.set(Calendar.MINUTE, settings.minute);
        next.set(Calendar.SECOND, 0);
        next.set(Calendar.MILLISECOND, 0);
        if (next.getTimeInMillis() <= now) {
            next.add(Calendar.DAY_OF_MONTH, 1);
        }
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(NotificationLaunch.class)
                .setInitialDelay(next.getTimeInMillis() - now, TimeUnit.MILLISECONDS)
                .setInputData(new Data.Builder().putString("NOTIFICATION_ID", name).build())
                .build();
        workManager.enqueueUniqueWork(name, ExistingWorkPolicy.REPLACE, request);
    }
}
