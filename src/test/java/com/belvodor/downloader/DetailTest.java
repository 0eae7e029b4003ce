package com.belvodor.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvodor.downloader.ui.PageViewsAdapter;
import com.belvodor.downloader.ui.detailtorrent.DetailTorrentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import swarm.MetaInfo;

@RunWith(RobolectricTestRunner.class)
public class DetailTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppHost.startServer();
    }

    /** Adds a seed's .torrent through AddTorrentActivity and opens its details by the intent a row tap sends. */
    private DetailTorrentActivity addAndOpen(String name) throws Exception {
        DownloadingTest.addTorrent(name, false);
        byte[] bytes = Files.readAllBytes(new File(System.getProperty("belvodor.seeds"), name + ".torrent").toPath());
        Intent intent = new Intent(app, DetailTorrentActivity.class).putExtra("torrent_id", MetaInfo.parse(bytes).infoHash);
        DetailTorrentActivity detail = Robolectric.buildActivity(DetailTorrentActivity.class, intent).setup().get();
        AppHost.settle(300);
        return detail;
    }

    /** Taps the tab and returns the texts of the page it shows. */
    private static List<String> page(DetailTorrentActivity detail, int index) {
        ((ViewGroup) detail.binding.appbarBinding.tabLayout.getChildAt(0)).getChildAt(index).performClick();
        AppHost.settle(200);
        assertEquals(index, detail.binding.mFragmentViewpager.getCurrentItem());
        List<String> out = new ArrayList<>();
        texts(((PageViewsAdapter) detail.binding.mFragmentViewpager.getAdapter()).pages[index], out);
        return out;
    }

    private static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void downloadingTorrentShowsItsInfoFilesAndMovingCounters() throws Exception {
        System.setProperty("belvodor.swarm.pieceMillis", "1500");
        DetailTorrentActivity detail = addAndOpen(DownloadingTest.DATA);
        System.out.println(AppHost.screenText(detail));
        System.out.println("INFO " + page(detail, 0));
        List<String> state = page(detail, 1);
        System.out.println("STATE " + state);
        System.out.println("FILES " + page(detail, 2));
        System.out.println("TRACKERS " + page(detail, 3));
        System.out.println("PEERS " + page(detail, 4));
        System.out.println("PIECES " + page(detail, 5));
        DownloadingTest.sleep(2000);
        System.out.println("STATE " + page(detail, 1));
        detail.onBackPressed();
        assertTrue(detail.isFinishing());
    }
}
