/*
 * Handles the rating dialog's button by branching on the chosen rating. Five stars opens the app's
 * store page and marks isRated = 1. Lower ratings open a feedback dialog whose cancel and submit
 * buttons use DismissRateListener and SubmitFeedbackListener.
 */
package app.rating;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.belvodor.downloader.R;

public final class RateNowListener implements View.OnClickListener {
    public final RatingView ratingView;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        Log.e("CustomRateDialog", "onClick: m value++" + ratingView.rating);
        // RatingView keeps rating between 0 and 5, so only 5 takes this branch; every lower value
        // goes to feedback.
        if (ratingView.rating > 4) {
            dialog.dismiss();

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + ratingView.activity.getPackageName()));

            // Starts the market URI only when an installed activity resolves it, so devices
            // without a store app get no ActivityNotFoundException and simply stay.
            if (ratingView.activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() >= 1) {
                ratingView.activity.startActivity(intent);
            }

            // Marked rated even when no store activity could be started.
            PrefsHelper.putPref("isRated", 1);

            Bundle bundle = new Bundle();
            bundle.putString("Rate", "rate");

        } else {
            dialog.dismiss();

            Dialog feedbackDialog = new Dialog(ratingView.activity, R.style.ThemeWithCorners);
            feedbackDialog.setContentView(R.layout.pf_user_feedback);

            // getWindow() may return null, so the transition animation is set only when a window
            // exists.
            if (feedbackDialog.getWindow() != null) {
                feedbackDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationTransition;
            }

            Button btnCancel = feedbackDialog.findViewById(R.id.btnCancel);
            Button btnSubmit = feedbackDialog.findViewById(R.id.btnSubmit);
            EditText editFeedback = feedbackDialog.findViewById(R.id.editFeedback);

            // Cancelling feedback also marks isRated = 1, through DismissRateListener.
            btnCancel.setOnClickListener(new DismissRateListener(feedbackDialog));
            btnSubmit.setOnClickListener(new SubmitFeedbackListener(ratingView, editFeedback, feedbackDialog));
            feedbackDialog.show();
        }
    }

    public RateNowListener(RatingView ratingView, Dialog dialog) {
        this.ratingView = ratingView;
        this.dialog = dialog;
    }
}
