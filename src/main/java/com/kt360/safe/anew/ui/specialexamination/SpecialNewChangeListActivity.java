/*
 * Shows the rectification items of one checked organisation and check template, under a header
 * with the deadline and the acceptance state. On start it reads the organisation code, template id
 * and rectify user codes from the launching Intent, builds the header and list, then asks the
 * presenter for the list; the answer comes back through getRectifyListSuccess or showError. A
 * successful answer sets isInspected and isRectifyAble, and onChangeHandle later uses them to
 * decide where a tapped item leads. Any screen opened with REQ_SPECIAL_HANDLE reloads the list
 * when it finishes with RESULT_OK.
 */
package com.kt360.safe.anew.ui.specialexamination;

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
import com.kt360.safe.anew.presenter.SpecialChangeListPresenter;
import com.kt360.safe.anew.presenter.contract.SpecialChangeListContract;
import com.kt360.safe.anew.ui.adapter.specialAdapter.SpecialNewChangeListAdapter;
import com.kt360.safe.anew.ui.home.PicViewpagerActivity;
import com.kt360.safe.anew.util.CommBottomDecoration;
import com.kt360.safe.anew.util.SystemUtil;
import com.kt360.safe.anew.util.ToastUtil;
import com.kt360.safe.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class SpecialNewChangeListActivity extends BaseActivity<SpecialChangeListPresenter> implements SpecialChangeListContract.View, SwipeRefreshLayout.OnRefreshListener, SpecialNewChangeListAdapter.OnSpecialItem {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.tv_right)
    TextView tvRight;
    private SpecialNewChangeListAdapter adapter;
    private List<SpecialChangeBean> data = new ArrayList<>();
    private View headview;
    private TextView tv_inspectionDesc, tv_isInspected, tv_limittime;
    private LinearLayout ll_inspectionDesc, ll_isInspected;
    private LinearLayout ll_isInspected_person;
    private TextView tv_isInspected_person;
    private String checkedOrgCode = "";
    private String checkTemplateId = "";
    /**
     * The handle screen and the acceptance screen share this request code, so a successful return
     * from either one reloads the list in onActivityResult.
     */
    private static final int REQ_SPECIAL_HANDLE = 998;
    private String from = "";
    private String rectifyUserCode = "";
    /**
     * Set once in init and passed to the adapter when the adapter is built; it is true only when
     * the current user's code occurs in rectifyUserCode.
     */
    private boolean isCanHandle = false;
    /**
     * Both hold string flags from the last successful load and stay empty until the first answer
     * arrives; the code compares isRectifyAble with "true" and isInspected with "0", "1" or "2".
     */
    private String isInspected = "";
    private String isRectifyAble = "";

    @Override
    protected int getLayout() {
        return R.layout.a_layout_swipe;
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
    protected boolean isTranslate() {
        return false;
    }

    @Override
    protected void initEventAndData() {
        setTitle("整改列表");
        initGoback();
        // init must run before initRecycler, because the adapter receives isCanHandle and the
        // header view when it is constructed.
        init();
        initRecycler();
        // 获取隐患列表
        swipeLayout.setRefreshing(true);
        onRefresh();
    }

    private void init() {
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
        from = getIntent().getStringExtra("bundle_from");
        rectifyUserCode = getIntent().getStringExtra("rectifyUserCode");
        // The test is a substring match of the current user's code within the stored string; for
        // example, rectifyUserCode "A01,B02" with user "B02" gives true.
        if (!TextUtils.isEmpty(rectifyUserCode)) {//一个人员编码，也可能是多个人员编码，判断是否包含
            isCanHandle = rectifyUserCode.contains(MyApplication.getInstance().getCurrentAccount().getUserCode());
        }
    }

    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new CommBottomDecoration(SystemUtil.dp2px(10)));
        adapter = new SpecialNewChangeListAdapter(this, R.layout.a_item_special_new_change_list, data, "list", isCanHandle);
        adapter.setOnSpecialItem(this);
        // Load-more is off, so each load replaces the whole list; the empty layout appears inside
        // swipeLayout when there are no rows, and the header stays above the rows.
        adapter.setEnableLoadMore(false);
        adapter.setEmptyView(R.layout.a_layout_empty_special, swipeLayout);
        adapter.addHeaderView(headview);
        recyclerView.setAdapter(adapter);
        swipeLayout.setOnRefreshListener(this);
    }

    @Override
    public void onItemPic(int index, List<String> imgList) {
        // The viewer receives the image URLs, the "url" flag and the position of the tapped image
        // to start from.
        Intent intent = new Intent(SpecialNewChangeListActivity.this, PicViewpagerActivity.class);
        intent.putStringArrayListExtra("bundle_extra", (ArrayList<String>) imgList);
        intent.putExtra("bundle_flag", "url");
        intent.putExtra("index", index);
        startActivity(intent);
    }

    @Override
    public void onItemVideo(String videoUrl, String videoScreenShot) {
        // The item's video path is treated as relative, so "/v/a.mp4" becomes BUSINESS_URL +
        // "/v/a.mp4"; it plays full screen with an empty title.
        String baseUrl = Constants.BUSINESS_URL;
        JZVideoPlayerStandard.startFullscreen(this, JZVideoPlayerStandard.class, baseUrl + videoUrl, "");
    }

    @Override
    public void onDelete(String id) {
    }

    @Override
    public void onEdit(String scoreId, String checkRecityId, String checkContentId) {
    }

    @Override
    public void onPlayVoice() {
    }


    /**
     * Opens either SpecialChangeHandleActivity, started for a result so that a RESULT_OK return
     * reloads the list, or SpecialHandleInfoActivity. With a non-empty checkRecityId: if the list
     * is not rectifiable, the info screen opens; if it is rectifiable and isCanHandle is true,
     * only isInspected "2" opens the handle screen; if isCanHandle is false, any value except "1"
     * does. With an empty checkRecityId, the handle screen opens only when the list is
     * rectifiable; otherwise nothing happens. For example, a rectifiable list with isInspected "0"
     * opens the info screen when isCanHandle is true and the handle screen when it is false.
     */
    @Override
    public void onChangeHandle(String scoreId, String checkRecityId, String checkContentId) {
        Intent intent = new Intent();
        if (!TextUtils.isEmpty(checkRecityId)) {
            if (isRectifyAble.equals("true")) {//可以整改
                if (isCanHandle) {
                    if ("2".equals(isInspected)) {
                        intent.setClass(SpecialNewChangeListActivity.this, SpecialChangeHandleActivity.class);
                        intent.putExtra("scoreId", scoreId);
                        intent.putExtra("checkRecityId", checkRecityId);
                        intent.putExtra("checkContentId", checkContentId);
                        intent.putExtra("checkedOrgCode", checkedOrgCode);
                        intent.putExtra("checkTemplateId", checkTemplateId);
                        startActivityForResult(intent, REQ_SPECIAL_HANDLE);
                    } else {
                        intent.setClass(SpecialNewChangeListActivity.this, SpecialHandleInfoActivity.class);
                        intent.putExtra("checkRecityId", checkRecityId);
                        startActivity(intent);
                    }
                } else {
                    if (!"1".equals(isInspected)) {
                        intent.setClass(SpecialNewChangeListActivity.this, SpecialChangeHandleActivity.class);
                        intent.putExtra("scoreId", scoreId);
                        intent.putExtra("checkRecityId", checkRecityId);
                        intent.putExtra("checkContentId", checkContentId);
                        intent.putExtra("checkedOrgCode", checkedOrgCode);
                        intent.putExtra("checkTemplateId", checkTemplateId);
                        startActivityForResult(intent, REQ_SPECIAL_HANDLE);
                    } else {
                        intent.setClass(SpecialNewChangeListActivity.this, SpecialHandleInfoActivity.class);
                        intent.putExtra("checkRecityId", checkRecityId);
                        startActivity(intent);
                    }
                }
            } else {
                intent.setClass(SpecialNewChangeListActivity.this, SpecialHandleInfoActivity.class);
                intent.putExtra("checkRecityId", checkRecityId);
                startActivity(intent);
            }
        } else {
            if (isRectifyAble.equals("true")) {
                intent.setClass(SpecialNewChangeListActivity.this, SpecialChangeHandleActivity.class);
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
    public void getRectifyListSuccess(SpecialChangeBeanList specialChangeBeanList) {
        // A response without an inspectAble value changes nothing on screen; the refresh spinner
        // and loading dialog are dismissed after every success either way.
        if (specialChangeBeanList != null && !TextUtils.isEmpty(specialChangeBeanList.getInspectAble())) {
            isInspected = specialChangeBeanList.getIsInspected();
            isRectifyAble = specialChangeBeanList.getIsRectifyAble();
            // The accept action on tv_right appears only when inspectAble is "true" and
            // isInspected is not "1"; a failed acceptance ("2") still shows it.
            if (specialChangeBeanList.getInspectAble().equals("true") && !"1".equals(isInspected)) {//可以验收且尚未验收通过
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setText("验收");
            } else {
                tvRight.setVisibility(View.GONE);
            }
            tv_limittime.setText(specialChangeBeanList.getRectifyLimitTime());//整改截至日期
            // When acceptance is required, the description row and the acceptor row each hide when
            // their text is empty; when it is not required, all three acceptance rows are hidden.
            if (specialChangeBeanList.getIsNeedInspected().equals("true")) {//是否需要验收
                ll_isInspected.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(specialChangeBeanList.getInspectionDesc())) {
                    ll_inspectionDesc.setVisibility(View.GONE);
                } else {
                    ll_inspectionDesc.setVisibility(View.VISIBLE);
                    tv_inspectionDesc.setText(specialChangeBeanList.getInspectionDesc());
                }
                if (TextUtils.isEmpty(specialChangeBeanList.getInspectedUserName())) {
                    ll_isInspected_person.setVisibility(View.GONE);
                } else {
                    ll_isInspected_person.setVisibility(View.VISIBLE);
                    tv_isInspected_person.setText(specialChangeBeanList.getInspectedUserName());
                }
                // The status label reads "0" and any unknown value as not accepted, "1" as passed
                // and "2" as failed; a null isInspected leaves the label unchanged.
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
            // The rectifiable flag is set on the adapter before setNewData, so the rows bound from
            // the new items see the current value.
            adapter.setHandleAdapter(isRectifyAble);
            adapter.setNewData(specialChangeBeanList.getCheckRectifyLst());
        }
        swipeLayout.setRefreshing(false);
        dismissLoadingDialog();
    }

    @Override
    public void onRefresh() {
        // Reloads the whole list for the organisation and template from the Intent. This is the
        // swipe callback, and it is also called directly after start-up and after a successful
        // return.
        mPresenter.getRectifyList(checkedOrgCode, checkTemplateId, "");
    }

    @Override
    public void showError(ApiException e) {
        // Both loading indicators are cleared and the error's display message is shown; the
        // previous list stays on screen.
        dismissLoadingDialog();
        swipeLayout.setRefreshing(false);
        ToastUtil.shortShow(e.getDisplayMessage());
    }

    @Override
    public void onBackPressedSupport() {
        // When the video player consumes the back press, for example to leave full screen, the
        // activity stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressedSupport();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Any playing video is released when the screen leaves the foreground.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for REQ_SPECIAL_HANDLE reloads the list; a cancelled return keeps the
        // current list.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQ_SPECIAL_HANDLE:
                    showLoadingDialog("加载中");
                    swipeLayout.setRefreshing(true);
                    onRefresh();
                    break;
            }
        }
    }

    @OnClick(R.id.tv_right)
    public void onViewClicked() {
        // Opens SpecialCheckDecActivity with the organisation and template under the shared
        // request code, so a RESULT_OK return reloads the list and the header.
        Intent intent = new Intent(this, SpecialCheckDecActivity.class);
        intent.putExtra("checkedOrgCode", checkedOrgCode);
        intent.putExtra("checkTemplateId", checkTemplateId);
        startActivityForResult(intent, REQ_SPECIAL_HANDLE);
    }
}
