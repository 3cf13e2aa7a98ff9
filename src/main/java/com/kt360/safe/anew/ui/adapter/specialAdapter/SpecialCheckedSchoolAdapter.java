package com.kt360.safe.anew.ui.adapter.specialAdapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kt360.safe.R;
import com.kt360.safe.anew.model.bean.SpecialCheckedSchoolBean;

import java.util.List;

public class SpecialCheckedSchoolAdapter extends BaseQuickAdapter<SpecialCheckedSchoolBean, BaseViewHolder> {
    public SpecialCheckedSchoolAdapter(int layoutResId, @Nullable List<SpecialCheckedSchoolBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialCheckedSchoolBean item) {
        helper.setText(R.id.tv_num,item.getOrgName());
        // Both branches set the image because rows are recycled; without the else, a reused row
        // could keep the checked icon of an earlier item.
        if (item.isSelect()){
            ((ImageView) helper.getView(R.id.iv_select)).setImageResource(R.drawable.check_all_active);
        }else {
            ((ImageView) helper.getView(R.id.iv_select)).setImageResource(R.drawable.check_all);
        }
        helper.addOnClickListener(R.id.iv_select);
    }
}
