/*
 * Binds each school row with its name, a check-status line, the checker's name and a must-check or
 * optional label, and decides for each row whether swiping reveals the delete action. Taps on
 * rl_item and ll_delete are registered as child clicks, so they reach the adapter's item-child
 * click listener rather than a plain item click.
 */
package com.kt360.safe.anew.ui.adapter.specialAdapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;
import com.kt360.safe.R;
import com.kt360.safe.anew.model.bean.SpecialSchoolBean;

import java.util.List;

public class SpecialSchoolAdapter extends BaseQuickAdapter<SpecialSchoolBean, BaseViewHolder> {

    /**
     * Both fields are overwritten on every bind and hold only the last bound row's objects.
     */
    private SpannableStringBuilder spannableStringBuilder;
    private SwipeLayout swipeLayout;
    private String from = "";
    private String isOperated;

    public SpecialSchoolAdapter(int layoutResId, @Nullable List<SpecialSchoolBean> data, String from, String isOperated) {
        super(layoutResId, data);
        this.from = from;
        this.isOperated = isOperated;
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialSchoolBean item) {
        helper.addOnClickListener(R.id.rl_item);
        helper.addOnClickListener(R.id.ll_delete);
        helper.setText(R.id.tv_name, item.getSchoolNm());
        swipeLayout = helper.getView(R.id.swipe);
        swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
        //可操作、自选且未标记时，可以滑动删除
        if (isOperated.equals("true") && item.getCheckedOrgFlg().equals("2") && item.getIsMarked().equals("false")) {
            // Reached only when all three exact, case-sensitive matches hold: "true" for
            // operation, "2" for the flag and "false" for marked; any other combination locks the
            // swipe.
            swipeLayout.setSwipeEnabled(true);
        } else {
            swipeLayout.setSwipeEnabled(false);
        }
        helper.setGone(R.id.ll_status, true);
        if (!TextUtils.isEmpty(item.getStatus())) {
            //状态文字按图标颜色着色
            spannableStringBuilder = new SpannableStringBuilder("检查情况：" + item.getStatus());
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor(item.getIconColor()));
            // The label prefix is five characters long, so the colour span starts at 5 and covers
            // only the status; a three-character status is coloured from 5 to 8. A colour string
            // that parseColor cannot read makes it throw.
            spannableStringBuilder.setSpan(foregroundColorSpan, 5, item.getStatus().length() + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_status, spannableStringBuilder);
        } else {
            helper.setText(R.id.tv_status, "检查情况：正常");
        }
        if (!TextUtils.isEmpty(item.getCheckUserName())) {
            helper.setText(R.id.tv_check_name, "检查人：" + item.getCheckUserName());
        } else {
            helper.setText(R.id.tv_check_name, "检查人：暂无");
        }
        //1=必查，否则自选
        if (item.getCheckedOrgFlg().equals("1")) {
            helper.setText(R.id.tv_checkFlg, "必查");
        } else {
            helper.setText(R.id.tv_checkFlg, "自选");
        }
    }
}
