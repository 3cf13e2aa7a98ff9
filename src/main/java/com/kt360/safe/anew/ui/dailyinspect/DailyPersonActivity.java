/*
 * Lets the user pick one or several people from a list grouped under sticky section headers, with
 * a keyword search that shows matches in a second list. It returns the picked user codes and names
 * to the caller. The presenter fills the grouped list through getDailyPersonListSuccess and the
 * search list through getAddressChildListSuccess, and any codes passed in as bundle_id are marked
 * selected in both. Each tap handler updates the select flags on the beans, recomputes each
 * section's all-selected flag, refreshes the adapters and then calls setSelect. setSelect rebuilds
 * curCode and curName from the grouped list alone, and the done button hands those two strings
 * back with RESULT_OK.
 */
package com.kt360.safe.anew.ui.dailyinspect;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity;
import com.kt360.safe.anew.model.bean.AddressChildBean;
import com.kt360.safe.anew.model.bean.AddressParentBean;
import com.kt360.safe.anew.model.bean.DailyPersonChildBean;
import com.kt360.safe.anew.model.bean.DailyPersonParentBean;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.ContractPresenter;
import com.kt360.safe.anew.presenter.contract.ContractContract;
import com.kt360.safe.anew.ui.adapter.dailyAdapter.DailyPersonAdapter;
import com.kt360.safe.anew.ui.adapter.dailyAdapter.DailyPersonSearchAdapter;
import com.kt360.safe.anew.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.zakariya.stickyheaders.StickyHeaderLayoutManager;

/**
 * Serves as the presenter's view and as the click listener for both adapters, so every selection
 * change passes through this class.
 */
