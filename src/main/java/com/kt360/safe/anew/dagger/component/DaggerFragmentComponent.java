/*
 * Builds the Dagger graph that gives each screen fragment its presenter. A Builder collects a
 * FragmentModule and an AppComponent, and the constructor then runs initialize and initialize1.
 * Together they chain the providers in a fixed order. The two helper providers read from the
 * AppComponent, and each presenter factory takes those two helpers. Each BaseFragment injector
 * takes one presenter provider, and each concrete fragment injector forwards to one BaseFragment
 * injector. Every inject method hands a fragment to its prebuilt injector, and only the Activity
 * provider is scoped to the component.
 */
package com.kt360.safe.anew.dagger.component;

import android.app.Activity;

import com.kt360.safe.anew.base.BaseFragment;
import com.kt360.safe.anew.base.BaseFragment_MembersInjector;
import com.kt360.safe.anew.dagger.module.FragmentModule;
import com.kt360.safe.anew.dagger.module.FragmentModule_ProvideActivityFactory;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.presenter.BroadCastCallPresenter;
import com.kt360.safe.anew.presenter.BroadCastCallPresenter_Factory;
import com.kt360.safe.anew.presenter.BroadCommTaskPresenter;
import com.kt360.safe.anew.presenter.BroadCommTaskPresenter_Factory;
import com.kt360.safe.anew.presenter.BroadTaskPresenter;
import com.kt360.safe.anew.presenter.BroadTaskPresenter_Factory;
import com.kt360.safe.anew.presenter.BroadcastPresenter;
import com.kt360.safe.anew.presenter.BroadcastPresenter_Factory;
import com.kt360.safe.anew.presenter.ClassCountPresenter;
import com.kt360.safe.anew.presenter.ClassCountPresenter_Factory;
import com.kt360.safe.anew.presenter.DailyListPresenter;
import com.kt360.safe.anew.presenter.DailyListPresenter_Factory;
import com.kt360.safe.anew.presenter.DailyPointInfoPresenter;
import com.kt360.safe.anew.presenter.DailyPointInfoPresenter_Factory;
import com.kt360.safe.anew.presenter.DangerListPresenter;
import com.kt360.safe.anew.presenter.DangerListPresenter_Factory;
import com.kt360.safe.anew.presenter.HomeCheckPresenter;
import com.kt360.safe.anew.presenter.HomeCheckPresenter_Factory;
import com.kt360.safe.anew.presenter.HomePresenter;
import com.kt360.safe.anew.presenter.HomePresenter_Factory;
import com.kt360.safe.anew.presenter.HomeRandPresenter;
import com.kt360.safe.anew.presenter.HomeRandPresenter_Factory;
import com.kt360.safe.anew.presenter.HomeRiskPresenter;
import com.kt360.safe.anew.presenter.HomeRiskPresenter_Factory;
import com.kt360.safe.anew.presenter.InspectionStaticsInfoPresenter;
import com.kt360.safe.anew.presenter.InspectionStaticsInfoPresenter_Factory;
import com.kt360.safe.anew.presenter.InspectionStaticsPresenter;
import com.kt360.safe.anew.presenter.InspectionStaticsPresenter_Factory;
import com.kt360.safe.anew.presenter.MessagePresenter;
import com.kt360.safe.anew.presenter.MessagePresenter_Factory;
import com.kt360.safe.anew.presenter.MinePresenter;
import com.kt360.safe.anew.presenter.MinePresenter_Factory;
import com.kt360.safe.anew.presenter.NewsListPresenter;
import com.kt360.safe.anew.presenter.NewsListPresenter_Factory;
import com.kt360.safe.anew.presenter.NoticePresenter;
import com.kt360.safe.anew.presenter.NoticePresenter_Factory;
import com.kt360.safe.anew.presenter.PatrolTodayPresenter;
import com.kt360.safe.anew.presenter.PatrolTodayPresenter_Factory;
import com.kt360.safe.anew.presenter.PlanTaskMinePresenter;
import com.kt360.safe.anew.presenter.PlanTaskMinePresenter_Factory;
import com.kt360.safe.anew.presenter.PlanTaskPresenter;
import com.kt360.safe.anew.presenter.PlanTaskPresenter_Factory;
import com.kt360.safe.anew.presenter.RandInspectPresenter;
import com.kt360.safe.anew.presenter.RandInspectPresenter_Factory;
import com.kt360.safe.anew.presenter.RandRecordPresenter;
import com.kt360.safe.anew.presenter.RandRecordPresenter_Factory;
import com.kt360.safe.anew.presenter.SchoolMainPresenter;
import com.kt360.safe.anew.presenter.SchoolMainPresenter_Factory;
import com.kt360.safe.anew.presenter.SpecialCheckRecordPresenter;
import com.kt360.safe.anew.presenter.SpecialCheckRecordPresenter_Factory;
import com.kt360.safe.anew.presenter.SpecialExaminationPresenter;
import com.kt360.safe.anew.presenter.SpecialExaminationPresenter_Factory;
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

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Holds one provider per presenter type, one BaseFragment injector per presenter type and one
 * injector per concrete fragment. 26 presenter providers back 26 BaseFragment injectors, which in
 * turn back 29 fragment injectors, because three fragment types reuse another screen's
 * BaseFragment injector. Every field is assigned during construction and only read afterwards, so
 * none is null once the constructor returns.
 */
