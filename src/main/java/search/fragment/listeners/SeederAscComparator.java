/*
 * Implements the raw Comparator type, so each argument is cast to TorrentItem and any other object
 * makes compare throw ClassCastException.
 */
package search.fragment.listeners;

import java.util.Comparator;

import app.search.listeners.TorrentItem;

/**
 * Orders TorrentItems by seeder count, fewest first, through one shared instance.
 */
public final class SeederAscComparator implements Comparator {

  public static final SeederAscComparator INSTANCE = new SeederAscComparator();

  @Override
  public final int compare(Object a, Object b) {
     TorrentItem first = (TorrentItem) a;
     TorrentItem second = (TorrentItem) b;
     // For 3 and 10 seeders this returns -7, so the item with 3 sorts first; equal counts return
     // 0.
     return first.seeders - second.seeders;
  }
}
