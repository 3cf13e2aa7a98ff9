/*
 * Renders the current user's own plan tasks with their name, a status icon and a receipt checkbox
 * image. The status picks running, done or undo icons. The receipt type decides whether the
 * checkbox appears, and the user's receipt flag decides whether it is checked. Taps on the
 * checkbox and the row go to the adapter's child-click listener.
 */
package com.kt360.safe.anew.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kt360.safe.R;
import com.kt360.safe.anew.model.bean.PlanTaskBean;

import java.util.List;

public class PlanTaskMineAdapter extends BaseQuickAdapter<PlanTaskBean,BaseViewHolder> {


    public PlanTaskMineAdapter(int layoutResId, @Nullable List<PlanTaskBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlanTaskBean item) {
        helper.setText(R.id.tv_task_name,item.getTaskName());
        // "executing" maps to running, "executed" to done, and anything else to undo.
        switch (item.getTaskStatus()){
            case "executing":
                helper.setImageResource(R.id.iv_tasktype,R.drawable.train_task_running);
                break;
            case "executed":
                helper.setImageResource(R.id.iv_tasktype,R.drawable.train_task_done);
                break;
            default:
                helper.setImageResource(R.id.iv_tasktype,R.drawable.train_task_undo);
                break;
        }

        // Receipt type "0" removes the checkbox; any other value shows it.
        if(item.getTaskReceiptType().equals("0")){
            helper.setGone(R.id.iv_task_receive,false);
        }else{
            helper.setGone(R.id.iv_task_receive,true);
            // Only an explicit "0" shows the unchecked image; a null or any other value shows the
            // checked one.
            if(item.getTaskIsMineReceipted() != null && item.getTaskIsMineReceipted().equals("0")){
                helper.setImageResource(R.id.iv_task_receive, R.drawable.check);
            }else{
                helper.setImageResource(R.id.iv_task_receive, R.drawable.check_active);
            }
        }

        // The checkbox click is registered even when the checkbox is gone.
        helper.addOnClickListener(R.id.iv_task_receive)
                .addOnClickListener(R.id.rl_item_task);
    }
}
