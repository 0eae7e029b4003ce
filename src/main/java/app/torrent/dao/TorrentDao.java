/*
 * Maps Torrent rows and TorrentTagInfo link rows between Java objects and the tables of a Room
 * database. The constructor builds one statement object per write: b supplies the SQL text and d
 * binds the entity's fields to positions 1, 2, 3 and so on, in the same order as the placeholders.
 * Each single-statement write method calls database.b and c, runs its statement inside try, calls
 * l once it succeeds and g in finally, while replaceTags wraps two of these methods in one more
 * c/l/g pair. The read methods run SELECT * queries, look up each column index by name and rebuild
 * Torrent objects, returning a list, a nullable object, a Single or a Flowable.
 */
package app.torrent.dao;

import android.database.Cursor;
import android.net.Uri;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import c.t.o;

import com.belvodor.downloader.core.model.data.entity.Torrent;
import com.belvodor.downloader.core.model.data.entity.TorrentTagInfo;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleCreate;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * All fields are final and set once in the constructor, so an instance keeps the same adapters and
 * shared statement for its whole life, and all of them are bound to the one database passed in.
 */
public final class TorrentDao extends TorrentDaoBase {
    /**
     * Shared by every adapter, statement and query below, and by the b/c/l/g calls that surround
     * each write.
     */
    public final RoomDatabase database;
    public final EntityInsertionAdapter<Torrent>torrentInsertAdapter;
    public final EntityInsertionAdapter<TorrentTagInfo>tagInfoInsertAdapter;
    public final EntityDeletionOrUpdateAdapter<Torrent>torrentDeleteAdapter;
    public final EntityDeletionOrUpdateAdapter<TorrentTagInfo>tagInfoDeleteAdapter;
    public final EntityDeletionOrUpdateAdapter<Torrent>torrentUpdateAdapter;
    public final SharedSQLiteStatement deleteTagsStatement;

