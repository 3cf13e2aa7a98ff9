/*
 * Shows a flat list of person rows, using the same row layout as the sectioned adapter.
 * setDailyPersonSearch copies in the children. Binding draws each row's name, first role, check
 * icon and circular photo. A tap on the check icon reports the row position to
 * OnItemClickListener. Selection state is read from the beans and is never changed here.
 */
package com.kt360.safe.anew.ui.adapter.dailyAdapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kt360.safe.MyApplication;
import com.kt360.safe.R;
import com.kt360.safe.anew.component.ImageLoader;
import com.kt360.safe.anew.model.bean.DailyPersonChildBean;
import com.kt360.safe.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class DailyPersonSearchAdapter extends RecyclerView.Adapter<DailyPersonSearchAdapter.ViewHolder> {
    /**
     * Held list; a position passed to the listener is an index into this list.
     */
    private List<DailyPersonChildBean> children = new ArrayList<>();

    private OnItemClickListener onItemClickListener;

    /**
     * Adds the given children to the cleared list. Nothing here notifies the view, so the caller
     * must refresh the adapter afterwards.
     */
    public void setDailyPersonSearch(List<DailyPersonChildBean> children) {
        this.children.clear();
        this.children.addAll(children);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.a_item_daily_person_child, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        DailyPersonChildBean childBean = children.get(position);
        holder.tvChildName.setText(childBean.getUserName());
        // Shows the first comma-separated part of the role, e.g. "a,b" shows "a"; an empty first
        // part shows the fixed placeholder.
        if (!TextUtils.isEmpty(childBean.getRoleName().split(",", -1)[0])) {
            holder.tvRoleName.setText(childBean.getRoleName().split(",", -1)[0]);
        } else {
            holder.tvRoleName.setText("未知");
        }

        if (childBean.isSelect()) {
            holder.ivChildSelect.setImageResource(R.drawable.check_all_active);
        } else {
            holder.ivChildSelect.setImageResource(R.drawable.check_all);
        }

        // A new listener is set on every bind and captures this bind's position, so a reused
        // holder reports the row it last showed.
        holder.ivChildSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onSearchSelect(position);
                }
            }
        });
        ImageLoader.loadCircle(MyApplication.getInstance().getApplicationContext(), Constants.BUSINESS_URL + childBean.getUserHeadPhoto(), holder.headPhoto);

    }

    @Override
    public int getItemCount() {
        return children.size();
    }

    // Selection clicks are handled by the listener set in onBindViewHolder
    @OnClick(R.id.iv_child_select)
    public void onViewClicked() {

    }

    /**
     * ButterKnife.bind in the constructor fills these fields, so they are set before the first
     * onBindViewHolder.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.head_photo)
        ImageView headPhoto;
        @BindView(R.id.tv_child_name)
        TextView tvChildName;
        @BindView(R.id.tv_role_name)
        TextView tvRoleName;
        @BindView(R.id.iv_child_select)
        ImageView ivChildSelect;
        @BindView(R.id.rl_child)
        RelativeLayout rlChild;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * onSearchSelect gets the index into the held children list.
     */
    public interface OnItemClickListener {
        void onSearchSelect(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
