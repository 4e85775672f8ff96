/*
 * Stand-in for recyclerview-v7's LinearLayoutManager (Google Maven only, not served here): tells
 * the RecyclerView stand-in to stack its rows in one column (VERTICAL) or one line (HORIZONTAL).
 */
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    int orientation = VERTICAL;

    public LinearLayoutManager(Context context) {
    }

    /** The callers lay out in adapter order (reverseLayout false), which is the only order here. */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
    }

    /**
     * Like the constructor, takes any value unchecked, unlike the library; anything but VERTICAL
     * lays out in one line.
     */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }
}
