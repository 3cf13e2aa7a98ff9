/*
 * Lists common broadcast tasks by name and author. Four views per row, for play now, scheduled
 * play, delete and the row itself, report clicks through BaseQuickAdapter's item-child click
 * listener, and the host tells them apart by view id.
 */
package com.kt360.safe.anew.ui.adapter.broadAdapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kt360.safe.R;
import com.kt360.safe.anew.model.bean.BroadTaskBean;

import java.util.List;

public class BroadCommTaskAdapter extends BaseQuickAdapter<BroadTaskBean, BaseViewHolder> {
    public BroadCommTaskAdapter(int layoutResId, @Nullable List<BroadTaskBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BroadTaskBean item) {
        helper.setText(R.id.tv_title, item.getTaskName())
                .setText(R.id.tv_name, item.getAuthorName());
        // Registering the whole row ll_item as a child click means row taps arrive on the same
        // callback as the three buttons, not on the plain item click.
        helper.addOnClickListener(R.id.ll_play_now)
                .addOnClickListener(R.id.ll_play_time)
                .addOnClickListener(R.id.ll_delete)
                .addOnClickListener(R.id.ll_item);
    }
}
