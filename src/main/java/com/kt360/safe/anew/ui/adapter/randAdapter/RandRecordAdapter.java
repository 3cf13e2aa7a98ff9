/*
 * Shows each SpecialCheckRecordBean as a row with its name, start time, starting user and a
 * labelled status. Taps on the row container are handed to the host as child clicks.
 */
package com.kt360.safe.anew.ui.adapter.randAdapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kt360.safe.R;
import com.kt360.safe.anew.model.bean.SpecialCheckRecordBean;

import java.util.List;

public class RandRecordAdapter extends BaseQuickAdapter<SpecialCheckRecordBean, BaseViewHolder> {

    public RandRecordAdapter(int layoutResId, @Nullable List<SpecialCheckRecordBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialCheckRecordBean item) {
        helper.setText(R.id.tv_check_name, item.getName());
        helper.setText(R.id.tv_date, item.getStartTime());
        helper.setText(R.id.tv_name, item.getStartUserName());
        // The raw status value is shown after a fixed Chinese label, with no mapping applied.
        helper.setText(R.id.tv_status, "状态：" + item.getStatus());
        // The check flag view is hidden on every row, whatever the item holds.
        helper.setGone(R.id.tv_checkFlg, false);
        helper.addOnClickListener(R.id.ll_item);
    }
}
