/*
 * Shows one label's members and lets the user add members, remove members, rename the label or
 * delete it. onCreate reads the label and the titles of all labels from the launching intent, and
 * getLabelDetail then fills the adapter and hideIdList from the server. hideIdList holds the
 * accounts of the current members and is handed to the friend picker, either to hide them when
 * adding or to offer only them when removing. Picker and rename results come back through
 * onActivityResult, which calls addLabelMember, calls removeLabelMember or swaps in the renamed
 * label. Deleting ends with RESULT_DEL, and back after a rename ends with RESULT_OK and the label.
 */
package com.qd.teamwork.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.eldanix.base.QDClient;
import com.eldanix.base.bean.QDFriend;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.model.QDLabel;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.adapter.QDContactAdapter;
import com.qd.teamwork.entity.QDContact;
import com.qd.teamwork.utils.OnMultiClickListener;
import com.qd.teamwork.utils.OnMultiItemClickListener;
import com.qd.teamwork.utils.QDContactUtils;
import com.qd.teamwork.utils.QDReqCode;

import java.util.ArrayList;
import java.util.List;

/**
 * 类名：QDLabelDetailActivity<br>
 * 描述：标签详情<br>
 */
public class QDLabelDetailActivity extends QDBaseActivity implements View.OnClickListener {
    /**
     * Custom result code that the list screen checks together with its request code so it can drop
     * the deleted label. It differs from the platform's RESULT_OK (-1) and RESULT_CANCELED (0).
     */
    public static final int RESULT_DEL = 100;

    /**
     * Titles of all labels, as received in the intent; passed to the rename screen so it can
     * reject a duplicate, and updated here after a rename.
     */
    private List<String> labelTitleList; // 标签名称列表
    /**
     * Grows after a successful add and shrinks after a successful remove, so it stays in step with
     * the adapter's rows.
     */
    private List<String> hideIdList; // 标签成员id列表
    private QDLabel label; // 标签对象
    /**
     * Set only when a rename result arrives; member changes alone leave it false.
     */
    private boolean isModify; // 是否经过修改

