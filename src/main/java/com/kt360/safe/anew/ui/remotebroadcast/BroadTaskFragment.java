/*
 * Shows a swipeable three-card strip of days (previous, selected, next) and a sticky-header list
 * of the selected day's broadcast tasks, and polls the presenter every 30 seconds for the task now
 * playing. Startup builds the views, then asks the presenter for the mode lists and the selected
 * day's model. Each model result fills the middle card and chains a task-list request, whose
 * result rebuilds the list. curDay, startDay and endDay plus the three-entry broadTaskModels
 * describe the card window and are shifted together on each swipe. The heartbeat result feeds
 * curBroadTaskBean for the pause and delete buttons, and control results either restart polling or
 * only reload the list.
 */
package com.kt360.safe.anew.ui.remotebroadcast;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseFragment;
import com.kt360.safe.anew.model.bean.BroadModeListBean;
import com.kt360.safe.anew.model.bean.BroadPhoneHeart;
import com.kt360.safe.anew.model.bean.BroadScheduleBean;
import com.kt360.safe.anew.model.bean.BroadTaskBean;
import com.kt360.safe.anew.model.bean.BroadTaskListBean;
import com.kt360.safe.anew.model.bean.BroadTaskModel;
import com.kt360.safe.anew.model.bean.Mode;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.BroadTaskPresenter;
import com.kt360.safe.anew.presenter.contract.BroadTaskContract;
import com.kt360.safe.anew.ui.adapter.broadAdapter.BroadTaskAdapter;
import com.kt360.safe.anew.ui.adapter.broadAdapter.CardPagerAdapter;
import com.kt360.safe.anew.ui.adapter.broadAdapter.ShadowTransformer;
import com.kt360.safe.anew.ui.widget.DialogBroadTask;
import com.kt360.safe.anew.ui.widget.FocusTextView;
import com.kt360.safe.anew.ui.widget.PopBroadTaskWindow;
import com.kt360.safe.anew.util.TimeUtil;
import com.kt360.safe.anew.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.zakariya.stickyheaders.StickyHeaderLayoutManager;

public class BroadTaskFragment extends BaseFragment<BroadTaskPresenter> implements BroadTaskContract.View, ViewPager.OnPageChangeListener, BroadTaskAdapter.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener, PopBroadTaskWindow.OnEventListener, DialogBroadTask.OnButtonClickListener, CardPagerAdapter.OnModeItemClickListener {

