/*
 * Offers play counts from 1 to MAX_NUMBER as a single-choice list and pre-marks the row whose text
 * equals the count passed in. The chosen count is returned as soon as a row or its select icon is
 * tapped. Both tap paths go through choose, which moves the mark, sets RESULT_OK with the count
 * and finishes.
 */
package com.kt360.safe.anew.ui.remotebroadcast;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kt360.safe.R;
import com.kt360.safe.anew.base.SimpleActivity;
import com.kt360.safe.anew.model.bean.BroadNumberBean;
import com.kt360.safe.anew.ui.adapter.broadAdapter.BroadNumberAdapter;
import com.kt360.safe.anew.util.CommBottomDecoration;
import com.kt360.safe.anew.util.SystemUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 广播播放次数选择：收到当前次数（"bundle_extra"），点选一项后把次数放回 "bundle_extra" 返回
 */
public class BroadNumberActivity extends SimpleActivity implements BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Play counts offered, 1 to MAX_NUMBER.
     */
    private static final int MAX_NUMBER = 10;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    private BroadNumberAdapter adapter;
    private List<BroadNumberBean> numberBeans = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.a_layout_swipe;
    }

    @Override
    protected void initEventAndData() {
        setTitle("播放次数");
        initGoback();
        // A fixed list: nothing to pull down for.
        swipeLayout.setEnabled(false);
        // May be null or outside 1 to 10, and then no row starts marked. A current value of "3"
        // marks the row at index 2, while "03" matches none, because the match is a string
        // comparison.
        String current = getIntent().getStringExtra("bundle_extra");
        for (int i = 1; i <= MAX_NUMBER; i++) {
            BroadNumberBean bean = new BroadNumberBean();
            bean.setNumber(String.valueOf(i));
            bean.setSelect(bean.getNumber().equals(current));
            numberBeans.add(bean);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new CommBottomDecoration(SystemUtil.dp2px(1.0F)));
        adapter = new BroadNumberAdapter(R.layout.a_item_broad_number, numberBeans);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        choose(position);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iv_select) {
            choose(position);
        }
    }

    /**
     * position indexes numberBeans directly, which works because the adapter was built on this
     * same list. Exactly one row ends up marked; tapping position 4, for example, returns "5".
     */
    private void choose(int position) {
        for (int i = 0; i < numberBeans.size(); i++) {
            numberBeans.get(i).setSelect(i == position);
        }
        adapter.notifyDataSetChanged();
        Intent intent = new Intent();
        intent.putExtra("bundle_extra", numberBeans.get(position).getNumber());
        setResult(RESULT_OK, intent);
        finish();
    }
}
