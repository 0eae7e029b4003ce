// Stand-in for the leinardi speed-dial library (not served here): SpeedDialActionItem, one action of a SpeedDialView (k = its id), made by its Builder b_2.
package com.leinardi.android.speeddial;

public class SpeedDialActionItem {
    public final int k;
    final int drawableRes;
    final int labelRes;
    final int labelColor;

    /**
     * Four values only; the library's item also holds label text, button colours and size.
     */
    SpeedDialActionItem(b_2 builder) {
        k = builder.id;
        drawableRes = builder.drawableRes;
        labelRes = builder.f;
        labelColor = builder.h;
    }

    public int getId() {
        return k;
    }

    public static class b_2 {
        final int id;
        final int drawableRes;
        public int f;
        public int h = Integer.MIN_VALUE;

        public b_2(int id, int drawableRes) {
            this.id = id;
            this.drawableRes = drawableRes;
        }

        public SpeedDialActionItem a() {
            return new SpeedDialActionItem(this);
        }
    }
}
