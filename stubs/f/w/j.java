// Stand-in for a Room-style query with bind arguments under a name no registry serves.
package f.w;

import android.database.sqlite.SQLiteProgram;

import java.util.Arrays;

public class j {

    public final String sql;
    private final String[] arguments;

    private j(String sql, int argumentCount) {
        this.sql = sql;
        this.arguments = new String[argumentCount];
    }

    public static j e(String sql, int argumentCount) {
        return new j(sql, argumentCount);
    }

    /** Binds NULL to the 1-based index. */
    public void i(int index) {
        arguments[index - 1] = null;
    }

    /** Binds text to the 1-based index. */
    public void l(int index, String value) {
        arguments[index - 1] = value;
    }

    /** Releases the query: its arguments are cleared. */
    public void m() {
        Arrays.fill(arguments, null);
    }

    public void bindTo(SQLiteProgram program) {
        for (int index = 0; index < arguments.length; index++) {
            if (arguments[index] == null) {
                program.bindNull(index + 1);
            } else {
                program.bindString(index + 1, arguments[index]);
            }
        }
    }
}
