/*
 * Builds the app's home screen as one RecyclerView, driven by a vlayout DelegateAdapter that
 * stacks five section adapters: a count header, a menu grid, the latest message, safety news and a
 * row of message shortcuts. Counts load as a chain. queryTodayPatrolTaskCount's callback stores
 * the patrol numbers and then requests risk counts, and queryRiskInfoCountSuccess pushes all four
 * numbers into the header at once. EventBus delivers chat messages and menu changes, which redraw
 * the matching sections; the fragment registers in initEventAndData and unregisters in onDestroy.
 * Taps from the adapters, the popup and the barcode scanner all come back here and are routed to
 * activities, many to CommWebViewActivity with a URL that carries the stored user code and token.
 */
package com.kt360.safe.anew.ui.home;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.kt360.safe.MyApplication;
import com.kt360.safe.R;
import com.kt360.safe.anew.app.AccountHelper;
import com.kt360.safe.anew.base.BaseFragment;
import com.kt360.safe.anew.model.bean.AccountMenu;
import com.kt360.safe.anew.model.bean.HomeBannerBean;
import com.kt360.safe.anew.model.bean.MessageBean;
import com.kt360.safe.anew.model.bean.NewsBean;
import com.kt360.safe.anew.model.bean.RiskInfoCount;
import com.kt360.safe.anew.model.bean.TodayPatrolTaskCount;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.HomePresenter;
import com.kt360.safe.anew.presenter.contract.HomeContract;
import com.kt360.safe.anew.ui.MainActivity;
import com.kt360.safe.anew.ui.adapter.HomeAdapter.HomeBottomMenuAdapter;
import com.kt360.safe.anew.ui.adapter.HomeAdapter.HomeGvMenuAdapter;
import com.kt360.safe.anew.ui.adapter.HomeAdapter.HomeNewAdapter;
import com.kt360.safe.anew.ui.adapter.HomeAdapter.HomeSafeNewsAdapter;
import com.kt360.safe.anew.ui.adapter.HomeAdapter.HomeTopAdapter;
import com.kt360.safe.anew.ui.classattendance.ClassMainActivity;
import com.kt360.safe.anew.ui.dailyinspect.DailyHomeActivity;
import com.kt360.safe.anew.ui.dailyinspect.DailyListActivity;
import com.kt360.safe.anew.ui.dailyinspect.DailyPointInfoActivity;
import com.kt360.safe.anew.ui.emergency.PlanSafeListActivity;
import com.kt360.safe.anew.ui.hiddendanger.DangerActivity;
import com.kt360.safe.anew.ui.hiddendanger.RiskUploadActivity;
import com.kt360.safe.anew.ui.inspectionstatistics.InspectionStatisticsActivity;
import com.kt360.safe.anew.ui.leaveschool.LeaveManagerActivity;
import com.kt360.safe.anew.ui.live.LiveActivity;
import com.kt360.safe.anew.ui.live.SchoolActivity;
import com.kt360.safe.anew.ui.mine.ScanLoginActivity;
import com.kt360.safe.anew.ui.news.NewsMainActivity;
import com.kt360.safe.anew.ui.notice.NoticeNewActivity;
import com.kt360.safe.anew.ui.paper.PaperListActivity;
import com.kt360.safe.anew.ui.randominspection.RandomMainActivity;
import com.kt360.safe.anew.ui.remotebroadcast.BroadTaskActivity;
import com.kt360.safe.anew.ui.reportduty.ReportListActivity;
import com.kt360.safe.anew.ui.schoolattendance.SchoolMainActivity;
import com.kt360.safe.anew.ui.securitypatrol.PatrolListActivity;
import com.kt360.safe.anew.ui.specialexamination.SpecialExaminationMainActivity;
import com.kt360.safe.anew.ui.weeklydining.WeeklyMainActivity;
import com.kt360.safe.anew.ui.widget.PopTypeWindow;
import com.kt360.safe.anew.util.ToastUtil;
import com.kt360.safe.entity.StudyMessage;
import com.kt360.safe.event.IChatEvent;
import com.kt360.safe.event.IHomeMenuEvent;
import com.kt360.safe.utils.Barcode2D;
import com.kt360.safe.utils.Constants;
import com.kt360.safe.utils.Des3;
import com.kt360.safe.utils.IBarcodeResult;
import com.kt360.safe.utils.PreferencesUtils;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the listener interface of each section adapter, the popup window and the barcode
 * result callback, so every tap and scan result on the home screen is handled by this one class.
 */
