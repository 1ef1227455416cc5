/*
 * Builds a tabbed file picker: the first page lists file messages from the local message store,
 * and the following pages list files found in fixed folders on external storage used by WeChat and
 * QQ. initData collects all three lists once in onActivityCreated, before the pager adapter
 * exists, and each page's ListView created in instantiateItem reads those lists. A single
 * empty-state stub is shared by all pages and is switched in onPageSelected to match the selected
 * page's list. Taps on a row are passed to the hosting QDFilesActivity, so the host must be that
 * activity.
 */
package com.qd.teamwork.fragment;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.eldanix.base.bean.QDMessage;
import com.eldanix.base.database.QDMessageDao;
import com.qd.teamwork.R;
import com.qd.teamwork.activity.QDFilesActivity;
import com.qd.teamwork.adapter.QDFilesAdapter;
import com.qd.teamwork.utils.OnMultiItemClickListener;
import com.qd.teamwork.utils.QDSortUtils;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 文件Fragment
 */
public class QDFileFragment extends QDBaseFragment {
    private ViewStub emptyView;
    private ViewPager viewPager;
    private TabLayout tabLayout;

    private String basePath;
    private MyPagerAdapter adapter;
    private String[] tabTitles;
    private List<QDMessage> fileMessageList;// 文件消息列表
    private List<File> wechatFileList;
    private List<File> qqFileList;

    /** 微信文件导出路径 */
    private static final String[] WECHAT_FILE_PATH = {"/Download/WeiXin", "/tencent/MicroMsg/WeiXin",
            "/Android/data/com.tencent.mm/MicroMsg/Download"};
    /** QQ文件导出路径 */
    private static final String[] QQ_FILE_PATH = {"/tencent/QQ_Images", "/tencent/QQfile_recv", "/tencent/TencentVideo",
            "/Android/data/com.tencent.mobileqq/Tencent/QQfile_recv",
            "/Android/data/com.tencent.mobileqq/Tencent/MobileQQ/photo"};

    /**
     * Keeps only existing, visible, non-empty regular files whose name contains a dot; for example
     * a 10-byte report.pdf passes, while a file named README or an empty a.txt is dropped.
     */
    private FileFilter filter = new FileFilter() {
        @Override
        public boolean accept(File pathname) {
            // 判断是否存在
            if (!pathname.exists()) {
                return false;
            }
            // 判断是否是隐藏文件
            if (pathname.isHidden()) {
                return false;
            }
            // 排除空文件
            if (pathname.length() <= 0) {
                return false;
            }
            String name = pathname.getName();
            if (!name.contains(".")) {
                // 排除无后缀文件
                return false;
            }
            // 排除文件夹
            if (pathname.isDirectory()) {
                return false;
            }
            return true;
        }
    };

    public static QDFileFragment newInstance() {
        return new QDFileFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_file, container, false);
        viewPager = (ViewPager) view.findViewById(R.id.view_pager);
        tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
        emptyView = (ViewStub) view.findViewById(R.id.view_stub);
        // The stub starts visible; initData hides it when there are file messages, which matches
        // the first page shown.
        emptyView.setVisibility(View.VISIBLE);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        String[] fileTabs = context.getResources().getStringArray(R.array.file_tabs);
        int length = fileTabs.length;
        // The first title is the app name, followed by every entry of the file_tabs array; with
        // two entries there are three titles, and getCount reports three pages.
        tabTitles = new String[length + 1];
        String appName = getString(R.string.app_name);
        tabTitles[0] = appName;
        for (int i = 0; i < length; i++) {
            tabTitles[i + 1] = fileTabs[i];
        }
        adapter = new MyPagerAdapter();
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // With a limit of two pages on each side of the current one, a three-page pager keeps
        // every page instantiated, so destroyItem is not reached just by switching tabs.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The stub is hidden first and shown again only if the selected page's list is
                // empty; this runs on page changes, not for the first page shown.
                emptyView.setVisibility(View.GONE);
                switch (position) {
                    case 0:
                        if (fileMessageList.size() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 1:
                        if (wechatFileList == null || wechatFileList.size() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                        }
                        break;
                    // Every page after index 1 is backed by the QQ list.
                    default:
                        if (qqFileList == null || qqFileList.size() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initData() {
        // basePath must be set before the sortFile calls below, because each relative folder path
        // is appended to it.
        basePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        fileMessageList = QDMessageDao.getInstance().getFileMessageListIn();
        // 微信文件
        wechatFileList = sortFile(WECHAT_FILE_PATH);
        wechatFileList = QDSortUtils.sortFile(wechatFileList);

        // qq的文件
        qqFileList = sortFile(QQ_FILE_PATH);
        qqFileList = QDSortUtils.sortFile(qqFileList);
        if (fileMessageList.size() != 0) {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Appends the filtered entries of each listed folder that exists under basePath, looking one
     * level deep only; missing folders are skipped, and a null from listFiles, which signals an
     * I/O error, adds nothing.
     */
    private List<File> sortFile(String[] filePaths) {
        List<File> fileList = new ArrayList<>();
        for (String filePath : filePaths) {
            filePath = basePath + filePath;
            File file = new File(filePath);
            if (file.exists() && file.isDirectory()) {
                File[] files = file.listFiles(filter);
                if (files != null) {
                    fileList.addAll(Arrays.asList(files));
                }
            }
        }
        return fileList;
    }

    private class MyPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is the ListView returned by instantiateItem, so a view
            // matches only itself.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A value of -1 is MATCH_PARENT, so each page's list fills the pager in both
            // directions.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-1, -1);
            ListView listView = new ListView(context);
            listView.setDivider(null);
            listView.setVerticalScrollBarEnabled(false);
            // Only page 0 gets a message-mode adapter; the others show plain files.
            final QDFilesAdapter adapter = new QDFilesAdapter(context, position == 0 ? true : false);
            listView.setAdapter(adapter);
            if (position == 0) {
                adapter.setMessageList(fileMessageList);
            } else if (position == 1) {
                adapter.setFileList(wechatFileList);
            } else {
                adapter.setFileList(qqFileList);
            }
            container.addView(listView, params);
            listView.setOnItemClickListener(new OnMultiItemClickListener() {
                @Override
                public void OnMultiItemClickListener(AdapterView<?> parent, View view, int position, long id) {
                    // Here position is the row inside this page, shadowing the page position, and
                    // the final local adapter ties each page's click handler to its own data.
                    Object object = adapter.getItem(position);
                    ((QDFilesActivity) getActivity()).onItemClick(object);
                }
            });
            return listView;
        }
    }
}
