/*
 * Hosts the remote broadcast tab. initEventAndData sets the page title, shows the right-hand title
 * button as the entry to broadcast tasks, and puts a call page into the content frame. Presenter
 * errors arrive through showError and appear as a short toast. A tap on the title button opens
 * BroadTaskActivity.
 */
package com.kt360.safe.anew.ui.remotebroadcast;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseFragment;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.BroadcastPresenter;
import com.kt360.safe.anew.presenter.contract.BroadcastContract;
import com.kt360.safe.anew.util.ToastUtil;

/**
 * 首页底栏的“广播”页：远程广播喊话（BroadCastCallFragment），右上角进入广播任务
 */
public class BroadcastFragment extends BaseFragment<BroadcastPresenter> implements BroadcastContract.View {

    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.fl_content)
    FrameLayout flContent;

    /**
     * Kept so the child call page created in initEventAndData stays reachable from this fragment.
     */
    private BroadCastCallFragment broadCastCallFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.a_fragment_broadcast;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int setTitleRes() {
        return 0;
    }

    @Override
    protected void initEventAndData() {
        // The title is set here rather than through setTitleRes, which returns 0. titleTv can be
        // null, so it is checked first.
        if (titleTv != null) {
            titleTv.setText("远程广播");
        }
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("广播任务");
        // Argument "0": the call page is the whole tab, so its cancel button only resets it.
        broadCastCallFragment = BroadCastCallFragment.newInstance("0");
        // Replace rather than add, so running this again leaves one call page in fl_content
        // instead of stacking a second.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_content, broadCastCallFragment).commit();
    }

    @Override
    public void showError(ApiException e) {
        ToastUtil.shortShow(e.getDisplayMessage());
    }

    @OnClick(R.id.tv_right)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_right) {
            startActivity(new Intent(mActivity, BroadTaskActivity.class));
        }
    }
}
