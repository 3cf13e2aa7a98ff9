/*
 * Lists reported problems, each with its reporter, content, deadline, an optional picture/video
 * grid and an optional voice clip. convert binds one problem per row and chooses which controls
 * show from the from mode, the current user code and the rectify flag. It wires clicks to the
 * OnSpecialItem listener, passing the problem's score id. setRecycler builds a fresh three-column
 * media adapter for each row, and one shared audio player, created in the constructor, plays every
 * clip.
 */
package com.kt360.safe.anew.ui.adapter.specialAdapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kt360.safe.R;
import com.kt360.safe.anew.model.bean.SpecialChangeProblemBean;
import com.kt360.safe.anew.ui.adapter.PicVideoAdapter;
import com.kt360.safe.anew.util.TimeUtil;
import com.kt360.safe.audiorecoder.HomeworkAudioPlayer;
import com.kt360.safe.utils.Constants;

import java.util.List;

public class SpecialNewChangeAdapter extends BaseQuickAdapter<SpecialChangeProblemBean, BaseViewHolder> {
    private PicVideoAdapter adapter;
    private String from = "";
    private Context context;
    private HomeworkAudioPlayer mPlayer;
    private String isRectifyAble = "";
    private OnSpecialItem onSpecialItem;
    /**
     * from, userCode and isRectify fix the display mode for all rows; the audio player is created
     * once here and shared by every row.
     */
    public SpecialNewChangeAdapter(Context context, int layoutResId, @Nullable List<SpecialChangeProblemBean> data, String userCode, String from, String isRectify) {
        super(layoutResId, data);
        this.context = context;
        this.userCode = userCode;
        this.from = from;
        this.isRectifyAble = isRectify;
        mPlayer = new HomeworkAudioPlayer(context, null, 0, true);
    }

    private RecyclerView recyclerView;

