/*
 * Declares the Retrofit contract for the app's HTTP calls. Each method describes one POST request,
 * and Retrofit builds the implementation when a configured Retrofit instance's create is called on
 * this interface. Every method except getAuthCode takes the target address as an @Url argument, so
 * the caller chooses the endpoint at call time. Except for the multipart phoneUpload, every
 * request is form-encoded with one field named data, which carries the whole payload as a single
 * caller-built string. Responses come back as RxJava 1 Observables, mostly wrapped in ApiModel; a
 * few methods convert the body straight into a bean.
 */
package com.kt360.safe.anew.model.http.api;

import com.kt360.safe.anew.model.bean.Account;
import com.kt360.safe.anew.model.bean.AccountMenuListBean;
import com.kt360.safe.anew.model.bean.AddReportAuthority;
import com.kt360.safe.anew.model.bean.AddressGroupBean;
import com.kt360.safe.anew.model.bean.AddressParentBean;
import com.kt360.safe.anew.model.bean.BroadCommTaskBean;
import com.kt360.safe.anew.model.bean.BroadFmBeanList;
import com.kt360.safe.anew.model.bean.BroadHeartBean;
import com.kt360.safe.anew.model.bean.BroadModeListBean;
import com.kt360.safe.anew.model.bean.BroadNewTaskBean;
import com.kt360.safe.anew.model.bean.BroadPhoneHeart;
import com.kt360.safe.anew.model.bean.BroadResourceBean;
import com.kt360.safe.anew.model.bean.BroadResourceInfoBean;
import com.kt360.safe.anew.model.bean.BroadTaskListBeanData;
import com.kt360.safe.anew.model.bean.BroadTaskModel;
import com.kt360.safe.anew.model.bean.ClassAreaListBean;
import com.kt360.safe.anew.model.bean.ClassEditBean;
import com.kt360.safe.anew.model.bean.ClassIllListBean;
import com.kt360.safe.anew.model.bean.ClassInfoForLeaveBean;
import com.kt360.safe.anew.model.bean.ClassLeaveBean;
import com.kt360.safe.anew.model.bean.ClassLeaveInfoBean;
import com.kt360.safe.anew.model.bean.ClassSchoolStaticsBean;
import com.kt360.safe.anew.model.bean.ClassStaticsBean;
import com.kt360.safe.anew.model.bean.ClassStuListBean;
import com.kt360.safe.anew.model.bean.ClassStudentBean;
import com.kt360.safe.anew.model.bean.ClassStudentGroupBean;
import com.kt360.safe.anew.model.bean.ComboDataLinkMap;
import com.kt360.safe.anew.model.bean.DailyAbnormalParentBean;
import com.kt360.safe.anew.model.bean.DailyExceptionBean;
import com.kt360.safe.anew.model.bean.DailyPersonParentBean;
import com.kt360.safe.anew.model.bean.DailyPointBean;
import com.kt360.safe.anew.model.bean.DailyPointListBean;
import com.kt360.safe.anew.model.bean.DailySiteBean;
import com.kt360.safe.anew.model.bean.DailyTypeBean;
import com.kt360.safe.anew.model.bean.DeviceInfo;
import com.kt360.safe.anew.model.bean.FileBean;
import com.kt360.safe.anew.model.bean.HomeBannerBean;
import com.kt360.safe.anew.model.bean.HomeCheckListBean;
import com.kt360.safe.anew.model.bean.HomeRiskListBean;
import com.kt360.safe.anew.model.bean.NewsAreaParentListBean;
import com.kt360.safe.anew.model.bean.NewsBean;
import com.kt360.safe.anew.model.bean.NewsSchoolListBean;
import com.kt360.safe.anew.model.bean.NewsSearchTypeListBean;
import com.kt360.safe.anew.model.bean.NoticeGroupBean;
import com.kt360.safe.anew.model.bean.NoticeGroupParentBean;
import com.kt360.safe.anew.model.bean.NoticeListBean;
import com.kt360.safe.anew.model.bean.NoticeNewBean;
import com.kt360.safe.anew.model.bean.OutputBean;
import com.kt360.safe.anew.model.bean.OutputParentBean;
import com.kt360.safe.anew.model.bean.PaperInfoBean;
import com.kt360.safe.anew.model.bean.PaperListBean;
import com.kt360.safe.anew.model.bean.PatrolBean;
import com.kt360.safe.anew.model.bean.PatrolSiteBean;
import com.kt360.safe.anew.model.bean.PatrolTaskListBean;
import com.kt360.safe.anew.model.bean.PatrolUploadBean;
import com.kt360.safe.anew.model.bean.PlanContractListBean;
import com.kt360.safe.anew.model.bean.PlanHistoryListBean;
import com.kt360.safe.anew.model.bean.PlanSafetyInfoTypes;
import com.kt360.safe.anew.model.bean.PlanStatusBean;
import com.kt360.safe.anew.model.bean.PlanTaskListBean;
import com.kt360.safe.anew.model.bean.RandCreateSuccessBean;
import com.kt360.safe.anew.model.bean.RandInfoListBean;
import com.kt360.safe.anew.model.bean.RandListBean;
import com.kt360.safe.anew.model.bean.ReportInfoBean;
import com.kt360.safe.anew.model.bean.ReportListBean;
import com.kt360.safe.anew.model.bean.RiskCountBean;
import com.kt360.safe.anew.model.bean.RiskInfoCount;
import com.kt360.safe.anew.model.bean.RiskInfoListBean;
import com.kt360.safe.anew.model.bean.SchoolBean;
import com.kt360.safe.anew.model.bean.SpecialChangeBeanList;
import com.kt360.safe.anew.model.bean.SpecialChangeRecordListBean;
import com.kt360.safe.anew.model.bean.SpecialChangeSuccessBean;
import com.kt360.safe.anew.model.bean.SpecialCheckBeanList;
import com.kt360.safe.anew.model.bean.SpecialCheckInfoParentBeanList;
import com.kt360.safe.anew.model.bean.SpecialCheckRecordBeanList;
import com.kt360.safe.anew.model.bean.SpecialCheckRecordInfoBean;
import com.kt360.safe.anew.model.bean.SpecialCheckedSchoolListBean;
import com.kt360.safe.anew.model.bean.SpecialCountryListBean;
import com.kt360.safe.anew.model.bean.SpecialHandleSuccessBean;
import com.kt360.safe.anew.model.bean.SpecialSchoolBeanList;
import com.kt360.safe.anew.model.bean.StaticsPersonList;
import com.kt360.safe.anew.model.bean.StaticsPointList;
import com.kt360.safe.anew.model.bean.StaticsSurvey;
import com.kt360.safe.anew.model.bean.TodayPatrolTaskCount;
import com.kt360.safe.anew.model.bean.UpdateInfo;
import com.kt360.safe.anew.model.bean.UserInfo;
import com.kt360.safe.anew.model.bean.VideoList;
import com.kt360.safe.anew.model.bean.WeeklyChangeBean;
import com.kt360.safe.anew.model.bean.WeeklyCheckBean;
import com.kt360.safe.anew.model.bean.WeeklyCheckListParentModel;
import com.kt360.safe.anew.model.bean.planSafetyInfoList;
import com.kt360.safe.anew.model.beanpo.NewPublishPo;
import com.kt360.safe.anew.model.beanpo.SpecialChangeHandlePo;
import com.kt360.safe.anew.model.beanpo.SpecialChangePo;
import com.kt360.safe.anew.model.beanpo.WeeklyChangePo;
import com.kt360.safe.anew.model.beanpo.WeeklyHandlePo;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Holds no state. Each method call only builds a cold Observable, so nothing is sent until
 * something subscribes. Every new subscription, including one made by a retry operator, sends the
 * POST again.
 */
