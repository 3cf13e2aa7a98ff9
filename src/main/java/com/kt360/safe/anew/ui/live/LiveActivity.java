/*
 * Shows cameras for live viewing on two pages, all groups of a unit and the user's favourites, and
 * starts the player for a tapped camera. The presenter delivers the group list and the favourite
 * list through the two success callbacks. Each result is split into an inner-network copy, holding
 * cameras with an inner IP, and an outer copy, holding cameras with an outer IP. The isInner flag
 * is read from preferences at start and changed through the popup behind tvRight. It decides which
 * copy goes into the cur lists that the adapters show and that the player's camera list is built
 * from. Setup must create the views, pager, tabs, flag and favourites adapter before the requests
 * go out, since the callbacks use all of them.
 */
package com.kt360.safe.anew.ui.live;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity;
import com.kt360.safe.anew.model.bean.CameraBean;
import com.kt360.safe.anew.model.bean.CameraExpandBean;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.LivePresenter;
import com.kt360.safe.anew.presenter.contract.LiveContract;
import com.kt360.safe.anew.ui.adapter.HomeAdapter.MyCommonNavigatorAdapter;
import com.kt360.safe.anew.ui.adapter.liveAdapter.CameraLiveAdapter;
import com.kt360.safe.anew.ui.adapter.liveAdapter.CameraLiveFavAdapter;
import com.kt360.safe.anew.ui.widget.PopLiveWindow;
import com.kt360.safe.anew.util.ToastUtil;
import com.kt360.safe.player.CameraPlayer;
import com.kt360.safe.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 现场实况
 */
public class LiveActivity extends BaseActivity<LivePresenter> implements LiveContract.View, CameraLiveAdapter.OnExpandRecyclerViewListener {

    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    /**
     * Tab titles that feed both getPageTitle and the navigator; their order matches viewList, so
     * index 0 is the group page and index 1 the favourites page.
     */
    private static final String[] CHANNELS = new String[]{"全部分组", "我的收藏"};
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private CameraLiveAdapter cameraLiveAdapter;
    private CameraLiveFavAdapter cameraLiveFavAdapter;
    /**
     * Cached inner and outer splits of the last results, so onChooseIp can switch networks without
     * a new request.
     */
    private List<CameraExpandBean> innercameraExpandItems = new ArrayList<>();
    private List<CameraBean> innercameraBeansFav = new ArrayList<>();

    private List<CameraExpandBean> outercameraExpandItems = new ArrayList<>();
    private List<CameraBean> outercameraBeansFav = new ArrayList<>();

    /**
     * Lists the adapters display and the player's list is taken from; they are cleared and
     * refilled in place because the group adapter is handed this exact list object.
     */
    private List<CameraExpandBean> curcameraExpandItems = new ArrayList<>();
    private List<CameraBean> curcameraBeansFav = new ArrayList<>();

    private MyCommonNavigatorAdapter commonNavigatorAdapter;

    private List<View> viewList;
    RecyclerView recycler_view1;
    RecyclerView recycler_view2;
    @BindView(R.id.vp_login)
    ViewPager vpLogin;
    private PopLiveWindow popLiveWindow;

    /**
     * Restored from the innerFlag preference in initEventAndData and saved again on every popup
     * choice.
     */
    private boolean isInner = false;//是否选择了内网或外网
    /**
     * Once a fetched camera has an inner IP this stays true for the activity's life, so later
     * reloads keep showing the network switch.
     */
    private boolean isHasInner = false;//是否分组下有内网的摄像头

    @Override
    public void showError(ApiException errorMsg) {
        ToastUtil.shortShow(errorMsg.getDisplayMessage());
    }

    /**
     * Runs after a favourite was added or removed; it refetches favourites so both favourite
     * splits reflect the change.
     */
    @Override
    public void onChooseSuccess(String successMsg) {
        ToastUtil.shortShow(successMsg);
        mPresenter.getCameraBeans();
    }

