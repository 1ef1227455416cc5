/*
 * Shows a one-time guide dialog with a welcome line, a department line and a highlighted phrase.
 * The static show() checks a stored remind flag from StorageHelp and only then builds the dialog
 * through Builder. Of the ways to close it, only the "no more reminder" view clears the flag,
 * which stops later show() calls from building the dialog at all.
 */
package com.solsarix.szfjzxy.ui.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.tool.utils.StorageHelp;

/**
 * HBuilder引导
 */
public class EnterHbuilderDialog {

    /**
     * 需要提醒时才显示引导弹窗
     */
    public static void show(Activity mActivity, String welcomeStr, String departmentStr, String highlightStr) {
        // The flag is read on every call, so after it is stored as false every later call returns
        // without showing anything.
        boolean needRemind = StorageHelp.getInstance().getHbuilderGuideNeedRemind();
        if (needRemind) {
            new Builder(mActivity)
                    .setWelcomeStr(welcomeStr)
                    .setDepartmentStr(departmentStr)
                    .setHighlightStr(highlightStr)
                    .show();
        }
    }


    /**
     * Text defaults are empty strings; highlightStr must not be null because create() calls
     * length() on it.
     */
    static class Params {
        private Context context;
        private CharSequence welcomeStr = "";
        private CharSequence departmentStr = "";
        private CharSequence highlightStr = "";
    }

    public static class Builder {

        private Params P = new Params();

        public Builder(Context context) {
            P.context = context;
        }

        public Builder setWelcomeStr(CharSequence welcomeStr) {
            P.welcomeStr = welcomeStr;
            return this;
        }

        public Builder setDepartmentStr(CharSequence departmentStr) {
            P.departmentStr = departmentStr;
            return this;
        }

        public Builder setHighlightStr(CharSequence highlightStr) {
            P.highlightStr = highlightStr;
            return this;
        }

        public Dialog create() {
            final Dialog dialog = new Dialog(P.context, R.style.dialog_style);
            dialog.setContentView(R.layout.dialog_enter_hbuilder);
            // Back and outside taps close the dialog but leave the remind flag set, so the guide
            // appears again next time.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            TextView welcomeTv = (TextView) dialog.findViewById(R.id.enter_hbuilder_welcomeTv);
            welcomeTv.setText(P.welcomeStr);
            TextView departmentTv = (TextView) dialog.findViewById(R.id.enter_hbuilder_departmentTv);
            departmentTv.setText(P.departmentStr);
            TextView highlightTv = (TextView) dialog.findViewById(R.id.enter_hbuilder_highlightTv);
            //文字较短时两侧加装饰线
            if (P.highlightStr.length() > 5) {
                highlightTv.setText(P.highlightStr);
            } else {
                highlightTv.setText("一   " + P.highlightStr + "   一");
            }
            TextView nomoreTv = (TextView) dialog.findViewById(R.id.enter_hbuilder_nomore_reminderTv);

            ((TextView) dialog.findViewById(R.id.enter_hbuilder_confirmTv)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            nomoreTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is persisted before dismissing, so the preference holds even though
                    // the dialog closes.
                    StorageHelp.getInstance().setHbuilderGuideNeedRemind(false);
                    dialog.dismiss();
                }
            });
            // Same full-window setup as ConfirmDialog: centered, no decor padding, MATCH_PARENT
            // width and height.
            Window mDialogWindow = dialog.getWindow();
            mDialogWindow.setGravity(Gravity.CENTER);
            mDialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = mDialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            mDialogWindow.setAttributes(lp);
            return dialog;
        }

        public Dialog show() {
            Dialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
