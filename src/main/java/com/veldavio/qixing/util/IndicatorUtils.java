package com.veldavio.qixing.util;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.veldavio.qixing.R;
import com.veldavio.qixing.base.adapter.BaseVpAdapter;
import com.veldavio.qixing.base.mvp.IBaseFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab strips over a pager: the pages come from the fragments (through BaseVpAdapter), the titles
 * from their getTitleChar, a tap on a title opens its page and the strip follows the pager.
 * adjustMode true spreads the titles evenly over the width; false lets each take its own width
 * and the strip scroll (the home categories and the five order tabs).
 */
public class IndicatorUtils {

    public interface OnTitleClickListener {
        void onClick(View v, int position);
    }

    public static void showHomeIndicator(Context context, FragmentManager fm, List<IBaseFragment> fragments, ViewPager viewPager, MagicIndicator indicator) {
        bindVpAndIndicator(context, fm, fragments, viewPager, indicator, false);
    }

    public static void bindMyOrderIndicator(Context context, FragmentManager fm, List<IBaseFragment> fragments, ViewPager viewPager, MagicIndicator indicator, boolean adjustMode) {
        bindVpAndIndicator(context, fm, fragments, viewPager, indicator, adjustMode);
    }

    public static void bindVpAndIndicator(Context context, FragmentManager fm, List<IBaseFragment> fragments, ViewPager viewPager, MagicIndicator indicator) {
        bindVpAndIndicator(context, fm, fragments, viewPager, indicator, true);
    }

    public static void bindVpAndIndicator(Context context, FragmentManager fm, List<IBaseFragment> fragments, ViewPager viewPager, MagicIndicator indicator, boolean adjustMode) {
        viewPager.setAdapter(new BaseVpAdapter(fm, fragments));
        List<String> titles = new ArrayList<>();
        for (IBaseFragment fragment : fragments) {
            titles.add(fragment.getTitleChar());
        }
        setNavigator(context, indicator, titles, adjustMode, (v, position) -> viewPager.setCurrentItem(position));
        indicator.onPageSelected(viewPager.getCurrentItem());
        ViewPagerHelper.bind(indicator, viewPager);
    }

    /**
     * Titles only, evenly spread: a tap reports the title's position and the caller moves the
     * strip through getNavigator(). The first title starts selected.
     */
    public static void bindVpAndIndicator(Context context, MagicIndicator indicator, List<String> titles, OnTitleClickListener listener) {
        setNavigator(context, indicator, titles, true, listener);
        indicator.onPageSelected(0);
    }

    private static void setNavigator(Context context, MagicIndicator indicator, List<String> titles, boolean adjustMode, OnTitleClickListener listener) {
        CommonNavigator navigator = new CommonNavigator(context);
        navigator.setAdjustMode(adjustMode);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView title = new SimplePagerTitleView(context);
                title.setText(titles.get(index));
                title.setNormalColor(ContextCompat.getColor(context, R.color.color66));
                title.setSelectedColor(ContextCompat.getColor(context, R.color.colorAccent));
                title.setOnClickListener(v -> listener.onClick(v, index));
                return title;
            }
        });
        indicator.setNavigator(navigator);
    }
}
