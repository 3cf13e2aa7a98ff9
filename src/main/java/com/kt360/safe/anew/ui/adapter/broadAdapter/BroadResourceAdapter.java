/*
 * Shows broadcast resource entries by name only. Clicks come through BaseQuickAdapter's normal
 * item click, since no child click ids are registered here.
 */
package com.kt360.safe.anew.ui.adapter.broadAdapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kt360.safe.R;
import com.kt360.safe.anew.model.bean.BroadResourceBean;

import java.util.List;

public class BroadResourceAdapter extends BaseQuickAdapter<BroadResourceBean, BaseViewHolder> {
    public BroadResourceAdapter(int layoutResId, @Nullable List<BroadResourceBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BroadResourceBean item) {
        helper.setText(R.id.tv_name, item.getName());
    }
}
