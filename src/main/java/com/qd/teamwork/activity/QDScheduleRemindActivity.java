/*
 * Lets the user pick one reminder option from up to seven rows and returns its 0-based position as
 * "index" in the result intent. The option labels come from a string array chosen by mode and
 * isFullDay. Rows past the end of that array are hidden, and their tick fields stay null. Clicks
 * on rows three to seven compare the event start with the current time and refuse options whose
 * lead time has already passed, except in meeting mode. initTicks redraws the single tick from
 * index, and the title's confirm button returns index to the caller.
 */
package com.qd.teamwork.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.holder.QDScheduleSelectHolder;

public class QDScheduleRemindActivity extends QDBaseActivity implements View.OnClickListener {

    /**
     * Option labels; the array length decides how many of rows five to seven are shown.
     */
    private String[] strRemind;
    /**
     * Selected row, 0-based; the caller passes it in, and it defaults to 1.
     */
    private int index;
    private View viewTab1, viewTab2, viewTab3, viewTab4, viewTab5, viewTab6, viewTab7;
    private ImageView ivTick1, ivTick2, ivTick3, ivTick4, ivTick5, ivTick6, ivTick7;
    /**
     * Event start in epoch milliseconds. When the extra is missing it defaults to now, so outside
     * meeting mode every option from row three on is refused.
     */
    private long startTime;
    /**
     * One of the MODE_OF_* constants; it selects the label array and whether lead times are
     * checked.
     */
    private int mode;
    private boolean isFullDay;

