/*
 * A title bar with a back icon, left, middle and right text labels, whose content and colours come
 * from TitlebarLayout XML attributes or from the public setters. Construction inflates the layout,
 * finds the child views, applies the attributes and then makes the back icon finish whichever
 * activity MyActivityManager reports as current. The setters let a screen change titles, colours
 * and the back icon after inflation, and getRightTitleTv hands out the right label for any further
 * changes.
 */
package com.solsarix.szfjzxy.ui.view.commui;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.tool.utils.MyActivityManager;

public class TitlebarLayout extends RelativeLayout {

    private TextView left_title_tv;
    private TextView middle_title_tv;
    private ImageView title_back_iv;
    private TextView right_title_tv;

    public TitlebarLayout(Context context) {
        this(context, null);
    }

    public TitlebarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitlebarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.common_title_layout, this);

        initView();

        // Runs after initView so every view field is already set when an attribute is applied to
        // it.
        initAttribute(context, attrs, defStyleAttr);

        setBackBtnClickListener();
    }

    private void initAttribute(Context context, AttributeSet attrs, int defStyleAttr) {
        // Passing defStyleAttr lets a theme style provide defaults, while attributes written in
        // XML still take precedence.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitlebarLayout, defStyleAttr, 0);

        int attrCount = typedArray.getIndexCount();
        for (int i = 0; i < attrCount; i++) {
            int attr = typedArray.getIndex(i);

            // attribute indices follow the order of the TitlebarLayout styleable
            switch (attr) {
                case 0:
                    // Index 0 colours the whole bar, not just one child.
                    this.setBackgroundColor(typedArray.getColor(attr, Color.BLACK));
                    break;

                case 1:
                    // Index 1 replaces the back icon image; its click behaviour stays the same.
                    title_back_iv.setImageDrawable(typedArray.getDrawable(attr));
                    break;

                case 2: {
                    // The cast only holds while the back icon's layout params are
                    // RelativeLayout.LayoutParams; any other parent type throws ClassCastException
                    // here.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) title_back_iv.getLayoutParams();
                    // The same dimension sets both width and height, so the icon becomes square,
                    // for example an attribute of 48 pixels gives a 48 by 48 icon.
                    layoutParams.width = typedArray.getDimensionPixelSize(attr, 0);
                    layoutParams.height = typedArray.getDimensionPixelSize(attr, 0);

                    title_back_iv.setLayoutParams(layoutParams);
                    break;
                }

                case 3:
                    left_title_tv.setText(typedArray.getString(attr));
                    break;

                case 4:
                    middle_title_tv.setText(typedArray.getString(attr));
                    break;

                case 5:
                    right_title_tv.setText(typedArray.getString(attr));
                    break;

                // Index 6 applies one colour to all three labels, unlike setTextColor further
                // down, which leaves the right label alone.
                case 6:
                    left_title_tv.setTextColor(typedArray.getColor(attr, Color.BLACK));
                    middle_title_tv.setTextColor(typedArray.getColor(attr, Color.BLACK));
                    right_title_tv.setTextColor(typedArray.getColor(attr, Color.BLACK));
                    break;

                default:
                    break;
            }
        }
        typedArray.recycle();
    }

    private void setBackBtnClickListener() {
        title_back_iv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back action ends the activity the manager treats as current, not necessarily
                // the one that inflated this bar.
                Activity currentActivity = MyActivityManager.getInstance().getCurrentActivity();
                // With no current activity recorded the tap does nothing.
                if (currentActivity == null) {
                    return;
                }
                currentActivity.finish();
            }
        });

    }

    private void initView() {
        left_title_tv = findViewById(R.id.left_title_tv);
        middle_title_tv = findViewById(R.id.middle_title_tv);
        title_back_iv = findViewById(R.id.title_back_iv);
        right_title_tv = findViewById(R.id.right_title_tv);
    }

    public void setLeftTitleStr(String str) {
        left_title_tv.setText(str);
    }

    public void setMidTitleStr(String str) {
        middle_title_tv.setText(str);
    }

    public void setRightRedStr(String str){
        right_title_tv.setText(str);
        // Besides setting the text, this also switches the right label to a fixed colour literal,
        // and that colour stays in place for later setRighStr calls.
        right_title_tv.setTextColor(Color.parseColor("#fe5445"));
    }

    /**
     * Changes only the text, so the right label keeps whatever colour was last applied.
     */
    public void setRighStr(String str){
        right_title_tv.setText(str);
    }

    public TextView getRightTitleTv() {
        return right_title_tv;
    }

    /**
     * Only the left and middle labels change colour; the right label keeps its own colour.
     */
    public void setTextColor(int color) {
        left_title_tv.setTextColor(color);
        middle_title_tv.setTextColor(color);
    }

    /**
     * Takes a drawable resource id and swaps the back icon image without touching its size.
     */
    public void setBackDrawable(int resid) {
        title_back_iv.setImageResource(resid);
    }
}
