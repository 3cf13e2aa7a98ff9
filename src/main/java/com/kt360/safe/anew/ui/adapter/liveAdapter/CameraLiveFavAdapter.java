/*
 * Lists favourite cameras in a flat RecyclerView, using the same row layout as the expandable
 * list's children. setCameraBeanList replaces the adapter's own list. onBindViewHolder reads a
 * CameraBean by position to set the checkbox and name. Both the checkbox and the whole row report
 * taps through the optional OnItemClickListener. A checkbox tap passes the bean unchanged, so the
 * checked state shown comes from isChoose at the next bind.
 */
package com.kt360.safe.anew.ui.adapter.liveAdapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kt360.safe.R;
import com.kt360.safe.anew.model.bean.CameraBean;

import java.util.ArrayList;
import java.util.List;

public class CameraLiveFavAdapter extends RecyclerView.Adapter<CameraLiveFavAdapter.ViewHolder> {

    private List<CameraBean> cameraBeans;

    public CameraLiveFavAdapter() {
        cameraBeans = new ArrayList<>();
    }

    /**
     * Clears the list and copies element references into the adapter's own list, so later changes
     * to the argument list are not seen; a null argument throws from addAll.
     */
    public void setCameraBeanList(List<CameraBean> cameraBeanList) {
        cameraBeans.clear();
        cameraBeans.addAll(cameraBeanList);
    }

    @Override
    public CameraLiveFavAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view_item = LayoutInflater.from(parent.getContext()).inflate(R.layout.a_layout_live_item, parent, false);
        return new CameraLiveFavAdapter.ViewHolder(view_item);
    }

    @Override
    public void onBindViewHolder(CameraLiveFavAdapter.ViewHolder holder, final int position) {

        final CameraBean cameraBean = cameraBeans.get(position);

        holder.checkbox.setChecked(cameraBean.isChoose());
        holder.checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onChoose(cameraBean);
                }
            }
        });

        holder.tvChildName.setText(cameraBean.getName());

        // Hides the spacer and always shows the bottom divider, the same for every position.
        holder.v_empty.setVisibility(View.GONE);
        holder.v_bottomLine.setVisibility(View.VISIBLE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // position is the value captured at bind time, not looked up at click time.
                    onItemClickListener.onItemClick(position, cameraBean);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return cameraBeans.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.checkbox)
        CheckBox checkbox;
        @BindView(R.id.tv_child_name)
        TextView tvChildName;
        @BindView(R.id.v_bottomLine)
        View v_bottomLine;
        @BindView(R.id.v_empty)
        View v_empty;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Optional; each click handler checks for null before calling it.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int childPostion, CameraBean cameraBean);

        void onChoose(CameraBean cameraBean);
    }
}
