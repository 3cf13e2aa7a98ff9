/*
 * Binds inspection records to list rows through BaseQuickAdapter. Each row shows the name, date,
 * type name (in two places) and organisation. It also chooses between showing a check-name row or
 * a status label, depending on which of the two optional fields is filled.
 */
package com.kt360.safe.anew.ui.adapter.HomeAdapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kt360.safe.R;
import com.kt360.safe.anew.model.bean.HomeCheckBean;

import java.util.List;

public class HomeBannerCheckAdapter extends BaseQuickAdapter<HomeCheckBean, BaseViewHolder> {


    public HomeBannerCheckAdapter(int layoutResId, @Nullable List<HomeCheckBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeCheckBean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_date, item.getDateString());
        helper.setText(R.id.tv_status, item.getTypeName());
        helper.setText(R.id.tv_status1, item.getTypeName());
        helper.setText(R.id.tv_orgname, item.getOrgName());
        // With neither count-org nor inspected text, the name row is hidden and the status label
        // shown; otherwise the reverse. count-org wins when both are set, so ("A", "B") shows "A"
        // and ("", "B") shows "B".
        if (TextUtils.isEmpty(item.getCountOrg()) && TextUtils.isEmpty(item.getInspected())) {
            helper.setGone(R.id.ll_check_name, false);
            helper.setGone(R.id.tv_status, true);
        } else {
            helper.setGone(R.id.ll_check_name, true);
            helper.setGone(R.id.tv_status, false);
            if (!TextUtils.isEmpty(item.getCountOrg())) {
                helper.setText(R.id.tv_check_name, item.getCountOrg());
            } else {
                helper.setText(R.id.tv_check_name, item.getInspected());
            }
        }


    }
}
