package app.search.listeners;

/**
 * Parsed search row. Seeders and leechers are -1 when the row did not have the expected cells.
 */
public class SearchResult {
        public String name;
        public String link;
        public String description;
        public long seeders;
        public long leechers;
        public String size;
        public String date;
    }
