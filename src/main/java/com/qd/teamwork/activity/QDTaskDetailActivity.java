/*
 * Shows one task's details. It reads a task id from a deep-link query or an intent extra and
 * fetches the task through the work manager. setValues then renders the name, creator, deadline,
 * assignee and cc counts and grids, child-task progress and attachment rows. mTask is the shared
 * state: it is set when the fetch succeeds and replaced when a matching QDTaskUpdateEvent arrives,
 * after which setValues redraws the screen. The title's more menu offers edit, urge, restart or
 * delete depending on task status, and the comment button opens or creates the task's group chat.
 * The activity registers on the default EventBus in onCreate and unregisters in onDestroy,
 * reacting on the main thread to new child tasks and task updates.
 */
package com.qd.teamwork.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.eldanix.base.QDClient;
import com.eldanix.base.bean.QDGroup;
import com.eldanix.base.callback.QDFileDownLoadCallBack;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.database.QDGroupDao;
import com.eldanix.base.http.QDGson;
import com.eldanix.base.model.QDLoginInfo;
import com.eldanix.base.model.QDTask;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.adapter.QDTaskDetailAdapter;
import com.qd.teamwork.event.QDTaskEvent;
import com.qd.teamwork.event.QDTaskUpdateEvent;
import com.qd.teamwork.holder.QDChatSettingHolder;
import com.qd.teamwork.utils.OnMultiClickListener;
import com.qd.teamwork.utils.OnMultiItemClickListener;
import com.qd.teamwork.utils.QDDateUtils;
import com.qd.teamwork.utils.QDStorePath;
import com.qd.teamwork.utils.QDUtils;
import com.qd.teamwork.view.QDWarnDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QDTaskDetailActivity extends QDBaseActivity {

    private TextView tvContent;

    /**
     * Id of the shown task, taken from the deep-link "id" query parameter or else the "taskId"
     * extra; it is used for urge, delete, the add-child intent and matching child-task events.
     */
    private String taskId;
    private TextView tvCreator;
    private TextView tvDeadline;
    private TextView tvExecutor;
    private TextView tvRecipient;
    /**
     * Holds the child row's name text, not its info text, because initChildCount puts the whole
     * formatted count into the row's label.
     */
    private TextView tvChildCount;

    private View viewCreator;
    private View viewEndTime;
    private View viewExecutor;
    private View viewRecipient;
    private View viewChildCount;
    private View viewAddChild;
    private View viewAttach;
    /**
     * Grid of assignees, fed by adapter1; gridView2 and adapter2 show the cc list in the same way.
     */
    private GridView gridView1;
    private GridView gridView2;
    private LinearLayout llContainer;

    /**
     * Set only by a successful detail fetch or a matching update event, so handlers that read it
     * depend on the load having completed.
     */
    private QDTask mTask;
    private ImageView ivComment;
    private ImageView ivComplete;
    private QDTaskDetailAdapter adapter1;
    private QDTaskDetailAdapter adapter2;

    /**
     * Format strings and the weekday names are loaded in onCreate before the fetch starts, so they
     * are ready when setValues formats the deadline and counts.
     */
    private String strDeadlineValue;
    private String strChildCount;
    private String strPeopleCount;
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, so entry 0 pairs with Sunday and entry 6 with
     * Saturday.
     */
    private String[] dayOfWeek;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_detail);
        initTitleView();
        initViews();

        tvTitleBack.setText(R.string.task_detail);
        strDeadlineValue = getResources().getString(R.string.task_deadline_value);
        strPeopleCount = getResources().getString(R.string.people_count);
        strChildCount = getResources().getString(R.string.task_child_count);
        dayOfWeek = getResources().getStringArray(R.array.day_of_week);

        getTaskDetail();

        viewChildCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, QDTaskTreeActivity.class);
                intent.putExtra("task", mTask);
                startActivity(intent);
            }
        });

        // The more button starts visible; setValues later hides it for anyone who is not the
        // task's creator.
        tvTitleRight.setText(R.string.str_more);
        tvTitleRight.setVisibility(View.VISIBLE);
        adapter1 = new QDTaskDetailAdapter(context);
        adapter2 = new QDTaskDetailAdapter(context);
        gridView1.setAdapter(adapter1);
        gridView2.setAdapter(adapter2);
        // Registration here is paired with unregister in onDestroy, so onGetTask and onUpdateTask
        // only receive events while the activity exists.
        EventBus.getDefault().register(this);

        tvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow(tvTitleRight);
            }
        });

        ivComment.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Type 2 is the same target_type that getTargetGroup sends, so a locally stored
                // task group is reused and the server is asked only when none is found.
                QDGroup group = QDGroupDao.getInstance().getGroupByTargetIdAndType(mTask.getId(), 2);
                if(group != null) {
                    toGroupChatActivity(group.getId(), group.getName(), group.getIcon());
                } else {
                    getTargetGroup();
                }
            }
        });

        gridView1.setOnItemClickListener(new OnMultiItemClickListener() {
            @Override
            public void OnMultiItemClickListener(AdapterView<?> parent, View view, int position, long id) {
                QDTask.Bean bean = adapter1.getItem(position);
                Intent intent = new Intent(context, QDUserDetailActivity.class);
                intent.putExtra("userId", bean.getId());
                context.startActivity(intent);
            }
        });

        gridView2.setOnItemClickListener(new OnMultiItemClickListener() {
            @Override
            public void OnMultiItemClickListener(AdapterView<?> parent, View view, int position, long id) {
                QDTask.Bean bean = adapter2.getItem(position);
                Intent intent = new Intent(context, QDUserDetailActivity.class);
                intent.putExtra("userId", bean.getId());
                context.startActivity(intent);
            }
        });

        viewExecutor.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intent intent = new Intent(context, QDTaskMemberActivity.class);
                intent.putExtra("task", mTask);
                // The executor row passes isAssign=true to the member screen, while the cc row
                // below opens the same screen without it.
                intent.putExtra("isAssign", true);
                startActivity(intent);
            }
        });

        viewRecipient.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intent intent = new Intent(context, QDTaskMemberActivity.class);
                intent.putExtra("task", mTask);
                startActivity(intent);
            }
        });
    }

    /**
     * Builds the request for the task's group chat from the task id and name, every assignee id
     * followed by every cc id, and the creator as owner, then opens the chat the server returns.
     * No de-duplication is done, so a user who is both assignee and cc appears twice in members.
     */
    private void getTargetGroup() {
        Map<String, Object> map = new HashMap<>();
        map.put("target_type", 2);
        map.put("target_id", mTask.getId());
        map.put("target_name", mTask.getName());

        List<String> members = new ArrayList<>();
        List<QDTask.Bean> assigns = mTask.getAssign();
        List<QDTask.Bean> carbonCopies = mTask.getCc();
        QDTask.Bean creator = mTask.getCreator();

        for(QDTask.Bean assign : assigns) {
            members.add(assign.getId());
        }

        for(QDTask.Bean carbonCopy : carbonCopies) {
            members.add(carbonCopy.getId());
        }

        map.put("members", members);
        map.put("owner", creator.getId());

        // The waiting dialog is dismissed in both callbacks, so it stays up for exactly the length
        // of the request.
        getWaitingDialog().show();
        QDClient.getInstance().getGroupManager().getTargetGroup(QDGson.getGson().toJson(map), new QDResultCallBack<QDGroup>() {
            @Override
            public void onError(String errorMsg) {
                getWaitingDialog().dismiss();
                QDUtil.showToast(context, errorMsg);
            }

            @Override
            public void onSuccess(QDGroup data) {
                getWaitingDialog().dismiss();
                toGroupChatActivity(data.getId(), data.getName(), data.getIcon());
            }
        });
    }

    private void toGroupChatActivity(String id, String name, String icon) {
        Intent intent = new Intent(context, QDGroupChatActivity.class);
        intent.putExtra("chatId", id);
        intent.putExtra("chatName", name);
        intent.putExtra("chatAvatar", icon);
        startActivity(intent);
    }

    /**
     * Asks for confirmation before deleting; on success it posts a QDTaskEvent carrying this
     * task's id and its parent id so other screens can react, then closes this one.
     */
    private void showDelDialog() {
        getWarnDialog().setContent(R.string.is_del_task);
        getWarnDialog().setHaveCancel(true);
        getWarnDialog().setListener(new QDWarnDialog.OnSureClickListener() {
            @Override
            public void onSure() {
                getWaitingDialog().show();
                QDClient.getInstance().getWorkManager().deleteTask(taskId, new QDResultCallBack() {
                    @Override
                    public void onError(String errorMsg) {
                        getWaitingDialog().dismiss();
                        QDUtil.showToast(context, errorMsg);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        getWaitingDialog().dismiss();
                        QDUtil.showToast(context, R.string.del_task_success);
                        EventBus.getDefault().post(new QDTaskEvent(taskId, mTask.getPid()));
                        finish();
                    }
                });
            }
        });
        getWarnDialog().show();
    }

    /**
     * The menu layout depends on task status: status 0 gets the edit and urge menu, any other
     * status gets the restart menu, and both layouts must contain tv_del.
     */
    private void showPopupWindow(View parent) {
        View contentView;
        if(mTask.getStatus() == 0) {
            contentView = LayoutInflater.from(context).inflate(R.layout.view_popup_menu_task, null);
        } else {
            contentView = LayoutInflater.from(context).inflate(R.layout.view_popup_menu_task1, null);
        }

        final PopupWindow recentPopup = new PopupWindow(contentView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        if(mTask.getStatus() == 0) {
            TextView tvEdit = (TextView) contentView.findViewById(R.id.tv_edit);
            TextView tvUrge = (TextView) contentView.findViewById(R.id.tv_urge);

            tvEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, QDTaskCreateActivity.class);
                    intent.putExtra("task", mTask);
                    startActivity(intent);
                    // Each item dismisses the popup after acting, which triggers the dismiss
                    // listener that restores the background alpha.
                    recentPopup.dismiss();
                }
            });

            tvUrge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getWaitingDialog().show();
                    QDClient.getInstance().getWorkManager().urgeTask(taskId, new QDResultCallBack() {
                        @Override
                        public void onError(String errorMsg) {
                            getWaitingDialog().dismiss();
                            QDUtil.showToast(context, errorMsg);
                        }

                        @Override
                        public void onSuccess(Object data) {
                            getWaitingDialog().dismiss();
                            QDUtil.showToast(context, R.string.urge_task_success);
                        }
                    });
                    // The popup closes right away, while the urge request runs on; its result is
                    // reported by toast.
                    recentPopup.dismiss();
                }
            });
        } else {
            TextView tvRestart = (TextView) contentView.findViewById(R.id.tv_restart);
            tvRestart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Restart passes false as the second argument to updateTask, unlike the
                    // complete button, which may pass true.
                    updateTask(mTask, false);
                    recentPopup.dismiss();
                }
            });
        }

        TextView tvDel = (TextView) contentView.findViewById(R.id.tv_del);
        tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDelDialog();
                recentPopup.dismiss();
            }
        });

        recentPopup.setTouchable(true);
        recentPopup.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves every touch to the popup's normal handling.
                return false;
            }
        });

        recentPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        // An empty background drawable is set together with the focusable flag so the popup can
        // close on an outside touch.
        recentPopup.setBackgroundDrawable(new BitmapDrawable());
        recentPopup.showAsDropDown(parent);
        // Dimming is applied after the popup is shown and undone only by the dismiss listener, so
        // the two must stay paired.
        backgroundAlpha(0.8f);
    }

    /**
     * Looks up every view, then configures each settings row; the row helpers assign tvCreator,
     * tvDeadline, tvExecutor, tvRecipient and tvChildCount, which setValues writes later.
     */
    private void initViews() {
        tvContent               = (TextView) findViewById(R.id.tv_content);
        viewCreator             = findViewById(R.id.view_creator);
        viewEndTime             = findViewById(R.id.view_end_time);
        viewExecutor            = findViewById(R.id.view_executor);
        viewRecipient           = findViewById(R.id.view_recipient);
        viewChildCount          = findViewById(R.id.view_child_count);
        viewAddChild            = findViewById(R.id.view_add_child);
        viewAttach              = findViewById(R.id.view_attach);
        gridView1               = (GridView) findViewById(R.id.grid_view1);
        gridView2               = (GridView) findViewById(R.id.grid_view2);
        llContainer             = (LinearLayout) findViewById(R.id.ll_container);
        ivComment               = (ImageView) findViewById(R.id.iv_comment);
        ivComplete              = (ImageView) findViewById(R.id.iv_complete);

        initCreator();
        initEndTime();
        initExecutor();
        initRecipient();
        initChildCount();
        initAddChild();
        initAttach();
    }

    private void initCreator() {
        QDChatSettingHolder creatorHolder = new QDChatSettingHolder(viewCreator);
        creatorHolder.tvName.setText(R.string.task_creator);
        tvCreator = creatorHolder.tvInfo;
    }

    private void initEndTime() {
        QDChatSettingHolder timeHolder = new QDChatSettingHolder(viewEndTime);
        timeHolder.tvName.setText(R.string.task_deadline);
        tvDeadline = timeHolder.tvInfo;
    }

    private void initExecutor() {
        QDChatSettingHolder executorHolder = new QDChatSettingHolder(viewExecutor);
        executorHolder.tvName.setText(R.string.str_recipient);
        executorHolder.ivArrow.setVisibility(View.VISIBLE);
        tvExecutor = executorHolder.tvInfo;
        // The executor and recipient rows hide their divider line, presumably because their member
        // grids follow directly below.
        executorHolder.ivLine.setVisibility(View.INVISIBLE);
    }

    private void initRecipient() {
        QDChatSettingHolder recipientHolder = new QDChatSettingHolder(viewRecipient);
        recipientHolder.tvName.setText(R.string.task_cc1);
        recipientHolder.ivArrow.setVisibility(View.VISIBLE);
        tvRecipient = recipientHolder.tvInfo;
        recipientHolder.ivLine.setVisibility(View.INVISIBLE);
    }

    private void initChildCount() {
        QDChatSettingHolder childCountHolder = new QDChatSettingHolder(viewChildCount);
        tvChildCount = childCountHolder.tvName;
        childCountHolder.ivArrow.setVisibility(View.VISIBLE);
    }

    private void initAddChild() {
        QDChatSettingHolder addChildHolder = new QDChatSettingHolder(viewAddChild);
        addChildHolder.tvName.setText(R.string.add_task);
        addChildHolder.ivLine.setVisibility(View.INVISIBLE);
        addChildHolder.ivInfo.setImageResource(R.mipmap.ic_task_attach_add);

        // Adding a child opens the create screen with this task's id as parent; the new child
        // comes back through onGetTask once posted.
        addChildHolder.ivInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, QDTaskCreateActivity.class);
                intent.putExtra("taskPId", taskId);
                startActivity(intent);
            }
        });
    }

    private void initAttach() {
        QDChatSettingHolder attachHolder = new QDChatSettingHolder(viewAttach);
        attachHolder.tvName.setText(R.string.task_attach);
    }

    /**
     * A deep-link Uri takes precedence over the "taskId" extra; an empty or missing id closes the
     * activity before any request is made.
     */
    private void getTaskDetail() {
        Uri uri = getIntent().getData();
        if(uri != null) {
            taskId = uri.getQueryParameter("id");
        } else {
            taskId = getIntent().getStringExtra("taskId");
        }

        if(TextUtils.isEmpty(taskId)) {
            finish();
            return;
        }

        getWaitingDialog().show();
        // A failed fetch shows a toast and closes the activity, since every later step needs
        // mTask.
        QDClient.getInstance().getWorkManager().getTaskDetail(taskId, new QDResultCallBack<QDTask>() {
            @Override
            public void onError(String errorMsg) {
                getWaitingDialog().dismiss();
                QDUtil.showToast(context, R.string.get_task_detail_error);
                finish();
            }

            @Override
            public void onSuccess(QDTask data) {
                getWaitingDialog().dismiss();
                mTask = data;
                setValues();
            }
        });
    }

    /**
     * Renders every field from mTask and is called again after each update event, so each part
     * must be safe to rerun.
     */
    private void setValues() {
        // Only the creator sees the more menu; the comparison ignores case, as do all user-id
        // checks in this activity.
        if(mTask.getCreator().getId().equalsIgnoreCase(QDLoginInfo.getInstance().getUserId())) {
            tvTitleRight.setVisibility(View.VISIBLE);
        } else {
            tvTitleRight.setVisibility(View.GONE);
        }

        tvContent.setText(mTask.getName());
        tvCreator.setText(mTask.getCreator().getName());

        // The end time is held in seconds and converted to milliseconds; for example, 90 becomes
        // 90000.
        long time = mTask.getEndTime() * 1000L;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // Calendar.MONTH is zero-based, hence the +1, and DAY_OF_WEEK runs from 1 (Sunday) to 7,
        // hence the -1 when indexing dayOfWeek.
        String endTimeText = String.format(strDeadlineValue,
                (calendar.get(Calendar.MONTH) + 1),
                calendar.get(Calendar.DATE),
                dayOfWeek[calendar.get(Calendar.DAY_OF_WEEK) - 1],
                QDDateUtils.longToString(time, "HH:mm"));
        SpannableString spannableString = new SpannableString(endTimeText);
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(1.25f);
        // Enlarges everything except the last nine characters by 1.25; a 20-character text gets
        // characters 0 to 10 scaled. The text must therefore be at least nine characters long.
        spannableString.setSpan(relativeSizeSpan, 0, endTimeText.length() - 9, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvDeadline.setText(spannableString);

        tvExecutor.setText(String.format(strPeopleCount, mTask.getAssign().size()));
        tvRecipient.setText(String.format(strPeopleCount, mTask.getCc().size()));

        if(mTask.getAttachs().size() != 0 ) {
            llContainer.setVisibility(View.VISIBLE);
            viewAttach.setVisibility(View.VISIBLE);
            // Old attachment rows are removed before the rebuild so that a rerun from an update
            // event does not duplicate them.
            llContainer.removeAllViews();
            for(QDTask.Bean bean : mTask.getAttachs()) {
                createImgView(bean.getName(), bean.getSize(), bean.getUrl());
            }
        } else {
            llContainer.setVisibility(View.GONE);
            viewAttach.setVisibility(View.GONE);
        }

        // The grids are hidden when their list is empty, but the counts above still show zero
        // people.
        if(mTask.getAssign() == null || mTask.getAssign().size() == 0) {
            gridView1.setVisibility(View.GONE);
        } else {
            gridView1.setVisibility(View.VISIBLE);
            adapter1.setDataList(mTask.getAssign());
        }

        if(mTask.getCc() == null || mTask.getCc().size() == 0) {
            gridView2.setVisibility(View.GONE);
        } else {
            gridView2.setVisibility(View.VISIBLE);
            adapter2.setDataList(mTask.getCc());
        }

        // Child progress and the complete button are refreshed last, from the same mTask.
        setChildCount();

        isCompleteVisible();
    }

    /**
     * Hides the child row when the reported count is zero. Otherwise it shows the reported count
     * next to the number of loaded children with status 1. For example, a count of 3 with child
     * statuses 1, 0 and 1 formats as 3 and 2. A null child list counts as zero completed.
     */
    private void setChildCount() {
        if(mTask.getChildsCount() == 0) {
            viewChildCount.setVisibility(View.GONE);
        } else {
            viewChildCount.setVisibility(View.VISIBLE);
            int completeCount = 0;
            if(mTask.getChilds() != null) {
                for(QDTask task : mTask.getChilds()) {
                    if(task.getStatus() == 1) {
                        completeCount ++;
                    }
                }
            }
            tvChildCount.setText(String.format(strChildCount, mTask.getChildsCount(), completeCount));
        }
    }

    /**
     * Adds one read-only attachment row to llContainer; the delete icon is hidden. Tapping the row
     * opens a local copy if one exists and otherwise downloads it first.
     */
    private void createImgView(final String fileName, long fileSize, final String url) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_comment_img, null);
        params.setMargins(QDUtils.dp2px(context, 10), QDUtils.dp2px(context, 10), QDUtils.dp2px(context, 10), 0);
        contentView.setLayoutParams(params);

        TextView tvName = (TextView) contentView.findViewById(R.id.tv_name);
        TextView tvSize = (TextView) contentView.findViewById(R.id.tv_size);
        tvName.setText(fileName);
        tvSize.setText(QDUtils.changFileSizeToString(fileSize));

        contentView.findViewById(R.id.iv_del).setVisibility(View.GONE);

        llContainer.addView(contentView);

        contentView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if(TextUtils.isEmpty(url)) {
                    QDUtil.showToast(context, R.string.file_url_empty);
                    return;
                }

                // The local name is the last path segment of the resolved URL, so
                // ".../files/a.pdf" is stored as "a.pdf" under APP_FILE_PATH; a URL without "/" is
                // used whole.
                String imgUrl = QDUtils.getImageUrl(url);

                String name = "";
                int position = imgUrl.lastIndexOf("/");
                if(position != -1) {
                    name = imgUrl.substring(position + 1);
                } else {
                    name = imgUrl;
                }

                final String filePath = QDStorePath.APP_FILE_PATH + name;

                File file = new File(filePath);
                // An existing file with the same name is opened without downloading, so any two
                // attachments whose URLs end in the same segment share one local file.
                if(file.exists()) {
                    QDUtils.openFile(context, filePath);
                } else {
                    getWaitingDialog().show();
                    QDClient.getInstance().getFileManager().downloadFile(filePath, imgUrl, new QDFileDownLoadCallBack() {
                        @Override
                        public void onDownLoadSuccess(String filePath) {
                            getWaitingDialog().dismiss();
                            QDUtils.openFile(context, filePath);
                        }

                        @Override
                        public void onDownLoading(int progress) {

                        }

                        @Override
                        public void onDownLoadFailed(String error) {
                            getWaitingDialog().dismiss();
                            QDUtil.showToast(context, R.string.file_download_failed);
                        }
                    });
                }
            }
        });
    }

    /**
     * Decides whether the complete button shows. It first finds the current user among the
     * assignees and takes that assignee's own status. The creator sees the button whenever the
     * task status is not 1. Anyone else sees it only when they are an assignee whose status is 0.
     * The comment icon switches between its two images in step with the button.
     */
    private void isCompleteVisible() {
        boolean isExecutor = false;
        int status = 0;
        for(QDTask.Bean bean : mTask.getAssign()) {
            if(bean.getId().equalsIgnoreCase(QDLoginInfo.getInstance().getUserId())) {
                isExecutor = true;
                status = bean.getStatus();
                break;
            }
        }

        if(mTask.getCreator().getId().equalsIgnoreCase(QDLoginInfo.getInstance().getUserId())) {
            if(mTask.getStatus() == 1) {
                ivComplete.setVisibility(View.GONE);
                ivComment.setImageResource(R.mipmap.ic_task_comment1);
            } else {
                ivComplete.setVisibility(View.VISIBLE);
                ivComment.setImageResource(R.mipmap.ic_task_comment);

                // The creator's click passes whether the creator is also an assignee; for example,
                // a creator not among the assignees calls updateTask with false.
                final boolean finalIsExecutor = isExecutor;
                ivComplete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updateTask(mTask, finalIsExecutor);
                    }
                });
            }
        } else {
            // A non-creator assignee whose own status is 0 always calls updateTask with true.
            if(isExecutor && status == 0) {
                ivComplete.setVisibility(View.VISIBLE);
                ivComment.setImageResource(R.mipmap.ic_task_comment);

                ivComplete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updateTask(mTask, true);
                    }
                });
            } else {
                ivComplete.setVisibility(View.GONE);
                ivComment.setImageResource(R.mipmap.ic_task_comment1);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetTask(QDTask task) {
        // Handles a newly created task that names this task as parent. The count is incremented
        // even when the child list is null, so the count and the completed figure stay consistent
        // with setChildCount.
        if(task.getPid().equalsIgnoreCase(taskId)) {
            if(mTask.getChilds() != null) {
                mTask.getChilds().add(task);
            }
            mTask.setChildsCount(mTask.getChildsCount() + 1);
            setChildCount();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateTask(QDTaskUpdateEvent event) {
        // Only an update for the same task id replaces mTask, and then the whole screen is redrawn
        // through setValues.
        if(event.getTask().getId().equalsIgnoreCase(mTask.getId())) {
            mTask = event.getTask();
            setValues();
        }
    }

}
