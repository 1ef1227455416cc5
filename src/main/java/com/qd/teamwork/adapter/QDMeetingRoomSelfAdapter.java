/*
 * Lists meeting-room bookings from a JsonArray, showing each row's room name, theme and a
 * formatted date and time range. Each row's more button calls back into the hosting activity with
 * the row position, so the context must be a QDMeetingRoomSelfActivity. removePosition deletes
 * from the same array the caller passed in, then refreshes.
 */
package com.qd.teamwork.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.qd.teamwork.R;
import com.qd.teamwork.activity.QDMeetingRoomSelfActivity;
import com.qd.teamwork.holder.QDMeetingRoomSelfHolder;
import com.qd.teamwork.utils.OnMultiClickListener;

public class QDMeetingRoomSelfAdapter extends BaseAdapter {

    private Context context;
    private JsonArray array;

    public QDMeetingRoomSelfAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        if (array == null) {
            return 0;
        }
        return array.size();
    }

    @Override
    public JsonObject getItem(int position) {
        // Returns the element as a JsonObject, and fails if that element is not an object.
        return array.get(position).getAsJsonObject();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        QDMeetingRoomSelfHolder qdMeetingRoomSelfHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_meeting_room_self, null);
            qdMeetingRoomSelfHolder = new QDMeetingRoomSelfHolder(convertView);
            convertView.setTag(qdMeetingRoomSelfHolder);
        } else {
            qdMeetingRoomSelfHolder = (QDMeetingRoomSelfHolder) convertView.getTag();
        }

        JsonObject jsonObject = array.get(position).getAsJsonObject();
        qdMeetingRoomSelfHolder.tvTitle.setText(jsonObject.get("room").getAsJsonObject().get("name").getAsString());
        qdMeetingRoomSelfHolder.tvTheme.setText(context.getString(
                R.string.meeting_theme, jsonObject.get("title").getAsString()));
        // Expects both times as four-character values. Example: begin_time "0930" and end_time
        // "1100" first give the range "0930~1100".
        String timeRange = jsonObject.get("begin_time").getAsString() + "~" + jsonObject.get("end_time").getAsString();
        StringBuilder stringBuilder = new StringBuilder(timeRange);
        // The later colon goes in first, at length minus 2, giving "0930~11:00". Doing it first
        // keeps the insert at index 2 from shifting it. The result "09:30~11:00" then gets the dt
        // value and a space in front.
        stringBuilder.insert(timeRange.length() - 2, ":");
        stringBuilder.insert(2, ":");
        stringBuilder.insert(0, jsonObject.get("dt").getAsString() + " ");
        qdMeetingRoomSelfHolder.tvTime.setText(stringBuilder.toString());

        // The listener is replaced on every bind, so a recycled row reports its current position
        // rather than the one it was created for.
        qdMeetingRoomSelfHolder.ivMore.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                ((QDMeetingRoomSelfActivity) context).showPopupWindow(v, position);
            }
        });

        return convertView;
    }

    public void setArray(JsonArray array) {
        this.array = array;
        notifyDataSetChanged();
    }

    public void removePosition(int position) {
        // Every later row moves up by one position, which matches what the refreshed list shows.
        array.remove(position);
        notifyDataSetChanged();
    }
}
