/*
 * Holds the views and state of a five-star rating prompt and drives its animations.
 * StarClickListener turns a star tap into a rating from 0 to 5, repaints the five star images and
 * calls updateRatingUi to swap emoji, texts and the submit button's state. RatingHandler runs a
 * timed chain over message codes 0 to 5 that steps through the stars and ends in
 * playIntroAnimation. The handler, star views and cached animations are shared fields. A click
 * therefore cancels pending handler messages before changing anything, and RateDismissListener
 * clears them when the dialog closes.
 */
package app.rating;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.belvodor.downloader.R;

public final class RatingView {
    /**
     * Context that RateNowListener and SubmitFeedbackListener use for the store intent, the
     * feedback dialog and the toast.
     */
    public Activity activity;
    public TextView titleText;
    public TextView subtitleText;
    public TextView descriptionText;
    public AppCompatTextView resultText;
    public ImageView emojiImage;
    public ImageView bonusEmojiImage;
    public LottieAnimationView star1;
    public LottieAnimationView star2;
    public LottieAnimationView star3;
    public LottieAnimationView star4;
    public LottieAnimationView star5;
    public Button submitButton;

    /**
     * Chosen star count: 0 means none, up to 5. StarClickListener sets it; updateRatingUi and
     * RateNowListener read it.
     */
    public int rating = 0;
    /**
     * Guard for playIntroAnimation. Its body runs only while this is false, and it sets the flag
     * to true before doing anything else.
     */
    public boolean animationStarted;

    /**
     * These three animations are built lazily on first use and then reused, so repeated clicks
     * create no new animators.
     */
    public ObjectAnimator starRotation;
    public ScaleAnimation scaleAnimation;
    public AlphaAnimation alphaAnimation;
    /**
     * RatingHandler uses Handler's no-argument constructor, so it binds to the Looper of the
     * thread that creates RatingView. That thread must have a Looper, normally the main thread.
     */
    public Handler handler = new RatingHandler(this);

    /**
     * Null-safe, so it can run before a star view is bound. With a non-null view it calls b() only
     * when g() is true.
     */
    public static void stopAnimation(LottieAnimationView animationView) {
        if (animationView != null && animationView.g()) {
            animationView.b();
        }
    }

    /**
     * Loads anim_star_1to4.json with images under anim_res/. A repeat count of 0 makes the Lottie
     * animation play once per start.
     */
    public static void setupStarAnimation(LottieAnimationView starAnimationView) {
        starAnimationView.setImageAssetsFolder("anim_res/");
        starAnimationView.setAnimation("anim_star_1to4.json");
        starAnimationView.setRepeatCount(0);
    }

    /**
     * Runs its body only on the first call. It stops any star animation, shows all five stars
     * empty (star5 with its own empty drawable), then swings star5 through 0, -50, 50 and 0
     * degrees over 800 ms with a bounce interpolator.
     */
    public static void playIntroAnimation(RatingView ratingView) {
        if (!ratingView.animationStarted) {
            ratingView.animationStarted = true;

            stopAnimation(ratingView.star1);
            stopAnimation(ratingView.star2);
            stopAnimation(ratingView.star3);
            stopAnimation(ratingView.star4);
            stopAnimation(ratingView.star5);

            ratingView.star1.setImageResource(R.drawable.rate_star_empty);
            ratingView.star2.setImageResource(R.drawable.rate_star_empty);
            ratingView.star3.setImageResource(R.drawable.rate_star_empty);
            ratingView.star4.setImageResource(R.drawable.rate_star_empty);
            ratingView.star5.setImageResource(R.drawable.rate_star_empty_5);

            if (ratingView.starRotation == null) {
                ratingView.starRotation = ObjectAnimator.ofFloat(ratingView.star5, "rotation", 0.0f, -50.0f, 50.0f, 0.0f);
            }

            ratingView.starRotation.setInterpolator(new BounceInterpolator());
            ratingView.starRotation.setDuration(800L);
            ratingView.starRotation.start();
        }
    }

