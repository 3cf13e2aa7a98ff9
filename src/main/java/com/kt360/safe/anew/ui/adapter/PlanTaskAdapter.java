/*
 * Renders plan tasks with their name, a status icon and a play button whose image follows the task
 * status. The button appears only when setUserType has been given "1". Taps on the button and on
 * the row go to the adapter's child-click listener.
 */
package com.kt360.safe.anew.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kt360.safe.R;
import com.kt360.safe.anew.model.bean.PlanTaskBean;

import java.util.List;

public class PlanTaskAdapter extends BaseQuickAdapter<PlanTaskBean,BaseViewHolder> {

    /**
     * Stays null until setUserType is called, and convert reads it for every row, so it must be
     * set before the list binds.
     */
    private String userType;

    public PlanTaskAdapter(int layoutResId, @Nullable List<PlanTaskBean> data) {
        super(layoutResId, data);
    }

    public void setUserType(String isCommand){
        this.userType = isCommand;
    }

    @Override
    protected void convert(BaseViewHolder helper, PlanTaskBean item) {
        helper.setText(R.id.tv_task_name,item.getTaskName());
        // Play control shown only for user type "1"; otherwise it is removed from the layout.
        if(userType.equals("1")){
            helper.setGone(R.id.iv_task_play,true);
        }else{
            helper.setGone(R.id.iv_task_play,false);
        }

        // "executing" pairs a stop button with the running icon, "executed" pairs a start-again
        // button with the done icon, and any other status gets a start button and the undo icon.
        switch (item.getTaskStatus()){
            case "executing":
                helper.setImageResource(R.id.iv_task_play,R.drawable.train_task_stop);
                helper.setImageResource(R.id.iv_tasktype,R.drawable.train_task_running);
                break;
            case "executed":
                helper.setImageResource(R.id.iv_task_play,R.drawable.train_task_startagain);
                helper.setImageResource(R.id.iv_tasktype,R.drawable.train_task_done);
                break;
                default:
                    helper.setImageResource(R.id.iv_task_play, R.drawable.train_task_start);
                    helper.setImageResource(R.id.iv_tasktype,R.drawable.train_task_undo);
                    break;
        }

        // The play button is registered even when it is gone.
        helper.addOnClickListener(R.id.iv_task_play)
                .addOnClickListener(R.id.rl_item_task);
    }
}
