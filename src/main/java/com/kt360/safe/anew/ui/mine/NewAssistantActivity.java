/*
 * Shows how much image and video data is in the local disk cache and lets the user clear either
 * cache, reset the message list or delete all stored chat messages. initEventAndData fills the two
 * size labels. onViewClicked maps each tapped row to a numeric action code and shows a
 * confirmation dialog, and the dialog's positive button runs the action for that code. The cache
 * actions refresh their size label afterwards; the message actions post an on_clear IMessageEvent
 * on the default EventBus for any subscriber.
 */
package com.kt360.safe.anew.ui.mine;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.SimpleActivity;
import com.kt360.safe.db.DBManager;
import com.kt360.safe.event.IMessageEvent;
import com.kt360.safe.utils.DiskCacheUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;

public class NewAssistantActivity extends SimpleActivity {


    @BindView(R.id.tv_cacheimg_size)
    TextView tvCacheimgSize;
    @BindView(R.id.rl_clear_cacheimg)
    RelativeLayout rlClearCacheimg;
    @BindView(R.id.tv_cachevideo_size)
    TextView tvCachevideoSize;
    @BindView(R.id.rl_clear_cachevideo)
    RelativeLayout rlClearCachevideo;
    @BindView(R.id.rl_clear_chatlist)
    RelativeLayout rlClearChatlist;
    @BindView(R.id.rl_clear_allchat)
    RelativeLayout rlClearAllchat;

    @Override
    protected int getLayout() {
        return R.layout.a_activity_assistant;
    }

    @Override
    protected void initEventAndData() {
        setTitle("辅助功能");
        initGoback();
        // Argument 1 selects the image cache and 2 the video cache in DiskCacheUtils, the same
        // pairing used when clearing.
        tvCacheimgSize.setText(DiskCacheUtils.getDiskCacheSize(getApplicationContext(), 1));
        tvCachevideoSize.setText(DiskCacheUtils.getDiskCacheSize(getApplicationContext(), 2));
    }


    /**
     * The codes passed to showDialog2Confirm are: 1 resets the message list, 2 deletes all
     * messages, 3 clears images and 4 clears videos.
     */
    @OnClick({R.id.rl_clear_cacheimg, R.id.rl_clear_cachevideo, R.id.rl_clear_chatlist, R.id.rl_clear_allchat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_clear_cacheimg:
                showDialog2Confirm("是否确认清理本地缓存的所有图片？",3);
                break;
            case R.id.rl_clear_cachevideo:
                showDialog2Confirm("是否确认清理本地缓存的所有视频？",4);
                break;
            case R.id.rl_clear_chatlist:
                showDialog2Confirm("是否确认清空消息列表？",1);
                break;
            case R.id.rl_clear_allchat:
                showDialog2Confirm("是否确认清空本地所有聊天记录？",2);
                break;
            default:
                break;
        }
    }

    /**
     * type is final so the anonymous listener can read it. The negative button only closes the
     * dialog.
     */
    private void showDialog2Confirm(String s,final int type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示")
                .setMessage(s)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (type == 1) {
                            // Unlike type 2, this calls updateShowType on the message table
                            // instead of deleteAllMessage.
                            DBManager.Instance(getApplicationContext()).getNotifyMessageDb().updateShowType(1, 1);
                            EventBus.getDefault().post(new IMessageEvent(IMessageEvent.eMsgExecution.on_clear));
                        } else if (type == 2) {
                            DBManager.Instance(getApplicationContext()).getNotifyMessageDb().deleteAllMessage();
                            EventBus.getDefault().post(new IMessageEvent(IMessageEvent.eMsgExecution.on_clear));
                        } else if (type == 3) {
                            // Both the image loader's own disc cache and the DiskCacheUtils image
                            // cache are cleared before the size is read again.
                            ImageLoader.getInstance().clearDiscCache();
                            DiskCacheUtils.clearDiskCache(getApplicationContext(), 1);
                            // Reading the size again right after clearing updates the label
                            // without leaving the screen.
                            tvCacheimgSize.setText(DiskCacheUtils.getDiskCacheSize(getApplicationContext(), 1));
                        } else if (type == 4) {
                            DiskCacheUtils.clearDiskCache(getApplicationContext(), 2);
                            tvCachevideoSize.setText(DiskCacheUtils.getDiskCacheSize(getApplicationContext(), 2));

                        }

                    }
                })
                .setNegativeButton("取消", null)
                .create()
                .show();
    }
}