    /**
     * Rebuilds the group page. Each group yields an inner and an outer group of the same name, so
     * both splits keep the input's group count and order even when a copy is empty. Example: group
     * G with camera A (inner and outer IP) and camera B (outer IP only) becomes inner G [A] and
     * outer G [A, B].
     */
    @Override
    public void getSchoolCameraListSuccess(List<CameraExpandBean> cameraExpandBeans) {
        curcameraExpandItems.clear();

        innercameraExpandItems.clear();
        outercameraExpandItems.clear();

        CameraExpandBean innerCameraExpandBean = null;
        CameraExpandBean outerCameraExpandBean = null;

        for (CameraExpandBean cameraExpandBean : cameraExpandBeans) {
            innerCameraExpandBean = new CameraExpandBean();
            outerCameraExpandBean = new CameraExpandBean();

            innerCameraExpandBean.name = cameraExpandBean.name;
            outerCameraExpandBean.name = cameraExpandBean.name;

            for (CameraBean cameraBean : cameraExpandBean.cameraBeans) {
                if (!TextUtils.isEmpty(cameraBean.getInnerIp())) {//有内网ip地址
                    isHasInner = true;
                    innerCameraExpandBean.cameraBeans.add(cameraBean);
                }
                if (!TextUtils.isEmpty(cameraBean.getIp())) {
                    outerCameraExpandBean.cameraBeans.add(cameraBean);
                }
            }

            innercameraExpandItems.add(innerCameraExpandBean);
            outercameraExpandItems.add(outerCameraExpandBean);
        }

        // A new adapter is bound on each result, over the cur list that was just cleared and is
        // filled below.
        cameraLiveAdapter = new CameraLiveAdapter(this, curcameraExpandItems);
        cameraLiveAdapter.setOnExpandRecyclerViewListener(this);
        recycler_view1.setLayoutManager(new LinearLayoutManager(this));
        recycler_view1.setAdapter(cameraLiveAdapter);

        // Without any inner camera the switch stays hidden, isInner is cleared for this screen and
        // the outer lists are shown.
        if (isHasInner) {
            if (isInner) {
                curcameraExpandItems.addAll(innercameraExpandItems);
                tvRight.setText("内网查看");
            } else {
                curcameraExpandItems.addAll(outercameraExpandItems);
                tvRight.setText("外网查看");
            }
            tvRight.setVisibility(View.VISIBLE);
            cameraLiveAdapter.notifyParentDataSetChanged(false);
            cameraLiveAdapter.expandParent(0);
        } else {
            isInner = false;
            curcameraExpandItems.addAll(outercameraExpandItems);
            cameraLiveAdapter.notifyParentDataSetChanged(false);
            cameraLiveAdapter.expandParent(0);
            curcameraBeansFav.clear();
            curcameraBeansFav.addAll(outercameraBeansFav);
            cameraLiveFavAdapter.setCameraBeanList(outercameraBeansFav);
            cameraLiveFavAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Splits favourites by IP the same way as groups: a camera with both IPs lands in both lists
     * and one with neither in none. An empty result skips the loop and leaves all three lists
     * empty.
     */
    @Override
    public void getCameraBeansSuccess(List<CameraBean> cameraBeans) {
        curcameraBeansFav.clear();
        innercameraBeansFav.clear();
        outercameraBeansFav.clear();

        if (cameraBeans.size() > 0) {
            for (CameraBean cameraBean : cameraBeans) {
                if (!TextUtils.isEmpty(cameraBean.getInnerIp())) {//有内网ip地址
                    innercameraBeansFav.add(cameraBean);
                }
                if (!TextUtils.isEmpty(cameraBean.getIp())) {
                    outercameraBeansFav.add(cameraBean);
                }
            }
        }

        if (isInner){
            curcameraBeansFav.addAll(innercameraBeansFav);
            cameraLiveFavAdapter.setCameraBeanList(innercameraBeansFav);
            cameraLiveFavAdapter.notifyDataSetChanged();
        }else {
            curcameraBeansFav.addAll(outercameraBeansFav);
            cameraLiveFavAdapter.setCameraBeanList(outercameraBeansFav);
            cameraLiveFavAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected boolean isTranslate() {
        return false;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * Order matters: initFind creates viewList and the recycler views that the pager adapter and
     * initRecycler use, and isInner and the favourites adapter must exist before any response is
     * handled.
     */
    @Override
    protected void initEventAndData() {
        setTitle("现场实况");
        initGoback();
        initFind();
        initVp();
        initMagicIndicator();

        // Restores the network choice saved by the popup in onViewClicked.
        isInner = PreferencesUtils.getSharePreBoolean(this,"innerFlag");

        initRecycler();

        mPresenter.getSchoolCameraList(getIntent().getStringExtra("orgCode"));//获取单位下的摄像头，使用orgCode
        mPresenter.getCameraBeans();//获取收藏的摄像头
    }

    /**
     * Favourites page; a tapped row is played with -1 as its group, so toCameraPlayer builds the
     * player's list from the favourites.
     */
    private void initRecycler() {
        cameraLiveFavAdapter = new CameraLiveFavAdapter();
        cameraLiveFavAdapter.setCameraBeanList(curcameraBeansFav);
        recycler_view2.setLayoutManager(new LinearLayoutManager(this));
        recycler_view2.setAdapter(cameraLiveFavAdapter);
        cameraLiveFavAdapter.setOnItemClickListener(new CameraLiveFavAdapter.OnItemClickListener() {
            @Override
            public void onChoose(CameraBean cameraBean) {
                // isAdd false removes the favourite; the group page is then reloaded for the
                // camera's own orgCode.
                mPresenter.onChoose(false, cameraBean);
                mPresenter.getSchoolCameraList(cameraBean.getOrgCode());
            }

            @Override
            public void onItemClick(int position, CameraBean cameraBean) {
                toCameraPlayer(-1, position, cameraBean);
            }
        });
    }

    /**
     * Pager over the two inflated pages; isViewFromObject matches because instantiateItem returns
     * the page view itself.
     */
    private void initVp() {
        vpLogin.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return viewList.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(viewList.get(position));
                return viewList.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mDataList.get(position);
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                return view == o;
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.a_activity_live;
    }

    /**
     * Both pages inflate the same layout, so each gets its own recycler_view under the same id; a
     * null parent leaves them unattached until the pager adds them.
     */
    private void initFind() {
        LayoutInflater inflater = getLayoutInflater();
        View v1 = inflater.inflate(R.layout.a_layout_recyclerview_livefav, null);
        View v2 = inflater.inflate(R.layout.a_layout_recyclerview_livefav, null);

        recycler_view1 = (RecyclerView) v1.findViewById(R.id.recycler_view);
        recycler_view2 = (RecyclerView) v2.findViewById(R.id.recycler_view);


        viewList = new ArrayList<>();
        viewList.add(v1);//全部分组
        viewList.add(v2);//我的收藏
    }

    /**
     * Tabs take their titles from mDataList and are kept in step with the pager by
     * ViewPagerHelper, so vpLogin must already have its adapter.
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdjustMode(true);
        commonNavigatorAdapter = new MyCommonNavigatorAdapter(mDataList, vpLogin);
        commonNavigator.setAdapter(commonNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, vpLogin);
    }

    /**
     * Star toggle on a row of the group page, forwarded with its add-or-remove flag.
     */
    @Override
    public void onChoose(boolean isAdd, CameraBean cameraBean) {
        mPresenter.onChoose(isAdd, cameraBean);
    }

    @Override
    public void onChildClick(int groupPosition, final int childPosition, final CameraBean cameraBean) {
        toCameraPlayer(groupPosition, childPosition, cameraBean);
    }

    /**
     * Starts CameraPlayer for one camera. groupPosition -1 means a favourites tap, and a fresh
     * group is filled from curcameraBeansFav. Any other value takes that group from
     * curcameraExpandItems, so it must be a valid index there. childPosition is sent as selpos,
     * the camera's index within that list.
     */
    private void toCameraPlayer(int groupPosition, int childPosition, CameraBean cameraBean) {
        CameraExpandBean cameraExpandBean = new CameraExpandBean();

        if (groupPosition == -1)
            cameraExpandBean.cameraBeans.addAll(curcameraBeansFav);
        else
            cameraExpandBean = curcameraExpandItems.get(groupPosition);

        Intent intent = new Intent(this, CameraPlayer.class);

        // Address and port follow the selected network, not which IPs this camera actually has.
        if (isInner) {
            intent.putExtra("ip", cameraBean.getInnerIp());
            intent.putExtra("port", cameraBean.getInnerPort());
        } else {
            intent.putExtra("ip", cameraBean.getIp());
            intent.putExtra("port", cameraBean.getPort());
        }

        intent.putExtra("user", cameraBean.getUsername());
        intent.putExtra("password", cameraBean.getPassword());

        // getDevicestype must parse as an int, or Integer.parseInt throws and no player starts.
        // Types 100, 200 and 400 pass the channel id as returned; every other type passes it
        // through Integer.valueOf.
        if (Integer.parseInt(cameraBean.getDevicestype()) == 100
                || Integer.parseInt(cameraBean.getDevicestype()) == 200
                || Integer.parseInt(cameraBean.getDevicestype()) == 400) {
            intent.putExtra("chanel", cameraBean.getChannelid());
        } else {
            intent.putExtra("chanel", Integer.valueOf(cameraBean.getChannelid()));
        }

        intent.putExtra("stream", cameraBean.getStream());
        intent.putExtra("resolution", cameraBean.getResolution());
        intent.putExtra("cameraname", cameraBean.getName());

        // The player receives the whole group or favourites list as a JSON string, with selpos
        // pointing into it.
        intent.putExtra("camerlist", concatString(cameraExpandBean));
        intent.putExtra("device", cameraBean.getVideodevcicename());
        intent.putExtra("devicestype", Integer.parseInt(cameraBean.getDevicestype()));
        intent.putExtra("selpos", childPosition);
        intent.putExtra("videodeviceid", cameraBean.getVideodeviceid());
        intent.putExtra("fromFlag", "");
        intent.putExtra("videoType", cameraBean.getVideoType());
        intent.putExtra("url", cameraBean.getUrl());
        intent.putExtra("indexCode", cameraBean.getIndexCode());
        startActivity(intent);
    }

    /**
     * Serialises a group's child list into a JSON array of name and channel-id objects; two
     * cameras give [{"name":"A","id":...},{"name":"B","id":...}]. Any exception yields an empty
     * string instead.
     */
    private String concatString(CameraExpandBean cameraExpandBean) {
        try {
            JSONArray array = new JSONArray();
            for (int i = 0; i < cameraExpandBean.getChildList().size(); i++) {
                CameraBean camera = cameraExpandBean.getChildList().get(i);
                JSONObject object = new JSONObject();
                object.put("name", camera.getName());
                object.put("id", camera.getChannelid());
                array.put(object);
            }
            return array.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Opens the network popup, where position 0 selects inner and position 1 outer. The choice is
     * saved under innerFlag before both pages are rebuilt. Any other position keeps isInner but
     * still rebuilds the pages.
     */
    @OnClick(R.id.tv_right)
    public void onViewClicked() {
        popLiveWindow = new PopLiveWindow(this);
        popLiveWindow.showPopupWindow(tvRight);

        popLiveWindow.setOnEventListener(new PopLiveWindow.OnEventListener() {
            @Override
            public void onChoose(int position) {
                if (position == 0) {
                    isInner = true;
                    tvRight.setText("内网查看");
                    PreferencesUtils.putSharePre(LiveActivity.this,"innerFlag",Boolean.valueOf(isInner));
                }else if (position == 1){
                    isInner = false;
                    tvRight.setText("外网查看");
                    PreferencesUtils.putSharePre(LiveActivity.this,"innerFlag",Boolean.valueOf(isInner));
                }

                onChooseIp();
                popLiveWindow.dismiss();
            }
        });
    }

    /**
     * Refills both cur lists from the cached splits for the current flag, without a new request,
     * and shows the switch.
     */
    private void onChooseIp(){
        curcameraExpandItems.clear();
        curcameraBeansFav.clear();
        if (isInner){
            curcameraExpandItems.addAll(innercameraExpandItems);
            tvRight.setText("内网查看");
        }else {
            curcameraExpandItems.addAll(outercameraExpandItems);
            tvRight.setText("外网查看");
        }
        tvRight.setVisibility(View.VISIBLE);
        cameraLiveAdapter.notifyParentDataSetChanged(false);
        cameraLiveAdapter.expandParent(0);

        if (isInner){
            curcameraBeansFav.addAll(innercameraBeansFav);
            cameraLiveFavAdapter.setCameraBeanList(innercameraBeansFav);
            cameraLiveFavAdapter.notifyDataSetChanged();
        }else {
            curcameraBeansFav.addAll(outercameraBeansFav);
            cameraLiveFavAdapter.setCameraBeanList(outercameraBeansFav);
            cameraLiveFavAdapter.notifyDataSetChanged();
        }
    }
}
