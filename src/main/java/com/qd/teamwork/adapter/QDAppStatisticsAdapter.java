/*
 * Shows a list of JSON entries, each with a title and a count badge. An entry whose "url" is
 * non-empty has its count fetched by an HTTP GET on a background task; the parsed result is cached
 * per URL in a map so later binds of that row reuse it. An entry with no url shows 0. A fetch
 * writes its result to the TextView only if the view's tag still holds that URL, because a
 * recycled view may have been bound to another row while the request was running.
 */
package com.qd.teamwork.adapter;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.eldanix.base.http.QDGson;
import com.qd.teamwork.R;
import com.qd.teamwork.holder.QDAppPortalHolder;
import com.qd.teamwork.utils.QDHttpUtils;
import com.qd.teamwork.utils.QDUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能：应用数据统计
 */
public class QDAppStatisticsAdapter extends BaseAdapter {

    private Context context;
    private JsonArray array;
    /**
     * Cache from URL to count, filled only when a fetch completes: the parsed value on success, 0
     * on any failure.
     */
    private Map<String, Integer> map;

    public QDAppStatisticsAdapter(Context context, JsonArray array) {
        this.context = context;
        this.array = array;
        this.map = new HashMap<>();
    }

    @Override
    public int getCount() {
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
        QDAppPortalHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_app_statistics, null);
            holder = new QDAppPortalHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (QDAppPortalHolder) convertView.getTag();
        }
        JsonObject infoObj = array.get(position).getAsJsonObject();
        holder.tvName.setText(infoObj.get("title").getAsString());
        // Clears the tag so a fetch still running for this view's previous row no longer matches
        // it and cannot overwrite the new text; getCountData sets the tag again when it starts a
        // request.
        holder.tvCount.setTag(null);
        if (infoObj.has("url") && !TextUtils.isEmpty(infoObj.get("url").getAsString())) {
            String url = infoObj.get("url").getAsString();
            if (map.containsKey(url)) {
                setText(holder.tvCount, map.get(url));
            } else {
                getCountData(url, holder.tvCount);
            }
        } else {
            setText(holder.tvCount, 0);
        }
        return convertView;
    }

    private void getCountData(String url, TextView textView) {
        // Marks which URL this view is waiting for; onPostExecute compares against it before
        // touching the text.
        textView.setTag(url);
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                return QDHttpUtils.sendGet(QDUtils.replaceWebUrl(url));
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                try {
                    JsonObject jsonObject = QDGson.getGson().fromJson(result, JsonObject.class);
                    // A null response, a missing "data" field or a non-numeric value throws here
                    // and is handled by the catch, which caches and shows 0 instead.
                    int data = jsonObject.get("data").getAsInt();
                    map.put(url, data);
                    if (url.equals(textView.getTag())) {
                        setText(textView, data);
                    }
                } catch (Exception e) {
                    map.put(url, 0);
                    if (url.equals(textView.getTag())) {
                        setText(textView, 0);
                    }
                }
            }
        }.execute();
    }

    /**
     * Text size shrinks as the number gains digits, for example 7 gives 14, 42 gives 13, 999 gives
     * 12, 5000 gives 11 and 12345 gives 10; negative values take the first branch.
     * setTextSize(float) is in sp units.
     */
    private void setText(TextView textView, int i) {
        textView.setText(String.valueOf(i));
        if (i < 10) {
            textView.setTextSize(14);
        } else if (i < 100) {
            textView.setTextSize(13);
        } else if (i < 1000) {
            textView.setTextSize(12);
        } else if (i < 10000) {
            textView.setTextSize(11);
        } else {
            textView.setTextSize(10);
        }
    }

}
