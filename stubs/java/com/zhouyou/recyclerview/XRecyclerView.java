/*
 * Stand-in for zhouyou's XRecyclerView (JitPack only, not served here): the RecyclerView
 * stand-in with header views above the item rows, footer views below them and a last
 * "加载更多" row. setRefreshing(true) runs the listener's onRefresh; tapping the last row runs
 * onLoadMore (while load-more is on, no refresh or load-more is under way and setNoMore(true)
 * has not been said, in which case the row says there is no more).
 */
package com.zhouyou.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class XRecyclerView extends RecyclerView {

    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();
    private final TextView loadMoreRow;
    private LoadingListener listener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean noMore;
    private String loadingText = "正在加载...";
    private String noMoreText = "没有更多了";

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadMoreRow = new TextView(context);
        loadMoreRow.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        loadMoreRow.setPadding(pad, pad, pad, pad);
        loadMoreRow.setLayoutParams(generateDefaultLayoutParams());
        // In this stub, load-more runs only when this row is tapped. XRecyclerView itself starts
        // it when the list is scrolled to its end.
        loadMoreRow.setOnClickListener(v -> loadMore());
        showLoadMoreState();
        addView(loadMoreRow);
    }

    public void setLoadingListener(LoadingListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        showLoadMoreState();
    }

    /** true starts a refresh: the listener's onRefresh runs now (when pull-refresh is on). */
    public void setRefreshing(boolean refreshing) {
        if (!refreshing) {
            this.refreshing = false;
        } else if (pullRefreshEnabled && listener != null) {
            this.refreshing = true;
            listener.onRefresh();
        }
    }

    /** Ends a refresh; the first page is back, so there may be more pages again. */
    public void refreshComplete() {
        refreshing = false;
        noMore = false;
        showLoadMoreState();
    }

    public void loadMoreComplete() {
        loadingMore = false;
        showLoadMoreState();
    }

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        loadingMore = false;
        showLoadMoreState();
    }

    public void setFootViewText(String loading, String noMore) {
        loadingText = loading;
        noMoreText = noMore;
        showLoadMoreState();
    }

    public void addHeaderView(View header) {
        headers.add(header);
        rebuildRows();
    }

    public void addFooterView(View footer) {
        footers.add(footer);
        rebuildRows();
    }

    private void loadMore() {
        if (!loadingMoreEnabled || noMore || loadingMore || refreshing || listener == null) {
            return;
        }
        loadingMore = true;
        showLoadMoreState();
        listener.onLoadMore();
    }

    private void showLoadMoreState() {
        loadMoreRow.setVisibility(loadingMoreEnabled ? VISIBLE : GONE);
        loadMoreRow.setText(noMore ? noMoreText : loadingMore ? loadingText : "加载更多");
    }

    @Override
    protected void rebuildRows() {
        super.rebuildRows();
        for (int i = 0; i < headers.size(); i++) {
            addView(headers.get(i), i);
        }
        for (View footer : footers) {
            addView(footer);
        }
        addView(loadMoreRow);
    }

    @Override
    protected boolean isFullSpan(View row) {
        return row == loadMoreRow || headers.contains(row) || footers.contains(row);
    }

    public interface LoadingListener {

        void onRefresh();

        void onLoadMore();
    }
}
