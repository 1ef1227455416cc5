/*
 * Books a meeting room for the date and room passed in the intent, then returns the created
 * meeting to the caller with RESULT_OK. On creation, each existing meeting of the room is turned
 * into half-hour slot strings kept in usedList, which the time dialog receives along with the
 * current selection. Reminder, participants and attachments come back through onActivityResult. On
 * submit the form is validated, and the chosen files are uploaded one at a time: each upload
 * callback posts to the handler, which starts the next upload or, once every path is done, calls
 * releaseTask to send the booking request.
 */
package com.qd.teamwork;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.eldanix.base.QDClient;
import com.eldanix.base.callback.QDFileCallBack;
import com.eldanix.base.callback.QDFileDownLoadCallBack;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.http.QDGson;
import com.eldanix.base.model.QDFileModel;
import com.eldanix.base.util.QDStringUtil;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.activity.QDBaseActivity;
import com.qd.teamwork.activity.QDFilesActivity;
import com.qd.teamwork.activity.QDScheduleRemindActivity;
import com.qd.teamwork.activity.QDSelectContactActivity;
import com.qd.teamwork.entity.QDContact;
import com.qd.teamwork.entity.QDMeetingRoomEntity;
import com.qd.teamwork.entity.QDMeetingRoomEntity.Meeting;
import com.qd.teamwork.fragment.QDSelectTimeDialogFragment;
import com.qd.teamwork.holder.QDChatSettingHolder;
import com.qd.teamwork.utils.OnMultiClickListener;
import com.qd.teamwork.utils.QDReqCode;
import com.qd.teamwork.utils.QDStorePath;
import com.qd.teamwork.utils.QDUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QDMeetingRoomReserveActivity extends QDBaseActivity implements View.OnClickListener {
    private View viewTime;
    private View viewReminder;
    private View viewRoom;
    private View viewAttach;
    private View viewCount;
    private TextView tvTime;
    private TextView tvRoom;
    private TextView tvCount;
    private TextView tvRemind;
    /**
     * Shared position into both remindTime and remindArray, so the two must stay the same length
     * and order; it starts at 1 and is replaced by the index returned from the reminder screen.
     */
    private int remindIndex = 1;
    /**
     * The value sent as "remind" for each reminder choice; index 0 sends -1 unchanged.
     */
    private int[] remindTime = new int[]{-1, 5, 15, 30, 60};
    private EditText etTheme;
    private LinearLayout containerLayout;
    private TextView tvAttachCount;
    /**
     * Local paths of picked files not yet uploaded, kept in the order their rows were added.
     */
    private List<String> pathList;
    /**
     * Server-side descriptions (id, name, url, size) of files uploaded during the current submit;
     * it is cleared on any upload or booking failure so a retry does not send duplicates.
     */
    private List<Map<String, String>> attachs;
    private String[] remindArray;
    /**
     * Half-hour slots chosen in the time dialog, such as "0930~1000"; releaseTask reads the first
     * and last entries, so its order matters.
     */
    private List<String> timeList;
    /**
     * Slots already taken by the room's existing meetings, built once in onCreate.
     */
    private List<String> usedList;
    private List<String> selectUserIdList;
    private List<String> selectDeptIdList;
    private List<QDContact> selectUserList;
    private List<QDContact> selectDeptList;
    private QDMeetingRoomEntity roomObj;
    private String date;
    /**
     * Position in pathList of the next file to upload; bookMeetingRoom sets it to 0, and the
     * handler advances it.
     */
    private int index;
    /**
     * Message 1 follows a successful upload and message 0 a failed one; both are sent from the
     * upload callbacks in uploadFile.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // Once index equals the list size, every file has been uploaded and attachs holds
                // all of them, so the booking can be sent.
                if (pathList.size() == index) {
                    releaseTask();
                } else {
                    String path = pathList.get(index);
                    index++;
                    uploadFile(path);
                }

            } else {
                // On failure the whole submit is abandoned; clearing attachs lets the next submit
                // start again from the first path.
                attachs.clear();
                getWaitingDialog().dismiss();
                QDUtil.showToast(context, R.string.warn_file_upload_failed);
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meeting_room_reserve);

        initTitleView();
        initView();
        tvTitleBack.setText(R.string.book_meeting_room);
        pathList = new ArrayList<>();
        attachs = new ArrayList<>();
        timeList = new ArrayList<>();
        usedList = new ArrayList<>();
        selectDeptIdList = new ArrayList<>();
        selectUserIdList = new ArrayList<>();
        selectDeptList = new ArrayList<>();
        selectUserList = new ArrayList<>();
        // Both extras are read without a null check, so the starting screen must supply "date" and
        // a QDMeetingRoomEntity under "info".
        date = getIntent().getStringExtra("date");
        roomObj = (QDMeetingRoomEntity) getIntent().getSerializableExtra("info");
        tvRoom.setText(roomObj.getName());
        // Every existing meeting adds its occupied slots to usedList, so the time dialog can block
        // them.
        for (Meeting meeting : roomObj.getMeetings()) {
            usedList.addAll(getUsedList(meeting));
        }
    }

    /**
     * Splits a meeting's "HHmm" begin and end times into half-hour slot strings. A meeting within
     * one hour yields a single "begin~end" entry. Otherwise the first hour contributes its second
     * half, plus its first half when it starts on the hour; middle hours contribute both halves;
     * the last hour contributes its first half only when the end minute is not zero. Example:
     * "0930" to "1100" gives "0930~1000", "1000~1030" and "1030~1100".
     */
    private List<String> getUsedList(Meeting meeting) {
        List<String> usedList = new ArrayList<String>();
        String beginTime = meeting.getBeginTime();
        String endTime = meeting.getEndTime();
        // The first two characters are the hour and the rest are the minutes, e.g. "0930" becomes
        // 9 and 30.
        int beginHour = QDStringUtil.strToInt(beginTime.substring(0, 2));
        int beginMinute = QDStringUtil.strToInt(beginTime.substring(2));
        int endHour = QDStringUtil.strToInt(endTime.substring(0, 2));
        int endMinute = QDStringUtil.strToInt(endTime.substring(2));
        // A meeting such as "0900~0930" stays one entry and is not split into slot strings.
        if (beginHour == endHour) {
            usedList.add(beginTime + "~" + endTime);
        } else {

            // The loop includes endHour so that an end like "1130" can add "1100~1130".
            for (int i = beginHour; i <= endHour; i++) {
                if (i == beginHour) {
                    // Only a start on the hour claims the first half of the starting hour. The
                    // second half is added in every case.
                    if (beginMinute == 0) {
                        usedList.add(getTime(i, true));
                    }
                    usedList.add(getTime(i, false));
                } else if (i == endHour) {
                    // An end on the hour, such as "1100", adds nothing for hour 11.
                    if (endMinute != 0) {
                        usedList.add(getTime(i, true));
                    }
                } else {
                    usedList.add(getTime(i, true));
                    usedList.add(getTime(i, false));
                }
            }
        }

        return usedList;
    }

    /**
     * Builds one half-hour slot for the given hour: the first half, such as "0900~0930", or the
     * second half, such as "0930~1000". For hour 23 the second half is "2330~2400".
     */
    private String getTime(int value, boolean isBegin) {
        if (isBegin) {
            return getTime(value, "00") + "~" + getTime(value, "30");
        } else {
            return getTime(value, "30") + "~" + getTime(value + 1, "00");
        }

    }

    /**
     * Pads the hour to two digits before adding the minutes, so 9 with "30" gives "0930" and 14
     * gives "1430".
     */
    private String getTime(int value, String minute) {
        if (value < 10) {
            return "0" + value + minute;
        }
        return value + minute;
    }

    /**
     * Binds each settings row and gives it its label and hint. The attachment row has no listener
     * of its own here; only its add icon in initAttach reacts to taps.
     */
    private void initView() {
        etTheme = findViewById(R.id.et_theme);
        viewTime = findViewById(R.id.view_time);
        viewReminder = findViewById(R.id.view_meeting_reminder);
        viewRoom = findViewById(R.id.view_meeting_room);
        viewAttach = findViewById(R.id.view_attach);
        viewCount = findViewById(R.id.view_meeting_count);
        containerLayout = findViewById(R.id.ll_container);

        initTime();
        initRoom();
        initRemind();
        initAttach();
        initCount();
        viewTime.setOnClickListener(this);
        viewRoom.setOnClickListener(this);
        viewReminder.setOnClickListener(this);
        viewCount.setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
    }

    private void initTime() {
        QDChatSettingHolder holder = new QDChatSettingHolder(viewTime);
        holder.tvName.setText(R.string.str_time);
        holder.ivArrow.setVisibility(View.VISIBLE);
        holder.tvInfo.setHint(R.string.meeting_member_hint);
        tvTime = holder.tvInfo;
    }

    private void initRoom() {
        QDChatSettingHolder holder = new QDChatSettingHolder(viewRoom);
        holder.tvName.setText(R.string.meeting_room);
        holder.tvInfo.setHint(R.string.meeting_member_hint);
        tvRoom = holder.tvInfo;
    }

    private void initRemind() {
        remindArray = getResources().getStringArray(R.array.meeting_remind_info);
        QDChatSettingHolder holder = new QDChatSettingHolder(viewReminder);
        holder.tvName.setText(R.string.meeting_remind);
        holder.ivArrow.setVisibility(View.VISIBLE);
        holder.tvInfo.setHint(R.string.meeting_member_hint);
        holder.tvInfo.setText(remindArray[remindIndex]);
        tvRemind = holder.tvInfo;
    }

    private void initCount() {
        QDChatSettingHolder holder = new QDChatSettingHolder(viewCount);
        holder.tvName.setText(R.string.meeting_member);
        holder.ivArrow.setVisibility(View.VISIBLE);
        holder.tvInfo.setText(getString(R.string.had_selected_dept_and_user, "0", "0"));
        tvCount = holder.tvInfo;
    }

    private void initAttach() {
        QDChatSettingHolder holder = new QDChatSettingHolder(viewAttach);
        holder.tvName.setText(getString(R.string.meeting_attach_count, "0"));
        holder.ivInfo.setImageResource(R.mipmap.ic_task_attach_add);
        tvAttachCount = holder.tvName;
        holder.ivInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No more than five attachment rows are allowed; further taps do nothing.
                if (containerLayout.getChildCount() >= 5) {
                    return;
                }
                //选择文件
                Intent intent = new Intent(context, QDFilesActivity.class);
                // Request code 104 is matched in onActivityResult, which reads the chosen
                // "filePath".
                startActivityForResult(intent, 104);

            }
        });
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.view_meeting_reminder) {
            Intent intent = new Intent(context, QDScheduleRemindActivity.class);
            // The reminder screen receives the current index and returns a new one under request
            // code 114.
            intent.putExtra("mode", 2);
            intent.putExtra("index", remindIndex);
            startActivityForResult(intent, 114);
        } else if (v.getId() == R.id.view_time) {
            //选择时间段
            QDSelectTimeDialogFragment dialogFragment = QDSelectTimeDialogFragment.newInstance(usedList, timeList, date, roomObj.getName() + " (" + context.getString(R.string.people_count, "" + roomObj.getMaxNum()) + ")");
            // The dialog receives the booked slots, the current selection and a title such as
            // "Room A (10 people)". It replaces timeList with the slots the user confirms.
            dialogFragment.setListener(new QDSelectTimeDialogFragment.OnBookTimeClickListener() {
                @Override
                public void onBookTimeClickListener(List<String> timeList) {
                    QDMeetingRoomReserveActivity.this.timeList.clear();
                    QDMeetingRoomReserveActivity.this.timeList.addAll(timeList);
                    // The range runs from the first slot's start to the last slot's end, so it
                    // relies on the dialog returning a non-empty, ordered list. For example,
                    // "0930~1000" and "1000~1030" give "0930~1030".
                    String time = QDMeetingRoomReserveActivity.this.timeList.get(0).split("~")[0] + "~" + QDMeetingRoomReserveActivity.this.timeList.get(QDMeetingRoomReserveActivity.this.timeList.size() - 1).split("~")[1];
                    StringBuilder sb = new StringBuilder(time);
                    // Colons are added at the end and after the hour, so "0930~1030" becomes
                    // "09:30~10:30", which is then prefixed with the date and a space.
                    sb.insert(sb.length() - 2, ":");
                    sb.insert(2, ":");
                    sb.insert(0, date + " ");
                    tvTime.setText(sb.toString());
                }
            });
            dialogFragment.showNow(getSupportFragmentManager(), "QDSelectTimeDialogFragment");
        } else if (v.getId() == R.id.view_meeting_count) {
            Intent intent = new Intent(context, QDSelectContactActivity.class);
            // These casts hold because onCreate creates all four lists as ArrayList.
            intent.putStringArrayListExtra("selectedIdList", (ArrayList<String>) selectUserIdList);
            intent.putParcelableArrayListExtra("selectedUserList", (ArrayList<? extends Parcelable>) selectUserList);
            intent.putStringArrayListExtra("selectedDeptIdList", (ArrayList<String>) selectDeptIdList);
            intent.putParcelableArrayListExtra("selectedDeptList", (ArrayList<? extends Parcelable>) selectDeptList);
            intent.putExtra("selectMode", 1000);
            // The results come back under REQ_CODE_SELECT, where all four lists are replaced.
            startActivityForResult(intent, QDReqCode.REQ_CODE_SELECT);
        } else if (v.getId() == R.id.btn_submit) {
            bookMeetingRoom();
        }
    }

    /**
     * Checks run in order (theme, time, participants), and the first one that fails shows its
     * warning and stops. The waiting dialog stays open until the upload chain or the booking
     * request ends.
     */
    private void bookMeetingRoom() {
        if (TextUtils.isEmpty(etTheme.getText().toString())) {
            QDUtil.showToast(context, R.string.theme_empty_warn);
            return;
        }
        if (timeList.size() == 0) {
            QDUtil.showToast(context, R.string.book_time_warn);
            return;
        }

        // At least one department or one user must be chosen; either alone is enough.
        if (selectDeptIdList.size() == 0 && selectUserIdList.size() == 0) {
            QDUtil.showToast(context, R.string.warn_select_user_or_dept_first);
            return;
        }
        // Resetting index makes every submit upload all current paths from the start.
        index = 0;
        getWaitingDialog().show();
        // The first upload is started directly; the rest are started by the handler as each one
        // succeeds.
        if (pathList.size() != 0) {
            String path = pathList.get(index);
            index++;
            uploadFile(path);
        } else {
            releaseTask();
        }
    }

    /**
     * Sends the booking, using the start of the first slot and the end of the last slot as the
     * time range.
     */
    private void releaseTask() {
        String time1 = timeList.get(0);
        String time2 = timeList.get(timeList.size() - 1);

        // Departments are added before users, and each is converted by getData.
        JsonArray userArray = new JsonArray();
        for (QDContact contact : selectDeptList) {
            userArray.add(getData(contact));
        }
        for (QDContact contact : selectUserList) {
            userArray.add(getData(contact));
        }

        Map<String, Object> reqMap = new HashMap<>();
        reqMap.put("title", etTheme.getText().toString());
        reqMap.put("room_id", roomObj.getId());
        reqMap.put("dt", date);
        reqMap.put("begin_time", time1.split("~")[0]);
        reqMap.put("end_time", time2.split("~")[1]);
        // With the default index 1, this sends 5.
        reqMap.put("remind", remindTime[remindIndex]);
        reqMap.put("users", QDGson.getGson().toJson(userArray));
        // attachs is a list of maps, so it is sent as a JSON array of objects with id, name, url
        // and size.
        reqMap.put("attachs", QDGson.getGson().toJson(attachs));
        QDClient.getInstance().getWorkManager().bookMeetingRoom(reqMap, new QDResultCallBack<String>() {
            @Override
            public void onError(String error) {
                // Clearing attachs means a resubmit uploads every path again instead of sending
                // duplicate entries.
                attachs.clear();
                getWaitingDialog().dismiss();
                QDUtil.showToast(context, error);
            }

            @Override
            public void onSuccess(String result) {
                getWaitingDialog().dismiss();
                Intent intent = new Intent();
                // The response body is parsed as a Meeting and returned to the caller under
                // "meetingModel".
                intent.putExtra("meetingModel", QDGson.getGson().fromJson(result,Meeting.class));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Uploads one file. The callback records the server's description and posts message 1, or
     * posts message 0 if the upload fails; the handler decides what happens next.
     */
    private void uploadFile(String path) {
        File file = new File(path);

        Map<String, String> map = new HashMap<>();
        map.put("type", "app");
        map.put("name", file.getName());
        QDClient.getInstance().getFileManager().uploadFile(file, map, new QDFileCallBack<QDFileModel>() {
            @Override
            public void onUploading(String file, int count) {
            }

            @Override
            public void onUploadFailed(String e) {
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onUploadSuccess(QDFileModel data) {
                Map<String, String> fileMap = new HashMap<>();
                fileMap.put("id", data.getGid());
                fileMap.put("name", data.getName());
                fileMap.put("url", data.getUrl());
                fileMap.put("size", String.valueOf(data.getSize()));
                // The entry is added before the message is posted, so releaseTask can see it once
                // the last upload finishes.
                attachs.add(fileMap);
                handler.sendEmptyMessage(1);
            }
        });
    }

    /**
     * Converts a contact into the JSON shape used in the "users" field. Contacts whose type is 7
     * are tagged "d" and all others "u".
     */
    private JsonObject getData(QDContact contact) {
        JsonObject jsonObject = new JsonObject();
        if (contact.getType() == 7) {
            jsonObject.addProperty("type", "d");
        } else {
            jsonObject.addProperty("type", "u");
        }
        jsonObject.addProperty("id", contact.getId());
        jsonObject.addProperty("name", contact.getName());
        jsonObject.addProperty("avatar", contact.getIcon());
        return jsonObject;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results are handled only when the screen returned RESULT_OK with data; anything else
        // leaves the current state unchanged.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == QDReqCode.REQ_CODE_SELECT) {
                selectUserIdList.clear();
                selectUserList.clear();
                selectDeptIdList.clear();
                selectDeptList.clear();
                // The lists are cleared first, so the returned selection replaces the old one
                // rather than adding to it.
                selectUserIdList.addAll(data.getStringArrayListExtra("selectedIdList"));
                selectUserList.addAll(data.getParcelableArrayListExtra("selectedUserList"));
                selectDeptList.addAll(data.getParcelableArrayListExtra("selectedDeptList"));
                selectDeptIdList.addAll(data.getStringArrayListExtra("selectedDeptIdList"));
                // The label shows the department count first and then the user count.
                tvCount.setText(getString(R.string.had_selected_dept_and_user, String.valueOf(selectDeptIdList.size()), String.valueOf(selectUserIdList.size())));
            } else if (requestCode == 104) {
                String path = data.getStringExtra("filePath");
                // The path is kept for upload at submit time, and a row showing its name and size
                // is added to the list.
                pathList.add(path);
                File mFile = new File(path);
                createImgView(mFile.getName(), mFile.length(), path, true);
            } else if (requestCode == 114) {
                // If the extra is missing, the reminder falls back to index 1, which is also the
                // starting default.
                remindIndex = data.getIntExtra("index", 1);
                tvRemind.setText(remindArray[remindIndex]);
            }
        }
    }

    /**
     * Adds an attachment row that shows the name and a readable size, with a delete button and a
     * tap action. isFile true means path is a local file; otherwise path is treated as a server
     * reference that is downloaded before it is opened.
     */
    private void createImgView(String name, long size, String path, boolean isFile) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        View view = LayoutInflater.from(context).inflate(R.layout.view_comment_img, null);
        // Each row gets 10dp margins on the left, top and right, and none at the bottom.
        params.setMargins(QDUtils.dp2px(context, 10), QDUtils.dp2px(context, 10), QDUtils.dp2px(context, 10), 0);
        view.setLayoutParams(params);
        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvSize = view.findViewById(R.id.tv_size);
        tvName.setText(name);
        tvSize.setText(QDUtils.changFileSizeToString(size));

        view.findViewById(R.id.iv_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's position is looked up at tap time, so earlier deletions do not leave a
                // stale index.
                int index = containerLayout.indexOfChild(view);
                containerLayout.removeViewAt(index);
                // Rows are matched to attachs first and then to pathList. Because attachs is empty
                // before any upload, row i normally removes pathList[i].
                if (index < attachs.size()) {
                    attachs.remove(index);
                } else {
                    pathList.remove(index - attachs.size());
                }
                tvAttachCount.setText(getString(R.string.meeting_attach_count, "" + containerLayout.getChildCount()));
                // The container is hidden when its last row is removed, and createImgView makes it
                // visible again.
                if (containerLayout.getChildCount() == 0) {
                    containerLayout.setVisibility(View.GONE);
                }
            }
        });
        containerLayout.addView(view);
        tvAttachCount.setText(getString(R.string.meeting_attach_count, "" + containerLayout.getChildCount()));
        containerLayout.setVisibility(View.VISIBLE);
        view.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Local files are opened directly.
                if (isFile) {
                    QDUtils.openFile(context, path);
                } else {
                    if (TextUtils.isEmpty(path)) {
                        QDUtil.showToast(context, R.string.file_url_empty);
                        return;
                    }
                    // The file name is the text after the last "/" in the resolved URL, or the
                    // whole URL if there is no slash.
                    String url = QDUtils.getImageUrl(path);
                    int index = url.lastIndexOf("/");
                    String fileName;
                    if (index != -1) {
                        fileName = url.substring(index + 1);
                    } else {
                        fileName = url;
                    }
                    // Downloads are cached under APP_FILE_PATH by file name, so a later tap opens
                    // the saved copy without downloading again.
                    String newPath = QDStorePath.APP_FILE_PATH + fileName;
                    if (new File(newPath).exists()) {
                        QDUtils.openFile(context, newPath);
                    } else {
                        getWaitingDialog().show();
                        QDClient.getInstance().getFileManager().downloadFile(newPath, url, new QDFileDownLoadCallBack() {

                            @Override
                            public void onDownLoading(int count) {
                            }

                            @Override
                            public void onDownLoadFailed(String e) {
                                // 下载文件失败
                                getWaitingDialog().dismiss();
                                QDUtil.showToast(context, R.string.file_download_failed);
                            }

                            @Override
                            public void onDownLoadSuccess(String filePath) {
                                // 下载文件成功
                                getWaitingDialog().dismiss();
                                QDUtils.openFile(context, filePath);
                            }
                        });
                    }

                }
            }
        });
    }
}
