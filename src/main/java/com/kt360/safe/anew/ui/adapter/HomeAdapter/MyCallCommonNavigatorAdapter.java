/*
 * Supplies a MagicIndicator CommonNavigator with one tab title per string in the list and a short
 * fixed-width line indicator. Clicking a title switches the given ViewPager to that title's index.
 * The list is held by reference, so the navigator sees its contents as they are when titles are
 * built.
 */
package com.kt360.safe.anew.ui.adapter.HomeAdapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.kt360.safe.anew.ui.widget.ColorFlipPagerTitleView;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class MyCallCommonNavigatorAdapter extends CommonNavigatorAdapter {
    private List<String> mDataList;
    private ViewPager vpLogin;

    public MyCallCommonNavigatorAdapter(List<String> mDataList, ViewPager vpLogin) {
        this.mDataList = mDataList;
        this.vpLogin = vpLogin;
    }

    @Override
    public int getCount() {
        // A null list counts as zero tabs. The navigator requests titles only for indices below
        // this count, so mDataList.get(index) stays in range.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        // The title moves between the normal and selected colours as that page becomes current, at
        // text size 15.
        ColorFlipPagerTitleView colorFlipPagerTitleView = new ColorFlipPagerTitleView(context);
        colorFlipPagerTitleView.setText(mDataList.get(index));
        colorFlipPagerTitleView.setNormalColor(Color.parseColor("#888888"));
        colorFlipPagerTitleView.setSelectedColor(Color.parseColor("#333333"));
        colorFlipPagerTitleView.setTextSize(15);
        colorFlipPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The final index is captured per title, so each title jumps the pager to its own
                // page.
                vpLogin.setCurrentItem(index);
            }
        });
        return colorFlipPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY makes the line use the width set here rather than the title's width: 10dp
        // long, 2dp tall, with 1dp rounded corners, in black.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 2));
        indicator.setLineWidth(UIUtil.dip2px(context, 10));
        indicator.setRoundRadius(UIUtil.dip2px(context, 1));
        indicator.setColors(Color.BLACK);
        return indicator;
    }

}
