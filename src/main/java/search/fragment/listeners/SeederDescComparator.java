/*
 * A typed Comparator over TorrentItem; INSTANCE is one shared, stateless copy.
 */
package search.fragment.listeners;

import app.search.listeners.TorrentItem;

import java.util.Comparator;

/**
 * Orders TorrentItems by seeder count, most first.
 */
public final class SeederDescComparator implements Comparator<TorrentItem> {

    public static final SeederDescComparator INSTANCE = new SeederDescComparator();

    @Override
    public int compare(TorrentItem first, TorrentItem second) {
        // The arguments are swapped to reverse the order. For 10 and 3 seeders it returns
        // Integer.compare(3, 10), which is -1, so 10 comes first.
        return Integer.compare(second.seeders, first.seeders);
    }
}
