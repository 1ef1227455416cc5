/*
 * Attendance page that shows a map, today's date, a clock ticking each second, and a button to
 * clock in or out. When not in isSign mode, it loads the attendance groups and takes the first as
 * current, then loads today's records to label the button as clock-in or clock-out. The parent
 * supplies the device position through setLocation. compareLocation enables the button only when
 * that position lies within the current group's allowed radius. Pressing the button posts a record
 * with the stored coordinates and address. Picking another group in QDSignGroupActivity swaps the
 * current group and repeats the record lookup. The fields array, data, index and groupId hold the
 * group state, and latitude, longitude and address hold the last position.
 */
package com.qd.teamwork.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.http.QDBaseEntity;
import com.eldanix.base.http.QDGson;
import com.eldanix.base.manager.QDSignManager;
import com.eldanix.base.model.QDLoginInfo;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.activity.QDClockActivity;
import com.qd.teamwork.activity.QDSignGroupActivity;
import com.qd.teamwork.utils.QDDateUtils;
import com.qd.teamwork.utils.QDUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class QDClockFragment extends QDBaseFragment {
    /**
     * Largest allowed gap between server time and device time: 5 × 60 × 1000 = 300000 ms.
     */
    private static final long MAX_OFFSET_TIME = 5 * 60 * 1000;

    /**
     * Sign mode: group loading is skipped, the button calls sign(), and compareLocation enables it
     * without a distance check.
     */
    protected boolean isSign;
    private View rootView;
    protected TextureMapView mapView;
    private AMap aMap;
    protected TextView tvClock;
    protected TextView tvDate;
    protected TextView tvWeek;
    protected TextView tvTime;
    protected TextView tvGroup;
    protected TextView tvLocation;
    protected TextView tvHelp;
    protected LinearLayout llSign;
    protected double latitude;
    protected double longitude;
    protected String address;
    private JsonArray array;
    private JsonObject data;
    private int index;
    private String groupId;
    private ScheduledExecutorService timer;
    private Calendar calendar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated once and reused, so a recreated view returns the same tree; onViewCreated then
        // binds the widgets again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_clock, null);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvDate = view.findViewById(R.id.tv_date);
        tvWeek = view.findViewById(R.id.tv_week);
        tvGroup = view.findViewById(R.id.tv_group);
        tvClock = view.findViewById(R.id.tv_clock);
        tvLocation = view.findViewById(R.id.tv_location);
        tvHelp = view.findViewById(R.id.tv_help);
        mapView = view.findViewById(R.id.map_view);
        tvTime = view.findViewById(R.id.tv_time);
        llSign = view.findViewById(R.id.layout_sign);
        // Stays disabled until compareLocation finds a known position within range.
        llSign.setEnabled(false);
        llSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records are added only in clock mode; sign mode hands the tap to sign().
                if (isSign)
                    sign();
                else
                    recordAdd();
            }
        });

        tvGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The group list is null until getClockGroup has succeeded, so the picker can't
                // open before then.
                if (array == null)
                    return;
                Intent intent = new Intent(context, QDSignGroupActivity.class);
                intent.putExtra("index", index);
                intent.putExtra("info", QDGson.getGson().toJson(array));
                // Sends the current index and the whole group list as JSON; request code 10000 is
                // matched in onActivityResult.
                startActivityForResult(intent, 10000);
            }
        });
    }

    /**
     * Runs on the timer's worker thread, so the text update is posted to the UI thread.
     */
    private Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tvTime.setText(QDDateUtils.longToString(System.currentTimeMillis(), "HH:mm:ss"));
                }
            });
        }
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The map view must receive onCreate before initMap asks it for its map.
        mapView.onCreate(savedInstanceState);
        // This instance fixes the day that both the date labels and the record lookup use.
        calendar = Calendar.getInstance();
        if (!isSign)
            getClockGroup();
        initMap();
        initDate();
    }

    private void getClockGroup() {
        QDSignManager.getInstance().getClockGroupList(new QDResultCallBack<QDBaseEntity>() {
            @Override
            public void onSuccess(QDBaseEntity entity) {
                // Example: server 10:00:00 and device 10:06:00 differ by 360000 ms, which is more
                // than 300000. The warning with the server time is shown, no group is loaded, and
                // the button stays disabled.
                if (Math.abs(entity.getTime() - System.currentTimeMillis()) > MAX_OFFSET_TIME)
                    tvLocation.setText(String.format(getResources().getString(R.string.time_offset_too_large),
                            QDDateUtils.longToString(entity.getTime(), "yyyy-MM-dd HH:mm:ss")));
                else if (entity.getStatus() == 1) {
                    array = (JsonArray) entity.getData();
                    // With no groups, data stays null, so compareLocation never enables the
                    // button.
                    if (array.size() == 0) {
                        return;
                    }
                    // The first group is the default, which matches index starting at 0.
                    data = array.get(0).getAsJsonObject();
                    groupId = data.get("id").getAsString();
                    getRecordInfo();
                    tvGroup.setText(data.get("name").getAsString());
                }
            }

            @Override
            public void onError(String errorStr) {
                QDUtil.showToast(context, errorStr);
            }
        });
    }

    private void getRecordInfo() {
        // The day is formatted as eight digits: year, month, day.
        String date = QDDateUtils.longToString(calendar.getTimeInMillis(), "yyyyMMdd");
        QDSignManager.getInstance().getGroupRecordList(groupId, date, new QDResultCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                JsonObject object = QDGson.getGson().fromJson(result, JsonObject.class);
                JsonArray array = object.getAsJsonArray("list");
                // An empty list means nothing has been recorded today, so the next action is
                // clock-in; otherwise it is clock-out.
                if (array.size() == 0)
                    tvClock.setText(R.string.clock_in);
                else
                    tvClock.setText(R.string.clock_out);
                // Called only once the label is known, so the button is enabled for the right
                // action.
                compareLocation();
            }

            @Override
            public void onError(String errorStr) {
                // A failed lookup falls back to clock-in and still refreshes the button.
                tvClock.setText(R.string.clock_in);
                compareLocation();
            }
        });
    }

    private void recordAdd() {
        // Disabled first so repeated taps can't post twice while the request runs.
        llSign.setEnabled(false);
        // Kept so onError can restore the label after it has been replaced by the in-progress
        // text.
        final String text = tvClock.getText().toString();

        if (text.equalsIgnoreCase(getResources().getString(R.string.clock_in)))
            QDUtils.setLastClockOffTime(context, groupId);
        else if (text.equalsIgnoreCase(getResources().getString(R.string.clock_out))) {
            // A clock-out within 60000 ms of the stored time is refused. A gap of exactly 60 s is
            // still refused (<=), and 61 s passes.
            long lastClockOffTime = QDUtils.getLastClockOffTime(context, groupId);
            if (System.currentTimeMillis() - lastClockOffTime <= 1 * 60 * 1000) {
                QDUtil.showToast(context, R.string.warn_clock_off);
                llSign.setEnabled(true);
                return;
            }
        }

        tvClock.setText(R.string.sign_signing);
        Map<String, Object> params = new HashMap<>();
        // Coordinates and address are whatever setLocation last stored.
        params.put("group_id", groupId);
        params.put("user_id", QDLoginInfo.getInstance().getUserId());
        params.put("user_name", QDLoginInfo.getInstance().getUserName());
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        params.put("area", address);
        params.put("note", "");
        QDSignManager.getInstance().recordAdd(params, new QDResultCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                JsonObject object = QDGson.getGson().fromJson(result, JsonObject.class);
                // Storing the time here arms the one-minute guard for the next clock-out.
                QDUtils.setLastClockOffTime(context, groupId);
                llSign.setEnabled(true);
                tvClock.setText(R.string.clock_out);
                ((QDClockActivity)getActivity()).switchSuccess(object.get("id").getAsString(),
                        System.currentTimeMillis(),
                        address,
                        "",
                        false);
            }

            @Override
            public void onError(String errorStr) {
                QDUtil.showToast(context, errorStr);
                llSign.setEnabled(true);
                // Restores the label captured before the request.
                tvClock.setText(text);
            }
        });
    }

    protected void sign() {

    }

    protected void initMap(){
        aMap = mapView.getMap();
        // Gestures and zoom controls are off, so the map moves only when setLocation recenters it.
        aMap.getUiSettings().setAllGesturesEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);
    }

    private void initDate() {
        // java.util.Calendar numbers the days of the week from 1 for Sunday to 7 for Saturday; the
        // switch maps each to its label.
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        String week = "";
        switch (dayOfWeek){
            case 1:
                week = "周日";
                break;
            case 2:
                week = "周一";
                break;
            case 3:
                week = "周二";
                break;
            case 4:
                week = "周三";
                break;
            case 5:
                week = "周四";
                break;
            case 6:
                week = "周五";
                break;
            case 7:
                week = "周六";
                break;
        }
        // MONTH is zero-based, hence the +1 for display.
        tvDate.setText(String.format(getResources().getString(R.string.sign_date), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)));
        tvWeek.setText(week);

        // Stops any earlier timer so that repeated calls never leave two tickers running.
        if (timer != null)
            timer.shutdownNow();
        timer = Executors.newScheduledThreadPool(1);
        // The first tick runs at once and then once per second on a single thread.
        timer.scheduleAtFixedRate(timeRunnable, 0, 1, TimeUnit.SECONDS);
    }

    private void compareLocation() {
        // A latitude of 0 (the field default) is taken as no position yet, and the button is left
        // unchanged.
        if (latitude == 0)
            return;
        if (isSign) {
            llSign.setBackgroundResource(R.drawable.bg_sign_out_round);
            llSign.setEnabled(true);
        } else if (data != null) {
            LatLng marker1 = new LatLng(latitude, longitude);
            LatLng marker2 = new LatLng(data.get("latitude").getAsDouble(), data.get("longitude").getAsDouble());
            // Straight-line distance in metres. Example: at 80 m, a group with area_limit 100
            // enables the button, while a group without that key uses the 50 m default and
            // disables it.
            float distance = AMapUtils.calculateLineDistance(marker1, marker2);

            float maxDistance = 50;
            if (data.has("area_limit")) {
                maxDistance = data.get("area_limit").getAsFloat();
            }
            if (distance > maxDistance) {
                tvLocation.setText(R.string.distance_too_far);
                llSign.setBackgroundResource(R.drawable.bg_sign_round_unfocus);
                llSign.setEnabled(false);
            } else {
                llSign.setBackgroundResource(R.drawable.bg_sign_round);
                llSign.setEnabled(true);
                tvLocation.setText(address);
                tvLocation.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_current_location, 0, 0, 0);
            }
        }
    }

    /**
     * Needs initMap to have run, since it uses aMap; the camera centres on the point at zoom level
     * 16.
     */
    public void setLocation(double latitude, double longitude, String address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
        aMap.clear();
        LatLng latLng = new LatLng(this.latitude, this.longitude);
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
        aMap.addMarker(new MarkerOptions().position(latLng).draggable(false));
        compareLocation();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 10000 && data != null) {
            // A missing extra reads as 0, the first group.
            int groupIndex = data.getIntExtra("index", 0);

            // Choosing the group already in use reloads nothing.
            if (index == groupIndex) {
                return;
            }
            index = groupIndex;
            this.data = array.get(groupIndex).getAsJsonObject();
            groupId = this.data.get("id").getAsString();
            tvGroup.setText(this.data.get("name").getAsString());
            // Reloading records ends in compareLocation, so the button is checked against the new
            // group's coordinates and limit.
            getRecordInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map view has to be forwarded the host's lifecycle calls; these overrides do that.
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        mapView = null;
        // Stops the clock thread, which would otherwise keep posting to a dead activity.
        if (timer != null && !timer.isShutdown()) {
            timer.shutdownNow();
            timer = null;
        }
    }
}
