/*
 * Gson model of one torrent entry; the annotations map the JSON keys "seeder" and "peer" onto
 * seeders and leechers. sortKey has no annotation, so Gson uses its field name.
 */
package app.search.listeners;

import com.google.gson.annotations.SerializedName;

public class TorrentItem {

    @SerializedName(value = "name")
    public String name;
    @SerializedName(value = "magnet")
    public String magnet;
    @SerializedName(value = "size")
    public String size;
    @SerializedName(value = "seeder")
    public int seeders;
    @SerializedName(value = "peer")
    public int leechers;
    @SerializedName(value = "date")
    public String date;
    public long sortKey;
}
