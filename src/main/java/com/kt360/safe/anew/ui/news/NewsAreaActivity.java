/*
 * Lets the user pick areas from a two-level list of groups and their child areas, and returns the
 * chosen ids and names to the caller. The caller's preselected ids arrive as a comma-joined
 * string. After the presenter delivers the area list, matching children are ticked and each
 * group's tick follows its children. setSelect then rebuilds curCode and curName from the ticks.
 * Every tap goes through the same recompute, and the submit view returns curCode and curName as
 * the result.
 */
package com.kt360.safe.anew.ui.news;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity;
import com.kt360.safe.anew.model.bean.NewsAreaChildBean;
import com.kt360.safe.anew.model.bean.NewsAreaParentBean;
import com.kt360.safe.anew.model.bean.NewsAreaParentListBean;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.NewsAreaPresenter;
import com.kt360.safe.anew.presenter.contract.NewsAreaContract;
import com.kt360.safe.anew.ui.adapter.newsAdapter.NewsAreaAdapter;
import com.kt360.safe.anew.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.zakariya.stickyheaders.StickyHeaderLayoutManager;

public class NewsAreaActivity extends BaseActivity<NewsAreaPresenter> implements NewsAreaContract.View, NewsAreaAdapter.OnItemClickListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.recycler_view_search)
    RecyclerView recyclerViewSearch;
    @BindView(R.id.tv_select_name)
    TextView tvSelectName;

    /**
     * Group and child selection flags live on these beans, and setSelect reads them as the source
     * of truth.
     */
    private List<NewsAreaParentBean> dailyPersonParentBeans = new ArrayList<>();
    private NewsAreaAdapter adapter;
    /**
     * Handed to the adapter; when true, children toggle independently and groups can be toggled
     * whole, and when false a child tap becomes single-select.
     */
    private boolean isCanParent = true;
    /**
     * Comma-joined ids of the ticked children, in the same form it is received from and returned
     * to the caller.
     */
    private String curCode = "";
    private String curName = "";

    @Override
    protected int getLayout() {
        return R.layout.a_activity_news_area;
    }

    @Override
    protected boolean isTranslate() {
        return false;
    }

    @Override
    protected int setTitleRes() {
        return 0;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        setTitle("选择区域");
        initGoback();
        initRecycler();

        // The dialog stays up until getLedgerSafetyAreaListSuccess or showError dismisses it.
        showLoadingDialog("正在加载");
        mPresenter.getLedgerSafetyAreaList();
    }

    private void initRecycler() {
        // May be null when the caller passes no preselection; the later checks use
        // TextUtils.isEmpty, which treats null as empty.
        curCode = getIntent().getStringExtra("bundle_id");
        adapter = new NewsAreaAdapter();
        recyclerView.setLayoutManager(new StickyHeaderLayoutManager());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void showError(ApiException e) {
        dismissLoadingDialog();
        ToastUtil.shortShow(e.getDisplayMessage());
    }

    @Override
    public void getLedgerSafetyAreaListSuccess(NewsAreaParentListBean data) {
        dismissLoadingDialog();
        // Replaces any earlier data with the groups from the response.
        dailyPersonParentBeans.clear();
        dailyPersonParentBeans.addAll(data.getAreaList());

        adapter.setDailyPersonAdapter(dailyPersonParentBeans, isCanParent);
        adapter.notifyAllSectionsDataSetChanged();

        if (!TextUtils.isEmpty(curCode)) {
            // Each preselected id is compared with every child id. For example, "2,5" ticks the
            // children whose ids are 2 and 5, and ids that match no child are ignored.
            String[] codes = curCode.split(",");
            for (int i = 0; i < dailyPersonParentBeans.size(); i++) {
                for (int j = 0; j < dailyPersonParentBeans.get(i).getAreaList().size(); j++) {
                    for (String code : codes) {
                        if (code.equals(dailyPersonParentBeans.get(i).getAreaList().get(j).getAreaId())) {
                            dailyPersonParentBeans.get(i).getAreaList().get(j).setSelect(true);
                        }
                    }
                }
            }
            // A group is ticked only when all its children are; a group with no children counts 0
            // of 0 and is ticked too.
            for (int i = 0; i < dailyPersonParentBeans.size(); i++) {
                int selectNum = 0;
                for (NewsAreaChildBean child : dailyPersonParentBeans.get(i).getAreaList()) {
                    if (child.isSelect())
                        selectNum++;
                }
                if (selectNum == dailyPersonParentBeans.get(i).getAreaList().size()) {
                    dailyPersonParentBeans.get(i).setSelect(true);
                } else {
                    dailyPersonParentBeans.get(i).setSelect(false);
                }
            }

            for (int i = 0; i < dailyPersonParentBeans.size(); i++) {
                adapter.notifySectionDataSetChanged(i);
            }
            // Rebuilds curCode from the ticks, so preselected ids that matched no child drop out,
            // and fills curName for display.
            setSelect();
        }

        // Only the first group starts expanded; all the others start collapsed.
        if (dailyPersonParentBeans.size() > 0) {
            for (int i = 0; i < dailyPersonParentBeans.size(); i++) {
                if (i == 0)
                    adapter.setSectionIsCollapsed(i, false);
                else
                    adapter.setSectionIsCollapsed(i, true);
            }
        }
    }

    @OnClick({R.id.tv_submit})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_submit) {
            // With nothing ticked curCode is empty, so the activity stays open and shows a prompt
            // instead of returning.
            if (!TextUtils.isEmpty(curCode)) {
                Intent intent = new Intent();
                intent.putExtra("bundle_id", curCode);
                intent.putExtra("bundle_extra", curName);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                ToastUtil.shortShow("请选择区域");
            }
        }
    }

    @Override
    public void onParentSelect(int parentPosition) {
        // Toggles the group and copies its new state to every child, so tapping a partly ticked
        // group (its flag is false) ticks all of its children.
        dailyPersonParentBeans.get(parentPosition).setSelect(!dailyPersonParentBeans.get(parentPosition).isSelect());
        for (NewsAreaChildBean child : dailyPersonParentBeans.get(parentPosition).getAreaList()) {
            child.setSelect(dailyPersonParentBeans.get(parentPosition).isSelect());
        }
        adapter.notifySectionDataSetChanged(parentPosition);
        setSelect();
    }

    @Override
    public void onChildSelect(int parentPosition, int childPosition) {
        // Multi-select: flip this child, then set the group tick from whether every child is now
        // ticked.
        if (isCanParent) {
            dailyPersonParentBeans.get(parentPosition).getAreaList().get(childPosition).setSelect(!dailyPersonParentBeans.get(parentPosition).getAreaList().get(childPosition).isSelect());
            int selectNum = 0;
            for (NewsAreaChildBean child : dailyPersonParentBeans.get(parentPosition).getAreaList()) {
                if (child.isSelect())
                    selectNum++;
            }
            if (selectNum == dailyPersonParentBeans.get(parentPosition).getAreaList().size()) {
                dailyPersonParentBeans.get(parentPosition).setSelect(true);
            } else {
                dailyPersonParentBeans.get(parentPosition).setSelect(false);
            }
            adapter.notifySectionDataSetChanged(parentPosition);
        } else {
            // Single-select: clear every child in all groups, tick only the tapped one, and
            // refresh every section, since any section could have changed.
            for (int i = 0; i < dailyPersonParentBeans.size(); i++) {
                for (int j = 0; j < dailyPersonParentBeans.get(i).getAreaList().size(); j++) {
                    dailyPersonParentBeans.get(i).getAreaList().get(j).setSelect(false);
                }
            }
            dailyPersonParentBeans.get(parentPosition).getAreaList().get(childPosition).setSelect(true);
            for (int i = 0; i < dailyPersonParentBeans.size(); i++) {
                adapter.notifySectionDataSetChanged(i);
            }
        }

        setSelect();
    }

    private void setSelect() {
        // Rebuilt from scratch on each call by walking all groups and their children in order.
        curCode = "";
        curName = "";
        StringBuilder codeBuilder = new StringBuilder();
        StringBuilder nameBuilder = new StringBuilder();
        for (int i = 0; i < dailyPersonParentBeans.size(); i++) {
            for (int j = 0; j < dailyPersonParentBeans.get(i).getAreaList().size(); j++) {
                if (dailyPersonParentBeans.get(i).getAreaList().get(j).isSelect()) {
                    codeBuilder.append(dailyPersonParentBeans.get(i).getAreaList().get(j).getAreaId());
                    codeBuilder.append(",");
                    nameBuilder.append(dailyPersonParentBeans.get(i).getAreaList().get(j).getAreaName());
                    nameBuilder.append("、");
                }
            }
        }
        // Drops the trailing separator: ticked children with ids 1 and 3 give "1,3," and then
        // "1,3"; names are joined the same way with 、.
        if (codeBuilder.length() > 0) {
            codeBuilder.deleteCharAt(codeBuilder.length() - 1);
        }
        if (nameBuilder.length() > 0) {
            nameBuilder.deleteCharAt(nameBuilder.length() - 1);
        }

        curCode = codeBuilder.toString();
        curName = nameBuilder.toString();
        tvSelectName.setText(curName);
    }

}
