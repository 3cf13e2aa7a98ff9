/*
 * Binds one row per class of school-wide attendance statistics. Each row shows the class name, the
 * arrived and leave counts with a person suffix, and the arrival rate as a percentage with one
 * decimal place.
 */
package com.kt360.safe.anew.ui.adapter.classadapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kt360.safe.R;
import com.kt360.safe.anew.model.bean.ClassStudentStaticsBean;

import java.text.NumberFormat;
import java.util.List;

/**
 * 班级签到adapter
 */

public class ClassSchoolStaticsAdapter extends BaseQuickAdapter<ClassStudentStaticsBean, BaseViewHolder> {

    public ClassSchoolStaticsAdapter(int layoutResId, @Nullable List<ClassStudentStaticsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassStudentStaticsBean item) {
        helper.setText(R.id.tv_name, item.getClassName())
                .setText(R.id.tv_arrive, item.getClassArriveCount() + "人")
                .setText(R.id.tv_leave, item.getClassLeaveCount() + "人");

        // The percent instance multiplies by 100, and the minimum of one fraction digit gives
        // results such as 2 arrived of 3 → 0.6667 → "66.7%". The percent sign and separators
        // follow the default locale.
        NumberFormat percentFormat = NumberFormat.getPercentInstance();
        percentFormat.setMinimumFractionDigits(1);
        // Float division does not throw. With 0 arrived of 0, the result is NaN and shows "0.0%".
        // A positive count over a total of 0 gives Infinity, which is above 1 and, like any ratio
        // over 1, is clamped to "100.0%".
        float floatRate = (float) Float.valueOf(item.getClassArriveCount()) / Float.valueOf(item.getClassCount());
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