    /**
     * Request codes for the screens opened from here; onActivityResult treats all four the same,
     * refreshing on RESULT_OK.
     */
    private static final int REQ_BROAD_DETAIL_CODE = 1128;
    private static final int REQ_BROAD_CANCEL_CODE = 1129;
    private static final int REQ_BROAD_RESET_CODE = 1130;
    private BroadTaskAdapter adapter;
    private static final int REQ_BROAD_MODE_CODE = 1131;
    /**
     * Holds exactly three cards, in START_INDEX, CUR_INDEX, END_INDEX order, from initTopView on;
     * queryCurrentModelSuccess calls set(CUR_INDEX, ...), which depends on that size.
     */
    private List<BroadTaskModel> broadTaskModels = new ArrayList<>();
    /**
     * Selected day, in the format TimeUtil.getDateTimeFromMillisecond3 returns; it is compared
     * with today's string to choose the header text and the back button's visibility.
     */
    private String curDay = "";
    private String startDay = "";
    private String endDay = "";
    private CardPagerAdapter mCardAdapter;
    private ShadowTransformer mCardShadowTransformer;
    private static final int START_INDEX = 0;
    private static final int CUR_INDEX = 1;
    private static final int END_INDEX = 2;
    private List<BroadScheduleBean> broadScheduleBeans = new ArrayList<>();

    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.tv_task_name)
    FocusTextView tvTaskName;
    @BindView(R.id.tv_out_name)
    TextView tvOutName;
    @BindView(R.id.tv_time_long)
    TextView tvTimeLong;
    @BindView(R.id.ib_nav)
    TextView ibNav;
    @BindView(R.id.ll_phone_heart)
    LinearLayout llPhoneHeart;
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;

    private Timer timer;
    private PopBroadTaskWindow popBroadTaskWindow;

    private DialogBroadTask dialogBroadTask;
    /**
     * Play indicator behind ivPlay; heartbeats start it while a task is reported, and errors, the
     * settings state, an idle heartbeat or a "cur" control stop it.
     */
    private AnimationDrawable animationDrawable;
    /**
     * First current task from the latest heartbeat; the pause and delete buttons read its id, so
     * it stays null until a heartbeat reports a task.
     */
    private BroadTaskBean curBroadTaskBean;
    /**
     * Task id of the last control() call, kept so the conflict dialog in showError can resend the
     * same task with FORCE.
     */
    private String id = "";
    private ArrayList<Mode> lessonModes = new ArrayList<>();
    private ArrayList<Mode> weatherModes = new ArrayList<>();

    @Override
    public void showError(ApiException e) {
        swipeLayout.setRefreshing(false);
        dismissLoadingDialog();
        // Error code 2 opens a confirm dialog whose button resends the last control command for id
        // and curDay with FORCE; any other code stops the indicator and shows the message as a
        // toast.
        if (e.getCode() == 2) {
            showWarningDialog("广播冲突", e.getDisplayMessage(), "强制执行", new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    mPresenter.controlDeviceByphone(FORCE, id, curDay, "S", "uncur");
                    dismissLoadingDialog();
                }
            });
        } else {
            if (animationDrawable != null && animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
            ToastUtil.shortShow(e.getDisplayMessage());
        }
    }


    @Override
    public void queryWeatherModelListSuccess(BroadModeListBean bean) {
        // Appends rather than replaces; both lists go unchanged to BroadModeActivity in
        // onModeItemClick.
        lessonModes.addAll(bean.getLessonModel());
        weatherModes.addAll(bean.getWeatherModel());
    }

    @Override
    public void queryCurrentModelSuccess(BroadTaskModel model) {
        // Dates the loaded model with the selected day and puts it in the middle slot, replacing
        // the placeholder card built from the date alone.
        model.setDate(curDay);
        broadTaskModels.set(CUR_INDEX, model);
        mCardAdapter.addCardItem(broadTaskModels);
        mCardAdapter.notifyDataSetChanged();
        // The list reload is chained here with tag "model", so every path that calls
        // queryCurrentModel (start, swipe, back, refresh) also reloads the task list.
        mPresenter.queryBroadcastTaskForPhone(curDay, "1", "model");
    }

    private static final String FORCE = "FORCE";

    @Override
    public void queryBroadcastTaskForPhoneSuccess(BroadTaskListBean bean, String from) {
        swipeLayout.setRefreshing(false);
        dismissLoadingDialog();
        // Rebuilds the sections from the schedules map in its key iteration order, so the list
        // follows the map's ordering.
        broadScheduleBeans.clear();
        for (String key : bean.getSchedules().keySet()) {
            broadScheduleBeans.add(bean.getSchedules().get(key));
        }
        adapter.setBroadTask(broadScheduleBeans);
        adapter.notifyAllSectionsDataSetChanged();
        // Only a "model" load resets expansion: with three sections, section 0 opens and 1 and 2
        // collapse. A "broad" reload after a control command keeps the current expansion state.
        if (from.equals("model")) {
            for (int i = 0; i < broadScheduleBeans.size(); i++) {
                if (i == 0) {
                    adapter.setSectionIsCollapsed(i, false);
                } else {
                    adapter.setSectionIsCollapsed(i, true);
                }
            }
        }


    }

    @Override
    public void phoneHeartSuccess(BroadPhoneHeart heart) {
        // Status level "2" shows the settings entry and leaves the player row as it was; any other
        // level hides settings and shows the player row only when a current task is reported.
        if (!TextUtils.isEmpty(heart.getDevicestatuslevel()) && heart.getDevicestatuslevel().equals("2")) {
            llSetting.setVisibility(View.VISIBLE);
            if (animationDrawable != null && animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
        } else {
            llSetting.setVisibility(View.GONE);
            if (heart.getCurrenttasks().size() > 0) {
                if (animationDrawable != null && !animationDrawable.isRunning()) {
                    animationDrawable.start();
                }
                curBroadTaskBean = heart.getCurrenttasks().get(0);
                llPhoneHeart.setVisibility(View.VISIBLE);
                tvTaskName.setText(heart.getCurrenttasks().get(0).getTaskName());
                tvOutName.setText(heart.getCurrenttasks().get(0).getOutputName());
                // Duration comes from getTimeLong() and is formatted by TimeUtil.getSecToMin.
                tvTimeLong.setText(TimeUtil.getSecToMin(heart.getCurrenttasks().get(0).getTimeLong()));
            } else {
                if (animationDrawable != null && animationDrawable.isRunning()) {
                    animationDrawable.stop();
                }
                llPhoneHeart.setVisibility(View.GONE);
            }
        }


    }

    @Override
    public void controlDeviceByphoneSuccess(String type, String message) {
        ToastUtil.shortShow(message);
        dismissLoadingDialog();
        // Only the pause and delete buttons send type "cur". After them the player row is hidden
        // and polling restarts with a 30 s initial delay, so no heartbeat fires at once.
        if (type.equals("cur")) {
            if (animationDrawable != null && animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
            llPhoneHeart.setVisibility(View.GONE);
            // A cancelled java.util.Timer cannot schedule new tasks, so a fresh Timer replaces it.
            timer.cancel();
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // TimerTask runs on the Timer's own thread, so the presenter call is posted to
                    // the UI thread.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mPresenter.phoneHeart();
                        }

                    });
                }

            }, 30000, 30000);

        }
        // Every successful control reloads the list with tag "broad", which keeps section
        // expansion.
        mPresenter.queryBroadcastTaskForPhone(curDay, "1", "broad");
    }

    private static final String TASKCONTROL = "taskControl";

    @Override
    protected int getLayoutId() {
        return R.layout.a_fragment_broad_task;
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
        initTopView();
        initRecycler();
        initBottomView();
        // The spinner stays on until the chained task-list request succeeds or an error arrives.
        swipeLayout.setRefreshing(true);
        mPresenter.queryWeatherModelList();
        // Loads today's model; its success handler then requests the task list.
        mPresenter.queryCurrentModel(TimeUtil.getDateTimeFromMillisecond3(TimeUtil.getTime()));
    }

    @SuppressLint("SetTextI18n")
    private void initTopView() {
        // Builds the window today plus its neighbouring days. Each is derived from the current
        // time, the same way onPageSelected and the back button compute their dates.
        startDay = TimeUtil.getSpecifiedDayBefore1(TimeUtil.getDateTimeFromMillisecond3(TimeUtil.getTime()));
        curDay = TimeUtil.getDateTimeFromMillisecond3(TimeUtil.getTime());
        endDay = TimeUtil.getSpecifiedDayAfter1(TimeUtil.getDateTimeFromMillisecond3(TimeUtil.getTime()));
        broadTaskModels.add(new BroadTaskModel(startDay));
        broadTaskModels.add(new BroadTaskModel(curDay));
        broadTaskModels.add(new BroadTaskModel(endDay));
        mCardAdapter = new CardPagerAdapter();
        mCardAdapter.setOnModeItemClickListener(this);
        mCardAdapter.addCardItem(broadTaskModels);
        mCardShadowTransformer = new ShadowTransformer(viewPager, mCardAdapter);
        viewPager.setAdapter(mCardAdapter);
        viewPager.setPageTransformer(false, mCardShadowTransformer);
        // A limit of 3 keeps all three cards built, so pages are not recreated while swiping.
        viewPager.setOffscreenPageLimit(3);
        // Set before the listener is added, so the first selection of the middle card does not run
        // onPageSelected and its reload.
        viewPager.setCurrentItem(CUR_INDEX);
        viewPager.addOnPageChangeListener(this);
        if (curDay.equals(TimeUtil.getDateTimeFromMillisecond3(TimeUtil.getTime()))) {
            tvDate.setText("今日任务");
        } else {
            tvDate.setText(TimeUtil.getDateFromMillisecond(TimeUtil.timeStrToSecond3(curDay)) + "任务");
        }
    }

    private void initRecycler() {
        adapter = new BroadTaskAdapter();
        recyclerView.setLayoutManager(new StickyHeaderLayoutManager());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        swipeLayout.setOnRefreshListener(this);
    }

    private void initBottomView() {
        setXml2FrameAnim2();
        // First heartbeat fires at once, then every 30 s, until onDestroyView or a "cur" control
        // replaces the timer.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.phoneHeart();
                    }

                });
            }

        }, 0, 30000);
    }

    public static BroadTaskFragment newInstance() {
        BroadTaskFragment fragment = new BroadTaskFragment();
        return fragment;
    }

    @Override
    public void onModeItemClick() {
        // Passes both mode lists and the middle card's lesson and weather codes with curDay, so
        // the mode screen opens on the selected day's settings.
        Intent intent = new Intent(mActivity, BroadModeActivity.class);
        intent.putExtra("lessonModes", lessonModes);
        intent.putExtra("weatherModes", weatherModes);
        intent.putExtra("lessonmodeid", broadTaskModels.get(CUR_INDEX).getLessonCode());
        intent.putExtra("weathermodelid", broadTaskModels.get(CUR_INDEX).getWeatherCode());
        intent.putExtra("curDate", curDay);
        startActivityForResult(intent, REQ_BROAD_MODE_CODE);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onPageSelected(int position) {
        // Each swipe shifts the window by one day and recentres on the middle card. Example: days
        // 9, 10, 11 shown, swipe to index 0 gives 8, 9, 10; to index 2 gives 10, 11, 12. Selecting
        // CUR_INDEX keeps the dates and only reloads.
        showLoadingDialog("加载中");
        if (position == START_INDEX) {
            endDay = curDay;
            curDay = startDay;
            startDay = TimeUtil.getSpecifiedDayBefore1(curDay);
            broadTaskModels.clear();
            broadTaskModels.add(new BroadTaskModel(startDay));
            broadTaskModels.add(new BroadTaskModel(curDay));
            broadTaskModels.add(new BroadTaskModel(endDay));
            mCardAdapter.addCardItem(broadTaskModels);

        } else if (position == END_INDEX) {
            startDay = curDay;
            curDay = endDay;
            endDay = TimeUtil.getSpecifiedDayAfter1(curDay);
            broadTaskModels.clear();
            broadTaskModels.add(new BroadTaskModel(startDay));
            broadTaskModels.add(new BroadTaskModel(curDay));
            broadTaskModels.add(new BroadTaskModel(endDay));
            mCardAdapter.addCardItem(broadTaskModels);

        }
        // Back is offered only when the selected day is not today.
        if (curDay.equals(TimeUtil.getDateTimeFromMillisecond3(TimeUtil.getTime()))) {
            btnBack.setVisibility(View.GONE);
        } else {
            btnBack.setVisibility(View.VISIBLE);
        }

        mCardAdapter.notifyDataSetChanged();
        // Jumps back to the middle card so the user can always swipe one more day either way.
        viewPager.setCurrentItem(CUR_INDEX);

        // Reloads the new day's model, which chains the task list.
        mPresenter.queryCurrentModel(curDay);
        if (curDay.equals(TimeUtil.getDateTimeFromMillisecond3(TimeUtil.getTime()))) {
            tvDate.setText("今日任务");
        } else {
            tvDate.setText(TimeUtil.getDateFromMillisecond(TimeUtil.timeStrToSecond3(curDay)) + "任务");
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onItemControlClick(int groupPosition, int childPosition) {
        // Opens an action dialog for the tapped task; its buttons come back through control().
        dialogBroadTask = new DialogBroadTask(getActivity(), broadScheduleBeans.get(groupPosition).getTaskList().get(childPosition));
        dialogBroadTask.setOnButtonClickListener(this);
        dialogBroadTask.show();
    }

    @Override
    public void onItemClick(int groupPosition, int childPosition) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), BroadDetailActivity.class);
        // The task is sent as a Parcelable with the selected day; a RESULT_OK return triggers a
        // refresh.
        intent.putExtra("bundle_extra", (Parcelable) broadScheduleBeans.get(groupPosition).getTaskList().get(childPosition));
        intent.putExtra("bundle_flag", curDay);
        startActivityForResult(intent, REQ_BROAD_DETAIL_CODE);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the selected day's model (and with it the list) plus an
        // immediate heartbeat.
        mPresenter.queryCurrentModel(curDay);
        mPresenter.phoneHeart();
    }

    @SuppressLint("SetTextI18n")
    @OnClick({R.id.btn_back, R.id.ll_setting, R.id.ib_nav, R.id.ib_pause, R.id.ib_delete})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_back:
                //点击“返回”，直接跳到今天，并且刷新一次，
                showLoadingDialog("加载中");
                // Rebuilds the window around today as initTopView does, then notifies the adapter
                // because it already exists.
                startDay = TimeUtil.getSpecifiedDayBefore1(TimeUtil.getDateTimeFromMillisecond3(TimeUtil.getTime()));
                curDay = TimeUtil.getDateTimeFromMillisecond3(TimeUtil.getTime());
                endDay = TimeUtil.getSpecifiedDayAfter1(TimeUtil.getDateTimeFromMillisecond3(TimeUtil.getTime()));
                broadTaskModels.clear();
                broadTaskModels.add(new BroadTaskModel(startDay));
                broadTaskModels.add(new BroadTaskModel(curDay));
                broadTaskModels.add(new BroadTaskModel(endDay));
                mCardAdapter.addCardItem(broadTaskModels);
                mCardAdapter.notifyDataSetChanged();
                viewPager.setCurrentItem(CUR_INDEX);
                mPresenter.queryCurrentModel(curDay);
                btnBack.setVisibility(View.GONE);
                if (curDay.equals(TimeUtil.getDateTimeFromMillisecond3(TimeUtil.getTime()))) {
                    tvDate.setText("今日任务");
                } else {
                    tvDate.setText(TimeUtil.getDateFromMillisecond(TimeUtil.timeStrToSecond3(curDay)) + "任务");
                }
                break;
            case R.id.ib_nav:
                // A new popup is made on each tap; its choice comes back through onChoose.
                popBroadTaskWindow = new PopBroadTaskWindow(getActivity());
                popBroadTaskWindow.showPopupWindow(ibNav);
                popBroadTaskWindow.setOnEventListener(this);
                break;
            case R.id.ll_setting:
                intent.setClass(mActivity, DeviceInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.ib_pause:
                showLoadingDialog("加载中");
                // Pause and delete act on the heartbeat's current task and always send today's
                // date, not curDay; tag "cur" makes success restart polling.
                mPresenter.controlDeviceByphone(TASKCONTROL, curBroadTaskBean.getId(), TimeUtil.getDateTimeFromMillisecond3(TimeUtil.getTime()), "C", "cur");
                break;
            case R.id.ib_delete:
                showLoadingDialog("加载中");
                mPresenter.controlDeviceByphone(TASKCONTROL, curBroadTaskBean.getId(), TimeUtil.getDateTimeFromMillisecond3(TimeUtil.getTime()), "D", "cur");
                break;
            default:
                break;
        }
    }


    private void setXml2FrameAnim2() {
        // The a_anim_broad_play drawable is cast to AnimationDrawable and set as ivPlay's
        // background, so it can only run once this method has run.
        animationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.a_anim_broad_play);
        ivPlay.setBackground(animationDrawable);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops polling once the view is gone, so the timer thread no longer calls getActivity()
        // or the presenter.
        if (timer != null) {
            timer.cancel();
        }
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
    }

    @Override
    public void onChoose(int which) {
        Intent intent = new Intent();
        switch (which) {
            case 0:
                // Case 0 gathers tasks with status "0" or "20" that TimeUtil.isCanHandle accepts
                // for curDay and opens BroadCancelActivity in "cancel" mode; case 1 does the same
                // for status "8" in "reset" mode.
                List<BroadTaskBean> models0 = new ArrayList<>();
                for (BroadScheduleBean broadTask : broadScheduleBeans) {
                    for (BroadTaskBean broadTaskBean : broadTask.getTaskList()) {
                        if (broadTaskBean.getExecStatus().equals("0") || broadTaskBean.getExecStatus().equals("20")) {
                            if (TimeUtil.isCanHandle(curDay, broadTaskBean.getPstartTime())) {
                                models0.add(broadTaskBean);
                            }

                        }
                    }
                }
                intent.setClass(mActivity, BroadCancelActivity.class);
                // The ArrayList is cast to a list of Parcelables, which requires BroadTaskBean to
                // implement Parcelable.
                intent.putParcelableArrayListExtra("bundle_extra", (ArrayList<? extends Parcelable>) models0);
                intent.putExtra("bundle_from", "cancel");
                intent.putExtra("bundle_flag", curDay);
                // The title shown is the current header text, today's label or the dated one.
                intent.putExtra("bundle_title", tvDate.getText().toString().trim());
                startActivityForResult(intent, REQ_BROAD_CANCEL_CODE);
                // onChoose is only called by the popup made in the ib_nav click, so
                // popBroadTaskWindow is set here.
                popBroadTaskWindow.dismiss();
                break;
            case 1:
                List<BroadTaskBean> models1 = new ArrayList<>();
                for (BroadScheduleBean broadTask : broadScheduleBeans) {
                    for (BroadTaskBean broadTaskBean : broadTask.getTaskList()) {
                        if (broadTaskBean.getExecStatus().equals("8")) {
                            if (TimeUtil.isCanHandle(curDay, broadTaskBean.getPstartTime())) {
                                models1.add(broadTaskBean);

                            }
                        }
                    }
                }
                intent.setClass(mActivity, BroadCancelActivity.class);
                intent.putParcelableArrayListExtra("bundle_extra", (ArrayList<? extends Parcelable>) models1);
                intent.putExtra("bundle_from", "reset");
                intent.putExtra("bundle_flag", curDay);
                intent.putExtra("bundle_title", tvDate.getText().toString().trim());
                startActivityForResult(intent, REQ_BROAD_RESET_CODE);
                popBroadTaskWindow.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void control(String id, String operation) {
        showLoadingDialog("加载中");
        // Remembered so a conflict error (code 2) can be retried with FORCE on the same task.
        this.id = id;
        // Tag "uncur" leaves the polling timer alone; success only reloads the list.
        mPresenter.controlDeviceByphone(TASKCONTROL, id, curDay, operation, "uncur");
        dialogBroadTask.dismiss();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as a cancelled screen, leaves the data unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQ_BROAD_DETAIL_CODE) {
                swipeLayout.setRefreshing(true);
                onRefresh();
            } else if (requestCode == REQ_BROAD_CANCEL_CODE) {
                swipeLayout.setRefreshing(true);
                onRefresh();
            } else if (requestCode == REQ_BROAD_RESET_CODE) {
                swipeLayout.setRefreshing(true);
                onRefresh();
            } else if (requestCode == REQ_BROAD_MODE_CODE) {
                swipeLayout.setRefreshing(true);
                onRefresh();
            }
        }
    }

}
