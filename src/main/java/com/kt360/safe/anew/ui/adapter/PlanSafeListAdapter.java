/*
 * Renders one row per safety plan with its name, its phases and its controls. What appears depends
 * on three string fields: whether a prepare phase exists, the status, and the phase type. A
 * commander (user type "1") gets start/stop and prepare/stop-prepare buttons toggled by phase and
 * status; any other user gets the info block instead. Clicks on the buttons and on the row itself
 * go to the adapter's child-click listener.
 */
package com.kt360.safe.anew.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kt360.safe.R;
import com.kt360.safe.anew.model.bean.PlanSafetyInfoBean;

import java.util.List;

public class PlanSafeListAdapter extends BaseQuickAdapter<PlanSafetyInfoBean, BaseViewHolder> {
    public PlanSafeListAdapter(int layoutResId, @Nullable List<PlanSafetyInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlanSafetyInfoBean item) {
        helper.setText(R.id.tv_name,item.getInfoName());

        // Only the exact text "false" hides the prepare section, keeping its space; any other
        // value shows it.
        if(item.getHasPreparePhase().equals("false")){
            helper.setVisible(R.id.ll_prepare_parent,false);
        }else {
            helper.setVisible(R.id.ll_prepare_parent,true);
        }

        // The in-progress label appears only while the status is "executing".
        if(item.getStatus().equals("executing")){
            helper.setGone(R.id.tv_ing,true);
        }else{
            helper.setGone(R.id.tv_ing,false);
        }


        // Commander view: the command controls are shown and the info block is removed.
        if(item.getPlanSafetyInfo().getUserType().equals("1")){//指挥人
            helper.setGone(R.id.ll_command,true);
            helper.setGone(R.id.ll_info,false);
            // In each case, exactly one of start/stop and exactly one of prepare/stop-prepare
            // stays visible.
            switch (item.getPhaseType()){
                // Execute phase: prepare is offered, and the start/stop pair follows the status,
                // so "executing" shows stop and anything else shows start.
                case  "execute" : //启动阶段
                    helper.setGone(R.id.ll_prepare,true);
                    helper.setGone(R.id.ll_prepare_stop,false);
                    if(item.getStatus().equals("executing")){
                        helper.setGone(R.id.ll_start,false);
                        helper.setGone(R.id.ll_stop,true);
                    }else{
                        helper.setGone(R.id.ll_start,true);
                        helper.setGone(R.id.ll_stop,false);
                    }
                    break;
                // Prepare phase: start is offered, and the prepare pair follows the status, so
                // "executing" shows stop-prepare.
                case  "prepare":
                    helper.setGone(R.id.ll_start,true);
                    helper.setGone(R.id.ll_stop,false);
                    if(item.getStatus().equals("executing")){
                        helper.setGone(R.id.ll_prepare,false);
                        helper.setGone(R.id.ll_prepare_stop,true);
                    }else{
                        helper.setGone(R.id.ll_prepare,true);
                        helper.setGone(R.id.ll_prepare_stop,false);
                    }
                    break;
                    // Any other phase type shows the idle pair: prepare and start.
                    default:
                        helper.setGone(R.id.ll_prepare,true);
                        helper.setGone(R.id.ll_prepare_stop,false);
                        helper.setGone(R.id.ll_start,true);
                        helper.setGone(R.id.ll_stop,false);
                        break;
            }
        }else{//信息接收人
            helper.setGone(R.id.ll_command,false);
            helper.setGone(R.id.ll_info,true);
        }

        // Clicks are registered on all four buttons even when they are gone; only the visible ones
        // can be tapped.
        helper.addOnClickListener(R.id.ll_prepare)
                .addOnClickListener(R.id.ll_prepare_stop)
                .addOnClickListener(R.id.ll_start)
                .addOnClickListener(R.id.ll_stop)
                .addOnClickListener(R.id.ll_item)
        ;

    }
}
