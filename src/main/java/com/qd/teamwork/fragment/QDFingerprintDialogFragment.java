/*
 * Runs fingerprint authentication with the supplied Cipher while the dialog is in the foreground
 * and shows each outcome in a single text view. A delayed runnable restores the prompt 1.5 s
 * later. For a final outcome (success or error) it also reports the stored fingerprint flag to the
 * listener and closes the dialog. Authentication starts in onResume and is cancelled in onPause,
 * and isSelfCancel hides the error callback that this cancellation produces. setCipher, and
 * setListener if a result is wanted, must be called before the dialog resumes.
 */
package com.qd.teamwork.fragment;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.graphics.Point;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.eldanix.base.config.QDSDKConfig;
import com.eldanix.base.util.QDLog;
import com.qd.teamwork.R;
import com.qd.teamwork.utils.FingerprintUtils;
import com.qd.teamwork.utils.OnMultiClickListener;

import javax.crypto.Cipher;

/**
 * @Description: 指纹验证弹框
 */
public class QDFingerprintDialogFragment extends DialogFragment {

    private TextView tvFingerprint, tvCancel;
    private FingerprintManager fingerprintManager;
    /**
     * Non-null only while an authentication run is active; startListener creates it and
     * stopListener cancels and clears it.
     */
    private CancellationSignal cancellationSignal;
    private Cipher cipher;
    private Handler handler;
    /**
     * Receives the stored fingerprint flag once a final result has been shown; it may stay null,
     * in which case the dialog just closes.
     */
    private FingerprintUtils.OnFingerResultListener listener;

    public void setListener(FingerprintUtils.OnFingerResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fingerprintManager = getActivity().getSystemService(FingerprintManager.class);
        // Created on the main thread, so the delayed runnable updates the views on that thread.
        handler = new Handler();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Tapping outside does not close the dialog, so the dialog cannot be lost in the middle of
        // a scan by a stray touch.
        getDialog().setCanceledOnTouchOutside(false);
        View view = inflater.inflate(R.layout.fragment_fingerprint, container, false);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.colorTransparent);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        Display defaultDisplay = window.getWindowManager().getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);
        window.setWindowAnimations(R.style.PauseDialogAnimation);
        attributes.gravity = Gravity.CENTER;
        // The width is 80% of the display width, so a 1080 px wide display gives an 864 px dialog.
        attributes.width = (int) ((double) point.x * 0.8);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tvFingerprint = (TextView) getView().findViewById(R.id.tv_fingerprint);
        tvCancel = (TextView) getView().findViewById(R.id.tv_cancel);
        // Cancel only dismisses. Removing the fragment then runs onPause, which stops the scan,
        // and the listener gets no result.
        tvCancel.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairing this with stopListener in onPause means a scan runs only while the dialog is
        // visible, and each resume starts a fresh run with a new signal.
        startListener();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopListener();
    }

    @Override
    public void onDestroy() {
        // Drops any pending restore or close step so it cannot touch views or dismiss after the
        // fragment is destroyed.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    /**
     * The cipher is wrapped in a CryptoObject when the scan starts, so it must be set before the
     * dialog resumes.
     */
    public void setCipher(Cipher cipher) {
        this.cipher = cipher;
    }

    /**
     * 开始监听指纹识别
     */
    @TargetApi(Build.VERSION_CODES.P)
    private void startListener() {
        // Cleared for each new run so that errors from this run are shown again after an earlier
        // self-cancel.
        isSelfCancel = false;
        cancellationSignal = new CancellationSignal();

        // Flags 0 and a null handler mean the callbacks are delivered on the main looper, which
        // makes the direct view updates below run on the UI thread.
        fingerprintManager.authenticate(new FingerprintManager.CryptoObject(cipher), cancellationSignal, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int i, CharSequence charSequence) {
                // Cancelling the signal in stopListener makes the system report a cancellation
                // error, which is ignored here.
                if (isSelfCancel) {
                    return;
                }

                QDLog.e("111", "onAuthenticationError");
                tvFingerprint.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_fingerprint_failed, 0, 0, 0);
                tvFingerprint.setText(R.string.failed_number_too_many);
                tvFingerprint.setTextColor(Color.parseColor("#F43530"));
                // An error ends the session: after the 1.5 s delay the runnable reports to the
                // listener and dismisses the dialog.
                isTooMany = true;
                handler.postDelayed(runnable, 1500);
            }

            @Override
            public void onAuthenticationHelp(int i, CharSequence charSequence) {
                QDLog.e("111", "onAuthenticationHelp: " + i + ", " + charSequence);
            }

            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult authenticationResult) {
                QDLog.e("111", "onAuthenticationSucceeded");
                // Success is saved in the SDK config, and the runnable later reads this flag back
                // to pass to the listener.
                QDSDKConfig.getInstance().setConfigFingerprint(true);
                tvFingerprint.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_rounded_selected, 0, 0, 0);
                tvFingerprint.setText(R.string.fingerprint_match);
                tvFingerprint.setTextColor(Color.parseColor("#318AFD"));
                // Setting this marks success as final, so the dialog closes after the delay as it
                // does for an error.
                isTooMany = true;
                handler.postDelayed(runnable, 1500);
            }

            @Override
            public void onAuthenticationFailed() {
                QDLog.e("111", "onAuthenticationFailed");
                tvFingerprint.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_fingerprint_failed, 0, 0, 0);
                tvFingerprint.setText(R.string.failed_once);
                tvFingerprint.setTextColor(Color.parseColor("#F43530"));
                // A single non-matching finger is not final: after 1.5 s only the prompt is
                // restored, and the scan keeps listening.
                isTooMany = false;
                handler.postDelayed(runnable, 1500);
            }
        }, null);
    }

    private boolean isSelfCancel;

    /**
     * 取消目前的指纹识别
     */
    @TargetApi(Build.VERSION_CODES.P)
    private void stopListener() {
        // Repeated calls do nothing, and isSelfCancel is set only when a run was actually
        // cancelled.
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
            isSelfCancel = true;
        }
    }

    //为 true 时，恢复提示后回调识别结果并关闭弹框
    private boolean isTooMany;

    /**
     * Restores the idle prompt. When isTooMany is set, it also reports the result and closes the
     * dialog.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            tvFingerprint.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_fingerprint, 0, 0, 0);
            tvFingerprint.setText(R.string.fingerprint_identification);
            tvFingerprint.setTextColor(getResources().getColor(R.color.colorTextGray, null));
            if (isTooMany) {
                // Removes any other queued copy, such as one posted by an earlier failed match, so
                // the close step runs only once.
                handler.removeCallbacks(runnable);
                if (listener != null) {
                    // The stored flag is passed on rather than the outcome itself, so after an
                    // error the listener gets whatever value the config already held.
                    listener.fingerResult(QDSDKConfig.getInstance().getConfigFingerprint());
                }
                dismiss();
            }
        }
    };
}
