/*
 * Builds MagicIndicator tab titles for a ViewPager, each wrapped in a badge container that can
 * show a red dot. Dots are possible only on the tabs at index 1 and index 2, controlled by two
 * flags. The flags are read only inside getTitleView, so after changing them the navigator has to
 * rebuild its titles before the dots update. A tap on a title selects its page, and an animated
 * 25dp line follows the current page.
 */
package com.kt360.safe.anew.ui.adapter.HomeAdapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.kt360.safe.R;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

public class MyPlanNavigatorAdapter extends CommonNavigatorAdapter {
    private List<String> mDataList;
    private ViewPager vpLogin;
    /**
     * isSecond controls the dot on the tab at index 1, and isThird controls the dot on the tab at
     * index 2.
     */
    private boolean isSecond,isFirst,isThird;
    public MyPlanNavigatorAdapter(List<String> list, ViewPager vpLogin) {
        this.mDataList = list;
        this.vpLogin = vpLogin;
    }

    public void setShowMineTaskDot(boolean show){
        isSecond=show;
    }
    public void setShowMessageDot(boolean show){
        isThird=show;
    }
    @Override
    public int getCount() {
        // A null list yields zero tabs, and titles are requested only for indices below this
        // count.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        // The badge view wraps a colour-transition title, which fades between the normal and
        // selected colours as its page becomes current.
        BadgePagerTitleView badgeTitleView = new BadgePagerTitleView(context);

        SimplePagerTitleView innerTitleView = new ColorTransitionPagerTitleView(context);
        innerTitleView.setText(mDataList.get(index));
        innerTitleView.setNormalColor(Color.parseColor("#666666"));
        innerTitleView.setSelectedColor(Color.parseColor("#0ec05d"));
        innerTitleView.setTextSize(15);
        innerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The captured final index makes each title select its own page.
                vpLogin.setCurrentItem(index);
            }
        });
        badgeTitleView.setInnerPagerTitleView(innerTitleView);
        // The dot is anchored at the right edge and top of the title's text content, with zero
        // offset.
        badgeTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, 0));
        badgeTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, 0));
        // With auto-cancel off, selecting the tab does not remove the dot, so the dot shows only
        // as the flags say.
        badgeTitleView.setAutoCancelBadge(false);
        // Inflated fresh on every call with no parent, so each title owns its own dot view. It is
        // left unused when the flag is off.
        ImageView badgeImageView = (ImageView) LayoutInflater.from(context).inflate(R.layout.simple_red_dot_badge_layout, null);

        // For example, with three tabs, isSecond true and isThird false, only the middle tab shows
        // a dot. The first tab and any tab past the third never get one.
        if (index == 0) {
            badgeTitleView.setBadgeView(null);
        } else if (index == 1) {
            if (isSecond)
                badgeTitleView.setBadgeView(badgeImageView);
            else
                badgeTitleView.setBadgeView(null);

        } else if (index == 2) {
            if(isThird)
                badgeTitleView.setBadgeView(badgeImageView);
            else
                badgeTitleView.setBadgeView(null);
        } else {
            badgeTitleView.setBadgeView(null);
        }
        return badgeTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 2));
        indicator.setLineWidth(UIUtil.dip2px(context, 25));
        indicator.setRoundRadius(UIUtil.dip2px(context, 1));
        // The start edge accelerates and the end edge decelerates, so the line stretches during a
        // swipe and then catches up.
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        indicator.setColors(Color.parseColor("#0ec05d"));
        return indicator;
    }

    /**
     * Both branches return 1, so all titles are weighted equally.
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
