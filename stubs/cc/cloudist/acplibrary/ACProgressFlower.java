// Stand-in for ACProgressLite (not served here): ACProgressFlower, a progress Dialog drawing a flower of petals (theme colour fading to the fade colour) on a rounded background, made by its Builder.
package cc.cloudist.acplibrary;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class ACProgressFlower extends Dialog {
    private ACProgressFlower(Builder builder) {
        super(builder.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int size = Math.round(100 * builder.context.getResources().getDisplayMetrics().density);
        setContentView(new FlowerView(builder), new ViewGroup.LayoutParams(size, size));
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private static final class FlowerView extends View {
        private static final int PETALS = 12;
        private final Builder builder;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        FlowerView(Builder builder) {
            super(builder.context);
            this.builder = builder;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Draws one still frame in which the petal colours never move; the library's flower
            // shifts them petal by petal on a timer, so that it seems to spin.
            float w = getWidth(), h = getHeight(), r = Math.min(w, h) / 2;
            paint.setColor(builder.bgColor);
            canvas.drawRoundRect(new RectF(0, 0, w, h), r / 4, r / 4, paint);
            RectF petal = new RectF(w / 2 - r * 0.06f, h / 2 - r * 0.8f, w / 2 + r * 0.06f, h / 2 - r * 0.35f);
            for (int i = 0; i < PETALS; i++) {
                float t = (float) i / (PETALS - 1);
                paint.setColor(mix(builder.themeColor, builder.fadeColor, t));
                canvas.save();
                canvas.rotate((builder.direction == 100 ? -i : i) * 360f / PETALS, w / 2, h / 2);
                canvas.drawRoundRect(petal, r * 0.06f, r * 0.06f, paint);
                canvas.restore();
            }
        }

        private static int mix(int a, int b, float t) {
            return Color.argb(Math.round(Color.alpha(a) + (Color.alpha(b) - Color.alpha(a)) * t),
                    Math.round(Color.red(a) + (Color.red(b) - Color.red(a)) * t),
                    Math.round(Color.green(a) + (Color.green(b) - Color.green(a)) * t),
                    Math.round(Color.blue(a) + (Color.blue(b) - Color.blue(a)) * t));
        }
    }

    public static class Builder {
        private final Context context;
        private int direction = 100;
        private int bgColor = Color.BLACK;
        private int themeColor = Color.WHITE;
        private int fadeColor = Color.DKGRAY;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder direction(int direction) {
            this.direction = direction;
            return this;
        }

        public Builder bgColor(int color) {
            bgColor = color;
            return this;
        }

        public Builder themeColor(int color) {
            themeColor = color;
            return this;
        }

        public Builder fadeColor(int color) {
            fadeColor = color;
            return this;
        }

        public ACProgressFlower build() {
            return new ACProgressFlower(this);
        }
    }
}
