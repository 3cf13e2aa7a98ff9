/*
 * Screen that loads and shows the rectification list for one organisation code and template id
 * passed in the Intent. onRefresh asks the presenter for the list, and the presenter answers
 * through getRectifyListSuccess or showError; both stop the swipe spinner and the loading dialog.
 * A header view shows the deadline and the acceptance state, and the adapter reports item taps
 * back through the OnSpecialItem callbacks. Those taps, and the right-hand title button, open the
 * handle, info or acceptance screens. Screens started with REQ_SPECIAL_HANDLE trigger a reload
 * when they return RESULT_OK.
 */
package com.kt360.safe.anew.ui.randominspection;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.kt360.safe.MyApplication;
import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity;
import com.kt360.safe.anew.model.bean.SpecialChangeBean;
import com.kt360.safe.anew.model.bean.SpecialChangeBeanList;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.RandChangeListPresenter;
import com.kt360.safe.anew.presenter.contract.RandChangeListContract;
import com.kt360.safe.anew.ui.adapter.randAdapter.RandChangeListAdapter;
import com.kt360.safe.anew.ui.home.PicViewpagerActivity;
import com.kt360.safe.anew.util.CommBottomDecoration;
import com.kt360.safe.anew.util.SystemUtil;
import com.kt360.safe.anew.util.ToastUtil;
import com.kt360.safe.utils.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view, the swipe layout's refresh listener and the adapter's item
 * callback receiver.
 */
public class RandChangeListActivity extends BaseActivity<RandChangeListPresenter> implements RandChangeListContract.View, SwipeRefreshLayout.OnRefreshListener, RandChangeListAdapter.OnSpecialItem {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    /**
     * The adapter is built on this list, and later loads replace its contents through setNewData.
     */
    private List<SpecialChangeBean> data = new ArrayList<>();
    private RandChangeListAdapter adapter;

    /**
     * Read from the Intent in init, sent to the presenter on every refresh and forwarded to the
     * handle and acceptance screens.
     */
    private String checkedOrgCode = "", checkTemplateId = "";
    private String rectifyUserCode = "";
    /**
     * Fixed once in init, then passed into the adapter and used in onChangeHandle to choose the
     * target screen.
     */
    private boolean isCanHandle = false;
    private TextView tv_limittime, tv_inspectionDesc, tv_isInspected, tv_isInspected_person;
    private LinearLayout ll_inspectionDesc, ll_isInspected, ll_isInspected_person;

    private View headview;
    /**
     * Shared by the handle and acceptance screens, so a RESULT_OK from either reloads the list in
     * onActivityResult.
     */
    private static final int REQ_SPECIAL_HANDLE = 998;
    @BindView(R.id.tv_right)
    TextView tvRight;
    /**
     * String flags from the last successful load: isInspected is compared with "0", "1" and "2",
     * and isRectifyAble with "true". Both stay empty until the first load arrives, so a tap before
     * then takes the not-rectifiable branches.
     */
    private String isInspected = "", isRectifyAble = "";

    /**
     * Clears both loading indicators so the screen does not stay stuck in the refreshing state
     * after a failed request.
     */
    @Override
    public void showError(ApiException e) {
        dismissLoadingDialog();
        swipeLayout.setRefreshing(false);
        ToastUtil.shortShow(e.getDisplayMessage());
    }

