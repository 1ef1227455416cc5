/*
 * Shows the attendance details of one activity as three swipe-disabled pages, each selected
 * through a tab indicator. Each page is an ActAttendanceDetailFragment for the same activity id,
 * with a different category code. The titles and fragments are kept as two parallel lists and
 * handed together to the pager adapter and the indicator, so entries at the same index belong
 * together.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.resumption.actattendance;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.tool.utils.statusbar.StatusbarUtil;
import com.solsarix.szfjzxy.ui.adapter.CommentPagerAdapter;
import com.solsarix.szfjzxy.ui.fragment.resumption.actattendance.ActAttendanceDetailFragment;
import com.solsarix.szfjzxy.ui.view.MagicIndicatorHelp;
import com.solsarix.szfjzxy.ui.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class ActAttendanceDetailActivity extends AppCompatActivity {

    /**
     * Intent extra key under which the list screen passes the activity id; callers must use this
     * exact constant.
     */
    public final static  String ACT_ATTENDANCE_DETIAL_ID = "ACT_ATTENDANCE_DETIAL_ID";
    @BindView(R.id.sliding_tabs)                MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)                  NoScrollViewPager mNoScrollViewPager;
    /**
     * Tab titles; index i must match the fragment at index i in fragmentList.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    private String mId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_attendance_detail);
        ButterKnife.bind(this);
        StatusbarUtil.initWhiteStatusBar(this);
        // The id is read before initChildFragment, since every fragment is created with it.
        mId = getIntent().getStringExtra(ACT_ATTENDANCE_DETIAL_ID);
        initChildFragment();
    }

    private void initChildFragment() {
        // Three tabs, for attendance, leave and absence, in that order.
        titles.add("出席");
        titles.add("请假");
        titles.add("缺勤");

        // Category codes "1" to "3" follow the tab order above, so reordering one list means
        // reordering the other.
        fragmentList.add(ActAttendanceDetailFragment.newInstance(mId, "1"));
        fragmentList.add(ActAttendanceDetailFragment.newInstance(mId, "2"));
        fragmentList.add(ActAttendanceDetailFragment.newInstance(mId, "3"));

        CommentPagerAdapter adapter = new CommentPagerAdapter(getSupportFragmentManager(), fragmentList, titles);

        mNoScrollViewPager.setAdapter(adapter);
        // Tapping a tab moves the pager to the same index; the pager itself is a
        // NoScrollViewPager, so the tabs are meant as the way to switch.
        MagicIndicatorHelp.init(this,magicIndicator, titles, new MagicIndicatorHelp.IMagicSelter() {
            @Override
            public void onClick(int position) {
                mNoScrollViewPager.setCurrentItem(position);
            }
        });
        // Links the pager back to the indicator so the highlighted tab follows the current page.
        ViewPagerHelper.bind(magicIndicator, mNoScrollViewPager);
    }
}
