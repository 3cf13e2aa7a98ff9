/*
 * Shows NoticeGroupBean entries as selectable groups, each with the group name and a checked or
 * unchecked icon taken from isSelect.
 */
package com.kt360.safe.anew.ui.adapter.noticeAdapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kt360.safe.R;
import com.kt360.safe.anew.model.bean.NoticeGroupBean;

import java.util.List;

public class NoticeGroupAdapter extends BaseQuickAdapter<NoticeGroupBean, BaseViewHolder> {

    public NoticeGroupAdapter(int layoutResId, @Nullable List<NoticeGroupBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeGroupBean item) {
        helper.setText(R.id.tv_name, item.getGroupName());

        if (item.isSelect()) {
            ((ImageView) helper.getView(R.id.iv_select)).setImageResource(R.drawable.check_all_active);
        } else {
            ((ImageView) helper.getView(R.id.iv_select)).setImageResource(R.drawable.check_all);
        }

        // The icon and the row container are registered as child clicks, so the owning screen
        // handles selection through the base adapter's child-click listener and must refresh the
        // row itself.
        helper.addOnClickListener(R.id.iv_select);
        helper.addOnClickListener(R.id.rl_child);
    }


}
