/*
 * Shows the account's blacklist in a list, with a header that gives the entry count, and lets the
 * user add and remove entries. onCreate builds the views and starts an asynchronous fetch. The
 * title-bar add button opens a single-select contact picker, and onActivityResult sends the picked
 * contact to the friend manager, then adds a row locally on success. Removal goes through
 * deleteBlack, which asks for confirmation before deleteBlacks calls the server and drops the row.
 * Each of the three server calls shows the waiting dialog and dismisses it in both callbacks.
 */
package com.qd.teamwork.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.eldanix.base.QDClient;
import com.eldanix.base.bean.QDFriend;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.adapter.QDBlackListAdapter;
import com.qd.teamwork.entity.QDContact;
import com.qd.teamwork.utils.OnMultiClickListener;
import com.qd.teamwork.utils.QDReqCode;
import com.qd.teamwork.utils.QDUtils;
import com.qd.teamwork.view.QDWarnDialog;

import java.util.List;

public class QDBlackListActivity extends QDBaseActivity {

    private QDBlackListAdapter adapter;
    private ListView listView;
    /**
     * Format pattern for the header text; it is refilled with the current entry count after every
     * fetch, add or removal.
     */
    private String strTitle;
    private TextView tvHeader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_black_list);

        initTitleView();
        tvTitleBack.setText(R.string.black_list);

        listView = findViewById(R.id.lv_list);
        strTitle = context.getResources().getString(R.string.black_list_title);

        // The callbacks use adapter and tvHeader, which are assigned only after this call, so they
        // rely on the result arriving after onCreate has finished.
        getBlackList();
        adapter = new QDBlackListAdapter(context);
        listView.setAdapter(adapter);

        tvHeader = new TextView(context);
        tvHeader.setTextColor(context.getResources().getColor(R.color.colorTextGray));
        tvHeader.setTextSize(12);
        tvHeader.setPadding(QDUtils.dp2px(context, 15), QDUtils.dp2px(context, 10), 0, QDUtils.dp2px(context, 10));
        // The header takes ListView position 0, so ListView positions are one higher than adapter
        // positions.
        listView.addHeaderView(tvHeader);

        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText(R.string.str_add);
        tvTitleRight.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {

                Intent intent = new Intent(context, QDSelectContactActivity.class);
                intent.putExtra("selectMode", QDSelectContactActivity.SELECT_MODE_SINGLE);
                startActivityForResult(intent, QDReqCode.REQ_CODE_SELECT);
            }
        });
    }

    private void getBlackList(){
        getWaitingDialog().show();

        QDClient.getInstance().getFriendManager().getBlack(new QDResultCallBack<List<QDFriend>>() {
            @Override
            public void onError(String info) {
                getWaitingDialog().dismiss();
                QDUtil.showToast(context, info);
                // A failed fetch still fills in the header, with a count of 0.
                tvHeader.setText(String.format(strTitle, 0));
            }

            @Override
            public void onSuccess(List<QDFriend> result) {
                getWaitingDialog().dismiss();

                adapter.setDataList(result);
                // The count comes from the server list, so a list of 3 friends fills the pattern
                // with 3.
                tvHeader.setText(String.format(strTitle, result.size()));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Skips the work when the picker was cancelled or returned no data.
        if(requestCode == QDReqCode.REQ_CODE_SELECT && resultCode == Activity.RESULT_OK && data != null){

            getWaitingDialog().show();

            final QDContact contact = data.getParcelableExtra("contact");
            QDClient.getInstance().getFriendManager().setBlack(contact.getId(), new QDResultCallBack() {
                @Override
                public void onError(String info) {
                    getWaitingDialog().dismiss();
                    QDUtil.showToast(context, info);
                }

                @Override
                public void onSuccess(Object result) {
                    getWaitingDialog().dismiss();

                    // Appends one local row instead of fetching the whole list again, then reads
                    // the new count back from the adapter.
                    addData(contact);
                    tvHeader.setText(String.format(strTitle, adapter.getCount()));
                }
            });
        }
    }

    /**
     * Copies the contact's id into the account field, along with its name and icon, so an added
     * row has the same fields the adapter gets from fetched entries.
     */
    private void addData(QDContact contact){
        QDFriend friend = new QDFriend();
        friend.setAccount(contact.getId());
        friend.setName(contact.getName());
        friend.setIcon(contact.getIcon());
        adapter.addData(friend);
    }

    /**
     * The position is the adapter index of the row; it is captured here and used only after the
     * server confirms the removal.
     */
    public void deleteBlack(final String id, final int position){

        // With cancel enabled, the user can back out and no server call is made.
        getWarnDialog().setHaveCancel(true);
        getWarnDialog().setContent(R.string.black_list_warn);
        getWarnDialog().setListener(new QDWarnDialog.OnSureClickListener() {
            @Override
            public void onSure() {

                deleteBlacks(id, position);
            }
        });
        getWarnDialog().show();
    }

    private void deleteBlacks(String id, final int position){

        getWaitingDialog().show();
        QDClient.getInstance().getFriendManager().removeBlack(id, new QDResultCallBack() {
            @Override
            public void onError(String info) {
                getWaitingDialog().dismiss();
                QDUtil.showToast(context, info);
            }

            @Override
            public void onSuccess(Object result) {
                getWaitingDialog().dismiss();

                // Removes the row at the captured adapter index, then recounts the header from the
                // adapter.
                adapter.deleteIndex(position);
                tvHeader.setText(String.format(strTitle, adapter.getCount()));
            }
        });
    }
}
