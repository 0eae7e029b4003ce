/*
 * Holds one RecyclerView row that reserves space for an ad. The constructor looks up the row's ad
 * container and its shimmer placeholder once, so binding code can reuse both views.
 */
package app.ads.loader;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.belvodor.downloader.R;

public class AdViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout adContainer;
    public ShimmerFrameLayout shimmerLayout;

    public AdViewHolder(View itemView) {
        super(itemView);
        adContainer = itemView.findViewById(R.id.linearAd);
        shimmerLayout = itemView.findViewById(R.id.shimmerFrameLayout);
    }
}
