/*
 * Shows each RandInfoBean group name as a row. An add icon's visibility depends on a notice flag
 * shared by the whole list, and a warning icon's visibility depends on whether that item has a
 * scoreId.
 */
package com.kt360.safe.anew.ui.adapter.randAdapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kt360.safe.R;
import com.kt360.safe.anew.model.bean.RandInfoBean;

import java.util.List;

public class RandInfoAdapter extends BaseQuickAdapter<RandInfoBean, BaseViewHolder> {

    /**
     * Applies to every row; it defaults to "" and is replaced only through setRandInfo.
     */
    private String isNoticed = "";

    public RandInfoAdapter(int layoutResId, @Nullable List<RandInfoBean> data) {
        super(layoutResId, data);
    }

    /**
     * Rows already on screen keep their icon until they are rebound.
     */
    public void setRandInfo(String isNoticed) {
        this.isNoticed = isNoticed;
    }

    @Override
    protected void convert(BaseViewHolder helper, RandInfoBean item) {
        helper.setText(R.id.tv_content, item.getGroupName());
        helper.addOnClickListener(R.id.ll_rand);
        // The add icon is hidden only when the flag is exactly "true"; any other value, including
        // the default, shows it.
        if (!isNoticed.equals("true")) {
            helper.setGone(R.id.iv_add, true);
        } else {
            helper.setGone(R.id.iv_add, false);
        }
        // A non-empty scoreId marks the group with the warning icon.
        if (!TextUtils.isEmpty(item.getScoreId())) {
            helper.setGone(R.id.iv_warn, true);
        } else {
            helper.setGone(R.id.iv_warn, false);
        }
    }
}
