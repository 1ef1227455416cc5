/*
 * Lists meeting rooms, each with its name, capacity and a time-usage view built from its booked
 * slots. The adapter holds the room list and one reference time, and every bound row receives that
 * time. setTimeInMillis does not refresh on its own, so call it before setting the list or refresh
 * afterwards. updatePosition adds a booking to a room and updateUseTime removes cancelled ones by
 * id. Both change the entities in place before refreshing.
 */
package com.qd.teamwork.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.qd.teamwork.R;
import com.qd.teamwork.entity.QDMeetingRoomEntity;
import com.qd.teamwork.holder.QDMeetingRoomReserveHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class QDMeetingRoomListAdapter extends BaseAdapter {

    private Context context;
    private List<QDMeetingRoomEntity> array;

    /**
     * Passed unchanged to every row's time view, and stays zero until setTimeInMillis is called.
     */
    private long timeInMillis;

    public QDMeetingRoomListAdapter(Context context) {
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
    public QDMeetingRoomEntity getItem(int position) {
        return array.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        QDMeetingRoomReserveHolder qdMeetingRoomReserveHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_meeting_room_reserve, null);
            qdMeetingRoomReserveHolder = new QDMeetingRoomReserveHolder(convertView);
            convertView.setTag(qdMeetingRoomReserveHolder);
        } else {
            qdMeetingRoomReserveHolder = (QDMeetingRoomReserveHolder) convertView.getTag();
        }

        QDMeetingRoomEntity entity = array.get(position);

        // Example: a room named "A" with maxNum 8 gets the title "A (", then people_count
        // formatted with "8", then ")".
        String title = entity.getName() + " (" + context.getString(R.string.people_count,
                entity.getMaxNum() + "") + ")";
        qdMeetingRoomReserveHolder.tvTitle.setText(title);

        // Each booking becomes a "begin~end" string. getMeetings must not return null here, and a
        // room with no bookings passes an empty list.
        List<String> list = new ArrayList<>();
        List<QDMeetingRoomEntity.Meeting> meetings = entity.getMeetings();
        for (QDMeetingRoomEntity.Meeting meeting : meetings) {
            list.add(meeting.getBeginTime() + "~" + meeting.getEndTime());
        }

        qdMeetingRoomReserveHolder.timeStatisticsView.setUsedList(list);
        qdMeetingRoomReserveHolder.timeStatisticsView.setTimeInMillis(timeInMillis);

        return convertView;
    }

    public void setArray(List<QDMeetingRoomEntity> array) {
        this.array = array;
        notifyDataSetChanged();
    }

    public void updatePosition(int position, QDMeetingRoomEntity.Meeting meeting) {
        QDMeetingRoomEntity entity = getItem(position);
        // Appends to the room's existing meeting list in place, so any list the caller also holds
        // sees the new booking.
        entity.getMeetings().add(meeting);

        notifyDataSetChanged();
    }

    public void setTimeInMillis(long timeInMillis) {
        this.timeInMillis = timeInMillis;
    }

    /**
     * 取消预约：更新预约状态
     */
    public void updateUseTime(Map<String, List<String>> updateMap) {

        // updateMap maps a room id to the ids of its cancelled meetings, and rooms not in the map
        // keep their bookings. Example: room "r1" with meetings m1, m2 and m3, and a map from r1
        // to [m2], ends with m1 and m3.
        for (QDMeetingRoomEntity entity : array) {
            String id = entity.getId();
            if (updateMap.containsKey(id)) {
                List<String> list = updateMap.get(id);
                List<QDMeetingRoomEntity.Meeting> meetings = entity.getMeetings();

                // A filtered copy replaces the old list, because removing entries during the
                // for-each loop would throw ConcurrentModificationException.
                List<QDMeetingRoomEntity.Meeting> newMeetings = new ArrayList<>();
                for (QDMeetingRoomEntity.Meeting meeting : meetings) {
                    if (!list.contains(meeting.getId())) {
                        newMeetings.add(meeting);
                    }
                }

                entity.setMeetings(newMeetings);
            }
        }

        notifyDataSetChanged();
    }
}