    private QDContactAdapter adapter; // 列表适配器
    private ListView listView; // 列表视图

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_label_detail);
        initTitleView();
        // The label extra is required, because its title is read straight away.
        label = (QDLabel) getIntent().getSerializableExtra("label");
        labelTitleList = getIntent().getStringArrayListExtra("labelTitleList");
        tvTitleBack.setText(label.getTitle());
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText(R.string.str_more);
        listView = findViewById(R.id.lv_list);
        adapter = new QDContactAdapter(context);
        listView.setAdapter(adapter);
        // Created before getLabelDetail so the success callback can append member accounts to it.
        hideIdList = new ArrayList<>();
        getLabelDetail();

        findViewById(R.id.tv_member).setOnClickListener(this);
        tvTitleRight.setOnClickListener(this);

        // Tapping a member row opens that contact's user detail screen by id.
        listView.setOnItemClickListener(new OnMultiItemClickListener() {
            @Override
            public void OnMultiItemClickListener(AdapterView<?> parent, View view, int position, long id) {
                QDContact contact = adapter.getItem(position);
                Intent intent = new Intent(context, QDUserDetailActivity.class);
                intent.putExtra("userId", contact.getId());
                startActivity(intent);
            }
        });
    }

    /**
     * 获取标签详情
     */
    private void getLabelDetail() {
        // The waiting dialog stays up until one of the callbacks dismisses it.
        getWaitingDialog().show();
        QDClient.getInstance().getFriendManager().getLabelDetail(label.getGid(), new QDResultCallBack<List<QDFriend>>() {

            @Override
            public void onError(String error) {
                getWaitingDialog().dismiss();
                QDUtil.showToast(context, error);
                // If loading fails the screen closes, since there is no member list to work on.
                finish();
            }

            @Override
            public void onSuccess(List<QDFriend> friendList) {
                getWaitingDialog().dismiss();
                List<QDContact> dataList = new ArrayList<>();
                // Each friend's account is recorded and the friend is turned into a user-type
                // contact, and the adapter gets the whole list once the loop ends. An empty result
                // leaves both lists empty, so the remove-member menu item then only shows a toast.
                for (QDFriend friend : friendList) {
                    hideIdList.add(friend.getAccount());
                    QDContact contact = QDContactUtils.createFriendContact(friend);
                    contact.setType(QDContact.TYPE_OF_USER);
                    dataList.add(contact);
                }
                adapter.setDataList(dataList);
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_member) {
            Intent intent = new Intent(context, QDSelectFriendActivity.class);
            intent.putExtra("selectMode", QDSelectContactActivity.SELECT_MODE_ONLY_USER);
            // Current members go in as hideIdList so the picker leaves them out. The cast holds
            // because the field is created as an ArrayList.
            intent.putStringArrayListExtra("hideIdList", (ArrayList<String>) hideIdList);
            startActivityForResult(intent, QDReqCode.REQ_CODE_SELECT);
        } else if (id == R.id.tv_title_right) {
            showLabelPopupWindow();
        }
    }

    /**
     * 显示标签弹窗菜单
     */
    private void showLabelPopupWindow() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_popup_menu_label, null);
        // Passing true as the last argument makes the popup focusable, so a touch outside it or
        // the back key closes it.
        final PopupWindow recentPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        TextView tvModifyName = contentView.findViewById(R.id.tv_modify_name);
        TextView tvDelMember = contentView.findViewById(R.id.tv_del_member);
        TextView tvDelLabel = contentView.findViewById(R.id.tv_del_label);

        tvModifyName.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intent intent = new Intent(context, QDLabelSetNameActivity.class);
                // The rename screen gets the current label and all titles, and its result comes
                // back under REQ_CODE_MODIFY_LABEL.
                intent.putExtra("label", label);
                intent.putStringArrayListExtra("labelTitleList", (ArrayList<String>) labelTitleList);
                startActivityForResult(intent, QDReqCode.REQ_CODE_MODIFY_LABEL);
                recentPopup.dismiss();
            }
        });
        tvDelMember.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                recentPopup.dismiss();
                // With no members there is nothing to remove, so no picker is opened.
                if (hideIdList.size() == 0) {
                    QDUtil.showToast(context, R.string.friend_selected_empty);
                    return;
                }
                Intent intent = new Intent(context, QDSelectFriendActivity.class);
                intent.putExtra("selectMode", QDSelectContactActivity.SELECT_MODE_ONLY_USER);
                // The same member list goes in as showIdList, so the picker offers only current
                // members to pick for removal.
                intent.putStringArrayListExtra("showIdList", (ArrayList<String>) hideIdList);
                startActivityForResult(intent, QDReqCode.REQ_CODE_DEL_MEMBER);
            }
        });
        tvDelLabel.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                getWaitingDialog().show();
                // On success the screen ends with RESULT_DEL. On error only a toast appears and
                // the screen stays open.
                QDClient.getInstance().getFriendManager().delLabel(label.getGid(), new QDResultCallBack() {
                    @Override
                    public void onError(String error) {
                        getWaitingDialog().dismiss();
                        QDUtil.showToast(context, error);
                    }

                    @Override
                    public void onSuccess(Object object) {
                        getWaitingDialog().dismiss();
                        setResult(RESULT_DEL);
                        finish();
                    }
                });
                // The menu closes as soon as the request is sent, while the waiting dialog covers
                // the wait.
                recentPopup.dismiss();
            }
        });

        recentPopup.setTouchable(true);
        // Returning false lets every touch reach the popup's own handling.
        recentPopup.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // Restores full window opacity however the popup is closed.
        recentPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        recentPopup.setBackgroundDrawable(new BitmapDrawable());
        recentPopup.showAsDropDown(tvTitleRight);
        // Dims the window behind the menu to 0.8 alpha; the dismiss listener sets it back to 1.
        backgroundAlpha(0.8f);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled screens, or results without data, change nothing.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == QDReqCode.REQ_CODE_SELECT) {
                // The picker returns both the chosen contacts and their ids, so the adapter and
                // hideIdList can grow together once the server accepts.
                addLabelMember(data.<QDContact>getParcelableArrayListExtra("selectedUserList"), data.getStringArrayListExtra("selectedIdList"));
            } else if (requestCode == QDReqCode.REQ_CODE_MODIFY_LABEL) {
                isModify = true;
                // The old title must be removed before label is replaced, because the removal
                // looks up the old title. The list then holds the new name for any later rename
                // check.
                labelTitleList.remove(label.getTitle());
                label = (QDLabel) data.getSerializableExtra("label");
                labelTitleList.add(label.getTitle());
                tvTitleBack.setText(label.getTitle());
            } else if (requestCode == QDReqCode.REQ_CODE_DEL_MEMBER) {
                removeLabelMember(data.getStringArrayListExtra("selectedIdList"));
            }
        }
    }

    /**
     * 添加标签成员
     *
     * @param dataList 标签成员列表
     * @param idList   标签成员id列表
     */
    private void addLabelMember(final List<QDContact> dataList, final List<String> idList) {
        // Nothing changes locally until the server accepts the ids. On error only a toast is shown
        // and both lists stay as they were.
        getWaitingDialog().show();
        QDClient.getInstance().getFriendManager().addLabelMembers(label.getGid(), idList, new QDResultCallBack() {
            @Override
            public void onError(String error) {
                getWaitingDialog().dismiss();
                QDUtil.showToast(context, error);
            }

            @Override
            public void onSuccess(Object object) {
                getWaitingDialog().dismiss();
                adapter.addDataList(dataList);
                hideIdList.addAll(idList);
            }
        });
    }

    /**
     * 移除标签成员
     *
     * @param idList 标签成员id列表
     */
    private void removeLabelMember(final List<String> idList) {
        getWaitingDialog().show();
        QDClient.getInstance().getFriendManager().removeLabelMembers(label.getGid(), idList, new QDResultCallBack() {
            @Override
            public void onError(String error) {
                getWaitingDialog().dismiss();
                QDUtil.showToast(context, error);
            }

            @Override
            public void onSuccess(Object object) {
                getWaitingDialog().dismiss();
                // Accounts and adapter rows are removed only after the server confirms, keeping
                // them matched.
                hideIdList.removeAll(idList);
                adapter.removeDataList(idList);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // After a rename the label goes back with RESULT_OK so the list can replace its row.
        // Otherwise the default back handling runs and this method sets no result.
        if (isModify) {
            Intent intent = new Intent();
            intent.putExtra("label", label);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }
}
