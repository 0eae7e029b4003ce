/*
 * Declares a RecyclerView item decoration with an override of i() and two constructors. One
 * constructor takes a drawable, and the other resolves a drawable resource through ContextCompat.
 */
package app.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.RecyclerView;

public class DividerDecoration extends RecyclerView.ItemDecoration {

    public DividerDecoration(Drawable divider) {
    }

    public DividerDecoration(Context context, int drawableRes) {
        // The drawable is resolved but not kept.
        androidx.core.content.ContextCompat.getDrawable(context, drawableRes);
    }

    @Override
    public void i(Canvas c, RecyclerView parent, RecyclerView.State state) {
    }
}
