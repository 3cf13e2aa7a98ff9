/*
 * Shows a special-inspection checklist for one school and template as groups with sticky headers,
 * and loads the groups through the presenter on start, on swipe refresh and when a child screen
 * returns RESULT_OK. getCheckContentInfoSuccess stores the user codes from the response and
 * replaces the shared data list. It then picks which bottom buttons are visible and what isNoticed
 * becomes, and either redraws every section with only the first expanded or redraws just the
 * section curParent. isRefresh is set before each request to choose between those two redraws, and
 * curParent is set on item click to name the section to redraw later. Clicks open the notice,
 * change-list, per-item change or record-list screens, or ask the presenter to create a review
 * check.
 */
package com.kt360.safe.anew.ui.specialexamination;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.kt360.safe.MyApplication;
import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity;
import com.kt360.safe.anew.model.bean.SpecialCheckInfoParentBean;
import com.kt360.safe.anew.model.bean.SpecialCheckInfoParentBeanList;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.SpecialInfoPresenter;
import com.kt360.safe.anew.presenter.contract.SpecialInfoContract;
import com.kt360.safe.anew.ui.adapter.specialAdapter.SpecialNewInfoAdapter;
import com.kt360.safe.anew.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.zakariya.stickyheaders.StickyHeaderLayoutManager;

/**
 * 专项检查清单页面
 */

