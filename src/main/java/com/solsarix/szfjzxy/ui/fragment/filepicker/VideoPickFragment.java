/*
 * Lists the video files found by FileFilter.getVideos in a single RecyclerView, grouped by
 * Directory, and records which ones the user selects. Selecting the ViewPager page triggers
 * viewpagerCurrentSelect, which sets up the list. It then either loads videos asynchronously once
 * or reuses the cached mAll. Loading builds a sorted folder name list for
 * FilePickerActivity.fillToplayout, after which the activity filters through folderHelperSelect
 * and collects picks with getSelectedList. Every refresh flattens directories and re-marks items
 * found in mSelectedList.
 */
package com.solsarix.szfjzxy.ui.fragment.filepicker;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.filepicker.Directory;
import com.solsarix.szfjzxy.bean.filepicker.VideoFile;
import com.solsarix.szfjzxy.tool.utils.LogUtil;
import com.solsarix.szfjzxy.tool.utils.filepicker.FileFilter;
import com.solsarix.szfjzxy.tool.utils.filepicker.FilterResultCallback;
import com.solsarix.szfjzxy.ui.activity.filepicker.FilePickerActivity;
import com.solsarix.szfjzxy.ui.adapter.filepicker.OnSelectStateListener;
import com.solsarix.szfjzxy.ui.adapter.filepicker.VideoPickAdapter;
import com.solsarix.szfjzxy.ui.fragment.viewpager.ViewPagerFrament;
import com.solsarix.szfjzxy.ui.view.LoadingDialogManager;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * function: 视频选择界面
 */

public class VideoPickFragment extends ViewPagerFrament implements FilepickerInterface {

    /**
     * Matched exactly against Directory paths for the "根目录" entry.
     */
    private String rootPath = Environment.getExternalStorageDirectory().getPath();  //SD卡根目录
    public static final String THUMBNAIL_PATH = "FilePick";
    private Unbinder unbinder;
    private VideoPickAdapter mAdapter;
    @BindView(R.id.rv_video_pick)
    RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private LoadingDialogManager mLoadingDialogManager;
    /**
     * Cache of all loaded directories; when non-empty, read_sdfile_Data skips the load.
     */
    private List<Directory<VideoFile>> mAll = new ArrayList<>();
    /**
     * Live selection list, changed only by the adapter listener and returned as-is by
     * getSelectedList.
     */
    private ArrayList<VideoFile> mSelectedList = new ArrayList<>();

    /**
     * "全部" followed by sorted distinct directory names, refilled in place after each load.
     */
    private ArrayList<String> folderlist = new ArrayList<>();   //当前的文件夹列表
    private String folderSelect = "全部";  //当前选择的文件夹

    /**
     * Last visible item index and its top pixel offset, captured on hide and fed to
     * scrollToPositionWithOffset on return.
     */
    private int recycler_last_position;
    private int recycler_last_offset;

    public VideoPickFragment() {
    }


    public static VideoPickFragment newInstance() {
        return new VideoPickFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_common_picker, container, false);
        unbinder = ButterKnife.bind(this, view);
        mLoadingDialogManager = new LoadingDialogManager();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    protected void viewpagerCurrentSelect() {
        // Order matters: read_sdfile_Data scrolls mLayoutManager and refreshAdapter fills
        // mAdapter, and initView creates both.
        initView();
        read_sdfile_Data();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs only when the page stops being visible and the list has been set up at least once.
        if (!isVisibleToUser && isAdded() && mLayoutManager != null) {
            recycler_last_position = mLayoutManager.findLastVisibleItemPosition();
            if(recycler_last_position != RecyclerView.NO_POSITION){
                // For instance, a last visible item 7 with top -15 px is restored by
                // scrollToPositionWithOffset(7, -15).
                recycler_last_offset = mLayoutManager.findViewByPosition(recycler_last_position).getTop();
            }
        }
    }

    private void initView() {
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);

