package com.kt360.safe.anew.ui.adapter.specialAdapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kt360.safe.R;
import com.kt360.safe.anew.model.bean.SpecialChangeBean;
import com.kt360.safe.anew.ui.adapter.PicVideoAdapter;
import com.kt360.safe.audiorecoder.HomeworkAudioPlayer;

import java.util.List;

public class SpecialChangeAdapter extends BaseQuickAdapter<SpecialChangeBean, BaseViewHolder> {
    private PicVideoAdapter adapter;
    private RecyclerView recyclerView;
    private String type;
    private Context context;
    private HomeworkAudioPlayer mPlayer;
    private boolean isCanHandle = false;
    public SpecialChangeAdapter(Context context, int layoutResId, @Nullable List<SpecialChangeBean> data, String type,boolean isCanHandle) {
        super(layoutResId, data);
        this.context = context;
        this.type = type;
        this.isCanHandle = isCanHandle;
        mPlayer = new HomeworkAudioPlayer(context, null, 0, true);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialChangeBean item) {
        helper.setText(R.id.tv_check_content,item.getCheckContent());
        setRecycler(helper,item);
        // Both the state area and the whole row report taps to the item-child click listener,
        // which tells them apart by view id.
        helper.addOnClickListener(R.id.rl_change_state)
                .addOnClickListener(R.id.ll_item);
    }

    private void setRecycler(BaseViewHolder helper,  final SpecialChangeBean item) {
        // This single field is overwritten on every bind, so it only ever refers to the nested
        // list of the row bound most recently.
        recyclerView = helper.getView(R.id.recycler_view);
    }

    public interface OnSpecialItem{
        void onItemPic(int pos,List<String> strings);
        void onItemVideo(String path,String url);
        void onPlayVoice();
    }

    private OnSpecialItem onSpecialItem;

    public void setOnSpecialItem(OnSpecialItem onSpecialItem) {
        this.onSpecialItem = onSpecialItem;
    }

}