public class SpecialNewInfoActivity extends BaseActivity<SpecialInfoPresenter> implements SpecialInfoContract.View, SpecialNewInfoAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * These view fields are filled by SpecialNewInfoActivity_ViewBinding, which also sends clicks
     * on tv_commit, tv_change and tv_right to onViewClicked.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_change)
    TextView tvChange;

    @BindView(R.id.tv_right)
    TextView tvRight;
    private SpecialNewInfoAdapter adapter;
    /**
     * The request codes let onActivityResult tell which child screen returned: 1300 for a per-item
     * change, 1301 for the notice submission.
     */
    private static final int REQ_SPECIAL_CHANGE = 1300;
    private static final int REQ_SPECIAL_NOTICE = 1301;
    /**
     * Groups from the last successful load; the positions passed to onItemUnNormalClick index into
     * this list and then into each group's getCheckList.
     */
    private List<SpecialCheckInfoParentBean> data = new ArrayList<>();
    /**
     * True makes the next successful load redraw all sections and reset their collapse state;
     * false redraws only section curParent.
     */
    private boolean isRefresh = true;//是否刷新

    private String checkedOrgCode = ""; //点击的学校ID
    private String checkTemplateId = "";//后台传入的专项检查模的id
    private int curParent = 0; //当前是哪个父视图的位置
    private String from = "";
    private String checkFlg = "";

    private String checkUserCode = "";//检查用户的code

    private String rectifyUserCode = "";//整改用户的code

    private String isScored = "";

    /**
     * Kept as the string "true" or "false"; "true" sends item clicks to the record list instead of
     * the change screen.
     */
    private String isNoticed = "";

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        checkedOrgCode = getIntent().getStringExtra("orgCode");
        checkTemplateId = getIntent().getStringExtra("id");
        //bundle_from=check是检查，bundle_from=playBack为回看
        from = getIntent().getStringExtra("bundle_from");
        // checkFlg is only read in the check flow, and tv_commit later forwards it to the notice
        // screen; otherwise it stays empty.
        if (from.equals("check")) {
            checkFlg = getIntent().getStringExtra("checkFlg");
        }
        setTitle(getIntent().getStringExtra("bundle_title"));
        initGoback();

        initRecycler();
        // onRefresh is called directly rather than by a swipe, so the indicator is turned on by
        // hand; getCheckContentInfoSuccess or showError turns it off.
        swipeLayout.setRefreshing(true);
        onRefresh();

    }

    private void initRecycler() {
        adapter = new SpecialNewInfoAdapter();
        recyclerView.setLayoutManager(new StickyHeaderLayoutManager());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        swipeLayout.setOnRefreshListener(this);
    }


    @OnClick({R.id.tv_commit, R.id.tv_change, R.id.tv_right})
    public void onViewClicked(View view) {
        // One Intent serves every branch; each branch sets its own target class and extras before
        // starting it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_commit:
                // 提交
                showWarningDialog("是否确认提交？", "确认提交", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        dismissLoadingDialog();
                        intent.setClass(SpecialNewInfoActivity.this, SpecialNewChangeNoticeActivity.class);
                        intent.putExtra("orgCode", checkedOrgCode);
                        intent.putExtra("id", checkTemplateId);
                        intent.putExtra("checkFlg", checkFlg);
                        startActivityForResult(intent, REQ_SPECIAL_NOTICE);
                    }
                });
                break;
            case R.id.tv_change:
                intent.setClass(SpecialNewInfoActivity.this, SpecialNewChangeListActivity.class);
                intent.putExtra("orgCode", checkedOrgCode);
                intent.putExtra("id", checkTemplateId);
                intent.putExtra("bundle_from", from);
                // rectifyUserCode comes from the last successful load, so it is still empty if no
                // load has succeeded yet.
                intent.putExtra("rectifyUserCode", rectifyUserCode);
                startActivity(intent);
                break;
            case R.id.tv_right:
                // 创建复检
                showWarningDialog("确认再次创建该检查任务吗？", "确定", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        dismissLoadingDialog();
                        // On success createReviewCheckSuccess only shows a toast; this screen's
                        // list is not reloaded.
                        mPresenter.createReviewCheck(checkTemplateId);
                    }
                });

                break;
        }
    }

    /**
     * Remembers the clicked group in curParent so a RESULT_OK from the change screen redraws only
     * that section; once isNoticed is "true", only items that have a scoreId open the record list,
     * and the others do nothing.
     */
    @Override
    public void onItemUnNormalClick(int parentPosition, int childPosition) {
        curParent = parentPosition;
        Intent intent = new Intent();
        // isNoticed is also forced to "true" in playback and for users outside checkUserCode, so
        // those users never reach the change screen.
        if (!isNoticed.equals("true")) {
            intent.setClass(this, SpecialNewChangeActivity.class);
            intent.putExtra("standard", data.get(parentPosition).getCheckList().get(childPosition).getCheckContent());
            intent.putExtra("checkContentId", data.get(parentPosition).getCheckList().get(childPosition).getCheckContentId());
            intent.putExtra("checkedOrgCode", checkedOrgCode);
            intent.putExtra("checkTemplateId", checkTemplateId);
            startActivityForResult(intent, REQ_SPECIAL_CHANGE);
        } else {
            if (!TextUtils.isEmpty(data.get(parentPosition).getCheckList().get(childPosition).getScoreId())) {
                intent.setClass(this, SpecialCheckRecordListActivity.class);
                intent.putExtra("standard", data.get(parentPosition).getCheckList().get(childPosition).getCheckContent());
                intent.putExtra("checkContentId", data.get(parentPosition).getCheckList().get(childPosition).getCheckContentId());
                intent.putExtra("checkedOrgCode", checkedOrgCode);
                intent.putExtra("checkTemplateId", checkTemplateId);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onRefresh() {
        // A swipe always asks for the full redraw with collapse reset.
        isRefresh = true;
        mPresenter.getCheckContentInfo(checkedOrgCode, checkTemplateId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes leave the list as it is.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQ_SPECIAL_CHANGE) {
                showLoadingDialog("加载中");
                // After a single item changes, only its section is redrawn, so the other groups
                // keep their expanded or collapsed state.
                isRefresh = false;
                mPresenter.getCheckContentInfo(checkedOrgCode, checkTemplateId);
            } else if (requestCode == REQ_SPECIAL_NOTICE) {//提交检查通知书后刷新页面
                showLoadingDialog("加载中");
                // After the notice is submitted, isNoticed and the visible buttons may flip, so
                // every section is redrawn.
                isRefresh = true;
                mPresenter.getCheckContentInfo(checkedOrgCode, checkTemplateId);
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.a_activity_special_info;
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
    public void getCheckContentInfoSuccess(SpecialCheckInfoParentBeanList bean) {
        isScored = bean.getIsScored();
        checkUserCode = bean.getCheckUserCode();

        rectifyUserCode = bean.getRectifyUserCode();

        swipeLayout.setRefreshing(false);
        dismissLoadingDialog();

        // Clearing and refilling keeps the same list object that the adapter receives and that
        // onItemUnNormalClick indexes.
        data.clear();
        data.addAll(bean.getGroupList());

        // Check flow with the user among the inspectors: change is shown if the notice was
        // submitted, otherwise commit. Check flow for anyone else: only change, with isNoticed
        // "true". Playback: neither button, with isNoticed "true".
        if (from.equals("check")) {
            //当前用户在检查人里
            if (checkUserCode.contains(MyApplication.getInstance().getCurrentAccount().getUserCode())) {
                //已提交检查通知书时显示变更，否则显示提交
                if (!TextUtils.isEmpty(bean.getisNoticed()) && bean.getisNoticed().equals("true")) {
                    tvChange.setVisibility(View.VISIBLE);
                    tvCommit.setVisibility(View.GONE);
                    isNoticed = "true";
                    adapter.setSpecialInfo(data, isNoticed, isScored);
                } else {
                    tvChange.setVisibility(View.GONE);
                    tvCommit.setVisibility(View.VISIBLE);
                    isNoticed = "false";
                    adapter.setSpecialInfo(data, isNoticed, isScored);
                }

            } else {
                //个人没检查权限，只显示变更
                tvChange.setVisibility(View.VISIBLE);
                tvCommit.setVisibility(View.GONE);
                isNoticed = "true";
                adapter.setSpecialInfo(data, isNoticed, isScored);
            }

        } else {//回看
            tvChange.setVisibility(View.GONE);
            tvCommit.setVisibility(View.GONE);
            isNoticed = "true";
            adapter.setSpecialInfo(data, isNoticed, isScored);
        }

        // Accounts whose usertype is "3" never get the review button; this block only ever shows
        // tvRight and never hides it again.
        if (!(MyApplication.getInstance().getCurrentAccount().getUsertype().equals("3"))) {
            //检查人或学校管理员可创建复检
            if (checkUserCode.contains(MyApplication.getInstance().getCurrentAccount().getUserCode())
                    || MyApplication.getInstance().getCurrentAccount().getIsSchoolManager().equals("true")) {

                tvRight.setText("创建复检");
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setTextColor(getResources().getColor(R.color.green_login));

            }

        }


        // Full redraw: with 3 groups, section 0 is expanded and sections 1 and 2 are collapsed.
        if (isRefresh) {
            adapter.notifyAllSectionsDataSetChanged();
            // 默认只展开第一组
            for (int i = 0; i < data.size(); i++) {
                if (i == 0) {
                    adapter.setSectionIsCollapsed(i, false);
                } else {
                    adapter.setSectionIsCollapsed(i, true);
                }
            }
        } else {
            // curParent still holds the group clicked before the change screen opened.
            adapter.notifySectionDataSetChanged(curParent);
        }
    }

    @Override
    public void showError(ApiException e) {
        // Both the swipe indicator and the loading dialog are stopped, whichever one started the
        // request.
        swipeLayout.setRefreshing(false);
        dismissLoadingDialog();
        ToastUtil.shortShow(e.getDisplayMessage());
    }

    @Override
    public void saveOrUpdateCheckRecordSuccess(String msg) {

    }

    @Override
    public void createReviewCheckSuccess(String msg) {
        ToastUtil.shortShow(msg);
    }
}
