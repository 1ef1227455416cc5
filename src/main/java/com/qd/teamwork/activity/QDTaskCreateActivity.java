/*
 * Creates a new task, or edits the one passed in the "task" extra: a name, executors, cc
 * recipients, a deadline, a reminder and up to three attachments. onCreate loads resources and
 * builds the setting rows through initViews, then copies any existing task into the shared lists
 * and indices. Row clicks open contact, file and reminder screens, and onActivityResult writes
 * their results back into that state; the deadline comes from a day/hour/minute picker covering
 * every day of this year and next. Publishing runs createTask, which uploads new local files one
 * at a time through uploadFile and the handler, then releaseTask sends everything and posts an
 * EventBus event before finishing.
 */
package com.qd.teamwork.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.haibin.calendarview.Calendar;
import com.eldanix.base.QDClient;
import com.eldanix.base.callback.QDFileCallBack;
import com.eldanix.base.callback.QDFileDownLoadCallBack;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.http.QDGson;
import com.eldanix.base.model.QDFileModel;
import com.eldanix.base.model.QDLoginInfo;
import com.eldanix.base.model.QDTask;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.entity.QDContact;
import com.qd.teamwork.event.QDTaskUpdateEvent;
import com.qd.teamwork.holder.QDChatSettingHolder;
import com.qd.teamwork.utils.OnMultiClickListener;
import com.qd.teamwork.utils.QDDateUtils;
import com.qd.teamwork.utils.QDReqCode;
import com.qd.teamwork.utils.QDStorePath;
import com.qd.teamwork.utils.QDUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 创建任务
 */
public class QDTaskCreateActivity extends QDBaseActivity implements View.OnClickListener {
    /**
     * Reminder offsets in minutes, indexed by remindIndex, so the indices line up with the labels
     * in remindArray; index 0 (-1) means no reminder and is sent as is_remind 0 instead of an
     * offset. onCreate maps a stored offset back to its index, e.g. 15 gives index 3.
     */
    private int[] remindTime = {-1, 0, 5, 15, 30, 60, 24 * 60};

    //任务执行人
    private List<String> executorIdList;
    /**
     * Kept in step with executorIdList: both are filled together in onCreate and replaced together
     * in onActivityResult, so the ids drive the count and the membership checks while these
     * contacts supply the ids and names sent as "assign".
     */
    private List<QDContact> excutorList;
    //任务抄送人
    private List<String> ccIdList;
    /**
     * Paired with ccIdList in the same way as the executor lists, and sent as "cc" only when it is
     * not empty.
     */
    private List<QDContact> ccList;

    //附件路径列表
    private List<String> pathList;
    /**
     * Attachments that already exist on the server (id, name, url, size). Rows in llContainer list
     * these first, followed by one row per entry of pathList, and the delete handler in
     * createImgView relies on that order.
     */
    private List<Map<String, String>> attachs;
    //父任务id
    private String pId;
    //所有可选择日期
    private List<Calendar> calendarList;
    //所有可选择日期
    private List<String> dayList;

    //任务详情
    private QDTask task;

    //选项选择器
    private OptionsPickerView<String> timePicker;

    /**
     * Holds one row per attachment; its child count sets the attachment label and the limit of
     * three in initAttach.
     */
    private LinearLayout llContainer;

    private View viewExecutor;
    private TextView tvExecutor;
    private View viewEndTime;
    private TextView tvEndTime;
    private View viewRemind;
    private TextView tvRemind;
    private View viewRecipient;
    private TextView tvCC;
    private View viewAttach;
    private TextView tvAttchCount;
    private EditText etContent;

    private String[] remindArray;//提醒时间列表
    //任务截止时间
    private long deadline;
    //提醒时间下标
    private int remindIndex = 0;

    //人员数量字符串
    private String strPeopleCount;
    //附件数量
    private String strAttachCount;
    /**
     * Format for a picker day label. getDayList and setPickerSelectOption must produce identical
     * text, because the picker position is found by matching label strings.
     */
    private String strDay;
    private String strTaskTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews must run before anything below, because it assigns the info TextViews and the
        // format strings that the edit branch writes into.
        setContentView(R.layout.activity_task_create);
        initTitleView();
        initViews();
        tvTitleBack.setText(R.string.create_task);

        executorIdList = new ArrayList<>();
        excutorList = new ArrayList<>();
        ccIdList = new ArrayList<>();
        ccList = new ArrayList<>();
        pathList = new ArrayList<>();
        attachs = new ArrayList<>();
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText(R.string.str_release);

