/*
 * Shows one page per string in the list as a centered black 24dp TextView, and uses the same
 * string as that page's title. instantiateItem adds the view to the container and returns the view
 * itself as the page key. isViewFromObject matches that key by identity, and destroyItem removes
 * it. After a data change, getItemPosition finds each page's new index by its text.
 */
package com.solsarix.szfjzxy.ui.adapter;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ExamplePagerAdapter extends PagerAdapter {
    private List<String> mDataList;

    public ExamplePagerAdapter(List<String> list) {
        mDataList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as no pages, so the later methods that index the list are not reached
        // with positions.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TextView textView = new TextView(container.getContext());
        textView.setText(mDataList.get(position));
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.BLACK);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24f);
        container.addView(textView);
        return textView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        String title = ((TextView) object).getText().toString();
        // Matching uses equals, so with duplicate strings every matching page reports the first
        // index; for ["A","B","A"] the third page's "A" gives 0.
        int index = mDataList.indexOf(title);
        if (index >= 0) {
            return index;
        } else {
            // A page whose text is no longer in the list is destroyed and recreated by ViewPager
            // on the next notifyDataSetChanged.
            return POSITION_NONE;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mDataList.get(position);
    }
}