    @Override
    public void getRectifyListSuccess(SpecialChangeBeanList mBean) {
        isInspected = mBean.getIsInspected();
        isRectifyAble = mBean.getIsRectifyAble();
        // The accept button shows only when the server allows acceptance and the item has not
        // already passed. For example, isInspected "2" (failed) still shows it, but "1" hides it.
        if (mBean.getInspectAble().equals("true") && !"1".equals(isInspected)) {
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setTextColor(getResources().getColor(R.color.green_login));
            tvRight.setText("验收");
        } else {
            tvRight.setVisibility(View.GONE);
        }
        tv_limittime.setText(mBean.getRectifyLimitTime());

        // When acceptance is required, each sub-row is shown only if its text is non-empty;
        // otherwise all three acceptance rows are hidden.
        if (mBean.getIsNeedInspected().equals("true")) {
            ll_isInspected.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(mBean.getInspectionDesc())){
                ll_inspectionDesc.setVisibility(View.GONE);
            }else {
                ll_inspectionDesc.setVisibility(View.VISIBLE);
                tv_inspectionDesc.setText(mBean.getInspectionDesc());
            }
            if (TextUtils.isEmpty(mBean.getInspectedUserName())){
                ll_isInspected_person.setVisibility(View.GONE);
            }else {
                ll_isInspected_person.setVisibility(View.VISIBLE);
                tv_isInspected_person.setText(mBean.getInspectedUserName());
            }
            // A null state leaves the previous label in place, and any value other than "1" or "2"
            // gets the same label as "0".
            if (isInspected != null) {
                switch (isInspected) {
                    case "0":
                        tv_isInspected.setText("未验收");
                        break;
                    case "1":
                        tv_isInspected.setText("验收通过");
                        break;
                    case "2":
                        tv_isInspected.setText("验收不通过");
                        break;
                    default:
                        tv_isInspected.setText("未验收");
                        break;
                }
            }
        } else {
            ll_isInspected.setVisibility(View.GONE);
            ll_inspectionDesc.setVisibility(View.GONE);
            ll_isInspected_person.setVisibility(View.GONE);
        }
        // The flag is set before the new rows are handed over, so the rows are bound with the
        // current rectify permission.
        adapter.setHandleAdapter(isRectifyAble);
        adapter.setNewData(mBean.getCheckRectifyLst());
        swipeLayout.setRefreshing(false);
        dismissLoadingDialog();
    }

    @Override
    protected int getLayout() {
        return R.layout.a_layout_swipe;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // init must run before initRecycler, because the adapter needs headview and isCanHandle
        // when it is built.
        setTitle("整改列表");
        initGoback();
        init();
        initRecycler();
        // Calling onRefresh directly does not start the spinner, so it is switched on here by
        // hand.
        swipeLayout.setRefreshing(true);
        onRefresh();
    }

    private void init() {
        // The header is inflated on its own, so its widgets are looked up on headview and not on
        // the activity layout.
        headview = View.inflate(this, R.layout.a_item_special_change_top, null);
        tv_inspectionDesc = headview.findViewById(R.id.tv_inspectionDesc);
        tv_isInspected = headview.findViewById(R.id.tv_isInspected);
        tv_limittime = headview.findViewById(R.id.tv_limittime);
        ll_inspectionDesc = headview.findViewById(R.id.ll_inspectionDesc);
        ll_isInspected = headview.findViewById(R.id.ll_isInspected);
        tv_isInspected_person = headview.findViewById(R.id.tv_isInspected_person);
        ll_isInspected_person = headview.findViewById(R.id.ll_isInspected_person);

        checkedOrgCode = getIntent().getStringExtra("orgCode");
        checkTemplateId = getIntent().getStringExtra("id");
        rectifyUserCode = getIntent().getStringExtra("rectifyUserCode");
        // This is a substring match. A rectifyUserCode of "u1,u2" lets user "u1" handle items, and
        // so would any code containing "u1", such as "u12".
        isCanHandle = rectifyUserCode.contains(MyApplication.getInstance().getCurrentAccount().getUserCode());
    }

    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new CommBottomDecoration(SystemUtil.dp2px(10)));
        // The "list" argument and isCanHandle are fixed at construction; only the rectify flag is
        // updated later, through setHandleAdapter.
        adapter = new RandChangeListAdapter(this, R.layout.a_item_special_new_change_list, data, "list", isCanHandle);
        adapter.setOnSpecialItem(this);
        adapter.setEnableLoadMore(false);
        // The empty view appears when the loaded list is empty, and the header is added after it.
        adapter.setEmptyView(R.layout.a_layout_empty_special, swipeLayout);
        adapter.addHeaderView(headview);
        recyclerView.setAdapter(adapter);
        swipeLayout.setOnRefreshListener(this);
    }

    @Override
    public void onItemPic(int index, List<String> list) {
        // Opens the image viewer at the tapped index, and the "url" flag marks the strings as
        // remote addresses.
        Intent intent = new Intent(this, PicViewpagerActivity.class);
        intent.putStringArrayListExtra("bundle_extra", (ArrayList<String>) list);
        intent.putExtra("bundle_flag", "url");
        intent.putExtra("index", index);
        startActivity(intent);
    }

    @Override
    public void onItemVideo(String s, String name) {
        //播放视频
        String videoUrl = Constants.BUSINESS_URL + s;
        JZVideoPlayerStandard.startFullscreen(this, JZVideoPlayerStandard.class, videoUrl, "");
    }

    @Override
    public void onPlayVoice() {

    }

    @Override
    public void onEdit(String s1, String s2, String s3) {

    }

    @Override
    public void onChangeHandle(String scoreId, String checkRecityId, String checkContentId) {
        Intent intent = new Intent();
        if (!TextUtils.isEmpty(checkRecityId)) {
            if (isRectifyAble.equals("true")) {
                if (isCanHandle) {
                    //可以整改
                    if ("2".equals(isInspected)) {
                        intent.setClass(this, RandHandleActivity.class);
                        intent.putExtra("scoreId", scoreId);
                        intent.putExtra("checkRecityId", checkRecityId);
                        intent.putExtra("checkContentId", checkContentId);
                        intent.putExtra("checkedOrgCode", checkedOrgCode);
                        intent.putExtra("checkTemplateId", checkTemplateId);
                        startActivityForResult(intent, REQ_SPECIAL_HANDLE);
                    } else {
                        intent.setClass(this, RandHandleInfoActivity.class);
                        intent.putExtra("checkRecityId", checkRecityId);
                        startActivity(intent);
                    }
                } else {
                    if (!"1".equals(isInspected)) {
                        intent.setClass(this, RandHandleActivity.class);
                        intent.putExtra("scoreId", scoreId);
                        intent.putExtra("checkRecityId", checkRecityId);
                        intent.putExtra("checkContentId", checkContentId);
                        intent.putExtra("checkedOrgCode", checkedOrgCode);
                        intent.putExtra("checkTemplateId", checkTemplateId);
                        startActivityForResult(intent, REQ_SPECIAL_HANDLE);
                    } else {
                        intent.setClass(this, RandHandleInfoActivity.class);
                        intent.putExtra("checkRecityId", checkRecityId);
                        startActivity(intent);
                    }
                }
            } else {
                intent.setClass(this, RandHandleInfoActivity.class);
                intent.putExtra("checkRecityId", checkRecityId);
                startActivity(intent);
            }
        } else {
            if (isRectifyAble.equals("true")) {
                //可以新增
                intent.setClass(this, RandHandleActivity.class);
                intent.putExtra("scoreId", scoreId);
                intent.putExtra("checkRecityId", checkRecityId);
                intent.putExtra("checkContentId", checkContentId);
                intent.putExtra("checkedOrgCode", checkedOrgCode);
                intent.putExtra("checkTemplateId", checkTemplateId);
                startActivityForResult(intent, REQ_SPECIAL_HANDLE);
            }
        }
    }

    @Override
    public void onDelete(String id) {

    }

    @Override
    public void onRefresh() {
        // The third filter argument is always empty from this screen.
        mPresenter.getRectifyList(checkedOrgCode, checkTemplateId, "");
    }

    @Override
    public void onBackPressedSupport() {
        // A fullscreen video consumes the first back press, which leaves the player instead of the
        // activity.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressedSupport();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any playing video when the screen leaves the foreground.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The reload shows both the dialog and the spinner, and the presenter callbacks clear
        // both.
        if (resultCode == RESULT_OK && requestCode == REQ_SPECIAL_HANDLE) {
            showLoadingDialog("加载中");
            swipeLayout.setRefreshing(true);
            onRefresh();
        }
    }

    @OnClick(R.id.tv_right)
    public void onViewClicked() {
        // Opens the acceptance screen with the same request code, so a successful acceptance
        // refreshes the header and the list.
        Intent intent = new Intent(this,RandCheckDecActivity.class);
        intent.putExtra("checkedOrgCode", checkedOrgCode);
        intent.putExtra("checkTemplateId", checkTemplateId);
        startActivityForResult(intent, REQ_SPECIAL_HANDLE);
    }

    @Override
    protected int setTitleRes() {
        return 0;
    }

    @Override
    protected boolean isTranslate() {
        return false;
    }
}
