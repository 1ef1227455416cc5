/*
 * Searches the workbench inbox by keyword and lists the results as JSON objects in an app adapter.
 * The search key sends the trimmed text together with the status read from the intent's index
 * extra, and the response string is parsed into an array that replaces the list. Completing an
 * item asks the server to set its status to 1, then removes its row. Tapping an item unpacks its
 * embedded message to find a target and opens that target's URL in a web screen.
 */
package com.qd.teamwork.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.eldanix.base.QDClient;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.http.QDGson;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.adapter.QDAppAdapter;
import com.qd.teamwork.entity.QDAppItem;
import com.qd.teamwork.utils.OnMultiItemClickListener;
import com.qd.teamwork.utils.QDUtils;

import org.greenrobot.eventbus.EventBus;

public class QDSearchInboxActivity extends QDBaseActivity {
    private EditText etSearch;
    private TextView tvCancel;
    private ImageView ivClear;
    private TextView tvInfo;
    private ListView listView;
    private QDAppAdapter adapter;

    /**
     * Status value passed to every inbox search, read from the intent's index extra with 0 as the
     * default.
     */
    private int status;
    //收件箱设置完成
    private QDAppAdapter.OnCompleteListener listener = new QDAppAdapter.OnCompleteListener() {
        @Override
        public void onComplete(final int position) {
            // The item's gid identifies it on the server, and the position is kept so the row can
            // be removed once the change succeeds.
            JsonObject object = adapter.getItem(position);

            String gid = object.get("gid").getAsString();
            setInboxStatus(gid, position);
        }
    };

    //改变工作台收件箱状态
    private void setInboxStatus(String gid, final int position) {
        getWaitingDialog().show();
        QDClient.getInstance().getWorkManager().setInboxStatus(gid, 1,
                new QDResultCallBack<Object>() {
                    @Override
                    public void onError(String msg) {
                        getWaitingDialog().dismiss();
                        QDUtil.showToast(context, msg);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        getWaitingDialog().dismiss();

                        // The row is removed only after the server confirms, so a failed call
                        // leaves the list unchanged and only shows a toast.
                        adapter.removeIndex(position);
                        QDUtil.showToast(context, R.string.deal_had_completed);
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_inbox);

        initView();
        initEmptyView(R.mipmap.ic_empty_search, R.string.empty_search_result);

        adapter = new QDAppAdapter(context, listener);
        listView.setAdapter(adapter);
        // The empty view appears whenever the adapter holds no rows, including after a search
        // returns an empty array.
        listView.setEmptyView(viewEmpty);

        status = getIntent().getIntExtra("index", 0);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String info = etSearch.getText().toString().trim();
                    searchInbox(info);   //搜索工作台
                }
                return false;
            }
        });

        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etSearch.setText("");
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The finish string is posted to EventBus subscribers before the screen closes,
                // and the keyboard is hidden so it does not stay open after going back.
                EventBus.getDefault().post("finish");
                hideSoftInput();
                onBackPressed();
            }
        });

        listView.setOnItemClickListener(new OnMultiItemClickListener() {
            @Override
            public void OnMultiItemClickListener(AdapterView<?> parent, View view, int position, long id) {
                JsonObject object = adapter.getItem(position);
                // The msg field holds JSON as a string, so it is parsed again. Its body's extdata
                // is then decoded by QDUtil.decodeString into the JSON of a QDAppItem. An item
                // without a target is ignored.
                String jsonMsg = object.get("msg").getAsString();

                JsonObject json = QDGson.getGson().fromJson(jsonMsg, JsonObject.class);
                JsonObject jsonBody = json.getAsJsonObject("body");
                String extData = jsonBody.get("extdata").getAsString();
                String entryJson = QDUtil.decodeString(extData);
                QDAppItem entry = QDGson.getGson().fromJson(entryJson, QDAppItem.class);
                if (entry.getTarget() == null) return;

                QDUtils.toWebActivity(context, entry.getTarget().getUrl());
            }
        });
    }

    private void initView() {
        etSearch = (EditText) findViewById(R.id.et_search);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        ivClear = (ImageView) findViewById(R.id.iv_clear);
        tvInfo = (TextView) findViewById(R.id.tv_info);
        listView = (ListView) findViewById(R.id.lv_list);
    }

    //搜索工作台
    private void searchInbox(String info) {
        // No waiting dialog is shown, and errors only show a toast. On success the response string
        // is parsed into a JSON array that replaces the adapter data.
        QDClient.getInstance().getWorkManager().getInboxList(info, status, 1, 1,
                new QDResultCallBack<String>() {
                    @Override
                    public void onError(String msg) {
                        QDUtil.showToast(context, msg);
                    }

                    @Override
                    public void onSuccess(String data) {
                        JsonArray array = QDGson.getGson().fromJson(data, JsonArray.class);
                        adapter.setData(array);
                    }
                });
    }
}
