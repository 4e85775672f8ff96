/*
 * Stand-in for zhouyou's HelperRecyclerViewAdapter (JitPack only, not served here): a
 * RecyclerView adapter over a list of items. Each row is inflated from the layout that
 * checkLayout picks among the constructor's layouts and is filled by HelperBindData; changing
 * the list through setListAll/addItemsToLast makes the list views show it.
 */
package com.zhouyou.recyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class HelperRecyclerViewAdapter<T> extends RecyclerView.Adapter<HelperRecyclerViewHolder> {

    private final Context context;
    private final int[] layoutResIds;
    private final List<T> list = new ArrayList<>();

    public HelperRecyclerViewAdapter(Context context, int... layoutResIds) {
        this.context = context;
        this.layoutResIds = layoutResIds;
    }

    /** Replaces the items (null leaves none) and shows them. */
    public void setListAll(List<T> items) {
        list.clear();
        if (items != null) {
            list.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void addItemsToLast(List<T> items) {
        list.addAll(items);
        notifyDataSetChanged();
    }

    /** The adapter's own list: a change to it shows after notifyDataSetChanged. */
    public List<T> getList() {
        return list;
    }

    public T getData(int position) {
        return list.get(position);
    }

    /** Index into the constructor's layouts for this item's row. */
    public int checkLayout(T item, int position) {
        return 0;
    }

    protected abstract void HelperBindData(HelperRecyclerViewHolder holder, int position, T item);

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return checkLayout(list.get(position), position);
    }

    @Override
    public HelperRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HelperRecyclerViewHolder(LayoutInflater.from(context).inflate(layoutResIds[viewType], parent, false));
    }

    @Override
    public void onBindViewHolder(HelperRecyclerViewHolder holder, int position) {
        HelperBindData(holder, position, list.get(position));
    }
}
