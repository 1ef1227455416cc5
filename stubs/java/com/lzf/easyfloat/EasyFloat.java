// Stand-in for com.lzf.easyfloat.EasyFloat of EasyFloat (not served): floats inside an Activity.
// A float is the given layout laid over the Activity's content at a position, found again by its
// tag; it can be dragged (a drag starts past the touch slop, so its own views still get taps) and
// then goes to the nearer side edge if the side pattern asks for it.
package com.lzf.easyfloat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnFloatCallbacks;
import com.lzf.easyfloat.interfaces.OnInvokeView;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class EasyFloat {
    private static final Map<Activity, Map<String, FloatView>> FLOATS = new WeakHashMap<>();

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static void show(Activity activity, String tag) {
        FloatView view = find(activity, tag);
        if (view != null && view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
            if (view.callbacks != null) {
                view.callbacks.show(view.content);
            }
        }
    }

    public static void hide(Activity activity, String tag) {
        FloatView view = find(activity, tag);
        if (view != null && view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.GONE);
            if (view.callbacks != null) {
                view.callbacks.hide(view.content);
            }
        }
    }

    private static FloatView find(Activity activity, String tag) {
        if (activity == null) {
            return null;
        }
        Map<String, FloatView> floats = FLOATS.get(activity);
        return floats == null ? null : floats.get(tag);
    }

    public static class Builder {
        private final Activity activity;
        private String tag;
        private int layoutId;
        private OnInvokeView invokeView;
        private SidePattern sidePattern;
        private int x;
        private int y;
        private boolean dragEnable = true;
        private OnFloatCallbacks callbacks;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setLayout(int layoutId, OnInvokeView invokeView) {
            this.layoutId = layoutId;
            this.invokeView = invokeView;
            return this;
        }

        public Builder setSidePattern(SidePattern sidePattern) {
            this.sidePattern = sidePattern;
            return this;
        }

        /** The float's top-left corner, in pixels of the Activity's content. */
        public Builder setLocation(int x, int y) {
            this.x = x;
            this.y = y;
            return this;
        }

        public Builder setDragEnable(boolean dragEnable) {
            this.dragEnable = dragEnable;
            return this;
        }

        public Builder registerCallbacks(OnFloatCallbacks callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        public void show() {
            String key = tag != null ? tag : "default";
            ViewGroup host = activity.findViewById(android.R.id.content);
            if (host == null || find(activity, key) != null) {
                if (callbacks != null) {
                    callbacks.createdResult(false, host == null ? "No content view" : "Tag exists: " + key, null);
                }
                return;
            }
            FloatView view = new FloatView(activity, this, key);
            view.content = LayoutInflater.from(activity).inflate(layoutId, view, false);
            view.addView(view.content);
            host.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            view.setX(x);
            view.setY(y);
            Map<String, FloatView> floats = FLOATS.get(activity);
            if (floats == null) {
                floats = new HashMap<>();
                FLOATS.put(activity, floats);
            }
            floats.put(key, view);
            if (invokeView != null) {
                invokeView.invoke(view.content);
            }
            if (callbacks != null) {
                callbacks.createdResult(true, null, view.content);
                callbacks.show(view.content);
            }
        }
    }

    @SuppressLint("ViewConstructor")
    private static class FloatView extends FrameLayout {
        private final OnFloatCallbacks callbacks;
        private final boolean dragEnable;
        private final SidePattern sidePattern;
        private final int touchSlop;
        private final String tag;
        private View content;
        private float downX;
        private float downY;
        private boolean dragging;

        FloatView(Context context, Builder builder, String tag) {
            super(context);
            this.tag = tag;
            callbacks = builder.callbacks;
            dragEnable = builder.dragEnable;
            sidePattern = builder.sidePattern;
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        /** Gone with its Activity's views: forgotten, so the tag can be used again. */
        @Override
        protected void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            Map<String, FloatView> floats = FLOATS.get((Activity) getContext());
            if (floats != null && floats.get(tag) == this) {
                floats.remove(tag);
                if (callbacks != null) {
                    callbacks.dismiss();
                }
            }
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            if (callbacks != null) {
                // Only events that pass through the intercept step reach touchEvent here. Once a
                // drag starts, later moves and the up go straight to onTouchEvent and are not
                // reported. When no child takes the down event, every event after it goes straight
                // there too. EasyFloat, unlike this stub, reports every touch on the float.
                callbacks.touchEvent(content, event);
            }
            track(event);
            return dragging;
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            track(event);
            return true;
        }

        private void track(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX() - getX();
                    downY = event.getRawY() - getY();
                    dragging = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float newX = event.getRawX() - downX;
                    float newY = event.getRawY() - downY;
                    if (!dragging && dragEnable
                            && Math.hypot(newX - getX(), newY - getY()) > touchSlop) {
                        dragging = true;
                    }
                    if (dragging) {
                        View parent = (View) getParent();
                        setX(Math.max(0, Math.min(parent.getWidth() - getWidth(), newX)));
                        setY(Math.max(0, Math.min(parent.getHeight() - getHeight(), newY)));
                        if (callbacks != null) {
                            callbacks.drag(content, event);
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (dragging) {
                        if (sidePattern == SidePattern.RESULT_HORIZONTAL) {
                            View parent = (View) getParent();
                            boolean left = getX() + getWidth() / 2f < parent.getWidth() / 2f;
                            animate().x(left ? 0 : parent.getWidth() - getWidth()).setDuration(200).start();
                        }
                        if (callbacks != null) {
                            callbacks.dragEnd(content);
                        }
                    }
                    dragging = false;
                    break;
                default:
            }
        }
    }
}
