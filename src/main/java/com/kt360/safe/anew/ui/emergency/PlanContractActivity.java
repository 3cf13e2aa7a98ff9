/*
 * Shows the emergency contacts of one plan as a grouped list whose groups stay open. The plan id
 * comes from the "infoId" intent extra and goes to the injected presenter once the list is set up.
 * The presenter answers through getPlanSafetyInfoTeamSuccess or showError. The adapter and the
 * activity share the listDatas list, so new results are copied into that same list.
 */
package com.kt360.safe.anew.ui.emergency;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;

import com.kt360.safe.R;
import com.kt360.safe.adapter.ContactsAdapter;
import com.kt360.safe.anew.base.BaseActivity;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.PlanTeamPresenter;
import com.kt360.safe.anew.presenter.contract.PlanTeamContract;
import com.kt360.safe.anew.util.ToastUtil;
import com.kt360.safe.entity.ContactStruct;

import java.util.ArrayList;
import java.util.List;

/**
 * description:应急通讯录
 */
public class PlanContractActivity extends BaseActivity<PlanTeamPresenter> implements PlanTeamContract.View {

    @BindView(R.id.expand)
    ExpandableListView expand;
    private ContactsAdapter adapter;
    /**
     * Handed to the adapter at construction and then refilled in place by
     * getPlanSafetyInfoTeamSuccess.
     */
    private ArrayList<ContactStruct> listDatas = new ArrayList<>();

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        setTitle("应急通讯录");
        initGoback();
        initExpand();
        // Runs after initExpand because the success callback uses both adapter and expand.
        mPresenter.getPlanSafetyInfoTeam(getIntent().getStringExtra("infoId"));
    }

    private void initExpand() {
        adapter = new ContactsAdapter(this, listDatas);
        expand.setAdapter(adapter);
        expand.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            // Returning true consumes every group click, so users cannot collapse the groups that
            // the success callback expands.
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
        expand.setGroupIndicator(null);
    }

    @Override
    protected int getLayout() {
        return R.layout.a_activity_plan_contract;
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
    public void showError(ApiException e) {
        ToastUtil.shortShow(e.getDisplayMessage());
    }

    @Override
    public void getPlanSafetyInfoTeamSuccess(List<ContactStruct> result) {
        // Clearing first makes a repeated response replace the old contacts instead of adding to
        // them.
        listDatas.clear();
        listDatas.addAll(result);
        adapter.notifyDataSetChanged();
        // Opens each group after the adapter is notified; with three groups returned, positions 0,
        // 1 and 2 are expanded.
        for (int i = 0; i < listDatas.size(); i++) {
            expand.expandGroup(i);
        }
    }
}
