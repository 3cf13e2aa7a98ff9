/*
 * Shows risk-file pictures, optionally preceded by one video cell, and reports taps to a listener.
 * The constructor builds the item list once. When a video cover URL is given it inserts a bean
 * with an empty URL at index 0, then appends the files and copies every URL into imageList.
 * Position 0 with an empty URL is the video cell, view type -1. Every other position is a picture
 * cell that also shows the file's type text. A picture tap passes an index and a URL list without
 * the video entry, so the index points at the tapped picture.
 */
package com.kt360.safe.anew.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kt360.safe.R;
import com.kt360.safe.anew.component.ImageLoader;
import com.kt360.safe.anew.model.bean.RiskFileBean;
import com.kt360.safe.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class PicDangerAdapter
        extends RecyclerView.Adapter<PicDangerAdapter.ViewHolder> {

    /**
     * Adapter items; index 0 is the empty-URL video entry when a cover URL was given.
     */
    private List<RiskFileBean> images = new ArrayList<>();
    /**
     * URLs in the same order as images, including "" for the video entry. The list is built only
     * in the constructor.
     */
    private List<String> imageList = new ArrayList<>();
    private OnItemPicListener onItemPicListener;
    /**
     * Taken from the parent in onCreateViewHolder, which runs before any bind of that holder, and
     * used by ImageLoader when binding.
     */
    private Context context;
    private String videoImgUrl = "";

    /**
     * For example, a cover URL plus files A and B give images [empty, A, B] and imageList ["",
     * urlA, urlB]; with no cover they give [A, B].
     */
    public PicDangerAdapter(List<RiskFileBean> images, String videoImgUrl) {
        this.images.clear();
        this.videoImgUrl = videoImgUrl;
        if (!TextUtils.isEmpty(videoImgUrl)) {
            this.images.add(new RiskFileBean("", ""));
        }
        // A null file list leaves only the video entry, or no items at all when there is no cover.
        if (images != null) {
            this.images.addAll(images);
        }
        for (RiskFileBean risk : this.images) {
            this.imageList.add(risk.getUrl());
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // Type -1 marks the video cell and uses the video layout; every other type uses the
        // picture layout.
        if (viewType == -1) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.a_item_added_video, parent, false));
        }
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.a_item_added_pic_danger, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Position 0 is either the video cell or, when there is no cover, the first picture; the
        // empty-URL test matches getItemViewType.
        if (position == 0) {
            if (TextUtils.isEmpty(images.get(0).getUrl())) {
                holder.ivDeleteVideo.setVisibility(View.GONE);
                // The cover is loaded from the business base URL plus videoImgUrl, and the play
                // button reports that same videoImgUrl to onItemVideo.
                ImageLoader.load(context, Constants.BUSINESS_URL + videoImgUrl, holder.ivPicVideo);
                holder.ivPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemPicListener != null) {
                            onItemPicListener.onItemVideo(videoImgUrl);
                        }
                    }
                });
            } else {
                // First picture when there is no video entry: a tap opens index 0 of the full URL
                // list.
                holder.ivDelete.setVisibility(View.GONE);
                ImageLoader.load(context, Constants.BUSINESS_URL + images.get(0).getUrl(), holder.ivPic);
                // position is 0 here, so this reads the same item as the image load above.
                holder.tv_status.setText(images.get(position).getType());
                holder.ivPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemPicListener != null) {
                            onItemPicListener.onItemPic(0, imageList);
                        }
                    }
                });
            }
        } else {
            holder.ivDelete.setVisibility(View.GONE);
            ImageLoader.load(context, Constants.BUSINESS_URL + images.get(position).getUrl(), holder.ivPic);
            holder.tv_status.setText(images.get(position).getType());
            holder.ivPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemPicListener != null) {
                        // With a video entry, a copy of the URL list without it is passed with
                        // position - 1. For example, a tap at position 2 of ["", A, B] reports
                        // index 1 of [A, B]. Otherwise the position and the full list pass
                        // unchanged.
                        if (TextUtils.isEmpty(images.get(0).getUrl())) {
                            List<String> lists = new ArrayList<>();
                            lists.addAll(imageList);
                            lists.remove(0);
                            onItemPicListener.onItemPic(position - 1, lists);
                        } else {
                            onItemPicListener.onItemPic(position, imageList);
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Includes the video entry, so a cover URL with no files gives one item.
        return images.size();
    }

    /**
     * One holder for both layouts. All fields are optional, so only the views of the inflated
     * layout are non-null.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @Nullable
        @BindView(R.id.iv_pic_video)
        ImageView ivPicVideo;
        @Nullable
        @BindView(R.id.iv_delete_video)
        ImageView ivDeleteVideo;
        @Nullable
        @BindView(R.id.iv_play)
        ImageView ivPlay;
        @Nullable
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @Nullable
        @BindView(R.id.iv_delete)
        ImageView ivDelete;
        @Nullable
        @BindView(R.id.tv_status)
        TextView tv_status;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The test is on the item's URL, not on videoImgUrl, and it must agree with the branch in
        // onBindViewHolder.
        if (position == 0) {
            if (TextUtils.isEmpty(images.get(0).getUrl())) {
                return -1;
            }
            return super.getItemViewType(position);
        } else {
            return super.getItemViewType(position);
        }
    }

    public void setOnItemPicListener(OnItemPicListener onItemPicListener) {
        this.onItemPicListener = onItemPicListener;
    }

    /**
     * onItemPic receives an index into the list it is given; onItemVideo receives videoImgUrl.
     */
    public interface OnItemPicListener {
        public void onItemPic(int pos, List<String> images);

        public void onItemVideo(String videoUrl);
    }
}
