/*
 * Binds each RandBean inspection to a swipeable row showing the organisation, check number and
 * check type. The start, stop and doing buttons and whether the row can be swiped open depend on
 * the item's status code and on whether the current account created the check. All buttons, the
 * delete area and the row itself are registered as child-click targets, and the row also as a
 * long-click target, so the host decides what each one does.
 */
package com.kt360.safe.anew.ui.adapter.randAdapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;
import com.kt360.safe.MyApplication;
import com.kt360.safe.R;
import com.kt360.safe.anew.model.bean.RandBean;

import java.util.List;

public class RandInspectAdapter extends BaseQuickAdapter<RandBean, BaseViewHolder> {

    /**
     * Reassigned on every bind, so it only holds the most recently bound row's SwipeLayout.
     */
    private SwipeLayout swipeLayout;

    public RandInspectAdapter(int layoutResId, @Nullable List<RandBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RandBean item) {
        swipeLayout = helper.getView(R.id.swipe);
        // PullOut mode slides the hidden delete area in alongside the content as the row is
        // swiped.
        swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
        helper.setText(R.id.tv_name, item.getCheckedOrgName());
        helper.setText(R.id.tv_date, item.getCheckNo());
        helper.setText(R.id.tv_checkType, item.getCheckType());
        // For status "001" the creator sees only the start button and can swipe to reach delete;
        // everyone else sees no button and cannot swipe.
        if (item.getStatus().equals("001")) {
            if (item.getCreateUserCode().equals(MyApplication.getInstance().getCurrentAccount().getUserCode())) {
                helper.setGone(R.id.btn_start, true);
                helper.setGone(R.id.btn_stop, false);
                helper.setGone(R.id.btn_doing, false);
                swipeLayout.setSwipeEnabled(true);
            } else {
                helper.setGone(R.id.btn_start, false);
                helper.setGone(R.id.btn_stop, false);
                helper.setGone(R.id.btn_doing, false);
                swipeLayout.setSwipeEnabled(false);
            }
        } else if (item.getStatus().equals("002")) {
            swipeLayout.setSwipeEnabled(false);
            if (item.getCreateUserCode().equals(MyApplication.getInstance().getCurrentAccount().getUserCode())) {
                helper.setGone(R.id.btn_start, false);
                helper.setGone(R.id.btn_stop, true);
                helper.setGone(R.id.btn_doing, false);
            } else {
                helper.setGone(R.id.btn_start, false);
                helper.setGone(R.id.btn_stop, false);
                helper.setGone(R.id.btn_doing, true);
            }
        }
        // Every target is registered whatever its visibility; a GONE view cannot be tapped, so
        // only the buttons shown above respond.
        helper.addOnClickListener(R.id.rl_item);
        helper.addOnClickListener(R.id.btn_start);
        helper.addOnClickListener(R.id.btn_stop);
        helper.addOnClickListener(R.id.btn_doing);
        helper.addOnClickListener(R.id.ll_delete);
        helper.addOnLongClickListener(R.id.rl_item);
    }

}
