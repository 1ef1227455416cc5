/*
 * Lets a LinearLayout grow with its children only up to 220dp. When the parent offers at least
 * that height, the height spec is replaced by an AT_MOST cap before normal measuring.
 */
package com.qd.teamwork.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.qd.teamwork.utils.QDUtils;

/**
 * 限制最大高度的LinearLayout
 * */
public class QDMaxHeightLinearLayout extends LinearLayout {

    /**
     * Field initializers run after the LinearLayout constructor, so getContext() already returns
     * the context here. The value is in pixels.
     */
    private int maxHeight = QDUtils.dp2px(getContext(), 220);

    public QDMaxHeightLinearLayout(Context context) {
        super(context);
    }

    public QDMaxHeightLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QDMaxHeightLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int hSize = MeasureSpec.getSize(heightMeasureSpec);
        //小于父布局的大小即可，不需要填充
        if(maxHeight <= hSize){
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                    Float.valueOf(maxHeight).intValue(), MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
