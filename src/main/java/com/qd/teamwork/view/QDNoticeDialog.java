/*
 * Shows a message notice as a top-aligned dialog without a dimmed background. Its content comes
 * from a QDMessage whose extData JSON describes the rows. setMessage parses that JSON, rebuilds
 * the row list, shows the detail button only when a target url exists, and binds both buttons for
 * that message. Pressing detail closes the dialog, lowers the sender's session point by one while
 * it is positive, and opens the url through QDUtils.toWebActivity.
 */
package com.qd.teamwork.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldanix.base.bean.QDMessage;
import com.eldanix.base.bean.QDSession;
import com.eldanix.base.database.QDSessionDao;
import com.eldanix.base.http.QDGson;
import com.qd.teamwork.R;
import com.qd.teamwork.entity.QDAppItem;
import com.qd.teamwork.utils.GlideEngine;
import com.qd.teamwork.utils.OnMultiClickListener;
import com.qd.teamwork.utils.QDUtils;
import com.qd.teamwork.view.round.RoundedImageView;

import java.util.List;

/**
 * 消息通知弹窗
 * */
public class QDNoticeDialog {

    private Context context;
    private AlertDialog dialog;

    private View view;
    private TextView tvType;
    private LinearLayout llContainer;
    private Button btnLater;
    private Button btnDetail;
    private QDMessage message;

    public QDNoticeDialog(Context context) {
        this.context = context;

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        view = LayoutInflater.from(context).inflate(R.layout.view_notice_dialog, null);
        tvType = view.findViewById(R.id.tv_type);
        llContainer = view.findViewById(R.id.ll_container);
        btnLater = view.findViewById(R.id.btn_later);
        btnDetail = view.findViewById(R.id.btn_detail);
        builder.setView(view);
        builder.setCancelable(false);
        dialog = builder.create();
        // Although the builder made the dialog non-cancelable, this lets a touch outside its
        // window close it.
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        // Removes the default dialog background so only the inflated layout is drawn.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 设置显示位置
        window.getAttributes().gravity = Gravity.TOP;
        // 取消背景变暗和模糊
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND |
                WindowManager.LayoutParams.FLAG_BLUR_BEHIND);

    }

    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public boolean isShow() {
        return dialog != null ? dialog.isShowing() : false;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * The message's extData must parse to a QDAppItem with non-null header and body lists, since
     * both are iterated without checks.
     */
    public void setMessage(QDMessage message) {
        this.message = message;
        tvType.setText(message.getSenderName());

        String sender = message.getSenderAccount();
        String extData = message.getExtData();
        QDAppItem item = QDGson.getGson().fromJson(extData, QDAppItem.class);
        List<QDAppItem.LabelBean> header = item.getHeader();
        List<QDAppItem.LabelBean> body = item.getBody();

        // Clearing first keeps rows from an earlier message from piling up when the dialog is
        // reused.
        llContainer.removeAllViews();
        for (int i = 0; i < header.size(); i++) {
            // Header rows are drawn bold and body rows in normal weight, each in list order.
            llContainer.addView(createTextView(header.get(i), true));
        }
        for (int i = 0; i < body.size(); i++) {
            llContainer.addView(createTextView(body.get(i), false));
        }

        // 判断target为空，则无点击事件
        if (item.getTarget() == null || TextUtils.isEmpty(item.getTarget().getUrl())) {
            // The button is hidden here and shown again for a message with a url, so a reused
            // dialog matches the current message.
            btnDetail.setVisibility(View.GONE);
        } else {
            btnDetail.setVisibility(View.VISIBLE);
        }

        // Listeners are set again on each call so that they capture this message's item and
        // sender.
        btnLater.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                dismiss();
            }
        });

        btnDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no target the click does nothing: the dialog stays open and the point is
                // left unchanged.
                if (item.getTarget() == null) return;
                dismiss();
                QDSession session = QDSessionDao.getInstance().getSessionById(sender);
                // The point is decremented only while positive, so this never takes it below zero;
                // for example, 3 becomes 2 and 0 stays 0.
                if (session != null && session.getPoint() > 0) {
                    QDSessionDao.getInstance().updateSessionPoint(sender, session.getPoint() - 1);
                }

                // 判断target为空，则无点击事件
                if (item.getTarget() != null && !TextUtils.isEmpty(item.getTarget().getUrl())) {
                    String url = item.getTarget().getUrl();
                    QDUtils.toWebActivity(context, url);
                }
            }
        });
    }

    /**
     * Builds one row view. An image url takes priority over text, so a bean with both an image and
     * a title shows only the image.
     */
    private View createTextView(QDAppItem.LabelBean bean, boolean isFixed) {
        if (!TextUtils.isEmpty(bean.getImage())) {
            RoundedImageView imageView = new RoundedImageView(context);
            imageView.setCornerRadius(QDUtils.dp2px(context, 5));
            GlideEngine.getInstance().loadWithUrl(context, bean.getImage(), imageView);
            return imageView;
        }

        String label = bean.getLabel();
        String title = bean.getTitle();
        String text = title;
        if (!TextUtils.isEmpty(label)) {
            // Example: label "Time" and title "09:00" give "Time    09:00". With an empty label,
            // only the title is shown.
            text = label + "    " + title;
        }

        TextView view = new TextView(context);
        view.setPadding(0, QDUtils.dp2px(context, 5), 0, 0);
        view.setText(text);
        if (!TextUtils.isEmpty(bean.getColor())) {
            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException for strings it cannot read.
            int color = Color.parseColor(bean.getColor());
            view.setTextColor(color);
        } else {
            view.setTextColor(context.getResources().getColor(R.color.colorTextNormal, null));
        }

        if (isFixed) {
            view.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        // Size codes map to sp, with case ignored: "s" gives 14, empty or "m" gives 16, and "l"
        // gives 18. Any other code, such as "xl", matches no branch and leaves the TextView's
        // default size.
        if (!TextUtils.isEmpty(bean.getSize()) && !bean.getSize().equalsIgnoreCase("m")) {
            if (bean.getSize().equalsIgnoreCase("s")) {
                view.setTextSize(14);
            } else if (bean.getSize().equalsIgnoreCase("l")) {
                view.setTextSize(18);
            }
        } else {
            view.setTextSize(16);
        }
        return view;
    }
}
