/*
 * Shows each ClassAreaBean as one row that displays only its area name, and exposes the row
 * container as a tappable child view for the hosting screen.
 */
package com.kt360.safe.anew.ui.adapter.randAdapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kt360.safe.R;
import com.kt360.safe.anew.model.bean.ClassAreaBean;

import java.util.List;

public class RandAreaAdapter extends BaseQuickAdapter<ClassAreaBean, BaseViewHolder> {

    public RandAreaAdapter(int layoutResId, @Nullable List<ClassAreaBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassAreaBean item) {
        helper.setText(R.id.tv_name,item.getAreaName());
        // Registering rl_item sends its taps to the adapter's item-child click listener, which the
        // host identifies by that view id.
        helper.addOnClickListener(R.id.rl_item);
    }
}
