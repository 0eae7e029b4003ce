/*
 * Builds and shows the rate-the-app dialog on the home screen unless the stored isRated preference
 * equals 1. It inflates the dialog layout and gives each of its views to a RatingView, which holds
 * the dialog's state. It then wires the submit button and the dismiss handler, prepares the five
 * star animations, and shows the dialog only while the activity is not finishing.
 */
package app.ui.listeners2;

import android.app.Activity;
import android.app.Dialog;

import app.rating.PrefsHelper;
import app.rating.RateDismissListener;
import app.rating.RateNowListener;
import app.rating.RatingView;

import com.airbnb.lottie.LottieAnimationView;
import com.belvodor.downloader.R;
import com.belvodor.downloader.ui.activities.HomeActivity;

/**
 * Класс для показа диалога рейтинга.
 */
public final class RateAppDialogRunnable implements Runnable {

    /**
     * Активити.
     */
    public final HomeActivity activity;

    /**
     * Конструктор.
     *
     * @param act активити
     */
    public RateAppDialogRunnable(final HomeActivity act) {
        activity = act;
    }

    @Override
    public void run() {
        Activity act = activity;
        // isRated defaults to 0 when it is absent, so a fresh install shows the dialog; only the
        // exact value 1 prevents it.
        if ((Integer) PrefsHelper.getPref("isRated", 0) != 1) {
            RatingView view = new RatingView();
            view.activity = act;
            Dialog dialog = new Dialog(act, R.style.ThemeWithCorners);
            dialog.setContentView(R.layout.rateapp_dialog);

            // Every findViewById must come after setContentView, because the views exist only once
            // the layout has been inflated into the dialog.
            view.descriptionText = dialog.findViewById(R.id.rate_tip);
            view.titleText = (dialog.findViewById(R.id.rate_result_tip1));
            view.subtitleText = (dialog.findViewById(R.id.rate_result_tip2));
            view.resultText = dialog.findViewById(R.id.rate_app);
            view.submitButton = (dialog.findViewById(R.id.btn_rate));
            view.submitButton.setEnabled(false);
            view.submitButton.setText((act.getString(R.string.rate)).toUpperCase());
            // The submit listener and the dismiss listener receive the same RatingView, so they
            // share the state it holds.
            view.submitButton.setOnClickListener(new RateNowListener(view, dialog));
            dialog.setOnDismissListener(new RateDismissListener(view));
            view.emojiImage = dialog.findViewById(R.id.ivRateEmoJi);
            view.bonusEmojiImage = dialog.findViewById(R.id.rate_hand);

            view.star1 = dialog.findViewById(R.id.lav_star1);
            view.star2 = dialog.findViewById(R.id.lav_star2);
            view.star3 = dialog.findViewById(R.id.lav_star3);
            view.star4 = dialog.findViewById(R.id.lav_star4);
            view.star5 = dialog.findViewById(R.id.lav_star5);

            // Any exception while preparing the animations is swallowed. The stars are still wired
            // to the click listener below, and the dialog is still shown.
            try {
                RatingView.setupStarAnimation(view.star1);
                RatingView.setupStarAnimation(view.star2);
                RatingView.setupStarAnimation(view.star3);
                RatingView.setupStarAnimation(view.star4);
                // пятая звезда настраивается отдельно
                LottieAnimationView lastStar = view.star5;
                lastStar.setImageAssetsFolder("anim_res/");
                lastStar.setAnimation("anim_rate_star.json");
                lastStar.setRepeatCount(0);
                // An empty message with what 0 is sent to the RatingView's handler after 400 ms.
                // It is sent only if every star setup above succeeded.
                view.handler.sendEmptyMessageDelayed(0, 400L);
            } catch (Exception ignored) {
            }

            // One StarClickListener, bound to this RatingView, is shared by all five stars.
            RatingView.StarClickListener myClick = view.new StarClickListener();
            view.star1.setOnClickListener(myClick);
            view.star2.setOnClickListener(myClick);
            view.star3.setOnClickListener(myClick);
            view.star4.setOnClickListener(myClick);
            view.star5.setOnClickListener(myClick);
            // Showing a dialog for a finishing activity can fail with a window error. The dialog
            // is therefore shown only while the activity is alive and the dialog is not already
            // showing.
            if (!view.activity.isFinishing() && !dialog.isShowing()) {
                dialog.show();
            }
        }
    }

}