    /**
     * Maps rating to the emoji, title, subtitle, result text and button label. Ratings 1 to 3
     * share every text and differ only in emoji. Rating 4 changes the title and subtitle but keeps
     * the button and result text. Rating 5 hides the bonus emoji and uses the store labels. A
     * value outside 0 to 5 matches no branch and writes empty strings to all four views.
     */
    public static void updateRatingUi(RatingView ratingView, Context context) {
        String feedbackTitle = "";
        String emojiComment = "";
        String submitButtonText = "";
        String feedbackSubtitle = "";

        int rating = ratingView.rating;

        // Empty state: shows the description, hides title and subtitle, and disables the button.
        // The text colour 0x88ffffff is white at alpha 0x88, about 53% opaque. It returns before
        // any animation runs.
        if (rating == 0) {
            ratingView.emojiImage.setImageResource(R.drawable.rate_emoji_rate_4);
            ratingView.descriptionText.setVisibility(View.VISIBLE);
            ratingView.descriptionText.setText(context.getResources().getString(R.string.rate_des3));

            ratingView.titleText.setVisibility(View.INVISIBLE);
            ratingView.subtitleText.setVisibility(View.INVISIBLE);

            ratingView.submitButton.setEnabled(false);
            ratingView.submitButton.setTextColor(0x88ffffff);
            return;
        } else if (rating == 1) {
            feedbackTitle = context.getString(R.string.rate_msg_no);
            emojiComment = context.getString(R.string.rate_give_feedback);
            submitButtonText = context.getString(R.string.rate);
            feedbackSubtitle = context.getString(R.string.rate_the_best_we_can_get);
            ratingView.bonusEmojiImage.setVisibility(View.VISIBLE);
            ratingView.emojiImage.setImageResource(R.drawable.rate_emoji_1star);
        } else if (rating == 2) {
            feedbackTitle = context.getString(R.string.rate_msg_no);
            emojiComment = context.getString(R.string.rate_give_feedback);
            submitButtonText = context.getString(R.string.rate);
            feedbackSubtitle = context.getString(R.string.rate_the_best_we_can_get);
            ratingView.bonusEmojiImage.setVisibility(View.VISIBLE);
            ratingView.emojiImage.setImageResource(R.drawable.rate_emoji_2star);
        } else if (rating == 3) {
            feedbackTitle = context.getString(R.string.rate_msg_no);
            emojiComment = context.getString(R.string.rate_give_feedback);
            submitButtonText = context.getString(R.string.rate);
            feedbackSubtitle = context.getString(R.string.rate_the_best_we_can_get);
            ratingView.bonusEmojiImage.setVisibility(View.VISIBLE);
            ratingView.emojiImage.setImageResource(R.drawable.rate_emoji_3star);
        } else if (rating == 4) {
            feedbackTitle = context.getString(R.string.rate_like_you_too);
            emojiComment = context.getString(R.string.rate_feedback_msg);
            submitButtonText = context.getString(R.string.rate);
            feedbackSubtitle = context.getString(R.string.rate_the_best_we_can_get);
            ratingView.bonusEmojiImage.setVisibility(View.VISIBLE);
            ratingView.emojiImage.setImageResource(R.drawable.rate_emoji_4star);
        } else if (rating == 5) {
            feedbackTitle = context.getString(R.string.rate_like_you_too);
            emojiComment = context.getString(R.string.rate_feedback_msg);
            submitButtonText = context.getString(R.string.rate_on_google_play);
            feedbackSubtitle = context.getString(R.string.rate_plz_leave_review_on_google);
            ratingView.bonusEmojiImage.setVisibility(View.GONE);
            ratingView.emojiImage.setImageResource(R.drawable.rate_emoji_5star);
        }

        ratingView.titleText.setText(feedbackTitle);
        ratingView.subtitleText.setText(emojiComment);
        ratingView.resultText.setText(feedbackSubtitle);
        ratingView.submitButton.setText(submitButtonText);

        // Scales from half size to full around the view's centre, fading from 0.1 to 1 alpha. The
        // cached pieces go into a new 200 ms set on each call. AnimationSet(false) lets each child
        // keep its own interpolator.
        if (ratingView.scaleAnimation == null) {
            ratingView.scaleAnimation = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        }

        if (ratingView.alphaAnimation == null) {
            ratingView.alphaAnimation = new AlphaAnimation(0.1f, 1.0f);
        }

        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(ratingView.scaleAnimation);
        animationSet.addAnimation(ratingView.alphaAnimation);
        animationSet.setDuration(200L);
        ratingView.emojiImage.startAnimation(animationSet);

        // Reached only for non-zero ratings: reverses the 0-state visibility and re-enables the
        // button in full white.
        ratingView.descriptionText.setVisibility(View.INVISIBLE);
        ratingView.titleText.setVisibility(View.VISIBLE);
        ratingView.subtitleText.setVisibility(View.VISIBLE);

        ratingView.submitButton.setEnabled(true);
        ratingView.submitButton.setTextColor(Color.WHITE);
    }

