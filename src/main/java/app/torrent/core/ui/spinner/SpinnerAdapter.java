/*
 * Spinner adapter over the public items list; the closed view and the dropdown use the two
 * platform spinner layouts through one row builder.
 */
package app.torrent.core.ui.spinner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The toolbar's status spinner: one label a row.
 */
public class SpinnerAdapter extends BaseAdapter {
    /**
     * Callers change this list directly; the spinner refreshes only after notifyDataSetChanged is
     * called.
     */
    public final List<String> items = new ArrayList<>();
    public final Context context;

    public SpinnerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return row(android.R.layout.simple_spinner_item, position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return row(android.R.layout.simple_spinner_dropdown_item, position, convertView, parent);
    }

    private View row(int layout, int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as is and must be a TextView; the platform spinner layouts
        // both inflate a TextView root.
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(layout, parent, false));
        view.setText(items.get(position));
        return view;
    }
}
