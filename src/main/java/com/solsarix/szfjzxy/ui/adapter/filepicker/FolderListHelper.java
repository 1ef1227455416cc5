/*
 * Puts a FolderListAdapter inside a popup that drops down under an anchor view. initFolderListView
 * must run first, because it builds the list and the PopupWindow that toggle uses. fillData and
 * setFolderListListener pass straight through to the adapter, so they work before or after the
 * popup exists.
 */
package com.solsarix.szfjzxy.ui.adapter.filepicker;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The folder list of the file picker: a drop-down under the picker's top bar, opened and closed
 * by toggle.
 */
public class FolderListHelper {

    private PopupWindow mPopupWindow;
    private final FolderListAdapter mAdapter = new FolderListAdapter();

    public void initFolderListView(Context context) {
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(mAdapter);
        list.setBackgroundColor(0xFFFFFFFF);
        // Spans the full width and is as tall as its rows.
        mPopupWindow = new PopupWindow(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Together with the two flags below, the transparent background lets a tap outside the
        // popup or the back key close it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
    }

    public void fillData(List<String> list) {
        mAdapter.refresh(list);
    }

    public void setFolderListListener(FolderListAdapter.FolderListListener listener) {
        mAdapter.setListener(listener);
    }

    /**
     * Opens the popup below the anchor when it is closed, and closes it when it is open. Called
     * before initFolderListView, it throws because mPopupWindow is still null.
     */
    public void toggle(View anchor) {
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        } else {
            mPopupWindow.showAsDropDown(anchor);
        }
    }
}
