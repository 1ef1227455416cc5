/*
 * Lists per-user summaries from a Gson JsonArray. Each element holds a user object and a sign_list
 * array. A row shows the user's avatar and name, the last segment of the department path if there
 * is one, and a count of entries in sign_list. setArray swaps the data and triggers a redraw.
 */
package com.qd.teamwork.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.qd.teamwork.R;
import com.qd.teamwork.holder.QDSummaryHolder;
import com.qd.teamwork.utils.GlideEngine;

public class QDSummaryAdapter extends BaseAdapter {
  private Context context;
  private JsonArray array;

  public QDSummaryAdapter(Context context) {
    this.context = context;
  }

  @Override public int getCount() {
    if (array == null) {
      return 0;
    }
    return array.size();
  }

  @Override public String getItem(int position) {
    // Returns the row's JSON object serialized to a string, so callers can pass it along and parse
    // it again.
    return array.get(position).getAsJsonObject().toString();
  }

  @Override public long getItemId(int position) {
    return 0;
  }

  @Override public View getView(int position, View convertView, ViewGroup parent) {
    View view = convertView;
    QDSummaryHolder holder;
    if (view == null) {
      view = LayoutInflater.from(context).inflate(R.layout.item_summary, null);
      holder = new QDSummaryHolder(view);
      view.setTag(holder);
    } else {
      holder = (QDSummaryHolder) view.getTag();
    }
    JsonObject jsonObject = array.get(position).getAsJsonObject();
    JsonObject user = jsonObject.get("user").getAsJsonObject();
    // The user object must contain string fields id, name and avatar; all three go to the icon
    // loader.
    GlideEngine.getInstance().loadUserIcon(context, user.get("id").getAsString(), user.get("name").getAsString(), user.get("avatar").getAsString(), holder.ivIcon);

    // dept stays empty when dept_name is absent, which also skips the shortening step below.
    String dept = "";
    if (user.has("dept_name")) {
      dept = user.get("dept_name").getAsString();
      holder.tvDept.setText(dept);
      holder.tvDept.setVisibility(View.VISIBLE);
    } else {
      holder.tvDept.setText("");
      // The department view is hidden and cleared so that a recycled row does not show another
      // user's department.
      holder.tvDept.setVisibility(View.GONE);
    }
    holder.tvName.setText(user.get("name").getAsString());

    // Only the segment after the last slash is kept, so "A/B/C" is displayed as "C".
    if (!TextUtils.isEmpty(dept) && dept.contains("/")) {
      int index = dept.lastIndexOf("/");
      holder.tvDept.setText(dept.substring(index + 1));
    }
    // The number of sign entries fills the clock_count format string.
    holder.tvCount.setText(String.format(context.getResources().getString(R.string.clock_count), jsonObject.get("sign_list").getAsJsonArray().size()));
    return view;
  }

  public void setArray(JsonArray array) {
    this.array = array;
    notifyDataSetChanged();
  }
}
