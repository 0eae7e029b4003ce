/*
 * Robolectric tests of the tag editor: AddTagActivity opens an AlertDialog in add or edit mode,
 * and its positive button either saves the tag and finishes the activity, or reports an error and
 * stays open. start() opens the screen, shown() fetches the newest dialog, and press() clicks a
 * dialog button and settles. The tests seed tags and check what was stored through TagDao.
 */
package com.belvodor.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.belvodor.downloader.core.model.data.entity.TagInfo;
import com.belvodor.downloader.ui.addtag.AddTagActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.databinding.AddTagBindingBase;
import app.torrent.dao.AppDatabase;
import app.torrent.dao.TagDao;

@RunWith(RobolectricTestRunner.class)
public class TagTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final TagDao tags = AppDatabase.getInstance(app).tagDao();

    /**
     * A null edit opens the dialog in add mode; otherwise the tag travels under init_info, and the
     * dialog opens in edit mode with its own title and button text.
     */
    private AddTagActivity start(TagInfo edit) {
        Intent intent = new Intent(app, AddTagActivity.class);
        if (edit != null) intent.putExtra("init_info", edit);
        AddTagActivity activity = Robolectric.buildActivity(AddTagActivity.class, intent).setup().get();
        AppHost.settle(200);
        return activity;
    }

    /**
     * The cast holds because the dialogs shown are framework AlertDialogs, since the appcompat
     * AlertDialog here extends one; it always returns the newest dialog, so once the colour picker
     * opens it returns the picker.
     */
    private static AlertDialog shown() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * getButton needs the dialog already shown, and the settle lets the work posted by the click
     * run before the caller asserts.
     */
    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        AppHost.settle(200);
    }

    @Test
    public void newTagWithPickedColourIsSavedAndClosesTheScreen() {
        AddTagActivity activity = start(null);
        AlertDialog dialog = shown();
        AddTagBindingBase binding = activity.addTagDialog.binding;
        assertEquals("Add tag", shadowOf(dialog).getTitle().toString());
        assertEquals("Add", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertTrue(binding.colorView.getColor() != -1);

        binding.tagInput.setText("Movies");
        // Tapping the root of the dialog's view opens the colour picker, which becomes the newest
        // dialog.
        binding.rootLayout.performClick();
        AppHost.settle(200);
        AlertDialog picker = shown();
        // Swatches are found by their tag; findViewWithTag compares with equals, so the boxed
        // Integer 0xFF4CAF50 matches a swatch tagged with that int.
        picker.getWindow().getDecorView().findViewWithTag(0xFF4CAF50).performClick();
        // Confirming the picker copies the chosen colour into colorView.
        press(picker, DialogInterface.BUTTON_POSITIVE);
        assertEquals(0xFF4CAF50, binding.colorView.getColor());

        // Saving finishes the activity only after later work, so the test settles until
        // isFinishing turns true.
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        AppHost.settleUntil(activity::isFinishing);
        assertTrue(activity.isFinishing());
        List<TagInfo> all = tags.getAll();
        assertEquals(1, all.size());
        assertEquals("Movies", all.get(0).name);
        assertEquals(0xFF4CAF50, all.get(0).color);
    }

    @Test
    public void emptyNameShowsErrorAndSavesNothing() {
        AddTagActivity activity = start(null);
        press(shown(), DialogInterface.BUTTON_POSITIVE);
        // An empty name sets error_empty_name on tagLayout, and the dialog neither saves nor
        // finishes.
        assertEquals(app.getString(R.string.error_empty_name), activity.addTagDialog.binding.tagLayout.getError().toString());
        assertFalse(activity.isFinishing());
        assertTrue(tags.getAll().isEmpty());
    }

    @Test
    public void existingNameShowsToastAndSavesNothing() {
        // A tag named Movies already exists, so adding the same name must be refused.
        tags.insert(new TagInfo("Movies", 0xFF2196F3));
        AddTagActivity activity = start(null);
        activity.addTagDialog.binding.tagInput.setText("Movies");
        press(shown(), DialogInterface.BUTTON_POSITIVE);
        // The duplicate check ends in a toast that appears only after settling, so the test waits
        // for any toast text first.
        AppHost.settleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app.getString(R.string.tag_already_exists), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals(1, tags.getAll().size());
    }

    @Test
    public void editShowsTheTagAndApplySavesTheChange() {
        long id = tags.insert(new TagInfo("Movies", 0xFF2196F3));
        // The edit intent carries the stored id, so the dialog opens prefilled with that tag's
        // name and colour.
        AddTagActivity activity = start(new TagInfo(id, "Movies", 0xFF2196F3));
        AlertDialog dialog = shown();
        AddTagBindingBase binding = activity.addTagDialog.binding;
        assertEquals("Edit tag", shadowOf(dialog).getTitle().toString());
        assertEquals("Apply", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("Movies", binding.tagInput.getText().toString());
        assertEquals(0xFF2196F3, binding.colorView.getColor());

        binding.tagInput.setText("Films");
        // Apply updates the existing row: there is still one tag, with the same id and the new
        // name.
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        AppHost.settleUntil(activity::isFinishing);
        assertTrue(activity.isFinishing());
        List<TagInfo> all = tags.getAll();
        assertEquals(1, all.size());
        assertEquals(id, all.get(0).id);
        assertEquals("Films", all.get(0).name);
    }
}
