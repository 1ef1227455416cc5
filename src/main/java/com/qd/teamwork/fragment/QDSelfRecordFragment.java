/*
 * Shows one month of the user's attendance: it fetches the clock-in ("kq") and field ("sign")
 * records for the month held in currentTime, builds one summary row per group, marks each clocked
 * day on the calendar and lists the selected day's entries per group. getSelfRecordList is the one
 * reload path, reached at start, after a month is picked and through refresh; it clears groupMap,
 * clockDayMap and clockDayList, addTotalView and initData refill them, and then setTotalValues and
 * addWorkView read them. Tapping a group row copies that group's days into the static dayMap
 * before QDSelfRecordActivity is opened.
 */
package com.qd.teamwork.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.http.QDGson;
import com.eldanix.base.manager.QDSignManager;
import com.eldanix.base.util.QDLog;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.activity.QDSelfRecordActivity;
import com.qd.teamwork.adapter.QDSelfRecordAdapter;
import com.qd.teamwork.utils.OnMultiClickListener;
import com.qd.teamwork.utils.QDDateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类描述：考勤-个人记录的Fragment
 */
public class QDSelfRecordFragment extends QDBaseFragment {

    private View rootView;
    private ListView listView;
    private QDSelfRecordAdapter adapter;
    private TextView tvTime;
    private TextView tvInfo;
    private TextView tvClockInAndOutRecord;
    private TextView tvClockInRecord;
    private LinearLayout layoutTotalContainer;
    private LinearLayout layoutWorkContainer;
    private ImageView ivSplit;
    private ImageView ivLine;
    private CalendarView calendarView;
    private ImageView ivExpand;
    private TextView tvRecordEmpty;

    /**
     * Milliseconds of the month being shown. It starts as now and is replaced by the picker's
     * choice, and the headings, the calendar range and the request month are all derived from it.
     */
    private long currentTime;  // 当前时间
    /**
     * These three lists are public and static; initData clears them for each group, so after a
     * reload they hold the counts of whichever group initData ran for last.
     */
    public static List<String> normalDayList;   // 正常打卡的长列表
    public static List<String> lateDayList;  // 迟到的天数列表
    public static List<String> leaveEarlyDayList;   // 早退的天数列表

