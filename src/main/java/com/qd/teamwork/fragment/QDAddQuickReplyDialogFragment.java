/*
 * Shows a centred dialog with a text field and cancel and save buttons; save hands non-empty text
 * to the listener and closes. onCreateView sizes and styles the dialog window, and
 * onActivityCreated looks up the views and wires the buttons once the view exists. The caller sets
 * the listener before showing the dialog.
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
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.qd.teamwork.R;
import com.qd.teamwork.utils.OnMultiClickListener;

/**
 * 功能：添加快捷回复的对话框
 */
public class QDAddQuickReplyDialogFragment extends DialogFragment {

    private Context context;
    private TextView tvCancel, tvSave;
    private EditText etContent;
    /**
     * Optional; when null, save only closes the dialog.
     */
    private OnAddReplyListener listener;

    public void setListener(OnAddReplyListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Touches outside the dialog do not close it; it closes through the buttons.
        getDialog().setCanceledOnTouchOutside(false);
        View view = inflater.inflate(R.layout.fragment_add_quick_reply, container, false);
        //去掉dialog默认的padding
        Window window = getDialog().getWindow();
        // A transparent window background plus zero decor padding lets the layout's own shape fill
        // the window edge to edge.
        window.setBackgroundDrawableResource(R.color.colorTransparent);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams windowParams = window.getAttributes();
        Display display = window.getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        window.setWindowAnimations(R.style.PauseDialogAnimation);
        windowParams.gravity = Gravity.CENTER;
        // Width is 80% of the display width, e.g. 1080 px gives 864 px; height follows the
        // content.
        windowParams.width = (int) (point.x * 0.8);
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Changes to the attributes take effect only once they are set back on the window.
        window.setAttributes(windowParams);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView is non-null here because onCreateView returned the inflated layout.
        tvCancel = (TextView) getView().findViewById(R.id.tv_cancel);
        tvSave = (TextView) getView().findViewById(R.id.tv_save);
        etContent = (EditText) getView().findViewById(R.id.et_content);

        tvCancel.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                dismiss();
            }
        });
        tvSave.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                String content = etContent.getText().toString();
                // Empty input keeps the dialog open and calls nothing; text of only spaces is not
                // empty and is passed on.
                if(TextUtils.isEmpty(content)) {
                    return;
                }
                if(listener != null)
                    listener.onAddReply(content);
                // Closes only after the listener has received the text.
                dismiss();
            }
        });
    }

    /**
     * Implemented by the caller to receive the saved reply text.
     */
    public interface OnAddReplyListener {

        void onAddReply(String content);
    }
}
