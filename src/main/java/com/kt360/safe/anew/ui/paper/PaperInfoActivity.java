/*
 * Shows one daily report read-only. initEventAndData reads the "bundle_id" extra and asks the
 * presenter for the report, and getSafetyDailyInfoSuccess fills the header (name, submitter line,
 * avatar) and the item list. The right-hand edit button is shown only when the current account
 * created the report. It opens PaperEditActivity for the same id, and a RESULT_OK reply triggers a
 * fresh load.
 */
package com.kt360.safe.anew.ui.paper;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kt360.safe.MyApplication;
import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity;
import com.kt360.safe.anew.component.ImageLoader;
import com.kt360.safe.anew.model.bean.PaperInfoBean;
import com.kt360.safe.anew.model.beanpo.PaperContentMapPo;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.PaperInfoPresenter;
import com.kt360.safe.anew.presenter.contract.PaperInfoContract;
import com.kt360.safe.anew.ui.adapter.paperAdapter.PaperInfoAdapter;
import com.kt360.safe.anew.util.CommBottomDecoration;
import com.kt360.safe.anew.util.SystemUtil;
import com.kt360.safe.anew.util.ToastUtil;
import com.kt360.safe.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class PaperInfoActivity extends BaseActivity<PaperInfoPresenter> implements PaperInfoContract.View {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private PaperInfoAdapter adapter;

    private View headview;
    private TextView tv_name, tv_time;
    private ImageView iv_head;
    /**
     * Handed to the adapter at construction and refilled in place on each load.
     */
    private List<PaperContentMapPo> contentMapList = new ArrayList<>();
    private String id = "";

    @BindView(R.id.tv_right)
    TextView tvRight;
    /**
     * Request code checked in onActivityResult; PaperListActivity uses a different one for its own
     * edit screen.
     */
    private static final int REQ_PAPER_EDIT = 1401;

    @Override
    protected boolean isTranslate() {
        return false;
    }

    @Override
    protected int getLayout() {
        return R.layout.a_layout_recyclerview;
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
        setTitle("日报");
        initGoback();
        tvRight.setText("修改");
        tvRight.setTextColor(getResources().getColor(R.color.green_login));
        initRecycler();
        // The list is set up before the request, so the reply always finds the adapter and the
        // header views.
        id = getIntent().getStringExtra("bundle_id");
        mPresenter.getSafetyDailyInfo(id);
    }

    private void initRecycler() {
        headview = View.inflate(this, R.layout.a_item_paper_info_top, null);
        tv_name = (TextView) headview.findViewById(R.id.tv_name);
        tv_time = (TextView) headview.findViewById(R.id.tv_time);
        iv_head = (ImageView) headview.findViewById(R.id.iv_head);

        adapter = new PaperInfoAdapter(R.layout.a_item_paper_info, contentMapList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new CommBottomDecoration(SystemUtil.dp2px(1)));
        adapter.setEnableLoadMore(false);
        adapter.addHeaderView(headview);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void showError(ApiException e) {
        ToastUtil.shortShow(e.getDisplayMessage());
    }

    @Override
    public void getSafetyDailyInfoSuccess(PaperInfoBean paperInfoBean) {
        // Compares the creator's user code with the logged-in account's; the edit button stays
        // hidden for anyone else.
        if (paperInfoBean.getCreateUserCode().equals(MyApplication.getInstance().getCurrentAccount().getUserCode())) {
            tvRight.setVisibility(View.VISIBLE);
        } else {
            tvRight.setVisibility(View.GONE);
        }
        tv_name.setText(paperInfoBean.getName());
        SpannableString spannableString = new SpannableString("填报人：" + paperInfoBean.getCreateUserName() + "  " + paperInfoBean.getTime());
        // The grey span starts at time.length() + 1 and runs to the end of the text, so its start
        // depends only on the length of the time. With a 10-character time it starts at index 11,
        // whatever the name is.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#888888")), paperInfoBean.getTime().length() + 1, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_time.setText(spannableString);

        // The head photo path is appended to the base URL constant and drawn as a circle.
        ImageLoader.loadCircle(this, Constants.BUSINESS_URL + paperInfoBean.getHeadPhoto(), iv_head);

        contentMapList.clear();
        // Clearing and then calling addAll keeps the same list instance that the adapter was built
        // with.
        contentMapList.addAll(paperInfoBean.getContentMapList());
        adapter.setNewData(contentMapList);
    }


    @OnClick(R.id.tv_right)
    public void onViewClicked() {
        Intent intent = new Intent(this, PaperEditActivity.class);
        intent.putExtra("bundle_id", id);
        startActivityForResult(intent, REQ_PAPER_EDIT);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed: a cancelled edit, or a reply to another request code, leaves the
        // shown data as it is.
        if (resultCode == RESULT_OK && requestCode == REQ_PAPER_EDIT) {
            mPresenter.getSafetyDailyInfo(id);
        }
    }
}
