/*
 * Binds NoticeListBean records into notice list rows, choosing between a sender view and a
 * recipient view from searchType and between notice, hazard and visitor layouts from notifyType.
 * Each bind first sets the shared fields and the read/confirm state, then renders the content as
 * rich text into tv_web, then shows or hides the layout blocks for the row's type. Plain-text
 * notices and hazards also get a three-column picture/video grid and an optional voice clip
 * through setRecycler. Every tap is forwarded to the OnNoticeItem listener set through
 * setOnNoticeItem, and a single HomeworkAudioPlayer built in the constructor plays audio for every
 * row.
 */
package com.kt360.safe.anew.ui.adapter.noticeAdapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kt360.safe.R;
import com.kt360.safe.anew.component.ImageLoader;
import com.kt360.safe.anew.model.bean.NoticeListBean;
import com.kt360.safe.anew.ui.adapter.PicVideoAdapter;
import com.kt360.safe.anew.util.TimeUtil;
import com.kt360.safe.audiorecoder.HomeworkAudioPlayer;
import com.kt360.safe.utils.Constants;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichTextConfig;
import com.zzhoujay.richtext.callback.DrawableGetter;
import com.zzhoujay.richtext.callback.OnImageClickListener;

import java.util.List;

public class NoticeAdapter extends BaseQuickAdapter<NoticeListBean, BaseViewHolder> {

    private OnNoticeItem onNoticeItem;
    private Context context;

    /**
     * One player shared by all rows, so starting a clip from any row goes through the same
     * instance.
     */
    private HomeworkAudioPlayer mPlayer;

    /**
     * Only the exact value "outbox" selects the sender layout with read counts; any other value
     * shows the recipient's confirm button.
     */
    private String searchType;


    /**
     * Grid adapter and grid view from the most recent setRecycler call; each call overwrites both.
     */
    private PicVideoAdapter adapter;
    private RecyclerView recyclerView;

