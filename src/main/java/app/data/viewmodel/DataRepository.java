/*
 * Gives the app the blood sugar entries as a LiveData list and three background tasks that change
 * the `data` table. The constructor takes the DAO from the shared DataRoomDatabase and sets up the
 * newest-first list; each task casts its DAO to DataDaoImpl and drives that class's statements
 * with the b, c, l and g calls on the shared database.
 */
package app.data.viewmodel;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.zalsario.bloodsugar.db.DataRoomDatabase;

import app.dao.DataDao;
import app.dao.DataDaoImpl;
import app.dao.DataQueryCallable;
import app.data2.BloodSugarEntry;

import f.w.j;
import f.w.m;
import f.y.a.f.f_2;

import java.util.List;

public class DataRepository {

    public DataDao dao;
    public LiveData<List<BloodSugarEntry>> allData;

    public DataRepository(Application application) {
        DataRoomDatabase db = DataRoomDatabase.getInstance(application);
        dao = db.dataDao();
        // The cast throws ClassCastException if the database ever returns another DataDao
        // implementation.
        DataDaoImpl daoImpl = (DataDaoImpl) dao;
        // DESC puts the latest auditDate first; SQLite sorts NULL dates last in descending order.
        j query = j.e("SELECT * FROM data ORDER BY auditDate DESC", 0);
        // live query that is re-run whenever the "data" table changes
        allData = daoImpl.database.e.b(new String[]{"data"}, false, new DataQueryCallable(daoImpl, query));
    }

    //InsertDataTask
    public static class InsertDataTask extends AsyncTask<BloodSugarEntry, Void, Void> {
        public DataDao dao;

        public InsertDataTask(DataDao dao) {
            this.dao = dao;
        }

        @Override
        public Void doInBackground(final BloodSugarEntry... params) {
            // Only the first entry is used; extra entries are ignored and an empty call throws
            // ArrayIndexOutOfBoundsException.
            BloodSugarEntry entry = params[0];
            DataDaoImpl daoImpl = (DataDaoImpl) dao;
            daoImpl.database.b();
            daoImpl.database.c();
            try {
                daoImpl.insertionAdapter.e(entry);
                // l runs only when the write returns normally, while g in finally runs on both
                // paths; keep this order.
                daoImpl.database.l();
            } finally {
                daoImpl.database.g();
            }
            return null;
        }
    }

    //delete data task
    public static class DeleteDataTask extends AsyncTask<BloodSugarEntry, Void, Void> {
        public DataDao dao;

        public DeleteDataTask(DataDao dao) {
            this.dao = dao;
        }

        @Override
        public Void doInBackground(final BloodSugarEntry... params) {
            BloodSugarEntry entry = params[0];
            DataDaoImpl daoImpl = (DataDaoImpl) dao;
            daoImpl.database.b();
            daoImpl.database.c();
            try {
                daoImpl.deletionAdapter.e(entry);
                daoImpl.database.l();
            } finally {
                daoImpl.database.g();
            }
            return null;
        }
    }

    //deleteAllDataTask
    public static class DeleteAllDataTask extends AsyncTask<BloodSugarEntry, Void, Void> {
        public DataDao dao;

        public DeleteAllDataTask(DataDao dao) {
            this.dao = dao;
        }

        @Override
        public Void doInBackground(final BloodSugarEntry... params) {
            // Any params are ignored; the statement is taken from deleteAllStatement.a() before
            // c() is called, unlike in the other tasks.
            DataDaoImpl daoImpl = (DataDaoImpl) dao;
            daoImpl.database.b();
            f_2 stmt = daoImpl.deleteAllStatement.a();
            daoImpl.database.c();
            try {
                stmt.a();
                daoImpl.database.l();
            } catch (Throwable e) {
                daoImpl.database.g();
                daoImpl.deleteAllStatement.c(stmt);
                throw e;
            }
            daoImpl.database.g();
            // hand the shared statement back
            m statement = daoImpl.deleteAllStatement;
            if (stmt == statement.c) {
                statement.a.set(false);
            }
            return null;
        }
    }
}
