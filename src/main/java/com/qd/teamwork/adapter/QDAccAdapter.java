/*
 * A BaseAdapter over a list of QDAccModel that setModelList replaces as a whole and then redraws.
 * getView reuses convertView, loads the icon through GlideEngine, fills in the name and the intro,
 * and shows the tag only when the adapter was built with isHaveTag and the account's isFollow is
 * 1.
 */
package com.qd.teamwork.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldanix.base.model.QDAccModel;
import com.qd.teamwork.R;
import com.qd.teamwork.utils.GlideEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of subscription accounts: icon, name and intro; with the tag, followed accounts are marked.
 */
public class QDAccAdapter extends BaseAdapter {
    private final Context context;
    private final boolean isHaveTag;
    /**
     * Starts empty, so getCount returns 0 before any data is set.
     */
    private List<QDAccModel> modelList = new ArrayList<>();

    public QDAccAdapter(Context context, boolean isHaveTag) {
        this.context = context;
        this.isHaveTag = isHaveTag;
    }

    public void setModelList(List<QDAccModel> modelList) {
        // The given list is kept as is and must not be null, since getCount calls size on it.
        this.modelList = modelList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return modelList.size();
    }

    @Override
    public QDAccModel getItem(int position) {
        return modelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, since the models give no id here.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A view is inflated only when there is no old row to reuse; every field is set again
        // below for the current account.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_acc, parent, false);
        }
        QDAccModel model = modelList.get(position);
        GlideEngine.getInstance().loadWithUrl(context, model.getIcon(), (ImageView) convertView.findViewById(R.id.iv_icon));
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(model.getName());
        ((TextView) convertView.findViewById(R.id.tv_subject)).setText(model.getIntro());
        // Visibility is set both ways on every bind, so a reused row never keeps the previous
        // account's tag.
        convertView.findViewById(R.id.tv_tag).setVisibility(isHaveTag && model.getIsFollow() == 1 ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
