package com.qd.teamwork.adapter;

import android.content.Context;
import android.os.AsyncTask;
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
import com.qd.teamwork.utils.GlideEngine;
import com.qd.teamwork.utils.QDHttpUtils;
import com.qd.teamwork.utils.QDUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能：应用菜单
 */
public class QDAppPortalAdapter extends BaseAdapter {

    /**
     * Shows app menu entries from a JSON array, each with an icon, a name and an optional
     * unread-count badge fetched from its own URL.
     */
    private Context context;
    private JsonArray array;
    private int layout;
    /**
     * Caches the badge count per total_url, so rebinding a row after scrolling reuses the value
     * instead of sending another request.
     */
    private Map<String, Integer> map;

    public QDAppPortalAdapter(Context context, JsonArray array, int layout) {
        this.context = context;
        this.array = array;
        this.layout = layout;
        this.map = new HashMap<>();
    }

    @Override
    public int getCount() {
        // In layout 1 at most four entries are shown, e.g. seven entries give a count of 4; any
        // other layout shows every entry.
        if (layout == 1 && array.size() > 4) {
            return 4;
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
        QDAppPortalHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_app_portal, null);
            holder = new QDAppPortalHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (QDAppPortalHolder) convertView.getTag();
        }
        JsonObject infoObj = array.get(position).getAsJsonObject();
        GlideEngine.getInstance().loadWithUrl(context, infoObj.get("mobile_icon").getAsString(), holder.ivIcon);
        holder.tvName.setText(infoObj.get("name").getAsString());
        holder.tvPoint.setTag(null);
        // A badge is shown only when is_total is 1 and total_url is non-empty; every other row
        // hides it.
        if (infoObj.has("is_total") && infoObj.get("is_total").getAsInt() == 1 && infoObj.has("total_url")
                && !infoObj.get("total_url").getAsString().isEmpty()) {
            // A cached count is used without fetching again, including the 0 stored after a failed
            // request.
            if (map.containsKey(infoObj.get("total_url").getAsString())) {
                setText(holder.tvPoint, map.get(infoObj.get("total_url").getAsString()));
            } else {
                getCountData(infoObj.get("total_url").getAsString(), holder.tvPoint);
            }
        } else {
            holder.tvPoint.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Fetches the count in the background and sets it on the main thread. A failed parse or a
     * missing data field is cached as 0, which hides the badge.
     */
    private void getCountData(String url, TextView textView) {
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
     * Zero hides the badge. Counts below 10 use size 9, 10 to 99 use size 7, and 100 or more show
     * 99+ at size 5.
     */
    private void setText(TextView textView, int i) {
        if (i != 0) {
            textView.setVisibility(View.VISIBLE);
            if (i < 10) {
                textView.setTextSize(9);
                textView.setText(String.valueOf(i));
            } else if (i < 100) {
                textView.setTextSize(7);
                textView.setText(String.valueOf(i));
            } else {
                textView.setTextSize(5);
                textView.setText("99+");
            }
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * getCount depends on layout, so the list is refreshed here.
     */
    public void setLayout(int layout) {
        this.layout = layout;
        notifyDataSetChanged();
    }

    public int getLayout() {
        return layout;
    }

}
