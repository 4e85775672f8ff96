/*
 * Stand-in for recyclerview-v7's RecyclerView (Google Maven only, not served here): a plain
 * ViewGroup that (re)creates one row per adapter item through the adapter's own
 * onCreateViewHolder/onBindViewHolder whenever the adapter is set or notifies a change, and
 * stacks the rows as its layout manager says (a list, or a grid of spanCount columns). There is
 * no recycling; scrolling moves the content within the view's bounds.
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A ViewGroup rather than a scrolling list: every adapter item gets its own child view at once,
 * measured and placed by this class itself instead of by the layout manager, and scrolling shifts
 * the content, clamped to what the last measure found.
 */
public class RecyclerView extends ViewGroup {

    private Adapter adapter;
    private LayoutManager layout;
    private int contentHeight;
    private int contentWidth;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LayoutManager layout) {
        this.layout = layout;
        requestLayout();
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.views.remove(this);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.views.add(this);
        }
        rebuildRows();
    }

    /**
     * Jumps at once, unlike the library's animated scroll, and only as far as brings the row into
     * view; a position past either end is clamped to the first or last row.
     */
    public void smoothScrollToPosition(int position) {
        if (getChildCount() == 0) {
            return;
        }
        View row = getChildAt(Math.max(0, Math.min(position, getChildCount() - 1)));
        if (isVertical()) {
            if (row.getBottom() > getScrollY() + getHeight()) {
                scrollTo(0, row.getBottom() - getHeight());
            } else if (row.getTop() < getScrollY()) {
                scrollTo(0, row.getTop());
            }
        } else {
            if (row.getRight() > getScrollX() + getWidth()) {
                scrollTo(row.getRight() - getWidth(), 0);
            } else if (row.getLeft() < getScrollX()) {
                scrollTo(row.getLeft(), 0);
            }
        }
    }

    /**
     * Moves at once, without the library's animation.
     */
    public void smoothScrollBy(int dx, int dy) {
        scrollBy(dx, dy);
    }

    /**
     * The library's RecyclerView ignores scrollTo; here it scrolls, clamped to the content size
     * from the last onMeasure, so content smaller than the view stays at 0.
     */
    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(Math.max(0, Math.min(x, contentWidth - getWidth())),
                Math.max(0, Math.min(y, contentHeight - getHeight())));
    }

    /** Removes all rows and creates them anew from the adapter, in adapter order. */
    protected void rebuildRows() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int position = 0; position < adapter.getItemCount(); position++) {
            int type = adapter.getItemViewType(position);
            ViewHolder holder = adapter.onCreateViewHolder(this, type);
            holder.itemViewType = type;
            adapter.onBindViewHolder(holder, position);
            addView(holder.itemView);
        }
    }

    /** A full-span row takes a whole line of a grid (XRecyclerView's header and footer rows). */
    protected boolean isFullSpan(View row) {
        return false;
    }

    private boolean isVertical() {
        return !(layout instanceof LinearLayoutManager)
                || ((LinearLayoutManager) layout).orientation == LinearLayoutManager.VERTICAL;
    }

    private int spanCount() {
        return layout instanceof GridLayoutManager ? Math.max(1, ((GridLayoutManager) layout).spanCount) : 1;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int free = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int padH = getPaddingLeft() + getPaddingRight();
        int padV = getPaddingTop() + getPaddingBottom();
        if (!isVertical()) {
            int width = 0;
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View row = getChildAt(i);
                if (row.getVisibility() == GONE) {
                    continue;
                }
                measureChildWithMargins(row, free, 0, heightSpec, 0);
                MarginLayoutParams lp = (MarginLayoutParams) row.getLayoutParams();
                width += row.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                height = Math.max(height, row.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
            contentWidth = width + padH;
            contentHeight = 0;
            setMeasuredDimension(resolveSize(contentWidth, widthSpec), resolveSize(height + padV, heightSpec));
            return;
        }
        int span = spanCount();
        int inner;
        if (MeasureSpec.getMode(widthSpec) == MeasureSpec.UNSPECIFIED) {
            inner = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View row = getChildAt(i);
                if (row.getVisibility() != GONE) {
                    measureChildWithMargins(row, free, 0, free, 0);
                    inner = Math.max(inner, row.getMeasuredWidth() * (isFullSpan(row) ? 1 : span));
                }
            }
        } else {
            inner = Math.max(0, MeasureSpec.getSize(widthSpec) - padH);
        }
        int fullSpec = MeasureSpec.makeMeasureSpec(inner, MeasureSpec.EXACTLY);
        int cellSpec = MeasureSpec.makeMeasureSpec(inner / span, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View row = getChildAt(i);
            if (row.getVisibility() != GONE) {
                boolean full = span == 1 || isFullSpan(row);
                measureChildWithMargins(row, full ? fullSpec : cellSpec, 0, free, 0);
            }
        }
        contentWidth = 0;
        contentHeight = placeRows(inner, false) + padV;
        setMeasuredDimension(resolveSize(inner + padH, widthSpec), resolveSize(contentHeight, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (isVertical()) {
            placeRows(r - l - getPaddingLeft() - getPaddingRight(), true);
            return;
        }
        int x = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View row = getChildAt(i);
            if (row.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) row.getLayoutParams();
            int left = x + lp.leftMargin;
            int top = getPaddingTop() + lp.topMargin;
            row.layout(left, top, left + row.getMeasuredWidth(), top + row.getMeasuredHeight());
            x = left + row.getMeasuredWidth() + lp.rightMargin;
        }
    }

    /** Lays the rows top to bottom, spanCount to a line; returns the height they take. */
    private int placeRows(int inner, boolean place) {
        int span = spanCount();
        int cell = inner / span;
        int y = getPaddingTop();
        int column = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View row = getChildAt(i);
            if (row.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) row.getLayoutParams();
            int h = row.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (span == 1 || isFullSpan(row)) {
                y += lineHeight;
                column = 0;
                lineHeight = 0;
                if (place) {
                    int left = getPaddingLeft() + lp.leftMargin;
                    int top = y + lp.topMargin;
                    row.layout(left, top, left + row.getMeasuredWidth(), top + row.getMeasuredHeight());
                }
                y += h;
                continue;
            }
            if (place) {
                int left = getPaddingLeft() + column * cell + lp.leftMargin;
                int top = y + lp.topMargin;
                row.layout(left, top, left + row.getMeasuredWidth(), top + row.getMeasuredHeight());
            }
            lineHeight = Math.max(lineHeight, h);
            column++;
            if (column == span) {
                y += lineHeight;
                column = 0;
                lineHeight = 0;
            }
        }
        return y + lineHeight - getPaddingTop();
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

    public abstract static class Adapter<VH extends ViewHolder> {

        private final List<RecyclerView> views = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        /** Every RecyclerView showing this adapter creates its rows anew. */
        public final void notifyDataSetChanged() {
            // Rows are rebuilt synchronously here, unlike the library, which defers the change to
            // the next layout pass.
            for (RecyclerView view : new ArrayList<>(views)) {
                view.rebuildRows();
            }
        }
    }

    public abstract static class ViewHolder {

        public final View itemView;
        int itemViewType;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getItemViewType() {
            return itemViewType;
        }
    }

    public abstract static class LayoutManager {

        /** Rows are always measured to their content here, so there is nothing to switch. */
        public void setAutoMeasureEnabled(boolean enabled) {
        }
    }
}