    /**
     * One step of the timed star chain. For nextStep up to 5 it calls h() on the given star and
     * posts message nextStep: 400 ms later for steps 1 to 4, 1000 ms later for step 5. Trace:
     * message 0 acts on star1 and posts 1 at +400 ms; message 4 acts on star5 and posts 5 at +1000
     * ms; message 5 runs playIntroAnimation. A nextStep above 5 does nothing.
     */
    public static void scheduleStarStep(RatingView ratingView, LottieAnimationView starAnimationView, int nextStep) {
        if (nextStep <= 5) {
            starAnimationView.h();
            if (nextStep < 5) {
                ratingView.handler.sendEmptyMessageDelayed(nextStep, 400L);
            } else {
                ratingView.handler.sendEmptyMessageDelayed(nextStep, 1000L);
            }
        }
    }

    /**
     * Handles taps on the five star views, matched by id. Tapping the star equal to the current
     * rating lowers the rating by one and empties only that star. Any other star sets the rating
     * to its number, fills the stars up to it and empties the rest. Example: rating 3, tap star 3,
     * gives rating 2, star3 empty and stars 1 to 2 still filled.
     */
    public class StarClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View clickedView) {
            // Cancels the timed chain first, so no pending step animates a star or reaches
            // playIntroAnimation after the user's choice.
            RatingView.this.handler.removeCallbacksAndMessages(null);
            // On the first tap this resets every star to empty before the branch below paints the
            // chosen ones. A view with any other id only gets this reset and the cancelled
            // messages.
            RatingView.playIntroAnimation(RatingView.this);

            int starIconResId;
            LottieAnimationView updatedStar;

            switch (clickedView.getId()) {
                case R.id.lav_star1:
                    if (RatingView.this.rating == 1) {
                        RatingView.this.rating = 0;
                        updatedStar = RatingView.this.star1;
                        starIconResId = R.drawable.rate_star_empty;
                    } else {
                        RatingView.this.rating = 1;
                        RatingView.this.star1.setImageResource(R.drawable.rate_star_fill);
                        RatingView.this.star2.setImageResource(R.drawable.rate_star_empty);
                        RatingView.this.star3.setImageResource(R.drawable.rate_star_empty);
                        RatingView.this.star4.setImageResource(R.drawable.rate_star_empty);
                        // When not filled, star5 takes its dedicated rate_star_empty_5 drawable
                        // rather than rate_star_empty.
                        updatedStar = RatingView.this.star5;
                        starIconResId = R.drawable.rate_star_empty_5;
                    }
                    updatedStar.setImageResource(starIconResId);
                    RatingView.updateRatingUi(RatingView.this, clickedView.getContext());
                    break;

                case R.id.lav_star2:
                    if (RatingView.this.rating == 2) {
                        RatingView.this.rating = 1;
                        updatedStar = RatingView.this.star2;
                        starIconResId = R.drawable.rate_star_empty;
                    } else {
                        RatingView.this.rating = 2;
                        RatingView.this.star1.setImageResource(R.drawable.rate_star_fill);
                        RatingView.this.star2.setImageResource(R.drawable.rate_star_fill);
                        RatingView.this.star3.setImageResource(R.drawable.rate_star_empty);
                        RatingView.this.star4.setImageResource(R.drawable.rate_star_empty);
                        updatedStar = RatingView.this.star5;
                        starIconResId = R.drawable.rate_star_empty_5;
                    }
                    updatedStar.setImageResource(starIconResId);
                    RatingView.updateRatingUi(RatingView.this, clickedView.getContext());
                    break;

                case R.id.lav_star3:
                    if (RatingView.this.rating == 3) {
                        RatingView.this.rating = 2;
                        updatedStar = RatingView.this.star3;
                        starIconResId = R.drawable.rate_star_empty;
                    } else {
                        RatingView.this.rating = 3;
                        RatingView.this.star1.setImageResource(R.drawable.rate_star_fill);
                        RatingView.this.star2.setImageResource(R.drawable.rate_star_fill);
                        RatingView.this.star3.setImageResource(R.drawable.rate_star_fill);
                        RatingView.this.star4.setImageResource(R.drawable.rate_star_empty);
                        updatedStar = RatingView.this.star5;
                        starIconResId = R.drawable.rate_star_empty_5;
                    }
                    updatedStar.setImageResource(starIconResId);
                    RatingView.updateRatingUi(RatingView.this, clickedView.getContext());
                    break;

                case R.id.lav_star4:
                    if (RatingView.this.rating == 4) {
                        RatingView.this.rating = 3;
                        updatedStar = RatingView.this.star4;
                        starIconResId = R.drawable.rate_star_empty;
                    } else {
                        RatingView.this.rating = 4;
                        RatingView.this.star1.setImageResource(R.drawable.rate_star_fill);
                        RatingView.this.star2.setImageResource(R.drawable.rate_star_fill);
                        RatingView.this.star3.setImageResource(R.drawable.rate_star_fill);
                        RatingView.this.star4.setImageResource(R.drawable.rate_star_fill);
                        updatedStar = RatingView.this.star5;
                        starIconResId = R.drawable.rate_star_empty_5;
                    }
                    updatedStar.setImageResource(starIconResId);
                    RatingView.updateRatingUi(RatingView.this, clickedView.getContext());
                    break;

                case R.id.lav_star5:
                    // Deselecting star 5 only repaints star5. Stars 1 to 4 keep their filled
                    // images, which already match rating 4.
                    if (RatingView.this.rating == 5) {
                        RatingView.this.rating = 4;
                        updatedStar = RatingView.this.star5;
                        starIconResId = R.drawable.rate_star_empty_5;
                        updatedStar.setImageResource(starIconResId);
                    } else {
                        RatingView.this.rating = 5;
                        RatingView.this.star1.setImageResource(R.drawable.rate_star_fill);
                        RatingView.this.star2.setImageResource(R.drawable.rate_star_fill);
                        RatingView.this.star3.setImageResource(R.drawable.rate_star_fill);
                        RatingView.this.star4.setImageResource(R.drawable.rate_star_fill);
                        RatingView.this.star5.setImageResource(R.drawable.rate_star_fill);
                    }
                    RatingView.updateRatingUi(RatingView.this, clickedView.getContext());
                    break;
            }
        }
    }

    /**
     * Maps message codes 0 to 4 to one step each on star1 to star5, and code 5 to
     * playIntroAnimation. Any other code is ignored.
     */
    public final class RatingHandler extends Handler {
        public final RatingView ratingView;

        public RatingHandler(RatingView ratingView) {
            this.ratingView = ratingView;
        }

        @Override
        public final void handleMessage(Message message) {
            switch (message.what) {
                case 0:
                    RatingView.scheduleStarStep(this.ratingView, this.ratingView.star1, 1);
                    break;
                case 1:
                    RatingView.scheduleStarStep(this.ratingView, this.ratingView.star2, 2);
                    break;
                case 2:
                    RatingView.scheduleStarStep(this.ratingView, this.ratingView.star3, 3);
                    break;
                case 3:
                    RatingView.scheduleStarStep(this.ratingView, this.ratingView.star4, 4);
                    break;
                case 4:
                    RatingView.scheduleStarStep(this.ratingView, this.ratingView.star5, 5);
                    break;
                case 5:
                    RatingView.playIntroAnimation(this.ratingView);
                    break;
            }
        }
    }
}
