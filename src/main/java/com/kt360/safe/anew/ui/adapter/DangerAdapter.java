/*
 * Binds each RiskInfoBean into a list row. The row shows the user name, time, organisation name,
 * remark, counter, status and a round head photo, along with an optional send-message button, a
 * three-column grid of images or a video thumbnail, and an optional voice clip. Taps on images,
 * the video and the voice go to one OnDangerItem listener. Taps on the message button and the row
 * container are reported through BaseQuickAdapter's child click mechanism. One
 * HomeworkAudioPlayer, made in the constructor, plays every row's audio.
 */
package com.kt360.safe.anew.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kt360.safe.R;
import com.kt360.safe.anew.component.ImageLoader;
import com.kt360.safe.anew.model.bean.RiskInfoBean;
import com.kt360.safe.anew.util.TimeUtil;
import com.kt360.safe.audiorecoder.HomeworkAudioPlayer;
import com.kt360.safe.utils.Constants;

import java.util.List;

public class DangerAdapter extends BaseQuickAdapter<RiskInfoBean, BaseViewHolder>{
    private Context context;
    /**
     * Must be non-null, because convert compares it with handVerify on every bind.
     */
    private String searchType;
    /**
     * One player shared by all rows, so every row's audio goes through the same instance.
     */
    private HomeworkAudioPlayer mPlayer;
    public DangerAdapter(Context context, int layoutResId, @Nullable List<RiskInfoBean> data,String searchType) {
        super(layoutResId, data);
        this.context = context;
        this.searchType=searchType;
        mPlayer = new HomeworkAudioPlayer(context,null,0,true);
    }

    @Override
    protected void convert(BaseViewHolder helper, RiskInfoBean item) {
        helper.setText(R.id.tv_name, item.getUsername())
                .setText(R.id.tv_time, item.getCreatetime())
                .setText(R.id.tv_school_name, item.getOrgname())
                .setText(R.id.tv_content, item.getRemark())
                .setText(R.id.tv_comment_count, item.getCounter() + "")
                .setText(R.id.tv_state, item.getStatus());

        ImageLoader.loadCircle(context, Constants.BUSINESS_URL + item.getHeadphoto(),
                (ImageView) helper.getView(R.id.iv_head));

        // The message button is shown only in handVerify mode, and it is disabled once the item is
        // marked as sent. With setGone, true shows a view and false removes it from the layout.
        if(searchType.equals("handVerify")){
            helper.setGone(R.id.btn_message,true);
            Button button=helper.getView(R.id.btn_message);
            if(item.isSend()){
                button.setEnabled(false);
            }else{
                button.setEnabled(true);
            }
        }else{
            helper.setGone(R.id.btn_message,false);
        }

        setRecycler(helper, item);
        // Registers these ids so taps on them reach the adapter's child click listener rather than
        // OnDangerItem.
        helper.addOnClickListener(R.id.btn_message).addOnClickListener(R.id.ll_item);
    }

    /**
     * Both fields are overwritten on every bind, so they refer to the most recently bound row.
     */
    private RecyclerView recyclerView;
    private PicDangerAdapter adapter;

    /**
     * 图片
     * @param helper
     */
    private void setRecycler(BaseViewHolder helper, RiskInfoBean item) {
        // The media grid is shown when the item has at least one image URL or a non-empty video
        // thumbnail URL. Each bind builds a fresh PicDangerAdapter from this row's data, with a
        // null image list when only a thumbnail exists.
        recyclerView = helper.getView(R.id.recycler_view);
        /**图片或者视频**/
        if ((item.getImageUrls() != null && item.getImageUrls().size() > 0) ||!TextUtils.isEmpty(item.getVideoimgurl())) {
            helper.setGone(R.id.recycler_view,true);
            if (item.getImageUrls() != null && item.getImageUrls().size() > 0) {
               adapter = new PicDangerAdapter(item.getImageUrls(),item.getVideoimgurl());
            } else {
               adapter = new PicDangerAdapter(null,item.getVideoimgurl());
            }
            // Lays the media out three per grid row.
            recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            recyclerView.setAdapter(adapter);
            // The anonymous listener captures this row's item. For a video tap, the playback path
            // comes from the item and the thumbnail URL comes from the picture adapter.
            adapter.setOnItemPicListener(new PicDangerAdapter.OnItemPicListener() {
                @Override
                public void onItemVideo(String  videoImgUrl) {
                    /**item.getVideopath() 为视频播放地址*/
                    if(onDangerItem != null){
                        onDangerItem.onItemVideo(item.getVideopath(),videoImgUrl);
                    }
                }

                @Override
                public void onItemPic(int postion, List<String> urls) {
                    // Forwards the tapped index and URL list unchanged, and does nothing when no
                    // listener is set.
                    if(onDangerItem != null){
                        onDangerItem.onItemPic(postion,urls);
                    }
                }
            });
        } else {
            helper.setGone(R.id.recycler_view,false);
        }
        // The voice block appears only when an audio URL exists. Its duration text comes from
        // TimeUtil.getSecToMin on datalength and stays blank when datalength is empty.
        if (!TextUtils.isEmpty(item.getAudioUrl())) {
           helper.setGone(R.id.play_voice,true);
           if (!TextUtils.isEmpty(item.getDatalength())){
              helper.setText(R.id.voicetime, TimeUtil.getSecToMin(item.getDatalength()));
           }else{
              helper.setText(R.id.voicetime,"");
           }
           // Playback is given the full URL, BUSINESS_URL plus the audio path, along with this
           // row's audio_bg_imge view. onPlayVoice is called after playback starts.
           helper.setOnClickListener(R.id.play_voice, new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   /** 点播放语音 background为播放语音ui图 */
                   mPlayer.startPlayTaskAduio(Constants.BUSINESS_URL+item.getAudioUrl(), helper.getView(R.id.audio_bg_imge),Constants.BUSINESS_URL+item.getAudioUrl());
                   if(onDangerItem != null){
                       onDangerItem.onPlayVoice();
                   }
               }
           });
        } else {
           helper.setGone(R.id.play_voice,false);
        }
    }

    // 点击事件监听器
    private DangerAdapter.OnDangerItem onDangerItem;
    /**
     * Replaces the single listener. Row callbacks read it at tap time, so rows bound earlier also
     * use the new one.
     */
    public void setOnDangerItem(DangerAdapter.OnDangerItem onDangerItem) {
        this.onDangerItem = onDangerItem;
    }

    /**
     * Callbacks for media taps inside a row: video (playback path and thumbnail URL), picture
     * (tapped index and the grid's URL list) and voice playback starting.
     */
    public interface OnDangerItem {
        void onItemVideo(String videopath,String videoImgUrl);
        void onItemPic(int postion, List<String> urls);
        void onPlayVoice();
    }

}
