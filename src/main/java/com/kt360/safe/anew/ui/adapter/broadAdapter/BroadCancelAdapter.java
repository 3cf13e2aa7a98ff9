/*
 * Renders broadcast tasks in a checkable list, showing start time, duration, task name and output
 * name. The check icon reflects the bean's checked flag, and a tap on it goes to the host's
 * child-click listener, which toggles the flag and refreshes the row.
 */
package com.kt360.safe.anew.ui.adapter.broadAdapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kt360.safe.R;
import com.kt360.safe.anew.model.bean.BroadTaskBean;
import com.kt360.safe.anew.util.TimeUtil;

import java.util.List;

public class BroadCancelAdapter extends BaseQuickAdapter<BroadTaskBean, BaseViewHolder> {
    public BroadCancelAdapter(int layoutResId, @Nullable List<BroadTaskBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BroadTaskBean item) {
        // The getter already keeps the last 8 characters of the start time. For example,
        // "2020-01-01 08:30:00" becomes "08:30:00".
        helper.setText(R.id.tv_start_time, item.getPstartTime())
                .setText(R.id.tv_time_long, TimeUtil.getSecToMin(item.getTimeLong()))
                .setText(R.id.tv_task_name, item.getTaskName())
                .setText(R.id.tv_out_name, item.getOutputName());
        // The icon is set in both branches because recycled rows keep the previous item's image.
        if (item.isChecked()){
            ((ImageView)helper.getView(R.id.iv_check)).setImageResource(R.drawable.check_all_active);
        }else {
            ((ImageView)helper.getView(R.id.iv_check)).setImageResource(R.drawable.check_all);
        }
        // A click on iv_check goes to BaseQuickAdapter's item-child click listener with the
        // adapter position, not to this class.
        helper.addOnClickListener(R.id.iv_check);
    }
}
