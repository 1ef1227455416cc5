/*
 * Shows up to five assignee avatars as 42dp rounded square images built in code, with no layout
 * file. setDataList replaces the list and refreshes it, and each row loads the user's icon from
 * its id, name and avatar.
 */
package com.qd.teamwork.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.eldanix.base.model.QDTask;
import com.qd.teamwork.utils.GlideEngine;
import com.qd.teamwork.utils.QDUtils;
import com.qd.teamwork.view.round.RoundedImageView;

import java.util.List;

public class QDTaskDetailAdapter extends BaseAdapter {
  private Context context;
  private List<QDTask.Bean> dataList;

  public QDTaskDetailAdapter(Context context) {
    this.context = context;
  }

  public void setDataList(List<QDTask.Bean> dataList) {
    this.dataList = dataList;
    notifyDataSetChanged();
  }

  @Override public int getCount() {
    if (dataList == null) {
      return 0;
    }
    // The count is capped at 5, so only the first five entries are ever rendered.
    if (dataList.size() > 5) {
      return 5;
    }
    return dataList.size();
  }

  @Override public QDTask.Bean getItem(int position) {
    return dataList.get(position);
  }

  @Override public long getItemId(int position) {
    return 0;
  }

  @Override public View getView(int position, View convertView, ViewGroup parent) {
    View view = convertView;
    // A view is created only when none is recycled; the corner radius and size are converted from
    // dp, so they scale with screen density.
    if (view == null) {
      ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(QDUtils.dp2px(context, 42), QDUtils.dp2px(context, 42));
      RoundedImageView imageView = new RoundedImageView(context);
      imageView.setCornerRadius(QDUtils.dp2px(context, 5));
      imageView.setLayoutParams(params);
      imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
      view = imageView;
    }
    // The cast holds because this adapter only ever creates RoundedImageView rows, so any recycled
    // view it receives is one of them.
    ImageView imageView = (ImageView) view;
    QDTask.Bean bean = dataList.get(position);
    GlideEngine.getInstance().loadUserIcon(context, bean.getId(), bean.getName(), bean.getAvatar(), imageView);
    return view;
  }
}
