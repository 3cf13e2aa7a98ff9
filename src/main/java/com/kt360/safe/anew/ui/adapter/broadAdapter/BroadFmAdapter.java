/*
 * Shows FM presets, one per row, with the tune name, a duration label and a frequency label. A tap
 * on the use button is passed to the host through the item-child click listener.
 */
package com.kt360.safe.anew.ui.adapter.broadAdapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kt360.safe.R;
import com.kt360.safe.anew.model.bean.BroadFmBean;
import com.kt360.safe.anew.util.TimeUtil;

import java.util.List;

public class BroadFmAdapter extends BaseQuickAdapter<BroadFmBean, BaseViewHolder> {
    public BroadFmAdapter(int layoutResId, @Nullable List<BroadFmBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BroadFmBean item) {
        // getTimelong is converted to a String because TimeUtil.getSecToMin takes a string, the
        // same way the task adapters pass getTimeLong.
        helper.setText(R.id.tv_fm_name, item.getFmtunename())
                .setText(R.id.tv_time_long, "时长：" + TimeUtil.getSecToMin(String.valueOf(item.getTimelong())))
                .setText(R.id.tv_fm_tune, "频点：" + item.getFmtune() + "MHz");
        helper.addOnClickListener(R.id.tv_use);
    }
}
