/*
 * Renders each reported problem as a card with its content, the reporter, the deadline, edit and
 * delete icons, a rectification status badge, a nested three-column grid of pictures and a video
 * thumbnail, and an optional voice clip. Which parts show is decided per row from the item
 * together with three values fixed at construction: the mode string `from`, the current `userCode`
 * and `isRectifyAble`. No action is handled here; each click is forwarded to the OnSpecialItem
 * listener with the item's scoreId, and every forwarder checks that listener for null, so taps do
 * nothing until setOnSpecialItem is called. A single HomeworkAudioPlayer is shared by all rows.
 */
package com.kt360.safe.anew.ui.adapter.randAdapter;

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

public class RandChangeAdapter extends BaseQuickAdapter<SpecialChangeProblemBean, BaseViewHolder> {

    /**
     * Used both for resource colours and for building the nested grid's layout manager.
     */
    private Context context;
    /**
     * This field and the next are overwritten on every bind, so they only ever refer to the most
     * recently bound row's nested list.
     */
    private RecyclerView recyclerView;
    private PicVideoAdapter adapter;
    /**
     * `from` is compared against "change", "notice" and "list" in convert, so the constructor must
     * receive a non-null value; the "" default is always replaced.
     */
    private String userCode, from = "";
    private OnSpecialItem onSpecialItem;
    /**
     * Created once in the constructor and reused by every row's voice button.
     */
    private HomeworkAudioPlayer mPlayer;
    /**
     * Only the exact string "true" enables the arrow on unrectified rows in "list" mode.
     */
    private String isRectifyAble = "";

