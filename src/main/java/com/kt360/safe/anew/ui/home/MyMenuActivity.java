/*
 * Lets the user choose and order the shortcut menus on the home page. An upper four-column grid
 * holds the chosen menus and a lower grid holds every available menu. On start the presenter
 * fetches the phone menu, and getPhoneMenuSuccess filters and sorts it into both grids, then
 * records the chosen links as a comma string. The tv_right toggle puts both adapters in edit mode
 * and enables dragging in the upper grid; ll_delete taps then remove or add entries, with a cap of
 * 11. On Done, the joined links go to the presenter only if they changed, and success stores the
 * list in AccountHelper and posts IHomeMenuEvent.
 */
package com.kt360.safe.anew.ui.home;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.kt360.safe.MyApplication;
import com.kt360.safe.R;
import com.kt360.safe.anew.app.AccountHelper;
import com.kt360.safe.anew.base.BaseActivity;
import com.kt360.safe.anew.model.bean.AccountMenu;
import com.kt360.safe.anew.model.bean.AccountMenuListBean;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.MyMenuPresenter;
import com.kt360.safe.anew.presenter.contract.MyMenuContract;
import com.kt360.safe.anew.ui.adapter.HomeAdapter.MyMenuEditAdapter;
import com.kt360.safe.anew.ui.classattendance.ClassMainActivity;
import com.kt360.safe.anew.ui.dailyinspect.DailyHomeActivity;
import com.kt360.safe.anew.ui.emergency.PlanSafetyInfoTypesActivity;
import com.kt360.safe.anew.ui.hiddendanger.DangerActivity;
import com.kt360.safe.anew.ui.inspectionstatistics.InspectionStatisticsActivity;
import com.kt360.safe.anew.ui.leaveschool.LeaveManagerActivity;
import com.kt360.safe.anew.ui.live.LiveActivity;
import com.kt360.safe.anew.ui.live.SchoolActivity;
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
import com.kt360.safe.anew.util.ToastUtil;
import com.kt360.safe.control.ModelItemControl;
import com.kt360.safe.event.IHomeMenuEvent;
import com.kt360.safe.utils.Constants;
import com.kt360.safe.utils.PreferencesUtils;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the presenter's view to receive the menu list and the save result. It is also the
 * menu-click listener of both grids, so taps from either grid go through onItemClick.
 */
public class MyMenuActivity extends BaseActivity<MyMenuPresenter> implements MyMenuContract.View, MyMenuEditAdapter.OnItemClickListener {

