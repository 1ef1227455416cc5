/*
 * Shows one schedule loaded from the server and lets the user comment on it, confirm it, open its
 * recipient list and, as its creator, edit or delete it. onCreate takes the id from a link's "id"
 * query parameter or else the "scheduleId" extra. getScheduleDetail then stores the result in the
 * shared schedule field and triggers getComments and setValues, which fill the comment list and
 * the time, remind, repeat, recipient and description rows. Child screens report back through
 * onActivityResult. The isEdit flag decides whether leaving hands the possibly changed schedule
 * back to the caller.
 */
package com.qd.teamwork.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.eldanix.base.QDClient;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.http.QDGson;
import com.eldanix.base.model.QDComment;
import com.eldanix.base.model.QDLoginInfo;
import com.eldanix.base.model.QDSchedule;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.adapter.QDScheduleCommentAdapter;
import com.qd.teamwork.holder.QDChatSettingHolder;
import com.qd.teamwork.utils.OnMultiClickListener;
import com.qd.teamwork.utils.QDDateUtils;
import com.qd.teamwork.utils.QDReqCode;
import com.qd.teamwork.utils.QDUtils;
import com.qd.teamwork.view.QDWarnDialog;

import java.util.Calendar;
import java.util.List;

/**
 * 日程详情
 */
