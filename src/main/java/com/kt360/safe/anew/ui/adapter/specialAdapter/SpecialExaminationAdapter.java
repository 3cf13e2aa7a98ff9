package com.kt360.safe.anew.ui.adapter.specialAdapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kt360.safe.R;
import com.kt360.safe.anew.model.bean.SpecialCheckBean;

import java.util.List;

public class SpecialExaminationAdapter extends BaseQuickAdapter<SpecialCheckBean, BaseViewHolder> {
    public SpecialExaminationAdapter(int layoutResId, @Nullable List<SpecialCheckBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialCheckBean item) {
        helper.addOnClickListener(R.id.rl_item);
        helper.addOnClickListener(R.id.btn_start);

        helper.setText(R.id.tv_name,item.getCheckNm());
        helper.setText(R.id.tv_checkFlg,item.getTypeLabelName());
        helper.setText(R.id.tv_orgname,item.getCreateOrgName());

        if (!TextUtils.isEmpty(item.getStartTime())){
            helper.setText(R.id.tv_date,"计划时间：" + item.getStartTime() + " ~ " + item.getEndTime());
        }else {
            helper.setText(R.id.tv_date,"计划时间：暂无");
        }

        // Status "001" shows the start button, any other status shows the in-progress button
        if (item.getStatus().equals("001")){
            // setGone with true makes the view visible and with false sets it GONE; both buttons
            // are set in each branch so a recycled row never keeps the button of its previous
            // status.
            helper.setGone(R.id.btn_start,true);
            helper.setGone(R.id.btn_doing,false);
        }else {
            helper.setGone(R.id.btn_start,false);
            helper.setGone(R.id.btn_doing,true);
        }

    }
}
