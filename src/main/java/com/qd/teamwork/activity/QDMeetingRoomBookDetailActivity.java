/*
 * Shows a meeting-room booking: room name, title, time span, reminder, attendee count, an attendee
 * grid and attachments. The booking id comes from the "id" query of the launching URI when there
 * is one, otherwise from the "roomId" extra; an empty id closes the screen. getData fetches the
 * booking as JSON and fills the views. Each attachment becomes a row in containerLayout; clicking
 * a row opens a copy already in the app file folder, or downloads it there first and then opens
 * it.
 */
package com.qd.teamwork.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.eldanix.base.QDClient;
import com.eldanix.base.callback.QDFileDownLoadCallBack;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.http.QDGson;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.adapter.QDMeetingRoomReserveAdapter;
import com.qd.teamwork.utils.OnMultiClickListener;
import com.qd.teamwork.utils.QDStorePath;
import com.qd.teamwork.utils.QDUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 会议室预订详情
 */
public class QDMeetingRoomBookDetailActivity extends QDBaseActivity {

    /**
     * Reminder labels, matched by position to the values in remindTime.
     */
    private String[] remindArray;
    /**
     * remindTime at position i holds the server's remind value that labels at remindArray position
     * i.
     */
    private List<Integer> remindTime;
    private QDMeetingRoomReserveAdapter adapter;

    private TextView tvName;
    private TextView tvTheme;
    private TextView tvTime;
    private TextView tvRemind;
    private TextView tvCount;
    private TextView tvAttachNone;
    private View viewLine;
    private LinearLayout containerLayout;
    private GridView gridView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meeting_room_book_detail);
        initTitleView();
        tvTitleBack.setText(R.string.meeting_detail);
        initView();

        String roomId;
        Uri data = getIntent().getData();
        // When a URI is present, only its query is used; a missing "id" yields null and closes the
        // screen, and the extra is not consulted.
        if (data != null){
            roomId = data.getQueryParameter("id");
        }else {
            roomId = getIntent().getStringExtra("roomId");
        }
        if (TextUtils.isEmpty(roomId)){
            finish();
            return;
        }

        // 会议提醒的string和对应的时间
        remindArray = getResources().getStringArray(R.array.meeting_remind_info);
        remindTime = new ArrayList<>();
        remindTime.add(-1);
        remindTime.add(5);
        remindTime.add(15);
        remindTime.add(30);
        remindTime.add(60);

        getData(roomId);
        adapter = new QDMeetingRoomReserveAdapter(context);
        gridView.setAdapter(adapter);

    }

    private void initView(){
        tvName = findViewById(R.id.tv_name);
        tvTheme = findViewById(R.id.tv_theme);
        tvTime = findViewById(R.id.tv_time);
        tvRemind = findViewById(R.id.tv_remind);
        tvCount = findViewById(R.id.tv_count);
        tvAttachNone = findViewById(R.id.tv_attach_none);
        viewLine = findViewById(R.id.line);
        containerLayout = findViewById(R.id.ll_container);
        gridView = findViewById(R.id.grid_view);
    }

    private void getData(String id){
        QDClient.getInstance().getWorkManager().getBookDetail(id, new QDResultCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                JsonObject object = QDGson.getGson().fromJson(data, JsonObject.class);

                // The response must carry room.name, title, begin_time, end_time, dt, remind,
                // users and attachs.
                tvName.setText(object.get("room").getAsJsonObject().get("name").getAsString());
                tvTheme.setText(object.get("title").getAsString());
                String time = object.get("begin_time").getAsString()+"~"+object.get("end_time").getAsString();
                // 在时和分之间插入冒号
                StringBuilder sb = new StringBuilder(time);
                // With begin "0930" and end "1030", time is "0930~1030". Inserting at length-2 = 7
                // gives "0930~10:30", then inserting at 2 gives "09:30~10:30". The later position
                // is filled first so the earlier index stays valid. This works for four-digit HHmm
                // values.
                sb.insert(time.length()-2, ":");
                sb.insert(2, ":");
                // 添加日期
                sb.insert(0, object.get("dt").getAsString()+" ");
                tvTime.setText(sb.toString());

                int remind = object.get("remind").getAsInt();
                // The label is chosen by the position of the remind value: remind 15 is at index
                // 2, so the third label of the array is shown.
                int index = remindTime.indexOf(remind);
                tvRemind.setText(remindArray[index]);

                tvCount.setText(getString(R.string.people_count, object.get("users").getAsJsonArray().size()+""));

                JsonArray attachArray = object.get("attachs").getAsJsonArray();
                // With no attachments, the placeholder text and separator line are shown and the
                // container is hidden; otherwise the reverse happens and one row is added per
                // attachment.
                if (attachArray.size() == 0){
                    tvAttachNone.setVisibility(View.VISIBLE);
                    viewLine.setVisibility(View.VISIBLE);
                    containerLayout.setVisibility(View.GONE);
                }else {
                    tvAttachNone.setVisibility(View.GONE);
                    viewLine.setVisibility(View.GONE);
                    containerLayout.setVisibility(View.VISIBLE);
                    addAttach(attachArray);
                }

                // The grid receives the same users array whose size was shown as the count.
                adapter.setDataList(object.get("users").getAsJsonArray());
            }

            @Override
            public void onError(String error) {
                QDUtil.showToast(context, error);
            }
        });
    }

    private void addAttach(JsonArray array){
        for (JsonElement element : array) {
            JsonObject object = element.getAsJsonObject();
            createImgView(object);
        }
    }

    private void createImgView(final JsonObject data) {
        // Each attachment row is full width, with 10 dp margins on the left, top and right and
        // none at the bottom.
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(context).inflate(R.layout.view_comment_img, null);
        params1.setMargins(QDUtils.dp2px(context, 10),
                QDUtils.dp2px(context, 10),
                QDUtils.dp2px(context, 10), 0);
        view.setLayoutParams(params1);
        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvSize = view.findViewById(R.id.tv_size);
        tvName.setText(data.get("name").getAsString());
        tvSize.setText(QDUtils.changFileSizeToString(data.get("size").getAsLong()));
        // The delete icon of the view_comment_img layout is hidden on this screen.
        view.findViewById(R.id.iv_del).setVisibility(View.GONE);

        containerLayout.addView(view);
        containerLayout.setVisibility(View.VISIBLE);

        view.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                String url = QDUtils.getImageUrl(data.get("url").getAsString());
                // The local file name is the part of the URL after the last '/', or the whole URL
                // if it has none; ".../files/a.pdf" gives "a.pdf". URLs that end in the same name
                // share one local path.
                int index = url.lastIndexOf("/");
                String name = url;
                if (index != -1){
                    name = url.substring(index+1);
                }
                String target = QDStorePath.APP_FILE_PATH + name;

                File file = new File(target);
                // A file already at the target path is opened directly. Otherwise it is downloaded
                // to that path, and the path reported on success is opened.
                if (file.exists()) {
                    QDUtils.openFile(context, target);
                } else {
                    getWaitingDialog().show();
                    QDClient.getInstance().getFileManager().downloadFile(target, url, new QDFileDownLoadCallBack() {

                        @Override
                        public void onDownLoadSuccess(String filePath) {
                            getWaitingDialog().dismiss();
                            QDUtils.openFile(context, filePath);
                        }

                        @Override
                        public void onDownLoading(int i) {

                        }

                        @Override
                        public void onDownLoadFailed(String s) {
                            getWaitingDialog().dismiss();
                            QDUtil.showToast(context, R.string.file_download_failed);
                        }
                    });
                }

            }
        });
    }

}
