/*
 * Lists SpecialCountryBean entries by county name and exposes each row's container as a
 * child-click target for the host.
 */
package com.kt360.safe.anew.ui.adapter.randAdapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kt360.safe.R;
import com.kt360.safe.anew.model.bean.SpecialCountryBean;

import java.util.List;

public class RandCountryAdapter extends BaseQuickAdapter<SpecialCountryBean, BaseViewHolder> {

    public RandCountryAdapter(int layoutResId, @Nullable List<SpecialCountryBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialCountryBean item) {
        helper.setText(R.id.tv_name,item.getCountyName());
        // Taps on rl_item reach the item-child click listener, not the whole-item click listener.
        helper.addOnClickListener(R.id.rl_item);
    }
}
