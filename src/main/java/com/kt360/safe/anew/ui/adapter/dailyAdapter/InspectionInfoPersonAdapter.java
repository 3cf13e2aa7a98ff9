/*
 * Lists people with their count and a checked or unchecked badge, chosen by whether the item's
 * check flag is "1". A message button appears only on today's unfinished list. The screen supplies
 * queryDate and finishType through the setters, and convert compares them on each bind, so a
 * change applies only to rows bound afterwards.
 */
package com.kt360.safe.anew.ui.adapter.dailyAdapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kt360.safe.R;
import com.kt360.safe.anew.model.bean.StaticsPersonList;
import com.kt360.safe.anew.util.TimeUtil;

import java.util.Calendar;
import java.util.List;

public class InspectionInfoPersonAdapter extends BaseQuickAdapter<StaticsPersonList.PersonListBean, BaseViewHolder> {


    /**
     * Compared as a string with TimeUtil.getDateTimeFromCalendar of the current time, so it must
     * use that same format; both fields default to empty, which keeps the button hidden.
     */
    public String queryDate = "";

    public String finishType = "";


    public String getFinishType() {
        return finishType;
    }

    public void setFinishType(String finishType) {
        this.finishType = finishType;
    }


    public String getQueryDate() {
        return queryDate;
    }

    public void setQueryDate(String queryDate) {
        this.queryDate = queryDate;
    }



    public InspectionInfoPersonAdapter(int layoutResId, @Nullable List<StaticsPersonList.PersonListBean> data) {
        super(layoutResId, data);

    }


    @Override
    protected void convert(BaseViewHolder helper, StaticsPersonList.PersonListBean item) {


        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_num, item.getCount());


        if (item.getIscheck() != null && item.getIscheck().equals("1")) {
            helper.setBackgroundRes(R.id.tv_state, R.drawable.a_notice_notice);
            helper.setText(R.id.tv_state, "已检查");
        } else  {
            helper.setBackgroundRes(R.id.tv_state, R.drawable.a_notice_visitor);
            helper.setText(R.id.tv_state, "未检查");
        }

        String currentTime = TimeUtil.getDateTimeFromCalendar(Calendar.getInstance());

        // A queryDate equal to today's string together with finishType "unfinish" shows the
        // button; any other finishType or an earlier date hides it.
        if (queryDate.equals(currentTime) && finishType.equals("unfinish") ){
            helper.getView(R.id.btn_message).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.btn_message).setVisibility(View.GONE);
        }


        helper.addOnClickListener(R.id.btn_message);

    }


}
