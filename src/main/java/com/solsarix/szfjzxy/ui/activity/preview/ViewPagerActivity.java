/*
 * Full-screen image preview that pages through a list of IThumbViewInfo passed under "imagePaths",
 * starting at the index under "position". Each page is a zoomable PhotoView filled by Glide from
 * the item's URL. A "current/total" counter and the item's user name are set on start and
 * refreshed on every page change. A double tap on an image closes the activity, and back also
 * closes it, both without a transition animation.
 */
package com.solsarix.szfjzxy.ui.activity.preview;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.gyf.immersionbar.ImmersionBar;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.UserViewInfo;
import com.solsarix.szfjzxy.tool.utils.LogUtil;
import com.previewlibrary.enitity.IThumbViewInfo;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 *viewpager 预览图片
 */
public class ViewPagerActivity extends AppCompatActivity {
    /**
     * Shows the "current/total" counter built from the string_count resource.
     */
    private TextView ltAddDot;
    private TextView authorTv;
    /**
     * Shared with SamplePagerAdapter, so page count, counter total and user lookup all use the
     * same list.
     */
    private List<IThumbViewInfo> imgUrls; //图片路径
    /**
     * Zero-based page index; shown to the user plus one.
     */
    private int currentIndex; //当前界面下标

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_pager);
        ltAddDot = (TextView) findViewById(R.id.ltAddDot);
        authorTv = (TextView) findViewById(R.id.author);

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color0)
                .init();

        imgUrls = getIntent().getParcelableArrayListExtra("imagePaths");
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        SamplePagerAdapter samplePagerAdapter = new SamplePagerAdapter(ViewPagerActivity.this,imgUrls);
        viewPager.setAdapter(samplePagerAdapter);

        // With an empty list, the counter, user text and page listener are never set, so the pager
        // shows nothing and both texts keep their layout values.
        if (imgUrls.size() > 0) {
            currentIndex = getIntent().getIntExtra("position", 0);
            // Example: opening at position 2 with five images passes "3" and "5" into
            // string_count.
            ltAddDot.setText(getString(R.string.string_count, "" + (currentIndex + 1), "" + imgUrls.size()));
            authorTv.setText(fillUserTv(currentIndex));
            initPager(viewPager);
        }
    }


    private void initPager(final ViewPager viewPager) {
        // The listener is added after the jump to the start page, which is why onCreate sets the
        // first counter and user text itself.
        viewPager.setCurrentItem(currentIndex);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                ltAddDot.setText(getString(R.string.string_count, "" + (position + 1), "" + imgUrls.size()));
                currentIndex = position;
                authorTv.setText(fillUserTv(currentIndex));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Returns "" when the list is null, the position is past the last index, the item is null or
     * its user is empty. With three images, positions 0 to 2 pass the bounds check and 3 fails.
     * Every item is cast to UserViewInfo, so the list must hold only that type.
     */
    private String fillUserTv(int position) {
        String user = "";
        if(null!= imgUrls && imgUrls.size()-1>=position){
            UserViewInfo info = (UserViewInfo) imgUrls.get(position);
            if(null != info && !TextUtils.isEmpty(info.getUser())){
                user = info.getUser();
            }
        }
        return user;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Zero enter and exit animations make the close instant.
        overridePendingTransition(0, 0);
    }

    /**
     * Keeps the context in a WeakReference, so the adapter holds no strong reference to the
     * activity; each use checks that it has not been cleared.
     */
    static class SamplePagerAdapter extends PagerAdapter {
        private List<IThumbViewInfo>  imgUrls;
        private WeakReference<Context> mContext;

        public SamplePagerAdapter(Context context, List<IThumbViewInfo> list) {
            imgUrls = list;
            mContext = new WeakReference<Context>(context);
        }


        @Override
        public int getCount() {
            return imgUrls.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            // Allows zooming out to half size.
            photoView.setMinimumScale(0.5f);
            IThumbViewInfo info = imgUrls.get(position);
            // If the URL is empty or the context is gone, the page is still added, just without an
            // image.
            if (!TextUtils.isEmpty(info.getUrl()) && mContext.get() != null) {
                try {
                    // A load failure is only printed, and the blank page stays in place.
                    Glide.with(mContext.get()).load(info.getUrl()).into(photoView);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            photoView.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {

                    LogUtil.d("photoView 1");
                    return false;
                }

                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    LogUtil.d("photoView 2");
                    Context context = mContext.get();
                    if (context != null) {
                        // Assumes the context is an AppCompatActivity; ViewPagerActivity passes
                        // itself.
                        AppCompatActivity appCompatActivity = (AppCompatActivity) context;
                        appCompatActivity.finish();
                        appCompatActivity.overridePendingTransition(0, 0);
                    }
                    return false;
                }

                @Override
                public boolean onDoubleTapEvent(MotionEvent e) {
                    LogUtil.d("photoView 3");
                    return false;
                }
            });
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem added. isViewFromObject compares by identity
            // because instantiateItem returns the PhotoView itself as the page key.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }

}
