/*
 * Holds a list of NewsSearchTypeBean and binds one TextView cell per bean from the
 * a_item_news_type layout, painting it in the checked or unchecked colors. setTypeBeans only swaps
 * the list reference, so the caller must notify the adapter afterwards for the grid to change. A
 * tap on a cell is passed, with its bean, to the registered OnFilterClickListener. That listener
 * is left to change the bean's checked state and redraw.
 */
package com.kt360.safe.anew.ui.adapter.newsAdapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kt360.safe.R;
import com.kt360.safe.anew.model.bean.NewsSearchTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of filter types: each cell shows the type's name, highlighted while the bean is checked.
 * The adapter keeps the caller's list, so the caller toggles a bean and notifies to redraw it.
 */
public class NewsTypeAdapter extends RecyclerView.Adapter<NewsTypeAdapter.ViewHolder> {

    private List<NewsSearchTypeBean> typeBeans = new ArrayList<>();
    private OnFilterClickListener onFilterClickListener;

    public void setTypeBeans(List<NewsSearchTypeBean> typeBeans) {
        // A null argument becomes an empty list, so getItemCount returns 0 instead of throwing.
        this.typeBeans = typeBeans == null ? new ArrayList<NewsSearchTypeBean>() : typeBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.a_item_news_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final NewsSearchTypeBean bean = typeBeans.get(position);
        holder.tvType.setText(bean.getVal());
        // Both branches set background and text color because holders are reused; setting only one
        // state would leave a recycled cell showing the previous bean's colors.
        if (bean.isChecked()) {
            holder.tvType.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.green_login));
            holder.tvType.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.white));
        } else {
            holder.tvType.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.comm_bg));
            holder.tvType.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.dark_color));
        }
        // A fresh listener is set on every bind so it captures this bind's position and bean.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before a listener is registered are ignored.
                if (onFilterClickListener != null) {
                    onFilterClickListener.onFilter(position, bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return typeBeans.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvType;

        ViewHolder(View itemView) {
            super(itemView);
            tvType = (TextView) itemView.findViewById(R.id.tv_type);
        }
    }

    public interface OnFilterClickListener {
        void onFilter(int pos, NewsSearchTypeBean data);
    }

    public void setOnFilterClickListener(OnFilterClickListener onFilterClickListener) {
        this.onFilterClickListener = onFilterClickListener;
    }
}