    public TorrentDao(final RoomDatabase database) {
        this.database=database;
        this.torrentInsertAdapter=new EntityInsertionAdapter<Torrent>(database) {
            @Override public String b() {
                // Nine columns and nine placeholders; d must bind exactly positions 1 to 9 in this
                // column order, or values land in the wrong columns.
                return "INSERT OR ABORT INTO `Torrent` (`id`,`name`,`downloadPath`,`dateAdded`,`error`,`manuallyPaused`,`magnet`,`downloadingMetadata`,`visibility`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override public void d(final FrameworkSQLiteStatement stmt, final Torrent entity) {
                // Nullable string columns are bound as SQL NULL instead of passing null to
                // bindString; the same pattern repeats for name, error, magnet and torrentId.
                if (entity.id == null) {
                    stmt.k.bindNull(1);
                }
                else  {
                    stmt.k.bindString(1,entity.id);
                }
                if (entity.name == null) {
                    stmt.k.bindNull(2);
                }
                else {
                    stmt.k.bindString(2,entity.name);
                }
                String par2ColValue;
                // The path is stored as the Uri's string form, and the read methods turn it back
                // with Uri.parse.
                par2ColValue=entity.downloadPath.toString();
                if (par2ColValue==null) {
                    stmt.k.bindNull(3);
                }
                else {
                    stmt.k.bindString(3,par2ColValue);
                }
                // dateAdded is a long and is bound as it is, with no null case.
                stmt.k.bindLong(4,entity.dateAdded);
                if (entity.error == null) {
                    stmt.k.bindNull(5);
                }
                else  {
                    stmt.k.bindString(5,entity.error);
                }
                final int par1Col;
                // Booleans are stored as 1 or 0; reads treat any nonzero value as true, so a
                // stored 2 would also read back as true.
                par1Col=entity.manuallyPaused ? 1 : 0;
                stmt.k.bindLong(6,par1Col);
                if (entity.getMagnet() == null) {
                    stmt.k.bindNull(7);
                }
                else {
                    stmt.k.bindString(7,entity.getMagnet());
                }
                final int i;
                i=entity.downloadingMetadata ? 1 : 0;
                stmt.k.bindLong(8,i);
                // visibility is an int widened to long for binding.
                stmt.k.bindLong(9,entity.visibility);
            }
        };
                this.tagInfoInsertAdapter=new EntityInsertionAdapter<TorrentTagInfo>(database) {
                    @Override public String b() {
                        // One row links one tag id to one torrent id.
                        return "INSERT OR ABORT INTO `TorrentTagInfo` (`tagId`,`torrentId`) VALUES (?,?)";
                    }

                    @Override public void d(final FrameworkSQLiteStatement stmt, final TorrentTagInfo entity) {
                        stmt.k.bindLong(1,entity.tagId);
                        if (entity.torrentId == null) {
                            stmt.k.bindNull(2);
                        }
                        else {
                            stmt.k.bindString(2,entity.torrentId);
                        }
                    }
                };
        this.torrentDeleteAdapter=new EntityDeletionOrUpdateAdapter<Torrent>(database) {
            @Override public String b() {
                // Only the id is bound, so any Torrent object whose id matches deletes the row,
                // whatever its other fields hold.
                return "DELETE FROM `Torrent` WHERE `id` = ?";
            }

            @Override public void d(final FrameworkSQLiteStatement stmt, final Torrent entity) {
                if (entity.id == null) {
                    stmt.k.bindNull(1);
                }
                else {
                    stmt.k.bindString(1,entity.id);
                }
            }
        };
        tagInfoDeleteAdapter=new EntityDeletionOrUpdateAdapter<TorrentTagInfo>(database) {
            @Override public String b() {
                // Both columns must match, so deleting tag 5 for torrent "a" leaves tag 5 on
                // torrent "b" in place.
                return "DELETE FROM `TorrentTagInfo` WHERE `tagId` = ? AND `torrentId` = ?";
            }

            @Override public void d(final FrameworkSQLiteStatement stmt, final TorrentTagInfo entity) {
                stmt.k.bindLong(1,entity.tagId);
                if (entity.torrentId == null) {
                    stmt.k.bindNull(2);
                }
                else  {
                    stmt.k.bindString(2,entity.torrentId);
                }
            }
        };
        this.torrentUpdateAdapter=new EntityDeletionOrUpdateAdapter<Torrent>(database) {
            @Override public String b() {
                // Ten placeholders: positions 1 to 9 are the SET values and position 10 is the
                // WHERE key.
                return "UPDATE OR ABORT `Torrent` SET `id` = ?,`name` = ?,`downloadPath` = ?,`dateAdded` = ?,`error` = ?,`manuallyPaused` = ?,`magnet` = ?,`downloadingMetadata` = ?,`visibility` = ? WHERE `id` = ?";
            }

            @Override public void d(final FrameworkSQLiteStatement stmt, final Torrent entity) {
                String par2ColValue;
                int i;
                if (entity.id == null) {
                    stmt.k.bindNull(1);
                }
                else {
                    stmt.k.bindString(1,entity.id);
                }
                if (entity.name == null) {
                    stmt.k.bindNull(2);
                }
                else {
                    stmt.k.bindString(2,entity.name);
                }
                par2ColValue=entity.downloadPath.toString();
                if (par2ColValue == null) {
                    stmt.k.bindNull(3);
                }
                else {
                    stmt.k.bindString(3,par2ColValue);
                }
                stmt.k.bindLong(4,entity.dateAdded);
                if (entity.error==null) {
                    stmt.k.bindNull(5);
                }
                else {
                    stmt.k.bindString(5,entity.error);
                }
                i=entity.manuallyPaused ? 1 : 0;
                stmt.k.bindLong(6,i);
                if (entity.getMagnet()==null) {
                    stmt.k.bindNull(7);
                }
                else  {
                    stmt.k.bindString(7,entity.getMagnet());
                }
                i=entity.downloadingMetadata ? 1 : 0;
                stmt.k.bindLong(8,i);
                stmt.k.bindLong(9,entity.visibility);
                // Position 10 reuses the same entity.id as position 1. For id "a" this runs SET id
                // = 'a' ... WHERE id = 'a', so an update always targets the row whose id equals
                // the object's current id, and changing the id on the object points the update at
                // a different row instead of renaming the old one.
                if (entity.id==null) {
                    stmt.k.bindNull(10);
                }
                else {
                    stmt.k.bindString(10,entity.id);
                }
            }
        };
                this.deleteTagsStatement=new SharedSQLiteStatement(database) {
                    @Override public String b() {
                        // Removes every link for one torrent, whatever tagId it holds; unlike the
                        // adapters, this statement has no d, and the caller binds position 1.
                        return "DELETE FROM TorrentTagInfo WHERE torrentId = ?";
                    }
                };
    }

    @Override
    public void delete(final Torrent torrent) {
        this.database.b();
        this.database.c();
        try {
            this.torrentDeleteAdapter.e(torrent);
            this.database.l();
        }
        finally {
            this.database.g();
        }
    }

    @Override
    public void deleteTag(final TorrentTagInfo info) {
        this.database.b();
        this.database.c();
        try {
            tagInfoDeleteAdapter.e(info);
            this.database.l();
        }
        finally {
            this.database.g();
        }
    }

