// Stand-in for a Room-style query runner under a name no registry serves.
package f.w.p;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.os.CancellationSignal;

import f.w.h_2;
import f.w.j;

public class b {

    /** Runs the query with its bound arguments and returns the cursor. */
    public static Cursor b(h_2 database, j query, boolean maybeCopy, CancellationSignal signal) {
        return database.database().rawQueryWithFactory((db, driver, table, program) -> {
            query.bindTo(program);
            return new SQLiteCursor(driver, table, program);
        }, query.sql, null, null, signal);
    }
}
