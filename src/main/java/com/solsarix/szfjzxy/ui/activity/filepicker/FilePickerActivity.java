/*
 * Hosts a file picker with three tabbed pages (files, images, videos), each a child fragment in a
 * pager driven by a tab strip. A folder dropdown from FolderListHelper lists folder paths. Tapping
 * one closes the dropdown, strips the storage root from the path and passes the result to the
 * fragment on the current page. The done button gathers the selected items of every fragment into
 * one list, returns it in the result intent and finishes. onCreate binds views first, then builds
 * the fragments, then the folder helper, because both setup steps use bound views.
 */
package com.solsarix.szfjzxy.ui.activity.filepicker;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.ui.adapter.CommentPagerAdapter;
import com.solsarix.szfjzxy.ui.adapter.filepicker.FolderListAdapter;
import com.solsarix.szfjzxy.ui.adapter.filepicker.FolderListHelper;
import com.solsarix.szfjzxy.ui.fragment.filepicker.FilepickerInterface;
import com.solsarix.szfjzxy.ui.fragment.filepicker.ImagePickFragment;
import com.solsarix.szfjzxy.ui.fragment.filepicker.NormalFilePickFragment;
import com.solsarix.szfjzxy.ui.fragment.filepicker.VideoPickFragment;
import com.solsarix.szfjzxy.ui.view.MagicIndicatorHelp;
import com.solsarix.szfjzxy.ui.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

public class FilePickerActivity extends  AppCompatActivity{

    @BindView(R.id.tb_pick)
    RelativeLayout tb_pick;
    @BindView(R.id.tv_folder)
    TextView tv_folder;
    /**
     * Set only in initFolderHelper, so it stays null until onCreate reaches that step;
     * fillToplayout and the click handlers depend on it.
     */
    public FolderListHelper mFolderHelper;

    @BindView(R.id.sliding_tabs)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    NoScrollViewPager mNoScrollViewPager;
    /**
     * Kept in parallel with fragmentList: the title at index i labels the fragment at pager
     * position i.
     */
    private List<String> titles = new ArrayList<String>();
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Read once when the activity is constructed and used only to shorten clicked folder paths for
     * display.
     */
    private String rootPath = Environment.getExternalStorageDirectory().getPath();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filepicker);
        // Must run before the init steps below, since they touch the bound views tb_pick,
        // tv_folder, magicIndicator and the pager.
        ButterKnife.bind(this);
        initChildFragment();
        initFolderHelper();
    }

    private void initFolderHelper() {

        mFolderHelper=new FolderListHelper();
        mFolderHelper.initFolderListView(this);
        tv_folder.setText("全部");
        mFolderHelper.setFolderListListener(new FolderListAdapter.FolderListListener() {
            @Override
            public void onFolderListClick(String folderName) {
                // Picking a folder also collapses the dropdown, using the same toggle as the
                // folder button.
                mFolderHelper.toggle(tb_pick);
                // replace removes every occurrence of rootPath, not just a leading one; e.g. with
                // a root of /storage/emulated/0, a click on /storage/emulated/0/DCIM gives /DCIM.
                String folder = folderName.replace(rootPath, "");
                // An empty result means the root itself was picked, so the root label is shown and
                // also sent to the fragment in place of a path.
                if (!TextUtils.isEmpty(folder)){
                    tv_folder.setText(folder);
                    setCurrentFragmentFolderSelect(folder);
                }else{

                    tv_folder.setText("根目录");
                    setCurrentFragmentFolderSelect("根目录");
                }
            }
        });
    }
    /**
     * Replaces the dropdown contents and sets the label shown above the list.
     */
    public void fillToplayout(ArrayList<String> list, String title,int selected) {
        mFolderHelper.fillData(list);
        tv_folder.setText(title);
    }

    @OnClick({R.id.title_back_iv, R.id.rl_done, R.id.ll_folder})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:finish();break;
            case R.id.rl_done:{
                // Raw list: the items from each getSelectedList are added unchecked, so all of
                // them must be Parcelable for putParcelableArrayListExtra to write them.
                ArrayList fileList=new ArrayList<>();
                for (Fragment fragment:fragmentList) {
                    if (null!=fragment){
                        // Every fragment in fragmentList must implement FilepickerInterface, or
                        // this cast throws ClassCastException.
                        List selectedList = ((FilepickerInterface) fragment).getSelectedList();
                        fileList.addAll(selectedList);
                    }

                }
                Intent intent=new Intent();
                // The caller reads the merged selection back under this exact key.
                intent.putParcelableArrayListExtra("IntentKeyUtil_field_data", fileList);
                setResult(RESULT_OK, intent);
                finish();
            }break;
            case R.id.ll_folder:
                mFolderHelper.toggle(tb_pick);
                break;
        }
    }
    /**
     * Titles and fragments are added in the same order so each tab label lines up with its page.
     */
    private void initChildFragment() {
        titles.add("文件");
        titles.add("图片");
        titles.add("视频");
        fragmentList.add(NormalFilePickFragment.newInstance());
        fragmentList.add(ImagePickFragment.newInstance());
        fragmentList.add(VideoPickFragment.newInstance());
        CommentPagerAdapter commentPagerAdapter = new CommentPagerAdapter(getSupportFragmentManager(),fragmentList,titles);
        mNoScrollViewPager.setAdapter(commentPagerAdapter);
        // A tab tap switches the page directly; the bind below keeps the indicator in step when
        // the page changes by other means.
        init(this,magicIndicator, titles,new MagicIndicatorHelp.IMagicSelter(){
            @Override
            public void onClick(int position) {
                mNoScrollViewPager.setCurrentItem(position);
            }
        });
        ViewPagerHelper.bind(magicIndicator, mNoScrollViewPager);
    }
    private void setCurrentFragmentFolderSelect(String folder) {
        // Only the fragment on the visible page gets the folder; the other pages keep whatever
        // folder they had.
        int currentItem = mNoScrollViewPager.getCurrentItem();
        FilepickerInterface filepickerInterface= (FilepickerInterface) fragmentList.get(currentItem);
        // Guards against a null slot in fragmentList.
        if (filepickerInterface!=null){
            filepickerInterface.setFolderSelect(folder);
            filepickerInterface.folderHelperSelect(folder);
        }

    }
    /**
     * magic + viewpager
     */
    public void init(Context context, MagicIndicator magicIndicator, final List<String> titles,
                     final MagicIndicatorHelp.IMagicSelter iMagicSelter) {
        CommonNavigator commonNavigator = new CommonNavigator(context);
        // Adjust mode spreads the three tabs evenly across the strip's width rather than sizing
        // each one to its text.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null title list yields zero tabs instead of throwing.
                return titles == null ? 0 : titles.size();
            }
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Draws the title in gray, with the part covered by the indicator drawn in white.
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(titles.get(index));
                clipPagerTitleView.setTextColor(Color.parseColor("#a7a7a7"));
                clipPagerTitleView.setClipColor(Color.WHITE);
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured per tab, so each title reports its own position.
                        iMagicSelter.onClick(index);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The tall line and zero offset make the indicator act as a filled block behind
                // the selected tab.
                indicator.setLineHeight(context.getResources().getDimension(R.dimen.dp40));
                indicator.setYOffset(0);
                indicator.setColors(Color.parseColor("#0F98F6"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
    }


}
