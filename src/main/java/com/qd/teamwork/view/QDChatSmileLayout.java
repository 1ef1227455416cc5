/*
 * Builds the chat emoji keyboard as one inflated view: two icon tabs on a TabLayout and two
 * QDSmileFragment pages in a ViewPager, with tab index i always paired with page i. Selecting a
 * tab moves the pager, and swiping the pager selects the tab, so the two stay in step whichever
 * one the user touches. Grid clicks reach callers through the static listener, which every
 * instance shares. The constructor builds everything, so getView and refreshCustom work right
 * after construction.
 */
package com.qd.teamwork.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.qd.teamwork.R;
import com.qd.teamwork.adapter.QDSmilePagerAdapter;
import com.qd.teamwork.fragment.QDSmileFragment;
import com.qd.teamwork.utils.QDUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:聊天界面中的表情键盘
 */
public class QDChatSmileLayout {

    /**
     * Index 0 holds the default emoji page and index 1 the custom page; refreshCustom depends on
     * index 1 being a QDSmileFragment.
     */
    private List<Fragment> fragmentList;
    private TabLayout tabLayout;
    private Context context;
    private FragmentManager manager;
    private View view;
    /**
     * Static, so one listener serves every instance of this class, and the most recent setListener
     * call replaces it for all of them.
     */
    public static GridItemClickListener listener;

    public void setListener(GridItemClickListener listener) {
        QDChatSmileLayout.listener = listener;
    }

    public QDChatSmileLayout(Context context, FragmentManager manager) {
        this.context = context;
        this.manager = manager;
        init();
    }

    private void init() {
        // The layout is inflated with no parent, so it stays detached until the caller adds the
        // view returned by getView.
        view = LayoutInflater.from(context).inflate(R.layout.layout_chat_smile, null);
        tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);

        final ViewPager viewPager = (ViewPager) view.findViewById(R.id.view_pager);

        // The first tab added to an empty TabLayout becomes selected right away, before the
        // selection listener below is registered, which is why createTabView paints the type 0 tab
        // white itself.
        addTab(0);
        addTab(1);

        fragmentList = new ArrayList<>();
        fragmentList.add(QDSmileFragment.newInstance(0));
        fragmentList.add(QDSmileFragment.newInstance(1));

        QDSmilePagerAdapter adapter = new QDSmilePagerAdapter(manager, fragmentList);
        viewPager.setAdapter(adapter);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // White marks the selected tab and transparent marks the unselected ones.
                tab.getCustomView().setBackgroundColor(Color.WHITE);
                // Moving the pager triggers onPageSelected, which selects this already selected
                // tab again; that only reaches the empty onTabReselected, so the two listeners do
                // not loop.
                viewPager.setCurrentItem(tabLayout.getSelectedTabPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getCustomView().setBackgroundColor(Color.TRANSPARENT);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // On a swipe this selects the matching tab, whose onTabSelected then asks the
                // pager for the page it already shows.
                tabLayout.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void addTab(int type) {
        TabLayout.Tab tab = tabLayout.newTab();
        tab.setCustomView(createTabView(type));
        tabLayout.addTab(tab);
    }

    // 创建TabItem布局
    private View createTabView(int type) {
        // Each tab is an ImageView with 10dp of padding on every side; any type other than 0 or 1
        // gets no icon.
        ImageView view = new ImageView(context);
        view.setPadding(QDUtils.dp2px(context, 10), QDUtils.dp2px(context, 10),
                QDUtils.dp2px(context, 10), QDUtils.dp2px(context, 10));
        if (type == 0) {
            view.setImageResource(R.mipmap.ic_emoji_default);
            view.setBackgroundColor(Color.WHITE);
        } else if (type == 1) {
            view.setImageResource(R.mipmap.ic_emoji_love);
        }
        return view;
    }

    public View getView() {
        return view;
    }

    /**
     * Only the custom page at index 1 is refreshed; the default page is left alone.
     */
    public void refreshCustom() {
        QDSmileFragment fragment = (QDSmileFragment) fragmentList.get(1);
        fragment.refresh();
    }

    public interface GridItemClickListener {

        /**
         * @param type       0 为 默认表情，1为自定义
         * @param event      是否点击了删除按钮
         * @param emojiValue 表情value
         */
        void onGridItemClickListener(int type, int position, boolean event, String emojiValue);
    }
}
