/*
 * Turns a search response string into TorrentItem objects stored in fragment.results. The response
 * is parsed as JSON, and each element of its "data" array becomes one item. Seeder and peer counts
 * come from the digits in their text. The size text is converted to a byte count that serves as
 * the sort key. A non-empty list is handed to the fragment's sortResults. An empty one shows a
 * toast and dismisses the progress dialog.
 */
package search.fragment.listeners;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;

import app.search.listeners.TorrentItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SearchResponseListener implements Response.Listener {

    public final SearchFragment fragment;

    @Override
    public final void onResponse(Object t) {
        String response = (String) t;
        // Each response starts a fresh list, replacing the results of any earlier search.
        fragment.results = new ArrayList();

        JSONObject data = null;
        try {
            data = new JSONObject(response);
        } catch (JSONException e) {
            e.printStackTrace();
            // an unparseable response leads to the "no result" path below
            data = new JSONObject();
        }

        try {
            // A missing "data" key, or a missing field in any item, throws here or inside the
            // loop. The outer catch then ends the loop: items added so far are kept and the rest
            // are dropped.
            JSONArray result = data.getJSONArray("data");

            for (int i = 0; i < result.length(); ++i) {
                JSONObject item = result.getJSONObject(i);
                String seederStr = item.getString("seeder");
                int seeders;
                try {
                    // Every non-digit character is stripped, so "1,234" becomes 1234. Text with no
                    // digits, or a number above Integer.MAX_VALUE, makes parseInt throw, and the
                    // count becomes 0.
                    seeders = seederStr.equals("") ? 0 : Integer.parseInt(seederStr.replaceAll("[\\D]", ""));
                } catch (Exception e) {
                    e.getLocalizedMessage();
                    seeders = 0;
                }

                String peerStr = item.getString("peer");
                int peers;
                try {
                    // Peers are parsed by the same rule as seeders, so unparseable text becomes 0.
                    peers = peerStr.equals("") ? 0 : Integer.parseInt(peerStr.replaceAll("[\\D]", ""));
                } catch (Exception e) {
                    e.getLocalizedMessage();
                    peers = 0;
                }

                long customSize;
                // Each successful parse below sets customSize and breaks out of this block. An
                // empty string, an unknown suffix or a parse failure falls through to the 0 at the
                // end. Suffixes are checked in KB, MB, GB order.
                sizeParsed:
                {
                    // sizes arrive as text with a unit suffix; convert them to bytes
                    String sizeStr = item.getString("size");

                    if (sizeStr != null && !sizeStr.equals("")) {
                        if (!sizeStr.endsWith("KB") && !sizeStr.endsWith("KiB")) {
                            if (!sizeStr.endsWith("MB") && !sizeStr.endsWith("MiB")) {
                                if (sizeStr.endsWith("GB") || sizeStr.endsWith("GiB")) {
                                    try {
                                        if (sizeStr.endsWith("GB")) {
                                            // Only the suffix together with its leading space is
                                            // removed. "1.5 GB" becomes "1.5", while "1.5GB" is
                                            // left unchanged and then fails to parse.
                                            sizeStr = sizeStr.replace(" GB", "");
                                        } else if (sizeStr.endsWith("GiB")) {
                                            sizeStr = sizeStr.replace(" GiB", "");
                                        }
                                    } catch (Exception e) {
                                        e.getLocalizedMessage();
                                    }

                                    try {
                                        float size = Float.parseFloat(sizeStr);
                                        // The float is boxed into a Double, so the multiplication
                                        // is done in double and the cast truncates. For example,
                                        // 1.5 GB gives 1.5 * 1073741824 = 1610612736 bytes.
                                        customSize = (long) (Double.valueOf(size) * 1024 * 1024 * 1024);
                                        Log.i("SearchFragment_2_0_TAG", "searchTorrentFileWithWord: CustomSize GB " + size + " - " + customSize);
                                        break sizeParsed;
                                    } catch (Exception e) {
                                        e.getLocalizedMessage();
                                        Log.i("SearchFragment_2_0_TAG", "searchTorrentFileWithWord: CustomSize GB Exception " + e.getMessage());
                                        Log.i("SearchFragment_2_0_TAG", "searchTorrentFileWithWord: CustomSize GB Exception " + e.getLocalizedMessage());
                                    }
                                }
                            } else {
                                try {
                                    if (sizeStr.endsWith("MB")) {
                                        sizeStr = sizeStr.replace(" MB", "");
                                    } else if (sizeStr.endsWith("MiB")) {
                                        sizeStr = sizeStr.replace(" MiB", "");
                                    }
                                } catch (Exception e) {
                                    e.getLocalizedMessage();
                                }

                                try {
                                    float size = Float.parseFloat(sizeStr);
                                    // For example, "700 MB" gives 700 * 1048576 = 734003200 bytes.
                                    customSize = (long) (Double.valueOf(size) * 1024 * 1024);
                                    Log.i("SearchFragment_2_0_TAG", "searchTorrentFileWithWord: CustomSize MB " + size + " - " + customSize);
                                    break sizeParsed;
                                } catch (Exception e) {
                                    e.getLocalizedMessage();
                                    Log.i("SearchFragment_2_0_TAG", "searchTorrentFileWithWord: CustomSize MB Exception");
                                }
                            }
                        } else {
                            try {
                                if (sizeStr.endsWith("KB")) {
                                    sizeStr = sizeStr.replace(" KB", "");
                                } else if (sizeStr.endsWith("KiB")) {
                                    sizeStr = sizeStr.replace(" KiB", "");
                                }
                            } catch (Exception e) {
                                e.getLocalizedMessage();
                            }

                            try {
                                float size = Float.parseFloat(sizeStr);
                                // For example, "512 KB" gives 512 * 1024 = 524288 bytes.
                                customSize = (long) (Double.valueOf(size) * 1024);
                                Log.i("SearchFragment_2_0_TAG", "searchTorrentFileWithWord: CustomSize KB " + size + " - " + customSize);
                                break sizeParsed;
                            } catch (Exception e) {
                                e.getLocalizedMessage();
                                Log.i("SearchFragment_2_0_TAG", "searchTorrentFileWithWord: CustomSize KB Exception");
                            }
                        }
                    }

                    // Reached for empty text, for other units such as bytes or TB, and for any
                    // failed parse, so those items sort as 0 bytes.
                    customSize = 0L;
                }

                TorrentItem torrentItem = new TorrentItem();
                torrentItem.seeders = seeders;
                torrentItem.name = item.getString("name");
                torrentItem.magnet = item.getString("magnet");
                // size keeps the raw text as received, and sortKey holds the byte count
                // derived above.
                torrentItem.size = item.getString("size");
                torrentItem.leechers = peers;

                torrentItem.sortKey = customSize;
                torrentItem.date = item.getString("date");

                fragment.results.add(torrentItem);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("SearchFragment_2_0_TAG", "searchTorrentFileWithWord: " + e.getLocalizedMessage());
        }

        // The empty case also covers unparseable JSON and a missing "data" array.
        if (!fragment.results.isEmpty()) {
            fragment.sortResults(fragment.results);
        } else {
            Toast.makeText(fragment.activity, "Could not found result", Toast.LENGTH_SHORT).show();

            try {
                // Any exception from dismiss is swallowed, so the no-result path always completes.
                fragment.progressDialog.dismiss();
            } catch (Exception e) {
                e.getLocalizedMessage();
            }
        }

    }

    public SearchResponseListener(SearchFragment fragment) {
        this.fragment = fragment;
    }
}
