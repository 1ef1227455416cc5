// Stand-in for the preview screen of ZoomPreviewPicture (not served): pages through the pictures
// that GPreviewBuilder passed, each in a zoomable PhotoView loaded through the app's
// IZoomMediaLoader, with "n/total" when the builder asked for it. A tap closes it.
package com.previewlibrary;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.github.chrisbanes.photoview.PhotoView;
import com.previewlibrary.enitity.IThumbViewInfo;
import com.previewlibrary.loader.IZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;

import java.util.List;

public class GPreviewActivity extends FragmentActivity {
    static final String EXTRA_DATA = "com.previewlibrary.data";
    static final String EXTRA_INDEX = "com.previewlibrary.index";
    static final String EXTRA_TYPE = "com.previewlibrary.type";
    /** A fixed id outside the app's resource ids, so the pager's pages come back after a restart. */
    private static final int PAGER_ID = 0x00ff0001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final List<IThumbViewInfo> pictures = getIntent().getParcelableArrayListExtra(EXTRA_DATA);
        final int count = pictures == null ? 0 : pictures.size();
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        pager.setId(PAGER_ID);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final TextView indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        indicator.setTextSize(16);
        FrameLayout.LayoutParams bottom = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        bottom.bottomMargin = (int) (24 * getResources().getDisplayMetrics().density);
        root.addView(indicator, bottom);
        indicator.setVisibility(GPreviewBuilder.IndicatorType.Number.name().equals(getIntent().getStringExtra(EXTRA_TYPE))
                && count > 0 ? View.VISIBLE : View.GONE);
        setContentView(root);

        pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return count;
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return PictureFragment.of(pictures.get(position));
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setText((position + 1) + "/" + count);
            }
        });
        int index = Math.max(0, Math.min(getIntent().getIntExtra(EXTRA_INDEX, 0), count - 1));
        pager.setCurrentItem(index, false);
        indicator.setText((index + 1) + "/" + count);
    }

    @Override
    public void finish() {
        super.finish();
        // Closing, like opening, has no animation here, and the thumbnail bounds from getBounds
        // are never read; the library instead zooms each picture out of its thumbnail's place on
        // opening and back into it on closing.
        overridePendingTransition(0, 0);
    }

    /** One picture of the preview. */
    public static class PictureFragment extends Fragment {
        private static final String PICTURE = "picture";

        static PictureFragment of(IThumbViewInfo picture) {
            PictureFragment fragment = new PictureFragment();
            Bundle arguments = new Bundle();
            arguments.putParcelable(PICTURE, picture);
            fragment.setArguments(arguments);
            return fragment;
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            FrameLayout page = new FrameLayout(inflater.getContext());
            PhotoView photo = new PhotoView(inflater.getContext());
            page.addView(photo, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            final ProgressBar progress = new ProgressBar(inflater.getContext());
            page.addView(progress, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            photo.setOnClickListener(v -> requireActivity().finish());

            IThumbViewInfo picture = requireArguments().getParcelable(PICTURE);
            // getVideoUrl is never read here, so an entry with a video shows only its picture,
            // unlike the library, which offers to play such entries.
            String url = picture == null ? null : picture.getUrl();
            MySimpleTarget target = new MySimpleTarget() {
                @Override
                public void onResourceReady() {
                    progress.setVisibility(View.GONE);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    progress.setVisibility(View.GONE);
                    if (errorDrawable != null) {
                        photo.setImageDrawable(errorDrawable);
                    }
                }
            };
            if (url == null || url.isEmpty()) {
                target.onLoadFailed(null);
            } else {
                IZoomMediaLoader loader = ZoomMediaLoader.getInstance().getLoader();
                if (url.toLowerCase().endsWith(".gif")) {
                    loader.displayGifImage(this, url, photo, target);
                } else {
                    loader.displayImage(this, url, photo, target);
                }
            }
            return page;
        }

        @Override
        public void onStop() {
            ZoomMediaLoader.getInstance().getLoader().onStop(this);
            super.onStop();
        }
    }
}
