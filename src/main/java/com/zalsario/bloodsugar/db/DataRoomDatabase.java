/*
 * Keeps one database object for the whole process, built from the application context, which hands
 * out one access object per table. The constructor passes the file name, version 1 and the two
 * CREATE TABLE statements to the superclass.
 */
package com.zalsario.bloodsugar.db;

import android.content.Context;

import app.dao.DataDao;
import app.dao.DataDaoImpl;
import app.dao.NotificationDao;
import app.dao.NotificationDaoImpl;

/**
 * The app's one database: the readings in "data" and the reminders in "notifications".
 */
public class DataRoomDatabase extends f.w.h_2 {

    /**
     * Tests clear this field by reflection under this exact name before each test, so renaming it
     * breaks them.
     */
    private static DataRoomDatabase instance;

    /**
     * Created once per database, after the superclass constructor has run, and returned by the
     * accessors below.
     */
    private final DataDaoImpl dataDao = new DataDaoImpl(this);
    private final NotificationDaoImpl notificationDao = new NotificationDaoImpl(this);

    private DataRoomDatabase(Context context) {
        // In data the id comes from AUTOINCREMENT, while in notifications it has no autoincrement,
        // so the caller supplies each reminder's id.
        super(context, "data_database", 1,
                "CREATE TABLE IF NOT EXISTS `data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + " `sugar` INTEGER NOT NULL, `unit` TEXT, `before` INTEGER NOT NULL,"
                        + " `after` INTEGER NOT NULL, `breakfast` INTEGER NOT NULL,"
                        + " `lunch` INTEGER NOT NULL, `dinner` INTEGER NOT NULL,"
                        + " `other` INTEGER NOT NULL, `auditDate` INTEGER)",
                "CREATE TABLE IF NOT EXISTS `notifications` (`id` INTEGER PRIMARY KEY NOT NULL,"
                        + " `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL,"
                        + " `enable` INTEGER NOT NULL, `monday` INTEGER NOT NULL,"
                        + " `tuesday` INTEGER NOT NULL, `wednesday` INTEGER NOT NULL,"
                        + " `thursday` INTEGER NOT NULL, `friday` INTEGER NOT NULL,"
                        + " `saturday` INTEGER NOT NULL, `sunday` INTEGER NOT NULL)");
    }

    public static synchronized DataRoomDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new DataRoomDatabase(context.getApplicationContext());
        }
        return instance;
    }

    public DataDao dataDao() {
        return dataDao;
    }

    public NotificationDao notificationDao() {
        return notificationDao;
    }
}
