// Stand-in for Room's DBUtil (not served here): b = query, running a RoomSQLiteQuery on the database.
package androidx.room.util;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public class DBUtil {
    public static Cursor b(RoomDatabase database, RoomSQLiteQuery query, boolean maybeCopy, CancellationSignal signal) {
        // maybeCopy is ignored; the library may copy small results into memory.
        return database.query(query, signal);
    }
}
