/*
 * Fills each patrol-site row of the daily check list with the site and principal names, a photo, a
 * normal or abnormal badge, the check cycle, a done label and a content count. The done label
 * comes from the status given to the constructor, so it is the same for every row. The badge comes
 * from each item's own status.
 */
package com.kt360.safe.anew.ui.adapter.dailyAdapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kt360.safe.R;
import com.kt360.safe.anew.component.ImageLoader;
import com.kt360.safe.anew.model.bean.DailyPointListBean;
import com.kt360.safe.utils.Constants;

import java.util.List;

/**
 * 日常考核 目录Adapter
 *
 */

public class DailyListAdapter extends BaseQuickAdapter<DailyPointListBean, BaseViewHolder> {
    /**
     * Status for the whole list. It must not be null, since convert calls equals on it.
     */
    private String mStatus;
    private Context context;
    public DailyListAdapter(int layoutResId, @Nullable List<DailyPointListBean> data, Context context, String status) {
        super(layoutResId, data);
        this.context = context;
        this.mStatus = status;
    }

    @Override
    protected void convert(BaseViewHolder helper, DailyPointListBean item) {
        //显示检测周期 和 完成状态
        helper.setGone(R.id.tv_cycle,true)
                .setGone(R.id.tv_done,true);

        helper.setText(R.id.tv_title,item.getPatrolSiteName());
        helper.setText(R.id.tv_name,item.getPrincipalName());
        ImageView imageView =  helper.getView(R.id.iv_photo);
        ImageLoader.load(context, Constants.BUSINESS_URL+item.getImageUrl(),imageView);
        // Only the exact string "1" marks the site abnormal (异常); null or any other value shows
        // normal (正常).
        if (item.getStatus() != null && item.getStatus().equals("1")) {
            helper.setBackgroundRes(R.id.tv_state,R.drawable.a_daily_status_unnormal);
            helper.setText(R.id.tv_state,"异常");
        }else {
            helper.setBackgroundRes(R.id.tv_state,R.drawable.a_daily_status_normal);
            helper.setText(R.id.tv_state,"正常");
        }
        // Cycle codes: "1" is a daily check, "2" weekly and "3" monthly. Any other code, or an
        // empty one, sets no text here.
        if (!TextUtils.isEmpty(item.getCheckCycle())) {
            switch (item.getCheckCycle()){
                case "1":
                    helper.setText(R.id.tv_cycle,"日检");
                    break;
                case "2":
                    helper.setText(R.id.tv_cycle,"周检");
                    break;
                case "3":
                    helper.setText(R.id.tv_cycle,"月检");
                    break;
            }
        }
        // Status "1" gives 未完成 (not done); anything else gives 已完成 (done).
        if (mStatus.equals("1")) {
            helper.setText(R.id.tv_done,"未完成");
        }else {
            helper.setText(R.id.tv_done,"已完成");
        }
        // Concatenating with "" always passes text, because an int argument would be taken as a
        // string resource id.
        helper.setText(R.id.tv_num,""+item.getContentSize());
    }
}