public class DailyPersonActivity extends BaseActivity<ContractPresenter> implements ContractContract.View, DailyPersonAdapter.OnItemClickListener, DailyPersonSearchAdapter.OnItemClickListener {
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_search)
    AutoCompleteTextView keyWorldsView;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.recycler_view_search)
    RecyclerView recyclerViewSearch;
    @BindView(R.id.tv_select_name)
    TextView tvSelectName;
    private DailyPersonAdapter adapter;
    /**
     * Backing list for the sticky-header adapter and the only list setSelect reads, so a pick must
     * be mirrored here to be returned.
     */
    private List<DailyPersonParentBean> dailyPersonParentBeans = new ArrayList<>();
    private DailyPersonSearchAdapter searchAdapter;
    /**
     * Rows of the latest search; these are new wrapper beans, not the grouped list's children, so
     * selection is copied across by user code.
     */
    private List<DailyPersonChildBean> searchChildBeans = new ArrayList<>();
    /**
     * True when several people may be picked; initRecycler sets it false only when bundle_from is
     * "one".
     */
    private boolean isCanParent = false;
    /**
     * Comma-separated user codes of the current selection, such as "u1,u2"; seeded from the
     * bundle_id extra, which may be null, and rebuilt by setSelect.
     */
    private String curCode = "";
    /**
     * Display names of the same selection joined with "、", shown in tvSelectName and returned as
     * bundle_extra.
     */
    private String curName = "";


    @Override
    public void showError(ApiException e) {
        ToastUtil.shortShow(e.getDisplayMessage());
    }

    @Override
    public void getAllAddressesSuccess(List<AddressParentBean> addressChildBeanList) {

    }

    /**
     * Only closes the loading dialog; the address list itself is not used here.
     */
    @Override
    public void getAddressListSuccess(List<AddressParentBean> addressParentBeanList) {
        dismissLoadingDialog();
    }

    /**
     * A non-empty result switches to the search list and rebuilds searchChildBeans, while an empty
     * one switches back to the grouped list and shows a toast.
     */
    @Override
    public void getAddressChildListSuccess(List<AddressChildBean> addressChildBeanList) {
        if (addressChildBeanList.size() > 0) {
            recyclerView.setVisibility(View.GONE);
            recyclerViewSearch.setVisibility(View.VISIBLE);
            searchChildBeans.clear();
            for (AddressChildBean addressChildBean : addressChildBeanList) {
                DailyPersonChildBean dailyPersonChildBean = new DailyPersonChildBean(addressChildBean);
                searchChildBeans.add(dailyPersonChildBean);
            }
            // Marks result rows whose code appears in curCode, so people already picked show as
            // picked in the results; curCode "u1,u3" marks rows u1 and u3.
            if (!TextUtils.isEmpty(curCode)) {
                //设置选中
                String[] codes = curCode.split(",");
                for (int i = 0; i < searchChildBeans.size(); i++) {
                    for (String code : codes) {
                        if (searchChildBeans.get(i).getUserCode().equals(code)) {
                            searchChildBeans.get(i).setSelect(true);
                        }
                    }
                }
            }
            searchAdapter.setDailyPersonSearch(searchChildBeans);
            searchAdapter.notifyDataSetChanged();
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            recyclerViewSearch.setVisibility(View.GONE);
            ToastUtil.shortShow("未搜索到相应人员");
        }
    }

    @Override
    public void getDailyPersonListSuccess(List<DailyPersonParentBean> dailyPersonParentBeanList) {
        dismissLoadingDialog();
        // Replaces the grouped data in place, keeping the list instance the adapter holds, and
        // passes isCanParent so the adapter receives the mode.
        dailyPersonParentBeans.clear();
        dailyPersonParentBeans.addAll(dailyPersonParentBeanList);
        adapter.setDailyPersonAdapter(dailyPersonParentBeans, isCanParent);
        adapter.notifyAllSectionsDataSetChanged();
        // Marks preselected codes on every child carrying them, including the same person listed
        // in several sections.
        if (!TextUtils.isEmpty(curCode)) {
            //设置选中
            String[] codes = curCode.split(",");
            for (int i = 0; i < dailyPersonParentBeans.size(); i++) {
                for (int j = 0; j < dailyPersonParentBeans.get(i).getChildren().size(); j++) {
                    for (String code : codes) {
                        if (code.equals(dailyPersonParentBeans.get(i).getChildren().get(j).getUserCode())) {
                            dailyPersonParentBeans.get(i).getChildren().get(j).setSelect(true);
                        }
                    }
                }
            }
            // A section counts as selected only when all its children are: 3 children with 2
            // picked gives k = 2 and clears the flag, while a section with no children gets k = 0
            // = size and is set. The loop walks the incoming list, whose elements are the same
            // objects now held in dailyPersonParentBeans.
            for (int i = 0; i < dailyPersonParentBeanList.size(); i++) {
                int k = 0;
                for (DailyPersonChildBean dailyPersonChildBean : dailyPersonParentBeanList.get(i).getChildren()) {
                    if (dailyPersonChildBean.isSelect()) {
                        k++;
                    }
                }
                if (k == dailyPersonParentBeanList.get(i).getChildren().size()) {
                    dailyPersonParentBeanList.get(i).setSelect(true);
                } else {
                    dailyPersonParentBeanList.get(i).setSelect(false);
                }
            }
            // Sections are refreshed again because the refresh above ran before any flag was
            // marked.
            for (int i = 0; i < dailyPersonParentBeans.size(); i++) {
                adapter.notifySectionDataSetChanged(i);
            }
            // setSelect then rewrites curCode from the grouped list, so preselected codes that
            // match no child are dropped.
            setSelect();
        }
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int setTitleRes() {
        return 0;
    }

    @Override
    protected int getLayout() {
        return R.layout.a_activity_daily_person;
    }

    @Override
    protected boolean isTranslate() {
        return false;
    }

    @Override
    protected void initEventAndData() {
        // initRecycler must run before the two requests, since their success callbacks use the
        // adapters and the curCode it sets up.
        setTitle(getIntent().getStringExtra("bundle_title"));
        initGoback();
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("完成");
        initRecycler();
        showLoadingDialog("正在加载");
        mPresenter.getAddressList("post");
        mPresenter.getDailyPersonList("post");
    }

    private void initRecycler() {
        // bundle_from is dereferenced directly, so callers must pass it; "one" means single pick
        // and any other value allows several.
        curCode = getIntent().getStringExtra("bundle_id");
        if (getIntent().getStringExtra("bundle_from").equals("one")) {
            isCanParent = false;
        } else {
            isCanParent = true;
        }
        adapter = new DailyPersonAdapter();
        // The sectioned adapter needs StickyHeaderLayoutManager; the flat search list uses a plain
        // LinearLayoutManager.
        recyclerView.setLayoutManager(new StickyHeaderLayoutManager());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        searchAdapter = new DailyPersonSearchAdapter();
        searchAdapter.setDailyPersonSearch(searchChildBeans);
        recyclerViewSearch.setLayoutManager(new LinearLayoutManager(DailyPersonActivity.this));
        recyclerViewSearch.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(this);
        keyWorldsView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Search runs only on the keyboard's search action, with the trimmed text;
                // returning false leaves the action unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mPresenter.getAddressChildList(keyWorldsView.getText().toString().trim());
                    hideKeyboard();
                }
                return false;
            }
        });
    }

    /**
     * Cancel leaves the search and shows the grouped list without touching the selection. Done
     * returns curCode as bundle_id and curName as bundle_extra, or stays open with a toast when
     * nothing is selected.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                keyWorldsView.setText("");
                hideKeyboard();
                recyclerView.setVisibility(View.VISIBLE);
                recyclerViewSearch.setVisibility(View.GONE);
                break;
            case R.id.tv_right:
                if (!TextUtils.isEmpty(curCode)) {
                    Intent intent = new Intent();
                    intent.putExtra("bundle_id", curCode);
                    intent.putExtra("bundle_extra", curName);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtil.shortShow("请选择人员");
                }
                break;
        }
    }

    /**
     * Toggles a search row in multi mode, or makes it the only pick in single mode, then copies
     * the outcome onto the grouped list.
     */
    @Override
    public void onSearchSelect(int position) {
        if (isCanParent) {
            searchChildBeans.get(position).setSelect(!searchChildBeans.get(position).isSelect());
        } else {
            // In single mode the search rows and every row in the grouped list are cleared here,
            // so setSelect() collects only the new pick.
            for (DailyPersonChildBean dailyPersonChildBean : searchChildBeans) {
                dailyPersonChildBean.setSelect(false);
            }
            for (DailyPersonParentBean dailyPersonParentBean : dailyPersonParentBeans) {
                for (DailyPersonChildBean dailyPersonChildBean : dailyPersonParentBean.getChildren()) {
                    dailyPersonChildBean.setSelect(false);
                }
            }
            searchChildBeans.get(position).setSelect(true);
        }
        searchAdapter.notifyDataSetChanged();
        // Copies each search row's flag to every grouped child with the same user code; grouped
        // children absent from the results keep their flag.
        for (int i = 0; i < dailyPersonParentBeans.size(); i++) {
            for (int j = 0; j < dailyPersonParentBeans.get(i).getChildren().size(); j++) {
                for (DailyPersonChildBean childBean : searchChildBeans) {
                    if (childBean.getUserCode().equals(dailyPersonParentBeans.get(i).getChildren().get(j).getUserCode())) {
                        dailyPersonParentBeans.get(i).getChildren().get(j).setSelect(childBean.isSelect());
                    }
                }
            }
        }
        // Recomputes every section's all-selected flag, since the copied flags may span several
        // sections.
        for (int i = 0; i < dailyPersonParentBeans.size(); i++) {
            int k = 0;
            for (DailyPersonChildBean dailyPersonChildBean : dailyPersonParentBeans.get(i).getChildren()) {
                if (dailyPersonChildBean.isSelect()) {
                    k++;
                }
            }
            if (k == dailyPersonParentBeans.get(i).getChildren().size()) {
                dailyPersonParentBeans.get(i).setSelect(true);
            } else {
                dailyPersonParentBeans.get(i).setSelect(false);
            }
        }
        for (int i = 0; i < dailyPersonParentBeans.size(); i++) {
            adapter.notifySectionDataSetChanged(i);
        }
        setSelect();
    }

    /**
     * Toggles a section and gives all its children the new section state, so tapping an unselected
     * section picks every child; the same person in another section is left unchanged there.
     */
    @Override
    public void onParentSelect(int position) {
        dailyPersonParentBeans.get(position).setSelect(!dailyPersonParentBeans.get(position).isSelect());
        for (DailyPersonChildBean dailyPersonChildBean : dailyPersonParentBeans.get(position).getChildren()) {
            dailyPersonChildBean.setSelect(dailyPersonParentBeans.get(position).isSelect());
        }
        adapter.notifySectionDataSetChanged(position);
        setSelect();
    }

    @Override
    public void onChildSelect(int parentPosition, int childPosition) {
        // Multi mode toggles the tapped child and recomputes only its own section's flag,
        // refreshing just that section.
        if (isCanParent) {//可以选多个
            dailyPersonParentBeans.get(parentPosition).getChildren().get(childPosition).setSelect(!dailyPersonParentBeans.get(parentPosition).getChildren().get(childPosition).isSelect());
            int k = 0;
            for (DailyPersonChildBean dailyPersonChildBean : dailyPersonParentBeans.get(parentPosition).getChildren()) {
                if (dailyPersonChildBean.isSelect()) {
                    k++;
                }
            }
            if (k == dailyPersonParentBeans.get(parentPosition).getChildren().size()) {
                dailyPersonParentBeans.get(parentPosition).setSelect(true);
            } else {
                dailyPersonParentBeans.get(parentPosition).setSelect(false);
            }
            adapter.notifySectionDataSetChanged(parentPosition);
        } else {//只能选一个
            // Clearing every section first leaves only the tapped instance selected, even when the
            // same person also appears elsewhere; all sections are then refreshed.
            for (int i = 0; i < dailyPersonParentBeans.size(); i++) {
                for (int j = 0; j < dailyPersonParentBeans.get(i).getChildren().size(); j++) {
                    dailyPersonParentBeans.get(i).getChildren().get(j).setSelect(false);
                }
            }
            dailyPersonParentBeans.get(parentPosition).getChildren().get(childPosition).setSelect(true);
            for (int i = 0; i < dailyPersonParentBeans.size(); i++) {
                adapter.notifySectionDataSetChanged(i);
            }
        }
        setSelect();
    }

    /**
     * Rebuilds curCode and curName from the grouped list in section, then child, order, listing
     * each user code once. Picks u1, u2 and u1 again give "u1,u2," and then "u1,u2" once the
     * trailing comma is removed, with names "A、B".
     */
    private void setSelect() {
        curCode = "";
        curName = "";
        StringBuilder idsBuilder = new StringBuilder();
        StringBuilder nameBuilder = new StringBuilder();
        for (int i = 0; i < dailyPersonParentBeans.size(); i++) {
            for (int j = 0; j < dailyPersonParentBeans.get(i).getChildren().size(); j++) {
                if (dailyPersonParentBeans.get(i).getChildren().get(j).isSelect()) {
                    // whole-code match, so a code that is a prefix of another one is not skipped
                    if (!("," + idsBuilder).contains("," + dailyPersonParentBeans.get(i).getChildren().get(j).getUserCode() + ",")) {
                        idsBuilder.append(dailyPersonParentBeans.get(i).getChildren().get(j).getUserCode()).append(",");
                        nameBuilder.append(dailyPersonParentBeans.get(i).getChildren().get(j).getUserName()).append("、");
                    }
                }
            }
        }
        // Drops the trailing separator; the length checks skip the delete when no one is selected.
        if (idsBuilder.length() > 0) {
            idsBuilder.deleteCharAt(idsBuilder.length() - 1);
        }
        if (nameBuilder.length() > 0) {
            nameBuilder.deleteCharAt(nameBuilder.length() - 1);
        }
        curCode = idsBuilder.toString();
        curName = nameBuilder.toString();
        tvSelectName.setText(curName);
    }
}
