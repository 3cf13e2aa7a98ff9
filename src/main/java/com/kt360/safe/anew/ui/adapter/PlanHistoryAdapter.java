/*
 * Fills each plan-history row with BaseQuickAdapter. The row shows the execution name, the
 * starter's name, the start time, a duration that TimeUtil.getZuCheDifferentTime computes from the
 * start and end times, and a score label.
 */
package com.kt360.safe.anew.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kt360.safe.R;
import com.kt360.safe.anew.model.bean.PlanHistoryBean;
import com.kt360.safe.anew.util.TimeUtil;

import java.util.List;

public class PlanHistoryAdapter extends BaseQuickAdapter<PlanHistoryBean, BaseViewHolder> {


    public PlanHistoryAdapter(int layoutResId, @Nullable List<PlanHistoryBean> data) {
        super(layoutResId, data);
     }


    @Override
    protected void convert(BaseViewHolder helper, PlanHistoryBean item) {
        // The setters chain because each call returns the same helper.
        helper.setText(R.id.tv_plan_name,item.getExecuteName())
                .setText(R.id.tv_name,item.getStartUserName())
                .setText(R.id.tv_start_time, item.getStartTime())
                .setText(R.id.tv_time, TimeUtil.getZuCheDifferentTime(item.getStartTime(),item.getEndTime()));
        // Both branches set the score text, so a recycled row never keeps an earlier score. An
        // empty or null score name shows the fixed text.
        if (!TextUtils.isEmpty(item.getScoreName())) {
            helper.setText(R.id.tv_score,item.getScoreName());
        }else {
            helper.setText(R.id.tv_score, "无");
        }
    }

}
