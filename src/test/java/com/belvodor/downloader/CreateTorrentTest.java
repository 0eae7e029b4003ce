/*
 * Robolectric tests of the create-torrent screen. Each test writes source files into the emulated
 * external storage, drives CreateTorrentActivity's dialog and the folder chooser to pick a source
 * and a target, then decodes the written .torrent with Bencode and checks its fields against the
 * source bytes. The main test also feeds the result back through AddTorrentActivity and the
 * engine, to show that the info hash matches and that the torrent seeds. Writing, choosing and
 * waiting are done by helpers from AddTorrentTest and DownloadingTest.
 */
package com.belvodor.downloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.belvodor.downloader.core.model.TorrentEngine;
import com.belvodor.downloader.core.model.data.TorrentStateCode;
import com.belvodor.downloader.ui.activities.HomeActivity;
import com.belvodor.downloader.ui.addtorrent.AddTorrentActivity;
import com.belvodor.downloader.ui.createtorrent.CreateTorrentActivity;
import com.belvodor.downloader.ui.createtorrent.CreateTorrentViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import swarm.Bencode;

@RunWith(RobolectricTestRunner.class)
public class CreateTorrentTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppHost.startServer();
    }

    @After
    public void tearDown() {
        AppHost.closeScreens();
    }

    /**
     * Opens the screen directly rather than from home, then lets 300 ms of app time pass before
     * the caller uses its dialog.
     */
    static CreateTorrentActivity openCreate() {
        CreateTorrentActivity create = Robolectric.buildActivity(CreateTorrentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreateTorrentActivity.class)).setup().get();
        AppHost.settle(300);
        return create;
    }

    static Map<?, ?> infoOf(File torrent) throws Exception {
        // Decodes the whole file but returns only the info dictionary. The casts throw
        // ClassCastException if the root is not a dictionary.
        return (Map<?, ?>) ((Map<?, ?>) Bencode.decode(Files.readAllBytes(torrent.toPath()))).get("info");
    }

    static String text(Object bencoded) {
        // Bencoded strings decode as byte arrays; this turns one into text using the platform
        // charset.
        return new String((byte[]) bencoded);
    }

    @Test
    public void folderBecomesATorrentThatTheAddScreenReadsAndThatSeeds() throws Exception {
        File work = new File(Environment.getExternalStorageDirectory(), "work");
        File album = new File(work, "album");
        // Two files of 50000 and 30000 bytes, one of them in a subfolder, total 80000 bytes. The
        // size and piece checks below rely on that total.
        AddTorrentTest.write(new File(album, "a.bin"), 50000);
        AddTorrentTest.write(new File(album, "sub/b.bin"), 30000);

        HomeActivity home = AddTorrentTest.openHome().get();
        AddTorrentTest.option(home, R.id.linearButtonCreateTorrent);
        CreateTorrentActivity create = Robolectric.buildActivity(CreateTorrentActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        AppHost.settle(300);
        assertTrue(create.dialog.isShowing());
        create.binding.getRoot().findViewById(R.id.folder_chooser_button).performClick();
        // The first chooser picks the source folder: work/, then album/, then the confirm button.
        AddTorrentTest.choose(create, chooser -> {
            AddTorrentTest.tapRow(chooser.binding.recyclerView, "work/");
            AddTorrentTest.tapRow(chooser.binding.recyclerView, "album/");
            chooser.binding.fab.performClick();
        });
        AppHost.settle(200);
        assertEquals(album.getAbsolutePath(), create.binding.fileOrDirPath.getText().toString());
        create.binding.trackers.setText("http://tracker.one.test/announce\nhttp://tracker.two.test/announce");
        create.binding.torrentComments.setText("Made by a test");
        // Piece size 16 is taken as kilobytes; the info dictionary later holds 16384.
        create.binding.pieceSize.setText("16");
        create.binding.torrentStartSeeding.performClick();
        create.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle(200);
        // The observer posts to the main looper, so the visibilities of progress and mboundView2
        // are read after the current dispatch has finished. It records them each time the state
        // becomes BUILDING.
        List<Integer> whileBuilding = new ArrayList<>();
        create.viewModel.getState().observeForever(state -> {
            if (state.status == CreateTorrentViewModel.BuildState.Status.BUILDING) {
                new Handler(Looper.getMainLooper()).post(() -> Collections.addAll(whileBuilding,
                        create.binding.progress.getVisibility(), create.binding.mboundView2.getVisibility()));
            }
        });
        // The second chooser picks the target, album.torrent in work/. Once it is confirmed, the
        // build runs and the screen finishes.
        AddTorrentTest.choose(create, chooser -> {
            AddTorrentTest.tapRow(chooser.binding.recyclerView, "work/");
            chooser.binding.fileNameEdit.setText("album.torrent");
            chooser.binding.fab.performClick();
        });
        DownloadingTest.waitFor(create::isFinishing, 5000);
        // Exactly one BUILDING state was seen, with the progress view shown and mboundView2 gone.
        assertEquals(List.of(View.VISIBLE, View.GONE), whileBuilding);

        File torrent = new File(work, "album.torrent");
        Map<?, ?> info = infoOf(torrent);
        assertEquals(16384L, info.get("piece length"));
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        content.write(Files.readAllBytes(new File(album, "a.bin").toPath()));
        content.write(Files.readAllBytes(new File(album, "sub/b.bin").toPath()));
        // 80000 bytes in 16384-byte pieces gives 5 pieces: four full ones and a last one of 80000
        // - 65536 = 14464 bytes. Each piece has a 20-byte SHA-1, so pieces holds 100 bytes.
        byte[] all = content.toByteArray(), pieces = (byte[]) info.get("pieces");
        assertEquals(5 * 20, pieces.length);
        MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
        for (int i = 0; i < 5; i++) {
            // Hashes the files' bytes in order, a.bin then sub/b.bin. Math.min clamps the last
            // piece to the 14464 bytes that are left, and digest() resets the hasher for the next
            // piece.
            sha1.update(all, i * 16384, Math.min(16384, all.length - i * 16384));
            assertArrayEquals(sha1.digest(), Arrays.copyOfRange(pieces, i * 20, i * 20 + 20));
        }
        Map<?, ?> root = (Map<?, ?>) Bencode.decode(Files.readAllBytes(torrent.toPath()));
        assertEquals("Made by a test", text(root.get("comment")));
        assertEquals(2, ((List<?>) root.get("announce-list")).size());

        AddTorrentActivity add = Robolectric.buildActivity(AddTorrentActivity.class,
                new Intent(app, AddTorrentActivity.class).putExtra("uri", Uri.fromFile(torrent))).setup().get();
        DownloadingTest.waitFor(() -> add.decoded, 5000);
        String hash = add.viewModel.info.get().sha1Hash;
        StringBuilder hex = new StringBuilder();
        // The expected hash is the SHA-1 of the re-encoded info dictionary, in lowercase hex. The
        // comparison relies on Bencode.encode giving back the same bytes the file holds.
        for (byte b : sha1.digest(Bencode.encode(info))) hex.append(String.format("%02x", b));
        assertEquals(hex.toString(), hash);
        assertEquals("album", add.viewModel.mutableParams.name);
        assertEquals(80000, add.viewModel.info.get().torrentSize);
        // File rows show each path under the torrent's name, album.
        assertEquals(List.of("album/a.bin", "album/sub/b.bin"), AddTorrentTest.rows(add.filesBinding.recyclerView));

        TorrentEngine engine = TorrentEngine.getInstance(app);
        // The engine learns of the torrent asynchronously, so makeInfo may return null at first.
        DownloadingTest.waitFor(() -> engine.makeInfo(hash) != null, 3000);
        // torrentStartSeeding was ticked, so the torrent is added as seeding at 100% with no
        // download.
        assertEquals(TorrentStateCode.SEEDING, engine.makeInfo(hash).stateCode);
        assertEquals(100, engine.makeInfo(hash).progress);
    }

    @Test
    public void withNoFileOrFolderChosenTheFormShowsAnErrorAndBuildsNothing() {
        CreateTorrentActivity create = openCreate();
        // A target path is set but no source, so the only missing field is the file or folder.
        create.binding.filePath.setText(new File(app.getFilesDir(), "none.torrent").getAbsolutePath());
        create.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle(500);
        assertEquals(app.getString(R.string.error_empty_path),
                String.valueOf(create.pathLayout.getError()));
        // Nothing was started, the screen stays open and no file was written.
        assertNull(shadowOf(create).getNextStartedActivity());
        assertFalse(create.isFinishing());
        assertFalse(new File(app.getFilesDir(), "none.torrent").exists());
    }

    @Test
    public void skipFilesLeavesHiddenFilesOut() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "notes");
        AddTorrentTest.write(new File(folder, "kept.txt"), 700);
        // Two hidden entries, a dot-file and a file inside a dot-folder, sit beside one visible
        // 700-byte file.
        AddTorrentTest.write(new File(folder, ".secret"), 300);
        AddTorrentTest.write(new File(folder, ".cache/data.bin"), 300);
        File torrent = new File(folder.getParentFile(), "notes.torrent");
        CreateTorrentActivity create = openCreate();
        create.binding.getRoot().findViewById(R.id.folder_chooser_button).performClick();
        AddTorrentTest.choose(create, chooser -> {
            AddTorrentTest.tapRow(chooser.binding.recyclerView, "notes/");
            chooser.binding.fab.performClick();
        });
        create.binding.filePath.setText(torrent.getAbsolutePath());
        // Ticking skipFiles drops the hidden entries, which leaves exactly one file entry in the
        // torrent.
        create.binding.skipFiles.performClick();
        create.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        DownloadingTest.waitFor(create::isFinishing, 5000);
        List<?> files = (List<?>) infoOf(torrent).get("files");
        assertEquals(1, files.size());
        // Each entry's path is a list of components. kept.txt sits directly in the chosen folder,
        // so its first component is its name.
        assertEquals("kept.txt", text(((List<?>) ((Map<?, ?>) files.get(0)).get("path")).get(0)));
        assertEquals(700L, ((Map<?, ?>) files.get(0)).get("length"));
    }
}
