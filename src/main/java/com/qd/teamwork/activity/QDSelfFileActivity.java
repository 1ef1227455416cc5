/*
 * Loads file messages from QDMessageDao and turns each one into a QDSelfFile row: only the chat's
 * messages when "chatId" is given, otherwise those of all chats. Documents go to one list; images
 * (type 101) and shot videos (102) go to the other. add puts month title rows between the entries
 * of each list. The two lists feed two QDSelfFileFragment instances, made with 0 and 1, which sit
 * stacked in one container, and showTab shows one and hides the other. Messages whose file info
 * doesn't parse are skipped.
 */
package com.qd.teamwork.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.eldanix.base.bean.QDFileBody;
import com.eldanix.base.bean.QDMessage;
import com.eldanix.base.database.QDMessageDao;
import com.eldanix.base.http.QDGson;
import com.qd.teamwork.R;
import com.qd.teamwork.entity.QDSelfFile;
import com.qd.teamwork.fragment.QDSelfFileFragment;
import com.qd.teamwork.utils.QDDateUtils;
import com.qd.teamwork.utils.QDUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The files sent in a chat ("chatId"), or in all chats: documents as a list and pictures and
 * videos as a grid (QDSelfFileFragment), each under its month.
 */
public class QDSelfFileActivity extends QDBaseActivity {

    private QDSelfFileFragment fileFragment;
    private QDSelfFileFragment picFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_file);
        initTitleView();
        String chatId = getIntent().getStringExtra("chatId");
        // An empty or missing chatId means all chats, and the title and the query follow that
        // choice.
        tvTitleName.setText(TextUtils.isEmpty(chatId) ? R.string.self_file : R.string.chat_file);
        List<QDMessage> messageList = TextUtils.isEmpty(chatId) ? QDMessageDao.getInstance().getFileMessageList()
                : QDMessageDao.getInstance().getFileMessageListWithUserId(chatId);
        List<QDSelfFile> files = new ArrayList<>();
        List<QDSelfFile> pics = new ArrayList<>();
        for (QDMessage message : messageList) {
            // Gson returns null for null input, so a message without file info gives a null body
            // and is skipped.
            QDFileBody body = QDGson.getGson().fromJson(message.getFileInfo(), QDFileBody.class);
            if (body == null) {
                continue;
            }
            QDSelfFile file = new QDSelfFile();
            file.setId(message.getMsgId());
            // When the file info has no name, the message subject is used instead.
            file.setName(TextUtils.isEmpty(body.getName()) ? message.getSubject() : body.getName());
            // Type codes: 101 is an image, 102 a shot video, and 100 anything else. Only 100 sends
            // a row to the documents list.
            file.setType(QDMessage.MSG_TYPE_IMAGE.equals(message.getType()) ? 101
                    : QDMessage.MSG_TYPE_SHOOT.equals(message.getType()) ? 102 : 100);
            file.setSize(body.getSize());
            // The row's date and its month title are both taken from the same createTime, so a row
            // always sits under the month its date shows.
            file.setDate(QDDateUtils.longToString(message.getCreateTime() / 1000, "yyyy-MM-dd HH:mm"));
            file.setFilePath(message.getFilePath());
            file.setFileRemoteUrl(body.getUrl());
            file.setThumbPath(message.getThumbPath());
            // The thumbnail URL goes through QDUtils.getImageUrl only when one is present;
            // otherwise it stays null rather than an empty string.
            file.setThumbRemoteUrl(TextUtils.isEmpty(body.getThumbUrl()) ? null : QDUtils.getImageUrl(body.getThumbUrl()));
            add(file.getType() == 100 ? files : pics, file, QDDateUtils.longToString(message.getCreateTime() / 1000, "yyyy年MM月"));
        }
        fileFragment = QDSelfFileFragment.newInstance(0);
        fileFragment.setData(files);
        picFragment = QDSelfFileFragment.newInstance(1);
        picFragment.setData(pics);
        // Both fragments are added in one commitNow, with pictures hidden, so the documents tab
        // starts visible, matching the selection set on tv_file.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_container, fileFragment)
                .add(R.id.fl_container, picFragment).hide(picFragment).commitNow();
        // Both tabs share showTab, which decides from the clicked view's id.
        findViewById(R.id.tv_file).setOnClickListener(this::showTab);
        findViewById(R.id.tv_pic).setOnClickListener(this::showTab);
        findViewById(R.id.tv_file).setSelected(true);
    }

    /** A file under the title row of its month, which comes first in the newest-first list. */
    private static void add(List<QDSelfFile> list, QDSelfFile file, String month) {
        // A title is added when the list is empty or the month differs from the latest title. For
        // example, files from March, March and February give March, f1, f2, February, f3. Only the
        // latest title is compared, so each month gets a single title only when its messages
        // arrive together.
        if (list.isEmpty() || !month.equals(lastTitle(list))) {
            QDSelfFile title = new QDSelfFile();
            title.setName(month);
            list.add(title);
        }
        list.add(file);
    }

    /**
     * Title rows are the ones without an id. The scan runs from the end to find the most recent
     * title, and returns null when there is none.
     */
    private static String lastTitle(List<QDSelfFile> list) {
        for (int i = list.size() - 1; i >= 0; i--) {
            if (TextUtils.isEmpty(list.get(i).getId())) {
                return list.get(i).getName();
            }
        }
        return null;
    }

    private void showTab(View tab) {
        // Any view other than tv_file counts as the pictures tab.
        boolean files = tab.getId() == R.id.tv_file;
        findViewById(R.id.tv_file).setSelected(files);
        findViewById(R.id.tv_pic).setSelected(!files);
        getSupportFragmentManager().beginTransaction().show(files ? fileFragment : picFragment)
                .hide(files ? picFragment : fileFragment).commitNow();
    }
}