        // Parent task id; when absent, releaseTask sends an empty "pid".
        pId = getIntent().getStringExtra("taskPId");
        task = (QDTask) getIntent().getSerializableExtra("task");
        // Edit mode: copy the task into the same lists and fields that the selection screens fill,
        // so publishing handles new and edited tasks alike.
        if (task != null) {//修改任务
            etContent.setText(task.getName());
            etContent.setSelection(etContent.length());
            for (QDTask.Bean item : task.getAssign()) {
                executorIdList.add(item.getId());
                QDContact selectAccountBean = new QDContact();
                selectAccountBean.setId(item.getId());
                selectAccountBean.setName(item.getName());
                excutorList.add(selectAccountBean);
            }

            for (QDTask.Bean item : task.getCc()) {
                ccIdList.add(item.getId());
                QDContact selectAccountBean = new QDContact();
                selectAccountBean.setId(item.getId());
                selectAccountBean.setName(item.getName());
                ccList.add(selectAccountBean);
            }

            tvExecutor.setText(String.format(strPeopleCount, executorIdList.size()));
            tvCC.setText(String.format(strPeopleCount, ccIdList.size()));

            java.util.Calendar calendar = java.util.Calendar.getInstance();
            // The server keeps end_time in seconds, while deadline holds milliseconds; releaseTask
            // divides by 1000 again.
            calendar.setTimeInMillis(task.getEndTime() * 1000L);
            deadline = calendar.getTimeInMillis();
            tvEndTime.setText(String.format(strTaskTime, QDDateUtils.longToString(deadline, "MM月dd日 HH:mm")));
            // Only the first reminder offset is read. An offset outside the remindTime values
            // leaves remindIndex at its initial 0.
            if (task.getIsRemind() == 0) {
                remindIndex = 0;
            } else {
                List<Integer> remindDataList = task.getRemindData();
                if (remindDataList != null && remindDataList.size() != 0) {
                    int remindDuration = remindDataList.get(0);
                    if (remindDuration == 0) {
                        remindIndex = 1;
                    } else if (remindDuration == 5) {
                        remindIndex = 2;
                    } else if (remindDuration == 15) {
                        remindIndex = 3;
                    } else if (remindDuration == 30) {
                        remindIndex = 4;
                    } else if (remindDuration == 60) {
                        remindIndex = 5;
                    } else if (remindDuration == 24 * 60) {
                        remindIndex = 6;
                    }
                }
            }
            tvRemind.setText(remindArray[remindIndex]);
            // Existing attachments go into attachs and get rows with isAdd false, so tapping one
            // downloads it from its url before opening.
            for (QDTask.Bean item : task.getAttachs()) {
                Map<String, String> newMap = new HashMap<>();
                newMap.put("id", item.getId());
                newMap.put("name", item.getName());
                newMap.put("url", item.getUrl());
                newMap.put("size", String.valueOf(item.getSize()));
                attachs.add(newMap);
                createImgView(item.getName(), item.getSize(), item.getUrl(), false);
            }
        }

