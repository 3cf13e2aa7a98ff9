/*
 * Binds each rectification record into a list row. Each row shows the check item and description,
 * a status label (except in "notice" mode), a three-column grid of images and video thumbnail, and
 * a voice clip button. convert fills the text and status, then setRecycler builds the media grid
 * and audio control for the same row. Media and voice taps are forwarded through the OnSpecialItem
 * callback, while taps on the status area and the whole row go out as BaseQuickAdapter child
 * clicks. One HomeworkAudioPlayer, created in the constructor, serves every row.
 */
package com.kt360.safe.anew.ui.adapter.weeklyadapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kt360.safe.R;
import com.kt360.safe.anew.model.bean.WeeklyChangeBean;
import com.kt360.safe.anew.ui.adapter.PicVideoAdapter;
import com.kt360.safe.anew.util.TimeUtil;
import com.kt360.safe.audiorecoder.HomeworkAudioPlayer;
import com.kt360.safe.utils.Constants;

import java.util.List;

public class WeeklyChangeAdapter extends BaseQuickAdapter<WeeklyChangeBean, BaseViewHolder> {
    private Context context;
    /**
     * Compared with "notice" on every bind, so it must be non-null; that value hides the status
     * area on all rows.
     */
    private String type;
    private PicVideoAdapter adapter;
    private RecyclerView recyclerView;
    private boolean isCanHandle = false;//当前用户是否有审批权限
    private HomeworkAudioPlayer mPlayer;
    private OnSpecialItem onSpecialItem;


    /**
     * isCanHandle is fixed here and decides whether unrectified rows show the arrow.
     */
    public WeeklyChangeAdapter(Context context, int layoutResId, @Nullable List<WeeklyChangeBean> data, String type, boolean isCanHandle) {
        super(layoutResId, data);
        this.context = context;
        this.type = type;
        this.isCanHandle = isCanHandle;
        mPlayer =   new HomeworkAudioPlayer(context, null, 0, true);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final WeeklyChangeBean item) {
        helper.setText(R.id.tv_check_content, item.getCheckcontent());
        helper.setText(R.id.tv_content, item.getDescription());

        if (type.equals("notice")) {
            helper.setGone(R.id.rl_change_state, false);
        } else {
            helper.setGone(R.id.rl_change_state, true);
            //已整改
            if (!TextUtils.isEmpty(item.getIsDealwith()) && item.getIsDealwith().equals("1")) {
                helper.setGone(R.id.iv_arrow, true);
                helper.setText(R.id.tv_change_state, "已整改").setTextColor(R.id.tv_change_state, context.getResources().getColor(R.color.green_login));
            } else {
                helper.setText(R.id.tv_change_state, "未整改")
                        .setTextColor(R.id.tv_change_state, context.getResources().getColor(R.color.red_danger));
                // For unrectified rows the arrow appears only with approval rights; e.g.
                // isDealwith "0" with isCanHandle false shows the red label and hides the arrow.
                if (isCanHandle) {//有权限整改
                    helper.setGone(R.id.iv_arrow, true);
                } else {
                    helper.setGone(R.id.iv_arrow, false);
                }
            }
        }

        setRecycler(helper, item);


        // Registered as child clicks, so the owner receives them through BaseQuickAdapter's
        // item-child click listener and tells the status area from the row by view id.
        helper.addOnClickListener(R.id.rl_change_state).addOnClickListener(R.id.ll_item);


    }

    private void setRecycler(BaseViewHolder helper, WeeklyChangeBean item) {


        recyclerView = helper.getView(R.id.recycler_view);

        // The grid is hidden only when both the image list and the video thumbnail are empty;
        // either one alone is enough to show it.
        if (TextUtils.isEmpty(item.getImages()) && TextUtils.isEmpty(item.getVideoImgUrl())) {

            helper.setGone(R.id.recycler_view, false);

        } else {

            helper.setGone(R.id.recycler_view, true);

            // With no images an empty array goes in beside the thumbnail; otherwise the
            // comma-separated string is split, so "a.jpg,b.jpg" becomes two picture entries.
            String[] pics = new String[0];
            if (TextUtils.isEmpty(item.getImages())) {
                adapter = new PicVideoAdapter(pics, item.getVideoImgUrl());
            } else {
                adapter = new PicVideoAdapter(item.getImages().split(","), item.getVideoImgUrl());
            }

            recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            recyclerView.setAdapter(adapter);
            // The video callback pairs this record's video URL with the thumbnail the grid
            // reports, and picture taps pass position and list straight through. Both are dropped
            // when no OnSpecialItem is set.
            adapter.setOnItemPicListener(new PicVideoAdapter.OnItemPicListener() {
                @Override
                public void onItemVideo(String videoBg) {
                    if (onSpecialItem != null)
                        onSpecialItem.onItemVideo(item.getVideoUrl(),videoBg);
                }

                @Override
                public void onItemPic(int pos, List<String> imgList) {

                    if (onSpecialItem != null)
                        onSpecialItem.onItemPic(pos,imgList);
                }


            });


        }

        // The voice button shows only for a non-empty audio path; a missing length leaves the
        // duration text blank instead of formatting it.
        if (!TextUtils.isEmpty(item.getAudioUrl())) {
            helper.setGone(R.id.play_voice, true);
            if (!TextUtils.isEmpty(item.getAudioLength())) {
                helper.setText(R.id.voicetime, TimeUtil.getSecToMin(item.getAudioLength()));
            } else {
                helper.setText(R.id.voicetime, "");
            }
            helper.setOnClickListener(R.id.play_voice, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The path is prefixed with Constants.BUSINESS_URL to form the address given
                    // to the shared player, together with this row's audio background view. The
                    // listener is told only after playback has been started.
                    mPlayer.startPlayTaskAduio(Constants.BUSINESS_URL + item.getAudioUrl(), helper.getView(R.id.audio_bg_imge), Constants.BUSINESS_URL + item.getAudioUrl());
                    if (onSpecialItem != null)
                        onSpecialItem.onPlayVoice();
                }
            });
        } else {
            helper.setGone(R.id.play_voice, false);
        }
    }

    public void setOnSpecialItem(OnSpecialItem onSpecialItem) {

        this.onSpecialItem = onSpecialItem;
    }

    /**
     * Receives media and voice events from rows; when it is unset, those events are silently
     * dropped.
     */
    public interface OnSpecialItem {
        void onItemVideo(String videoUrl, String videoBg);

        void onItemPic(int pos, List<String> imgList);
        void onPlayVoice();
    }
}
