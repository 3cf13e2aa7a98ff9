package com.kt360.safe.anew.ui.adapter.specialAdapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kt360.safe.R;
import com.kt360.safe.anew.model.bean.SpecialCheckRecordBean;

import java.util.List;

public class SpecialCheckAdapter extends BaseQuickAdapter<SpecialCheckRecordBean, BaseViewHolder> {
    public SpecialCheckAdapter(int layoutResId, @Nullable List<SpecialCheckRecordBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialCheckRecordBean item) {
        helper.setText(R.id.tv_check_name,item.getName());
        helper.setText(R.id.tv_date,item.getStartTime());
        helper.setText(R.id.tv_orgname,item.getCreateOrgName());
        helper.setText(R.id.tv_checkFlg,item.getTypeLabelName());
        // Only the start time picks the branch: with start S and end E the row reads 起止时间：S ~ E,
        // and with no start time it shows the placeholder 暂无 whatever the end time holds.
        if (!TextUtils.isEmpty(item.getStartTime())){
            helper.setText(R.id.tv_date,"起止时间：" + item.getStartTime() + " ~ " + item.getEndTime());
        }else {
            helper.setText(R.id.tv_date,"起止时间：暂无");
        }
        helper.addOnClickListener(R.id.ll_item);
    }
}
