/*
 * Attaches a long-press popup of text actions to a view or an AdapterView: init stores the items
 * and listener and installs the long-click listener (and, for a single view, a double-tap
 * detector), and each long press makes show build a fresh PopupWindow above the pressed view. init
 * must run before show, dp2px or getDefaultIndicatorView, because they use the stored context.
 */
package com.qd.teamwork.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

/**
 * A row of actions that pops up over a view (or a list's item) on a long press. The listener gets
 * the pressed view, the list position (0 for a single view), the action's position and, for a
 * text view, its text.
 */
public class QDCopyPopupList {
    private Context context;
    private List<String> itemList;
    private OnPopupListClickListener listener;
    private boolean isTextView;
    private View indicatorView;

    public void init(Context context, View anchorView, List<String> itemList, OnPopupListClickListener listener) {
        init(context, anchorView, itemList, listener, null, false);
    }

    public void init(Context context, View anchorView, List<String> itemList, OnPopupListClickListener listener,
                     final OnDoubleTabListener doubleTabListener, boolean isTextView) {
        this.context = context;
        this.itemList = itemList;
        this.listener = listener;
        this.isTextView = isTextView;
        // For an AdapterView only the item long-click listener is installed before returning, so
        // doubleTabListener is ignored for lists.
        if (anchorView instanceof AdapterView) {
            ((AdapterView<?>) anchorView).setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                    show(view, position);
                    return true;
                }
            });
            return;
        }
        anchorView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                show(v, 0);
                return true;
            }
        });
        if (doubleTabListener != null) {
            final GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    doubleTabListener.onDoubleTab();
                    return true;
                }
            });
            anchorView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    detector.onTouchEvent(event);
                    return false;
                }
            });
        }
    }

    private void show(final View view, final int contextPosition) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = new LinearLayout(context);
        row.setBackgroundColor(Color.DKGRAY);
        layout.addView(row);
        // The indicator is detached from the previous popup's layout first, since a view can have
        // only one parent; it must carry layout params, which are copied here, as the one from
        // getDefaultIndicatorView does.
        if (indicatorView != null) {
            if (indicatorView.getParent() != null) {
                ((ViewGroup) indicatorView.getParent()).removeView(indicatorView);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(indicatorView.getLayoutParams());
            params.gravity = Gravity.CENTER_HORIZONTAL;
            layout.addView(indicatorView, params);
        }
        // The last argument makes the popup focusable; a new popup is built on every long press.
        final PopupWindow popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Captured at show time: the text of a TextView only when isTextView is set, otherwise an
        // empty string.
        final String content = isTextView && view instanceof TextView ? ((TextView) view).getText().toString() : "";
        for (int i = 0; i < itemList.size(); i++) {
            final int position = i;
            TextView tv = new TextView(context);
            tv.setText(itemList.get(i));
            tv.setTextColor(Color.WHITE);
            tv.setPadding(dp2px(12), dp2px(8), dp2px(12), dp2px(8));
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses before reporting, so the listener's action runs with the popup
                    // already closed.
                    popupWindow.dismiss();
                    if (listener != null) {
                        listener.onPopupListClick(view, contextPosition, position, content);
                    }
                }
            });
            row.addView(tv);
        }
        // A drop-down sits under the anchor; shifting it up by the anchor's height plus 48dp puts
        // it above, e.g. a 100px view at density 2 gives y = -100 - 96 = -196.
        popupWindow.showAsDropDown(view, 0, -view.getHeight() - dp2px(48));
    }

    public void setIndicatorView(View indicatorView) {
        this.indicatorView = indicatorView;
    }

    public View getDefaultIndicatorView(int width, int height, int color) {
        View view = new View(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        view.setBackgroundColor(color);
        return view;
    }

    public int dp2px(int dp) {
        // Rounds to the nearest pixel by adding 0.5 before truncating: 12dp at density 2.625 is
        // 31.5, plus 0.5, giving 32.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface OnPopupListClickListener {
        void onPopupListClick(View contextView, int contextPosition, int position, String content);
    }

    public interface OnDoubleTabListener {
        void onDoubleTab();
    }
}
