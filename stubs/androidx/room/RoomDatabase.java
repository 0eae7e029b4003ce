// Stand-in for Room's RoomDatabase (not served here): transactions, statements and queries on the framework SQLiteDatabase of an SQLiteOpenHelper, with table invalidation for RxRoom.
package androidx.room;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.CancellationSignal;

import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class RoomDatabase {
    private static final Pattern WRITTEN_TABLE = Pattern.compile(
            "^\\s*(?:INSERT\\s+(?:OR\\s+\\w+\\s+)?INTO|REPLACE\\s+INTO|UPDATE\\s+(?:OR\\s+\\w+\\s+)?|DELETE\\s+FROM)\\s*[`\"\\[]?(\\w+)",
            Pattern.CASE_INSENSITIVE);

    private final SQLiteOpenHelper openHelper;
    private final InvalidationTracker invalidationTracker = new InvalidationTracker();

    protected RoomDatabase(SQLiteOpenHelper openHelper) {
        this.openHelper = openHelper;
    }

    public SQLiteOpenHelper getOpenHelper() {
        return openHelper;
    }

    public InvalidationTracker getInvalidationTracker() {
        return invalidationTracker;
    }

    private SQLiteDatabase db() {
        return openHelper.getWritableDatabase();
    }

    /** assertNotSuspendingTransaction: there are no coroutine transactions here, so nothing can be suspended. */
    public void b() {
    }

    /** beginTransaction. */
    public void c() {
        // No main-thread check here, unlike the library, which throws IllegalStateException unless
        // main-thread queries are allowed.
        db().beginTransaction();
    }

    /** setTransactionSuccessful. */
    public void l() {
        db().setTransactionSuccessful();
    }

    /** endTransaction: when the outermost transaction ends, the tables written in it are announced. */
    public void g() {
        SQLiteDatabase db = db();
        db.endTransaction();
        if (!db.inTransaction()) {
            invalidationTracker.flush();
        }
    }

    public boolean inTransaction() {
        return db().inTransaction();
    }

    /** A statement whose executions mark the table that its SQL writes. */
    public FrameworkSQLiteStatement compileStatement(String sql) {
        // Only the first table after INSERT, REPLACE, UPDATE or DELETE in a compiled statement
        // counts as written, where the library uses triggers and sees every write.
        Matcher m = WRITTEN_TABLE.matcher(sql);
        final String table = m.find() ? m.group(1) : null;
        return new FrameworkSQLiteStatement(db().compileStatement(sql)) {
            @Override
            public int c() {
                int rows = super.c();
                written(table);
                return rows;
            }

            @Override
            public long executeInsert() {
                long rowId = super.executeInsert();
                written(table);
                return rowId;
            }
        };
    }

    private void written(String table) {
        if (table != null) {
            invalidationTracker.mark(table);
            if (!inTransaction()) {
                invalidationTracker.flush();
            }
        }
    }

    public Cursor query(final RoomSQLiteQuery query, CancellationSignal signal) {
        return db().rawQueryWithFactory((db, driver, editTable, program) -> {
            query.bindTo(program);
            return new SQLiteCursor(driver, editTable, program);
        }, query.k, null, null, signal);
    }

    public void close() {
        openHelper.close();
    }
}
