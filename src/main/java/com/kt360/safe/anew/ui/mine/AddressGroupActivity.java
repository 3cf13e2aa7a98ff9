/*
 * Shows the address book categories returned by the presenter and opens ContractActivity for the
 * tapped category. initEventAndData builds the list before requesting data.
 * getAddressGroupListSuccess copies the result into the list the adapter already holds and
 * refreshes the view.
 */
package com.kt360.safe.anew.ui.mine;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity;
import com.kt360.safe.anew.model.bean.AddressGroupBean;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.AddressGroupPresenter;
import com.kt360.safe.anew.presenter.contract.AddressGroupContract;
import com.kt360.safe.anew.ui.adapter.AddressGroupAdapter;
import com.kt360.safe.anew.util.CommBottomDecoration;
import com.kt360.safe.anew.util.SystemUtil;
import com.kt360.safe.anew.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class AddressGroupActivity extends BaseActivity<AddressGroupPresenter>
        implements AddressGroupContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private AddressGroupAdapter adapter;
    /**
     * This list is given to the adapter once in initRecycler and afterwards only refilled in
     * place.
     */
    private List<AddressGroupBean> addressGroupBeans = new ArrayList<>();



    @Override
    protected int setTitleRes() {
        return 0;
    }

    @Override
    protected boolean isTranslate() {
        return false;
    }

    @Override
    protected int getLayout() {
        return R.layout.a_layout_recyclerview;
    }

    @Override
    public void showError(ApiException e) {
        ToastUtil.shortShow(e.getDisplayMessage());
    }

    @Override
    public void getAddressGroupListSuccess(List<AddressGroupBean> addressGroupBeans) {
        // this.addressGroupBeans is the field and the bare name is the parameter. The field is
        // cleared and then filled from the parameter.
        this.addressGroupBeans.clear();
        this.addressGroupBeans.addAll(addressGroupBeans);
        adapter.setAddressGroupList(this.addressGroupBeans);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        setTitle("通讯录分类");
        initGoback();
        initRecycler();
        // The request is sent after initRecycler, so the adapter exists by the time the success
        // callback arrives.
        mPresenter.getAddressGroupList();
    }

    private void initRecycler() {
        adapter = new AddressGroupAdapter();
        adapter.setAddressGroupList(addressGroupBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The item decoration is sized 1dp, converted to pixels by SystemUtil.dp2px.
        recyclerView.addItemDecoration(new CommBottomDecoration(SystemUtil.dp2px(1)));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new AddressGroupAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(AddressGroupBean addressGroupBean) {
                // Only the group's type is passed to ContractActivity.
                Intent intent = new Intent(AddressGroupActivity.this, ContractActivity.class);
                intent.putExtra("type",addressGroupBean.getType());
                startActivity(intent);
            }
        });
    }
}
