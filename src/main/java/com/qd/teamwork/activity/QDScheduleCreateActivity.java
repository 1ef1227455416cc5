/*
 * Runs the screen that creates a new schedule, or edits the one passed in the "schedule" extra,
 * and submits it through QDClient's work manager. Start and end times are kept in startTime and
 * endTime as epoch milliseconds. The user changes them in a day/hour/minute options picker, and
 * the isStart flag, set in onClick, tells the picker callback which of the two to update.
 * Reminder, repeat, recipient and description values come back from child activities through
 * onActivityResult as indexes or lists. createOrUpdateSchedule turns all this state into a
 * parameter map, with times in seconds and flags as 0/1, and calls createSchedule or
 * updateSchedule depending on whether a schedule was passed in.
 */
package com.qd.teamwork.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.haibin.calendarview.Calendar;
import com.eldanix.base.QDClient;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.http.QDGson;
import com.eldanix.base.model.QDLoginInfo;
import com.eldanix.base.model.QDSchedule;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.entity.QDContact;
import com.qd.teamwork.holder.QDChatSettingHolder;
import com.qd.teamwork.utils.QDDateUtils;
import com.qd.teamwork.utils.QDUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * One instance handles both modes, and the schedule field decides which: null means create,
 * non-null means edit.
 */
public class QDScheduleCreateActivity extends QDBaseActivity implements View.OnClickListener {

    private EditText etContent;
    private View viewFullDay;
    private View viewStartTime;
    private View viewEndTime;
    private View viewRemind;
    private View viewRepeat;
    private View viewPublic;
    private View viewConfirm;
    private View viewRecipient;
    private View viewDesc;

    private Switch swFullDay;
    private TextView tvStartTime;
    private TextView tvEndTime;
    private TextView tvRemind;
    private TextView tvRepeat;
    private Switch swPublic;
    private Switch swConfirm;
    private TextView tvRecipient;
    private TextView tvDesc;

    private String groupId;

    /**
     * Deserialized from the launching intent in initView; it stays null when creating, and several
     * branches test it to tell edit mode from create mode.
     */
    private QDSchedule schedule;

    //是否设置开始时间
    private boolean isStart;
    //选中时间的开始时间和结束时间，默认为1小时整
    private long startTime;
    /**
     * Both times are epoch milliseconds here, while the QDSchedule model and the request use
     * seconds, so values are multiplied or divided by 1000 at those boundaries.
     */
    private long endTime;
    //默认开始时间（下一个整点）
    private long currentTime;

    //时间控件展示数据
    private List<Calendar> calendarList;
    //日期列表数据
    private List<String> dayList;
    //日期列表数据拼接模板
    private String strDay;
    //时间控件
    private OptionsPickerView<String> timePicker;
    //重复结束时间
    private long repeatEndTime;
    /**
     * Kept alongside recvList, with the same recipients in the same order. It stays null until an
     * edited schedule brings recipients or the contact picker returns a list.
     */
    private List<String> recvIdList;
    /**
     * Only this list is read when building the "recv" parameter. When it is null or empty, the
     * current user is sent as the only recipient.
     */
    private List<QDContact> recvList;
    /**
     * Starts empty so that the intro parameter is left out unless a description was loaded or
     * entered.
     */
    private String desc = "";

