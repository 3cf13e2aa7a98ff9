/*
 * Binds attendance summary cards whose wording depends on the type given at construction. Type "1"
 * shows one check-in setting's name with counts in persons. Any other type shows a day count with
 * counts in person-times. Both modes register the same four count blocks as child-click targets
 * and finish with the arrival rate, taken from the arrived count over the expected total.
 */
package com.kt360.safe.anew.ui.adapter.classadapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kt360.safe.R;
import com.kt360.safe.anew.model.bean.ClassStaticsBean;

import java.text.NumberFormat;
import java.util.List;

/**
 * 班级签到adapter
 */

public class ClassStaticsAdapter extends BaseQuickAdapter<ClassStaticsBean, BaseViewHolder> {

    /**
     * Fixed for the adapter's lifetime and compared with "1" on every bind, so it must not be
     * null.
     */
    private String type = "";

    public ClassStaticsAdapter(int layoutResId, @Nullable List<ClassStaticsBean> data, String type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassStaticsBean item) {
        // Registered before any text is set, so every card reports taps on its sick, personal,
        // arrived and out blocks in either mode.
        helper.addOnClickListener(R.id.ll_ill);
        helper.addOnClickListener(R.id.ll_thing);
        helper.addOnClickListener(R.id.ll_arrive);
        helper.addOnClickListener(R.id.ll_out);
        if (type.equals("1")) {
            helper.setText(R.id.tv_setting_name, item.getCheckingInSettingName())
                    .setText(R.id.tv_total, "应到校" + item.getClassTotal() + "人")
                    .setText(R.id.tv_arrive, item.getArriveCount() + "人")
                    .setText(R.id.tv_ill, item.getIllCount() + "人")
                    .setText(R.id.tv_thing, item.getThingCount() + "人")
                    .setText(R.id.tv_truan, item.getTruanCount() + "人");

        } else {
            helper.setText(R.id.tv_setting_name, "考勤" + item.getDayCount() + "天")
                    .setText(R.id.tv_total, "应到校" + item.getClassTotal() + "人次")
                    .setText(R.id.tv_arrive, item.getArriveCount() + "人次")
                    .setText(R.id.tv_ill, item.getIllCount() + "人次")
                    .setText(R.id.tv_thing, item.getThingCount() + "人次")
                    .setText(R.id.tv_truan, item.getTruanCount() + "人次");
        }
        NumberFormat percentFormat = NumberFormat.getPercentInstance();
        percentFormat.setMinimumFractionDigits(1);
        // Both counts are strings parsed with parseFloat, so they must be numeric. For example,
        // "45" over "50" gives 0.9, shown as "90.0%". "0" over "0" gives NaN, shown as "0.0%". A
        // ratio above 1, or Infinity from a zero total, shows "100.0%".
        float floatRate = Float.parseFloat(item.getArriveCount()) / Float.parseFloat(item.getClassTotal());
        if (!Float.isNaN(floatRate)) {
            if (floatRate > 1f) {
                helper.setText(R.id.tv_rate, "100.0%");
            } else {
                helper.setText(R.id.tv_rate, percentFormat.format(floatRate));
            }
        } else {
            helper.setText(R.id.tv_rate, "0.0%");
        }
    }
}
