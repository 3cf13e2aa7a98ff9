/*
 * Lists the inspection items of one patrol point for a single check cycle and records the user's
 * result for each item in dailySaveRecordPoMap, keyed by item id, which the host reads through the
 * public getters. newInstance packs the arguments. initEventAndData unpacks them, builds the
 * adapter, then either asks the presenter to look the point up by QR code, with the answer
 * arriving in queryPatrolSiteByQrcodeSuccess, or filters the list it was given. Marking items
 * normal happens in place, by a row button or the all-normal footer. An abnormal result goes
 * through DailyExceptionActivity and comes back in onActivityResult, which relies on
 * curDailyContent and curPosition set when that screen was opened.
 */
package com.kt360.safe.anew.ui.dailyinspect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kt360.safe.MyApplication;
import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseFragment;
import com.kt360.safe.anew.model.bean.DailyPointBean;
import com.kt360.safe.anew.model.bean.DailyPointContentBean;
import com.kt360.safe.anew.model.beanpo.DailySaveRecordPo;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.DailyPointInfoPresenter;
import com.kt360.safe.anew.presenter.contract.DailyPointInfoContract;
import com.kt360.safe.anew.ui.adapter.dailyAdapter.DailyPointInfoAdapter;
import com.kt360.safe.anew.ui.home.CommWebViewActivity;
import com.kt360.safe.anew.util.ToastUtil;
import com.kt360.safe.utils.Constants;
import com.scrollablelayout.ScrollableHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DailyPointInfoFragment extends BaseFragment<DailyPointInfoPresenter> implements DailyPointInfoContract.View,
        BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener, ScrollableHelper.ScrollableContainer {


    @Override
    protected int setTitleRes() {
        return 0;
    }

    /**
     * The only request code this fragment starts activities with. onActivityResult ignores results
     * that carry any other code.
     */
    private static final int REQ_DAILY_POINT_INFO_CODE = 1003;

    private String id = "";

    private String qrCode = "";

    private String checkCycle = "";

    /**
     * Chooses the data source. "qrcode" triggers a presenter query, and any other non-null value
     * uses the list passed in the arguments. The value is also handed to the adapter.
     */
    private String from = "";

    /**
     * Selects which items are kept: those assigned to the current account, or those not assigned
     * to it. It also selects which values the exception path records.
     */
    private boolean isMine = false;

    /**
     * Backing list handed to the adapter. Every load path clears and refills this same instance
     * rather than replacing it.
     */
    private List<DailyPointContentBean> dailyPointContentBeans = new ArrayList<>();

    public List<DailyPointContentBean> getDailyPointContentBeans() {
        return dailyPointContentBeans;
    }

    /**
     * Results keyed by item id. Recording an item again replaces its earlier entry, so a later
     * exception result overwrites an earlier normal one and the reverse.
     */
    private Map<String, DailySaveRecordPo> dailySaveRecordPoMap = new ArrayMap<>();

    public Map<String, DailySaveRecordPo> getDailySaveRecordPoMap() {
        return dailySaveRecordPoMap;
    }

    /**
     * Row whose exception screen is open, or -1 for none. It is saved across recreation, unlike
     * curDailyContent.
     */
    private int curPosition = -1; //当前点击


    private DailyPointContentBean curDailyContent;


    private DailyPointInfoAdapter adapter;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * List taken from the arguments, used only when from is not "qrcode". It is null when no
     * arguments were supplied.
     */
    List<DailyPointContentBean> contentBeanList; //内容


    /**
     * Number of the current user's items still short of their required checks. Only the QR-code
     * path updates it, and only ever upward.
     */
    private int needNum = 0;


    /**
     * Argument keys written by newInstance and read back in initEventAndData. Both sides must use
     * the same key.
     */
    public static final String ID = "daily_id";

    public static final String QRCODE = "daily_qrcode";

    public static final String CHECKCYCLE = "checkCycle";

    public static final String DAILYFROM = "dailyfrom";

    public static final String ISMINE = "isMine";

    public static final String CONTENTLIST = "contentList";

    /**
     * Footer row with an all-normal action. It is inflated in initRecycler but attached only when
     * queryPatrolSiteByQrcodeSuccess meets its conditions.
     */
    private View footView;

    private TextView tv_all_normal;

    public int getNeedNum() {
        return needNum;
    }

    private static final String CUR_POSITION = "cur_position";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // savedInstanceState is non-null only on recreation. Restoring curPosition lets
        // onActivityResult find the row even though curDailyContent was lost.
        if (savedInstanceState != null) {
            curPosition = savedInstanceState.getInt(CUR_POSITION, -1);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(CUR_POSITION, curPosition);
    }

    @Override
    public void showError(ApiException msg) {
        ToastUtil.shortShow(msg.getDisplayMessage());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_fragment_daily_point_info;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // Arguments are read before initRecycler because the adapter is constructed with from and
        // isMine.
        Bundle arguments = getArguments();
        if (arguments != null) {
            id = arguments.getString(ID);
            qrCode = arguments.getString(QRCODE);
            checkCycle = arguments.getString(CHECKCYCLE);
            from = arguments.getString(DAILYFROM);
            isMine = arguments.getBoolean(ISMINE);
            contentBeanList = (List<DailyPointContentBean>) arguments.getSerializable(CONTENTLIST);
        }
        initRecycler();

        // In the else branch, passed items with cycles "1", "2", "1" and a checkCycle of "1" leave
        // two rows. Without arguments, from stays "" and this takes the else branch with a null
        // list, which shows an empty list.
        if (from.equals("qrcode")) {
            mPresenter.queryPatrolSiteByQrcode(qrCode);
        } else {
            dailyPointContentBeans.clear();
            if (contentBeanList != null && contentBeanList.size() > 0) {
                for (DailyPointContentBean bean : contentBeanList) {
                    if (bean.getCheckCycle().equals(checkCycle)) {
                        dailyPointContentBeans.add(bean);
                    }
                }
            }
            adapter.setNewData(dailyPointContentBeans);
        }

    }


    private void initRecycler() {
        // Inflated without a parent because it is attached later as an adapter footer. Its text
        // view is the only view registered for onClick.
        footView = getLayoutInflater().inflate(R.layout.a_item_daily_point_all_normal, null);
        tv_all_normal = footView.findViewById(R.id.tv_all_normal);
        tv_all_normal.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter receives the same list instance that the fragment later clears and refills.
        adapter = new DailyPointInfoAdapter(R.layout.a_item_daily_point_info, dailyPointContentBeans, from, isMine);
        adapter.setOnItemChildClickListener(this);
        adapter.setEnableLoadMore(false);
        recyclerView.setAdapter(adapter);
    }


    /**
     * checkCycle selects which items are shown. contentBeans is used only when from is not
     * "qrcode".
     */
    public static DailyPointInfoFragment newInstance(String id, String qrCode, String from, boolean ismine, String checkCycle,
                                                     List<DailyPointContentBean> contentBeans) {
        Bundle bundle = new Bundle();
        bundle.putString(ID, id);
        bundle.putString(QRCODE, qrCode);
        bundle.putString(CHECKCYCLE, checkCycle);
        bundle.putString(DAILYFROM, from);
        bundle.putBoolean(ISMINE, ismine);
        // The caller's list must implement Serializable, otherwise this cast throws
        // ClassCastException.
        bundle.putSerializable(CONTENTLIST, (Serializable) contentBeans);
        DailyPointInfoFragment fragment = new DailyPointInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Reached only from the footer text. Writes a record with first argument "0" for every shown
     * item, overwriting any earlier record including an exception one. It then sets each item's
     * status to "1" and refreshes the list.
     */
    @Override
    public void onClick(View view) {
        for (DailyPointContentBean bean : dailyPointContentBeans) {
            dailySaveRecordPoMap.put(bean.getId(), new DailySaveRecordPo("0", bean.getId(), "", bean.getSiteId(), bean.getCheckCycle(), "1", "", "",
                    "", MyApplication.getInstance().getCurrentAccount().getUserCode()));
            bean.setCurMineStatus("1");
        }
        adapter.setNewData(dailyPointContentBeans);
    }

    @Override
    public void queryPatrolSiteByQrcodeSuccess(DailyPointBean result) {
        dailyPointContentBeans.clear();
        // Keeps only items of the selected cycle. With isMine it keeps those whose patrol user
        // code contains the current account's code, otherwise those whose code does not.
        // Non-numeric check counts make parseInt throw NumberFormatException.
        for (DailyPointContentBean bean : result.getContentList()) {
            if (bean.getCheckCycle().equals(checkCycle)) {
                if (isMine) {
                    if (bean.getPatrolUserCode().contains(MyApplication.getInstance().getCurrentAccount().getUserCode())) {
                        dailyPointContentBeans.add(bean);
                    }
                    // An assigned item with actual "1" and need "3" adds one to needNum. Actual
                    // "3" with need "3" adds nothing.
                    if (bean.getPatrolUserCode().contains(MyApplication.getInstance().getCurrentAccount().getUserCode())
                            && Integer.parseInt(bean.getActualCheckNum()) < Integer.parseInt(bean.getNeedCheckNum())) {
                        needNum++;
                    }
                } else {
                    if (!bean.getPatrolUserCode().contains(MyApplication.getInstance().getCurrentAccount().getUserCode())) {
                        dailyPointContentBeans.add(bean);
                    }
                }
            }
        }
        // The footer is added only for a QR scan with isMine set and a non-empty list, and only
        // when the point's isHasTask is "1" and the account config's isPatrolCheckAll is "1".
        if (from.equals("qrcode") && result.getIsHasTask().equals("1") && dailyPointContentBeans.size() > 0 && isMine &&
                MyApplication.getInstance().getCurrentAccount().getConfigInfo().getIsPatrolCheckAll().equals("1")) {
            adapter.addFooterView(footView);
        }
        // The task flag reaches the adapter before the new data, so the rows are drawn with it.
        adapter.setHasTask(result.getIsHasTask());
        adapter.setNewData(dailyPointContentBeans);
    }

    @Override
    public void queryPatrolSiteBySiteIdSuccess(DailyPointBean result) {
        dailyPointContentBeans.clear();
        for (DailyPointContentBean bean : result.getContentList()) {
            if (bean.getCheckCycle().equals(checkCycle)) {
                dailyPointContentBeans.add(bean);
            }
        }
        adapter.setNewData(dailyPointContentBeans);
    }

    @Override
    public void linkPatrolSiteAndQrCodeSuccess(String result) {

    }

    @Override
    public void savePatrolTaskRecordSuccess(String result) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        switch (view.getId()) {
            // Records a normal result for this item at once, with no other screen involved.
            case R.id.iv_mine_normal:
                dailySaveRecordPoMap.put(((DailyPointContentBean) adapter.getItem(position)).getId(), new DailySaveRecordPo("0",
                        ((DailyPointContentBean) adapter.getItem(position)).getId(), "", ((DailyPointContentBean) adapter.getItem(position)).getSiteId(),
                        ((DailyPointContentBean) adapter.getItem(position)).getCheckCycle(), "1", "", "",
                        "", MyApplication.getInstance().getCurrentAccount().getUserCode()));
                dailyPointContentBeans.get(position).setCurMineStatus("1");
                this.adapter.setNewData(dailyPointContentBeans);
                break;
            case R.id.tv_standard:
                // Opens the page only when the item has a page path, which is appended to
                // Constants.BUSINESS_URL.
                if (!TextUtils.isEmpty(((DailyPointContentBean) adapter.getItem(position)).getStandardPageUrl())) {
                    intent.setClass(getActivity(), CommWebViewActivity.class);
                    intent.putExtra("bundle_title", "检查标准");
                    intent.putExtra("bundle_extra", Constants.BUSINESS_URL + ((DailyPointContentBean) adapter.getItem(position)).getStandardPageUrl());
                    startActivity(intent);
                }
                break;
            // Both exception buttons remember the item and its row, then open
            // DailyExceptionActivity for that item's id. The result comes back in onActivityResult
            // under REQ_DAILY_POINT_INFO_CODE.
            case R.id.iv_mine_unnormal:
                curDailyContent = (DailyPointContentBean) adapter.getItem(position);
                curPosition = position;
                intent.setClass(getActivity(), DailyExceptionActivity.class);
                intent.putExtra("bundle_id", ((DailyPointContentBean) adapter.getItem(position)).getId());
                startActivityForResult(intent, REQ_DAILY_POINT_INFO_CODE);
                break;
            case R.id.iv_other_question:
                curDailyContent = (DailyPointContentBean) adapter.getItem(position);
                curPosition = position;
                intent.setClass(getActivity(), DailyExceptionActivity.class);
                intent.putExtra("bundle_id", ((DailyPointContentBean) adapter.getItem(position)).getId());
                startActivityForResult(intent, REQ_DAILY_POINT_INFO_CODE);
                break;
            case R.id.rl_item:
                if (!TextUtils.isEmpty(((DailyPointContentBean) adapter.getItem(position)).getQuesttionDetailUrl())) {
                    intent.setClass(getActivity(), CommWebViewActivity.class);
                    intent.putExtra("bundle_title", "异常情况");
                    intent.putExtra("bundle_extra", Constants.BUSINESS_URL + ((DailyPointContentBean) adapter.getItem(position)).getQuesttionDetailUrl());
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, and results for any other request, leave the records unchanged. The
        // uuid returned by the exception screen is stored in the new record.
        if (resultCode == Activity.RESULT_OK && requestCode == REQ_DAILY_POINT_INFO_CODE) {
            String uuid = data.getStringExtra("uuid");
            // After recreation curDailyContent is null, so the item is looked up again from
            // curPosition. If the list is not refilled yet or the index is out of range, the
            // result is dropped; for example, curPosition 3 with an empty list returns here.
            if (curDailyContent == null) {
                if (curPosition < 0 || curPosition >= dailyPointContentBeans.size()) {
                    return;
                }
                curDailyContent = dailyPointContentBeans.get(curPosition);
            }
            // Own items get "1" as the sixth record argument and status "2". Other users' items
            // get "2" and are flagged with setOtherUnNormal. Either way the new record replaces
            // any earlier record for the same id.
            if (isMine) {
                dailySaveRecordPoMap.put(curDailyContent.getId(), new DailySaveRecordPo("1", curDailyContent.getId(), uuid, curDailyContent.getSiteId(),
                        curDailyContent.getCheckCycle(), "1", "", "",
                        "", MyApplication.getInstance().getCurrentAccount().getUserCode()));
                // curPosition is restored from saved state if the fragment was recreated while the
                // exception screen was open.
                dailyPointContentBeans.get(curPosition).setCurMineStatus("2");
                this.adapter.setNewData(dailyPointContentBeans);
            } else {
                dailySaveRecordPoMap.put(curDailyContent.getId(), new DailySaveRecordPo("1", curDailyContent.getId(), uuid, curDailyContent.getSiteId(),
                        curDailyContent.getCheckCycle(), "2", "", "",
                        "", MyApplication.getInstance().getCurrentAccount().getUserCode()));
                dailyPointContentBeans.get(curPosition).setOtherUnNormal(true);
                this.adapter.setNewData(dailyPointContentBeans);
            }
        }
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }
}
