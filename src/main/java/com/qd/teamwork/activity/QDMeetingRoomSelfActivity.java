/*
 * Lists all of the user's room bookings and offers a popup per row to view a booking or cancel it.
 * getData fetches the bookings as a raw JsonArray for the adapter. showPopupWindow takes an anchor
 * view and a row index and builds the menu. A successful cancellation removes the row, and if the
 * booking's dt equals the date passed in by the caller, the cancellation is recorded in deleteMap.
 * onBackPressed returns deleteMap as JSON with RESULT_OK when it is non-empty, so the caller can
 * free those slots.
 */
package com.qd.teamwork.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.eldanix.base.QDClient;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.http.QDGson;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.adapter.QDMeetingRoomSelfAdapter;
import com.qd.teamwork.utils.OnMultiClickListener;
import com.qd.teamwork.utils.QDUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QDMeetingRoomSelfActivity extends QDBaseActivity {
    private ListView listView;
    private QDMeetingRoomSelfAdapter adapter;
    private String date;
    /**
     * Maps room id to the booking ids cancelled here; only bookings whose dt equals date are
     * added.
     */
    private Map<String, List<String>> deleteMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meeting_room_self);
        initTitleView();
        listView = (ListView) findViewById(R.id.lv_list);
        tvTitleBack.setText(R.string.my_reservation);
        deleteMap = new HashMap<>();
        adapter = new QDMeetingRoomSelfAdapter(context);
        listView.setAdapter(adapter);
        date = getIntent().getStringExtra("date");
        getData();
    }

    /**
     * Fetches every booking with no date filter and passes the parsed array straight to the
     * adapter.
     */
    private void getData() {
        getWaitingDialog().show();
        QDClient.getInstance().getWorkManager().getBookList(new QDResultCallBack<String>() {
            @Override
            public void onError(String msg) {
                getWaitingDialog().dismiss();
                QDUtil.showToast(context, msg);
            }

            @Override
            public void onSuccess(String data) {
                getWaitingDialog().dismiss();
                JsonArray jsonArray = QDGson.getGson().fromJson(data, JsonArray.class);
                adapter.setArray(jsonArray);
            }
        });
    }

    public void showPopupWindow(View view, final int position) {
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.item_meeting_room_menu, null);
        final PopupWindow window = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setTouchable(true);
        window.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves touch handling to the popup itself.
                return false;
            }
        });

        contentView.findViewById(R.id.tv_detail).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intent intent = new Intent(context, QDMeetingRoomBookDetailActivity.class);
                // The extra named "roomId" carries the booking's top-level id, not room.id.
                intent.putExtra("roomId", adapter.getItem(position).get("id").getAsString());
                startActivity(intent);
                window.dismiss();
            }
        });

        contentView.findViewById(R.id.tv_del).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Values are read before the async call because the row is removed from the
                // adapter on success.
                final JsonObject object = adapter.getItem(position);
                final String roomId = object.get("room").getAsJsonObject().get("id").getAsString();
                final String id = object.get("id").getAsString();
                final String date = object.get("dt").getAsString();
                getWaitingDialog().show();
                QDClient.getInstance().getWorkManager().removeBookRoom(object.get("id").getAsString(), new QDResultCallBack() {
                    @Override
                    public void onError(String msg) {
                        getWaitingDialog().dismiss();
                        QDUtil.showToast(context, msg);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        getWaitingDialog().dismiss();
                        // Removes by the index captured when the popup opened.
                        adapter.removePosition(position);
                        // Only bookings on the caller's day are recorded, since the list screen
                        // shows just that day.
                        if (TextUtils.equals(date, QDMeetingRoomSelfActivity.this.date)) {
                            List<String> list = deleteMap.get(roomId);
                            // Gets or creates the list; put is needed so a new list is stored.
                            if (list == null) {
                                list = new ArrayList<>();
                            }
                            list.add(id);
                            deleteMap.put(roomId, list);
                        }
                    }
                });
                // The popup closes at once rather than waiting for the server.
                window.dismiss();
            }
        });
        window.setBackgroundDrawable(new BitmapDrawable());
        // measure(0, 0) uses UNSPECIFIED in both directions, giving the popup's natural size
        // before it is shown.
        contentView.measure(0, 0);
        int w = contentView.getMeasuredWidth();
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
        // If the popup would pass the screen bottom when placed 30dp below the anchor's top, it is
        // shown above the anchor instead. Example: anchor top 1800px, 30dp = 90px, height 200px,
        // screen 2000px gives 2090 > 2000, so the popup's top is at 1600. Horizontally it is
        // centred on the anchor, then shifted left by 20dp.
        if (location[1] + QDUtils.dp2px(context, 30) + contentView.getMeasuredHeight() > point.y) {
            window.showAtLocation(view, Gravity.NO_GRAVITY,
                    location[0] + view.getWidth() / 2 - w / 2 - QDUtils.dp2px(context, 20),
                    location[1] - contentView.getMeasuredHeight());
        } else {
            window.showAtLocation(view, Gravity.NO_GRAVITY,
                    location[0] + view.getWidth() / 2 - w / 2 - QDUtils.dp2px(context, 20),
                    location[1] + QDUtils.dp2px(context, 30));
        }
    }

    @Override
    public void onBackPressed() {
        // With nothing cancelled the normal back path runs and no result is set.
        if (deleteMap.isEmpty()) {
            super.onBackPressed();
        } else {
            Intent intent = new Intent();
            intent.putExtra("info", QDGson.getGson().toJson(deleteMap));
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }
}
