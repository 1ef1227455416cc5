/*
 * A dialog drawn inside the activity rather than in its own window. It builds a full-screen tinted
 * container holding an inflated card and attaches it to the activity's content view. The Builder
 * collects texts, button options and listeners; the constructor copies them and builds the views
 * at once, so the Context must be an Activity. show() adds the container and fades the card in.
 * dismiss fades the card out, and only when the fade ends does it remove the container and notify
 * OnCancelClickListener. The isShow flag makes repeated show or dismiss calls do nothing.
 */
package com.qd.eldanix.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qd.teamwork.R;

import java.util.List;

/**
 * 覆盖在当前界面上的提示框，相当于一个dialog
 */
public class QDAlertView2 {

    private Context context;
    private String title;
    private String content;
    private String warning;
    private List<String> selectList;
    private boolean isHaveCancelBtn;
    private boolean isDismissOutside;
    private OnStringItemClickListener listener;
    private OnButtonClickListener clickListener;
    private OnCancelClickListener cancelClickListener;

    /**
     * The activity's android.R.id.content frame; the container is added to it and removed from it.
     */
    private ViewGroup decorView;
    private RelativeLayout.LayoutParams containerParams;
    /**
     * Full-screen backdrop whose first child is the card; show and dismiss animate getChildAt(0).
     */
    private ViewGroup container;
    private LinearLayout linearLayout;
    /**
     * True from show() until dismiss begins; it guards both methods against repeats.
     */
    private boolean isShow;
    private String sureText;

    private Object userIcon;
    private boolean isAutoDismiss = true;
    /**
     * Kept so that setContent can change the message after construction.
     */
    private TextView tvContent;

    /**
     * Copies every builder setting before initViews, because the layout reads title, content,
     * sureText and isHaveCancelBtn.
     */
    public QDAlertView2(Builder builder) {
        context = builder.context;
        title = builder.title;
        content = builder.content;
        warning = builder.warning;
        selectList = builder.selectList;
        isHaveCancelBtn = builder.isHaveCancelBtn;
        isDismissOutside = builder.isCancelOutside;
        listener = builder.listener;
        clickListener = builder.clickListener;
        cancelClickListener = builder.cancelClickListener;
        isAutoDismiss = builder.isAutoDismiss;
        sureText = builder.sureText;
        userIcon = builder.userIcon;

        initViews();
    }

