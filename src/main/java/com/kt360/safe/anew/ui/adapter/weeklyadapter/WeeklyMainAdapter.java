/*
 * Binds each weekly check into a row showing its name and a colored status, and reports taps on
 * the row container as BaseQuickAdapter child clicks.
 */
package com.kt360.safe.anew.ui.adapter.weeklyadapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kt360.safe.R;
import com.kt360.safe.anew.model.bean.WeeklyCheckBean;

import java.util.List;

public class WeeklyMainAdapter extends BaseQuickAdapter<WeeklyCheckBean, BaseViewHolder> {
    private Context context;

    public WeeklyMainAdapter(Context context, int layoutResId, @Nullable List<WeeklyCheckBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WeeklyCheckBean item) {
        helper.addOnClickListener(R.id.rl_item);

        helper.setText(R.id.tv_name, item.getWeekCheckName());
        // Only issuedReport exactly "1" shows the green 已检查; null, empty or other values show the
        // red 未检查.
        if (!TextUtils.isEmpty(item.getIssuedReport()) && item.getIssuedReport().equals("1")) {
            helper.setText(R.id.tv_status, "已检查").setTextColor(R.id.tv_status, context.getResources().getColor(R.color.green_login));
        } else {
            helper.setText(R.id.tv_status, "未检查")
                    .setTextColor(R.id.tv_status, context.getResources().getColor(R.color.red_danger));
        }

    }


}
