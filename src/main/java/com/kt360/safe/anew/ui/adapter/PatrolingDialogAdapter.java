/*
 * Renders patrol sites with BaseQuickAdapter, showing each site's name and a status label. The
 * label's text and color, and whether the right-hand icon shows, depend on whether the site has a
 * QR code and, if it does, whether it is checked.
 */
package com.kt360.safe.anew.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kt360.safe.R;
import com.kt360.safe.anew.model.bean.PatrolSiteBean;

import java.util.List;

public class PatrolingDialogAdapter extends BaseQuickAdapter<PatrolSiteBean, BaseViewHolder> {

    /**
     * Used only to resolve color resources in convert.
     */
    private Context context;

    public PatrolingDialogAdapter(Context context, int layoutResId, @Nullable List<PatrolSiteBean> data) {
        super(layoutResId, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, PatrolSiteBean item) {
        helper.setText(R.id.tv_name, item.getName());
        // A site without a QR code gets the third status in the yellow color with the icon shown,
        // whatever its checked flag.
        if (!TextUtils.isEmpty(item.getQrCode())) {
            // With a QR code, a checked site shows the green status and hides the icon; an
            // unchecked one shows the red status with the icon visible.
            if (item.isChecked()) {
                helper.setText(R.id.tv_check, "已签到");
                helper.setTextColor(R.id.tv_check, context.getResources().getColor(R.color.green_login));
                helper.setVisible(R.id.iv_right,false);
            } else {
                helper.setText(R.id.tv_check, "未签到");
                helper.setTextColor(R.id.tv_check, context.getResources().getColor(R.color.red_danger));
                helper.setVisible(R.id.iv_right,true);
            }
        }else {
            helper.setText(R.id.tv_check, "未绑定");
            helper.setTextColor(R.id.tv_check, context.getResources().getColor(R.color.yellow_light));
            helper.setVisible(R.id.iv_right,true);
        }
    }

}
