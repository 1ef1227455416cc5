/*
 * Stand-in for Android-PickerView 4.1 (com.bigkoo.pickerview.configure.PickerOptions): what the
 * builders collect for a picker.
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {

    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;

    public int layoutRes;
    public CustomListener customListener;

    public String textContentCancel = "取消";
    public String textContentConfirm = "确定";
    public String textContentTitle = "";
    public int textColorCancel = 0xFF057DFF;
    public int textColorConfirm = 0xFF057DFF;
    public int textColorTitle = 0xFF000000;
    public int bgColorTitle = 0xFFF5F5F5;
    public int bgColorWheel = 0xFFFFFFFF;
    public int textSizeTitle = 18;
    public int textSizeContent = 18;
    public int textColorOut = 0xFFA8A8A8;
    public int textColorCenter = 0xFF2A2A2A;
    public int dividerColor = 0xFFD5D5D5;
    public float lineSpacingMultiplier = 1.6f;
    public boolean cancelable = true;
    public boolean isDialog;
    public boolean isCenterLabel = true;

    // time picker
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public boolean cyclic;
    public String[] timeLabels = new String[]{"年", "月", "日", "时", "分", "秒"};

    // options picker
    public String[] optionLabels = new String[3];
    public boolean[] optionCyclic = new boolean[3];
    public int[] selectOptions = new int[3];

    /**
     * Unlike the library, whose constructor takes the picker type and picks its own options or
     * time layout for layoutRes, this one takes only the context and leaves layoutRes at 0.
     */
    public PickerOptions(Context context) {
        this.context = context;
    }
}