    @Override
    public void deleteTagsForTorrent(final String torrentId) {
        this .database.b();
        FrameworkSQLiteStatement stmt;
        stmt=deleteTagsStatement.a();
        // A null id binds NULL, and in SQL `torrentId = NULL` matches no row, so a null argument
        // deletes nothing.
        if (torrentId==null) {
            stmt.k.bindNull(1);
        }
        else {
            stmt.k.bindString(1,torrentId);
        }
        this.database.c();
        try {
            stmt.c();
            this.database.l();
        }
        finally {
            this.database.g();
            // The statement goes back to deleteTagsStatement in finally, after g, so this step
            // also runs when the execution throws.
            deleteTagsStatement.c(stmt);
        }
    }

    @Override
    public List<Torrent>getAll() {
        RoomSQLiteQuery sql;
        // No placeholders, so the bind count is 0.
        sql=RoomSQLiteQuery.x("SELECT * FROM Torrent",0);
        this.database.b();
        Cursor dbUtilQueryCursor;
        dbUtilQueryCursor=DBUtil.b(this.database,sql,false,null);
        try {
            final int dbColumnIndex;
            // Column indexes are looked up once by name before the loop and reused for every row,
            // so the code does not depend on SELECT * returning columns in any set order.
            dbColumnIndex=o.C(dbUtilQueryCursor,"id");
            final int indexColIndex;
            indexColIndex=o.C(dbUtilQueryCursor,"name");
            final int indexColIndex1;
            indexColIndex1=o.C(dbUtilQueryCursor,"downloadPath");
            final int indexColIndex2;
            indexColIndex2=o.C(dbUtilQueryCursor,"dateAdded");
            final int indexColIndex3;
            indexColIndex3=o.C(dbUtilQueryCursor,"error");
            final int indexColIndex4;
            indexColIndex4=o.C(dbUtilQueryCursor,"manuallyPaused");
            final int indexColIndex5;
            indexColIndex5=o.C(dbUtilQueryCursor,"magnet");
            final int indexColIndex6;
            indexColIndex6=o.C(dbUtilQueryCursor,"downloadingMetadata");
            final int indexColIndex7;
            indexColIndex7=o.C(dbUtilQueryCursor,"visibility");
            final List<Torrent>arrayList;
            // The list is presized to the row count; an empty table gives an empty list, never
            // null.
            arrayList=new ArrayList<>(dbUtilQueryCursor.getCount());
            while (dbUtilQueryCursor.moveToNext()) {
                final Torrent torrent;
                final String string;
                final String string2;
                String dbColString;
                string=dbUtilQueryCursor.getString(dbColumnIndex);
                string2=dbUtilQueryCursor.getString(indexColIndex);
                dbColString=dbUtilQueryCursor.getString(indexColIndex1);
                // The constructor takes its arguments in a different order from the columns: id,
                // magnet, parsed path, name, manuallyPaused, dateAdded. error, downloadingMetadata
                // and visibility are set on the object afterwards.
                torrent=new Torrent(string,dbUtilQueryCursor.getString(indexColIndex5),Uri.parse(dbColString),string2,dbUtilQueryCursor.getInt(indexColIndex4)!=0,dbUtilQueryCursor.getLong(indexColIndex2));
                torrent.error=dbUtilQueryCursor.getString(indexColIndex3);
                torrent.downloadingMetadata=dbUtilQueryCursor.getInt(indexColIndex6)!=0;
                torrent.visibility=dbUtilQueryCursor.getInt(indexColIndex7);
                arrayList.add(torrent);
            }
            return arrayList;
        }
        finally {
            dbUtilQueryCursor.close();
            // U runs after the cursor closes, in finally, so it also runs when reading a row
            // throws.
            sql.U();
        }
    }

