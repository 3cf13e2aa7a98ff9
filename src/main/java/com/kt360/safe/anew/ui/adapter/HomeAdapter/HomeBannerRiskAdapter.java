/*
 * Binds one HomeRiskBean per row of a BaseQuickAdapter list, showing its name and date and a
 * status area built from the level name and duplicate text.
 */
package com.kt360.safe.anew.ui.adapter.HomeAdapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kt360.safe.R;
import com.kt360.safe.anew.model.bean.HomeRiskBean;

import java.util.List;

public class HomeBannerRiskAdapter extends BaseQuickAdapter<HomeRiskBean, BaseViewHolder> {


    public HomeBannerRiskAdapter(int layoutResId, @Nullable List<HomeRiskBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeRiskBean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_date, item.getDateString());
        // In this helper setGone(id, true) shows a view and setGone(id, false) makes it gone, so
        // the whole status row disappears only when both level name and duplicate text are empty.
        if (TextUtils.isEmpty(item.getLevelName()) && TextUtils.isEmpty(item.getDuplicate())) {
            helper.setGone(R.id.ll_status, false);
        } else {
            helper.setGone(R.id.ll_status, true);
            // Inside a shown status row each label is decided on its own: a bean with only a level
            // name shows tv_type and leaves tv_status gone.
            if (!TextUtils.isEmpty(item.getLevelName())) {
                helper.setGone(R.id.tv_type, true);
                helper.setText(R.id.tv_type, item.getLevelName());
            } else {
                helper.setGone(R.id.tv_type, false);
            }
            if (!TextUtils.isEmpty(item.getDuplicate())) {
                helper.setGone(R.id.tv_status, true);
                helper.setText(R.id.tv_status, item.getDuplicate());
            } else {
                helper.setGone(R.id.tv_status, false);
            }
        }
    }
}
