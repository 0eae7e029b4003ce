/*
 * Orders TorrentItem objects by sortKey from smallest to largest; Long.compare avoids the overflow
 * that subtracting two longs could cause. One shared INSTANCE is built in the static block.
 */
package search.fragment.listeners;

import app.search.listeners.TorrentItem;

import java.util.Comparator;

public final class SizeAscComparator implements Comparator {

    static {
        SizeAscComparator comparator = new SizeAscComparator();
        INSTANCE = comparator;
    }

    @Override
    public final int compare(Object a, Object b) {
        TorrentItem first = (TorrentItem) a;
        TorrentItem second = (TorrentItem) b;
        return Long.compare(first.sortKey, second.sortKey);
    }

    public static final SizeAscComparator INSTANCE;
}
