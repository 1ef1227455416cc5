/*
 * Builds the personal tab: a profile header filled from QDLoginInfo, plus rows for collection,
 * files, colleague circle, settings and quick replies, each of which opens its own screen from
 * onClick. The circle row shows the avatar from the latest unread circle message and a dot.
 * updateCircle refreshes them when the row is built, after the row is tapped, and each time
 * QDCircleCallBackManager calls onCircleReceive. The fragment registers itself with that manager
 * in onActivityCreated and removes itself in onDestroy. A RESULT_OK from any started activity
 * reloads the name, intro and icon.
 */
package com.qd.teamwork.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.JsonObject;
import com.eldanix.base.bean.QDMessage;
import com.eldanix.base.callback.QDCircleCallBack;
import com.eldanix.base.callback.QDCircleCallBackManager;
import com.eldanix.base.config.QDAceConfig;
import com.eldanix.base.database.QDMessageDao;
import com.eldanix.base.http.QDGson;
import com.eldanix.base.model.QDLoginInfo;
import com.qd.teamwork.R;
import com.qd.teamwork.activity.QDCollectionActivity;
import com.qd.teamwork.activity.QDMainActivity;
import com.qd.teamwork.activity.QDQrcodeActivity;
import com.qd.teamwork.activity.QDQuickReplySettingActivity;
import com.qd.teamwork.activity.QDSelfDetailActivity;
import com.qd.teamwork.activity.QDSelfFileActivity;
import com.qd.teamwork.activity.QDSettingActivity;
import com.qd.teamwork.holder.QDSelfInfoHolder;
import com.qd.teamwork.utils.GlideEngine;
import com.qd.teamwork.utils.QDReqCode;
import com.qd.teamwork.utils.QDUtils;

public class QDSelfFragment extends QDBaseFragment implements View.OnClickListener, QDCircleCallBack {

