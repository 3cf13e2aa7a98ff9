/*
 * Shows patrol records in a RecyclerView and, unless the list is for today, appends one footer row
 * with the total count. setPatrolList replaces the records and the today flag, and both
 * getItemCount and getItemViewType read that flag. The footer therefore exists only when isToday
 * is false and always sits at the last position, which onCreateViewHolder and onBindViewHolder
 * recognise by view type -1. A record row shows its number, distance, the minutes and seconds of
 * its duration and its start and end times. A tap passes the position and record to the registered
 * listener.
 */
package com.kt360.safe.anew.ui.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kt360.safe.R;
import com.kt360.safe.anew.model.bean.PatrolBean;

import java.util.ArrayList;
import java.util.List;

public class PatrolListAdapter extends RecyclerView.Adapter<PatrolListAdapter.ViewHolder> {

    private List<PatrolBean> patrolBeans = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private boolean isToday;

    /**
     * Copies the items into the adapter's own list, so list must be non-null. Nothing here
     * notifies the RecyclerView, so the caller refreshes the view afterwards.
     */
    public void setPatrolList (List<PatrolBean> list,boolean isToday) {
        this.patrolBeans.clear();
        this.patrolBeans.addAll(list);
        this.isToday = isToday;
    }

    @Override
    public PatrolListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type -1 is the footer type from getItemViewType; every other type inflates the ordinary
        // record layout.
        if (viewType == -1) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.a_item_patrol_bottom, parent, false));
        }
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.a_item_patrol, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The count is the number of records and excludes the footer: 3 records give 4 items, and
        // the footer at position 3 shows 3.
        if (getItemViewType(position) == -1) {
            holder.tvTotal.setText("共巡查  "+ patrolBeans.size() + "  次");
        }else {
            final PatrolBean patrolBean = patrolBeans.get(position);
            holder.tvDistance.setText(patrolBean.getPatrolDistance());
            // Numbering starts at 1, so position 0 displays "1".
            holder.tvNo.setText(position + 1 + "");
            String fen = "";
            String miao = "";
            // The duration is split on colons and fields 1 and 2 are shown, so "01:25:40" displays
            // 25 and 40. An empty or null duration leaves both views blank.
            if (!TextUtils.isEmpty(patrolBean.getPatrolTimeLong())) {
                fen = patrolBean.getPatrolTimeLong().split(":")[1];
                miao = patrolBean.getPatrolTimeLong().split(":")[2];
            }
            holder.tvFen.setText(fen);
            holder.tvMiao.setText(miao);
            // Each time is split on a space and the second piece is kept, so a date-space-time
            // value shows only its time part.
            String startTime = patrolBean.getBeginTime().split(" ")[1];
            String endTime = patrolBean.getEndTime().split(" ")[1];
            holder.tvTime.setText("时间   " +  startTime + " 至 " + endTime);
            // The listener field is read at tap time, so a listener set after binding still
            // receives taps.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position,patrolBean);
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only a list that is not for today gets the footer, and it is always the final position.
        if (!isToday) {
            if (position == getItemCount() - 1) {
                return -1;
            }
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // When the footer is shown the count is one more than the records, so an empty list that
        // is not for today still has one item: a footer showing 0.
        return isToday ? patrolBeans.size() : patrolBeans.size() + 1;
    }

    /**
     * One holder class serves both layouts. Its fields are optional, so views missing from the
     * inflated layout stay null.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @Nullable @BindView(R.id.tv_no) TextView tvNo;
        @Nullable @BindView(R.id.tv_fen) TextView tvFen;
        @Nullable @BindView(R.id.tv_miao) TextView tvMiao;
        @Nullable @BindView(R.id.tv_distance) TextView tvDistance;
        @Nullable @BindView(R.id.tv_time) TextView tvTime;
        @Nullable @BindView(R.id.tv_total) TextView tvTotal;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Called for taps on record rows only, with the adapter position and the record; the footer
     * never calls it.
     */
    public interface OnItemClickListener {
        public void onItemClick(int pos, PatrolBean patrolBean);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
