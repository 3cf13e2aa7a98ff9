/*
 * Shows one row per address-book group, with the group's name in tv_name. setAddressGroupList
 * swaps in the list that getItemCount and onBindViewHolder both read. A listener set through
 * setOnItemClickListener is handed the group bound to the tapped row.
 */
package com.kt360.safe.anew.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kt360.safe.R;
import com.kt360.safe.anew.model.bean.AddressGroupBean;

import java.util.ArrayList;
import java.util.List;

/**
 * List of address-book groups by name. It keeps the caller's list; the caller notifies after
 * changing it. A tap reports the group.
 */
public class AddressGroupAdapter extends RecyclerView.Adapter<AddressGroupAdapter.ViewHolder> {

    /**
     * Starts empty so getItemCount returns 0 before any list is set.
     */
    private List<AddressGroupBean> addressGroupBeans = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public void setAddressGroupList(List<AddressGroupBean> addressGroupBeans) {
        // A null list is replaced by a new empty one, so size() and get() never run on null.
        this.addressGroupBeans = addressGroupBeans == null ? new ArrayList<AddressGroupBean>() : addressGroupBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.a_item_address_group, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // bean is final so the click handler captures this row's group. Each bind sets a new
        // listener, replacing the one left from the holder's previous row.
        final AddressGroupBean bean = addressGroupBeans.get(position);
        holder.tvName.setText(bean.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read when the click happens, so a listener set after
                // binding still gets taps. With no listener set, the tap is ignored.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return addressGroupBeans.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            // The name view is found once per holder and reused on every bind.
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(AddressGroupBean addressGroupBean);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
