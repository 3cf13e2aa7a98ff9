/*
 * Builds the tabs for a MagicIndicator CommonNavigator from a list of strings. Each string gets a
 * colour-flipping title, and one shared line indicator sits under the selected title. Tapping a
 * title moves the ViewPager given to the constructor to the same index, so the strings and the
 * pager's pages must line up by position.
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

public class MySchoolCommonNavigatorAdapter extends CommonNavigatorAdapter {

    private List<String> mDataList;
    private ViewPager vpLogin;

    public MySchoolCommonNavigatorAdapter(List<String> mDataList, ViewPager vpLogin) {
        this.mDataList = mDataList;
        this.vpLogin = vpLogin;
    }

    @Override
    public int getCount() {
        // A null list gives zero tabs instead of throwing, so the navigator can be built before
        // any titles exist.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        // Title text takes the grey normal colour and switches to the same selected colour that
        // the indicator line uses in getIndicator.
        ColorFlipPagerTitleView colorFlipPagerTitleView = new ColorFlipPagerTitleView(context);
        colorFlipPagerTitleView.setText(mDataList.get(index));
        colorFlipPagerTitleView.setNormalColor(Color.parseColor("#666666"));
        colorFlipPagerTitleView.setSelectedColor(Color.parseColor("#0ec05d"));
        colorFlipPagerTitleView.setTextSize(15f);
        colorFlipPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // index is the final parameter captured when this title was built, so each title
                // selects its own page. For example, tapping the third title calls
                // setCurrentItem(2).
                vpLogin.setCurrentItem(index);
            }
        });
        return colorFlipPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_WRAP_CONTENT makes the line as wide as the title's content rather than the whole
        // tab slot.
        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        // dip2px converts density-independent units to pixels. On a screen with density 3, the 2.0
        // height becomes 6 px and the 1.0 corner radius becomes 3 px.
        indicator.setLineHeight(UIUtil.dip2px(context, 2.0));
        indicator.setRoundRadius(UIUtil.dip2px(context, 1.0));
        // The start edge accelerates and the end edge decelerates, so while paging the two ends of
        // the line move at different speeds and the line stretches before it settles.
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0F));
        indicator.setColors(Color.parseColor("#0ec05d"));
        return indicator;
    }
}
