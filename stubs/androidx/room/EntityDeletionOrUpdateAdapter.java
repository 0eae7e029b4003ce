// Stand-in for Room's EntityDeletionOrUpdateAdapter (not served here): binds an entity into its DELETE or UPDATE statement (d) and runs it; e = handle, giving the rows changed.
package androidx.room;

import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

public abstract class EntityDeletionOrUpdateAdapter<T> extends SharedSQLiteStatement {
    public EntityDeletionOrUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    protected abstract void d(FrameworkSQLiteStatement statement, T entity);

    public final int e(T entity) {
        FrameworkSQLiteStatement statement = a();
        try {
            d(statement, entity);
            return statement.c();
        } finally {
            c(statement);
        }
    }
}