    @Override
    public Torrent getById(final String torrentId) {
        // One placeholder, matching the single bind below.
        final RoomSQLiteQuery sql = RoomSQLiteQuery.x("SELECT * FROM Torrent WHERE id = ?", 1);
        if (torrentId == null) {
            // With a null id, NULL is bound, the WHERE clause matches nothing and the method
            // returns null.
            sql.J(1);
        }
        else {
            sql.Q(1, torrentId);
        }
        this.database.b();
        final Cursor dbUtilQueryCursor = DBUtil.b(this.database, sql, false, null);
        try {
            final int dbColumnIndex = o.C(dbUtilQueryCursor, "id");
            final int indexColIndex = o.C(dbUtilQueryCursor, "name");
            final int indexColIndex2 = o.C(dbUtilQueryCursor, "downloadPath");
            final int indexColIndex3 = o.C(dbUtilQueryCursor, "dateAdded");
            final int indexColIndex4 = o.C(dbUtilQueryCursor, "error");
            final int indexColIndex5 = o.C(dbUtilQueryCursor, "manuallyPaused");
            final int indexColIndex6 = o.C(dbUtilQueryCursor, "magnet");
            final int indexColIndex7 = o.C(dbUtilQueryCursor, "downloadingMetadata");
            final int indexColIndex8 = o.C(dbUtilQueryCursor, "visibility");
            Torrent result = null;
            // Only the first row is read; any further rows are ignored.
            if (dbUtilQueryCursor.moveToFirst()) {
                final String string;
                final String string2;
                String dbColString;
                string = dbUtilQueryCursor.getString(dbColumnIndex);
                string2 = dbUtilQueryCursor.getString(indexColIndex);
                dbColString = dbUtilQueryCursor.getString(indexColIndex2);
                result = new Torrent(string, dbUtilQueryCursor.getString(indexColIndex6), Uri.parse(dbColString), string2, dbUtilQueryCursor.getInt(indexColIndex5) != 0, dbUtilQueryCursor.getLong(indexColIndex3));
                result.error = dbUtilQueryCursor.getString(indexColIndex4);
                final boolean z;
                z = (dbUtilQueryCursor.getInt(indexColIndex7) != 0);
                result.downloadingMetadata = z;
                result.visibility = dbUtilQueryCursor.getInt(indexColIndex8);
            }
            // null means no row matched; callers must check for it.
            return result;
        }
        finally {
            dbUtilQueryCursor.close();
            sql.U();
        }
    }

    @Override
    public Single<Torrent> getByIdSingle(final String torrentId) {
        // The query is built and bound here, but it is only executed when call runs.
        final RoomSQLiteQuery sql = RoomSQLiteQuery.x("SELECT * FROM Torrent WHERE id = ?", 1);
        if (torrentId == null) {
            sql.J(1);
        }
        else {
            sql.Q(1, torrentId);
        }
        // The callable captures sql and reads it inside call, so U is not called at the end of
        // call. It is called from finalize, unlike getById, which calls U in finally right after
        // its single read.
        Callable<Torrent> callable = new Callable<Torrent>() {
            public void finalize() {
                sql.U();
            }

            @Override
            public Torrent call() {
                final Cursor dbUtilQueryCursor = DBUtil.b(database, sql, false, null);
                try {
                    final int dbColumnIndex = o.C(dbUtilQueryCursor, "id");
                    final int indexColIndex = o.C(dbUtilQueryCursor, "name");
                    final int indexColIndex2 = o.C(dbUtilQueryCursor, "downloadPath");
                    final int indexColIndex3 = o.C(dbUtilQueryCursor, "dateAdded");
                    final int indexColIndex4 = o.C(dbUtilQueryCursor, "error");
                    final int indexColIndex5 = o.C(dbUtilQueryCursor, "manuallyPaused");
                    final int indexColIndex6 = o.C(dbUtilQueryCursor, "magnet");
                    final int indexColIndex7 = o.C(dbUtilQueryCursor, "downloadingMetadata");
                    final int indexColIndex8 = o.C(dbUtilQueryCursor, "visibility");
                    Torrent result = null;
                    if (dbUtilQueryCursor.moveToFirst()) {
                        final String string;
                        final String string2;
                        String dbColString;
                        string = dbUtilQueryCursor.getString(dbColumnIndex);
                        string2 = dbUtilQueryCursor.getString(indexColIndex);
                        dbColString = dbUtilQueryCursor.getString(indexColIndex2);
                        result = new Torrent(string, dbUtilQueryCursor.getString(indexColIndex6), Uri.parse(dbColString), string2, dbUtilQueryCursor.getInt(indexColIndex5) != 0, dbUtilQueryCursor.getLong(indexColIndex3));
                        result.error = dbUtilQueryCursor.getString(indexColIndex4);
                        final boolean z;
                        z = dbUtilQueryCursor.getInt(indexColIndex7) != 0;
                        result.downloadingMetadata = z;
                        result.visibility = dbUtilQueryCursor.getInt(indexColIndex8);
                    }
                    // When no row matches, this throws EmptyResultSetException instead of
                    // returning null, so the Single reports an error for a missing torrent. The
                    // message appends the query's k field.
                    if (result != null) {
                        return result;
                    }
                    throw new EmptyResultSetException("Query returned empty result set: " + sql.k);
                }
                finally {
                    dbUtilQueryCursor.close();
                }
            }
        };
        c.v.o subscribeSource = new c.v.o(callable);
        return new SingleCreate<>(subscribeSource);
    }