    private ImageView ivIcon;
    /**
     * Taken from the circle row's holder in initCircle; updateCircle needs it set, so initCircle
     * must run before any updateCircle call.
     */
    private ImageView ivImg;
    /**
     * Unread dot for the circle row, shown and hidden together with ivImg.
     */
    private ImageView ivPoint;
    private TextView tvName;
    private TextView tvCompany;
    private ConstraintLayout headLayout;
    private TextView tvSelfCard;
    private TextView tvNote;
    private View viewCollect;
    private View viewFile;
    private View viewCircle;
    private View viewSetting;
    private View viewReply;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_self, container, false);
        viewTitle = view.findViewById(R.id.view_title);
        headLayout = view.findViewById(R.id.head_layout);
        ivIcon = view.findViewById(R.id.iv_icon);
        tvName = view.findViewById(R.id.tv_name);
        tvCompany = view.findViewById(R.id.tv_company);
        tvSelfCard = view.findViewById(R.id.tv_self_card);
        tvNote = view.findViewById(R.id.tv_note);
        viewCollect = view.findViewById(R.id.view_collect);
        viewFile = view.findViewById(R.id.view_file);
        viewSetting = view.findViewById(R.id.view_setting);
        viewReply = view.findViewById(R.id.view_reply);
        viewCircle = view.findViewById(R.id.view_circle);
        headLayout.setOnClickListener(this);
        viewCollect.setOnClickListener(this);
        viewFile.setOnClickListener(this);
        viewSetting.setOnClickListener(this);
        viewReply.setOnClickListener(this);
        viewCircle.setOnClickListener(this);
        tvSelfCard.setOnClickListener(this);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initTitleView(viewTitle);
        tvTitleBack.setText(R.string.main_tab_self);
        tvTitleBack.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        tvName.setText(QDLoginInfo.getInstance().getUserName());
        tvNote.setText(QDLoginInfo.getInstance().getIntro());
        GlideEngine.getInstance().loadUserIcon(context, QDLoginInfo.getInstance().getUserId(), QDLoginInfo.getInstance().getUserName(), QDLoginInfo.getInstance().getUserIcon()
                , ivIcon);
        // Department info is a list of entries separated by "|". From each entry, the part before
        // the first "/" is split on "," and the second piece is kept. For example,
        // "1,Sales/x|2,Support/y" gives "Sales/Support", and "5,Ops/z" gives "Ops".
        String deptInfo = QDLoginInfo.getInstance().getOwnDeptInfo();
        if (!TextUtils.isEmpty(deptInfo)) {
            StringBuilder dept = new StringBuilder();
            if (deptInfo.contains("|")) {
                // split takes a regular expression, so the pipe is escaped here while contains
                // above matches it literally.
                String[] tempData = deptInfo.split("\\|");
                int size = tempData.length;
                for (int i = 0; i < size; i++) {
                    // Each such part must contain a comma; otherwise index 1 does not exist and
                    // the parse throws.
                    dept.append(tempData[i].split("/")[0].split(",")[1]);
                    if (i != size - 1) {
                        dept.append("/");
                    }
                }
            } else {
                dept.append(deptInfo.split("/")[0].split(",")[1]);
            }
            tvCompany.setText(dept.toString());
        }
        initCollectView();
        initFileView();
        initCircle();
        initSettingView();
        initReplyView();

        // The circle row is hidden when the flag is not set, but it is still built and the
        // callback is still registered.
        if (!QDUtils.isMatchCFlag(QDAceConfig.C_FLAG_OPEN_CIRCLE)) {
            viewCircle.setVisibility(View.GONE);
        }
        // Paired with removeCallBack in onDestroy, so the manager does not keep calling a
        // destroyed fragment.
        QDCircleCallBackManager.getInstance().addCallBack(this);
    }

    private void initCollectView() {
        QDSelfInfoHolder holder = new QDSelfInfoHolder(viewCollect);
        holder.ivIcon.setImageResource(R.mipmap.ic_self_collect);
        holder.tvName.setText(R.string.self_collect);
    }

    private void initFileView() {
        QDSelfInfoHolder holder = new QDSelfInfoHolder(viewFile);
        holder.ivIcon.setImageResource(R.mipmap.ic_self_file);
        holder.tvName.setText(R.string.self_file);
    }

    private void initCircle() {
        QDSelfInfoHolder holder = new QDSelfInfoHolder(viewCircle);
        holder.ivIcon.setImageResource(R.mipmap.ic_self_circle);
        holder.tvName.setText(R.string.self_circle);
        holder.ivLine.setVisibility(View.INVISIBLE);
        ivImg = holder.ivImg;
        ivPoint = holder.ivPoint;
        // Sets the initial avatar and dot from the database before any callback arrives.
        updateCircle();
    }

    private void initSettingView() {
        QDSelfInfoHolder holder = new QDSelfInfoHolder(viewSetting);
        holder.ivIcon.setImageResource(R.mipmap.ic_self_setting);
        holder.tvName.setText(R.string.str_setting);
        holder.ivLine.setVisibility(View.INVISIBLE);
    }

    private void initReplyView() {
        QDSelfInfoHolder holder = new QDSelfInfoHolder(viewReply);
        holder.ivIcon.setImageResource(R.mipmap.ic_self_reply);
        holder.tvName.setText(R.string.quick_reply_setting);
        holder.ivLine.setVisibility(View.INVISIBLE);
    }

    public static QDSelfFragment newInstance() {
        QDSelfFragment fragment = new QDSelfFragment();
        return fragment;
    }


    /**
     * 更新同事圈消息
     */
    private void updateCircle() {
        // A non-null result must carry extData JSON with a "data" object that holds id, name and
        // avatar strings.
        QDMessage message = QDMessageDao.getInstance().getLastUnreadCircleMessage();
        if (null != message) {
            String extData = message.getExtData();
            JsonObject jsonObject = QDGson.getGson().fromJson(extData, JsonObject.class);
            String id = jsonObject.get("data").getAsJsonObject().get("id").getAsString();
            String name = jsonObject.get("data").getAsJsonObject().get("name").getAsString();
            String avatar = jsonObject.get("data").getAsJsonObject().get("avatar").getAsString();
            GlideEngine.getInstance().loadUserIcon(context, id, name, avatar, ivImg);
            ivImg.setVisibility(View.VISIBLE);
            ivPoint.setVisibility(View.VISIBLE);
        } else {
            ivImg.setVisibility(View.GONE);
            ivPoint.setVisibility(View.GONE);
        }
        ((QDMainActivity) context).showSelfPoint();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.view_setting) {
            Intent settingIntent = new Intent(context, QDSettingActivity.class);
            startActivity(settingIntent);
        } else if (id == R.id.head_layout) {
            // Started for a result so that onActivityResult can reload the profile after editing.
            startActivityForResult(new Intent(context, QDSelfDetailActivity.class), QDReqCode.REQ_CODE_SELF_DETAIL);
        } else if (id == R.id.tv_self_card) {
            Intent intent = new Intent(context, QDQrcodeActivity.class);
            startActivity(intent);
        } else if (id == R.id.view_collect) {
            startActivity(new Intent(context, QDCollectionActivity.class));
        } else if (id == R.id.view_file) {
            startActivity(new Intent(context, QDSelfFileActivity.class));
        } else if (id == R.id.view_reply) {
            startActivity(new Intent(context, QDQuickReplySettingActivity.class));
        } else if (id == R.id.view_circle) {
            // Marks circle messages read before updateCircle runs, so the avatar and dot are
            // cleared at once.
            QDMessageDao.getInstance().setCircleRead();
            QDUtils.toWebActivity(context, "[webserver]/appzone/#/friend/index?token=[token]");
            updateCircle();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so a RESULT_OK from any request code reloads the
        // profile.
        if (resultCode == Activity.RESULT_OK) {
            tvName.setText(QDLoginInfo.getInstance().getUserName());
            tvNote.setText(QDLoginInfo.getInstance().getIntro());
            // Unlike onActivityCreated, the icon path here is prefixed with
            // QDUtils.getWebFileServer().
            GlideEngine.getInstance().loadUserIcon(context, QDLoginInfo.getInstance().getUserId()
                    , QDLoginInfo.getInstance().getUserName()
                    , QDUtils.getWebFileServer() + QDLoginInfo.getInstance().getUserIcon()
                    , ivIcon);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        QDCircleCallBackManager.getInstance().removeCallBack(this);
    }

    @Override
    public void onCircleReceive() {
        updateCircle();
    }
}
