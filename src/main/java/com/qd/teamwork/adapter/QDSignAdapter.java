/*
 * Binds sign-in records to list rows, one per record. Each row shows the note, the address, the
 * formatted creation time, a receiver line and, unless the list holds the viewer's own records,
 * the creator's avatar and name. When a record has attachments, the first one is shown as a
 * thumbnail. Tapping the thumbnail opens QDPreviewImgActivity with that single image.
 */
package com.qd.teamwork.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.qd.teamwork.R;
import com.qd.teamwork.activity.QDPreviewImgActivity;
import com.eldanix.base.model.QDSignModel;
import com.qd.teamwork.holder.QDSignHolder;
import com.qd.teamwork.utils.GlideEngine;
import com.qd.teamwork.utils.QDDateUtils;
import com.qd.teamwork.utils.QDUtils;

import java.util.ArrayList;
import java.util.List;

public class QDSignAdapter extends BaseAdapter {
  private Context context;
  private List<QDSignModel.ListBean> beanList;
  /**
   * When true, the creator icon and name are hidden, since every row belongs to the viewer.
   */
  private boolean isMine;

  public QDSignAdapter(Context context, List<QDSignModel.ListBean> beanList, boolean isMine) {
    this.context = context;
    this.beanList = beanList;
    this.isMine = isMine;
  }

  @Override public int getCount() {
    return beanList.size();
  }

  @Override public Object getItem(int position) {
    // Returns null and getItemId returns 0; getView reads rows from beanList by position.
    return null;
  }

  @Override public long getItemId(int position) {
    return 0;
  }

  @Override public View getView(int position, View convertView, ViewGroup parent) {
    View view = convertView;
    QDSignHolder holder = null;
    if (view == null) {
      view = LayoutInflater.from(context).inflate(R.layout.im_item_record, null);
      holder = new QDSignHolder(view);
      // The holder is stored as the tag so that a recycled convertView reuses its looked-up child
      // views instead of inflating again.
      view.setTag(holder);
    } else {
      holder = (QDSignHolder) view.getTag();
    }
    QDSignModel.ListBean bean = beanList.get(position);
    String note = bean.getNote();
    // The note line is collapsed when the note is null or empty, and shown with a label prefix
    // otherwise.
    if (TextUtils.isEmpty(note)) {
      holder.tvItemNote.setVisibility(View.GONE);
    } else {
      holder.tvItemNote.setVisibility(View.VISIBLE);
      holder.tvItemNote.setText("备注: " + note);
    }
    long createTime = bean.getCreateTime();
    final String area = bean.getArea();
    List<QDSignModel.ListBean.UserBean> recvs = bean.getRecvs();
    StringBuilder builder = new StringBuilder();
    builder.append("知会人: ");
    // Each receiver name is followed by a comma, so the finished text always ends in one extra
    // character that is cut off below.
    for (QDSignModel.ListBean.UserBean user : recvs) {
      builder.append(user.getName()).append(",");
    }
    // Both branches set visibility explicitly because a recycled view may come from a row rendered
    // in the other mode.
    if (isMine) {
      holder.ivItemIcon.setVisibility(View.GONE);
      holder.tvItemName.setVisibility(View.GONE);
    } else {
      holder.ivItemIcon.setVisibility(View.VISIBLE);
      holder.tvItemName.setVisibility(View.VISIBLE);
      GlideEngine.getInstance().loadUserIcon(context, bean.getCreator().getId(), bean.getCreator().getName(), bean.getCreator().getAvatar(), holder.ivItemIcon);
      holder.tvItemName.setText(bean.getCreator().getName());
    }
    holder.tvItemAddress.setText(area);
    // createTime is in seconds and is scaled to milliseconds, so 1,600,000,000 becomes
    // 1,600,000,000,000.
    holder.tvItemTime.setText(QDDateUtils.longToString(Long.valueOf(createTime) * 1000l, "yyyy-MM-dd HH:mm:ss"));
    // Drops the last character, which is the trailing comma; with no receivers it removes the
    // space after the label instead.
    holder.tvItemReveivers.setText(builder.toString().substring(0, builder.toString().length() - 1));
    List<QDSignModel.ListBean.AttachsBean> attachs = bean.getAttachs();
    if (attachs != null && attachs.size() != 0) {
      // Only the first attachment is shown and previewed, even when there are more.
      final String url = bean.getAttachs().get(0).getUrl();
      GlideEngine.getInstance().loadWithUrl(context, url, holder.ivItemImg);
      holder.ivItemImg.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          List<String> imgList = new ArrayList<>(1);
          imgList.add(QDUtils.getImageUrl(url));
          Intent intent = new Intent(context, QDPreviewImgActivity.class);
          intent.putStringArrayListExtra("imgList", (ArrayList<String>) imgList);
          context.startActivity(intent);
        }
      });
    } else {
      // The image and click handler are cleared so that a recycled row does not keep the previous
      // record's thumbnail or open its preview.
      holder.ivItemImg.setImageDrawable(null);
      holder.ivItemImg.setOnClickListener(null);
    }
    return view;
  }
}
