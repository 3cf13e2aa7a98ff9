/*
 * Builds MagicIndicator tab titles from a list of strings and links them to a ViewPager, so that
 * clicking a title selects its page. An animated line indicator follows the current page. The
 * isShow flag sets the line to 25dp wide or to zero width. All titles get equal weight.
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

public class MyCommonNavigatorAdapter extends CommonNavigatorAdapter {
    private List<String> mDataList;
    private ViewPager vpLogin;
    /**
     * Read only by getIndicator, so changing it has no effect after the indicator has been built.
     */
    private boolean isShow;

    public MyCommonNavigatorAdapter(List<String> mDataList, ViewPager vpLogin) {
        // The two-argument form defaults isShow to true, which gives a visible 25dp indicator.
        this(mDataList, vpLogin,true);
    }

    public MyCommonNavigatorAdapter(List<String> mDataList, ViewPager vpLogin, boolean isShow) {
        this.mDataList = mDataList;
        this.vpLogin = vpLogin;
        this.isShow = isShow;
    }

    @Override
    public int getCount() {
        // A null list gives zero tabs. Titles are requested only for indices below this count.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        // Each title fades between the normal and selected colours as its page becomes current, at
        // text size 15.
        ColorFlipPagerTitleView colorFlipPagerTitleView = new ColorFlipPagerTitleView(context);
        colorFlipPagerTitleView.setText(mDataList.get(index));
        colorFlipPagerTitleView.setNormalColor(Color.parseColor("#666666"));
        colorFlipPagerTitleView.setSelectedColor(Color.parseColor("#0ec05d"));
        colorFlipPagerTitleView.setTextSize(15);
        colorFlipPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // index is captured as final, so each title selects its own page.
                vpLogin.setCurrentItem(index);
            }
        });
        return colorFlipPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 2));
        // When isShow is true the line is 25dp wide. When it is false the width is 0dp, so the
        // indicator still tracks the pages but draws no visible line.
        if (isShow){
            indicator.setLineWidth(UIUtil.dip2px(context, 25));
        } else {
            indicator.setLineWidth(UIUtil.dip2px(context,0));
        }

        indicator.setRoundRadius(UIUtil.dip2px(context, 1));
        // The accelerating start and decelerating end, with factor 2.0, move the line's leading
        // and trailing edges at different rates during a swipe, so the line stretches and then
        // catches up.
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        indicator.setColors(Color.parseColor("#0ec05d"));
        return indicator;
    }

    /**
     * Both branches return 1, so every title gets the same share of any space split by weight.
     */
    @Override
    public float getTitleWeight(Context context, int index) {
        if (index == 0) {
            return 1;
        } else {
            return 1;
        }
    }
}
