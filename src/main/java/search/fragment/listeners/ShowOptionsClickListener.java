package search.fragment.listeners;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.belvodor.downloader.R;

import java.util.Objects;

/**
 * Opens an options dialog on tap with three rows for adding a link, opening a file and creating a
 * torrent, each row's listener receiving the fragment and this dialog. Once shown, the window is
 * stretched to full width, pinned to the bottom of the screen, given a transparent background and
 * its own animation style, and the navigation bar is tinted to match.
 */
public final class ShowOptionsClickListener implements View.OnClickListener {
    public ShowOptionsClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        SearchFragment host = this.fragment;
        // Checked before anything is built, so a missing fragment fails at once instead of partway
        // through the dialog setup.
        Objects.requireNonNull(host);
        Dialog mainOptionDialog = new Dialog(host.p());
        mainOptionDialog.setContentView(R.layout.layout_main_option_);
        LinearLayout addMagnetLinear = mainOptionDialog.findViewById(R.id.linearButtonAddLink);
        LinearLayout openFileLinear = mainOptionDialog.findViewById(R.id.linearButtonOpenFile);
        LinearLayout createTorrentLinear = mainOptionDialog.findViewById(R.id.linearButtonCreateTorrent);
        addMagnetLinear.setOnClickListener(new AddLinkClickListener(host, mainOptionDialog));
        openFileLinear.setOnClickListener(new OpenFileClickListener(host, mainOptionDialog));
        createTorrentLinear.setOnClickListener(new CreateTorrentClickListener(host, mainOptionDialog));
        mainOptionDialog.show();
        Window window = mainOptionDialog.getWindow();
        // Set after show().
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        // Only the layout's own background is visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Uses v3_background so the navigation bar matches the dialog sitting at the bottom of the
        // screen.
        window.setNavigationBarColor(host.D().getColor(R.color.v3_background));
        window.setWindowAnimations(R.style.BottomDialog_Animation);
    }

    public final SearchFragment fragment;
}
