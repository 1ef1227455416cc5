/*
 * Pages through a list of image paths in a ViewPager. Each page is an inflated picture view loaded
 * with Glide, and a tap reports that page's position to a BasePicActivity listener.
 * instantiateItem adds the view to the container and returns that same view as the page key. That
 * is why isViewFromObject compares by identity and destroyItem casts the key back to a View to
 * remove it.
 */
package com.solsarix.szfjzxy.ui.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.ui.activity.base.BasePicActivity;

import java.util.List;

public class BasePicAdapter extends PagerAdapter {
    private Context context;
    private List<String> pathList;
    private BasePicActivity.OnItemClickListener itemClickListener;

    public BasePicAdapter(Context context, List<String> pathList) {
        this.context = context;
        this.pathList = pathList;
    }

    @Override
    public int getCount() {
        return pathList.size();
    }

    /**
     * Replaces the list and asks the pager to recount its pages.
     */
    public void setPathList(List<String> pathList) {
        this.pathList = pathList;
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.recycler_item_pic_show, null);
        final ImageView imageView = view.findViewById(R.id.iv_pic);
        String path = pathList.get(position);
        try {
            Glide.with(context).load(path).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //点击监听
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read when the tap happens, so setItemClickListener must be
                // called before any page is tapped.
                itemClickListener.onItemClick(position);
            }
        });
        container.addView(view);


        return view;
    }

    public void setItemClickListener(BasePicActivity.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
