/*
 * Displays a list of media slots described by AddPicBean entries: taken pictures, an add-picture
 * button, a voice recorder, a captured video with play and delete, and two kinds of add-video
 * button. getItemViewType turns each entry's type into a number, onCreateViewHolder picks a layout
 * from that number, and onBindViewHolder wires that layout's clicks to the single
 * OnItemClickListener. The adapter also listens to the bound voice recorder and forwards its file
 * path and length to the same listener. The entry list is the caller's own object, not a copy.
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
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kt360.safe.R;
import com.kt360.safe.anew.component.ImageLoader;
import com.kt360.safe.anew.model.bean.AddPicBean;
import com.kt360.safe.anew.ui.hiddendanger.VoiceView;
import com.kt360.safe.utils.Constants;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 添加图片
 */
public class AddPicAdapter extends RecyclerView.Adapter<AddPicAdapter.ViewHolder> implements VoiceView.OnEventListener {
    /**
     * The constructor replaces this with the caller's list, so any additions or removals the
     * caller makes are what getItemCount and onBindViewHolder see.
     */
    private List<AddPicBean> addPicBeans = new ArrayList<>();
    private Context context;

    public AddPicAdapter(Context context, List<AddPicBean> addPicBeans) {
        this.context = context;
        this.addPicBeans = addPicBeans;
    }

