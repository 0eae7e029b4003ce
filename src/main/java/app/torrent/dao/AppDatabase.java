/*
 * Single shared database opened through a plain SQLiteOpenHelper: the helper creates the schema on
 * first open and keeps foreign keys on, and both DAOs reach the database through this object.
 */
package app.torrent.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.room.RoomDatabase;

/** The app's database: torrents, tags and the links between them. */
public class AppDatabase extends RoomDatabase {
    /**
     * Run in order on first creation only; the unique name index means two tags can't share a
     * name, and the composite key lets a torrent carry each tag once.
     */
    static final String[] SCHEMA = {
            "CREATE TABLE IF NOT EXISTS `Torrent` (`id` TEXT NOT NULL, `name` TEXT, `downloadPath` TEXT NOT NULL,"
                    + " `dateAdded` INTEGER NOT NULL, `error` TEXT, `manuallyPaused` INTEGER NOT NULL, `magnet` TEXT,"
                    + " `downloadingMetadata` INTEGER NOT NULL, `visibility` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `TagInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL,"
                    + " `color` INTEGER NOT NULL)",
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_TagInfo_name` ON `TagInfo` (`name`)",
            "CREATE TABLE IF NOT EXISTS `TorrentTagInfo` (`tagId` INTEGER NOT NULL, `torrentId` TEXT NOT NULL,"
                    + " PRIMARY KEY(`tagId`, `torrentId`),"
                    + " FOREIGN KEY(`tagId`) REFERENCES `TagInfo`(`id`) ON DELETE CASCADE,"
                    + " FOREIGN KEY(`torrentId`) REFERENCES `Torrent`(`id`) ON DELETE CASCADE)"
    };

    private static AppDatabase instance;
    private final Context context;
    /**
     * Built during construction with this, so both DAOs share the instance's helper.
     */
    private final TorrentDao torrentDao = new TorrentDao(this);
    private final TagDao tagDao = new TagDao(this);

    /**
     * A different application context replaces the cached instance; synchronized so concurrent
     * first calls build only one.
     */
    public static synchronized AppDatabase getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) instance = new AppDatabase(app);
        return instance;
    }

    private AppDatabase(Context context) {
        super(new SQLiteOpenHelper(context, "belvodor_downloader.db", null, 1) {
            @Override
            public void onConfigure(SQLiteDatabase db) {
                // SQLite leaves foreign keys off by default; without this, deleting a torrent or
                // tag would leave its TorrentTagInfo rows behind instead of cascading.
                db.setForeignKeyConstraintsEnabled(true);
            }

            @Override
            public void onCreate(SQLiteDatabase db) {
                for (String sql : SCHEMA) db.execSQL(sql);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        });
        this.context = context;
    }

    public TorrentDao torrentDao() {
        return torrentDao;
    }

    public TagDao tagDao() {
        return tagDao;
    }
}
