// Stand-in for Room's RoomSQLiteQuery (not served here): a SELECT and its arguments; x = acquire, J = bindNull, Q = bindString, U = release, k = the SQL.
package androidx.room;

import android.database.sqlite.SQLiteProgram;

public class RoomSQLiteQuery {
    /**
     * Arguments are only null or text here; the library also binds longs, doubles and blobs.
     */
    public final String k;
    private final String[] args;

    private RoomSQLiteQuery(String sql, int argCount) {
        k = sql;
        args = new String[argCount];
    }

    public static RoomSQLiteQuery x(String sql, int argCount) {
        return new RoomSQLiteQuery(sql, argCount);
    }

    public void J(int index) {
        args[index - 1] = null;
    }

    public void Q(int index, String value) {
        args[index - 1] = value;
    }

    /** release: queries are not pooled here, so there is nothing to hand back. */
    public void U() {
    }

    void bindTo(SQLiteProgram program) {
        for (int i = 0; i < args.length; i++) {
            if (args[i] == null) {
                program.bindNull(i + 1);
            } else {
                program.bindString(i + 1, args[i]);
            }
        }
    }
}
