/* Stand-in for androidx.recyclerview:recyclerview (not served here): a vertical list with one holder per adapter position (no recycling), rows laid out one under another, drawn and touchable, scrolled by dragging. */
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    private Adapter adapter;
    private LayoutManager layoutManager;
    private final List<a0> holders = new ArrayList<>();
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final List<OnItemTouchListener> touchListeners = new ArrayList<>();
    private final State state = new State();
    private final int touchSlop;
    private boolean filling, refillAgain, dragging, listenerTaken;
    private float lastY;
    private int contentHeight;

    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            fill();
        }

        @Override
        public void onItemRangeChanged(int start, int count) {
            for (int p = start; p < start + count; p++) {
                if (filling || p >= holders.size() || holders.get(p).type != adapter.getItemViewType(p)) {
                    fill();
                    return;
                }
                bind(holders.get(p), p);
            }
        }
    };

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.unregisterAdapterDataObserver(observer);
        this.adapter = adapter;
        removeAllViews();
        holders.clear();
        if (adapter != null) adapter.registerAdapterDataObserver(observer);
        fill();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        // Any layout manager gives the same vertical stack here; only a LinearLayoutManager's
        // saved scroll is used.
        this.layoutManager = layoutManager;
        if (layoutManager != null) layoutManager.recyclerView = this;
        requestLayout();
    }

    /**
     * Ignored: changes are never animated here, whereas the library plays them through the given
     * animator.
     */
    public void setItemAnimator(ItemAnimator animator) {
    }

    /**
     * Ignored here; the library keeps up to this many off-screen rows ready for reuse.
     */
    public void setItemViewCacheSize(int size) {
    }

    /** addItemDecoration */
    public void g(ItemDecoration decoration) {
        decorations.add(decoration);
        invalidate();
    }

    public void addOnItemTouchListener(OnItemTouchListener listener) {
        touchListeners.add(listener);
    }

    /** findChildViewUnder */
    public View C(float x, float y) {
        float cy = y + getScrollY(), cx = x + getScrollX();
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (cx >= child.getLeft() && cx < child.getRight() && cy >= child.getTop() && cy < child.getBottom()) {
                return child;
            }
        }
        return null;
    }

    /** getChildViewHolder */
    public a0 L(View child) {
        // A view that is not a row gives null here, while the library throws
        // IllegalArgumentException for a view with another parent.
        for (a0 holder : holders) {
            if (holder.a_4 == child) return holder;
        }
        return null;
    }

    /** Creates a holder per position when missing or of another view type, and binds every position. */
    void fill() {
        if (filling) {
            refillAgain = true;
            return;
        }
        filling = true;
        try {
            do {
                refillAgain = false;
                int count = adapter == null ? 0 : adapter.d();
                // Every position gets a view and a bind, not only those on screen, so each data
                // change rebinds the whole list; the library binds only visible rows and recycles
                // them.
                for (int p = 0; p < count; p++) {
                    int type = adapter.getItemViewType(p);
                    a0 holder = p < holders.size() ? holders.get(p) : null;
                    if (holder == null || holder.type != type) {
                        holder = adapter.k(this, type);
                        holder.type = type;
                        if (p < holders.size()) {
                            removeViewAt(p);
                            holders.set(p, holder);
                        } else {
                            holders.add(holder);
                        }
                        addView(holder.a_4, p);
                    }
                    bind(holder, p);
                }
                while (holders.size() > count) {
                    holders.remove(holders.size() - 1);
                    removeViewAt(holders.size());
                }
            } while (refillAgain);
        } finally {
            filling = false;
        }
        requestLayout();
        invalidate();
    }

    private void bind(a0 holder, int position) {
        holder.position = position;
        adapter.i(holder, position);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getSize(widthSpec);
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.getMode(widthSpec));
        int unbounded = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int total = getPaddingTop() + getPaddingBottom();
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChildWithMargins(child, childWidthSpec, 0, unbounded, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            total += child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            widest = Math.max(widest, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
        }
        contentHeight = total;
        setMeasuredDimension(resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthSpec),
                resolveSize(total, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int y = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            y += lp.topMargin;
            int x = getPaddingLeft() + lp.leftMargin;
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            y += child.getMeasuredHeight() + lp.bottomMargin;
        }
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).applyPendingState();
        }
        scrollTo(getScrollX(), getScrollY());
    }

    int maxScroll() {
        return Math.max(0, contentHeight - getHeight());
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(0, Math.max(0, Math.min(y, maxScroll())));
    }

    @Override
    protected int computeVerticalScrollRange() {
        return Math.max(contentHeight, getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (ItemDecoration decoration : decorations) {
            decoration.i(canvas, this, state);
        }
    }

    /** Every event of the list goes to the touch listeners and the drag tracking before the rows see it. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        listenerTaken = false;
        // Every listener sees every event and the answers are ORed; the library stops at the first
        // listener that intercepts and sends it the rest of the gesture through an onTouchEvent
        // this interface lacks.
        for (OnItemTouchListener listener : new ArrayList<>(touchListeners)) {
            listenerTaken |= listener.onInterceptTouchEvent(this, e);
        }
        trackDrag(e);
        return super.dispatchTouchEvent(e);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return dragging || listenerTaken;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return true;
    }

    private void trackDrag(MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = lastY - e.getY();
                if (!dragging && Math.abs(dy) > touchSlop && maxScroll() > 0) {
                    dragging = true;
                    if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    scrollTo(0, getScrollY() + Math.round(dy));
                    lastY = e.getY();
                }
                break;
            // Lifting the finger starts no fling here, unlike the library, so the list stops where
            // the drag left it.
            default:
                break;
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    /** ViewHolder under its short name: a_4 is itemView, e() the adapter position. */
    public static class a0 {
        public final View a_4;
        int position = -1;
        int type;

        public a0(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            a_4 = itemView;
        }

        /** getAdapterPosition */
        public final int e() {
            return position;
        }
    }

    public static class ViewHolder extends a0 {
        public final View itemView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        /** The adapter's observers; b() is notifyDataSetChanged. */
        public final AdapterDataObservable a_4 = new AdapterDataObservable();

        public abstract int getItemCount();

        /** getItemCount */
        public int d() {
            return getItemCount();
        }

        public int getItemViewType(int position) {
            return 0;
        }

        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            // Not abstract here, unlike the library, so a missing override fails only when the
            // first row is made.
            throw new IllegalStateException(getClass().getName() + " overrides neither k nor onCreateViewHolder");
        }

        /** onCreateViewHolder */
        public a0 k(ViewGroup parent, int viewType) {
            return onCreateViewHolder(parent, viewType);
        }

        /**
         * Binds nothing by default, where the library's onBindViewHolder is abstract.
         */
        public void onBindViewHolder(VH holder, int position) {
        }

        /** onBindViewHolder */
        @SuppressWarnings("unchecked")
        public void i(a0 holder, int position) {
            onBindViewHolder((VH) holder, position);
        }

        /** notifyItemChanged */
        public final void g(int position) {
            a_4.itemRangeChanged(position, 1);
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            a_4.observers.add(observer);
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            a_4.observers.remove(observer);
        }
    }

    public static class AdapterDataObservable {
        final List<AdapterDataObserver> observers = new ArrayList<>();

        /** notifyChanged */
        public void b() {
            for (AdapterDataObserver observer : new ArrayList<>(observers)) observer.onChanged();
        }

        void itemRangeChanged(int start, int count) {
            for (AdapterDataObserver observer : new ArrayList<>(observers)) observer.onItemRangeChanged(start, count);
        }
    }

    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }

        public void onItemRangeChanged(int positionStart, int itemCount) {
        }
    }

    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e);
    }

    public abstract static class LayoutManager {
        RecyclerView recyclerView;
    }

    /**
     * Only onDraw exists here, so decorations can neither inset rows nor draw over them, as
     * getItemOffsets and onDrawOver do in the library.
     */
    public abstract static class ItemDecoration {
        /** onDraw */
        public void i(Canvas c, RecyclerView parent, State state) {
        }
    }

    public static class State {
    }

    public abstract static class ItemAnimator {
    }
}