    /**
     * Passes a local path and server URL to the voice view of the most recently bound VOICE row;
     * it requires that such a row has been bound, since curvoiceView is only set in
     * onBindViewHolder.
     */
    public void setAudioUrl(String path, String url) {
        curvoiceView.setUrl(path, url);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Image loading in onBindViewHolder uses this field, so once a holder has been created it
        // holds the RecyclerView's context instead of the one given to the constructor.
        context = parent.getContext();
        // Numbers come from getItemViewType: 2 NOPIC, 3 VOICE, 4 HASAUDIO, 5 NOAUDIO, 6
        // NOAUDIOONLY; 1 (HASPIC) and the default 0 both reach the else branch and get
        // a_item_added_pic.
        if (viewType == 2) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.a_item_add_pic, parent, false));
        } else if (viewType == 3) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.a_item_voice_view, parent, false));
        } else if (viewType == 4) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.a_item_added_video, parent, false));
        } else if (viewType == 5) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.a_item_add_video, parent, false));
        } else if (viewType == 6) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.a_item_add_video_only, parent, false));
        } else {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.a_item_added_pic, parent, false));
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Each branch touches only the views that exist in the layout chosen for that type, since
        // the other holder fields are null there. Listeners are set again on every bind because
        // holders are reused, and they report the position captured at bind time.
        if (addPicBeans.get(position).getType() == AddPicBean.Type.HASPIC) {
            ImageLoader.loadFile(context, new File(addPicBeans.get(position).getPath()), holder.ivPic);
            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != onItemClickListener) {
                        onItemClickListener.onDelete(position);
                    }
                }
            });
            holder.ivPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != onItemClickListener) {
                        onItemClickListener.onPicClick(position, addPicBeans.get(position).getPath());
                    }
                }
            });
        } else if (addPicBeans.get(position).getType() == AddPicBean.Type.NOPIC) {
            holder.llAddPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != onItemClickListener) {
                        onItemClickListener.onTakePhoto();
                    }
                }
            });
        } else if (addPicBeans.get(position).getType() == AddPicBean.Type.VOICE) {
            // Only one voice view is tracked: binding a VOICE row makes it the target of
            // setAudioUrl and the source for onPath, and registers this adapter for its events.
            curvoiceView = holder.voiceView;
            curvoiceView.setOnEventListener(AddPicAdapter.this);
        } else if (addPicBeans.get(position).getType() == AddPicBean.Type.HASAUDIO) {
            // Thumbnail source: the local file when the entry has a path, otherwise
            // Constants.BUSINESS_URL plus the entry's url.
            if (TextUtils.isEmpty(addPicBeans.get(position).getPath())) {
                ImageLoader.load(context, Constants.BUSINESS_URL + addPicBeans.get(position).getUrl(), holder.ivPicVideo);
            } else {
                ImageLoader.loadFile(context, new File(addPicBeans.get(position).getPath()), holder.ivPicVideo);
            }
            holder.ivPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != onItemClickListener) {
                        // The local path is passed on when present; otherwise the server URL is.
                        onItemClickListener.onPlay(TextUtils.isEmpty(addPicBeans.get(position).getPath())
                                ? Constants.BUSINESS_URL + addPicBeans.get(position).getUrl()
                                : addPicBeans.get(position).getPath());
                    }
                }
            });
            holder.ivDeleteVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != onItemClickListener) {
                        onItemClickListener.onDeleteVideo(position);
                    }
                }
            });
        } else if (addPicBeans.get(position).getType() == AddPicBean.Type.NOAUDIO) {
            // The two add-video slots report different callbacks: NOAUDIO calls onTakeVideoPhoto
            // here, while NOAUDIOONLY in the next branch calls onTakeVideo.
            holder.llAddVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != onItemClickListener) {
                        onItemClickListener.onTakeVideoPhoto();
                    }
                }
            });
        } else if (addPicBeans.get(position).getType() == AddPicBean.Type.NOAUDIOONLY) {
            holder.llAddVideoOnly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != onItemClickListener) {
                        onItemClickListener.onTakeVideo();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return addPicBeans.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Maps each AddPicBean.Type to the number that onCreateViewHolder switches on, e.g. NOPIC
        // gives 2, which selects a_item_add_pic; a null type throws NullPointerException at this
        // switch.
        switch (addPicBeans.get(position).getType()) {
            case HASPIC:
                return 1;
            case NOPIC:
                return 2;
            case VOICE:
                return 3;
            case HASAUDIO:
                return 4;
            case NOAUDIO:
                return 5;
            case NOAUDIOONLY:
                return 6;
            // Any type outside the six listed gets the base adapter's 0, which onCreateViewHolder
            // treats the same as HASPIC.
            default:
                return super.getItemViewType(position);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {


        @Nullable
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @Nullable
        @BindView(R.id.ll_add_pic)
        LinearLayout llAddPic;
        @Nullable
        @BindView(R.id.iv_delete)
        ImageView ivDelete;
        @Nullable
        @BindView(R.id.voice_view)
        VoiceView voiceView;
        @Nullable
        @BindView(R.id.ll_add_video)
        LinearLayout llAddVideo;
        @Nullable
        @BindView(R.id.ll_add_video_only)
        LinearLayout llAddVideoOnly;

        @Nullable
        @BindView(R.id.iv_pic_video)
        ImageView ivPicVideo;
        @Nullable
        @BindView(R.id.iv_delete_video)
        ImageView ivDeleteVideo;
        @Nullable
        @BindView(R.id.iv_play)
        ImageView ivPlay;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Voice view of the most recently bound VOICE row; null until such a row is bound.
     */
    private VoiceView curvoiceView;

    @Override
    public void onPath() {
        if (null != onItemClickListener) {
            onItemClickListener.onVideoPath(curvoiceView.getFilePath());
        }
    }

    @Override
    public void onLength(int l) {
        if (null != onItemClickListener) {
            onItemClickListener.onVideoLength(l);
        }
    }

    /**
     * Read at click and event time rather than at bind time, so it may be set before or after rows
     * are bound; while null, clicks and voice events are dropped.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Positions passed here are the ones captured when the row was bound; onPlay gets either a
     * local path or a full server URL, and onVideoPath and onVideoLength carry the voice view's
     * results.
     */
    public interface OnItemClickListener {
        void onDelete(int position);

        void onTakePhoto();

        void onPicClick(int position, String path);

        void onVideoPath(String filePath);

        void onVideoLength(int length);

        void onTakeVideoPhoto();

        void onDeleteVideo(int position);

        void onPlay(String path);

        void onTakeVideo();
    }
}
