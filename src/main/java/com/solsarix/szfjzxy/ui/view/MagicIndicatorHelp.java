package com.solsarix.szfjzxy.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.tool.utils.UiUtil;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.List;

/**
 * Tabs drawn with MagicIndicator: a tapped tab's position is handed to the screen, through the
 * callback the screen listens on (onClick or selecter).
 */
public class MagicIndicatorHelp {

    public interface IMagicSelter {
        default void onClick(int position) {
        }

        default void selecter(int tabPos) {
        }
    }

    /** One tab per title, spread over the whole width. */
    public static void init(Context context, MagicIndicator magicIndicator, List<String> titles, IMagicSelter selter) {
        init(context, magicIndicator, titles, selter, -1);
    }

    /** One tab per title, each padded by titlePadding px on both sides (a negative value spreads the tabs over the width). */
    public static void init(Context context, MagicIndicator magicIndicator, final List<String> titles, final IMagicSelter selter,
                            final int titlePadding) {
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdjustMode(titlePadding < 0);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setNormalColor(Color.parseColor("#000000"));
                titleView.setSelectedColor(context.getResources().getColor(R.color.color2E9FF9));
                titleView.setText(titles.get(index));
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                if (titlePadding >= 0) {
                    titleView.setPadding(titlePadding, 0, titlePadding, 0);
                }
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selter.onClick(index);
                        selter.selecter(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                float density = context.getResources().getDisplayMetrics().density;
                indicator.setLineWidth(UiUtil.dp2px(density, 20));
                indicator.setLineHeight(UiUtil.dp2px(density, 2));
                indicator.setColors(Color.parseColor("#2E9FF9"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
    }
}