public interface ITokenApiService {

    @POST
    @FormUrlEncoded
    Observable<ApiModel<StaticsSurvey>> patrolStatisticSurvey(@Url String url, @Field("data") String data);

    /**
     * Uses the same request shape as the survey call. Only the ApiModel type argument differs, and
     * that argument tells the response converter to produce a StaticsPersonList.
     */
    @POST
    @FormUrlEncoded
    Observable<ApiModel<StaticsPersonList>> patrolStatisticPersonList(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<TodayPatrolTaskCount>> queryTodayPatrolTaskCount(@Url String url2, @Field("data") String data);

    /**
     * Returns a single StaticsPointList bean, not a List. Any collection it holds sits inside that
     * bean.
     */
    @POST
    @FormUrlEncoded
    Observable<ApiModel<StaticsPointList>> patrolStatisticPointList(@Url String url, @Field("data") String data);

    /**
     * Returns PatrolTaskListBean rather than one of the Statics types, so subscribers of this call
     * need a different payload type from the other patrolStatistic methods.
     */
    @POST
    @FormUrlEncoded
    Observable<ApiModel<PatrolTaskListBean>> patrolStatisticPersonPointList(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<PatrolBean>> getSecurityTrackInfoById(@Url String url2, @Field("data") String data);

    /**
     * Returns ApiModel<String>, so whatever payload the server wraps must convert to a string.
     * Resubscribing sends this form again, so a retry operator here submits the same data field
     * twice.
     */
    @POST
    @FormUrlEncoded
    Observable<ApiModel<String>> resultExceptionSubmit(@Url String url, @Field("data") String data);
    /**
     * Has the same signature as resultExceptionSubmit. Because the URL is a plain argument,
     * swapping the two URLs between these calls would still compile and would only show up at
     * runtime.
     */
    @POST
    @FormUrlEncoded
    Observable<ApiModel<String>> dealwithResultException(@Url String url, @Field("data") String data);

    /**
     * Produces a List inside ApiModel. If the reply does not match that shape, conversion fails
     * and the Observable ends with onError instead of emitting.
     */
    @POST
    @FormUrlEncoded
    Observable<ApiModel<List<PatrolBean>>> getSecurityTrackInfoList(@Url String url, @Field("data") String data);

    @POST("/phone/getAuthCode")
    @FormUrlEncoded
    Observable<ApiModel<Object>> getAuthCode(@Field("data") String data);

    /**
     * ApiModel<Object> leaves the payload untyped, so callers can rely only on the wrapper and not
     * on a specific bean shape.
     */
    @POST
    @FormUrlEncoded
    Observable<ApiModel<Object>> resetSecretCode(@Url String url, @Field("data") String data);

    /**
     * Has the same untyped Object payload as resetSecretCode. Both accept any reply body the
     * converter can place in ApiModel.
     */
    @POST
    @FormUrlEncoded
    Observable<ApiModel<Object>> updateUserPassword(@Url String url, @Field("data") String data);

    /**
     * The payload is typed as UserInfo. A reply that cannot be converted to it makes the
     * Observable terminate with onError.
     */
    @POST
    @FormUrlEncoded
    Observable<ApiModel<UserInfo>> queryUserInfo(@Url String url, @Field("data") String data);

    @Multipart
    @POST
    Observable<ApiModel<FileBean>> phoneUpload(@Url String url, @Part("data") RequestBody data,
                                               @Part("module") RequestBody module, @Part MultipartBody.Part file);

    /**
     * Returns a List of HomeBannerBean despite the method's name. The element type, not the name,
     * decides what the converter produces.
     */
    @POST
    @FormUrlEncoded
    Observable<ApiModel<List<HomeBannerBean>>> getScheduleList(@Url String url, @Field("data") String data);

    /**
     * This and the two getLedgerSafetyEduActivityList variants below share the List<NewsBean>
     * result. Only the URL and the data contents tell them apart.
     */
    @POST
    @FormUrlEncoded
    Observable<ApiModel<List<NewsBean>>> getLedgerSafetyEduActivityForHomePage(@Url String url, @Field("data") String data);

    /**
     * Has the same request shape and the same NewsSchoolListBean result as getLedgerSafetySchList,
     * so one subscriber type can handle both.
     */
    @POST
    @FormUrlEncoded
    Observable<ApiModel<NewsSchoolListBean>> getLedgerSafetySchListByName(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<NewsSchoolListBean>> getLedgerSafetySchList(@Url String url, @Field("data") String data);

    /**
     * Returns a single NewsAreaParentListBean wrapper, not a List.
     */
    @POST
    @FormUrlEncoded
    Observable<ApiModel<NewsAreaParentListBean>> getLedgerSafetyAreaList(@Url String url, @Field("data") String data);

    /**
     * Has the same signature and result type as getLedgerSafetyEduActivityListByParam. A wrong URL
     * passed to either one still compiles and converts.
     */
    @POST
    @FormUrlEncoded
    Observable<ApiModel<List<NewsBean>>> getLedgerSafetyEduActivityList(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<List<NewsBean>>> getLedgerSafetyEduActivityListByParam(@Url String url, @Field("data") String data);

    /**
     * The element type NoticeNewBean differs from the NoticeListBean that queryNoticeList returns.
     * The two result lists cannot be used in place of each other.
     */
    @POST
    @FormUrlEncoded
    Observable<ApiModel<List<NoticeNewBean>>> getNoticeList(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<List<NoticeListBean>>> queryNoticeList(@Url String url, @Field("data") String data);

    /**
     * The reply payload is a String. The same applies to saveNotice below.
     */
    @POST
    @FormUrlEncoded
    Observable<ApiModel<String>> sendNotice(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<String>> saveNotice(@Url String url, @Field("data") String data);

    /**
     * The elements are AddressParentBean here and AddressGroupBean in getAddressGroupList,
     * although the request shapes are identical.
     */
    @POST
    @FormUrlEncoded
    Observable<ApiModel<List<AddressParentBean>>> getAddressList(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<List<AddressGroupBean>>> getAddressGroupList(@Url String url, @Field("data") String data);

    /**
     * This method and updateMessageReceipt both return ApiModel<String> and differ only in the URL
     * the caller passes.
     */
    @POST
    @FormUrlEncoded
    Observable<ApiModel<String>> updateNoticeInbox(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<String>> updateMessageReceipt(@Url String url, @Field("data") String data);

    /**
     * Three consecutive methods share an identical signature. Since each takes its address from
     * the caller, a mismatched URL cannot be caught at compile time.
     */
    @POST
    @FormUrlEncoded
    Observable<ApiModel<String>> phoneLoginRegister(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<String>> phoneTokenRegister(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<String>> phoneTokenClear(@Url String url, @Field("data") String data);

    /**
     * Each call posts its data field once per subscription. Sharing the Observable with cache or
     * share avoids a second submission when several subscribers attach.
     */
    @POST
    @FormUrlEncoded
    Observable<ApiModel<String>> hairWeeklyReport(@Url String url, @Field("data") String data);

    /**
     * Returns the AddReportAuthority bean. Its fields decide which parts of the reply are kept.
     */
    @POST
    @FormUrlEncoded
    Observable<ApiModel<AddReportAuthority>> queryDutyAuthority(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<ReportInfoBean>> queryDutyById(@Url String url, @Field("data") String data);

    /**
     * Returns ReportListBean as one object wrapping the list, while queryDutyById returns a single
     * ReportInfoBean.
     */
    @POST
    @FormUrlEncoded
    Observable<ApiModel<ReportListBean>> queryDutyReportList(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<RiskInfoListBean>> queryRisksInfoList(@Url String url, @Field("data") String data);

    /**
     * This method and querySchoolList share the List<SchoolBean> result.
     */
    @POST
    @FormUrlEncoded
    Observable<ApiModel<List<SchoolBean>>> querySchoolByName(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<List<SchoolBean>>> querySchoolList(@Url String url, @Field("data") String data);

    /**
     * Returns RiskCountBean. The similar queryRiskInfoCount below returns the different type
     * RiskInfoCount, so the two results are not interchangeable.
     */
    @POST
    @FormUrlEncoded
    Observable<ApiModel<RiskCountBean>> queryRisksinfoListCount(@Url String url, @Field("data") String data);

    /**
     * Unlike most of its neighbours, this call converts the body straight into ClassStuListBean
     * with no ApiModel wrapper. That bean must therefore match the top level of the response body.
     */
    @POST
    @FormUrlEncoded
    Observable<ClassStuListBean> getStudentsByMyCheckingin(@Url String url, @Field("data") String data);

    /**
     * Returns a grouped list of ClassStudentGroupBean inside ApiModel, unlike the unwrapped
     * student call above.
     */
    @POST
    @FormUrlEncoded
    Observable<ApiModel<List<ClassStudentGroupBean>>> getAllStuByUserCode(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<List<NoticeGroupBean>>> getMessageGroupList(@Url String url, @Field("data") String data);

    /**
     * Returns NoticeGroupParentBean elements, a different type from the NoticeGroupBean that
     * getMessageGroupList returns.
     */
    @POST
    @FormUrlEncoded
    Observable<ApiModel<List<NoticeGroupParentBean>>> getMessageGroupMemberList(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<HomeRiskListBean>> getRisksInfoScheduleList(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<RiskInfoCount>> queryRiskInfoCount(@Url String url, @Field("data") String data);

    /**
     * ClassAreaListBean is also the result type of getRandomCheckPrefectureCityList and
     * getPrefectureCityList, so one parser type serves all three calls.
     */
    @POST
    @FormUrlEncoded
    Observable<ApiModel<ClassAreaListBean>> getRiskInfoPrefectureCityList(@Url String url, @Field("data") String data);

    /**
     * This and getRiskInfoAbleOrgByName yield SpecialCheckedSchoolListBean, like the random-check
     * and checked-org lookups further down.
     */
    @POST
    @FormUrlEncoded
    Observable<ApiModel<SpecialCheckedSchoolListBean>> getRiskInfoAbleOrgList(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<SpecialCheckedSchoolListBean>> getRiskInfoAbleOrgByName(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<String>> saveOrUpdateRiskInfo(@Url String url, @Field("data") String data);

    /**
     * Returns List<PatrolSiteBean>. getPatrolSignSiteListBindingQrcCode returns the same element
     * type.
     */
    @POST
    @FormUrlEncoded
    Observable<ApiModel<List<PatrolSiteBean>>> getPatrolSiteList(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<String>> savePatrolTaskRecord(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<String>> savePatrolTaskRecordQuestion(@Url String url, @Field("data") String data);

    /**
     * Has an untyped Object payload. Compare phoneControlDevicePartition, which returns
     * ApiModel<String>, and controlDeviceByphone, which returns ApiModel<BroadHeartBean>.
     */
    @POST
    @FormUrlEncoded
    Observable<ApiModel<Object>> phoneControlDevice(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<NewsSearchTypeListBean>> getEduSubjectTypeAndSafetyEduLevel(@Url String url, @Field("data") String data);

    /**
     * The reply is parsed into NewPublishPo from the beanpo package. Any change to that class's
     * fields also changes what this response yields.
     */
    @POST
    @FormUrlEncoded
    Observable<ApiModel<NewPublishPo>> getLedgerSafetyDailyActivityInfo(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<String>> saveOrUpdateLedgerSafetyDailyActivity(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<String>> saveOrUpdateLedgerSafetyThumbUpRecord(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<String>> saveOrUpdateSpecialCheckInspection(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<String>> saveOutConfirmInfo(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<String>> startSpecialCheck(@Url String url, @Field("data") String data);

    /**
     * Returns RandInfoListBean, a different wrapper from the RandListBean that getRandomCheckList
     * returns.
     */
    @POST
    @FormUrlEncoded
    Observable<ApiModel<RandInfoListBean>> getRandomCheckTypeInfo(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<RandListBean>> getRandomCheckList(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<ClassAreaListBean>> getRandomCheckPrefectureCityList(@Url String url, @Field("data") String data);

    /**
     * Returns SpecialCountryListBean, the same result type as getPrefectureCountyList.
     */
    @POST
    @FormUrlEncoded
    Observable<ApiModel<SpecialCountryListBean>> getRandomCheckPrefectureCountyList(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<SpecialCheckedSchoolListBean>> getRandomCheckedAbleOrgList(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<SpecialCheckedSchoolListBean>> getRandomCheckedAbleOrgByName(@Url String url, @Field("data") String data);

    /**
     * Returns ApiModel<String>. A retry operator on this Observable sends the start request again.
     */
    @POST
    @FormUrlEncoded
    Observable<ApiModel<String>> startRandomCheck(@Url String url, @Field("data") String data);

    /**
     * Returns SpecialHandleSuccessBean, the same result type as saveOrUpdateRectify. Code that
     * reads one can read the other.
     */
    @POST
    @FormUrlEncoded
    Observable<ApiModel<SpecialHandleSuccessBean>> saveOrUpdateRandomCheckRectify(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<String>> saveOrUpdateRandomCheckInspection(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<String>> sendRandomCheckRectifyNotification(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<String>> saveOrUpdateSafetyDaily(@Url String url, @Field("data") String data);

    /**
     * Returns a List of PaperListBean items, while getSafetyDailyInfo returns one PaperInfoBean.
     */
    @POST
    @FormUrlEncoded
    Observable<ApiModel<List<PaperListBean>>> getSafetyDailyList(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<PaperInfoBean>> getSafetyDailyInfo(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<String>> saveOrUpdateDutyReport(@Url String url, @Field("data") String data);

    /**
     * Returns List<DailyExceptionBean>. An empty reply list reaches subscribers as whatever the
     * converter builds for it.
     */
    @POST
    @FormUrlEncoded
    Observable<ApiModel<List<DailyExceptionBean>>> getPatrolQuestionBySiteId(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<List<DailySiteBean>>> getPatrolSignSiteList(@Url String url, @Field("data") String data);

    /**
     * This and queryPatrolSiteBySiteId both produce one DailyPointBean. The two calls differ only
     * in URL and payload.
     */
    @POST
    @FormUrlEncoded
    Observable<ApiModel<DailyPointBean>> queryPatrolSiteByQrcode(@Url String url, @Field("data") String data);

    /**
     * Unlike the other patrol save calls, which return String, this one returns a PatrolUploadBean
     * payload.
     */
    @POST
    @FormUrlEncoded
    Observable<ApiModel<PatrolUploadBean>> savePatrolSignRecord(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<List<DailyPointListBean>>> queryMyPatrolTaskList(@Url String url, @Field("data") String data);

    /**
     * This and queryPatrolSignSiteType share the List<DailyTypeBean> result.
     */
    @POST
    @FormUrlEncoded
    Observable<ApiModel<List<DailyTypeBean>>> queryPatrolType(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<List<DailySiteBean>>> queryPatrolSite(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<DailyPointBean>> queryPatrolSiteBySiteId(@Url String url, @Field("data") String data);

    /**
     * Returns a List of DailyAbnormalParentBean, a nested parent type rather than flat items.
     */
    @POST
    @FormUrlEncoded
    Observable<ApiModel<List<DailyAbnormalParentBean>>> queryAbnormalItemByTaskContentId(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<List<DailyTypeBean>>> queryPatrolSignSiteType(@Url String url, @Field("data") String data);

    /**
     * This method, qrCodeAndSignSiteBinding and createPatrolSite have identical String-result
     * signatures, so only the URL separates them.
     */
    @POST
    @FormUrlEncoded
    Observable<ApiModel<String>> linkPatrolSiteAndQrCode(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<List<PatrolSiteBean>>> getPatrolSignSiteListBindingQrcCode(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<String>> qrCodeAndSignSiteBinding(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<String>> createPatrolSite(@Url String url, @Field("data") String data);

    /**
     * Returns an Account bean. Conversion fails with onError if the reply does not fit that type.
     */
    @POST
    @FormUrlEncoded
    Observable<ApiModel<Account>> phoneLogin(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<AccountMenuListBean>> getPhoneMenu(@Url String url, @Field("data") String data);

    /**
     * Returns ApiModel<String>, unlike getPhoneMenu, whose payload is an AccountMenuListBean.
     */
    @POST
    @FormUrlEncoded
    Observable<ApiModel<String>> editPhoneMenuSort(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<ClassInfoForLeaveBean>> getClassInfoForLeave(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<ClassLeaveInfoBean>> getCheckinginLeaveById(@Url String url, @Field("data") String data);

    /**
     * The body is converted directly into ClassEditBean without ApiModel, so this bean must
     * describe the whole response.
     */
    @POST
    @FormUrlEncoded
    Observable<ClassEditBean> saveOrUpdateCheckinginLeave(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<ClassAreaListBean>> getPrefectureCityList(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<HomeCheckListBean>> getCheckManageScheduleList(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<SpecialCountryListBean>> getPrefectureCountyList(@Url String url, @Field("data") String data);

    /**
     * Another unwrapped result: the top level of the response is read as ClassSchoolStaticsBean.
     * The related getCheckingStatis, by contrast, returns a wrapped List of ClassStaticsBean.
     */
    @POST
    @FormUrlEncoded
    Observable<ClassSchoolStaticsBean> getSchCheckingStatis(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<List<ClassStaticsBean>>> getCheckingStatis(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<List<ClassLeaveBean>>> getClassLeaveList(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<List<ClassLeaveBean>>> getCheckinginLeaveInfoByDateAndType(@Url String url, @Field("data") String data);

    /**
     * This method, queryBroadcastTaskList, phoneHeart and queryDeviceInfo all return their beans
     * with no ApiModel wrapper.
     */
    @POST
    @FormUrlEncoded
    Observable<BroadTaskListBeanData> queryBroadcastTaskForPhone(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<BroadCommTaskBean> queryBroadcastTaskList(@Url String url, @Field("data") String data);

    /**
     * Each invocation returns a new Observable. Repeating the request means calling the method
     * again or resubscribing.
     */
    @POST
    @FormUrlEncoded
    Observable<BroadPhoneHeart> phoneHeart(@Url String url, @Field("data") String data);

    /**
     * Returns BroadNewTaskBean wrapped in ApiModel, unlike the unwrapped broadcast queries just
     * above.
     */
    @POST
    @FormUrlEncoded
    Observable<ApiModel<BroadNewTaskBean>> phoneTaskUpload(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<DeviceInfo> queryDeviceInfo(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<String>> phoneControlDevicePartition(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<BroadHeartBean>> controlDeviceByphone(@Url String url, @Field("data") String data);

    /**
     * The element type is OutputBean here and OutputParentBean in queryDevicesPartitionByPhone,
     * even though both are partition queries.
     */
    @POST
    @FormUrlEncoded
    Observable<ApiModel<List<OutputBean>>> queryDevicesPartition(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<List<OutputParentBean>>> queryDevicesPartitionByPhone(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<PlanStatusBean>> getPlanSafetyInfoStatus(@Url String url, @Field("data") String data);

    /**
     * The body converts directly into ClassIllListBean without ApiModel. getStuList right after it
     * does use the wrapper.
     */
    @POST
    @FormUrlEncoded
    Observable<ClassIllListBean> getIllList(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<List<ClassStudentBean>>> getStuList(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<List<DailyPersonParentBean>>> getDailyPersonList(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<VideoList>> getSchoolCameraList(@Url String url, @Field("data") String data);

    /**
     * startTask and stopTask both return an untyped Object payload. startPlan and stopPlan do the
     * same.
     */
    @POST
    @FormUrlEncoded
    Observable<ApiModel<Object>> startTask(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<Object>> stopTask(@Url String url, @Field("data") String data);

    /**
     * The result type planSafetyInfoList is used exactly as declared in the bean package.
     */
    @POST
    @FormUrlEncoded
    Observable<ApiModel<planSafetyInfoList>> getPlanSafetyInfoList(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<PlanSafetyInfoTypes>> getPlanSafetyInfoTypes(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<PlanContractListBean>> getPlanSafetyInfoTeam(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<PlanTaskListBean>> getPlanSafetyInfoTask(@Url String url, @Field("data") String data);

    /**
     * Returns PlanHistoryListBean as one wrapper object rather than a List.
     */
    @POST
    @FormUrlEncoded
    Observable<ApiModel<PlanHistoryListBean>> getPlanExecuteInfoList(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<Object>> startPlan(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<Object>> stopPlan(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<BroadModeListBean>> queryWeatherModelList(@Url String url, @Field("data") String data);

    /**
     * Returns an UpdateInfo payload. A reply that does not match makes the Observable end with
     * onError.
     */
    @POST
    @FormUrlEncoded
    Observable<ApiModel<UpdateInfo>> phoneUpdateInfo(@Url String url, @Field("data") String data);

    /**
     * Returns ComboDataLinkMap as the payload type.
     */
    @POST
    @FormUrlEncoded
    Observable<ApiModel<ComboDataLinkMap>> getComboDefineByGroupIdForPhone(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<Object>> updateUserInfo(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<Object>> updateExecuteReceipt(@Url String url, @Field("data") String data);

    /**
     * Returns a List of BroadResourceBean. queryBroadcastResourceInfoList returns
     * BroadResourceInfoBean elements instead.
     */
    @POST
    @FormUrlEncoded
    Observable<ApiModel<List<BroadResourceBean>>> queryBroadcastResourceMainList(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<BroadFmBeanList>> queryFmTuneList(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<List<BroadResourceInfoBean>>> queryBroadcastResourceInfoList(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<String>> updateModel(@Url String url, @Field("data") String data);

    /**
     * updateModel returns String, while this query yields a BroadTaskModel.
     */
    @POST
    @FormUrlEncoded
    Observable<ApiModel<BroadTaskModel>> queryCurrentModel(@Url String url, @Field("data") String data);

    /**
     * The save-all and delete calls for leave share one signature, so only the URL chooses the
     * action.
     */
    @POST
    @FormUrlEncoded
    Observable<ApiModel<String>> saveAllCheckinginLeave(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<String>> deleteCheckinginLeave(@Url String url, @Field("data") String data);

    /**
     * saveCheckedAbleOrg and deleteCheckedAbleOrg differ only by URL. The lookups that follow
     * return SpecialCheckedSchoolListBean or SpecialSchoolBeanList.
     */
    @POST
    @FormUrlEncoded
    Observable<ApiModel<String>> saveCheckedAbleOrg(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<String>> deleteCheckedAbleOrg(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<SpecialCheckedSchoolListBean>> getCheckedAbleOrgList(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<SpecialCheckedSchoolListBean>> getCheckedAbleOrgByName(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<SpecialSchoolBeanList>> getCheckedOrgInfo(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<SpecialSchoolBeanList>> getCheckedOrgInfoByOrgName(@Url String url, @Field("data") String data);

    /**
     * Returns RandCreateSuccessBean. The similar createReviewCheck returns only a String.
     */
    @POST
    @FormUrlEncoded
    Observable<ApiModel<RandCreateSuccessBean>> createRandomCheck(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<String>> createReviewCheck(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<String>> stopRandomCheck(@Url String url, @Field("data") String data);

    /**
     * Returns SpecialCheckBeanList as the payload.
     */
    @POST
    @FormUrlEncoded
    Observable<ApiModel<SpecialCheckBeanList>> getCheckTemplateLst(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<SpecialChangeBeanList>> getRandomCheckRectifyList(@Url String url, @Field("data") String data);

    /**
     * The three delete calls here all return ApiModel<String>, so a misrouted URL is caught only
     * by the server.
     */
    @POST
    @FormUrlEncoded
    Observable<ApiModel<String>> deleteRandomCheckProblem(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<String>> deleteCheckProblem(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<String>> deleteRandomCheck(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<HomeCheckListBean>> getRandomCheckScheduleList(@Url String url, @Field("data") String data);

    /**
     * Differs from getcheckRecordList only in the case of one letter. Java treats them as separate
     * methods: this one yields SpecialChangeRecordListBean, the other SpecialCheckRecordBeanList,
     * so a wrong pick shows up as a type error at the subscriber.
     */
    @POST
    @FormUrlEncoded
    Observable<ApiModel<SpecialChangeRecordListBean>> getCheckRecordList(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<SpecialCheckRecordBeanList>> getcheckRecordList(@Url String url, @Field("data") String data);
    /**
     * This and getRandomCheckRecordInfo share the SpecialCheckRecordInfoBean result.
     */
    @POST
    @FormUrlEncoded
    Observable<ApiModel<SpecialCheckRecordInfoBean>> getcheckRecordInfo(@Url String url, @Field("data") String data);
    @POST
    @FormUrlEncoded
    Observable<ApiModel<SpecialCheckRecordInfoBean>> getRandomCheckRecordInfo(@Url String url, @Field("data") String data);

    /**
     * This and saveOrUpdateRandomCheckRecord both return SpecialChangeSuccessBean.
     */
    @POST
    @FormUrlEncoded
    Observable<ApiModel<SpecialChangeSuccessBean>> saveOrUpdateCheckRecord(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<SpecialChangeSuccessBean>> saveOrUpdateRandomCheckRecord(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<SpecialCheckInfoParentBeanList>> getCheckContentInfo(@Url String url, @Field("data") String data);

    /**
     * The payload is parsed into SpecialChangePo from the beanpo package, the same as
     * getRandomCheckScoreInfo.
     */
    @POST
    @FormUrlEncoded
    Observable<ApiModel<SpecialChangePo>> getCheckScoreInfo(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<SpecialChangeBeanList>> getRectifyList(@Url String url, @Field("data") String data);

    /**
     * The reply is parsed into SpecialChangeHandlePo, the same type that getRandomCheckRecityInfo
     * returns.
     */
    @POST
    @FormUrlEncoded
    Observable<ApiModel<SpecialChangeHandlePo>> getCheckRecityInfo(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<SpecialHandleSuccessBean>> saveOrUpdateRectify(@Url String url, @Field("data") String data);

    /**
     * Returns SpecialCheckRecordBeanList, the same type as getcheckRecordList.
     */
    @POST
    @FormUrlEncoded
    Observable<ApiModel<SpecialCheckRecordBeanList>> getRandomCheckRecordList(@Url String url, @Field("data") String data);

    /**
     * Returns SpecialChangeRecordListBean, the same type as getCheckRecordList with a capital C.
     */
    @POST
    @FormUrlEncoded
    Observable<ApiModel<SpecialChangeRecordListBean>> getRandomCheckScoreList(@Url String url, @Field("data") String data);
    @POST
    @FormUrlEncoded
    Observable<ApiModel<SpecialChangePo>> getRandomCheckScoreInfo(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<SpecialChangeHandlePo>> getRandomCheckRecityInfo(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<List<WeeklyCheckBean>>> queryWeeklyCheckList(@Url String url, @Field("data") String data);

    /**
     * The body converts straight into WeeklyCheckListParentModel with no ApiModel wrapper, unlike
     * queryWeeklyCheckList just above.
     */
    @POST
    @FormUrlEncoded
    Observable<WeeklyCheckListParentModel> queryWeeklyCheckDetails(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<List<WeeklyChangeBean>>> queryResultExceptionLists(@Url String url, @Field("data") String data);

    /**
     * Returns WeeklyChangePo, and queryExceptionHandlingDetails returns WeeklyHandlePo. Both types
     * come from the beanpo package.
     */
    @POST
    @FormUrlEncoded
    Observable<ApiModel<WeeklyChangePo>> queryResultExceptionDetails(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<WeeklyHandlePo>> queryExceptionHandlingDetails(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<String>> sendRectifyNotification(@Url String url, @Field("data") String data);

    /**
     * The last two calls both return ApiModel<String>, and each posts its data once per
     * subscription.
     */
    @POST
    @FormUrlEncoded
    Observable<ApiModel<String>> saveMyBroadcastToFavorite(@Url String url, @Field("data") String data);

    @POST
    @FormUrlEncoded
    Observable<ApiModel<String>> sendRMDMessage(@Url String url, @Field("data") String data);

}
