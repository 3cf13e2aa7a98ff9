/*
 * Lists safety-info types as rows that show only each type's name, using BaseQuickAdapter.
 */
package com.kt360.safe.anew.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kt360.safe.R;
import com.kt360.safe.anew.model.bean.PlanSafetyInfoTypesBean;

import java.util.List;

public class PlanSafetyInfoTypesAdapter extends BaseQuickAdapter<PlanSafetyInfoTypesBean,BaseViewHolder> {
    public PlanSafetyInfoTypesAdapter(int layoutResId, @Nullable List<PlanSafetyInfoTypesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlanSafetyInfoTypesBean item) {
        helper.setText(R.id.tv_name,item.getName());
    }
}