    private static final String TAG = "MyMenuActivity";
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.recycler_view_all)
    RecyclerView recyclerViewAll;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_my_menu_info)
    TextView tvMyMenuInfo;
    /**
     * Home-page menus in display order. This is the upper adapter's backing list at first, and it
     * is reassigned from myMenuEditAdapter.getData() whenever the adapter's current contents are
     * needed.
     */
    private List<AccountMenu> accountMenus = new ArrayList<>();
    /**
     * Every menu that passes the moduleType and isHidden filter, backing the lower grid. Each
     * entry's isShowOnHome flag is set to "1" when the menu is added to the upper grid and to "0"
     * when it is removed.
     */
    private List<AccountMenu> accountMenusAll = new ArrayList<>();
    /**
     * The upper adapter edits the home list and the lower one shows the full list. Both share one
     * ModelItemControl and use this activity as menu-click listener.
     */
    private MyMenuEditAdapter myMenuEditAdapter,myMenuEditAdapterAll;
    /**
     * Created and attached to the upper grid once in init; it only drives drags while the adapter
     * has dragging enabled.
     */
    private ItemTouchHelper mItemTouchHelper;
    private ItemDragAndSwipeCallback mItemDragAndSwipeCallback;
    /**
     * True from tapping the right text view until tapping it again. While true, onItemClick opens
     * nothing and both adapters draw their edit state.
     */
    private boolean isEdit = false;
    /**
     * Comma-joined moduleLinks of the home list as last loaded or sent. onViewClicked compares
     * against it so an unchanged set and order skips the server call.
     */
    private String sbPreLink = "";

    @Override
    protected void initInject() {
        // Has the activity component inject this instance's dependencies; mPresenter is used
        // afterwards in initEventAndData and onViewClicked.
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.a_activity_my_menu;
    }

    @Override
    protected void initEventAndData() {
        setTitle("我的菜单");
        initGoback();
        // The right-hand text view is the Edit/Done toggle handled by onViewClicked, and it starts
        // in the non-edit label.
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("编辑");
        // init must run before the request because getPhoneMenuSuccess calls setNewData on both
        // adapters, which only exist once init has created them.
        init();
        mPresenter.getPhoneMenu();
    }

    @Override
    protected boolean isTranslate() {
        return false;
    }

    @Override
    protected int setTitleRes() {
        return 0;
    }

    @Override
    public void showError(ApiException e) {
        // Only shows the error's display message as a short toast; both lists keep whatever they
        // held before.
        ToastUtil.shortShow(e.getDisplayMessage());
    }

    @Override
    public void getPhoneMenuSuccess(AccountMenuListBean data) {
        // First pass keeps menus whose moduleType, isHidden and isShowOnHome are all the string
        // "1"; equals is called on the getter results, so a null field throws here.
        for (AccountMenu accountMenu : data.getMenuList()) {
            if(accountMenu.getModuleType().equals("1") && accountMenu.getIsHidden().equals("1") && accountMenu.getIsShowOnHome().equals("1")){
                accountMenus.add(accountMenu);
            }
        }
        // Orders the home list by homeMenuSort compared as integers, then by name on a tie. For
        // example, sort values "10", "9" and "9" give the two "9" entries first, ordered by name,
        // then "10"; a plain string compare would put "10" first.
        Collections.sort(accountMenus, new Comparator<AccountMenu>() {
            @Override
            public int compare(AccountMenu accountMenu1, AccountMenu accountMenu2) {
                // Integer.valueOf throws NumberFormatException for a null or non-numeric
                // homeMenuSort, which would abort the whole callback.
                int value = Integer.valueOf(accountMenu1.getHomeMenuSort()).compareTo(Integer.valueOf(accountMenu2.getHomeMenuSort()));
                if (value == 0) {
                    return accountMenu1.getName().compareTo(accountMenu2.getName());
                }
                return value;
            }
        });
        // Hands the sorted list itself to the upper adapter, so the adapter and the field share
        // one list until later code replaces it.
        myMenuEditAdapter.setNewData(accountMenus);

        // Second pass uses the same filter without the isShowOnHome check, so every home entry
        // also appears in the full list as the very same object.
        for (AccountMenu accountMenu : data.getMenuList()) {
            if(accountMenu.getModuleType().equals("1") && accountMenu.getIsHidden().equals("1")){
                accountMenusAll.add(accountMenu);
            }
        }
        myMenuEditAdapterAll.setNewData(accountMenusAll);
        // Builds the comparison string in home-list order; links "a", "b" and "c" become "a,b,c,",
        // and then the trailing comma is dropped to give "a,b,c".
        StringBuilder sbLink = new StringBuilder();
        for (AccountMenu accountMenu : accountMenus) {
            sbLink.append(accountMenu.getModuleLink()).append(",");
        }
        // An empty home list leaves the builder empty, so the guard avoids deleteCharAt(-1) and
        // sbPreLink becomes "".
        if (sbLink.length() > 0) {
            sbLink.deleteCharAt(sbLink.length() - 1);
        }
        sbPreLink = sbLink.toString();
    }

    @Override
    public void editPhoneMenuSortSuccess(String msg) {
        // Called after a save; shows the server's message first.
        ToastUtil.shortShow(msg);
        // accountMenus here is the list onViewClicked read from the upper adapter just before
        // sending, so the stored order matches what was saved.
        AccountHelper.getInstance().setAccountMenus(accountMenus);
        // Notifies EventBus subscribers that the home menu was saved so they can reload it.
        EventBus.getDefault().post(new IHomeMenuEvent(IHomeMenuEvent.mStatus.success));
    }

    private void init() {
        // One ModelItemControl instance is shared by both adapters.
        ModelItemControl modelItemControl = new ModelItemControl(MyMenuActivity.this);
        recyclerView.setLayoutManager(new GridLayoutManager(MyMenuActivity.this, 4));
        myMenuEditAdapter = new MyMenuEditAdapter(accountMenus, modelItemControl);
        // The callback wraps the upper adapter so that a finished drag moves the item inside the
        // adapter's data, changing the order read later on Done.
        mItemDragAndSwipeCallback = new ItemDragAndSwipeCallback(myMenuEditAdapter);
        mItemTouchHelper = new ItemTouchHelper(mItemDragAndSwipeCallback);
        mItemTouchHelper.attachToRecyclerView(recyclerView);
        // drag in all four directions
        mItemDragAndSwipeCallback.setDragMoveFlags(ItemTouchHelper.LEFT | ItemTouchHelper.UP | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN);
        // Dragging starts disabled; onViewClicked enables it only in edit mode and disables it
        // again on Done.
        myMenuEditAdapter.disableDragItem();
        recyclerView.setAdapter(myMenuEditAdapter);
        myMenuEditAdapter.setOnMenuItemClickListener(this);
        // Child clicks in the upper grid remove a menu from the home list.
        myMenuEditAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the ll_delete child acts; any other child click in this grid is ignored.
                if (view.getId() == R.id.ll_delete) {
                    // Re-reads the adapter's list because earlier setNewData calls may have
                    // swapped in a different list than the field held.
                    accountMenus = myMenuEditAdapter.getData();
                    // Clears the flag in the full list by matching moduleLink rather than by
                    // identity, because an entry added from the lower grid is a copy. This must
                    // run before remove, since it reads the item at position.
                    for(AccountMenu accountMenu : accountMenusAll){
                        if(accountMenu.getModuleLink().equals(accountMenus.get(position).getModuleLink())){
                            accountMenu.setIsShowOnHome("0");
                        }
                    }
                    // Removes by position from the adapter's own list. setNewData then refreshes
                    // the grid, and the lower grid is redrawn so the cleared flag shows.
                    accountMenus.remove(position);
                    myMenuEditAdapter.setNewData(accountMenus);
                    myMenuEditAdapterAll.notifyDataSetChanged();
                }
            }
        });
        // The lower grid also uses four columns but never gets drag support, because
        // enableDragItem is only ever called on the upper adapter.
        recyclerViewAll.setLayoutManager(new GridLayoutManager(MyMenuActivity.this,4));
        myMenuEditAdapterAll = new MyMenuEditAdapter(accountMenusAll,modelItemControl);
        myMenuEditAdapterAll.disableDragItem();
        recyclerViewAll.setAdapter(myMenuEditAdapterAll);
        myMenuEditAdapterAll.setOnMenuItemClickListener(this);
        // In the lower grid the ll_delete child toggles membership: it removes the menu if it is
        // already on the home list, otherwise it adds it.
        myMenuEditAdapterAll.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ll_delete) {
                    //添加，修改原始界面显示
                    if(accountMenusAll.get(position).getIsShowOnHome().equals("1")){
                        // This local list shadows the field, so the field accountMenus is not
                        // updated here; later code reads the adapter's data instead.
                        List<AccountMenu> accountMenus = new ArrayList<>();
                        accountMenusAll.get(position).setIsShowOnHome("0");
                        for(AccountMenu accountMenu : myMenuEditAdapter.getData()){
                            if(!accountMenu.getModuleLink().equals(accountMenusAll.get(position).getModuleLink())){
                                accountMenus.add(accountMenu);
                            }
                        }
                        myMenuEditAdapter.setNewData(accountMenus);
                        myMenuEditAdapterAll.notifyDataSetChanged();
                    }else {
                        // Add path: the new menu is appended at the end of the current home order.
                        accountMenus = myMenuEditAdapter.getData();
                        // Caps the home list at 11 entries. With 10 entries an add succeeds and
                        // makes 11; with 11 entries the toast is shown instead and nothing
                        // changes.
                        if (accountMenus.size() < 11) {
                            // The flag is set before the copy is built, so the copy's isShowOnHome
                            // is already "1".
                            accountMenusAll.get(position).setIsShowOnHome("1");
                            // Adds a fresh AccountMenu built from the full-list entry's fields, so
                            // the two lists hold separate objects linked only by moduleLink.
                            AccountMenu accountMenuNew = new AccountMenu(accountMenusAll.get(position).getName(), accountMenusAll.get(position).getModuleLink(), accountMenusAll.get(position).getModuleType(), accountMenusAll.get(position).getIsHidden(), accountMenusAll.get(position).getIsShowOnHome(), accountMenusAll.get(position).getHomeMenuSort());
                            accountMenus.add(accountMenuNew);
                            myMenuEditAdapter.setNewData(accountMenus);
                            myMenuEditAdapterAll.notifyDataSetChanged();
                        } else {
                            // Tells the user the home page holds at most 11 apps.
                            ToastUtil.shortShow("首页最多添加11个应用");
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onItemClick(int type) {
        // A single Intent is built per tap; each case sets its target class and extras before
        // starting it.
        Intent intent = new Intent();
        if(!isEdit) {
            switch (type) {
                case 1://安全点检
                    intent.setClass(MyMenuActivity.this, DailyHomeActivity.class);
                    startActivity(intent);
                    break;
                case 2://视频直播
                    // Accounts whose usertype is "3" get SchoolActivity and all others get
                    // LiveActivity; both receive the current account's orgCode.
                    if (MyApplication.getInstance().getCurrentAccount().getUsertype().equals("3")){
                        intent.setClass(MyMenuActivity.this, SchoolActivity.class);
                        intent.putExtra("orgCode",MyApplication.getInstance().getCurrentAccount().getOrgCode());
                        startActivity(intent);
                    }else{
                        intent.setClass(MyMenuActivity.this, LiveActivity.class);
                        intent.putExtra("orgCode",MyApplication.getInstance().getCurrentAccount().getOrgCode());
                        startActivity(intent);
                    }
                    break;
                case 3://预案处置
                    intent.setClass(MyMenuActivity.this, PlanSafetyInfoTypesActivity.class);
                    startActivity(intent);
                    break;
                case 4://安全风险及隐患
                    intent.setClass(MyMenuActivity.this, DangerActivity.class);
                    // DangerActivity is opened with position 0.
                    intent.putExtra("position",0);
                    startActivity(intent);
                    break;
                case 5://远程广播
                    intent.setClass(MyMenuActivity.this, BroadTaskActivity.class);
                    startActivity(intent);
                    break;
                case 6://教育通知
                    intent.setClass(MyMenuActivity.this, NoticeNewActivity.class);
                    startActivity(intent);
                    break;
                case 7://访客预约
                    // Web-page pattern: a JSON object with userCode and token, read from shared
                    // preferences, is URL-encoded and appended as the data query parameter to a
                    // BUSINESS_URL path, then opened in CommWebViewActivity with a title.
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("userCode", PreferencesUtils.getSharePreStr(MyMenuActivity.this, "USER_NAME"));
                        jsonObject.put("token", PreferencesUtils.getSharePreStr(MyMenuActivity.this, "EncodeStr"));
                        // Encoding lets the JSON travel as one query value; for example {"a":"b"}
                        // becomes %7B%22a%22%3A%22b%22%7D.
                        String url = Constants.BUSINESS_URL + "/phone/toPhoneAppointmentPage?data=" + URLEncoder.encode(jsonObject.toString(),"UTF-8");
                        intent.setClass(MyMenuActivity.this, CommWebViewActivity.class);
                        intent.putExtra("bundle_title","访客预约");
                        intent.putExtra("bundle_extra",url);
                        startActivity(intent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    break;
                case 8://统计分析
                    intent.setClass(MyMenuActivity.this, InspectionStatisticsActivity.class);
                    startActivity(intent);
                    break;
                case 9://巡更
                    // This case builds its own Intent instead of using the shared one; the effect
                    // is the same.
                    startActivity(new Intent(MyMenuActivity.this, PatrolListActivity.class));
                    break;
                case 10://班级考勤
                    intent.setClass(MyMenuActivity.this, ClassMainActivity.class);
                    startActivity(intent);
                    break;
                case 11://校园考勤
                    intent.setClass(MyMenuActivity.this, SchoolMainActivity.class);
                    startActivity(intent);
                    break;
                case 12://专项考核
                    intent.setClass(MyMenuActivity.this, SpecialExaminationMainActivity.class);
                    startActivity(intent);
                    break;
                case 13://离校管理
                    intent.setClass(MyMenuActivity.this, LeaveManagerActivity.class);
                    startActivity(intent);
                    break;
                case 14://一周就餐
                    intent.setClass(MyMenuActivity.this, WeeklyMainActivity.class);
                    startActivity(intent);
                    break;
                case 15://随机巡检
                    intent.setClass(MyMenuActivity.this, RandomMainActivity.class);
                    startActivity(intent);
                    break;
                case 16://卷宗中心
                    intent.setClass(MyMenuActivity.this, PaperListActivity.class);
                    startActivity(intent);
                    break;
                case 17://用电安全
                    // With no electricity config nothing opens. With more than one entry a list
                    // screen opens to choose from. With exactly one entry its pages open directly
                    // in the web view.
                    if (MyApplication.getInstance().getCurrentAccount().getElecConfig().size() > 0) {
                        if (MyApplication.getInstance().getCurrentAccount().getElecConfig().size() > 1) {
                            intent.setClass(MyMenuActivity.this, ElecListActivity.class);
                            startActivity(intent);
                        } else {
                            intent.setClass(MyMenuActivity.this, CommWebViewActivity.class);
                            intent.putExtra("bundle_title", "用电安全");
                            // bundle_from marks this as the electricity page; the event URL goes
                            // in bundle_extra_1 and the graph URL in bundle_extra.
                            intent.putExtra("bundle_from","elec");
                            intent.putExtra("bundle_extra_1",MyApplication.getInstance().getCurrentAccount().getElecConfig().get(0).getUrlEvent());
                            intent.putExtra("bundle_extra",MyApplication.getInstance().getCurrentAccount().getElecConfig().get(0).getUrlGraph());
                            startActivity(intent);
                        }
                    }
                    break;
                case 18://检查中心
                    intent.setClass(MyMenuActivity.this, ReportListActivity.class);
                    startActivity(intent);
                    break;
                case 19://水压监测
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("userCode", PreferencesUtils.getSharePreStr(MyMenuActivity.this, "USER_NAME"));
                        jsonObject.put("token", PreferencesUtils.getSharePreStr(MyMenuActivity.this, "EncodeStr"));
                        // Same JSON-in-query pattern as case 7, pointing at a different page path.
                        String url = Constants.BUSINESS_URL + "/phone/toConstructPressureSensorMapPage?data=" + URLEncoder.encode(jsonObject.toString(),"UTF-8");
                        intent.setClass(MyMenuActivity.this, CommWebViewActivity.class);
                        intent.putExtra("bundle_title","水压监测");
                        intent.putExtra("bundle_extra",url);
                        startActivity(intent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    break;
                // Types 20 and 21 both open NewsMainActivity with no extras.
                case 20:
                    intent.setClass(MyMenuActivity.this, NewsMainActivity.class);
                    startActivity(intent);
                    break;
                case 21:
                    intent.setClass(MyMenuActivity.this, NewsMainActivity.class);
                    startActivity(intent);
                    break;
                case 22://视频预警
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("userCode", PreferencesUtils.getSharePreStr(MyMenuActivity.this, "USER_NAME"));
                        jsonObject.put("token", PreferencesUtils.getSharePreStr(MyMenuActivity.this, "EncodeStr"));
                        // Same web-page pattern, with its own path and title.
                        String url = Constants.BUSINESS_URL + "/phone/toAnalyzeResultPageList?data=" + URLEncoder.encode(jsonObject.toString(),"UTF-8");
                        intent.setClass(MyMenuActivity.this, CommWebViewActivity.class);
                        intent.putExtra("bundle_title","视频预警");
                        intent.putExtra("bundle_extra",url);
                        startActivity(intent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    break;
                case 23://报表填报
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("userCode", PreferencesUtils.getSharePreStr(MyMenuActivity.this, "USER_NAME"));
                        jsonObject.put("token", PreferencesUtils.getSharePreStr(MyMenuActivity.this, "EncodeStr"));
                        String url = Constants.BUSINESS_URL + "/phone/toReportTitleList?data=" + URLEncoder.encode(jsonObject.toString(),"UTF-8");
                        intent.setClass(MyMenuActivity.this, CommWebViewActivity.class);
                        intent.putExtra("bundle_title","报表填报");
                        intent.putExtra("bundle_extra",url);
                        startActivity(intent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    break;
                case 24://安全教育
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("userCode", PreferencesUtils.getSharePreStr(MyMenuActivity.this, "USER_NAME"));
                        jsonObject.put("token", PreferencesUtils.getSharePreStr(MyMenuActivity.this, "EncodeStr"));
                        String url = Constants.BUSINESS_URL + "/phone/toSafeResourceList?data=" + URLEncoder.encode(jsonObject.toString(),"UTF-8");
                        intent.setClass(MyMenuActivity.this, CommWebViewActivity.class);
                        intent.putExtra("bundle_title","安全教育");
                        intent.putExtra("bundle_extra",url);
                        startActivity(intent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    break;
                case 25://在线测评
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("userCode", PreferencesUtils.getSharePreStr(MyMenuActivity.this, "USER_NAME"));
                        jsonObject.put("token", PreferencesUtils.getSharePreStr(MyMenuActivity.this, "EncodeStr"));
                        String url = Constants.BUSINESS_URL + "/phone/toSafeExamList?data=" + URLEncoder.encode(jsonObject.toString(),"UTF-8");
                        intent.setClass(MyMenuActivity.this, CommWebViewActivity.class);
                        intent.putExtra("bundle_title","在线测评");
                        intent.putExtra("bundle_extra",url);
                        startActivity(intent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    break;
                case 26://一键报警
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("userCode", PreferencesUtils.getSharePreStr(MyMenuActivity.this, "USER_NAME"));
                        jsonObject.put("token", PreferencesUtils.getSharePreStr(MyMenuActivity.this, "EncodeStr"));
                        String url = Constants.BUSINESS_URL + "/phone/toDhAlarmPage?data=" + URLEncoder.encode(jsonObject.toString(),"UTF-8");
                        intent.setClass(MyMenuActivity.this, CommWebViewActivity.class);
                        intent.putExtra("bundle_title","一键报警");
                        intent.putExtra("bundle_extra",url);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 27://会议签到
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("userCode", PreferencesUtils.getSharePreStr(MyMenuActivity.this, "USER_NAME"));
                        jsonObject.put("token", PreferencesUtils.getSharePreStr(MyMenuActivity.this, "EncodeStr"));
                        String url = Constants.BUSINESS_URL + "/phone/toMeetingCheckin?data=" + URLEncoder.encode(jsonObject.toString(),"UTF-8");
                        intent.setClass(MyMenuActivity.this, CommWebViewActivity.class);
                        intent.putExtra("bundle_title","会议签到");
                        intent.putExtra("bundle_extra",url);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 28://教师考勤
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("userCode", PreferencesUtils.getSharePreStr(MyMenuActivity.this, "USER_NAME"));
                        jsonObject.put("token", PreferencesUtils.getSharePreStr(MyMenuActivity.this, "EncodeStr"));
                        String url = Constants.BUSINESS_URL + "/phone/toTeacherCheckin?data=" + URLEncoder.encode(jsonObject.toString(),"UTF-8");
                        intent.setClass(MyMenuActivity.this, CommWebViewActivity.class);
                        intent.putExtra("bundle_title","教师考勤");
                        intent.putExtra("bundle_extra",url);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 29://护学岗
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("userCode", PreferencesUtils.getSharePreStr(MyMenuActivity.this, "USER_NAME"));
                        jsonObject.put("token", PreferencesUtils.getSharePreStr(MyMenuActivity.this, "EncodeStr"));
                        // This page and several below sit under deeper paths; only the path and
                        // title differ from the shared pattern.
                        String url = Constants.BUSINESS_URL + "/phone/hxg/toHxgPage?data=" + URLEncoder.encode(jsonObject.toString(),"UTF-8");
                        intent.setClass(MyMenuActivity.this, CommWebViewActivity.class);
                        intent.putExtra("bundle_title","护学岗");
                        intent.putExtra("bundle_extra",url);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 30://安全活动
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("userCode", PreferencesUtils.getSharePreStr(MyMenuActivity.this, "USER_NAME"));
                        jsonObject.put("token", PreferencesUtils.getSharePreStr(MyMenuActivity.this, "EncodeStr"));
                        String url = Constants.BUSINESS_URL + "/phone/activity/toActivityPage?data=" + URLEncoder.encode(jsonObject.toString(),"UTF-8");
                        intent.setClass(MyMenuActivity.this, CommWebViewActivity.class);
                        intent.putExtra("bundle_title","安全活动");
                        intent.putExtra("bundle_extra",url);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 31://灾难天气
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("userCode", PreferencesUtils.getSharePreStr(MyMenuActivity.this, "USER_NAME"));
                        jsonObject.put("token", PreferencesUtils.getSharePreStr(MyMenuActivity.this, "EncodeStr"));
                        String url = Constants.BUSINESS_URL + "/phone/toDisasterCheckin?data=" + URLEncoder.encode(jsonObject.toString(),"UTF-8");
                        intent.setClass(MyMenuActivity.this, CommWebViewActivity.class);
                        intent.putExtra("bundle_title","灾难天气");
                        intent.putExtra("bundle_extra",url);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 32://陪餐管理
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("userCode", PreferencesUtils.getSharePreStr(MyMenuActivity.this, "USER_NAME"));
                        jsonObject.put("token", PreferencesUtils.getSharePreStr(MyMenuActivity.this, "EncodeStr"));
                        String url = Constants.BUSINESS_URL + "/phone/accompany/toAccompanyMeelInfoPage?data=" + URLEncoder.encode(jsonObject.toString(),"UTF-8");
                        intent.setClass(MyMenuActivity.this, CommWebViewActivity.class);
                        intent.putExtra("bundle_title","陪餐管理");
                        intent.putExtra("bundle_extra",url);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 33://健康上报
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("userCode", PreferencesUtils.getSharePreStr(MyMenuActivity.this, "USER_NAME"));
                        jsonObject.put("token", PreferencesUtils.getSharePreStr(MyMenuActivity.this, "EncodeStr"));
                        // Same pattern, with the path nested several segments deep.
                        String url = Constants.BUSINESS_URL + "/phone/health/healthReportRecord/toHealthReportRecordPage?data=" + URLEncoder.encode(jsonObject.toString(),"UTF-8");
                        intent.setClass(MyMenuActivity.this, CommWebViewActivity.class);
                        intent.putExtra("bundle_title","健康上报");
                        intent.putExtra("bundle_extra",url);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 34://德育管理
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("userCode", PreferencesUtils.getSharePreStr(MyMenuActivity.this, "USER_NAME"));
                        jsonObject.put("token", PreferencesUtils.getSharePreStr(MyMenuActivity.this, "EncodeStr"));
                        String url = Constants.BUSINESS_URL + "/phone/toMoralEducation?data=" + URLEncoder.encode(jsonObject.toString(),"UTF-8");
                        intent.setClass(MyMenuActivity.this, CommWebViewActivity.class);
                        intent.putExtra("bundle_title","德育管理");
                        intent.putExtra("bundle_extra",url);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 35://非正常死亡
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("userCode", PreferencesUtils.getSharePreStr(MyMenuActivity.this, "USER_NAME"));
                        jsonObject.put("token", PreferencesUtils.getSharePreStr(MyMenuActivity.this, "EncodeStr"));
                        String url = Constants.BUSINESS_URL + "/phone/ledger/death/toLedgerUnnaturalDeathPage?data=" + URLEncoder.encode(jsonObject.toString(),"UTF-8");
                        intent.setClass(MyMenuActivity.this, CommWebViewActivity.class);
                        intent.putExtra("bundle_title","非正常死亡");
                        intent.putExtra("bundle_extra",url);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 36://突发事件
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("userCode", PreferencesUtils.getSharePreStr(MyMenuActivity.this, "USER_NAME"));
                        jsonObject.put("token", PreferencesUtils.getSharePreStr(MyMenuActivity.this, "EncodeStr"));
                        String url = Constants.BUSINESS_URL + "/phone/ledger/event/toLedgerSafetySubjectEventPage?data=" + URLEncoder.encode(jsonObject.toString(),"UTF-8");
                        intent.setClass(MyMenuActivity.this, CommWebViewActivity.class);
                        intent.putExtra("bundle_title","突发事件");
                        intent.putExtra("bundle_extra",url);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 37://日常任务
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("userCode", PreferencesUtils.getSharePreStr(MyMenuActivity.this, "USER_NAME"));
                        jsonObject.put("token", PreferencesUtils.getSharePreStr(MyMenuActivity.this, "EncodeStr"));
                        String url = Constants.BUSINESS_URL + "/phone/toWorkTask?data=" + URLEncoder.encode(jsonObject.toString(),"UTF-8");
                        intent.setClass(MyMenuActivity.this, CommWebViewActivity.class);
                        intent.putExtra("bundle_title","日常任务");
                        intent.putExtra("bundle_extra",url);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 38://风险管理
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("userCode", PreferencesUtils.getSharePreStr(MyMenuActivity.this, "USER_NAME"));
                        jsonObject.put("token", PreferencesUtils.getSharePreStr(MyMenuActivity.this, "EncodeStr"));
                        String url = Constants.BUSINESS_URL + "/phone/assessment/toRiskAssessmentPage?data=" + URLEncoder.encode(jsonObject.toString(),"UTF-8");
                        intent.setClass(MyMenuActivity.this, CommWebViewActivity.class);
                        intent.putExtra("bundle_title","风险管理");
                        intent.putExtra("bundle_extra",url);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 39://满意度公司
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("userCode", PreferencesUtils.getSharePreStr(MyMenuActivity.this, "USER_NAME"));
                        jsonObject.put("token", PreferencesUtils.getSharePreStr(MyMenuActivity.this, "EncodeStr"));
                        // Types 39 and 40 differ only in page path and title.
                        String url = Constants.BUSINESS_URL + "/phone/toSecurityCompany?data=" + URLEncoder.encode(jsonObject.toString(),"UTF-8");
                        intent.setClass(MyMenuActivity.this, CommWebViewActivity.class);
                        intent.putExtra("bundle_title","满意度公司");
                        intent.putExtra("bundle_extra",url);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 40://满意度个人
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("userCode", PreferencesUtils.getSharePreStr(MyMenuActivity.this, "USER_NAME"));
                        jsonObject.put("token", PreferencesUtils.getSharePreStr(MyMenuActivity.this, "EncodeStr"));
                        String url = Constants.BUSINESS_URL + "/phone/toSecurityPerson?data=" + URLEncoder.encode(jsonObject.toString(),"UTF-8");
                        intent.setClass(MyMenuActivity.this, CommWebViewActivity.class);
                        intent.putExtra("bundle_title","满意度个人");
                        intent.putExtra("bundle_extra",url);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Type 42 uses the shared web-page pattern; it is the last handled type.
                case 42://访客登记
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("userCode", PreferencesUtils.getSharePreStr(MyMenuActivity.this, "USER_NAME"));
                        jsonObject.put("token", PreferencesUtils.getSharePreStr(MyMenuActivity.this, "EncodeStr"));
                        String url = Constants.BUSINESS_URL + "/phone/visitor/toCheckInAppointmentedListPage?data=" + URLEncoder.encode(jsonObject.toString(),"UTF-8");
                        intent.setClass(MyMenuActivity.this, CommWebViewActivity.class);
                        intent.putExtra("bundle_title","访客登记");
                        intent.putExtra("bundle_extra",url);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    @OnClick(R.id.tv_right)
    public void onViewClicked() {
        if(!isEdit){
            isEdit = true;
            tvRight.setText("完成");
            tvMyMenuInfo.setVisibility(View.VISIBLE);
            // Both adapters get the flag and are then redrawn so the change shows on every cell.
            myMenuEditAdapter.setEdit(isEdit);
            myMenuEditAdapterAll.setEdit(isEdit);
            // The same ItemTouchHelper attached in init is handed over so drags on the upper grid
            // start working.
            myMenuEditAdapter.enableDragItem(mItemTouchHelper);
            myMenuEditAdapter.notifyDataSetChanged();
            myMenuEditAdapterAll.notifyDataSetChanged();
        }else{
            isEdit = false;
            tvRight.setText("编辑");
            tvMyMenuInfo.setVisibility(View.GONE);
            myMenuEditAdapter.setEdit(isEdit);
            myMenuEditAdapterAll.setEdit(isEdit);
            // Dragging is turned off before the list is read, so the order cannot change during
            // the save.
            myMenuEditAdapter.disableDragItem();
            myMenuEditAdapter.notifyDataSetChanged();
            myMenuEditAdapterAll.notifyDataSetChanged();
            // Reads the adapter's current list, which reflects drags, adds and removals made in
            // edit mode.
            accountMenus = myMenuEditAdapter.getData();
            StringBuilder sbLink = new StringBuilder();
            for (AccountMenu accountMenu : accountMenus) {
                sbLink.append(accountMenu.getModuleLink()).append(",");
            }

            if(sbLink.length() > 0){
                sbLink.deleteCharAt(sbLink.length()-1);
            }

            // Sends only on a change. For example, "a,b" dragged into "b,a" differs and is saved,
            // while entering and leaving edit mode without changes leaves the string equal and
            // sends nothing.
            if(!(sbLink.toString().equals(sbPreLink))){
                // sbPreLink takes the new value as the request is sent, not when
                // editPhoneMenuSortSuccess arrives.
                sbPreLink = sbLink.toString();
                mPresenter.editPhoneMenuSort(sbPreLink);
            }
        }
    }
}
