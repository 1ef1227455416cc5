/*
 * Static helpers that open bottom pickers from the bigkoo pickerview library and return the user's
 * choice by writing into a TextView, by calling a callback, or by posting an EventBus event. The
 * option pickers turn a list, a Dictionary or bean rows into wheel labels and usually start on the
 * entry that matches the TextView's current text. The time pickers start the wheel at the time
 * parsed from the TextView with a date pattern, show only the wheels that pattern needs, and write
 * the picked Date back in the same pattern. The begin/end variants check the pair against each
 * other before accepting a pick. Each call builds and shows a new picker, and no state is shared
 * between calls.
 */
package com.solsarix.szfjzxy.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.ResumptionTimeResp;
import com.solsarix.szfjzxy.bean.response.opinion.DicListResp;
import com.solsarix.szfjzxy.event.resumption.EventOrgSessionId;
import com.solsarix.szfjzxy.tool.listener.TimeSelectListener;
import com.solsarix.szfjzxy.tool.utils.LogUtil;
import com.solsarix.szfjzxy.tool.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TimePickerHelp {

    /**
     * Sentinel returned by getTextViewTime when the text is empty or does not parse, so that "no
     * usable time" can be told apart from a parsed millisecond value.
     */
    public static final long INVALID = -1;


    /**
     * Used by showOpinionImportPicker, which calls selectIndex first and then selectImportData
     * with the chosen row's value and label.
     */
    public interface SelectIndex {
        void selectIndex(int index);

        void selectImportData(String value, String label);
    }

    public interface SelectListTypeIndex {
        void selectIndex(int index);
    }

    /**
     * The default no-op selectImportData lets implementers override only selectIndex; the pickers
     * in this class that take this type call only selectIndex.
     */
    public interface SelectIdTypeIndex {
        void selectIndex(int index);

        default void selectImportData(String value, String label) {
        }
    }

    /**
     * Builds the wheel from each row's getSnYear. On confirm it writes that year into textView and
     * posts an EventOrgSessionId carrying the same row's getOrgSessId to the default EventBus, so
     * subscribers receive the session id of the shown year.
     */
    public static void showOpinionPickerOrgSessionId(Context context, List<ResumptionTimeResp.RowsBean> list, TextView textView) {
        List<String> companynamelist = new ArrayList<>();
        int index = 0;
        for (int i = 0; i < list.size(); i++) {
            companynamelist.add(list.get(i).getSnYear());
        }

        // indexOf returns -1 when the current text is not in the list (for example an empty or
        // placeholder text), so the picker then starts on the first entry.
        index = companynamelist.indexOf(textView.getText().toString());
        if (index == -1) {
            index = 0;
        }
        OptionsPickerView<String> pickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (list.size() == 0) {
                    return;
                }
                // options1 indexes both companynamelist and list, because the labels were added in
                // list order.
                String tx = list.get(options1).getSnYear();
                textView.setText(tx);
                EventBus.getDefault().post(new EventOrgSessionId(list.get(options1).getOrgSessId()));
            }

        })
                .setCancelText("取消").setSubmitText("确定")
                .setContentTextSize(18).setTitleSize(20).setTitleText("").setOutSideCancelable(true)
                .setTitleColor(0xffb95ddb).setSubmitColor(0xffFFFFFF).setCancelColor(0xffFFFFFF)
                .setTitleBgColor(0xff48a8ff).setBgColor(0xffFFFFFF)
                .setSelectOptions(index)
                .build();
        pickerView.setPicker(companynamelist);
        pickerView.show();
    }


    /**
     * The picked string replaces the TextView text and iPickBack is notified with no arguments, so
     * the listener has to read the new value from the TextView itself.
     */
    public static void showOpinionPicker(Context context, List<String> companynamelist, TextView textView, IPickBack iPickBack) {
        int index = 0;
        index = companynamelist.indexOf(textView.getText().toString());
        if (index == -1) {
            index = 0;
        }
        OptionsPickerView<String> pickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (companynamelist.size() == 0) {
                    return;
                }
                String tx = companynamelist.get(options1);
                textView.setText(tx);
                if (iPickBack != null) {
                    iPickBack.onOptionsSelect();
                }
            }

        })
                .setCancelText("取消").setSubmitText("确定")
                .setContentTextSize(18).setTitleSize(20).setTitleText("").setOutSideCancelable(true)
                .setTitleColor(0xffb95ddb).setSubmitColor(0xffFFFFFF).setCancelColor(0xffFFFFFF)
                .setTitleBgColor(0xff48a8ff).setBgColor(0xffFFFFFF)
                .setSelectOptions(index)
                .build();
        pickerView.setPicker(companynamelist);
        pickerView.show();
    }


    /**
     * The wheel shows the Dictionary's values in the order elements() returns them, but on confirm
     * the TextView receives the matching key, not the label the user saw. The wheel always starts
     * on the first entry.
     */
    public static void showOpinionPickerDic(Context context, Dictionary<String, String> companynamelist, TextView textView, IPickBack iPickBack) {
        String index = companynamelist.get(textView.getText().toString());
        List<String> companylist = new ArrayList<>();
        Enumeration enumeration = companynamelist.elements();
        while (enumeration.hasMoreElements()) {
            companylist.add((String) enumeration.nextElement());

        }

        OptionsPickerView<String> pickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (companynamelist.size() == 0) {
                    return;
                }
                String tx = companylist.get(options1);

                // Reverse lookup by linear scan over the keys: the first key whose value equals
                // the picked label wins, so with duplicate values the key that is written depends
                // on keys() order.
                Enumeration key = companynamelist.keys();

                // 找到值对应的键，找不到时为空串
                String keyVal = "";
                while (key.hasMoreElements()) {
                    String candidate = (String) key.nextElement();

                    if (companynamelist.get(candidate).equals(tx)) {
                        keyVal = candidate;
                        break;

                    }

                }

                LogUtil.e("keyVal:" + keyVal);
                // When no key matches, keyVal is still the empty string and the TextView is
                // cleared.
                textView.setText(keyVal);
                if (iPickBack != null) {
                    iPickBack.onOptionsSelect();
                }
            }

        })
                .setCancelText("取消").setSubmitText("确定")
                .setContentTextSize(18).setTitleSize(20).setTitleText("").setOutSideCancelable(true)
                .setTitleColor(0xffb95ddb).setSubmitColor(0xffFFFFFF).setCancelColor(0xffFFFFFF)
                .setTitleBgColor(0xff48a8ff).setBgColor(0xffFFFFFF)
                .setSelectOptions(0)
                .build();
        pickerView.setPicker(companylist);
        pickerView.show();
    }


    public interface IPickBack {
        public void onOptionsSelect();
    }


    /**
     * A plain one-wheel pick from the list, starting at index; the picked index goes to typeIndex.
     */
    public static void showPickerListLite(Context context, List<String> list, int index, SelectListTypeIndex typeIndex) {
        OptionsPickerView<String> pickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (typeIndex != null) {
                    typeIndex.selectIndex(options1);
                }
            }
        })
                .setCancelText("取消").setSubmitText("确定")
                .setContentTextSize(18).setOutSideCancelable(true)
                .setSelectOptions(index)
                .build();
        pickerView.setPicker(list);
        pickerView.show();
    }

    /**
     * Same flow as showOpinionPicker, but it reports the picked index to typeIndex after the
     * TextView has been updated.
     */
    public static void showOpinionIdTypePicker(Context context, List<String> companynamelist, TextView textView, SelectIdTypeIndex typeIndex) {
        int index = 0;
        index = companynamelist.indexOf(textView.getText().toString());
        if (index == -1) {
            index = 0;
        }
        OptionsPickerView<String> pickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (companynamelist.size() == 0) {
                    return;
                }
                String tx = companynamelist.get(options1);
                textView.setText(tx);
                if (typeIndex != null) {
                    typeIndex.selectIndex(options1);
                }

            }

        })
                .setCancelText("取消").setSubmitText("确定")
                .setContentTextSize(18).setTitleSize(20).setTitleText("").setOutSideCancelable(true)
                .setTitleColor(0xffb95ddb).setSubmitColor(0xffFFFFFF).setCancelColor(0xffFFFFFF)
                .setTitleBgColor(0xff48a8ff).setBgColor(0xffFFFFFF)
                .setSelectOptions(index)
                .build();
        pickerView.setPicker(companynamelist);
        pickerView.show();
    }


    /**
     * Wheel labels come from each row's getLabel in list order, so options1 maps straight back to
     * the row. The starting index is supplied by the caller instead of being matched from the
     * TextView text.
     */
    public static void showOpinionImportPicker(Context context, final List<DicListResp.RowsBean> list, final TextView textView, SelectIndex typeIndex, int index) {
        List<String> companynamelist = new ArrayList<>();
        for (DicListResp.RowsBean tmp : list) {
            companynamelist.add(tmp.getLabel());
        }
        OptionsPickerView<String> pickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (list != null && list.size() > 0) {
                    String tx = list.get(options1).getLabel();

                    textView.setText(tx);
                    if (typeIndex != null) {
                        typeIndex.selectIndex(options1);
                        // Called after selectIndex, so an implementer sees the index before the
                        // row's value/label pair.
                        typeIndex.selectImportData(list.get(options1).getValue(), list.get(options1).getLabel());
                    }

                }


            }

        })
                .setCancelText("取消").setSubmitText("确定")
                .setContentTextSize(18).setTitleSize(20).setTitleText("").setOutSideCancelable(true)
                .setTitleColor(0xffb95ddb).setSubmitColor(0xffFFFFFF).setCancelColor(0xffFFFFFF)
                .setTitleBgColor(0xff48a8ff).setBgColor(0xffFFFFFF)
                .setSelectOptions(index)
                .build();
        pickerView.setPicker(companynamelist);
        pickerView.show();
    }


    /**
     * Same behaviour as the SelectListTypeIndex overload, with the extra title and color styling.
     * Which overload runs depends on the static type of the callback argument.
     */
    public static void showPickerListLite(Context context, List<String> companynamelist, int index, SelectIdTypeIndex typeIndex) {


        OptionsPickerView<String> pickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (typeIndex != null)
                    typeIndex.selectIndex(options1);
            }

        })
                .setCancelText("取消").setSubmitText("确定")
                .setContentTextSize(18).setTitleSize(20).setTitleText("").setOutSideCancelable(true)
                .setTitleColor(0xffb95ddb).setSubmitColor(0xffFFFFFF).setCancelColor(0xffFFFFFF)
                .setTitleBgColor(0xff48a8ff).setBgColor(0xffFFFFFF)
                .setSelectOptions(index)
                .build();
        pickerView.setPicker(companynamelist);
        pickerView.show();
    }


    /**
     * A null callback is fine, because the select handler checks iPickBack before calling it.
     */
    public static void showOpinionPicker(Context context, List<String> companynamelist, TextView textView) {
        showOpinionPicker(context, companynamelist, textView, null);

    }


    public static void showOpinionPickerDic(Context context, Dictionary<String, String> companynamelist, TextView textView) {
        showOpinionPickerDic(context, companynamelist, textView, null);
    }


    public interface SelectFileIndex {
        void selectFileId(String value, String label);
    }


    /**
     * Two-level linked picker: zdAreaList.get(i) supplies the second wheel when zdCountry entry i
     * is chosen. The caller's listener receives both indices unchanged. Any exception while
     * building or showing is caught and logged, so on bad or empty data no picker appears.
     */
    public static void showAreaIdentity(Context context, List<String> zdCountry, List<List<String>> zdAreaList, int selectCounty, int selectArea, OnOptionsSelectListener listener) {
        try {
            OptionsPickerView<String> pickerView = new OptionsPickerBuilder(context, listener)
                    .setCancelText("取消").setSubmitText("确定")
                    .setContentTextSize(18).setTitleSize(20).setTitleText("").setOutSideCancelable(true)
                    .setTitleColor(0xffb95ddb).setSubmitColor(0xffFFFFFF).setCancelColor(0xffFFFFFF)
                    .setTitleBgColor(0xff48a8ff).setBgColor(0xffFFFFFF)
                    .setSelectOptions(selectCounty, selectArea)
                    .build();
            pickerView.setPicker(zdCountry, zdAreaList);
            pickerView.show();
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e("无数据导致的角标越界");
        }
    }


    //----------以下是时间选择----------start
    public static void showTimePicker(Context context, TextView tv, OnTimeSelectListener timeSelectListener, final String pattern) {
        OnTimeSelectListener listener;
        if (timeSelectListener == null) {
            listener = new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    String time = getTime(date, pattern);
                    //预览时间
                    tv.setText(time);
                }
            };
        } else {
            listener = timeSelectListener;
        }
        Calendar calendardata = getCalendar(tv.getText().toString(), pattern);

        TimePickerView pickerView = new TimePickerBuilder(context, listener).setType(getTimeUI(pattern))
                .setCancelText("取消").setSubmitText("确定")
                .setContentTextSize(18).setTitleSize(20).setTitleText("").setOutSideCancelable(true)
                .isCyclic(true)
                .setTitleColor(0xffb95ddb).setSubmitColor(0xffFFFFFF).setCancelColor(0xffFFFFFF)
                .setTitleBgColor(0xff48a8ff).setBgColor(0xffFFFFFF)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(true)
                .isDialog(false)
                .build();
        pickerView.setDate(calendardata);
        pickerView.show();
    }

    /**
     * The begin pick is accepted at once when the end field is empty or unparseable. Otherwise it
     * is accepted only when it is not later than the end time; equal times pass because the check
     * is strict. selectOver fires only on acceptance, and a rejection just shows chooseFailPrompt
     * and leaves beginTimeTv unchanged.
     */
    private static OnTimeSelectListener getBeginTimePickerListener(final TextView beginTimeTv, final TextView endTimeTv, final String chooseFailPrompt, final TimeSelectListener timeSelectListener, final String pattern) {
        return new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                long endTimeSec = getTextViewTime(endTimeTv, pattern);
                String beginTimeString = getTime(date, pattern);
                if (endTimeSec == INVALID) {
                    beginTimeTv.setText(beginTimeString);
                    if (timeSelectListener != null) {
                        timeSelectListener.selectOver();
                    }
                } else if (endTimeSec != INVALID) {
                    // 校验是否禁用：开始时间大于结束时间，强制从此选择
                    if (isForbidden(beginTimeString, endTimeTv.getText().toString(),pattern)) {
                        ToastUtils.toastLongCenterMsg(chooseFailPrompt);
                    } else {
                        beginTimeTv.setText(beginTimeString);
                        if (timeSelectListener != null) {
                            timeSelectListener.selectOver();
                        }
                    }
                }
            }
        };
    }


    /**
     * The "3" variants use the standard picker layout, and the plain-named ones use the custom
     * layout from showCustomTimePicker; both share the same validation listener.
     */
    public static void showBeginTimePicker3(Context context, final TextView beginTimeTv, final TextView endTimeTv, final String chooseFailPrompt, final TimeSelectListener timeSelectListener, String pattern) {
        showTimePicker(context, beginTimeTv, getBeginTimePickerListener(beginTimeTv, endTimeTv, chooseFailPrompt, timeSelectListener,pattern), pattern);
    }

    public static void showBeginTimePicker(Context context, final TextView beginTimeTv, final TextView endTimeTv, final String chooseFailPrompt, final TimeSelectListener timeSelectListener, String pattern) {
        showCustomTimePicker(context, beginTimeTv, getBeginTimePickerListener(beginTimeTv, endTimeTv, chooseFailPrompt, timeSelectListener,pattern), pattern);
    }

    /**
     * Mirror of the begin listener: the end pick is rejected with chooseFailPrompt when the
     * existing begin time is later than it, and accepted unchecked when the begin field is empty
     * or unparseable.
     */
    private static OnTimeSelectListener getEndTimePickerListener(final TextView beginTimeTv, final TextView endTimeTv, final String chooseFailPrompt, final TimeSelectListener timeSelectListener, String pattern) {
        return new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                long beginTimeSec = getTextViewTime(beginTimeTv, pattern);
                String endTimeString = getTime(date, pattern);
                if (beginTimeSec == INVALID) {
                    endTimeTv.setText(endTimeString);
                    if (timeSelectListener != null) {
                        timeSelectListener.selectOver();
                    }
                } else if (beginTimeSec != INVALID) {
                    // 校验是否禁用：开始时间大于结束时间，强制从此选择
                    if (isForbidden(beginTimeTv.getText().toString(), endTimeString,pattern)) {
                        ToastUtils.toastLongCenterMsg(chooseFailPrompt);
                    } else {
                        endTimeTv.setText(endTimeString);
                        if (timeSelectListener != null) {
                            timeSelectListener.selectOver();
                        }
                    }
                }
            }
        };
    }


    public static void showEndTimePicker3(Context context, final TextView beginTimeTv, final TextView endTimeTv, final String chooseFailPrompt, final TimeSelectListener timeSelectListener, String pattern) {
        showTimePicker(context, endTimeTv, getEndTimePickerListener(beginTimeTv, endTimeTv, chooseFailPrompt, timeSelectListener,pattern), pattern);
    }

    public static void showEndTimePicker(Context context, final TextView beginTimeTv, final TextView endTimeTv, final String chooseFailPrompt, final TimeSelectListener timeSelectListener, String pattern) {
        showCustomTimePicker(context, endTimeTv, getEndTimePickerListener(beginTimeTv, endTimeTv, chooseFailPrompt, timeSelectListener,pattern), pattern);
    }

    /**
     * Wires the cancel and submit buttons of R.layout.custom. customLayout runs while the builder
     * builds, before pvTime is assigned, so the click handlers read pvTime only when tapped;
     * setTimePickerView must therefore be called before the picker is shown.
     */
    private static class CustomLis implements CustomListener {
        private TimePickerView pvTime;

        public CustomLis() {
        }

        public void setTimePickerView(TimePickerView pvTime) {
            this.pvTime = pvTime;
        }

        @Override
        public void customLayout(View v) {
            View btnCancel = v.findViewById(R.id.btnCancel);
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.d("", "点击了cancel按钮");
                    pvTime.dismiss();
                }
            });
            View btnSubmit = v.findViewById(R.id.btnSubmit);
            btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.d("", "点击了确定按钮");
                    // returnData passes the wheel's current date to the select listener, so it
                    // must come before dismiss for the choice to reach the TextView or the
                    // validation listener.
                    pvTime.returnData();
                    pvTime.dismiss();
                }
            });
        }

    }

    /**
     * Returns true only when begin is strictly later than end, e.g. with "HH:mm", "10:00" against
     * "09:30" parses to a larger value for begin and is forbidden. Callers in this class reach it
     * only after both times have parsed.
     */
    private static boolean isForbidden(String beginTime, String endTime, final String pattern) {
        long begin = getTextViewTime(beginTime, pattern);
        long end = getTextViewTime(endTime, pattern);
        if (!(begin == INVALID && end == INVALID)) { // 开始/结束时间的其中一项不为空时
            if (begin > end) { // 开始时间大于结束时间
                return true;
            }
        }
        return false;
    }

    /**
     * Same seeding and default-listener logic as showTimePicker, but the buttons come from
     * R.layout.custom through CustomLis.
     */
    public static void showCustomTimePicker(Context context, TextView tv, OnTimeSelectListener timeSelectListener, String pattern) {
        OnTimeSelectListener listener;
        if (timeSelectListener == null) {
            listener = new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    String time = getTime(date, pattern);
                    //预览时间
                    tv.setText(time);
                }
            };
        } else {
            listener = timeSelectListener;
        }
        Calendar calendardata = getCalendar(tv.getText().toString(), pattern);
        // 时间选择器
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(context, listener);
        CustomLis customListener = new CustomLis();
        timePickerBuilder
                .setType(getTimeUI(pattern))
                .setCancelText("取消").setSubmitText("确定")
                .setContentTextSize(20)
                .setTitleSize(20)
                .setOutSideCancelable(true)
                .isCyclic(true)
                //设置选中项文字颜色
                .setTextColorCenter(Color.BLACK)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.BLUE)
                .setCancelColor(Color.BLUE)
                .setLayoutRes(R.layout.custom, customListener)
                .isCenterLabel(false);
        TimePickerView timePickerView = timePickerBuilder.build();
        timePickerView.setDate(calendardata);
        // The view is handed to CustomLis after build() and before show(), so both buttons have a
        // picker to act on once the user can tap them.
        customListener.setTimePickerView(timePickerView);
        timePickerView.show();
    }


    /**
     * The second argument is the SimpleDateFormat pattern, not a time value; a new formatter is
     * created on each call.
     */
    private static String getTime(Date date, String time) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat(time);
        return format.format(date);
    }

    /**
     * An empty text gives the current time. Text that fails to parse also leaves the calendar at
     * now, after the stack trace is printed, so the wheel never opens on an unset date.
     */
    private static Calendar getCalendar(String date, String time) {
        Calendar now = Calendar.getInstance();
        if (TextUtils.isEmpty(date)) {
            return now;
        }
        SimpleDateFormat format = new SimpleDateFormat(time);
        try {
            now.setTimeInMillis(format.parse(date).getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return now;
    }

    /**
     * Empty or unparseable text yields INVALID; otherwise the parsed epoch milliseconds are
     * returned, so two values parsed with the same pattern can be ordered by a plain comparison.
     */
    private static long getTextViewTime(String date, String time) {
        if (TextUtils.isEmpty(date)) {
            return INVALID;
        }
        SimpleDateFormat format = new SimpleDateFormat(time);
        try {
            return format.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return INVALID;
    }

    private static long getTextViewTime(TextView tv, String time) {
        return getTextViewTime(tv.getText().toString(), time);
    }

    /**
     * The six flags control the year, month, day, hour, minute and second wheels in that order.
     * For example, "yyyy-MM-dd" shows only the first three, and any pattern not listed here shows
     * all six.
     */
    private static boolean[] getTimeUI(String time) {
        boolean[] types = new boolean[]{true, true, true, true, true, true};
        if ("yyyy-MM-dd HH:mm".equals(time)) {
            //年月日时分显示
            types = new boolean[]{true, true, true, true, true, false};
        } else if ("yyyy-MM-dd".equals(time)) {
            //年月日显示
            types = new boolean[]{true, true, true, false, false, false};
        } else if ("HH:mm".equals(time)) {
            //时分显示
            types = new boolean[]{false, false, false, true, true, false};
        }
        return types;
    }


}
