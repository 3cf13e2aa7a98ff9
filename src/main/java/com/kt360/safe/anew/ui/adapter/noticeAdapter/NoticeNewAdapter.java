/*
 * Binds NoticeNewBean records into notice rows showing title, content, sender organisation and
 * send time. A status label in tv_confirm depends on searchType, and taps on it and on the row are
 * left to the base adapter's child-click listener.
 */
package com.kt360.safe.anew.ui.adapter.noticeAdapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kt360.safe.R;
import com.kt360.safe.anew.model.bean.NoticeNewBean;

import java.util.List;

public class NoticeNewAdapter extends BaseQuickAdapter<NoticeNewBean, BaseViewHolder> {

    private Context context;
    private String searchType;

    public NoticeNewAdapter(Context context, int layoutResId, @Nullable List<NoticeNewBean> data, String searchType) {
        super(layoutResId, data);
        this.context = context;
        this.searchType = searchType;
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeNewBean item) {

        helper.setText(R.id.tv_title, item.getMessageTitle())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_from, item.getFromOrgName())
                .setText(R.id.tv_send_time, item.getSendTime());

        // In the outbox the label shows read counts, for example "2 / 7" plus the confirmed
        // suffix, or the all-confirmed text when the counts are equal. The text colour is left
        // unchanged here.
        if (searchType.equals("outbox")) {
            if (item.getReadCount().equals(item.getTotalCount())) {
                helper.setText(R.id.tv_confirm, "全部已确认");
            } else {
                helper.setText(R.id.tv_confirm, item.getReadCount() + " / " + item.getTotalCount() + "已确认");
            }
        } else {
            // Recipients see grey "confirmed" text only when isRead equals the string "true"; any
            // other value shows the green confirm prompt.
            if (item.getIsRead().equals("true")) {
                helper.setText(R.id.tv_confirm, "您已确认");
                helper.setTextColor(R.id.tv_confirm, Color.parseColor("#999999"));
            } else {
                helper.setText(R.id.tv_confirm, "确认收到");
                helper.setTextColor(R.id.tv_confirm, Color.parseColor("#0ec05d"));
            }
        }

        // Both views report through child clicks, so the screen tells the confirm button from a
        // row tap by view id.
        helper.addOnClickListener(R.id.tv_confirm);
        helper.addOnClickListener(R.id.ll_item);
    }


}
