/*
 * Pages date cards, one per BroadTaskModel, each showing the date, weekday, lesson and weather
 * name plus a settings button that calls OnModeItemClickListener. mViews mirrors mData by
 * position, so getCardViewAt can return the CardView now on screen or null; instantiateItem fills
 * a slot and destroyItem clears it. The base elevation is read from the first card whose elevation
 * is nonzero, and each card's maximum elevation is set to four times it. getItemPosition returns
 * POSITION_NONE, so a data-set change makes the pager rebuild every page.
 */
package com.kt360.safe.anew.ui.adapter.broadAdapter;

import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kt360.safe.MyApplication;
import com.kt360.safe.R;
import com.kt360.safe.anew.model.bean.BroadTaskModel;
import com.kt360.safe.anew.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 日期切换卡片的数据适配器
 *
 */

public class CardPagerAdapter extends PagerAdapter implements CardAdapter {
    private List<BroadTaskModel> mData = new ArrayList<>();
    private List<CardView> mViews = new ArrayList<>();
    /**
     * Zero means not yet read; instantiateItem fills it from a card.
     */
    private float mBaseElevation;

    /**
     * mViews is reset to one null slot per item, and instantiateItem and destroyItem set slots by
     * page position. No notify call is made here.
     */
    public void addCardItem(List<BroadTaskModel> items) {
        mViews.clear();
        for (int i = 0; i < items.size(); i++) {
            mViews.add(null);
        }
        mData.clear();
        mData.addAll(items);
    }

    @Override
    public float getBaseElevation() {
        return mBaseElevation;
    }

    @Override
    public CardView getCardViewAt(int position) {
        // position must be below the size given to the last addCardItem call, or the list throws
        // IndexOutOfBoundsException.
        return mViews.get(position);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.a_item_broad_task_model, container, false);

        // The inflated page is added to the container and returned as the page key, which
        // isViewFromObject matches by identity.
        container.addView(view);
        bind(mData.get(position), view);

        CardView cardView = (CardView) view.findViewById(R.id.cardView);

        if (mBaseElevation == 0) {
            mBaseElevation = cardView.getCardElevation();
        }

        // Example: a card elevation of 2 gives a maximum elevation of 8.
        cardView.setMaxCardElevation(mBaseElevation * MAX_ELEVATION_FACTOR);
        mViews.set(position, cardView);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // Nulling the slot makes getCardViewAt report no card for a page that has left the pager.
        mViews.set(position, null);
    }
    private void bind(BroadTaskModel item, final View view) {
        TextView tvDate = (TextView) view.findViewById(R.id.tv_date);
        TextView tvWeek = (TextView) view.findViewById(R.id.tv_week);
        TextView tvCourse = (TextView) view.findViewById(R.id.tv_course);
        TextView tvWeather = (TextView) view.findViewById(R.id.tv_weather);
        TextView tvSetting = (TextView) view.findViewById(R.id.tv_setting);

        // The date string passes through timeStrToSecond3 and then getDateFromMillisecond for
        // display; the weekday is worked out with the application context.
        tvDate.setText(TimeUtil.getDateFromMillisecond(TimeUtil.timeStrToSecond3(item.getDate())));
        tvWeek.setText(TimeUtil.getSimpleWeekTime(MyApplication.getInstance().getApplicationContext(),item.getDate()));
        // A null or empty lesson or weather name shows as empty text.
        if (!TextUtils.isEmpty(item.getLessonName())) {
            tvCourse.setText(item.getLessonName());
        } else {
            tvCourse.setText("");
        }
        if (!TextUtils.isEmpty(item.getWeatherName())) {
            tvWeather.setText(item.getWeatherName());
        } else {
            tvWeather.setText("");
        }

        tvSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at click time, so a listener set after a page was
                // built still receives its clicks.
                if (onModeItemClickListener != null) {
                    onModeItemClickListener.onModeItemClick();
                }
            }
        });
    }
    private OnModeItemClickListener onModeItemClickListener;

    public void setOnModeItemClickListener(OnModeItemClickListener onModeItemClickListener) {
        this.onModeItemClickListener = onModeItemClickListener;
    }

    public interface OnModeItemClickListener {
        void onModeItemClick();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
