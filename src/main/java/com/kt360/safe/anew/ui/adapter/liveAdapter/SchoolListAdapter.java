/*
 * Fills each school row with its name and a type label chosen from two position fields. It also
 * registers rl_item so that taps on it go to the adapter's child-click callback.
 */
package com.kt360.safe.anew.ui.adapter.liveAdapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kt360.safe.R;
import com.kt360.safe.anew.model.bean.SchoolBean;

import java.util.List;

public class SchoolListAdapter extends BaseQuickAdapter<SchoolBean, BaseViewHolder> {

    public SchoolListAdapter(int layoutResId, @Nullable List<SchoolBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolBean item) {

        helper.setText(R.id.tv_name, item.getName());

        // eduPosition is checked first, so a bean with both positions 0 gets the first label.
        // setGone receives true when a label is set and false when neither field is 0.
        if (item.getEduPosition() == 0) { // 是0 显示为管理机构
            helper.setText(R.id.tv_type, "管理机构").setGone(R.id.tv_type, true);
        } else if (item.getSchoolPosition() == 0) { // 是0 是直属学校
            helper.setText(R.id.tv_type, "直属学校").setGone(R.id.tv_type, true);
        } else {
            helper.setGone(R.id.tv_type, false);
        }

        helper.addOnClickListener(R.id.rl_item);

    }
}
