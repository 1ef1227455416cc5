/*
 * Shows the document files that FileFilter.getFiles finds for the extension list passed in
 * read_sdfile_Data, grouped as Directory objects, in one flat RecyclerView list, and tracks which
 * files the user ticks. Work starts only when the ViewPager selects this page:
 * viewpagerCurrentSelect builds the list view, then reads data. The first read loads
 * asynchronously and later reads reuse the cached mAll. Each load or folder filter flattens
 * directories into files and re-marks anything in mSelectedList before handing the files to the
 * adapter. FilePickerActivity gets the folder names through fillToplayout, filters through
 * folderHelperSelect and reads the picks via getSelectedList.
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
import com.solsarix.szfjzxy.bean.filepicker.NormalFile;
import com.solsarix.szfjzxy.tool.utils.LogUtil;
import com.solsarix.szfjzxy.tool.utils.filepicker.FileFilter;
import com.solsarix.szfjzxy.tool.utils.filepicker.FilterResultCallback;
import com.solsarix.szfjzxy.ui.activity.filepicker.FilePickerActivity;
import com.solsarix.szfjzxy.ui.adapter.filepicker.NormalFilePickAdapter;
import com.solsarix.szfjzxy.ui.adapter.filepicker.OnSelectStateListener;
import com.solsarix.szfjzxy.ui.fragment.viewpager.ViewPagerFrament;
import com.solsarix.szfjzxy.ui.view.LoadingDialogManager;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * function: 文件选择界面
 */

public class NormalFilePickFragment extends ViewPagerFrament implements FilepickerInterface {

    /**
     * Compared by exact string equality with each Directory path when the root folder entry is
     * chosen, so a subfolder of the root does not match.
     */
    private String rootPath = Environment.getExternalStorageDirectory().getPath();  //SD卡根目录
    private Unbinder unbinder;
    private NormalFilePickAdapter mAdapter;
    @BindView(R.id.rv_video_pick)
    RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private LoadingDialogManager mLoadingDialogManager;
    /**
     * Every directory from the one successful load. Its being non-empty marks the data as already
     * read, and every folder filter selects from it.
     */
    private List<Directory<NormalFile>> mAll = new ArrayList<>();
    /**
     * Files the user has ticked, added and removed by the adapter's listener. getSelectedList
     * returns this same list, so callers see later changes.
     */
    private ArrayList<NormalFile> mSelectedList = new ArrayList<>();

    /**
     * Folder names for the activity's top bar: "全部" first, then the distinct getDirst values in
     * sorted order. It is cleared and refilled in place on load.
     */
    private ArrayList<String> folderlist = new ArrayList<>();   //当前的文件夹列表
    /**
     * Only stored here and passed back to fillToplayout; filtering itself uses the argument given
     * to folderHelperSelect.
     */
    private String folderSelect = "全部";  //当前选择的文件夹

    /**
     * Saved when the page is hidden and used on return to scroll the list back.
     */
    private int recycler_last_position;
    private int recycler_last_offset;

    public NormalFilePickFragment() {
    }


    public static NormalFilePickFragment newInstance() {
        return new NormalFilePickFragment();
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
        // initView must run first because read_sdfile_Data uses mLayoutManager and refreshAdapter
        // uses mAdapter. Both steps also need onCreateView to have bound mRecyclerView.
        initView();
        read_sdfile_Data();
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the leaving-page case is handled. mLayoutManager is null until the page has first
        // been selected, so nothing is saved before then.
        if (!isVisibleToUser && isAdded() && mLayoutManager != null) {
            recycler_last_position = mLayoutManager.findLastVisibleItemPosition();
            if(recycler_last_position != RecyclerView.NO_POSITION){
                // Stores the pixel top of that item. For example, if item 12 sits at -30 px, a
                // later visit calls scrollToPositionWithOffset(12, -30).
                recycler_last_offset = mLayoutManager.findViewByPosition(recycler_last_position).getTop();
            }
        }
    }

    private void initView() {
        // A fresh layout manager is made on each selection, while the adapter below is created
        // once and, with its data, survives view recreation.
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);

        if (mAdapter == null) {
            mAdapter = new NormalFilePickAdapter(getActivity());
        }
        mRecyclerView.setAdapter(mAdapter);

