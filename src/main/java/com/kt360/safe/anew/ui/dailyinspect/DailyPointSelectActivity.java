/*
 * Lets the user pick a patrol type and then a site under it, and hands the choice back to the
 * calling screen. The left list holds types and the right list holds sites. Tapping a type clears
 * the site choice and asks the presenter for that type's sites. Both presenter callbacks refill
 * their list in place and check the entry whose id matches the current typeId or siteId. The "完成"
 * button returns either the four id and name extras (when bundle_from is "list") or the chosen
 * site's QR code and id. The site list's header starts the add-point screen, and a successful add
 * reloads both lists.
 */
package com.kt360.safe.anew.ui.dailyinspect;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity;
import com.kt360.safe.anew.model.bean.DailySiteBean;
import com.kt360.safe.anew.model.bean.DailyTypeBean;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.DailyPointSelectPresenter;
import com.kt360.safe.anew.presenter.contract.DailyPointSelectContract;
import com.kt360.safe.anew.ui.adapter.dailyAdapter.DailyPointSiteAdapter;
import com.kt360.safe.anew.ui.adapter.dailyAdapter.DailyPointTypeAdapter;
import com.kt360.safe.anew.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class DailyPointSelectActivity
        extends BaseActivity<DailyPointSelectPresenter>
        implements DailyPointSelectContract.View {

    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.recycler_view1)
    RecyclerView recyclerView1;
    @BindView(R.id.recycler_view2)
    RecyclerView recyclerView2;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Request code for the add-point screen; onActivityResult reloads only when a result carries
     * this code.
     */
    private static final int REQ_DAILY_POINT_ADD_CODE = 1004;
    private DailyPointTypeAdapter dailyPointTypeAdapter;
    private DailyPointSiteAdapter dailyPointSiteAdapter;
    /**
     * Backing lists shared with the adapters; the callbacks clear and refill these same objects,
     * so the adapters always see current data.
     */
    private List<DailyTypeBean> dailyTypeBeans = new ArrayList<>();
    private List<DailySiteBean> dailySiteBeans = new ArrayList<>();
    /**
     * Current selection, first read from the intent in initView, then changed by taps.
     */
    private String typeId = "";
    private String siteId = "";
    private String type = "全部";
    private String site = "";
    private String from = "";
    /**
     * Site entry behind the current selection; its QR code is what the non-list mode returns.
     */
    private DailySiteBean dailySiteBean;

    @Override
    protected int getLayout() {
        return R.layout.a_activity_daily_point_select;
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
        setTitle("检查点位置选择");
        initGoback();
        initView();
        initRecycler();
        initRecycler2();
        mPresenter.queryPatrolType("2");
        mPresenter.queryPatrolSite(typeId);
        swipeLayout.setRefreshing(true);
    }

    private void initView() {
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("完成");
        // Any of these extras may be absent, in which case getStringExtra gives null instead of
        // the field defaults.
        typeId = getIntent().getStringExtra("typeId");
        siteId = getIntent().getStringExtra("siteId");
        type = getIntent().getStringExtra("type");
        site = getIntent().getStringExtra("site");
        from = getIntent().getStringExtra("bundle_from");
    }

    private void initRecycler() {
        dailyPointTypeAdapter = new DailyPointTypeAdapter(R.layout.a_item_daily_point_type, dailyTypeBeans);
        recyclerView1.setLayoutManager(new LinearLayoutManager(this));
        recyclerView1.setAdapter(dailyPointTypeAdapter);
        dailyPointTypeAdapter.setEnableLoadMore(false);
        dailyPointTypeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Single choice: uncheck every type, then check the tapped one, and redraw with
                // setNewData on the same list.
                for (int i = 0; i < dailyTypeBeans.size(); i++) {
                    dailyTypeBeans.get(i).setChecked(false);
                }
                dailyTypeBeans.get(position).setChecked(true);
                dailyPointTypeAdapter.setNewData(dailyTypeBeans);
                typeId = dailyTypeBeans.get(position).getId();
                type = dailyTypeBeans.get(position).getName();
                // Clearing siteId makes the non-list "done" path refuse until a site under the new
                // type is tapped.
                siteId = "";
                site = "";
                swipeLayout.setRefreshing(true);
                mPresenter.queryPatrolSite(dailyTypeBeans.get(position).getId());
            }
        });
    }

    private void initRecycler2() {
        dailyPointSiteAdapter = new DailyPointSiteAdapter(this, R.layout.a_item_daily_point_site, dailySiteBeans);
        recyclerView2.setLayoutManager(new LinearLayoutManager(this));
        recyclerView2.setAdapter(dailyPointSiteAdapter);
        dailyPointSiteAdapter.setEnableLoadMore(false);
        // Header row added above the sites; its layout is inflated with no parent.
        dailyPointSiteAdapter.addHeaderView(getLayoutInflater().inflate(R.layout.a_item_add_point, null));
        dailyPointSiteAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Same single-choice rule as the type list: uncheck all, then check the tapped
                // site.
                for (int i = 0; i < dailySiteBeans.size(); i++) {
                    dailySiteBeans.get(i).setChecked(false);
                }
                dailySiteBeans.get(position).setChecked(true);
                dailyPointSiteAdapter.setNewData(dailySiteBeans);
                siteId = dailySiteBeans.get(position).getId();
                site = dailySiteBeans.get(position).getName();
                // Kept so the QR code can be returned. It is set by a tap, or by a site reload
                // that contains the preselected site.
                dailySiteBean = dailySiteBeans.get(position);
            }
        });

        // Pull-to-refresh reloads only the sites for the current typeId, not the types.
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.queryPatrolSite(typeId);
            }
        });
    }

    @OnClick(R.id.tv_right)
    public void onViewClicked() {
        // List mode returns whatever is selected, even nothing: after tapping the leading "all"
        // entry, typeId and siteId are both "" and type is "全部".
        if (from.equals("list")) {
            Intent intent = new Intent();
            intent.putExtra("typeId", typeId);
            intent.putExtra("siteId", siteId);
            intent.putExtra("type", type);
            intent.putExtra("site", site);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // Other callers need a concrete site, so an empty siteId or no remembered site entry
            // only shows a prompt and keeps the screen open.
            if (TextUtils.isEmpty(siteId) || dailySiteBean == null) {
                ToastUtil.shortShow("请选择检查点");
            } else {
                Intent intent = new Intent();
                // dailySiteBean is set by a tap or by the site reload matching siteId.
                intent.putExtra("qrCode", dailySiteBean.getQrCode());
                intent.putExtra("siteId", siteId);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    /**
     * Opens the add-point screen for a result, so a successful add triggers a reload.
     */
    public void onAddPoint(View view) {
        startActivityForResult(new Intent(this, DailyPointAddActivity.class), REQ_DAILY_POINT_ADD_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed: a cancelled add, or a result for another request, leaves the
        // lists as they are.
        if (resultCode == RESULT_OK && requestCode == REQ_DAILY_POINT_ADD_CODE) {
            mPresenter.queryPatrolType("2");
            mPresenter.queryPatrolSite(typeId);
            swipeLayout.setRefreshing(true);
        }
    }

    @Override
    public void showError(ApiException e) {
        swipeLayout.setRefreshing(false);
        ToastUtil.shortShow(e.getDisplayMessage());
    }

    @Override
    public void queryPatrolTypeSuccess(List<DailyTypeBean> dailyTypeBeanList) {
        // The type list is rebuilt from scratch, with the "all" entry always at position 0; a
        // typeId of "" therefore checks that entry.
        dailyTypeBeans.clear();
        // leading "all" entry with an empty id
        dailyTypeBeans.add(new DailyTypeBean("", "全部", false));
        dailyTypeBeans.addAll(dailyTypeBeanList);
        for (DailyTypeBean dailyTypeBean : dailyTypeBeans) {
            if (dailyTypeBean.getId().equals(typeId)) {
                dailyTypeBean.setChecked(true);
            }
        }
        dailyPointTypeAdapter.setNewData(dailyTypeBeans);
    }

    @Override
    public void queryPatrolSiteSuccess(List<DailySiteBean> dailySiteBeanList) {
        swipeLayout.setRefreshing(false);
        dailySiteBeans.clear();
        dailySiteBeans.addAll(dailySiteBeanList);
        // Checks the site whose id equals siteId and remembers it, so the QR code can be returned
        // without a new tap.
        for (DailySiteBean dailySiteBean : dailySiteBeans) {
            if (dailySiteBean.getId().equals(siteId)) {
                dailySiteBean.setChecked(true);
                this.dailySiteBean = dailySiteBean;
            }
        }
        dailyPointSiteAdapter.setNewData(dailySiteBeans);
    }
}
