/*
 * Runs the screen for a drill in progress: a timer counting from the plan's start time, a banner
 * with the current and next task, and three swipeable tabs for plan tasks, my tasks and live
 * messages. The plan comes as a PlanStatusBean in the "planStatusBean" extra; init reads it and
 * initTab builds the fragments from it, so init must run first. The fragments report back through
 * three listener interfaces that update the banner and the tab dots. EventBus delivers drill-stop
 * and chat events. The screen closes on a confirmed stop or a matching stop event, and the timer
 * is also stopped in onDestroy.
 */
package com.kt360.safe.anew.ui.emergency;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alivc.live.pusher.demo.PushConfigActivity;
import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity;
import com.kt360.safe.anew.model.bean.PlanStatusBean;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.PlanInfoPresenter;
import com.kt360.safe.anew.presenter.contract.PlanInfoContract;
import com.kt360.safe.anew.ui.adapter.HomeAdapter.MyPlanNavigatorAdapter;
import com.kt360.safe.anew.ui.widget.TimerView;
import com.kt360.safe.anew.util.ToastUtil;
import com.kt360.safe.entity.StudyMessage;
import com.kt360.safe.event.IChatEvent;
import com.kt360.safe.event.ISafeTrainEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * description:预案详情
 */
public class PlanInfoActivity extends BaseActivity<PlanInfoPresenter> implements PlanInfoContract.View,
        PlanTaskFragment.OnEventListener,
        PlanTaskMineFragment.OnEventTaskMineListener,
        PlanMessageFragment.OnEventTaskMessageListener {
    @BindView(R.id.tv_timer)
    TimerView tvTime;
    @BindView(R.id.iv_stop)
    ImageView ivStop;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_current_task)
    TextView tvCurrentTask;
    @BindView(R.id.tv_next_task)
    TextView tvNextTask;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.vp_login)
    ViewPager vpLogin;

    /**
     * Tab titles by position; the order must match the order in which fragments are added, because
     * the pager and indicator look both up by the same index.
     */
    private static final String[] CHANNELS = new String[]{"预案任务", "我的任务", "实时动态"};
    private List<String> mDataList = Arrays.asList(CHANNELS);

    /**
     * The launching intent must supply this bean, since init dereferences it at once. Tab setup,
     * the stop call and event filtering all read it later.
     */
    private PlanStatusBean planStatusBean;//预案信息对象
    private CommonNavigator commonNavigator;
    private MyPlanNavigatorAdapter commonNavigatorAdapter;
    private List<Fragment> fragments = new ArrayList<>();

    //Fragment
    private PlanTaskFragment planTaskFragment;
    private PlanTaskMineFragment planTaskMineFragment;
    private PlanMessageFragment planMessageFragment;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        setTitle("应急演练");
        initGoback();
        init();
        initTab();
        // Registered last, after the fragments and navigator exist, because the event handlers use
        // planMessageFragment and commonNavigator. onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    private void init() {
        planStatusBean = getIntent().getParcelableExtra("planStatusBean");
        // Only a user type of "1" sees the stop button; any other value hides it.
        if (planStatusBean.getPlanSafetyInfo().getUserType().equals("1")) {
            ivStop.setVisibility(View.VISIBLE);
        } else {
            ivStop.setVisibility(View.GONE);
        }
        // startTime must be a numeric string; Long.parseLong throws NumberFormatException
        // otherwise and the screen fails during setup.
        tvTime.setText(Long.parseLong(planStatusBean.getStartTime()));
        tvTime.start();
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("视频直播");
    }

    private void initTab() {
        // Only the task fragment gets the user type. Both task fragments get the plan id and phase
        // type.
        planTaskFragment = PlanTaskFragment.newInstance(planStatusBean.getInfoId(),
                planStatusBean.getPlanSafetyInfo().getUserType(), planStatusBean.getPhaseType());
        planTaskMineFragment = PlanTaskMineFragment.newInstance(planStatusBean.getInfoId(),
                planStatusBean.getPhaseType());
        // The message fragment is keyed by the plan's chat group id. The same group id filters
        // chat events in onEventMainThread(IChatEvent).
        planMessageFragment = PlanMessageFragment.newInstance(planStatusBean.getPlanSafetyInfo().getGroupId(),
                planStatusBean.getPlanSafetyInfo().getInfoName(),
                Long.valueOf(planStatusBean.getStartTime()),
                planStatusBean.getExecuteId());
        fragments.add(planTaskFragment);
        fragments.add(planTaskMineFragment);
        fragments.add(planMessageFragment);
        vpLogin.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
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
        });
        initMagicIndicator();
        // With three pages and a limit of 2, every page stays in memory whichever one is shown.
        // Each fragment therefore keeps its state and can keep calling its listener.
        vpLogin.setOffscreenPageLimit(2);
        // Listeners are attached right after the fragments are created; their callbacks arrive in
        // onTask, onTaskMine and onTaskMessage.
        planTaskFragment.setEventListener(this);
        planTaskMineFragment.setEventTaskMineListener(this);
        planMessageFragment.setEventTaskMessageListener(this);
    }

    private void initMagicIndicator() {
        commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        // Adjust mode spreads the tabs evenly across the indicator's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);

        commonNavigatorAdapter = new MyPlanNavigatorAdapter(mDataList, vpLogin);
        // The "my task" dot starts hidden until PlanTaskMineFragment reports otherwise.
        commonNavigatorAdapter.setShowMineTaskDot(false);//设置我的任务红点
        commonNavigator.setAdapter(commonNavigatorAdapter);

        magicIndicator.setNavigator(commonNavigator);
        // Links page scrolls and selections to the indicator so the highlighted tab follows the
        // pager.
        ViewPagerHelper.bind(magicIndicator, vpLogin);
    }

    @Override
    protected int getLayout() {
        return R.layout.a_activity_plan_safe;
    }

    @Override
    protected boolean isTranslate() {
        return false;
    }

    @Override
    protected int setTitleRes() {
        return 0;
    }

    @OnClick({R.id.tv_right, R.id.iv_stop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_stop://停止演练
                // The screen stays open until the presenter confirms through stopPlanSuccess; a
                // failure only shows a toast.
                mPresenter.stopPlan(planStatusBean.getInfoId(), planStatusBean.getPhaseType());
                break;
            case R.id.tv_right://视频直播
                startActivity(new Intent(PlanInfoActivity.this, PushConfigActivity.class));
                break;
        }
    }

    @Override
    public void showError(ApiException e) {
        ToastUtil.shortShow(e.getDisplayMessage());
    }

    @Override
    public void stopPlanSuccess(String msg) {
        ToastUtil.shortShow(msg);
        // Stops the timer before finishing; onDestroy stops it again, with the same null check.
        if (tvTime != null) {
            tvTime.stop();
        }
        finish();
    }

    @Override
    public void onTask(String content, String nextContent) {
        // An empty current task shows a placeholder, and an empty next task hides its line
        // entirely.
        if (!TextUtils.isEmpty(content)) {
            tvCurrentTask.setText(content);
        } else {
            tvCurrentTask.setText("暂无广播任务");
        }
        if (!TextUtils.isEmpty(nextContent)) {
            tvNextTask.setVisibility(View.VISIBLE);
            tvNextTask.setText(nextContent);
        } else {
            tvNextTask.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTaskMine(boolean show) {
        // Changing a dot flag does not redraw the tabs, so the navigator is notified after each
        // change.
        commonNavigatorAdapter.setShowMineTaskDot(show);
        commonNavigator.notifyDataSetChanged();
    }

    @Override
    public void onTaskMessage(boolean show) {
        commonNavigatorAdapter.setShowMessageDot(show);
        commonNavigator.notifyDataSetChanged();
    }

    /**
     * 演练结束
     */
    public void onEventMainThread(ISafeTrainEvent event) {
        // Only a trainstop event whose yaCode equals this plan's infoId closes the screen; stop
        // events for other plans are ignored.
        if (event.getStatus() == ISafeTrainEvent.mStatus.trainstop) {
            if (event.getData().getYaCode().equals(planStatusBean.getInfoId())) {
                ToastUtil.shortShow("该预案已结束");
                if (tvTime != null) {
                    tvTime.stop();
                }
                finish();
            }
        }
    }

    /**
     * 实时动态
     * 有新消息了
     */
    public void onEventMainThread(IChatEvent event) {
        // No dot is needed while the live-message tab is on screen, because the user is already
        // looking at the conversation.
        if (planMessageFragment.isSupportVisible()) {
            return;//过滤掉在当前会话界面的新消息
        }
        // Messages of type 101 never raise the dot.
        if (event.getMessage() != null && event.getMessage().getMessageType() == 101) {
            return;
        }
        // A received event carries either one message (mList is null), whose trimmed toJid is
        // compared with the group id, or a batch, where the first message addressed to the group
        // raises the dot and ends the loop.
        if (event.getType() == IChatEvent.eMsgType.on_receive) {// 有新消息
            List<StudyMessage> mList = event.getMessagesList();
            if (mList == null) {
                if (event.getMessage().getToJid().trim().equals(planStatusBean.getPlanSafetyInfo().getGroupId())) {
                    commonNavigatorAdapter.setShowMessageDot(true);
                    commonNavigator.notifyDataSetChanged();
                    return;
                }
            } else {
                if (mList.size() > 0) {
                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i).getToJid().equals(planStatusBean.getPlanSafetyInfo().getGroupId())) {
                            commonNavigatorAdapter.setShowMessageDot(true);
                            commonNavigator.notifyDataSetChanged();
                            return;
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The timer is stopped and the EventBus subscription dropped here, so neither outlives the
        // activity.
        super.onDestroy();
        if (tvTime != null) {
            tvTime.stop();
        }
        EventBus.getDefault().unregister(this);
    }
}
