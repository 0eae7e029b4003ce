/*
 * Reads and writes tag rows with raw SQLiteDatabase calls on the shared helper; lookups map each
 * row into a TagInfo through one query helper.
 */
package app.torrent.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.belvodor.downloader.core.model.data.entity.TagInfo;

import java.util.ArrayList;
import java.util.List;

/** The TagInfo table. */
public class TagDao {
    private final AppDatabase database;

    TagDao(AppDatabase database) {
        this.database = database;
    }

    private SQLiteDatabase db() {
        return database.getOpenHelper().getWritableDatabase();
    }

    /** Inserts the tag and returns its new id; a name already present throws. */
    public long insert(TagInfo tag) {
        ContentValues values = new ContentValues();
        values.put("name", tag.name);
        values.put("color", tag.color);
        // The unique name index makes a duplicate name fail here with an SQLException rather than
        // returning -1.
        long id = db().insertOrThrow("TagInfo", null, values);
        return id;
    }

    public void update(TagInfo tag) {
        ContentValues values = new ContentValues();
        values.put("name", tag.name);
        values.put("color", tag.color);
        // Matches by id; an id with no row updates nothing and raises no error.
        db().update("TagInfo", values, "id = ?", new String[]{String.valueOf(tag.id)});
    }

    public TagInfo getByName(String name) {
        List<TagInfo> list = query("SELECT * FROM TagInfo WHERE name = ?", name);
        // The unique index allows at most one row; no match gives null.
        return list.isEmpty() ? null : list.get(0);
    }

    public List<TagInfo> getAll() {
        return query("SELECT * FROM TagInfo");
    }

    private List<TagInfo> query(String sql, String... args) {
        List<TagInfo> list = new ArrayList<>();
        // The cursor closes even on error; an empty result gives an empty list, and a missing
        // column throws IllegalArgumentException.
        try (Cursor c = db().rawQuery(sql, args)) {
            while (c.moveToNext()) {
                list.add(new TagInfo(c.getLong(c.getColumnIndexOrThrow("id")), c.getString(c.getColumnIndexOrThrow("name")),
                        c.getInt(c.getColumnIndexOrThrow("color"))));
            }
        }
        return list;
    }
}