        // The adapter is kept across view recreation, but a new layout manager is attached on
        // every selection.
        if (mAdapter == null) {
            mAdapter = new VideoPickAdapter(getActivity());
        }
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnSelectStateListener(new OnSelectStateListener<VideoFile>() {
            @Override
            public void OnSelectStateChanged(boolean state, VideoFile file) {
                if (state) {
                    mSelectedList.add(file);
                } else {
                    mSelectedList.remove(file);
                }
            }
        });
    }

    @Override
    public void folderHelperSelect(String folder_select) {
        // "全部" shows the whole cache, and "根目录" keeps only the directory at rootPath. Any other
        // name keeps directories whose path contains that name anywhere.
        if("全部".equals(folder_select)){  //全部文件夹
            refreshAdapter(mAll);
        }else if ("根目录".equals(folder_select)) { //根文件夹
            List<Directory<VideoFile>> temp = new ArrayList<>();
            for (Directory<VideoFile> directory : mAll) {
                if (directory.getPath().equals(rootPath)) {
                    temp.add(directory);
                }
            }
            refreshAdapter(temp);
        }else {
            List<Directory<VideoFile>> temp = new ArrayList<>();
            for (Directory<VideoFile> directory : mAll) {
                if (directory.getPath().contains(folder_select)) {
                    temp.add(directory);
                }
            }
            refreshAdapter(temp);
        }
    }

    @Override
    public void setFolderSelect(String folder_select) {
        folderSelect = folder_select;
    }

    @Override
    public List<VideoFile> getSelectedList() {
        return mSelectedList;
    }

    private void read_sdfile_Data(){
        if (!isAdded()) {//页面未初始化，防止空指针
            return;
        }

        // Already loaded: only the folder bar and scroll position are refreshed, and no
        // refreshAdapter call is made.
        if (mAll.size() > 0) {//已经读取过
            FilePickerActivity filePickerActivity = (FilePickerActivity) getActivity();
            filePickerActivity.fillToplayout(folderlist, folderSelect, 2);
            mLayoutManager.scrollToPositionWithOffset(recycler_last_position, recycler_last_offset);
        }else {
            mLoadingDialogManager.showWaitDialog("");
            // No extension list is passed here, unlike the document picker.
            FileFilter.getVideos(getActivity(), new FilterResultCallback<VideoFile>() {
                @Override
                public void onResult(List<Directory<VideoFile>> directories) {
                    // Skips all work if the fragment was detached while loading, since getActivity
                    // would then be null.
                    if (!isAdded()) {//页面未初始化，防止空指针
                        return;
                    }

                    mLoadingDialogManager.dissmisssWatiDialog();

                    TreeSet<String> chick_sd_folder = new TreeSet<>();
                    ArrayList<String> temp_folder = new ArrayList<>();
                    for (Directory<VideoFile> directory : directories) {
                        chick_sd_folder.add(directory.getDirst());
                    }

                    temp_folder.add("全部");
                    // pollFirst drains the TreeSet smallest first, so len is captured before the
                    // loop shrinks the set. Names "x", "m", "x" give "全部", "m", "x".
                    for (int i = 0, len = chick_sd_folder.size(); i < len; i++) {
                        temp_folder.add(chick_sd_folder.pollFirst());
                    }

                    folderlist.clear();
                    folderlist.addAll(temp_folder);
                    FilePickerActivity filePickerActivity = (FilePickerActivity) getActivity();
                    filePickerActivity.fillToplayout(folderlist, folderSelect, 2);

                    // Cached for later visits and folder filters. The first display covers every
                    // directory regardless of folderSelect.
                    mAll.addAll(directories);
                    refreshAdapter(directories);
                    FileFilter.destroyLoader(getActivity(), 1);
                }
            });
        }

    }

    /**
     * Concatenates the files of the given directories and sets selected on the first equal entry
     * for each stored selection. It then hands the list to the adapter.
     */
    private void refreshAdapter(List<Directory<VideoFile>> list) {
        List<VideoFile> temp = new ArrayList<>();
        for (Directory<VideoFile> directory : list) {
            temp.addAll(directory.getFiles());
        }

        for (VideoFile file : mSelectedList) {
            int index = temp.indexOf(file);
            if (index != -1) {
                temp.get(index).setSelected(true);
            }
        }
        mAdapter.refresh(temp);
        LogUtil.d("refreshAdapter refresh");

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears mRecyclerView; the cached data and the adapter remain for the next view.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
