/*
 * Builds a two-level list in which each SpecialChangeBean row shows a check content title and
 * embeds a vertical nested list of its problems, rendered by SpecialNewChangeAdapter. Callbacks
 * from the nested adapter are relayed to this adapter's own OnSpecialItem. The edit and rectify
 * callbacks are given the parent row's content name and id on the way, so the host can tell which
 * check content a problem belongs to. The value stored by setHandleAdapter is read each time a row
 * is bound and is passed down to that row's nested adapter.
 */
package com.kt360.safe.anew.ui.adapter.randAdapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kt360.safe.MyApplication;
import com.kt360.safe.R;
import com.kt360.safe.anew.model.bean.SpecialChangeBean;
import com.kt360.safe.anew.ui.adapter.specialAdapter.SpecialNewChangeAdapter;

import java.util.List;

public class RandChangeListAdapter extends BaseQuickAdapter<SpecialChangeBean, BaseViewHolder> {
    private Context context;
    private RecyclerView recyclerView;
    private SpecialNewChangeAdapter adapter;
    private OnSpecialItem onSpecialItem;
    private String type;
    private String isRectifyAble = "";

    /**
     * type is passed to every nested adapter as its mode string.
     */
    public RandChangeListAdapter(Context context, int layoutResId, @Nullable List<SpecialChangeBean> data, String type, boolean isSpecial) {
        super(layoutResId, data);
        this.context = context;
        this.type = type;
    }

    /**
     * Only rows bound after this call receive the new value; rows already on screen keep the old
     * one until they are rebound.
     */
    public void setHandleAdapter(String isRectifyAble) {
        this.isRectifyAble = isRectifyAble;
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialChangeBean item) {
        helper.setText(R.id.tv_content, item.getCheckContent());
        setRecycler(helper, item);
    }

    /**
     * 设置嵌套子条目
     */
    private void setRecycler(BaseViewHolder helper, SpecialChangeBean item) {
        // Each bind creates a fresh layout manager and nested adapter for the row; the fields keep
        // only the latest one.
        recyclerView = helper.getView(R.id.recycler_view_parent);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The current user code is read from the application's current account at bind time, so an
        // account must be present before rows are bound.
        adapter = new SpecialNewChangeAdapter(context, R.layout.a_item_sepcial_new_change, item.getCheckProblemList(), MyApplication.getInstance().getCurrentAccount().getUserCode(), type, isRectifyAble);
        adapter.setOnSpecialItem(new SpecialNewChangeAdapter.OnSpecialItem() {
            @Override
            public void onItemPic(int position, List<String> list) {
                if (onSpecialItem != null) {
                    onSpecialItem.onItemPic(position, list);
                }
            }

            @Override
            public void onItemVideo(String url, String imgUrl) {
                if (onSpecialItem != null) {
                    onSpecialItem.onItemVideo(url, imgUrl);
                }
            }

            @Override
            public void onPlayVoice() {
                if (onSpecialItem != null) {
                    onSpecialItem.onPlayVoice();
                }
            }

            @Override
            public void onEdit(String scoreId) {
                if (onSpecialItem != null) {
                    // The parent item captured in this closure supplies the content name and id
                    // that the nested adapter does not know.
                    onSpecialItem.onEdit(scoreId, item.getCheckContent(), item.getCheckContentId());
                }
            }

            @Override
            public void onDelete(String scoreId) {
                if (onSpecialItem != null) {
                    onSpecialItem.onDelete(scoreId);
                }
            }

            @Override
            public void onChangeHandle(String scoreId, String recityId) {
                if (onSpecialItem != null) {
                    // The parent's content id is added so the host can place the rectification
                    // under the right check content.
                    onSpecialItem.onChangeHandle(scoreId, recityId, item.getCheckContentId());
                }
            }
        });
        // Load-more is turned off so the nested list never shows its own paging footer inside a
        // parent row.
        adapter.setEnableLoadMore(false);
        recyclerView.setAdapter(adapter);
    }

    public void setOnSpecialItem(OnSpecialItem onSpecialItem) {
        this.onSpecialItem = onSpecialItem;
    }

    public interface OnSpecialItem {
        void onItemVideo(String url, String imgUrl);

        void onItemPic(int position, List<String> urls);

        void onPlayVoice();

        void onEdit(String scoreId, String contentName, String contentId);

        void onDelete(String scoreId);

        void onChangeHandle(String scoreId, String recityId, String contentId);
    }
}
