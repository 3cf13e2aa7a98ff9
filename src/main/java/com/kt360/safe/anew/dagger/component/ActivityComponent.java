/*
 * Declares the Dagger component that fills the @Inject fields of activities, with one inject
 * overload per concrete activity class. Dagger generates its implementation at compile time. The
 * generated builder takes an AppComponent, whose three provision methods (RealmHelper,
 * MyApplication, RetrofitHelper) are the only things visible from it, and adds the bindings from
 * ActivityModule. Bindings marked @ActivityScope are cached for the life of one instance of this
 * component, and @Singleton ones are reached through the AppComponent passed in. Injected fields
 * stay null until the matching inject call runs, so that call has to come before any use.
 */
package com.kt360.safe.anew.dagger.component;

import android.app.Activity;

import com.kt360.safe.anew.dagger.ActivityScope;
import com.kt360.safe.anew.dagger.module.ActivityModule;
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

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = ActivityModule.class)
public interface ActivityComponent {
    /**
     * Provision method for the Activity binding. AppComponent exposes no Activity, so that binding
     * has to come from ActivityModule, and without it Dagger fails the build.
     */
    Activity getActivity();

    void inject(MainActivity activity);


    void inject(ClassEditActivity activity);
    void inject(ClassInfoActivity activity);
    void inject(ClassLeaveListActivity activity);
    void inject(ClassMainActivity activity);
    void inject(ClassManagerActivity activity);
    void inject(ClassStudentActivity activity);

    /**
     * Daily inspection screens. Each parameter type may appear only once across all groups,
     * because a second identical signature is a duplicate method and breaks compilation.
     */
    void inject(DailyExceptionActivity activity);
    void inject(DailyExceptionListActivity activity);
    void inject(DailyHomeActivity activity);
    void inject(DailyPersonActivity activity);
    void inject(DailyPointAddActivity activity);
    void inject(DailyPointInfoActivity activity);
    void inject(DailyPointSelectActivity activity);
    void inject(DailyPointTypeSelectActivity activity);

    void inject(PlanContractActivity activity);
    void inject(PlanHistoryListActivity activity);
    void inject(PlanInfoActivity activity);
    void inject(PlanSafeListActivity activity);
    void inject(PlanSafetyInfoTypesActivity activity);

    void inject(DangerActivity activity);
    void inject(DangerAreaActivity activity);
    void inject(DangerSchoolActivity activity);
    void inject(RiskUploadActivity activity);

    void inject(CommWebViewActivity activity);
    void inject(MyMenuActivity activity);

    void inject(InspectionStaticsInfoActivity activity);
    void inject(InspectionStaticsListActivity activity);

    void inject(LeaveConfirmActivity activity);
    void inject(LeaveManagerActivity activity);

    void inject(LiveActivity activity);
    void inject(SchoolActivity activity);

    /**
     * Account, login and settings screens. Injecting the same activity twice reassigns every
     * injected field, and for an unscoped binding a fresh object replaces the previous one.
     */
    void inject(AboutActivity activity);
    void inject(AccountChangeActivity activity);
    void inject(AccountSelectActivity activity);
    void inject(AddressGroupActivity activity);
    void inject(AutoLoginActivity activity);
    void inject(ChangePwdActivity activity);
    void inject(CodeSafeActivity activity);
    void inject(ContractActivity activity);
    void inject(MainLoginActivity activity);
    void inject(UserDetailActivity activity);

    void inject(NewsAreaActivity activity);
    void inject(NewsPublishActivity activity);
    void inject(NewsSchoolActivity activity);
    void inject(NewsSearchActivity activity);

    void inject(NoticeGroupActivity activity);
    void inject(NoticeGroupInfoActivity activity);
    void inject(NoticeNewSaveActivity activity);
    void inject(NoticeSaveActivity activity);

    void inject(PaperEditActivity activity);
    void inject(PaperInfoActivity activity);
    void inject(PaperListActivity activity);

    /**
     * Random inspection screens. These twelve overloads match by exact class, so folding them into
     * one method on a shared base type would stop the subclasses' own fields from being filled.
     */
    void inject(RandAreaActivity activity);
    void inject(RandChangeActivity activity);
    void inject(RandChangeEditActivity activity);
    void inject(RandChangeListActivity activity);
    void inject(RandChangeNoticeActivity activity);
    void inject(RandCheckDecActivity activity);
    void inject(RandHandleActivity activity);
    void inject(RandHandleInfoActivity activity);
    void inject(RandInfoActivity activity);
    void inject(RandRecordInfoActivity activity);
    void inject(RandSchoolActivity activity);
    void inject(RandScoreActivity activity);

    void inject(BroadCancelActivity activity);
    void inject(BroadCommEditActivity activity);
    void inject(BroadDetailActivity activity);
    void inject(BroadFmActivity activity);
    void inject(BroadModeActivity activity);
    void inject(BroadNewTaskActivity activity);
    void inject(BroadResourceActivity activity);
    void inject(BroadResourceInfoActivity activity);
    void inject(BroadResourceSearchActivity activity);
    void inject(DeviceInfoActivity activity);
    void inject(OutputActivity activity);

    void inject(ReportEditActivity activity);
    void inject(ReportInfoActivity activity);
    void inject(ReportListActivity activity);
    void inject(ReportPatrolActivity activity);

    void inject(PatrolDetailActivity activity);
    void inject(PatrolPointSelectActivity activity);
    void inject(PatrolingActivity activity);

    /**
     * Special examination screens, thirteen in all. Every binding they need must be reachable from
     * this component's module or AppComponent's three provision methods, or the build fails.
     */
    void inject(SpecialAreaActivity activity);
    void inject(SpecialChangeActivity activity);
    void inject(SpecialChangeHandleActivity activity);
    void inject(SpecialCheckDecActivity activity);
    void inject(SpecialCheckInfoActivity activity);
    void inject(SpecialCheckRecordListActivity activity);
    void inject(SpecialCheckedSchoolActivity activity);
    void inject(SpecialHandleInfoActivity activity);
    void inject(SpecialNewChangeActivity activity);
    void inject(SpecialNewChangeListActivity activity);
    void inject(SpecialNewChangeNoticeActivity activity);
    void inject(SpecialNewInfoActivity activity);
    void inject(SpecialSchoolActivity activity);

    void inject(WeeklyChangeActivity activity);
    void inject(WeeklyChangeListActivity activity);
    void inject(WeeklyHandleActivity activity);
    void inject(WeeklyHandleInfoActivity activity);
    void inject(WeeklyInfoActivity activity);
    void inject(WeeklyMainActivity activity);
    void inject(WeeklyNoticeActivity activity);


    void inject(SafeAlertActivity activity);
}
