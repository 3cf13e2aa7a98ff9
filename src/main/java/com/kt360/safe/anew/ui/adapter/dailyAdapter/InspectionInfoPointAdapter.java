/*
 * Lists points with their count and shows a checked badge when the check flag is "1", otherwise an
 * unchecked one. It uses the same view ids as the person list but always hides the message button
 * and registers no child clicks.
 */
package com.kt360.safe.anew.ui.adapter.dailyAdapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kt360.safe.R;
import com.kt360.safe.anew.model.bean.StaticsPointList;

import java.util.List;

public class InspectionInfoPointAdapter extends BaseQuickAdapter<StaticsPointList.PointListBean, BaseViewHolder> {



    public InspectionInfoPointAdapter(int layoutResId, @Nullable List<StaticsPointList.PointListBean> data) {
        super(layoutResId, data);

    }


    @Override
    protected void convert(BaseViewHolder helper, StaticsPointList.PointListBean item) {


        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_num, item.getCount());


        // A null flag counts as unchecked, as does any value other than "1".
        if (item.getIscheck() != null && item.getIscheck().equals("1")) {
            helper.setBackgroundRes(R.id.tv_state, R.drawable.a_notice_notice);
            helper.setText(R.id.tv_state, "已检查");
        } else  {
            helper.setBackgroundRes(R.id.tv_state, R.drawable.a_notice_visitor);
            helper.setText(R.id.tv_state, "未检查");
        }

        // Hidden on every bind, so the button never shows, recycled rows included.
        helper.getView(R.id.btn_message).setVisibility(View.GONE);


    }


}
