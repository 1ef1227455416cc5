/*
 * Builds a CommonNavigator for a MagicIndicator from a list of titles and installs it; the adapter
 * makes one colour-changing title per entry and one line indicator. A tap on a tab moves the
 * indicator itself, with no ViewPager involved, then reports the index to the optional callback.
 * The shorter init passes a padding of 0.
 */
package com.solsarix.szfjzxy.ui.view;

import android.content.Context;
import android.graphics.Color;

import com.solsarix.szfjzxy.R;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import java.util.List;

/**
 * Tabs drawn with MagicIndicator: one title per entry, the selected one in the app's blue with a
 * line under it; a tapped tab's position is handed to the screen, through the callback the
 * screen listens on (onClick or selecter).
 */
public class MagicIndicatorHelp {

    /**
     * Both methods default to doing nothing, so a screen overrides only the one it uses; a tap
     * calls both with the same index.
     */
    public interface IMagicSelter {
        default void onClick(int position) {
        }

        default void selecter(int tabPos) {
        }
    }

    public static void init(Context context, MagicIndicator magicIndicator, List<String> titles, IMagicSelter selter) {
        init(context, magicIndicator, titles, selter, 0);
    }

    /**
     * padding: space left and right of each title (px).
     */
    public static void init(Context context, MagicIndicator magicIndicator, List<String> titles, IMagicSelter selter, int padding) {
        CommonNavigator navigator = new CommonNavigator(context);
        // With no padding, adjust mode fits the titles to the indicator's width; with padding,
        // each title keeps its own width plus the padding.
        navigator.setAdjustMode(padding == 0);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list gives no tabs, so getTitleView never reads it.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView title = new ColorTransitionPagerTitleView(context);
                title.setText(titles.get(index));
                title.setNormalColor(Color.parseColor("#666666"));
                title.setSelectedColor(context.getResources().getColor(R.color.color015293));
                if (padding != 0) {
                    title.setPadding(padding, 0, padding, 0);
                }
                title.setOnClickListener(v -> {
                    // onPageSelected, then onPageScrolled with a zero offset, puts the indicator
                    // on the tapped tab as a pager settling there would.
                    magicIndicator.onPageSelected(index);
                    magicIndicator.onPageScrolled(index, 0, 0);
                    if (selter != null) {
                        selter.onClick(index);
                        selter.selecter(index);
                    }
                });
                return title;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The line is as wide as the title's content, in the same blue as the selected
                // text.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(context.getResources().getColor(R.color.color015293));
                return indicator;
            }
        });
        magicIndicator.setNavigator(navigator);
    }
}
