/*
 * Creates a new share of a cloud file with chosen contacts and an expiry date, or edits an
 * existing share when the intent carries a "shareId". The "cloud" extra fills the file name and
 * creator rows. For an existing share, getShareDetail replaces those rows, the expiry, the object
 * id and both user lists with the server's values. The expiry is kept in endTime as seconds, set
 * from the date picker to the end of the chosen day, and shown as yyyy-MM-dd. Contacts come back
 * from the contact selection screen, and the share button sends a create or an update request that
 * closes the screen on success.
 */
package com.qd.teamwork.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.http.QDGson;
import com.eldanix.base.manager.QDCloudManager;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.entity.QDCloud;
import com.qd.teamwork.entity.QDContact;
import com.qd.teamwork.holder.QDChatSettingHolder;
import com.qd.teamwork.utils.QDDateUtils;
import com.qd.teamwork.utils.QDReqCode;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QDCloudShareActivity extends QDBaseActivity implements View.OnClickListener, OnTimeSelectListener {

    private QDCloud cloud;
    private String shareId;
    private Button btnShare;
    private TimePickerView timePickerView;
    /**
     * Expiry in epoch seconds, the unit sent as "expire_time" and read back from the server; it is
     * multiplied by 1000 wherever a Calendar or a date string needs milliseconds.
     */
    private long endTime;
    private long createTime;
    /**
     * Object id taken from the server details; only the update request sends it, while the create
     * request uses the cloud item's id.
     */
    private String objId;

    private TextView tvFileName;//文件名称
    private TextView tvCreator;//创建者
    private TextView tvValidity;//有效期
    private TextView tvUsers;//分享对象

    /**
     * Parallel lists: the ids are handed to the contact picker as its preselection, while the
     * contacts with id and name are what the requests send.
     */
    private List<String> userIdList = new ArrayList<>();
    private List<QDContact> userList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_share);
        initTitleView();
        tvTitleBack.setText(R.string.str_share);
        cloud = getIntent().getParcelableExtra("cloud");
        shareId = getIntent().getStringExtra("shareId");
        btnShare = findViewById(R.id.btn_share);
        // Rows are set up before the detail request starts, so its callback has the TextViews it
        // fills.
        initView();
        if (!TextUtils.isEmpty(shareId)) {
            getShareDetail();
            btnShare.setText(R.string.share_update);
        }
        // With a shareId, this leaves endTime and the validity row for the server response to set.
        initTimePicker();
        btnShare.setOnClickListener(this);
        findViewById(R.id.view_validity).setOnClickListener(this);
        findViewById(R.id.view_user).setOnClickListener(this);
    }

    private void initView() {
        initFileName();
        initCreator();
        initValidity();
        initPower();
        initUsers();
    }

    private void initFileName() {
        // Each row uses the same label, info and arrow layout; rows without an arrow only display
        // values, while the validity and users rows get an arrow and a click listener in onCreate.
        QDChatSettingHolder holder = new QDChatSettingHolder(findViewById(R.id.view_file_name));
        holder.tvName.setText(R.string.file_name);
        holder.ivArrow.setVisibility(View.GONE);
        if (cloud != null) {
            holder.tvInfo.setText(cloud.getName());
        }
        tvFileName = holder.tvInfo;
    }

    private void initCreator() {
        QDChatSettingHolder holder = new QDChatSettingHolder(findViewById(R.id.view_creator));
        holder.tvName.setText(R.string.str_creator);
        holder.ivArrow.setVisibility(View.GONE);
        if (cloud != null) {
            holder.tvInfo.setText(cloud.getCreateName());
        }
        tvCreator = holder.tvInfo;
    }

    private void initValidity() {
        QDChatSettingHolder holder = new QDChatSettingHolder(findViewById(R.id.view_validity));
        holder.tvName.setText(R.string.str_validity);
        holder.ivArrow.setVisibility(View.VISIBLE);
        tvValidity = holder.tvInfo;
    }

    private void initPower() {
        QDChatSettingHolder holder = new QDChatSettingHolder(findViewById(R.id.view_power));
        holder.tvName.setText(R.string.str_permission);
        holder.ivArrow.setVisibility(View.GONE);
        holder.tvInfo.setText(R.string.enable_download);
    }

    private void initUsers() {
        QDChatSettingHolder holder = new QDChatSettingHolder(findViewById(R.id.view_user));
        holder.tvName.setText(R.string.share_obj);
        holder.ivArrow.setVisibility(View.VISIBLE);
        tvUsers = holder.tvInfo;
        // Starts at zero people because userList stays empty until a selection is made or the
        // server details arrive.
        tvUsers.setText(String.format(getResources().getString(R.string.people_count), userList.size() + ""));
    }

    private void initTimePicker() {
        Calendar startDate = Calendar.getInstance();
        // The earliest selectable date is tomorrow, and the last millisecond of that day is also
        // the default expiry for a new share.
        startDate.add(Calendar.DAY_OF_MONTH, 1);
        startDate.set(Calendar.HOUR_OF_DAY, 23);
        startDate.set(Calendar.MINUTE, 59);
        startDate.set(Calendar.SECOND, 59);
        startDate.set(Calendar.MILLISECOND, 999);
        if (TextUtils.isEmpty(shareId)) {
            // Dividing by 1000 truncates to whole seconds, so 23:59:59.999 is stored as 23:59:59.
            endTime = startDate.getTimeInMillis() / 1000;
            tvValidity.setText(QDDateUtils.longToString(startDate.getTimeInMillis(), "yyyy-MM-dd"));
        }
        Calendar endDate = Calendar.getInstance();
        // The latest date is 31 December, fifty years after the start year; the time of day stays
        // at the current time.
        endDate.set(startDate.get(Calendar.YEAR) + 50, Calendar.DECEMBER, 31);
        // Only the year, month and day wheels are shown, which matches the day granularity of the
        // expiry.
        timePickerView = new TimePickerBuilder(this, this)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(startDate, endDate)
                .setCancelText(getResources().getString(R.string.str_cancel))
                .setSubmitText(getResources().getString(R.string.str_sure))
                .setDividerColor(Color.TRANSPARENT)
                .setLabel(getResources().getString(R.string.str_year), getResources().getString(R.string.str_month), getResources().getString(R.string.str_day), "", "", "")
                .setContentTextSize(15)
                .setTextColorCenter(getResources().getColor(R.color.colorTextNormal))
                .setTextColorOut(getResources().getColor(R.color.colorTextTitle))
                .setLineSpacingMultiplier(2.5f)
                .isCyclic(true).build();
    }

    private void getShareDetail() {
        getWaitingDialog().show();
        QDCloudManager.getInstance().getShareDetail(shareId, new QDResultCallBack<JsonObject>() {
            @Override
            public void onError(String errMsg) {
                getWaitingDialog().dismiss();
                // Without the share's details there is nothing valid to update, so the screen closes.
                QDUtil.showToast(context, errMsg);
                finish();
            }

            @Override
            public void onSuccess(JsonObject jsonElements) {
                getWaitingDialog().dismiss();
                createTime = jsonElements.get("create_time").getAsLong();
                endTime = jsonElements.get("expire_time").getAsLong();
                tvValidity.setText(QDDateUtils.longToString(endTime * 1000, "yyyy-MM-dd"));
                objId = jsonElements.get("obj_id").getAsString();
                JsonArray jsonArray = jsonElements.getAsJsonArray("users");
                // The server's users replace both lists entirely, so the picker opens with exactly
                // the share's current users.
                userList.clear();
                userIdList.clear();
                for (JsonElement jsonElement : jsonArray) {
                    JsonObject object = jsonElement.getAsJsonObject();
                    QDContact user = new QDContact();
                    user.setId(object.get("id").getAsString());
                    user.setName(object.get("name").getAsString());
                    userIdList.add(user.getId());
                    userList.add(user);
                }
                tvFileName.setText(jsonElements.get("obj_name").getAsString());
                tvCreator.setText(jsonElements.get("create_uname").getAsString());
                tvUsers.setText(String.format(getResources().getString(R.string.people_count), userIdList.size() + ""));
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.view_validity) {
            // Only an expiry still in the future preselects the picker; otherwise it opens at its
            // own default date.
            if (System.currentTimeMillis() < endTime * 1000 ) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(endTime * 1000);
                timePickerView.setDate(calendar);
            }
            timePickerView.show();

        } else if (id == R.id.btn_share) {
            // No shareId means a new share, otherwise the existing one is updated.
            if (TextUtils.isEmpty(shareId)) {
                shareCloud();
            } else {
                updateShare();
            }

        } else {
            // Any other click comes from the users row. The casts hold because both lists are
            // ArrayLists, either created here or returned by the intent extras.
            Intent intent = new Intent(context, QDSelectContactActivity.class);
            intent.putExtra("selectMode", QDSelectContactActivity.SELECT_MODE_ONLY_USER);
            intent.putStringArrayListExtra("selectedIdList", (ArrayList<String>) userIdList);
            intent.putParcelableArrayListExtra("selectedUserList", (ArrayList<? extends Parcelable>) userList);
            startActivityForResult(intent, QDReqCode.REQ_CODE_SELECT);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not compared, so any RESULT_OK result that carries data is read as a
        // contact selection.
        if (resultCode == RESULT_OK && data != null) {
            onSelectResult(data);
        }
    }

    private void onSelectResult(Intent data) {
        // The returned lists replace the current ones instead of being merged with them.
        userIdList = data.getStringArrayListExtra("selectedIdList");
        userList = data.getParcelableArrayListExtra("selectedUserList");
        tvUsers.setText(String.format(getResources().getString(R.string.people_count), userIdList.size() + ""));
    }

    private void updateShare() {
        // A share needs at least one user; the check runs before the waiting dialog, so nothing is
        // sent when the list is empty.
        if (userList.size() == 0) {
            QDUtil.showToast(context, R.string.warn_empty_users);
            return;
        }
        getWaitingDialog().show();
        Map<String, Object> param = new HashMap<>();
        // The same obj_type as the create request is sent. Users go as a single JSON string of
        // id/name objects, e.g. [{"id":"u1","name":"n1"}].
        param.put("obj_type", 1);
        param.put("obj_id", objId);
        param.put("expire_time", endTime);
        List<JsonObject> list = new ArrayList<>();
        for (QDContact user : userList) {
            JsonObject object = new JsonObject();
            object.addProperty("id", user.getId());
            object.addProperty("name", user.getName());
            list.add(object);
        }
        param.put("users", QDGson.getGson().toJson(list));
        QDCloudManager.getInstance().updateShare(param, new QDResultCallBack() {
            @Override
            public void onError(String errMsg) {
                getWaitingDialog().dismiss();
                QDUtil.showToast(context, R.string.share_update_fail);
            }

            @Override
            public void onSuccess(Object o) {
                getWaitingDialog().dismiss();
                QDUtil.showToast(context, R.string.share_update_success);
                // The screen closes on success without setting a result for the caller.
                finish();
            }
        });
    }

    private void shareCloud() {
        if (userList.size() == 0) {
            QDUtil.showToast(context, R.string.warn_empty_users);
            return;
        }
        getWaitingDialog().show();
        Map<String, Object> param = new HashMap<>();
        // Unlike the update, a new share identifies the file by the cloud item from the intent and
        // also sends its root id and name.
        param.put("root_id", cloud.getRootId());
        param.put("obj_type", 1);
        param.put("obj_id", cloud.getId());
        param.put("obj_name", cloud.getName());
        param.put("expire_time", endTime);
        List<JsonObject> list = new ArrayList<>();
        for (QDContact user : userList) {
            JsonObject object = new JsonObject();
            object.addProperty("id", user.getId());
            object.addProperty("name", user.getName());
            list.add(object);
        }
        param.put("users", QDGson.getGson().toJson(list));
        QDCloudManager.getInstance().shareFile(param, new QDResultCallBack() {
            @Override
            public void onError(String errMsg) {
                getWaitingDialog().dismiss();
                QDUtil.showToast(context, R.string.share_failed);
            }

            @Override
            public void onSuccess(Object o) {
                getWaitingDialog().dismiss();
                QDUtil.showToast(context, R.string.share_success);
                finish();
            }
        });
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // The picked date is moved to 23:59:59.999 local time so that the share stays valid
        // through that whole day; after the division by 1000 this becomes the day's last whole
        // second.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        endTime = calendar.getTimeInMillis() / 1000;
        tvValidity.setText(QDDateUtils.longToString(calendar.getTimeInMillis(), "yyyy-MM-dd"));
    }
}
