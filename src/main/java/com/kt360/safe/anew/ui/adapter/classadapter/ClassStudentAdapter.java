/*
 * Binds a flat student picker list with each student's full name, group name and last name
 * character. Taps on ll_item are reported through the adapter's child-click listener.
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
 * 班级签到学生选择adapter
 */

public class ClassStudentAdapter extends BaseQuickAdapter<ClassStudentBean, BaseViewHolder> {

    public ClassStudentAdapter(int layoutResId, @Nullable List<ClassStudentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassStudentBean item) {
        helper.setText(R.id.tv_name, item.getStuName());
        helper.setText(R.id.tv_class, item.getGroupName());
        // TextUtils.isEmpty is true for both null and "", so those names show an empty
        // last-character view instead of reaching substring with index -1.
        if (!TextUtils.isEmpty(item.getStuName())) {
            helper.setText(R.id.tv_name_last, item.getStuName().substring(item.getStuName().length() - 1));
        } else {
            helper.setText(R.id.tv_name_last, "");
        }
        helper.addOnClickListener(R.id.ll_item);
    }
}
