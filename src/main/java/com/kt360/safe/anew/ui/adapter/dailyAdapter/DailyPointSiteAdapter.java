/*
 * Shows each site as a selectable button whose selected state mirrors the item's checked flag. The
 * button carries a trailing code icon only when the item has a QR code value, and taps on it go to
 * the base adapter's child-click listener.
 */
package com.kt360.safe.anew.ui.adapter.dailyAdapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kt360.safe.R;
import com.kt360.safe.anew.model.bean.DailySiteBean;

import java.util.List;

public class DailyPointSiteAdapter extends BaseQuickAdapter<DailySiteBean, BaseViewHolder> {

    private Context context;

    public DailyPointSiteAdapter(Context context, int layoutResId, @Nullable List<DailySiteBean> data) {
        super(layoutResId, data);
        this.context = context;

    }


    @Override
    protected void convert(BaseViewHolder helper, DailySiteBean item) {


        helper.setText(R.id.btn_type, item.getName());
        TextView type = helper.getView(R.id.btn_type);
        type.setSelected(item.isChecked());


        Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_site_code);
        // setCompoundDrawables uses the drawable's own bounds, unlike the intrinsic-bounds
        // variant, so they are set to the drawable's minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        if (!TextUtils.isEmpty(item.getQrCode())) {
            type.setCompoundDrawables(null, null, drawable, null);
        } else {
            // Clearing explicitly stops a recycled row from keeping the icon of a previous item.
            type.setCompoundDrawables(null, null, null, null);
        }

        helper.addOnClickListener(R.id.btn_type);

    }


}
