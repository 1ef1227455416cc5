/*
 * Creates and controls a draggable image floating window through the EasyFloat library, tagged
 * DRAG_FLOAT_TAG. initDragFloat builds the float: it loads an image URL with Glide, forwards taps
 * on the image to an EasyfloatInterface, and places the float near the bottom-right corner. show()
 * and hide() then address the same float by tag. A close button inside the float hides it and sets
 * a static flag shared by every instance.
 */
package com.solsarix.szfjzxy.ui.view.easyfloat;

import android.app.Activity;
import android.content.Context;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.tool.utils.LogUtil;
import com.solsarix.szfjzxy.tool.utils.UiUtil;
import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnFloatCallbacks;
import com.lzf.easyfloat.interfaces.OnInvokeView;

import java.lang.ref.WeakReference;

import javax.annotation.Nullable;

public class EasyFloatHelp {
    /**
     * The strong reference is used only for Glide; EasyFloat calls go through mWeakReference.
     */
    private Activity context;
    private WeakReference<Activity> mWeakReference;
    /**
     * The same tag links with(), show() and hide() to one float, so all must use this constant.
     */
    public static final String DRAG_FLOAT_TAG = "drag_float_tag";
    /**
     * Static, so the value is shared across instances; within this class it is only ever set to
     * true, by the close button.
     */
    public static boolean mEasyFloatHideFlag = false;//悬浮窗是否隐藏

    public EasyFloatHelp(Activity context) {
        this.context = context;
        mWeakReference = new WeakReference<>(context);
    }

    /**
     * 显示悬浮窗
     */
    public void show() {
        // Assumes initDragFloat already created the float for this activity; passes null if the
        // activity has been collected.
        EasyFloat.show(mWeakReference.get(), DRAG_FLOAT_TAG);
    }

    /**
     * 隐藏悬浮窗
     */
    public void hide() {
        EasyFloat.hide(mWeakReference.get(), DRAG_FLOAT_TAG);
    }

    /**
     * 创建可拖动的图片悬浮窗，默认位于屏幕右下方
     */
    public void initDragFloat(final EasyfloatInterface easyfloatInterface, final String url) {
        // If the activity is gone, nothing is created and only a log line is written.
        if (mWeakReference != null && mWeakReference.get() != null) {
            WindowManager wm = (WindowManager) mWeakReference.get().getSystemService(Context.WINDOW_SERVICE);
            Display mDisplay = wm.getDefaultDisplay();
            // Screen size in pixels from the default display, used to offset the start position
            // from the right and bottom edges.
            int screenWidth = mDisplay.getWidth();
            int screenHeight = mDisplay.getHeight();

            EasyFloat.with(mWeakReference.get())
                    .setTag(DRAG_FLOAT_TAG)
                    .setLayout(R.layout.draggable_float, new OnInvokeView() {
                        @Override
                        public void invoke(View view) {
                            // invoke runs once the float's layout is inflated, so view lookups
                            // must happen here.
                            LogUtil.d("initDragFloat1:" + url);
                            ImageView keep_a_wayiv = (ImageView) view.findViewById(R.id.draggable_mainiv);
                            Glide.with(context).load(url).into(keep_a_wayiv);
                            LogUtil.d("initDragFloat2:" + url);
                            view.findViewById(R.id.draggable_mainiv).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Only the main image forwards taps to the caller's callback.
                                    easyfloatInterface.clickback();
                                }
                            });
                            view.findViewById(R.id.draggable_deliv).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The float is hidden, not dismissed, so a later show() with
                                    // the same tag can bring it back.
                                    mEasyFloatHideFlag = true;
                                    EasyFloat.hide(mWeakReference.get(), DRAG_FLOAT_TAG);
                                }
                            });

                        }
                    })
                    .setSidePattern(SidePattern.RESULT_HORIZONTAL)
                    .setLocation(
                            screenWidth - UiUtil.dp2px(mWeakReference.get().getResources().getDisplayMetrics().density, 89f
                            ),//x轴距离
                            screenHeight - UiUtil.dp2px(mWeakReference.get().getResources().getDisplayMetrics().density, 161f)//y轴距离
                    )
                    .setDragEnable(true)
                    .registerCallbacks(new OnFloatCallbacks() {
                        @Override
                        public void createdResult(boolean b, @Nullable String s, @Nullable View view) {

                        }

                        @Override
                        public void show(View view) {

                        }

                        @Override
                        public void hide(View view) {

                        }

                        @Override
                        public void dismiss() {

                        }

                        @Override
                        public void touchEvent(View view, MotionEvent motionEvent) {

                        }

                        @Override
                        public void drag(View view, MotionEvent motionEvent) {

                        }

                        @Override
                        public void dragEnd(View view) {

                        }
                    })
                    .show();
        } else {
            // Reached when the activity reference has been cleared before creation.
            LogUtil.d("mWeakReference null");
        }
    }
}
