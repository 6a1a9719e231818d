/*
 * Gives the app the notification settings as a LiveData list plus background tasks to insert,
 * update and delete one row of the `notifications` table. The constructor reads the DAO from the
 * shared DataRoomDatabase and sets up the list ordered by id; each task casts its DAO to
 * NotificationDaoImpl and runs one adapter between the b/c calls and the l/g calls on the
 * database.
 */
package app.data.viewmodel;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.zalsario.bloodsugar.db.DataRoomDatabase;

import app.dao.NotificationDao;
import app.dao.NotificationDaoImpl;
import app.dao.NotificationQueryCallable;
import app.data2.Settings;

import f.w.j;

import java.util.List;

public class NotificationRepository {

    public NotificationDao dao;
    public LiveData<List<Settings>> allNotifications;

    public NotificationRepository(Application application) {
        DataRoomDatabase db = DataRoomDatabase.getInstance(application);
        dao = db.notificationDao();
        // The cast throws ClassCastException if the database returns any other NotificationDao
        // implementation.
        NotificationDaoImpl daoImpl = (NotificationDaoImpl) dao;
        // DESC lists the highest id first, for example ids 3, 2, 1.
        j query = j.e("SELECT * FROM notifications ORDER BY id DESC", 0);
        // live query that is re-run whenever the "notifications" table changes
        allNotifications = daoImpl.database.e.b(new String[]{"notifications"}, false, new NotificationQueryCallable(daoImpl, query));
    }

    //InsertNotificationTask
    public static class InsertNotificationTask extends AsyncTask<Settings, Void, Void> {
        public NotificationDao dao;

        public InsertNotificationTask(NotificationDao dao) {
            this.dao = dao;
        }

        @Override
        public Void doInBackground(final Settings... params) {
            // Only params[0] is written; further Settings are ignored and an empty call throws
            // ArrayIndexOutOfBoundsException.
            Settings settings = params[0];
            NotificationDaoImpl daoImpl = (NotificationDaoImpl) dao;
            daoImpl.database.b();
            daoImpl.database.c();
            try {
                daoImpl.insertionAdapter.e(settings);
                // l is reached only after the insert returns normally; g in finally runs whether
                // or not it threw.
                daoImpl.database.l();
            } finally {
                daoImpl.database.g();
            }
            return null;
        }
    }

    //UpdateNotificationTask
    public static class UpdateNotificationTask extends AsyncTask<Settings, Void, Void> {
        public NotificationDao dao;

        public UpdateNotificationTask(NotificationDao dao) {
            this.dao = dao;
        }

        @Override
        public Void doInBackground(final Settings... params) {
            Settings settings = params[0];
            NotificationDaoImpl daoImpl = (NotificationDaoImpl) dao;
            daoImpl.database.b();
            daoImpl.database.c();
            try {
                // The update matches on the row's id, so a Settings whose id has no row changes
                // nothing.
                daoImpl.updateAdapter.e(settings);
                daoImpl.database.l();
            } finally {
                daoImpl.database.g();
            }
            return null;
        }
    }

    //Delete Notification task
    public static class DeleteNotificationTask extends AsyncTask<Settings, Void, Void> {
        public NotificationDao dao;

        public DeleteNotificationTask(NotificationDao dao) {
            this.dao = dao;
        }

        @Override
        public Void doInBackground(final Settings... params) {
            Settings settings = params[0];
            NotificationDaoImpl daoImpl = (NotificationDaoImpl) dao;
            daoImpl.database.b();
            daoImpl.database.c();
            try {
                // Rows are deleted by id alone; the other fields of settings are not bound.
                daoImpl.deletionAdapter.e(settings);
                daoImpl.database.l();
            } finally {
                daoImpl.database.g();
            }
            return null;
        }
    }
}
