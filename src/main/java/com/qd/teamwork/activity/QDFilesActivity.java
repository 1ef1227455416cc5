/*
 * Lets the user pick a file to send, either from files carried by chat messages or by browsing
 * phone storage, and returns the choice as an OK result. Both fragments are created once and
 * swapped with hide/show; the pop-up selector switches between them, and isMessage records which
 * source is active. Taps are reported through onItemClick: directories extend the breadcrumb in
 * path, while files and messages open a confirmation dialog. A confirmed pick returns the
 * "message" or "filePath" extra, and Back climbs storage directories before leaving.
 */
package com.qd.teamwork.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.eldanix.base.bean.QDFileBody;
import com.eldanix.base.bean.QDMessage;
import com.eldanix.base.http.QDGson;
import com.qd.teamwork.R;
import com.qd.teamwork.fragment.QDFileFragment;
import com.qd.teamwork.fragment.QDFilePhoneFragment;
import com.qd.teamwork.view.QDWarnDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class QDFilesActivity extends QDBaseActivity implements View.OnClickListener {
    private TextView tvTitle;
    private TextView tvPath;
    private TextView tvSelected;
    private LinearLayout llPopLayout;
    private TextView tvMessageFile;
    private TextView tvPhoneFile;
    private LinearLayout llBottomLayout;
    private QDFileFragment fileFragment;
    private QDFilePhoneFragment filePhoneFragment;
    private Fragment currentFragment;
    private boolean isFromChat;
    private boolean isMessage;
    private QDWarnDialog mQDWarnDialog;
    private List<String> path;
    private File currentFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isFullScreen = true;
        isDarkStatus = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_files);
        // The dialog is built before any tap can reach onItemClick, which uses it.
        initQDWarnDialog();
        initViews();
        path = new ArrayList<>();
        fileFragment = QDFileFragment.newInstance();
        filePhoneFragment = QDFilePhoneFragment.newInstance();
        isFromChat = getIntent().getBooleanExtra("isFromChat", false);
        // Opened from a chat, the screen starts on message files with the bottom bar shown;
        // otherwise the bar stays hidden and phone storage is shown.
        if (isFromChat) {
            isMessage = true;
            llBottomLayout.setVisibility(View.VISIBLE);
            switchFragment(fileFragment);
            tvSelected.setText(R.string.message_file);
            tvTitle.setText(R.string.message_file);
        } else {
            isMessage = false;
            llBottomLayout.setVisibility(View.GONE);
            switchFragment(filePhoneFragment);
            tvSelected.setText(R.string.phone_file);
            tvTitle.setText(R.string.phone_file);
        }
    }

    private void initViews() {
        tvTitle = findViewById(R.id.tv_title);
        tvPath = findViewById(R.id.tv_path);
        tvSelected = findViewById(R.id.tv_select);
        llPopLayout = findViewById(R.id.ll_pop_layout);
        tvMessageFile = findViewById(R.id.tv_msg_file);
        tvPhoneFile = findViewById(R.id.tv_phone_storage);
        llBottomLayout = findViewById(R.id.ll_bottom_layout);
        tvSelected.setOnClickListener(this);
        llPopLayout.setOnClickListener(this);
        tvMessageFile.setOnClickListener(this);
        tvPhoneFile.setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.ll_title).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_close || id == R.id.ll_title) {
            finish();
        } else if (id == R.id.tv_select) {
            if (llPopLayout.getVisibility() == View.VISIBLE) {
                llPopLayout.setVisibility(View.GONE);
            } else {
                llPopLayout.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.ll_pop_layout) {
            // Tapping the pop-up's own area dismisses it.
            if (llPopLayout.getVisibility() == View.VISIBLE) {
                llPopLayout.setVisibility(View.GONE);
            }
        } else if (id == R.id.tv_msg_file) {
            // Switches only when the other fragment is showing, so tapping the current source
            // again runs no transaction.
            if (currentFragment instanceof QDFilePhoneFragment) {
                switchFragment(fileFragment);
            }
            isMessage = true;
            llPopLayout.setVisibility(View.GONE);
            tvSelected.setText(R.string.message_file);
            tvTitle.setText(R.string.message_file);
            // The breadcrumb belongs to storage browsing, so it is hidden here and rebuilt from
            // path by updatePath when storage is chosen again.
            tvPath.setVisibility(View.GONE);
        } else if (id == R.id.tv_phone_storage) {
            if (currentFragment instanceof QDFileFragment) {
                switchFragment(filePhoneFragment);
            }
            isMessage = false;
            llPopLayout.setVisibility(View.GONE);
            tvSelected.setText(R.string.phone_file);
            tvTitle.setText(R.string.phone_file);
            updatePath();
        }
    }

    /**
     * Adds a fragment the first time it is shown and afterwards only hides and shows, so neither
     * fragment is recreated. The first call has no current fragment to hide; later calls always
     * have one.
     */
    private void switchFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (!fragment.isAdded()) {
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            transaction.add(R.id.fl_container_layout, fragment, fragment.getClass().getName());
        } else {
            transaction.hide(currentFragment).show(fragment);
        }
        currentFragment = fragment;
        transaction.commit();
    }

    public void onItemClick(Object object) {
        if (object instanceof QDMessage) {
            QDMessage message = (QDMessage) object;
            try {
                // The message's file info is parsed only to put the file name in the dialog; a
                // parse failure is logged and no dialog appears.
                QDFileBody body = QDGson.getGson().fromJson(message.getFileInfo(), QDFileBody.class);
                mQDWarnDialog.setContent(body.getName());
                // This lambda replaces the dialog's confirm listener, so the file branch below
                // sets mOnSureClickListener back before reusing the dialog.
                mQDWarnDialog.setListener(() -> {
                    Intent intent = new Intent();
                    intent.putExtra("message", message);
                    setResult(RESULT_OK, intent);
                    finish();
                });
                mQDWarnDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            File file = (File) object;
            // Directories are not sent: they become currentFile and their name is appended to the
            // breadcrumb, e.g. opening Download then Docs shows "Download/Docs".
            if (file.isDirectory()) {
                currentFile = file;
                path.add(file.getName());
                updatePath();
            } else {
                // Kept in a field because the confirm listener reads it later, when the user
                // accepts.
                mPrepareSendFile = file.getAbsolutePath();
                mQDWarnDialog.setContent(file.getName());
                mQDWarnDialog.setListener(mOnSureClickListener);
                mQDWarnDialog.show();
            }
        }
    }

    /**
     * Path of the file awaiting confirmation; empty until a file is tapped.
     */
    private String mPrepareSendFile = "";
    private QDWarnDialog.OnSureClickListener mOnSureClickListener = () -> {
        Intent intent = new Intent();
        intent.putExtra("filePath", mPrepareSendFile);
        setResult(RESULT_OK, intent);
        finish();
    };

    private void initQDWarnDialog() {
        mQDWarnDialog = new QDWarnDialog(this, true, mOnSureClickListener);
        mQDWarnDialog.setTitle("确定发送文件？");
    }

    private void updatePath() {
        // With no opened directories, the path bar is hidden instead of showing empty text.
        if (path.size() == 0) {
            tvPath.setVisibility(View.GONE);
        } else {
            tvPath.setVisibility(View.VISIBLE);
            StringBuilder builder = new StringBuilder();
            for (String name : path) {
                builder.append(name);
                builder.append("/");
            }
            String spaceName = builder.toString();
            // Removes the slash added after the last name.
            tvPath.setText(spaceName.substring(0, spaceName.length() - 1));
        }
    }

    @Override
    public void onBackPressed() {
        // In message mode Back leaves the screen directly.
        if (isMessage) {
            super.onBackPressed();
        } else {
            // Below the external storage root, Back goes up one level: the parent becomes current,
            // the last breadcrumb entry is dropped, and the storage fragment is told to list the
            // parent. At the root, or before any directory was opened, the screen closes. The path
            // comparison ignores case.
            if (currentFile != null && !currentFile.getAbsolutePath().equalsIgnoreCase(Environment.getExternalStorageDirectory().getAbsolutePath())) {
                currentFile = currentFile.getParentFile();
                path.remove(path.size() - 1);
                updatePath();
                filePhoneFragment.onBack(currentFile);
            } else {
                super.onBackPressed();
            }
        }
    }
}
