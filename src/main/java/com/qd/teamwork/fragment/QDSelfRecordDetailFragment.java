/*
 * Lists the attendance days of one category (normal, late or leaving early), chosen by the
 * recordType argument. The day lists and per-day records are read from static fields of
 * QDSelfRecordFragment. onActivityCreated picks the matching list, adds a bold header with the day
 * count and builds one row per day through getData. getData turns each day's records into a dashed
 * date title and a line of on-work and off-work times. Those static fields must be filled before
 * this fragment's activity is created.
 */
package com.qd.teamwork.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.qd.teamwork.R;
import com.qd.teamwork.adapter.QDSelfRecordDetailAdapter;
import com.qd.teamwork.holder.QDSelfRecordDetailHolder;
import com.qd.teamwork.utils.QDDateUtils;

import java.util.ArrayList;
import java.util.List;

public class QDSelfRecordDetailFragment extends QDBaseFragment {

    private View rootView;
    private ListView listView;
    private QDSelfRecordDetailAdapter adapter;
    private View topView;
    private int type;

    /**
     * recordType 0 selects normal days, 1 selects late days, and any other value selects
     * early-leave days.
     */
    public static QDSelfRecordDetailFragment newInstance(int recordType) {

        Bundle args = new Bundle();
        args.putInt("recordType", recordType);
        QDSelfRecordDetailFragment fragment = new QDSelfRecordDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated layout is kept and returned on later calls instead of being inflated again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_self_record_detail, container, false);
        }

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView = view.findViewById(R.id.lv_list);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        int recordType = getArguments().getInt("recordType");
        type = recordType;
        int days;
        String title;
        List<JsonObject> list;
        if (type == 0) {
            days = QDSelfRecordFragment.normalDayList.size();
            title = getContext().getResources().getString(R.string.self_record_normal, days);
            list = getData(QDSelfRecordFragment.normalDayList);
        } else if (type == 1) {
            days = QDSelfRecordFragment.lateDayList.size();
            title = getContext().getResources().getString(R.string.self_record_late, days);
            list = getData(QDSelfRecordFragment.lateDayList);
        } else {
            days = QDSelfRecordFragment.leaveEarlyDayList.size();
            title = getContext().getResources().getString(R.string.self_record_early, days);
            list = getData(QDSelfRecordFragment.leaveEarlyDayList);
        }
        // When the chosen list has no days, neither the header nor the adapter is set, so the list
        // stays blank.
        if (days != 0) {
            // Checking topView keeps the header from being added a second time if this method runs
            // again on the same instance.
            if (topView == null) {
                topView = LayoutInflater.from(context).inflate(R.layout.item_self_record_detail, null);
                QDSelfRecordDetailHolder holder = new QDSelfRecordDetailHolder(topView);
                holder.tvTitle.setTypeface(null, Typeface.BOLD);
                holder.tvTitle.setText(title);
                // The header reuses the row layout but shows only the bold title, with the info
                // line hidden.
                holder.tvInfo.setVisibility(View.GONE);
                listView.addHeaderView(topView);
            }
            adapter = new QDSelfRecordDetailAdapter(context, list);
            listView.setAdapter(adapter);
        }
    }

    private List<JsonObject> getData(List<String> list) {
        List<JsonObject> dataList = new ArrayList<>();

        for (String date : list) {
            // Each date must have an entry in dayMap. Its records are folded into one title and
            // one info line for the row.
            List<JsonObject> dayList = QDSelfRecordFragment.dayMap.get(date);
            JsonObject dayJson = new JsonObject();
            // The date string is expected to be eight characters split 4-2-2, so abcdefgh becomes
            // abcd-ef-gh.
            dayJson.addProperty("title", date.substring(0, 4) + "-" + date.substring(4, 6) + "-" +  date.substring(6));
            String info = "";
            for (JsonObject jsonObject : dayList) {
                // This local type is the kind of the record. The fragment's own category is
                // reached as this.type.
                int type = jsonObject.get("kq_type").getAsInt();
                // An on-work record (kq_type 1) replaces info with the on-work time. kq_time is
                // multiplied by 1000, turning seconds into milliseconds, before it is formatted as
                // HH:mm.
                if (type == 1) {
                    info =  getResources().getString(R.string.go_on_work) + " "  +  QDDateUtils.longToString(jsonObject.get("kq_time").getAsLong() * 1000, "HH:mm");
                }
                // How an off-work record (kq_type 2) is used depends on the category. Normal days
                // append it after the on-work time, and early-leave days show it alone. Late days
                // skip it, so only the on-work time remains.
                if (type == 2) {
                    if (this.type == 0) {
                        info =  info + " " + getResources().getString(R.string.go_off_work) + " "  +  QDDateUtils.longToString(jsonObject.get("kq_time").getAsLong() * 1000, "HH:mm");
                    } else if (this.type == 2) {
                        info =  getResources().getString(R.string.go_off_work) + " "  +  QDDateUtils.longToString(jsonObject.get("kq_time").getAsLong() * 1000, "HH:mm");
                    }

                }
            }
            dayJson.addProperty("info", info);
            dataList.add(dayJson);
        }

        return dataList;
    }
}