        viewExecutor.setOnClickListener(this);
        viewRecipient.setOnClickListener(this);
        viewEndTime.setOnClickListener(this);
        viewRemind.setOnClickListener(this);
        tvTitleRight.setOnClickListener(this);
    }

    private void initViews() {
        etContent = findViewById(R.id.et_content);
        viewExecutor = findViewById(R.id.view_executor);
        viewEndTime = findViewById(R.id.view_end_time);
        viewRemind = findViewById(R.id.view_remind);
        viewRecipient = findViewById(R.id.view_recipient);
        viewAttach = findViewById(R.id.view_attach);
        llContainer = findViewById(R.id.ll_container);
        // Strings and the reminder array are loaded before the init* calls, because those calls
        // format them straight away; the two day lists are created before initTimePicker fills
        // them.
        strPeopleCount = getResources().getString(R.string.people_count);
        strAttachCount = getResources().getString(R.string.task_attach_count);
        strDay = context.getResources().getString(R.string.schedule_day);
        strTaskTime = getResources().getString(R.string.task_time);
        remindArray = getResources().getStringArray(R.array.task_remind_info);
        calendarList = new ArrayList<>();
        dayList = new ArrayList<>();
        initExecutor();
        initEndTime();
        initRemind();
        initRecipient();
        initAttach();
        initTimePicker();
    }

    private void initExecutor() {
        QDChatSettingHolder executorHolder = new QDChatSettingHolder(viewExecutor);
        executorHolder.tvName.setText(R.string.task_executor);
        tvExecutor = executorHolder.tvInfo;
        executorHolder.tvInfo.setText(String.format(strPeopleCount, 0));
        executorHolder.ivArrow.setVisibility(View.VISIBLE);
    }

    private void initEndTime() {
        QDChatSettingHolder endTimeHolder = new QDChatSettingHolder(viewEndTime);
        endTimeHolder.tvName.setText(R.string.task_deadline);
        tvEndTime = endTimeHolder.tvInfo;

        // Default deadline is tomorrow at 18:00 local time, with minutes, seconds and milliseconds
        // zeroed. In edit mode onCreate overwrites it with the task's end time.
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.add(java.util.Calendar.DATE, 1);
        calendar.set(java.util.Calendar.MINUTE, 0);
        calendar.set(java.util.Calendar.SECOND, 0);
        calendar.set(java.util.Calendar.MILLISECOND, 0);
        calendar.set(java.util.Calendar.HOUR_OF_DAY, 18);
        deadline = calendar.getTimeInMillis();
        tvEndTime.setText(String.format(strTaskTime, QDDateUtils.longToString(deadline, "MM月dd日 HH:mm")));
        endTimeHolder.ivArrow.setVisibility(View.VISIBLE);
    }

    private void initRemind() {
        QDChatSettingHolder remindTimeHolder = new QDChatSettingHolder(viewRemind);
        remindTimeHolder.tvName.setText(R.string.task_remind_time);
        tvRemind = remindTimeHolder.tvInfo;
        remindTimeHolder.tvInfo.setText(remindArray[remindIndex]);
        remindTimeHolder.ivArrow.setVisibility(View.VISIBLE);
    }

    private void initRecipient() {
        QDChatSettingHolder recipientHolder = new QDChatSettingHolder(viewRecipient);
        recipientHolder.tvName.setText(R.string.task_cc);
        tvCC = recipientHolder.tvInfo;
        recipientHolder.tvInfo.setText(String.format(strPeopleCount, 0));
        recipientHolder.ivArrow.setVisibility(View.VISIBLE);
    }

    private void initAttach() {
        QDChatSettingHolder attachHolder = new QDChatSettingHolder(viewAttach);
        attachHolder.tvName.setText(String.format(strAttachCount, 0));
        attachHolder.ivInfo.setImageResource(R.mipmap.ic_task_attach_add);
        tvAttchCount = attachHolder.tvName;
        attachHolder.ivInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picking stops once three rows are shown, counting existing and newly chosen
                // attachments together.
                if (llContainer.getChildCount() >= 3) {
                    return;
                }
                Intent intent = new Intent(context, QDFilesActivity.class);
                startActivityForResult(intent, QDReqCode.REQ_CODE_FILE);
            }
        });

    }

    /**
     * 初始化时间选择器
     */
    private void initTimePicker() {
        // getDayList must fill dayList and calendarList before the wheels are set, since the first
        // wheel's position is used as an index into calendarList.
        getDayList();
        //时间选择器
        timePicker = new OptionsPickerBuilder(context, listener).setDividerColor(Color.TRANSPARENT)
                .setContentTextSize(15).setTextColorCenter(getResources().getColor(R.color.colorTextNormal))
                .setTextColorOut(getResources().getColor(R.color.colorTextTitle)).setLineSpacingMultiplier(2.5f)
                .setLabels("", getResources().getString(R.string.str_hour), getResources().getString(R.string.str_minute))
                .setCyclic(false, true, true).build();
        // Wheels are day, hour and minute. The listener reads the hour position as the hour itself
        // and the minute position times five as the minute.
        timePicker.setNPicker(dayList, QDDateUtils.getHourList(), QDDateUtils.getMinList());
    }

    /**
     * 创建附件显示条目
     *
     * @param name  附件名字
     * @param size  附件大小
     * @param path  文件路径或url
     * @param isAdd 是否是新增的
     */
    private void createImgView(String name, long size, String path, boolean isAdd) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Builds one attachment row and appends it to llContainer. Delete removes the row and its
        // backing entry, and a tap opens the file, downloading it first when it is not local.
        final View itemView = inflater.inflate(R.layout.view_comment_img, null);
        params.setMargins(QDUtils.dp2px(context, 10), QDUtils.dp2px(context, 10),
                QDUtils.dp2px(context, 10), 0);
        itemView.setLayoutParams(params);
        TextView tvFileName = itemView.findViewById(R.id.tv_name);
        TextView tvFileSize = itemView.findViewById(R.id.tv_size);
        tvFileName.setText(name);
        tvFileSize.setText(QDUtils.changFileSizeToString(size));
        itemView.findViewById(R.id.iv_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row index decides which list owns the entry. With 2 existing attachments and
                // 1 new path, deleting row 2 gives 2 - 2 = 0, so pathList[0] is removed.
                int position = llContainer.indexOfChild(itemView);
                llContainer.removeViewAt(position);
                if (position < attachs.size()) {//删除的是已上传过的
                    attachs.remove(position);
                } else {
                    position = position - attachs.size();
                    pathList.remove(position);
                }
                // The label and the container's visibility follow the remaining row count; the
                // container hides when the last row goes.
                tvAttchCount.setText(String.format(strAttachCount, llContainer.getChildCount()));
                if (llContainer.getChildCount() == 0) {
                    llContainer.setVisibility(View.GONE);
                }
            }
        });
        llContainer.addView(itemView);
        tvAttchCount.setText(String.format(strAttachCount, llContainer.getChildCount()));
        llContainer.setVisibility(View.VISIBLE);
        itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Newly picked files are local paths and open directly.
                if (isAdd) {//刚选择,不用下载直接打开
                    QDUtils.openFile(context, path);
                } else {//下载后打开
                    if (TextUtils.isEmpty(path)) {
                        QDUtil.showToast(context, R.string.file_url_empty);
                        return;
                    }

                    // The cache file is named after the URL's last path segment, e.g.
                    // ".../files/a.pdf" is saved as APP_FILE_PATH + "a.pdf". A URL with no "/"
                    // uses the whole string, and a cached file with the same name is opened
                    // without downloading.
                    String fullPath = QDUtils.getImageUrl(path);
                    int fileNameIndex = fullPath.lastIndexOf("/");
                    String fileName = fullPath;
                    if (fileNameIndex != -1) {
                        fileName = fullPath.substring(fileNameIndex + 1);
                    }
                    String savePath = QDStorePath.APP_FILE_PATH + fileName;
                    File file = new File(savePath);
                    if (file.exists()) {//文件存在，则直接打开
                        QDUtils.openFile(context, savePath);
                    } else {
                        getWaitingDialog().show();
                        QDClient.getInstance().getFileManager().downloadFile(savePath, fullPath, new QDFileDownLoadCallBack() {
                            @Override
                            public void onDownLoadSuccess(String filePath) {
                                getWaitingDialog().dismiss();
                                QDUtils.openFile(context, filePath);
                            }

                            @Override
                            public void onDownLoadFailed(String error) {
                                getWaitingDialog().dismiss();
                                QDUtil.showToast(context, R.string.file_download_failed);
                            }

                            @Override
                            public void onDownLoading(int progress) {
                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_executor:
            case R.id.view_recipient:
                // Both rows open the same contact picker. The current ids and contacts are passed
                // so it starts with them selected, and the request code tells onActivityResult
                // which pair of lists to replace.
                Intent intent = new Intent(context, QDSelectContactActivity.class);
                intent.putExtra("selectMode", QDSelectContactActivity.SELECT_MODE_ONLY_USER);
                intent.putExtra("isEmpty", true);
                if (v.getId() == R.id.view_executor) {
                    // These casts hold because the fields are created as ArrayList in onCreate and
                    // addAll keeps the same instances.
                    intent.putStringArrayListExtra("selectedIdList", (ArrayList<String>) executorIdList);
                    intent.putParcelableArrayListExtra("selectedUserList", (ArrayList<? extends Parcelable>) excutorList);
                    startActivityForResult(intent, QDReqCode.REQ_CODE_TASK_EXECUTOR);
                } else {
                    intent.putStringArrayListExtra("selectedIdList", (ArrayList<String>) ccIdList);
                    intent.putParcelableArrayListExtra("selectedUserList", (ArrayList<? extends Parcelable>) ccList);
                    startActivityForResult(intent, QDReqCode.REQ_CODE_TASK_CC);
                }
                break;
            case R.id.view_end_time:
                // With no deadline set, the picker opens on the current time.
                if (deadline == 0) {
                    setPickerSelectOption(System.currentTimeMillis());
                } else {
                    setPickerSelectOption(deadline);
                }
                break;
            case R.id.view_remind:
                toRemindActivity();
                break;
            case R.id.tv_title_right:
                createTask();
                break;
        }
    }

    /**
     * 提醒编辑页面
     */
    private void toRemindActivity() {
        Intent remindIntent = new Intent(context, QDScheduleRemindActivity.class);
        // The deadline and current index are passed in, and the screen returns the chosen index
        // under "index".
        remindIntent.putExtra("startTime", deadline);
        remindIntent.putExtra("index", remindIndex);
        remindIntent.putExtra("mode",QDScheduleRemindActivity.MODE_OF_TASK);//是任务的提醒
        startActivityForResult(remindIntent, QDReqCode.REQ_CODE_SCHEDULE_REMIND);
    }

    /**
     * @param time 选择的时间
     */
    private void setPickerSelectOption(long time) {
        java.util.Calendar calendar = java.util.Calendar.getInstance(Locale.getDefault());
        calendar.setTimeInMillis(time);
        int dayIndex;
        if (QDUtils.isToday(calendar)) {//今天
            // The picker position is found by label text: today uses the "today" string, other
            // days rebuild the strDay label. DAY_OF_WEEK minus 1 turns Sunday (1) into index 0 of
            // day_of_week.
            dayIndex = dayList.indexOf(getResources().getString(R.string.str_today));
        } else {
            int month = calendar.get(java.util.Calendar.MONTH) + 1;
            int day = calendar.get(java.util.Calendar.DATE);
            int weekIndex = calendar.get(java.util.Calendar.DAY_OF_WEEK) - 1;
            String[] dayOfWeek = context.getResources().getStringArray(R.array.day_of_week);
            dayIndex = dayList.indexOf(String.format(strDay, month, day, dayOfWeek[weekIndex]));
        }
        int hour = calendar.get(java.util.Calendar.HOUR_OF_DAY);
        int minute = calendar.get(java.util.Calendar.MINUTE);
        // Minutes round up to the next five-minute slot: 7 gives 7/5 + 1 = 2, i.e. 10 minutes,
        // while 10 gives exactly slot 2.
        minute = minute % 5 != 0 ? minute / 5 + 1 : minute / 5;
        timePicker.setSelectOptions(dayIndex, hour, minute);
        timePicker.show();
    }

    /**
     * 监听选择器的选择事件
     */
    private OnOptionsSelectListener listener = new OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int options2, int options3, View v) {
            // Builds a "yyyyMMddHHmm" string: the selected calendar's string form supplies the
            // date part, and hour and minute are zero-padded to two digits. For example options2 9
            // and options3 3 append "09" and "15".
            Calendar calendar = calendarList.get(options1);
            int minute = options3 * 5;
            StringBuilder sb = new StringBuilder();
            sb.append(calendar.toString());
            sb.append(options2 < 10 ? "0" + options2 : options2);
            sb.append(minute < 10 ? "0" + minute : minute);

            long time = QDDateUtils.stringToLong(sb.toString(), "yyyyMMddHHmm");
            //时间不能小于当前时间
            if (time < System.currentTimeMillis()) {
                QDUtil.showToast(context, R.string.warn_deadline_not_less_than_current);
                return;
            }
            deadline = time;
            tvEndTime.setText(String.format(strTaskTime, QDDateUtils.longToString(deadline, "MM月dd日 HH:mm")));
        }
    };

    /**
     * 生成今年和明年所有可选择的日期
     */
    private void getDayList() {
        // Fills calendarList and dayList together, one entry per day of the current and next year,
        // so the same index refers to the same day in both. Today's entry is labelled with the
        // "today" string instead of a date.
        String[] daysOfWeek = context.getResources().getStringArray(R.array.day_of_week);
        java.util.Calendar cal = java.util.Calendar.getInstance();
        int currentYear = cal.get(java.util.Calendar.YEAR);
        int currentMonth = cal.get(java.util.Calendar.MONTH) + 1;
        int currentDay = cal.get(java.util.Calendar.DATE);
        int endYear = currentYear + 1;
        for (int year = currentYear; year <= endYear; year++) {
            for (int month = 1; month <= 12; month++) {
                int monthDay;
                if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10 || month == 12) {
                    monthDay = 31;
                } else if (month == 4 || month == 6 || month == 9 || month == 11) {
                    monthDay = 30;
                } else {// 2月份，闰年29天，平年28天
                    // Gregorian leap rule: divisible by 4 but not by 100, or divisible by 400. A
                    // year divisible by 100 but not by 400 gets 28 days.
                    if ((year % 4 == 0) && (year % 100 != 0) || (year % 400 == 0)) {
                        monthDay = 29;
                    } else {
                        monthDay = 28;
                    }
                }
                for (int day = 1; day <= monthDay; day++) {
                    Calendar calendar = new Calendar();
                    calendar.setYear(year);
                    calendar.setMonth(month);
                    calendar.setDay(day);
                    int dayOfWeek = QDUtils.getWeekFormCalendar(calendar);
                    calendar.setWeek(dayOfWeek);
                    calendarList.add(calendar);
                    if (year == currentYear && currentMonth == month && currentDay == day) {
                        dayList.add(getResources().getString(R.string.str_today));
                    } else {
                        dayList.add(String.format(strDay, calendar.getMonth() + "", calendar.getDay() + "",
                                daysOfWeek[calendar.getWeek()]));
                    }
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave all state untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case QDReqCode.REQ_CODE_TASK_EXECUTOR:// 选择执行者
                // The picker returns the full selection, so both lists are cleared and refilled
                // rather than merged.
                executorIdList.clear();
                excutorList.clear();
                executorIdList.addAll(data.getStringArrayListExtra("selectedIdList"));
                excutorList.addAll(data.<QDContact>getParcelableArrayListExtra("selectedUserList"));
                tvExecutor.setText(String.format(strPeopleCount, executorIdList.size()));
                break;
            case QDReqCode.REQ_CODE_TASK_CC:// 选择抄送人
                ccIdList.clear();
                ccList.clear();
                ccIdList.addAll(data.getStringArrayListExtra("selectedIdList"));
                ccList.addAll(data.<QDContact>getParcelableArrayListExtra("selectedUserList"));
                tvCC.setText(String.format(strPeopleCount, ccIdList.size()));
                break;
            case QDReqCode.REQ_CODE_FILE://选择的文件或者目录路径
                if (data == null) {
                    return;
                }
                String selectPath = data.getStringExtra("filePath");
                // The path goes into pathList before its row is added, keeping row order aligned
                // with attachs followed by pathList.
                pathList.add(selectPath);
                File file = new File(selectPath);
                createImgView(file.getName(), file.length(), selectPath, true);
                break;
            case QDReqCode.REQ_CODE_SCHEDULE_REMIND:
                if (data == null) {
                    return;
                }
                // If "index" is missing, the index falls back to 1.
                remindIndex = data.getIntExtra("index", 1);
                tvRemind.setText(remindArray[remindIndex]);
                break;
        }
    }

    /**
     * 创建任务
     */
    private void createTask() {
        if (TextUtils.isEmpty(etContent.getText().toString())) {
            QDUtil.showToast(context, R.string.warn_task_name_empty);
            return;
        }
        // index points at the next path in pathList to upload. It is reset here so a retry after a
        // failed round starts again from the first file.
        index = 0;
        getWaitingDialog().show();
        // Files upload one after another: each success reaches the handler, which starts the next
        // upload or calls releaseTask once index equals pathList.size().
        if (pathList.size() != 0) {//有附件时，上传附件
            String path = pathList.get(index);
            index++;
            uploadFile(path);
        } else {//无附件，直接创建任务
            releaseTask();
        }
    }

    private void releaseTask() {
        Map<String, Object> params = new HashMap<>();
        // A missing or empty parent id is sent as "".
        if (TextUtils.isEmpty(pId)) {
            params.put("pid", "");
        } else {
            params.put("pid", pId);
        }
        params.put("name", etContent.getText().toString());
        params.put("end_time", deadline / 1000);

        // Index 0 turns off reminders. Otherwise remind_data is a JSON list with one offset, e.g.
        // index 3 sends [15].
        if (remindIndex == 0) {
            params.put("is_remind", 0);
        } else {
            params.put("is_remind", 1);
            List<Integer> remindTimeList = new ArrayList<>(1);
            remindTimeList.add(remindTime[remindIndex]);
            params.put("remind_data", QDGson.getGson().toJson(remindTimeList));
        }

        if (excutorList.size() != 0) {
            List<Map<String, String>> members = new ArrayList<>();
            for (QDContact member : excutorList) {
                Map<String, String> user = new HashMap<>();
                user.put("id", member.getId());
                user.put("name", member.getName());
                members.add(user);
            }
            params.put("assign", QDGson.getGson().toJson(members));
        }

        if (ccList.size() != 0) {
            List<Map<String, String>> members = new ArrayList<>();
            for (QDContact member : ccList) {
                Map<String, String> user = new HashMap<>();
                user.put("id", member.getId());
                user.put("name", member.getName());
                members.add(user);
            }
            params.put("cc", QDGson.getGson().toJson(members));
        }
        // attachs is sent even when empty, and by now it holds both the existing attachments and
        // those uploaded in this round.
        params.put("attachs", QDGson.getGson().toJson(attachs));
        QDResultCallBack<QDTask> resultCallBack = new QDResultCallBack<QDTask>() {
            @Override
            public void onError(String error) {
                // A failed request removes this round's uploads from attachs, so the next publish
                // uploads them again without duplicates.
                dropUploadedAttachs();
                getWaitingDialog().dismiss();
                QDUtil.showToast(context, error);
            }

            @Override
            public void onSuccess(QDTask task) {
                getWaitingDialog().dismiss();
                // The current user counts as executor when no executors were chosen or when the
                // user is one of them, and as cc when listed among the cc recipients.
                if (executorIdList.size() == 0) {
                    task.setExecutor(true);
                } else if (executorIdList.contains(QDLoginInfo.getInstance().getUserId())) {
                    task.setExecutor(true);
                }

                if (ccIdList.contains(QDLoginInfo.getInstance().getUserId())) {
                    task.setCC(true);
                }

                // Edits post a QDTaskUpdateEvent wrapping the result, while new tasks are posted
                // as the bare QDTask.
                if (QDTaskCreateActivity.this.task != null) {
                    EventBus.getDefault().post(new QDTaskUpdateEvent(task));
                } else {
                    EventBus.getDefault().post(task);
                }
                finish();
            }
        };
        // An existing task adds its id and goes through updateTask; otherwise createTask is called
        // with the same parameters.
        if (task != null) {
            params.put("id", task.getId());
            QDClient.getInstance().getWorkManager().updateTask(params, resultCallBack);
        } else {
            QDClient.getInstance().getWorkManager().createTask(params, resultCallBack);
        }
    }

    /**
     * 上传图片或附件
     *
     * @param path 文件路径
     */
    private void uploadFile(String path) {
        File file = new File(path);
        Map<String, String> map = new HashMap<>();
        map.put("type", "app");
        map.put("name", file.getName());
        QDClient.getInstance().getFileManager().uploadFile(file, map, new QDFileCallBack<QDFileModel>() {
            @Override
            public void onUploadSuccess(QDFileModel data) {
                // The server's file model becomes an attachs entry with the same keys as existing
                // attachments, so releaseTask sends both kinds alike.
                Map<String, String> map = new HashMap<>();
                map.put("id", data.getGid());
                map.put("name", data.getName());
                map.put("url", data.getUrl());
                map.put("size", String.valueOf(data.getSize()));
                attachs.add(map);
                // The result goes through the handler rather than continuing here, so the next
                // upload or the release runs on the handler's thread. 1 means success and 0 means
                // failure.
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onUploadFailed(String error) {
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onUploading(String s, int i) {
            }
        });
    }

    private int index = 0;

    /**
     * Created with no Looper argument, so it runs on the thread that builds the activity. Message
     * 1 moves the upload chain forward, and any other value ends it with the cleanup and a toast.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (pathList.size() == index) {
                        releaseTask();
                        return;
                    }
                    String path = pathList.get(index);
                    index++;
                    uploadFile(path);
                    break;
                default:
                    dropUploadedAttachs();
                    getWaitingDialog().dismiss();
                    QDUtil.showToast(context, R.string.warn_file_upload_failed);
                    break;
            }
        }
    };

    /**
     * Drops the entries that this round's uploads appended, so attachs again holds only the
     * attachments that existed before: a retry uploads each new file once, and deleting a row
     * still maps onto the right list.
     */
    private void dropUploadedAttachs() {
        // Child count minus pathList.size() is the number of attachments that existed before this
        // round. With 1 existing and 2 new files, where the second upload fails, attachs has 2
        // entries and subList(1, 2) is cleared.
        attachs.subList(llContainer.getChildCount() - pathList.size(), attachs.size()).clear();
    }
}