    @Override
    public Flowable<Torrent> observeById(final String torrentId) {
        // Same query and null handling as getById; sql stays captured by the callable below.
        final RoomSQLiteQuery sql = RoomSQLiteQuery.x("SELECT * FROM Torrent WHERE id = ?", 1);
        if (torrentId == null) {
            sql.J(1);
        }
        else {
            sql.Q(1, torrentId);
        }
        // The table name array names only Torrent, and the callable below rebuilds the object from
        // the first matching row.
        return RxRoom.a(this.database, false, new String[]{ "Torrent" }, new Callable<Torrent>() {
            public void finalize() {
                sql.U();
            }

            @Override
            public Torrent call() {
                final Cursor dbUtilQueryCursor = DBUtil.b(database, sql, false, null);
                try {
                    final int dbColumnIndex = o.C(dbUtilQueryCursor, "id");
                    final int indexColIndex = o.C(dbUtilQueryCursor, "name");
                    final int indexColIndex2 = o.C(dbUtilQueryCursor, "downloadPath");
                    final int indexColIndex3 = o.C(dbUtilQueryCursor, "dateAdded");
                    final int indexColIndex4 = o.C(dbUtilQueryCursor, "error");
                    final int indexColIndex5 = o.C(dbUtilQueryCursor, "manuallyPaused");
                    final int indexColIndex6 = o.C(dbUtilQueryCursor, "magnet");
                    final int indexColIndex7 = o.C(dbUtilQueryCursor, "downloadingMetadata");
                    final int indexColIndex8 = o.C(dbUtilQueryCursor, "visibility");
                    Torrent result = null;
                    if (dbUtilQueryCursor.moveToFirst()) {
                        final String string;
                        final String string2;
                        String dbColString;
                        string = dbUtilQueryCursor.getString(dbColumnIndex);
                        string2 = dbUtilQueryCursor.getString(indexColIndex);
                        dbColString = dbUtilQueryCursor.getString(indexColIndex2);
                        result = new Torrent(string, dbUtilQueryCursor.getString(indexColIndex6), Uri.parse(dbColString), string2, dbUtilQueryCursor.getInt(indexColIndex5) != 0, dbUtilQueryCursor.getLong(indexColIndex3));
                        result.error = dbUtilQueryCursor.getString(indexColIndex4);
                        final boolean z;
                        z = dbUtilQueryCursor.getInt(indexColIndex7) != 0;
                        result.downloadingMetadata = z;
                        result.visibility = dbUtilQueryCursor.getInt(indexColIndex8);
                    }
                    // Unlike getByIdSingle, a missing row gives null here instead of an exception.
                    return result;
                }
                finally {
                    dbUtilQueryCursor.close();
                }
            }
        });
    }

    @Override
    public void insert(final Torrent torrent) {
        this.database.b();
        // Inserts use OR ABORT, so a constraint violation ends the statement with an error, and l
        // is then skipped while g still runs.
        this.database.c();
        try {
            this.torrentInsertAdapter.f(torrent);
            this.database.l();
        }
        finally {
            this.database.g();
        }
    }

    @Override
    public void insertTag(final TorrentTagInfo info) {
        // Same pattern as insert, for one link row.
        this.database.b();
        this.database.c();
        try {
            this.tagInfoInsertAdapter.f(info);
            this.database.l();
        }
        finally {
            this.database.g();
        }
    }

    @Override
    public void insertTags(final List<TorrentTagInfo> infoList) {
        this.database.b();
        // The whole list goes through one c/l/g block instead of one block per element.
        this.database.c();
        try {
            this.tagInfoInsertAdapter.e(infoList);
            this.database.l();
        }
        finally {
            this.database.g();
        }
    }

    @Override
    public void replaceTags(final String torrentId, final List<TorrentTagInfo> infoList) {
        // No b call here; deleteTagsForTorrent and insertTags each call b and their own c/l/g
        // inside this outer pair.
        this.database.c();
        try {
            // The delete runs first so the old links for torrentId are gone before the new ones
            // are added; in the reverse order the freshly inserted links for that torrent would be
            // deleted too.
            deleteTagsForTorrent(torrentId);
            // infoList is inserted as given and is not checked against torrentId, so entries
            // naming another torrent are inserted under their own ids.
            insertTags(infoList);
            this.database.l();
        }
        finally {
            this.database.g();
        }
    }

    @Override
    public void update(final Torrent torrent) {
        this.database.b();
        // Same c/l/g pattern as insert; the update targets the row whose id equals torrent.id.
        this.database.c();
        try {
            this.torrentUpdateAdapter.e(torrent);
            this.database.l();
        }
        finally {
            this.database.g();
        }
    }
}
