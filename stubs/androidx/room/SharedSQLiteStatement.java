// Stand-in for Room's SharedSQLiteStatement (not served here): one compiled statement of the database, reused while it is free; b() = createQuery, a() = acquire, c() = release.
package androidx.room;

import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SharedSQLiteStatement {
    private final RoomDatabase database;
    private final AtomicBoolean inUse = new AtomicBoolean(false);
    private volatile FrameworkSQLiteStatement shared;

    public SharedSQLiteStatement(RoomDatabase database) {
        this.database = database;
    }

    protected abstract String b();

    public FrameworkSQLiteStatement a() {
        if (inUse.compareAndSet(false, true)) {
            if (shared == null) {
                shared = database.compileStatement(b());
            }
            return shared;
        }
        return database.compileStatement(b());
    }

    public void c(FrameworkSQLiteStatement statement) {
        if (statement == shared) {
            inUse.set(false);
        } else {
            // Extra statements are closed here, while the library's release leaves them open.
            statement.k.close();
        }
    }
}
