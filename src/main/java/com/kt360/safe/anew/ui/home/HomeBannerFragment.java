/*
 * Builds the home screen as one RecyclerView split into four stacked sections (a header with the
 * organisation name, date, configured phrase and live temperature, a grid menu, a rotating
 * schedule banner and the first news item) and routes taps in them to other screens. Account data
 * is read once in initData, before the section adapters are created. Remote data arrives through
 * the HomeContract.View callbacks after the presenter's queries, which run each time the fragment
 * becomes visible and, in part, on swipe-to-refresh; each callback updates its section adapter and
 * then the shared DelegateAdapter. EventBus events redraw the list on some chat messages and
 * replace the menu after a menu update. A tap on the header opens a popup whose choices start a QR
 * scan or a risk upload, and scanned text is handled either as a 16-character login code or as an
 * encoded checkpoint id.
 */
package com.kt360.safe.anew.ui.home;

import android.content.Intent;
import android.os.Build;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import cn.bertsir.zbar.QrManager;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;
import com.kt360.safe.MyApplication;
import com.kt360.safe.R;
import com.kt360.safe.anew.app.AccountHelper;
import com.kt360.safe.anew.base.BaseFragment;
import com.kt360.safe.anew.model.bean.AccountMenu;
import com.kt360.safe.anew.model.bean.HomeBannerBean;
import com.kt360.safe.anew.model.bean.NewsBean;
import com.kt360.safe.anew.model.bean.RiskInfoCount;
import com.kt360.safe.anew.model.bean.TodayPatrolTaskCount;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.HomePresenter;
import com.kt360.safe.anew.presenter.contract.HomeContract;
import com.kt360.safe.anew.ui.MainActivity;
import com.kt360.safe.anew.ui.adapter.HomeAdapter.HomeBannerAdapter;
import com.kt360.safe.anew.ui.adapter.HomeAdapter.HomeGvMenuAdapter;
import com.kt360.safe.anew.ui.adapter.HomeAdapter.HomeSafeNewsAdapter;
import com.kt360.safe.anew.ui.adapter.HomeAdapter.HomeWeatherAdapter;
import com.kt360.safe.anew.ui.classattendance.ClassMainActivity;
import com.kt360.safe.anew.ui.dailyinspect.DailyHomeActivity;
import com.kt360.safe.anew.ui.dailyinspect.DailyPointInfoActivity;
import com.kt360.safe.anew.ui.emergency.PlanSafetyInfoTypesActivity;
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
import com.kt360.safe.anew.util.TimeUtil;
import com.kt360.safe.anew.util.ToastUtil;
import com.kt360.safe.entity.StudyMessage;
import com.kt360.safe.event.IChatEvent;
import com.kt360.safe.event.IHomeMenuEvent;
import com.kt360.safe.utils.Barcode2D;
import com.kt360.safe.utils.Constants;
import com.kt360.safe.utils.Des3;
import com.kt360.safe.utils.IBarcodeResult;
import com.kt360.safe.utils.PreferencesUtils;
import com.kt360.safe.utils.SoundManager;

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
 * 首页-banner界面
 */

