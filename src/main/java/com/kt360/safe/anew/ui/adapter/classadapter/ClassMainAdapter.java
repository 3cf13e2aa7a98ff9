/*
 * Binds each student row of the class check-in home list. It shows the name cut to six characters,
 * the last character of the name in its own view, and one of four status buttons marked as
 * selected. The selected button comes from the check-in status code. All four buttons are
 * registered as child-click targets, so the adapter's item child click listener receives a tap on
 * any of them along with the row position.
 */
package com.kt360.safe.anew.ui.adapter.classadapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kt360.safe.R;
import com.kt360.safe.anew.model.bean.ClassStudentBean;

import java.util.List;

/**
 * 班级签到首页adapter
 */

public class ClassMainAdapter extends BaseQuickAdapter<ClassStudentBean, BaseViewHolder> {

    public ClassMainAdapter(int layoutResId, @Nullable List<ClassStudentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassStudentBean item) {
        // Names longer than six characters keep only their first six, so an eight-character name
        // shows characters 0 to 5 and drops the last two.
        if (item.getStuName().length() > 6) {
            helper.setText(R.id.tv_name, item.getStuName().substring(0, 6));
        } else {
            helper.setText(R.id.tv_name, item.getStuName());
        }
        // The last-character view takes substring(length - 1). An empty or null name shows an
        // empty string instead, because substring would get index -1.
        if (!TextUtils.isEmpty(item.getStuName())) {
            helper.setText(R.id.tv_name_last, item.getStuName().substring(item.getStuName().length() - 1));
        } else {
            helper.setText(R.id.tv_name_last, "");
        }
        // Each of the codes "0" to "3" selects the matching btn_0 to btn_3 and clears the other
        // three, since rows are recycled and may still hold another student's selection. A code
        // outside these four matches no case, so the buttons keep whatever state the recycled view
        // had.
        switch (item.getCheckingInStatus()) {
            case "0":
                helper.getView(R.id.btn_0).setSelected(true);
                helper.getView(R.id.btn_1).setSelected(false);
                helper.getView(R.id.btn_2).setSelected(false);
                helper.getView(R.id.btn_3).setSelected(false);
                break;
            case "1":
                helper.getView(R.id.btn_0).setSelected(false);
                helper.getView(R.id.btn_1).setSelected(true);
                helper.getView(R.id.btn_2).setSelected(false);
                helper.getView(R.id.btn_3).setSelected(false);
                break;
            case "2":
                helper.getView(R.id.btn_0).setSelected(false);
                helper.getView(R.id.btn_1).setSelected(false);
                helper.getView(R.id.btn_2).setSelected(true);
                helper.getView(R.id.btn_3).setSelected(false);
                break;
            case "3":
                helper.getView(R.id.btn_0).setSelected(false);
                helper.getView(R.id.btn_1).setSelected(false);
                helper.getView(R.id.btn_2).setSelected(false);
                helper.getView(R.id.btn_3).setSelected(true);
                break;
        }
        // Rows are rebound on every scroll, so the registration is repeated each time.
        helper.addOnClickListener(R.id.btn_0).addOnClickListener(R.id.btn_1).addOnClickListener(R.id.btn_2).addOnClickListener(R.id.btn_3);
    }
}
