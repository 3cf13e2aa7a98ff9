/*
 * Shows the home-page banner as one section of a vlayout DelegateAdapter, and also serves as the
 * page factory for the ConvenientBanner inside it. The host passes in the row count and view type,
 * fills the list with setHomeBanner, and registers a click listener. Binding inflates the banner
 * row and hands the bean list to the banner, which calls createHolder and getLayoutId to build one
 * HomeBannerHolder per page. startTurn and stopTurn only work after a bind has stored the banner
 * view. Whole-row clicks and per-slot clicks in the holder reach the host through the same
 * OnItemHomeBannerListener.
 */
package com.kt360.safe.anew.ui.adapter.HomeAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.kt360.safe.R;
import com.kt360.safe.anew.model.bean.HomeBannerBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页banner
 */
public class HomeBannerAdapter extends DelegateAdapter.Adapter<BaseViewHolder> implements CBViewHolderCreator {
    private Context mContext;
    /**
     * Row count the section reports to the DelegateAdapter; it is fixed by the constructor and
     * does not follow the size of the data list.
     */
    private int mCount = -1;
    private int mViewTypeItem = -1;
    private List<HomeBannerBean> data = new ArrayList<>();
    private OnItemHomeBannerListener onItemHomeBannerListener;
    /**
     * Banner view saved by onBindViewHolder so that startTurn, stopTurn and the row click listener
     * can reach it; it stays null until the first bind.
     */
    private ConvenientBanner convenientBanner;

    /**
     * Replaces the list contents but does not notify; the host must refresh the section before the
     * banner shows the new pages.
     */
    public void setHomeBanner(List<HomeBannerBean> banner) {
        this.data.clear();
        this.data.addAll(banner);
    }

    public HomeBannerAdapter(Context context, int count, int viewTypeItem) {
        mContext = context;
        mCount = count;
        mViewTypeItem = viewTypeItem;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        // 16 pixel top margin and no other margins on the section.
        linearLayoutHelper.setMargin(0, 16, 0, 0);
        return linearLayoutHelper;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == mViewTypeItem) {
            return new BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.a_layout_home_banner, parent, false), mContext);
        } else {
            // Only the configured view type is inflated; any other type yields a null holder.
            return null;
        }
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        // The whole banner is rebuilt on every bind from the current list.
        convenientBanner = (ConvenientBanner) holder.getView(R.id.cb_banner);
        if (data.size() > 0) {
            holder.setVisible(R.id.ll_empty, false);
            holder.setVisible(R.id.cb_banner, true);
            holder.setVisible(R.id.tv_more, true);
            convenientBanner.setPages(
                    this, data)
                    .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused});
            // Looping is turned off for a single page and on for two or more, so one page cannot
            // be swiped round onto itself.
            if (data.size() == 1) {
                convenientBanner.setCanLoop(false);
            } else {
                convenientBanner.setCanLoop(true);
            }
        } else {
            holder.setVisible(R.id.ll_empty, true);
            holder.setVisible(R.id.cb_banner, false);
            holder.setVisible(R.id.tv_more, false);
        }

        // A tap on the top strip reports the page the banner currently shows, with an empty search
        // index. For example, with three beans on page 2, data.get(2) is passed.
        holder.getView(R.id.ll_home_banner_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.size() > 0) {
                    if (onItemHomeBannerListener != null) {
                        onItemHomeBannerListener.onHomeBanner(data.get(convenientBanner.getCurrentItem()), "");
                    }
                }
            }
        });
    }

    /**
     * Auto-scrolls every 3000 ms, but only when there are at least two pages and a bind has
     * already set the banner view.
     */
    public void startTurn() {
        if (data.size() > 1 && convenientBanner != null) {
            convenientBanner.startTurning(3000);
        }
    }

    public void stopTurn() {
        if (data.size() > 1 && convenientBanner != null) {
            convenientBanner.stopTurning();
        }
    }

    @Override
    public int getItemViewType(int position) {
        return mViewTypeItem;
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    /**
     * Holders take the listener as it is when the page is created, so set the listener before the
     * first bind.
     */
    @Override
    public HomeBannerHolder createHolder(View itemView) {
        return new HomeBannerHolder(itemView, onItemHomeBannerListener);
    }

    public void setOnItemHomeBannerListener(OnItemHomeBannerListener onItemHomeBannerListener) {
        this.onItemHomeBannerListener = onItemHomeBannerListener;
    }

    /**
     * Layout that the banner inflates for each page.
     */
    @Override
    public int getLayoutId() {
        return R.layout.a_item_home_banner_three;
    }

    public interface OnItemHomeBannerListener {
        void onHomeBanner(HomeBannerBean bean, String searchIndex);
    }
}
