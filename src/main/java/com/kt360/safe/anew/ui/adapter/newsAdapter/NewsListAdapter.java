/*
 * Binds each news bean into a row holding two alternative layouts, a single-image one and a
 * three-image one. Both copies of the title, read count, like count and date are filled before one
 * layout is hidden. Clicks on the news container and on both like areas are registered with the
 * base adapter, so the host gets them through its child-click callback. searchType, fixed at
 * construction, selects the header and date arrangement. Images load from Constants.BUSINESS_URL
 * joined with each stored path.
 */
package com.kt360.safe.anew.ui.adapter.newsAdapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kt360.safe.R;
import com.kt360.safe.anew.component.ImageLoader;
import com.kt360.safe.anew.model.bean.NewsBean;
import com.kt360.safe.utils.Constants;

import java.util.List;

public class NewsListAdapter extends BaseQuickAdapter<NewsBean, BaseViewHolder> {

    /**
     * Compared with "3" on every bind, so it must be non-null.
     */
    private String searchType;
    private Context context;

    public NewsListAdapter(Context context, int layoutResId, @Nullable List<NewsBean> data, String searchType) {
        super(layoutResId, data);
        this.searchType = searchType;
        this.context = context;
    }

    /**
     * Every view is set on each bind, because a recycled row otherwise keeps the previous item's
     * text, images and visibility.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, NewsBean item) {
        baseViewHolder.addOnClickListener(R.id.ll_home_news);
        baseViewHolder.addOnClickListener(R.id.ll_like);
        baseViewHolder.setText(R.id.tv_title, item.getName());
        baseViewHolder.setText(R.id.tv_read, item.getReadCount());
        baseViewHolder.setText(R.id.tv_news_likes, item.getThumbUpCount());

        baseViewHolder.addOnClickListener(R.id.ll_like_1);
        baseViewHolder.setText(R.id.tv_title_1, item.getName());
        baseViewHolder.setText(R.id.tv_read_1, item.getReadCount());
        baseViewHolder.setText(R.id.tv_news_likes_1, item.getThumbUpCount());

        // setGone's flag here means shown. For "3", the top block shows the organisation name and
        // date, and both bottom dates are cleared. For any other value the top block is hidden and
        // the date moves to both bottom date fields.
        if (searchType.equals("3")) {
            baseViewHolder.setGone(R.id.ll_top, true);
            baseViewHolder.setGone(R.id.v_top, true);
            baseViewHolder.setText(R.id.tv_home_bottom_title, item.getOrgName());
            baseViewHolder.setText(R.id.tv_date, item.getCreateTime());
            baseViewHolder.setText(R.id.tv_bottom_date, "");
            baseViewHolder.setText(R.id.tv_bottom_date_1, "");
        } else {
            baseViewHolder.setGone(R.id.ll_top, false);
            baseViewHolder.setGone(R.id.v_top, false);
            baseViewHolder.setText(R.id.tv_bottom_date, item.getCreateTime());
            baseViewHolder.setText(R.id.tv_bottom_date_1, item.getCreateTime());
        }

        // At least three comma-separated paths select the three-image layout, which uses the first
        // three. For example, "a,b,c,d" gives 4 and shows a, b and c. "a,b" gives 2, and "" gives
        // 1, so both fall back to the cover image in the single layout.
        if (item.getImages().split(",").length > 2) {
            baseViewHolder.setGone(R.id.rl_one, false);
            baseViewHolder.setGone(R.id.rl_three, true);
            ImageLoader.load(context, Constants.BUSINESS_URL + item.getImages().split(",")[0],
                    ((ImageView) baseViewHolder.getView(R.id.iv_home_news1)));
            ImageLoader.load(context, Constants.BUSINESS_URL + item.getImages().split(",")[1],
                    ((ImageView) baseViewHolder.getView(R.id.iv_home_news2)));
            ImageLoader.load(context, Constants.BUSINESS_URL + item.getImages().split(",")[2],
                    ((ImageView) baseViewHolder.getView(R.id.iv_home_news3)));
        } else {
            ImageLoader.load(context, Constants.BUSINESS_URL + item.getCoverImg(),
                    ((ImageView) baseViewHolder.getView(R.id.iv_home_news)));
            baseViewHolder.setGone(R.id.rl_one, true);
            baseViewHolder.setGone(R.id.rl_three, false);
        }

        // Each of the four recognised level strings shows both level icons with its own drawable.
        // Any other value hides both icons.
        switch (item.getSafetyEduLevel()) {
            case "\u4f18":
                baseViewHolder.setGone(R.id.iv_level, true);
                ((ImageView) baseViewHolder.getView(R.id.iv_level)).setImageResource(R.drawable.appraise_tip_1);
                baseViewHolder.setGone(R.id.iv_level_1, true);
                ((ImageView) baseViewHolder.getView(R.id.iv_level_1)).setImageResource(R.drawable.appraise_tip_1);
                break;
            case "\u826f":
                baseViewHolder.setGone(R.id.iv_level, true);
                ((ImageView) baseViewHolder.getView(R.id.iv_level)).setImageResource(R.drawable.appraise_tip_2);
                baseViewHolder.setGone(R.id.iv_level_1, true);
                ((ImageView) baseViewHolder.getView(R.id.iv_level_1)).setImageResource(R.drawable.appraise_tip_2);
                break;
            case "\u4e2d":
                baseViewHolder.setGone(R.id.iv_level, true);
                ((ImageView) baseViewHolder.getView(R.id.iv_level)).setImageResource(R.drawable.appraise_tip_3);
                baseViewHolder.setGone(R.id.iv_level_1, true);
                ((ImageView) baseViewHolder.getView(R.id.iv_level_1)).setImageResource(R.drawable.appraise_tip_3);
                break;
            case "\u5dee":
                baseViewHolder.setGone(R.id.iv_level, true);
                ((ImageView) baseViewHolder.getView(R.id.iv_level)).setImageResource(R.drawable.appraise_tip_4);
                baseViewHolder.setGone(R.id.iv_level_1, true);
                ((ImageView) baseViewHolder.getView(R.id.iv_level_1)).setImageResource(R.drawable.appraise_tip_4);
                break;
            default:
                baseViewHolder.setGone(R.id.iv_level, false);
                baseViewHolder.setGone(R.id.iv_level_1, false);
        }

        // Only the exact text "true" counts. Both like icons are set in either case, so a recycled
        // row never keeps another item's state.
        if (item.getIsThumbUp().equals("true")) {//是否点赞　　true：点过　　false：没点
            ((ImageView) baseViewHolder.getView(R.id.iv_like)).setImageResource(R.drawable.news_list_icon_2_active);
            ((ImageView) baseViewHolder.getView(R.id.iv_like_1)).setImageResource(R.drawable.news_list_icon_2_active);
        } else {
            ((ImageView) baseViewHolder.getView(R.id.iv_like)).setImageResource(R.drawable.news_list_icon_2);
            ((ImageView) baseViewHolder.getView(R.id.iv_like_1)).setImageResource(R.drawable.news_list_icon_2);
        }
    }
}
