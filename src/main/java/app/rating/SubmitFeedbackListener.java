/*
 * Submit handler for the feedback dialog. Non-empty text closes the dialog, builds a lowercased
 * review string and marks isRated = 1. Empty text keeps the dialog open and shows a toast.
 */
package app.rating;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

public final class SubmitFeedbackListener implements View.OnClickListener {
    public final RatingView ratingView;
    public final EditText feedbackInput;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        // Only the exact empty string is refused; whitespace-only input passes.
        if (!feedbackInput.getText().toString().equals("")) {
            dialog.dismiss();
            String review = "";
            if (!feedbackInput.getText().toString().equals("")) {
                // Example: the input "Slow Download" gives review " slow download", with a leading
                // space from the empty prefix.
                review = (review + " ") + feedbackInput.getText().toString().toLowerCase();
            }
            Bundle bundle = new Bundle();
            bundle.putString("REVIEW", review);

            PrefsHelper.putPref("isRated", 1);
        } else {
            Toast.makeText(ratingView.activity, "Please Select at least one reason and write other feedback", Toast.LENGTH_SHORT).show();
        }
    }

    public SubmitFeedbackListener(RatingView ratingView, EditText feedbackInput, Dialog dialog) {
        this.ratingView = ratingView;
        this.feedbackInput = feedbackInput;
        this.dialog = dialog;
    }
}
