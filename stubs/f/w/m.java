// Stand-in for a Room-style shared statement under a name no registry serves: one compiled
// statement is reused while free; a caller that finds it in use gets a new one.
package f.w;

import f.y.a.f.f_2;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class m {

    /** Whether the cached statement is in use. */
    public final AtomicBoolean a = new AtomicBoolean(false);
    /** The cached statement. */
    public f_2 c;
    private final h_2 database;

    public m(h_2 database) {
        this.database = database;
    }

    /** The statement's SQL. */
    public abstract String b();

    /** Acquires a statement. */
    public f_2 a() {
        database.b();
        if (!a.compareAndSet(false, true)) {
            return new f_2(database.compileStatement(b()));
        }
        if (c == null) {
            c = new f_2(database.compileStatement(b()));
        }
        return c;
    }

    /** Releases a statement. */
    public void c(f_2 statement) {
        if (statement == c) {
            a.set(false);
        }
    }
}
