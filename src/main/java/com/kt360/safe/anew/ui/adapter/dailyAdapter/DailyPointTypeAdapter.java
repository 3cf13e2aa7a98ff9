/*
 * Binds each type as a button labelled with its name and marked selected when the item is checked.
 * It registers the button for child clicks so the owning screen can react to the tap.
 */
package com.kt360.safe.anew.ui.adapter.dailyAdapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kt360.safe.R;
import com.kt360.safe.anew.model.bean.DailyTypeBean;

import java.util.List;

public class DailyPointTypeAdapter extends BaseQuickAdapter<DailyTypeBean, BaseViewHolder> {



    public DailyPointTypeAdapter(int layoutResId, @Nullable List<DailyTypeBean> data) {
        super(layoutResId, data);

    }


    @Override
    protected void convert(BaseViewHolder helper, DailyTypeBean item) {


        helper.setText(R.id.btn_type, item.getName());
        final TextView type = helper.getView(R.id.btn_type);
        // Set on every bind so a recycled button never keeps another item's selection.
        type.setSelected(item.isChecked());


        helper.addOnClickListener(R.id.btn_type);

    }


}