public class HomeFragment extends BaseFragment<HomePresenter> implements HomeContract.View,
        HomeTopAdapter.OnItemHomeTopListener,HomeGvMenuAdapter.OnItemHomeGvMenuListener,HomeNewAdapter.OnHomeNewListener,
        HomeBottomMenuAdapter.OnBottomMenuListener ,PopTypeWindow.OnEventListener , HomeSafeNewsAdapter.OnHomeSafeNewsListener ,IBarcodeResult {

    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.swipe_layout)
    public SwipeRefreshLayout swipeLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Ordered list handed to delegateAdapter; sections appear on screen in the order
     * initRecyclerView adds them.
     */
    private List<DelegateAdapter.Adapter> mAdapters;
    private DelegateAdapter delegateAdapter;
    private HomeTopAdapter homeTopAdapter;          // 首页(上)
    private HomeGvMenuAdapter homeGvMenuAdapter;    // 首页(中)
    private HomeNewAdapter homeNewAdapter;        // 首页(最新消息)
    private HomeSafeNewsAdapter homeSafeNewsAdapter;    // 首页(期刊)
    private HomeBottomMenuAdapter homeBottomMenuAdapter;            // 首页(消息)

    private MessageBean messageBean;
    private NewsBean newsBean;
    private PopTypeWindow popTypeWindow;

    /**
     * Header counts are kept as strings and start at "0", so the header shows zeros before the
     * first response. The patrol pair must persist between the two chained callbacks, because
     * setHomeTop is only called once all four values are known.
     */
    private String patrolNotDoCount = "0";
    private String patrolTotalCount = "0";
    private String newReportCount = "0";
    private String unFinishCount = "0";

    /**
     * Menus shown in the grid; filled and sorted in initRecyclerView and replaced by
     * onEventMainThread(IHomeMenuEvent).
     */
    private List<AccountMenu> menuList = new ArrayList<>();
    private List<MessageBean> messageBeans = new ArrayList<>();

    /**
     * Set to true if any account menu has module link "20" or "21", independent of the grid
     * filter; it is passed to the news adapter and gates onHomeSafeNewsTop.
     */
    private boolean isDynamic = false; // 是否显示安全动态 默认不显示

    @Override
    protected int getLayoutId() {
        return R.layout.a_fragment_home;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        titleTv.setText("首页");
        ivRight.setVisibility(View.VISIBLE);
        // Created here, before initRecyclerView fills it.
        mAdapters = new LinkedList<>();

        // The presenter receives the host activity before initRecyclerView calls into it; the cast
        // throws ClassCastException if the host is not a MainActivity.
        mPresenter.setActivity((MainActivity)mActivity);
        initRecyclerView();

        // Pull-to-refresh starts the same two requests as onSupportVisible. The spinner is turned
        // off only in queryRiskInfoCountSuccess, the last step of the count chain, so it stays
        // visible until both count responses have arrived.
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.queryTodayPatrolTaskCount();
                mPresenter.getLedgerSafetyEduActivityForHomePage();
            }
        });
        //注册EventBus
        EventBus.getDefault().register(this);
    }

    @Override
    public void onSupportVisible() {
        // Reloads counts and news each time the fragment becomes visible, for example after
        // returning from a child activity, so the numbers reflect work done there.
        super.onSupportVisible();
        mPresenter.queryTodayPatrolTaskCount();
        mPresenter.getLedgerSafetyEduActivityForHomePage();
    }

    /**
     * 首页recyclerView
     */
    private void initRecyclerView() {
        // Called with null here, before any chat message exists; onEventMainThread(IChatEvent)
        // later calls the same two presenter methods with the received message.
        messageBean = mPresenter.getHomeNewMessage(null);  // ----------------------需要到消息---------------
        // Initial news entry with empty and fixed field values, shown until
        // getLedgerSafetyEduActivityForHomePageSuccess replaces it.
        newsBean = new NewsBean("","","","","false","0","0","","","","");
        messageBeans.addAll(mPresenter.getHomeMessage(null));    // ----------------------需要到消息---------------
        // 这里需要判断权限
        for(AccountMenu menu: MyApplication.getInstance().getCurrentAccount().getMenuList()) {
            if (menu.getModuleType().equals("1") && menu.getIsHidden().equals("1") && menu.getIsShowOnHome().equals("1")) {
                menuList.add(menu);
            }
            // This test runs for every account menu, including those the grid filter above
            // rejects.
            if(menu.getModuleLink().equals("20")||menu.getModuleLink().equals("21")) { // 显示安全信息动态
                isDynamic = true;
            }
        }
        // 对列表排序
        Collections.sort(menuList, new Comparator<AccountMenu>() {
            public int compare(AccountMenu arg0, AccountMenu arg1) {
                // 首页菜单排序字段升序排列
                int sort = Integer.valueOf(arg0.getHomeMenuSort()).compareTo( Integer.valueOf(arg1.getHomeMenuSort()));
                // 先从比较homeMenuSort  后比较name
                return sort == 0? arg0.getName().compareTo(arg1.getName()): sort;
            }
        });

        // The presenter prepares the RecyclerView and returns its DelegateAdapter. Clearing
        // mAdapters keeps a repeated call from stacking the sections twice.
        delegateAdapter = mPresenter.initRecyclerView(recyclerView);
        mAdapters.clear();

        homeTopAdapter = new HomeTopAdapter(getActivity(), 1, 1);
        homeTopAdapter.setHomeTop(newReportCount,patrolNotDoCount,patrolTotalCount,unFinishCount);
        mAdapters.add(homeTopAdapter);

        // The count passed is menuList.size()+1, one more than the filtered menus.
        homeGvMenuAdapter = new HomeGvMenuAdapter(getActivity(), menuList.size()+1, 2);
        homeGvMenuAdapter.setMenuList(menuList);
        mAdapters.add(homeGvMenuAdapter);

        homeNewAdapter = new HomeNewAdapter(getActivity(), 1, 6);
        homeNewAdapter.setHomeNew(messageBean);
        mAdapters.add(homeNewAdapter);

        homeSafeNewsAdapter = new HomeSafeNewsAdapter(getActivity(), 1,MyApplication.getInstance().getCurrentAccount().getUsertype(), 7,isDynamic);
        homeSafeNewsAdapter.setHomeSafeNews(newsBean);
        mAdapters.add(homeSafeNewsAdapter);

        // Bottom row of message shortcuts; onBottomMenu handles its positions 0 to 3.
        homeBottomMenuAdapter = new HomeBottomMenuAdapter(getActivity(), 4, 5);
        homeBottomMenuAdapter.setBottomMenu(messageBeans);
        mAdapters.add(homeBottomMenuAdapter);

        // Hands over the sections in list order: header, grid, latest message, safety news, bottom
        // row.
        delegateAdapter.setAdapters(mAdapters);

        // Each section reports its taps back to this fragment through the interfaces it
        // implements.
        homeTopAdapter.setOnHomeTopListener(this);
        homeGvMenuAdapter.setOnItemHomeGvMenuListener(this);
        homeNewAdapter.setOnHomeNewListener(this);
        homeSafeNewsAdapter.setOnHomeSafeNewsListener(this);
        homeBottomMenuAdapter.setOnIBottomMenuListener(this);
    }

    @Override
    public void showError(ApiException ex) {
        // Shows the API error as a short toast; the refresh spinner is left as it is and only
        // queryRiskInfoCountSuccess turns it off.
        ToastUtil.shortShow( ex.getDisplayMessage());
    }

    // ----------------------------------接口回调-------------------------------

    // 每日巡查 安全隐患 统计
    @Override
    public void queryTodayPatrolTaskCountSuccess(TodayPatrolTaskCount todayPatrolTaskCount) {
        // Stores the patrol counts without redrawing, then requests the risk counts with "New".
        // The header is updated in queryRiskInfoCountSuccess, so all four numbers change together.
        patrolNotDoCount = todayPatrolTaskCount.getPatrolNotDoCount();
        patrolTotalCount = todayPatrolTaskCount.getPatrolTotalCount();
        mPresenter.queryRiskInfoCount("New");
    }

    // 学校 最新一条数据
    @Override
    public void getLedgerSafetyEduActivityForHomePageSuccess(List<NewsBean> newBeans) {
        // Only the first item is shown; an empty list passes null to the adapter. Notifying
        // delegateAdapter as well rebinds every section of the list.
        if(newBeans.size()>0){
            homeSafeNewsAdapter.setHomeSafeNews(newBeans.get(0));
        } else {
            homeSafeNewsAdapter.setHomeSafeNews(null);
        }
        homeSafeNewsAdapter.notifyDataSetChanged();
        delegateAdapter.notifyDataSetChanged();
    }

    // 安全隐患 统计
    @Override
    public void queryRiskInfoCountSuccess(RiskInfoCount riskInfoCount) {
        // All four counts are now known. The argument order of setHomeTop is new reports, undone
        // patrols, total patrols, unfinished, and it must match the call in initRecyclerView.
        newReportCount = riskInfoCount.getNewReportCount();
        unFinishCount = riskInfoCount.getUnFinishCount();
        homeTopAdapter.setHomeTop(newReportCount,patrolNotDoCount,patrolTotalCount,unFinishCount);
        homeTopAdapter.notifyDataSetChanged();
        delegateAdapter.notifyDataSetChanged();

        // Stops the spinner started by pull-to-refresh; when the chain came from onSupportVisible
        // the spinner is not showing and nothing changes.
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
    }



    // ----------------------------------接口回调-------------------------------


    @OnClick(R.id.iv_right)
    public void onViewClicked() {
        // A new popup is built on every tap; the field holds the latest one so that onChoose can
        // dismiss it.
        popTypeWindow = new PopTypeWindow(getActivity());
        popTypeWindow.showPopupWindow(ivRight);
        popTypeWindow.setOnEventListener(this);
    }

    // ---------------------------------EventBus-------------------------------
    public void onEventMainThread(IChatEvent chatEvent) {
        // Only on_receive events are handled. A null message is ignored, and only messages whose
        // toJid is one of the four values below redraw the latest-message and bottom sections.
        switch (chatEvent.getType()) {
            case on_receive:
                StudyMessage message = chatEvent.getMessage();
                if (null == message) {
                    return;
                }
                if(message.getToJid().equals("bs_vst")||message.getToJid().equals("bs_psh")||
                        message.getToJid().equals("bs_tsk")||message.getToJid().equals("bs_broad")){
                    messageBean = mPresenter.getHomeNewMessage(message);
                    // Cleared and refilled rather than replaced, so the same list object is passed
                    // again to setBottomMenu.
                    messageBeans.clear();
                    messageBeans.addAll(mPresenter.getHomeMessage(message));
                    homeNewAdapter.setHomeNew(messageBean);
                    homeNewAdapter.notifyDataSetChanged();
                    homeBottomMenuAdapter.setBottomMenu(messageBeans);
                    homeBottomMenuAdapter.notifyDataSetChanged();
                    delegateAdapter.notifyDataSetChanged();

                } break;
            default:
                break;
        }
    }

    public void onEventMainThread(IHomeMenuEvent homeMenuEvent) {
        // On success the grid is replaced with AccountHelper's menus, in the order AccountHelper
        // returns them, and both adapters are notified.
        if(homeMenuEvent.getStatus() == IHomeMenuEvent.mStatus.success){
            menuList.clear();
            menuList.addAll(AccountHelper.getInstance().getAccountMenus());
            homeGvMenuAdapter.setMenuList(menuList);
            homeGvMenuAdapter.notifyDataSetChanged();
            delegateAdapter.notifyDataSetChanged();
        }
    }

    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initEventAndData, so events stop reaching this fragment
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    // ---------------------------------EventBus-------------------------------


    // 首页 顶部菜单点击事件
    @Override
    public void onHomeTop(int position) {
        // Positions 1 to 3 are handled; any other position starts nothing. Positions 1 and 3 open
        // the same DangerActivity, with extra "position" 0 for the new-report cell and 1 for the
        // unfinished cell.
        Intent intent = new Intent();
        switch (position){
            case 1:  // 安全隐患 新增
                intent.setClass(mActivity, DangerActivity.class);
                intent.putExtra("position",0);
                startActivity(intent);
                break;
            case 2:  // 日常巡查
                intent.setClass(mActivity, DailyListActivity.class);
                intent.putExtra("bundle_flag", "uncheck");
                startActivity(intent);
                break;
            case 3:    // 安全隐患 未完成
                intent.setClass(mActivity, DangerActivity.class);
                intent.putExtra("position",1);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onItemHomeGvMenu(int position) {
        Intent intent = new Intent();
        // Dispatches on the value the grid adapter reports, from 0 to 22; any other value is
        // ignored.
        switch (position){
            case 0: // 我的菜单
                // 打开activity 是排他写法
                intent.setClass(mActivity, MyMenuActivity.class);
                mActivity.startActivity(intent);
                break;
            case 1:  // 日常巡查
                intent.setClass(mActivity, DailyHomeActivity.class);
                startActivity(intent);
                break;
            case 2:  // 校园直播
                // Users whose usertype is "3" get SchoolActivity and everyone else gets
                // LiveActivity; both receive the account's org code.
                if( MyApplication.getInstance().getCurrentAccount().getUsertype().equals("3")) {
                    intent.setClass(mActivity, SchoolActivity.class);
                    intent.putExtra("orgCode", MyApplication.getInstance().getCurrentAccount().getOrgCode());
                    mActivity.startActivity(intent);
                } else {
                    intent.setClass(mActivity, LiveActivity.class);
                    intent.putExtra("orgCode", MyApplication.getInstance().getCurrentAccount().getOrgCode());
                    mActivity.startActivity(intent);
                }
                break;
            case 3: // 应急预案
                intent.setClass(mActivity, PlanSafeListActivity.class);
                startActivity(intent);
                break;
            case 4: // 安全隐患
                intent.setClass(mActivity, DangerActivity.class);
                intent.putExtra("position",0);
                startActivity(intent);
                break;
            case 5: // 远程广播
                intent.setClass(mActivity, BroadTaskActivity.class);
                startActivity(intent);
                break;
            case 6: // 政教通知
                intent.setClass(mActivity, NoticeNewActivity.class);
                startActivity(intent);
                break;
            case 7: // 访客预约
                // Cases 7, 19 and 22 follow one pattern. A JSON object holding userCode and token
                // from shared preferences is URL-encoded as UTF-8 and appended as the data
                // parameter to BUSINESS_URL plus a page path, then opened in CommWebViewActivity.
                // On either exception only a stack trace is printed and no page opens; UTF-8 is
                // always supported in Java, so the encoding catch is not reached in practice.
                try {
                    JSONObject businessData = new JSONObject();
                    businessData.put("userCode", PreferencesUtils.getSharePreStr(getActivity(), "USER_NAME"));
                    businessData.put("token", PreferencesUtils.getSharePreStr(getActivity(), "EncodeStr"));
                    String url = Constants.BUSINESS_URL + "/phone/toPhoneAppointmentPage?data=" + URLEncoder.encode(businessData.toString() , "UTF-8" );
                    intent.setClass(mActivity, CommWebViewActivity.class);
                    intent.putExtra("bundle_title", "访客预约");
                    intent.putExtra("bundle_extra", url);
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                break;
            case 8: // 巡检统计
                intent.setClass(mActivity, InspectionStatisticsActivity.class);
                startActivity(intent);
                break;
            case 9: // 保安巡检
                // Builds a fresh Intent instead of using the shared one; the result is the same.
                startActivity(new Intent (getActivity(),PatrolListActivity.class));
                break;
            case 10: // 班级考勤
                intent.setClass(mActivity, ClassMainActivity.class);
                startActivity(intent);
                break;
            case 11: // 校园考勤
                intent.setClass(mActivity, SchoolMainActivity.class);
                startActivity(intent);
                break;
            case 12: // 专项检查
                intent.setClass(mActivity, SpecialExaminationMainActivity.class);
                startActivity(intent);
                break;
            case 13: // 请假管理
                intent.setClass(mActivity, LeaveManagerActivity.class);
                startActivity(intent);
                break;
            case 14: // 饮食管理
                intent.setClass(mActivity, WeeklyMainActivity.class);
                startActivity(intent);
                break;
            case 15: // 随机检查
                intent.setClass(mActivity, RandomMainActivity.class);
                startActivity(intent);
                break;
            case 16: // 组织测评
                intent.setClass(mActivity, PaperListActivity.class);
                startActivity(intent);
                break;
            case 17: // 用电安全
                // With no electricity configs nothing opens. With more than one, a list screen
                // opens. With exactly one, its event URL goes into bundle_extra_1 and its graph
                // URL into bundle_extra.
                if( MyApplication.getInstance().getCurrentAccount().getElecConfig().size() > 0) {
                    if( MyApplication.getInstance().getCurrentAccount().getElecConfig().size() > 1){
                        intent.setClass(mActivity, ElecListActivity.class);
                        startActivity(intent);
                    } else {
                        intent.setClass(mActivity, CommWebViewActivity.class);
                        intent.putExtra("bundle_title", "用电安全");
                        intent.putExtra("bundle_from", "elec");
                        intent.putExtra("bundle_extra_1", MyApplication.getInstance().getCurrentAccount().getElecConfig().get(0).getUrlEvent());
                        intent.putExtra("bundle_extra", MyApplication.getInstance().getCurrentAccount().getElecConfig().get(0).getUrlGraph());
                        startActivity(intent);
                    }
                }
                break;
            case 18: // 值班上报
                intent.setClass(mActivity, ReportListActivity.class);
                startActivity(intent);
                break;
            case 19:  // 水压监测
                try {
                    JSONObject businessData = new JSONObject();
                    businessData.put("userCode", PreferencesUtils.getSharePreStr(mActivity, "USER_NAME"));
                    businessData.put("token", PreferencesUtils.getSharePreStr(mActivity, "EncodeStr"));
                    String url = Constants.BUSINESS_URL + "/phone/toConstructPressureSensorMapPage?data=" + URLEncoder.encode(businessData.toString() , "UTF-8" );
                    intent.setClass(mActivity, CommWebViewActivity.class);
                    intent.putExtra("bundle_title", "水压监测");
                    intent.putExtra("bundle_extra", url);
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                break;
            // Cases 20 and 21 both open NewsMainActivity.
            case 20:  // 安全资讯
                intent.setClass(mActivity, NewsMainActivity.class);
                startActivity(intent);
                break;
            case 21: // 安全动态
                intent.setClass(mActivity, NewsMainActivity.class);
                startActivity(intent);
                break;
            case 22: // 视频预警
                try {
                    JSONObject businessData = new JSONObject();
                    businessData.put("userCode", PreferencesUtils.getSharePreStr(mActivity, "USER_NAME"));
                    businessData.put("token", PreferencesUtils.getSharePreStr(mActivity, "EncodeStr"));
                    String url = Constants.BUSINESS_URL + "/phone/toAnalyzeResultPageList?data=" + URLEncoder.encode(businessData.toString() , "UTF-8" );
                    intent.setClass(mActivity, CommWebViewActivity.class);
                    intent.putExtra("bundle_title", "视频预警");
                    intent.putExtra("bundle_extra", url);
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                break;

            default:
                break;
        }
    }

    // 首页 最新通知
    @Override
    public void onHomeNew(MessageBean messageBean) {
        Intent intent = new Intent();
        // An empty toJid marks that no message has arrived, so a toast is shown; otherwise
        // notifyUrl is turned into a page URL by toUrl.
        if(!TextUtils.isEmpty(messageBean.getToJid())) {
            intent.setClass(mActivity, CommWebViewActivity.class);
            intent.putExtra("bundle_title", getResources().getString(R.string.details));
            intent.putExtra("bundle_extra", toUrl(messageBean.getNotifyUrl()));
            startActivity(intent);
        } else {
            ToastUtil.shortShow("暂无最新消息");
        }
    }

    // 首页 消息 点击事件
    @Override
    public void onBottomMenu(int position, MessageBean messageBean) {
        // The four positions use the same logic and differ only in the toast shown when toJid is
        // empty; any other position does nothing.
        Intent intent = new Intent();
        switch (position){
            case 0: // 访客预约
                if(!TextUtils.isEmpty(messageBean.getToJid())) {
                    intent.setClass(mActivity, CommWebViewActivity.class);
                    intent.putExtra("bundle_title", getResources().getString(R.string.details));
                    intent.putExtra("bundle_extra", toUrl(messageBean.getNotifyUrl()));
                    startActivity(intent);
                } else {
                    ToastUtil.shortShow("暂无访客信息");
                }
                break;
            case 1:  // 远程广播
                if(!TextUtils.isEmpty(messageBean.getToJid())) {
                    intent.setClass(mActivity, CommWebViewActivity.class);
                    intent.putExtra("bundle_title", getResources().getString(R.string.details));
                    intent.putExtra("bundle_extra", toUrl(messageBean.getNotifyUrl()));
                    startActivity(intent);
                } else {
                    ToastUtil.shortShow("暂无广播信息");
                }
                break;
            case 2:  // 隐患上报 实时上报
                if(!TextUtils.isEmpty(messageBean.getToJid())) {
                    intent.setClass(mActivity, CommWebViewActivity.class);
                    intent.putExtra("bundle_title", getResources().getString(R.string.details));
                    intent.putExtra("bundle_extra", toUrl(messageBean.getNotifyUrl()));
                    startActivity(intent);
                } else {
                    ToastUtil.shortShow("暂无隐患上报");
                }
                break;
            case 3: // 工作任务
                if(!TextUtils.isEmpty(messageBean.getToJid())) {
                    intent.setClass(mActivity, CommWebViewActivity.class);
                    intent.putExtra("bundle_title", getResources().getString(R.string.details));
                    intent.putExtra("bundle_extra", toUrl(messageBean.getNotifyUrl()));
                    startActivity(intent);
                } else {
                    ToastUtil.shortShow("暂无工作任务");
                }
                break;
        }
    }

    /**
     * Expects url to be a JSON object with a "url" path string and a "data" object, and wraps data
     * together with the stored userCode and token. Example: {"url":"/p/x","data":{"id":5}} becomes
     * BUSINESS_URL + "/p/x?data=" + the encoded {"userCode":…,"token":…,"data":{"id":5}}, where
     * "{" encodes to %7B and a quote to %22. If parsing fails the method returns "", and callers
     * still open the web view with it.
     */
    private String toUrl(String url){
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(url);
            String urlstr = jsonObject.getString("url");
            JSONObject businessData = new JSONObject();
            businessData.put("userCode", PreferencesUtils.getSharePreStr(getActivity(), "USER_NAME"));
            businessData.put("token", PreferencesUtils.getSharePreStr(getActivity(), "EncodeStr"));
            businessData.put("data", jsonObject.getJSONObject("data"));
            String newUrl = Constants.BUSINESS_URL + urlstr + "?data=" + URLEncoder.encode(businessData.toString() , "UTF-8" );
            return newUrl;
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * A 16-character result is treated only as a login code: substring(4, 12) takes characters 4
     * to 11, and both "st" and "xb" must occur anywhere in them. For example, if those eight
     * characters are "abstcdxb", ScanLoginActivity opens with the full result. Any 16-character
     * result returns here, matched or not, so it never reaches the checkpoint decoding below.
     */
    private void onResultSuccess(String result) {
        /**
         * 扫码登录：16位二维码，第4到12位中含有 st 和 xb
         */
        if ( !TextUtils.isEmpty(result) && result.length() == 16 ) {
            String parkCode = result.substring(4, 12);
            int index = parkCode.indexOf("st");
            if (index >= 0) {
                if (parkCode.lastIndexOf("xb") >= 0) {
                    Intent intent = new Intent(mActivity, ScanLoginActivity.class);
                    intent.putExtra("loginQrCode",result);
                    startActivity(intent);
                }
            }
            return;
        }
        /**
         * 安全巡检点检查
         */
        String taskId = "";
        // Tries Des3.decode with argument 3, then 1, then 2, and the first that does not throw
        // supplies taskId. If all three fail, only the first exception's trace is printed, a toast
        // reports an invalid checkpoint, and nothing opens.
        try {
            taskId = Des3.newInstance().decode(3,result);
        } catch (Exception ex) {
            try {
                taskId = Des3.newInstance().decode(1,result);
            } catch (Exception ex2) {
                try {
                    taskId = Des3.newInstance().decode(2,result);
                } catch (Exception ex3) {
                    ex.printStackTrace();
                    Toast.makeText(mActivity,"无效的检查点",Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }
        // Opens the checkpoint info screen with the decoded id, marked as coming from "qrcode"
        // with flag "1".
        Intent intent = new Intent(mActivity, DailyPointInfoActivity.class);
        intent.putExtra("bundle_id", taskId);
        intent.putExtra("bundle_from", "qrcode");
        intent.putExtra("bundle_flag", "1");
        startActivity(intent);
    }

    @Override
    public void onChoose(int position) {
        // Choice 0 starts the scanner with this fragment as the callback, so the result arrives in
        // getBarcode. Choice 1 opens RiskUploadActivity with bundle_from "2". The popup is
        // dismissed for any choice, including other values.
        if (position == 0) { // 扫码
            Barcode2D barcode2D = new Barcode2D(mContext);
            barcode2D.open(mContext, this);
            barcode2D.startScan(mContext);

        } else if (position == 1) { // 上报
            Intent intent = new Intent(getActivity(), RiskUploadActivity.class);
            intent.putExtra("bundle_from", "2");
            startActivity(intent);
        }
        popTypeWindow.dismiss();
    }

    @Override
    public void getBarcode(String barcode) {

        // Every scanned string is passed on to onResultSuccess, which decides between scan login
        // and checkpoint lookup.
        onResultSuccess(barcode);

    }

    @Override
    protected int setTitleRes() {
        // Returns 0; the title text is set directly in initEventAndData instead.
        return 0;
    }

    @Override
    public void getScheduleListSuccess(List<HomeBannerBean> homeBannerBeans) {

    }

    @Override
    public void onHomeSafeNewsTop() {
        // A tap on the news header navigates only when isDynamic was set in initRecyclerView;
        // otherwise it does nothing.
        if(isDynamic) {
            Intent intent = new Intent();
            intent.setClass(mActivity, NewsMainActivity.class);
            startActivity(intent);
        }
    }

    // 期刊
    @Override
    public void onHomeSafeNews(NewsBean newsBean) {
        // Opens BUSINESS_URL plus the item's own path with a fixed title; unlike toUrl, no user
        // code or token is added to the URL.
        Intent intent = new Intent();
        intent.setClass(getActivity(), CommWebViewActivity.class);
        intent.putExtra("bundle_title", "详情");
        intent.putExtra("bundle_extra", Constants.BUSINESS_URL + newsBean.getUrl());
        startActivity(intent);
    }
}
