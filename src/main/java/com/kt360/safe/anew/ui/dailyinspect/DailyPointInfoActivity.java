/*
 * Shows one inspection point's details and lets the user record and submit its checks. The point
 * is loaded through the presenter either by a scanned QR code or by site id. Each load goes
 * through init and setDataList, which count the check items per cycle (day, week, month) and build
 * one pager tab and fragment per non-empty cycle. The chosen tab sets curPosition, which the
 * commit path uses to take records from that fragment. Before anything is saved, comparePatrol
 * checks the one-shot device location against the point's coordinates. Managers can also bind a QR
 * code to a site, and the point is then reloaded in QR mode.
 */
package com.kt360.safe.anew.ui.dailyinspect;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bertsir.zbar.QrManager;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.kt360.safe.MyApplication;
import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity;
import com.kt360.safe.anew.component.ImageLoader;
import com.kt360.safe.anew.model.bean.DailyPointBean;
import com.kt360.safe.anew.model.bean.DailyPointContentBean;
import com.kt360.safe.anew.model.beanpo.DailySaveRecordPo;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.DailyPointInfoPresenter;
import com.kt360.safe.anew.presenter.contract.DailyPointInfoContract;
import com.kt360.safe.anew.ui.adapter.HomeAdapter.MyCommonNavigatorAdapter;
import com.kt360.safe.anew.ui.mine.ScanLoginActivity;
import com.kt360.safe.anew.ui.widget.PopDailyWindow;
import com.kt360.safe.anew.util.ToastUtil;
import com.kt360.safe.utils.Barcode2D;
import com.kt360.safe.utils.Constants;
import com.kt360.safe.utils.Des3;
import com.kt360.safe.utils.IBarcodeResult;
import com.kt360.safe.utils.SoundManager;
import com.scrollablelayout.ScrollableLayout;

import java.util.ArrayList;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 日常巡查点详情
 */


