/*
 * Shows suggestion strings in a RecyclerView, one custom_search_item row per string. Each row gets
 * a SuggestionItemClickListener built with this adapter and the row's position. The public
 * suggestions list is read on every count and bind, so callers can change it and then notify the
 * adapter.
 */
package app.search.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvodor.downloader.R;

import java.util.ArrayList;

public class SuggestionAdapter extends RecyclerView.Adapter {
    Context context;
    public ArrayList<String> suggestions;
    SuggestionClickListener listener;

    public interface SuggestionClickListener{
    }
    public SuggestionAdapter(Context _context, ArrayList<String> _suggestions, SuggestionClickListener listener) {
        this.context = _context;
        this.suggestions = _suggestions;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return suggestions.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because every row uses the same layout.
        return createViewHolder(parent);
    }

    public SuggestionViewHolder createViewHolder(ViewGroup parent) {
        //inflate view for suggestion
        View view = LayoutInflater.from(this.context).inflate(R.layout.custom_search_item, parent, false);
        return new SuggestionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SuggestionViewHolder suggestionHolder = (SuggestionViewHolder) holder;
        suggestionHolder.suggestionText.setText(suggestions.get(position));
        // The position is captured at bind time, so after a list change without a rebind the
        // listener still holds the old index.
        suggestionHolder.itemView.setOnClickListener(new SuggestionItemClickListener(this, position));
    }

    public class SuggestionViewHolder extends RecyclerView.ViewHolder {
        TextView suggestionText;

        public SuggestionViewHolder(View itemView) {
            super(itemView);
            suggestionText = itemView.findViewById(R.id.txtSuggestion);
        }
    }
}
