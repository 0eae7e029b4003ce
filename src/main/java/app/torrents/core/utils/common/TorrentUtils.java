/*
 * Stateless static helpers used across screens: network checks, mapping spinner labels and sort
 * menu ids to filter and sort objects, a two-pane layout test and dp to pixel conversion, plus the
 * shared storage permissions and last search results.
 */
package app.torrents.core.utils.common;

import android.Manifest;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.TypedValue;

import com.belvodor.downloader.R;
import com.belvodor.downloader.core.model.data.TorrentInfo;
import com.belvodor.downloader.core.model.data.TorrentStateCode;

import java.util.ArrayList;

import app.main.listeners.SortOptions;
import app.main.listeners.Sorter;
import app.search.listeners.SearchResult;
import io.reactivex.functions.Predicate;

/** Helpers shared by the screens. */
public final class TorrentUtils {
    /**
     * Read and write external storage, as one array ready for a runtime permission request.
     */
    public static final String[] permissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** The results of the last web search. */
    public static ArrayList<SearchResult> searchResults;

    private TorrentUtils() {
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service or no active network both count as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkConnected(Context context) {
        // Same answer as isNetworkAvailable.
        return isNetworkAvailable(context);
    }

    /** The status filter for a label of the status spinner; an unknown label passes all. */
    public static Predicate<TorrentInfo> getStatusFilter(Context context, String label) {
        // Labels are compared with the localized spinner strings, so the match follows the device
        // language; a null label throws NullPointerException.
        if (label.equals(context.getString(R.string.spinner_downloading_torrents))) {
            // Paused torrents count here only once metadata is done: PAUSED with
            // downloadingMetadata false passes, PAUSED still fetching metadata does not.
            return info -> info.stateCode == TorrentStateCode.DOWNLOADING
                    || (info.stateCode == TorrentStateCode.PAUSED && !info.downloadingMetadata);
        }
        if (label.equals(context.getString(R.string.spinner_downloaded_torrents))) {
            // Both finished and seeding torrents count as downloaded.
            return info -> info.stateCode == TorrentStateCode.FINISHED || info.stateCode == TorrentStateCode.SEEDING;
        }
        if (label.equals(context.getString(R.string.spinner_downloading_metadata_torrents))) {
            return info -> info.downloadingMetadata;
        }
        return info -> true;
    }

    public static Predicate<TorrentInfo> statusFilterOf(Context context, String label) {
        return getStatusFilter(context, label);
    }

    /** The sort of an item of the sort menu; none for another id. */
    public static SortOptions sortOf(Context context, int menuId) {
        Sorter.Order asc = Sorter.Order.ASC, desc = Sorter.Order.DESC;
        // Each menu id maps to one column and direction; for example menuDESSize gives size
        // descending.
        if (menuId == R.id.menuASCDate) return new SortOptions(SortOptions.SortColumn.dateAdded, asc);
        if (menuId == R.id.menuDESDate) return new SortOptions(SortOptions.SortColumn.dateAdded, desc);
        if (menuId == R.id.menuASCEta) return new SortOptions(SortOptions.SortColumn.ETA, asc);
        if (menuId == R.id.menuDESEta) return new SortOptions(SortOptions.SortColumn.ETA, desc);
        if (menuId == R.id.menuASCName) return new SortOptions(SortOptions.SortColumn.name, asc);
        if (menuId == R.id.menuDESName) return new SortOptions(SortOptions.SortColumn.name, desc);
        if (menuId == R.id.menuASCPeers) return new SortOptions(SortOptions.SortColumn.peers, asc);
        if (menuId == R.id.menuDESPeers) return new SortOptions(SortOptions.SortColumn.peers, desc);
        if (menuId == R.id.menuASCProgress) return new SortOptions(SortOptions.SortColumn.progress, asc);
        if (menuId == R.id.menuDESProgress) return new SortOptions(SortOptions.SortColumn.progress, desc);
        if (menuId == R.id.menuASCSize) return new SortOptions(SortOptions.SortColumn.size, asc);
        if (menuId == R.id.menuDESSize) return new SortOptions(SortOptions.SortColumn.size, desc);
        return new SortOptions(SortOptions.SortColumn.none, asc);
    }

    /** True on a large screen in landscape, where a list and its details show side by side. */
    public static boolean isTwoPane(Context context) {
        Configuration config = context.getResources().getConfiguration();
        // Masking screenLayout keeps only the size bits, so large and xlarge both pass; a large
        // tablet in portrait returns false.
        return (config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
                && config.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isUnavailable(Context context) {
        // Returns exactly the two-pane result.
        return isTwoPane(context);
    }

    public static int dpToPx(Context context, int dp) {
        // Multiplies by the display density and rounds; at density 2.0, 24 dp gives 48 px, and at
        // 1.5, 15 dp gives 22.5, rounded to 23.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }
}
