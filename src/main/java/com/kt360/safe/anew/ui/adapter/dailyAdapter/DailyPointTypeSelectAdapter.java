/*
 * Binds each type as a plain button label showing its name. Unlike the other type adapter, it sets
 * no selection state and registers no child click, so only the base adapter's own item click can
 * report a tap.
 */
package com.kt360.safe.anew.ui.adapter.dailyAdapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kt360.safe.R;
import com.kt360.safe.anew.model.bean.DailyTypeBean;

import java.util.List;

public class DailyPointTypeSelectAdapter extends BaseQuickAdapter<DailyTypeBean, BaseViewHolder> {



    public DailyPointTypeSelectAdapter(int layoutResId, @Nullable List<DailyTypeBean> data) {
        super(layoutResId, data);

    }


    @Override
    protected void convert(BaseViewHolder helper, DailyTypeBean item) {


        helper.setText(R.id.btn_type, item.getName());

    }


}