public class HomeBannerFragment extends BaseFragment<HomePresenter> implements HomeContract.View,
        HomeGvMenuAdapter.OnItemHomeGvMenuListener,PopTypeWindow.OnEventListener, HomeSafeNewsAdapter.OnHomeSafeNewsListener,
        HomeBannerAdapter.OnItemHomeBannerListener, WeatherSearch.OnWeatherSearchListener,
        HomeWeatherAdapter.OnHomeWeatherListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Public so code outside the fragment can reach it. The spinner is turned off only in
     * showError and queryRiskInfoCountSuccess, so a refresh whose risk-count request never runs
     * keeps spinning until some request fails.
     */
    @BindView(R.id.swipe_layout)
    public SwipeRefreshLayout swipeLayout;

    /**
     * Supplied by the presenter, which also attaches it to recyclerView. Each data callback below
     * notifies both the section adapter it changed and this outer adapter, so the change reaches
     * the screen.
     */
    private DelegateAdapter delegateAdapter;

    /**
     * One list instance is shared with homeGvMenuAdapter through setMenuList. It is filled and
     * sorted in initData and later cleared and refilled in place by the IHomeMenuEvent handler.
     */
    private List<AccountMenu> menuList = new ArrayList<>();

    //我的界面的动态标记
    private boolean isDynamic = false;

    /**
     * Stays null until onHomeWeather creates it. onChoose dismisses it, which works because
     * onChoose is only reached through the listener set on this popup.
     */
    private PopTypeWindow popTypeWindow;

    //banner数据
    private List<HomeBannerBean> homeBannerBeans = new ArrayList<>();

    //单位名称
    private String name = "";
    //天气
    private String weather = "";
    //时间
    private String date = "";
    //格言
    private String info = "";


    /**
     * Starts as an all-empty placeholder set in initData, so the news section has a value to bind
     * before the first server reply replaces it.
     */
    private NewsBean newsBean;

    /**
     * The insertion order in initRecyclerView (weather, menu, banner, news) is the top-to-bottom
     * order of the sections on screen.
     */
    private List<DelegateAdapter.Adapter> mAdapters;
    private HomeGvMenuAdapter homeGvMenuAdapter;
    private HomeWeatherAdapter homeWeatherAdapter;
    private HomeBannerAdapter homeBannerAdapter;
    private HomeSafeNewsAdapter homeSafeNewsAdapter;



    /**
     * Built in initData from the account's area code. The fields keep the query and the search
     * object referenced while the asynchronous search is running.
     */
    private WeatherSearchQuery mquery;
    private WeatherSearch mweathersearch;


    @Override
    protected int getLayoutId() {
        return R.layout.a_fragment_home_banner;
    }

    @Override
    protected int setTitleRes() {
        return 0;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    /**
     * mAdapters must exist before initRecyclerView, which clears and fills it. The presenter
     * receives the host cast to MainActivity, so any other host activity throws ClassCastException
     * here. Registration with EventBus is paired with the unregister in onDestroy.
     */
    @Override
    protected void initEventAndData() {
        mAdapters = new LinkedList<>();
        mPresenter.setActivity((MainActivity) mActivity);
        initRecyclerView();
        // A pull re-requests the patrol count and the news item but not the schedule list, so the
        // banner keeps its current items until the fragment becomes visible again.
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.queryTodayPatrolTaskCount();
                mPresenter.getLedgerSafetyEduActivityForHomePage();
            }
        });
        EventBus.getDefault().register(this);
    }

    /**
     * Runs on every return to this fragment and fires all three presenter requests, so data is
     * reloaded on each visit. The banner rotation resumes only when the schedule-list reply
     * arrives.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        mImmersionBar.statusBarDarkFont(false, 1.0f).init();
        mPresenter.queryTodayPatrolTaskCount();
        mPresenter.getLedgerSafetyEduActivityForHomePage();
        mPresenter.getScheduleList();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Rotation stops while the fragment is hidden; getScheduleListSuccess is the only place
        // that starts it again.
        homeBannerAdapter.stopTurn();
    }

    /**
     * initData must run first, because each section adapter is constructed from values it sets:
     * the header strings, the filtered menuList, the placeholder newsBean and isDynamic. Listeners
     * are attached after setAdapters, and all four point back at this fragment.
     */
    private void initRecyclerView() {
        initData();
        delegateAdapter = mPresenter.initRecyclerView(recyclerView);

        mAdapters.clear();
        homeWeatherAdapter = new HomeWeatherAdapter(getActivity(),1,3);
        // weather is still empty here, since the live search started in initData answers later
        // through onWeatherLiveSearched.
        homeWeatherAdapter.setHomeWeather(name,weather,date,info);
        mAdapters.add(homeWeatherAdapter);

        // The middle argument is computed once from the menu size at this moment; a later
        // IHomeMenuEvent swaps the list contents but does not rebuild this adapter.
        homeGvMenuAdapter = new HomeGvMenuAdapter(getActivity(),1+menuList.size(),2);
        homeGvMenuAdapter.setMenuList(menuList);
        mAdapters.add(homeGvMenuAdapter);

        homeBannerAdapter = new HomeBannerAdapter(getActivity(),1,8);
        homeBannerAdapter.setHomeBanner(homeBannerBeans);
        mAdapters.add(homeBannerAdapter);

        // The account's user type and the isDynamic flag from initData are passed in at
        // construction.
        homeSafeNewsAdapter = new HomeSafeNewsAdapter(getActivity(),1,MyApplication.getInstance().getCurrentAccount().getUsertype(),7,isDynamic);
        homeSafeNewsAdapter.setHomeSafeNews(newsBean);
        mAdapters.add(homeSafeNewsAdapter);
        delegateAdapter.setAdapters(mAdapters);

        // This registers the fragment as the header's tap listener, which ends up in
        // onHomeWeather.
        homeWeatherAdapter.setOnHomeSafeNewsListener(this);
        homeGvMenuAdapter.setOnItemHomeGvMenuListener(this);
        homeBannerAdapter.setOnItemHomeBannerListener(this);
        homeSafeNewsAdapter.setOnHomeSafeNewsListener(this);
    }


    /**
     * Reads everything local from the current account: the header strings, the weather query, the
     * filtered and sorted home menu and the isDynamic flag. Each call appends to menuList without
     * clearing it first.
     */
    private void initData(){
        name = MyApplication.getInstance().getCurrentAccount().getOrgName();
        info = MyApplication.getInstance().getCurrentAccount().getConfigInfo().getInspirePhrases();
        String dateString = TimeUtil.getDateTimeFromMillisecond2(TimeUtil.getTime());
        // The weekday label is derived from the same formatted date string, so the two parts
        // always describe the same day.
        date = dateString + " " + TimeUtil.getBannerWeekTime(getActivity(),dateString);

        /** 获取天气  */
        mquery = new WeatherSearchQuery(MyApplication.getInstance().getCurrentAccount().getAreaCode(), WeatherSearchQuery.WEATHER_TYPE_LIVE);//检索参数为城市和天气类型，实时天气为1、天气预报为2
        mweathersearch=new WeatherSearch(getActivity());
        mweathersearch.setOnWeatherSearchListener(this);
        mweathersearch.setQuery(mquery);
        // The method returns immediately; the temperature is filled in by onWeatherLiveSearched
        // only when the search succeeds, and otherwise the header keeps an empty weather value.
        mweathersearch.searchWeatherAsyn(); //异步搜索

        // Placeholder with empty strings plus "false" and two "0" values, bound until
        // getLedgerSafetyEduActivityForHomePageSuccess supplies a real item or null.
        newsBean = new NewsBean("", "", "","","false","0","0","","","","");
        for (AccountMenu accountMenu :MyApplication.getInstance().getCurrentAccount().getMenuList()){
            // An entry is kept only when all three flags equal "1"; any other value, including an
            // empty string, leaves it off the grid.
            if (accountMenu.getModuleType().equals("1") && accountMenu.getIsHidden().equals("1") && accountMenu.getIsShowOnHome().equals("1")){//类型是首页菜单且是显示的
                menuList.add(accountMenu);
            }
            // This check runs over all account menus, not only the ones kept above. Any entry with
            // module link "20" or "21" turns isDynamic on, which enables the news header tap in
            // onHomeSafeNewsTop.
            if (accountMenu.getModuleLink().equals("20") || accountMenu.getModuleLink().equals("21")){
                isDynamic = true;
            }
        }
        // The sort key is parsed as an integer, so "9" sorts before "10", which a plain string
        // comparison would reverse. Equal keys fall back to comparing names. A sort value that is
        // not numeric makes Integer.valueOf throw NumberFormatException out of initData.
        Collections.sort(menuList, new Comparator<AccountMenu>() {
            @Override
            public int compare(AccountMenu o1, AccountMenu o2) {
                int compareto = Integer.valueOf(o1.getHomeMenuSort()).compareTo(Integer.valueOf(o2.getHomeMenuSort()));
                if (compareto ==0){
                    return o1.getName().compareTo(o2.getName());
                }
                return compareto;
            }
        });

    }

    /**
     * Shows the server's display message, then stops the pull spinner if one is running. Data
     * already on screen is left as it was.
     */
    @Override
    public void showError(ApiException e) {
        ToastUtil.shortShow(e.getDisplayMessage());
        if (swipeLayout.isRefreshing()){
            swipeLayout.setRefreshing(false);
        }
    }

    @Override
    public void queryTodayPatrolTaskCountSuccess(TodayPatrolTaskCount count) {
        // The risk count is requested only after the patrol count succeeds, so a patrol failure
        // skips the risk count request.
        mPresenter.queryRiskInfoCount("New");
    }

    /**
     * Only the first returned item is shown. An empty list stores null in the news section rather
     * than keeping the previous item.
     */
    @Override
    public void getLedgerSafetyEduActivityForHomePageSuccess(List<NewsBean> newsBeans) {
        if (newsBeans.size()>0){
            homeSafeNewsAdapter.setHomeSafeNews(newsBeans.get(0));
        }else {
            homeSafeNewsAdapter.setHomeSafeNews(null);
        }
        homeSafeNewsAdapter.notifyDataSetChanged();
        delegateAdapter.notifyDataSetChanged();
    }

    /**
     * Final step of the patrol-count then risk-count chain; it redraws the list and ends the pull
     * spinner. The count object itself is not stored here.
     */
    @Override
    public void queryRiskInfoCountSuccess(RiskInfoCount count) {
        delegateAdapter.notifyDataSetChanged();
        if (swipeLayout.isRefreshing()){
            swipeLayout.setRefreshing(false);
        }
    }

    /**
     * Keeps only schedule entries whose module link matches the link of some menu on the current
     * account. The list is cleared first, so repeated visits do not pile up items.
     */
    @Override
    public void getScheduleListSuccess(List<HomeBannerBean> list) {
        homeBannerBeans.clear();
        for (HomeBannerBean homeBannerBean : list){
            for (AccountMenu accountMenu : MyApplication.getInstance().getCurrentAccount().getMenuList()){
                // The inner loop does not stop at the first match: if two account menus share link
                // "5", a banner with link "5" is added twice and shows twice in the rotation.
                if (homeBannerBean.getModuleLink().equals(accountMenu.getModuleLink())){
                    homeBannerBeans.add(homeBannerBean);
                }
            }
        }
        homeBannerAdapter.setHomeBanner(homeBannerBeans);
        homeBannerAdapter.notifyDataSetChanged();
        delegateAdapter.notifyDataSetChanged();
        homeBannerAdapter.startTurn();
    }

    /**
     * Only received messages addressed to one of the four listed recipients trigger a redraw;
     * other messages and a null message are ignored.
     */
    public void onEventMainThread(IChatEvent event) {
        if (event.getType() == IChatEvent.eMsgType.on_receive) {
            StudyMessage m = event.getMessage();
            if (m != null) {
                if (m.getToJid().equals("bs_vst") || m.getToJid().equals("bs_psh")
                        || m.getToJid().equals("bs_tsk") || m.getToJid().equals("bs_broad")) {
                    delegateAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * On success the menu is replaced with AccountHelper's list as returned, with none of the flag
     * filtering or sorting that initData applies.
     */
    public void onEventMainThread(IHomeMenuEvent event) {
        if (event.getStatus() == IHomeMenuEvent.mStatus.success){
            menuList.clear();
            menuList.addAll(AccountHelper.getInstance().getAccountMenus());
            homeGvMenuAdapter.setMenuList(menuList);
            homeGvMenuAdapter.notifyDataSetChanged();
            delegateAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initEventAndData, so the handlers above stop receiving
        // events once the fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemHomeGvMenu(int position) {
        Intent intent=new Intent();
        // Maps a grid position to a screen. Positions 0 to 40 and 42 have cases; 41 and any other
        // value fall through and open nothing.
        switch (position) {
            case 0:
                intent.setClass(mActivity, MyMenuActivity.class);
                mActivity.startActivity(intent);
                break;
            case 1:
                intent.setClass(mActivity, DailyHomeActivity.class);
                startActivity(intent);
                break;
            case 2:
                // User type "3" opens SchoolActivity and every other type opens LiveActivity. Both
                // receive the account's organisation code as "orgCode".
                if (MyApplication.getInstance().getCurrentAccount().getUsertype().equals("3")){
                    intent.setClass(mActivity, SchoolActivity.class);
                    intent.putExtra("orgCode",MyApplication.getInstance().getCurrentAccount().getOrgCode());
                    mActivity.startActivity(intent);
                }else {
                    intent.setClass(mActivity, LiveActivity.class);
                    intent.putExtra("orgCode",MyApplication.getInstance().getCurrentAccount().getOrgCode());
                    mActivity.startActivity(intent);
                }
                break;
            case 3:
                intent.setClass(mActivity, PlanSafetyInfoTypesActivity.class);
                startActivity(intent);
                break;
            case 4:
                intent.setClass(mActivity, DangerActivity.class);
                intent.putExtra("position", 0);
                startActivity(intent);
                break;
            case 5:
                intent.setClass(mActivity, BroadTaskActivity.class);
                startActivity(intent);
                break;
            case 6:
                intent.setClass(mActivity, NoticeNewActivity.class);
                startActivity(intent);
                break;
            case 7:
                // Web-page entries share one pattern: userCode and token are read from shared
                // preferences, put in a JSON object, URL-encoded as UTF-8 and appended as the data
                // parameter. For example {"userCode":"u"} becomes
                // data=%7B%22userCode%22%3A%22u%22%7D. The page opens in CommWebViewActivity with
                // the given title. If building the object or encoding fails, only a stack trace is
                // printed and nothing opens.
                try {
                    JSONObject object = new JSONObject();
                    object.put("userCode", PreferencesUtils.getSharePreStr(getActivity(), "USER_NAME"));
                    object.put("token", PreferencesUtils.getSharePreStr(getActivity(), "EncodeStr"));
                    String s = Constants.BUSINESS_URL + "/phone/toPhoneAppointmentPage?data=" + URLEncoder.encode(object.toString(), "UTF-8");
                    intent.setClass(mActivity, CommWebViewActivity.class);
                    intent.putExtra("bundle_title", "访客预约");
                    intent.putExtra("bundle_extra", s);
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                break;
            case 8:
                intent.setClass(mActivity, InspectionStatisticsActivity.class);
                startActivity(intent);
                break;
            case 9:
                startActivity(new Intent(getActivity(), PatrolListActivity.class));
                break;
            case 10:
                intent.setClass(mActivity, ClassMainActivity.class);
                startActivity(intent);
                break;
            case 11:
                intent.setClass(mActivity, SchoolMainActivity.class);
                startActivity(intent);
                break;
            case 12:
                intent.setClass(mActivity, SpecialExaminationMainActivity.class);
                startActivity(intent);
                break;
            case 13:
                intent.setClass(mActivity, LeaveManagerActivity.class);
                startActivity(intent);
                break;
            case 14:
                intent.setClass(mActivity,WeeklyMainActivity.class);
                startActivity(intent);
                break;
            case 15:
                intent.setClass(mActivity, RandomMainActivity.class);
                startActivity(intent);
                break;
            case 16://安全试题
                intent.setClass(mActivity, PaperListActivity.class);
                startActivity(intent);
                break;
            case 17://用电安全
                // With no configured entry nothing opens. With two or more, ElecListActivity opens
                // so the user can pick one. With exactly one, its event URL and graph URL go
                // straight into a web view.
                if (MyApplication.getInstance().getCurrentAccount().getElecConfig().size()>0){
                    if (MyApplication.getInstance().getCurrentAccount().getElecConfig().size()>1){
                        intent.setClass(mActivity, ElecListActivity.class);
                        startActivity(intent);
                    }else {
                        intent.setClass(mActivity, CommWebViewActivity.class);
                        intent.putExtra("bundle_title", "用电安全");
                        intent.putExtra("bundle_from", "elec");
                        intent.putExtra("bundle_extra_1", MyApplication.getInstance().getCurrentAccount().getElecConfig().get(0).getUrlEvent());
                        intent.putExtra("bundle_extra", MyApplication.getInstance().getCurrentAccount().getElecConfig().get(0).getUrlGraph());
                        startActivity(intent);
                    }
                }
                break;
            case 18://安全上报
                intent.setClass(mActivity, ReportListActivity.class);
                startActivity(intent);
                break;
            case 19://水压监测
                // Same request-building pattern as case 7, sent to a different page path.
                try {
                JSONObject object = new JSONObject();
                object.put("userCode", PreferencesUtils.getSharePreStr(mActivity, "USER_NAME"));
                object.put("token", PreferencesUtils.getSharePreStr(mActivity, "EncodeStr"));
                String s = Constants.BUSINESS_URL + "/phone/toConstructPressureSensorMapPage?data=" + URLEncoder.encode(object.toString(), "UTF-8");
                intent.setClass(mActivity, CommWebViewActivity.class);
                intent.putExtra("bundle_title", "水压监测");
                intent.putExtra("bundle_extra", s);
                startActivity(intent);
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
                break;
            case 20:
                // Positions 20 and 21 open the same news screen.
                intent.setClass(mActivity, NewsMainActivity.class);
                startActivity(intent);
                break;

            case 21:
                intent.setClass(mActivity, NewsMainActivity.class);
                startActivity(intent);
                break;

            case 22://视频预警
                try {
                    JSONObject object = new JSONObject();
                    object.put("userCode", PreferencesUtils.getSharePreStr(mActivity, "USER_NAME"));
                    object.put("token", PreferencesUtils.getSharePreStr(mActivity, "EncodeStr"));
                    String s = Constants.BUSINESS_URL + "/phone/toAnalyzeResultPageList?data=" + URLEncoder.encode(object.toString(), "UTF-8");
                    intent.setClass(mActivity, CommWebViewActivity.class);
                    intent.putExtra("bundle_title", "视频预警");
                    intent.putExtra("bundle_extra", s);
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                break;
            case 23://报表填报
                try {
                    JSONObject object = new JSONObject();
                    object.put("userCode", PreferencesUtils.getSharePreStr(mActivity, "USER_NAME"));
                    object.put("token", PreferencesUtils.getSharePreStr(mActivity, "EncodeStr"));
                    String s = Constants.BUSINESS_URL + "/phone/toReportTitleList?data=" + URLEncoder.encode(object.toString(), "UTF-8");
                    intent.setClass(mActivity, CommWebViewActivity.class);
                    intent.putExtra("bundle_title", "报表填报");
                    intent.putExtra("bundle_extra", s);
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                break;
            case 24://安全教育
                try {
                    JSONObject object = new JSONObject();
                    object.put("userCode", PreferencesUtils.getSharePreStr(mActivity, "USER_NAME"));
                    object.put("token", PreferencesUtils.getSharePreStr(mActivity, "EncodeStr"));
                    String s = Constants.BUSINESS_URL + "/phone/toSafeResourceList?data=" + URLEncoder.encode(object.toString(), "UTF-8");
                    intent.setClass(mActivity, CommWebViewActivity.class);
                    intent.putExtra("bundle_title", "安全教育");
                    intent.putExtra("bundle_extra", s);
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                break;
            case 25://在线测评
                try {
                    JSONObject object = new JSONObject();
                    object.put("userCode", PreferencesUtils.getSharePreStr(mActivity, "USER_NAME"));
                    object.put("token", PreferencesUtils.getSharePreStr(mActivity, "EncodeStr"));
                    String s = Constants.BUSINESS_URL + "/phone/toSafeExamList?data=" + URLEncoder.encode(object.toString(), "UTF-8");
                    intent.setClass(mActivity, CommWebViewActivity.class);
                    intent.putExtra("bundle_title", "在线测评");
                    intent.putExtra("bundle_extra", s);
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                break;
            case 26://一键报警
                // From here on one catch of Exception replaces the two specific catches, so any
                // failure while building the page skips the launch.
                try {
                    JSONObject object = new JSONObject();
                    object.put("userCode", PreferencesUtils.getSharePreStr(mActivity, "USER_NAME"));
                    object.put("token", PreferencesUtils.getSharePreStr(mActivity, "EncodeStr"));
                    String s = Constants.BUSINESS_URL + "/phone/toDhAlarmPage?data=" + URLEncoder.encode(object.toString(), "UTF-8");
                    intent.setClass(mActivity, CommWebViewActivity.class);
                    intent.putExtra("bundle_title", "一键报警");
                    intent.putExtra("bundle_extra", s);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 27://会议签到
                try {
                    JSONObject object = new JSONObject();
                    object.put("userCode", PreferencesUtils.getSharePreStr(mActivity, "USER_NAME"));
                    object.put("token", PreferencesUtils.getSharePreStr(mActivity, "EncodeStr"));
                    String s = Constants.BUSINESS_URL + "/phone/toMeetingCheckin?data=" + URLEncoder.encode(object.toString(), "UTF-8");
                    intent.setClass(mActivity, CommWebViewActivity.class);
                    intent.putExtra("bundle_title", "会议签到");
                    intent.putExtra("bundle_extra", s);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 28://教师考勤
                try {
                    JSONObject object = new JSONObject();
                    object.put("userCode", PreferencesUtils.getSharePreStr(mActivity, "USER_NAME"));
                    object.put("token", PreferencesUtils.getSharePreStr(mActivity, "EncodeStr"));
                    String s = Constants.BUSINESS_URL + "/phone/toTeacherCheckin?data=" + URLEncoder.encode(object.toString(), "UTF-8");
                    intent.setClass(mActivity, CommWebViewActivity.class);
                    intent.putExtra("bundle_title", "教师考勤");
                    intent.putExtra("bundle_extra", s);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 29://护学岗
                try {
                    JSONObject object = new JSONObject();
                    object.put("userCode", PreferencesUtils.getSharePreStr(mActivity, "USER_NAME"));
                    object.put("token", PreferencesUtils.getSharePreStr(mActivity, "EncodeStr"));
                    String s = Constants.BUSINESS_URL + "/phone/hxg/toHxgPage?data=" + URLEncoder.encode(object.toString(), "UTF-8");
                    intent.setClass(mActivity, CommWebViewActivity.class);
                    intent.putExtra("bundle_title", "护学岗");
                    intent.putExtra("bundle_extra", s);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 30://安全活动
                try {
                    JSONObject object = new JSONObject();
                    object.put("userCode", PreferencesUtils.getSharePreStr(mActivity, "USER_NAME"));
                    object.put("token", PreferencesUtils.getSharePreStr(mActivity, "EncodeStr"));
                    String s = Constants.BUSINESS_URL + "/phone/activity/toActivityPage?data=" + URLEncoder.encode(object.toString(), "UTF-8");
                    intent.setClass(mActivity, CommWebViewActivity.class);
                    intent.putExtra("bundle_title", "安全活动");
                    intent.putExtra("bundle_extra", s);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 31://灾难天气
                try {
                    JSONObject object = new JSONObject();
                    object.put("userCode", PreferencesUtils.getSharePreStr(mActivity, "USER_NAME"));
                    object.put("token", PreferencesUtils.getSharePreStr(mActivity, "EncodeStr"));
                    String s = Constants.BUSINESS_URL + "/phone/toDisasterCheckin?data=" + URLEncoder.encode(object.toString(), "UTF-8");
                    intent.setClass(mActivity, CommWebViewActivity.class);
                    intent.putExtra("bundle_title", "灾难天气");
                    intent.putExtra("bundle_extra", s);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 32://陪餐管理
                try {
                    JSONObject object = new JSONObject();
                    object.put("userCode", PreferencesUtils.getSharePreStr(mActivity, "USER_NAME"));
                    object.put("token", PreferencesUtils.getSharePreStr(mActivity, "EncodeStr"));
                    String s = Constants.BUSINESS_URL + "/phone/accompany/toAccompanyMeelInfoPage?data=" + URLEncoder.encode(object.toString(), "UTF-8");
                    intent.setClass(mActivity, CommWebViewActivity.class);
                    intent.putExtra("bundle_title", "陪餐管理");
                    intent.putExtra("bundle_extra", s);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 33://健康上报
                try {
                    JSONObject object = new JSONObject();
                    object.put("userCode", PreferencesUtils.getSharePreStr(mActivity, "USER_NAME"));
                    object.put("token", PreferencesUtils.getSharePreStr(mActivity, "EncodeStr"));
                    String s = Constants.BUSINESS_URL + "/phone/health/healthReportRecord/toHealthReportRecordPage?data=" + URLEncoder.encode(object.toString(), "UTF-8");
                    intent.setClass(mActivity, CommWebViewActivity.class);
                    intent.putExtra("bundle_title", "健康上报");
                    intent.putExtra("bundle_extra", s);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 34://德育管理
                try {
                    JSONObject object = new JSONObject();
                    object.put("userCode", PreferencesUtils.getSharePreStr(mActivity, "USER_NAME"));
                    object.put("token", PreferencesUtils.getSharePreStr(mActivity, "EncodeStr"));
                    String s = Constants.BUSINESS_URL + "/phone/toMoralEducation?data=" + URLEncoder.encode(object.toString(), "UTF-8");
                    intent.setClass(mActivity, CommWebViewActivity.class);
                    intent.putExtra("bundle_title", "德育管理");
                    intent.putExtra("bundle_extra", s);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 35://非正常死亡
                try {
                    JSONObject object = new JSONObject();
                    object.put("userCode", PreferencesUtils.getSharePreStr(mActivity, "USER_NAME"));
                    object.put("token", PreferencesUtils.getSharePreStr(mActivity, "EncodeStr"));
                    String s = Constants.BUSINESS_URL + "/phone/ledger/death/toLedgerUnnaturalDeathPage?data=" + URLEncoder.encode(object.toString(), "UTF-8");
                    intent.setClass(mActivity, CommWebViewActivity.class);
                    intent.putExtra("bundle_title", "非正常死亡");
                    intent.putExtra("bundle_extra", s);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 36://突发事件
                try {
                    JSONObject object = new JSONObject();
                    object.put("userCode", PreferencesUtils.getSharePreStr(mActivity, "USER_NAME"));
                    object.put("token", PreferencesUtils.getSharePreStr(mActivity, "EncodeStr"));
                    String s = Constants.BUSINESS_URL + "/phone/ledger/event/toLedgerSafetySubjectEventPage?data=" + URLEncoder.encode(object.toString(), "UTF-8");
                    intent.setClass(mActivity, CommWebViewActivity.class);
                    intent.putExtra("bundle_title", "突发事件");
                    intent.putExtra("bundle_extra", s);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 37://日常任务
                try {
                    JSONObject object = new JSONObject();
                    object.put("userCode", PreferencesUtils.getSharePreStr(mActivity, "USER_NAME"));
                    object.put("token", PreferencesUtils.getSharePreStr(mActivity, "EncodeStr"));
                    String s = Constants.BUSINESS_URL + "/phone/toWorkTask?data=" + URLEncoder.encode(object.toString(), "UTF-8");
                    intent.setClass(mActivity, CommWebViewActivity.class);
                    intent.putExtra("bundle_title", "日常任务");
                    intent.putExtra("bundle_extra", s);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 38://风险管理
                try {
                    JSONObject object = new JSONObject();
                    object.put("userCode", PreferencesUtils.getSharePreStr(mActivity, "USER_NAME"));
                    object.put("token", PreferencesUtils.getSharePreStr(mActivity, "EncodeStr"));
                    String s = Constants.BUSINESS_URL + "/phone/assessment/toRiskAssessmentPage?data=" + URLEncoder.encode(object.toString(), "UTF-8");
                    intent.setClass(mActivity, CommWebViewActivity.class);
                    intent.putExtra("bundle_title", "风险管理");
                    intent.putExtra("bundle_extra", s);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 39://满意度公司
                try {
                    JSONObject object = new JSONObject();
                    object.put("userCode", PreferencesUtils.getSharePreStr(mActivity, "USER_NAME"));
                    object.put("token", PreferencesUtils.getSharePreStr(mActivity, "EncodeStr"));
                    String s = Constants.BUSINESS_URL + "/phone/toSecurityCompany?data=" + URLEncoder.encode(object.toString(), "UTF-8");
                    intent.setClass(mActivity, CommWebViewActivity.class);
                    intent.putExtra("bundle_title", "满意度公司");
                    intent.putExtra("bundle_extra", s);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 40://满意度个人
                try {
                    JSONObject object = new JSONObject();
                    object.put("userCode", PreferencesUtils.getSharePreStr(mActivity, "USER_NAME"));
                    object.put("token", PreferencesUtils.getSharePreStr(mActivity, "EncodeStr"));
                    String s = Constants.BUSINESS_URL + "/phone/toSecurityPerson?data=" + URLEncoder.encode(object.toString(), "UTF-8");
                    intent.setClass(mActivity, CommWebViewActivity.class);
                    intent.putExtra("bundle_title", "满意度个人");
                    intent.putExtra("bundle_extra", s);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 42://访客登记
                // Follows the same pattern as the other web entries; no case 41 precedes it.
                try {
                    JSONObject object = new JSONObject();
                    object.put("userCode", PreferencesUtils.getSharePreStr(mActivity, "USER_NAME"));
                    object.put("token", PreferencesUtils.getSharePreStr(mActivity, "EncodeStr"));
                    String s = Constants.BUSINESS_URL + "/phone/visitor/toCheckInAppointmentedListPage?data=" + URLEncoder.encode(object.toString(), "UTF-8");
                    intent.setClass(mActivity, CommWebViewActivity.class);
                    intent.putExtra("bundle_title", "访客登记");
                    intent.putExtra("bundle_extra", s);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }


    /**
     * Sorts a scanned text into two kinds. Any text that is not exactly 16 characters, including
     * an empty one, is treated as an encoded checkpoint id. A 16-character text is checked as a
     * login code.
     */
    private void onResultSuccess(String result) {
        String info;
        if (TextUtils.isEmpty(result) || result.length() != 16) {
            try {
                // Three decode variants are tried in turn and the first one that does not throw
                // supplies the id. If all three throw, the user gets a toast and no screen opens.
                info = Des3.newInstance().decode(3, result);
            } catch (Exception e) {
                try {
                    info = Des3.newInstance().decode(1, result);
                } catch (Exception e2) {
                    try {
                        info = Des3.newInstance().decode(2, result);
                    } catch (Exception e3) {
                        e.printStackTrace();
                        Toast.makeText(mActivity, "无效的检查点", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            }
            Intent intent = new Intent(mActivity, DailyPointInfoActivity.class);
            // The decoded id goes to the checkpoint detail screen, marked as coming from a QR scan
            // with flag "1".
            intent.putExtra("bundle_id", info);
            intent.putExtra("bundle_from", "qrcode");
            intent.putExtra("bundle_flag", "1");
            startActivity(intent);
            return;
        }
        // 16位扫码登录码
        String usertype = result.substring(4, 12);
        // Characters 4 through 11 must contain both "st" and "xb"; otherwise the scan is dropped
        // silently. For example "abcdstxbefghijkl" gives "stxbefgh", which matches, and the full
        // 16-character text is passed on.
        if (usertype.indexOf("st") >= 0 && usertype.lastIndexOf("xb") >= 0) {
            Intent intent = new Intent(mActivity, ScanLoginActivity.class);
            intent.putExtra("loginQrCode", result);
            startActivity(intent);
        }

    }


    /**
     * Flag 0 starts a scan and flag 1 opens risk upload with source "2"; any other flag only
     * closes the popup. The popup is dismissed right away, while a scan result arrives later
     * through a callback.
     */
    @Override
    public void onChoose(int flag) {
        if (flag == 0) {//扫码
            // On a device whose model is exactly "c70", the hardware scanner is used; every other
            // device uses the camera scanner.
            if ("c70".equals(Build.MODEL)) {
                final Barcode2D barcode2D = new Barcode2D(mContext);
                barcode2D.open(mContext, new IBarcodeResult() {
                    @Override
                    public void getBarcode(String barCode) {
                        onResultSuccess(barCode);
                        // The scanner is stopped and closed only after the result has been
                        // handled, which makes each open good for a single scan. A sound is then
                        // played to confirm the read.
                        barcode2D.stopScan(mContext);
                        barcode2D.close(mContext);
                        SoundManager.getInstance(mContext).playSound(1);
                    }
                });
                barcode2D.startScan(mContext);
            } else {
                // The camera scanner is configured through initQr and reports a successful read
                // through the same onResultSuccess path as the hardware scanner.
                QrManager.getInstance().init(initQr()).startScan(mActivity,new QrManager.OnScanResultCallback() {
                    @Override
                    public void onScanSuccess(String result) {
                        onResultSuccess(result);
                    }
                });
            }
        } else if (flag == 1) {//风险上报
            Intent intent = new Intent(getActivity(), RiskUploadActivity.class);
            intent.putExtra("bundle_from", "2");
            startActivity(intent);
        }
        popTypeWindow.dismiss();
    }


    @Override
    public void onHomeSafeNewsTop() {
        // Tapping the news header does nothing unless initData found a menu entry with link "20"
        // or "21".
        if (isDynamic){
            Intent intent=new Intent();
            intent.setClass(mActivity, NewsMainActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onHomeSafeNews(NewsBean newsBean) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), CommWebViewActivity.class);
        intent.putExtra("bundle_title", "详情");
        // The item's relative URL is appended to the business base URL and opened in the shared
        // web view.
        intent.putExtra("bundle_extra",
                Constants.BUSINESS_URL+newsBean.getUrl());
        startActivity(intent);
    }

    @Override
    public void onHomeBanner(HomeBannerBean homeBannerBean, String title) {
        Intent intent = new Intent();
        // Link "1" opens the daily screen with no extras. Every other link opens
        // HomeBannerActivity with the whole bean and the title as "searchType".
        if (homeBannerBean.getModuleLink().equals("1")){
            intent.setClass(getActivity(), DailyHomeActivity.class);
        }else {
            intent.setClass(getActivity(), HomeBannerActivity.class);
            intent.putExtra("homeBannerBean",homeBannerBean);
            intent.putExtra("searchType",title);
        }
        startActivity(intent);
    }

    @Override
    public void onWeatherLiveSearched(LocalWeatherLiveResult localWeatherLiveResult, int rCode) {
        // Only a success code with a non-null live result updates the header. The temperature
        // string becomes weather, while name, date and phrase keep their initData values.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (localWeatherLiveResult != null && localWeatherLiveResult.getLiveResult() != null) {
                weather = localWeatherLiveResult.getLiveResult().getTemperature();
                homeWeatherAdapter.setHomeWeather(name,weather,date,info);
                homeWeatherAdapter.notifyDataSetChanged();
                delegateAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onWeatherForecastSearched(LocalWeatherForecastResult localWeatherForecastResult, int rCode) {
    }

    /**
     * A new popup is created on every tap and shown anchored to the tapped view. The listener is
     * set right after showing it, and its choices come back through onChoose.
     */
    @Override
    public void onHomeWeather(View view) {
        popTypeWindow = new PopTypeWindow(getActivity());
        popTypeWindow.showPopupWindow(view);
        popTypeWindow.setOnEventListener(this);
    }
}
