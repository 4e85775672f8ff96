/*
 * Stand-in for recyclerview-v7's GridLayoutManager (Google Maven only, not served here): tells
 * the RecyclerView stand-in to lay its rows out spanCount to a line in equal-width columns.
 */
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {

    final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        this.spanCount = spanCount;
    }
}