    //提醒时间（分钟）
    private int[] remindTime = new int[]{-1, 0, 5, 15, 30, 60, 1440};
    //全天日程提醒时间（分钟）
    private int[] fullRemindTime = new int[]{-1, 1440, 2880, 10080};
    /**
     * Indexed by repeatIndex, matching the order of R.array.repeat_info. The empty entry at index
     * 0 is never sent, because index 0 sends is_repeat 0 instead.
     */
    private String[] repeatData = new String[]{"", "D", "W", "M"};
    /**
     * Swapped between R.array.remind_info and R.array.remind_full_day_info by the full-day switch,
     * so it must be indexed with remindIndex or fullRemindIndex to match the switch state.
     */
    private String[] remindArray;
    private String[] repeatArray;
    /**
     * Index into remindTime and remind_info. The default 1 means a reminder at 0 minutes, and 0
     * means no reminder, which is why the -1 entry is never sent.
     */
    private int remindIndex;
    private int repeatIndex;
    /**
     * Index into fullRemindTime. The default 1 means a reminder 1440 minutes before.
     */
    private int fullRemindIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_create);

        // initView reads the intent, fills every row and installs the click listeners, so the
        // title views must exist before it runs.
        initTitleView();
        initView();

        groupId = getIntent().getStringExtra("groupId");
        tvTitleBack.setText(R.string.create_schedule);
        tvTitleRight.setText(R.string.str_submit);
        tvTitleRight.setVisibility(View.VISIBLE);

        // The repeat row is hidden, so repeatIndex normally keeps the value initView derives from
        // the edited schedule, or 0 for a new one.
        viewRepeat.setVisibility(View.GONE);

        // Both lists are filled only after initView. That is safe because the full-day listener
        // reads them only when the user toggles the switch or picks a time, which happens after
        // onCreate returns.
        calendarList = new ArrayList<>();
        dayList = new ArrayList<>();
        strDay = context.getResources().getString(R.string.schedule_day);
        getDayList();
        initTimePicker();

    }

    private void initView() {
        etContent = findViewById(R.id.et_content);
        viewFullDay = findViewById(R.id.view_full_day);
        viewStartTime = findViewById(R.id.view_start_time);
        viewEndTime = findViewById(R.id.view_end_time);
        viewRemind = findViewById(R.id.view_remind);
        viewRepeat = findViewById(R.id.view_repeat);
        viewPublic = findViewById(R.id.view_public);
        viewConfirm = findViewById(R.id.view_confirm);
        viewRecipient = findViewById(R.id.view_recipient);
        viewDesc = findViewById(R.id.view_desc);

        //公开状态暂时隐藏
        viewPublic.setVisibility(View.GONE);

        schedule = (QDSchedule) getIntent().getSerializableExtra("schedule");

        remindIndex = 1;
        //默认不重复
        repeatIndex = 0;
        fullRemindIndex = 1;

        remindArray = getResources().getStringArray(R.array.remind_info);
        repeatArray = getResources().getStringArray(R.array.repeat_info);

        if (schedule != null) {
            // The server stores seconds; multiplying by 1000L in long arithmetic gives the
            // milliseconds used everywhere in this screen.
            startTime = schedule.getBeginTime() * 1000L;
            endTime = schedule.getEndTime() * 1000L;
            if (schedule.getIsRemind() == 0) {
                remindIndex = 0;
                fullRemindIndex = 0;
            } else {
                //提醒时间需要根据接口数据获取
                List<Integer> remind = schedule.getRemindData();
                if (remind != null && remind.size() != 0) {
                    // Only the first reminder value is read, and it is mapped to both index
                    // fields. For example, 1440 sets remindIndex to 6 and leaves fullRemindIndex
                    // at its default 1, which fullRemindTime also maps to 1440. A value that
                    // matches nothing keeps the defaults.
                    int time = remind.get(0);
                    if (time == 0) {
                        remindIndex = 1;
                    } else if (time == 5) {
                        remindIndex = 2;
                    } else if (time == 15) {
                        remindIndex = 3;
                    } else if (time == 30) {
                        remindIndex = 4;
                    } else if (time == 60) {
                        remindIndex = 5;
                    } else if (time == 1440) {
                        remindIndex = 6;
                    }
                    // This is a separate chain because a full-day schedule may hold 2880 or 10080,
                    // values the normal reminder list does not contain.
                    if (time == 2880) {
                        fullRemindIndex = 2;
                    } else if (time == 10080) {
                        fullRemindIndex = 3;
                    }
                }
            }

            if (schedule.getIsRepeat() == 0) {
                repeatIndex = 0;
            } else {
                String repeatType = schedule.getRepeatType();
                // The letters match repeatData, so repeatIndex ends up at the position whose
                // letter is sent back on submit.
                if (repeatType.equalsIgnoreCase("D")) {
                    repeatIndex = 1;
                } else if (repeatType.equalsIgnoreCase("W")) {
                    repeatIndex = 2;
                } else if (repeatType.equalsIgnoreCase("M")) {
                    repeatIndex = 3;
                }
            }

        } else {
            // For a new schedule the start is the next whole hour after the "startTime" extra, or
            // after now, and the end is one hour later.
            currentTime = initCurrentTime();
            startTime = currentTime;
            //结束时间默认为开始时间往后推1小时
            endTime = startTime + 1 * 60 * 60 * 1000;
        }

        // These must run before the switches are set below. initFullDay installs the listener, and
        // the other rows create tvStartTime, tvEndTime and tvRemind, which that listener writes
        // to.
        initFullDay();
        initStartTime();
        initEndTime();
        initRemind();
        initRepeat();
        initPublic();
        initConfirm();
        initRecipient();
        initDesc();

        if (schedule != null) {
            etContent.setText(schedule.getName());
            etContent.setSelection(etContent.length());
            // The switch starts unchecked, so only setChecked(true) fires the listener. In edit
            // mode that listener resets startTime to midnight of the begin day and endTime to
            // 23:59:59 later, and shows the full-day reminder text.
            if (schedule.getIsFullday() == 0) {
                swFullDay.setChecked(false);
            } else {
                swFullDay.setChecked(true);
            }

            if (schedule.getIsPublic() == 0) {
                swPublic.setChecked(false);
            } else {
                swPublic.setChecked(true);
            }

            if (schedule.getIsConfirm() == 0) {
                swConfirm.setChecked(false);
            } else {
                swConfirm.setChecked(true);
            }

            if (!TextUtils.isEmpty(schedule.getIntro())) {
                desc = schedule.getIntro();
                tvDesc.setText(desc);
            }

            // Both recipient lists are rebuilt from the schedule, so the contact picker opens with
            // these users already selected.
            if (schedule.getRecv() != null && schedule.getRecv().size() != 0) {
                recvIdList = new ArrayList<>();
                recvList = new ArrayList<>();

                for (QDSchedule.Bean bean : schedule.getRecv()) {
                    QDContact contact = new QDContact();
                    contact.setId(bean.getId());
                    contact.setName(bean.getName());

                    recvIdList.add(bean.getId());
                    recvList.add(contact);
                }

                String format = context.getResources().getString(R.string.had_selected_user);
                tvRecipient.setText(String.format(format, "" + recvIdList.size()));
            }
        }

        //监听
        viewStartTime.setOnClickListener(this);
        viewEndTime.setOnClickListener(this);
        viewRemind.setOnClickListener(this);
        viewRepeat.setOnClickListener(this);
        viewRecipient.setOnClickListener(this);
        // The title's right text acts as the submit button and leads to createOrUpdateSchedule.
        tvTitleRight.setOnClickListener(this);
        viewDesc.setOnClickListener(this);
    }

    /**
     * Besides setting up the row, this installs the listener that recomputes startTime, endTime
     * and the reminder text each time the switch changes. In full-day mode, times show only the
     * date.
     */
    private void initFullDay() {
        QDChatSettingHolder fullHolder = new QDChatSettingHolder(viewFullDay);
        fullHolder.tvName.setText(R.string.full_day);
        fullHolder.mSwitch.setVisibility(View.VISIBLE);

        swFullDay = fullHolder.mSwitch;
        swFullDay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isFullDay) {
                // The displayed reminder text switches arrays, but the two index fields are kept
                // apart, so each mode keeps its own choice across toggles.
                if (isFullDay) {
                    //全天日程提醒默认数据
                    remindArray = getResources().getStringArray(R.array.remind_full_day_info);
                    tvRemind.setText(remindArray[fullRemindIndex]);
                    if (schedule == null) {
                        // In create mode the start snaps to today's date parsed as yyyyMMdd, which
                        // is local midnight. The lookup relies on dayList containing the today
                        // label that getDayList adds.
                        int todayIndex = dayList.indexOf(getResources().getString(R.string.str_today));
                        String strTime = calendarList.get(todayIndex).toString();
                        startTime = QDDateUtils.stringToLong(strTime, "yyyyMMdd");
                    } else {
                        // In edit mode the original begin time is truncated to midnight of its own
                        // day, so the stored day is kept instead of jumping to today.
                        long mills = schedule.getBeginTime() * 1000L;
                        java.util.Calendar calendar = java.util.Calendar.getInstance();
                        calendar.setTimeInMillis(mills);
                        calendar.set(java.util.Calendar.HOUR_OF_DAY, 0);
                        calendar.set(java.util.Calendar.MINUTE, 0);
                        calendar.set(java.util.Calendar.SECOND, 0);
                        calendar.set(java.util.Calendar.MILLISECOND, 0);
                        startTime = calendar.getTimeInMillis();
                    }
                    //全天日程的结束时间为开始时间往后推23小时59分59秒
                    endTime = startTime + 23 * 60 * 60 * 1000 + 59 * 60 * 1000 + 59 * 1000;

                    // Adding 86,399,000 ms (23h 59m 59s) puts the end on the same calendar day, so
                    // both labels show the same date.
                    tvStartTime.setText(QDDateUtils.longToString(startTime, "MM月dd日"));
                    tvEndTime.setText(QDDateUtils.longToString(endTime, "MM月dd日"));
                } else {
                    //普通日程提醒默认数据
                    remindArray = getResources().getStringArray(R.array.remind_info);
                    tvRemind.setText(remindArray[remindIndex]);
                    // Turning full day off in create mode recomputes the next whole hour rather
                    // than restoring the earlier choice. Edit mode restores the stored times.
                    if (schedule == null) {
                        //当前时间
                        currentTime = initCurrentTime();
                        startTime = currentTime;
                        //结束时间默认为开始时间往后推1小时
                        endTime = startTime + 1 * 60 * 60 * 1000;
                    } else {
                        startTime = schedule.getBeginTime() * 1000L;
                        endTime = schedule.getEndTime() * 1000L;
                    }

                    tvStartTime.setText(QDDateUtils.longToString(startTime, "MM月dd日 HH:mm"));
                    tvEndTime.setText(QDDateUtils.longToString(endTime, "MM月dd日 HH:mm"));
                }
            }
        });
    }

    private void initStartTime() {
        QDChatSettingHolder startHolder = new QDChatSettingHolder(viewStartTime);
        startHolder.tvName.setText(R.string.start_time);
        startHolder.ivArrow.setVisibility(View.VISIBLE);
        tvStartTime = startHolder.tvInfo;
        // This reads startTime, so initView must set the times before calling it; the same holds
        // for initEndTime.
        tvStartTime.setText(QDDateUtils.longToString(startTime, "MM月dd日 HH:mm"));
    }

    private void initEndTime() {
        QDChatSettingHolder endHolder = new QDChatSettingHolder(viewEndTime);
        endHolder.tvName.setText(R.string.end_time);
        endHolder.ivArrow.setVisibility(View.VISIBLE);
        tvEndTime = endHolder.tvInfo;
        tvEndTime.setText(QDDateUtils.longToString(endTime, "MM月dd日 HH:mm"));
    }

    private void initRemind() {
        QDChatSettingHolder remindHolder = new QDChatSettingHolder(viewRemind);
        remindHolder.tvName.setText(R.string.str_remind);
        remindHolder.ivArrow.setVisibility(View.VISIBLE);
        tvRemind = remindHolder.tvInfo;
        // At this point remindArray is still the normal list, so remindIndex is the matching
        // index. A full-day schedule being edited gets its text replaced when its switch is
        // checked.
        tvRemind.setText(remindArray[remindIndex]);
    }

    private void initRepeat() {
        QDChatSettingHolder repeatHolder = new QDChatSettingHolder(viewRepeat);
        repeatHolder.tvName.setText(R.string.str_repeat);
        repeatHolder.ivArrow.setVisibility(View.VISIBLE);
        tvRepeat = repeatHolder.tvInfo;
        tvRepeat.setText(repeatArray[repeatIndex]);
    }

    private void initPublic() {
        QDChatSettingHolder publicHolder = new QDChatSettingHolder(viewPublic);
        publicHolder.tvName.setText(R.string.public_schedule);
        publicHolder.mSwitch.setVisibility(View.VISIBLE);
        swPublic = publicHolder.mSwitch;
    }

    private void initConfirm() {
        QDChatSettingHolder confirmHolder = new QDChatSettingHolder(viewConfirm);
        confirmHolder.tvName.setText(R.string.schedule_confirm);
        confirmHolder.mSwitch.setVisibility(View.VISIBLE);
        confirmHolder.tvHint.setVisibility(View.VISIBLE);
        confirmHolder.tvHint.setText(R.string.schedule_confirm_hint);
        swConfirm = confirmHolder.mSwitch;
    }

    private void initRecipient() {
        QDChatSettingHolder recipientHolder = new QDChatSettingHolder(viewRecipient);
        recipientHolder.tvName.setText(R.string.str_recipient);
        recipientHolder.tvInfo.setText(R.string.select_recipient);
        recipientHolder.ivArrow.setVisibility(View.VISIBLE);
        tvRecipient = recipientHolder.tvInfo;
    }

    private void initDesc() {
        QDChatSettingHolder descHolder = new QDChatSettingHolder(viewDesc);
        descHolder.tvName.setText(R.string.str_desc);
        descHolder.tvInfo.setText(R.string.enter_desc);
        descHolder.ivArrow.setVisibility(View.VISIBLE);
        tvDesc = descHolder.tvInfo;
    }

    private void initTimePicker() {
        // Only the style is fixed here. The option lists and the selection are set on every open
        // in setPickerSelectOption, because full-day mode shows only the day column.
        timePicker = new OptionsPickerBuilder(context, listener)
                .setDividerColor(Color.TRANSPARENT)
                .setContentTextSize(15)
                .setTextColorCenter(getResources().getColor(R.color.colorTextNormal))
                .setTextColorOut(getResources().getColor(R.color.colorTextTitle))
                .setLineSpacingMultiplier(2.5f)
                .setLabels("", getResources().getString(R.string.str_hour), getResources().getString(R.string.str_minute))
                .setCyclic(false, true, true)
                .isCenterLabel(true)
                .build();
    }

    /**
     * Returns the next whole hour after the given moment. For example, 09:20 gives 10:00, and
     * exactly 09:00 also gives 10:00, because an hour is always added before the minutes are
     * cleared.
     */
    private long initCurrentTime() {
        java.util.Calendar calendar = java.util.Calendar.getInstance();

        long mills = getIntent().getLongExtra("startTime", System.currentTimeMillis());
        calendar.setTimeInMillis(mills);
        calendar.add(java.util.Calendar.HOUR_OF_DAY, 1);
        calendar.set(java.util.Calendar.MINUTE, 0);
        calendar.set(java.util.Calendar.SECOND, 0);
        calendar.set(java.util.Calendar.MILLISECOND, 0);

        return calendar.getTimeInMillis();
    }

    @Override
    public void onClick(View v) {
        //隐藏键盘
        hideSoftInput();

        int id = v.getId();
        // isStart is set before the picker is shown, so the select callback, which runs later,
        // knows which time it is editing.
        if (id == R.id.view_start_time) {
            //开始时间
            isStart = true;
            setPickerSelectOption(startTime);
        } else if (id == R.id.view_end_time) {
            //结束时间
            isStart = false;
            setPickerSelectOption(endTime);
        } else if (id == R.id.view_remind) {
            //提醒时间
            toRemindActivity();
        } else if (id == R.id.view_repeat) {
            //重复时间
            toRepeatActivity();
        } else if (id == R.id.view_recipient) {
            //日程接收者
            Intent intent = new Intent(context, QDSelectContactActivity.class);
            intent.putExtra("selectMode", QDSelectContactActivity.SELECT_MODE_ONLY_USER);
            intent.putStringArrayListExtra("selectedIdList", (ArrayList<String>) recvIdList);
            intent.putParcelableArrayListExtra("selectedUserList", (ArrayList<QDContact>) recvList);
            intent.putExtra("isEmpty", true);
            intent.putExtra("groupId", groupId);
            // Each child activity uses its own request code (0x72 to 0x75), and onActivityResult
            // dispatches on it.
            startActivityForResult(intent, 0x74);
        } else if (id == R.id.tv_title_right) {
            //提交内容
            createOrUpdateSchedule();
        } else if (id == R.id.view_desc) {
            //日程描述
            toDescActivity();
        }
    }

    /**
     * The three option indexes come from the picker: a dayList/calendarList position, an hour
     * index used as the hour itself, and a minute index in 5-minute steps. They are rebuilt into a
     * date string and checked before startTime or endTime changes.
     */
    private OnOptionsSelectListener listener = new OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int day, int hour, int min, View v) {
            // calendarList and dayList were filled in the same loop, so the same index gives the
            // Calendar behind the label the user picked.
            Calendar schedule = calendarList.get(day);
            String strTime;
            if (swFullDay.isChecked()) {
                strTime = schedule.toString();
            } else {
                //拼接时间 20190604 09 45
                strTime = schedule.toString();
                // Minute index 9 becomes 45 minutes.
                min *= 5;
                String strH, strM;
                if (hour < 10) {
                    strH = "0" + hour;
                } else {
                    strH = "" + hour;
                }

                if (min < 10) {
                    strM = "0" + min;
                } else {
                    strM = "" + min;
                }
                // For example, day 20190604, hour 9 and minute index 9 give "20190604" + "09" +
                // "45" = "201906040945", which is parsed below with the yyyyMMddHHmm pattern.
                strTime += strH + strM;
            }

            if (isStart) {
                if (swFullDay.isChecked()) {
                    // A full-day start is compared with today's midnight rather than with the
                    // current moment, so today itself is still accepted.
                    long mills = QDDateUtils.stringToLong(strTime, "yyyyMMdd");
                    int todayIndex = dayList.indexOf(getResources().getString(R.string.str_today));
                    String strStartTime = calendarList.get(todayIndex).toString();
                    long todayTime = QDDateUtils.stringToLong(strStartTime, "yyyyMMdd");
                    if (mills < todayTime) {
                        QDUtil.showToast(context, R.string.start_time_not_less_than_now);
                        return;
                    }
                    startTime = mills;
                    //开始时间往后推47小时59分59秒得结束时间
                    endTime = startTime + 47 * 60 * 60 * 1000 + 59 * 60 * 1000 + 59 * 1000;
                    // In this branch the end is set 47h 59m 59s after the chosen midnight, so the
                    // end label shows the following day.
                    tvStartTime.setText(QDDateUtils.longToString(startTime, "MM月dd日"));
                    tvEndTime.setText(QDDateUtils.longToString(endTime, "MM月dd日"));
                } else {
                    long mills = QDDateUtils.stringToLong(strTime, "yyyyMMddHHmm");
                    // A timed start must not be before the current moment, and a rejected pick
                    // leaves both times and labels unchanged.
                    if (mills < System.currentTimeMillis()) {
                        QDUtil.showToast(context, R.string.start_time_not_less_than_now);
                        return;
                    } else {
                        // Choosing a start always resets the end to exactly one hour later,
                        // discarding any end picked before.
                        startTime = mills;
                        //如果设置开始时间，则结束时间为开始时间往后推1小时
                        endTime = startTime + 1 * 60 * 60 * 1000;
                        tvStartTime.setText(QDDateUtils.longToString(startTime, "MM月dd日 HH:mm"));
                        tvEndTime.setText(QDDateUtils.longToString(endTime, "MM月dd日 HH:mm"));
                    }
                }
            } else {
                long mills;
                if (swFullDay.isChecked()) {
                    mills = QDDateUtils.stringToLong(strTime, "yyyyMMdd");
                } else {
                    mills = QDDateUtils.stringToLong(strTime, "yyyyMMddHHmm");
                }
                // The end must be strictly later than startTime. In full-day mode, picking the
                // start's own day compares equal midnights and is refused.
                if (mills <= startTime) {
                    QDUtil.showToast(context, R.string.end_time_not_less_than_start_time);
                    return;
                } else {
                    if (swFullDay.isChecked()) {
                        // The chosen day is pushed to its last second, 23:59:59, to match how
                        // full-day ends are stored elsewhere on this screen.
                        endTime = mills + 23 * 60 * 60 * 1000 + 59 * 60 * 1000 + 59 * 1000;
                        tvEndTime.setText(QDDateUtils.longToString(endTime, "MM月dd日"));
                    } else {
                        endTime = mills;
                        tvEndTime.setText(QDDateUtils.longToString(endTime, "MM月dd日 HH:mm"));
                    }
                }
            }
        }
    };

    /**
     * Positions the picker on the given time before showing it. The day column is found by
     * rebuilding the label text, and the minute is rounded up to the next 5-minute step.
     */
    private void setPickerSelectOption(long time) {
        java.util.Calendar calendar = java.util.Calendar.getInstance(Locale.getDefault());
        calendar.setTimeInMillis(time);

        int dayIndex;
        // Today is looked up by its special label, because getDayList stores that label instead of
        // a formatted date for the current day.
        if (QDUtils.isToday(calendar)) {
            //当天日期
            dayIndex = dayList.indexOf(getResources().getString(R.string.str_today));
        } else {
            int month = 1 + calendar.get(java.util.Calendar.MONTH);
            int day = calendar.get(java.util.Calendar.DAY_OF_MONTH);
            // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 gives an index from 0 to 6
            // into the day_of_week array. The lookup relies on this label format matching the one
            // getDayList builds.
            int week = calendar.get(java.util.Calendar.DAY_OF_WEEK) - 1;

            String[] array = context.getResources().getStringArray(R.array.day_of_week);
            dayIndex = dayList.indexOf(String.format(strDay, month, day, array[week]));
        }

        if (swFullDay.isChecked()) {
            // Passing null for the hour and minute lists leaves only the day column, which is what
            // full-day mode needs.
            timePicker.setNPicker(dayList, null, null);
            timePicker.setSelectOptions(dayIndex);
        } else {
            timePicker.setNPicker(dayList, QDDateUtils.getHourList(), QDDateUtils.getMinList());
            int hour = calendar.get(java.util.Calendar.HOUR_OF_DAY);
            int min = calendar.get(java.util.Calendar.MINUTE);
            int minIndex;
            // Rounds up to the next 5-minute step: for example 47 minutes gives 9 + 1 = index 10,
            // which is 50 minutes.
            if (min % 5 != 0) {
                minIndex = min / 5 + 1;
            } else {
                minIndex = min / 5;
            }
            timePicker.setSelectOptions(dayIndex, hour, minIndex);
        }
        timePicker.show();
    }

    /**
     * Fills calendarList and dayList side by side with every date of the current and next calendar
     * years, so both lists have 730 or 731 entries. A label's index is also the picker's day
     * option index.
     */
    private void getDayList() {
        String[] array = context.getResources().getStringArray(R.array.day_of_week);

        java.util.Calendar calendar = java.util.Calendar.getInstance();

        int curYear = calendar.get(java.util.Calendar.YEAR);
        int curMonth = calendar.get(java.util.Calendar.MONTH) + 1;
        int curDay = calendar.get(java.util.Calendar.DAY_OF_MONTH);

        // The range starts on January 1 of the current year, so past days of this year can appear
        // in the picker; the listener refuses those for the start time.
        for (int y = curYear; y <= curYear + 1; y++) {
            for (int m = 1; m <= 12; m++) {

                //2月天数默认28天
                int day = 28;
                if (m == 1 || m == 3 || m == 5 || m == 7 || m == 8 || m == 10 || m == 12) {
                    day = 31;
                } else if (m == 4 || m == 6 || m == 9 || m == 11) {
                    day = 30;
                } else if ((y % 4 == 0 && y % 100 != 0) || (y % 400 == 0)) {
                    // Gregorian leap rule: 2024 gives 29 days, 2100 (divisible by 100 but not by
                    // 400) gives 28, and 2000 gives 29.
                    day = 29;
                }

                for (int d = 1; d <= day; d++) {
                    Calendar c = new Calendar();
                    c.setYear(y);
                    c.setMonth(m);
                    c.setDay(d);
                    c.setWeek(QDUtils.getWeekFormCalendar(c));
                    calendarList.add(c);

                    // Only the current date gets the today label; every other date is formatted
                    // with strDay and its weekday name.
                    if (y == curYear && curMonth == m && d == curDay) {
                        dayList.add(getResources().getString(R.string.str_today));
                    } else {
                        dayList.add(String.format(strDay, c.getMonth() + "", c.getDay() + "", array[c.getWeek()]));
                    }
                }
            }
        }
    }

    /**
     * The index sent depends on the switch, because the two reminder lists differ in length and
     * meaning.
     */
    private void toRemindActivity() {
        Intent intent = new Intent(context, QDScheduleRemindActivity.class);
        intent.putExtra("startTime", startTime);
        if (swFullDay.isChecked()) {
            intent.putExtra("index", fullRemindIndex);
        } else {
            intent.putExtra("index", remindIndex);
        }
        intent.putExtra("isFullDay", swFullDay.isChecked());
        //模式为修改和新建
        intent.putExtra("mode", QDScheduleRemindActivity.MODE_OF_SCHEDULE);
        startActivityForResult(intent, 0x72);
    }

    /**
     * repeatEndTime comes back from this activity together with the chosen index.
     */
    private void toRepeatActivity() {
        Intent intent = new Intent(context, QDScheduleRepeatActivity.class);
        intent.putExtra("endTime", endTime);
        intent.putExtra("index", repeatIndex);
        startActivityForResult(intent, 0x73);
    }

    /**
     * The current description is passed so the editor opens with the text already entered.
     */
    private void toDescActivity() {
        Intent intent = new Intent(context, QDScheduleDescActivity.class);
        intent.putExtra("content", desc);
        startActivityForResult(intent, 0x75);
    }

    /**
     * Results count only with RESULT_OK; a cancelled child activity leaves all state unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case 0x72:
                    //日程提醒
                    if (data == null) {
                        return;
                    }
                    if (swFullDay.isChecked()) {
                        // If the index extra is missing, 1 is used, which is the default reminder
                        // of the active list.
                        fullRemindIndex = data.getIntExtra("index", 1);
                        tvRemind.setText(remindArray[fullRemindIndex]);
                    } else {
                        remindIndex = data.getIntExtra("index", 1);
                        tvRemind.setText(remindArray[remindIndex]);
                    }
                    break;
                case 0x73:
                    //日程重复
                    if (data == null) {
                        return;
                    }
                    // If the index extra is missing, 0 is used, which means no repeat.
                    repeatIndex = data.getIntExtra("index", 0);
                    tvRepeat.setText(repeatArray[repeatIndex]);
                    // A missing extra leaves 0, which later sends no repeat_end_value.
                    repeatEndTime = data.getLongExtra("repeatEndTime", 0);
                    break;
                case 0x74:
                    //日程接收者
                    recvIdList = data.getStringArrayListExtra("selectedIdList");
                    recvList = data.getParcelableArrayListExtra("selectedUserList");
                    if (recvIdList != null && recvIdList.size() != 0) {
                        String format = context.getResources().getString(R.string.had_selected_user);
                        tvRecipient.setText(String.format(format, "" + recvIdList.size()));
                    } else {
                        tvRecipient.setText(R.string.select_recipient);
                    }
                    break;
                case 0x75:
                    //日程描述
                    if (data == null) {
                        return;
                    }
                    // An empty result clears the description, so the intro parameter is left out
                    // on submit.
                    desc = data.getStringExtra("content");
                    if (TextUtils.isEmpty(desc)) {
                        tvDesc.setText(R.string.enter_desc);
                    } else {
                        tvDesc.setText(desc);
                    }
                    break;
            }
        }
    }

    /**
     * Checks that a name was entered, then builds the request map from the fields and switches and
     * submits it. The waiting dialog shown here is dismissed in both callback branches.
     */
    private void createOrUpdateSchedule() {
        String content = etContent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            QDUtil.showToast(context, R.string.warn_schedule_name_empty);
            return;
        }
        // The dialog is shown only after the name check, so an empty name returns with no dialog
        // to dismiss.
        getWaitingDialog().show();

        Map<String, Object> params = new HashMap<>();

        List<Map<String, Object>> users = new ArrayList<>();
        if (recvList != null && recvList.size() != 0) {
            for (QDContact contact : recvList) {
                Map<String, Object> map = new HashMap<>();
                map.put("id", contact.getId());
                map.put("name", contact.getName());
                users.add(map);
            }
        } else {
            //如果没有传参则默认为自己
            Map<String, Object> map = new HashMap<>();
            map.put("id", QDLoginInfo.getInstance().getUserId());
            map.put("name", QDLoginInfo.getInstance().getUserName());
            users.add(map);
        }
        // Recipients are sent as a JSON string of id/name objects, not as a nested structure.
        params.put("recv", QDGson.getGson().toJson(users));

        //主题名称
        params.put("name", content);
        //开始时间、结束时间
        params.put("begin_time", startTime / 1000);
        // Integer division by 1000 truncates to whole seconds, which is the unit initView
        // multiplies back from when editing.
        params.put("end_time", endTime / 1000);
        //创建者
        params.put("create_uid", QDLoginInfo.getInstance().getUserId());
        params.put("create_uname", QDLoginInfo.getInstance().getUserName());
        //群id
        if (!TextUtils.isEmpty(groupId)) {
            params.put("group_id", groupId);
        }

        //是否全天
        if (swFullDay.isChecked()) {
            params.put("is_fullday", 1);
        } else {
            params.put("is_fullday", 0);
        }

        //是否公开
        if (swPublic.isChecked()) {
            params.put("is_public", 1);
        } else {
            params.put("is_public", 0);
        }

        //是否需要确认
        if (swConfirm.isChecked()) {
            params.put("is_confirm", 1);
        } else {
            params.put("is_confirm", 0);
        }

        //是否提醒
        if (swFullDay.isChecked()) {
            // Index 0 means no reminder, so remind_data is sent only for other indexes, as a
            // one-element JSON array of minutes.
            if (fullRemindIndex == 0) {
                params.put("is_remind", 0);
            } else {
                params.put("is_remind", 1);

                List<Integer> remindDataList = new ArrayList<>(1);
                // For example, fullRemindIndex 2 sends "[2880]".
                remindDataList.add(fullRemindTime[fullRemindIndex]);
                params.put("remind_data", QDGson.getGson().toJson(remindDataList));
            }
        } else {
            if (remindIndex == 0) {
                params.put("is_remind", 0);
            } else {
                params.put("is_remind", 1);

                List<Integer> remindDataList = new ArrayList<>(1);
                remindDataList.add(remindTime[remindIndex]);
                params.put("remind_data", QDGson.getGson().toJson(remindDataList));
            }
        }

        // repeat_end_type is always 1, and the end is repeatEndTime converted to seconds. With no
        // end picked (0, as when an edit leaves the hidden repeat row alone) no end is sent, so the
        // schedule keeps its stored one.
        if (repeatIndex == 0) {
            params.put("is_repeat", 0);
        } else {
            params.put("is_repeat", 1);
            //重复类型
            params.put("repeat_type", repeatData[repeatIndex]);
            //结束类型默认为1
            params.put("repeat_end_type", 1);

            if (repeatEndTime != 0) {
                params.put("repeat_end_value", repeatEndTime / 1000);
            }
        }

        if (!TextUtils.isEmpty(desc)) {
            params.put("intro", desc);
        }

        // Both branches dismiss the dialog. On success, the returned schedule goes back to the
        // caller as the activity result and the screen finishes.
        QDResultCallBack<QDSchedule> callBack = new QDResultCallBack<QDSchedule>() {
            @Override
            public void onError(String msg) {
                getWaitingDialog().dismiss();
                QDUtil.showToast(context, msg);
            }

            @Override
            public void onSuccess(QDSchedule bean) {
                getWaitingDialog().dismiss();
                if (schedule != null) {
                    QDUtil.showToast(context, R.string.update_schedule_success);
                } else {
                    QDUtil.showToast(context, R.string.create_schedule_success);
                }

                Intent intent = new Intent();
                intent.putExtra("schedule", bean);
                setResult(RESULT_OK, intent);
                finish();
            }
        };

        if (schedule == null) {
            QDClient.getInstance().getWorkManager().createSchedule(params, callBack);
        } else {
            // Update mode adds the stored id to the same map so that the server updates that
            // schedule instead of creating a new one.
            params.put("id", schedule.getId());
            QDClient.getInstance().getWorkManager().updateSchedule(params, callBack);
        }
    }
}
