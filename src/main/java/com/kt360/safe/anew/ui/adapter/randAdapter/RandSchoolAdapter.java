/*
 * Lists SpecialCheckedSchoolBean organisations by name, each with a selection icon drawn from its
 * isSelect flag. The adapter only reflects that flag; changing it and refreshing the row is left
 * to whoever handles the iv_select child click.
 */
package com.kt360.safe.anew.ui.adapter.randAdapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kt360.safe.R;
import com.kt360.safe.anew.model.bean.SpecialCheckedSchoolBean;

import java.util.List;

public class RandSchoolAdapter extends BaseQuickAdapter<SpecialCheckedSchoolBean, BaseViewHolder> {

    public RandSchoolAdapter(int layoutResId, @Nullable List<SpecialCheckedSchoolBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialCheckedSchoolBean item) {
        helper.setText(R.id.tv_num, item.getOrgName());
        // The icon resource is set in both branches so that a recycled row never keeps the
        // previous item's selection image.
        if (item.isSelect()) {
            ((ImageView) helper.getView(R.id.iv_select)).setImageResource(R.drawable.check_all_active);
        } else {
            ((ImageView) helper.getView(R.id.iv_select)).setImageResource(R.drawable.check_all);
        }
        helper.addOnClickListener(R.id.iv_select);
    }
}
