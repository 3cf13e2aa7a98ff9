/*
 * Binds each daily-check exception record into a list row: title, user name, creation time,
 * content text, a round head photo, an optional three-column picture grid and an optional voice
 * clip. convert runs once per bound row, so the picture adapter and grid setup are rebuilt for
 * every row. A single HomeworkAudioPlayer, made in the constructor, serves every row. Taps on a
 * picture, the play button or the whole row are forwarded to the one OnDailyExceptionItem
 * listener, if one has been set.
 */
package com.kt360.safe.anew.ui.adapter.dailyAdapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kt360.safe.R;
import com.kt360.safe.anew.component.ImageLoader;
import com.kt360.safe.anew.model.bean.DailyExceptionBean;
import com.kt360.safe.anew.util.TimeUtil;
import com.kt360.safe.audiorecoder.HomeworkAudioPlayer;
import com.kt360.safe.utils.Constants;

import java.util.List;

/**
 * 日常考核异常信息Adapter
 *
 */

public class DailyExceptionAdapter  extends BaseQuickAdapter<DailyExceptionBean, BaseViewHolder> {
    /**
     * Reassigned on each bind that has pictures, so it holds the picture adapter of the row bound
     * last.
     */
    private DailyPicAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * One player shared by all rows; a picture tap stops it before the tap is forwarded.
     */
    private HomeworkAudioPlayer mPlayer;
    private Context context;
    private OnDailyExceptionItem onDailyExceptionItem;
    public DailyExceptionAdapter(Context context,int layoutResId, @Nullable List<DailyExceptionBean> data) {
        super(layoutResId, data);
        this.context = context;
        mPlayer = new HomeworkAudioPlayer(context,null,0,true);
    }

    @Override
    protected void convert(BaseViewHolder helper, DailyExceptionBean item) {
        helper.setText(R.id.tv_title,item.getNormname())
                .setText(R.id.tv_name,item.getUsername())
                .setText(R.id.tv_time,item.getCreatetime())
                .setText(R.id.tv_content,item.getContentInfo());
        // Paths on the bean are relative and are prefixed with Constants.BUSINESS_URL, here and
        // for the voice file below.
        ImageLoader.loadCircle(context,Constants.BUSINESS_URL + item.getHeadphoto(),
                (ImageView) helper.getView(R.id.iv_head));
        //图片
        recyclerView = helper.getView(R.id.recycler_view);
        // Picture paths arrive as one comma-separated string, so "a.jpg,b.jpg" gives two cells in
        // a three-column grid. A null or empty string hides the grid, so a recycled row does not
        // show the previous row's pictures.
        if (!TextUtils.isEmpty(item.getPicpath())) {
            helper.setGone(R.id.recycler_view,true);
            adapter = new DailyPicAdapter(item.getPicpath().split(","));
            recyclerView.setLayoutManager(new GridLayoutManager(context,3));
            recyclerView.setAdapter(adapter);
            adapter.setOnItemPicListener(new DailyPicAdapter.OnItemPicListener() {
                @Override
                public void onItemPic(int position, List<String> list) {
                    // Playback is stopped first; the listener then gets the tapped index and the
                    // full path list.
                    mPlayer.stopPlayer();
                    if (onDailyExceptionItem != null) {
                        onDailyExceptionItem.onItemPic(position,list);
                    }
                }
            });
        }else {
            helper.setGone(R.id.recycler_view,false);
        }
        //语音
        if (!TextUtils.isEmpty(item.getFilepath())) {
          helper.setGone(R.id.play_voice, true);
          // Without a duration the label is blanked, so a recycled row does not keep the previous
          // clip's time.
          if (!TextUtils.isEmpty(item.getDatalength())) {
            helper.setText(R.id.voicetime, TimeUtil.getSecToMin(item.getDatalength()));
          } else {
            helper.setText(R.id.voicetime, "");
          }
          //播放语音
          helper.setOnClickListener(R.id.play_voice, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // The same full URL is passed twice, together with this row's audio background image
              // view.
              mPlayer.startPlayTaskAduio(Constants.BUSINESS_URL + item.getFilepath(),
                  helper.getView(R.id.audio_bg_imge),Constants.BUSINESS_URL + item.getFilepath());
              if (onDailyExceptionItem != null) {
                  onDailyExceptionItem.onPlayVoice();
              }
            }
          });
        } else {
          helper.setGone(R.id.play_voice, false);
        }

        // A row tap carries no position or record; the listener only learns that a row was tapped.
        helper.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDailyExceptionItem != null) {
                    onDailyExceptionItem.onItem();
                }
            }
        });
    }
    public void setOnDailyExceptionItem(OnDailyExceptionItem onDailyExceptionItem){
        this.onDailyExceptionItem = onDailyExceptionItem;
    }
    /**
     * Callbacks from a row: a picture tap with its index and the path list, a play tap, and a tap
     * on the row itself.
     */
    public interface OnDailyExceptionItem{
        void onItemPic(int position, List<String> list);
        void onPlayVoice();
        void onItem();
    }
}
