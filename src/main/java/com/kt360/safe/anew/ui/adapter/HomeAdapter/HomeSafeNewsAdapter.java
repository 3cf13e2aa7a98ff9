/*
 * Feeds a vlayout DelegateAdapter with a news card for one NewsBean, whose headings depend on
 * userType and whose "more" link shows only when isDynamic is set. With a bean, the card shows its
 * title, read and like counts, a date or organisation line, a like icon and a cover image loaded
 * from BUSINESS_URL plus the cover path; without one, a placeholder panel replaces the details.
 * Header taps and detail taps go to the two methods of OnHomeSafeNewsListener.
 */
package com.kt360.safe.anew.ui.adapter.HomeAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.kt360.safe.R;
import com.kt360.safe.anew.component.ImageLoader;
import com.kt360.safe.anew.model.bean.NewsBean;
import com.kt360.safe.utils.Constants;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

public class HomeSafeNewsAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {

    private Context mContext;
    private int mCount = -1;
    private int mViewTypeItem = -1;
    private NewsBean newsBean;
    private OnHomeSafeNewsListener onHomeSafeNewsListener;
    /**
     * Compared with "3" on every bind to pick the headings and what tv_date shows; the constructor
     * replaces this empty default.
     */
    private String userType = "";
    /**
     * Decides only whether tv_more is visible.
     */
    private boolean isDynamic;


    public HomeSafeNewsAdapter(Context context, int count, String userType, int viewTypeItem, boolean isDynamic) {
        mContext = context;
        mCount = count;
        this.userType = userType;
        mViewTypeItem = viewTypeItem;
        this.isDynamic = isDynamic;

    }

    /**
     * Null is accepted and selects the placeholder panel on the next bind; no refresh is triggered
     * here.
     */
    public void setHomeSafeNews(NewsBean newsBean) {
        this.newsBean = newsBean;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        linearLayoutHelper.setMargin(0, 16, 0, 0);
        return linearLayoutHelper;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == mViewTypeItem)
            return new BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.a_layout_home_dynamic, parent, false), mContext);
        return null;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (isDynamic) {
            holder.setVisible(R.id.tv_more, true);
        } else {
            holder.setVisible(R.id.tv_more, false);
        }
        // A userType of "3" gives both the header and the empty-state text the 安全工作动态 wording; any
        // other value uses the 校园动态 wording.
        if (userType.equals("3")) {
            holder.setText(R.id.tv_home_bottom_title, "安全工作动态");
            holder.setText(R.id.tv_home_news, "暂无安全工作动态");
        } else {
            holder.setText(R.id.tv_home_bottom_title, "校园动态");
            holder.setText(R.id.tv_home_news, "暂无校园动态");
        }
        if (newsBean != null) {
            holder.setText(R.id.tv_title, newsBean.getName());
            holder.setText(R.id.tv_scan, newsBean.getReadCount());
            holder.setText(R.id.tv_news_likes, newsBean.getThumbUpCount());
            // The same userType check puts the organisation name in tv_date instead of the
            // creation time.
            if (userType.equals("3")) {
                holder.setText(R.id.tv_date, newsBean.getOrgName());
            } else {
                holder.setText(R.id.tv_date, newsBean.getCreateTime());
            }
            // Like state arrives as text: only the exact string "true" selects the active icon, so
            // "TRUE" or "1" shows the inactive one.
            if (newsBean.getIsThumbUp().equals("true")) {
                ((ImageView) holder.getView(R.id.iv_like)).setImageResource(R.drawable.news_list_icon_2_active);
            } else {
                ((ImageView) holder.getView(R.id.iv_like)).setImageResource(R.drawable.news_list_icon_2);
            }
            // The cover path is appended directly to BUSINESS_URL, so it must be relative to that
            // base.
            ImageLoader.load(mContext, Constants.BUSINESS_URL + newsBean.getCoverImg(), (ImageView) holder.getView(R.id.iv_home_news));
            // rl_info and rl_home_news are toggled as a pair so exactly one of details or
            // placeholder shows.
            holder.setVisible(R.id.rl_info, true);
            holder.setVisible(R.id.rl_home_news, false);
        } else {
            holder.setVisible(R.id.rl_info, false);
            holder.setVisible(R.id.rl_home_news, true);
        }

        holder.getView(R.id.ll_home_news_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onHomeSafeNewsListener != null)
                    onHomeSafeNewsListener.onHomeSafeNewsTop();
            }
        });
        // Passes whatever newsBean holds at click time, not the bean present when this row was
        // bound.
        holder.getView(R.id.rl_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onHomeSafeNewsListener != null)
                    onHomeSafeNewsListener.onHomeSafeNews(newsBean);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return mViewTypeItem;
    }

    @Override
    public int getItemCount() {
        // Count given to the constructor; every row binds the same bean.
        return mCount;
    }

    public interface OnHomeSafeNewsListener {
        void onHomeSafeNewsTop();

        void onHomeSafeNews(NewsBean newsBean);
    }

    public void setOnHomeSafeNewsListener(OnHomeSafeNewsListener onHomeSafeNewsListener) {
        this.onHomeSafeNewsListener = onHomeSafeNewsListener;
    }

}
