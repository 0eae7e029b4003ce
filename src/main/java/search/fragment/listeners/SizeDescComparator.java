/*
 * Orders TorrentItem objects by sortKey from largest to smallest by swapping the arguments to
 * Long.compare; for keys 5 and 9 it returns a positive value, so 9 sorts first.
 */
package search.fragment.listeners;

import app.search.listeners.TorrentItem;

import java.util.Comparator;

public final class SizeDescComparator implements Comparator {

    static {
        SizeDescComparator comparator = new SizeDescComparator();
        INSTANCE = comparator;
    }

    @Override
    public final int compare(Object a, Object b) {
        TorrentItem first = (TorrentItem) a;
        TorrentItem second = (TorrentItem) b;
        return Long.compare(second.sortKey, first.sortKey);
    }

    public static final SizeDescComparator INSTANCE;
}
