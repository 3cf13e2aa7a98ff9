/*
 * Shows selectable repeat counts as radio rows. Each row prints the number with a count suffix,
 * draws its radio icon from the bean's select flag, and reports icon taps to the host.
 */
package com.kt360.safe.anew.ui.adapter.broadAdapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kt360.safe.R;
import com.kt360.safe.anew.model.bean.BroadNumberBean;

import java.util.List;

public class BroadNumberAdapter extends BaseQuickAdapter<BroadNumberBean, BaseViewHolder> {
    public BroadNumberAdapter(int layoutResId, @Nullable List<BroadNumberBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BroadNumberBean item) {
        // The number is concatenated as is, so 3 shows as "3" followed by the suffix character.
        helper.setText(R.id.tv_num, item.getNumber()+"次");
        // Both icons are set explicitly so that a recycled row never shows a stale selection.
        // Keeping only one item selected is left to the host.
        if (item.isSelect()){
            ((ImageView)helper.getView(R.id.iv_select)).setImageResource(R.drawable.radio_active);
        }else {
            ((ImageView)helper.getView(R.id.iv_select)).setImageResource(R.drawable.radio);
        }
        helper.addOnClickListener(R.id.iv_select);
    }
}
