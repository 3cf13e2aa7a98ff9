/*
 * Binds each patrol task as a card. The card shows the site title and the patrol user name, or
 * "unknown" when the name is empty. It also shows the status text over a background chosen by the
 * status code, a photo loaded from the business base URL plus the item's image path, and three
 * lines for the daily, weekly and monthly check results. Image loading uses the context passed to
 * the constructor.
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
import com.kt360.safe.anew.model.bean.PatrolTaskBean;
import com.kt360.safe.utils.Constants;

import java.util.List;

public class InspectionListAdapter extends BaseQuickAdapter<PatrolTaskBean,BaseViewHolder> {



    private Context context;



    public InspectionListAdapter(int layoutResId, @Nullable List<PatrolTaskBean> data,Context context) {
        super(layoutResId, data);


        this.context=context;

    }

    @Override
    protected void convert(BaseViewHolder helper, PatrolTaskBean item) {

        helper.setText(R.id.tv_title,item.getPatrolSiteName());

        if (!TextUtils.isEmpty(item.getPatrolUserName())){
            helper.setText(R.id.tv_name,item.getPatrolUserName());
        }else {
            helper.setText(R.id.tv_name,"未知");
        }


        helper.setText(R.id.tv_state,item.getStatusName());


        ImageView ivIcon= (ImageView) helper.getView(R.id.iv_photo);


        ImageLoader.load(context, Constants.BUSINESS_URL+item.getImgUrl(),ivIcon);



        // Status "1" gets the abnormal background; any other value, null included, gets the normal
        // one.
        if (item.getStatus()!=null&&item.getStatus().equals("1")){

            helper.setBackgroundRes(R.id.tv_state,R.drawable.a_daily_status_unnormal);

        }else {

            helper.setBackgroundRes(R.id.tv_state,R.drawable.a_daily_status_normal);

        }


        // The default case is written first but runs only when neither "0" nor "1" matches: "0"
        // reads unfinished, "1" reads finished and any other value reads none. The week and month
        // switches follow the same mapping.
        switch (item.getDay()){

            default:
                helper.setText(R.id.tv_day_done,"日检项：无");
                break;

            case "0":
                helper.setText(R.id.tv_day_done,"日检项：未完成");
                break;

            case "1":
                helper.setText(R.id.tv_day_done,"日检项：已完成");
                break;


        }


        switch (item.getWeek()){

            default:
                helper.setText(R.id.tv_week_done,"周检项：无");
                break;

            case "0":
                helper.setText(R.id.tv_week_done,"周检项：未完成");
                break;

            case "1":
                helper.setText(R.id.tv_week_done,"周检项：已完成");
                break;


        }

        switch (item.getMonth()){

            default:
                helper.setText(R.id.tv_month_done,"月检项：无");
                break;

            case "0":
                helper.setText(R.id.tv_month_done,"月检项：未完成");
                break;

            case "1":
                helper.setText(R.id.tv_month_done,"月检项：已完成");
                break;


        }







    }
}
