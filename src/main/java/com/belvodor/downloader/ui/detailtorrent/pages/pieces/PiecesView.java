/*
 * Draws a grid of square cells, one per entry of a boolean array, in a fixed color when true and
 * light gray when false. The cell size is fixed in dp, the width comes from the parent, and the
 * height comes from the rows the entries need at that width.
 */
package com.belvodor.downloader.ui.detailtorrent.pages.pieces;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The map of a torrent's pieces: one cell a piece, filled when the piece is downloaded.
 */
public class PiecesView extends View {
    private static final int CELL_DP = 10;
    private final Paint done = new Paint();
    private final Paint missing = new Paint();
    private boolean[] pieces = new boolean[0];

    public PiecesView(Context context) {
        super(context);
        init();
    }

    public PiecesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        done.setColor(Color.rgb(0x2e, 0x7d, 0x32));
        missing.setColor(Color.LTGRAY);
    }

    public void setPieces(boolean[] pieces) {
        // A null array is stored as empty, so measuring and drawing never see null.
        this.pieces = pieces == null ? new boolean[0] : pieces;
        // The row count, and with it the height, may change with the array length.
        requestLayout();
        invalidate();
    }

    private int cellPx() {
        // 10 dp scaled by density and rounded: at density 2.75 that is 28 px, never less than 1.
        return Math.max(1, Math.round(CELL_DP * getResources().getDisplayMetrics().density));
    }

    private int columns(int width) {
        return Math.max(1, width / cellPx());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Ceiling division: 100 pieces at width 1080 with 28 px cells give 38 columns and (100 +
        // 37) / 38 = 3 rows, 84 px before the parent's limit applies.
        int rows = (pieces.length + columns(width) - 1) / columns(width);
        setMeasuredDimension(width, resolveSize(rows * cellPx(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int cell = cellPx();
        int cols = columns(getWidth());
        for (int i = 0; i < pieces.length; i++) {
            int x = (i % cols) * cell;
            int y = (i / cols) * cell;
            // The 1 px inset on each side leaves a 2 px gap between neighboring cells.
            canvas.drawRect(x + 1, y + 1, x + cell - 1, y + cell - 1, pieces[i] ? done : missing);
        }
    }
}
