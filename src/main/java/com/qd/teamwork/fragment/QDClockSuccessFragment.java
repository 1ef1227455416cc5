/*
 * Shows the result of a clock-in, with its time and location, in one of two modes chosen by
 * isSign: a read-only view of a stored note, or an input where the user may add a note of up to 50
 * characters. The record arrives through setData, which may run before or after the views exist.
 * onActivityCreated applies whatever fields are set at that point, and onSaveInstanceState with
 * onCreate carries them across recreation. Submit sends the note through the sign manager. Skip,
 * close, an empty note or a successful send all hand control back to the host QDClockActivity
 * through switchClock.
 */
package com.qd.teamwork.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldanix.base.QDClient;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.activity.QDClockActivity;
import com.qd.teamwork.utils.QDDateUtils;

/**
 * @Description : 打卡成功界面
 */
public class QDClockSuccessFragment extends QDBaseFragment implements View.OnClickListener, TextWatcher {

    /**
     * Inflated once, then returned again by every later onCreateView call on this instance.
     */
    private View rootView;
    private ImageView ivClose;
    private ImageView ivSuccess;
    private TextView tvTime;
    private TextView tvLocation;
    private EditText etMark;
    private TextView tvCount;
    private TextView tvSubmit;
    private TextView tvSkip;
    private TextView tvMark;
    private LinearLayout layoutMark;

    /**
     * Record shown on the page; groupId is used only as the target of the note upload.
     */
    private String  groupId;
    private long    time;
    private String  address;
    private String  note;
    private boolean isSign;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity shows this page again, so the record it shows comes back too.
        if (savedInstanceState != null) {
            groupId = savedInstanceState.getString("groupId");
            time = savedInstanceState.getLong("time");
            address = savedInstanceState.getString("address");
            note = savedInstanceState.getString("note");
            isSign = savedInstanceState.getBoolean("isSign");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_sign_success, null);
        }

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ivClose = view.findViewById(R.id.iv_close);
        ivSuccess = view.findViewById(R.id.iv_success);
        tvTime = view.findViewById(R.id.tv_time);
        tvLocation = view.findViewById(R.id.tv_location);
        etMark = view.findViewById(R.id.et_mark);
        tvCount = view.findViewById(R.id.tv_count);
        tvSubmit = view.findViewById(R.id.tv_submit);
        tvSkip = view.findViewById(R.id.tv_skip);
        tvMark = view.findViewById(R.id.tv_mark);
        layoutMark = view.findViewById(R.id.layout_mark);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only the time of day is shown, in 24-hour HH:mm:ss form.
        tvTime.setText(QDDateUtils.longToString(time, "HH:mm:ss"));
        tvLocation.setText(address);

        // Sign mode shows the stored note as plain text and hides the input and both buttons;
        // clock mode shows the input with submit and skip and hides the note text.
        if (isSign) {
            ivSuccess.setImageResource(R.mipmap.ic_sign_success);
            layoutMark.setVisibility(View.GONE);
            tvMark.setText(note);
            tvMark.setVisibility(View.VISIBLE);
            tvSubmit.setVisibility(View.GONE);
            tvSkip.setVisibility(View.GONE);
        } else {
            ivSuccess.setImageResource(R.mipmap.ic_clock_success);
            layoutMark.setVisibility(View.VISIBLE);
            tvMark.setVisibility(View.GONE);
            tvSubmit.setVisibility(View.VISIBLE);
            tvSkip.setVisibility(View.VISIBLE);
        }

        // The fragment itself handles the text changes and all three clicks, which are routed by
        // view id in onClick.
        etMark.addTextChangedListener(this);
        tvSubmit.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        tvSkip.setOnClickListener(this);
    }

    /**
     * Views are touched only when already bound; a call made before onViewCreated just stores the
     * fields, and onActivityCreated then shows them.
     */
    public void setData(String groupId, long time, String address, String note, boolean isSign) {
        this.groupId = groupId;
        this.time = time;
        this.address = address;
        this.isSign = isSign;
        this.note = note;
        if (tvTime != null) {
            tvTime.setText(QDDateUtils.longToString(time, "HH:mm:ss"));
        }

        if (tvLocation != null) {
            tvLocation.setText(address);
        }

        // ivSuccess is checked on behalf of all the widgets used below, since onViewCreated binds
        // them together.
        if (ivSuccess != null) {
            if (isSign) {
                ivSuccess.setImageResource(R.mipmap.ic_sign_success);
                layoutMark.setVisibility(View.GONE);
                tvMark.setText(note);
                tvMark.setVisibility(View.VISIBLE);
                tvSubmit.setVisibility(View.GONE);
                tvSkip.setVisibility(View.GONE);
            } else {
                ivSuccess.setImageResource(R.mipmap.ic_clock_success);
                layoutMark.setVisibility(View.VISIBLE);
                tvMark.setVisibility(View.GONE);
                tvSubmit.setVisibility(View.VISIBLE);
                tvSkip.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Keys must match the ones read back in onCreate.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("groupId", groupId);
        outState.putLong("time", time);
        outState.putString("address", address);
        outState.putString("note", note);
        outState.putBoolean("isSign", isSign);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit:
                recordSet();
                break;
            case R.id.iv_close:
            case R.id.tv_skip:
                // Clearing the input means the page starts empty if it is shown again; the host
                // must be a QDClockActivity, since it is cast to directly.
                etMark.setText("");
                ((QDClockActivity) getActivity()).switchClock();
                break;
            default:
        }
    }

    private void recordSet() {
        // An empty note needs no request, so submit then behaves exactly like skip.
        if (TextUtils.isEmpty(etMark.getText().toString())) {
            etMark.setText("");
            ((QDClockActivity) getActivity()).switchClock();
            return;
        }

        // The dialog stays up until the request ends; both callbacks dismiss it.
        getWaitingDialog().show();
        QDClient.getInstance().getSignManager().recordSet(groupId, etMark.getText().toString(), new QDResultCallBack() {
            @Override
            public void onError(String errorMsg) {
                getWaitingDialog().dismiss();
                QDUtil.showToast(context, errorMsg);
            }

            @Override
            public void onSuccess(Object o) {
                getWaitingDialog().dismiss();
                // The fragment may have been detached while the request ran, in which case there
                // is no activity to switch.
                if (getActivity() == null) {
                    return;
                }
                ((QDClockActivity) getActivity()).switchClock();
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Caps the note at 50 characters: pasting 60 characters keeps the first 50, and setText
        // re-enters this method with length 50, which then only updates the counter. The cursor is
        // moved to the end because setText resets it.
        if (charSequence.length() > 50) {
            etMark.setText(charSequence.toString().substring(0, 50));
            etMark.setSelection(etMark.length());
        }

        // Reads the field rather than charSequence, so the counter reflects the text after any
        // truncation, e.g. 12 characters show 12/50.
        tvCount.setText(etMark.getText().length() + "/50");
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
