/*
 * Fills one row of the duty report list from a ReportBean. The row shows the duty time, the duty
 * officer, the shift leader, their two phone numbers and the patrol status. Empty phone numbers
 * and an empty leader name are replaced with the label meaning "none", so no field shows a bare
 * prefix.
 */
package com.kt360.safe.anew.ui.adapter.ReportAdapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kt360.safe.R;
import com.kt360.safe.anew.model.bean.ReportBean;

import java.util.List;

public class ReportListAdapter extends BaseQuickAdapter<ReportBean, BaseViewHolder> {
    private String isNoticed = "";

    public ReportListAdapter(int layoutResId, @Nullable List<ReportBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportBean item) {
        helper.setText(R.id.tv_date,"时间："+item.getDutyTime());
        helper.setText(R.id.tv_name,"值班员："+item.getUserName());
        // TextUtils.isEmpty treats both null and "" as missing, and either one shows the "none"
        // label after the phone prefix.
        if (!TextUtils.isEmpty(item.getUserPhone())){
            helper.setText(R.id.tv_phone,"联系电话："+item.getUserPhone());
        }else {
            helper.setText(R.id.tv_phone,"联系电话："+"无");
        }
        if (!TextUtils.isEmpty(item.getTakeUserName())){
            helper.setText(R.id.tv_take_name,"带班员："+item.getTakeUserName());
        } else {
            helper.setText(R.id.tv_take_name,"带班员："+"无");
        }
        if (!TextUtils.isEmpty(item.getTakeUserPhone())){
            helper.setText(R.id.tv_take_phone,"联系电话："+item.getTakeUserPhone());
        }else {
            helper.setText(R.id.tv_take_phone,"联系电话："+"无");
        }
        // Only the exact string "1" shows the normal patrol status. Any other value, including "",
        // shows the abnormal status.
        if (item.getDutyFlag().equals("1")){
            helper.setText(R.id.tv_flag,"巡查状况："+"正常");
        }else {
            helper.setText(R.id.tv_flag,"巡查状况："+"异常");
        }
    }
}
