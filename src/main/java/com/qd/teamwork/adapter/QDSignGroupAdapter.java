/*
 * Shows sign-in groups from a Gson JsonArray, with each row giving the name, the time range and
 * the area. One row, chosen by index, carries the selected check icon and all others carry the
 * normal one. setArray replaces the data and refreshes the list, while setIndex only records the
 * selection.
 */
package com.qd.teamwork.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.qd.teamwork.R;
import com.qd.teamwork.holder.QDSignGroupHolder;

public class QDSignGroupAdapter extends BaseAdapter {
  private Context context;
  /**
   * Position of the highlighted row; it starts at 0, so the first group shows as selected until
   * setIndex is called.
   */
  private int index;
  private JsonArray array;

  public QDSignGroupAdapter(Context context) {
    this.context = context;
  }

  @Override public int getCount() {
    if (array == null) {
      return 0;
    }
    return array.size();
  }

  @Override public Object getItem(int position) {
    return null;
  }

  @Override public long getItemId(int position) {
    return 0;
  }

  @Override public View getView(int position, View convertView, ViewGroup parent) {
    View view = convertView;
    QDSignGroupHolder holder;
    if (view == null) {
      view = LayoutInflater.from(context).inflate(R.layout.item_sign_group, null);
      holder = new QDSignGroupHolder(view);
      view.setTag(holder);
    } else {
      holder = (QDSignGroupHolder) view.getTag();
    }
    // Each element must be an object with string fields name, time_begin, time_end and area; the
    // time text is built as begin~end.
    JsonObject jsonObject = array.get(position).getAsJsonObject();
    holder.tvName.setText(jsonObject.get("name").getAsString());
    holder.tvTime.setText(jsonObject.get("time_begin").getAsString() + "~" + jsonObject.get("time_end").getAsString());
    holder.tvLocation.setText(jsonObject.get("area").getAsString());
    // The icon is set on both branches because recycled views may still carry the selected icon
    // from another row.
    if (position == index)
      holder.tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_sign_group_check_select, 0, 0, 0);
    else
      holder.tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_sign_group_check_normal, 0, 0, 0);
    return view;
  }

  public void setArray(JsonArray array) {
    this.array = array;
    notifyDataSetChanged();
  }

  public int getIndex() {
    return index;
  }

  /**
   * The value is only stored, so the icons change only when the list next redraws its rows.
   */
  public void setIndex(int index) {
    this.index = index;
  }
}
