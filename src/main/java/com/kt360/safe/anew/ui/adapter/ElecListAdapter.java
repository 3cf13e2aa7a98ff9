/*
 * Lists AccountElecConfig entries with a row layout chosen by the caller, showing only each
 * entry's meter number in the tv_name view.
 */
package com.kt360.safe.anew.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kt360.safe.R;
import com.kt360.safe.anew.model.bean.AccountElecConfig;

import java.util.List;

public class ElecListAdapter extends BaseQuickAdapter<AccountElecConfig, BaseViewHolder> {
    public ElecListAdapter(int layoutResId, @Nullable List<AccountElecConfig> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountElecConfig item) {
        helper.setText(R.id.tv_name, item.getMeterNo());
    }
}
