/*
 * Shows a read-only row of remote pictures in a RecyclerView. The constructor copies the given
 * paths. Each bound row loads the business base URL plus one path into its image and hides the
 * delete icon. A tap on a picture reports its position and the whole path list to the registered
 * listener. The context used for loading comes from the parent in onCreateViewHolder, which
 * RecyclerView calls before it binds a row.
 */
package com.kt360.safe.anew.ui.adapter.dailyAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kt360.safe.R;
import com.kt360.safe.anew.component.ImageLoader;
import com.kt360.safe.utils.Constants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DailyPicAdapter extends RecyclerView.Adapter<DailyPicAdapter.ViewHolder> {


    private List<String> images = new ArrayList<>();

    private Context context;


    /**
     * The array must be non-null because Arrays.asList dereferences it; addAll copies the entries,
     * so later changes to the array do not reach the adapter's list.
     */
    public DailyPicAdapter(String[] images) {
        this.images.clear();
        this.images.addAll(Arrays.asList(images));
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.a_item_added_pic, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        holder.ivDelete.setVisibility(View.GONE);
        ImageLoader.load(context, Constants.BUSINESS_URL + images.get(position), holder.ivPic);

        //监听图片
        holder.ivPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps do nothing; position is the value captured when this
                // row was bound.
                if (onItemPicListener != null) {
                    onItemPicListener.onItemPic(position, images);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return images.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }



    public interface OnItemPicListener {
        void onItemPic(int position, List<String> images);
    }

    private OnItemPicListener onItemPicListener;


    public void setOnItemPicListener(OnItemPicListener onItemPicListener) {
        this.onItemPicListener = onItemPicListener;
    }

}
