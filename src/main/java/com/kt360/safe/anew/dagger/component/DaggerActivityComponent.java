/*
 * Wires one activity's dependencies: it turns an ActivityModule and an AppComponent into the
 * providers and member injectors that give each screen its presenter. The Builder collects the two
 * inputs. The constructor then runs initialize through initialize4 in that order, and each step
 * stores providers in fields that later steps and the inject methods read. Every presenter
 * provider is built from the same retrofitHelperProvider and realmHelperProvider and then wrapped
 * in a BaseActivity_MembersInjector, and each activity's injector delegates to one of those base
 * injectors. Some activities share a presenter type and so share one base injector, while
 * getActivity serves the module's Activity through a scoped provider.
 */
package com.kt360.safe.anew.dagger.component;

import android.app.Activity;

import com.kt360.safe.anew.base.BaseActivity;
import com.kt360.safe.anew.base.BaseActivity_MembersInjector;
import com.kt360.safe.anew.dagger.module.ActivityModule;
import com.kt360.safe.anew.dagger.module.ActivityModule_ProvideActivityFactory;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.presenter.AboutPresenter;
import com.kt360.safe.anew.presenter.AboutPresenter_Factory;
import com.kt360.safe.anew.presenter.AccountChangePresenter;
import com.kt360.safe.anew.presenter.AccountChangePresenter_Factory;
import com.kt360.safe.anew.presenter.AddPicPresenter;
import com.kt360.safe.anew.presenter.AddPicPresenter_Factory;
import com.kt360.safe.anew.presenter.AddressGroupPresenter;
import com.kt360.safe.anew.presenter.AddressGroupPresenter_Factory;
import com.kt360.safe.anew.presenter.BroadCancelPresenter;
import com.kt360.safe.anew.presenter.BroadCancelPresenter_Factory;
import com.kt360.safe.anew.presenter.BroadDetailPresenter;
import com.kt360.safe.anew.presenter.BroadDetailPresenter_Factory;
import com.kt360.safe.anew.presenter.BroadFmPresenter;
import com.kt360.safe.anew.presenter.BroadFmPresenter_Factory;
import com.kt360.safe.anew.presenter.BroadModePresenter;
import com.kt360.safe.anew.presenter.BroadModePresenter_Factory;
import com.kt360.safe.anew.presenter.BroadNewTaskPresenter;
import com.kt360.safe.anew.presenter.BroadNewTaskPresenter_Factory;
import com.kt360.safe.anew.presenter.BroadResourcePresenter;
import com.kt360.safe.anew.presenter.BroadResourcePresenter_Factory;
import com.kt360.safe.anew.presenter.ChangePwdPresenter;
import com.kt360.safe.anew.presenter.ChangePwdPresenter_Factory;
import com.kt360.safe.anew.presenter.ClassAreaPresenter;
import com.kt360.safe.anew.presenter.ClassAreaPresenter_Factory;
import com.kt360.safe.anew.presenter.ClassEditPresenter;
import com.kt360.safe.anew.presenter.ClassEditPresenter_Factory;
import com.kt360.safe.anew.presenter.ClassInfoPresenter;
import com.kt360.safe.anew.presenter.ClassInfoPresenter_Factory;
import com.kt360.safe.anew.presenter.ClassLeaveListPresenter;
import com.kt360.safe.anew.presenter.ClassLeaveListPresenter_Factory;
import com.kt360.safe.anew.presenter.ClassMainPresenter;
import com.kt360.safe.anew.presenter.ClassMainPresenter_Factory;
import com.kt360.safe.anew.presenter.ClassManagerPresenter;
import com.kt360.safe.anew.presenter.ClassManagerPresenter_Factory;
import com.kt360.safe.anew.presenter.ClassStudentPresenter;
import com.kt360.safe.anew.presenter.ClassStudentPresenter_Factory;
import com.kt360.safe.anew.presenter.CodeSafePresenter;
import com.kt360.safe.anew.presenter.CodeSafePresenter_Factory;
import com.kt360.safe.anew.presenter.CommWebViewPresenter;
import com.kt360.safe.anew.presenter.CommWebViewPresenter_Factory;
import com.kt360.safe.anew.presenter.ContractPresenter;
import com.kt360.safe.anew.presenter.ContractPresenter_Factory;
import com.kt360.safe.anew.presenter.DailyExceptionPresenter;
import com.kt360.safe.anew.presenter.DailyExceptionPresenter_Factory;
import com.kt360.safe.anew.presenter.DailyHomePresenter;
import com.kt360.safe.anew.presenter.DailyHomePresenter_Factory;
import com.kt360.safe.anew.presenter.DailyPointAddPresenter;
import com.kt360.safe.anew.presenter.DailyPointAddPresenter_Factory;
import com.kt360.safe.anew.presenter.DailyPointInfoPresenter;
import com.kt360.safe.anew.presenter.DailyPointInfoPresenter_Factory;
import com.kt360.safe.anew.presenter.DailyPointSelectPresenter;
import com.kt360.safe.anew.presenter.DailyPointSelectPresenter_Factory;
import com.kt360.safe.anew.presenter.DangerAreaPresenter;
import com.kt360.safe.anew.presenter.DangerAreaPresenter_Factory;
import com.kt360.safe.anew.presenter.DangerPresenter;
import com.kt360.safe.anew.presenter.DangerPresenter_Factory;
import com.kt360.safe.anew.presenter.DangerSchoolPresenter;
import com.kt360.safe.anew.presenter.DangerSchoolPresenter_Factory;
import com.kt360.safe.anew.presenter.DangerUploadPresenter;
import com.kt360.safe.anew.presenter.DangerUploadPresenter_Factory;
import com.kt360.safe.anew.presenter.DeviceInfoPresenter;
import com.kt360.safe.anew.presenter.DeviceInfoPresenter_Factory;
import com.kt360.safe.anew.presenter.InspectionStaticsInfoPresenter;
import com.kt360.safe.anew.presenter.InspectionStaticsInfoPresenter_Factory;
import com.kt360.safe.anew.presenter.InspectionStaticsListPresenter;
import com.kt360.safe.anew.presenter.InspectionStaticsListPresenter_Factory;
import com.kt360.safe.anew.presenter.LeaveConfirmPresenter;
import com.kt360.safe.anew.presenter.LeaveConfirmPresenter_Factory;
import com.kt360.safe.anew.presenter.LeaveManagerPresenter;
import com.kt360.safe.anew.presenter.LeaveManagerPresenter_Factory;
import com.kt360.safe.anew.presenter.LivePresenter;
import com.kt360.safe.anew.presenter.LivePresenter_Factory;
import com.kt360.safe.anew.presenter.MainLoginPresenter;
import com.kt360.safe.anew.presenter.MainLoginPresenter_Factory;
import com.kt360.safe.anew.presenter.MainPresenter;
import com.kt360.safe.anew.presenter.MainPresenter_Factory;
import com.kt360.safe.anew.presenter.MyMenuPresenter;
import com.kt360.safe.anew.presenter.MyMenuPresenter_Factory;
import com.kt360.safe.anew.presenter.NewsAreaPresenter;
import com.kt360.safe.anew.presenter.NewsAreaPresenter_Factory;
import com.kt360.safe.anew.presenter.NewsPublishPresenter;
import com.kt360.safe.anew.presenter.NewsPublishPresenter_Factory;
import com.kt360.safe.anew.presenter.NewsSchoolPresenter;
import com.kt360.safe.anew.presenter.NewsSchoolPresenter_Factory;
import com.kt360.safe.anew.presenter.NewsSearchPresenter;
import com.kt360.safe.anew.presenter.NewsSearchPresenter_Factory;
import com.kt360.safe.anew.presenter.NoticeGroupInfoPresenter;
import com.kt360.safe.anew.presenter.NoticeGroupInfoPresenter_Factory;
import com.kt360.safe.anew.presenter.NoticeGroupPresenter;
import com.kt360.safe.anew.presenter.NoticeGroupPresenter_Factory;
import com.kt360.safe.anew.presenter.NoticeSavePresenter;
import com.kt360.safe.anew.presenter.NoticeSavePresenter_Factory;
import com.kt360.safe.anew.presenter.OutputPresenter;
import com.kt360.safe.anew.presenter.OutputPresenter_Factory;
import com.kt360.safe.anew.presenter.PaperEditPresenter;
import com.kt360.safe.anew.presenter.PaperEditPresenter_Factory;
import com.kt360.safe.anew.presenter.PaperInfoPresenter;
import com.kt360.safe.anew.presenter.PaperInfoPresenter_Factory;
import com.kt360.safe.anew.presenter.PaperListPresenter;
import com.kt360.safe.anew.presenter.PaperListPresenter_Factory;
import com.kt360.safe.anew.presenter.PatrolDetailPresenter;
import com.kt360.safe.anew.presenter.PatrolDetailPresenter_Factory;
import com.kt360.safe.anew.presenter.PatrolPointSelectPresenter;
import com.kt360.safe.anew.presenter.PatrolPointSelectPresenter_Factory;
import com.kt360.safe.anew.presenter.PatrolingPresenter;
import com.kt360.safe.anew.presenter.PatrolingPresenter_Factory;
import com.kt360.safe.anew.presenter.PlanHistoryPresenter;
import com.kt360.safe.anew.presenter.PlanHistoryPresenter_Factory;
import com.kt360.safe.anew.presenter.PlanInfoPresenter;
import com.kt360.safe.anew.presenter.PlanInfoPresenter_Factory;
import com.kt360.safe.anew.presenter.PlanSafeListPresenter;
import com.kt360.safe.anew.presenter.PlanSafeListPresenter_Factory;
import com.kt360.safe.anew.presenter.PlanSafetyInfoTypesPresenter;
import com.kt360.safe.anew.presenter.PlanSafetyInfoTypesPresenter_Factory;
import com.kt360.safe.anew.presenter.PlanTeamPresenter;
import com.kt360.safe.anew.presenter.PlanTeamPresenter_Factory;
import com.kt360.safe.anew.presenter.RandAreaPresenter;
import com.kt360.safe.anew.presenter.RandAreaPresenter_Factory;
import com.kt360.safe.anew.presenter.RandChangeEditPresenter;
import com.kt360.safe.anew.presenter.RandChangeEditPresenter_Factory;
import com.kt360.safe.anew.presenter.RandChangeListPresenter;
import com.kt360.safe.anew.presenter.RandChangeListPresenter_Factory;
import com.kt360.safe.anew.presenter.RandChangeNoticePresenter;
import com.kt360.safe.anew.presenter.RandChangeNoticePresenter_Factory;
import com.kt360.safe.anew.presenter.RandChangePresenter;
import com.kt360.safe.anew.presenter.RandChangePresenter_Factory;
import com.kt360.safe.anew.presenter.RandCheckDecPresenter;
import com.kt360.safe.anew.presenter.RandCheckDecPresenter_Factory;
import com.kt360.safe.anew.presenter.RandHandleInfoPresenter;
import com.kt360.safe.anew.presenter.RandHandleInfoPresenter_Factory;
import com.kt360.safe.anew.presenter.RandHandlePresenter;
import com.kt360.safe.anew.presenter.RandHandlePresenter_Factory;
import com.kt360.safe.anew.presenter.RandInfoPresenter;
import com.kt360.safe.anew.presenter.RandInfoPresenter_Factory;
import com.kt360.safe.anew.presenter.RandRecordInfoPresenter;
import com.kt360.safe.anew.presenter.RandRecordInfoPresenter_Factory;
import com.kt360.safe.anew.presenter.RandSchoolPresenter;
import com.kt360.safe.anew.presenter.RandSchoolPresenter_Factory;
import com.kt360.safe.anew.presenter.RandScorePresenter;
import com.kt360.safe.anew.presenter.RandScorePresenter_Factory;
import com.kt360.safe.anew.presenter.ReportEditPresenter;
import com.kt360.safe.anew.presenter.ReportEditPresenter_Factory;
import com.kt360.safe.anew.presenter.ReportInfoPresenter;
import com.kt360.safe.anew.presenter.ReportInfoPresenter_Factory;
import com.kt360.safe.anew.presenter.ReportListPresenter;
import com.kt360.safe.anew.presenter.ReportListPresenter_Factory;
import com.kt360.safe.anew.presenter.ReportPatrolPresenter;
import com.kt360.safe.anew.presenter.ReportPatrolPresenter_Factory;
import com.kt360.safe.anew.presenter.SafeAlertPresenter;
import com.kt360.safe.anew.presenter.SafeAlertPresenter_Factory;
import com.kt360.safe.anew.presenter.SchoolListPresenter;
import com.kt360.safe.anew.presenter.SchoolListPresenter_Factory;
import com.kt360.safe.anew.presenter.SpecialChangeHandlePresenter;
import com.kt360.safe.anew.presenter.SpecialChangeHandlePresenter_Factory;
import com.kt360.safe.anew.presenter.SpecialChangeListPresenter;
import com.kt360.safe.anew.presenter.SpecialChangeListPresenter_Factory;
import com.kt360.safe.anew.presenter.SpecialChangeNoticePresenter;
import com.kt360.safe.anew.presenter.SpecialChangeNoticePresenter_Factory;
import com.kt360.safe.anew.presenter.SpecialChangePresenter;
import com.kt360.safe.anew.presenter.SpecialChangePresenter_Factory;
import com.kt360.safe.anew.presenter.SpecialCheckDecPresenter;
import com.kt360.safe.anew.presenter.SpecialCheckDecPresenter_Factory;
import com.kt360.safe.anew.presenter.SpecialCheckInfoPresenter;
import com.kt360.safe.anew.presenter.SpecialCheckInfoPresenter_Factory;
import com.kt360.safe.anew.presenter.SpecialCheckRecordListPresenter;
import com.kt360.safe.anew.presenter.SpecialCheckRecordListPresenter_Factory;
import com.kt360.safe.anew.presenter.SpecialCheckedSchoolPresenter;
import com.kt360.safe.anew.presenter.SpecialCheckedSchoolPresenter_Factory;
import com.kt360.safe.anew.presenter.SpecialHandleInfoPresenter;
import com.kt360.safe.anew.presenter.SpecialHandleInfoPresenter_Factory;
import com.kt360.safe.anew.presenter.SpecialInfoPresenter;
import com.kt360.safe.anew.presenter.SpecialInfoPresenter_Factory;
import com.kt360.safe.anew.presenter.SpecialSchoolPresenter;
import com.kt360.safe.anew.presenter.SpecialSchoolPresenter_Factory;
import com.kt360.safe.anew.presenter.WeeklyDiningChangeListPresenter;
import com.kt360.safe.anew.presenter.WeeklyDiningChangeListPresenter_Factory;
import com.kt360.safe.anew.presenter.WeeklyDiningChangePresenter;
import com.kt360.safe.anew.presenter.WeeklyDiningChangePresenter_Factory;
import com.kt360.safe.anew.presenter.WeeklyDiningHandleInfoPresenter;
import com.kt360.safe.anew.presenter.WeeklyDiningHandleInfoPresenter_Factory;
import com.kt360.safe.anew.presenter.WeeklyDiningHandlePresenter;
import com.kt360.safe.anew.presenter.WeeklyDiningHandlePresenter_Factory;
import com.kt360.safe.anew.presenter.WeeklyDiningInfoPresenter;
import com.kt360.safe.anew.presenter.WeeklyDiningInfoPresenter_Factory;
import com.kt360.safe.anew.presenter.WeeklyDiningNoticePresenter;
import com.kt360.safe.anew.presenter.WeeklyDiningNoticePresenter_Factory;
import com.kt360.safe.anew.presenter.WeeklyMainPresenter;
import com.kt360.safe.anew.presenter.WeeklyMainPresenter_Factory;
import com.kt360.safe.anew.ui.MainActivity;
import com.kt360.safe.anew.ui.classattendance.ClassEditActivity;
import com.kt360.safe.anew.ui.classattendance.ClassInfoActivity;
import com.kt360.safe.anew.ui.classattendance.ClassLeaveListActivity;
import com.kt360.safe.anew.ui.classattendance.ClassMainActivity;
import com.kt360.safe.anew.ui.classattendance.ClassManagerActivity;
import com.kt360.safe.anew.ui.classattendance.ClassStudentActivity;
import com.kt360.safe.anew.ui.dailyinspect.DailyExceptionActivity;
import com.kt360.safe.anew.ui.dailyinspect.DailyExceptionListActivity;
import com.kt360.safe.anew.ui.dailyinspect.DailyHomeActivity;
import com.kt360.safe.anew.ui.dailyinspect.DailyPersonActivity;
import com.kt360.safe.anew.ui.dailyinspect.DailyPointAddActivity;
import com.kt360.safe.anew.ui.dailyinspect.DailyPointInfoActivity;
import com.kt360.safe.anew.ui.dailyinspect.DailyPointSelectActivity;
import com.kt360.safe.anew.ui.dailyinspect.DailyPointTypeSelectActivity;
import com.kt360.safe.anew.ui.emergency.PlanContractActivity;
import com.kt360.safe.anew.ui.emergency.PlanHistoryListActivity;
import com.kt360.safe.anew.ui.emergency.PlanInfoActivity;
import com.kt360.safe.anew.ui.emergency.PlanSafeListActivity;
import com.kt360.safe.anew.ui.emergency.PlanSafetyInfoTypesActivity;
import com.kt360.safe.anew.ui.hiddendanger.DangerActivity;
import com.kt360.safe.anew.ui.hiddendanger.DangerAreaActivity;
import com.kt360.safe.anew.ui.hiddendanger.DangerSchoolActivity;
import com.kt360.safe.anew.ui.hiddendanger.RiskUploadActivity;
import com.kt360.safe.anew.ui.home.CommWebViewActivity;
import com.kt360.safe.anew.ui.home.MyMenuActivity;
import com.kt360.safe.anew.ui.inspectionstatistics.InspectionStaticsInfoActivity;
import com.kt360.safe.anew.ui.inspectionstatistics.InspectionStaticsListActivity;
import com.kt360.safe.anew.ui.leaveschool.LeaveConfirmActivity;
import com.kt360.safe.anew.ui.leaveschool.LeaveManagerActivity;
import com.kt360.safe.anew.ui.live.LiveActivity;
import com.kt360.safe.anew.ui.live.SchoolActivity;
import com.kt360.safe.anew.ui.mine.AboutActivity;
import com.kt360.safe.anew.ui.mine.AccountChangeActivity;
import com.kt360.safe.anew.ui.mine.AccountSelectActivity;
import com.kt360.safe.anew.ui.mine.AddressGroupActivity;
import com.kt360.safe.anew.ui.mine.AutoLoginActivity;
import com.kt360.safe.anew.ui.mine.ChangePwdActivity;
import com.kt360.safe.anew.ui.mine.CodeSafeActivity;
import com.kt360.safe.anew.ui.mine.ContractActivity;
import com.kt360.safe.anew.ui.mine.MainLoginActivity;
import com.kt360.safe.anew.ui.mine.UserDetailActivity;
import com.kt360.safe.anew.ui.news.NewsAreaActivity;
import com.kt360.safe.anew.ui.news.NewsPublishActivity;
import com.kt360.safe.anew.ui.news.NewsSchoolActivity;
import com.kt360.safe.anew.ui.news.NewsSearchActivity;
import com.kt360.safe.anew.ui.notice.NoticeGroupActivity;
import com.kt360.safe.anew.ui.notice.NoticeGroupInfoActivity;
import com.kt360.safe.anew.ui.notice.NoticeNewSaveActivity;
import com.kt360.safe.anew.ui.notice.NoticeSaveActivity;
import com.kt360.safe.anew.ui.paper.PaperEditActivity;
import com.kt360.safe.anew.ui.paper.PaperInfoActivity;
import com.kt360.safe.anew.ui.paper.PaperListActivity;
import com.kt360.safe.anew.ui.randominspection.RandAreaActivity;
import com.kt360.safe.anew.ui.randominspection.RandChangeActivity;
import com.kt360.safe.anew.ui.randominspection.RandChangeEditActivity;
import com.kt360.safe.anew.ui.randominspection.RandChangeListActivity;
import com.kt360.safe.anew.ui.randominspection.RandChangeNoticeActivity;
import com.kt360.safe.anew.ui.randominspection.RandCheckDecActivity;
import com.kt360.safe.anew.ui.randominspection.RandHandleActivity;
import com.kt360.safe.anew.ui.randominspection.RandHandleInfoActivity;
import com.kt360.safe.anew.ui.randominspection.RandInfoActivity;
import com.kt360.safe.anew.ui.randominspection.RandRecordInfoActivity;
import com.kt360.safe.anew.ui.randominspection.RandSchoolActivity;
import com.kt360.safe.anew.ui.randominspection.RandScoreActivity;
import com.kt360.safe.anew.ui.remotebroadcast.BroadCancelActivity;
import com.kt360.safe.anew.ui.remotebroadcast.BroadCommEditActivity;
import com.kt360.safe.anew.ui.remotebroadcast.BroadDetailActivity;
import com.kt360.safe.anew.ui.remotebroadcast.BroadFmActivity;
import com.kt360.safe.anew.ui.remotebroadcast.BroadModeActivity;
import com.kt360.safe.anew.ui.remotebroadcast.BroadNewTaskActivity;
import com.kt360.safe.anew.ui.remotebroadcast.BroadResourceActivity;
import com.kt360.safe.anew.ui.remotebroadcast.BroadResourceInfoActivity;
import com.kt360.safe.anew.ui.remotebroadcast.BroadResourceSearchActivity;
import com.kt360.safe.anew.ui.remotebroadcast.DeviceInfoActivity;
import com.kt360.safe.anew.ui.remotebroadcast.OutputActivity;
import com.kt360.safe.anew.ui.reportduty.ReportEditActivity;
import com.kt360.safe.anew.ui.reportduty.ReportInfoActivity;
import com.kt360.safe.anew.ui.reportduty.ReportListActivity;
import com.kt360.safe.anew.ui.reportduty.ReportPatrolActivity;
import com.kt360.safe.anew.ui.securitypatrol.PatrolDetailActivity;
import com.kt360.safe.anew.ui.securitypatrol.PatrolPointSelectActivity;
import com.kt360.safe.anew.ui.securitypatrol.PatrolingActivity;
import com.kt360.safe.anew.ui.specialexamination.SpecialAreaActivity;
import com.kt360.safe.anew.ui.specialexamination.SpecialChangeActivity;
import com.kt360.safe.anew.ui.specialexamination.SpecialChangeHandleActivity;
import com.kt360.safe.anew.ui.specialexamination.SpecialCheckDecActivity;
import com.kt360.safe.anew.ui.specialexamination.SpecialCheckInfoActivity;
import com.kt360.safe.anew.ui.specialexamination.SpecialCheckRecordListActivity;
import com.kt360.safe.anew.ui.specialexamination.SpecialCheckedSchoolActivity;
import com.kt360.safe.anew.ui.specialexamination.SpecialHandleInfoActivity;
import com.kt360.safe.anew.ui.specialexamination.SpecialNewChangeActivity;
import com.kt360.safe.anew.ui.specialexamination.SpecialNewChangeListActivity;
import com.kt360.safe.anew.ui.specialexamination.SpecialNewChangeNoticeActivity;
import com.kt360.safe.anew.ui.specialexamination.SpecialNewInfoActivity;
import com.kt360.safe.anew.ui.specialexamination.SpecialSchoolActivity;
import com.kt360.safe.anew.ui.weeklydining.WeeklyChangeActivity;
import com.kt360.safe.anew.ui.weeklydining.WeeklyChangeListActivity;
import com.kt360.safe.anew.ui.weeklydining.WeeklyHandleActivity;
import com.kt360.safe.anew.ui.weeklydining.WeeklyHandleInfoActivity;
import com.kt360.safe.anew.ui.weeklydining.WeeklyInfoActivity;
import com.kt360.safe.anew.ui.weeklydining.WeeklyMainActivity;
import com.kt360.safe.anew.ui.weeklydining.WeeklyNoticeActivity;
import com.kt360.safe.emergencyplan.SafeAlertActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Instances come only from Builder.build, because the constructor is private. Every field is
 * assigned inside the initialize methods that the constructor calls, and nothing in this class
 * assigns them again, so a finished component is a fixed set of wiring.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Only getActivity reads this provider; none of the presenter factories here receives it.
   * ScopedProvider keeps the first value it obtains, so later getActivity calls on the same
   * component return that value instead of asking the module again.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * Filled in initialize with an anonymous Factory that asks the AppComponent on each get. This
   * field keeps no copy of its own, so any reuse of one RetrofitHelper depends on what the
   * AppComponent returns.
   */
  private Provider<RetrofitHelper> retrofitHelperProvider;

  /**
   * Built the same way as retrofitHelperProvider. These two providers are the only arguments,
   * besides a no-op members injector, passed to every presenter factory in this class.
   */
  private Provider<RealmHelper> realmHelperProvider;

  /**
   * Starts a repeating pattern of three fields per presenter type: the presenter provider, a base
   * injector typed on BaseActivity of that presenter, and an injector for the activity that
   * delegates to it. The fields follow the order in which the initialize methods assign them.
   */
  private Provider<CodeSafePresenter> codeSafePresenterProvider;

  /**
   * The base injectors are told apart only by a numeric suffix; this unnumbered one belongs to
   * CodeSafePresenter, and suffixes 1 to 93 follow in field order. The suffix, not the activity
   * name, tells which presenter an activity receives.
   */
  private MembersInjector<BaseActivity<CodeSafePresenter>> baseActivityMembersInjector;

  /**
   * Typed on the concrete activity so that inject(CodeSafeActivity) can call it directly; at run
   * time it just forwards to baseActivityMembersInjector.
   */
  private MembersInjector<CodeSafeActivity> codeSafeActivityMembersInjector;

  private Provider<MainLoginPresenter> mainLoginPresenterProvider;

  private MembersInjector<BaseActivity<MainLoginPresenter>> baseActivityMembersInjector1;

  private MembersInjector<MainLoginActivity> mainLoginActivityMembersInjector;

  private Provider<MainPresenter> mainPresenterProvider;

  private MembersInjector<BaseActivity<MainPresenter>> baseActivityMembersInjector2;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private Provider<LivePresenter> livePresenterProvider;

  private MembersInjector<BaseActivity<LivePresenter>> baseActivityMembersInjector3;

  private MembersInjector<LiveActivity> liveActivityMembersInjector;

  /**
   * Has no presenter provider of its own. AccountSelectActivity reuses
   * baseActivityMembersInjector1, so it is injected exactly like MainLoginActivity and receives a
   * MainLoginPresenter.
   */
  private MembersInjector<AccountSelectActivity> accountSelectActivityMembersInjector;

  private Provider<OutputPresenter> outputPresenterProvider;

  private MembersInjector<BaseActivity<OutputPresenter>> baseActivityMembersInjector4;

  private MembersInjector<OutputActivity> outputActivityMembersInjector;

  private Provider<PatrolingPresenter> patrolingPresenterProvider;

  private MembersInjector<BaseActivity<PatrolingPresenter>> baseActivityMembersInjector5;

  private MembersInjector<PatrolingActivity> patrolingActivityMembersInjector;

  private Provider<PatrolDetailPresenter> patrolDetailPresenterProvider;

  private MembersInjector<BaseActivity<PatrolDetailPresenter>> baseActivityMembersInjector6;

  private MembersInjector<PatrolDetailActivity> patrolDetailActivityMembersInjector;

  private Provider<AccountChangePresenter> accountChangePresenterProvider;

  private MembersInjector<BaseActivity<AccountChangePresenter>> baseActivityMembersInjector7;

  private MembersInjector<AccountChangeActivity> accountChangeActivityMembersInjector;

  private Provider<DeviceInfoPresenter> deviceInfoPresenterProvider;

  private MembersInjector<BaseActivity<DeviceInfoPresenter>> baseActivityMembersInjector8;

  private MembersInjector<DeviceInfoActivity> deviceInfoActivityMembersInjector;

  private Provider<ContractPresenter> contractPresenterProvider;

  private MembersInjector<BaseActivity<ContractPresenter>> baseActivityMembersInjector9;

  private MembersInjector<ContractActivity> contractActivityMembersInjector;

  /**
   * Reuses baseActivityMembersInjector7, so UserDetailActivity goes through the
   * AccountChangePresenter injector rather than a dedicated one.
   */
  private MembersInjector<UserDetailActivity> userDetailActivityMembersInjector;

  private Provider<ChangePwdPresenter> changePwdPresenterProvider;

  private MembersInjector<BaseActivity<ChangePwdPresenter>> baseActivityMembersInjector10;

  private MembersInjector<ChangePwdActivity> changePwdActivityMembersInjector;

  private Provider<AboutPresenter> aboutPresenterProvider;

  private MembersInjector<BaseActivity<AboutPresenter>> baseActivityMembersInjector11;

  private MembersInjector<AboutActivity> aboutActivityMembersInjector;

  private Provider<AddressGroupPresenter> addressGroupPresenterProvider;

  private MembersInjector<BaseActivity<AddressGroupPresenter>> baseActivityMembersInjector12;

  private MembersInjector<AddressGroupActivity> addressGroupActivityMembersInjector;

  private Provider<SchoolListPresenter> schoolListPresenterProvider;

  private MembersInjector<BaseActivity<SchoolListPresenter>> baseActivityMembersInjector13;

  /**
   * SchoolActivity is served by schoolListPresenterProvider through baseActivityMembersInjector13;
   * here the activity and presenter names do not match.
   */
  private MembersInjector<SchoolActivity> schoolActivityMembersInjector;

  private Provider<PlanSafeListPresenter> planSafeListPresenterProvider;

  private MembersInjector<BaseActivity<PlanSafeListPresenter>> baseActivityMembersInjector14;

  private MembersInjector<PlanSafeListActivity> planSafeListActivityMembersInjector;

  private Provider<PlanSafetyInfoTypesPresenter> planSafetyInfoTypesPresenterProvider;

  private MembersInjector<BaseActivity<PlanSafetyInfoTypesPresenter>> baseActivityMembersInjector15;

  private MembersInjector<PlanSafetyInfoTypesActivity> planSafetyInfoTypesActivityMembersInjector;

  /**
   * AutoLoginActivity is the third activity on baseActivityMembersInjector1, next to
   * MainLoginActivity and AccountSelectActivity, all with a MainLoginPresenter.
   */
  private MembersInjector<AutoLoginActivity> autoLoginActivityMembersInjector;

  private Provider<PlanHistoryPresenter> planHistoryPresenterProvider;

  private MembersInjector<BaseActivity<PlanHistoryPresenter>> baseActivityMembersInjector16;

  private MembersInjector<PlanHistoryListActivity> planHistoryListActivityMembersInjector;

  private Provider<PlanInfoPresenter> planInfoPresenterProvider;

  private MembersInjector<BaseActivity<PlanInfoPresenter>> baseActivityMembersInjector17;

  private MembersInjector<PlanInfoActivity> planInfoActivityMembersInjector;

  private Provider<PlanTeamPresenter> planTeamPresenterProvider;

  private MembersInjector<BaseActivity<PlanTeamPresenter>> baseActivityMembersInjector18;

  /**
   * PlanContractActivity is paired with planTeamPresenterProvider through
   * baseActivityMembersInjector18.
   */
  private MembersInjector<PlanContractActivity> planContractActivityMembersInjector;

  private Provider<CommWebViewPresenter> commWebViewPresenterProvider;

  private MembersInjector<BaseActivity<CommWebViewPresenter>> baseActivityMembersInjector19;

  private MembersInjector<CommWebViewActivity> commWebViewActivityMembersInjector;

  private Provider<SafeAlertPresenter> safeAlertPresenterProvider;

  private MembersInjector<BaseActivity<SafeAlertPresenter>> baseActivityMembersInjector20;

  private MembersInjector<SafeAlertActivity> safeAlertActivityMembersInjector;

  private Provider<InspectionStaticsInfoPresenter> inspectionStaticsInfoPresenterProvider;

  private MembersInjector<BaseActivity<InspectionStaticsInfoPresenter>> baseActivityMembersInjector21;

  private MembersInjector<InspectionStaticsInfoActivity> inspectionStaticsInfoActivityMembersInjector;

  private Provider<InspectionStaticsListPresenter> inspectionStaticsListPresenterProvider;

  private MembersInjector<BaseActivity<InspectionStaticsListPresenter>> baseActivityMembersInjector22;

  private MembersInjector<InspectionStaticsListActivity> inspectionStaticsListActivityMembersInjector;

  private Provider<DailyPointInfoPresenter> dailyPointInfoPresenterProvider;

  private MembersInjector<BaseActivity<DailyPointInfoPresenter>> baseActivityMembersInjector23;

  private MembersInjector<DailyPointInfoActivity> dailyPointInfoActivityMembersInjector;

  private Provider<DailyHomePresenter> dailyHomePresenterProvider;

  private MembersInjector<BaseActivity<DailyHomePresenter>> baseActivityMembersInjector24;

  private MembersInjector<DailyHomeActivity> dailyHomeActivityMembersInjector;

  private Provider<DailyPointSelectPresenter> dailyPointSelectPresenterProvider;

  private MembersInjector<BaseActivity<DailyPointSelectPresenter>> baseActivityMembersInjector25;

  private MembersInjector<DailyPointSelectActivity> dailyPointSelectActivityMembersInjector;

  private Provider<AddPicPresenter> addPicPresenterProvider;

  private MembersInjector<BaseActivity<AddPicPresenter>> baseActivityMembersInjector26;

  /**
   * DailyExceptionActivity gets an AddPicPresenter through baseActivityMembersInjector26.
   * DailyExceptionPresenter goes to DailyExceptionListActivity instead.
   */
  private MembersInjector<DailyExceptionActivity> dailyExceptionActivityMembersInjector;

  private Provider<DailyPointAddPresenter> dailyPointAddPresenterProvider;

  private MembersInjector<BaseActivity<DailyPointAddPresenter>> baseActivityMembersInjector27;

  private MembersInjector<DailyPointAddActivity> dailyPointAddActivityMembersInjector;

  /**
   * Reuses baseActivityMembersInjector25, so DailyPointTypeSelectActivity receives the same
   * presenter type as DailyPointSelectActivity.
   */
  private MembersInjector<DailyPointTypeSelectActivity> dailyPointTypeSelectActivityMembersInjector;

  /**
   * Reuses baseActivityMembersInjector9, so DailyPersonActivity receives a ContractPresenter, like
   * ContractActivity.
   */
  private MembersInjector<DailyPersonActivity> dailyPersonActivityMembersInjector;

  private Provider<DailyExceptionPresenter> dailyExceptionPresenterProvider;

  private MembersInjector<BaseActivity<DailyExceptionPresenter>> baseActivityMembersInjector28;

  private MembersInjector<DailyExceptionListActivity> dailyExceptionListActivityMembersInjector;

  private Provider<NoticeSavePresenter> noticeSavePresenterProvider;

  private MembersInjector<BaseActivity<NoticeSavePresenter>> baseActivityMembersInjector29;

  private MembersInjector<NoticeSaveActivity> noticeSaveActivityMembersInjector;

  private Provider<DangerPresenter> dangerPresenterProvider;

  private MembersInjector<BaseActivity<DangerPresenter>> baseActivityMembersInjector30;

  private MembersInjector<DangerActivity> dangerActivityMembersInjector;

  private Provider<DangerUploadPresenter> dangerUploadPresenterProvider;

  private MembersInjector<BaseActivity<DangerUploadPresenter>> baseActivityMembersInjector31;

  /**
   * RiskUploadActivity is served by dangerUploadPresenterProvider via
   * baseActivityMembersInjector31.
   */
  private MembersInjector<RiskUploadActivity> riskUploadActivityMembersInjector;

  private Provider<ClassMainPresenter> classMainPresenterProvider;

  private MembersInjector<BaseActivity<ClassMainPresenter>> baseActivityMembersInjector32;

  private MembersInjector<ClassMainActivity> classMainActivityMembersInjector;

  private Provider<ClassManagerPresenter> classManagerPresenterProvider;

  private MembersInjector<BaseActivity<ClassManagerPresenter>> baseActivityMembersInjector33;

  private MembersInjector<ClassManagerActivity> classManagerActivityMembersInjector;

  private Provider<ClassInfoPresenter> classInfoPresenterProvider;

  private MembersInjector<BaseActivity<ClassInfoPresenter>> baseActivityMembersInjector34;

  private MembersInjector<ClassInfoActivity> classInfoActivityMembersInjector;

  private Provider<ClassEditPresenter> classEditPresenterProvider;

  private MembersInjector<BaseActivity<ClassEditPresenter>> baseActivityMembersInjector35;

  private MembersInjector<ClassEditActivity> classEditActivityMembersInjector;

  private Provider<ClassStudentPresenter> classStudentPresenterProvider;

  private MembersInjector<BaseActivity<ClassStudentPresenter>> baseActivityMembersInjector36;

  private MembersInjector<ClassStudentActivity> classStudentActivityMembersInjector;

  private Provider<BroadNewTaskPresenter> broadNewTaskPresenterProvider;

  private MembersInjector<BaseActivity<BroadNewTaskPresenter>> baseActivityMembersInjector37;

  private MembersInjector<BroadNewTaskActivity> broadNewTaskActivityMembersInjector;

  /**
   * Reuses baseActivityMembersInjector37, so BroadCommEditActivity is injected with a
   * BroadNewTaskPresenter.
   */
  private MembersInjector<BroadCommEditActivity> broadCommEditActivityMembersInjector;

  private Provider<BroadResourcePresenter> broadResourcePresenterProvider;

  private MembersInjector<BaseActivity<BroadResourcePresenter>> baseActivityMembersInjector38;

  private MembersInjector<BroadResourceActivity> broadResourceActivityMembersInjector;

  /**
   * Reuses baseActivityMembersInjector38 and shares the BroadResourcePresenter type with
   * BroadResourceActivity.
   */
  private MembersInjector<BroadResourceInfoActivity> broadResourceInfoActivityMembersInjector;

  /**
   * A third activity on baseActivityMembersInjector38, so the search screen also receives a
   * BroadResourcePresenter.
   */
  private MembersInjector<BroadResourceSearchActivity> broadResourceSearchActivityMembersInjector;

  private Provider<BroadFmPresenter> broadFmPresenterProvider;

  private MembersInjector<BaseActivity<BroadFmPresenter>> baseActivityMembersInjector39;

  private MembersInjector<BroadFmActivity> broadFmActivityMembersInjector;

  private Provider<BroadDetailPresenter> broadDetailPresenterProvider;

  private MembersInjector<BaseActivity<BroadDetailPresenter>> baseActivityMembersInjector40;

  private MembersInjector<BroadDetailActivity> broadDetailActivityMembersInjector;

  private Provider<BroadCancelPresenter> broadCancelPresenterProvider;

  private MembersInjector<BaseActivity<BroadCancelPresenter>> baseActivityMembersInjector41;

  private MembersInjector<BroadCancelActivity> broadCancelActivityMembersInjector;

  private Provider<BroadModePresenter> broadModePresenterProvider;

  private MembersInjector<BaseActivity<BroadModePresenter>> baseActivityMembersInjector42;

  private MembersInjector<BroadModeActivity> broadModeActivityMembersInjector;

  private Provider<SpecialSchoolPresenter> specialSchoolPresenterProvider;

  private MembersInjector<BaseActivity<SpecialSchoolPresenter>> baseActivityMembersInjector43;

  private MembersInjector<SpecialSchoolActivity> specialSchoolActivityMembersInjector;

  private Provider<SpecialChangePresenter> specialChangePresenterProvider;

  private MembersInjector<BaseActivity<SpecialChangePresenter>> baseActivityMembersInjector44;

  private MembersInjector<SpecialChangeActivity> specialChangeActivityMembersInjector;

  private Provider<SpecialCheckInfoPresenter> specialCheckInfoPresenterProvider;

  private MembersInjector<BaseActivity<SpecialCheckInfoPresenter>> baseActivityMembersInjector45;

  private MembersInjector<SpecialCheckInfoActivity> specialCheckInfoActivityMembersInjector;

  private Provider<SpecialChangeHandlePresenter> specialChangeHandlePresenterProvider;

  private MembersInjector<BaseActivity<SpecialChangeHandlePresenter>> baseActivityMembersInjector46;

  private MembersInjector<SpecialChangeHandleActivity> specialChangeHandleActivityMembersInjector;

  private Provider<SpecialHandleInfoPresenter> specialHandleInfoPresenterProvider;

  private MembersInjector<BaseActivity<SpecialHandleInfoPresenter>> baseActivityMembersInjector47;

  private MembersInjector<SpecialHandleInfoActivity> specialHandleInfoActivityMembersInjector;

  private Provider<LeaveManagerPresenter> leaveManagerPresenterProvider;

  private MembersInjector<BaseActivity<LeaveManagerPresenter>> baseActivityMembersInjector48;

  private MembersInjector<LeaveManagerActivity> leaveManagerActivityMembersInjector;

  private Provider<LeaveConfirmPresenter> leaveConfirmPresenterProvider;

  private MembersInjector<BaseActivity<LeaveConfirmPresenter>> baseActivityMembersInjector49;

  private MembersInjector<LeaveConfirmActivity> leaveConfirmActivityMembersInjector;

  private Provider<ClassAreaPresenter> classAreaPresenterProvider;

  private MembersInjector<BaseActivity<ClassAreaPresenter>> baseActivityMembersInjector50;

  /**
   * SpecialAreaActivity is paired with classAreaPresenterProvider through
   * baseActivityMembersInjector50, although the activity sits in the special examination package.
   */
  private MembersInjector<SpecialAreaActivity> specialAreaActivityMembersInjector;

  private Provider<SpecialCheckedSchoolPresenter> specialCheckedSchoolPresenterProvider;

  private MembersInjector<BaseActivity<SpecialCheckedSchoolPresenter>> baseActivityMembersInjector51;

  private MembersInjector<SpecialCheckedSchoolActivity> specialCheckedSchoolActivityMembersInjector;

  private Provider<WeeklyMainPresenter> weeklyMainPresenterProvider;

  private MembersInjector<BaseActivity<WeeklyMainPresenter>> baseActivityMembersInjector52;

  private MembersInjector<WeeklyMainActivity> weeklyMainActivityMembersInjector;

  private Provider<WeeklyDiningInfoPresenter> weeklyDiningInfoPresenterProvider;

  private MembersInjector<BaseActivity<WeeklyDiningInfoPresenter>> baseActivityMembersInjector53;

  private MembersInjector<WeeklyInfoActivity> weeklyInfoActivityMembersInjector;

  private Provider<WeeklyDiningChangePresenter> weeklyDiningChangePresenterProvider;

  private MembersInjector<BaseActivity<WeeklyDiningChangePresenter>> baseActivityMembersInjector54;

  private MembersInjector<WeeklyChangeActivity> weeklyChangeActivityMembersInjector;

  private Provider<WeeklyDiningChangeListPresenter> weeklyDiningChangeListPresenterProvider;

  private MembersInjector<BaseActivity<WeeklyDiningChangeListPresenter>> baseActivityMembersInjector55;

  private MembersInjector<WeeklyChangeListActivity> weeklyChangeListActivityMembersInjector;

  private Provider<WeeklyDiningNoticePresenter> weeklyDiningNoticePresenterProvider;

  private MembersInjector<BaseActivity<WeeklyDiningNoticePresenter>> baseActivityMembersInjector56;

  private MembersInjector<WeeklyNoticeActivity> weeklyNoticeActivityMembersInjector;

  private Provider<WeeklyDiningHandlePresenter> weeklyDiningHandlePresenterProvider;

  private MembersInjector<BaseActivity<WeeklyDiningHandlePresenter>> baseActivityMembersInjector57;

  private MembersInjector<WeeklyHandleActivity> weeklyHandleActivityMembersInjector;

  private Provider<WeeklyDiningHandleInfoPresenter> weeklyDiningHandleInfoPresenterProvider;

  private MembersInjector<BaseActivity<WeeklyDiningHandleInfoPresenter>> baseActivityMembersInjector58;

  private MembersInjector<WeeklyHandleInfoActivity> weeklyHandleInfoActivityMembersInjector;

  private Provider<SpecialInfoPresenter> specialInfoPresenterProvider;

  private MembersInjector<BaseActivity<SpecialInfoPresenter>> baseActivityMembersInjector59;

  /**
   * SpecialNewInfoActivity receives a SpecialInfoPresenter via baseActivityMembersInjector59.
   */
  private MembersInjector<SpecialNewInfoActivity> specialNewInfoActivityMembersInjector;

  /**
   * Reuses baseActivityMembersInjector44, so SpecialNewChangeActivity gets a
   * SpecialChangePresenter, just as SpecialChangeActivity does.
   */
  private MembersInjector<SpecialNewChangeActivity> specialNewChangeActivityMembersInjector;

  private Provider<SpecialCheckRecordListPresenter> specialCheckRecordListPresenterProvider;

  private MembersInjector<BaseActivity<SpecialCheckRecordListPresenter>> baseActivityMembersInjector60;

  private MembersInjector<SpecialCheckRecordListActivity> specialCheckRecordListActivityMembersInjector;

  private Provider<SpecialChangeListPresenter> specialChangeListPresenterProvider;

  private MembersInjector<BaseActivity<SpecialChangeListPresenter>> baseActivityMembersInjector61;

  private MembersInjector<SpecialNewChangeListActivity> specialNewChangeListActivityMembersInjector;

  private Provider<SpecialChangeNoticePresenter> specialChangeNoticePresenterProvider;

  private MembersInjector<BaseActivity<SpecialChangeNoticePresenter>> baseActivityMembersInjector62;

  private MembersInjector<SpecialNewChangeNoticeActivity> specialNewChangeNoticeActivityMembersInjector;

  private Provider<RandInfoPresenter> randInfoPresenterProvider;

  private MembersInjector<BaseActivity<RandInfoPresenter>> baseActivityMembersInjector63;

  private MembersInjector<RandInfoActivity> randInfoActivityMembersInjector;

  private Provider<RandChangePresenter> randChangePresenterProvider;

  private MembersInjector<BaseActivity<RandChangePresenter>> baseActivityMembersInjector64;

  private MembersInjector<RandChangeActivity> randChangeActivityMembersInjector;

  private Provider<RandAreaPresenter> randAreaPresenterProvider;

  private MembersInjector<BaseActivity<RandAreaPresenter>> baseActivityMembersInjector65;

  private MembersInjector<RandAreaActivity> randAreaActivityMembersInjector;

  private Provider<RandSchoolPresenter> randSchoolPresenterProvider;

  private MembersInjector<BaseActivity<RandSchoolPresenter>> baseActivityMembersInjector66;

  private MembersInjector<RandSchoolActivity> randSchoolActivityMembersInjector;

  private Provider<RandChangeEditPresenter> randChangeEditPresenterProvider;

  private MembersInjector<BaseActivity<RandChangeEditPresenter>> baseActivityMembersInjector67;

  private MembersInjector<RandChangeEditActivity> randChangeEditActivityMembersInjector;

  private Provider<RandScorePresenter> randScorePresenterProvider;

  private MembersInjector<BaseActivity<RandScorePresenter>> baseActivityMembersInjector68;

  private MembersInjector<RandScoreActivity> randScoreActivityMembersInjector;

  private Provider<RandChangeNoticePresenter> randChangeNoticePresenterProvider;

  private MembersInjector<BaseActivity<RandChangeNoticePresenter>> baseActivityMembersInjector69;

  private MembersInjector<RandChangeNoticeActivity> randChangeNoticeActivityMembersInjector;

  private Provider<RandChangeListPresenter> randChangeListPresenterProvider;

  private MembersInjector<BaseActivity<RandChangeListPresenter>> baseActivityMembersInjector70;

  private MembersInjector<RandChangeListActivity> randChangeListActivityMembersInjector;

  private Provider<RandHandlePresenter> randHandlePresenterProvider;

  private MembersInjector<BaseActivity<RandHandlePresenter>> baseActivityMembersInjector71;

  private MembersInjector<RandHandleActivity> randHandleActivityMembersInjector;

  private Provider<RandHandleInfoPresenter> randHandleInfoPresenterProvider;

  private MembersInjector<BaseActivity<RandHandleInfoPresenter>> baseActivityMembersInjector72;

  private MembersInjector<RandHandleInfoActivity> randHandleInfoActivityMembersInjector;

  private Provider<RandRecordInfoPresenter> randRecordInfoPresenterProvider;

  private MembersInjector<BaseActivity<RandRecordInfoPresenter>> baseActivityMembersInjector73;

  private MembersInjector<RandRecordInfoActivity> randRecordInfoActivityMembersInjector;

  private Provider<SpecialCheckDecPresenter> specialCheckDecPresenterProvider;

  private MembersInjector<BaseActivity<SpecialCheckDecPresenter>> baseActivityMembersInjector74;

  private MembersInjector<SpecialCheckDecActivity> specialCheckDecActivityMembersInjector;

  private Provider<RandCheckDecPresenter> randCheckDecPresenterProvider;

  private MembersInjector<BaseActivity<RandCheckDecPresenter>> baseActivityMembersInjector75;

  private MembersInjector<RandCheckDecActivity> randCheckDecActivityMembersInjector;

  private Provider<PaperEditPresenter> paperEditPresenterProvider;

  private MembersInjector<BaseActivity<PaperEditPresenter>> baseActivityMembersInjector76;

  private MembersInjector<PaperEditActivity> paperEditActivityMembersInjector;

  private Provider<PaperListPresenter> paperListPresenterProvider;

  private MembersInjector<BaseActivity<PaperListPresenter>> baseActivityMembersInjector77;

  private MembersInjector<PaperListActivity> paperListActivityMembersInjector;

  private Provider<PaperInfoPresenter> paperInfoPresenterProvider;

  private MembersInjector<BaseActivity<PaperInfoPresenter>> baseActivityMembersInjector78;

  private MembersInjector<PaperInfoActivity> paperInfoActivityMembersInjector;

  private Provider<ReportEditPresenter> reportEditPresenterProvider;

  private MembersInjector<BaseActivity<ReportEditPresenter>> baseActivityMembersInjector79;

  private MembersInjector<ReportEditActivity> reportEditActivityMembersInjector;

  private Provider<ReportPatrolPresenter> reportPatrolPresenterProvider;

  private MembersInjector<BaseActivity<ReportPatrolPresenter>> baseActivityMembersInjector80;

  private MembersInjector<ReportPatrolActivity> reportPatrolActivityMembersInjector;

  private Provider<ReportListPresenter> reportListPresenterProvider;

  private MembersInjector<BaseActivity<ReportListPresenter>> baseActivityMembersInjector81;

  private MembersInjector<ReportListActivity> reportListActivityMembersInjector;

  private Provider<ReportInfoPresenter> reportInfoPresenterProvider;

  private MembersInjector<BaseActivity<ReportInfoPresenter>> baseActivityMembersInjector82;

  private MembersInjector<ReportInfoActivity> reportInfoActivityMembersInjector;

  private Provider<ClassLeaveListPresenter> classLeaveListPresenterProvider;

  private MembersInjector<BaseActivity<ClassLeaveListPresenter>> baseActivityMembersInjector83;

  private MembersInjector<ClassLeaveListActivity> classLeaveListActivityMembersInjector;

  private Provider<PatrolPointSelectPresenter> patrolPointSelectPresenterProvider;

  private MembersInjector<BaseActivity<PatrolPointSelectPresenter>> baseActivityMembersInjector84;

  private MembersInjector<PatrolPointSelectActivity> patrolPointSelectActivityMembersInjector;

  private Provider<MyMenuPresenter> myMenuPresenterProvider;

  private MembersInjector<BaseActivity<MyMenuPresenter>> baseActivityMembersInjector85;

  private MembersInjector<MyMenuActivity> myMenuActivityMembersInjector;

  private Provider<DangerAreaPresenter> dangerAreaPresenterProvider;

  private MembersInjector<BaseActivity<DangerAreaPresenter>> baseActivityMembersInjector86;

  private MembersInjector<DangerAreaActivity> dangerAreaActivityMembersInjector;

  private Provider<DangerSchoolPresenter> dangerSchoolPresenterProvider;

  private MembersInjector<BaseActivity<DangerSchoolPresenter>> baseActivityMembersInjector87;

  private MembersInjector<DangerSchoolActivity> dangerSchoolActivityMembersInjector;

  private Provider<NewsSearchPresenter> newsSearchPresenterProvider;

  private MembersInjector<BaseActivity<NewsSearchPresenter>> baseActivityMembersInjector88;

  private MembersInjector<NewsSearchActivity> newsSearchActivityMembersInjector;

  private Provider<NewsSchoolPresenter> newsSchoolPresenterProvider;

  private MembersInjector<BaseActivity<NewsSchoolPresenter>> baseActivityMembersInjector89;

  private MembersInjector<NewsSchoolActivity> newsSchoolActivityMembersInjector;

  private Provider<NewsAreaPresenter> newsAreaPresenterProvider;

  private MembersInjector<BaseActivity<NewsAreaPresenter>> baseActivityMembersInjector90;

  private MembersInjector<NewsAreaActivity> newsAreaActivityMembersInjector;

  private Provider<NewsPublishPresenter> newsPublishPresenterProvider;

  private MembersInjector<BaseActivity<NewsPublishPresenter>> baseActivityMembersInjector91;

  private MembersInjector<NewsPublishActivity> newsPublishActivityMembersInjector;

  /**
   * Reuses baseActivityMembersInjector29, so NoticeNewSaveActivity shares NoticeSavePresenter with
   * NoticeSaveActivity.
   */
  private MembersInjector<NoticeNewSaveActivity> noticeNewSaveActivityMembersInjector;

  private Provider<NoticeGroupPresenter> noticeGroupPresenterProvider;

  private MembersInjector<BaseActivity<NoticeGroupPresenter>> baseActivityMembersInjector92;

  private MembersInjector<NoticeGroupActivity> noticeGroupActivityMembersInjector;

  private Provider<NoticeGroupInfoPresenter> noticeGroupInfoPresenterProvider;

  private MembersInjector<BaseActivity<NoticeGroupInfoPresenter>> baseActivityMembersInjector93;

  private MembersInjector<NoticeGroupInfoActivity> noticeGroupInfoActivityMembersInjector;

  /**
   * Private, and reached only through Builder.build, which has already checked that both builder
   * fields are set. The order of the five calls matters: later steps read fields that earlier
   * steps assigned, and a reordered call would read a field that is still null.
   */
  private DaggerActivityComponent(Builder builder) {  
    // Must come first: it creates retrofitHelperProvider and realmHelperProvider, which every
    // later presenter factory call receives, and baseActivityMembersInjector9 and 16, which
    // initialize1 reads.
    initialize(builder);
    // Reads baseActivityMembersInjector16 and baseActivityMembersInjector9 from initialize, and it
    // sets baseActivityMembersInjector29, which initialize4 later reuses for
    // NoticeNewSaveActivity.
    initialize1(builder);
    // Leaves baseActivityMembersInjector55 and baseActivityMembersInjector44 for initialize3 to
    // consume.
    initialize2(builder);
    // Ends with randCheckDecPresenterProvider, whose base injector is only built at the start of
    // initialize4.
    initialize3(builder);
    // Finishes the last base injectors and the remaining activity injectors; after it returns,
    // every field read by an inject method is assigned.
    initialize4(builder);
  }

  /**
   * Callers chain activityModule(...) and appComponent(...) on the returned Builder and then call
   * build(). Skipping either setter makes build throw instead of returning a half-wired component.
   */
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Creates the Activity provider and the two helper providers first, then the first run of
   * presenter triples. The unchecked warning is suppressed for the raw MembersInjector cast used
   * in each BaseActivity_MembersInjector.create call.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  
    // The module factory is created from the builder's ActivityModule here, at construction, so
    // the module instance is fixed for this component. ScopedProvider then keeps whatever the
    // factory first returns.
    this.provideActivityProvider = ScopedProvider.create(ActivityModule_ProvideActivityFactory.create(builder.activityModule));
    // An inline Factory adapts the AppComponent's retrofitHelper() method to the Provider type
    // that presenter factories expect.
    this.retrofitHelperProvider = new Factory<RetrofitHelper>() {
        // Copied from the builder when the Factory is created, so a later change to the builder
        // does not change which AppComponent this provider asks.
        private final AppComponent appComponent = builder.appComponent;

        @Override
        public RetrofitHelper get() {  
          // Runs on every get; no result is kept in this Factory, so each presenter creation asks
          // the AppComponent again.
          RetrofitHelper provided = appComponent.retrofitHelper();
          // A null from the AppComponent is not caught at build time. For example, if
          // retrofitHelper() returns null, build still succeeds, and the NullPointerException
          // appears only when something first calls get on this provider.
          if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
          }
          return provided;
        }
      };
    // Mirrors retrofitHelperProvider for RealmHelper, capturing the same builder.appComponent.
    this.realmHelperProvider = new Factory<RealmHelper>() {
        private final AppComponent appComponent = builder.appComponent;

        @Override
        public RealmHelper get() {  
          RealmHelper provided = appComponent.realmHelper();
          // Same null guard as the RetrofitHelper provider: the failure shows up at the first get,
          // not when the component is built.
          if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
          }
          return provided;
        }
      };
    // The noOp members injector means no field or method injection runs on the presenter beyond
    // what its factory does with the two helper providers. The result is not wrapped in
    // ScopedProvider, so this component adds no caching of presenters.
    this.codeSafePresenterProvider = CodeSafePresenter_Factory.create(MembersInjectors.<CodeSafePresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    // The raw cast lets one untyped no-op injector stand in for the supertype injector of
    // BaseActivity<CodeSafePresenter>, so injection stops at BaseActivity and nothing above it is
    // injected. The presenter provider is handed to BaseActivity_MembersInjector for
    // BaseActivity's injected member.
    this.baseActivityMembersInjector = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.codeSafePresenterProvider);
    // delegatingTo gives an injector typed for the subclass that runs baseActivityMembersInjector,
    // so CodeSafeActivity gets exactly the members that BaseActivity<CodeSafePresenter> declares.
    this.codeSafeActivityMembersInjector = MembersInjectors.<CodeSafeActivity>delegatingTo(baseActivityMembersInjector);
    this.mainLoginPresenterProvider = MainLoginPresenter_Factory.create(MembersInjectors.<MainLoginPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    // baseActivityMembersInjector1 is the most shared base injector: MainLoginActivity,
    // AccountSelectActivity and AutoLoginActivity all delegate to it.
    this.baseActivityMembersInjector1 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.mainLoginPresenterProvider);
    this.mainLoginActivityMembersInjector = MembersInjectors.<MainLoginActivity>delegatingTo(baseActivityMembersInjector1);
    this.mainPresenterProvider = MainPresenter_Factory.create(MembersInjectors.<MainPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseActivityMembersInjector2 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.mainPresenterProvider);
    this.mainActivityMembersInjector = MembersInjectors.<MainActivity>delegatingTo(baseActivityMembersInjector2);
    this.livePresenterProvider = LivePresenter_Factory.create(MembersInjectors.<LivePresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseActivityMembersInjector3 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.livePresenterProvider);
    this.liveActivityMembersInjector = MembersInjectors.<LiveActivity>delegatingTo(baseActivityMembersInjector3);
    // No new presenter or base injector is made for AccountSelectActivity; it needs
    // baseActivityMembersInjector1, which was assigned a few steps above.
    this.accountSelectActivityMembersInjector = MembersInjectors.<AccountSelectActivity>delegatingTo(baseActivityMembersInjector1);
    this.outputPresenterProvider = OutputPresenter_Factory.create(MembersInjectors.<OutputPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseActivityMembersInjector4 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.outputPresenterProvider);
    this.outputActivityMembersInjector = MembersInjectors.<OutputActivity>delegatingTo(baseActivityMembersInjector4);
    this.patrolingPresenterProvider = PatrolingPresenter_Factory.create(MembersInjectors.<PatrolingPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseActivityMembersInjector5 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.patrolingPresenterProvider);
    this.patrolingActivityMembersInjector = MembersInjectors.<PatrolingActivity>delegatingTo(baseActivityMembersInjector5);
    this.patrolDetailPresenterProvider = PatrolDetailPresenter_Factory.create(MembersInjectors.<PatrolDetailPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseActivityMembersInjector6 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.patrolDetailPresenterProvider);
    this.patrolDetailActivityMembersInjector = MembersInjectors.<PatrolDetailActivity>delegatingTo(baseActivityMembersInjector6);
    this.accountChangePresenterProvider = AccountChangePresenter_Factory.create(MembersInjectors.<AccountChangePresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    // baseActivityMembersInjector7 serves both AccountChangeActivity and UserDetailActivity.
    this.baseActivityMembersInjector7 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.accountChangePresenterProvider);
    this.accountChangeActivityMembersInjector = MembersInjectors.<AccountChangeActivity>delegatingTo(baseActivityMembersInjector7);
    this.deviceInfoPresenterProvider = DeviceInfoPresenter_Factory.create(MembersInjectors.<DeviceInfoPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseActivityMembersInjector8 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.deviceInfoPresenterProvider);
    this.deviceInfoActivityMembersInjector = MembersInjectors.<DeviceInfoActivity>delegatingTo(baseActivityMembersInjector8);
    this.contractPresenterProvider = ContractPresenter_Factory.create(MembersInjectors.<ContractPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    // baseActivityMembersInjector9 is read again in initialize1 for DailyPersonActivity, so it has
    // to exist before that step runs.
    this.baseActivityMembersInjector9 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.contractPresenterProvider);
    this.contractActivityMembersInjector = MembersInjectors.<ContractActivity>delegatingTo(baseActivityMembersInjector9);
    // Must come after baseActivityMembersInjector7 is assigned; this injector only wraps the
    // existing AccountChangePresenter base injector.
    this.userDetailActivityMembersInjector = MembersInjectors.<UserDetailActivity>delegatingTo(baseActivityMembersInjector7);
    this.changePwdPresenterProvider = ChangePwdPresenter_Factory.create(MembersInjectors.<ChangePwdPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseActivityMembersInjector10 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.changePwdPresenterProvider);
    this.changePwdActivityMembersInjector = MembersInjectors.<ChangePwdActivity>delegatingTo(baseActivityMembersInjector10);
    this.aboutPresenterProvider = AboutPresenter_Factory.create(MembersInjectors.<AboutPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseActivityMembersInjector11 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.aboutPresenterProvider);
    this.aboutActivityMembersInjector = MembersInjectors.<AboutActivity>delegatingTo(baseActivityMembersInjector11);
    this.addressGroupPresenterProvider = AddressGroupPresenter_Factory.create(MembersInjectors.<AddressGroupPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseActivityMembersInjector12 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.addressGroupPresenterProvider);
    this.addressGroupActivityMembersInjector = MembersInjectors.<AddressGroupActivity>delegatingTo(baseActivityMembersInjector12);
    // The provider comes from SchoolListPresenter_Factory, yet its only consumer below is the
    // injector for SchoolActivity.
    this.schoolListPresenterProvider = SchoolListPresenter_Factory.create(MembersInjectors.<SchoolListPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseActivityMembersInjector13 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.schoolListPresenterProvider);
    this.schoolActivityMembersInjector = MembersInjectors.<SchoolActivity>delegatingTo(baseActivityMembersInjector13);
    this.planSafeListPresenterProvider = PlanSafeListPresenter_Factory.create(MembersInjectors.<PlanSafeListPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseActivityMembersInjector14 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.planSafeListPresenterProvider);
    this.planSafeListActivityMembersInjector = MembersInjectors.<PlanSafeListActivity>delegatingTo(baseActivityMembersInjector14);
    this.planSafetyInfoTypesPresenterProvider = PlanSafetyInfoTypesPresenter_Factory.create(MembersInjectors.<PlanSafetyInfoTypesPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseActivityMembersInjector15 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.planSafetyInfoTypesPresenterProvider);
    this.planSafetyInfoTypesActivityMembersInjector = MembersInjectors.<PlanSafetyInfoTypesActivity>delegatingTo(baseActivityMembersInjector15);
    // The third and last consumer of baseActivityMembersInjector1, placed here because that
    // injector already exists.
    this.autoLoginActivityMembersInjector = MembersInjectors.<AutoLoginActivity>delegatingTo(baseActivityMembersInjector1);
    // The PlanHistoryPresenter provider and its base injector are made here, but the matching
    // activity injector is only built at the start of initialize1.
    this.planHistoryPresenterProvider = PlanHistoryPresenter_Factory.create(MembersInjectors.<PlanHistoryPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    // Left for initialize1: planHistoryListActivityMembersInjector delegates to this field there.
    this.baseActivityMembersInjector16 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.planHistoryPresenterProvider);
  }

  /**
   * Continues the presenter triples from PlanHistoryListActivity through ClassEditActivity. It
   * depends on initialize having set the helper providers and base injectors 9 and 16.
   */
  @SuppressWarnings("unchecked")
  private void initialize1(final Builder builder) {  
    // Completes the PlanHistoryPresenter triple begun in initialize; if initialize1 ran first,
    // this would wrap a null field.
    this.planHistoryListActivityMembersInjector = MembersInjectors.<PlanHistoryListActivity>delegatingTo(baseActivityMembersInjector16);
    this.planInfoPresenterProvider = PlanInfoPresenter_Factory.create(MembersInjectors.<PlanInfoPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseActivityMembersInjector17 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.planInfoPresenterProvider);
    this.planInfoActivityMembersInjector = MembersInjectors.<PlanInfoActivity>delegatingTo(baseActivityMembersInjector17);
    // A PlanTeamPresenter provider whose only consumer is PlanContractActivity, through
    // baseActivityMembersInjector18.
    this.planTeamPresenterProvider = PlanTeamPresenter_Factory.create(MembersInjectors.<PlanTeamPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseActivityMembersInjector18 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.planTeamPresenterProvider);
    this.planContractActivityMembersInjector = MembersInjectors.<PlanContractActivity>delegatingTo(baseActivityMembersInjector18);
    this.commWebViewPresenterProvider = CommWebViewPresenter_Factory.create(MembersInjectors.<CommWebViewPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseActivityMembersInjector19 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.commWebViewPresenterProvider);
    this.commWebViewActivityMembersInjector = MembersInjectors.<CommWebViewActivity>delegatingTo(baseActivityMembersInjector19);
    this.safeAlertPresenterProvider = SafeAlertPresenter_Factory.create(MembersInjectors.<SafeAlertPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseActivityMembersInjector20 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.safeAlertPresenterProvider);
    // SafeAlertActivity comes from a different package from the other activities but is wired
    // exactly the same way.
    this.safeAlertActivityMembersInjector = MembersInjectors.<SafeAlertActivity>delegatingTo(baseActivityMembersInjector20);
    this.inspectionStaticsInfoPresenterProvider = InspectionStaticsInfoPresenter_Factory.create(MembersInjectors.<InspectionStaticsInfoPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseActivityMembersInjector21 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.inspectionStaticsInfoPresenterProvider);
    this.inspectionStaticsInfoActivityMembersInjector = MembersInjectors.<InspectionStaticsInfoActivity>delegatingTo(baseActivityMembersInjector21);
    this.inspectionStaticsListPresenterProvider = InspectionStaticsListPresenter_Factory.create(MembersInjectors.<InspectionStaticsListPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseActivityMembersInjector22 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.inspectionStaticsListPresenterProvider);
    this.inspectionStaticsListActivityMembersInjector = MembersInjectors.<InspectionStaticsListActivity>delegatingTo(baseActivityMembersInjector22);
    this.dailyPointInfoPresenterProvider = DailyPointInfoPresenter_Factory.create(MembersInjectors.<DailyPointInfoPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseActivityMembersInjector23 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.dailyPointInfoPresenterProvider);
    this.dailyPointInfoActivityMembersInjector = MembersInjectors.<DailyPointInfoActivity>delegatingTo(baseActivityMembersInjector23);
    this.dailyHomePresenterProvider = DailyHomePresenter_Factory.create(MembersInjectors.<DailyHomePresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseActivityMembersInjector24 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.dailyHomePresenterProvider);
    this.dailyHomeActivityMembersInjector = MembersInjectors.<DailyHomeActivity>delegatingTo(baseActivityMembersInjector24);
    this.dailyPointSelectPresenterProvider = DailyPointSelectPresenter_Factory.create(MembersInjectors.<DailyPointSelectPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseActivityMembersInjector25 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.dailyPointSelectPresenterProvider);
    this.dailyPointSelectActivityMembersInjector = MembersInjectors.<DailyPointSelectActivity>delegatingTo(baseActivityMembersInjector25);
    // An AddPicPresenter provider, used below only through baseActivityMembersInjector26 for
    // DailyExceptionActivity.
    this.addPicPresenterProvider = AddPicPresenter_Factory.create(MembersInjectors.<AddPicPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseActivityMembersInjector26 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.addPicPresenterProvider);
    // DailyExceptionActivity is therefore injected with an AddPicPresenter; the
    // DailyExceptionPresenter triple a few steps below serves the list activity.
    this.dailyExceptionActivityMembersInjector = MembersInjectors.<DailyExceptionActivity>delegatingTo(baseActivityMembersInjector26);
    this.dailyPointAddPresenterProvider = DailyPointAddPresenter_Factory.create(MembersInjectors.<DailyPointAddPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseActivityMembersInjector27 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.dailyPointAddPresenterProvider);
    this.dailyPointAddActivityMembersInjector = MembersInjectors.<DailyPointAddActivity>delegatingTo(baseActivityMembersInjector27);
    // Shares baseActivityMembersInjector25, assigned earlier in this method, so the point type
    // selector gets a DailyPointSelectPresenter.
    this.dailyPointTypeSelectActivityMembersInjector = MembersInjectors.<DailyPointTypeSelectActivity>delegatingTo(baseActivityMembersInjector25);
    // Reaches back to baseActivityMembersInjector9 from initialize, giving DailyPersonActivity a
    // ContractPresenter.
    this.dailyPersonActivityMembersInjector = MembersInjectors.<DailyPersonActivity>delegatingTo(baseActivityMembersInjector9);
    this.dailyExceptionPresenterProvider = DailyExceptionPresenter_Factory.create(MembersInjectors.<DailyExceptionPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseActivityMembersInjector28 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.dailyExceptionPresenterProvider);
    // DailyExceptionListActivity, not DailyExceptionActivity, is the consumer of the
    // DailyExceptionPresenter injector.
    this.dailyExceptionListActivityMembersInjector = MembersInjectors.<DailyExceptionListActivity>delegatingTo(baseActivityMembersInjector28);
    this.noticeSavePresenterProvider = NoticeSavePresenter_Factory.create(MembersInjectors.<NoticeSavePresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    // baseActivityMembersInjector29 is reused in initialize4 for NoticeNewSaveActivity, so it must
    // be assigned before that step.
    this.baseActivityMembersInjector29 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.noticeSavePresenterProvider);
    this.noticeSaveActivityMembersInjector = MembersInjectors.<NoticeSaveActivity>delegatingTo(baseActivityMembersInjector29);
    this.dangerPresenterProvider = DangerPresenter_Factory.create(MembersInjectors.<DangerPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseActivityMembersInjector30 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.dangerPresenterProvider);
    this.dangerActivityMembersInjector = MembersInjectors.<DangerActivity>delegatingTo(baseActivityMembersInjector30);
    this.dangerUploadPresenterProvider = DangerUploadPresenter_Factory.create(MembersInjectors.<DangerUploadPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseActivityMembersInjector31 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.dangerUploadPresenterProvider);
    // RiskUploadActivity delegates to the DangerUploadPresenter base injector made on the line
    // above.
    this.riskUploadActivityMembersInjector = MembersInjectors.<RiskUploadActivity>delegatingTo(baseActivityMembersInjector31);
    this.classMainPresenterProvider = ClassMainPresenter_Factory.create(MembersInjectors.<ClassMainPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseActivityMembersInjector32 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.classMainPresenterProvider);
    this.classMainActivityMembersInjector = MembersInjectors.<ClassMainActivity>delegatingTo(baseActivityMembersInjector32);
    this.classManagerPresenterProvider = ClassManagerPresenter_Factory.create(MembersInjectors.<ClassManagerPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseActivityMembersInjector33 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.classManagerPresenterProvider);
    this.classManagerActivityMembersInjector = MembersInjectors.<ClassManagerActivity>delegatingTo(baseActivityMembersInjector33);
    this.classInfoPresenterProvider = ClassInfoPresenter_Factory.create(MembersInjectors.<ClassInfoPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseActivityMembersInjector34 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.classInfoPresenterProvider);
    this.classInfoActivityMembersInjector = MembersInjectors.<ClassInfoActivity>delegatingTo(baseActivityMembersInjector34);
    this.classEditPresenterProvider = ClassEditPresenter_Factory.create(MembersInjectors.<ClassEditPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseActivityMembersInjector35 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.classEditPresenterProvider);
    this.classEditActivityMembersInjector = MembersInjectors.<ClassEditActivity>delegatingTo(baseActivityMembersInjector35);
  }

  /**
   * Covers the class student, remote broadcast, special examination, leave and first weekly dining
   * triples. It sets baseActivityMembersInjector44 and baseActivityMembersInjector55, which
   * initialize3 reads.
   */
  @SuppressWarnings("unchecked")
  private void initialize2(final Builder builder) {  
    this.classStudentPresenterProvider = ClassStudentPresenter_Factory.create(MembersInjectors.<ClassStudentPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseActivityMembersInjector36 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.classStudentPresenterProvider);
    this.classStudentActivityMembersInjector = MembersInjectors.<ClassStudentActivity>delegatingTo(baseActivityMembersInjector36);
    this.broadNewTaskPresenterProvider = BroadNewTaskPresenter_Factory.create(MembersInjectors.<BroadNewTaskPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseActivityMembersInjector37 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.broadNewTaskPresenterProvider);
    this.broadNewTaskActivityMembersInjector = MembersInjectors.<BroadNewTaskActivity>delegatingTo(baseActivityMembersInjector37);
    // BroadCommEditActivity has no presenter triple of its own and reuses
    // baseActivityMembersInjector37 from two lines above.
    this.broadCommEditActivityMembersInjector = MembersInjectors.<BroadCommEditActivity>delegatingTo(baseActivityMembersInjector37);
    this.broadResourcePresenterProvider = BroadResourcePresenter_Factory.create(MembersInjectors.<BroadResourcePresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseActivityMembersInjector38 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.broadResourcePresenterProvider);
    this.broadResourceActivityMembersInjector = MembersInjectors.<BroadResourceActivity>delegatingTo(baseActivityMembersInjector38);
    // The first of two extra activities on baseActivityMembersInjector38; all three resource
    // screens share one BroadResourcePresenter type.
    this.broadResourceInfoActivityMembersInjector = MembersInjectors.<BroadResourceInfoActivity>delegatingTo(baseActivityMembersInjector38);
    // The second extra consumer of baseActivityMembersInjector38, which must already be assigned
    // at this point.
    this.broadResourceSearchActivityMembersInjector = MembersInjectors.<BroadResourceSearchActivity>delegatingTo(baseActivityMembersInjector38);
    this.broadFmPresenterProvider = BroadFmPresenter_Factory.create(MembersInjectors.<BroadFmPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseActivityMembersInjector39 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.broadFmPresenterProvider);
    this.broadFmActivityMembersInjector = MembersInjectors.<BroadFmActivity>delegatingTo(baseActivityMembersInjector39);
    this.broadDetailPresenterProvider = BroadDetailPresenter_Factory.create(MembersInjectors.<BroadDetailPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseActivityMembersInjector40 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.broadDetailPresenterProvider);
    this.broadDetailActivityMembersInjector = MembersInjectors.<BroadDetailActivity>delegatingTo(baseActivityMembersInjector40);
    this.broadCancelPresenterProvider = BroadCancelPresenter_Factory.create(MembersInjectors.<BroadCancelPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseActivityMembersInjector41 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.broadCancelPresenterProvider);
    this.broadCancelActivityMembersInjector = MembersInjectors.<BroadCancelActivity>delegatingTo(baseActivityMembersInjector41);
    this.broadModePresenterProvider = BroadModePresenter_Factory.create(MembersInjectors.<BroadModePresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseActivityMembersInjector42 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.broadModePresenterProvider);
    this.broadModeActivityMembersInjector = MembersInjectors.<BroadModeActivity>delegatingTo(baseActivityMembersInjector42);
    this.specialSchoolPresenterProvider = SpecialSchoolPresenter_Factory.create(MembersInjectors.<SpecialSchoolPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseActivityMembersInjector43 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.specialSchoolPresenterProvider);
    this.specialSchoolActivityMembersInjector = MembersInjectors.<SpecialSchoolActivity>delegatingTo(baseActivityMembersInjector43);
    this.specialChangePresenterProvider = SpecialChangePresenter_Factory.create(MembersInjectors.<SpecialChangePresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    // baseActivityMembersInjector44 also serves SpecialNewChangeActivity, wired later in
    // initialize3.
    this.baseActivityMembersInjector44 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.specialChangePresenterProvider);
    this.specialChangeActivityMembersInjector = MembersInjectors.<SpecialChangeActivity>delegatingTo(baseActivityMembersInjector44);
    this.specialCheckInfoPresenterProvider = SpecialCheckInfoPresenter_Factory.create(MembersInjectors.<SpecialCheckInfoPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseActivityMembersInjector45 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.specialCheckInfoPresenterProvider);
    this.specialCheckInfoActivityMembersInjector = MembersInjectors.<SpecialCheckInfoActivity>delegatingTo(baseActivityMembersInjector45);
    this.specialChangeHandlePresenterProvider = SpecialChangeHandlePresenter_Factory.create(MembersInjectors.<SpecialChangeHandlePresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseActivityMembersInjector46 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.specialChangeHandlePresenterProvider);
    this.specialChangeHandleActivityMembersInjector = MembersInjectors.<SpecialChangeHandleActivity>delegatingTo(baseActivityMembersInjector46);
    this.specialHandleInfoPresenterProvider = SpecialHandleInfoPresenter_Factory.create(MembersInjectors.<SpecialHandleInfoPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseActivityMembersInjector47 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.specialHandleInfoPresenterProvider);
    this.specialHandleInfoActivityMembersInjector = MembersInjectors.<SpecialHandleInfoActivity>delegatingTo(baseActivityMembersInjector47);
    this.leaveManagerPresenterProvider = LeaveManagerPresenter_Factory.create(MembersInjectors.<LeaveManagerPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseActivityMembersInjector48 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.leaveManagerPresenterProvider);
    this.leaveManagerActivityMembersInjector = MembersInjectors.<LeaveManagerActivity>delegatingTo(baseActivityMembersInjector48);
    this.leaveConfirmPresenterProvider = LeaveConfirmPresenter_Factory.create(MembersInjectors.<LeaveConfirmPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseActivityMembersInjector49 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.leaveConfirmPresenterProvider);
    this.leaveConfirmActivityMembersInjector = MembersInjectors.<LeaveConfirmActivity>delegatingTo(baseActivityMembersInjector49);
    // A ClassAreaPresenter provider whose only consumer is SpecialAreaActivity, through
    // baseActivityMembersInjector50.
    this.classAreaPresenterProvider = ClassAreaPresenter_Factory.create(MembersInjectors.<ClassAreaPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseActivityMembersInjector50 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.classAreaPresenterProvider);
    this.specialAreaActivityMembersInjector = MembersInjectors.<SpecialAreaActivity>delegatingTo(baseActivityMembersInjector50);
    this.specialCheckedSchoolPresenterProvider = SpecialCheckedSchoolPresenter_Factory.create(MembersInjectors.<SpecialCheckedSchoolPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseActivityMembersInjector51 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.specialCheckedSchoolPresenterProvider);
    this.specialCheckedSchoolActivityMembersInjector = MembersInjectors.<SpecialCheckedSchoolActivity>delegatingTo(baseActivityMembersInjector51);
    this.weeklyMainPresenterProvider = WeeklyMainPresenter_Factory.create(MembersInjectors.<WeeklyMainPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseActivityMembersInjector52 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.weeklyMainPresenterProvider);
    this.weeklyMainActivityMembersInjector = MembersInjectors.<WeeklyMainActivity>delegatingTo(baseActivityMembersInjector52);
    // The weekly dining presenters carry a Dining part in their names that the matching activities
    // lack; the pairing is by order, WeeklyInfoActivity taking this one.
    this.weeklyDiningInfoPresenterProvider = WeeklyDiningInfoPresenter_Factory.create(MembersInjectors.<WeeklyDiningInfoPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseActivityMembersInjector53 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.weeklyDiningInfoPresenterProvider);
    this.weeklyInfoActivityMembersInjector = MembersInjectors.<WeeklyInfoActivity>delegatingTo(baseActivityMembersInjector53);
    this.weeklyDiningChangePresenterProvider = WeeklyDiningChangePresenter_Factory.create(MembersInjectors.<WeeklyDiningChangePresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseActivityMembersInjector54 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.weeklyDiningChangePresenterProvider);
    this.weeklyChangeActivityMembersInjector = MembersInjectors.<WeeklyChangeActivity>delegatingTo(baseActivityMembersInjector54);
    this.weeklyDiningChangeListPresenterProvider = WeeklyDiningChangeListPresenter_Factory.create(MembersInjectors.<WeeklyDiningChangeListPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    // The WeeklyDiningChangeListPresenter base injector is made here, but
    // WeeklyChangeListActivity's injector is only built in initialize3.
    this.baseActivityMembersInjector55 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.weeklyDiningChangeListPresenterProvider);
  }

  /**
   * Finishes the weekly dining triples and wires the remaining special examination and random
   * inspection screens. It reads baseActivityMembersInjector55 and 44 from initialize2 and leaves
   * randCheckDecPresenterProvider for initialize4.
   */
  @SuppressWarnings("unchecked")
  private void initialize3(final Builder builder) {  
    // Completes the triple begun at the end of initialize2 and depends on that step having run
    // first.
    this.weeklyChangeListActivityMembersInjector = MembersInjectors.<WeeklyChangeListActivity>delegatingTo(baseActivityMembersInjector55);
    this.weeklyDiningNoticePresenterProvider = WeeklyDiningNoticePresenter_Factory.create(MembersInjectors.<WeeklyDiningNoticePresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseActivityMembersInjector56 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.weeklyDiningNoticePresenterProvider);
    this.weeklyNoticeActivityMembersInjector = MembersInjectors.<WeeklyNoticeActivity>delegatingTo(baseActivityMembersInjector56);
    this.weeklyDiningHandlePresenterProvider = WeeklyDiningHandlePresenter_Factory.create(MembersInjectors.<WeeklyDiningHandlePresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseActivityMembersInjector57 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.weeklyDiningHandlePresenterProvider);
    this.weeklyHandleActivityMembersInjector = MembersInjectors.<WeeklyHandleActivity>delegatingTo(baseActivityMembersInjector57);
    this.weeklyDiningHandleInfoPresenterProvider = WeeklyDiningHandleInfoPresenter_Factory.create(MembersInjectors.<WeeklyDiningHandleInfoPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseActivityMembersInjector58 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.weeklyDiningHandleInfoPresenterProvider);
    this.weeklyHandleInfoActivityMembersInjector = MembersInjectors.<WeeklyHandleInfoActivity>delegatingTo(baseActivityMembersInjector58);
    this.specialInfoPresenterProvider = SpecialInfoPresenter_Factory.create(MembersInjectors.<SpecialInfoPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    // Despite the New in the activity name, SpecialNewInfoActivity takes its presenter from
    // SpecialInfoPresenter_Factory via this base injector.
    this.baseActivityMembersInjector59 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.specialInfoPresenterProvider);
    this.specialNewInfoActivityMembersInjector = MembersInjectors.<SpecialNewInfoActivity>delegatingTo(baseActivityMembersInjector59);
    // No new presenter here: SpecialNewChangeActivity reuses baseActivityMembersInjector44 from
    // initialize2, the same injector as SpecialChangeActivity.
    this.specialNewChangeActivityMembersInjector = MembersInjectors.<SpecialNewChangeActivity>delegatingTo(baseActivityMembersInjector44);
    this.specialCheckRecordListPresenterProvider = SpecialCheckRecordListPresenter_Factory.create(MembersInjectors.<SpecialCheckRecordListPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseActivityMembersInjector60 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.specialCheckRecordListPresenterProvider);
    this.specialCheckRecordListActivityMembersInjector = MembersInjectors.<SpecialCheckRecordListActivity>delegatingTo(baseActivityMembersInjector60);
    this.specialChangeListPresenterProvider = SpecialChangeListPresenter_Factory.create(MembersInjectors.<SpecialChangeListPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseActivityMembersInjector61 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.specialChangeListPresenterProvider);
    // SpecialNewChangeListActivity is paired with the SpecialChangeListPresenter injector built
    // just above.
    this.specialNewChangeListActivityMembersInjector = MembersInjectors.<SpecialNewChangeListActivity>delegatingTo(baseActivityMembersInjector61);
    this.specialChangeNoticePresenterProvider = SpecialChangeNoticePresenter_Factory.create(MembersInjectors.<SpecialChangeNoticePresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseActivityMembersInjector62 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.specialChangeNoticePresenterProvider);
    // SpecialNewChangeNoticeActivity is paired with the SpecialChangeNoticePresenter injector
    // built just above.
    this.specialNewChangeNoticeActivityMembersInjector = MembersInjectors.<SpecialNewChangeNoticeActivity>delegatingTo(baseActivityMembersInjector62);
    this.randInfoPresenterProvider = RandInfoPresenter_Factory.create(MembersInjectors.<RandInfoPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseActivityMembersInjector63 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.randInfoPresenterProvider);
    this.randInfoActivityMembersInjector = MembersInjectors.<RandInfoActivity>delegatingTo(baseActivityMembersInjector63);
    this.randChangePresenterProvider = RandChangePresenter_Factory.create(MembersInjectors.<RandChangePresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseActivityMembersInjector64 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.randChangePresenterProvider);
    this.randChangeActivityMembersInjector = MembersInjectors.<RandChangeActivity>delegatingTo(baseActivityMembersInjector64);
    this.randAreaPresenterProvider = RandAreaPresenter_Factory.create(MembersInjectors.<RandAreaPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseActivityMembersInjector65 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.randAreaPresenterProvider);
    this.randAreaActivityMembersInjector = MembersInjectors.<RandAreaActivity>delegatingTo(baseActivityMembersInjector65);
    this.randSchoolPresenterProvider = RandSchoolPresenter_Factory.create(MembersInjectors.<RandSchoolPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseActivityMembersInjector66 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.randSchoolPresenterProvider);
    this.randSchoolActivityMembersInjector = MembersInjectors.<RandSchoolActivity>delegatingTo(baseActivityMembersInjector66);
    this.randChangeEditPresenterProvider = RandChangeEditPresenter_Factory.create(MembersInjectors.<RandChangeEditPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseActivityMembersInjector67 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.randChangeEditPresenterProvider);
    this.randChangeEditActivityMembersInjector = MembersInjectors.<RandChangeEditActivity>delegatingTo(baseActivityMembersInjector67);
    this.randScorePresenterProvider = RandScorePresenter_Factory.create(MembersInjectors.<RandScorePresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseActivityMembersInjector68 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.randScorePresenterProvider);
    this.randScoreActivityMembersInjector = MembersInjectors.<RandScoreActivity>delegatingTo(baseActivityMembersInjector68);
    this.randChangeNoticePresenterProvider = RandChangeNoticePresenter_Factory.create(MembersInjectors.<RandChangeNoticePresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseActivityMembersInjector69 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.randChangeNoticePresenterProvider);
    this.randChangeNoticeActivityMembersInjector = MembersInjectors.<RandChangeNoticeActivity>delegatingTo(baseActivityMembersInjector69);
    this.randChangeListPresenterProvider = RandChangeListPresenter_Factory.create(MembersInjectors.<RandChangeListPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseActivityMembersInjector70 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.randChangeListPresenterProvider);
    this.randChangeListActivityMembersInjector = MembersInjectors.<RandChangeListActivity>delegatingTo(baseActivityMembersInjector70);
    this.randHandlePresenterProvider = RandHandlePresenter_Factory.create(MembersInjectors.<RandHandlePresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseActivityMembersInjector71 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.randHandlePresenterProvider);
    this.randHandleActivityMembersInjector = MembersInjectors.<RandHandleActivity>delegatingTo(baseActivityMembersInjector71);
    this.randHandleInfoPresenterProvider = RandHandleInfoPresenter_Factory.create(MembersInjectors.<RandHandleInfoPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseActivityMembersInjector72 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.randHandleInfoPresenterProvider);
    this.randHandleInfoActivityMembersInjector = MembersInjectors.<RandHandleInfoActivity>delegatingTo(baseActivityMembersInjector72);
    this.randRecordInfoPresenterProvider = RandRecordInfoPresenter_Factory.create(MembersInjectors.<RandRecordInfoPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseActivityMembersInjector73 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.randRecordInfoPresenterProvider);
    this.randRecordInfoActivityMembersInjector = MembersInjectors.<RandRecordInfoActivity>delegatingTo(baseActivityMembersInjector73);
    this.specialCheckDecPresenterProvider = SpecialCheckDecPresenter_Factory.create(MembersInjectors.<SpecialCheckDecPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseActivityMembersInjector74 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.specialCheckDecPresenterProvider);
    this.specialCheckDecActivityMembersInjector = MembersInjectors.<SpecialCheckDecActivity>delegatingTo(baseActivityMembersInjector74);
    // Only the provider is created here; its base injector and the RandCheckDecActivity injector
    // are built first thing in initialize4.
    this.randCheckDecPresenterProvider = RandCheckDecPresenter_Factory.create(MembersInjectors.<RandCheckDecPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
  }

  /**
   * Wires the paper, report, leave list, patrol point, menu, danger, news and notice group
   * screens. It reads randCheckDecPresenterProvider from initialize3 and
   * baseActivityMembersInjector29 from initialize1.
   */
  @SuppressWarnings("unchecked")
  private void initialize4(final Builder builder) {  
    // Reads randCheckDecPresenterProvider from initialize3; running initialize4 earlier would hand
    // a null provider to the base injector.
    this.baseActivityMembersInjector75 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.randCheckDecPresenterProvider);
    // Completes the RandCheckDecPresenter triple that spans initialize3 and initialize4.
    this.randCheckDecActivityMembersInjector = MembersInjectors.<RandCheckDecActivity>delegatingTo(baseActivityMembersInjector75);
    this.paperEditPresenterProvider = PaperEditPresenter_Factory.create(MembersInjectors.<PaperEditPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseActivityMembersInjector76 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.paperEditPresenterProvider);
    this.paperEditActivityMembersInjector = MembersInjectors.<PaperEditActivity>delegatingTo(baseActivityMembersInjector76);
    this.paperListPresenterProvider = PaperListPresenter_Factory.create(MembersInjectors.<PaperListPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseActivityMembersInjector77 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.paperListPresenterProvider);
    this.paperListActivityMembersInjector = MembersInjectors.<PaperListActivity>delegatingTo(baseActivityMembersInjector77);
    this.paperInfoPresenterProvider = PaperInfoPresenter_Factory.create(MembersInjectors.<PaperInfoPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseActivityMembersInjector78 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.paperInfoPresenterProvider);
    this.paperInfoActivityMembersInjector = MembersInjectors.<PaperInfoActivity>delegatingTo(baseActivityMembersInjector78);
    this.reportEditPresenterProvider = ReportEditPresenter_Factory.create(MembersInjectors.<ReportEditPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseActivityMembersInjector79 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.reportEditPresenterProvider);
    this.reportEditActivityMembersInjector = MembersInjectors.<ReportEditActivity>delegatingTo(baseActivityMembersInjector79);
    this.reportPatrolPresenterProvider = ReportPatrolPresenter_Factory.create(MembersInjectors.<ReportPatrolPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseActivityMembersInjector80 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.reportPatrolPresenterProvider);
    this.reportPatrolActivityMembersInjector = MembersInjectors.<ReportPatrolActivity>delegatingTo(baseActivityMembersInjector80);
    this.reportListPresenterProvider = ReportListPresenter_Factory.create(MembersInjectors.<ReportListPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseActivityMembersInjector81 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.reportListPresenterProvider);
    this.reportListActivityMembersInjector = MembersInjectors.<ReportListActivity>delegatingTo(baseActivityMembersInjector81);
    this.reportInfoPresenterProvider = ReportInfoPresenter_Factory.create(MembersInjectors.<ReportInfoPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseActivityMembersInjector82 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.reportInfoPresenterProvider);
    this.reportInfoActivityMembersInjector = MembersInjectors.<ReportInfoActivity>delegatingTo(baseActivityMembersInjector82);
    this.classLeaveListPresenterProvider = ClassLeaveListPresenter_Factory.create(MembersInjectors.<ClassLeaveListPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseActivityMembersInjector83 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.classLeaveListPresenterProvider);
    this.classLeaveListActivityMembersInjector = MembersInjectors.<ClassLeaveListActivity>delegatingTo(baseActivityMembersInjector83);
    this.patrolPointSelectPresenterProvider = PatrolPointSelectPresenter_Factory.create(MembersInjectors.<PatrolPointSelectPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseActivityMembersInjector84 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.patrolPointSelectPresenterProvider);
    this.patrolPointSelectActivityMembersInjector = MembersInjectors.<PatrolPointSelectActivity>delegatingTo(baseActivityMembersInjector84);
    this.myMenuPresenterProvider = MyMenuPresenter_Factory.create(MembersInjectors.<MyMenuPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseActivityMembersInjector85 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.myMenuPresenterProvider);
    this.myMenuActivityMembersInjector = MembersInjectors.<MyMenuActivity>delegatingTo(baseActivityMembersInjector85);
    this.dangerAreaPresenterProvider = DangerAreaPresenter_Factory.create(MembersInjectors.<DangerAreaPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseActivityMembersInjector86 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.dangerAreaPresenterProvider);
    this.dangerAreaActivityMembersInjector = MembersInjectors.<DangerAreaActivity>delegatingTo(baseActivityMembersInjector86);
    this.dangerSchoolPresenterProvider = DangerSchoolPresenter_Factory.create(MembersInjectors.<DangerSchoolPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseActivityMembersInjector87 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.dangerSchoolPresenterProvider);
    this.dangerSchoolActivityMembersInjector = MembersInjectors.<DangerSchoolActivity>delegatingTo(baseActivityMembersInjector87);
    this.newsSearchPresenterProvider = NewsSearchPresenter_Factory.create(MembersInjectors.<NewsSearchPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseActivityMembersInjector88 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.newsSearchPresenterProvider);
    this.newsSearchActivityMembersInjector = MembersInjectors.<NewsSearchActivity>delegatingTo(baseActivityMembersInjector88);
    this.newsSchoolPresenterProvider = NewsSchoolPresenter_Factory.create(MembersInjectors.<NewsSchoolPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseActivityMembersInjector89 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.newsSchoolPresenterProvider);
    this.newsSchoolActivityMembersInjector = MembersInjectors.<NewsSchoolActivity>delegatingTo(baseActivityMembersInjector89);
    this.newsAreaPresenterProvider = NewsAreaPresenter_Factory.create(MembersInjectors.<NewsAreaPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseActivityMembersInjector90 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.newsAreaPresenterProvider);
    this.newsAreaActivityMembersInjector = MembersInjectors.<NewsAreaActivity>delegatingTo(baseActivityMembersInjector90);
    this.newsPublishPresenterProvider = NewsPublishPresenter_Factory.create(MembersInjectors.<NewsPublishPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseActivityMembersInjector91 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.newsPublishPresenterProvider);
    this.newsPublishActivityMembersInjector = MembersInjectors.<NewsPublishActivity>delegatingTo(baseActivityMembersInjector91);
    // NoticeNewSaveActivity reuses baseActivityMembersInjector29, built in initialize1 for
    // NoticeSaveActivity, so both share the NoticeSavePresenter type.
    this.noticeNewSaveActivityMembersInjector = MembersInjectors.<NoticeNewSaveActivity>delegatingTo(baseActivityMembersInjector29);
    this.noticeGroupPresenterProvider = NoticeGroupPresenter_Factory.create(MembersInjectors.<NoticeGroupPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseActivityMembersInjector92 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.noticeGroupPresenterProvider);
    this.noticeGroupActivityMembersInjector = MembersInjectors.<NoticeGroupActivity>delegatingTo(baseActivityMembersInjector92);
    this.noticeGroupInfoPresenterProvider = NoticeGroupInfoPresenter_Factory.create(MembersInjectors.<NoticeGroupInfoPresenter>noOp(), retrofitHelperProvider, realmHelperProvider);
    this.baseActivityMembersInjector93 = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), this.noticeGroupInfoPresenterProvider);
    // The last assignment; after it every activity injector that an inject method reads is set.
    this.noticeGroupInfoActivityMembersInjector = MembersInjectors.<NoticeGroupInfoActivity>delegatingTo(baseActivityMembersInjector93);
  }

  /**
   * Returns the Activity from ActivityModule through the ScopedProvider, so repeated calls on this
   * component give the value the module produced on the first call.
   */
  @Override
  public Activity getActivity() {  
    return provideActivityProvider.get();
  }

  /**
   * Forwards to the CodeSafeActivity injector, which runs baseActivityMembersInjector with
   * codeSafePresenterProvider. All the work happens in BaseActivity_MembersInjector; this method
   * adds no logic of its own.
   */
  @Override
  public void inject(CodeSafeActivity activity) {  
    codeSafeActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Goes through baseActivityMembersInjector1 with mainLoginPresenterProvider. The same path runs
   * for AccountSelectActivity and AutoLoginActivity, so a change to that injector affects all
   * three screens.
   */
  @Override
  public void inject(MainLoginActivity activity) {  
    mainLoginActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Injects MainActivity through baseActivityMembersInjector2, whose member comes from
   * mainPresenterProvider, wired in initialize.
   */
  @Override
  public void inject(MainActivity activity) {  
    mainActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Uses baseActivityMembersInjector3, backed by livePresenterProvider; LiveActivity is its only
   * consumer.
   */
  @Override
  public void inject(LiveActivity activity) {  
    liveActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Runs the MainLoginPresenter chain, baseActivityMembersInjector1, because AccountSelectActivity
   * has no presenter triple of its own.
   */
  @Override
  public void inject(AccountSelectActivity activity) {  
    accountSelectActivityMembersInjector.injectMembers(activity);
  }

  /**
   * OutputActivity receives its presenter through baseActivityMembersInjector4 and
   * outputPresenterProvider.
   */
  @Override
  public void inject(OutputActivity activity) {  
    outputActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Uses the PatrolingPresenter chain, baseActivityMembersInjector5, assigned in initialize.
   */
  @Override
  public void inject(PatrolingActivity activity) {  
    patrolingActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Delegates to baseActivityMembersInjector6, fed by patrolDetailPresenterProvider.
   */
  @Override
  public void inject(PatrolDetailActivity activity) {  
    patrolDetailActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Runs baseActivityMembersInjector7 with accountChangePresenterProvider, the same chain that
   * UserDetailActivity uses.
   */
  @Override
  public void inject(AccountChangeActivity activity) {  
    accountChangeActivityMembersInjector.injectMembers(activity);
  }

  /**
   * DeviceInfoActivity goes through baseActivityMembersInjector8 and deviceInfoPresenterProvider.
   */
  @Override
  public void inject(DeviceInfoActivity activity) {  
    deviceInfoActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Uses baseActivityMembersInjector9 with contractPresenterProvider, the chain shared with
   * DailyPersonActivity.
   */
  @Override
  public void inject(ContractActivity activity) {  
    contractActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Runs the AccountChangePresenter chain, baseActivityMembersInjector7, since UserDetailActivity
   * has no presenter provider of its own.
   */
  @Override
  public void inject(UserDetailActivity activity) {  
    userDetailActivityMembersInjector.injectMembers(activity);
  }

  /**
   * ChangePwdActivity goes through baseActivityMembersInjector10, backed by
   * changePwdPresenterProvider.
   */
  @Override
  public void inject(ChangePwdActivity activity) {  
    changePwdActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Uses baseActivityMembersInjector11 and aboutPresenterProvider.
   */
  @Override
  public void inject(AboutActivity activity) {  
    aboutActivityMembersInjector.injectMembers(activity);
  }

  /**
   * AddressGroupActivity is served by baseActivityMembersInjector12 and
   * addressGroupPresenterProvider.
   */
  @Override
  public void inject(AddressGroupActivity activity) {  
    addressGroupActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Runs baseActivityMembersInjector13, so SchoolActivity receives its member from the
   * SchoolListPresenter factory.
   */
  @Override
  public void inject(SchoolActivity activity) {  
    schoolActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Goes through baseActivityMembersInjector14 with planSafeListPresenterProvider.
   */
  @Override
  public void inject(PlanSafeListActivity activity) {  
    planSafeListActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Uses baseActivityMembersInjector15 and planSafetyInfoTypesPresenterProvider, the last triple
   * made entirely in initialize.
   */
  @Override
  public void inject(PlanSafetyInfoTypesActivity activity) {  
    planSafetyInfoTypesActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Runs the MainLoginPresenter chain, baseActivityMembersInjector1, like MainLoginActivity and
   * AccountSelectActivity.
   */
  @Override
  public void inject(AutoLoginActivity activity) {  
    autoLoginActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Uses baseActivityMembersInjector16; its presenter provider was built in initialize and its
   * activity injector in initialize1.
   */
  @Override
  public void inject(PlanHistoryListActivity activity) {  
    planHistoryListActivityMembersInjector.injectMembers(activity);
  }

  /**
   * PlanInfoActivity goes through baseActivityMembersInjector17 and planInfoPresenterProvider.
   */
  @Override
  public void inject(PlanInfoActivity activity) {  
    planInfoActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Runs baseActivityMembersInjector18, so PlanContractActivity is given a member from the
   * PlanTeamPresenter factory.
   */
  @Override
  public void inject(PlanContractActivity activity) {  
    planContractActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Uses baseActivityMembersInjector19 with commWebViewPresenterProvider.
   */
  @Override
  public void inject(CommWebViewActivity activity) {  
    commWebViewActivityMembersInjector.injectMembers(activity);
  }

  /**
   * SafeAlertActivity goes through baseActivityMembersInjector20 and safeAlertPresenterProvider,
   * following the same pattern as the screens under the ui package.
   */
  @Override
  public void inject(SafeAlertActivity activity) {  
    safeAlertActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Uses baseActivityMembersInjector21, fed by inspectionStaticsInfoPresenterProvider.
   */
  @Override
  public void inject(InspectionStaticsInfoActivity activity) {  
    inspectionStaticsInfoActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Uses baseActivityMembersInjector22, fed by inspectionStaticsListPresenterProvider.
   */
  @Override
  public void inject(InspectionStaticsListActivity activity) {  
    inspectionStaticsListActivityMembersInjector.injectMembers(activity);
  }

  /**
   * DailyPointInfoActivity runs through baseActivityMembersInjector23.
   */
  @Override
  public void inject(DailyPointInfoActivity activity) {  
    dailyPointInfoActivityMembersInjector.injectMembers(activity);
  }

  /**
   * DailyHomeActivity runs through baseActivityMembersInjector24 and dailyHomePresenterProvider.
   */
  @Override
  public void inject(DailyHomeActivity activity) {  
    dailyHomeActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Uses baseActivityMembersInjector25, which DailyPointTypeSelectActivity shares, with
   * dailyPointSelectPresenterProvider.
   */
  @Override
  public void inject(DailyPointSelectActivity activity) {  
    dailyPointSelectActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Runs baseActivityMembersInjector26, so this activity receives its member from the
   * AddPicPresenter factory, not from the DailyExceptionPresenter one.
   */
  @Override
  public void inject(DailyExceptionActivity activity) {  
    dailyExceptionActivityMembersInjector.injectMembers(activity);
  }

  /**
   * DailyPointAddActivity goes through baseActivityMembersInjector27 and
   * dailyPointAddPresenterProvider.
   */
  @Override
  public void inject(DailyPointAddActivity activity) {  
    dailyPointAddActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Reuses the DailyPointSelectPresenter chain, baseActivityMembersInjector25.
   */
  @Override
  public void inject(DailyPointTypeSelectActivity activity) {  
    dailyPointTypeSelectActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Runs the ContractPresenter chain, baseActivityMembersInjector9, shared with ContractActivity.
   */
  @Override
  public void inject(DailyPersonActivity activity) {  
    dailyPersonActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Uses baseActivityMembersInjector28, the consumer of dailyExceptionPresenterProvider.
   */
  @Override
  public void inject(DailyExceptionListActivity activity) {  
    dailyExceptionListActivityMembersInjector.injectMembers(activity);
  }

  /**
   * NoticeSaveActivity goes through baseActivityMembersInjector29, the chain also used by
   * NoticeNewSaveActivity.
   */
  @Override
  public void inject(NoticeSaveActivity activity) {  
    noticeSaveActivityMembersInjector.injectMembers(activity);
  }

  /**
   * DangerActivity runs through baseActivityMembersInjector30 and dangerPresenterProvider.
   */
  @Override
  public void inject(DangerActivity activity) {  
    dangerActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Uses baseActivityMembersInjector31, so RiskUploadActivity receives its member from the
   * DangerUploadPresenter factory.
   */
  @Override
  public void inject(RiskUploadActivity activity) {  
    riskUploadActivityMembersInjector.injectMembers(activity);
  }

  /**
   * ClassMainActivity goes through baseActivityMembersInjector32.
   */
  @Override
  public void inject(ClassMainActivity activity) {  
    classMainActivityMembersInjector.injectMembers(activity);
  }

  /**
   * ClassManagerActivity goes through baseActivityMembersInjector33.
   */
  @Override
  public void inject(ClassManagerActivity activity) {  
    classManagerActivityMembersInjector.injectMembers(activity);
  }

  /**
   * ClassInfoActivity goes through baseActivityMembersInjector34.
   */
  @Override
  public void inject(ClassInfoActivity activity) {  
    classInfoActivityMembersInjector.injectMembers(activity);
  }

  /**
   * ClassEditActivity goes through baseActivityMembersInjector35, the last triple of initialize1.
   */
  @Override
  public void inject(ClassEditActivity activity) {  
    classEditActivityMembersInjector.injectMembers(activity);
  }

  /**
   * ClassStudentActivity uses baseActivityMembersInjector36, the first triple of initialize2.
   */
  @Override
  public void inject(ClassStudentActivity activity) {  
    classStudentActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Uses baseActivityMembersInjector37 with broadNewTaskPresenterProvider, shared with
   * BroadCommEditActivity.
   */
  @Override
  public void inject(BroadNewTaskActivity activity) {  
    broadNewTaskActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Runs the BroadNewTaskPresenter chain, baseActivityMembersInjector37, because this edit screen
   * has no presenter triple of its own.
   */
  @Override
  public void inject(BroadCommEditActivity activity) {  
    broadCommEditActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Uses baseActivityMembersInjector38 and broadResourcePresenterProvider; two more resource
   * screens share this chain.
   */
  @Override
  public void inject(BroadResourceActivity activity) {  
    broadResourceActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Shares the BroadResourcePresenter chain, baseActivityMembersInjector38, with
   * BroadResourceActivity.
   */
  @Override
  public void inject(BroadResourceInfoActivity activity) {  
    broadResourceInfoActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Also runs baseActivityMembersInjector38, the third resource screen on the same presenter type.
   */
  @Override
  public void inject(BroadResourceSearchActivity activity) {  
    broadResourceSearchActivityMembersInjector.injectMembers(activity);
  }

  /**
   * BroadFmActivity goes through baseActivityMembersInjector39.
   */
  @Override
  public void inject(BroadFmActivity activity) {  
    broadFmActivityMembersInjector.injectMembers(activity);
  }

  /**
   * BroadDetailActivity goes through baseActivityMembersInjector40.
   */
  @Override
  public void inject(BroadDetailActivity activity) {  
    broadDetailActivityMembersInjector.injectMembers(activity);
  }

  /**
   * BroadCancelActivity goes through baseActivityMembersInjector41.
   */
  @Override
  public void inject(BroadCancelActivity activity) {  
    broadCancelActivityMembersInjector.injectMembers(activity);
  }

  /**
   * BroadModeActivity goes through baseActivityMembersInjector42 and broadModePresenterProvider.
   */
  @Override
  public void inject(BroadModeActivity activity) {  
    broadModeActivityMembersInjector.injectMembers(activity);
  }

  /**
   * SpecialSchoolActivity uses baseActivityMembersInjector43.
   */
  @Override
  public void inject(SpecialSchoolActivity activity) {  
    specialSchoolActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Uses baseActivityMembersInjector44 with specialChangePresenterProvider, the chain shared with
   * SpecialNewChangeActivity.
   */
  @Override
  public void inject(SpecialChangeActivity activity) {  
    specialChangeActivityMembersInjector.injectMembers(activity);
  }

  /**
   * SpecialCheckInfoActivity uses baseActivityMembersInjector45.
   */
  @Override
  public void inject(SpecialCheckInfoActivity activity) {  
    specialCheckInfoActivityMembersInjector.injectMembers(activity);
  }

  /**
   * SpecialChangeHandleActivity uses baseActivityMembersInjector46.
   */
  @Override
  public void inject(SpecialChangeHandleActivity activity) {  
    specialChangeHandleActivityMembersInjector.injectMembers(activity);
  }

  /**
   * SpecialHandleInfoActivity uses baseActivityMembersInjector47.
   */
  @Override
  public void inject(SpecialHandleInfoActivity activity) {  
    specialHandleInfoActivityMembersInjector.injectMembers(activity);
  }

  /**
   * LeaveManagerActivity uses baseActivityMembersInjector48.
   */
  @Override
  public void inject(LeaveManagerActivity activity) {  
    leaveManagerActivityMembersInjector.injectMembers(activity);
  }

  /**
   * LeaveConfirmActivity uses baseActivityMembersInjector49.
   */
  @Override
  public void inject(LeaveConfirmActivity activity) {  
    leaveConfirmActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Runs baseActivityMembersInjector50, so SpecialAreaActivity receives its member from the
   * ClassAreaPresenter factory.
   */
  @Override
  public void inject(SpecialAreaActivity activity) {  
    specialAreaActivityMembersInjector.injectMembers(activity);
  }

  /**
   * SpecialCheckedSchoolActivity uses baseActivityMembersInjector51.
   */
  @Override
  public void inject(SpecialCheckedSchoolActivity activity) {  
    specialCheckedSchoolActivityMembersInjector.injectMembers(activity);
  }

  /**
   * WeeklyMainActivity uses baseActivityMembersInjector52 and weeklyMainPresenterProvider.
   */
  @Override
  public void inject(WeeklyMainActivity activity) {  
    weeklyMainActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Runs baseActivityMembersInjector53, fed by the WeeklyDiningInfoPresenter factory.
   */
  @Override
  public void inject(WeeklyInfoActivity activity) {  
    weeklyInfoActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Runs baseActivityMembersInjector54, fed by the WeeklyDiningChangePresenter factory.
   */
  @Override
  public void inject(WeeklyChangeActivity activity) {  
    weeklyChangeActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Runs baseActivityMembersInjector55, whose base injector was built in initialize2 and whose
   * activity injector was built in initialize3.
   */
  @Override
  public void inject(WeeklyChangeListActivity activity) {  
    weeklyChangeListActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Runs baseActivityMembersInjector56, fed by the WeeklyDiningNoticePresenter factory.
   */
  @Override
  public void inject(WeeklyNoticeActivity activity) {  
    weeklyNoticeActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Runs baseActivityMembersInjector57, fed by the WeeklyDiningHandlePresenter factory.
   */
  @Override
  public void inject(WeeklyHandleActivity activity) {  
    weeklyHandleActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Runs baseActivityMembersInjector58, fed by the WeeklyDiningHandleInfoPresenter factory.
   */
  @Override
  public void inject(WeeklyHandleInfoActivity activity) {  
    weeklyHandleInfoActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Uses baseActivityMembersInjector59, so SpecialNewInfoActivity receives its member from the
   * SpecialInfoPresenter factory.
   */
  @Override
  public void inject(SpecialNewInfoActivity activity) {  
    specialNewInfoActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Runs the SpecialChangePresenter chain, baseActivityMembersInjector44 from initialize2, the
   * same as SpecialChangeActivity.
   */
  @Override
  public void inject(SpecialNewChangeActivity activity) {  
    specialNewChangeActivityMembersInjector.injectMembers(activity);
  }

  /**
   * SpecialCheckRecordListActivity uses baseActivityMembersInjector60.
   */
  @Override
  public void inject(SpecialCheckRecordListActivity activity) {  
    specialCheckRecordListActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Uses baseActivityMembersInjector61, backed by specialChangeListPresenterProvider.
   */
  @Override
  public void inject(SpecialNewChangeListActivity activity) {  
    specialNewChangeListActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Uses baseActivityMembersInjector62, backed by specialChangeNoticePresenterProvider.
   */
  @Override
  public void inject(SpecialNewChangeNoticeActivity activity) {  
    specialNewChangeNoticeActivityMembersInjector.injectMembers(activity);
  }

  /**
   * RandInfoActivity uses baseActivityMembersInjector63, the first random inspection triple.
   */
  @Override
  public void inject(RandInfoActivity activity) {  
    randInfoActivityMembersInjector.injectMembers(activity);
  }

  /**
   * RandChangeActivity uses baseActivityMembersInjector64.
   */
  @Override
  public void inject(RandChangeActivity activity) {  
    randChangeActivityMembersInjector.injectMembers(activity);
  }

  /**
   * RandAreaActivity uses baseActivityMembersInjector65.
   */
  @Override
  public void inject(RandAreaActivity activity) {  
    randAreaActivityMembersInjector.injectMembers(activity);
  }

  /**
   * RandSchoolActivity uses baseActivityMembersInjector66.
   */
  @Override
  public void inject(RandSchoolActivity activity) {  
    randSchoolActivityMembersInjector.injectMembers(activity);
  }

  /**
   * RandChangeEditActivity uses baseActivityMembersInjector67.
   */
  @Override
  public void inject(RandChangeEditActivity activity) {  
    randChangeEditActivityMembersInjector.injectMembers(activity);
  }

  /**
   * RandScoreActivity uses baseActivityMembersInjector68.
   */
  @Override
  public void inject(RandScoreActivity activity) {  
    randScoreActivityMembersInjector.injectMembers(activity);
  }

  /**
   * RandChangeNoticeActivity uses baseActivityMembersInjector69.
   */
  @Override
  public void inject(RandChangeNoticeActivity activity) {  
    randChangeNoticeActivityMembersInjector.injectMembers(activity);
  }

  /**
   * RandChangeListActivity uses baseActivityMembersInjector70.
   */
  @Override
  public void inject(RandChangeListActivity activity) {  
    randChangeListActivityMembersInjector.injectMembers(activity);
  }

  /**
   * RandHandleActivity uses baseActivityMembersInjector71.
   */
  @Override
  public void inject(RandHandleActivity activity) {  
    randHandleActivityMembersInjector.injectMembers(activity);
  }

  /**
   * RandHandleInfoActivity uses baseActivityMembersInjector72.
   */
  @Override
  public void inject(RandHandleInfoActivity activity) {  
    randHandleInfoActivityMembersInjector.injectMembers(activity);
  }

  /**
   * RandRecordInfoActivity uses baseActivityMembersInjector73.
   */
  @Override
  public void inject(RandRecordInfoActivity activity) {  
    randRecordInfoActivityMembersInjector.injectMembers(activity);
  }

  /**
   * SpecialCheckDecActivity uses baseActivityMembersInjector74, the last triple finished in
   * initialize3.
   */
  @Override
  public void inject(SpecialCheckDecActivity activity) {  
    specialCheckDecActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Uses baseActivityMembersInjector75; its provider comes from initialize3, while the base
   * injector and this activity injector come from initialize4.
   */
  @Override
  public void inject(RandCheckDecActivity activity) {  
    randCheckDecActivityMembersInjector.injectMembers(activity);
  }

  /**
   * PaperEditActivity uses baseActivityMembersInjector76.
   */
  @Override
  public void inject(PaperEditActivity activity) {  
    paperEditActivityMembersInjector.injectMembers(activity);
  }

  /**
   * PaperListActivity uses baseActivityMembersInjector77.
   */
  @Override
  public void inject(PaperListActivity activity) {  
    paperListActivityMembersInjector.injectMembers(activity);
  }

  /**
   * PaperInfoActivity uses baseActivityMembersInjector78.
   */
  @Override
  public void inject(PaperInfoActivity activity) {  
    paperInfoActivityMembersInjector.injectMembers(activity);
  }

  /**
   * ReportEditActivity uses baseActivityMembersInjector79.
   */
  @Override
  public void inject(ReportEditActivity activity) {  
    reportEditActivityMembersInjector.injectMembers(activity);
  }

  /**
   * ReportPatrolActivity uses baseActivityMembersInjector80.
   */
  @Override
  public void inject(ReportPatrolActivity activity) {  
    reportPatrolActivityMembersInjector.injectMembers(activity);
  }

  /**
   * ReportListActivity uses baseActivityMembersInjector81.
   */
  @Override
  public void inject(ReportListActivity activity) {  
    reportListActivityMembersInjector.injectMembers(activity);
  }

  /**
   * ReportInfoActivity uses baseActivityMembersInjector82.
   */
  @Override
  public void inject(ReportInfoActivity activity) {  
    reportInfoActivityMembersInjector.injectMembers(activity);
  }

  /**
   * ClassLeaveListActivity uses baseActivityMembersInjector83, wired in initialize4 rather than
   * with the other class attendance screens.
   */
  @Override
  public void inject(ClassLeaveListActivity activity) {  
    classLeaveListActivityMembersInjector.injectMembers(activity);
  }

  /**
   * PatrolPointSelectActivity uses baseActivityMembersInjector84.
   */
  @Override
  public void inject(PatrolPointSelectActivity activity) {  
    patrolPointSelectActivityMembersInjector.injectMembers(activity);
  }

  /**
   * MyMenuActivity uses baseActivityMembersInjector85.
   */
  @Override
  public void inject(MyMenuActivity activity) {  
    myMenuActivityMembersInjector.injectMembers(activity);
  }

  /**
   * DangerAreaActivity uses baseActivityMembersInjector86.
   */
  @Override
  public void inject(DangerAreaActivity activity) {  
    dangerAreaActivityMembersInjector.injectMembers(activity);
  }

  /**
   * DangerSchoolActivity uses baseActivityMembersInjector87.
   */
  @Override
  public void inject(DangerSchoolActivity activity) {  
    dangerSchoolActivityMembersInjector.injectMembers(activity);
  }

  /**
   * NewsSearchActivity uses baseActivityMembersInjector88.
   */
  @Override
  public void inject(NewsSearchActivity activity) {  
    newsSearchActivityMembersInjector.injectMembers(activity);
  }

  /**
   * NewsSchoolActivity uses baseActivityMembersInjector89.
   */
  @Override
  public void inject(NewsSchoolActivity activity) {  
    newsSchoolActivityMembersInjector.injectMembers(activity);
  }

  /**
   * NewsAreaActivity uses baseActivityMembersInjector90.
   */
  @Override
  public void inject(NewsAreaActivity activity) {  
    newsAreaActivityMembersInjector.injectMembers(activity);
  }

  /**
   * NewsPublishActivity uses baseActivityMembersInjector91.
   */
  @Override
  public void inject(NewsPublishActivity activity) {  
    newsPublishActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Runs the NoticeSavePresenter chain, baseActivityMembersInjector29 from initialize1, shared
   * with NoticeSaveActivity.
   */
  @Override
  public void inject(NoticeNewSaveActivity activity) {  
    noticeNewSaveActivityMembersInjector.injectMembers(activity);
  }

  /**
   * NoticeGroupActivity uses baseActivityMembersInjector92.
   */
  @Override
  public void inject(NoticeGroupActivity activity) {  
    noticeGroupActivityMembersInjector.injectMembers(activity);
  }

  /**
   * NoticeGroupInfoActivity uses baseActivityMembersInjector93, the last base injector built in
   * initialize4.
   */
  @Override
  public void inject(NoticeGroupInfoActivity activity) {  
    noticeGroupInfoActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the two inputs the component needs. Each setter rejects null at once, and build
   * rejects a missing input, so a component is never built with either field unset.
   */
  public static final class Builder {
    /**
     * Read in initialize to create the Activity provider; the module is fixed once build has run.
     */
    private ActivityModule activityModule;

    /**
     * Read by both helper Factories in initialize, each keeping its own reference to this
     * AppComponent.
     */
    private AppComponent appComponent;
  
    /**
     * Private, so a Builder can only be obtained through DaggerActivityComponent.builder().
     */
    private Builder() {  
    }
  
    /**
     * Returns the ActivityComponent interface type. The constructor it calls does all the wiring
     * at once, so the cost of creating every provider and injector is paid here.
     */
    public ActivityComponent build() {  
      // Reached when activityModule(...) was never called; a null passed to the setter fails
      // earlier, with a NullPointerException.
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      // The same check for appComponent, run after the module check, so a Builder missing both
      // reports the module first.
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerActivityComponent(this);
    }
  
    /**
     * Fails fast on null, so a bad argument is reported at the call site rather than inside
     * initialize. Calling it again replaces the earlier module, and it returns this Builder for
     * chaining.
     */
    public Builder activityModule(ActivityModule activityModule) {  
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }
  
    /**
     * Same null rule and chaining as activityModule. The AppComponent stored here is the one whose
     * retrofitHelper() and realmHelper() serve every presenter in the built component.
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
