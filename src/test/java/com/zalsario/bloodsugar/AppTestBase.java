package com.zalsario.bloodsugar;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import app.data.viewmodel.DataRepository;
import app.data2.BloodSugarEntry;

import com.zalsario.bloodsugar.db.DataRoomDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.Executor;
import java.util.function.BooleanSupplier;

/**
 * Robolectric keeps statics between tests while each test has a new Application: the database and
 * WorkManager are made anew for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected Application app;

    @Before
    public void resetSingletons() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Field instance = DataRoomDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Executor direct = Runnable::run;
        Configuration configuration = new Configuration.Builder()
                .setExecutor(direct).setTaskExecutor(direct).build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, configuration,
                new WorkManagerTaskExecutor(direct), true));
    }

    @After
    public void closeWorkManager() {
        shadowOf(Looper.getMainLooper()).idle();
        WorkManagerImpl.getInstance(app).getWorkDatabase().close();
    }

    /** Stores readings through the app's insert task, off the main thread as the app does. */
    protected void store(BloodSugarEntry... entries) throws InterruptedException {
        DataRepository.InsertDataTask task =
                new DataRepository.InsertDataTask(DataRoomDatabase.getInstance(app).dataDao());
        offMainThread(() -> {
            for (BloodSugarEntry entry : entries) {
                task.doInBackground(entry);
            }
        });
    }

    /** Runs work that the database refuses on the main thread, and waits for it. */
    protected static void offMainThread(Runnable work) throws InterruptedException {
        Thread thread = new Thread(work);
        thread.start();
        thread.join();
    }

    /** A before-meal (or else after-meal) breakfast reading, the given days old. */
    protected static BloodSugarEntry reading(int sugar, boolean before, double daysOld) {
        long auditDate = System.currentTimeMillis() - (long) (daysOld * 24 * 3600 * 1000);
        return new BloodSugarEntry(sugar, null, before, !before, true, false, false, false, auditDate);
    }

    /** The count of rows a query gives, read straight from the app's database. */
    protected int count(String sql, String... args) {
        try (Cursor cursor = DataRoomDatabase.getInstance(app).database().rawQuery(sql, args)) {
            return cursor.getCount();
        }
    }

    /** Presses a screen's button and lays out its list, so its rows can be read. */
    protected static RecyclerView openList(MainActivity activity, int button, int listId) {
        activity.findViewById(button).performClick();
        waitFor(() -> true);
        RecyclerView list = activity.findViewById(listId);
        list.measure(0, 0);
        list.layout(0, 0, 320, 2000);
        return list;
    }

    /** Runs the main looper until the background work it waits for has shown its result. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