    /**
     * Returns the picture grid of whichever row last went through setRecycler, or null if no row
     * has needed one yet.
     */
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public NoticeAdapter(Context context, int layoutResId, @Nullable List<NoticeListBean> data, String searchType) {
        super(layoutResId, data);
        this.context = context;
        this.searchType = searchType;
        mPlayer = new HomeworkAudioPlayer(context, null, 0, true);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeListBean item) {
        //根据类型显示不同样式

        helper.setText(R.id.tv_title, item.getMessageTitle())
                .setText(R.id.tv_send_time, item.getSendTime());

        //********已读未读显示*********

        if (item.getReadCount().equals(item.getTotalCount())) {
            // Counts are compared with equals: read 5 of total 5 shows the all-confirmed label,
            // while read 3 of total 5 shows "3 / 5" followed by the confirmed suffix.
            helper.setText(R.id.tv_count, "全部已确认");
        } else {
            helper.setText(R.id.tv_count, item.getReadCount() + " / " + item.getTotalCount() + "人已确认");
        }

        //********发件箱*********
        if (searchType.equals("outbox")) {
            // setGone(id, true) makes the view visible, so the outbox shows the count and hides
            // the confirm button and its divider line.
            helper.setGone(R.id.tv_count, true);
            helper.setGone(R.id.tv_confirm, false);
            helper.setGone(R.id.v_line, false);
        } else {
            helper.setGone(R.id.tv_count, false);
            helper.setGone(R.id.tv_confirm, true);
            helper.setGone(R.id.v_line, true);
        }
        //*****公告是否已读，按钮显示逻辑*******
        if (item.getIsRead().equals("true")) {
            // isRead is matched against the string "true", so any other value, including "false",
            // shows the green confirm prompt.
            helper.setText(R.id.tv_confirm, "您已确认");
            helper.setTextColor(R.id.tv_confirm, Color.parseColor("#999999"));
        } else {
            helper.setText(R.id.tv_confirm, "确认收到");
            helper.setTextColor(R.id.tv_confirm, Color.parseColor("#0ec05d"));
        }
        // Every "/uploadFilePath" in the content gets Constants.BUSINESS_URL in front, turning
        // server-relative image paths into absolute URLs. This runs for every type, even when
        // tv_web ends up hidden.
        RichText.from(item.getContent().replaceAll("/uploadFilePath", Constants.BUSINESS_URL + "/uploadFilePath"))
                .singleLoad(true)
                .autoFix(true)
                .placeHolder(new DrawableGetter() {
                    @Override
                    public Drawable getDrawable(ImageHolder imageHolder, RichTextConfig config, TextView textView) {
                        return context.getApplicationContext().getResources().getDrawable(R.drawable.defult_bg_img);
                    }
                })
                .errorImage(new DrawableGetter() {
                    @Override
                    public Drawable getDrawable(ImageHolder imageHolder, RichTextConfig config, TextView textView) {
                        return context.getApplicationContext().getResources().getDrawable(R.drawable.get_image_fail);
                    }
                })
                .imageClick(new OnImageClickListener() {
                    @Override
                    public void imageClicked(List<String> imageUrls, int position) {
                        // Image taps in the rich text pass the clicked index and all image URLs to
                        // the listener, matching the grid's onItemPic.
                        if (onNoticeItem != null) {
                            onNoticeItem.onItemPic(position, imageUrls);
                        }
                    }
                })
                .into((TextView) helper.getView(R.id.tv_web));
        //****类型判断****
        switch (item.getNotifyType()) {
            // For notices, content starting with "<p>" is treated as HTML and shown only in
            // tv_web. Otherwise it is plain text in tv_content, with the media grid and voice clip
            // from setRecycler.
            case "ntf":    //通知
                //*********标签*********
                helper.setText(R.id.tv_type, "通知");
                helper.setBackgroundRes(R.id.tv_type, R.drawable.a_notice_notice);
                //**********内容************
                //如果返回的内容以<p>标签开头，内容以富文本显示
                if (item.getContent().startsWith("<p>")) {
                    helper.setGone(R.id.ll_danger_notice, false);
                    helper.setGone(R.id.ll_visitor, false);
                    helper.setGone(R.id.tv_web, true);
                } else {
                    setRecycler(helper, item);
                    helper.setText(R.id.tv_content, item.getContent());
                    helper.setGone(R.id.ll_danger_notice, true);
                    helper.setGone(R.id.ll_visitor, false);
                    helper.setGone(R.id.tv_web, false);
                }
                break;

            // Hazards always use the plain-text block with media, whatever the content looks like.
            case "rsk":     //隐患
                //*********标签*********
                helper.setText(R.id.tv_type, "隐患");
                helper.setBackgroundRes(R.id.tv_type, R.drawable.a_daily_status_unnormal);
                //**********内容************
                setRecycler(helper, item);
                helper.setText(R.id.tv_content, item.getContent());

                helper.setGone(R.id.ll_danger_notice, true);
                helper.setGone(R.id.ll_visitor, false);
                helper.setGone(R.id.tv_web, false);
                break;

            // Any type other than "ntf" or "rsk" falls through to the visitor layout.
            case "vst":     //访客
            default:
                //*********标签*********
                helper.setText(R.id.tv_type, "访客");
                helper.setBackgroundRes(R.id.tv_type, R.drawable.a_notice_visitor);
                //**********内容*************
                //访客头像
                String[] strings = item.getImages().split(",");
                // images is split on commas and only the first entry is used as the avatar. For
                // example "a.jpg,b.jpg" loads BUSINESS_URL + "a.jpg" as a circle.
                ImageLoader.loadCircle(context, Constants.BUSINESS_URL + strings[0], (ImageView) helper.getView(R.id.iv_visitor));
                helper.setText(R.id.tv_visitor_content, item.getContent());

                helper.setGone(R.id.ll_danger_notice, false);
                helper.setGone(R.id.ll_visitor, true);
                helper.setGone(R.id.tv_web, false);
                break;
        }

        //******点击列表******
        helper.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the three known types send a callback, each with its label and notifyUrl. A
                // row shown as a visitor because of an unknown type does nothing when tapped.
                if (onNoticeItem != null) {
                    if (item.getNotifyType().equals("ntf")) {
                        onNoticeItem.onItem("通知", item.getNotifyUrl());
                    } else if (item.getNotifyType().equals("rsk")) {
                        onNoticeItem.onItem("隐患", item.getNotifyUrl());
                    } else if (item.getNotifyType().equals("vst")) {
                        onNoticeItem.onItem("访客", item.getNotifyUrl());
                    }
                }
            }
        });

        //*******确认收到*****
        helper.setOnClickListener(R.id.tv_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The messageId is sent on every tap; the already-confirmed state is not checked
                // here.
                if (onNoticeItem != null) {
                    onNoticeItem.onConfirm(item.getMessageId());
                }

            }
        });

    }

    /**
     * Shows the media grid when either images or videoImgUrl is non-empty. The voice button is
     * shown only when audioUrl is non-empty, with its duration from audioLength.
     */
    private void setRecycler(BaseViewHolder helper, NoticeListBean item) {
        recyclerView = helper.getView(R.id.recycler_view);
        if (TextUtils.isEmpty(item.getImages()) && TextUtils.isEmpty(item.getVideoImgUrl())) {
            helper.setGone(R.id.recycler_view, false);
        } else {
            helper.setGone(R.id.recycler_view, true);
            // With no images, an empty array is passed, so the grid holds only the video
            // thumbnail.
            String[] arr = new String[0];
            if (TextUtils.isEmpty(item.getImages())) {
                adapter = new PicVideoAdapter(arr, item.getVideoImgUrl());
            } else {
                adapter = new PicVideoAdapter(item.getImages().split(","), item.getVideoImgUrl());
            }
            // A fresh three-column layout manager and adapter are attached on every bind,
            // replacing whatever the recycled view held.
            recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            recyclerView.setAdapter(adapter);
            adapter.setOnItemPicListener(new PicVideoAdapter.OnItemPicListener() {
                @Override
                public void onItemVideo(String url) {
                    if (onNoticeItem != null) {
                        // Forwards the item's full video URL together with the URL the grid
                        // reports for the tapped cell.
                        onNoticeItem.onItemVideo(item.getVideoUrl(), url);
                    }
                }

                @Override
                public void onItemPic(int position, List<String> urls) {
                    if (onNoticeItem != null) {
                        onNoticeItem.onItemPic(position, urls);
                    }
                }
            });
        }

        if (!TextUtils.isEmpty(item.getAudioUrl())) {
            helper.setGone(R.id.play_voice, true);

            // Duration text comes from TimeUtil.getSecToMin. An empty length clears the label so a
            // recycled row does not keep the previous clip's time.
            if (!TextUtils.isEmpty(item.getAudioLength())) {
                helper.setText(R.id.voicetime, TimeUtil.getSecToMin(item.getAudioLength()));
            } else {
                helper.setText(R.id.voicetime, "");
            }
            //语音播报
            helper.setOnClickListener(R.id.play_voice, new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // The server base is prepended to the relative audio path, and audio_bg_imge
                    // is handed to the shared player for that row.
                    mPlayer.startPlayTaskAduio(Constants.BUSINESS_URL + item.getAudioUrl(), helper.getView(R.id.audio_bg_imge), Constants.BUSINESS_URL + item.getAudioUrl());
                    if (onNoticeItem != null) {
                        onNoticeItem.onPlayVoice();
                    }

                }


            });
        } else {
            helper.setGone(R.id.play_voice, false);
        }
    }

    /**
     * Every callback checks for null when it fires, so the listener may be set or replaced at any
     * time.
     */
    public void setOnNoticeItem(OnNoticeItem onNoticeItem) {
        this.onNoticeItem = onNoticeItem;
    }

    /**
     * Receives all user actions from the rows; the adapter itself never navigates or changes read
     * state.
     */
    public interface OnNoticeItem {
        void onItem(String title, String url);//item 点击

        void onConfirm(String messageId);//确认收到

        /**
         * Called from both the rich-text images and the media grid with the tapped index and the
         * full URL list.
         */
        void onItemPic(int position, List<String> urls);

        void onItemVideo(String videoUrl, String url);

        void onPlayVoice();
    }


}
