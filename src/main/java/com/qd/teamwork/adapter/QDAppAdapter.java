/*
 * Renders a list of app notification records held in a Gson JsonArray, each showing a time, a
 * sender avatar and name, a stack of label rows or images, and a complete button. Each record's
 * "msg" field is itself a JSON string that getView parses again. Its body.extdata is decoded and
 * parsed into a QDAppItem whose body entries become child views. The owning screen replaces,
 * appends or removes records through setData, addData and removeIndex, each of which refreshes the
 * list, and learns of complete taps through OnCompleteListener with the row position.
 */
package com.qd.teamwork.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.eldanix.base.http.QDGson;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.entity.QDAppItem;
import com.qd.teamwork.holder.QDAppHolder;
import com.qd.teamwork.utils.GlideEngine;
import com.qd.teamwork.utils.OnMultiClickListener;
import com.qd.teamwork.utils.QDDateUtils;
import com.qd.teamwork.utils.QDUtils;
import com.qd.teamwork.view.round.RoundedImageView;

public class QDAppAdapter extends BaseAdapter {
    private Context context;
    /**
     * Null until setData is called; getCount reports 0 meanwhile, but addData and removeIndex use
     * it directly and so need setData first.
     */
    private JsonArray array;
    private OnCompleteListener listener;

    public QDAppAdapter(Context context, OnCompleteListener listener) {
        this.context = context;
        this.listener = listener;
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
        // A fresh row is inflated only when no convertView is offered, and the holder rides on the
        // view's tag so reused rows skip the view lookups.
        QDAppHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_app, null);
            holder = new QDAppHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (QDAppHolder) convertView.getTag();
        }
        JsonObject obj = array.get(position).getAsJsonObject();
        // create_time is multiplied by 1000 before formatting, so a stored 1700000000 is passed as
        // 1700000000000.
        long time = obj.get("create_time").getAsLong() * 1000;
        holder.tvTime.setText(QDDateUtils.getChatMsgTime(context, time, "MM-dd HH:mm"));

        // The "msg" value is a string holding JSON, so it is parsed a second time; its body must
        // carry extdata and a refer object with avatar and name.
        JsonObject msgObj = QDGson.getGson().fromJson(obj.get("msg").getAsString(), JsonObject.class);
        JsonObject body = msgObj.getAsJsonObject("body");
        String decodeExtData = QDUtil.decodeString(body.get("extdata").getAsString());

        GlideEngine.getInstance().loadWithUrl(context, body.getAsJsonObject("refer").get("avatar").getAsString(), holder.ivIcon);
        holder.tvName.setText(body.getAsJsonObject("refer").get("name").getAsString());

        QDAppItem item = QDGson.getGson().fromJson(decodeExtData, QDAppItem.class);
        // Recycled rows still hold the previous record's label views, so they are cleared before
        // this record's body entries are added in order.
        if (holder.llContainer.getChildCount() != 0) {
            holder.llContainer.removeAllViews();
        }
        for (QDAppItem.LabelBean bean : item.getBody()) {
            holder.llContainer.addView(createTextView(bean));
        }
        holder.tvComplete.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The listener is optional; the position used is the one this row was last bound
                // with.
                if (listener != null) {
                    listener.onComplete(position);
                }
            }
        });
        return convertView;
    }

    /**
     * An entry with a non-empty image becomes a rounded image with 5dp corners and its text fields
     * are ignored; otherwise it becomes a text row.
     */
    private View createTextView(QDAppItem.LabelBean bean) {
        // image
        if (!TextUtils.isEmpty(bean.getImage())) {
            RoundedImageView iv = new RoundedImageView(context);
            iv.setCornerRadius(QDUtils.dp2px(context, 5));
            GlideEngine.getInstance().loadWithUrl(context, bean.getImage(), iv);
            return iv;
        }

        String title = bean.getLabel();
        String content = bean.getTitle();
        String message;
        // A label is joined to the title with four spaces, e.g. label "Status" and title "Done"
        // give "Status    Done"; an empty label shows the title alone.
        if (!TextUtils.isEmpty(title)) {
            message = title + "    " + content;
        } else {
            message = content;
        }

        TextView textView = new TextView(context);
        textView.setPadding(0, QDUtils.dp2px(context, 5), 0, 0);
        textView.setText(message);
        // Color.parseColor throws IllegalArgumentException for a string it cannot read; an empty
        // color falls back to the gray resource.
        if (!TextUtils.isEmpty(bean.getColor())) {
            textView.setTextColor(Color.parseColor(bean.getColor()));
        } else {
            textView.setTextColor(context.getResources().getColor(R.color.colorTextGray));
        }
        // Size codes map s to 12, m or empty to 14 and l to 16 sp; any other code keeps the
        // TextView's default size.
        if (TextUtils.isEmpty(bean.getSize()) || bean.getSize().equalsIgnoreCase("m")) {
            textView.setTextSize(14);
        } else if (bean.getSize().equalsIgnoreCase("s")) {
            textView.setTextSize(12);
        } else if (bean.getSize().equalsIgnoreCase("l")) {
            textView.setTextSize(16);
        }

        return textView;
    }

    public void setData(JsonArray jsonArray) {
        this.array = jsonArray;
        notifyDataSetChanged();
    }

    public void addData(JsonArray array) {
        this.array.addAll(array);
        notifyDataSetChanged();
    }

    public void removeIndex(int index) {
        this.array.remove(index);
        notifyDataSetChanged();
    }

    public interface OnCompleteListener {
        void onComplete(int position);
    }
}
