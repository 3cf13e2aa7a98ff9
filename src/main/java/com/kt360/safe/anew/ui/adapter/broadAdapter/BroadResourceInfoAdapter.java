/*
 * Lists broadcast resources with play, favourite, unfavourite and use actions. For each row one of
 * the two favourite toggles is visible, chosen from the bean's string flag, and all five click
 * targets are reported through the item-child click listener.
 */
package com.kt360.safe.anew.ui.adapter.broadAdapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kt360.safe.R;
import com.kt360.safe.anew.model.bean.BroadResourceInfoBean;

import java.util.List;

public class BroadResourceInfoAdapter extends BaseQuickAdapter<BroadResourceInfoBean, BaseViewHolder> {
    public BroadResourceInfoAdapter(int layoutResId, @Nullable List<BroadResourceInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BroadResourceInfoBean item) {
        helper.setText(R.id.tv_title, item.getName());
        //默认显示收藏
        if (item.getIsFavorite().equals("true")) {
            // setGone's second argument means visible, so a favourite hides ll_fav and shows
            // ll_unfav, while a non-favourite does the reverse.
            helper.setGone(R.id.ll_fav, false);
            helper.setGone(R.id.ll_unfav, true);
        } else {
            helper.setGone(R.id.ll_fav, true);
            helper.setGone(R.id.ll_unfav, false);
        }
        // The host tells the five targets apart by view id. ll_item covers the whole row, so row
        // taps also arrive as child clicks.
        helper.addOnClickListener(R.id.ll_play)
                .addOnClickListener(R.id.ll_fav)
                .addOnClickListener(R.id.ll_unfav)
                .addOnClickListener(R.id.ll_use)
                .addOnClickListener(R.id.ll_item);
    }
}
