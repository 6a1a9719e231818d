// Stand-in for a Room-style cursor helper under a name no registry serves.
package f.t.t;

import android.database.Cursor;

public class b {

    public static int i(Cursor cursor, String column) {
        return cursor.getColumnIndexOrThrow(column);
    }
}
