/*
 * Shows search results in a RecyclerView, one card per result. Each bound card gets a click
 * listener that fetches that result's detail page through the shared request queue. The click,
 * response and error listeners reach the activity, the results list and the progress dialog
 * through the adapter's public fields.
 */
package app.search.listeners;

import android.app.ProgressDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.belvodor.downloader.R;
import com.belvodor.downloader.ui.search.SearchResultActivity;

import java.util.ArrayList;

public class SearchResultAdapter extends RecyclerView.Adapter {

    public LayoutInflater inflater;
    public ArrayList<SearchResult> results;
    public SearchResultActivity activity;
    /**
     * Replaced by SearchResultClickListener on each tap and dismissed by the response or error
     * listener. It is null until the first tap.
     */
    public ProgressDialog progressDialog;
    /** One queue for the detail page requests of every tap. */
    public RequestQueue requestQueue;

    public SearchResultAdapter(SearchResultActivity activity, ArrayList<SearchResult> results) {
        this.activity = activity;
        this.results = results;
        inflater = LayoutInflater.from(activity);
        requestQueue = Volley.newRequestQueue(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return inflateViewHolder(viewGroup);
    }

    /**
     * Inflates the item layout without attaching it to the parent, as RecyclerView requires. Each
     * view is looked up once here, so binding needs no findViewById calls.
     */
    public ResultViewHolder inflateViewHolder(ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.result_item, parent, false);
        ResultViewHolder holder = new ResultViewHolder(itemView);

        holder.leechesText = (TextView) itemView.findViewById(R.id.tvLeeches);
        holder.cardView = (CardView) itemView.findViewById(R.id.cardView);
        holder.nameText = (TextView) itemView.findViewById(R.id.tvName);
        holder.seedsText = (TextView) itemView.findViewById(R.id.tvSeeds);
        holder.sizeText = (TextView) itemView.findViewById(R.id.tvSize);
        holder.adPlaceholder = (LinearLayout) itemView.findViewById(R.id.fl_adplaceholder);
        holder.dateText = (TextView) itemView.findViewById(R.id.create_date);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final ResultViewHolder resultHolder = (ResultViewHolder) holder;
        // Holders are reused, so every bind shows the card and hides the placeholder again.
        resultHolder.cardView.setVisibility(View.VISIBLE);
        resultHolder.adPlaceholder.setVisibility(View.GONE);
        // Appending "" turns the numbers into strings; passing an int to setText would be read as
        // a resource id.
        resultHolder.leechesText.setText(results.get(position).leechers + "");
        resultHolder.nameText.setText(results.get(position).name + "");
        resultHolder.seedsText.setText(results.get(position).seeders + "");
        resultHolder.sizeText.setText(results.get(position).size);
        resultHolder.dateText.setText(results.get(position).date);
        // Each bind attaches a new listener that holds the position of that bind.
        resultHolder.cardView.setOnClickListener(new SearchResultClickListener(this, position));

    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 3, 6, 9 and so on give type 0 and all other positions give type 1.
        // onCreateViewHolder ignores the type, so every row uses the same layout.
        if (position == 0 || position % 3 != 0) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Inner class, so it needs an adapter instance; inflateViewHolder fills its view fields.
     */
    public class ResultViewHolder extends RecyclerView.ViewHolder {
        public TextView leechesText;
        public CardView cardView;
        public TextView dateText, sizeText, seedsText, nameText;
        public LinearLayout adPlaceholder;

        public ResultViewHolder(View itemView) {
            super(itemView);
        }
    }

}
