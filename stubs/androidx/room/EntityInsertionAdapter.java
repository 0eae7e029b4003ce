// Stand-in for Room's EntityInsertionAdapter (not served here): binds entities into its INSERT statement (d) and runs it; f = insert one, e = insert all.
package androidx.room;

import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

public abstract class EntityInsertionAdapter<T> extends SharedSQLiteStatement {
    public EntityInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    protected abstract void d(FrameworkSQLiteStatement statement, T entity);

    public final void f(T entity) {
        FrameworkSQLiteStatement statement = a();
        try {
            d(statement, entity);
            statement.executeInsert();
        } finally {
            c(statement);
        }
    }

    public final void e(Iterable<? extends T> entities) {
        FrameworkSQLiteStatement statement = a();
        try {
            for (T entity : entities) {
                d(statement, entity);
                statement.executeInsert();
            }
        } finally {
            c(statement);
        }
    }
}
