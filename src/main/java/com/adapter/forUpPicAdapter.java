/*
 * Backs a grid of picture tiles from a list of tablayout_bean. A title of "add" marks the add
 * tile, and any other title is a picture location loaded with Glide. Taps are not handled here.
 * They post a bus_bean holding the tile's position and an action word on the default EventBus, and
 * the subscribing screen decides what to do with it.
 */
package com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mczpappkk.m3k_dd_4k.R;
import com.rendador.bus_bean;
import com.rendador.tablayout_bean;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * The grid of pictures to post: uploaded pictures with a remove label, and the add tile. A tap
 * posts bus_bean(position, "增加") or bus_bean(position, "移除") for the screen to act on.
 */
public class forUpPicAdapter extends android.widget.BaseAdapter {
    /**
     * Holds the caller's list by reference, so changes the screen makes to it show up once the
     * grid redraws.
     */
    private final List<tablayout_bean> list;
    private final Context context;

    public forUpPicAdapter(List<tablayout_bean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id moves to another tile after a removal.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Inflates a fresh tile on every call and does not reuse convertView, so no image or
        // listener carries over from another position.
        View tile = LayoutInflater.from(context).inflate(R.layout.for_up_pic_item, parent, false);
        ImageView img = tile.findViewById(R.id.img);
        // Each title must be non-null, because equals is called on it.
        final boolean add = list.get(position).getTitle().equals("add");
        if (add) {
            img.setImageResource(R.mipmap.up_pic_add);
        } else {
            Glide.with(context).load(list.get(position).getTitle()).into(img);
        }
        final TextView label = tile.findViewById(R.id.remove);
        label.setText(add ? "添加图片" : "删除");
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image posts the add action on every tile, picture tiles included; only the
                // label can ask for removal.
                EventBus.getDefault().post(new bus_bean(position, "增加"));
            }
        });
        label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label posts add on the add tile and remove on a picture tile. For example, a
                // picture at position 2 sends bus_bean(2, "移除").
                EventBus.getDefault().post(new bus_bean(position, add ? "增加" : "移除"));
            }
        });
        return tile;
    }
}
