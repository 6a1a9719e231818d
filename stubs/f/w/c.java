// Stand-in for a Room-style insert adapter under a name no registry serves.
package f.w;

import f.y.a.f.f_2;

public abstract class c<T> extends m {

    public c(h_2 database) {
        super(database);
    }

    /** Binds the entity to the statement. */
    public abstract void d(f_2 statement, T entity);

    /** Inserts the entity and returns its row id. */
    public long e(T entity) {
        f_2 statement = a();
        try {
            d(statement, entity);
            return statement.e.executeInsert();
        } finally {
            c(statement);
        }
    }
}
