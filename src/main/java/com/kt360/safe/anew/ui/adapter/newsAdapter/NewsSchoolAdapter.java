/*
 * Binds each school bean into a row showing its organisation name and a check icon whose image
 * follows the bean's select flag. Taps on the icon reach the host through the base adapter's
 * child-click callback. This adapter never changes the flag itself.
 */
package com.kt360.safe.anew.ui.adapter.newsAdapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kt360.safe.R;
import com.kt360.safe.anew.model.bean.NewsSchoolBean;

import java.util.List;

public class NewsSchoolAdapter extends BaseQuickAdapter<NewsSchoolBean, BaseViewHolder> {

    public NewsSchoolAdapter(int layoutResId, @Nullable List<NewsSchoolBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, NewsSchoolBean item) {
        baseViewHolder.setText(R.id.tv_num, item.getOrgName());
        if (item.isSelect()) {
            ((ImageView) baseViewHolder.getView(R.id.iv_select)).setImageResource(R.drawable.check_all_active);
        } else {
            ((ImageView) baseViewHolder.getView(R.id.iv_select)).setImageResource(R.drawable.check_all);
        }
        // Registered on every bind, since the same holder serves different rows.
        baseViewHolder.addOnClickListener(R.id.iv_select);
    }
}