public class DailyPointInfoActivity extends BaseActivity<DailyPointInfoPresenter> implements DailyPointInfoContract.View,AMapLocationListener {
    @BindView(R.id.sl_root)
    ScrollableLayout slRoot;
    @BindView(R.id.a_line)
    LinearLayout aLine;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_patrol_title)
    TextView tvPatrolTitle;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_principal_name)
    TextView tvPrincipalName;
    @BindView(R.id.tv_patrol_name)
    TextView tvPatrolName;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;


    @BindView(R.id.expandable_layout)
    ExpandableLayout expandableLayout;
    @BindView(R.id.iv_look)
    ImageView ivLook;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.id_stickynavlayout_viewpager)
    ViewPager vpLogin;
    @BindView(R.id.btn_setting)
    Button btnSetting;
    @BindView(R.id.cl_no_setting)
    ConstraintLayout clNoSetting;
    /**
     * The last fragment built for each cycle; initVp replaces these on every reload.
     */
    private DailyPointInfoFragment dayFragment;

    private DailyPointInfoFragment weekFragment;
    private DailyPointInfoFragment monthFragment;
    /**
     * Kept in the same order as the tab titles, so a pager position indexes straight into this
     * list.
     */
    private List<DailyPointInfoFragment> fragments = new ArrayList<>();
    /**
     * Start and end angles for the expand arrow's rotation in updateSectionCollapseToggle.
     */
    private static final float INITIAL_POSITION=0.0f;
    private static final float ROTATED_POSITION=180f;
    private MyCommonNavigatorAdapter commonNavigatorAdapter;
    /**
     * Site id from the intent when the screen was not opened by QR code; onResultSuccess binds a
     * scanned code to this site.
     */
    private String id="";
    private String from="";
    /**
     * True when viewing the current user's own items, false when viewing or reporting on other
     * people's items; the right-hand popup switches it.
     */
    private boolean isMine=false;
    /**
     * Lets init set isMine to true only on the first load in QR mode, so later reloads keep the
     * user's popup choice.
     */
    private boolean isFirst=true;
    /**
     * Cycle of the tab to open first: "1" day, "2" week, "3" month, as used by setVpCurrent.
     */
    private String checkCycle="";
    private static final int REQ_DAILY_POINT_CODE = 0x3ea;
    /**
     * Site that the next link request binds qrCode to; showError only offers the forced link when
     * this is set.
     */
    private String siteId="";
    private String date="";
    private String qrCode="";
    private PopDailyWindow popDailyWindow;
    /**
     * Index of the selected tab in fragments; seyOnCommit sets it, and the commit and save paths
     * read from it.
     */
    private int curPosition=-1;
    private List<DailySaveRecordPo> dailySaveRecordPos=new ArrayList<>();
    private String pointId="";
    /**
     * Coordinates of the point as returned by the server, compared with the device position in
     * comparePatrol.
     */
    private String curmapX="";
    private String curmapY="";
    /**
     * Device longitude, latitude and address from the latest successful fix; empty until one
     * arrives.
     */
    private String mapX="";
    private String mapY="";
    private String mapName="";
    private AMapLocationClient locationClient;
    private AMapLocationClientOption aMapLocationClientOption;
    /**
     * Range flag sent with the save: comparePatrol sets "1" when outside the configured range and
     * "0" when inside. It stays at its previous value, "2" at first, when either position is
     * missing.
     */
    private String notinpatrolrange="2";
    /**
     * Copied from the loaded point in init and read by setDataList in the same call.
     */
    private String isHasTask="";

    @Override
    public void showError(ApiException e) {
        // The message text decides the branch: a prompt to set a check position shows the "no
        // setting" panel; code 2 during a bind offers a forced link; anything else is a toast.
        dismissLoadingDialog();
        if(!TextUtils.isEmpty(e.getDisplayMessage())&&e.getDisplayMessage().contains("请设置检查位置")){
            clNoSetting.setVisibility(View.VISIBLE);
        }else if(e.getCode()==2&&!TextUtils.isEmpty(siteId)) {
            // On confirm, the same qrCode and siteId are sent again with "force" in place of
            // "check".
            showWarningDialog("设置对应",e.getDisplayMessage(),"确定", new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    dismissLoadingDialog();
                    mPresenter.linkPatrolSiteAndQrCode(qrCode,siteId,"force","","","");
                }
            });
        }else {
            ToastUtil.shortShow(e.getDisplayMessage());
        }
    }



    @Override
    public void queryPatrolSiteBySiteIdSuccess(DailyPointBean dailyPointBean) {
        // Renders the point, then clears isHasTask.
        init(dailyPointBean);
        isHasTask="";
        dismissLoadingDialog();
    }

    @Override
    public void queryPatrolSiteByQrcodeSuccess(DailyPointBean dailyPointBean) {
        init(dailyPointBean);
        dismissLoadingDialog();
    }

    @Override
    public void linkPatrolSiteAndQrCodeSuccess(String s) {
        // After a bind, the screen switches to QR mode on the day tab. isFirst is reset so init
        // can again default isMine from the point's task flags, and the point is reloaded by the
        // bound code.
        from="qrcode";
        checkCycle="1";
        isFirst=true;
        isMine=false;
        mPresenter.queryPatrolSiteByQrcode(qrCode);
    }

    @Override
    public void savePatrolTaskRecordSuccess(String s) {
        dismissLoadingDialog();
        ToastUtil.shortShow(s);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        setTitle("检查点情况");
        initGoback();
        showLoadingDialog("正在加载");

        ivRight.setImageResource(R.drawable.nav_choose_person);
        // bundle_from picks the lookup: "qrcode" treats bundle_id as a QR code; any other value
        // treats it as a site id, queried together with bundle_date. bundle_flag gives the initial
        // tab cycle.
        from = getIntent().getStringExtra("bundle_from");
        checkCycle=getIntent().getStringExtra("bundle_flag");
        date=getIntent().getStringExtra("bundle_date");
        if(from.equals("qrcode")) {
            qrCode=getIntent().getStringExtra("bundle_id");
            mPresenter.queryPatrolSiteByQrcode(qrCode);
        }else {
            id = getIntent().getStringExtra("bundle_id");
            mPresenter.queryPatrolSiteBySiteId(id,date);
        }

        //设置
        if(MyApplication.getInstance().getCurrentAccount().getIsSchoolManager().equals("true")){
            tvSetting.setVisibility(View.VISIBLE);
            btnSetting.setVisibility(View.VISIBLE);
        }else {
            tvSetting.setVisibility(View.GONE);
            btnSetting.setVisibility(View.GONE);
        }
        // Location starts here so a fix can already exist by the time the user submits.
        initLocation();

    }
    //初始化定位
    private void initLocation(){
        // One high-accuracy fix with address lookup and mock locations disabled. The result
        // arrives once in onLocationChanged, and that is the only source of mapX, mapY and
        // mapName.
        locationClient = new AMapLocationClient(getApplicationContext());
        locationClient.setLocationListener(this);
        aMapLocationClientOption = new AMapLocationClientOption();
        aMapLocationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        aMapLocationClientOption.setNeedAddress(true);
        aMapLocationClientOption.setOnceLocation(true);
        aMapLocationClientOption.setOnceLocationLatest(true);
        aMapLocationClientOption.setWifiActiveScan(true);
        aMapLocationClientOption.setMockEnable(false);
        aMapLocationClientOption.setInterval(2000);
        locationClient.setLocationOption(aMapLocationClientOption);

        locationClient.startLocation();

    }


    @Override
    protected int getLayout() {
        return R.layout.a_activity_daily_point_info;
    }

    @Override
    protected boolean isTranslate() {
        return false;
    }

    @Override
    protected int setTitleRes() {
        return 0;
    }

    private void init(DailyPointBean dailyPointBean) {
        // Keeps the point's coordinates for comparePatrol and its id for the exception-list
        // screen.
        curmapX=dailyPointBean.getMapX();
        curmapY=dailyPointBean.getMapY();
        pointId=dailyPointBean.getSiteId();
        clNoSetting.setVisibility(View.GONE);
        // The own/others switch appears only in QR mode, when the point has a task and it is the
        // user's task. Only on the first such load does isMine default to true.
        if(from.equals("qrcode")&&dailyPointBean.getIsHasTask().equals("1")&&dailyPointBean.getIsMyTask().equals("1")) {
            ivRight.setVisibility(View.VISIBLE);
            if(isFirst){
                isMine=true;
                isFirst=false;
            }
        }else {
            ivRight.setVisibility(View.GONE);
        }

        ImageLoader.load(this,Constants.BUSINESS_URL+dailyPointBean.getImageUrl(),ivPhoto);
        tvPatrolTitle.setText(dailyPointBean.getSiteName());
        // Status "1" shows the abnormal badge; tapping that badge opens the exception list, and
        // any other status shows as normal.
        if(dailyPointBean.getStatus().equals("1")){
            tvState.setBackgroundResource(R.drawable.a_daily_status_unnormal);
            tvState.setText("异常");
        }else {
            tvState.setBackgroundResource(R.drawable.a_daily_status_normal);
            tvState.setText("正常");
        }

        if(!TextUtils.isEmpty(dailyPointBean.getCheckDate())){
            tvTime.setText("最近检查时间："+dailyPointBean.getCheckDate());
        }else {
            tvTime.setText("最近检查时间：未知");
        }
        tvPrincipalName.setText(dailyPointBean.getPrincipalName());
        tvPatrolName.setText(dailyPointBean.getPatrolUserName());
        // Must be set before setDataList, which reads it while counting items.
        isHasTask=dailyPointBean.getIsHasTask();
        setDataList(dailyPointBean);

    }

    /**
     * Counts items per cycle: "1" is day, "2" is week, and every other value is month. Outside QR
     * mode every item is counted. In QR mode a cycle counts only if isHasTask is "0" or the
     * point's flag for that cycle is "1". Own view then counts items whose patrol user code
     * contains the current user's code; others view counts the items that do not contain it.
     */
    private void setDataList(DailyPointBean dailyPointBean) {
        List<String> mDataList=new ArrayList<>();
        boolean day=false;
        boolean week=false;
        boolean month=false;
        // Start true and turn false as soon as any counted own item has fewer actual checks than
        // needed.
        boolean isFinishDay=true;
        boolean isFinishWeek=true;
        boolean isFinishMonth=true;
        int dayNum=0;
        int weekNum=0;
        int monthNum=0;
        for(DailyPointContentBean dailyPointContentBean:dailyPointBean.getContentList()){
            switch (dailyPointContentBean.getCheckCycle()){
                case "1":
                    if(from.equals("qrcode")) {
                        if(isHasTask.equals("0")||dailyPointBean.getIsHasDayTask().equals("1")) {
                            if(isMine){
                                //是我的任务
                                if(dailyPointContentBean.getPatrolUserCode().contains(MyApplication.getInstance().getCurrentAccount().getUserCode())){
                                    dayNum++;
                                    day=true;
                                    // Example: own day items at 1/1 and 0/1 (actual/needed) make
                                    // isFinishDay false, so no "completed today" toast is shown.
                                    if(Integer.parseInt(dailyPointContentBean.getActualCheckNum())<Integer.parseInt(dailyPointContentBean.getNeedCheckNum())){
                                        isFinishDay=false;
                                    }
                                }
                            }else {
                                //查看他人
                                if(!dailyPointContentBean.getPatrolUserCode().contains(MyApplication.getInstance().getCurrentAccount().getUserCode())) {
                                    dayNum++;
                                }
                            }
                        }
                    }else {
                        dayNum++;
                    }
                    break;
                case "2":
                    if(from.equals("qrcode")) {
                        if(isHasTask.equals("0")||dailyPointBean.getIsHasWeekTask().equals("1")){
                            if(isMine) {
                                if(dailyPointContentBean.getPatrolUserCode().contains(MyApplication.getInstance().getCurrentAccount().getUserCode())){
                                    weekNum++;
                                    week=true;
                                    if(Integer.parseInt(dailyPointContentBean.getActualCheckNum())<Integer.parseInt(dailyPointContentBean.getNeedCheckNum())){
                                        isFinishWeek=false;
                                    }
                                }
                            }else{
                                if(!dailyPointContentBean.getPatrolUserCode().contains(MyApplication.getInstance().getCurrentAccount().getUserCode())) {
                                    weekNum++;
                                }
                            }
                        }
                    }else {
                        weekNum++;
                    }

                    break;
                default:
                    if(from.equals("qrcode")) {
                        if(isHasTask.equals("0")||dailyPointBean.getIsHasMonthTask().equals("1")){
                            if(isMine) {
                                if(dailyPointContentBean.getPatrolUserCode().contains(MyApplication.getInstance().getCurrentAccount().getUserCode())){
                                    monthNum++;
                                    month=true;
                                    if(Integer.parseInt(dailyPointContentBean.getActualCheckNum())<Integer.parseInt(dailyPointContentBean.getNeedCheckNum())){
                                        isFinishMonth=false;
                                    }
                                }
                            }else{
                                if(!dailyPointContentBean.getPatrolUserCode().contains(MyApplication.getInstance().getCurrentAccount().getUserCode())) {
                                    monthNum++;
                                }
                            }
                        }
                    }else {
                        monthNum++;
                    }

                    break;
            }
        }
        // The toast needs at least one own cycle present and all own items in every cycle at or
        // above their needed count.
        if((day||week||month)&&isFinishDay&&isFinishWeek&&isFinishMonth){
            ToastUtil.shortShow("今日检查已完成");
        }

        // Titles carry the counts and skip empty cycles. For example, dayNum 3, weekNum 0 and
        // monthNum 1 give "日检项(3)" and "月检项(1)", so the month tab sits at index 1.
        if(dayNum > 0 || weekNum > 0 || monthNum > 0) {
            magicIndicator.setVisibility(View.VISIBLE);
            magicIndicator.setBackgroundResource(R.color.white);
            aLine.setVisibility(View.VISIBLE);
            vpLogin.setVisibility(View.VISIBLE);
            if(dayNum > 0) {
                mDataList.add("日检项(" + dayNum + ")");
            }
            if(weekNum > 0) {
                mDataList.add("周检项(" + weekNum + ")");
            }
            if(monthNum > 0) {
                mDataList.add("月检项(" + monthNum + ")");
            }
            initVp( mDataList,dayNum,weekNum,monthNum,dailyPointBean.getContentList());
            initMagicIndicator( mDataList, true);
            setVpCurrent(dayNum, weekNum, monthNum);
        }else {
            magicIndicator.setVisibility(View.VISIBLE);
            magicIndicator.setBackgroundResource(R.color.comm_bg);
            aLine.setVisibility(View.GONE);
            vpLogin.setVisibility(View.VISIBLE);
            // With nothing to show, one blank title and a single day fragment are still built, so
            // that fragments.get(0) in setVpCurrent has a page.
            mDataList.add("");
            initVp( mDataList,1,0,0,dailyPointBean.getContentList());
            initMagicIndicator( mDataList, false);
            setVpCurrent(dayNum, weekNum, monthNum);
            // Must run after setVpCurrent, because seyOnCommit inside it can make the commit
            // button visible again.
            tvCommit.setVisibility(View.GONE);
        }
    }

    /**
     * Maps the wanted cycle to a tab index, given that empty cycles have no tab. Week is index 1
     * only if a day tab exists. Month is index 2 when all three exist, 1 when exactly one of day
     * or week exists, and 0 otherwise. Example: counts 0, 2, 1 with cycle "3" select index 1.
     * Values other than "1", "2" and "3" leave the pager and curPosition unchanged.
     */
    private void setVpCurrent(int day,int week,int month) {
        switch (checkCycle){
            case "1":
                vpLogin.setCurrentItem(0);
                // Called directly because ViewPager does not fire onPageSelected when the item is
                // already current, for example index 0 on a new adapter. The scroll container is
                // also set here so the ScrollableLayout follows the visible fragment's list.
                seyOnCommit(0);
                slRoot.getHelper().setCurrentScrollableContainer(fragments.get(0));
                break;
            case "2":
                if ( day > 0 && week > 0) {
                    vpLogin.setCurrentItem(1);
                    seyOnCommit(1);
                    slRoot.getHelper().setCurrentScrollableContainer(fragments.get(1));
                } else {
                    vpLogin.setCurrentItem(0);
                    seyOnCommit(0);
                    slRoot.getHelper().setCurrentScrollableContainer(fragments.get(0));
                }
                break;
            case "3":
                if ((day > 0 && week > 0 &&month > 0)) {
                    vpLogin.setCurrentItem(2);
                    seyOnCommit(2);
                    slRoot.getHelper().setCurrentScrollableContainer(fragments.get(2));
                } else if ((day > 0 && week == 0 && month > 0) || (day == 0 && week > 0 && month > 0)) {
                    vpLogin.setCurrentItem(1);
                    seyOnCommit(1);
                    slRoot.getHelper().setCurrentScrollableContainer(fragments.get(1));
                } else {
                    vpLogin.setCurrentItem(0);
                    seyOnCommit(0);
                    slRoot.getHelper().setCurrentScrollableContainer(fragments.get(0));
                }
                break;
        }

    }

    /**
     * Rebuilds the fragments and the adapter from scratch. Every fragment gets the full content
     * list together with its cycle code ("1", "2" or "3"), plus the current mode and isMine.
     */
    private void initVp(final List<String> mDataList,int day,int week,int month, List<DailyPointContentBean> dailyPointContentBeanList) {
        fragments.clear();
        if(day > 0) {
            dayFragment = DailyPointInfoFragment.newInstance(id,qrCode,from,isMine,"1",dailyPointContentBeanList);
            fragments.add(dayFragment);
        }
        if(week > 0) {
            weekFragment = DailyPointInfoFragment.newInstance(id,qrCode,from,isMine,"2",dailyPointContentBeanList);
            fragments.add(weekFragment);
        }
        if(month > 0){
            monthFragment = DailyPointInfoFragment.newInstance(id,qrCode,from,isMine,"3",dailyPointContentBeanList);
            fragments.add(monthFragment);
        }

        vpLogin.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mDataList.get(position);
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes the pager treat every existing page as stale whenever it
                // checks, so pages come from the current fragments list.
                return POSITION_NONE;
            }
        });
        vpLogin.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // On a manual tab change, the commit label and curPosition are updated and the
                // scrollable layout is pointed at the new fragment.
                seyOnCommit(position);
                slRoot.getHelper().setCurrentScrollableContainer(fragments.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // With at most three tabs, a limit of 2 keeps every page alive, so records entered on one
        // tab survive switching to another.
        vpLogin.setOffscreenPageLimit(2);
    }


    @SuppressLint("SetTextI18n")
    public void seyOnCommit(int position) {
        curPosition=position;
        String curCheckType=judgeCurFragment();
        if(from.equals("qrcode")) {
            tvCommit.setVisibility(View.VISIBLE);
            if(isMine) {
                tvCommit.setText(curCheckType+"提交");
            }else {
                tvCommit.setText("上报问题");
            }
        }else {
            tvCommit.setVisibility(View.GONE);
        }
    }

    private String judgeCurFragment() {
        // Relies on each fragment's arguments holding a "checkCycle" string; any value other than
        // "1" or "2" is treated as monthly.
        if(fragments.get(curPosition).getArguments().getString("checkCycle").equals("1")){
            return "日检";
        }else if(fragments.get(curPosition).getArguments().getString("checkCycle").equals("2")){
            return "周检";
        }else {
            return "月检";
        }
    }

    private void initMagicIndicator(final List<String> mDataList, boolean isTab) {

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs evenly across the width. isTab is false for the single
        // blank placeholder tab from setDataList.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdjustMode(true);
        commonNavigatorAdapter = new MyCommonNavigatorAdapter(mDataList, vpLogin, isTab);
        commonNavigator.setAdapter(commonNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        // Keeps the indicator in step with the pager's scrolling and selection.
        ViewPagerHelper.bind(magicIndicator, vpLogin);

    }

    @OnClick({R.id.tv_setting,R.id.tv_state,R.id.iv_look,R.id.tv_commit,R.id.iv_right,R.id.btn_setting})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_setting:
            case R.id.btn_setting:
                onDailySetting();
                break;
            case R.id.iv_look:
                // Expands or collapses the detail section, and the arrow rotates and swaps its
                // image to match.
                if(expandableLayout.isExpanded()){
                    expandableLayout.collapse();
                    updateSectionCollapseToggle(false);
                    ivLook.setImageResource(R.drawable.look_detail_down_btn);
                }else {
                    expandableLayout.expand();
                    updateSectionCollapseToggle(true);
                    ivLook.setImageResource(R.drawable.look_detail_up_btn);
                }
                break;
            case R.id.tv_state:
                // The exception list opens only while the badge shows abnormal, and it uses the
                // point id saved in init.
                if(tvState.getText().toString().trim().equals("异常")) {
                    intent.setClass(this, DailyExceptionListActivity.class);
                    intent.putExtra("bundle_id", pointId);
                    startActivity(intent);
                }
                break;
            case R.id.iv_right:
                popDailyWindow = new PopDailyWindow(this);
                popDailyWindow.showPopupWindow(ivRight);
                popDailyWindow.setOnEventListener(new PopDailyWindow.OnEventListener() {
                    @Override
                    public void onChoose(int position) {
                        // Entry 0 selects own items and entry 1 selects others. The point is
                        // reloaded only when the choice actually changes isMine, and since isFirst
                        // is already false, init will not override it.
                        if(position==0){
                            if(!isMine) {
                                isMine = true;
                                mPresenter.queryPatrolSiteByQrcode(qrCode);
                            }
                        }else if(position==1) {
                            if(isMine) {
                                isMine=false;
                                mPresenter.queryPatrolSiteByQrcode(qrCode);
                            }
                        }
                        popDailyWindow.dismiss();
                    }
                });
                break;
            case R.id.tv_commit:
                if(isMine){
                    // At least one record must exist in the selected fragment's map; only the hint
                    // text differs between own and others view.
                    if(fragments.get(curPosition).getDailySaveRecordPoMap().size()>0) {
                        saveRecord();
                    }else {
                        ToastUtil.shortShow("请先选择检查结果再进行提交");
                    }
                }else {
                    if(fragments.get(curPosition).getDailySaveRecordPoMap().size()>0) {
                        saveRecord();
                    }else {
                        ToastUtil.shortShow("请先记录问题再进行提交");
                    }
                }
                break;
        }
    }

    /**
     * Collects the selected fragment's records into dailySaveRecordPos, then hands off to
     * comparePatrol.
     */
    private void saveRecord() {
        dailySaveRecordPos.clear();
        if(isMine){
            // When the fragment reports a need count above zero, the recorded keys that match
            // items with fewer actual than needed checks are counted. Submission needs that count
            // to equal getNeedNum(). Example: need 2, records for item A (0/1) and item B (1/1)
            // give 1, so the user is told items remain.
            if(fragments.get(curPosition).getNeedNum()>0){
                int needNum=0;
                for(String key:fragments.get(curPosition).getDailySaveRecordPoMap().keySet()){
                    for(DailyPointContentBean dailyPointContentBean:fragments.get(curPosition).getDailyPointContentBeans()){
                        if(key.equals(dailyPointContentBean.getId())){
                            if(Integer.parseInt(dailyPointContentBean.getActualCheckNum())<Integer.parseInt(dailyPointContentBean.getNeedCheckNum())){
                                needNum++;
                            }
                        }
                    }
                }
                if(fragments.get(curPosition).getNeedNum()==needNum){
                    dailySaveRecordPos.addAll(fragments.get(curPosition).getDailySaveRecordPoMap().values());
                    comparePatrol();
                }else {
                    ToastUtil.shortShow("您还有未检查项需要检查");
                }
            }else {
                dailySaveRecordPos.addAll(fragments.get(curPosition).getDailySaveRecordPoMap().values());
                comparePatrol();
            }
        }else {
            dailySaveRecordPos.addAll(fragments.get(curPosition).getDailySaveRecordPoMap().values());
            comparePatrol();
        }
    }

    private void onDailySetting() {
        // In QR mode the user picks a site, and onActivityResult binds the scanned code to it.
        // Otherwise a code is scanned and bound to this screen's site id.
        if(from.equals("qrcode")) {
            Intent intent = new Intent(this, DailyPointSelectActivity.class);
            intent.putExtra("typeId","");
            intent.putExtra("siteId","");
            intent.putExtra("type","全部");
            intent.putExtra("site","");
            intent.putExtra("bundle_from","info");
            startActivityForResult(intent,REQ_DAILY_POINT_CODE);
        }else {
            // Devices reporting the model "c70" use the built-in Barcode2D scanner. The scanner is
            // stopped and closed after the first result, and then a sound plays. Other devices use
            // QrManager with the initQr() configuration.
            if("c70".equals(Build.MODEL)){
                final Barcode2D barcode2D=new Barcode2D(mContext);
                barcode2D.open(mContext, new IBarcodeResult() {
                    @Override
                    public void getBarcode(String result) {
                        onResultSuccess(result);
                        barcode2D.stopScan(mContext);
                        barcode2D.close(mContext);
                        SoundManager.getInstance(mContext).playSound(1);
                    }
                });
                barcode2D.startScan(mContext);
            }else{
                QrManager.getInstance().init(initQr()).
                        startScan(this, new QrManager.OnScanResultCallback() {
                            @Override
                            public void onScanSuccess(String result) {
                                onResultSuccess(result);
                            }
                        });
            }
        }

    }

    private void onResultSuccess(String result) {
        // Any result that is empty or not 16 characters long is tried with Des3 modes 3, then 1,
        // then 2; the first that does not throw sets qrCode. If all three throw, the user sees
        // "无效的检查点" and nothing is sent.
        if(TextUtils.isEmpty(result) || (result.length() != 16)){
            try {
                qrCode = Des3.newInstance().decode(3, result);
            } catch (Exception e) {
                try {
                    qrCode = Des3.newInstance().decode(1, result);
                } catch (Exception e2) {
                    try {
                        qrCode = Des3.newInstance().decode(2, result);
                    } catch (Exception e3) {
                        e.printStackTrace();
                        Toast.makeText(DailyPointInfoActivity.this, "无效的检查点", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            }
            // Binds to the site this screen was opened for, using "check". A code 2 error then
            // goes through showError, which offers the forced link.
            siteId=id;
            mPresenter.linkPatrolSiteAndQrCode(qrCode,siteId,"check","","","");
        }else {
            // 16 位登录二维码，转到扫码登录
            String uuid = result.substring(4, 12);
            if ((uuid.indexOf("st") >= 0) && (uuid.lastIndexOf("xb") >= 0)) {
                final Intent intent = new Intent(
                        this,
                        ScanLoginActivity.class);
                intent.putExtra("loginQrCode",result);
                startActivity(intent);
            }
        }
    }

    /**
     * Both directions end at 0 degrees; only the start angle differs (180 or -180). The rotation
     * is about the view's center over 200 ms, and fill-after keeps the final state.
     */
    void updateSectionCollapseToggle(boolean isSectionExpanded) {
        RotateAnimation anim = null;
        if (isSectionExpanded) {
            anim = new RotateAnimation(ROTATED_POSITION, INITIAL_POSITION, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        } else {
            anim = new RotateAnimation(-ROTATED_POSITION, INITIAL_POSITION, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        }
        anim.setDuration(200);
        anim.setFillAfter(true);
        ivLook.startAnimation(anim);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the site picker is handled; its "siteId" extra becomes siteId for
        // the bind.
        if (resultCode == RESULT_OK) {
            switch (requestCode){
                case REQ_DAILY_POINT_CODE:
                    siteId=data.getStringExtra("siteId");
                    mPresenter.linkPatrolSiteAndQrCode(qrCode,siteId,"check","","","");
                    break;
            }
        }
    }




    @Override
    public void onLocationChanged(AMapLocation location) {
        if (location != null) {
            Log.e("amap", "onMyLocationChange 定位成功， lat: " + location.getLatitude() + " lon: " + location.getLongitude()+"accuracy: "
                    + location.getAccuracy());
            Bundle bundle = location.getExtras();
            if (bundle != null) {
                int errorCode = bundle.getInt("errorCode");
                String errorInfo = bundle.getString("errorInfo");
                // 定位类型，可能为GPS WIFI等
                int locationType = bundle.getInt("locationType");

                Log.e("amap", "定位信息， code: " + errorCode + " errorInfo: " + errorInfo + " locationType: " + locationType );
                // The position is stored only when the extras report error code 0: longitude goes
                // to mapX and latitude to mapY. Because the client runs once, a failed fix leaves
                // them empty.
                if(errorCode == 0){
                    mapX=String.valueOf(location.getLongitude());
                    mapY=String.valueOf(location.getLatitude());
                    mapName=location.getAddress();
                }
            }
        }

    }
    //比较当前位置
    private void comparePatrol() {
        // The range is checked only when both the device fix and the point's coordinates are
        // present. AMapUtils.calculateLineDistance returns meters, and this is compared with the
        // account's minimum patrol range. Example: 150 m against a range of "100" sets "1".
        if(!TextUtils.isEmpty(mapX)&&!TextUtils.isEmpty(curmapX)) {
            LatLng latLng = new LatLng(Double.parseDouble(mapY), Double.parseDouble(mapX));
            LatLng endLatLng = new LatLng(Double.parseDouble(curmapY), Double.parseDouble(curmapX));

            if (AMapUtils.calculateLineDistance(latLng, endLatLng) > Float.valueOf(MyApplication.getInstance().getCurrentAccount().getConfigInfo().getMinPatrolRange())) {
                notinpatrolrange = "1";//不在巡检范围
            } else {
                notinpatrolrange = "0";//在巡检范围
            }
        }
        // Outside the range, the user must confirm before the save is sent; otherwise it is sent
        // at once. Both paths send the same records, position, flag and button label.
        if(notinpatrolrange.equals("1")){
            showWarningDialog("提示","不在允许巡检区域,是否继续提交?", "提交", new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    dismissLoadingDialog();
                    showLoadingDialog("正在提交");
                    mPresenter.savePatrolTaskRecord(dailySaveRecordPos,mapX,mapY,mapName,notinpatrolrange,tvCommit.getText().toString());
                }
            });
        }else {
            showLoadingDialog("正在提交");
            mPresenter.savePatrolTaskRecord(dailySaveRecordPos,mapX,mapY,mapName,notinpatrolrange,tvCommit.getText().toString());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the location client created in initLocation.
        if(locationClient!=null) {
            locationClient.onDestroy();
        }
    }
}
