/*
 * Holds the tag form state and writes it to the tag table through the DAO. setInitValues fills the
 * form from an existing tag, saveTag wraps the form's id, name and color for deferred work, and
 * saveTagBlocking runs the duplicate-name check and then the insert or update.
 */
package com.belvodor.downloader.ui.addtag;

import android.app.Application;
import android.database.sqlite.SQLiteConstraintException;
import android.graphics.Color;

import androidx.lifecycle.AndroidViewModel;

import com.belvodor.downloader.core.model.data.entity.TagInfo;

import java.util.Random;

import app.torrent.dao.AppDatabase;
import app.torrent.dao.TagDao;
import app.ui.addtag.AddTagState;
import app.ui.addtag.TagSaveCallable;
import io.reactivex.Completable;

/** The add/edit tag form and its save to the tag table. */
public class AddTagViewModel extends AndroidViewModel {
    public final AddTagState state = new AddTagState();
    private final TagDao tagDao;

    public AddTagViewModel(Application application) {
        super(application);
        tagDao = AppDatabase.getInstance(application).tagDao();
    }

    public void setInitValues(TagInfo info) {
        state.tagId = info.id;
        state.tagName = info.name;
        state.color = info.color;
    }

    public void setRandomColor() {
        Random random = new Random();
        // Each channel comes from nextInt(256), so it is 0 to 255 inclusive.
        state.setColor(Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256)));
    }

    public Completable saveTag() {
        return Completable.fromCallable(new TagSaveCallable(this, state.tagId, new TagInfo(state.tagName, state.color)));
    }

    /** Inserts the tag (tagId null) or changes tag tagId; a name that another tag has throws. */
    public void saveTagBlocking(Long tagId, TagInfo info) throws TagAlreadyExistsException {
        TagInfo same = tagDao.getByName(info.name);
        // A tag may keep its own name: saving tag 5, named music, as music passes, while saving
        // music as a new tag or as tag 7 throws.
        if (same != null && (tagId == null || same.id != tagId)) throw new TagAlreadyExistsException();
        try {
            if (tagId == null) {
                info.id = tagDao.insert(info);
            } else {
                info.id = tagId;
                tagDao.update(info);
            }
        } catch (SQLiteConstraintException e) {
            throw new TagAlreadyExistsException();
        }
    }

    public static class TagAlreadyExistsException extends Exception {
    }
}