    private void initViews() {
        // The cast requires the context to be an Activity; its content frame is what the container
        // overlays.
        decorView = (ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        container = new RelativeLayout(context);
        containerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        container.setBackgroundColor(context.getResources().getColor(R.color.colorAlertBg));
        // The card takes the full width minus 40dp on each side and is centred both ways.
        RelativeLayout.LayoutParams centerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        View centerView = getCenterView();

        centerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // 40dp converted to pixels for the screen density, for example 80 px at density 2.0.
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, context.getResources().getDisplayMetrics());
        centerParams.setMargins(margin, 0, margin, 0);
        container.addView(centerView, centerParams);

        // A tap on the backdrop dismisses only when setDismissOutside(true) was set, and it
        // reports isOutSide as true to the cancel listener.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isDismissOutside) {
                    dismiss(true);
                }
            }
        });
    }

    private View getCenterView() {
        // Inflated with decorView only for its layout params and left unattached; initViews adds
        // it to the container.
        View middleView = LayoutInflater.from(context).inflate(R.layout.item_alert_middle2, decorView, false);
        TextView tvTitle = (TextView) middleView.findViewById(R.id.tv_alert_title);
        tvContent = (TextView) middleView.findViewById(R.id.tv_alert_content);
        TextView tvCancel = (TextView) middleView.findViewById(R.id.tv_alert_cancel);
        TextView tvSure = (TextView) middleView.findViewById(R.id.tv_alert_sure);
        ImageView ivDivide = (ImageView) middleView.findViewById(R.id.iv_alert_divide);

        middleView.setBackground(context.getResources().getDrawable(R.drawable.view_round_white));

        // Without a title the message is centred both ways; with a title it is centred only
        // horizontally below it.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
            tvContent.setGravity(Gravity.CENTER);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
            tvContent.setGravity(Gravity.CENTER_HORIZONTAL);
        }

        tvContent.setText(content);
        if (!TextUtils.isEmpty(sureText)) {
            tvSure.setText(sureText);
        }
        // With a cancel button, the sure button takes the bottom-right background and the divider
        // shows; on its own it takes the full bottom background.
        if (isHaveCancelBtn) {
            tvCancel.setVisibility(View.VISIBLE);
            ivDivide.setVisibility(View.VISIBLE);
            tvSure.setBackgroundResource(R.drawable.bg_alert_bottom_right);
        } else {
            tvCancel.setVisibility(View.GONE);
            ivDivide.setVisibility(View.GONE);
            tvSure.setBackgroundResource(R.drawable.bg_alert_bottom);
        }
        // Each button first reports to OnButtonClickListener (true for sure, false for cancel) and
        // then dismisses with isOutSide false, so the cancel listener also fires after the fade
        // for either button.
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(true);
                }
                dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(false);
                }
                dismiss();
            }
        });

        return middleView;
    }

    public void show() {
        // Returns early if already shown, so the container is never added twice.
        if (isShow) return;
        decorView.addView(container, containerParams);
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.alpha_in);
        // Only the card fades in; the backdrop appears at once.
        container.getChildAt(0).startAnimation(anim);
        isShow = true;
    }

    public void dismiss() {
        dismiss(false);
    }

    public void dismiss(final boolean isOutSide) {
        if (!isShow) return;
        // Cleared before the fade starts, so a second dismiss during the animation returns early.
        isShow = false;

        Animation anim = AnimationUtils.loadAnimation(context, R.anim.alpha_out);
        container.getChildAt(0).startAnimation(anim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Removal waits for the fade to end so the card stays visible while it fades. The
                // cancel listener runs afterwards and is told whether the backdrop was tapped.
                decorView.removeView(container);
                if (cancelClickListener != null) {
                    cancelClickListener.onCancel(isOutSide);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public void setWarning(String warning) {
        this.warning = warning;
    }

    /**
     * Writes to the live text view, so it takes effect even while the alert is shown.
     */
    public void setContent(String content) {
        tvContent.setText(content);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Unset options keep their defaults: no title, no cancel button, no dismissal on an outside
     * tap, and isAutoDismiss true. The context must be set before build, since the constructor
     * builds views from it.
     */
    public static class Builder {
        private Context context;
        private String title;
        private OnButtonClickListener clickListener;
        private OnCancelClickListener cancelClickListener;
        private String content;
        private String warning;
        private boolean isAutoDismiss = true;
        private List<String> selectList;
        private boolean isHaveCancelBtn;
        private boolean isCancelOutside;
        private OnStringItemClickListener listener;
        private String sureText;
        private Object userIcon;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder isHaveCancelBtn(boolean isHaveCancelBtn) {
            this.isHaveCancelBtn = isHaveCancelBtn;
            return this;
        }

        public Builder isAutoDismiss(boolean isAutoDismiss) {
            this.isAutoDismiss = isAutoDismiss;
            return this;
        }

        public Builder setDismissOutside(boolean isCancelOutside) {
            this.isCancelOutside = isCancelOutside;
            return this;
        }

        public Builder setWarning(String warning) {
            this.warning = warning;
            return this;
        }

        public Builder setOnStringItemClickListener(OnStringItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setOnButtonClickListener(OnButtonClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        public Builder setCancelClickListener(OnCancelClickListener cancelClickListener) {
            this.cancelClickListener = cancelClickListener;
            return this;
        }

        public Builder setSureText(String sureText) {
            this.sureText = sureText;
            return this;
        }

        public Builder setUserIcon(Object userIcon) {
            this.userIcon = userIcon;
            return this;
        }

        /**
         * Each call creates a separate alert with its own view tree, which must be shown on its
         * own.
         */
        public QDAlertView2 build() {
            return new QDAlertView2(this);
        }
    }

    public interface OnStringItemClickListener {
        void onItemClick(String item, int position);
    }

    /**
     * isSure is true for the sure button and false for the cancel button.
     */
    public interface OnButtonClickListener {
        void onClick(boolean isSure);
    }

    /**
     * Called after the dismiss fade ends; isClickOutSide is true only for a tap on the backdrop.
     */
    public interface OnCancelClickListener {
        void onCancel(boolean isClickOutSide);
    }

}
