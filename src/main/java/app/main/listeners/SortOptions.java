/*
 * Defines the columns that torrent list items can be sorted by, each as an enum constant with its
 * own comparison. It also builds sort options from a column and an order. The column is stored as
 * its enum name, which SortComparator matches back to a constant.
 */
package app.main.listeners;

import com.belvodor.downloader.ui.main.TorrentListItem;

public class SortOptions extends Sorter {

    /**
     * Each constant compares one field and swaps the arguments when the order is not ASC, so any
     * other Order value sorts descending.
     */
    public enum SortColumn implements Sorter.Comparison<TorrentListItem> {
        none {
            @Override
            public int compare(TorrentListItem torrent1,
                               TorrentListItem torrent2,
                               Order order) {
                // Every pair compares equal, so the sort decides the relative order of the items.
                return 0;
            }
        },

        name {
            @Override
            public int compare(TorrentListItem torrent1,
                               TorrentListItem torrent2,
                               Order order) {
                // String.compareTo is case-sensitive, so in ascending order "Zeta" comes before
                // "alpha" because uppercase letters have lower char values. A null name would
                // throw here.
                return order == Order.ASC ? torrent1.name.compareTo(torrent2.name)
                        : torrent2.name.compareTo(torrent1.name);
            }
        },

        size {
            @Override
            public int compare(TorrentListItem torrent1,
                               TorrentListItem torrent2,
                               Order order) {
                // Long.compare avoids the overflow that subtracting values could hit. For 100 and
                // 200 bytes, ascending gives -1 and descending gives 1.
                return order == Order.ASC ? Long.compare(torrent1.totalBytes, torrent2.totalBytes)
                        : Long.compare(torrent2.totalBytes, torrent1.totalBytes);
            }
        },

        progress {
            @Override
            public int compare(TorrentListItem torrent1,
                               TorrentListItem torrent2,
                               Order order) {
                return order == Order.ASC ? Integer.compare(torrent1.progress, torrent2.progress)
                        : Integer.compare(torrent2.progress, torrent1.progress);
            }
        },

        ETA {
            @Override
            public int compare(TorrentListItem torrent1,
                               TorrentListItem torrent2,
                               Order order) {
                // ETA values are compared as plain numbers, so any special ETA value sorts purely
                // by its numeric size.
                return order == Order.ASC ? Long.compare(torrent1.ETA, torrent2.ETA)
                        : Long.compare(torrent2.ETA, torrent1.ETA);
            }
        },

        peers {
            @Override
            public int compare(TorrentListItem torrent1,
                               TorrentListItem torrent2,
                               Order order) {
                return order == Order.ASC ? Integer.compare(torrent1.peers, torrent2.peers)
                        : Integer.compare(torrent2.peers, torrent1.peers);
            }
        },

        dateAdded {
            @Override
            public int compare(TorrentListItem torrent1,
                               TorrentListItem torrent2,
                               Order order) {
                return order == Order.ASC ? Long.compare(torrent1.dateAdded, torrent2.dateAdded)
                        : Long.compare(torrent2.dateAdded, torrent1.dateAdded);
            }
        },

    }

    public SortOptions(SortColumn column, Order order) {
        // Stores column.name(), for example "dateAdded", which SortComparator later matches back
        // case-insensitively.
        super(column.name(), order);
    }

}
