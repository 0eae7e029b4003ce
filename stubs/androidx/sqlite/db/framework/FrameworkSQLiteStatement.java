// Stand-in for AndroidX SQLite's FrameworkSQLiteStatement (not served here): k = the wrapped framework SQLiteStatement, c() = executeUpdateDelete.
package androidx.sqlite.db.framework;

import android.database.sqlite.SQLiteStatement;

public class FrameworkSQLiteStatement {
    public final SQLiteStatement k;

    public FrameworkSQLiteStatement(SQLiteStatement delegate) {
        k = delegate;
    }

    public int c() {
        return k.executeUpdateDelete();
    }

    public long executeInsert() {
        return k.executeInsert();
    }
}
