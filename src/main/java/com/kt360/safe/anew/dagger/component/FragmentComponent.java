/*
 * Dagger component that fills the @Inject fields of fragments, with one inject overload per
 * concrete fragment class. It mirrors ActivityComponent but uses @FragmentScope and
 * FragmentModule. It depends on AppComponent, so its graph reaches RealmHelper, MyApplication and
 * RetrofitHelper from there. @FragmentScope bindings are cached per instance of this component. A
 * fragment's injected fields stay null until its inject call runs.
 */
package com.kt360.safe.anew.dagger.component;

import android.app.Activity;

import com.kt360.safe.anew.dagger.FragmentScope;
import com.kt360.safe.anew.dagger.module.FragmentModule;
import com.kt360.safe.anew.ui.classattendance.ClassCountFragment;
import com.kt360.safe.anew.ui.dailyinspect.DailyListFragment;
import com.kt360.safe.anew.ui.dailyinspect.DailyPointInfoFragment;
import com.kt360.safe.anew.ui.emergency.PlanTaskFragment;
import com.kt360.safe.anew.ui.emergency.PlanTaskMineFragment;
import com.kt360.safe.anew.ui.hiddendanger.DangerFragment;
import com.kt360.safe.anew.ui.home.HomeBannerCheckFragment;
import com.kt360.safe.anew.ui.home.HomeBannerFragment;
import com.kt360.safe.anew.ui.home.HomeBannerRandFragment;
import com.kt360.safe.anew.ui.home.HomeBannerRiskFragment;
import com.kt360.safe.anew.ui.home.HomeFragment;
import com.kt360.safe.anew.ui.inspectionstatistics.InspectionStaticsFragment;
import com.kt360.safe.anew.ui.inspectionstatistics.InspectionStaticsInfoFragment;
import com.kt360.safe.anew.ui.message.MessageFragment;
import com.kt360.safe.anew.ui.mine.MineFragment;
import com.kt360.safe.anew.ui.news.NewsListFragment;
import com.kt360.safe.anew.ui.notice.NoticeFragment;
import com.kt360.safe.anew.ui.notice.NoticeNewFragment;
import com.kt360.safe.anew.ui.randominspection.RandInspectFragment;
import com.kt360.safe.anew.ui.randominspection.RandRecordFragment;
import com.kt360.safe.anew.ui.remotebroadcast.BroadCastCallFragment;
import com.kt360.safe.anew.ui.remotebroadcast.BroadCommTaskFragment;
import com.kt360.safe.anew.ui.remotebroadcast.BroadTaskFragment;
import com.kt360.safe.anew.ui.remotebroadcast.BroadcastFragment;
import com.kt360.safe.anew.ui.schoolattendance.SchoolMainFragment;
import com.kt360.safe.anew.ui.securitypatrol.PatrolHistoryFragment;
import com.kt360.safe.anew.ui.securitypatrol.PatrolTodayFragment;
import com.kt360.safe.anew.ui.specialexamination.SpecialCheckRecordFragment;
import com.kt360.safe.anew.ui.specialexamination.SpecialExaminationFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class,modules = FragmentModule.class)
public interface FragmentComponent {
    /**
     * AppComponent has no Activity, so this binding has to come from FragmentModule, and the build
     * fails if that module lacks it.
     */
    Activity getActivity();

    void inject(ClassCountFragment fragment);

    void inject(DailyListFragment fragment);
    void inject(DailyPointInfoFragment fragment);

    void inject(PlanTaskFragment fragment);
    void inject(PlanTaskMineFragment fragment);

    void inject(DangerFragment fragment);

    void inject(HomeBannerCheckFragment fragment);
    void inject(HomeBannerFragment fragment);
    void inject(HomeBannerRandFragment fragment);
    void inject(HomeBannerRiskFragment fragment);
    void inject(HomeFragment fragment);

    void inject(InspectionStaticsFragment fragment);
    void inject(InspectionStaticsInfoFragment fragment);

    void inject(MessageFragment fragment);
    void inject(MineFragment fragment);

    void inject(NewsListFragment fragment);

    void inject(NoticeFragment fragment);
    void inject(NoticeNewFragment fragment);

    void inject(RandInspectFragment fragment);
    void inject(RandRecordFragment fragment);

    void inject(BroadCastCallFragment fragment);
    void inject(BroadCommTaskFragment fragment);
    void inject(BroadTaskFragment fragment);
    void inject(BroadcastFragment fragment);

    void inject(SchoolMainFragment fragment);

    void inject(PatrolHistoryFragment fragment);
    void inject(PatrolTodayFragment fragment);

    /**
     * Fields declared in superclasses of these fragments are injected as well, since members
     * injection walks up the class hierarchy.
     */
    void inject(SpecialCheckRecordFragment fragment);
    void inject(SpecialExaminationFragment fragment);

}
