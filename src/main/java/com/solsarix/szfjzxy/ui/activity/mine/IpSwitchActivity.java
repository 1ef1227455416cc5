/*
 * Lets the user pick, add and delete the server address used as the app's cpp domain. Saved
 * addresses live in a Realm file and are mirrored in mDataList, whose first entry is a built-in
 * address that is never stored in Realm; the adapter shows that list. Tapping a row sets the
 * domain in Constants, shows it with QdHelper's environment suffix and saves it through
 * StorageHelp. The "新增" title button opens an input panel, and its confirm button checks the input
 * and saves the address to Realm in the background, adding it to the list once the save succeeds.
 */
package com.solsarix.szfjzxy.ui.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.realm.IpSwitchData;
import com.solsarix.szfjzxy.tool.utils.StorageHelp;
import com.solsarix.szfjzxy.tool.utils.ToastUtils;
import com.solsarix.szfjzxy.tool.utils.parse.SecurityList;
import com.solsarix.szfjzxy.ui.activity.MainActivity.QdHelper;
import com.solsarix.szfjzxy.ui.adapter.IpSwitchAdapter;
import com.solsarix.szfjzxy.ui.presenter.my.UpdateHomePresenter;
import com.solsarix.szfjzxy.ui.view.commui.TitlebarLayout;
import com.solsarix.szfjzxy.ui.view.dialog.ConfirmDialog;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.util.List;

public class IpSwitchActivity extends AppCompatActivity {
    @BindView(R.id.cppEt)
    EditText cppEt;      //cpp路由
    @BindView(R.id.debug_ip_tv)
    TextView debug_ip_tv;
    @BindView(R.id.qida_layout)
    RelativeLayout qida_layout;
    @BindView(R.id.input_stateLayout)
    LinearLayout input_stateLayout;
    @BindView(R.id.ipWholeEt)
    EditText ipWholeEt;
    @BindView(R.id.commit_layout)
    RelativeLayout commit_layout;
    @BindView(R.id.debug_ip_layout)
    RelativeLayout debug_ip_layout;
    @BindView(R.id.ipPortEt)
    EditText ipPortEt;

