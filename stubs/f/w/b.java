// Stand-in for a Room-style delete or update adapter under a name no registry serves.
package f.w;

import f.y.a.f.f_2;

public abstract class b<T> extends m {

    public b(h_2 database) {
        super(database);
    }

    /** Binds the entity to the statement. */
    public abstract void d(f_2 statement, T entity);

    /** Deletes or updates the entity's row and returns the count of rows changed. */
    public int e(T entity) {
        f_2 statement = a();
        try {
            d(statement, entity);
            return statement.a();
        } finally {
            c(statement);
        }
    }
}
