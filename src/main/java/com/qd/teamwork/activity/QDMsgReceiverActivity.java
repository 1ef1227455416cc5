/*
 * Lets the user choose group members who should get a read reminder about one message, then sends
 * them a single custom multi-user message. Members come from the static memberList, which onCreate
 * iterates, so it must be set before launch. selectedIdList is shared with the adapter. The
 * select-all label toggles between selecting everyone and clearing, and updateValue sets that
 * label by comparing the checked count with the member count. sendMuserMsg builds the recipients
 * and a JSON payload that describes the group and message.
 */
package com.qd.teamwork.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.eldanix.base.QDClient;
import com.eldanix.base.bean.QDGroup;
import com.eldanix.base.bean.QDGroupMember;
import com.eldanix.base.bean.QDMessage;
import com.eldanix.base.database.QDGroupDao;
import com.eldanix.base.http.QDGson;
import com.eldanix.base.model.QDLoginInfo;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.adapter.QDReadStatusAdapter;
import com.qd.teamwork.widget.QDChatSmiley;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QDMsgReceiverActivity extends QDBaseActivity implements View.OnClickListener {
    ListView listView;
    TextView tvAll;
    TextView tvSend;
    private List<String> selectedIdList;
    private List<String> allIdList;
    private QDMessage message;
    private QDReadStatusAdapter adapter;
    /**
     * Set by the caller before this screen starts; onCreate, updateValue and sendMuserMsg all read
     * it.
     */
    public static List<QDGroupMember> memberList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_receiver);
        initTitleView();
        tvTitleName.setText("消息接收人列表");
        selectedIdList = new ArrayList<>();
        allIdList = new ArrayList<>();
        listView = (ListView) findViewById(R.id.lv_list);
        tvAll = (TextView) findViewById(R.id.tv_all);
        tvSend = (TextView) findViewById(R.id.tv_send);

        message = getIntent().getParcelableExtra("message");
        // The adapter gets this same list, which onClick later clears, refills and passes back
        // again.
        adapter = new QDReadStatusAdapter(context, selectedIdList, true);
        adapter.setListener(listener);
        listView.setAdapter(adapter);
        adapter.setMemberList(memberList);
        for (QDGroupMember member : memberList) {
            allIdList.add(member.getAccount());
        }

        tvAll.setOnClickListener(this);
        tvSend.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_all) {
            // The label's current text decides the action: "全选" selects everyone, any other text
            // clears the selection.
            if (tvAll.getText().toString().equalsIgnoreCase("全选")) {
                selectedIdList.clear();
                selectedIdList.addAll(allIdList);
                adapter.setSelectedIdList(selectedIdList);
            } else {
                selectedIdList.clear();
                adapter.setSelectedIdList(selectedIdList);
            }

            // allIdList has one account per member, so selecting all makes the count equal
            // memberList.size() and the label switches.
            updateValue(selectedIdList.size());
        } else if (id == R.id.tv_send) {
            List<String> ids = adapter.getSelectedIdList();
            if (ids == null || ids.isEmpty()) {
                return;
            }
            // The send is not awaited: the success toast and finish happen without waiting for any
            // result.
            sendMuserMsg();
            QDUtil.showToast(context, R.string.send_success);
            finish();
        }
    }

    /**
     * Example: with 5 members, 5 checked shows "取消全选" and 4 checked shows "全选".
     */
    private void updateValue(int count) {
        if (count == memberList.size()) {
            tvAll.setText("取消全选");
        } else {
            tvAll.setText("全选");
        }
    }

    /**
     * The adapter reports the checked count after each toggle.
     */
    private QDReadStatusAdapter.OnCheckListener listener = new QDReadStatusAdapter.OnCheckListener() {
        @Override
        public void onCheck(int count) {
            updateValue(count);
        }
    };

    /**
     * Recipients follow memberList order and include only selected accounts, each as {id, name}.
     */
    private void sendMuserMsg() {
        List<String> selectedIdList = adapter.getSelectedIdList();
        if (selectedIdList == null || selectedIdList.size() == 0) {
            return;
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (QDGroupMember member : memberList) {
            if (selectedIdList.contains(member.getAccount())) {
                Map<String, Object> map = new HashMap<>();
                map.put("id", member.getAccount());
                map.put("name", member.getName());
                list.add(map);
            }
        }

        JsonObject object = new JsonObject();
        object.add("to", QDGson.getGson().toJsonTree(list));
        object.addProperty("type", "custom");
        object.addProperty("subject", "[消息阅读提醒]");
        object.addProperty("format", "");
        object.addProperty("text", message.getText());
        object.addProperty("avatar", QDLoginInfo.getInstance().getUserIcon());
        // The group is looked up locally by the message's group id for groupid and groupname.
        QDGroup group = QDGroupDao.getInstance().getGroupById(message.getGroupId());

        JsonObject extInfo = new JsonObject();
        extInfo.addProperty("type", "grouppoptip");
        extInfo.addProperty("style", "");
        JsonObject dataObject = new JsonObject();
        dataObject.addProperty("groupid", group.getId());
        dataObject.addProperty("groupname", group.getName());
        dataObject.addProperty("msgid", message.getMsgId());
        // Content defaults to the subject; text messages use their text after smiley conversion.
        String content = message.getSubject();
        if (message.getType().equalsIgnoreCase("text")) {
            content = QDChatSmiley.getInstance().strToSmileyInfo(message.getText());
        }
        dataObject.addProperty("content", content);
        dataObject.addProperty("date", message.getCreateTime());
        extInfo.add("data", dataObject);
        // The extra info is serialized, passed through encoderString and sent as a string field.
        object.addProperty("extdata", QDUtil.encoderString(extInfo.toString()));

        object.add("file", new JsonObject());
        QDClient.getInstance().sendMuserMsg(object.toString());
    }
}
