// Stand-in for a Room-style database under a name no registry serves, over android.database.sqlite:
// opens the database the subclass names with its schema, runs transactions, and keeps live
// queries (androidx LiveData) that run off the main thread while observed and after each write.
package f.w;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public abstract class h_2 {

    /** One thread runs every live query, so results are posted in the order of the writes. */
    private static final Executor QUERY_EXECUTOR = Executors.newSingleThreadExecutor();

    private final SQLiteOpenHelper helper;
    private final ThreadLocal<Boolean> successful = new ThreadLocal<>();
    private final Set<LiveQuery<?>> activeQueries = new CopyOnWriteArraySet<>();

    /** The live queries. */
    public final LiveQueries e = new LiveQueries();

    protected h_2(Context context, String name, int version, final String... schema) {
        helper = new SQLiteOpenHelper(context, name, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (String statement : schema) {
                    db.execSQL(statement);
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public SQLiteDatabase database() {
        return helper.getWritableDatabase();
    }

    public SQLiteStatement compileStatement(String sql) {
        return database().compileStatement(sql);
    }

    /** Refuses the main thread, where a query would block the screen. */
    public void b() {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access the database on the main thread");
        }
    }

    /** Begins a transaction. */
    public void c() {
        successful.set(false);
        database().beginTransaction();
    }

    /** Marks the transaction successful. */
    public void l() {
        database().setTransactionSuccessful();
        successful.set(true);
    }

    /** Ends the transaction; after a successful write the observed live queries run again. */
    public void g() {
        database().endTransaction();
        if (Boolean.TRUE.equals(successful.get())) {
            for (LiveQuery<?> query : activeQueries) {
                QUERY_EXECUTOR.execute(query);
            }
        }
        successful.remove();
    }

    public final class LiveQueries {
        public <T> LiveData<T> b(String[] tables, boolean inTransaction, Callable<T> query) {
            return new LiveQuery<>(query);
        }
    }

    private final class LiveQuery<T> extends LiveData<T> implements Runnable {
        private final Callable<T> query;

        LiveQuery(Callable<T> query) {
            this.query = query;
        }

        @Override
        protected void onActive() {
            activeQueries.add(this);
            QUERY_EXECUTOR.execute(this);
        }

        @Override
        protected void onInactive() {
            activeQueries.remove(this);
        }

        @Override
        public void run() {
            try {
                postValue(query.call());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
}
