package com.kt360.safe.anew.ui.adapter.specialAdapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kt360.safe.R;
import com.kt360.safe.anew.model.bean.SpecialCountryBean;

import java.util.List;

/**
 * Binds each county row to its name and makes the whole row clickable, so the click arrives
 * through the child-click listener for R.id.rl_item.
 */
public class SpecialCountryAdapter extends BaseQuickAdapter<SpecialCountryBean, BaseViewHolder> {
    public SpecialCountryAdapter(int layoutResId, @Nullable List<SpecialCountryBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialCountryBean item) {
        helper.setText(R.id.tv_name,item.getCountyName());
        helper.addOnClickListener(R.id.rl_item);
    }
}
