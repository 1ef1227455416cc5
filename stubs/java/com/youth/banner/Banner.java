/*
 * Stand-in for Banner 1.4 (com.youth.banner.Banner), which the registry does not serve. A pager
 * of images, each made and loaded by the given image loader, that turns to the next image every
 * delay time while auto play is on (wrapping to the first), with a strip at the bottom showing the
 * image's title and dots or a number for the position, as the style says. A tapped image is
 * reported with its position.
 * Styles: 0 none, 1 dots, 2 number, 3 number and title, 4 and 5 dots and title. Indicator
 * gravity: 5 left, 6 centre, 7 right.
 */
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    private final ViewPager mPager;
    private final LinearLayout mStrip;
    private final TextView mTitle;
    private final LinearLayout mDots;
    private final TextView mNumber;

    private List<?> mImages = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    private int mStyle = 1;
    private int mIndicatorGravity = 6;
    private int mDelayTime = 2000;
    private boolean mAutoPlay = true;
    private ImageLoaderInterface mImageLoader;
    private OnBannerListener mListener;
    private boolean mStarted;

    private final Runnable mTurn = new Runnable() {
        @Override
        public void run() {
            int count = mImages.size();
            if (count > 1) {
                mPager.setCurrentItem((mPager.getCurrentItem() + 1) % count, true);
                postDelayed(this, mDelayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        mPager.setId(View.generateViewId());
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mStrip = new LinearLayout(context);
        mStrip.setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp(8);
        mStrip.setPadding(padding, padding / 2, padding, padding / 2);
        mTitle = new TextView(context);
        mTitle.setTextColor(Color.WHITE);
        mTitle.setSingleLine();
        mTitle.setEllipsize(TextUtils.TruncateAt.END);
        mDots = new LinearLayout(context);
        mNumber = new TextView(context);
        mNumber.setTextColor(Color.WHITE);
        mStrip.addView(mTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        mStrip.addView(mDots);
        mStrip.addView(mNumber);
        addView(mStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPosition(position);
            }
        });
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public Banner setImages(List<?> imageUrls) {
        mImages = imageUrls == null ? new ArrayList<>() : imageUrls;
        return this;
    }

    public Banner setBannerTitles(List<String> titles) {
        mTitles = titles == null ? new ArrayList<String>() : titles;
        return this;
    }

    public Banner setBannerStyle(int bannerStyle) {
        mStyle = bannerStyle;
        return this;
    }

    public Banner setIndicatorGravity(int type) {
        mIndicatorGravity = type;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        mDelayTime = delayTime;
        return this;
    }

    public Banner isAutoPlay(boolean isAutoPlay) {
        mAutoPlay = isAutoPlay;
        return this;
    }

    public Banner setImageLoader(ImageLoaderInterface imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
        return this;
    }

    /** Builds the pages from what was set and starts auto play. */
    public Banner start() {
        mStarted = true;
        mPager.setAdapter(new ImagesAdapter());
        mDots.removeAllViews();
        for (int i = 0; i < mImages.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.leftMargin = dp(3);
            lp.rightMargin = dp(3);
            mDots.addView(dot, lp);
        }
        boolean dots = mStyle == 1 || mStyle == 4 || mStyle == 5;
        boolean number = mStyle == 2 || mStyle == 3;
        boolean title = mStyle == 3 || mStyle == 4 || mStyle == 5;
        mDots.setVisibility(dots ? VISIBLE : GONE);
        mNumber.setVisibility(number ? VISIBLE : GONE);
        mTitle.setVisibility(title ? VISIBLE : GONE);
        mStrip.setVisibility(mStyle == 0 ? GONE : VISIBLE);
        mStrip.setBackgroundColor(title ? 0x44000000 : Color.TRANSPARENT);
        if (!title) {
            mStrip.setGravity(Gravity.CENTER_VERTICAL | (mIndicatorGravity == 5 ? Gravity.START
                    : mIndicatorGravity == 7 ? Gravity.END : Gravity.CENTER_HORIZONTAL));
            mTitle.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0));
        }
        mPager.setCurrentItem(0, false);
        showPosition(0);
        startAutoPlay();
        return this;
    }

    private void showPosition(int position) {
        mTitle.setText(position < mTitles.size() ? mTitles.get(position) : "");
        mNumber.setText((position + 1) + "/" + mImages.size());
        for (int i = 0; i < mDots.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.WHITE : 0x88FFFFFF);
            mDots.getChildAt(i).setBackground(dot);
        }
    }

    public void startAutoPlay() {
        removeCallbacks(mTurn);
        if (mAutoPlay && mStarted) {
            postDelayed(mTurn, mDelayTime);
        }
    }

    public void stopAutoPlay() {
        removeCallbacks(mTurn);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    private final class ImagesAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mImages.size();
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            View view = mImageLoader != null ? mImageLoader.createImageView(getContext()) : null;
            if (view == null) {
                view = new ImageView(getContext());
            }
            if (view instanceof ImageView) {
                ((ImageView) view).setScaleType(ImageView.ScaleType.FIT_XY);
            }
            if (mImageLoader != null) {
                mImageLoader.displayImage(getContext(), mImages.get(position), view);
            }
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.OnBannerClick(position);
                    }
                }
            });
            container.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
