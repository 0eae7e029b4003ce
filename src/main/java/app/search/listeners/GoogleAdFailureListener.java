/*
 * Handles a failed Google native ad load for one ad row by animating its shimmer placeholder away:
 * it moves up by its own height and fades to transparent over one second, then becomes GONE.
 */
package app.search.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class GoogleAdFailureListener extends AdListener {

    private final ShimmerFrameLayout shimmerLayout;

    GoogleAdFailureListener(SearchResultsAdapter searchResultsAdapter, ShimmerFrameLayout shimmerLayout) {
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // The height is read when the failure arrives, so a placeholder not yet laid out (height
        // 0) only fades and does not move.
        shimmerLayout.animate().translationY(-(shimmerLayout.getHeight())).alpha(0).setDuration(1000).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                shimmerLayout.setVisibility(View.GONE);
            }
        });
    }
}
