/*
 * Builds the search screen inside its host activity: a query field with live suggestions, a
 * category spinner, an interval spinner and a search button. Each text change queues a suggestion
 * request, and its JSON answer refills the dropdown. Pressing search shows a blocking progress
 * dialog and calls performSearch. performSearch builds the URL from baseUrl, the encoded query and
 * the selected category id, and scrapes the returned HTML with Jsoup into SearchResult objects in
 * TorrentUtils.searchResults. It then opens SearchResultActivity. Request failures go to
 * MirrorFallbackErrorListener, which receives this fragment and the query.
 */
package app.search.listeners;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.belvodor.downloader.R;
import com.belvodor.downloader.ui.search.SearchResultActivity;
import com.belvodor.downloader.ui.search.SearchTorrentActivity;

import app.data.store.JsonStore;
import app.torrents.core.utils.common.TorrentUtils;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.jsoup.Jsoup;
import org.jsoup.internal.StringUtil;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class SearchFragment extends Fragment {
    /**
     * Argument key whose string becomes baseUrl in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    public AppCompatActivity activity;
    /**
     * Site root taken from the fragment arguments; performSearch prefixes it to the search path
     * and to each result link, and it stays null when no arguments were set.
     */
    public String baseUrl;
    public ImageView backButton;
    public Button searchButton;
    public TextView errorText;
    /**
     * Created anew on each valid search click and dismissed once a response has been parsed.
     */
    public ProgressDialog progressDialog;
    public AutoCompleteTextView searchInput;
    /**
     * Backing list for the suggestion dropdown, cleared and refilled on each suggestion response.
     */
    public ArrayList<String> suggestions = new ArrayList<>();
    public Spinner categorySpinner;
    public String[] categoryNames;
    public Spinner intervalSpinner;
    /**
     * hasSearched and isSearching are both reset to false before every new search; this class only
     * resets them and leaves their use to the error listener that receives the fragment.
     */
    public boolean hasSearched = false;
    public boolean isSearching = false;
    public ArrayAdapter<String> suggestionAdapter;
    /** One queue for the screen's suggestion and search requests. */
    public RequestQueue requestQueue;
    /**
     * Minutes per interval-spinner position, read with getSelectedItemPosition; for example,
     * position 3 gives 60. interval_array must therefore have at most six entries.
     */
    public int[] intervalMinutes = {5, 5, 10, 60, 300, 1440};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            baseUrl = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_search, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // An activity assigned before this point is kept; otherwise the host activity is used.
        if (activity == null)
            activity = (AppCompatActivity) getActivity();
        // A single queue, tied to the activity context, carries both suggestion and search
        // requests.
        requestQueue = Volley.newRequestQueue(activity);

        // Lookups go through the activity, which finds these ids anywhere in its window, including
        // this fragment's inflated layout.
        backButton = activity.findViewById(R.id.image_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.finish();
            }
        });

        // Prefills the field with the launching intent's "search" extra; a null extra leaves the
        // field empty.
        String query = activity.getIntent().getStringExtra("search");
        searchInput = activity.findViewById(R.id.etSearch);
        searchInput.setText(query);
        errorText = activity.findViewById(R.id.tvError);
        searchButton = activity.findViewById(R.id.search_button);
        categorySpinner = activity.findViewById(R.id.spinner_category);
        intervalSpinner = activity.findViewById(R.id.spinner_interval);

        // The watcher is added after the prefill, so the initial setText sends no suggestion
        // request.
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(final CharSequence keyword, int i, int i1, int i2) {
                // One request per text change with the keyword URI-encoded; earlier requests are
                // not cancelled, so whichever response arrives last sets the list.
                JsonArrayRequest jsonArrayRequest = new JsonArrayRequest("https://suggestqueries.google.com/complete/search?client=firefox&q=" + Uri.encode(keyword.toString()), new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray res) {
                        try {
                            // Element 1 of the response array holds the suggestion strings; for
                            // example, ["cat", ["cat videos", "catan"]] yields two entries.
                            JSONArray jsonArray = res.getJSONArray(1);
                            suggestions.clear();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                suggestions.add(jsonArray.getString(i));
                            }

                            // A fresh adapter is set on each response so the dropdown shows the
                            // refilled list.
                            suggestionAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, suggestions);
                            searchInput.setAdapter(suggestionAdapter);
                        } catch (Exception e) {
                            // A parse error is only logged; if it happens inside the loop, the
                            // list keeps the entries added before it.
                            Log.e("Exception", "" + e);
                        }
                    }
                }, VolleyErrorLogger.instance);
                requestQueue.add(jsonArrayRequest);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Reads the spinner's private mPopup field by reflection and caps the category dropdown at
        // 300dp; any of the caught failures leaves the default height.
        try {

            // Get private mPopup member variable
            Field popup = Spinner.class.getDeclaredField("mPopup");
            popup.setAccessible(true);

            // Try cast to ListPopupWindow
            ListPopupWindow popupWindow = (ListPopupWindow) popup.get(categorySpinner);

            // Set popupWindow height to 300dp
            popupWindow.setHeight(TorrentUtils.dpToPx(activity, 300));
        } catch (NoClassDefFoundError | ClassCastException | NoSuchFieldException | IllegalAccessException e) {
            // silently fail...
        }
        // Create list of items to be displayed in the spinner
        categoryNames = getResources().getStringArray(R.array.category_array);
        // Names and ids are paired by index, so category_array must have no more entries than the
        // 51 in categoryIds; for example, the second name gets id 100.
        for (int i = 0; i < categoryNames.length; i++) {
            SearchTorrentActivity.Category cat = new SearchTorrentActivity.Category();
            cat.name = categoryNames[i];
            cat.id = categoryIds[i];
            categories.add(cat);
        }

        // The adapter draws from the categories list, not from ArrayAdapter's own storage.
        SpinnerCategoryAdapter categoryAdapter = new SpinnerCategoryAdapter(activity, R.layout.search_spinner_item_layout, R.id.spinner_text, categories);
        categorySpinner.setAdapter(categoryAdapter);

        categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {

                ((TextView) adapterView.getChildAt(0)).setTextColor(getResources().getColor(R.color.black));
                ((TextView) adapterView.getChildAt(0)).setBackgroundColor(getResources().getColor(R.color.transparent));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String key = searchInput.getText().toString();
                // An empty query shows a field error and sends no request.
                if (TextUtils.isEmpty(key)) {
                    searchInput.setError("Please Enter Search");
                    return;
                }
                progressDialog = new ProgressDialog(activity);
                progressDialog.setTitle("Wait");
                progressDialog.setCancelable(false);
                progressDialog.setMessage("Please Wait While Featching Data");
                progressDialog.show();

                // A new search starts the mirror fallback afresh.
                hasSearched = isSearching = false;
                try {
                    // Java always supports UTF-8, so this catch is not reached in practice.
                    performSearch(baseUrl, key);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        });

        // Interval Spinner
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(activity, R.array.interval_array, android.R.layout.simple_spinner_item);

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        intervalSpinner.setAdapter(adapter);

        intervalSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {

                ((TextView) adapterView.getChildAt(0)).setTextColor(getResources().getColor(R.color.black));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

    }

    public final void performSearch(String baseUrl, String key) throws UnsupportedEncodingException {
        // Get the selected interval in minutes
        int selectedInterval = intervalMinutes[intervalSpinner.getSelectedItemPosition()];
        // Replaced before the request is sent, so rows from an earlier search never mix with the
        // new ones.
        TorrentUtils.searchResults = new ArrayList<>();
        StringBuilder url = new StringBuilder(baseUrl + "/search.php?q=");
        System.out.println("++++++++++++++++++++++++++++++" + baseUrl);
        // URLEncoder applies form encoding, so spaces become '+'; for example, "big buck" gives
        // q=big+buck.
        url.append(URLEncoder.encode(key, "UTF-8"));
        // ArrayAdapter's getItemId returns the position, so this indexes categoryIds by position;
        // for example, position 2 gives 101 and the URL ends "&category=101".
        int categoryInd = (int) categorySpinner.getSelectedItemId();
        int categoryValue = categoryIds[categoryInd];
        url.append("&category=" + categoryValue);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url.toString(), new Response.Listener<String>() {
            @Override
            public void onResponse(String res) {
                errorText.setVisibility(View.GONE);
                Document doc = Jsoup.parse(res);
                // Only rows inside the tbody of table#searchResult are read; a page without that
                // table yields no results.
                Elements resultTable = doc.select("table#searchResult");
                Elements body = resultTable.select("tbody");
                Elements queryResult = body.select("tr");

                for (Element title : queryResult) {
                    SearchResult searchResult = new SearchResult();
                    Elements linkElem = title.select("a.detLink");
                    // The texts of all detLink anchors in a row are joined with single spaces,
                    // using Jsoup's pooled builder; releaseBuilder returns the built string.
                    StringBuilder sb = StringUtil.borrowBuilder();
                    for (Element queryPart : linkElem) {
                        if (sb.length() != 0) {
                            sb.append(" ");
                        }
                        sb.append(queryPart.text());
                    }
                    searchResult.name = StringUtil.releaseBuilder(sb);
                    // attr on Elements returns the href of the first anchor that has one, or an
                    // empty string, in which case the link is just baseUrl.
                    searchResult.link = baseUrl + linkElem.attr("href");
                    ArrayList<Element> linkElemChilds = title.select("td");
                    // Only rows with exactly eight cells and plain-digit counts are results; cell 2
                    // is the date, 4 the size, 5 seeders, 6 leechers.
                    if (linkElemChilds.size() == 8 && linkElemChilds.get(5).text().matches("\\d+") && linkElemChilds.get(6).text().matches("\\d+")) {
                        searchResult.seeders = Long.parseLong(linkElemChilds.get(5).text());
                        searchResult.leechers = Long.parseLong(linkElemChilds.get(6).text());
                        searchResult.size = linkElemChilds.get(4).text();
                        searchResult.date = linkElemChilds.get(2).text();
                    } else {
                        // Header or pagination rows, and counts such as "1,024" that fail the
                        // digit test, get -1 and are dropped by the seeders >= 0 check below.
                        searchResult.seeders = -1;
                        searchResult.leechers = -1;
                    }
                    if (searchResult.seeders >= 0)
                        TorrentUtils.searchResults.add(searchResult);
                }
                ArrayList<SearchResult> results = TorrentUtils.searchResults;
                // Saving happens only when at least one row was kept; the JSON is of a new
                // SearchResultsHolder, which declares no fields.
                if (results != null && results.size() > 0) {
                    SearchResultsHolder _searchResultHolder = new SearchResultsHolder();
                    String result = new Gson().toJson(_searchResultHolder, SearchResultsHolder.class);
                    JsonStore.save(activity, result);
                }
                // The results screen opens whether or not any row was kept, and only then is the
                // dialog dismissed.
                startActivity(new Intent(activity, SearchResultActivity.class));
                progressDialog.dismiss();
            }
        }, new MirrorFallbackErrorListener(this, key));

        // No HTTP caching. DefaultRetryPolicy adds timeout × multiplier on each retry, so the
        // three tries get 5 s, 10 s and 20 s before the error listener runs.
        stringRequest.setShouldCache(false);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 2, 1f));
        requestQueue.add(stringRequest);

    }

    /**
     * Filled in onActivityCreated from categoryNames, in spinner order.
     */
    public ArrayList<SearchTorrentActivity.Category> categories = new ArrayList<>();
    /**
     * Site category codes by spinner position, 51 entries; position 0 is code 0.
     */
    public int[] categoryIds = new int[]{
            0, 100, 101, 102, 103, 104, 199, 200, 201, 202, 203, 204, 205, 206, 207, 208, 209, 299, 300, 301, 302
            , 303, 304, 305, 306, 399, 400, 401, 402, 403, 404, 405, 406, 407, 408, 499, 500, 501, 502, 503, 504
            , 505, 506, 599, 600, 601, 602, 603, 604, 605, 699
    };

    /**
     * Spinner adapter that draws each category from its own list and shades the row by the
     * category id.
     */
    public class SpinnerCategoryAdapter extends ArrayAdapter<SearchTorrentActivity.Category> {
        private final ArrayList<SearchTorrentActivity.Category> categories;
        LayoutInflater inflater;

        public SpinnerCategoryAdapter(Context ctx, int textViewFullResId, int spinnerTextViewId, ArrayList<SearchTorrentActivity.Category> _categories) {
            // No objects are passed to the superclass, so getCount is overridden to report the
            // size of the own list.
            super(ctx, textViewFullResId, spinnerTextViewId);
            this.categories = _categories;
            inflater = LayoutInflater.from(ctx);
        }

        /**
         * Reuses convertView when given; otherwise it inflates the item layout without a parent.
         */
        private View bindView(View convertView, int position) {
            SearchTorrentActivity.Category category = this.categories.get(position);

            if (convertView == null) {
                convertView = inflater.inflate(R.layout.search_spinner_item_layout, null /* root */);
            }

            final TextView spinnerText = convertView.findViewById(R.id.spinner_text);
            spinnerText.setText(category.name);

            // Ids are matched as decimal strings by substring, and the checks run in order. The
            // first branch covers 0 and any id containing 20, 299, 40, 499, 60 or 699; for
            // example, 201 gets black on light. The second branch covers ids containing 10, 199,
            // 30, 399, 50 or 599; for example, 101 gets white on dark. Every id in categoryIds
            // matches one branch, so recycled views are always recoloured.
            if (String.valueOf(category.id).equals("0") || String.valueOf(category.id).contains("20") || String.valueOf(category.id).contains("299")
                    || String.valueOf(category.id).contains("40") || String.valueOf(category.id).contains("499")
                    || String.valueOf(category.id).contains("60") || String.valueOf(category.id).contains("699")) {
                spinnerText.setTextColor(Color.BLACK);
                spinnerText.setBackgroundColor(getResources().getColor(R.color.light_spinner));
            } else if (String.valueOf(category.id).contains("10") || String.valueOf(category.id).contains("199") ||
                    String.valueOf(category.id).contains("30") || String.valueOf(category.id).contains("399") ||
                    String.valueOf(category.id).contains("50") || String.valueOf(category.id).contains("599")) {
                spinnerText.setTextColor(Color.WHITE);
                spinnerText.setBackgroundColor(getResources().getColor(R.color.dark_spinner));
            }

            return convertView;
        }

        @Override
        public int getCount() {
            return this.categories.size();
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            // The dropdown rows and the closed view share bindView and get the same shading.
            return bindView(convertView, position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return bindView(convertView, position);
        }
    }
}
