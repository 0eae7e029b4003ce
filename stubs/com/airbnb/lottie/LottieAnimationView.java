// Stand-in for Lottie (not served here; a vector-animation renderer): LottieAnimationView as an ImageView that loads a composition from assets and times its playback (h() play, g() isAnimating, b() cancel) without drawing its frames.
package com.airbnb.lottie;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class LottieAnimationView extends ImageView {
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);

    public LottieAnimationView(Context context) {
        super(context);
    }

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageAssetsFolder(String folder) {
        // the composition's images would come from here; frames are not drawn
    }

    public void setAnimation(String assetName) {
        // Reads and parses the asset on the calling thread; Lottie itself loads the composition in
        // a background task and applies it when done.
        try (InputStream in = getContext().getAssets().open(assetName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            JSONObject composition = new JSONObject(out.toString("UTF-8"));
            double frames = composition.getDouble("op") - composition.optDouble("ip", 0);
            animator.setDuration(Math.round(frames / composition.getDouble("fr") * 1000));
        } catch (Exception e) {
            throw new IllegalStateException("Unable to parse composition " + assetName, e);
        }
    }

    public void setRepeatCount(int count) {
        animator.setRepeatCount(count);
    }

    public void h() {
        animator.start();
    }

    public boolean g() {
        return animator.isRunning();
    }

    public void b() {
        animator.cancel();
    }
}
