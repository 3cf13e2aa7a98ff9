/*
 * Binds each ClassAreaBean to a list row by showing its area name and sending taps on the row
 * container to the adapter's item-child click listener, so the host screen decides what choosing
 * an area does.
 */
package com.kt360.safe.anew.ui.adapter.specialAdapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kt360.safe.R;
import com.kt360.safe.anew.model.bean.ClassAreaBean;

import java.util.List;

public class SpecialAreaAdapter extends BaseQuickAdapter<ClassAreaBean, BaseViewHolder> {
    public SpecialAreaAdapter(int layoutResId, @Nullable List<ClassAreaBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassAreaBean item) {
        helper.setText(R.id.tv_name,item.getAreaName());
        helper.addOnClickListener(R.id.rl_item);
    }
}