    public RandChangeAdapter(Context context, int layoutResId, @Nullable List<SpecialChangeProblemBean> data, String userCode, String from, String isRectifyAble) {
        super(layoutResId, data);
        this.context = context;
        this.userCode = userCode;
        this.from = from;
        this.isRectifyAble = isRectifyAble;
        mPlayer = new HomeworkAudioPlayer(context, null, 0, true);

    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialChangeProblemBean item) {
        // The deadline row is always shown regardless of mode.
        helper.setGone(R.id.ll_limitdate, true);
        helper.setText(R.id.tv_content, item.getProblemContent());
        helper.setText(R.id.tv_problem_name, item.getCheckUserName() + "上报问题：");
        helper.setText(R.id.tv_limitdate, item.getRectifyLimitTime());
        // The edit and delete icons appear only in "change" or "notice" mode and only when the
        // reporter code contains the current user code, which is a substring test rather than an
        // equality test.
        if ((from.equals("change") || from.equals("notice")) && item.getCheckUserCode().contains(userCode)) {
            helper.setGone(R.id.iv_edit, true);
            helper.setGone(R.id.iv_del, true);
        } else {
            helper.setGone(R.id.iv_edit, false);
            helper.setGone(R.id.iv_del, false);
        }
        // In "list" mode a non-empty checkRecityId counts as rectified, giving a green label with
        // the arrow shown. An empty one gives a red label, with the arrow shown only when
        // isRectifyAble is "true".
        if (from.equals("list")) {//整改单好
            helper.setGone(R.id.rl_change_state, true);
            if (!TextUtils.isEmpty(item.getCheckRecityId())) {
                helper.setGone(R.id.iv_arrow, true);
                helper.setText(R.id.tv_change_state, "已整改")
                        .setTextColor(R.id.tv_change_state, context.getResources().getColor(R.color.green_login));
            } else {
                helper.setText(R.id.tv_change_state, "未整改")
                        .setTextColor(R.id.tv_change_state, context.getResources().getColor(R.color.red_danger));
                if (isRectifyAble.equals("true")) {
                    helper.setGone(R.id.iv_arrow, true);
                } else {
                    helper.setGone(R.id.iv_arrow, false);
                }
            }
        } else {
            // Outside "list" mode the whole badge, which is also a click target, is hidden.
            helper.setGone(R.id.rl_change_state, false);
        }
        setRecycler(helper, item);
        // The listeners are rebuilt on every bind so that they capture the current item; a
        // recycled view then reports the scoreId of the item it is showing now.
        helper.setOnClickListener(R.id.iv_edit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSpecialItem != null) {
                    onSpecialItem.onEdit(item.getScoreId());
                }
            }
        });
        helper.setOnClickListener(R.id.iv_del, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSpecialItem != null) {
                    onSpecialItem.onDelete(item.getScoreId());
                }
            }
        });
        helper.setOnClickListener(R.id.rl_change_state, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSpecialItem != null) {
                    // For an unrectified problem the second argument is the empty or null
                    // checkRecityId, so the listener has to handle that case.
                    onSpecialItem.onChangeHandle(item.getScoreId(), item.getCheckRecityId());
                }
            }
        });
    }

    /**
     * Fills the media grid and the voice button for one row. Each bind creates a new
     * PicVideoAdapter with its own picture callbacks.
     */
    private void setRecycler(BaseViewHolder helper, SpecialChangeProblemBean item) {
        recyclerView = helper.getView(R.id.recycler_view_child);
        // The grid is hidden only when there are neither images nor a video thumbnail; either one
        // on its own is enough to show it.
        if (TextUtils.isEmpty(item.getImages())
                && TextUtils.isEmpty(item.getVideoImgUrl())) {
            helper.setGone(R.id.recycler_view_child, false);
        } else {
            helper.setGone(R.id.recycler_view_child, true);
            // When only a video exists, an empty array is passed so PicVideoAdapter still receives
            // a non-null picture list.
            String[] pics = new String[]{};
            if (TextUtils.isEmpty(item.getImages())) {
                adapter = new PicVideoAdapter(pics, item.getVideoImgUrl());
            } else {
                // images holds comma-separated entries, e.g. "a.jpg,b.jpg" splits into two
                // pictures followed by the video thumbnail.
                adapter = new PicVideoAdapter(item.getImages()
                        .split(","), item.getVideoImgUrl());
            }
            recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            recyclerView.setAdapter(adapter);
            //图片点击回调
            adapter.setOnItemPicListener(new PicVideoAdapter.OnItemPicListener() {

                @Override
                public void onItemVideo(String ImgUrl) {
                    if (onSpecialItem != null) {
                        // The listener receives the item's full video URL together with the
                        // thumbnail URL of the tapped cell.
                        onSpecialItem.onItemVideo(item.getVideoUrl(), ImgUrl);
                    }
                }

                @Override
                public void onItemPic(int i, List<String> list) {
                    if (onSpecialItem != null) {
                        onSpecialItem.onItemPic(i, list);
                    }
                }
            });
        }
        // The voice button appears only when audioUrl is non-empty. The duration text is cleared
        // when audioLength is missing so that a recycled row does not show an old time.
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
                    // The relative audioUrl is joined to Constants.BUSINESS_URL to form the
                    // address, and the row's audio_bg_imge view is handed to the shared player.
                    mPlayer.startPlayTaskAduio(Constants.BUSINESS_URL + item.getAudioUrl(), helper.getView(R.id.audio_bg_imge),
                            Constants.BUSINESS_URL + item.getAudioUrl());
                    if (onSpecialItem != null) {
                        // The host is notified only after playback has been started through the
                        // shared player.
                        onSpecialItem.onPlayVoice();
                    }
                }
            });
        } else {
            helper.setGone(R.id.play_voice, false);
        }
    }

    /**
     * All row actions depend on this listener; until it is set, every click is silently ignored.
     */
    public void setOnSpecialItem(OnSpecialItem onSpecialItem) {
        this.onSpecialItem = onSpecialItem;
    }

    public interface OnSpecialItem {
        void onItemVideo(String url, String imgUrl);

        void onItemPic(int position, List<String> urls);

        void onPlayVoice();

        void onEdit(String scoreId);

        void onDelete(String scoreId);

        void onChangeHandle(String scoreId, String recityId);
    }

}
