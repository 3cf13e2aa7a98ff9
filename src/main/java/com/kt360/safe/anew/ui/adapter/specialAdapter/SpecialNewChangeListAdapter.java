/*
 * Shows each check item as a row with its content text and a nested vertical list of that item's
 * problems, built by a new SpecialNewChangeAdapter on every bind. The nested adapter gets the
 * current account's user code, the list type and the rectify flag as they stand at bind time. Its
 * picture, video, voice, edit, delete and handle-change events are passed up to a single
 * OnSpecialItem listener. Edit events also carry the parent item's content and content id, and
 * handle-change events carry its content id.
 */
package com.kt360.safe.anew.ui.adapter.specialAdapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kt360.safe.MyApplication;
import com.kt360.safe.R;
import com.kt360.safe.anew.model.bean.SpecialChangeBean;

import java.util.List;

public class SpecialNewChangeListAdapter extends BaseQuickAdapter<SpecialChangeBean, BaseViewHolder> {

    //创建监听
    private OnSpecialItem onSpecialItem;
    //传给子列表的整改标记
    private String isRectifyAble = "";
    // 列表展示type
    private String type;
    /**
     * Both fields point only at the most recently bound row's nested list and adapter, because
     * each bind replaces them.
     */
    private RecyclerView recyclerView;
    private SpecialNewChangeAdapter adapter;

    private Context context;

    public SpecialNewChangeListAdapter(Context context, int layoutResId, @Nullable List<SpecialChangeBean> data, String type, boolean isTeacher) {
        super(layoutResId, data);
        this.context = context;
        this.type = type;
    }

    /**
     * The flag is read when a row is bound, so rows already on screen keep the old value until
     * they are bound again.
     */
    public void setHandleAdapter(String isRectifyAble) {
        this.isRectifyAble = isRectifyAble;
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialChangeBean item) {
        helper.setText(R.id.tv_content, item.getCheckContent());
        setRecycler(helper, item);
    }

    private void setRecycler(BaseViewHolder helper, SpecialChangeBean item) {
        recyclerView = helper.getView(R.id.recycler_view_parent);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Each bind builds its own child adapter, so a recycled row never shows the previous
        // item's problems.
        adapter = new SpecialNewChangeAdapter(context, R.layout.a_item_sepcial_new_change, item.getCheckProblemList(), MyApplication.getInstance().getCurrentAccount().getUserCode(), type, isRectifyAble);
        adapter.setOnSpecialItem(new SpecialNewChangeAdapter.OnSpecialItem() {
            @Override
            public void onItemPic(int position, List<String> images) {
                // The listener is read when the event fires, so it may be set after binding; while
                // it is null the event is dropped.
                if (onSpecialItem != null)
                    onSpecialItem.onItemPic(position, images);
            }

            @Override
            public void onItemVideo(String url, String thumbnailUrl) {
                if (onSpecialItem != null)
                    onSpecialItem.onItemVideo(url, thumbnailUrl);
            }

            @Override
            public void onPlayVoice() {
                if (onSpecialItem != null)
                    onSpecialItem.onPlayVoice();
            }

            @Override
            public void onEdit(String problemId) {
                // The child reports only the problem id, so the parent item's content and content
                // id are added here to tell the receiver which check item the problem belongs to.
                if (onSpecialItem != null)
                    onSpecialItem.onEdit(problemId, item.getCheckContent(), item.getCheckContentId());
            }

            @Override
            public void onDelete(String problemId) {
                if (onSpecialItem != null)
                    onSpecialItem.onDelete(problemId);
            }

            @Override
            public void onChangeHandle(String problemId, String handleStatus) {
                if (onSpecialItem != null)
                    onSpecialItem.onChangeHandle(problemId, handleStatus, item.getCheckContentId());
            }
        });
        // Turns off the child's load-more behaviour so the nested list shows only the problems it
        // was given.
        adapter.setEnableLoadMore(false);
        recyclerView.setAdapter(adapter);
    }

    public void setOnSpecialItem(OnSpecialItem onSpecialItem) {
        this.onSpecialItem = onSpecialItem;
    }

    public interface OnSpecialItem {
        void onItemPic(int position, List<String> images);

        void onItemVideo(String url, String thumbnailUrl);

        void onPlayVoice();

        void onEdit(String problemId, String content, String checkContentId);

        void onDelete(String problemId);

        //更改处理方式
        void onChangeHandle(String problemId, String handleStatus, String checkContentId);
    }
}
