/*
 * Shows a single header card with name, weather, date and info text plus a scan icon, as one
 * linear section of a vlayout DelegateAdapter. setHomeWeather only stores the strings, and
 * onBindViewHolder copies them into the text views, so new values appear only after the card is
 * bound again. Taps on the scan icon hand the tapped view to the registered listener. The item
 * count and view type are fixed by the constructor.
 */
package com.kt360.safe.anew.ui.adapter.HomeAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.kt360.safe.R;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

public class HomeWeatherAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {

    private int mCount = -1;
    private int mViewTypeItem = -1;
    private Context mContext;
    private OnHomeWeatherListener onHomeWeatherListener;
    /**
     * Display strings are passed directly to setText and are never parsed. Any that were never set
     * are bound as null.
     */
    private String name,weather,date,info;

    public void setHomeWeather(String name,String weather,String date,String info){
        this.name=name;
        this.weather=weather;
        this.date=date;
        this.info=info;
    }

    public HomeWeatherAdapter(Context mContext, int mCount, int mViewTypeItem) {
        this.mContext = mContext;
        this.mCount = mCount;
        this.mViewTypeItem = mViewTypeItem;

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Returns a holder only for the configured type, and getItemViewType always reports that
        // type.
        if (viewType == mViewTypeItem) {
            BaseViewHolder holder = new BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.a_layout_home_weather, parent, false), mContext);
            return holder;
        }
        return null;
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.setText(R.id.tv_name, name);
        holder.setText(R.id.tv_weather, weather);
        holder.setText(R.id.tv_date, date);
        holder.setText(R.id.tv_info, info);
        // The listener field is read when the icon is tapped, so registering it before or after
        // binding gives the same result.
        holder.getView(R.id.iv_home_scan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onHomeWeatherListener != null) {
                    onHomeWeatherListener.onHomeWeather(view);
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return mViewTypeItem;
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    /**
     * Registers the listener for scan-icon taps. Passing null silences the taps, because the
     * handler checks for null.
     */
    public void setOnHomeSafeNewsListener(OnHomeWeatherListener listener) {
        this.onHomeWeatherListener = listener;
    }

    public interface OnHomeWeatherListener {
        void onHomeWeather(View view);
    }
}
