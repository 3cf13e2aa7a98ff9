/*
 * Shows picture URLs from a string array, optionally preceded by one video cell, and reports taps
 * to a listener. The constructor puts "" at index 0 when a video cover URL is given, then appends
 * the array. View type -1 and the video layout are used when position 0 holds an empty string. A
 * picture tap passes an index with a URL list that lacks that empty entry, so the index points at
 * the tapped picture.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kt360.safe.R;
import com.kt360.safe.anew.component.ImageLoader;
import com.kt360.safe.utils.Constants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PicVideoAdapter
        extends RecyclerView.Adapter<PicVideoAdapter.ViewHolder> {

    /**
     * Item URLs; index 0 is "" for the video cell when a cover URL was given.
     */
    private List<String> images = new ArrayList<>();
    private OnItemPicListener onItemPicListener;
    /**
     * Set in onCreateViewHolder before any bind of that holder, and used by ImageLoader.
     */
    private Context context;
    private String videoImgUrl = "";

    /**
     * images must be non-null, since its length is read. For example, a cover plus ["a", "b"]
     * gives ["", "a", "b"].
     */
    public PicVideoAdapter(String[] images, String videoImgUrl) {
        this.images.clear();
        this.videoImgUrl = videoImgUrl;
        if (!TextUtils.isEmpty(videoImgUrl)) {
            this.images.add("");
        }
        // Only the first element is tested: ["", "a"] adds nothing, while ["a", ""] adds both.
        if (images.length > 0 && !TextUtils.isEmpty(images[0])) {
            this.images.addAll(Arrays.asList(images));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // Type -1 marks the video cell and uses the video layout; all others use the picture
        // layout.
        if (viewType == -1) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.a_item_added_video, parent, false));
        }
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.a_item_added_pic, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (position == 0) {
            // An empty first URL means the video cell, the same test as in getItemViewType.
            if (TextUtils.isEmpty(images.get(0))) {
                holder.ivDeleteVideo.setVisibility(View.GONE);
                // The play button reports the cover URL, the same value used to load the cover
                // image.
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
                // First picture when there is no video entry. The tap passes index 0 and the
                // adapter's own list, not a copy.
                holder.ivDelete.setVisibility(View.GONE);
                ImageLoader.load(context, Constants.BUSINESS_URL + images.get(0), holder.ivPic);
                holder.ivPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemPicListener != null) {
                            onItemPicListener.onItemPic(0, images);
                        }
                    }
                });
            }
        } else {
            holder.ivDelete.setVisibility(View.GONE);
            ImageLoader.load(context, Constants.BUSINESS_URL + images.get(position), holder.ivPic);
            holder.ivPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemPicListener != null) {
                        // With a video entry, a copy without it is passed with position - 1. For
                        // example, a tap at position 2 of ["", a, b] reports index 1 of [a, b].
                        if (TextUtils.isEmpty(images.get(0))) {
                            List<String> lists = new ArrayList<>();
                            lists.addAll(images);
                            lists.remove(0);
                            onItemPicListener.onItemPic(position - 1, lists);
                        } else {
                            onItemPicListener.onItemPic(position, images);
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Includes the video entry, so a cover with an empty array gives one item.
        return images.size();
    }

    /**
     * One holder for both layouts, with optional fields; only the views of the inflated layout are
     * non-null.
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

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            if (TextUtils.isEmpty(images.get(0))) {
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
