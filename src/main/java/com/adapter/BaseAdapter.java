/*
 * Base list adapter for subclasses: it keeps the context and a prompt dialog with shared defaults,
 * and its bind step does nothing, so subclasses must override it to render items.
 */
package com.adapter;

import android.app.Activity;
import android.content.Context;

import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import me.leefeng.promptlibrary.PromptDialog;

public class BaseAdapter<T> extends HelperRecyclerViewAdapter<T> {

    public Context context;
    public PromptDialog mmdialog;

    public BaseAdapter(Context context, int... layoutResIds) {
        super(context, layoutResIds);
        this.context=context;
        // The cast means the context must be an Activity; any other Context throws
        // ClassCastException here.
        mmdialog = new PromptDialog((Activity) context);
        mmdialog.getDefaultBuilder().touchAble(true).round(3).loadingDuration(3000);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, T item) {

    }

}
