/*
 * Lists the current account's electrical safety configs, one row per config, and opens
 * CommWebViewActivity for the tapped row. initRecycler fills data from the account and gives the
 * same list to the adapter. onItemClick then reads the tapped config from it by position.
 */
package com.kt360.safe.anew.ui.home;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kt360.safe.MyApplication;
import com.kt360.safe.R;
import com.kt360.safe.anew.base.SimpleActivity;
import com.kt360.safe.anew.model.bean.AccountElecConfig;
import com.kt360.safe.anew.ui.adapter.ElecListAdapter;

import java.util.ArrayList;
import java.util.List;

public class ElecListActivity extends SimpleActivity implements BaseQuickAdapter.OnItemClickListener {

	@BindView(R.id.recycler_view)
	RecyclerView recyclerView;

	private List<AccountElecConfig> data = new ArrayList<>();
	private ElecListAdapter adapter;
	@Override
	protected void initEventAndData() {
		setTitle("用电安全");
		initGoback();
		initRecycler();
	}

	private void initRecycler(){
		// getCurrentAccount must return an account here. data is filled once, and the adapter
		// shares this list, so row positions index it directly.
		data.addAll(MyApplication.getInstance().getCurrentAccount().getElecConfig());
		adapter = new ElecListAdapter(R.layout.a_item_my_menu,data);
		adapter.setOnItemClickListener(this);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		// Load-more is turned off because the whole list is known up front.
		adapter.setEnableLoadMore(false);
		recyclerView.setAdapter(adapter);
	}

	@Override
	protected int getLayout() {
		return R.layout.a_layout_recyclerview;
	}


	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		Intent it = new Intent();
		it.setClass(this,CommWebViewActivity.class);
		it.putExtra("bundle_title","用电安全");
		it.putExtra("bundle_from","elec");
		// The tapped config's event URL and graph URL are passed as the two extras, tagged with
		// the from value elec.
		it.putExtra("bundle_extra_1",data.get(position).getUrlEvent());
		it.putExtra("bundle_extra",data.get(position).getUrlGraph());
		startActivity(it);
	}
}