    private TimePickerView datePicker;  // 选择月份/年
    /**
     * Distinct days across all groups; its size is the clocked-day count in tvInfo.
     */
    private List<String> clockDayList;   // 去重的打卡天数列表
    /**
     * Size of the last response's "sign" array, shown in tvInfo and in every group row.
     */
    private int signDays;    // 外勤次数
    /**
     * Group id to group name; addWorkView walks its keys to find which groups to look up for the
     * selected day.
     */
    private Map<String, String> groupMap;  // 打卡群组列表
    /**
     * Keys have the form "<yyyyMMdd>_<groupId>" and each value keeps that day's records in
     * response order; addWorkView rebuilds keys from the selected day, and the row click splits
     * them apart.
     */
    private Map<String, List<JsonObject>> clockDayMap; // 打卡的日期列表，key为“日期_群组id”
    /**
     * Filled only on a group row click, with plain yyyyMMdd keys holding that group's records.
     */
    public static Map<String, List<JsonObject>> dayMap; // 每一天的打卡记录

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated only on the first call and returned again afterwards.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_self_record, null);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        listView = (ListView) view.findViewById(R.id.lv_list);
        tvTime = (TextView) view.findViewById(R.id.tv_time);
        tvInfo = (TextView) view.findViewById(R.id.tv_info);
        layoutTotalContainer = (LinearLayout) view.findViewById(R.id.layout_total_container);
        layoutWorkContainer = (LinearLayout) view.findViewById(R.id.layout_work_container);
        tvClockInAndOutRecord = (TextView) view.findViewById(R.id.tv_clock_in_and_out_record);
        tvClockInRecord = (TextView) view.findViewById(R.id.tv_clock_in_record);
        ivSplit = (ImageView) view.findViewById(R.id.iv_split);
        ivLine = (ImageView) view.findViewById(R.id.iv_line);
        calendarView = (CalendarView) view.findViewById(R.id.calendar_view);
        ivExpand = (ImageView) view.findViewById(R.id.iv_expand);
        tvRecordEmpty = (TextView) view.findViewById(R.id.tv_record_empty);

        // 设置范围，只能选择当前月
        calendarView.setOnCalendarInterceptListener(new CalendarView.OnCalendarInterceptListener() {
            @Override
            public boolean onCalendarIntercept(Calendar calendar) {
                // Returning true blocks the day, so every day outside currentTime's year and month
                // is blocked.
                int year = calendar.getYear();
                int month = calendar.getMonth();
                java.util.Calendar time = java.util.Calendar.getInstance();
                time.setTimeInMillis(currentTime);
                int actualYear = time.get(java.util.Calendar.YEAR);
                // java.util.Calendar months run 0 to 11 while the calendar library's run 1 to 12;
                // for March MONTH is 2, and 2 + 1 = 3 matches getMonth().
                int actualMonth = time.get(java.util.Calendar.MONTH) + 1;
                return (actualYear != year || actualMonth != month); // 日历禁用只能选择当前月
            }

            @Override
            public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        adapter = new QDSelfRecordAdapter(context);
        listView.setAdapter(adapter);

        // The collections are created before getSelfRecordList, because its callback and
        // addTotalView write into them.
        normalDayList = new ArrayList<>();
        lateDayList = new ArrayList<>();
        leaveEarlyDayList = new ArrayList<>();
        clockDayMap = new HashMap<>();
        groupMap = new HashMap<>();
        clockDayList = new ArrayList<>();
        dayMap = new ArrayMap<>();

        // Must be set before getSelfRecordList, which formats the headings and the request month
        // from it.
        currentTime = System.currentTimeMillis();
        calendarView.scrollToCurrent();
        getSelfRecordList();
        
        initDatePicker();

        tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 选择当前月份
                java.util.Calendar time = java.util.Calendar.getInstance();
                // The picker opens on the month being shown, not on today.
                time.setTimeInMillis(currentTime);
                datePicker.setDate(time);
                datePicker.show();
            }
        });

        ivExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles between the month pager and the week pager; the arrow shows down while
                // only the week is visible.
                if (calendarView.getMonthViewPager().getVisibility() == View.VISIBLE) {
                    calendarView.getMonthViewPager().setVisibility(View.GONE);
                    calendarView.getWeekViewPager().setVisibility(View.VISIBLE);
                    ivExpand.setImageResource(R.drawable.ic_arrow_down);
                } else {
                    calendarView.getMonthViewPager().setVisibility(View.VISIBLE);
                    calendarView.getWeekViewPager().setVisibility(View.GONE);
                    ivExpand.setImageResource(R.drawable.ic_arrow_up);
                }
            }
        });

        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                QDLog.e("111","the select calendar is: " +calendar.toString());
                // A selection only redraws the day list from clockDayMap; no request is made.
                addWorkView();
            }
        });
    }

    /**
     * 获取个人记录数据并显示
     */
    private void getSelfRecordList() {
        // Headings change before the request, so they show the new month while the data loads.
        tvTime.setText(QDDateUtils.longToString(currentTime, "yyyy年MM月"));  // 顶部显示年月
        tvClockInAndOutRecord.setText(String.format(getString(R.string.clock_in_and_out_record), QDDateUtils.longToString(currentTime, "MM")));
        tvClockInRecord.setText(String.format(getString(R.string.field_clock_in_record), QDDateUtils.longToString(currentTime, "MM")));

        // 设置日历的范围
        java.util.Calendar time = java.util.Calendar.getInstance();
        time.setTimeInMillis(currentTime);
        // Limits the calendar to day 1 through the month's actual last day; for February of a
        // non-leap year, getActualMaximum gives 28.
        calendarView.setRange(time.get(java.util.Calendar.YEAR),
                (time.get(java.util.Calendar.MONTH) + 1), 1,
                time.get(java.util.Calendar.YEAR),
                (time.get(java.util.Calendar.MONTH) + 1),
                time.getActualMaximum(java.util.Calendar.DAY_OF_MONTH));

        // The month is sent as yyyyMM.
        QDSignManager.getInstance().getSelfRecordList(QDDateUtils.longToString(currentTime, "yyyyMM"), new QDResultCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                // The reply can arrive after the fragment is detached; getResources and getString
                // in the code below throw IllegalStateException when it is not attached.
                if (!isAdded()) {
                    return;
                }
                JsonObject jsonObject = QDGson.getGson().fromJson(result, JsonObject.class);  // 总记录
                // Both "kq" and "sign" must be present; Gson's get returns null for a missing key,
                // so the getAsJsonArray call would fail.
                JsonArray kqJsonArray = jsonObject.get("kq").getAsJsonArray();  // 打卡列表
                JsonArray signJsonArray = jsonObject.get("sign").getAsJsonArray();  // 外勤列表

                // Set before the loop, because initData writes signDays into every group row's
                // tvSign.
                signDays = signJsonArray.size(); // 外勤次数
                // Clearing here keeps one month's groups and days from mixing with the next
                // month's.
                groupMap.clear();  // 小组列表
                clockDayMap.clear();  // 打卡列表
                clockDayList.clear();
                layoutTotalContainer.removeAllViews();

                for (JsonElement kqJson : kqJsonArray) {
                    // 遍历添加每一项的item
                    addTotalView(kqJson.getAsJsonObject());
                }

                // Runs after the loop, since clockDayList is complete only once every group has
                // been processed.
                setTotalValues(); // 设置顶部的标题

                // Redraws the list for the calendar's currently selected day from the freshly
                // built maps.
                addWorkView();  // 添加某一天的行动

                adapter.setArray(signJsonArray);
            }

            // On error the views are emptied as for a month without records and the error is
            // shown, so the new month's heading never shows the last month's data.
            @Override
            public void onError(String error) {
                onSuccess("{\"kq\":[],\"sign\":[]}");
                QDUtil.showToast(context, error);
            }
        });
    }

    /**
     * 设置顶部界面
     */
    private void setTotalValues() {
        // With records on 12 distinct days and 3 field records, record_info is formatted with 12
        // and 3.
        tvInfo.setText(String.format(getResources().getString(R.string.record_info), clockDayList.size(), signDays));
        // With no field records, the line, the split image, the field heading and the list are all
        // hidden.
        if (signDays == 0) {  // 外勤次数为0则隐藏
            ivLine.setVisibility(View.GONE);
            ivSplit.setVisibility(View.GONE);
            tvClockInRecord.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
        } else {
            ivLine.setVisibility(View.VISIBLE);
            ivSplit.setVisibility(View.VISIBLE);
            tvClockInRecord.setVisibility(View.VISIBLE);
            listView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化弹框
     */
    private void initDatePicker() {
        datePicker = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Replaces the shown month, then reloads; only year and month come from the
                // picker.
                currentTime = date.getTime();
                getSelfRecordList();        // 重新加载所选月份的记录
            }
        }).setType(new boolean[]{true, true, false, false, false, false})// 只显示年和月
                .setCancelText(getResources().getString(R.string.str_cancel))//取消按钮文字
                .setSubmitText(getResources().getString(R.string.str_sure))//确认按钮文字
                .setDividerColor(0)
                .setContentTextSize(15)//滚轮文字大小
                .setTextColorCenter(getResources().getColor(R.color.colorTextNormal))
                .setTextColorOut(getResources().getColor(R.color.colorTextTitle))//设置组件颜色
                .setLineSpacingMultiplier(2.5f)//行间距
                .setLabel(getResources().getString(R.string.str_year), getResources().getString(R.string.str_month),
                        getResources().getString(R.string.str_day), getResources().getString(R.string.str_hour), getResources().getString(R.string.str_minute), "")
                .isCyclic(true)//是否循环滚动
                .build();

    }

    /**
     * 每一项的布局
     * @param data
     */
    private void addTotalView(final JsonObject data) {
        // Filled here, before addWorkView reads it; a repeated group id overwrites the earlier
        // name.
        groupMap.put(data.get("group").getAsJsonObject().get("id").getAsString(), data.get("group").getAsJsonObject().get("name").getAsString());  // 群id和名称
        View view = LayoutInflater.from(context).inflate(R.layout.layout_self_record_total, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvNormal = (TextView) view.findViewById(R.id.tv_normal);
        TextView tvLate = (TextView) view.findViewById(R.id.tv_late);
        TextView tvSign = (TextView) view.findViewById(R.id.tv_sign);
        TextView tvLeaveEarly = (TextView) view.findViewById(R.id.tv_leave_early);

        tvTitle.setText(data.get("group").getAsJsonObject().get("name").getAsString());  // 群名称

        // 初始化每一项
        initData(data.get("group").getAsJsonObject().get("id").getAsString(), data.get("record").getAsJsonArray(), tvNormal, tvLate, tvSign, tvLeaveEarly);

        layoutTotalContainer.addView(view);  // 加到布局里

        view.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // 跳转到某个小组具体的打卡界面
                dayMap.clear();
                String group = data.get("group").getAsJsonObject().get("id").getAsString();
                for (String key : clockDayMap.keySet()) {
                    String[] value = key.split("_");
                    if (value[1].equalsIgnoreCase(group)) {
                        dayMap.put(value[0], clockDayMap.get(key));
                    }
                }

                // No extras are passed; the group's days are left in the static dayMap.
                startActivity(new Intent(context, QDSelfRecordActivity.class));
            }
        });
    }

    /**
     * 设置一个项的顶部数据
     * @param groupId
     * @param record
     * @param tvNormal
     * @param tvLate
     * @param tvSign
     * @param tvLeaveEarly
     */
    private void initData(String groupId, JsonArray record, TextView tvNormal, TextView tvLate, TextView tvSign, TextView tvLeaveEarly) {
        // Cleared here, so the sizes shown below count this group's records only.
        normalDayList.clear();
        leaveEarlyDayList.clear();
        lateDayList.clear();

        // These track the day being walked: whether its on-duty and off-duty records were normal.
        boolean isGoToWork = false;  // 是否已经上班打卡
        boolean isGoOffWork = false;  // 是否已经下班打卡
        String currentDay =""; // 当前打卡的日期
        // Records are taken in response order, and a day is judged when the day value changes; a
        // day whose records are not next to each other is judged once for each run.
        for (JsonElement jsonElement : record) {
            JsonObject data = jsonElement.getAsJsonObject();
            String day = data.get("kq_dt").getAsString(); // yyyyMMdd
            int kq_type = data.get("kq_type").getAsInt();  // 上下班，上班是1，下班是2
            int kq_status = data.get("kq_status").getAsInt(); // 状态：0是正常

            // 设置日历上显示的标志
            Calendar calendar = new Calendar();
            java.util.Calendar time = java.util.Calendar.getInstance();
            time.setTimeInMillis(QDDateUtils.stringToLong(day, "yyyyMMdd"));
            int year = time.get(java.util.Calendar.YEAR);
            int month = time.get(java.util.Calendar.MONTH) + 1;
            int dayOfMonth = time.get(java.util.Calendar.DAY_OF_MONTH);
            calendar.setYear(year);
            calendar.setMonth(month);
            calendar.setDay(dayOfMonth);
            // Marks the record's day on the calendar.
            calendarView.addSchemeDate(calendar);

            List<JsonObject> timeList;
            // Records are grouped under the day plus the group id, so the same day in two groups
            // stays apart.
            if (!clockDayMap.containsKey(day + "_" + groupId)) {
                timeList = new ArrayList<>();
            } else {
                timeList = clockDayMap.get(day + "_" + groupId);
            }

            timeList.add(data);
            clockDayMap.put(day + "_" + groupId, timeList);

            // At a day boundary, the previous day's flags go to countNum before they are reset; on
            // the first record currentDay is "", and countNum returns without counting.
            if (!currentDay.equalsIgnoreCase(day)) {  // 日期不一样时

                // The contains check keeps clockDayList distinct across groups.
                if (!clockDayList.contains(day)) {
                    clockDayList.add(day);
                }

                countNum(currentDay, isGoToWork, isGoOffWork);

                // 初始化变量
                isGoToWork = false;
                isGoOffWork = false;
                currentDay = day;    // 更新打卡日期
            }

            // currentDay already equals this record's day here. A later record of the same type
            // overrides the flag: status 1 then status 0 leaves isGoToWork true, while the day
            // stays in lateDayList.
            if (kq_type == 1) {  // 上班
                if (kq_status == 0) {  // 正常
                    isGoToWork = true;
                } else {
                    lateDayList.add(currentDay);  // 迟到
                    isGoToWork = false;
                }
            }

            if (kq_type == 2) {   // 下班
                if (kq_status == 0) {      // 正常
                    isGoOffWork = true;
                } else {
                    // Each non-normal off-duty record adds the day, so a day can appear more than
                    // once.
                    leaveEarlyDayList.add(currentDay);  // 早退
                    isGoOffWork = false;
                }
            }
        }

        // 最后一天的计算
        countNum(currentDay, isGoToWork, isGoOffWork);
        QDLog.e("111","the normal days:" + normalDayList.size() + ", the late num is:" + lateDayList.size() + ", the leave early num is:" + leaveEarlyDayList.size());
        // 显示统计数据
        tvNormal.setText(String.valueOf(normalDayList.size()));
        tvLate.setText(String.valueOf(lateDayList.size()));
        tvLeaveEarly.setText(String.valueOf(leaveEarlyDayList.size()));
        // signDays is the month's total for all groups, the same in every row.
        tvSign.setText(String.valueOf(signDays));
    }

    /**
     * 正常打卡的数量
     * @param currentDay
     * @param isGoToWork
     * @param isGoOffWork
     */
    private void countNum(String currentDay, boolean isGoToWork, boolean isGoOffWork) {
        // "" marks the state before any record has been read.
        if (TextUtils.isEmpty(currentDay)) {  // 第一次
            return;
        }

        // A day is normal only if its last on-duty and last off-duty records both had status 0.
        if (isGoToWork && isGoOffWork) {  // 均有打卡
            normalDayList.add(currentDay);
        }
    }

    public void refresh() {
        // Skipped when not attached, because getSelfRecordList reads string resources.
        if (!isAdded()) {
            return;
        }
        getSelfRecordList();
    }

    /**
     * 个人记录具体到某天的工作列表
     */
    private void addWorkView() {
        layoutWorkContainer.removeAllViews();
        // The key lookup matches only when the selected calendar's toString gives the same form as
        // kq_dt.
        String time = calendarView.getSelectedCalendar().toString();
        for (String group : groupMap.keySet()) {
            if (clockDayMap.containsKey(time + "_" + group)) {  // 这一天有打卡记录
                if (clockDayMap.get(time + "_" + group).size() > 0) {
                    setWorkValue(time + "_" + group, group);
                }
            }
        }

        // When no group has records for the day, the empty message replaces the list.
        if (layoutWorkContainer.getChildCount() == 0) {
            layoutWorkContainer.setVisibility(View.GONE);
            tvRecordEmpty.setVisibility(View.VISIBLE);
        } else {
            layoutWorkContainer.setVisibility(View.VISIBLE);
            tvRecordEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * 设置某个群某一天的工作
     * @param key
     * @param group
     */
    private void setWorkValue(String key, String group) {
        // 一次打卡一个布局
        View view = LayoutInflater.from(context).inflate(R.layout.layout_self_record, null);
        // One block is added for each group that has records on the day.
        TextView tvCompany = (TextView) view.findViewById(R.id.tv_name);
        TextView tvArea = (TextView) view.findViewById(R.id.tv_location);
        TextView tvTime = (TextView) view.findViewById(R.id.tv_time);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);

        tvTitle.setText(groupMap.get(group));  // 群名称
        layoutWorkContainer.addView(view);

        // 第一次上下班打卡
        List<JsonObject> timelist = clockDayMap.get(key);
        // The first record in response order fills the first row.
        JsonObject data = timelist.get(0);
        // kq_type 2 gets the off-duty label and any other value gets the on-duty label.
        tvCompany.setText(data.get("kq_type").getAsInt() == 2 ? R.string.go_off_work : R.string.go_on_work);
        tvArea.setText(data.get("area").getAsString());
        // kq_time is in seconds and longToString takes milliseconds: 3600 becomes 3,600,000.
        tvTime.setText(QDDateUtils.longToString(data.get("kq_time").getAsLong() * 1000, "HH:mm"));

        // Two rows at most are shown. The first row shows the line below it, and the second shows
        // the line above it with its title hidden, so the two rows join.
        if (timelist.size() > 1) {
            View toCompany = LayoutInflater.from(context).inflate(R.layout.layout_self_record, null);
            TextView tvCompany2 = (TextView) toCompany.findViewById(R.id.tv_name);
            TextView tvArea2 = (TextView) toCompany.findViewById(R.id.tv_location);
            TextView tvTime2 = (TextView) toCompany.findViewById(R.id.tv_time);
            layoutWorkContainer.addView(toCompany);

            // 只显示第一条和第二条打卡数据
            view.findViewById(R.id.iv_line1).setVisibility(View.INVISIBLE);
            view.findViewById(R.id.iv_line2).setVisibility(View.VISIBLE);
            toCompany.findViewById(R.id.tv_title).setVisibility(View.GONE);
            toCompany.findViewById(R.id.iv_line1).setVisibility(View.VISIBLE);
            toCompany.findViewById(R.id.iv_line2).setVisibility(View.INVISIBLE);

            data = timelist.get(1);
            tvCompany2.setText(data.get("kq_type").getAsInt() == 2 ? R.string.go_off_work : R.string.go_on_work);
            tvArea2.setText(data.get("area").getAsString());
            tvTime2.setText(QDDateUtils.longToString(data.get("kq_time").getAsLong() * 1000, "HH:mm"));
        } else {
           // 只有一次打卡
            view.findViewById(R.id.iv_line1).setVisibility(View.INVISIBLE);
            view.findViewById(R.id.iv_line2).setVisibility(View.INVISIBLE);
        }

    }
}
