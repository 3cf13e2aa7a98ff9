/*
 * Runs the contacts screen. It loads grouped contacts through the presenter, using the intent's
 * "type" extra, and shows them in a sticky-header list with every group collapsed. That first
 * result triggers a second request for all addresses, which is filtered down to people with no
 * last-login time. The right header button opens a popup that swaps the list between the full set
 * and that never-logged-in set. An IME search action queries the presenter and shows the result
 * list in place of the grouped list, and the cancel button swaps back.
 */
package com.kt360.safe.anew.ui.mine;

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
import com.kt360.safe.anew.model.bean.DailyPersonParentBean;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.ContractPresenter;
import com.kt360.safe.anew.presenter.contract.ContractContract;
import com.kt360.safe.anew.ui.adapter.ContractAdapter;
import com.kt360.safe.anew.ui.adapter.ContractSearchAdapter;
import com.kt360.safe.anew.ui.widget.PopContractWindow;
import com.kt360.safe.anew.util.CommBottomDecoration;
import com.kt360.safe.anew.util.SystemUtil;
import com.kt360.safe.anew.util.ToastUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.zakariya.stickyheaders.StickyHeaderLayoutManager;

/**
 * 通讯录
 */
public class ContractActivity extends BaseActivity<ContractPresenter> implements ContractContract.View {

