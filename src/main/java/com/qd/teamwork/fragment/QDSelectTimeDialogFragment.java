/*
 * Shows a bottom sheet listing half-hour slots from 07:00 to 23:00 and lets the user pick one
 * contiguous run of them to book. onAttach reads the arguments, and onActivityCreated uses them to
 * build the adapter, fill the slot, ban and used lists through initData, and wire the click
 * handlers. The item handler grows or shrinks the selection only at its ends, tracked by
 * minPosition and maxPosition as list indexes. It refuses slots that are used or, on today's date,
 * already past. The book button hands the selected slot strings to the listener and closes the
 * dialog.
 */
package com.qd.teamwork.fragment;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.adapter.QDSelectTimeAdapter;
import com.qd.teamwork.utils.OnMultiClickListener;
import com.qd.teamwork.utils.OnMultiItemClickListener;
import com.qd.teamwork.utils.QDDateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class QDSelectTimeDialogFragment extends DialogFragment {
    private QDSelectTimeAdapter adapter;
    private Context context;

    /**
     * Slots already taken: they can neither be tapped nor lie inside a run being extended.
     */
    private List<String> usedList;
    /**
     * Working copy of the chosen slots, kept in list order from minPosition to maxPosition.
     */
    private List<String> selectedTimeList;
    private String date;
    private String title;
    private List<String> timeList;
    private List<String> banTimeList;
    /**
     * Indexes into timeList of the first and last selected slot; they stay -1 until a slot is
     * picked or a preselected string matches a slot.
     */
    private int minPosition = -1, maxPosition = -1;
    private ListView listView;
    private static final int START_TIME_HOUR = 7;
    private static final int END_TIME_HOUR = 23;
    private TextView tvTitle;
    private Button btnBook;
    private OnBookTimeClickListener listener;

    public void setListener(OnBookTimeClickListener listener) {
        this.listener = listener;
    }

    public QDSelectTimeDialogFragment() {
    }

    /**
     * Each list must be an ArrayList or null because of the casts, and selectList must be non-null
     * because onAttach copies it with addAll.
     */
    public static QDSelectTimeDialogFragment newInstance(List<String> usedList, List<String> selectList, String date, String title) {

        Bundle args = new Bundle();
        args.putStringArrayList("usedList", (ArrayList<String>) usedList);
        args.putString("date", date);
        args.putString("title", title);
        args.putStringArrayList("selectedList", (ArrayList<String>) selectList);
        QDSelectTimeDialogFragment fragment = new QDSelectTimeDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        Bundle bundle = getArguments();
        usedList = bundle.getStringArrayList("usedList");
        // Copying into a fresh list keeps later taps from editing the list held in the arguments.
        selectedTimeList = new ArrayList<>();
        selectedTimeList.addAll(bundle.getStringArrayList("selectedList"));
        date = bundle.getString("date");
        title = bundle.getString("title");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().setCanceledOnTouchOutside(false);
        View view = inflater.inflate(R.layout.fragment_select_time, container, false);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.colorTransparent);
        window.getDecorView().setPadding(0, 0, 0, 0);
        // Anchors the dialog to the bottom at full width and 80% of the display height, e.g. 1600
        // px on a 2000 px tall screen.
        WindowManager.LayoutParams lp = window.getAttributes();
        Display d = window.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        d.getSize(size);
        window.setWindowAnimations(R.style.Animations_BottomPush);
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = (int) (size.y * 0.8);
        window.setAttributes(lp);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        listView = (ListView) getView().findViewById(R.id.lv_list);
        tvTitle = (TextView) getView().findViewById(R.id.tv_title);
        btnBook = (Button) getView().findViewById(R.id.btn_book);

        tvTitle.setText(title);
        // The button starts enabled only if slots came in preselected.
        updateBtn(selectedTimeList.size() != 0);

        adapter = new QDSelectTimeAdapter(context);
        adapter.setSelectedTimeList(selectedTimeList);

        listView.setAdapter(adapter);

        // Must run after the adapter exists, since initData fills it and creates banTimeList,
        // which the item handler reads.
        initData();
        btnBook.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (listener != null) {
                    listener.onBookTimeClickListener(selectedTimeList);
                }
                dismiss();
            }
        });
        listView.setOnItemClickListener(new OnMultiItemClickListener() {
            @Override
            public void OnMultiItemClickListener(AdapterView<?> parent, View view, int position, long id) {
                String data = adapter.getItem(position);
                // A tap on a used or banned slot does nothing.
                if (!banTimeList.contains(data) && !usedList.contains(data)) {
                    if (selectedTimeList.size() == 0) {
                        selectedTimeList.add(data);
                        minPosition = maxPosition = adapter.getPosition(data);
                    } else {
                        // Tapping a slot inside the run cuts the run there and keeps the side at
                        // least as long as the other, the earlier side on a tie. With min 4 and
                        // max 8, tapping 7 keeps 4 to 6, and tapping 5 keeps 6 to 8. Tapping the
                        // only selected slot empties the list, so the next tap starts fresh.
                        if (selectedTimeList.contains(data)) {
                            if (position - minPosition >= maxPosition - position) {
                                // minPosition - minPosition is 0, so the sublist holds the
                                // selected slots before the tapped one.
                                selectedTimeList = selectedTimeList.subList(minPosition - minPosition, (position - minPosition));
                                maxPosition = position - 1;
                            } else {
                                selectedTimeList = selectedTimeList.subList(position - minPosition + 1, selectedTimeList.size());
                                minPosition = position + 1;
                            }
                        } else {
                            List<String> tempList = new ArrayList<>();
                            // Extending left takes every slot from the tapped one up to
                            // minPosition - 1. One used or banned slot in between shows a warning
                            // and drops the whole extension, so the run stays contiguous and free.
                            if (position < minPosition) {
                                for (int i = position; i < minPosition; i++) {
                                    String item = adapter.getItem(i);
                                    if (banTimeList.contains(item) || usedList.contains(item)) {
                                        QDUtil.showToast(context, R.string.book_time_select_warn);
                                        tempList.clear();
                                        break;
                                    } else {
                                        tempList.add(adapter.getItem(i));
                                    }
                                }
                                if (tempList.size() > 0) {
                                    minPosition = position;
                                    selectedTimeList.addAll(0, tempList);
                                }
                            } else if (position > maxPosition) {
                                // Extending right works the same way, covering maxPosition + 1
                                // through the tapped slot.
                                for (int i = maxPosition + 1; i <= position; i++) {
                                    String item = adapter.getItem(i);
                                    if (banTimeList.contains(item) || usedList.contains(item)) {
                                        QDUtil.showToast(context, R.string.book_time_select_warn);
                                        tempList.clear();
                                        break;
                                    } else {
                                        tempList.add(adapter.getItem(i));
                                    }
                                }
                                if (tempList.size() > 0) {
                                    maxPosition = position;
                                    selectedTimeList.addAll(tempList);
                                }
                            }
                        }
                    }
                    // The adapter gets the list again because the sublist branches replace
                    // selectedTimeList with a new list object.
                    adapter.setSelectedTimeList(selectedTimeList);
                    adapter.notifyDataSetChanged();
                    updateBtn(selectedTimeList.size() != 0);
                }
            }

        });
    }

    /**
     * Builds the label of one half of an hour: for hour 9, true gives "0900~0930" and false gives
     * "0930~1000".
     */
    private String getTime(int hour, boolean isHour) {
        return isHour ? getTime(hour, "00") + "~" + getTime(hour, "30") : getTime(hour, "30") + "~" + getTime((hour + 1), "00");
    }

    /**
     * Zero-pads hours below 10 and appends the minutes, e.g. 7 and "30" give "0730".
     */
    private String getTime(int hour, String min) {
        return hour < 10 ? ("0" + hour + min) : (hour + min);
    }

    /**
     * Fills timeList, banTimeList and the adapter, and recovers minPosition and maxPosition from
     * the preselected slots.
     */
    private void initData() {
        timeList = new ArrayList<>();
        banTimeList = new ArrayList<>();
        String minTime = "", maxTime = "";
        // Only the first and last preselected strings are matched, so the incoming list is taken
        // to be one run in slot order.
        if (selectedTimeList.size() > 0) {
            minTime = selectedTimeList.get(0);
            maxTime = selectedTimeList.get(selectedTimeList.size() - 1);
        }
        // Hours 7 to 22 give two slots each, 32 in all, with the last one ending at "2300".
        for (int i = START_TIME_HOUR; i < END_TIME_HOUR; i++) {
            String timePrefix = getTime(i, true);
            String timeSuffix = getTime(i, false);
            timeList.add(timePrefix);
            timeList.add(timeSuffix);
            if (!TextUtils.isEmpty(minTime) && TextUtils.equals(timePrefix, minTime)) {
                minPosition = timeList.indexOf(timePrefix);
            }
            if (!TextUtils.isEmpty(minTime) && TextUtils.equals(timeSuffix, minTime)) {
                minPosition = timeList.indexOf(timeSuffix);
            }
            if (!TextUtils.isEmpty(maxTime) && TextUtils.equals(timePrefix, maxTime)) {
                maxPosition = timeList.indexOf(timePrefix);
            }
            if (!TextUtils.isEmpty(maxTime) && TextUtils.equals(timeSuffix, maxTime)) {
                maxPosition = timeList.indexOf(timeSuffix);
            }
        }
        // Past slots are banned only when the dialog's date, formatted as yyyy-MM-dd, is today.
        if (TextUtils.equals(QDDateUtils.longToString(System.currentTimeMillis(), "yyyy-MM-dd"), date)) {
            Calendar calendar = Calendar.getInstance();
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            int seconds = calendar.get(Calendar.SECOND);
            // Nothing is banned before 07:00, and from 23:00 on every slot is banned.
            if (hour >= START_TIME_HOUR) {
                // Hours before the current one are fully banned. In the current hour, any time
                // past the full hour bans the first half, and a minute above 30 bans both halves.
                // At 09:15 the four slots of 07 and 08 plus "0900~0930" are banned, five in all.
                // At exactly 09:30:00, "0930~1000" stays open.
                for (int i = START_TIME_HOUR; i <= hour && i < END_TIME_HOUR; i++) {
                    if (i != hour) {
                        banTimeList.add(getTime(i, true));
                        banTimeList.add(getTime(i, false));
                    } else if (minute > 0 || seconds > 0) {
                        banTimeList.add(getTime(i, true));
                        if (minute > 30) {
                            banTimeList.add(getTime(i, false));
                        }
                    }
                }
            }
            adapter.setBanTimeList(banTimeList);
        }
        adapter.setUsedTimeList(usedList);
        adapter.setTimeList(timeList);
        // Banned slots always form a prefix of timeList, so their count is the index of the first
        // open slot. With five banned, the list scrolls to "0930~1000", and on other dates it
        // scrolls to 0.
        listView.smoothScrollToPosition(banTimeList.size());
    }

    /**
     * Toggles both the enabled state and the background drawable, so the button looks disabled
     * while nothing is selected.
     */
    private void updateBtn(boolean isAvailable) {
        btnBook.setEnabled(isAvailable);
        if (isAvailable) {
            btnBook.setBackgroundResource(R.drawable.bg_blue_meeting_room_create_btn);
        } else {
            btnBook.setBackgroundResource(R.drawable.bg_blue_meeting_room_create_unfocus_btn);
        }
    }

    /**
     * Receives the selected slot strings in list order when the book button is pressed.
     */
    public interface OnBookTimeClickListener {
        void onBookTimeClickListener(List<String> timeList);
    }
}
