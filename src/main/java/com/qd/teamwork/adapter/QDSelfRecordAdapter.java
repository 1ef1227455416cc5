/*
 * Shows records from a Gson JsonArray in a ListView. Each row shows the record's area and its
 * create time, which is stored in seconds and passed on in milliseconds. A note appears only when
 * it is non-empty, and at most one attachment image appears, which opens QDPreviewImgActivity when
 * tapped. setArray replaces the array and redraws; until then the list shows no rows.
 */
package com.qd.teamwork.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.qd.teamwork.R;
import com.qd.teamwork.activity.QDPreviewImgActivity;
import com.qd.teamwork.holder.QDRecordHolder;
import com.qd.teamwork.utils.GlideEngine;
import com.qd.teamwork.utils.QDDateUtils;
import com.qd.teamwork.utils.QDUtils;

import java.util.ArrayList;
import java.util.List;

public class QDSelfRecordAdapter extends BaseAdapter {
    /**
     * Null until setArray is called, which makes getCount return 0.
     */
    private JsonArray array;
    private Context context;

    public QDSelfRecordAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        if (array == null) {
            return 0;
        }
        return array.size();
    }

    @Override
    public JsonObject getItem(int position) {
        return array.get(position).getAsJsonObject();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        QDRecordHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_record, null);
            holder = new QDRecordHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (QDRecordHolder) convertView.getTag();
        }
        JsonObject record = array.get(position).getAsJsonObject();
        // Unlike create_time, area and note are read without a has() check, so every record needs
        // both keys.
        holder.tvLocation.setText(record.get("area").getAsString());
        if (record.has("create_time")) {
            // create_time is in seconds and is multiplied by 1000 for milliseconds, so 60 becomes
            // 60000; a record without it gets an empty time.
            holder.tvTime.setText(QDDateUtils.getRecordTime(record.get("create_time").getAsLong() * 1000));
        } else {
            holder.tvTime.setText("");
        }
        String msg = record.get("note").getAsString();
        // An empty note hides the view; the other branch makes it visible again, which a recycled
        // row needs.
        if (TextUtils.isEmpty(msg)) {
            holder.tvNote.setVisibility(View.GONE);
        } else {
            holder.tvNote.setVisibility(View.VISIBLE);
            holder.tvNote.setText(msg);
        }
        // attachs may be one object or an array. For an array, only the first entry is used, and
        // an empty array leaves no attachment.
        JsonElement element = record.get("attachs");
        JsonObject attach = null;
        if (element.isJsonObject()) {
            attach = element.getAsJsonObject();
        } else {
            // This local array shadows the field of the same name. attachs must be an object or an
            // array, since any other kind fails on getAsJsonArray.
            JsonArray array = element.getAsJsonArray();
            if (array.size() > 0) {
                attach = array.get(0).getAsJsonObject();
            }
        }
        // An attachment without a url hides the image, as does the case of no attachment at all.
        if (attach != null && attach.has("url")) {
            holder.ivImg.setVisibility(View.VISIBLE);
            String url = attach.get("url").getAsString();
            GlideEngine.getInstance().loadWithUrl(context, url, holder.ivImg);
            // The listener is replaced on every bind, so a tap opens this row's url and not one
            // left by a recycled row.
            holder.ivImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, QDPreviewImgActivity.class);
                    List<String> list = new ArrayList<>(1);
                    // The url is passed through QDUtils.getImageUrl before the preview screen gets
                    // it, as a one-element list under the imgList key.
                    list.add(QDUtils.getImageUrl(url));
                    // The cast holds because list was created as an ArrayList, which
                    // putStringArrayListExtra requires.
                    intent.putStringArrayListExtra("imgList", (ArrayList<String>) list);
                    context.startActivity(intent);
                }
            });
        } else {
            holder.ivImg.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Stores the array reference and redraws all rows.
     */
    public void setArray(JsonArray array) {
        this.array = array;
        notifyDataSetChanged();
    }
}
