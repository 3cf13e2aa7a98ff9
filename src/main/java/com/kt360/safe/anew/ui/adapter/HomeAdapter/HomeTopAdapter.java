/*
 * Renders the home screen's top summary card as one linearly laid-out section of a vlayout
 * DelegateAdapter. Callers push four count strings through setHomeTop, and onBindViewHolder then
 * parses two of them. The card shows a round progress of the new count against the total, labels
 * capped at 99, and the current date. Taps on three regions are forwarded to a listener as the
 * codes 1, 2 and 3. The item count and view type are fixed by the constructor.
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
import com.kt360.safe.anew.util.TimeUtil;
import com.kt360.safe.view.RoundProgressBar;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

public class HomeTopAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {
    /**
     * Returned unchanged by getItemCount; the constructor always overwrites the -1 default.
     */
    private int mCount = -1;
    private int mViewTypeItem = -1;
    private Context mContext;
    private OnItemHomeTopListener onItemTopListener;

    /**
     * Set by setHomeTop. onBindViewHolder parses total_danger and newdanger1 with
     * Integer.parseInt, so both must hold decimal integer text before the card is bound.
     */
    private String total_danger,undanger,newdanger1,newganger;

    /**
     * Mind the argument order: the first argument goes to newganger, which is only shown as text,
     * and the second goes to newdanger1, which drives the progress ring and the capped label.
     */
    public void setHomeTop(String newganger,String newdanger,String total_danger,String undanger){
        this.newganger=newganger;
        this.newdanger1=newdanger;
        this.total_danger=total_danger;
        this.undanger=undanger;
    }

    public HomeTopAdapter(Context context, int count, int viewTypeItem) {
        this.mContext = context;
        this.mCount = count;
        this.mViewTypeItem = viewTypeItem;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the configured view type is inflated. getItemViewType returns that type for every
        // position, so the null branch is not reached through this adapter.
        if (viewType == mViewTypeItem) {
            return new BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.a_layout_home_top, parent, false), mContext);
        }
        return null;
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        RoundProgressBar progress = holder.getView(R.id.circle_view);
        // A total of "0" gets a maximum of 10 instead of 0, so the ring keeps a nonzero range; for
        // example, a new count of "0" then sits at 0 of 10.
        if(total_danger.equals("0")){
            progress.setMax(10);
        }else{
            progress.setMax(Integer.parseInt(total_danger));
        }
        // The new count is passed as a float against the maximum; for example, "3" with total "12"
        // sets progress 3.0 of max 12.
        progress.setProgress(Float.parseFloat(newdanger1));
        holder.setText(R.id.tv_newdanger,newganger).setText(R.id.tv_undanger,undanger).setText(R.id.tv_top_date, TimeUtil.getDateTimeFromMillisecond2(TimeUtil.getTime()));
        // Values below 99 are shown as given, and 99 or more are shown as "99"; for example, "42"
        // stays "42" and "150" becomes "99".
        if (99 > Integer.parseInt(newdanger1))
            holder.setText(R.id.tv_newdanger1,newdanger1 );
        else
            holder.setText(R.id.tv_newdanger1,"99" );
        // The same cap applies with a leading slash: "12" becomes "/12" and "150" becomes "/99".
        if (99 > Integer.parseInt(total_danger))
            holder.setText(R.id.tv_total_danger,"/" + total_danger);
        else
            holder.setText(R.id.tv_total_danger,"/99");
        // The listeners are set again on every bind. Each one reads onItemTopListener at click
        // time, so a listener registered after binding still receives taps. The ring sends 2,
        // rl_new sends 1 and rl_process sends 3.
        holder.getView(R.id.circle_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemTopListener != null)
                    onItemTopListener.onHomeTop(2);
            }
        });
        holder.getView(R.id.rl_new).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemTopListener != null)
                    onItemTopListener.onHomeTop(1);
            }
        });
        holder.getView(R.id.rl_process).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemTopListener != null)
                    onItemTopListener.onHomeTop(3);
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
     * Passing null stops the callbacks, because every click handler checks for null first.
     */
    public void setOnHomeTopListener(OnItemHomeTopListener listener) {
        this.onItemTopListener = listener;
    }

    public interface OnItemHomeTopListener {
        void onHomeTop(int id);
    }
}