        // Keeps mSelectedList in step with the adapter's select state. Removal relies on
        // NormalFile equality.
        mAdapter.setOnSelectStateListener(new OnSelectStateListener<NormalFile>() {
            @Override
            public void OnSelectStateChanged(boolean state, NormalFile file) {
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
        // "全部" shows every cached file, and "根目录" keeps only directories whose path equals
        // rootPath. Any other name keeps directories whose path contains it as a substring, so
        // "Download" also matches ".../Download/Docs".
        if("全部".equals(folder_select)){  //全部文件夹
            refreshAdapter(mAll);
        }else if ("根目录".equals(folder_select)) { //根文件夹
            List<Directory<NormalFile>> temp = new ArrayList<>();
            for (Directory<NormalFile> directory : mAll) {
                if (directory.getPath().equals(rootPath)) {
                    temp.add(directory);
                }
            }
            refreshAdapter(temp);
        }else {
            List<Directory<NormalFile>> temp = new ArrayList<>();
            for (Directory<NormalFile> directory : mAll) {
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
    public List<NormalFile> getSelectedList() {
        return mSelectedList;
    }

    private void read_sdfile_Data(){
        LogUtil.d("normal read_sdfile_Data");

        if (!isAdded()) {//页面未初始化，防止空指针
            return;
        }
        // Cached path: refills the top bar and restores the saved scroll instead of reloading. If
        // the first load found no directories, mAll stays empty and the next visit loads again.
        if (mAll.size() > 0) {//已经读取过
            FilePickerActivity filePickerActivity = (FilePickerActivity) getActivity();
            filePickerActivity.fillToplayout(folderlist, folderSelect, 0);

            mLayoutManager.scrollToPositionWithOffset(recycler_last_position, recycler_last_offset);
            LogUtil.d("normal read_sdfile_Data  mAll.size()");
        }else { //还没读取过
            mLoadingDialogManager.showWaitDialog("");
            FileFilter.getFiles(getActivity(), new FilterResultCallback<NormalFile>() {
                @Override
                public void onResult(List<Directory<NormalFile>> directories) {
                    // The result can arrive after the fragment has been detached, when getActivity
                    // would give null.
                    if (!isAdded()) {//页面未初始化，防止空指针
                        return;
                    }

                    mLoadingDialogManager.dissmisssWatiDialog();
                    LogUtil.d("normal 完成了");
                    // The TreeSet sorts and removes duplicates, so directory names "b", "a", "b"
                    // become the list "全部", "a", "b".
                    TreeSet<String> chick_sd_folder = new TreeSet<>();
                    ArrayList<String> temp_folder = new ArrayList<>();
                    for (Directory<NormalFile> directory : directories) {
                        chick_sd_folder.add(directory.getDirst());
                    }

                    temp_folder.add("全部");
                    // len is read once because pollFirst removes an element on each pass; testing
                    // against the live size would stop halfway.
                    for (int i = 0, len = chick_sd_folder.size(); i < len; i++) {
                        temp_folder.add(chick_sd_folder.pollFirst());
                    }

                    folderlist.clear();
                    folderlist.addAll(temp_folder);
                    FilePickerActivity filePickerActivity = (FilePickerActivity) getActivity();
                    filePickerActivity.fillToplayout(folderlist, folderSelect, 0);

                    // The first display shows every loaded file, whatever folderSelect holds.
                    mAll.addAll(directories);
                    refreshAdapter(directories);
                    FileFilter.destroyLoader(getActivity(), 3);
                    LogUtil.d("normal refreshAdapter 完成了");

                }
            }, new String[]{"xlsx", "xls", "doc", "dOcX", "pdf"});
        }


    }

    /**
     * Flattens the directories into one file list in their order. For each selected file it then
     * marks the first equal entry as selected, so ticks survive filtering and reloading. Selected
     * files absent from the list stay in mSelectedList untouched.
     */
    private void refreshAdapter(List<Directory<NormalFile>> list) {
        List<NormalFile> temp = new ArrayList<>();
        for (Directory<NormalFile> directory : list) {
            temp.addAll(directory.getFiles());
        }

        for (NormalFile file : mSelectedList) {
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
        // Unbinding nulls mRecyclerView. mAll, mAdapter and mSelectedList are kept, so a recreated
        // view reuses them.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