public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Wrapped in ScopedProvider. The first get() runs the FragmentModule factory, and later calls
   * return that same Activity for as long as this component lives.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * Unscoped: each get() goes back to AppComponent.retrofitHelper(). Whether all presenters share
   * one RetrofitHelper is therefore decided by how AppComponent provides it, not by this class.
   */
  private Provider<RetrofitHelper> retrofitHelperProvider;

  /**
   * Unscoped like retrofitHelperProvider; each get() delegates to AppComponent.realmHelper().
   */
  private Provider<RealmHelper> realmHelperProvider;

  /**
   * Unlike the Activity provider, this is not wrapped in ScopedProvider, so this component keeps
   * no presenter instance of its own. What each get() returns is left to HomePresenter_Factory.
   */
  private Provider<HomePresenter> homePresenterProvider;

  /**
   * Fills the BaseFragment members of fragments typed on HomePresenter. Both
   * homeFragmentMembersInjector and homeBannerFragmentMembersInjector forward to it, so both
   * fragment types are fed from homePresenterProvider.
   */
  private MembersInjector<BaseFragment<HomePresenter>> baseFragmentMembersInjector;

  private MembersInjector<HomeFragment> homeFragmentMembersInjector;

  private Provider<MessagePresenter> messagePresenterProvider;

  private MembersInjector<BaseFragment<MessagePresenter>> baseFragmentMembersInjector1;

  private MembersInjector<MessageFragment> messageFragmentMembersInjector;

  private Provider<MinePresenter> minePresenterProvider;

  private MembersInjector<BaseFragment<MinePresenter>> baseFragmentMembersInjector2;

  private MembersInjector<MineFragment> mineFragmentMembersInjector;

  private Provider<BroadcastPresenter> broadcastPresenterProvider;

  private MembersInjector<BaseFragment<BroadcastPresenter>> baseFragmentMembersInjector3;

  private MembersInjector<BroadcastFragment> broadcastFragmentMembersInjector;

  private Provider<PatrolTodayPresenter> patrolTodayPresenterProvider;

  private MembersInjector<BaseFragment<PatrolTodayPresenter>> baseFragmentMembersInjector4;

  private MembersInjector<PatrolTodayFragment> patrolTodayFragmentMembersInjector;

  /**
   * Has no presenter provider of its own. It forwards to baseFragmentMembersInjector4, the
   * injector that PatrolTodayFragment also uses.
   */
  private MembersInjector<PatrolHistoryFragment> patrolHistoryFragmentMembersInjector;

  private Provider<BroadCastCallPresenter> broadCastCallPresenterProvider;

  private MembersInjector<BaseFragment<BroadCastCallPresenter>> baseFragmentMembersInjector5;

  private MembersInjector<BroadCastCallFragment> broadCastCallFragmentMembersInjector;

  private Provider<PlanTaskPresenter> planTaskPresenterProvider;

  private MembersInjector<BaseFragment<PlanTaskPresenter>> baseFragmentMembersInjector6;

  private MembersInjector<PlanTaskFragment> planTaskFragmentMembersInjector;

  private Provider<PlanTaskMinePresenter> planTaskMinePresenterProvider;

  private MembersInjector<BaseFragment<PlanTaskMinePresenter>> baseFragmentMembersInjector7;

  private MembersInjector<PlanTaskMineFragment> planTaskMineFragmentMembersInjector;

  private Provider<InspectionStaticsPresenter> inspectionStaticsPresenterProvider;

  private MembersInjector<BaseFragment<InspectionStaticsPresenter>> baseFragmentMembersInjector8;

  private MembersInjector<InspectionStaticsFragment> inspectionStaticsFragmentMembersInjector;

  private Provider<InspectionStaticsInfoPresenter> inspectionStaticsInfoPresenterProvider;

  private MembersInjector<BaseFragment<InspectionStaticsInfoPresenter>> baseFragmentMembersInjector9;

  private MembersInjector<InspectionStaticsInfoFragment> inspectionStaticsInfoFragmentMembersInjector;

  private Provider<DailyPointInfoPresenter> dailyPointInfoPresenterProvider;

  private MembersInjector<BaseFragment<DailyPointInfoPresenter>> baseFragmentMembersInjector10;

  private MembersInjector<DailyPointInfoFragment> dailyPointInfoFragmentMembersInjector;

  private Provider<DailyListPresenter> dailyListPresenterProvider;

  private MembersInjector<BaseFragment<DailyListPresenter>> baseFragmentMembersInjector11;

  private MembersInjector<DailyListFragment> dailyListFragmentMembersInjector;

  private Provider<NoticePresenter> noticePresenterProvider;

  /**
   * Backs both NoticeFragment and NoticeNewFragment, so both are filled from
   * noticePresenterProvider.
   */
  private MembersInjector<BaseFragment<NoticePresenter>> baseFragmentMembersInjector12;

  private MembersInjector<NoticeFragment> noticeFragmentMembersInjector;

  private Provider<DangerListPresenter> dangerListPresenterProvider;

  private MembersInjector<BaseFragment<DangerListPresenter>> baseFragmentMembersInjector13;

  private MembersInjector<DangerFragment> dangerFragmentMembersInjector;

  private Provider<ClassCountPresenter> classCountPresenterProvider;

  private MembersInjector<BaseFragment<ClassCountPresenter>> baseFragmentMembersInjector14;

  private MembersInjector<ClassCountFragment> classCountFragmentMembersInjector;

  private Provider<SchoolMainPresenter> schoolMainPresenterProvider;

  private MembersInjector<BaseFragment<SchoolMainPresenter>> baseFragmentMembersInjector15;

  private MembersInjector<SchoolMainFragment> schoolMainFragmentMembersInjector;

  private Provider<BroadTaskPresenter> broadTaskPresenterProvider;

  private MembersInjector<BaseFragment<BroadTaskPresenter>> baseFragmentMembersInjector16;

  private MembersInjector<BroadTaskFragment> broadTaskFragmentMembersInjector;

  private Provider<BroadCommTaskPresenter> broadCommTaskPresenterProvider;

  private MembersInjector<BaseFragment<BroadCommTaskPresenter>> baseFragmentMembersInjector17;

  private MembersInjector<BroadCommTaskFragment> broadCommTaskFragmentMembersInjector;

  private Provider<SpecialCheckRecordPresenter> specialCheckRecordPresenterProvider;

  private MembersInjector<BaseFragment<SpecialCheckRecordPresenter>> baseFragmentMembersInjector18;

  private MembersInjector<SpecialCheckRecordFragment> specialCheckRecordFragmentMembersInjector;

  private Provider<SpecialExaminationPresenter> specialExaminationPresenterProvider;

  private MembersInjector<BaseFragment<SpecialExaminationPresenter>> baseFragmentMembersInjector19;

  private MembersInjector<SpecialExaminationFragment> specialExaminationFragmentMembersInjector;

  private Provider<RandInspectPresenter> randInspectPresenterProvider;

  private MembersInjector<BaseFragment<RandInspectPresenter>> baseFragmentMembersInjector20;

  private MembersInjector<RandInspectFragment> randInspectFragmentMembersInjector;

  private Provider<RandRecordPresenter> randRecordPresenterProvider;

  private MembersInjector<BaseFragment<RandRecordPresenter>> baseFragmentMembersInjector21;

  private MembersInjector<RandRecordFragment> randRecordFragmentMembersInjector;

  private Provider<NewsListPresenter> newsListPresenterProvider;

  private MembersInjector<BaseFragment<NewsListPresenter>> baseFragmentMembersInjector22;

  private MembersInjector<NewsListFragment> newsListFragmentMembersInjector;

  /**
   * Reuses baseFragmentMembersInjector, the HomePresenter chain, rather than a banner-specific
   * presenter provider.
   */
  private MembersInjector<HomeBannerFragment> homeBannerFragmentMembersInjector;

  private Provider<HomeRiskPresenter> homeRiskPresenterProvider;

  private MembersInjector<BaseFragment<HomeRiskPresenter>> baseFragmentMembersInjector23;

  private MembersInjector<HomeBannerRiskFragment> homeBannerRiskFragmentMembersInjector;

  private Provider<HomeCheckPresenter> homeCheckPresenterProvider;

  private MembersInjector<BaseFragment<HomeCheckPresenter>> baseFragmentMembersInjector24;

  private MembersInjector<HomeBannerCheckFragment> homeBannerCheckFragmentMembersInjector;

  private Provider<HomeRandPresenter> homeRandPresenterProvider;

  private MembersInjector<BaseFragment<HomeRandPresenter>> baseFragmentMembersInjector25;

  private MembersInjector<HomeBannerRandFragment> homeBannerRandFragmentMembersInjector;

  /**
   * Reuses baseFragmentMembersInjector12, so NoticeNewFragment is filled from the same
   * NoticePresenter chain as NoticeFragment.
   */
  private MembersInjector<NoticeNewFragment> noticeNewFragmentMembersInjector;

  /**
   * Private, so the only way in is Builder.build, which has already checked both inputs.
   * initialize must run first because initialize1 reads fields that initialize sets:
   * baseFragmentMembersInjector, baseFragmentMembersInjector12, baseFragmentMembersInjector18 and
   * both helper providers. Swapping the two calls would pass still-null fields into the injectors
   * and factories.
   */
  private DaggerFragmentComponent(Builder builder) {  
    initialize(builder);
    initialize1(builder);
  }

  /**
   * Returns a new, empty Builder on each call; fragmentModule and appComponent must both be set on
   * it before build.
   */
  public static Builder builder() {  
    return new Builder();
  }

  
  /**
   * Wires the first part of the graph. Order inside this method matters: the factories receive the
   * current field values, not the fields themselves. So each helper provider is assigned before
   * any presenter factory reads it, and each presenter provider before the BaseFragment injector
   * that takes it.
   */
  private void initialize(final Builder builder) {  
    // The Activity factory is built from the module passed to the builder. Wrapping it with
    // ScopedProvider.create makes the Activity a single value per component.
    this.provideActivityProvider = ScopedProvider.create(FragmentModule_ProvideActivityFactory.create(builder.fragmentModule));
    // Adapts AppComponent's provision method into a Provider so that the presenter factories can
    // depend on it like any other binding.
    this.retrofitHelperProvider = new Factory<RetrofitHelper>() {
      // Copies builder.appComponent into the factory while initialize runs. Later calls to
      // appComponent(...) on the same Builder do not reach this component.
      private final AppComponent appComponent = builder.appComponent;
  
      @Override
      public RetrofitHelper get() {  
        RetrofitHelper provided = appComponent.retrofitHelper();
        // Keeps the contract of a non-@Nullable provision method. A null from AppComponent throws
        // NullPointerException at the moment a RetrofitHelper is requested, instead of being
        // passed on as a dependency.
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // Same adapter shape as the RetrofitHelper factory above, capturing the same AppComponent.
    this.realmHelperProvider = new Factory<RealmHelper>() {
      private final AppComponent appComponent = builder.appComponent;
  
      @Override
      public RealmHelper get() {  
        RealmHelper provided = appComponent.realmHelper();
        // A null RealmHelper from AppComponent makes whichever get() requested it throw, with the
        // same message as the RetrofitHelper guard.
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // The presenter gets a no-op MembersInjector, so nothing is field-injected into it after
    // construction; its only inputs are the two helper providers. Every presenter provider below
    // follows this same pattern.
    this.homePresenterProvider = HomePresenter_Factory.create(
        MembersInjectors.<HomePresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    // The SupportFragment superclass gets a no-op injector, so only the BaseFragment members are
    // filled, from homePresenterProvider.
    this.baseFragmentMembersInjector = BaseFragment_MembersInjector.create(
        MembersInjectors.<SupportFragment>noOp(), homePresenterProvider);    
    // HomeFragment adds no injectable members of its own, so its injector only forwards to the
    // BaseFragment injector typed on HomePresenter.
    this.homeFragmentMembersInjector = MembersInjectors.<HomeFragment>delegatingTo(
        baseFragmentMembersInjector);
    this.messagePresenterProvider = MessagePresenter_Factory.create(
        MembersInjectors.<MessagePresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseFragmentMembersInjector1 = BaseFragment_MembersInjector.create(
        MembersInjectors.<SupportFragment>noOp(), messagePresenterProvider);    
    this.messageFragmentMembersInjector = MembersInjectors.<MessageFragment>delegatingTo(
        baseFragmentMembersInjector1);
    this.minePresenterProvider = MinePresenter_Factory.create(
        MembersInjectors.<MinePresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseFragmentMembersInjector2 = BaseFragment_MembersInjector.create(
        MembersInjectors.<SupportFragment>noOp(), minePresenterProvider);    
    this.mineFragmentMembersInjector = MembersInjectors.<MineFragment>delegatingTo(
        baseFragmentMembersInjector2);
    this.broadcastPresenterProvider = BroadcastPresenter_Factory.create(
        MembersInjectors.<BroadcastPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseFragmentMembersInjector3 = BaseFragment_MembersInjector.create(
        MembersInjectors.<SupportFragment>noOp(), broadcastPresenterProvider);    
    this.broadcastFragmentMembersInjector = MembersInjectors.<BroadcastFragment>delegatingTo(
        baseFragmentMembersInjector3);
    this.patrolTodayPresenterProvider = PatrolTodayPresenter_Factory.create(
        MembersInjectors.<PatrolTodayPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseFragmentMembersInjector4 = BaseFragment_MembersInjector.create(
        MembersInjectors.<SupportFragment>noOp(), patrolTodayPresenterProvider);    
    // First of two fragment injectors built on baseFragmentMembersInjector4;
    // PatrolHistoryFragment's injector is the second.
    this.patrolTodayFragmentMembersInjector = MembersInjectors.<PatrolTodayFragment>delegatingTo(
        baseFragmentMembersInjector4);
    // Reuses the PatrolTodayPresenter chain instead of a PatrolHistory-specific one. A
    // PatrolHistoryFragment is therefore filled from patrolTodayPresenterProvider.
    this.patrolHistoryFragmentMembersInjector = MembersInjectors.<PatrolHistoryFragment>delegatingTo(
        baseFragmentMembersInjector4);
    this.broadCastCallPresenterProvider = BroadCastCallPresenter_Factory.create(
        MembersInjectors.<BroadCastCallPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseFragmentMembersInjector5 = BaseFragment_MembersInjector.create(
        MembersInjectors.<SupportFragment>noOp(), broadCastCallPresenterProvider);    
    this.broadCastCallFragmentMembersInjector = MembersInjectors.<BroadCastCallFragment>delegatingTo(
        baseFragmentMembersInjector5);
    this.planTaskPresenterProvider = PlanTaskPresenter_Factory.create(
        MembersInjectors.<PlanTaskPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseFragmentMembersInjector6 = BaseFragment_MembersInjector.create(
        MembersInjectors.<SupportFragment>noOp(), planTaskPresenterProvider);    
    this.planTaskFragmentMembersInjector = MembersInjectors.<PlanTaskFragment>delegatingTo(
        baseFragmentMembersInjector6);
    this.planTaskMinePresenterProvider = PlanTaskMinePresenter_Factory.create(
        MembersInjectors.<PlanTaskMinePresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseFragmentMembersInjector7 = BaseFragment_MembersInjector.create(
        MembersInjectors.<SupportFragment>noOp(), planTaskMinePresenterProvider);    
    this.planTaskMineFragmentMembersInjector = MembersInjectors.<PlanTaskMineFragment>delegatingTo(
        baseFragmentMembersInjector7);
    this.inspectionStaticsPresenterProvider = InspectionStaticsPresenter_Factory.create(
        MembersInjectors.<InspectionStaticsPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseFragmentMembersInjector8 = BaseFragment_MembersInjector.create(
        MembersInjectors.<SupportFragment>noOp(), inspectionStaticsPresenterProvider);    
    this.inspectionStaticsFragmentMembersInjector = MembersInjectors.<InspectionStaticsFragment>delegatingTo(
        baseFragmentMembersInjector8);
    this.inspectionStaticsInfoPresenterProvider = InspectionStaticsInfoPresenter_Factory.create(
        MembersInjectors.<InspectionStaticsInfoPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseFragmentMembersInjector9 = BaseFragment_MembersInjector.create(
        MembersInjectors.<SupportFragment>noOp(), inspectionStaticsInfoPresenterProvider);    
    this.inspectionStaticsInfoFragmentMembersInjector = MembersInjectors.<InspectionStaticsInfoFragment>delegatingTo(
        baseFragmentMembersInjector9);
    this.dailyPointInfoPresenterProvider = DailyPointInfoPresenter_Factory.create(
        MembersInjectors.<DailyPointInfoPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseFragmentMembersInjector10 = BaseFragment_MembersInjector.create(
        MembersInjectors.<SupportFragment>noOp(), dailyPointInfoPresenterProvider);    
    this.dailyPointInfoFragmentMembersInjector = MembersInjectors.<DailyPointInfoFragment>delegatingTo(
        baseFragmentMembersInjector10);
    this.dailyListPresenterProvider = DailyListPresenter_Factory.create(
        MembersInjectors.<DailyListPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseFragmentMembersInjector11 = BaseFragment_MembersInjector.create(
        MembersInjectors.<SupportFragment>noOp(), dailyListPresenterProvider);    
    this.dailyListFragmentMembersInjector = MembersInjectors.<DailyListFragment>delegatingTo(
        baseFragmentMembersInjector11);
    this.noticePresenterProvider = NoticePresenter_Factory.create(
        MembersInjectors.<NoticePresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseFragmentMembersInjector12 = BaseFragment_MembersInjector.create(
        MembersInjectors.<SupportFragment>noOp(), noticePresenterProvider);    
    this.noticeFragmentMembersInjector = MembersInjectors.<NoticeFragment>delegatingTo(
        baseFragmentMembersInjector12);
    this.dangerListPresenterProvider = DangerListPresenter_Factory.create(
        MembersInjectors.<DangerListPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseFragmentMembersInjector13 = BaseFragment_MembersInjector.create(
        MembersInjectors.<SupportFragment>noOp(), dangerListPresenterProvider);    
    this.dangerFragmentMembersInjector = MembersInjectors.<DangerFragment>delegatingTo(
        baseFragmentMembersInjector13);
    this.classCountPresenterProvider = ClassCountPresenter_Factory.create(
        MembersInjectors.<ClassCountPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseFragmentMembersInjector14 = BaseFragment_MembersInjector.create(
        MembersInjectors.<SupportFragment>noOp(), classCountPresenterProvider);    
    this.classCountFragmentMembersInjector = MembersInjectors.<ClassCountFragment>delegatingTo(
        baseFragmentMembersInjector14);
    this.schoolMainPresenterProvider = SchoolMainPresenter_Factory.create(
        MembersInjectors.<SchoolMainPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseFragmentMembersInjector15 = BaseFragment_MembersInjector.create(
        MembersInjectors.<SupportFragment>noOp(), schoolMainPresenterProvider);    
    this.schoolMainFragmentMembersInjector = MembersInjectors.<SchoolMainFragment>delegatingTo(
        baseFragmentMembersInjector15);
    this.broadTaskPresenterProvider = BroadTaskPresenter_Factory.create(
        MembersInjectors.<BroadTaskPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseFragmentMembersInjector16 = BaseFragment_MembersInjector.create(
        MembersInjectors.<SupportFragment>noOp(), broadTaskPresenterProvider);    
    this.broadTaskFragmentMembersInjector = MembersInjectors.<BroadTaskFragment>delegatingTo(
        baseFragmentMembersInjector16);
    this.broadCommTaskPresenterProvider = BroadCommTaskPresenter_Factory.create(
        MembersInjectors.<BroadCommTaskPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseFragmentMembersInjector17 = BaseFragment_MembersInjector.create(
        MembersInjectors.<SupportFragment>noOp(), broadCommTaskPresenterProvider);    
    this.broadCommTaskFragmentMembersInjector = MembersInjectors.<BroadCommTaskFragment>delegatingTo(
        baseFragmentMembersInjector17);
    this.specialCheckRecordPresenterProvider = SpecialCheckRecordPresenter_Factory.create(
        MembersInjectors.<SpecialCheckRecordPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    // initialize stops after creating this injector. The SpecialCheckRecordFragment injector that
    // wraps it is set at the start of initialize1, so this is the only presenter chain split
    // across the two methods.
    this.baseFragmentMembersInjector18 = BaseFragment_MembersInjector.create(
        MembersInjectors.<SupportFragment>noOp(), specialCheckRecordPresenterProvider);    
  }

  
  /**
   * Finishes the graph that initialize started and depends on its fields, which is why the
   * constructor calls it second. HomeBannerFragment and NoticeNewFragment, two of the three
   * fragment types that reuse another screen's BaseFragment injector, get their injectors here.
   */
  private void initialize1(final Builder builder) {  
    // Wraps baseFragmentMembersInjector18 from initialize. If initialize had not run first, this
    // would wrap null.
    this.specialCheckRecordFragmentMembersInjector = MembersInjectors.<SpecialCheckRecordFragment>delegatingTo(
        baseFragmentMembersInjector18);
    this.specialExaminationPresenterProvider = SpecialExaminationPresenter_Factory.create(
        MembersInjectors.<SpecialExaminationPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseFragmentMembersInjector19 = BaseFragment_MembersInjector.create(
        MembersInjectors.<SupportFragment>noOp(), specialExaminationPresenterProvider);    
    this.specialExaminationFragmentMembersInjector = MembersInjectors.<SpecialExaminationFragment>delegatingTo(
        baseFragmentMembersInjector19);
    this.randInspectPresenterProvider = RandInspectPresenter_Factory.create(
        MembersInjectors.<RandInspectPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseFragmentMembersInjector20 = BaseFragment_MembersInjector.create(
        MembersInjectors.<SupportFragment>noOp(), randInspectPresenterProvider);    
    this.randInspectFragmentMembersInjector = MembersInjectors.<RandInspectFragment>delegatingTo(
        baseFragmentMembersInjector20);
    this.randRecordPresenterProvider = RandRecordPresenter_Factory.create(
        MembersInjectors.<RandRecordPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseFragmentMembersInjector21 = BaseFragment_MembersInjector.create(
        MembersInjectors.<SupportFragment>noOp(), randRecordPresenterProvider);    
    this.randRecordFragmentMembersInjector = MembersInjectors.<RandRecordFragment>delegatingTo(
        baseFragmentMembersInjector21);
    this.newsListPresenterProvider = NewsListPresenter_Factory.create(
        MembersInjectors.<NewsListPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseFragmentMembersInjector22 = BaseFragment_MembersInjector.create(
        MembersInjectors.<SupportFragment>noOp(), newsListPresenterProvider);    
    this.newsListFragmentMembersInjector = MembersInjectors.<NewsListFragment>delegatingTo(
        baseFragmentMembersInjector22);
    // Points at the first BaseFragment injector, the HomePresenter one, and not at any
    // banner-specific chain.
    this.homeBannerFragmentMembersInjector = MembersInjectors.<HomeBannerFragment>delegatingTo(
        baseFragmentMembersInjector);
    // The risk, check and rand banner fragments below each get their own presenter provider and
    // BaseFragment injector, unlike the plain HomeBannerFragment above.
    this.homeRiskPresenterProvider = HomeRiskPresenter_Factory.create(
        MembersInjectors.<HomeRiskPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseFragmentMembersInjector23 = BaseFragment_MembersInjector.create(
        MembersInjectors.<SupportFragment>noOp(), homeRiskPresenterProvider);    
    this.homeBannerRiskFragmentMembersInjector = MembersInjectors.<HomeBannerRiskFragment>delegatingTo(
        baseFragmentMembersInjector23);
    this.homeCheckPresenterProvider = HomeCheckPresenter_Factory.create(
        MembersInjectors.<HomeCheckPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseFragmentMembersInjector24 = BaseFragment_MembersInjector.create(
        MembersInjectors.<SupportFragment>noOp(), homeCheckPresenterProvider);    
    this.homeBannerCheckFragmentMembersInjector = MembersInjectors.<HomeBannerCheckFragment>delegatingTo(
        baseFragmentMembersInjector24);
    this.homeRandPresenterProvider = HomeRandPresenter_Factory.create(
        MembersInjectors.<HomeRandPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseFragmentMembersInjector25 = BaseFragment_MembersInjector.create(
        MembersInjectors.<SupportFragment>noOp(), homeRandPresenterProvider);    
    this.homeBannerRandFragmentMembersInjector = MembersInjectors.<HomeBannerRandFragment>delegatingTo(
        baseFragmentMembersInjector25);
    // Reuses baseFragmentMembersInjector12, so a NoticeNewFragment receives the same presenter
    // type as a NoticeFragment.
    this.noticeNewFragmentMembersInjector = MembersInjectors.<NoticeNewFragment>delegatingTo(
        baseFragmentMembersInjector12);
  }

  /**
   * Each call goes through the ScopedProvider, so the module's factory runs only on the first call
   * and every later call returns that Activity. A component built by another build call has its
   * own ScopedProvider and its own cached Activity.
   */
  @Override
  public Activity getActivity() {  
    return provideActivityProvider.get();
  }

  /**
   * Forwards to homeFragmentMembersInjector, which fills the BaseFragment members from
   * homePresenterProvider. A null helper from AppComponent surfaces here as NullPointerException
   * if the presenter factory requests one during this call.
   */
  @Override
  public void inject(HomeFragment homeFragment) {  
    homeFragmentMembersInjector.injectMembers(homeFragment);
  }

  /**
   * Filled through baseFragmentMembersInjector1. The base injector numbers follow the order in
   * which initialize creates the presenter providers, not the order of these inject methods.
   */
  @Override
  public void inject(MessageFragment messageFragment) {  
    messageFragmentMembersInjector.injectMembers(messageFragment);
  }

  @Override
  public void inject(MineFragment mineFragment) {  
    mineFragmentMembersInjector.injectMembers(mineFragment);
  }

  @Override
  public void inject(BroadcastFragment broadcastFragment) {  
    broadcastFragmentMembersInjector.injectMembers(broadcastFragment);
  }

  /**
   * PatrolTodayFragment and PatrolHistoryFragment share baseFragmentMembersInjector4, so a change
   * to the PatrolTodayPresenter wiring affects both screens.
   */
  @Override
  public void inject(PatrolTodayFragment patrolTodayFragment) {  
    patrolTodayFragmentMembersInjector.injectMembers(patrolTodayFragment);
  }

  /**
   * Goes through the same base injector as PatrolTodayFragment, so the presenter placed in this
   * fragment is a PatrolTodayPresenter.
   */
  @Override
  public void inject(PatrolHistoryFragment patrolHistoryFragment) {  
    patrolHistoryFragmentMembersInjector.injectMembers(patrolHistoryFragment);
  }

  @Override
  public void inject(BroadCastCallFragment broadCastCallFragment) {  
    broadCastCallFragmentMembersInjector.injectMembers(broadCastCallFragment);
  }

  @Override
  public void inject(PlanTaskFragment planTaskFragment) {  
    planTaskFragmentMembersInjector.injectMembers(planTaskFragment);
  }

  @Override
  public void inject(PlanTaskMineFragment planTaskMineFragment) {  
    planTaskMineFragmentMembersInjector.injectMembers(planTaskMineFragment);
  }

  /**
   * Calling this again on the same fragment runs the injector again. It asks
   * inspectionStaticsPresenterProvider for a presenter once more and overwrites the BaseFragment
   * members.
   */
  @Override
  public void inject(InspectionStaticsFragment inspectionStaticsFragment) {  
    inspectionStaticsFragmentMembersInjector.injectMembers(inspectionStaticsFragment);
  }

  @Override
  public void inject(InspectionStaticsInfoFragment inspectionStaticsInfoFragment) {  
    inspectionStaticsInfoFragmentMembersInjector.injectMembers(inspectionStaticsInfoFragment);
  }

  @Override
  public void inject(DailyPointInfoFragment dailyPointInfoFragment) {  
    dailyPointInfoFragmentMembersInjector.injectMembers(dailyPointInfoFragment);
  }

  @Override
  public void inject(DailyListFragment dailyListFragment) {  
    dailyListFragmentMembersInjector.injectMembers(dailyListFragment);
  }

  /**
   * Shares baseFragmentMembersInjector12 with inject(NoticeNewFragment), so both are filled from
   * noticePresenterProvider.
   */
  @Override
  public void inject(NoticeFragment noticeFragment) {  
    noticeFragmentMembersInjector.injectMembers(noticeFragment);
  }

  @Override
  public void inject(DangerFragment dangerFragment) {  
    dangerFragmentMembersInjector.injectMembers(dangerFragment);
  }

  @Override
  public void inject(ClassCountFragment classCountFragment) {  
    classCountFragmentMembersInjector.injectMembers(classCountFragment);
  }

  @Override
  public void inject(SchoolMainFragment schoolMainFragment) {  
    schoolMainFragmentMembersInjector.injectMembers(schoolMainFragment);
  }

  @Override
  public void inject(BroadTaskFragment broadTaskFragment) {  
    broadTaskFragmentMembersInjector.injectMembers(broadTaskFragment);
  }

  @Override
  public void inject(BroadCommTaskFragment broadCommTaskFragment) {  
    broadCommTaskFragmentMembersInjector.injectMembers(broadCommTaskFragment);
  }

  /**
   * The base injector (number 18) is created at the end of initialize, and the fragment injector
   * is created at the start of initialize1.
   */
  @Override
  public void inject(SpecialCheckRecordFragment specialCheckRecordFragment) {  
    specialCheckRecordFragmentMembersInjector.injectMembers(specialCheckRecordFragment);
  }

  @Override
  public void inject(SpecialExaminationFragment specialExaminationFragment) {  
    specialExaminationFragmentMembersInjector.injectMembers(specialExaminationFragment);
  }

  @Override
  public void inject(RandInspectFragment randInspectFragment) {  
    randInspectFragmentMembersInjector.injectMembers(randInspectFragment);
  }

  @Override
  public void inject(RandRecordFragment randRecordFragment) {  
    randRecordFragmentMembersInjector.injectMembers(randRecordFragment);
  }

  /**
   * Uses baseFragmentMembersInjector22, the last base injector built before the home-banner
   * section of initialize1.
   */
  @Override
  public void inject(NewsListFragment newsListFragment) {  
    newsListFragmentMembersInjector.injectMembers(newsListFragment);
  }

  /**
   * Uses the HomePresenter chain shared with inject(HomeFragment), so both fragments are filled
   * from homePresenterProvider.
   */
  @Override
  public void inject(HomeBannerFragment homeBannerFragment) {  
    homeBannerFragmentMembersInjector.injectMembers(homeBannerFragment);
  }

  /**
   * Has its own chain: homeRiskPresenterProvider feeds baseFragmentMembersInjector23.
   */
  @Override
  public void inject(HomeBannerRiskFragment homeBannerRiskFragment) {  
    homeBannerRiskFragmentMembersInjector.injectMembers(homeBannerRiskFragment);
  }

  /**
   * Has its own chain: homeCheckPresenterProvider feeds baseFragmentMembersInjector24.
   */
  @Override
  public void inject(HomeBannerCheckFragment homeBannerCheckFragment) {  
    homeBannerCheckFragmentMembersInjector.injectMembers(homeBannerCheckFragment);
  }

  /**
   * Uses homeRandPresenterProvider through baseFragmentMembersInjector25, the last base injector
   * created in initialize1.
   */
  @Override
  public void inject(HomeBannerRandFragment homeBannerRandFragment) {  
    homeBannerRandFragmentMembersInjector.injectMembers(homeBannerRandFragment);
  }

  /**
   * Uses the NoticePresenter chain shared with inject(NoticeFragment), through
   * noticeNewFragmentMembersInjector.
   */
  @Override
  public void inject(NoticeNewFragment noticeNewFragment) {  
    noticeNewFragmentMembersInjector.injectMembers(noticeNewFragment);
  }

  /**
   * Collects the two inputs the component needs. A Builder can be built more than once, and each
   * build creates a separate component with its own cached Activity.
   */
  public static final class Builder {
    private FragmentModule fragmentModule;
  
    private AppComponent appComponent;
  
    private Builder() {  
    }
  
    
    /**
     * Checks both inputs before construction. fragmentModule is checked first, so a Builder with
     * neither input set throws "fragmentModule must be set". The return type is the interface, so
     * callers see only FragmentComponent's methods.
     */
    public FragmentComponent build() {  
      if (fragmentModule == null) {
        throw new IllegalStateException("fragmentModule must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerFragmentComponent(this);
    }
  
    
    /**
     * Rejects null at once with NullPointerException instead of waiting for build. A second call
     * replaces the earlier module, and the method returns this Builder for chaining.
     */
    public Builder fragmentModule(FragmentModule fragmentModule) {  
      if (fragmentModule == null) {
        throw new NullPointerException("fragmentModule");
      }
      this.fragmentModule = fragmentModule;
      return this;
    }
  
    
    /**
     * Follows the same null check and replace-on-repeat rule as fragmentModule. The AppComponent
     * stored here is the one the helper factories read RetrofitHelper and RealmHelper from when
     * initialize runs.
     */
    public Builder appComponent(AppComponent appComponent) {  
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }
  }
}
