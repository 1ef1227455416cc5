/*
 * Lists the user's official accounts and opens one on tap. onStart shows a waiting dialog and
 * requests the account list, so the list reloads each time the screen returns, for example after
 * adding accounts from the list screen opened by the title icon. The shared callback fills the
 * adapter. isHaveTag picks both the list contents and the tap target: when true the full list is
 * sorted and a tap opens the detail screen; when false only followed accounts are kept and a tap
 * opens the chat screen.
 */
package com.qd.teamwork.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ListView;

import com.eldanix.base.QDClient;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.model.QDAccModel;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.adapter.QDAccAdapter;
import com.qd.teamwork.utils.OnMultiClickListener;
import com.qd.teamwork.utils.OnMultiItemClickListener;
import com.qd.teamwork.utils.QDSortUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的公众号界面
 */
public class QDAccSelfActivity extends QDBaseActivity {

    /**
     * Not assigned in this class, so it stays false unless set before onCreate; it is read when
     * the adapter is built and again on each callback and tap.
     */
    protected boolean isHaveTag;

    private ListView lvList;
    private QDAccAdapter adapter;
    private ViewStub emptyView;

    /**
     * Runs on every onStart fetch; both branches dismiss the dialog shown in onStart.
     */
    private QDResultCallBack<List<QDAccModel>> callBack = new QDResultCallBack<List<QDAccModel>>() {
        @Override
        public void onError(String error) {
            getWaitingDialog().dismiss();
            QDUtil.showToast(context, getResources().getString(R.string.acc_get_list_error) + error);
        }

        @Override
        public void onSuccess(List<QDAccModel> model) {
            getWaitingDialog().dismiss();

            if (isHaveTag) {
                adapter.setModelList(QDSortUtils.sortAcc(model));
            } else {
                // A new list holding only entries whose follow flag equals 1; for three accounts
                // with flags 1, 0, 1, two are shown.
                List<QDAccModel> temp = new ArrayList<>();
                for (QDAccModel item : model) {
                    if (item.getIsFollow() == 1) {
                        temp.add(item);
                    }
                }
                adapter.setModelList(temp);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_acc_self);
        lvList = findViewById(R.id.lv_as_list);
        emptyView = findViewById(R.id.view_stub);

        initTitleView();
        tvTitleBack.setText(R.string.acc_self);
        ivTitleRight.setImageResource(R.mipmap.ic_add);
        ivTitleRight.setVisibility(View.VISIBLE);


        adapter = new QDAccAdapter(context, isHaveTag);
        lvList.setAdapter(adapter);
        // The empty view stands in for the list while the adapter holds no rows.
        lvList.setEmptyView(emptyView);
        emptyView.setVisibility(View.VISIBLE);

        ivTitleRight.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intent it = new Intent(context,QDAccListActivity.class);
                startActivity(it);
            }
        });

        lvList.setOnItemClickListener(new OnMultiItemClickListener() {
            @Override
            public void OnMultiItemClickListener(AdapterView<?> parent, View view, int position, long id) {
                Intent it;
                if (isHaveTag) {
                    it = new Intent(context, QDAccDetailActivity.class);
                } else {
                    it = new Intent(context, QDAccChatActivity.class);
                    // Only the chat screen gets the title extra; both targets get accId below.
                    it.putExtra("title",adapter.getItem(position).getName());
                }
                it.putExtra("accId",adapter.getItem(position).getId());
                startActivity(it);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        getWaitingDialog().show();
        QDClient.getInstance().getAccManager().getAccList(callBack);
    }
}
