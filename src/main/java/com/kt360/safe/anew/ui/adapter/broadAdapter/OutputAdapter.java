/*
 * Lists OutputBean entries, each with a name and a radio button whose checked state comes from the
 * bean. setOutputBeanList copies the given entries into the adapter without notifying it, so the
 * caller must refresh the view. A tap on the radio button passes the bound position and bean to
 * OnItemClickListener; the adapter never changes a bean's checked flag itself.
 */
package com.kt360.safe.anew.ui.adapter.broadAdapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kt360.safe.R;
import com.kt360.safe.anew.model.bean.OutputBean;

import java.util.ArrayList;
import java.util.List;

public class OutputAdapter extends RecyclerView.Adapter<OutputAdapter.ViewHolder> {
    private OnItemClickListener onItemClickListener;
    private List<OutputBean> outputBeans = new ArrayList<>();

    public void setOutputBeanList(List<OutputBean> outputBeans) {
        this.outputBeans.clear();
        this.outputBeans.addAll(outputBeans);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.a_activity_partition_item, parent, false));
        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final OutputBean outputBean = outputBeans.get(position);
        // A null name shows as empty text rather than the previous row's name.
        if (outputBean.getName() != null) {
            holder.tvName.setText(outputBean.getName());
        } else {
            holder.tvName.setText("");
        }
        // Both states are set explicitly because holders are recycled and could otherwise keep a
        // previous row's check.
        if (outputBean.isChecked()) {
            holder.rbPartition.setChecked(true);
        } else {
            holder.rbPartition.setChecked(false);
        }
        // Each bind makes a new listener that captures this row's position and bean; the position
        // is the one at bind time and is not read again at click.
        holder.rbPartition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position,outputBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return outputBeans.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.rb_partition)
        RadioButton rbPartition;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position,OutputBean outputBean);
    }

}
