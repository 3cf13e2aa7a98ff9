/*
 * Drives the home screen: four queries read the current account's token and user code from
 * RealmHelper, call RetrofitHelper, and send each result or ApiException to mView through an
 * OAObserver registered with addSubscribe. The other methods build vlayout sections:
 * initRecyclerView installs a VirtualLayoutManager and DelegateAdapter, and initTopView,
 * initGvMenu, initNewView and initHomeBottomMenu each return a BaseDelegateAdapter for one block
 * of the page. setActivity must run before any of these builders, because they use activity as
 * context and resource source. getHomeMessage keeps a per-account list of four message slots in
 * Realm, and getHomeNewMessage picks the newest filled one.
 */
package com.kt360.safe.anew.presenter;

import android.annotation.SuppressLint;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.kt360.safe.R;
import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.AccountMenu;
import com.kt360.safe.anew.model.bean.HomeBannerBean;
import com.kt360.safe.anew.model.bean.MessageBean;
import com.kt360.safe.anew.model.bean.NewsBean;
import com.kt360.safe.anew.model.bean.RiskInfoCount;
import com.kt360.safe.anew.model.bean.TodayPatrolTaskCount;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.HomeContract;
import com.kt360.safe.anew.ui.MainActivity;
import com.kt360.safe.anew.ui.adapter.HomeAdapter.BaseDelegateAdapter;
import com.kt360.safe.anew.util.TimeUtil;
import com.kt360.safe.control.ModelItemControl;
import com.kt360.safe.entity.StudyMessage;
import com.kt360.safe.view.RoundProgressBar;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HomePresenter extends RxPresenter<HomeContract.View> implements HomeContract.Presenter {

    /**
     * Message toJid codes: getHomeMessage puts the visit, broadcast, hazard and task codes into
     * slots 0, 1, 2 and 3, which initHomeBottomMenu shows as rows 0 to 3.
     */
    public static final String ADMIN_CODE_VIT = "bs_vst"; //来访通知
    public static final String ADMIN_CODE_BROAD = "bs_broad";  //广播通知
    public static final String ADMIN_CODE_PSH = "bs_psh";  //隐患
    public static final String ADMIN_CODE_TSK = "bs_tsk";  //工作任务
    public static final String ADMIN_CODE_RD = "bs_rmd";  //提醒

    private RetrofitHelper mRetrofitHelper;
    private RealmHelper mRealmHelper;
    /**
     * Null until setActivity is called; serves as the context for the layout manager and adapters,
     * and as the source of resources in initHomeBottomMenu.
     */
    private MainActivity activity;
    /**
     * Rebuilt on every initGvMenu call; its setHomeMenuIcon turns a menu's numeric module link, or
     * 0 for the overflow tile, into an icon resource.
     */
    private ModelItemControl menuItemControl;

    @Inject
    public HomePresenter(RetrofitHelper retrofitHelper, RealmHelper helper) {
        this.mRetrofitHelper = retrofitHelper;
        this.mRealmHelper=helper;
    }

    /**
     * 巡检数据
     */
    @Override
    public void queryTodayPatrolTaskCount() {
        // The account is read again on every call, so a change of the current account takes effect
        // at the next query.
        String token = mRealmHelper.getCurrentAccount().getToken();
        String accountCode = mRealmHelper.getCurrentAccount().getUserCode();

        // The subscription is handed to the RxPresenter base through addSubscribe; onCompleted is
        // left empty because the view is updated only from onNext and onError.
        addSubscribe(mRetrofitHelper.queryTodayPatrolTaskCount(token,accountCode).subscribe(new OAObserver<TodayPatrolTaskCount>() {
            @Override
            public void onCompleted() {
            }

            @Override
            protected void onError(ApiException ex) {
                mView.showError(ex);
            }

            @Override
            public void onNext(TodayPatrolTaskCount data) {
                mView.queryTodayPatrolTaskCountSuccess(data);
            }
        }));
    }

    /**
     * 安全教育
     */
    @Override
    public void getLedgerSafetyEduActivityForHomePage() {
        String token = mRealmHelper.getCurrentAccount().getToken();
        String accountCode = mRealmHelper.getCurrentAccount().getUserCode();

        addSubscribe(mRetrofitHelper.getLedgerSafetyEduActivityForHomePage(token,accountCode).subscribe(new OAObserver<List<NewsBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            protected void onError(ApiException ex) {
                mView.showError(ex);
            }

            @Override
            public void onNext(List<NewsBean> data) {
                mView.getLedgerSafetyEduActivityForHomePageSuccess(data);
            }
        }));
    }

    /**
     * 隐患排查
     * @param version
     */
    @Override
    public void queryRiskInfoCount(String version) {
        // The version argument is passed through to the request unchanged.
        String token = mRealmHelper.getCurrentAccount().getToken();
        String accountCode = mRealmHelper.getCurrentAccount().getUserCode();

        addSubscribe(mRetrofitHelper.queryRiskInfoCount(token,accountCode,version).subscribe(new OAObserver<RiskInfoCount>() {
            @Override
            public void onCompleted() {
            }

            @Override
            protected void onError(ApiException ex) {
                mView.showError(ex);
            }

            @Override
            public void onNext(RiskInfoCount data) {
                mView.queryRiskInfoCountSuccess(data);
            }
        }));
    }

    /**
     * 查询日程列表
     */
    @Override
    public void getScheduleList() {
        // Like the other queries, the schedule result reaches the view only through
        // getScheduleListSuccess, and failures only through showError.
        String token = mRealmHelper.getCurrentAccount().getToken();
        String accountCode = mRealmHelper.getCurrentAccount().getUserCode();

        addSubscribe(mRetrofitHelper.getScheduleList(token,accountCode).subscribe(new OAObserver<List<HomeBannerBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            protected void onError(ApiException ex) {
                mView.showError(ex);
            }

            @Override
            public void onNext(List<HomeBannerBean> data) {
                mView.getScheduleListSuccess(data);
            }
        }));
    }

    @Override
    public void setActivity(MainActivity activity) {
        this.activity=activity;
    }

    /**
     * Sets up the RecyclerView shell that the section builders below fill; the returned
     * DelegateAdapter is where their BaseDelegateAdapters can be added.
     */
    @Override
    public DelegateAdapter initRecyclerView(RecyclerView recyclerView) {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        final RecyclerView.RecycledViewPool recycledViewPool =
                new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(recycledViewPool);
        // Lets the shared pool keep up to 20 recycled views of view type 0 instead of the default
        // limit.
        recycledViewPool.setMaxRecycledViews(0, 20);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
        return delegateAdapter;
    }

    /**
     * 创建 头部最近整改隐患显示 Adapter
     * @param tv_newganger  =  最新隐患条目显示
     * @param newdanger1    = 新整改数量
     * @param total_danger  = 总隐患数量
     * @param undanger      = 未完成整改
     * @return  Adapter
     */
    @Override
    public BaseDelegateAdapter initTopView(final String tv_newganger, final String newdanger1, final String total_danger, final String undanger) {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        // Makes a single-item linear section; all four values are captured as final strings and
        // read each time the item is bound.
        BaseDelegateAdapter topAdapter = new BaseDelegateAdapter(this.activity, linearLayoutHelper, R.layout.a_layout_home_top, 1, 1) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                RoundProgressBar roundProgressBar = (RoundProgressBar) holder.getView(R.id.circle_view);
                //判断总隐患数量
                if (total_danger.equals("0")){
                    roundProgressBar.setMax(10);
                }else {
                    roundProgressBar.setMax(Integer.parseInt(total_danger));
                }
                roundProgressBar.setProgress(Float.parseFloat(newdanger1));
                holder.setText(R.id.tv_newdanger, tv_newganger)
                        .setText(R.id.tv_undanger, undanger)
                        .setText(R.id.tv_top_date, TimeUtil.getDateTimeFromMillisecond2(TimeUtil.getTime()));
                // Counts are capped at 99 for display: newdanger1 "42" shows "42", while "99" or
                // "120" shows "99"; the total gets the same cap with a leading slash, so "150"
                // shows "/99".
                if (99 > Integer.parseInt(newdanger1)){
                    holder.setText(R.id.tv_newdanger1,newdanger1);
                }else {
                    holder.setText(R.id.tv_newdanger1,"99");
                }
                if (99 > Integer.parseInt(total_danger)){
                    holder.setText(R.id.tv_total_danger,"/"+total_danger);
                }else {
                    holder.setText(R.id.tv_total_danger,"/99");
                }
                holder.getView(R.id.circle_view).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
                holder.getView(R.id.rl_new).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
                holder.getView(R.id.rl_process).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
            }
        };
        return topAdapter;

    }

    @Override
    public BaseDelegateAdapter initGvMenu() {
        // The menu list is captured once, so menus that change later reach the grid only when
        // initGvMenu is called again.
        final List<AccountMenu> menuList = mRealmHelper.getCurrentAccount().getMenuList();
        menuItemControl = new ModelItemControl(activity);
        BaseDelegateAdapter baseDelegateAdapter;
        // The grid has four columns, and with at most eight cells it fills two rows at most;
        // setAutoExpand(false) keeps a short last row from stretching its cells.
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(4);
        gridLayoutHelper.setPadding(0, 10, 0, 10);
        gridLayoutHelper.setAutoExpand(false);
        gridLayoutHelper.setBgColor(Color.WHITE);
        // Cell count: 5 menus give 5 cells, 8 give 8, and 9 or more give 8, with the last cell
        // becoming the overflow tile.
        baseDelegateAdapter = new BaseDelegateAdapter(activity, gridLayoutHelper, R.layout.a_layout_home_grid_item, (menuList.size() < 9) ? menuList.size() : 8, 2) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, @SuppressLint("RecyclerView") final int position) {
                super.onBindViewHolder(holder, position);
                // The overflow tile appears only when there are more than eight menus, so exactly
                // eight menus show all eight normally; e.g. 12 menus show items 0 to 6, then the
                // "more" tile.
                if (menuList.size() > 8 && position == 7) {
                    holder.setText(R.id.tv_home_grid_title, "更多")
                            .setImageResource(R.id.iv_home_grid, menuItemControl.setHomeMenuIcon(0));
                    holder.getView(R.id.ll_home_grid_item).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                } else {
                    // Every other cell shows the menu at the same position; its module link must
                    // parse as an integer to pick the icon.
                    holder.setText(R.id.tv_home_grid_title, menuList.get(position).getName())
                            .setImageResource(R.id.iv_home_grid, menuItemControl.setHomeMenuIcon(Integer.parseInt(menuList.get(position).getModuleLink())));
                    holder.getView(R.id.ll_home_grid_item).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                }
            }
        };
        return baseDelegateAdapter;
    }

    @Override
    public BaseDelegateAdapter initNewView(StudyMessage message) {
        // The message is chosen once, when the adapter is built; later notifications appear only
        // if initNewView runs again.
        final MessageBean messageBean=getHomeNewMessage(message);
        LinearLayoutHelper linearLayoutHelper=new LinearLayoutHelper();
        linearLayoutHelper.setMargin(0,16,0,0);
        BaseDelegateAdapter newAdapter = new BaseDelegateAdapter(activity, linearLayoutHelper, R.layout.a_layout_home_new_item, 1, 6) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // An empty toJid marks a slot with no message, so the placeholder text is shown
                // and the date and dot views are hidden.
                if (!TextUtils.isEmpty(messageBean.getToJid())) {
                    holder.setText(R.id.tv_home_new_text,messageBean.getMeaasgeTitle());
                    // Shows the message title, and the message date as formatted by
                    // TimeUtil.getSpaceTime.
                    holder.setText(R.id.tv_home_new_date, TimeUtil.getSpaceTime(messageBean.getMessageDate()));
                } else {
                    holder.setText(R.id.tv_home_new_text, "暂无最新消息");
                    holder.setVisible(R.id.tv_home_new_date,false);
                    holder.setVisible(R.id.iv_home_new_point,false);
                }
                holder.getView(R.id.ll_new_message).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
        };
        return newAdapter;
    }

    @Override
    public BaseDelegateAdapter initHomeBottomMenu(StudyMessage message) {
        // getHomeMessage also writes the slots back to Realm, so building this section saves any
        // notification passed in.
        final List<MessageBean> messageBeans=getHomeMessage(message);
        final TypedArray images = activity.getResources().obtainTypedArray(R.array.find_gv_image);
        final String[] proName = activity.getResources().getStringArray(R.array.find_gv_title);
        final List<Integer> images_list = new ArrayList<>();
        // The loop runs over the title array's length and falls back to ic_launcher for any index
        // the image array lacks, so icons line up with titles by index.
        for (int i = 0; i < proName.length; i++) {
            images_list.add(images.getResourceId(i, R.drawable.ic_launcher));
        }
        // The TypedArray is recycled once its ids are copied into images_list, which is what
        // onBindViewHolder reads afterwards.
        images.recycle();

        BaseDelegateAdapter bottomAdapter;
        LinearLayoutHelper linearLayoutHelper1 = new LinearLayoutHelper();
        linearLayoutHelper1.setDividerHeight(16);
        linearLayoutHelper1.setMargin(0, 16, 0, 16);
        // Four rows, each indexing proName, images_list and messageBeans by position, so each of
        // them needs at least four entries.
        bottomAdapter = new BaseDelegateAdapter(activity, linearLayoutHelper1, R.layout.a_layout_home_bottom_item, 4, 5) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, final int position) {
                super.onBindViewHolder(holder, position);
                holder.setImageResource(R.id.iv_home_bottom_icon, images_list.get(position));
                holder.setText(R.id.tv_home_bottom_title, proName[position]);
                // Each row shows the message in its slot, or grey placeholder text and a
                // placeholder date when the slot's toJid is empty; only the hazard row (position
                // 2) uses red text for a real message.
                if (position==0){
                    if (!TextUtils.isEmpty(messageBeans.get(0).getToJid())) {
                        holder.setText(R.id.tv_home_bottom_text, messageBeans.get(0).getMeaasgeTitle());
                        holder.setText(R.id.tv_home_bottom_date, TimeUtil.getSpaceTime(messageBeans.get(0).getMessageDate()));
                        holder.setTextColorRes(R.id.tv_home_bottom_text, R.color.dark_color);
                    } else {
                        holder.setText(R.id.tv_home_bottom_text, "暂无访客信息");
                        holder.setTextColorRes(R.id.tv_home_bottom_text, R.color.font_static);
                        holder.setText(R.id.tv_home_bottom_date, "暂无");
                    }
                }
                if (position==1){
                    if (!TextUtils.isEmpty(messageBeans.get(1).getToJid())) {
                        holder.setText(R.id.tv_home_bottom_text, messageBeans.get(1).getMeaasgeTitle());
                        holder.setText(R.id.tv_home_bottom_date, TimeUtil.getSpaceTime(messageBeans.get(1).getMessageDate()));
                        holder.setTextColorRes(R.id.tv_home_bottom_text, R.color.dark_color);
                    } else {
                        holder.setText(R.id.tv_home_bottom_text, "暂无广播信息");
                        holder.setTextColorRes(R.id.tv_home_bottom_text, R.color.font_static);
                        holder.setText(R.id.tv_home_bottom_date, "暂无");
                    }
                }
                if (position==2){
                    if (!TextUtils.isEmpty(messageBeans.get(2).getToJid())) {
                        holder.setText(R.id.tv_home_bottom_text, messageBeans.get(2).getMeaasgeTitle());
                        holder.setText(R.id.tv_home_bottom_date, TimeUtil.getSpaceTime(messageBeans.get(2).getMessageDate()));
                        holder.setTextColorRes(R.id.tv_home_bottom_text, R.color.red);
                    } else {
                        holder.setText(R.id.tv_home_bottom_text, "暂无隐患上报");
                        holder.setTextColorRes(R.id.tv_home_bottom_text, R.color.font_static);
                        holder.setText(R.id.tv_home_bottom_date, "暂无");
                    }
                }
                if (position==3){
                    if (!TextUtils.isEmpty(messageBeans.get(3).getToJid())) {
                        holder.setText(R.id.tv_home_bottom_text, messageBeans.get(3).getMeaasgeTitle());
                        holder.setText(R.id.tv_home_bottom_date, TimeUtil.getSpaceTime(messageBeans.get(3).getMessageDate()));
                        holder.setTextColorRes(R.id.tv_home_bottom_text, R.color.dark_color);
                    } else {
                        holder.setText(R.id.tv_home_bottom_text, "暂无工作任务");
                        holder.setTextColorRes(R.id.tv_home_bottom_text, R.color.font_static);
                        holder.setText(R.id.tv_home_bottom_date, "暂无");
                    }
                }
                holder.getView(R.id.ll_home_bottom).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
        };
        return bottomAdapter;
    }

    /**
     * Loads this account's saved slots, or creates four new ones when nothing is saved.
     */
    public List<MessageBean> getHomeMessage(StudyMessage notify){
        List<MessageBean> messageBeans=mRealmHelper.getMessageBeanList(mRealmHelper.getCurrentAccount().getUserCode());
        // A null or empty list is replaced by four beans built only from the user code, so indexes
        // 0 to 3 exist for the set calls and for initHomeBottomMenu.
        if (messageBeans==null || messageBeans.size()==0){
            messageBeans = new ArrayList<>();
            List<MessageBean> list1=new ArrayList<>();
            list1.add(new MessageBean(mRealmHelper.getCurrentAccount().getUserCode()));
            list1.add(new MessageBean(mRealmHelper.getCurrentAccount().getUserCode()));
            list1.add(new MessageBean(mRealmHelper.getCurrentAccount().getUserCode()));
            list1.add(new MessageBean(mRealmHelper.getCurrentAccount().getUserCode()));
            messageBeans.addAll(list1);
        }
        // A notification overwrites only the slot chosen by its toJid, e.g. "bs_psh" replaces
        // index 2; any other code leaves the list unchanged but still goes through the save below.
        // A non-null notify must have a non-null toJid, or equals throws.
        if (notify!=null){
            MessageBean messageBean=new MessageBean(notify,mRealmHelper.getCurrentAccount().getUserCode());
            if (notify.getToJid().equals(ADMIN_CODE_VIT)){
                messageBeans.set(0,messageBean);
            }else if (notify.getToJid().equals(ADMIN_CODE_BROAD)){
                messageBeans.set(1,messageBean);
            }else if (notify.getToJid().equals(ADMIN_CODE_PSH)){
                messageBeans.set(2,messageBean);
            }else if (notify.getToJid().equals(ADMIN_CODE_TSK)){
                messageBeans.set(3,messageBean);
            }
        }
        // The account's saved beans are cleared before the list is saved, so that the saved list
        // replaces the previous one for this account.
        mRealmHelper.emptyMessageBeans(mRealmHelper.getCurrentAccount().getUserCode());
        mRealmHelper.saveMessageBean(messageBeans);
        return messageBeans;
    }
    /**
     * Returns the notification itself when one is given, without reading the stored slots;
     * otherwise it returns the newest stored slot with a non-empty toJid. Unlike getHomeMessage,
     * it saves nothing.
     */
    public MessageBean getHomeNewMessage(StudyMessage notify){
        List<MessageBean> messageBeans=mRealmHelper.getMessageBeanList(mRealmHelper.getCurrentAccount().getUserCode());
        List<MessageBean> messageBeansd=new ArrayList<MessageBean>();
        // Fallback result when there is no notification and no filled slot: a bean built only from
        // the user code, which initNewView shows as the no-message placeholder.
        MessageBean messageBean=new MessageBean(mRealmHelper.getCurrentAccount().getUserCode());

        if (notify!=null){
            messageBean=new MessageBean(notify,mRealmHelper.getCurrentAccount().getUserCode());
        }else if (messageBeans!=null && messageBeans.size()>0){
            // Only filled slots take part; empty placeholders are dropped first.
            for (MessageBean bean:messageBeans){
                if (!TextUtils.isEmpty(bean.getToJid())){
                    messageBeansd.add(bean);
                }
            }
            if (messageBeansd.size()>0){
                messageBean=messageBeansd.get(0);
                for (MessageBean bean:messageBeansd){
                    // The strict comparison keeps the earliest entry on ties; e.g. dates 100, 300,
                    // 300 select the first bean dated 300.
                    if (bean.getMessageDate()>messageBean.getMessageDate()){
                        messageBean=bean;
                    }
                }
            }
        }
        return messageBean;
    }
}
