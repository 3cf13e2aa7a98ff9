/*
 * Shows a flat list of contacts, using the same row layout and text rules as ContractAdapter's
 * item rows. setContractSearch replaces the adapter's copy of the list, onBindViewHolder fills
 * each row by position from that copy, and a tap on a row hands its AddressChildBean to the
 * registered OnItemClickListener.
 */
package com.kt360.safe.anew.ui.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kt360.safe.MyApplication;
import com.kt360.safe.R;
import com.kt360.safe.anew.component.ImageLoader;
import com.kt360.safe.anew.model.bean.AddressChildBean;
import com.kt360.safe.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class ContractSearchAdapter extends RecyclerView.Adapter<ContractSearchAdapter.ViewHolder> {
    private List<AddressChildBean> addressChildBeans = new ArrayList<>();

    /**
     * Copies the beans into the adapter's own list and sends no change notification. A null list
     * throws from addAll after the clear, which leaves the adapter empty.
     */
    public void setContractSearch(List<AddressChildBean> addressChildBeans) {
        this.addressChildBeans.clear();
        this.addressChildBeans.addAll(addressChildBeans);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.a_item_contract_child, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AddressChildBean addressChildBean = addressChildBeans.get(position);
        holder.tvChildName.setText(addressChildBean.getUserName());
        // Shows only the first comma-separated role, or 未知 (unknown) when that part is empty. For
        // example, "A,B" shows "A" and ",B" shows 未知.
        if (!TextUtils.isEmpty(addressChildBean.getRoleName().split(",", -1)[0])) {
            holder.tvRoleName.setText(addressChildBean.getRoleName().split(",", -1)[0]);
        } else {
            holder.tvRoleName.setText("未知");
        }
        // An empty or missing login time shows 从未登录 (never logged in) after the same prefix.
        if (!TextUtils.isEmpty(addressChildBean.getLastLoginTime())) {
            holder.tvStatus.setText( "上次登录时间：" + addressChildBean.getLastLoginTime());
        } else {
            holder.tvStatus.setText("上次登录时间：从未登录");
        }
        ImageLoader.loadCircle(MyApplication.getInstance().getApplicationContext(), Constants.BUSINESS_URL + addressChildBean.getUserHeadPhoto(), holder.headPhoto);
        // A new listener is set on every bind and captures this position's bean, so a recycled row
        // always reports the bean it currently shows. The registered listener is only read when
        // the row is tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(addressChildBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return addressChildBeans.size();
    }

    /**
     * Its four view fields are filled by ButterKnife.bind in the constructor and must be set
     * before any bind reads them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.head_photo)
        ImageView headPhoto;
        @BindView(R.id.tv_child_name)
        TextView tvChildName;
        @BindView(R.id.tv_role_name)
        TextView tvRoleName;
        @BindView(R.id.tv_status)
        TextView tvStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public interface OnItemClickListener {
        void onItemClick(AddressChildBean addressChildBean);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
