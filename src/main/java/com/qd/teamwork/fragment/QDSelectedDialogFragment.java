/*
 * Shows a bottom sheet listing the chosen departments followed by the chosen users, with a running
 * count and removal after confirmation. The arguments carry each group twice: as contact objects
 * for display and as id lists for counting. Each pair is kept in step by index. A removal maps the
 * list position back to the department or user pair, deletes from both lists and the adapter, and
 * refreshes the count. Any dismiss of the dialog, including the confirm text, notifies the
 * listener.
 */
package com.qd.teamwork.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.qd.teamwork.R;
import com.qd.teamwork.adapter.QDSelectedContactAdapter;
import com.qd.teamwork.entity.QDContact;
import com.qd.teamwork.utils.OnMultiClickListener;
import com.qd.teamwork.view.QDWarnDialog;

import java.util.ArrayList;
import java.util.List;

public class QDSelectedDialogFragment extends DialogFragment implements QDSelectedContactAdapter.OnItemRemoveClickListener {
    private QDSelectedContactAdapter adapter;
    private Context context;

    /**
     * Parallel to userList and deptList: the same index names the same entry, which onSure relies
     * on when it removes from both.
     */
    private List<String> userIdList, deptIdList;
    private List<QDContact> userList, deptList;
    private OnDialogDismissListener listener;
    private QDWarnDialog warnDialog;
    /**
     * Position of the item awaiting confirmation, kept between onItemRemoveClick and onSure.
     */
    private int position;

    public void setListener(OnDialogDismissListener listener) {
        this.listener = listener;
    }

    public QDSelectedDialogFragment() {
    }

    /**
     * The lists must be ArrayList instances or null because of the casts; a null id list makes
     * onActivityCreated start that group empty.
     */
    public static QDSelectedDialogFragment newInstance(List<QDContact> userList, List<String> list, List<QDContact> deptList, List<String> deptIdList) {

        Bundle args = new Bundle();
        args.putParcelableArrayList("selectedUserList", (ArrayList<? extends Parcelable>) userList);
        args.putParcelableArrayList("selectedDeptList", (ArrayList<? extends Parcelable>) deptList);
        args.putStringArrayList("selectedIdList", (ArrayList<String>) list);
        args.putStringArrayList("selectedDeptIdList", (ArrayList<String>) deptIdList);
        QDSelectedDialogFragment fragment = new QDSelectedDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        Bundle bundle = getArguments();
        userIdList = bundle.getStringArrayList("selectedIdList");
        userList = bundle.getParcelableArrayList("selectedUserList");
        deptIdList = bundle.getStringArrayList("selectedDeptIdList");
        deptList = bundle.getParcelableArrayList("selectedDeptList");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Same bottom-anchored layout as the time picker: full width, 80% of the display height,
        // and outside touches are ignored.
        getDialog().setCanceledOnTouchOutside(false);
        View view = inflater.inflate(R.layout.fragment_selected, container, false);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.colorTransparent);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        Display d = window.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        d.getSize(size);
        window.setWindowAnimations(R.style.Animations_BottomPush);
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = (int) (size.y * 0.8);
        window.setAttributes(lp);
        return view;
    }

    private TextView tvCount;
    private ListView listView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        listView = (ListView) getView().findViewById(R.id.lv_list);
        tvCount = (TextView) getView().findViewById(R.id.tv_count);

        adapter = new QDSelectedContactAdapter(context, this);
        // A missing id list resets both lists of that group, so updateCount and onSure never see
        // null.
        if (userIdList == null) {
            userList = new ArrayList<>();
            userIdList = new ArrayList<>();
        }
        if (deptIdList == null) {
            deptList = new ArrayList<>();
            deptIdList = new ArrayList<>();
        }
        // Counting needs tvCount, so this call comes after the view lookups.
        updateCount();
        listView.setAdapter(adapter);
        // Departments come first, so positions below deptIdList.size() are departments and the
        // rest are users.
        List<QDContact> dataList = new ArrayList<>();
        dataList.addAll(deptList);
        dataList.addAll(userList);
        adapter.setContactList(dataList);
        // A dialog holds a single dismiss listener, so this one forwards to
        // DialogFragment.onDismiss before telling the listener.
        getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                QDSelectedDialogFragment.this.onDismiss(dialog);
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });
        getView().findViewById(R.id.tv_sure).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                getDialog().dismiss();
            }
        });
    }


    @Override
    public void onItemRemoveClick(final int position) {
        this.position = position;
        if (warnDialog == null) {
            warnDialog = new QDWarnDialog(context);
            warnDialog.setHaveCancel(true);
            warnDialog.setContent(R.string.is_remove);
            warnDialog.setListener(sureClickListener);
        }
        warnDialog.show();
    }

    private QDWarnDialog.OnSureClickListener sureClickListener = new QDWarnDialog.OnSureClickListener() {
        @Override
        public void onSure() {
            // With 2 departments and 3 users, position 1 removes department 1, and position 3
            // removes user 3 - 2 = 1.
            if (QDSelectedDialogFragment.this.position < deptIdList.size()) {
                deptIdList.remove(QDSelectedDialogFragment.this.position);
                deptList.remove(QDSelectedDialogFragment.this.position);
            } else {
                userIdList.remove(QDSelectedDialogFragment.this.position - deptIdList.size());
                userList.remove(QDSelectedDialogFragment.this.position - deptIdList.size());
            }
            adapter.deleteIndex(QDSelectedDialogFragment.this.position);
            updateCount();
        }
    };

    /**
     * Picks the message by which groups are non-empty; with both empty, it still uses the user
     * message with "0".
     */
    private void updateCount() {
        if (userIdList.size() == 0 && deptIdList.size() == 0) {
            tvCount.setText(getString(R.string.had_selected_user, "0"));
        } else if (deptIdList.size() == 0) {
            tvCount.setText(getString(R.string.had_selected_user, String.valueOf(userIdList.size())));
        } else if (userIdList.size() == 0) {
            tvCount.setText(getString(R.string.had_selected_dept, String.valueOf(deptIdList.size())));
        } else {
            tvCount.setText(getString(R.string.had_selected_dept_and_user, String.valueOf(deptIdList.size()), String.valueOf(userIdList.size())));
        }
    }

    /**
     * Called after the dialog is dismissed; it carries no data.
     */
    public interface OnDialogDismissListener {
        void onDismiss();
    }
}
