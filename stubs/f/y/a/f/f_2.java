// Stand-in for a Room-style statement wrapper under a name no registry serves.
package f.y.a.f;

import android.database.sqlite.SQLiteStatement;

public class f_2 {

    public final SQLiteStatement e;

    public f_2(SQLiteStatement statement) {
        this.e = statement;
    }

    /** Executes an update or delete and returns the count of rows changed. */
    public int a() {
        return e.executeUpdateDelete();
    }
}