    @Override
    protected void convert(BaseViewHolder helper, SpecialChangeProblemBean item) {
        // In this library setGone with true shows the view and false hides it, so the deadline row
        // is always shown.
        helper.setGone(R.id.ll_limitdate,true);
        helper.setText(R.id.tv_content,item.getProblemContent()) ;
        helper.setText(R.id.tv_problem_name,item.getCheckUserName()+"上报问题：");
        helper.setText(R.id.tv_limitdate,item.getRectifyLimitTime());
        // Edit and delete show only in change or notice mode, and only for problems whose checker
        // code contains userCode; contains is a substring test, so "u1,u2" matches "u2".
        if((from.equals("change")||from.equals("notice")) && item.getCheckUserCode().contains(userCode)){
            helper.setGone(R.id.iv_edit,true);
            helper.setGone(R.id.iv_del,true);
        }else {
            helper.setGone(R.id.iv_edit,false);
            helper.setGone(R.id.iv_del,false);
        }
        // List mode shows the rectify state: a non-empty rectify id means done (green, arrow
        // shown); otherwise the state is red and the arrow shows only when isRectifyAble is
        // "true".
        if(from.equals("list")){
            helper.setGone(R.id.rl_change_state,true);
            if(!TextUtils.isEmpty(item.getCheckRecityId())){
                helper.setGone(R.id.iv_arrow,true);
                helper.setText(R.id.tv_change_state, "已整改").setTextColor(R.id.tv_change_state, context.getResources().getColor(R.color.green_login));
            }else {
                helper.setText(R.id.tv_change_state, "未整改").setTextColor(R.id.tv_change_state, context.getResources().getColor(R.color.red_danger));
                if(isRectifyAble.equals("true")){
                    helper.setGone(R.id.iv_arrow,true);
                }else {
                   helper.setGone(R.id.iv_arrow,false);
                }

            }
        }else {
            helper.setGone(R.id.rl_change_state,false);
        }
        setRecycler(helper, item);
        // Listeners are set again on each bind, replacing those of the problem previously shown in
        // this recycled row.
        helper.setOnClickListener(R.id.iv_edit, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onSpecialItem != null){
                    onSpecialItem.onEdit(item.getScoreId());
                }
            }
        });
        helper.setOnClickListener(R.id.iv_del, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onSpecialItem != null){
                    onSpecialItem.onDelete(item.getScoreId());
                }
            }
        });
        helper.setOnClickListener(R.id.rl_change_state, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onSpecialItem != null){
                    // The rectify id is passed as is, possibly empty when the problem is not yet
                    // rectified.
                    onSpecialItem.onChangeHandle(item.getScoreId(),item.getCheckRecityId());
                }
            }
        });
    }

    private String userCode ;

    /**
     * The recyclerView and adapter fields are overwritten on each call, so they end up holding the
     * last bound row's objects.
     */
    private void setRecycler(BaseViewHolder helper, SpecialChangeProblemBean item) {
        recyclerView = helper.getView(R.id.recycler_view_child);
        // The grid shows when there are images or a video thumbnail. Images are a comma-separated
        // list, e.g. "a.jpg,b.jpg" gives two entries; with no images, an empty array leaves only
        // the video.
        if (!TextUtils.isEmpty(item.getImages()) || !TextUtils.isEmpty(item.getVideoImgUrl())) {
            helper.setGone(R.id.recycler_view_child, true);
            String[] imageUrls = new String[0];
            if (!TextUtils.isEmpty(item.getImages())) {
                imageUrls = item.getImages().split(",");
                adapter = new PicVideoAdapter(imageUrls, item.getVideoImgUrl());
            } else {
                adapter = new PicVideoAdapter(imageUrls, item.getVideoImgUrl());
            }
            recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            recyclerView.setAdapter(adapter);
            // Media taps are forwarded: a video tap adds the problem's video URL to the thumbnail,
            // and a picture tap passes the index and the picture list.
            adapter.setOnItemPicListener(new PicVideoAdapter.OnItemPicListener() {
                @Override
                public void onItemVideo(String img) {
                    if(null != onSpecialItem ){
                        onSpecialItem.onItemVideo(item.getVideoUrl(),img);
                    }

                }

                @Override
                public void onItemPic(int position, List<String> dataSource) {
                    if(null != onSpecialItem ){
                        onSpecialItem.onItemPic(position,dataSource);
                    }
                }
            });
        } else {
            helper.setGone(R.id.recycler_view_child, false);
        }

        // The voice button shows only when there is an audio URL; the duration text is blank if no
        // length is given.
        if (!TextUtils.isEmpty(item.getAudioUrl())) {//处理音频
            helper.setGone(R.id.play_voice, true);
            if (!TextUtils.isEmpty(item.getAudioLength())) {
                helper.setText(R.id.voicetime, TimeUtil.getSecToMin(item.getAudioLength()));

            } else {
                helper.setText(R.id.voicetime, "");
            }
            //音频点击事件
            helper.setOnClickListener(R.id.play_voice, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The relative audio path is prefixed with Constants.BUSINESS_URL and played
                    // through the shared player, which also gets this row's background image view;
                    // the listener is then notified.
                    mPlayer.startPlayTaskAduio(Constants.BUSINESS_URL + item.getAudioUrl(), helper.getView(R.id.audio_bg_imge), Constants.BUSINESS_URL + item.getAudioUrl());
                    if(null != onSpecialItem ){
                        onSpecialItem.onPlayVoice();
                    }
                }
            });

        } else {
            helper.setGone(R.id.play_voice, false);
        }

    }

    public void setOnSpecialItem(OnSpecialItem onSpecialItem) {
        this.onSpecialItem = onSpecialItem;
    }

    public interface OnSpecialItem{
        void onEdit(String id);
        void onDelete(String id);
        void onChangeHandle(String id,String checkRectifyId);
        void onItemVideo(String videoUrl,String img);
        void onItemPic(int position, List<String> dataSource);
        void onPlayVoice();
    }
}