    /**
     * Shared by the adapter, row clicks, deletion and insertion; index 0 holds the built-in
     * address, and the later indices follow the Realm results in load order, which deleteSomeone
     * relies on.
     */
    private List<String> mDataList = new SecurityList();
    /**
     * Opened in initIpData and closed in onDestroy; loading, deletion and insertion all go through
     * this instance.
     */
    private Realm mRealm;
    private IpSwitchAdapter mAdapter;
    private UpdateHomePresenter mUpdateHomePresenter;
    @BindView(R.id.titleLayout)
    TitlebarLayout titleLayout;
    @BindView(R.id.ipEt1)
    EditText ipEt1;
    @BindView(R.id.ipEt2)
    EditText ipEt2;
    @BindView(R.id.ipEt3)
    EditText ipEt3;
    @BindView(R.id.ipEt4)
    EditText ipEt4;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ip_switch);
        // Binding must come before any use of the annotated views, such as debug_ip_tv on the next
        // line.
        ButterKnife.bind(this);
        debug_ip_tv.setText(Constants.KURLCppDomain + QdHelper.getInstance().getHuanj());
        mAdapter = new IpSwitchAdapter(mDataList);
        // Added before initIpData runs, so the built-in address sits at index 0, ahead of every
        // stored one.
        mDataList.add("192.168.6.142:84/cpp2_prev");
        initIpData();
        initRecyclerView();
        // Starts in list mode: both input styles and the confirm row are hidden, and the title
        // button reads "新增".
        ipCommit(false);
        mUpdateHomePresenter = new UpdateHomePresenter();
        // The qida_layout panel is shown only when the launching intent carries this extra as
        // true; a missing extra counts as false.
        boolean state = getIntent().getBooleanExtra("IntentKeyUtil_field_t_data", false);
        if (state) {
            qida_layout.setVisibility(View.VISIBLE);
        }else{
            qida_layout.setVisibility(View.GONE);
        }
    }

    /**
     * 输入状态切换
     * @param type 是否显示输入界面
     */
    private void ipCommit(boolean type) {
        // The whole-field input is hidden in both branches, so the input panel always reopens in
        // segmented mode.
        if(type) {
            titleLayout.setRighStr("");
            input_stateLayout.setVisibility(View.VISIBLE); //分段输入框
            ipWholeEt.setVisibility(View.GONE); //选一个输入框
            commit_layout.setVisibility(View.VISIBLE);

        }else{
            titleLayout.setRighStr("新增");
            input_stateLayout.setVisibility(View.GONE); //分段输入框
            ipWholeEt.setVisibility(View.GONE); //选一个输入框
            commit_layout.setVisibility(View.GONE);

        }
    }
    private void initIpData(){
        // 获取全部ip地址数据
        mRealm = Realm.getInstance(new RealmConfiguration.Builder()
                .name("ipaddress.realm")
                .schemaVersion(0)
                .build());
        // Stored addresses are appended in result order after the built-in entry, so list position
        // equals Realm index plus one.
        RealmResults<IpSwitchData> results = mRealm.where(IpSwitchData.class).findAll();
        for (IpSwitchData data : results) {
            mDataList.add(data.getIpAddress());
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mAdapter);
        //item is clicked
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Any row, including the built-in one, replaces the global domain, refreshes the
                // label with the environment suffix and persists the choice.
                Constants.setKURLCppDomain(mDataList.get(position));
                debug_ip_tv.setText(Constants.KURLCppDomain +  QdHelper.getInstance().getHuanj());
                StorageHelp.getInstance().setIpSwitch(Constants.KURLCppDomain);
            }
        });
        //child clicked
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                // Only the row's delete control reacts, and deletion waits for the user to confirm
                // in show.
                if (id == R.id.ip_delTv) {
                    String ip_address = mDataList.get(position);
                    show(ip_address);
                }
            }
        });
    }


    /**
     * 删除ip 的弹窗
     *
     * @param ip_address ip
     */
    public void show(String ip_address) {
        new ConfirmDialog.Builder(IpSwitchActivity.this)
                .setTitleStr(ip_address)
                .setConfirmButton("删除", new ConfirmDialog.OnClickListener() {
                    @Override
                    public void onClick() {
                        // Only the confirm button deletes; the cancel button runs no action.
                        deleteSomeone(ip_address);
                    }
                })
                .setCancelButton("取消", new ConfirmDialog.OnClickListener() {
                    @Override
                    public void onClick() {

                    }
                })
                .show();
    }

    private void deleteSomeone(String ipAddress) {
        // executeTransaction runs synchronously on the calling thread, so the list and adapter are
        // updated before this method returns.
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<IpSwitchData> results = mRealm.where(IpSwitchData.class).findAll();
                int index = -1;
                int size = results.size();
                // Finds the first stored entry equal to the address; the built-in address is never
                // stored, so for it index stays -1 and nothing is removed.
                for (int i = 0; i < size; i++) {
                    IpSwitchData data = results.get(i);
                    if (ipAddress.equals(data.getIpAddress())) {
                        index = i;
                        break;
                    }
                }
                if (index > -1) {
                    results.get(index).deleteFromRealm();
                    // mDataList starts with one built-in address that is not stored in realm
                    mDataList.remove(index + 1);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Returns the raw text without trimming, so spaces inside a field stay in the joined address.
     */
    private String getEtStr(EditText editText){
        return editText.getText().toString();
    }
    /**
     * 添加新的ip
     */
    private void insertIpAddress() {
        // All six fields must be non-empty; otherwise the user gets a toast and nothing is saved.
        if(TextUtils.isEmpty(getEtStr(ipEt1))||TextUtils.isEmpty(getEtStr(ipEt2))
           ||TextUtils.isEmpty(getEtStr(ipEt3))||TextUtils.isEmpty(getEtStr(ipEt4))
            ||TextUtils.isEmpty(getEtStr(ipPortEt))||TextUtils.isEmpty(getEtStr(cppEt))){
            ToastUtils.toastShortCenterMsg("ip不完整");
            return;
        }
        String ip = (getEtStr(ipEt1)+ "."+getEtStr(ipEt2)+"."+getEtStr(ipEt3)+"."+getEtStr(ipEt4)+":"
                +getEtStr(ipPortEt)+"/"+getEtStr(cppEt)).trim();
        // Checked against the in-memory list, which also holds the built-in address.
        if(mDataList.contains(ip)){
            ToastUtils.toastShortCenterMsg("ip已重复");
            return;
        }
        // Rejects any address containing either listed substring and shows a toast saying
        // production cannot be selected.
        if(ip.contains("203.0.113.10")||ip.contains("yun.example")){
            ToastUtils.toastShortCenterMsg("不允许切换生产环境");
            return;
        }
        beginInsert(ip);
    }

    private void beginInsert(String ipAddr){
        // Whole-field input comes straight here, so this empty check and the https rule below are
        // its only checks; it skips the completeness, duplicate and substring checks above.
        if (TextUtils.isEmpty(ipAddr)) {
            ToastUtils.toastShortCenterMsg("请输入ip");
            return;
        }
        // An address starting with "https" is accepted only when it equals exactly the listed
        // string.
        if(ipAddr.startsWith("https")&&!ipAddr.equals("https://yun.example")){
            ToastUtils.toastShortCenterMsg("https暂不支持内网测试");
            return;
        }
        // The write runs on a background thread, and the list and views change only in onSuccess,
        // which Realm runs back on the calling looper thread.
        mRealm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                IpSwitchData data = realm.createObject(IpSwitchData.class);
                data.setIpAddress(ipAddr);
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                mDataList.add(ipAddr);
                mAdapter.notifyDataSetChanged();
                // Clears the last octet, port, path and whole field but keeps the first three
                // octets for the next entry.
                ipEt4.setText("");
                ipPortEt.setText("");
                cppEt.setText("");
                ipWholeEt.setText("");
                ipCommit(false);
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {

            }
        });
    }

    private void confirmClick(){
        // If the segmented panel is visible, segmented mode is active; otherwise the trimmed
        // whole-field text is used.
        if(input_stateLayout.getVisibility() == View.VISIBLE){
           insertIpAddress();
        }else{
            String ipWholeStr = ipWholeEt.getText().toString().trim();
            beginInsert(ipWholeStr);
        }
    }

    public void clickQdcs(View view){
        // Has QdHelper store its ceshi value, then redraws the label so it shows the domain with
        // the new getHuanj suffix.
        QdHelper.getInstance().storageCeshiValue();
        debug_ip_tv.setText(Constants.KURLCppDomain + QdHelper.getInstance().getHuanj());
    }

    public void clickQdjq(View view){
        // Same as clickQdcs, but with QdHelper's jiqun value.
        QdHelper.getInstance().storageJiqunValue();
        debug_ip_tv.setText(Constants.KURLCppDomain + QdHelper.getInstance().getHuanj());
    }

    @OnClick({R.id.confirmTv, R.id.cancenTv,R.id.right_title_tv,R.id.switchModeTv})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.cancenTv:
                ipCommit(false);
                break;
            case R.id.confirmTv:
                confirmClick();
                break;
            case R.id.right_title_tv: // 显示输入界面
                // Ignored while the panel is open, so an open panel in whole-field mode is not
                // reset to segmented.
                if(commit_layout.getVisibility() == View.GONE) {
                    ipCommit(true);
                }
                break;
            case R.id.switchModeTv:
                switchModeClick();
                break;
        }
    }

    private void switchModeClick(){
        // Swaps between the two input styles, keeping exactly one of them visible.
        if(input_stateLayout.getVisibility() == View.VISIBLE){
            ipWholeEt.setVisibility(View.VISIBLE); //选一个输入框
            input_stateLayout.setVisibility(View.GONE); //分段输入框
        }else{
            ipWholeEt.setVisibility(View.GONE); //选一个输入框
            input_stateLayout.setVisibility(View.VISIBLE);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the Realm instance that onCreate always opens through initIpData.
        mRealm.close();
    }
}