public class QDScheduleDetailActivity extends QDBaseActivity implements View.OnClickListener
{
    private TextView tvContent, tvCommentCount, tvTime, tvRemind, tvRepeat, tvRecipient, tvDesc;
    private ListView listView;
    private QDScheduleCommentAdapter adapter;
    private View viewTime, viewRemind, viewRepeat, viewRecipient, viewDesc, viewSplit;
    private ImageView ivComment, ivConfirm;
    private QDSchedule schedule;
    /**
     * Indexed with Calendar.DAY_OF_WEEK - 1, so Sunday (value 1) reads index 0 and Saturday (value
     * 7) reads index 6.
     */
    private String[] dayOfWeek;
    /**
     * Chosen per schedule in setValues, from the full-day list or the timed list; index 0 is the
     * label used when reminders are off.
     */
    private String[] strRemindArray;
    /**
     * Index 0 is shown for a non-repeating schedule; indexes 1, 2 and 3 match repeat types "D",
     * "W" and "M".
     */
    private String[] strRepeatArray;
    private String strScheduleDay, strRecipientCount;
    /**
     * Milliseconds from the caller's "timeInMillis" extra, 0 if absent; it is divided by 1000
     * before being sent with a delete request.
     */
    private long timeInMillis;
    /**
     * Set after a successful edit or confirmation so onBackPressed returns the current schedule
     * with RESULT_OK.
     */
    private boolean isEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_detail);
        initTitleView();
        initViews();

        tvTitleBack.setText(R.string.schedule_detail);
        ivTitleRight.setVisibility(View.VISIBLE);
        ivTitleRight.setImageResource(R.mipmap.ic_title_more);

        adapter = new QDScheduleCommentAdapter(context);
        listView.setAdapter(adapter);

        // Only read again in showDelDialog, where it is converted to seconds.
        timeInMillis = getIntent().getLongExtra("timeInMillis", 0);

        // A data Uri takes precedence over the extra; if the Uri has no "id" parameter, the id
        // stays null and the screen closes below.
        String id = null;
        Uri uri = getIntent().getData();
        if (uri != null)
        {
            id = uri.getQueryParameter("id");
        }
        else
        {
            id = getIntent().getStringExtra("scheduleId");
        }
        // Closing here, before any listener is attached, means no handler can run without a
        // schedule request having been made.
        if (TextUtils.isEmpty(id))
        {
            finish();
            return;
        }

        getScheduleDetail(id);

        viewRecipient.setOnClickListener(this);
        ivTitleRight.setOnClickListener(this);
        // Opens the comment screen with the recipients serialized to JSON, mode 1 and the schedule
        // id; the new comment comes back in onActivityResult under REQ_CODE_COMMENT.
        ivComment.setOnClickListener(new OnMultiClickListener()
        {
            @Override
            public void onMultiClick(View v)
            {
                Intent intent = new Intent(context, QDCommentSendActivity.class);
                intent.putExtra("info", QDGson.getGson().toJson(schedule.getRecv()));
                intent.putExtra("mode", 1);
                intent.putExtra("modeId", schedule.getId());
                startActivityForResult(intent, QDReqCode.REQ_CODE_COMMENT);
            }
        });

        ivConfirm.setOnClickListener(new OnMultiClickListener()
        {
            @Override
            public void onMultiClick(View v)
            {
                confirmSchedule();
            }
        });
    }

    /**
     * Each init* call wraps one row view in a QDChatSettingHolder and keeps that row's info
     * TextView, so these calls must come after the findViewById lookups they use.
     */
    private void initViews()
    {
        tvContent = (TextView) findViewById(R.id.tv_content);
        tvCommentCount = (TextView) findViewById(R.id.tv_comment_count);
        viewTime = findViewById(R.id.view_time);
        viewRemind = findViewById(R.id.view_remind);
        viewRepeat = findViewById(R.id.view_repeat);
        viewRecipient = findViewById(R.id.view_recipient);
        listView = (ListView) findViewById(R.id.lv_list);
        ivComment = (ImageView) findViewById(R.id.iv_comment);
        ivConfirm = (ImageView) findViewById(R.id.iv_confirm);
        viewSplit = findViewById(R.id.view_split);
        viewDesc = findViewById(R.id.view_desc);

        // strRemindArray is not loaded here because the right list depends on the schedule's
        // full-day flag, known only after loading.
        dayOfWeek = getResources().getStringArray(R.array.day_of_week);
        strRepeatArray = getResources().getStringArray(R.array.repeat_info);
        strScheduleDay = getResources().getString(R.string.schedule_day);
        strRecipientCount = getResources().getString(R.string.schedule_recipient_count);

        // The comment header and list stay hidden until getComments or a sent comment supplies at
        // least one item.
        tvCommentCount.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);

        initTime();
        initRemind();
        initRepeat();
        initRecipient();
        initDesc();
        // No other code in this class shows the repeat row again, yet setValues still writes its
        // text.
        viewRepeat.setVisibility(View.GONE);
    }

    /**
     * 获取日程详情
     */
    private void getScheduleDetail(String id)
    {
        // The dialog opened here stays up through getComments, which reopens it only if it is not
        // already showing and dismisses it when comments arrive or fail.
        getWaitingDialog().show();
        QDClient.getInstance().getWorkManager().getScheduleDetail(id, new QDResultCallBack<QDSchedule>()
        {
            @Override
            public void onError(String error)
            {
                QDUtil.showToast(context, R.string.schedule_detail_error);
                finish();
            }

            @Override
            public void onSuccess(QDSchedule schedule)
            {
                QDScheduleDetailActivity.this.schedule = schedule;
                if (QDScheduleDetailActivity.this.schedule != null)
                {
                    // Ids are compared ignoring case; anyone other than the creator loses the more
                    // button, and with it the edit and delete menu.
                    if (!QDScheduleDetailActivity.this.schedule.getCreator().getId().equalsIgnoreCase(QDLoginInfo.getInstance().getUserId()))
                    {
                        ivTitleRight.setVisibility(View.GONE);
                    }
                }
                // A null result dismisses the dialog, shows the error toast and closes, so later
                // steps can read the schedule field.
                if (QDScheduleDetailActivity.this.schedule == null)
                {
                    getWaitingDialog().dismiss();
                    QDUtil.showToast(context, R.string.schedule_detail_error);
                    finish();
                    return;
                }
                // Comments are requested before the rows are filled; both read the schedule field
                // just set.
                getComments();
                setValues();
            }
        });
    }

    /**
     * 获取评论列表
     */
    private void getComments()
    {
        if (!getWaitingDialog().isShow()) getWaitingDialog().show();
        // The first argument 1 is the same mode value passed to the comment screen in onCreate.
        QDClient.getInstance().getWorkManager().getComments(1, schedule.getId(), new QDResultCallBack<List<QDComment>>()
        {
            @Override
            public void onError(String error)
            {
                getWaitingDialog().dismiss();
                QDUtil.showToast(context, error);
            }

            @Override
            public void onSuccess(List<QDComment> list)
            {
                getWaitingDialog().dismiss();
                // A null or empty list leaves the comment header and list hidden.
                if (list == null || list.size() == 0) return;
                tvCommentCount.setVisibility(View.VISIBLE);
                listView.setVisibility(View.VISIBLE);
                // The count is formatted as a string, e.g. three comments fill the placeholder
                // with "3".
                tvCommentCount.setText(String.format(getResources().getString(R.string.schedule_comment), String.valueOf(list.size())));
                adapter.setDataList(list);
            }
        });
    }

    private void initTime()
    {
        QDChatSettingHolder holder = new QDChatSettingHolder(viewTime);
        holder.tvName.setText(R.string.str_time);
        holder.ivArrow.setVisibility(View.GONE);
        tvTime = holder.tvInfo;
    }

    private void initRemind()
    {
        QDChatSettingHolder holder = new QDChatSettingHolder(viewRemind);
        holder.tvName.setText(R.string.str_remind);
        holder.ivArrow.setVisibility(View.GONE);
        tvRemind = holder.tvInfo;
    }

    private void initRepeat()
    {
        QDChatSettingHolder holder = new QDChatSettingHolder(viewRepeat);
        holder.tvName.setText(R.string.str_repeat);
        holder.ivArrow.setVisibility(View.GONE);
        tvRepeat = holder.tvInfo;
    }

    private void initRecipient()
    {
        QDChatSettingHolder holder = new QDChatSettingHolder(viewRecipient);
        holder.tvName.setText(R.string.str_recipient);
        // Only the recipient row shows an arrow, matching the click handler that opens the
        // recipient list.
        holder.ivArrow.setVisibility(View.VISIBLE);
        tvRecipient = holder.tvInfo;
    }

    private void initDesc()
    {
        QDChatSettingHolder holder = new QDChatSettingHolder(viewDesc);
        holder.tvName.setText(R.string.str_desc);
        holder.ivArrow.setVisibility(View.GONE);
        tvDesc = holder.tvInfo;
        // Lets a long description wrap onto several lines instead of being cut to one.
        tvDesc.setSingleLine(false);
    }

    /**
     * Called after the first load and again after an edit result, so each branch sets visibility
     * both ways rather than only once.
     */
    private void setValues()
    {
        // 如果是需要确认的日程 依据登录用户是否确认了决定是否显示确认按钮
        if (schedule.getIsConfirm() != 0)
        {
            // Stays 0 if the logged-in user is not among the recipients, in which case the confirm
            // button is shown.
            int isConfirm = 0;
            List<QDSchedule.Bean> list = schedule.getRecv();
            for (QDSchedule.Bean bean : list)
            {
                if (bean.getId().equalsIgnoreCase(QDLoginInfo.getInstance().getUserId()))
                {
                    isConfirm = bean.getIsConfirm();
                    break;
                }
            }
            // A confirmed user gets no confirm button, and the comment icon switches to its
            // single-button image.
            if (isConfirm == 1)
            {
                ivConfirm.setVisibility(View.GONE);
                ivComment.setImageResource(R.mipmap.ic_schedule_single_comment);
            }
            else
            {
                ivConfirm.setVisibility(View.VISIBLE);
            }
        }
        else
        {
            ivConfirm.setVisibility(View.GONE);
            ivComment.setImageResource(R.mipmap.ic_schedule_single_comment);
        }

        // Begin and end times are in seconds and are multiplied by 1000 for Calendar. MONTH is
        // zero-based, hence the + 1: a Calendar month of 0 is shown as 1.
        long start = schedule.getBeginTime();
        long end = schedule.getEndTime();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(start * 1000L);
        String time = String.format(strScheduleDay, (c.get(Calendar.MONTH) + 1), c.get(Calendar.DAY_OF_MONTH), dayOfWeek[c.get(Calendar.DAY_OF_WEEK) - 1]);
        // The same Calendar is reused for the end time; the start date was already formatted into
        // time, so overwriting it is harmless.
        c.setTimeInMillis(end * 1000L);
        String time2 = String.format(strScheduleDay, (c.get(Calendar.MONTH) + 1), c.get(Calendar.DAY_OF_MONTH), dayOfWeek[c.get(Calendar.DAY_OF_WEEK) - 1]);
        tvTime.setText(time + " " + QDDateUtils.longToString(start * 1000L, "HH:mm") + " - "
                + time2 + " " + QDDateUtils.longToString(end * 1000L, "HH:mm"));

        // Full-day and timed schedules offer different reminder choices, so the label list must be
        // picked before any index is read.
        if (schedule.getIsFullday() == 1)
        {
            strRemindArray = getResources().getStringArray(R.array.remind_full_day_info);
        }
        else
        {
            strRemindArray = getResources().getStringArray(R.array.remind_info);
        }

        if (schedule.getIsRemind() == 0)
        {
            tvRemind.setText(strRemindArray[0]);
        }
        else
        {
            // Only the first reminder value is shown. A value matching no branch, or an empty
            // list, leaves tvRemind with its previous text.
            List<Integer> remindDataList = schedule.getRemindData();
            if (remindDataList != null && remindDataList.size() != 0)
            {
                int remindData = remindDataList.get(0);
                // Full-day values 60*24 (1440), 60*24*2 (2880) and 60*24*7 (10080) map to indexes
                // 1, 2 and 3; e.g. 2880 shows strRemindArray[2].
                if (schedule.getIsFullday() == 1)
                {
                    if (remindData == 60 * 24)
                    {
                        tvRemind.setText(strRemindArray[1]);
                    }
                    else if (remindData == 60 * 24 * 2)
                    {
                        tvRemind.setText(strRemindArray[2]);
                    }
                    else if (remindData == 60 * 24 * 7)
                    {
                        tvRemind.setText(strRemindArray[3]);
                    }
                }
                else
                {
                    // Timed values 0, 5, 15, 30, 60 and 1440 map to indexes 1 through 6; e.g. 30
                    // shows strRemindArray[4].
                    if (remindData == 0)
                    {
                        tvRemind.setText(strRemindArray[1]);
                    }
                    else if (remindData == 5)
                    {
                        tvRemind.setText(strRemindArray[2]);
                    }
                    else if (remindData == 15)
                    {
                        tvRemind.setText(strRemindArray[3]);
                    }
                    else if (remindData == 30)
                    {
                        tvRemind.setText(strRemindArray[4]);
                    }
                    else if (remindData == 60)
                    {
                        tvRemind.setText(strRemindArray[5]);
                    }
                    else if (remindData == 60 * 24)
                    {
                        tvRemind.setText(strRemindArray[6]);
                    }
                }
            }
        }

        if (schedule.getIsRepeat() == 0)
        {
            tvRepeat.setText(strRepeatArray[0]);
        }
        else
        {
            // Letters are matched ignoring case, so "d" and "D" both show the daily label; any
            // other type leaves the text unchanged.
            String repeat = schedule.getRepeatType();
            if (repeat.equalsIgnoreCase("D"))
            {
                tvRepeat.setText(strRepeatArray[1]);
            }
            else if (repeat.equalsIgnoreCase("W"))
            {
                tvRepeat.setText(strRepeatArray[2]);
            }
            else if (repeat.equalsIgnoreCase("M"))
            {
                tvRepeat.setText(strRepeatArray[3]);
            }
        }

        setRecipientCount();

        // The description row and its separator are hidden or shown together, for a null intro as
        // well as an empty one.
        if (TextUtils.isEmpty(schedule.getIntro()))
        {
            viewDesc.setVisibility(View.GONE);
            viewSplit.setVisibility(View.GONE);
        }
        else
        {
            viewDesc.setVisibility(View.VISIBLE);
            viewSplit.setVisibility(View.VISIBLE);
        }
        tvDesc.setText(schedule.getIntro());

        tvContent.setText(schedule.getName());
    }

    /**
     * 设置确认人数量
     */
    private void setRecipientCount()
    {
        // Without confirmation it shows the total recipient count. Otherwise it counts recipients
        // whose isConfirm is 1 and formats confirmed and total; e.g. 2 of 5 confirmed calls format
        // with 2 and 5. It is rerun after a successful confirm.
        List<QDSchedule.Bean> recv = schedule.getRecv();
        if (schedule.getIsConfirm() == 0)
        {
            tvRecipient.setText(String.format(getResources().getString(R.string.people_count), String.valueOf(recv.size())));
        }
        else
        {
            int confirm = 0;
            for (QDSchedule.Bean bean : recv)
            {
                if (bean.getIsConfirm() == 1)
                {
                    confirm = confirm + 1;
                }
            }
            tvRecipient.setText(String.format(strRecipientCount, confirm, recv.size()));
        }
    }


    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.view_recipient:
                Intent intent = new Intent(context, QDScheduleRecipientActivity.class);
                // The detail screen only opens the recipient list and reads no result back from
                // it.
                intent.putExtra("schedule", schedule);
                startActivity(intent);
                break;
            case R.id.iv_title_right:
                showPopupWindow(ivTitleRight);
                break;
            default:
                break;
        }
    }

    /**
     * 日程详情-右侧弹出菜单
     */
    private void showPopupWindow(View v)
    {
        View popupView = LayoutInflater.from(context).inflate(R.layout.view_popup_menu_schedule, null);
        // The fourth argument makes the popup focusable, so it takes key and touch focus while
        // open.
        final PopupWindow recentPopup = new PopupWindow(popupView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        final TextView tvEdit = (TextView) popupView.findViewById(R.id.tv_edit);
        final TextView tvDel = (TextView) popupView.findViewById(R.id.tv_del);

        tvDel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showDelDialog();
                recentPopup.dismiss();
            }
        });

        tvEdit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The begin time is passed in milliseconds; the edited schedule returns under
                // REQ_CODE_SCHEDULE_UPDATE.
                Intent intent = new Intent(context, QDScheduleCreateActivity.class);
                intent.putExtra("schedule", QDScheduleDetailActivity.this.schedule);
                intent.putExtra("startTime", QDScheduleDetailActivity.this.schedule.getBeginTime() * 1000L);
                startActivityForResult(intent, QDReqCode.REQ_CODE_SCHEDULE_UPDATE);
                recentPopup.dismiss();
            }
        });

        recentPopup.setTouchable(true);
        // Returning false leaves every touch to the popup's normal handling.
        recentPopup.setTouchInterceptor(new View.OnTouchListener()
        {
            public boolean onTouch(View v, MotionEvent event)
            {
                return false;
            }
        });
        // Every dismissal path, including the two menu items, restores full opacity here, undoing
        // the 0.8 dimming applied when the popup opens.
        recentPopup.setOnDismissListener(new PopupWindow.OnDismissListener()
        {
            @Override
            public void onDismiss()
            {
                backgroundAlpha(1.0f);
            }
        });
        recentPopup.setBackgroundDrawable(new BitmapDrawable());
        recentPopup.showAsDropDown(v);
        backgroundAlpha(0.8f);
    }

    /**
     * 删除日程弹窗提示
     */
    private void showDelDialog()
    {
        // The warn dialog is shared with comment deletion, so content, cancel option and listener
        // are reset on each call.
        getWarnDialog().setContent(R.string.is_del_schedule);
        getWarnDialog().setHaveCancel(true);
        getWarnDialog().setListener(new QDWarnDialog.OnSureClickListener()
        {
            @Override
            public void onSure()
            {
                getWaitingDialog().show();
                // The second argument is fixed at 0, and the caller's time goes out in seconds,
                // e.g. 86400000 ms becomes 86400.
                QDClient.getInstance().getWorkManager().deleteSchedule(schedule.getId(),
                        0,
                        timeInMillis / 1000L,
                        callBack);
            }
        });
        getWarnDialog().show();
    }

    /**
     * Shared callback for schedule deletion. On success it returns QDUtils.RESULT_DEL with no data
     * so the caller can tell a deletion from an edit.
     */
    private QDResultCallBack callBack = new QDResultCallBack()
    {
        @Override
        public void onError(String error)
        {
            getWaitingDialog().dismiss();
            QDUtil.showToast(context, error);
        }

        @Override
        public void onSuccess(Object o)
        {
            getWaitingDialog().dismiss();
            QDUtil.showToast(context, R.string.del_schedule_success);
            setResult(QDUtils.RESULT_DEL);
            finish();
        }
    };

    /**
     * 评论菜单-删除评论
     */
    public void showDelDialog(final int position, final String id)
    {
        // Public so other classes can request a comment deletion by list position and comment id;
        // the position is used unchanged after the server replies, so it must still point to the
        // same item.
        getWarnDialog().setContent(R.string.is_del_comment);
        getWarnDialog().setHaveCancel(true);
        getWarnDialog().setListener(new QDWarnDialog.OnSureClickListener()
        {
            @Override
            public void onSure()
            {
                getWaitingDialog().show();
                QDClient.getInstance().getWorkManager().deleteComment(id, new QDResultCallBack()
                {
                    @Override
                    public void onError(String error)
                    {
                        getWaitingDialog().dismiss();
                        QDUtil.showToast(context, error);
                    }

                    @Override
                    public void onSuccess(Object o)
                    {
                        getWaitingDialog().dismiss();
                        adapter.deleteData(position);
                        // Removing the last comment hides the header and list again; otherwise the
                        // header count is rewritten from the adapter.
                        if (adapter.getCount() == 0)
                        {
                            tvCommentCount.setVisibility(View.GONE);
                            listView.setVisibility(View.GONE);
                        }
                        else
                        {
                            tvCommentCount.setText(String.format(getResources().getString(R.string.schedule_comment), String.valueOf(adapter.getCount())));
                        }
                    }
                });
            }
        });
        getWarnDialog().show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without RESULT_OK or without data are ignored, so a cancelled comment or edit
        // changes nothing.
        if (resultCode == RESULT_OK && null != data)
        {
            switch (requestCode)
            {
                case QDReqCode.REQ_CODE_COMMENT://发送评论回调
                    // The list and header are unhidden before the first comment is added, since
                    // they start hidden when no comments were loaded.
                    if (adapter.getCount() == 0)
                    {
                        listView.setVisibility(View.VISIBLE);
                        tvCommentCount.setVisibility(View.VISIBLE);
                    }
                    QDComment comment = (QDComment) data.getSerializableExtra("comment");
                    adapter.addData(comment);
                    tvCommentCount.setText(String.format(getResources().getString(R.string.schedule_comment), String.valueOf(adapter.getCount())));
                    break;
                case QDReqCode.REQ_CODE_SCHEDULE_UPDATE://编辑日程回调
                    // The edited schedule replaces the loaded one and all rows are redrawn; the
                    // comment list is not reloaded.
                    schedule = (QDSchedule) data.getSerializableExtra("schedule");
                    setValues();
                    isEdit = true;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 确认日程
     */
    private void confirmSchedule()
    {
        getWaitingDialog().show();
        // Confirms for the current user with two empty string arguments.
        QDClient.getInstance().getWorkManager().confirmSchedule(schedule.getId(), "", "", new QDResultCallBack()
        {
            @Override
            public void onError(String error)
            {
                getWaitingDialog().dismiss();
                QDUtil.showToast(context, error);
            }

            @Override
            public void onSuccess(Object o)
            {
                getWaitingDialog().dismiss();
                ivConfirm.setVisibility(View.GONE);
                ivComment.setImageResource(R.mipmap.ic_schedule_single_comment);
                // Counts as a change so onBackPressed returns the schedule with the updated
                // confirmation.
                isEdit = true;
                List<QDSchedule.Bean> recv = schedule.getRecv();
                for (int i = 0, size = recv.size(); i < size; i++)
                {
                    QDSchedule.Bean bean = recv.get(i);
                    if (bean.getId().equalsIgnoreCase(QDLoginInfo.getInstance().getUserId()))
                    {
                        // The entry is changed in place; removing and re-adding it at the same
                        // index keeps the recipient order, and the loop stops after the first
                        // match.
                        bean.setIsConfirm(1);
                        recv.remove(i);
                        recv.add(i, bean);
                        break;
                    }
                }

                // Redraws the confirmed count from the local list without another server request.
                setRecipientCount();
            }
        });
    }

    @Override
    public void onBackPressed()
    {
        // After an edit or confirmation the caller receives the current schedule with RESULT_OK;
        // otherwise the default back handling closes the screen without result data.
        if (isEdit)
        {
            Intent intent = new Intent();
            intent.putExtra("schedule", schedule);
            setResult(RESULT_OK, intent);
            finish();
        }
        else
        {
            super.onBackPressed();
        }
    }
}