    public static final int MODE_OF_SCHEDULE = 0;
    public static final int MODE_OF_TASK = 1;
    public static final int MODE_OF_MEETING = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_remind);
        initTitleView();
        // initViews fills strRemind and assigns the tick fields, so it must run before initTicks.
        initViews();
        tvTitleBack.setText(R.string.str_remind);
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText(R.string.str_sure);
        startTime = getIntent().getLongExtra("startTime", System.currentTimeMillis());
        // With the default of 1, the second row is ticked when no index is passed.
        index = getIntent().getIntExtra("index", 1);
        initTicks();
        viewTab1.setOnClickListener(this);
        viewTab2.setOnClickListener(this);
        viewTab3.setOnClickListener(this);
        viewTab4.setOnClickListener(this);
        viewTab5.setOnClickListener(this);
        viewTab6.setOnClickListener(this);
        viewTab7.setOnClickListener(this);
        tvTitleRight.setOnClickListener(this);
    }

    private void initViews() {
        viewTab1 = findViewById(R.id.view_tab1);
        viewTab2 = findViewById(R.id.view_tab2);
        viewTab3 = findViewById(R.id.view_tab3);
        viewTab4 = findViewById(R.id.view_tab4);
        viewTab5 = findViewById(R.id.view_tab5);
        viewTab6 = findViewById(R.id.view_tab6);
        viewTab7 = findViewById(R.id.view_tab7);
        mode = getIntent().getIntExtra("mode", MODE_OF_SCHEDULE);
        isFullDay = getIntent().getBooleanExtra("isFullDay", false);
        // Any mode other than schedule or task, including an unknown value, uses the meeting
        // labels.
        if (mode == MODE_OF_SCHEDULE) {
            if (isFullDay) {
                strRemind = getResources().getStringArray(R.array.remind_full_day_info);
            } else {
                strRemind = getResources().getStringArray(R.array.remind_info);
            }
        } else if (mode == MODE_OF_TASK) {
            strRemind = getResources().getStringArray(R.array.task_remind_info);
        } else {
            strRemind = getResources().getStringArray(R.array.meeting_remind_info);
        }
        initTab1();
        initTab2();
        initTab3();
        initTab4();
        initTab5();
        initTab6();
        initTab7();
    }

    /**
     * The first row hides its divider line, as the last row does in initTab7.
     */
    private void initTab1() {
        QDScheduleSelectHolder holder = new QDScheduleSelectHolder(viewTab1);
        holder.tvName.setText(strRemind[0]);
        holder.ivTick.setVisibility(View.GONE);
        holder.ivLine.setVisibility(View.GONE);
        ivTick1 = holder.ivTick;
    }

    private void initTab2() {
        QDScheduleSelectHolder holder = new QDScheduleSelectHolder(viewTab2);
        holder.tvName.setText(strRemind[1]);
        holder.ivTick.setVisibility(View.GONE);
        ivTick2 = holder.ivTick;
    }

    private void initTab3() {
        QDScheduleSelectHolder holder = new QDScheduleSelectHolder(viewTab3);
        holder.tvName.setText(strRemind[2]);
        holder.ivTick.setVisibility(View.GONE);
        ivTick3 = holder.ivTick;
    }

    private void initTab4() {
        QDScheduleSelectHolder holder = new QDScheduleSelectHolder(viewTab4);
        holder.tvName.setText(strRemind[3]);
        holder.ivTick.setVisibility(View.GONE);
        ivTick4 = holder.ivTick;
    }

    private void initTab5() {
        // Row five is built only when the array has at least five labels; otherwise ivTick5 stays
        // null, and initTicks guards against that.
        if (strRemind.length < 5) {
            viewTab5.setVisibility(View.GONE);
        } else {
            QDScheduleSelectHolder holder = new QDScheduleSelectHolder(viewTab5);
            holder.tvName.setText(strRemind[4]);
            holder.ivTick.setVisibility(View.GONE);
            ivTick5 = holder.ivTick;
        }
    }

    private void initTab6() {
        // Same rule for row six: it needs at least six labels.
        if (strRemind.length < 6) {
            viewTab6.setVisibility(View.GONE);
        } else {
            QDScheduleSelectHolder holder = new QDScheduleSelectHolder(viewTab6);
            holder.tvName.setText(strRemind[5]);
            holder.ivTick.setVisibility(View.GONE);
            ivTick6 = holder.ivTick;
        }
    }

    private void initTab7() {
        // Row seven needs seven labels; when it is hidden, ivTick7 stays null.
        if (strRemind.length < 7) {
            viewTab7.setVisibility(View.GONE);
        } else {
            QDScheduleSelectHolder holder = new QDScheduleSelectHolder(viewTab7);
            ivTick7 = holder.ivTick;
            holder.tvName.setText(strRemind[6]);
            holder.ivTick.setVisibility(View.GONE);
            holder.ivLine.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_tab1:
                index = 0;
                initTicks();
                break;

            case R.id.view_tab2:
                index = 1;
                initTicks();
                break;

            case R.id.view_tab3:
                // Refuses the five-minute option when the start is less than five minutes away.
                // Example: start 10:03, now 10:00, so 10:03 minus 5 min = 9:58, which is before
                // 10:00; the toast is shown and index is unchanged.
                if (startTime - 1000 * 60 * 5 < System.currentTimeMillis() && mode != MODE_OF_MEETING) {
                    QDUtil.showToast(context, R.string.warn_schedule_remind);
                } else {
                    index = 2;
                    initTicks();
                }
                break;

            case R.id.view_tab4:
                // Same check with a fifteen-minute lead; rows five, six and seven use 30 minutes,
                // one hour and one day.
                if (startTime - 1000 * 60 * 15 < System.currentTimeMillis()  && mode != MODE_OF_MEETING) {
                    QDUtil.showToast(context, R.string.warn_schedule_remind);
                } else {
                    index = 3;
                    initTicks();
                }
                break;

            case R.id.view_tab5:
                if (startTime - 1000 * 60 * 30 < System.currentTimeMillis() && mode != MODE_OF_MEETING) {
                    QDUtil.showToast(context, R.string.warn_schedule_remind);
                } else {
                    index = 4;
                    initTicks();
                }
                break;

            case R.id.view_tab6:
                if (startTime - 1000 * 60 * 60 < System.currentTimeMillis() && mode != MODE_OF_MEETING) {
                    QDUtil.showToast(context, R.string.warn_schedule_remind);
                } else {
                    index = 5;
                    initTicks();
                }
                break;

            case R.id.view_tab7:
                // 1000*60*60*24 = 86,400,000 fits in an int, so the product does not overflow
                // before it is subtracted from the long start time.
                if (startTime - 1000 * 60 * 60 * 24 < System.currentTimeMillis() && mode != MODE_OF_MEETING) {
                    QDUtil.showToast(context, R.string.warn_schedule_remind);
                } else {
                    index = 6;
                    initTicks();
                }
                break;

            case R.id.tv_title_right:
                Intent intent = new Intent();
                // Only the position is returned; the caller has to map it with the same label
                // array order.
                intent.putExtra("index", index);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * Clears every tick, then shows the one for index; null checks cover the hidden optional rows.
     * An index outside 0 to 6 leaves no row ticked.
     */
    private void initTicks() {
        ivTick1.setVisibility(View.GONE);
        ivTick2.setVisibility(View.GONE);
        ivTick3.setVisibility(View.GONE);
        ivTick4.setVisibility(View.GONE);
        if (ivTick5 != null) {
            ivTick5.setVisibility(View.GONE);
        }
        if (ivTick6 != null) {
            ivTick6.setVisibility(View.GONE);
        }
        if (ivTick7 != null) {
            ivTick7.setVisibility(View.GONE);
        }
        switch (index) {
            case 0:
                ivTick1.setVisibility(View.VISIBLE);
                break;

            case 1:
                ivTick2.setVisibility(View.VISIBLE);
                break;

            case 2:
                ivTick3.setVisibility(View.VISIBLE);
                break;

            case 3:
                ivTick4.setVisibility(View.VISIBLE);
                break;

            case 4:
                ivTick5.setVisibility(View.VISIBLE);
                break;

            case 5:
                ivTick6.setVisibility(View.VISIBLE);
                break;

            case 6:
                ivTick7.setVisibility(View.VISIBLE);
                break;
        }
    }
}
