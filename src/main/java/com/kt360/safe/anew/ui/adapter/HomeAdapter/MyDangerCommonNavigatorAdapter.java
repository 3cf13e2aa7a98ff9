/*
 * Produces tab titles and an animated line indicator for a MagicIndicator CommonNavigator that is
 * bound to a ViewPager. Each string in the list becomes one title at text size 13. A tap on a
 * title makes the pager show that index. The indicator is a fixed 25dp line in the selected
 * colour, and every title has equal weight.
 */
package com.kt360.safe.anew.ui.adapter.HomeAdapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.kt360.safe.anew.ui.widget.ColorFlipPagerTitleView;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * Holds only the list and the pager. It has no state of its own that changes after construction.
 */
public class MyDangerCommonNavigatorAdapter extends CommonNavigatorAdapter {
    private List<String> mDataList;
    private ViewPager vpLogin;

    public MyDangerCommonNavigatorAdapter(List<String> mDataList, ViewPager vpLogin) {
        this.mDataList = mDataList;
        this.vpLogin = vpLogin;
    }

    @Override
    public int getCount() {
        // A null list produces no tabs, which keeps getTitleView from being asked for an index.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        // Each title switches between its normal and selected colour as its page becomes current.
        // The smaller text size of 13 is used here.
        ColorFlipPagerTitleView colorFlipPagerTitleView = new ColorFlipPagerTitleView(context);
        colorFlipPagerTitleView.setText(mDataList.get(index));
        colorFlipPagerTitleView.setNormalColor(Color.parseColor("#666666"));
        colorFlipPagerTitleView.setSelectedColor(Color.parseColor("#0ec05d"));
        colorFlipPagerTitleView.setTextSize(13);
        colorFlipPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The final index captured here ties each title to its own page.
                vpLogin.setCurrentItem(index);
            }
        });
        return colorFlipPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY keeps the line at the set 25dp width whatever the title length, 2dp tall
        // with 1dp corners.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 2));
        indicator.setLineWidth(UIUtil.dip2px(context, 25));
        indicator.setRoundRadius(UIUtil.dip2px(context, 1));
        // The start edge accelerates and the end edge decelerates with factor 2.0, so the line
        // stretches during a swipe before settling.
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        indicator.setColors(Color.parseColor("#0ec05d"));
        return indicator;
    }

    /**
     * Every index gets weight 1.0, so titles divide any weighted width evenly.
     */
    @Override
    public float getTitleWeight(Context context, int index) {
        if (index == 0) {
            return 1.0f;
        } else {
            return 1.0f;
        }
    }
}
