/*
 * Binds one inspection point per row: its name, a "should check N times, actually checked M times"
 * line, and standard and question labels that show only when the item carries the matching page
 * URL. The from and isMine values fixed at construction pick which answer controls appear. When
 * from equals "qrcode", rows marked as mine show a normal/abnormal pair and other rows show a
 * single abnormal mark; any other from hides both. Taps on the row and its controls are registered
 * as child clicks, so the owning screen handles them through the base adapter's child-click
 * listener.
 */
package com.kt360.safe.anew.ui.adapter.dailyAdapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kt360.safe.R;
import com.kt360.safe.anew.model.bean.DailyPointContentBean;

import java.util.List;

public class DailyPointInfoAdapter extends BaseQuickAdapter<DailyPointContentBean, BaseViewHolder> {


    /**
     * Compared with "qrcode" on every bind, so it must be non-null.
     */
    private String from = "";
    private boolean isMine;

    private String isHasTask="";

    public DailyPointInfoAdapter(int layoutResId, @Nullable List<DailyPointContentBean> data, String from, boolean isMine) {
        super(layoutResId, data);
        this.from = from;
        this.isMine = isMine;

    }

    public void setHasTask(String isHasTask) {
        this.isHasTask = isHasTask;
    }


    @Override
    protected void convert(BaseViewHolder helper, final DailyPointContentBean item) {


        helper.setText(R.id.tv_name, item.getName());

        if (!TextUtils.isEmpty(item.getStandardPageUrl())) {
            // setGone with true makes the label visible and with false removes it from the layout,
            // so the label appears only when the item has a standard page URL.
            helper.setGone(R.id.tv_standard, true);
        } else {
            helper.setGone(R.id.tv_standard, false);
        }


        helper.setText(R.id.tv_content, "应检查 " + item.getNeedCheckNum() + " 次，实检查 " + item.getActualCheckNum() + " 次");


        if (!TextUtils.isEmpty(item.getQuesttionDetailUrl())) {
            helper.setGone(R.id.tv_question, true);
        } else {
            helper.setGone(R.id.tv_question, false);
        }


        if (from.equals("qrcode")) {
            if (isMine) {

                helper.setGone(R.id.ll_other_question, false);
                helper.setGone(R.id.ll_mine_question, true);

                // An empty status leaves both boxes unchecked; "1" checks only the normal box, "2"
                // checks only the abnormal box, and any other value falls back to both unchecked.
                if (TextUtils.isEmpty(item.getCurMineStatus())) {
                    helper.setImageResource(R.id.iv_mine_normal, R.drawable.check_icon);
                    helper.setImageResource(R.id.iv_mine_unnormal, R.drawable.check_icon);
                } else {
                    //1正常 2 异常
                    if (item.getCurMineStatus().equals("1")) {
                        helper.setImageResource(R.id.iv_mine_normal, R.drawable.checked_icon);
                        helper.setImageResource(R.id.iv_mine_unnormal, R.drawable.check_icon);
                    } else if (item.getCurMineStatus().equals("2")) {
                        helper.setImageResource(R.id.iv_mine_normal, R.drawable.check_icon);
                        helper.setImageResource(R.id.iv_mine_unnormal, R.drawable.checked_icon);
                    } else {
                        helper.setImageResource(R.id.iv_mine_normal, R.drawable.check_icon);
                        helper.setImageResource(R.id.iv_mine_unnormal, R.drawable.check_icon);
                    }
                }

            } else {
                helper.setGone(R.id.ll_other_question, true);
                helper.setGone(R.id.ll_mine_question, false);
                if (!item.getOtherUnNormal()) {
                    helper.setImageResource(R.id.iv_other_question, R.drawable.check_icon);

                } else {
                    helper.setImageResource(R.id.iv_other_question, R.drawable.checked_icon);

                }
            }
        } else {
            helper.setGone(R.id.ll_other_question, false);
            helper.setGone(R.id.ll_mine_question, false);
        }


        // Registered on every bind, whichever controls are visible at the time.
        helper.addOnClickListener(R.id.rl_item).addOnClickListener(R.id.tv_standard).addOnClickListener(R.id.iv_other_question).addOnClickListener(R.id.iv_mine_unnormal).addOnClickListener(R.id.iv_mine_normal);


    }


}
