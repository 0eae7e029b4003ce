// Stand-in for Facebook Shimmer (not served here): ShimmerFrameLayout, a FrameLayout that draws a light band over its placeholder children once startShimmer() is called (drawn still, not swept).
package com.facebook.shimmer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShimmerFrameLayout extends FrameLayout {
    private final Paint band = new Paint();
    private boolean started;

    public ShimmerFrameLayout(Context context) {
        this(context, null);
    }

    public ShimmerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void startShimmer() {
        started = true;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Unlike the library, whose shimmer auto-starts by default, nothing is drawn until
        // startShimmer is called.
        if (!started || getWidth() == 0) return;
        float w = getWidth();
        band.setShader(new LinearGradient(w * 0.3f, 0, w * 0.7f, getHeight(),
                new int[]{0x00FFFFFF, 0x80FFFFFF, 0x00FFFFFF}, null, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, w, getHeight(), band);
    }
}
