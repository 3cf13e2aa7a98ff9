/*
 * Fills one banner page with a title and up to three colour-coded count slots, orange, red and
 * blue, from the bean's item list. updateUI first writes each item into the slot for its colour.
 * It then shows only those slots that received an item and wires each slot's click to the shared
 * listener, passing the slot's search type. Views are bound once in the constructor, so every
 * later call reuses the same widgets.
 */
package com.kt360.safe.anew.ui.adapter.HomeAdapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.holder.Holder;
import com.kt360.safe.R;
import com.kt360.safe.anew.model.bean.HomeBannerBean;
import com.kt360.safe.anew.model.bean.HomeBannerItemBean;

/**
 * One instance is created per banner page by HomeBannerAdapter.createHolder.
 */
public class HomeBannerHolder extends Holder<HomeBannerBean> {
    @BindView(R.id.tv_banner_title)
    TextView tvBannerTitle;
    @BindView(R.id.tv_banner_1)
    TextView tvBanner1;
    @BindView(R.id.tv_banner_name_1)
    TextView tvBannerName1;
    @BindView(R.id.rl_banner_1)
    RelativeLayout rlBanner1;
    @BindView(R.id.tv_banner_2)
    TextView tvBanner2;
    @BindView(R.id.tv_banner_name_2)
    TextView tvBannerName2;
    @BindView(R.id.rl_banner_2)
    RelativeLayout rlBanner2;
    @BindView(R.id.tv_banner_3)
    TextView tvBanner3;
    @BindView(R.id.tv_banner_name_3)
    TextView tvBannerName3;
    @BindView(R.id.rl_banner_3)
    RelativeLayout rlBanner3;
    /**
     * Listener captured at construction, and the same object the adapter uses for whole-row taps.
     */
    private HomeBannerAdapter.OnItemHomeBannerListener onItemHomeBannerListener;

    public HomeBannerHolder(View itemView, HomeBannerAdapter.OnItemHomeBannerListener onItemHomeBannerListener) {
        super(itemView);
        // Binding has to happen before updateUI, which reads these fields.
        ButterKnife.bind(this, itemView);
        this.onItemHomeBannerListener = onItemHomeBannerListener;
    }


    /**
     * Nothing to do here, since view lookup is done by ButterKnife in the constructor.
     */
    @Override
    protected void initView(View itemView) {

    }

    @Override
    public void updateUI(final HomeBannerBean data) {
        tvBannerTitle.setText(data.getName());
        // Each flag records whether any item carried that colour, which controls whether the
        // matching slot is shown.
        boolean one = false;
        boolean two = false;
        boolean three = false;
        // An item with any other colour sets no flag and changes no slot. If two items share a
        // colour, the later one overwrites the slot.
        for (HomeBannerItemBean item : data.getHomeBannerItemBean()) {
            if (item.getColor().equals("orange")) {
                one = true;
            }
            if (item.getColor().equals("red")) {
                two = true;
            }
            if (item.getColor().equals("blue")) {
                three = true;
            }
            updateItem(item);
        }
        // For example, items coloured orange and blue show slots 1 and 3 and remove slot 2 from
        // the layout.
        if (one) {
            rlBanner1.setVisibility(View.VISIBLE);
        } else {
            rlBanner1.setVisibility(View.GONE);
        }
        if (two) {
            rlBanner2.setVisibility(View.VISIBLE);
        } else {
            rlBanner2.setVisibility(View.GONE);
        }
        if (three) {
            rlBanner3.setVisibility(View.VISIBLE);
        } else {
            rlBanner3.setVisibility(View.GONE);
        }
        // Each slot reports the search type that updateItem saved in its tag, converted to text
        // with String.valueOf.
        rlBanner1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemHomeBannerListener.onHomeBanner(data, String.valueOf(rlBanner1.getTag()));
            }
        });
        rlBanner2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemHomeBannerListener.onHomeBanner(data, String.valueOf(rlBanner2.getTag()));
            }
        });
        rlBanner3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemHomeBannerListener.onHomeBanner(data, String.valueOf(rlBanner3.getTag()));
            }
        });
    }

    /**
     * Maps a colour to one slot: the count and title go into the slot's text views, and the search
     * type goes into its tag for the click handler.
     */
    private void updateItem(HomeBannerItemBean item) {
        switch (item.getColor()) {
            case "orange":
                tvBanner1.setText(item.getCount());
                tvBannerName1.setText(item.getTitle());
                rlBanner1.setTag(item.getSearchType());
                break;
            case "red":
                tvBanner2.setText(item.getCount());
                tvBannerName2.setText(item.getTitle());
                rlBanner2.setTag(item.getSearchType());
                break;
            case "blue":
                tvBanner3.setText(item.getCount());
                tvBannerName3.setText(item.getTitle());
                rlBanner3.setTag(item.getSearchType());
                break;
        }
    }
}
