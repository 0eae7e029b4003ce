/*
 * When the rating dialog closes, removes every pending message from the rating handler, ending the
 * timed star chain. It then halts any of the five star animations still running.
 */
package app.rating;

import android.content.DialogInterface;

public final class RateDismissListener implements DialogInterface.OnDismissListener {
    public final RatingView ratingView;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // A null token removes all callbacks and messages, whatever their what code.
        ratingView.handler.removeCallbacksAndMessages(null);
        RatingView.stopAnimation(ratingView.star1);
        RatingView.stopAnimation(ratingView.star2);
        RatingView.stopAnimation(ratingView.star3);
        RatingView.stopAnimation(ratingView.star4);
        RatingView.stopAnimation(ratingView.star5);
    }

    public RateDismissListener(RatingView ratingView) {
        this.ratingView = ratingView;
    }
}
