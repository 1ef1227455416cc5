/*
 * Renders task rows with the name, a deadline built from localized date strings, the assignees,
 * the child-task count and a status area. The check icon, strikethrough and status text depend on
 * mode and on the current user's role. Mode 0 treats the viewer as the task's owner, mode 1 as an
 * assignee, and any other mode works out the role per task: creator first, then assignee,
 * otherwise an observer whose row has no check icon. Taps on the check icon go to
 * OnTaskCheckClickListener with the position. replaceItem, deleteItem and addTask edit the list in
 * place without notifying, so the caller must refresh afterwards.
 */
package com.qd.teamwork.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.eldanix.base.model.QDLoginInfo;
import com.eldanix.base.model.QDTask;
import com.eldanix.base.util.QDStringUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.holder.QDTaskHolder;
import com.qd.teamwork.utils.QDDateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QDTaskAdapter extends BaseAdapter {
  private Context context;
  private List<QDTask> taskList;
  /**
   * Format strings are loaded once in the constructor so they are not looked up again for every
   * row.
   */
  private String strCount, strOver, strTaskOver, strDeadline, strScheduleDay;
  private String[] dayOfWeek;
  private OnTaskCheckClickListener checkClickListener;
  private int mode;

  public QDTaskAdapter(Context context, OnTaskCheckClickListener checkClickListener, int mode) {
    this.context = context;
    dayOfWeek = context.getResources().getStringArray(R.array.day_of_week);
    strScheduleDay = context.getResources().getString(R.string.schedule_day);
    strDeadline = context.getResources().getString(R.string.task_time);
    strCount = context.getResources().getString(R.string.child_task_count);
    strOver = context.getResources().getString(R.string.str_overdue);
    strTaskOver = context.getResources().getString(R.string.task_status_overdue);
    this.checkClickListener = checkClickListener;
    this.mode = mode;
  }

  public void setMode(int mode) {
    this.mode = mode;
  }

  @Override public int getCount() {
    if (taskList == null) {
      return 0;
    }
    return taskList.size();
  }

  @Override public QDTask getItem(int position) {
    return taskList.get(position);
  }

  @Override public long getItemId(int position) {
    return 0;
  }

  @Override public View getView(final int position, View convertView, ViewGroup parent) {
    View view = convertView;
    QDTaskHolder holder;
    if (view == null) {
      view = LayoutInflater.from(context).inflate(R.layout.item_task, null);
      holder = new QDTaskHolder(view);
      view.setTag(holder);
    } else {
      holder = (QDTaskHolder) view.getTag();
    }
    final QDTask task = taskList.get(position);
    holder.tvName.setText(task.getName());
    // endTime is in seconds; the Calendar built from it is used for the deadline text and later
    // for the overdue day count.
    long time = task.getEndTime() * 1000l;
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(time);
    // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 indexes day_of_week, which therefore
    // has to start with Sunday.
    String strWeek = dayOfWeek[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    // Calendar months are 0-based, so 1 is added; a time in March gives MONTH 2, which is printed
    // as 3.
    String strTime = String.format(strScheduleDay, calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), strWeek) + " " + QDDateUtils.longToString(time, "HH:mm");
    holder.tvTime.setText(String.format(strDeadline, strTime));
    final List<QDTask.Bean> assign = task.getAssign();
    StringBuilder builder = new StringBuilder();
    // Maps each assignee id to its status as a string; it is used both for the current user's
    // status and to test whether they are an assignee.
    final Map<String, String> executorMap = new HashMap<>();
    for (QDTask.Bean bean : assign) {
      builder.append(bean.getName()).append("、");
      executorMap.put(bean.getId(), String.valueOf(bean.getStatus()));
    }
    // Removes the trailing separator; with no assignees the builder is empty and the text stays
    // empty rather than failing on substring.
    String executor = builder.length() == 0 ? "" : builder.toString().substring(0, builder.toString().length() - 1);
    holder.tvExecutor.setText(executor);
    if (task.getChildsCount() == 0) {
      holder.tvCount.setVisibility(View.GONE);
    } else {
      holder.tvCount.setVisibility(View.VISIBLE);
      holder.tvCount.setText(String.format(strCount, task.getChildsCount()));
    }
    // The icon is hidden first because only setSelfStatus and setExecutorStatus make it visible
    // again, and an observer row must not show one left over from a recycled view.
    holder.ivCheck.setVisibility(View.INVISIBLE);
    if (mode == 0) {
      setSelfStatus(holder, task, calendar);
    } else if (mode == 1) {
      int status = QDStringUtil.strToInt(executorMap.get(QDLoginInfo.getInstance().getUserId()));
      setExecutorStatus(holder, task, calendar, status);
    } else {
      int status = QDStringUtil.strToInt(executorMap.get(QDLoginInfo.getInstance().getUserId()));
      setCCStatus(holder, task, calendar, executorMap.containsKey(QDLoginInfo.getInstance().getUserId()), status);
    }
    holder.ivCheck.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (checkClickListener != null) {
          // isExecutor tells the listener whether the current user is one of this task's
          // assignees.
          checkClickListener.onTaskCheckClick(position, executorMap.containsKey(QDLoginInfo.getInstance().getUserId()));
        }
      }
    });
    return view;
  }

  private void setSelfStatus(QDTaskHolder holder, QDTask task, Calendar calendar) {
    holder.ivCheck.setVisibility(View.VISIBLE);
    // Status 1 means the task is closed, and that takes priority over both the overdue and the
    // completion state.
    if (task.getStatus() == 1) {
      //关闭状态
      setCloseStatus(holder);
    } else {
      //超期
      if (task.getEndTime() * 1000l < System.currentTimeMillis()) {
        setTimeoutStatus(holder, calendar);
      } else {
        setNormalStatus(holder);
      }
    }
  }

  private void setExecutorStatus(QDTaskHolder holder, QDTask task, Calendar calendar, int status) {
    holder.ivCheck.setVisibility(View.VISIBLE);
    if (task.getStatus() == 1) {
      setCloseStatus(holder);
    } else {
      // A status of 0 means this assignee has not finished; any other value is drawn as complete,
      // whether or not the deadline has passed.
      if (status == 0) {
        if (task.getEndTime() * 1000l < System.currentTimeMillis()) {
          setTimeoutStatus(holder, calendar);
        } else {
          setNormalStatus(holder);
        }
      } else {
        setCompleteStatus(holder);
      }
    }
  }

  private void setCCStatus(QDTaskHolder holder, QDTask task, Calendar calendar, boolean isExecutor, int status) {
    // The creator role is checked before the assignee role, so a creator who is also assigned gets
    // the self view.
    if (task.getCreator().getId().equalsIgnoreCase(QDLoginInfo.getInstance().getUserId()) || isExecutor) {
      if (task.getCreator().getId().equalsIgnoreCase(QDLoginInfo.getInstance().getUserId())) {
        setSelfStatus(holder, task, calendar);
      } else if (isExecutor) {
        setExecutorStatus(holder, task, calendar, status);
      }
    } else {//知会人 状态需要显示,但是不能有复选框
      holder.ivCheck.setVisibility(View.INVISIBLE);
      if (task.getStatus() == 1) {//关闭状态显示
        setCloseStatus(holder);
      } else {
        //超期
        if (task.getEndTime() * 1000l < System.currentTimeMillis()) {
          setTimeoutStatus(holder, calendar);
        } else {
          setNormalStatus(holder);
        }
      }
    }
  }

  private void setCloseStatus(QDTaskHolder holder) {
    holder.ivCheck.setImageResource(R.drawable.ic_work_close);
    // Strikethrough is set through the paint flags, which is why setNormalStatus and
    // setTimeoutStatus reset the flags to 0 for recycled rows.
    holder.tvName.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    holder.tvName.setTextColor(context.getResources().getColor(R.color.colorTextGray));
    holder.tvStatus.setText(R.string.had_closed);
    holder.tvStatus.setTextColor(context.getResources().getColor(R.color.colorTextGray));
  }

  private void setCompleteStatus(QDTaskHolder holder) {
    holder.ivCheck.setImageResource(R.drawable.ic_work_complete);
    holder.tvName.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    holder.tvName.setTextColor(context.getResources().getColor(R.color.colorTextGray));
    holder.tvStatus.setText("");
  }

  private void setNormalStatus(QDTaskHolder holder) {
    holder.ivCheck.setImageResource(R.drawable.ic_work_uncomplete);
    holder.tvName.getPaint().setFlags(0);
    holder.tvName.setTextColor(context.getResources().getColor(R.color.colorTextNormal));
    holder.tvStatus.setText("");
  }

  private void setTimeoutStatus(QDTaskHolder holder, Calendar calendar) {
    holder.ivCheck.setImageResource(R.drawable.ic_work_uncomplete);
    holder.tvName.getPaint().setFlags(0);
    holder.tvName.setTextColor(context.getResources().getColor(R.color.colorTextNormal));
    holder.tvStatus.setTextColor(Color.parseColor("#D7000E"));
    // diffDay changes the passed calendar to midnight, which is safe here only because the
    // deadline text has already been built from it.
    int diff = diffDay(calendar);
    // Overdue on the same calendar day shows the plain overdue label; otherwise the day count
    // fills the format, for example "overdue 2 days".
    if (diff == 0) {
      holder.tvStatus.setText(strOver);
    } else {
      holder.tvStatus.setText(String.format(strTaskOver, diff));
    }
  }

  public void setTaskList(List<QDTask> taskList) {
    this.taskList = taskList;
    notifyDataSetChanged();
  }

  public List<QDTask> getTaskList() {
    return taskList;
  }

  /**
   * Replaces the item in place; the caller has to refresh the list for the change to show.
   */
  public void replaceItem(int position, QDTask task) {
    taskList.remove(position);
    taskList.add(position, task);
  }

  public void deleteItem(int deletePosition) {
    taskList.remove(deletePosition);
  }

  /**
   * Both times are truncated to midnight before subtracting, so whole calendar days are counted: a
   * deadline of yesterday 23:00 checked today at 01:00 gives 1, not 0.
   */
  private int diffDay(Calendar calendar) {
    int diff = 0;
    Calendar now = Calendar.getInstance();
    calendar.set(Calendar.HOUR_OF_DAY, 0);
    calendar.set(Calendar.MINUTE, 0);
    calendar.set(Calendar.SECOND, 0);
    calendar.set(Calendar.MILLISECOND, 0);
    now.set(Calendar.HOUR_OF_DAY, 0);
    now.set(Calendar.MINUTE, 0);
    now.set(Calendar.SECOND, 0);
    now.set(Calendar.MILLISECOND, 0);
    long startTime = calendar.getTimeInMillis();
    long nowTime = now.getTimeInMillis();
    diff = (int) ((nowTime - startTime) / (24 * 60 * 60 * 1000));
    return diff;
  }

  public void addTask(QDTask task) {
    if (taskList == null) {
      taskList = new ArrayList<>();
    }
    // New tasks are inserted at the top, and a missing list is created first.
    taskList.add(0, task);
  }

  public interface OnTaskCheckClickListener {
    void onTaskCheckClick(int position, boolean isExecutor);
  }
}