    /**
     * Sticky-header adapter; its list is replaced, not copied, whenever the filter changes.
     */
    private ContractAdapter adapter;
    /**
     * Rebuilt on each tap of the right header button; kept in a field so the choice callback can
     * dismiss it.
     */
    private PopContractWindow popDailyWindow;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.recycler_view_search)
    RecyclerView recyclerViewSearch;
    @BindView(R.id.et_search)
    AutoCompleteTextView keyWorldsView;
    @BindView(R.id.tv_right)
    TextView tvRight;

    /**
     * Full grouped list from getAddressList; used for filter position 0.
     */
    private List<AddressParentBean> addressParentBeans = new ArrayList<>();
    /**
     * Groups from getAllAddresses with logged-in children removed; stays empty until that second
     * request returns, so choosing "never logged in" earlier shows an empty list.
     */
    private List<AddressParentBean> unAddressParentBeans = new ArrayList<>();
    /**
     * Same instance handed to searchAdapter in initRecycler, then cleared and refilled by each
     * search result.
     */
    private List<AddressChildBean> addressChildBeans = new ArrayList<>();
    private ContractSearchAdapter searchAdapter;

    @Override
    public void showError(ApiException e) {
        ToastUtil.shortShow(e.getDisplayMessage());
    }

    @Override
    public void getDailyPersonListSuccess(List<DailyPersonParentBean> dailyPersonParentList) {

    }

    @Override
    public void getAddressListSuccess(List<AddressParentBean> list) {
        addressParentBeans.clear();
        addressParentBeans.addAll(list);
        // Collapsing must follow setContractList and the notify so that index i refers to a
        // section of this list; with 3 groups, sections 0, 1 and 2 end up collapsed.
        adapter.setContractList(addressParentBeans);
        adapter.notifyAllSectionsDataSetChanged();
        for (int i = 0; i < addressParentBeans.size(); i++) {
            adapter.setSectionIsCollapsed(i, true);
        }
        // The never-logged-in list is only requested here, so it is always fetched after the
        // grouped list arrives.
        mPresenter.getAllAddresses();
    }

    @Override
    public void getAddressChildListSuccess(List<AddressChildBean> addresslist) {
        addressChildBeans.clear();
        addressChildBeans.addAll(addresslist);
        searchAdapter.setContractSearch(addressChildBeans);
        searchAdapter.notifyDataSetChanged();
    }

    @Override
    public void getAllAddressesSuccess(List<AddressParentBean> list) {
        unAddressParentBeans.clear();
        unAddressParentBeans.addAll(list);
        for (int i = 0; i < unAddressParentBeans.size(); i++) {
            List<AddressChildBean> children = unAddressParentBeans.get(i).getChildren();
            // Removal goes through the iterator because calling list.remove inside a for-each
            // would raise ConcurrentModificationException on standard lists. For example, with
            // children A (login time set) and B (null or ""), only B stays.
            for (Iterator<AddressChildBean> iterator = children.iterator(); iterator.hasNext(); ) {
                AddressChildBean next = iterator.next();
                if (!TextUtils.isEmpty(next.getLastLoginTime())) {
                    // 有登录时间，删除
                    iterator.remove();
                }
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.a_activity_contract;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        setTitle("通讯录");
        initGoback();
        tvRight.setText("全部");
        tvRight.setVisibility(View.VISIBLE);
        // Adapters must exist before the request, because the success callbacks use adapter and
        // searchAdapter directly.
        initRecycler();
        // May be null when the extra is absent; it is passed on unchanged.
        String type = getIntent().getStringExtra("type");
        mPresenter.getAddressList(type);
    }

    @Override
    protected boolean isTranslate() {
        return false;
    }

    @Override
    protected int setTitleRes() {
        return 0;
    }

    private void initRecycler() {
        adapter = new ContractAdapter();
        StickyHeaderLayoutManager layoutManager = new StickyHeaderLayoutManager();
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ContractAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(AddressChildBean addressChild) {
                Intent intent = new Intent(ContractActivity.this, UserDetailActivity.class);
                intent.putExtra("userCode", addressChild.getUserCode());
                intent.putExtra("bundle_from", "0");
                startActivity(intent);
            }
        });

        searchAdapter = new ContractSearchAdapter();
        // Binding the shared list up front lets the search list render, empty, before any search
        // runs.
        searchAdapter.setContractSearch(addressChildBeans);
        recyclerViewSearch.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewSearch.addItemDecoration(new CommBottomDecoration(SystemUtil.dp2px(1.0F)));
        recyclerViewSearch.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(new ContractSearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(AddressChildBean addressChild) {
                Intent intent = new Intent(ContractActivity.this, UserDetailActivity.class);
                intent.putExtra("userCode", addressChild.getUserCode());
                intent.putExtra("bundle_from", "0");
                startActivity(intent);
            }
        });

        keyWorldsView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a query. Returning false leaves the
                // event unconsumed for default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//修改回车键功能
                    // The text is trimmed but not checked, so an empty query is still sent.
                    mPresenter.getAddressChildList(keyWorldsView.getText().toString().trim());
                    recyclerView.setVisibility(View.GONE);
                    recyclerViewSearch.setVisibility(View.VISIBLE);
                    hideKeyboard();
                }
                return false;
            }
        });
    }

    @OnClick({R.id.tv_right, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                popDailyWindow = new PopContractWindow(this);
                popDailyWindow.showPopupWindow(tvRight);
                popDailyWindow.setOnEventListener(new PopContractWindow.OnEventListener() {
                    @Override
                    public void onChoose(int position) {
                        // Position 0 restores the full list and position 1 the never-logged-in
                        // list. Any other position only dismisses the popup.
                        if (position == 0) {
                            adapter.setContractList(addressParentBeans);
                            adapter.notifyAllSectionsDataSetChanged();
                            for (int i = 0; i < addressParentBeans.size(); i++) {
                                adapter.setSectionIsCollapsed(i, true);
                            }
                            tvRight.setText("全部");
                        } else if (position == 1) {
                            adapter.setContractList(unAddressParentBeans);
                            adapter.notifyAllSectionsDataSetChanged();
                            for (int i = 0; i < unAddressParentBeans.size(); i++) {
                                adapter.setSectionIsCollapsed(i, true);
                            }
                            tvRight.setText("从未登录");
                        }
                        popDailyWindow.dismiss();
                    }
                });
                break;
            case R.id.tv_cancel:
                // Clears the query text but leaves the last results in addressChildBeans; they are
                // only hidden.
                keyWorldsView.setText("");
                recyclerView.setVisibility(View.VISIBLE);
                recyclerViewSearch.setVisibility(View.GONE);
                break;
        }
    }
}
