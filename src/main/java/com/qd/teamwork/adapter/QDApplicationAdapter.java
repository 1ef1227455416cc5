/*
 * Lists friend and group applications, mixed with header rows, which are the items whose id is
 * empty and use a separate title layout. Each application row shows an icon, a name, the
 * validation text and an action button whose state depends on the application's age and status.
 * Tapping the button sends an accept (value 1) through the client's group or friend manager while
 * a waiting dialog is shown. On success the status is saved through QDApplyDao, the item is marked
 * 1 in place and the list is redrawn. On error the dialog closes and the message is shown as a
 * toast.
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

import com.eldanix.base.QDClient;
import com.eldanix.base.bean.QDApply;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.database.QDApplyDao;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.holder.QDApplicationHolder;
import com.qd.teamwork.utils.GlideEngine;
import com.qd.teamwork.view.QDWaitingDialog;

import java.util.List;

/**
 * 功能：申请列表
 */
public class QDApplicationAdapter extends BaseAdapter {

    private Context context;
    private List<QDApply> dataList;
    /**
     * One dialog, created with the adapter, is shared by every accept request.
     */
    private QDWaitingDialog waitingDialog;

    public QDApplicationAdapter(Context context, List<QDApply> dataList) {
        this.context = context;
        this.dataList = dataList;
        this.waitingDialog = new QDWaitingDialog(context);
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public QDApply getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // Two view types ensure a recycled convertView always comes from the same layout as the
        // row being bound, so the holder cast below matches it. Type 0 is a header and type 1 is
        // an application.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return TextUtils.isEmpty(getItem(position).getId()) ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        QDApplicationHolder holder;
        if (convertView == null) {
            if (getItemViewType(position) == 0) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_contact_title, null);
            } else {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_application, null);
            }
            holder = new QDApplicationHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (QDApplicationHolder) convertView.getTag();
        }
        QDApply data = dataList.get(position);
        // Header rows set only the name and return early. Their layout never gets the icon,
        // subject or button bindings.
        if (TextUtils.isEmpty(data.getId())) {
            holder.tvName.setText(data.getName());
            return convertView;
        }
        // Type 1 is a group application: it gets the default group icon and uses the ext data as
        // its label. Any other type loads a user avatar, passing the ext data as the icon
        // argument.
        if (data.getType() == 1) {
            holder.ivIcon.setImageResource(R.mipmap.ic_default_group_icon);
            holder.tvName.setText(data.getExtData());
        } else {
            GlideEngine.getInstance().loadUserIcon(context, data.getId(), data.getName(), data.getExtData(), holder.ivIcon);
            holder.tvName.setText(data.getName());
        }
        holder.tvSubject.setText(data.getValidation());
        setStatus(holder.tvFunc, data.getStatus(), data.getCreateTime());
        // The listener is set again on every bind, so a recycled view calls back with the current
        // row's data and position.
        holder.tvFunc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dealApply(data, position);
            }
        });
        return convertView;
    }

    private void dealApply(QDApply apply, int position) {
        QDResultCallBack callBack = new QDResultCallBack() {
            @Override
            public void onSuccess(Object object) {
                waitingDialog.dismiss();
                if (apply.getType() == 1) {
                    QDApplyDao.getInstance().setGroupApplyStatus(apply.getId(), apply.getTargetId(), 1);
                } else {
                    QDApplyDao.getInstance().setFriendApplyStatus(apply.getId(), 1);
                }
                apply.setStatus(1);
                // Removing and then re-inserting at the same index keeps the entry's place.
                // notifyDataSetChanged then redraws its button through setStatus as "added".
                dataList.remove(position);
                dataList.add(position, apply);
                notifyDataSetChanged();
            }

            @Override
            public void onError(String errMsg) {
                waitingDialog.dismiss();
                QDUtil.showToast(context, errMsg);
            }
        };
        waitingDialog.show();
        // Group applications pass the target id as well, both here and in the QDApplyDao update on
        // success.
        if (apply.getType() == 1) {
            QDClient.getInstance().getGroupManager().dealInvite(apply.getId(), apply.getTargetId(), 1, "", callBack);
        } else {
            QDClient.getInstance().getFriendManager().dealInvite(apply.getId(), 1, "", callBack);
        }
    }

    private void setStatus(TextView textView, int status, long time) {
        // Five days in milliseconds is 432,000,000. An application created six days ago shows as
        // expired whatever its status, because age is checked before status.
        if (System.currentTimeMillis() - time >= (5L * 24L * 60L * 60L * 1000L)) {
            textView.setEnabled(false);
            textView.setBackgroundResource(0);
            textView.setTextColor(Color.parseColor("#909090"));
            textView.setText(context.getResources().getString(R.string.str_expired));
        } else {
            if (status == 1) {
                textView.setEnabled(false);
                textView.setBackgroundResource(0);
                textView.setTextColor(Color.parseColor("#909090"));
                textView.setText(context.getResources().getString(R.string.str_added));
            } else {
                // Only applications that are unexpired and not yet accepted get an enabled, blue
                // "agree" button.
                textView.setEnabled(true);
                textView.setBackgroundResource(R.drawable.bg_blue_round_4dp_btn);
                textView.setTextColor(Color.WHITE);
                textView.setText(context.getResources().getString(R.string.str_agree));
            }
        }
    }

    public void setDataList(List<QDApply> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Does nothing when the list is null or the position is at or past its end.
     */
    public void removePosition(final int position) {
        if (dataList != null && position < dataList.size()) {
            dataList.remove(position);
            notifyDataSetChanged();
        }
    }
}
