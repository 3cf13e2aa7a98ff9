/*
 * Shows a grid of patrol photos in which an item with an empty image path becomes the "add photo"
 * tile. getItemViewType picks the layout from that path, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder wires clicks only to the views that layout has. Deleting, viewing
 * and taking photos are passed to an optional OnPatrolItemClickListener by position, and the host
 * is left to change the list and refresh.
 */
package com.kt360.safe.anew.ui.adapter.ReportAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kt360.safe.R;
import com.kt360.safe.anew.component.ImageLoader;
import com.kt360.safe.anew.model.bean.ReportTrackInfo;
import com.kt360.safe.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class ReportPatrolAdapter extends RecyclerView.Adapter<ReportPatrolAdapter.ViewHolder> {

    /**
     * The constructor replaces this default list, so the caller's list is the one read and any
     * change to it shows after a notify call.
     */
    private List<ReportTrackInfo> trackInfos = new ArrayList<>();
    private Context context;
    private OnPatrolItemClickListener onPatrolItemClickListener;


    public ReportPatrolAdapter(Context context, List<ReportTrackInfo> trackInfos) {
        this.context = context;
        this.trackInfos = trackInfos;
    }


    @Override
    public int getItemViewType(int position) {
        // View type 2 marks an item with a null or empty image path, which gets the add-photo
        // layout. Every other item falls through to the default type.
        if (TextUtils.isEmpty(trackInfos.get(position).getPatrolImg())) {
            return 2; //添加按钮
        }
        return super.getItemViewType(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent's context replaces the constructor's context, so image loading in
        // onBindViewHolder uses the context of the view hierarchy.
        context = parent.getContext();
        if (viewType == 2) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.a_item_add_pic, parent, false));
        }
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.a_item_added_pic, parent, false));
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onBindViewHolder(final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Image items load BUSINESS_URL followed by the stored path into ivPic. For example, a
        // path "a.jpg" is loaded from BUSINESS_URL + "a.jpg".
        if (!TextUtils.isEmpty(trackInfos.get(position).getPatrolImg())) {
            ImageLoader.load(context, Constants.BUSINESS_URL + trackInfos.get(position).getPatrolImg(), holder.ivPic);
            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each callback is skipped while no listener is set, so taps do nothing until
                    // setOnPatrolItemClickListener is called.
                    if(onPatrolItemClickListener!=null)onPatrolItemClickListener.onPatrolDelete(position);
                }
            });
            holder.ivPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(onPatrolItemClickListener!=null)onPatrolItemClickListener.onPatrolPicClick(position,trackInfos.get(position).getPatrolImg());
                }
            });
        } else if (TextUtils.isEmpty(trackInfos.get(position).getPatrolImg())) {
            //添加巡查照片
            holder.llAddPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(onPatrolItemClickListener!=null) onPatrolItemClickListener.onPatrolTakePhoto();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The add tile is counted like any other item, so a list holding only one empty-path entry
        // shows just the add tile.
        return trackInfos.size();
    }


    /**
     * All three fields are nullable because each inflated layout contains only some of these ids.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @Nullable
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @Nullable
        @BindView(R.id.iv_delete)
        ImageView ivDelete;
        @Nullable
        @BindView(R.id.ll_add_pic)
        LinearLayout llAddPic;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callbacks report the adapter position and, for a picture tap, the stored relative path
     * rather than the full URL.
     */
    public interface OnPatrolItemClickListener{
        void onPatrolDelete(int position);
        void onPatrolPicClick(int position,String picUrl);
        void onPatrolTakePhoto();
    }

    public void setOnPatrolItemClickListener(OnPatrolItemClickListener onPatrolItemClickListener){
        this.onPatrolItemClickListener = onPatrolItemClickListener;
    }
}
