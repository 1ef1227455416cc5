package com.qd.teamwork.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.eldanix.base.bean.QDMessage;
import com.eldanix.base.database.QDMessageDao;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.utils.QDUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The files sent in a chat ("chatId"); a file that is on the device opens.
 */
public class QDSelfFileActivity extends QDBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_file);
        initTitleView();
        tvTitleName.setText(R.string.chat_file);
        final List<QDMessage> messageList = QDMessageDao.getInstance().getFileMessageListWithUserId(getIntent().getStringExtra("chatId"));
        List<String> names = new ArrayList<>();
        for (QDMessage message : messageList) {
            names.add(message.getSubject());
        }
        ListView listView = findViewById(R.id.lv_list);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = messageList.get(position).getFilePath();
                if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                    QDUtils.openFile(context, path);
                } else {
                    QDUtil.showToast(context, R.string.file_not_download);
                }
            }
        });
    }
}
