/*
 * Binds each leave record row. The row shows the student name joined to the class name, the last
 * character of the name, and a status label whose background follows the check-in code. It also
 * shows a left-school confirmation line for leave statuses only, and the start-to-end date range.
 * Taps on ll_item are reported through the adapter's child-click listener.
 */
package com.kt360.safe.anew.ui.adapter.classadapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kt360.safe.R;
import com.kt360.safe.anew.model.bean.ClassLeaveBean;
import com.kt360.safe.anew.util.TimeUtil;

import java.util.List;

/**
 * 班级签到adapter
 */

public class ClassManagerAdapter extends BaseQuickAdapter<ClassLeaveBean, BaseViewHolder> {

    /**
     * Kept only to resolve the two text colors of the confirmation line.
     */
    private Context context;

    public ClassManagerAdapter(Context context, int layoutResId, @Nullable List<ClassLeaveBean> data) {
        super(layoutResId, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, ClassLeaveBean item) {
        // The name and class are joined with a hyphen, for example a student in a class shows
        // "name-class".
        helper.setText(R.id.tv_name, item.getStuName() + "-" + item.getClassName());
        helper.setText(R.id.tv_name_last, item.getStuName().substring(item.getStuName().length() - 1));
        // Code "0" shows arrived on green, "1" personal leave and "2" sick leave on their own
        // backgrounds. Every other code, including unknown ones, falls to default and shows
        // truancy on red.
        switch (item.getCheckingInStatus()) {
            case "0":
                helper.setText(R.id.tv_state, "到校");
                helper.setBackgroundRes(R.id.tv_state, R.drawable.a_notice_green);
                break;
            case "1":
                helper.setText(R.id.tv_state, "事假");
                helper.setBackgroundRes(R.id.tv_state, R.drawable.a_notice_visitor);
                break;
            case "2":
                helper.setText(R.id.tv_state, "病假");
                helper.setBackgroundRes(R.id.tv_state, R.drawable.a_notice_notice);
                break;
            default:
                helper.setText(R.id.tv_state, "旷课");
                helper.setBackgroundRes(R.id.tv_state, R.drawable.a_notice_red);
                break;
        }
        // Only the two leave codes show the confirmation line; every other code hides it, so a
        // recycled row cannot keep a previous row's text. The confirmation flag is compared with
        // the exact string "true"; any other value counts as not confirmed and is shown in red.
        if (item.getCheckingInStatus().equals("1") || item.getCheckingInStatus().equals("2")) {
            //请假还是旷课
            helper.setVisible(R.id.tv_leave, true);
            if (item.getIsOutConfirm().equals("true")) {
                helper.setText(R.id.tv_leave, "已确认离校");
                helper.setTextColor(R.id.tv_leave, context.getResources().getColor(R.color.green_login));
            } else {
                helper.setText(R.id.tv_leave, "未确认离校");
                helper.setTextColor(R.id.tv_leave, context.getResources().getColor(R.color.red_danger));
            }
        } else {
            helper.setVisible(R.id.tv_leave, false);
        }
        // Each time string passes through TimeUtil.timeStrToSecond2 and then
        // getDateTimeFromMillisecond4, and the two results are joined by the word for "to".
        helper.setText(R.id.tv_date, "日期：" + TimeUtil.getDateTimeFromMillisecond4(TimeUtil.timeStrToSecond2(item.getStartTime())) + "至" + TimeUtil.getDateTimeFromMillisecond4(TimeUtil.timeStrToSecond2(item.getEndTime())));
        helper.addOnClickListener(R.id.ll_item);

    }
}
