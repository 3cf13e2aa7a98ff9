/*
 * Turns each server operation the app needs into an RxJava Observable by building a request
 * object, serializing it to JSON with Gson and handing it to a Retrofit proxy. The constructor
 * builds one OkHttp client, with a per-host cookie store and a disk cache, and creates the proxies
 * from it in static fields that every instance shares. Most public methods nest a request object
 * inside a wrapper that adds token and userCode, and pass a full URL built from
 * Constants.BUSINESS_URL. The reply is unwrapped by ServerResultFunc or checked by
 * NewServerResultFunc, and any failure becomes the exception ExceptionEngine returns. RxUtil's
 * scheduler transformer is applied last. Because the proxies are static, constructing another
 * instance rebuilds the client and replaces them for every instance, cookie store included.
 */
package com.kt360.safe.anew.model.http;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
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
import com.kt360.safe.anew.model.bean.DailyAbnormalChildBeanPo;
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
import com.kt360.safe.anew.model.bean.ReportTrackInfo;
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
import com.kt360.safe.anew.model.bean.UserListBean;
import com.kt360.safe.anew.model.bean.VideoList;
import com.kt360.safe.anew.model.bean.WeeklyChangeBean;
import com.kt360.safe.anew.model.bean.WeeklyCheckBean;
import com.kt360.safe.anew.model.bean.WeeklyCheckListParentModel;
import com.kt360.safe.anew.model.bean.planSafetyInfoList;
import com.kt360.safe.anew.model.beanpo.AuthCodePo;
import com.kt360.safe.anew.model.beanpo.BroadCommTaskPo;
import com.kt360.safe.anew.model.beanpo.BroadControlDevicePo;
import com.kt360.safe.anew.model.beanpo.BroadFavPo;
import com.kt360.safe.anew.model.beanpo.BroadFmPo;
import com.kt360.safe.anew.model.beanpo.BroadModeUpdatePo;
import com.kt360.safe.anew.model.beanpo.BroadNewTaskPo;
import com.kt360.safe.anew.model.beanpo.BroadOutputDataPo;
import com.kt360.safe.anew.model.beanpo.BroadOutputPo;
import com.kt360.safe.anew.model.beanpo.BroadPhoneHeartPo;
import com.kt360.safe.anew.model.beanpo.BroadResourceInfoPo;
import com.kt360.safe.anew.model.beanpo.BroadResourcePo;
import com.kt360.safe.anew.model.beanpo.BroadTaskModelPo;
import com.kt360.safe.anew.model.beanpo.BroadcastTaskPo;
import com.kt360.safe.anew.model.beanpo.ChangePasPo;
import com.kt360.safe.anew.model.beanpo.ClassInfoForLeavePo;
import com.kt360.safe.anew.model.beanpo.ClassLeaveDeletePo;
import com.kt360.safe.anew.model.beanpo.ClassLeaveInfoPo;
import com.kt360.safe.anew.model.beanpo.ClassLeaveListPo;
import com.kt360.safe.anew.model.beanpo.ClassLeavePo;
import com.kt360.safe.anew.model.beanpo.ClassLeaveSavePo;
import com.kt360.safe.anew.model.beanpo.ClassMyCheckinginPo;
import com.kt360.safe.anew.model.beanpo.ClassOutConfirmInfoPo;
import com.kt360.safe.anew.model.beanpo.ClassSaveAllLeavePo;
import com.kt360.safe.anew.model.beanpo.ClassSchoolStaticsPo;
import com.kt360.safe.anew.model.beanpo.ClassStaticsPo;
import com.kt360.safe.anew.model.beanpo.ClassStudentPo;
import com.kt360.safe.anew.model.beanpo.ContractPo;
import com.kt360.safe.anew.model.beanpo.ControlDevicePo;
import com.kt360.safe.anew.model.beanpo.DailyAbnormalPo;
import com.kt360.safe.anew.model.beanpo.DailyExceptionPo;
import com.kt360.safe.anew.model.beanpo.DailyLinkPointPo;
import com.kt360.safe.anew.model.beanpo.DailyListPo;
import com.kt360.safe.anew.model.beanpo.DailyPointAddPo;
import com.kt360.safe.anew.model.beanpo.DailyPointInfoPo;
import com.kt360.safe.anew.model.beanpo.DailyPointInfoQrcodePo;
import com.kt360.safe.anew.model.beanpo.DailyPointSignSitePo;
import com.kt360.safe.anew.model.beanpo.DailyPointSitePo;
import com.kt360.safe.anew.model.beanpo.DailyPointTypePo;
import com.kt360.safe.anew.model.beanpo.DailySaveRecordPo;
import com.kt360.safe.anew.model.beanpo.DailyUploadQuestionPo;
import com.kt360.safe.anew.model.beanpo.DailyqrCodeBindPo;
import com.kt360.safe.anew.model.beanpo.DangerAreaPo;
import com.kt360.safe.anew.model.beanpo.DangerSchoolNamePo;
import com.kt360.safe.anew.model.beanpo.DangerSchoolPo;
import com.kt360.safe.anew.model.beanpo.DeviceInfoPo;
import com.kt360.safe.anew.model.beanpo.DevicesPartitionNewPo;
import com.kt360.safe.anew.model.beanpo.DevicesPartitionPo;
import com.kt360.safe.anew.model.beanpo.HomeBannerPo;
import com.kt360.safe.anew.model.beanpo.HomeRiskPo;
import com.kt360.safe.anew.model.beanpo.MessageReceiptPo;
import com.kt360.safe.anew.model.beanpo.MyMenuEditPo;
import com.kt360.safe.anew.model.beanpo.MyMenuPo;
import com.kt360.safe.anew.model.beanpo.NewPublishPo;
import com.kt360.safe.anew.model.beanpo.NewsLikePo;
import com.kt360.safe.anew.model.beanpo.NewsListPo;
import com.kt360.safe.anew.model.beanpo.NewsPublishInfoPo;
import com.kt360.safe.anew.model.beanpo.NewsSchoolPo;
import com.kt360.safe.anew.model.beanpo.NewsSchoolSearchPo;
import com.kt360.safe.anew.model.beanpo.NewsSearchPo;
import com.kt360.safe.anew.model.beanpo.NoticeGroupInfoPo;
import com.kt360.safe.anew.model.beanpo.NoticeGroupPo;
import com.kt360.safe.anew.model.beanpo.NoticeListPo;
import com.kt360.safe.anew.model.beanpo.NoticeSavePo;
import com.kt360.safe.anew.model.beanpo.PaperContentMapPo;
import com.kt360.safe.anew.model.beanpo.PaperEditPo;
import com.kt360.safe.anew.model.beanpo.PaperInfoPo;
import com.kt360.safe.anew.model.beanpo.PaperListPo;
import com.kt360.safe.anew.model.beanpo.PatrolCoordinatePo;
import com.kt360.safe.anew.model.beanpo.PatrolListPo;
import com.kt360.safe.anew.model.beanpo.PatrolPo;
import com.kt360.safe.anew.model.beanpo.PatrolSignQrCode;
import com.kt360.safe.anew.model.beanpo.PatrolSitePo;
import com.kt360.safe.anew.model.beanpo.PhoneAccountsNewPo;
import com.kt360.safe.anew.model.beanpo.PhoneAccountsPo;
import com.kt360.safe.anew.model.beanpo.PhoneLogin;
import com.kt360.safe.anew.model.beanpo.PhoneLoginRegisterPo;
import com.kt360.safe.anew.model.beanpo.PhoneTokenRegisterPo;
import com.kt360.safe.anew.model.beanpo.PlanContractPo;
import com.kt360.safe.anew.model.beanpo.PlanHistoryListPo;
import com.kt360.safe.anew.model.beanpo.PlanInfoListPo;
import com.kt360.safe.anew.model.beanpo.PlanReceiptPo;
import com.kt360.safe.anew.model.beanpo.PlanSafetyInfoListPo;
import com.kt360.safe.anew.model.beanpo.PlanSafetyInfoStatusPo;
import com.kt360.safe.anew.model.beanpo.PlanSafetyInfoTypesPo;
import com.kt360.safe.anew.model.beanpo.PlanTaskStartPo;
import com.kt360.safe.anew.model.beanpo.RandChangeNoticePo;
import com.kt360.safe.anew.model.beanpo.RandStartPo;
import com.kt360.safe.anew.model.beanpo.RandomCreateCheckPo;
import com.kt360.safe.anew.model.beanpo.ReportListPo;
import com.kt360.safe.anew.model.beanpo.ReportUploadPo;
import com.kt360.safe.anew.model.beanpo.RiskInfoCountPo;
import com.kt360.safe.anew.model.beanpo.RiskInfoListPo;
import com.kt360.safe.anew.model.beanpo.RiskSendPo;
import com.kt360.safe.anew.model.beanpo.RiskTypePo;
import com.kt360.safe.anew.model.beanpo.RiskUploadPo;
import com.kt360.safe.anew.model.beanpo.RisksinfoListCountPo;
import com.kt360.safe.anew.model.beanpo.SchoolCameraPo;
import com.kt360.safe.anew.model.beanpo.SchoolListNamePo;
import com.kt360.safe.anew.model.beanpo.SchoolListPo;
import com.kt360.safe.anew.model.beanpo.SpecialAreaPo;
import com.kt360.safe.anew.model.beanpo.SpecialChangeDeletePo;
import com.kt360.safe.anew.model.beanpo.SpecialChangeHandlePo;
import com.kt360.safe.anew.model.beanpo.SpecialChangeInfoPo;
import com.kt360.safe.anew.model.beanpo.SpecialChangeListPo;
import com.kt360.safe.anew.model.beanpo.SpecialChangeNoticePo;
import com.kt360.safe.anew.model.beanpo.SpecialChangePo;
import com.kt360.safe.anew.model.beanpo.SpecialChangeRecordPo;
import com.kt360.safe.anew.model.beanpo.SpecialCheckDecPo;
import com.kt360.safe.anew.model.beanpo.SpecialCheckInfoPo;
import com.kt360.safe.anew.model.beanpo.SpecialCheckRecordInfoPo;
import com.kt360.safe.anew.model.beanpo.SpecialCheckTemplateLstPo;
import com.kt360.safe.anew.model.beanpo.SpecialCheckedSchoolNamePo;
import com.kt360.safe.anew.model.beanpo.SpecialCheckedSchoolPo;
import com.kt360.safe.anew.model.beanpo.SpecialCountryPo;
import com.kt360.safe.anew.model.beanpo.SpecialHandleInfoPo;
import com.kt360.safe.anew.model.beanpo.SpecialSaveSchoolPo;
import com.kt360.safe.anew.model.beanpo.SpecialSchoolNamePo;
import com.kt360.safe.anew.model.beanpo.SpecialSchoolPo;
import com.kt360.safe.anew.model.beanpo.SpecialStartPo;
import com.kt360.safe.anew.model.beanpo.StartPlanPo;
import com.kt360.safe.anew.model.beanpo.StaticsListPo;
import com.kt360.safe.anew.model.beanpo.StaticsPersonSendPo;
import com.kt360.safe.anew.model.beanpo.StaticsSurveyPo;
import com.kt360.safe.anew.model.beanpo.StatisticPointListPo;
import com.kt360.safe.anew.model.beanpo.UpdateAccountPo;
import com.kt360.safe.anew.model.beanpo.UpdateInfoPo;
import com.kt360.safe.anew.model.beanpo.WeeklyChangeListPo;
import com.kt360.safe.anew.model.beanpo.WeeklyChangePo;
import com.kt360.safe.anew.model.beanpo.WeeklyCheckDetailsPo;
import com.kt360.safe.anew.model.beanpo.WeeklyCheckListPo;
import com.kt360.safe.anew.model.beanpo.WeeklyHandleInfoPo;
import com.kt360.safe.anew.model.beanpo.WeeklyHandlePo;
import com.kt360.safe.anew.model.beanpo.WeeklyReportPo;
import com.kt360.safe.anew.model.beanpo.WeeklyResultExceptionPo;
import com.kt360.safe.anew.model.beanpo.phoneTokenClearPo;
import com.kt360.safe.anew.model.beanponext.AuthCodePoNext;
import com.kt360.safe.anew.model.beanponext.BasePoNext;
import com.kt360.safe.anew.model.beanponext.BroadCommTaskPoNext;
import com.kt360.safe.anew.model.beanponext.BroadControlDevicePoNext;
import com.kt360.safe.anew.model.beanponext.BroadFavPoNext;
import com.kt360.safe.anew.model.beanponext.BroadFmPoNext;
import com.kt360.safe.anew.model.beanponext.BroadModeUpdatePoNext;
import com.kt360.safe.anew.model.beanponext.BroadNewTaskPoNext;
import com.kt360.safe.anew.model.beanponext.BroadOutputPoNext;
import com.kt360.safe.anew.model.beanponext.BroadPhoneHeartPoNext;
import com.kt360.safe.anew.model.beanponext.BroadResourceInfoPoNext;
import com.kt360.safe.anew.model.beanponext.BroadResourcePoNext;
import com.kt360.safe.anew.model.beanponext.BroadTaskModelPoNext;
import com.kt360.safe.anew.model.beanponext.BroadcastTaskPoNext;
import com.kt360.safe.anew.model.beanponext.ChangePadPoNext;
import com.kt360.safe.anew.model.beanponext.ClassInfoForLeavePoNext;
import com.kt360.safe.anew.model.beanponext.ClassLeaveDeletePoNext;
import com.kt360.safe.anew.model.beanponext.ClassLeaveInfoPoNext;
import com.kt360.safe.anew.model.beanponext.ClassLeaveListPoNext;
import com.kt360.safe.anew.model.beanponext.ClassLeavePoNext;
import com.kt360.safe.anew.model.beanponext.ClassLeaveSavePoNext;
import com.kt360.safe.anew.model.beanponext.ClassMyCheckinginPoNext;
import com.kt360.safe.anew.model.beanponext.ClassOutConfirmInfoPoNext;
import com.kt360.safe.anew.model.beanponext.ClassSaveAllLeavePoNext;
import com.kt360.safe.anew.model.beanponext.ClassSchoolStaticsPoNext;
import com.kt360.safe.anew.model.beanponext.ClassStaticsPoNext;
import com.kt360.safe.anew.model.beanponext.ClassStudentPoNext;
import com.kt360.safe.anew.model.beanponext.ContractPoNext;
import com.kt360.safe.anew.model.beanponext.ControlDevicePoNext;
import com.kt360.safe.anew.model.beanponext.DailyAbnormalPoNext;
import com.kt360.safe.anew.model.beanponext.DailyExceptionPoNext;
import com.kt360.safe.anew.model.beanponext.DailyLinkPointPoNext;
import com.kt360.safe.anew.model.beanponext.DailyListPoNext;
import com.kt360.safe.anew.model.beanponext.DailyPointAddPoNext;
import com.kt360.safe.anew.model.beanponext.DailyPointInfoPoNext;
import com.kt360.safe.anew.model.beanponext.DailyPointInfoQrcodePoNext;
import com.kt360.safe.anew.model.beanponext.DailyPointSignSitePoNext;
import com.kt360.safe.anew.model.beanponext.DailyPointSitePoNext;
import com.kt360.safe.anew.model.beanponext.DailyPointTypePoNext;
import com.kt360.safe.anew.model.beanponext.DailySaveRecordPoNext;
import com.kt360.safe.anew.model.beanponext.DailyUploadQuestionPoNext;
import com.kt360.safe.anew.model.beanponext.DailyqrCodeBindPoNext;
import com.kt360.safe.anew.model.beanponext.DangerAreaPoNext;
import com.kt360.safe.anew.model.beanponext.DangerSchoolNamePoNext;
import com.kt360.safe.anew.model.beanponext.DangerSchoolPoNext;
import com.kt360.safe.anew.model.beanponext.DeviceInfoPoNext;
import com.kt360.safe.anew.model.beanponext.DevicesPartitionNewPoNext;
import com.kt360.safe.anew.model.beanponext.DevicesPartitionPoNext;
import com.kt360.safe.anew.model.beanponext.HomeBannerPoNext;
import com.kt360.safe.anew.model.beanponext.HomeRiskPoNext;
import com.kt360.safe.anew.model.beanponext.MessageReceiptPoNext;
import com.kt360.safe.anew.model.beanponext.MyMenuEditPoNext;
import com.kt360.safe.anew.model.beanponext.MyMenuPoNext;
import com.kt360.safe.anew.model.beanponext.NewPublishPoNext;
import com.kt360.safe.anew.model.beanponext.NewsLikePoNext;
import com.kt360.safe.anew.model.beanponext.NewsListPoNext;
import com.kt360.safe.anew.model.beanponext.NewsPublishInfoPoNext;
import com.kt360.safe.anew.model.beanponext.NewsSchoolPoNext;
import com.kt360.safe.anew.model.beanponext.NewsSchoolSearchPoNext;
import com.kt360.safe.anew.model.beanponext.NewsSearchPoNext;
import com.kt360.safe.anew.model.beanponext.NoticeGroupInfoPoNext;
import com.kt360.safe.anew.model.beanponext.NoticeGroupPoNext;
import com.kt360.safe.anew.model.beanponext.NoticeListPoNext;
import com.kt360.safe.anew.model.beanponext.NoticeSavePoNext;
import com.kt360.safe.anew.model.beanponext.PaperEditPoNext;
import com.kt360.safe.anew.model.beanponext.PaperInfoPoNext;
import com.kt360.safe.anew.model.beanponext.PaperListPoNext;
import com.kt360.safe.anew.model.beanponext.PatrolDetailNext;
import com.kt360.safe.anew.model.beanponext.PatrolListPoNext;
import com.kt360.safe.anew.model.beanponext.PatrolPoNext;
import com.kt360.safe.anew.model.beanponext.PatrolSitePoNext;
import com.kt360.safe.anew.model.beanponext.PhoneAccountsPoNext;
import com.kt360.safe.anew.model.beanponext.PhoneLoginNext;
import com.kt360.safe.anew.model.beanponext.PhoneLoginRegisterPoNext;
import com.kt360.safe.anew.model.beanponext.PhoneTokenRegisterPoNext;
import com.kt360.safe.anew.model.beanponext.PlanContractPoNext;
import com.kt360.safe.anew.model.beanponext.PlanHistoryListPoNext;
import com.kt360.safe.anew.model.beanponext.PlanInfoListPoNext;
import com.kt360.safe.anew.model.beanponext.PlanReceiptPoNext;
import com.kt360.safe.anew.model.beanponext.PlanSafetyInfoListPoNext;
import com.kt360.safe.anew.model.beanponext.PlanSafetyInfoStatusPoNext;
import com.kt360.safe.anew.model.beanponext.PlanSafetyInfoTypesPoNext;
import com.kt360.safe.anew.model.beanponext.PlanTaskStartPoNext;
import com.kt360.safe.anew.model.beanponext.RandChangeNoticePoNext;
import com.kt360.safe.anew.model.beanponext.RandStartPoNext;
import com.kt360.safe.anew.model.beanponext.RandomCreateCheckPoNext;
import com.kt360.safe.anew.model.beanponext.ReportListPoNext;
import com.kt360.safe.anew.model.beanponext.ReportUploadPoNext;
import com.kt360.safe.anew.model.beanponext.RiskInfoCountPoNext;
import com.kt360.safe.anew.model.beanponext.RiskInfoListPoNext;
import com.kt360.safe.anew.model.beanponext.RiskSendPoNext;
import com.kt360.safe.anew.model.beanponext.RiskTypePoNext;
import com.kt360.safe.anew.model.beanponext.RiskUploadPoNext;
import com.kt360.safe.anew.model.beanponext.RisksinfoListCountPoNext;
import com.kt360.safe.anew.model.beanponext.SchoolCameraPoNext;
import com.kt360.safe.anew.model.beanponext.SchoolListNamePoNext;
import com.kt360.safe.anew.model.beanponext.SchoolListPoNext;
import com.kt360.safe.anew.model.beanponext.SpecialAreaPoNext;
import com.kt360.safe.anew.model.beanponext.SpecialChangeDeletePoNext;
import com.kt360.safe.anew.model.beanponext.SpecialChangeHandlePoNext;
import com.kt360.safe.anew.model.beanponext.SpecialChangeInfoPoNext;
import com.kt360.safe.anew.model.beanponext.SpecialChangeListPoNext;
import com.kt360.safe.anew.model.beanponext.SpecialChangeNoticePoNext;
import com.kt360.safe.anew.model.beanponext.SpecialChangePoNext;
import com.kt360.safe.anew.model.beanponext.SpecialChangeRecordPoNext;
import com.kt360.safe.anew.model.beanponext.SpecialCheckDecPoNext;
import com.kt360.safe.anew.model.beanponext.SpecialCheckInfoPoNext;
import com.kt360.safe.anew.model.beanponext.SpecialCheckRecordInfoPoNext;
import com.kt360.safe.anew.model.beanponext.SpecialCheckTemplateLstPoNext;
import com.kt360.safe.anew.model.beanponext.SpecialCheckedSchoolNamePoNext;
import com.kt360.safe.anew.model.beanponext.SpecialCheckedSchoolPoNext;
import com.kt360.safe.anew.model.beanponext.SpecialCountryPoNext;
import com.kt360.safe.anew.model.beanponext.SpecialHandleInfoPoNext;
import com.kt360.safe.anew.model.beanponext.SpecialSaveSchoolPoNext;
import com.kt360.safe.anew.model.beanponext.SpecialSchoolNamePoNext;
import com.kt360.safe.anew.model.beanponext.SpecialSchoolPoNext;
import com.kt360.safe.anew.model.beanponext.SpecialStartPoNext;
import com.kt360.safe.anew.model.beanponext.StartPlanPoNext;
import com.kt360.safe.anew.model.beanponext.StaticsListPoNext;
import com.kt360.safe.anew.model.beanponext.StaticsPersonSendPoNext;
import com.kt360.safe.anew.model.beanponext.StaticsSurveyPoNext;
import com.kt360.safe.anew.model.beanponext.StatisticPointListPoNext;
import com.kt360.safe.anew.model.beanponext.TodayPatrolTaskCountNext;
import com.kt360.safe.anew.model.beanponext.UpdateAccountPoNext;
import com.kt360.safe.anew.model.beanponext.UpdateInfoPoNext;
import com.kt360.safe.anew.model.beanponext.WeeklyChangeListPoNext;
import com.kt360.safe.anew.model.beanponext.WeeklyChangePoNext;
import com.kt360.safe.anew.model.beanponext.WeeklyCheckDetailsPoNext;
import com.kt360.safe.anew.model.beanponext.WeeklyCheckListPoNext;
import com.kt360.safe.anew.model.beanponext.WeeklyHandleInfoPoNext;
import com.kt360.safe.anew.model.beanponext.WeeklyHandlePoNext;
import com.kt360.safe.anew.model.beanponext.WeeklyReportPoNext;
import com.kt360.safe.anew.model.beanponext.WeeklyResultExceptionPoNext;
import com.kt360.safe.anew.model.beanponext.phoneTokenClearPoNext;
import com.kt360.safe.anew.model.http.api.ApiModel;
import com.kt360.safe.anew.model.http.api.ExceptionEngine;
import com.kt360.safe.anew.model.http.api.FileModel;
import com.kt360.safe.anew.model.http.api.IApiService;
import com.kt360.safe.anew.model.http.api.ITokenApiService;
import com.kt360.safe.anew.model.http.api.SHApiService;
import com.kt360.safe.anew.model.http.api.ServerException;
import com.kt360.safe.anew.util.RxUtil;
import com.kt360.safe.utils.Constants;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.functions.Func1;

/**
 * Apart from the Gson instance, the class keeps no per-request state, and its public methods do
 * not depend on one another. Each returns a cold Observable. The JSON body is built at once when
 * the method runs, but Retrofit's RxJava adapter sends the request only on subscription, and it
 * sends it again for each new subscriber. Field values captured in the body are fixed at call
 * time, so later changes to the caller's objects do not reach a pending request.
 */
public class RetrofitHelper {

    /**
     * This proxy is built on the address read from a system property. In this class only
     * getPhoneAccounts uses it, and that call passes no URL of its own, so its path is resolved
     * against that address. The field is static and is replaced whenever any instance runs init.
     */
    private static IApiService iApiService;
    /**
     * Almost every method goes through this proxy. Its base address is Constants.BUSINESS_URL, and
     * most calls also pass a full URL built from that same constant, so both point at the same
     * server. The base alone decides the address only for calls with no URL argument, such as
     * getAuthCode.
     */
    private static ITokenApiService iTokenApiService;
    private static SHApiService shApiService;
    /**
     * All three proxies are built on this one client, so they share its connection pool, cookie
     * jar, cache and timeouts. It is static and is rebuilt by every construction.
     */
    private static OkHttpClient okHttpClient;

    /**
     * Each new RetrofitHelper runs init again. That rebuilds the client with an empty cookie jar
     * and overwrites the static proxies seen by all existing instances.
     */
    public RetrofitHelper() {
        init();
    }

    /**
     * The order matters. getProxyApiService reads the static okHttpClient, and
     * Retrofit.Builder.client rejects null, so the client must be built before any proxy is
     * created.
     */
    private void init() {
        initOkHttp();
        // The base address comes from a system property, with a built-in default when the property
        // is unset. If the property holds an address Retrofit rejects, getProxyApiService falls
        // back to that same default, so this line does not throw for a malformed address.
        iApiService = this.getProxyApiService(System.getProperty("kt360.api.url", "https://api.campus-safety.example/"), IApiService.class);
        // The token proxy uses the same base as the business calls below. Its methods mostly
        // receive full URLs anyway.
        iTokenApiService = this.getProxyApiService(Constants.BUSINESS_URL, ITokenApiService.class);
        shApiService = this.getProxyApiService(Constants.BUSINESS_URL, SHApiService.class);
    }

    /**
     * Instance field initializers run before the constructor body, so gson already exists when
     * init runs even though it is declared below it. A single Gson serves every method. Gson is
     * thread-safe, so concurrent calls can share it.
     */
    private Gson gson = new Gson();

    /**
     * 初始化OKhttp
     */
    private void initOkHttp() {
        // Cookies, cache, timeouts and retry are all configured on one builder before a single
        // build call. Settings added after build would not reach the client.
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        // A fresh anonymous CookieJar is created on each call of initOkHttp. Cookies stored by an
        // earlier client are therefore lost when a new RetrofitHelper is constructed.
        httpClientBuilder.cookieJar(new CookieJar() {
            // The map is keyed by host name only, without scheme, port or path. Cookies from every
            // path and port on one host share a single entry.
            private final HashMap<String, List<Cookie>> cookieStore = new HashMap<>();

            @Override
            public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                // The list for the host is replaced, not merged. If one reply stored cookies A and
                // B and a later reply from the same host sets only C, the store then holds just C.
                cookieStore.put(url.host(), cookies);
            }

            @Override
            public List<Cookie> loadForRequest(HttpUrl url) {
                // The stored list is returned whole, with no filtering by expiry, path or secure
                // flag. Every request to the host carries what the last cookie-setting reply gave.
                List<Cookie> cookies = cookieStore.get(url.host());
                // For a host never seen, an empty list is returned, because OkHttp's CookieJar
                // contract expects a non-null list.
                return cookies != null ? cookies : new ArrayList<Cookie>();
            }
        });
        // The cache directory comes from Constants.PATH_CACHE. OkHttp creates and manages its
        // files there.
        File cacheFile = new File(Constants.PATH_CACHE);
        // The limit is 1024 × 1024 × 50 = 52,428,800 bytes. Once stored responses exceed it,
        // OkHttp evicts the least recently used entries.
        Cache cache = new Cache(cacheFile, 1024 * 1024 * 50); //50M 缓存
        httpClientBuilder.cache(cache);
        // The connect timeout is 100 seconds. Read and write below get 200 seconds each, and
        // OkHttp applies these to each individual read or write, not to the whole call. A slow but
        // steady transfer can therefore run longer than 200 seconds in total.
        httpClientBuilder.connectTimeout(100, TimeUnit.SECONDS);
        httpClientBuilder.readTimeout(200, TimeUnit.SECONDS);
        httpClientBuilder.writeTimeout(200, TimeUnit.SECONDS);
        // With this set, OkHttp itself retries some connectivity failures, such as a stale pooled
        // connection, before any error reaches the Observable chain.
        httpClientBuilder.retryOnConnectionFailure(true);
        // The built client goes into the static field, which getProxyApiService reads for each
        // proxy created next in init.
        okHttpClient = httpClientBuilder.build();
    }

    /**
     * 按基础Url创建API接口代理，基础Url无效时改用默认地址
     *
     * @param baseUrl    基础Url
     * @param apiService API接口集
     * @param <T>        接口类型
     * @return 接口代理
     */
    private <T> T getProxyApiService(String baseUrl, Class<T> apiService) {
        // This builds a Retrofit instance on the given base address. If the address is rejected,
        // it builds one on the fixed default instead, with the same client and factories in both
        // branches.
        Retrofit retrofit;
        try {
            // Retrofit.Builder.baseUrl throws IllegalArgumentException for a string that does not
            // parse as an HTTP or HTTPS address. Retrofit also rejects a base whose path does not
            // end in a slash. Either case lands in the catch below.
            retrofit = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl(baseUrl)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        } catch (IllegalArgumentException e) {
            // The fallback repeats the builder chain with the fixed default address. A bad
            // configured base therefore still yields a working proxy and not an exception from the
            // constructor.
            retrofit = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("https://api.campus-safety.example/")
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        // Retrofit returns a dynamic proxy for the interface. Through RxJavaCallAdapterFactory its
        // methods return Observables, and through GsonConverterFactory replies are parsed into the
        // declared types.
        return retrofit.create(apiService);
    }

    private class FileResultFunc<T> implements Func1<FileModel<T>, T> {
        @Override
        public T call(FileModel<T> httpResult) {
            if (!httpResult.success) {
                throw new ServerException(1, "文件上传失败");
            }
            return httpResult.data;
        }
    }

    /**
     * 通过反射读取resultFlag/resultInfo，统一处理返回代码
     */
    private class NewServerResultFunc<T> implements Func1<T, T> {
        /**
         * This handles replies that carry resultFlag and resultInfo as fields of the top-level
         * object, instead of an ApiModel envelope. The whole reply object is passed on, with no
         * data field extracted. Callers using it get back the complete bean, status fields
         * included.
         */
        @Override
        public T call(T httpResult) {
            Integer resultFlag = null;
            try {
                // For the check to run, the reply's own class must declare an accessible field
                // named resultFlag holding an int or Integer. getDeclaredField does not look at
                // inherited fields, and reflection cannot read a private field without
                // setAccessible.
                resultFlag = (Integer) httpResult.getClass().getDeclaredField("resultFlag").get(httpResult);
                // Zero means success. With resultFlag 0 the object passes through. With resultFlag
                // 2 a ServerException is thrown carrying code 2 and the resultInfo text, and the
                // stream moves to the error path.
                if (resultFlag != 0) {
                    // The field is read a second time for the exception code. It yields the same
                    // value just checked, and resultInfo is read from the same class.
                    throw new ServerException((Integer) httpResult.getClass().getDeclaredField("resultFlag").get(httpResult),
                            (String) httpResult.getClass().getDeclaredField("resultInfo").get(httpResult));
                }
            } catch (NoSuchFieldException e) {
                // A missing field only prints a stack trace. The reply then reaches the subscriber
                // unchecked, as if it had succeeded.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                // An unreadable field is treated the same way: the stack trace is printed and the
                // reply is emitted as if successful.
                e.printStackTrace();
            }
            return httpResult;
        }

    }

    /**
     * 用来统一handle返回代码
     */
    private class ServerResultFunc<T> implements Func1<ApiModel<T>, T> {
        /**
         * This unwraps replies decoded as ApiModel, the envelope with errorCode, errorMessage and
         * data. Subscribers see only the data type, never the envelope.
         */
        @Override
        public T call(ApiModel<T> httpResult) {
            // Any non-zero errorCode counts as failure, negative values included. With errorCode 5
            // a ServerException(5, errorMessage) is thrown and data is dropped, even if the server
            // filled it.
            if (httpResult.errorCode != 0) {
                throw new ServerException(httpResult.errorCode, httpResult.errorMessage);
            }
            // On success data is returned as is. RxJava 1 allows a null item, so a successful
            // reply without data emits null instead of failing.
            return httpResult.data;
        }
    }

    /**
     * 用来处理onerror
     */
    private class HttpResultFunc<T> implements Func1<Throwable, Observable<T>> {
        /**
         * This is installed with onErrorResumeNext after the map step. It therefore receives
         * transport failures, JSON parse failures and the ServerException thrown by the result
         * functions alike. Placing it after map is what sends server error codes through the same
         * conversion as network errors.
         */
        @Override
        public Observable<T> call(Throwable throwable) {
            // The stream ends with whatever exception ExceptionEngine.handleException returns for
            // the throwable. Nothing is retried or swallowed here.
            return Observable.error(ExceptionEngine.handleException(throwable));
        }
    }

    /**
     * This uploads one file part together with a module name. The path sits under /component
     * directly below BUSINESS_URL, not under /phone. The FileBean comes from the ApiModel
     * envelope's data through ServerResultFunc.
     */
    public Observable<FileBean> phoneUpload(String token, String userCode, String module, MultipartBody.Part file) {
        // The credentials go as a JSON text part, not as separate form fields. module is
        // sent as a plain text part.
        RequestBody token1 = RequestBody.create(MediaType.parse("multipart/form-data"), gson.toJson(new BasePoNext(token, userCode)));
        RequestBody module1 = RequestBody.create(MediaType.parse("multipart/form-data"), module);
        // The file part is forwarded unchanged, so its form-field name, file name and content type
        // are whatever the caller built into it. Both text parts carry the multipart/form-data
        // media type set above.
        return iTokenApiService.phoneUpload(Constants.BUSINESS_URL + "/component/phoneUpload", token1, module1, file)
                .map(new ServerResultFunc<FileBean>())
                .onErrorResumeNext(new HttpResultFunc<FileBean>())
                .compose(RxUtil.<FileBean>rxSchedulerHelper());

    }

    /**
     * This registers a push token. PhoneTokenRegisterPo receives deviceId, userCode and pushToken
     * in that order, and userCode appears again in the wrapper next to token.
     */
    public Observable<String> phoneTokenRegister(String token, String userCode, String deviceId, String pushToken) {

        return iTokenApiService.phoneTokenRegister(Constants.BUSINESS_URL + "/phone/phoneTokenRegister", gson.toJson(new PhoneTokenRegisterPoNext(new PhoneTokenRegisterPo(deviceId, userCode, pushToken), token, userCode)))
                .map(new ServerResultFunc<String>())
                .onErrorResumeNext(new HttpResultFunc<String>())
                .compose(RxUtil.<String>rxSchedulerHelper());
    }

    /**
     * This is the counterpart of phoneTokenRegister. The payload holds only userCode, so no device
     * id or push token is sent with the clear request.
     */
    public Observable<String> phoneTokenClear(String token, String userCode) {
        return iTokenApiService.phoneTokenClear(Constants.BUSINESS_URL + "/phone/phoneTokenClear", gson.toJson(new phoneTokenClearPoNext(new phoneTokenClearPo(userCode), token, userCode)))
                .map(new ServerResultFunc<String>())
                .onErrorResumeNext(new HttpResultFunc<String>())
                .compose(RxUtil.<String>rxSchedulerHelper());

    }

    /**
     * token and userCode go into the wrapper. userCode also sits second in the payload, right
     * after os, ahead of the other device fields.
     */
    public Observable<String> phoneLoginRegister(String token, String userCode, String os,
                                                 String osVersion, String uuid, String machineCode,
                                                 String sVersion, String network, String resolution) {
        // All the device fields go into one PhoneLoginRegisterPo, in the order of its
        // constructor.
        return iTokenApiService.phoneLoginRegister(Constants.BUSINESS_URL + "/phone/phoneLoginRegister",
                gson.toJson(new PhoneLoginRegisterPoNext(new PhoneLoginRegisterPo(os, userCode,
                        osVersion, uuid, machineCode, sVersion, network, resolution), token, userCode)))
                .map(new ServerResultFunc<String>())
                .onErrorResumeNext(new HttpResultFunc<String>())
                .compose(RxUtil.<String>rxSchedulerHelper());
    }

    /**
     * type and oprateType pass through unchanged. Even without a token, a failed request still
     * arrives as an ExceptionEngine error, because the same map and onErrorResumeNext chain is
     * applied.
     */
    public Observable<Object> getAuthCode(String userCode, String phoneIMEI, String type, String oprateType) {
        // No URL is passed, so the path comes from the interface, resolved against the token
        // service base. No token is sent, and the wrapper adds nothing beside AuthCodePo.
        return iTokenApiService.getAuthCode(gson.toJson(new AuthCodePoNext(new AuthCodePo(userCode, phoneIMEI, type, oprateType))))
                .map(new ServerResultFunc<Object>())
                .onErrorResumeNext(new HttpResultFunc<Object>())
                .compose(RxUtil.<Object>rxSchedulerHelper());
    }

    /**
     * This is the only call in the class that goes through iApiService, so it reaches the address
     * from the system property, not Constants.BUSINESS_URL. No URL argument and no token are
     * passed. PhoneAccountsNewPo holds userCode, schoolId and deviceId.
     */
    public Observable<UserListBean> getPhoneAccounts(String userCode, String schoolId, String deviceId) {
        return iApiService.getPhoneAccounts(gson.toJson(new PhoneAccountsPoNext(new PhoneAccountsNewPo(userCode, schoolId, deviceId))))
                .map(new ServerResultFunc<UserListBean>())
                .onErrorResumeNext(new HttpResultFunc<UserListBean>())
                .compose(RxUtil.<UserListBean>rxSchedulerHelper());
    }

    /**
     * The method takes no token parameter, and the Account it emits comes from the envelope's
     * data. A rejected login has a non-zero errorCode, so it surfaces as the ExceptionEngine form
     * of a ServerException.
     */
    public Observable<Account> phoneLogin(String password, String userCode, String authCode, String userPhone, String phoneIMEI, String loginType) {
        // The login payload carries password and authCode inside PhoneLogin. PhoneLoginNext wraps it
        // with no extra fields.
        return iTokenApiService.phoneLogin(Constants.BUSINESS_URL + "/phone/phoneLogin", gson.toJson(new PhoneLoginNext(new PhoneLogin(password, userCode, authCode, userPhone, phoneIMEI, loginType))))
                .map(new ServerResultFunc<Account>())
                .onErrorResumeNext(new HttpResultFunc<Account>())
                .compose(RxUtil.<Account>rxSchedulerHelper());
    }

    /**
     * PhoneAccountsPo(userCode) is wrapped in TodayPatrolTaskCountNext, the same body
     * queryTodayPatrolTaskCount sends. Only the endpoint differs. The reply is typed Object, so
     * callers should use only its success or failure.
     */
    public Observable<Object> resetSecretCode(String token, String userCode) {
        return iTokenApiService.resetSecretCode(Constants.BUSINESS_URL + "/phone/resetSecretCode", gson.toJson(new TodayPatrolTaskCountNext(new PhoneAccountsPo(userCode), token, userCode)))
                .map(new ServerResultFunc<Object>())
                .onErrorResumeNext(new HttpResultFunc<Object>())
                .compose(RxUtil.<Object>rxSchedulerHelper());
    }

    /**
     * The payload carries sfcode in the slot where resetSecretCode puts userCode, while userCode
     * goes only into the wrapper. The two values may differ.
     */
    public Observable<UserInfo> queryUserInfo(String token, String userCode, String sfcode) {
        return iTokenApiService.queryUserInfo(Constants.BUSINESS_URL + "/phone/queryUserInfo", gson.toJson(new TodayPatrolTaskCountNext(new PhoneAccountsPo(sfcode), token, userCode)))
                .map(new ServerResultFunc<UserInfo>())
                .onErrorResumeNext(new HttpResultFunc<UserInfo>())
                .compose(RxUtil.<UserInfo>rxSchedulerHelper());
    }

    /**
     * A null profile argument is left out of the JSON by Gson's defaults, so it is absent from the
     * body rather than sent as an explicit null.
     */
    public Observable<Object> updateUserInfo(String token, String userCode, String himg, String nickname, String signature, String sex) {
        // The UpdateAccountPo argument order is himg, nickname, signature, sex, userCode.
        return iTokenApiService.updateUserInfo(Constants.BUSINESS_URL + "/phone/updateUserInfo", gson.toJson(new UpdateAccountPoNext(new UpdateAccountPo(himg, nickname, signature, sex, userCode), token, userCode)))
                .map(new ServerResultFunc<Object>())
                .onErrorResumeNext(new HttpResultFunc<Object>())
                .compose(RxUtil.<Object>rxSchedulerHelper());
    }

    /**
     * ContractPo holds only type. getDailyPersonList sends the same body to this same endpoint but
     * reads the reply as DailyPersonParentBean.
     */
    public Observable<List<AddressParentBean>> getAddressList(String token, String userCode, String type) {
        return iTokenApiService.getAddressList(Constants.BUSINESS_URL + "/phone/getAddressList", gson.toJson(new ContractPoNext(new ContractPo(type), token, userCode)))
                .map(new ServerResultFunc<List<AddressParentBean>>())
                .onErrorResumeNext(new HttpResultFunc<List<AddressParentBean>>())
                .compose(RxUtil.<List<AddressParentBean>>rxSchedulerHelper());
    }

    /**
     * ChangePasPo puts userCode first, then authCode, newPwd and userPhone. token and userCode
     * also ride in the wrapper.
     */
    public Observable<Object> updateUserPassword(String token, String userCode, String authCode, String newPwd, String userPhone) {
        // authCode, newPwd and userPhone go to the server unchanged.
        return iTokenApiService.updateUserPassword(Constants.BUSINESS_URL + "/phone/updateUserPassword", gson.toJson(new ChangePadPoNext(new ChangePasPo(userCode, authCode, newPwd, userPhone), token, userCode)))
                .map(new ServerResultFunc<Object>())
                .onErrorResumeNext(new HttpResultFunc<Object>())
                .compose(RxUtil.<Object>rxSchedulerHelper());
    }

    /**
     * UpdateInfoPo holds only orgCode, clientType and version. userCode is in the wrapper alone.
     */
    public Observable<UpdateInfo> phoneUpdateInfo(String token, String userCode, String orgCode, String clientType, String version) {
        // orgCode, clientType and version go to the server, which decides whether an update exists.
        return iTokenApiService.phoneUpdateInfo(Constants.BUSINESS_URL + "/phone/phoneUpdateInfo", gson.toJson(new UpdateInfoPoNext(new UpdateInfoPo(orgCode, clientType, version), token, userCode)))
                .map(new ServerResultFunc<UpdateInfo>())
                .onErrorResumeNext(new HttpResultFunc<UpdateInfo>())
                .compose(RxUtil.<UpdateInfo>rxSchedulerHelper());
    }

    /**
     * The whole body is the BasePoNext wrapper with token and userCode, and no payload object is
     * nested in it.
     */
    public Observable<List<AddressGroupBean>> getAddressGroupList(String token, String userCode) {
        return iTokenApiService.getAddressGroupList(Constants.BUSINESS_URL + "/phone/getAddressGroupList", gson.toJson(new BasePoNext(token, userCode)))
                .map(new ServerResultFunc<List<AddressGroupBean>>())
                .onErrorResumeNext(new HttpResultFunc<List<AddressGroupBean>>())
                .compose(RxUtil.<List<AddressGroupBean>>rxSchedulerHelper());
    }

    /**
     * MyMenuPo carries only userCode. getAllStuByUserCode sends an identical body to a different
     * endpoint.
     */
    public Observable<AccountMenuListBean> getPhoneMenu(String token, String userCode) {
        return iTokenApiService.getPhoneMenu(Constants.BUSINESS_URL + "/phone/getPhoneMenu", gson.toJson(new MyMenuPoNext(new MyMenuPo(userCode), token, userCode)))
                .map(new ServerResultFunc<AccountMenuListBean>())
                .onErrorResumeNext(new HttpResultFunc<AccountMenuListBean>())
                .compose(RxUtil.<AccountMenuListBean>rxSchedulerHelper());
    }

    /**
     * The caller's menuLinks string is sent in MyMenuEditPo after userCode. The reply data is
     * emitted as a String.
     */
    public Observable<String> editPhoneMenuSort(String token, String userCode, String menuLinks) {
        // menuLinks is passed through as is. Any sort order it encodes is up to the caller and the
        // server.
        return iTokenApiService.editPhoneMenuSort(Constants.BUSINESS_URL + "/phone/editPhoneMenuSort", gson.toJson(new MyMenuEditPoNext(new MyMenuEditPo(userCode, menuLinks), token, userCode)))
                .map(new ServerResultFunc<String>())
                .onErrorResumeNext(new HttpResultFunc<String>())
                .compose(RxUtil.<String>rxSchedulerHelper());
    }

    /**
     * HomeBannerPo holds only userCode. The reply list is decoded into HomeBannerBean items.
     */
    public Observable<List<HomeBannerBean>> getScheduleList(String token, String userCode) {
        return iTokenApiService.getScheduleList(Constants.BUSINESS_URL + "/phone/getScheduleList", gson.toJson(new HomeBannerPoNext(new HomeBannerPo(userCode), token, userCode)))
                .map(new ServerResultFunc<List<HomeBannerBean>>())
                .onErrorResumeNext(new HttpResultFunc<List<HomeBannerBean>>())
                .compose(RxUtil.<List<HomeBannerBean>>rxSchedulerHelper());
    }

    /**
     * HomeRiskPo takes searchType, userCode and currentPage in that order. The next two methods
     * send the very same body to other endpoints with other reply types.
     */
    public Observable<HomeRiskListBean> getRisksInfoScheduleList(String token, String userCode, String searchType, String currentPage) {
        return iTokenApiService.getRisksInfoScheduleList(Constants.BUSINESS_URL + "/phone/getRisksInfoScheduleList", gson.toJson(new HomeRiskPoNext(new HomeRiskPo(searchType, userCode, currentPage), token, userCode)))
                .map(new ServerResultFunc<HomeRiskListBean>())
                .onErrorResumeNext(new HttpResultFunc<HomeRiskListBean>())
                .compose(RxUtil.<HomeRiskListBean>rxSchedulerHelper());
    }

    /**
     * The body is identical to getRisksInfoScheduleList. Only the endpoint and the
     * HomeCheckListBean reply type differ.
     */
    public Observable<HomeCheckListBean> getCheckManageScheduleList(String token, String userCode, String searchType, String currentPage) {
        return iTokenApiService.getCheckManageScheduleList(Constants.BUSINESS_URL + "/phone/getCheckManageScheduleList", gson.toJson(new HomeRiskPoNext(new HomeRiskPo(searchType, userCode, currentPage), token, userCode)))
                .map(new ServerResultFunc<HomeCheckListBean>())
                .onErrorResumeNext(new HttpResultFunc<HomeCheckListBean>())
                .compose(RxUtil.<HomeCheckListBean>rxSchedulerHelper());
    }

    /**
     * The body and reply type are the same as getCheckManageScheduleList. Only the endpoint
     * differs.
     */
    public Observable<HomeCheckListBean> getRandomCheckScheduleList(String token, String userCode, String searchType, String currentPage) {
        return iTokenApiService.getRandomCheckScheduleList(Constants.BUSINESS_URL + "/phone/getRandomCheckScheduleList", gson.toJson(new HomeRiskPoNext(new HomeRiskPo(searchType, userCode, currentPage), token, userCode)))
                .map(new ServerResultFunc<HomeCheckListBean>())
                .onErrorResumeNext(new HttpResultFunc<HomeCheckListBean>())
                .compose(RxUtil.<HomeCheckListBean>rxSchedulerHelper());
    }

    /**
     * SchoolCameraPo holds only orgCode. The reply is decoded as VideoList.
     */
    public Observable<VideoList> getSchoolCameraList(String token, String userCode, String orgCode) {
        return iTokenApiService.getSchoolCameraList(Constants.BUSINESS_URL + "/phone/getSchoolCameraList", gson.toJson(new SchoolCameraPoNext(new SchoolCameraPo(orgCode), token, userCode)))
                .map(new ServerResultFunc<VideoList>())
                .onErrorResumeNext(new HttpResultFunc<VideoList>())
                .compose(RxUtil.<VideoList>rxSchedulerHelper());
    }

    /**
     * userCode sits second in SchoolListPo, between orgCode and page, and pagecount comes last.
     * token and userCode also ride in the wrapper.
     */
    public Observable<List<SchoolBean>> querySchoolList(String token, String userCode, String orgCode, String page, String pagecount) {
        // page is passed as a String. Which page numbering it uses is left to the caller.
        return iTokenApiService.querySchoolList(Constants.BUSINESS_URL + "/phone/querySchoolList", gson.toJson(new SchoolListPoNext(new SchoolListPo(orgCode, userCode, page, pagecount), token, userCode)))
                .map(new ServerResultFunc<List<SchoolBean>>())
                .onErrorResumeNext(new HttpResultFunc<List<SchoolBean>>())
                .compose(RxUtil.<List<SchoolBean>>rxSchedulerHelper());
    }

    /**
     * In SchoolListNamePo, orgName sits second, between orgCode and userCode, and the paging
     * fields stay last.
     */
    public Observable<List<SchoolBean>> querySchoolByName(String token, String userCode, String orgCode, String orgName, String page, String pagecount) {
        // SchoolListNamePo adds orgName to the fields of querySchoolList.
        return iTokenApiService.querySchoolByName(Constants.BUSINESS_URL + "/phone/querySchoolByName", gson.toJson(new SchoolListNamePoNext(new SchoolListNamePo(orgCode, orgName, userCode, page, pagecount), token, userCode)))
                .map(new ServerResultFunc<List<SchoolBean>>())
                .onErrorResumeNext(new HttpResultFunc<List<SchoolBean>>())
                .compose(RxUtil.<List<SchoolBean>>rxSchedulerHelper());
    }

    /**
     * userCode is placed both in PatrolPo, after patrolTimeLong, and in the wrapper. coordinates
     * and signQrCodes become JSON arrays inside the same single body.
     */
    public Observable<PatrolUploadBean> savePatrolSignRecord(String token, String userCode, String orgCode, String beginTime, String endTime,
                                                             String patrolImg, String patrolDistance, String patrolTimeLong, List<PatrolCoordinatePo> coordinates,
                                                             List<PatrolSignQrCode> signQrCodes) {
        // PatrolPoNext receives userCode before token, the opposite of every other wrapper in this
        // class. Its constructor decides which JSON field each value lands in.
        return iTokenApiService.savePatrolSignRecord(Constants.BUSINESS_URL + "/phone/savePatrolSignRecord", gson.toJson(new PatrolPoNext(new PatrolPo(orgCode, beginTime, endTime, patrolImg, patrolDistance, patrolTimeLong, userCode, coordinates, signQrCodes), userCode, token)))
                .map(new ServerResultFunc<PatrolUploadBean>())
                .onErrorResumeNext(new HttpResultFunc<PatrolUploadBean>())
                .compose(RxUtil.<PatrolUploadBean>rxSchedulerHelper());
    }

    /**
     * userCode goes only into the wrapper, not into PatrolListPo.
     */
    public Observable<List<PatrolBean>> getSecurityTrackInfoList(String token, String userCode, String orgCode, String currentPage, String queryTime) {
        // PatrolListPo takes currentPage, orgCode, queryTime, which differs from this method's
        // parameter order.
        return iTokenApiService.getSecurityTrackInfoList(Constants.BUSINESS_URL + "/phone/getSecurityTrackInfoList", gson.toJson(new PatrolListPoNext(new PatrolListPo(currentPage, orgCode, queryTime), token, userCode)))
                .map(new ServerResultFunc<List<PatrolBean>>())
                .onErrorResumeNext(new HttpResultFunc<List<PatrolBean>>())
                .compose(RxUtil.<List<PatrolBean>>rxSchedulerHelper());
    }

    /**
     * The id travels inside a PatrolUploadBean, the same class savePatrolSignRecord emits, which
     * is wrapped in PatrolDetailNext.
     */
    public Observable<PatrolBean> getSecurityTrackInfoById(String token, String userCode, String id) {
        return iTokenApiService.getSecurityTrackInfoById(Constants.BUSINESS_URL + "/phone/getSecurityTrackInfoById", gson.toJson(new PatrolDetailNext(new PatrolUploadBean(id), token, userCode)))
                .map(new ServerResultFunc<PatrolBean>())
                .onErrorResumeNext(new HttpResultFunc<PatrolBean>())
                .compose(RxUtil.<PatrolBean>rxSchedulerHelper());
    }

    /**
     * PatrolSitePo holds only userCode. getPatrolSignSiteListBindingQrcCode sends the same body.
     */
    public Observable<List<PatrolSiteBean>> getPatrolSiteList(String token, String userCode) {
        return iTokenApiService.getPatrolSiteList(Constants.BUSINESS_URL + "/phone/getPatrolSiteList", gson.toJson(new PatrolSitePoNext(new PatrolSitePo(userCode), token, userCode)))
                .map(new ServerResultFunc<List<PatrolSiteBean>>())
                .onErrorResumeNext(new HttpResultFunc<List<PatrolSiteBean>>())
                .compose(RxUtil.<List<PatrolSiteBean>>rxSchedulerHelper());
    }

    /**
     * The body and reply type are the same as getPatrolSiteList. Only the endpoint differs.
     */
    public Observable<List<PatrolSiteBean>> getPatrolSignSiteListBindingQrcCode(String token, String userCode) {
        return iTokenApiService.getPatrolSignSiteListBindingQrcCode(Constants.BUSINESS_URL + "/phone/getPatrolSignSiteListBindingQrcCode", gson.toJson(new PatrolSitePoNext(new PatrolSitePo(userCode), token, userCode)))
                .map(new ServerResultFunc<List<PatrolSiteBean>>())
                .onErrorResumeNext(new HttpResultFunc<List<PatrolSiteBean>>())
                .compose(RxUtil.<List<PatrolSiteBean>>rxSchedulerHelper());
    }

    /**
     * DailyPointTypePo(userCode, searchType) is the same body queryPatrolType sends to its own
     * endpoint.
     */
    public Observable<List<DailyTypeBean>> queryPatrolSignSiteType(String token, String userCode, String searchType) {
        return iTokenApiService.queryPatrolSignSiteType(Constants.BUSINESS_URL + "/phone/queryPatrolSignSiteType", gson.toJson(new DailyPointTypePoNext(new DailyPointTypePo(userCode, searchType), token, userCode)))
                .map(new ServerResultFunc<List<DailyTypeBean>>())
                .onErrorResumeNext(new HttpResultFunc<List<DailyTypeBean>>())
                .compose(RxUtil.<List<DailyTypeBean>>rxSchedulerHelper());
    }

    /**
     * DailyPointSignSitePo holds userCode then typeId. queryPatrolSite sends the same two values
     * in DailyPointSitePo to another endpoint.
     */
    public Observable<List<DailySiteBean>> getPatrolSignSiteList(String token, String userCode, String typeId) {
        return iTokenApiService.getPatrolSignSiteList(Constants.BUSINESS_URL + "/phone/getPatrolSignSiteList", gson.toJson(new DailyPointSignSitePoNext(new DailyPointSignSitePo(userCode, typeId), token, userCode)))
                .map(new ServerResultFunc<List<DailySiteBean>>())
                .onErrorResumeNext(new HttpResultFunc<List<DailySiteBean>>())
                .compose(RxUtil.<List<DailySiteBean>>rxSchedulerHelper());
    }

    /**
     * userCode leads DailyqrCodeBindPo, whereas linkPatrolSiteAndQrCode puts it last in its own
     * payload.
     */
    public Observable<String> qrCodeAndSignSiteBinding(String token, String userCode, String signSiteId, String qrCode, String replace, String longitude, String latitude, String mapSite) {
        // The binding fields come from the caller as given; only userCode is filled in here.
        return iTokenApiService.qrCodeAndSignSiteBinding(Constants.BUSINESS_URL + "/phone/qrCodeAndSignSiteBinding", gson.toJson(new DailyqrCodeBindPoNext(new DailyqrCodeBindPo(userCode, signSiteId, qrCode, replace, longitude, latitude, mapSite), token, userCode)))
                .map(new ServerResultFunc<String>())
                .onErrorResumeNext(new HttpResultFunc<String>())
                .compose(RxUtil.<String>rxSchedulerHelper());
    }

    /**
     * PlanSafetyInfoTypesPo holds orgCode then userCode.
     */
    public Observable<PlanSafetyInfoTypes> getPlanSafetyInfoTypes(String token, String userCode, String orgCode) {
        return iTokenApiService.getPlanSafetyInfoTypes(Constants.BUSINESS_URL + "/phone/getPlanSafetyInfoTypes", gson.toJson(new PlanSafetyInfoTypesPoNext(new PlanSafetyInfoTypesPo(orgCode, userCode), token, userCode)))
                .map(new ServerResultFunc<PlanSafetyInfoTypes>())
                .onErrorResumeNext(new HttpResultFunc<PlanSafetyInfoTypes>())
                .compose(RxUtil.<PlanSafetyInfoTypes>rxSchedulerHelper());
    }

    /**
     * The fixed platform value sits third in PlanSafetyInfoListPo, between userCode and
     * planNature.
     */
    public Observable<planSafetyInfoList> getPlanSafetyInfoList(String token, String userCode, String orgCode, String planNature, String typeId) {
        // The platform field is always "android".
        return iTokenApiService.getPlanSafetyInfoList(Constants.BUSINESS_URL + "/phone/getPlanSafetyInfoList", gson.toJson(new PlanSafetyInfoListPoNext(new PlanSafetyInfoListPo(orgCode, userCode, "android", planNature, typeId), token, userCode)))
                .map(new ServerResultFunc<planSafetyInfoList>())
                .onErrorResumeNext(new HttpResultFunc<planSafetyInfoList>())
                .compose(RxUtil.<planSafetyInfoList>rxSchedulerHelper());
    }

    public Observable<Object> startPlan(String token, String userCode, String infoId, String phaseType) {
        // startPlan and stopPlan send the same StartPlanPo. phaseType comes from the caller and is
        // not derived from which method is called.
        return iTokenApiService.startPlan(Constants.BUSINESS_URL + "/phone/startPlan", gson.toJson(new StartPlanPoNext(new StartPlanPo(infoId, phaseType), token, userCode)))
                .map(new ServerResultFunc<Object>())
                .onErrorResumeNext(new HttpResultFunc<Object>())
                .compose(RxUtil.<Object>rxSchedulerHelper());
    }

    /**
     * The StartPlanPo body is the same as in startPlan. Only the endpoint decides start versus
     * stop.
     */
    public Observable<Object> stopPlan(String token, String userCode, String infoId, String phaseType) {
        return iTokenApiService.stopPlan(Constants.BUSINESS_URL + "/phone/stopPlan", gson.toJson(new StartPlanPoNext(new StartPlanPo(infoId, phaseType), token, userCode)))
                .map(new ServerResultFunc<Object>())
                .onErrorResumeNext(new HttpResultFunc<Object>())
                .compose(RxUtil.<Object>rxSchedulerHelper());
    }

    /**
     * The second PlanHistoryListPo field is fixed to an empty string here, not null, so Gson still
     * writes it into the body.
     */
    public Observable<PlanHistoryListBean> getPlanExecuteInfoList(String token, String userCode, String orgCode, String currentPage) {
        return iTokenApiService.getPlanExecuteInfoList(Constants.BUSINESS_URL + "/phone/getPlanExecuteInfoList", gson.toJson(new PlanHistoryListPoNext(new PlanHistoryListPo(orgCode, "", currentPage), token, userCode)))
                .map(new ServerResultFunc<PlanHistoryListBean>())
                .onErrorResumeNext(new HttpResultFunc<PlanHistoryListBean>())
                .compose(RxUtil.<PlanHistoryListBean>rxSchedulerHelper());
    }

    /**
     * PlanInfoListPo takes infoId, userCode and phaseType in that order.
     */
    public Observable<PlanTaskListBean> getPlanSafetyInfoTask(String token, String userCode, String infoId, String phaseType) {
        return iTokenApiService.getPlanSafetyInfoTask(Constants.BUSINESS_URL + "/phone/getPlanSafetyInfoTask", gson.toJson(new PlanInfoListPoNext(new PlanInfoListPo(infoId, userCode, phaseType), token, userCode)))
                .map(new ServerResultFunc<PlanTaskListBean>())
                .onErrorResumeNext(new HttpResultFunc<PlanTaskListBean>())
                .compose(RxUtil.<PlanTaskListBean>rxSchedulerHelper());
    }

    /**
     * PlanTaskStartPo holds only executeTaskId. stopTask sends the same body.
     */
    public Observable<Object> startTask(String token, String userCode, String executeTaskId) {
        return iTokenApiService.startTask(Constants.BUSINESS_URL + "/phone/startTask", gson.toJson(new PlanTaskStartPoNext(new PlanTaskStartPo(executeTaskId), token, userCode)))
                .map(new ServerResultFunc<Object>())
                .onErrorResumeNext(new HttpResultFunc<Object>())
                .compose(RxUtil.<Object>rxSchedulerHelper());
    }

    /**
     * The body is identical to startTask. Only the endpoint differs.
     */
    public Observable<Object> stopTask(String token, String userCode, String executeTaskId) {
        return iTokenApiService.stopTask(Constants.BUSINESS_URL + "/phone/stopTask", gson.toJson(new PlanTaskStartPoNext(new PlanTaskStartPo(executeTaskId), token, userCode)))
                .map(new ServerResultFunc<Object>())
                .onErrorResumeNext(new HttpResultFunc<Object>())
                .compose(RxUtil.<Object>rxSchedulerHelper());
    }

    /**
     * PlanReceiptPo takes executeTaskId, userCode and receiptContent.
     */
    public Observable<Object> updateExecuteReceipt(String token, String userCode, String executeTaskId, String receiptContent) {
        return iTokenApiService.updateExecuteReceipt(Constants.BUSINESS_URL + "/phone/updateExecuteReceipt", gson.toJson(new PlanReceiptPoNext(new PlanReceiptPo(executeTaskId, userCode, receiptContent), token, userCode)))
                .map(new ServerResultFunc<Object>())
                .onErrorResumeNext(new HttpResultFunc<Object>())
                .compose(RxUtil.<Object>rxSchedulerHelper());
    }

    /**
     * PlanContractPo holds only infoId. The team list is decoded as PlanContractListBean.
     */
    public Observable<PlanContractListBean> getPlanSafetyInfoTeam(String token, String userCode, String infoId) {
        return iTokenApiService.getPlanSafetyInfoTeam(Constants.BUSINESS_URL + "/phone/getPlanSafetyInfoTeam", gson.toJson(new PlanContractPoNext(new PlanContractPo(infoId), token, userCode)))
                .map(new ServerResultFunc<PlanContractListBean>())
                .onErrorResumeNext(new HttpResultFunc<PlanContractListBean>())
                .compose(RxUtil.<PlanContractListBean>rxSchedulerHelper());
    }

    /**
     * PlanSafetyInfoStatusPo holds infoId then userCode.
     */
    public Observable<PlanStatusBean> getPlanSafetyInfoStatus(String token, String userCode, String infoId) {
        return iTokenApiService.getPlanSafetyInfoStatus(Constants.BUSINESS_URL + "/phone/getPlanSafetyInfoStatus", gson.toJson(new PlanSafetyInfoStatusPoNext(new PlanSafetyInfoStatusPo(infoId, userCode), token, userCode)))
                .map(new ServerResultFunc<PlanStatusBean>())
                .onErrorResumeNext(new HttpResultFunc<PlanStatusBean>())
                .compose(RxUtil.<PlanStatusBean>rxSchedulerHelper());
    }

    /**
     * StaticsSurveyPo holds dateType, queryDate and searchRange. userCode travels only in the
     * wrapper.
     */
    public Observable<StaticsSurvey> patrolStatisticSurvey(String token, String userCode, String dateType, String queryDate, String searchRange) {
        return iTokenApiService.patrolStatisticSurvey(Constants.BUSINESS_URL + "/phone/patrolStatisticSurvey", gson.toJson(new StaticsSurveyPoNext(new StaticsSurveyPo(dateType, queryDate, searchRange), token, userCode)))
                .map(new ServerResultFunc<StaticsSurvey>())
                .onErrorResumeNext(new HttpResultFunc<StaticsSurvey>())
                .compose(RxUtil.<StaticsSurvey>rxSchedulerHelper());
    }

    /**
     * The arguments go into StatisticPointListPo in the method's own parameter order. userCode is
     * not among them.
     */
    public Observable<StaticsPointList> patrolStatisticPointList(String token, String userCode, String searchType, String dateType, String queryDate, String finishType, String currentPage, String searchRange) {
        // The point-list and person-list statistics calls send the same StatisticPointListPo,
        // including currentPage, and differ in endpoint and result type.
        return iTokenApiService.patrolStatisticPointList(Constants.BUSINESS_URL + "/phone/patrolStatisticPointList", gson.toJson(new StatisticPointListPoNext(new StatisticPointListPo(searchType, dateType, queryDate, finishType, currentPage, searchRange), token, userCode)))
                .map(new ServerResultFunc<StaticsPointList>())
                .onErrorResumeNext(new HttpResultFunc<StaticsPointList>())
                .compose(RxUtil.<StaticsPointList>rxSchedulerHelper());
    }

    /**
     * The body is the same as patrolStatisticPointList. The reply is decoded as StaticsPersonList.
     */
    public Observable<StaticsPersonList> patrolStatisticPersonList(String token, String userCode, String searchType, String dateType, String queryDate, String finishType, String currentPage, String searchRange) {
        return iTokenApiService.patrolStatisticPersonList(Constants.BUSINESS_URL + "/phone/patrolStatisticPersonList", gson.toJson(new StatisticPointListPoNext(new StatisticPointListPo(searchType, dateType, queryDate, finishType, currentPage, searchRange), token, userCode)))
                .map(new ServerResultFunc<StaticsPersonList>())
                .onErrorResumeNext(new HttpResultFunc<StaticsPersonList>())
                .compose(RxUtil.<StaticsPersonList>rxSchedulerHelper());
    }

    /**
     * personUserCode goes inside the payload, while the caller's userCode stays in the wrapper.
     */
    public Observable<PatrolTaskListBean> patrolStatisticPersonPointList(String token, String userCode, String dateType, String searchType, String queryDate,
                                                                         String finishType, String queryType, String typeId, String personUserCode,
                                                                         String currentPage, String searchRange) {
        // StaticsListPo takes searchType after typeId, so its argument order differs from this
        // method's parameter list.
        return iTokenApiService.patrolStatisticPersonPointList(Constants.BUSINESS_URL + "/phone/patrolStatisticPersonPointList", gson.toJson(new StaticsListPoNext(new StaticsListPo(dateType, queryDate, finishType, queryType, typeId, searchType, personUserCode, currentPage, searchRange), token, userCode)))
                .map(new ServerResultFunc<PatrolTaskListBean>())
                .onErrorResumeNext(new HttpResultFunc<PatrolTaskListBean>())
                .compose(RxUtil.<PatrolTaskListBean>rxSchedulerHelper());
    }

    /**
     * This reuses the interface method sendRMDMessage with a different full URL, so one Retrofit
     * method serves two endpoints. The body here is StaticsPersonSendPo, not the RiskSendPo used
     * by sendRMDMessage.
     */
    public Observable<String> sendRMDMessageNew(String token, String userCode, String type, String module, String personUserCode) {
        return iTokenApiService.sendRMDMessage(Constants.BUSINESS_URL + "/phone/sendRMDMessageNew", gson.toJson(new StaticsPersonSendPoNext(new StaticsPersonSendPo(type, module, personUserCode), token, userCode)))
                .map(new ServerResultFunc<String>())
                .onErrorResumeNext(new HttpResultFunc<String>())
                .compose(RxUtil.<String>rxSchedulerHelper());
    }

    /**
     * PhoneAccountsPo(userCode) is wrapped in TodayPatrolTaskCountNext. resetSecretCode sends
     * exactly this body to its own endpoint.
     */
    public Observable<TodayPatrolTaskCount> queryTodayPatrolTaskCount(String token, String userCode) {
        return iTokenApiService.queryTodayPatrolTaskCount(Constants.BUSINESS_URL + "/phone/queryTodayPatrolTaskCount", gson.toJson(new TodayPatrolTaskCountNext(new PhoneAccountsPo(userCode), token, userCode)))
                .map(new ServerResultFunc<TodayPatrolTaskCount>())
                .onErrorResumeNext(new HttpResultFunc<TodayPatrolTaskCount>())
                .compose(RxUtil.<TodayPatrolTaskCount>rxSchedulerHelper());
    }

    /**
     * DailyPointInfoPo takes siteId, userCode and queryDate.
     */
    public Observable<DailyPointBean> queryPatrolSiteBySiteId(String token, String userCode, String siteId, String queryDate) {
        return iTokenApiService.queryPatrolSiteBySiteId(Constants.BUSINESS_URL + "/phone/queryPatrolSiteBySiteId", gson.toJson(new DailyPointInfoPoNext(new DailyPointInfoPo(siteId, userCode, queryDate), token, userCode)))
                .map(new ServerResultFunc<DailyPointBean>())
                .onErrorResumeNext(new HttpResultFunc<DailyPointBean>())
                .compose(RxUtil.<DailyPointBean>rxSchedulerHelper());
    }

    /**
     * DailyPointInfoQrcodePo holds qrCodeNo then userCode. The reply has the same DailyPointBean
     * type as the lookup by site id.
     */
    public Observable<DailyPointBean> queryPatrolSiteByQrcode(String token, String userCode, String qrCodeNo) {
        return iTokenApiService.queryPatrolSiteByQrcode(Constants.BUSINESS_URL + "/phone/queryPatrolSiteByQrcode", gson.toJson(new DailyPointInfoQrcodePoNext(new DailyPointInfoQrcodePo(qrCodeNo, userCode), token, userCode)))
                .map(new ServerResultFunc<DailyPointBean>())
                .onErrorResumeNext(new HttpResultFunc<DailyPointBean>())
                .compose(RxUtil.<DailyPointBean>rxSchedulerHelper());
    }

    public Observable<List<DailyPointListBean>> queryMyPatrolTaskList(String token, String userCode, String status, String searchTime, String siteId,
                                                                      String checkCycle, String page) {
        // userCode sits fourth in DailyListPo, between siteId and checkCycle.
        return iTokenApiService.queryMyPatrolTaskList(Constants.BUSINESS_URL + "/phone/queryMyPatrolTaskList", gson.toJson(new DailyListPoNext(new DailyListPo(status, searchTime, siteId, userCode, checkCycle, page), token, userCode)))
                .map(new ServerResultFunc<List<DailyPointListBean>>())
                .onErrorResumeNext(new HttpResultFunc<List<DailyPointListBean>>())
                .compose(RxUtil.<List<DailyPointListBean>>rxSchedulerHelper());
    }

    /**
     * The body is identical to queryPatrolSignSiteType. Only the endpoint differs.
     */
    public Observable<List<DailyTypeBean>> queryPatrolType(String token, String userCode, String searchType) {
        return iTokenApiService.queryPatrolType(Constants.BUSINESS_URL + "/phone/queryPatrolType", gson.toJson(new DailyPointTypePoNext(new DailyPointTypePo(userCode, searchType), token, userCode)))
                .map(new ServerResultFunc<List<DailyTypeBean>>())
                .onErrorResumeNext(new HttpResultFunc<List<DailyTypeBean>>())
                .compose(RxUtil.<List<DailyTypeBean>>rxSchedulerHelper());
    }

    /**
     * DailyPointSitePo holds userCode then typeId.
     */
    public Observable<List<DailySiteBean>> queryPatrolSite(String token, String userCode, String typeId) {
        return iTokenApiService.queryPatrolSite(Constants.BUSINESS_URL + "/phone/queryPatrolSite", gson.toJson(new DailyPointSitePoNext(new DailyPointSitePo(userCode, typeId), token, userCode)))
                .map(new ServerResultFunc<List<DailySiteBean>>())
                .onErrorResumeNext(new HttpResultFunc<List<DailySiteBean>>())
                .compose(RxUtil.<List<DailySiteBean>>rxSchedulerHelper());
    }

    /**
     * userCode is eighth in DailyUploadQuestionPo, right before abnormalValueList.
     */
    public Observable<String> savePatrolTaskRecordQuestion(String token, String userCode, String imagePath, String filePath, String fileName,
                                                           String fileLength, String content, String patrolSiteContentId, String riskType,
                                                           List<DailyAbnormalChildBeanPo> abnormalValueList) {
        // abnormalValueList is serialized into the same JSON body as the record fields. An empty
        // list is sent as an empty array, and a null list is omitted.
        return iTokenApiService.savePatrolTaskRecordQuestion(Constants.BUSINESS_URL + "/phone/savePatrolTaskRecordQuestion", gson.toJson(new DailyUploadQuestionPoNext(new DailyUploadQuestionPo(imagePath, filePath, fileName, fileLength, content, patrolSiteContentId, riskType, userCode, abnormalValueList), token, userCode)))
                .map(new ServerResultFunc<String>())
                .onErrorResumeNext(new HttpResultFunc<String>())
                .compose(RxUtil.<String>rxSchedulerHelper());

    }

    /**
     * DailyLinkPointPo takes userCode last. qrCode, siteId, replace and the map fields pass
     * through as given.
     */
    public Observable<String> linkPatrolSiteAndQrCode(String token, String userCode, String qrCode, String siteId, String replace, String mapX, String mapY, String mapName) {
        return iTokenApiService.linkPatrolSiteAndQrCode(Constants.BUSINESS_URL + "/phone/linkPatrolSiteAndQrCode", gson.toJson(new DailyLinkPointPoNext(new DailyLinkPointPo(qrCode, siteId, replace, mapX, mapY, mapName, userCode), token, userCode)))
                .map(new ServerResultFunc<String>())
                .onErrorResumeNext(new HttpResultFunc<String>())
                .compose(RxUtil.<String>rxSchedulerHelper());

    }

    /**
     * The caller builds the whole DailySaveRecordPo. This method only wraps it with token and
     * userCode, so any field left unset by the caller stays unset.
     */
    public Observable<String> savePatrolTaskRecord(String token, String userCode, DailySaveRecordPo recordPo) {
        return iTokenApiService.savePatrolTaskRecord(Constants.BUSINESS_URL + "/phone/savePatrolTaskRecord", gson.toJson(new DailySaveRecordPoNext(recordPo, token, userCode)))
                .map(new ServerResultFunc<String>())
                .onErrorResumeNext(new HttpResultFunc<String>())
                .compose(RxUtil.<String>rxSchedulerHelper());
    }

    /**
     * DailyPointAddPo has no userCode field. patrolUserCode is a separate argument, and the
     * caller's userCode travels only in the wrapper.
     */
    public Observable<String> createPatrolSite(String token, String userCode, String typeId, String principalCode, String imgUrl, String name, String patrolUserCode, String mapX, String mapY, String mapName) {
        // mapX and mapY are sent as strings exactly as given.
        return iTokenApiService.createPatrolSite(Constants.BUSINESS_URL + "/phone/createPatrolSite", gson.toJson(new DailyPointAddPoNext(new DailyPointAddPo(typeId, principalCode, imgUrl, name, patrolUserCode, mapX, mapY, mapName), token, userCode)))
                .map(new ServerResultFunc<String>())
                .onErrorResumeNext(new HttpResultFunc<String>())
                .compose(RxUtil.<String>rxSchedulerHelper());
    }

    /**
     * This posts to the getAddressList endpoint with the same ContractPo body as getAddressList,
     * through a different interface method. The reply is decoded as DailyPersonParentBean.
     */
    public Observable<List<DailyPersonParentBean>> getDailyPersonList(String token, String userCode, String type) {
        return iTokenApiService.getDailyPersonList(Constants.BUSINESS_URL + "/phone/getAddressList", gson.toJson(new ContractPoNext(new ContractPo(type), token, userCode)))
                .map(new ServerResultFunc<List<DailyPersonParentBean>>())
                .onErrorResumeNext(new HttpResultFunc<List<DailyPersonParentBean>>())
                .compose(RxUtil.<List<DailyPersonParentBean>>rxSchedulerHelper());
    }

    /**
     * DailyExceptionPo holds pointId then type.
     */
    public Observable<List<DailyExceptionBean>> getPatrolQuestionBySiteId(String token, String userCode, String pointId, String type) {
        return iTokenApiService.getPatrolQuestionBySiteId(Constants.BUSINESS_URL + "/phone/getPatrolQuestionBySiteId", gson.toJson(new DailyExceptionPoNext(new DailyExceptionPo(pointId, type), token, userCode)))
                .map(new ServerResultFunc<List<DailyExceptionBean>>())
                .onErrorResumeNext(new HttpResultFunc<List<DailyExceptionBean>>())
                .compose(RxUtil.<List<DailyExceptionBean>>rxSchedulerHelper());
    }

    /**
     * DailyAbnormalPo holds only siteContentId.
     */
    public Observable<List<DailyAbnormalParentBean>> queryAbnormalItemByTaskContentId(String token, String userCode, String siteContentId) {
        return iTokenApiService.queryAbnormalItemByTaskContentId(Constants.BUSINESS_URL + "/phone/queryAbnormalItemByTaskContentId", gson.toJson(new DailyAbnormalPoNext(new DailyAbnormalPo(siteContentId), token, userCode)))
                .map(new ServerResultFunc<List<DailyAbnormalParentBean>>())
                .onErrorResumeNext(new HttpResultFunc<List<DailyAbnormalParentBean>>())
                .compose(RxUtil.<List<DailyAbnormalParentBean>>rxSchedulerHelper());
    }

    /**
     * NoticeListPo takes searchType, currentPage, searchDate and notifyType in that order.
     */
    public Observable<List<NoticeListBean>> queryNoticeList(String token, String userCode, String searchType, String currentPage, String searchDate, String notifyType) {
        return iTokenApiService.queryNoticeList(Constants.BUSINESS_URL + "/phone/queryNoticeList", gson.toJson(new NoticeListPoNext(new NoticeListPo(searchType, currentPage, searchDate, notifyType), token, userCode)))
                .map(new ServerResultFunc<List<NoticeListBean>>())
                .onErrorResumeNext(new HttpResultFunc<List<NoticeListBean>>())
                .compose(RxUtil.<List<NoticeListBean>>rxSchedulerHelper());
    }

    public Observable<List<NoticeNewBean>> getNoticeList(String token, String userCode, String searchType, String currentPage, String searchDate, String notifyType) {
        // notifyType is always sent as null, and Gson leaves null fields out of the JSON by
        // default.
        return iTokenApiService.getNoticeList(Constants.BUSINESS_URL + "/phone/getNoticeList", gson.toJson(new NoticeListPoNext(new NoticeListPo(searchType, currentPage, searchDate, null), token, userCode)))
                .map(new ServerResultFunc<List<NoticeNewBean>>())
                .onErrorResumeNext(new HttpResultFunc<List<NoticeNewBean>>())
                .compose(RxUtil.<List<NoticeNewBean>>rxSchedulerHelper());
    }

    /**
     * userCode and orgCode come after toUserCodes in NoticeSavePo, not where they stand in the
     * parameter list.
     */
    public Observable<String> saveNotice(String token, String userCode, String orgCode, String videoUrl, String videoImgUrl, String videoLength, String images,
                                         String audioLength, String audioUrl, String messageTitle, String content, String toUserCodes) {
        // saveNotice and sendNotice share NoticeSavePo. Here the last field is null, so Gson
        // leaves it out, while sendNotice fills it with toType.
        return iTokenApiService.saveNotice(Constants.BUSINESS_URL + "/phone/saveNotice", gson.toJson(new NoticeSavePoNext(new NoticeSavePo(videoUrl, videoImgUrl, videoLength, images, audioLength, audioUrl, messageTitle, content, toUserCodes, userCode, orgCode, null), token, userCode)))
                .map(new ServerResultFunc<String>())
                .onErrorResumeNext(new HttpResultFunc<String>())
                .compose(RxUtil.<String>rxSchedulerHelper());
    }

    /**
     * This sends the same twelve-field NoticeSavePo as saveNotice, with toType filled in last.
     */
    public Observable<String> sendNotice(String token, String userCode, String orgCode, String videoUrl, String videoImgUrl, String videoLength, String images,
                                         String audioLength, String audioUrl, String messageTitle, String content, String toUserCodes, String toType) {
        return iTokenApiService.sendNotice(Constants.BUSINESS_URL + "/phone/sendNotice", gson.toJson(new NoticeSavePoNext(new NoticeSavePo(videoUrl, videoImgUrl, videoLength, images, audioLength, audioUrl, messageTitle, content, toUserCodes, userCode, orgCode, toType), token, userCode)))
                .map(new ServerResultFunc<String>())
                .onErrorResumeNext(new HttpResultFunc<String>())
                .compose(RxUtil.<String>rxSchedulerHelper());
    }

    public Observable<String> updateMessageReceipt(String token, String userCode, String messageId) {
        // The type field is null here, so it is left out of the JSON. updateNoticeInbox sends the
        // same shape with a type.
        return iTokenApiService.updateMessageReceipt(Constants.BUSINESS_URL + "/phone/updateMessageReceipt", gson.toJson(new MessageReceiptPoNext(new MessageReceiptPo(messageId, userCode, null), token, userCode)))
                .map(new ServerResultFunc<String>())
                .onErrorResumeNext(new HttpResultFunc<String>())
                .compose(RxUtil.<String>rxSchedulerHelper());
    }

    /**
     * MessageReceiptPo takes messageId, userCode and type.
     */
    public Observable<String> updateNoticeInbox(String token, String userCode, String messageId, String type) {
        return iTokenApiService.updateNoticeInbox(Constants.BUSINESS_URL + "/phone/updateNoticeInbox", gson.toJson(new MessageReceiptPoNext(new MessageReceiptPo(messageId, userCode, type), token, userCode)))
                .map(new ServerResultFunc<String>())
                .onErrorResumeNext(new HttpResultFunc<String>())
                .compose(RxUtil.<String>rxSchedulerHelper());
    }

    /**
     * The endpoint path is getNoticeGroupList. NoticeGroupPo holds only orgCode.
     */
    public Observable<List<NoticeGroupBean>> getMessageGroupList(String token, String userCode, String orgCode) {
        return iTokenApiService.getMessageGroupList(Constants.BUSINESS_URL + "/phone/getNoticeGroupList", gson.toJson(new NoticeGroupPoNext(new NoticeGroupPo(orgCode), token, userCode)))
                .map(new ServerResultFunc<List<NoticeGroupBean>>())
                .onErrorResumeNext(new HttpResultFunc<List<NoticeGroupBean>>())
                .compose(RxUtil.<List<NoticeGroupBean>>rxSchedulerHelper());
    }

    public Observable<List<NoticeGroupParentBean>> getMessageGroupMemberList(String token, String userCode, String groupId) {
        // Posts to the getNoticeGroupMemberList endpoint, keyed by groupId.
        return iTokenApiService.getMessageGroupMemberList(Constants.BUSINESS_URL + "/phone/getNoticeGroupMemberList", gson.toJson(new NoticeGroupInfoPoNext(new NoticeGroupInfoPo(groupId), token, userCode)))
                .map(new ServerResultFunc<List<NoticeGroupParentBean>>())
                .onErrorResumeNext(new HttpResultFunc<List<NoticeGroupParentBean>>())
                .compose(RxUtil.<List<NoticeGroupParentBean>>rxSchedulerHelper());
    }

    /**
     * RiskInfoCountPo holds userCode then version.
     */
    public Observable<RiskInfoCount> queryRiskInfoCount(String token, String userCode, String version) {
        return iTokenApiService.queryRiskInfoCount(Constants.BUSINESS_URL + "/phone/queryRiskInfoCount", gson.toJson(new RiskInfoCountPoNext(new RiskInfoCountPo(userCode, version), token, userCode)))
                .map(new ServerResultFunc<RiskInfoCount>())
                .onErrorResumeNext(new HttpResultFunc<RiskInfoCount>())
                .compose(RxUtil.<RiskInfoCount>rxSchedulerHelper());
    }

    /**
     * RiskTypePo holds groupId then userCode. The reply is decoded as ComboDataLinkMap.
     */
    public Observable<ComboDataLinkMap> getComboDefineByGroupIdForPhone(String token, String userCode, String groupId) {
        return iTokenApiService.getComboDefineByGroupIdForPhone(Constants.BUSINESS_URL + "/phone/getComboDefineByGroupIdForPhone", gson.toJson(new RiskTypePoNext(new RiskTypePo(groupId, userCode), token, userCode)))
                .map(new ServerResultFunc<ComboDataLinkMap>())
                .onErrorResumeNext(new HttpResultFunc<ComboDataLinkMap>())
                .compose(RxUtil.<ComboDataLinkMap>rxSchedulerHelper());
    }

    /**
     * The body is only the wrapper. The overload below sends filters to the same endpoint.
     */
    public Observable<RiskCountBean> queryRisksinfoListCount(String token, String userCode) {
        return iTokenApiService.queryRisksinfoListCount(Constants.BUSINESS_URL + "/phone/queryRisksinfoListCount", gson.toJson(new BasePoNext(token, userCode)))
                .map(new ServerResultFunc<RiskCountBean>())
                .onErrorResumeNext(new HttpResultFunc<RiskCountBean>())
                .compose(RxUtil.<RiskCountBean>rxSchedulerHelper());
    }

    public Observable<RiskCountBean> queryRisksinfoListCount(String token, String userCode, String orgCode, String queryDate, String dateType, String searchRange, String fromPosition) {
        // This overload uses the same endpoint as the one above, with org, date, range and
        // fromPosition filters added.
        return iTokenApiService.queryRisksinfoListCount(Constants.BUSINESS_URL + "/phone/queryRisksinfoListCount", gson.toJson(new RisksinfoListCountPoNext(new RisksinfoListCountPo(orgCode, queryDate, dateType, searchRange, fromPosition), token, userCode)))
                .map(new ServerResultFunc<RiskCountBean>())
                .onErrorResumeNext(new HttpResultFunc<RiskCountBean>())
                .compose(RxUtil.<RiskCountBean>rxSchedulerHelper());
    }

    /**
     * RiskInfoListPo takes searchType and pageIndex, followed by the same five filters the count
     * overload sends, in the same order.
     */
    public Observable<RiskInfoListBean> queryRisksInfoList(String token, String userCode, String searchType, String pageIndex, String orgCode, String queryDate, String dateType, String searchRange, String fromPosition) {
        return iTokenApiService.queryRisksInfoList(Constants.BUSINESS_URL + "/phone/queryRisksInfoList", gson.toJson(new RiskInfoListPoNext(new RiskInfoListPo(searchType, pageIndex, orgCode, queryDate, dateType, searchRange, fromPosition), token, userCode)))
                .map(new ServerResultFunc<RiskInfoListBean>())
                .onErrorResumeNext(new HttpResultFunc<RiskInfoListBean>())
                .compose(RxUtil.<RiskInfoListBean>rxSchedulerHelper());
    }

    /**
     * userCode is not in RiskUploadPo. It travels only in the wrapper.
     */
    public Observable<String> saveOrUpdateRiskInfo(String token, String userCode, String videoUrl, String riskImages, String riskAddress, String resultDesc, String videoLength, String isHandled, String riskDesc, String riskType, String audioLength, String resultMoney,
                                                   String audioUrl, String videoImgUrl, String resultFilePath, String version, String fromPosition) {
        // All fifteen fields travel as strings. riskImages is passed through as a single string and
        // not as a list.
        return iTokenApiService.saveOrUpdateRiskInfo(Constants.BUSINESS_URL + "/phone/saveOrUpdateRiskInfo", gson.toJson(new RiskUploadPoNext(new RiskUploadPo(videoUrl, riskImages, riskAddress, resultDesc, videoLength, isHandled, riskDesc, riskType, audioLength, resultMoney, audioUrl, videoImgUrl, resultFilePath, version, fromPosition), token, userCode)))
                .map(new ServerResultFunc<String>())
                .onErrorResumeNext(new HttpResultFunc<String>())
                .compose(RxUtil.<String>rxSchedulerHelper());
    }

    /**
     * RiskSendPo takes type, module and id. sendRMDMessageNew calls the same interface method with
     * another URL and body.
     */
    public Observable<String> sendRMDMessage(String token, String userCode, String type, String module, String id) {
        return iTokenApiService.sendRMDMessage(Constants.BUSINESS_URL + "/phone/sendRMDMessage", gson.toJson(new RiskSendPoNext(new RiskSendPo(type, module, id), token, userCode)))
                .map(new ServerResultFunc<String>())
                .onErrorResumeNext(new HttpResultFunc<String>())
                .compose(RxUtil.<String>rxSchedulerHelper());
    }

    /**
     * DangerAreaPo puts userCode first, then orgCode and page.
     */
    public Observable<ClassAreaListBean> getRiskInfoPrefectureCityList(String token, String userCode, String orgCode, String page) {
        return iTokenApiService.getRiskInfoPrefectureCityList(Constants.BUSINESS_URL + "/phone/getRiskInfoPrefectureCityList", gson.toJson(new DangerAreaPoNext(new DangerAreaPo(userCode, orgCode, page), token, userCode)))
                .map(new ServerResultFunc<ClassAreaListBean>())
                .onErrorResumeNext(new HttpResultFunc<ClassAreaListBean>())
                .compose(RxUtil.<ClassAreaListBean>rxSchedulerHelper());
    }

    /**
     * DangerSchoolPo takes areaCode, orgCode, userCode and page. The reply type is shared with the
     * checked-org lists.
     */
    public Observable<SpecialCheckedSchoolListBean> getRiskInfoAbleOrgList(String token, String userCode, String areaCode, String orgCode, String page) {
        return iTokenApiService.getRiskInfoAbleOrgList(Constants.BUSINESS_URL + "/phone/getRiskInfoAbleOrgList", gson.toJson(new DangerSchoolPoNext(new DangerSchoolPo(areaCode, orgCode, userCode, page), token, userCode)))
                .map(new ServerResultFunc<SpecialCheckedSchoolListBean>())
                .onErrorResumeNext(new HttpResultFunc<SpecialCheckedSchoolListBean>())
                .compose(RxUtil.<SpecialCheckedSchoolListBean>rxSchedulerHelper());
    }

    /**
     * DangerSchoolNamePo places orgName second, ahead of orgCode, unlike this method's parameter
     * order.
     */
    public Observable<SpecialCheckedSchoolListBean> getRiskInfoAbleOrgByName(String token, String userCode, String areaCode, String orgCode, String orgName, String page) {
        return iTokenApiService.getRiskInfoAbleOrgByName(Constants.BUSINESS_URL + "/phone/getRiskInfoAbleOrgByName", gson.toJson(new DangerSchoolNamePoNext(new DangerSchoolNamePo(areaCode, orgName, orgCode, userCode, page), token, userCode)))
                .map(new ServerResultFunc<SpecialCheckedSchoolListBean>())
                .onErrorResumeNext(new HttpResultFunc<SpecialCheckedSchoolListBean>())
                .compose(RxUtil.<SpecialCheckedSchoolListBean>rxSchedulerHelper());
    }

    /**
     * The reply is checked by NewServerResultFunc, so ClassStuListBean must itself declare
     * resultFlag and resultInfo. The whole bean is emitted.
     */
    public Observable<ClassStuListBean> getStudentsByMyCheckingin(String token, String userCode, String classId, String orgCode) {
        return iTokenApiService.getStudentsByMyCheckingin(Constants.BUSINESS_URL + "/phone/getStudentsByMyCheckingin", gson.toJson(new ClassMyCheckinginPoNext(new ClassMyCheckinginPo(classId, orgCode), token, userCode)))
                .map(new NewServerResultFunc<ClassStuListBean>())
                .onErrorResumeNext(new HttpResultFunc<ClassStuListBean>())
                .compose(RxUtil.<ClassStuListBean>rxSchedulerHelper());
    }

    public Observable<List<ClassLeaveBean>> getCheckinginLeaveInfoByDateAndType(String token, String userCode, String orgCode, String settingId, String queryTime, String checkinginStatus,
                                                                                String countType, String classId) {
        // ClassLeaveListPo receives orgCode, settingId, queryTime, checkinginStatus, countType and
        // classId in parameter order.
        return iTokenApiService.getCheckinginLeaveInfoByDateAndType(Constants.BUSINESS_URL + "/phone/getCheckinginLeaveInfoByDateAndType", gson.toJson(new ClassLeaveListPoNext(new ClassLeaveListPo(orgCode, settingId, queryTime, checkinginStatus, countType, classId), token, userCode)))
                .map(new ServerResultFunc<List<ClassLeaveBean>>())
                .onErrorResumeNext(new HttpResultFunc<List<ClassLeaveBean>>())
                .compose(RxUtil.<List<ClassLeaveBean>>rxSchedulerHelper());
    }

    /**
     * ClassLeavePo takes classId, userCode and queryTime.
     */
    public Observable<List<ClassLeaveBean>> getClassLeaveList(String token, String userCode, String classId, String queryTime) {
        return iTokenApiService.getClassLeaveList(Constants.BUSINESS_URL + "/phone/getClassLeaveList", gson.toJson(new ClassLeavePoNext(new ClassLeavePo(classId, userCode, queryTime), token, userCode)))
                .map(new ServerResultFunc<List<ClassLeaveBean>>())
                .onErrorResumeNext(new HttpResultFunc<List<ClassLeaveBean>>())
                .compose(RxUtil.<List<ClassLeaveBean>>rxSchedulerHelper());
    }

    /**
     * ClassLeaveInfoPo holds only checkingInLeaveId.
     */
    public Observable<ClassLeaveInfoBean> getCheckinginLeaveById(String token, String userCode, String checkingInLeaveId) {
        return iTokenApiService.getCheckinginLeaveById(Constants.BUSINESS_URL + "/phone/getCheckinginLeaveById", gson.toJson(new ClassLeaveInfoPoNext(new ClassLeaveInfoPo(checkingInLeaveId), token, userCode)))
                .map(new ServerResultFunc<ClassLeaveInfoBean>())
                .onErrorResumeNext(new HttpResultFunc<ClassLeaveInfoBean>())
                .compose(RxUtil.<ClassLeaveInfoBean>rxSchedulerHelper());
    }

    public Observable<ClassEditBean> saveOrUpdateCheckinginLeave(String token, String userCode, String checkingInStatus, String illTime, String filePath, String resultDataLength,
                                                                 String stuCode, String illType, String symptom, String checkingInLeaveId, String leaveReason, String startTime, String endTime,
                                                                 String diagnoseTime, String orgCode) {
        // ClassLeaveSavePo takes the thirteen leave fields in parameter order with userCode
        // appended last. The reply is checked by NewServerResultFunc.
        return iTokenApiService.saveOrUpdateCheckinginLeave(Constants.BUSINESS_URL + "/phone/saveOrUpdateCheckinginLeave",
                gson.toJson(new ClassLeaveSavePoNext(new ClassLeaveSavePo(checkingInStatus, illTime, filePath, resultDataLength, stuCode, illType, symptom, checkingInLeaveId, leaveReason, startTime, endTime, diagnoseTime, orgCode, userCode), token, userCode)))
                .map(new NewServerResultFunc<ClassEditBean>())
                .onErrorResumeNext(new HttpResultFunc<ClassEditBean>())
                .compose(RxUtil.<ClassEditBean>rxSchedulerHelper());
    }

    /**
     * The body is only the wrapper. The reply is checked by reflection, not unwrapped from
     * ApiModel.
     */
    public Observable<ClassIllListBean> getIllList(String token, String userCode) {
        return iTokenApiService.getIllList(Constants.BUSINESS_URL + "/phone/getIllList", gson.toJson(new BasePoNext(token, userCode)))
                .map(new NewServerResultFunc<ClassIllListBean>())
                .onErrorResumeNext(new HttpResultFunc<ClassIllListBean>())
                .compose(RxUtil.<ClassIllListBean>rxSchedulerHelper());
    }

    public Observable<String> deleteCheckinginLeave(String token, String userCode, String checkingInLeaveId) {
        // ClassLeaveDeletePo holds only checkingInLeaveId.
        return iTokenApiService.deleteCheckinginLeave(Constants.BUSINESS_URL + "/phone/deleteCheckinginLeave", gson.toJson(new ClassLeaveDeletePoNext(new ClassLeaveDeletePo(checkingInLeaveId), token, userCode)))
                .map(new ServerResultFunc<String>())
                .onErrorResumeNext(new HttpResultFunc<String>())
                .compose(RxUtil.<String>rxSchedulerHelper());
    }

    public Observable<String> saveAllCheckinginLeave(String token, String userCode, String classId, List<ClassStudentBean> studentList) {
        // studentList is serialized as an array inside ClassSaveAllLeavePo, after classId and
        // userCode.
        return iTokenApiService.saveAllCheckinginLeave(Constants.BUSINESS_URL + "/phone/saveAllCheckinginLeave", gson.toJson(new ClassSaveAllLeavePoNext(new ClassSaveAllLeavePo(classId, userCode, studentList), token, userCode)))
                .map(new ServerResultFunc<String>())
                .onErrorResumeNext(new HttpResultFunc<String>())
                .compose(RxUtil.<String>rxSchedulerHelper());
    }

    public Observable<List<ClassStudentBean>> getStuList(String token, String userCode, String classId) {
        // ClassStudentPo holds only classId.
        return iTokenApiService.getStuList(Constants.BUSINESS_URL + "/phone/getStuList", gson.toJson(new ClassStudentPoNext(new ClassStudentPo(classId), token, userCode)))
                .map(new ServerResultFunc<List<ClassStudentBean>>())
                .onErrorResumeNext(new HttpResultFunc<List<ClassStudentBean>>())
                .compose(RxUtil.<List<ClassStudentBean>>rxSchedulerHelper());
    }

    public Observable<List<ClassStudentGroupBean>> getAllStuByUserCode(String token, String userCode) {
        // This is the same MyMenuPo body as getPhoneMenu, sent to the student endpoint.
        return iTokenApiService.getAllStuByUserCode(Constants.BUSINESS_URL + "/phone/getAllStuByUserCode", gson.toJson(new MyMenuPoNext(new MyMenuPo(userCode), token, userCode)))
                .map(new ServerResultFunc<List<ClassStudentGroupBean>>())
                .onErrorResumeNext(new HttpResultFunc<List<ClassStudentGroupBean>>())
                .compose(RxUtil.<List<ClassStudentGroupBean>>rxSchedulerHelper());
    }

    public Observable<List<ClassStaticsBean>> getCheckingStatis(String token, String userCode, String orgCode, String classId, String queryTime, String type) {
        // ClassStaticsPo takes orgCode, classId, queryTime and type.
        return iTokenApiService.getCheckingStatis(Constants.BUSINESS_URL + "/phone/getCheckingStatis", gson.toJson(new ClassStaticsPoNext(new ClassStaticsPo(orgCode, classId, queryTime, type), token, userCode)))
                .map(new ServerResultFunc<List<ClassStaticsBean>>())
                .onErrorResumeNext(new HttpResultFunc<List<ClassStaticsBean>>())
                .compose(RxUtil.<List<ClassStaticsBean>>rxSchedulerHelper());
    }

    public Observable<ClassSchoolStaticsBean> getSchCheckingStatis(String token, String userCode, String orgCode, String settingId) {
        // ClassSchoolStaticsPo holds orgCode then settingId. The reply is checked by
        // NewServerResultFunc.
        return iTokenApiService.getSchCheckingStatis(Constants.BUSINESS_URL + "/phone/getSchCheckingStatis", gson.toJson(new ClassSchoolStaticsPoNext(new ClassSchoolStaticsPo(orgCode, settingId), token, userCode)))
                .map(new NewServerResultFunc<ClassSchoolStaticsBean>())
                .onErrorResumeNext(new HttpResultFunc<ClassSchoolStaticsBean>())
                .compose(RxUtil.<ClassSchoolStaticsBean>rxSchedulerHelper());
    }

    public Observable<String> saveOutConfirmInfo(String token, String userCode, String outDescription, String checkingInLeaveId, String images, String videoLength,
                                                 String videoImgUrl, String videoUrl, String audioLength, String audioUrl) {
        // ClassOutConfirmInfoPo puts userCode third, after checkingInLeaveId, and the media fields
        // follow in parameter order.
        return iTokenApiService.saveOutConfirmInfo(Constants.BUSINESS_URL + "/phone/saveOutConfirmInfo",
                gson.toJson(new ClassOutConfirmInfoPoNext(new ClassOutConfirmInfoPo(outDescription, checkingInLeaveId, userCode, images, videoLength,
                        videoImgUrl, videoUrl, audioLength, audioUrl), token, userCode)))
                .map(new ServerResultFunc<String>())
                .onErrorResumeNext(new HttpResultFunc<String>())
                .compose(RxUtil.<String>rxSchedulerHelper());
    }

    public Observable<ClassInfoForLeaveBean> getClassInfoForLeave(String token, String userCode, String selDate, String orgCode) {
        // ClassInfoForLeavePo holds selDate then orgCode.
        return iTokenApiService.getClassInfoForLeave(Constants.BUSINESS_URL + "/phone/getClassInfoForLeave", gson.toJson(new ClassInfoForLeavePoNext(new ClassInfoForLeavePo(selDate, orgCode), token, userCode)))
                .map(new ServerResultFunc<ClassInfoForLeaveBean>())
                .onErrorResumeNext(new HttpResultFunc<ClassInfoForLeaveBean>())
                .compose(RxUtil.<ClassInfoForLeaveBean>rxSchedulerHelper());
    }

    public Observable<List<OutputBean>> queryDevicesPartition(String token, String userCode, String deviceCode, String filterStatus) {
        // DevicesPartitionPo takes deviceCode, userCode and filterStatus. The reply is a flat list
        // of OutputBean.
        return iTokenApiService.queryDevicesPartition(Constants.BUSINESS_URL + "/phone/queryDevicesPartition", gson.toJson(new DevicesPartitionPoNext(new DevicesPartitionPo(deviceCode, userCode, filterStatus), token, userCode)))
                .map(new ServerResultFunc<List<OutputBean>>())
                .onErrorResumeNext(new HttpResultFunc<List<OutputBean>>())
                .compose(RxUtil.<List<OutputBean>>rxSchedulerHelper());
    }

    public Observable<List<OutputParentBean>> queryDevicesPartitionByPhone(String token, String userCode, String deviceCode, String filterStatus) {
        // This is like queryDevicesPartition but with no userCode in the payload. The reply is a
        // list of OutputParentBean.
        return iTokenApiService.queryDevicesPartitionByPhone(Constants.BUSINESS_URL + "/phone/queryDevicesPartitionByPhone", gson.toJson(new DevicesPartitionNewPoNext(new DevicesPartitionNewPo(deviceCode, filterStatus), token, userCode)))
                .map(new ServerResultFunc<List<OutputParentBean>>())
                .onErrorResumeNext(new HttpResultFunc<List<OutputParentBean>>())
                .compose(RxUtil.<List<OutputParentBean>>rxSchedulerHelper());
    }

    public Observable<DeviceInfo> queryDeviceInfo(String token, String userCode, String deviceCode) {
        // DeviceInfoPo holds only deviceCode. The reply is checked by NewServerResultFunc.
        return iTokenApiService.queryDeviceInfo(Constants.BUSINESS_URL + "/phone/queryDeviceInfo", gson.toJson(new DeviceInfoPoNext(new DeviceInfoPo(deviceCode), token, userCode)))
                .map(new NewServerResultFunc<DeviceInfo>())
                .onErrorResumeNext(new HttpResultFunc<DeviceInfo>())
                .compose(RxUtil.<DeviceInfo>rxSchedulerHelper());
    }

    public Observable<Object> phoneControlDevice(String cmd, String deviceId, String outputId, String token, String userCode, String sid) {
        // cmd comes first in this method's own signature, unlike most calls. sid is
        // passed to the wrapper and not to the payload.
        return iTokenApiService.phoneControlDevice(Constants.BUSINESS_URL + "/phone/phoneControlDevice", gson.toJson(new ControlDevicePoNext(new ControlDevicePo(cmd, deviceId, outputId), token, userCode, sid)))
                .map(new ServerResultFunc<Object>())
                .onErrorResumeNext(new HttpResultFunc<Object>())
                .compose(RxUtil.<Object>rxSchedulerHelper());
    }

    public Observable<String> phoneControlDevicePartition(String token, String userCode, String deviceId, List<BroadOutputPo> outputList) {
        // BroadOutputDataPo bundles deviceId with the full output list, and the list is sent in one
        // request.
        return iTokenApiService.phoneControlDevicePartition(Constants.BUSINESS_URL + "/phone/phoneControlDevicePartition", gson.toJson(new BroadOutputPoNext(new BroadOutputDataPo(deviceId, outputList), token, userCode)))
                .map(new ServerResultFunc<String>())
                .onErrorResumeNext(new HttpResultFunc<String>())
                .compose(RxUtil.<String>rxSchedulerHelper());
    }

    public Observable<BroadTaskModel> queryCurrentModel(String token, String userCode, String sid, String date, String deviceCode) {
        // BroadTaskModelPo holds date then deviceCode, and sid goes into the wrapper.
        return iTokenApiService.queryCurrentModel(Constants.BUSINESS_URL + "/phone/queryCurrentModel", gson.toJson(new BroadTaskModelPoNext(new BroadTaskModelPo(date, deviceCode), token, userCode, sid)))
                .map(new ServerResultFunc<BroadTaskModel>())
                .onErrorResumeNext(new HttpResultFunc<BroadTaskModel>())
                .compose(RxUtil.<BroadTaskModel>rxSchedulerHelper());
    }

    public Observable<BroadTaskListBeanData> queryBroadcastTaskForPhone(String token, String userCode, String sid, String dateTime, String deviceId, String infoType) {
        // BroadcastTaskPo takes dateTime, deviceId and infoType. The reply is checked by
        // NewServerResultFunc.
        return iTokenApiService.queryBroadcastTaskForPhone(Constants.BUSINESS_URL + "/phone/queryBroadcastTaskForPhone", gson.toJson(new BroadcastTaskPoNext(new BroadcastTaskPo(dateTime, deviceId, infoType), token, userCode, sid)))
                .map(new NewServerResultFunc<BroadTaskListBeanData>())
                .onErrorResumeNext(new HttpResultFunc<BroadTaskListBeanData>())
                .compose(RxUtil.<BroadTaskListBeanData>rxSchedulerHelper());
    }

    public Observable<BroadPhoneHeart> phoneHeart(String token, String userCode, String sid, String schoolId, String deviceId) {
        // The path sits directly under BUSINESS_URL, not under /phone. The payload holds schoolId
        // and deviceId, and the reply is checked by NewServerResultFunc.
        return iTokenApiService.phoneHeart(Constants.BUSINESS_URL + "/phoneHeart", gson.toJson(new BroadPhoneHeartPoNext(new BroadPhoneHeartPo(schoolId, deviceId), token, userCode, sid)))
                .map(new NewServerResultFunc<BroadPhoneHeart>())
                .onErrorResumeNext(new HttpResultFunc<BroadPhoneHeart>())
                .compose(RxUtil.<BroadPhoneHeart>rxSchedulerHelper());
    }

    /**
     * BroadControlDevicePoNext takes commDesc before token, userCode and sid.
     */
    public Observable<BroadHeartBean> controlDeviceByphone(String token, String userCode, String sid, String schoolId, String commDesc, String taskId, String taskDate, String operator) {
        // commDesc goes to the wrapper, not to BroadControlDevicePo, so it sits beside the payload
        // in the JSON.
        return iTokenApiService.controlDeviceByphone(Constants.BUSINESS_URL + "/phone/controlDeviceByphone", gson.toJson(new BroadControlDevicePoNext(new BroadControlDevicePo(schoolId, taskId, taskDate, operator), commDesc, token, userCode, sid)))
                .map(new ServerResultFunc<BroadHeartBean>())
                .onErrorResumeNext(new HttpResultFunc<BroadHeartBean>())
                .compose(RxUtil.<BroadHeartBean>rxSchedulerHelper());
    }

    public Observable<BroadCommTaskBean> queryBroadcastTaskList(String token, String userCode, String sid, String startTime, String endTime, String deviceId, String infoType) {
        // sid is sent twice, once in the payload and once in the wrapper. The reply is
        // checked by reflection.
        return iTokenApiService.queryBroadcastTaskList(Constants.BUSINESS_URL + "/phone/queryBroadcastTaskList", gson.toJson(new BroadCommTaskPoNext(new BroadCommTaskPo(startTime, endTime, deviceId, sid, infoType), token, userCode, sid)))
                .map(new NewServerResultFunc<BroadCommTaskBean>())
                .onErrorResumeNext(new HttpResultFunc<BroadCommTaskBean>())
                .compose(RxUtil.<BroadCommTaskBean>rxSchedulerHelper());

    }

    public Observable<BroadNewTaskBean> phoneTaskUpload(String token, String userCode, String sid, String schoolid, String commDesc,
                                                        String planid, String resname, String taskname, String sortnum, String creater,
                                                        String timelong, String taskid, String taskcontent, String exectimes, String tasktype,
                                                        String deviceid, String outputid, String pstarttime, String restype,
                                                        String resid, String exectype) {
        // BroadNewTaskPo has seventeen positional fields, and schoolid sits eighth, after taskid.
        // commDesc goes to the wrapper, not the payload.
        return iTokenApiService.phoneTaskUpload(Constants.BUSINESS_URL + "/phone/phoneTaskUpload", gson.toJson(new BroadNewTaskPoNext(new BroadNewTaskPo(planid, resname, taskname, sortnum, creater, timelong, taskid,
                schoolid, taskcontent, exectimes, tasktype, deviceid, outputid, pstarttime, restype, resid, exectype), commDesc, token, userCode, sid)))
                .map(new ServerResultFunc<BroadNewTaskBean>())
                .onErrorResumeNext(new HttpResultFunc<BroadNewTaskBean>())
                .compose(RxUtil.<BroadNewTaskBean>rxSchedulerHelper());
    }

    public Observable<List<BroadResourceBean>> queryBroadcastResourceMainList(String token, String userCode, String sid, String schoolId, String deviceId) {
        // BroadResourcePo holds schoolId then deviceId. sid rides in the wrapper.
        return iTokenApiService.queryBroadcastResourceMainList(Constants.BUSINESS_URL + "/phone/queryBroadcastResourceMainList", gson.toJson(new BroadResourcePoNext(new BroadResourcePo(schoolId, deviceId), token, userCode, sid)))
                .map(new ServerResultFunc<List<BroadResourceBean>>())
                .onErrorResumeNext(new HttpResultFunc<List<BroadResourceBean>>())
                .compose(RxUtil.<List<BroadResourceBean>>rxSchedulerHelper());
    }

    public Observable<List<BroadResourceInfoBean>> queryBroadcastResourceInfoList(String token, String userCode, String sid, String schoolId, String typeId,
                                                                                  String name, String page) {
        // userCode is placed inside the payload, between name and page.
        return iTokenApiService.queryBroadcastResourceInfoList(Constants.BUSINESS_URL + "/phone/queryBroadcastResourceInfoList", gson.toJson(new BroadResourceInfoPoNext(new BroadResourceInfoPo(schoolId, typeId, name, userCode, page), token, userCode, sid)))
                .map(new ServerResultFunc<List<BroadResourceInfoBean>>())
                .onErrorResumeNext(new HttpResultFunc<List<BroadResourceInfoBean>>())
                .compose(RxUtil.<List<BroadResourceInfoBean>>rxSchedulerHelper());
    }

    public Observable<String> saveMyBroadcastToFavorite(String token, String userCode, String sid, String resId) {
        // BroadFavPo holds only resId, and sid goes into the wrapper.
        return iTokenApiService.saveMyBroadcastToFavorite(Constants.BUSINESS_URL + "/phone/saveMyBroadcastToFavorite", gson.toJson(new BroadFavPoNext(new BroadFavPo(resId), token, userCode, sid)))
                .map(new ServerResultFunc<String>())
                .onErrorResumeNext(new HttpResultFunc<String>())
                .compose(RxUtil.<String>rxSchedulerHelper());
    }

    public Observable<BroadFmBeanList> queryFmTuneList(String token, String userCode, String orgCode) {
        // orgCode goes only in the payload here. BroadFmPoNext takes just token and userCode.
        return iTokenApiService.queryFmTuneList(Constants.BUSINESS_URL + "/phone/queryFmTuneList", gson.toJson(new BroadFmPoNext(new BroadFmPo(orgCode), token, userCode)))
                .map(new ServerResultFunc<BroadFmBeanList>())
                .onErrorResumeNext(new HttpResultFunc<BroadFmBeanList>())
                .compose(RxUtil.<BroadFmBeanList>rxSchedulerHelper());
    }

    public Observable<BroadModeListBean> queryWeatherModelList(String token, String userCode) {
        // The body is only the wrapper, with no sid, unlike the other device calls.
        return iTokenApiService.queryWeatherModelList(Constants.BUSINESS_URL + "/phone/queryWeatherModelList", gson.toJson(new BasePoNext(token, userCode)))
                .map(new ServerResultFunc<BroadModeListBean>())
                .onErrorResumeNext(new HttpResultFunc<BroadModeListBean>())
                .compose(RxUtil.<BroadModeListBean>rxSchedulerHelper());
    }

    /**
     * BroadModeUpdatePo takes lessonModel, deviceCode, dateTime, weatherModel and userCode in that
     * order.
     */
    public Observable<String> updateModel(String token, String userCode, String sid, String lessonModel, String deviceCode, String dateTime, String weatherModel) {
        // userCode is inside BroadModeUpdatePo too, and sid goes to the wrapper.
        return iTokenApiService.updateModel(Constants.BUSINESS_URL + "/phone/updateModel", gson.toJson(new BroadModeUpdatePoNext(new BroadModeUpdatePo(lessonModel, deviceCode, dateTime, weatherModel, userCode), token, userCode, sid)))
                .map(new ServerResultFunc<String>())
                .onErrorResumeNext(new HttpResultFunc<String>())
                .compose(RxUtil.<String>rxSchedulerHelper());
    }

    public Observable<String> createReviewCheck(String token, String userCode, String checkTemplateId) {
        // Reuses SpecialStartPo to carry checkTemplateId.
        return iTokenApiService.createReviewCheck(Constants.BUSINESS_URL + "/phone/createReviewCheck", gson.toJson(new SpecialStartPoNext(new SpecialStartPo(checkTemplateId), token, userCode)))
                .map(new ServerResultFunc<String>())
                .onErrorResumeNext(new HttpResultFunc<String>())
                .compose(RxUtil.<String>rxSchedulerHelper());
    }

    public Observable<SpecialCheckBeanList> getCheckTemplateLst(String token, String userCode, String orgCode, String page, String startDate, String endDate, String status,
                                                                 String checkType, String checkLevel, String checkClass) {
        // The eight filter fields go into SpecialCheckTemplateLstPo positionally.
        // getcheckRecordList below reuses the same class.
        return iTokenApiService.getCheckTemplateLst(Constants.BUSINESS_URL + "/phone/getCheckTemplateLst",
                gson.toJson(new SpecialCheckTemplateLstPoNext(new SpecialCheckTemplateLstPo(orgCode, page, startDate, endDate, status, checkType, checkLevel, checkClass), token, userCode)))
                .map(new ServerResultFunc<SpecialCheckBeanList>())
                .onErrorResumeNext(new HttpResultFunc<SpecialCheckBeanList>())
                .compose(RxUtil.<SpecialCheckBeanList>rxSchedulerHelper());
    }

    /**
     * This uses the same SpecialStartPo class as createReviewCheck, here filled with checkId.
     */
    public Observable<String> startSpecialCheck(String token, String userCode, String checkId) {
        return iTokenApiService.startSpecialCheck(Constants.BUSINESS_URL + "/phone/startSpecialCheck", gson.toJson(new SpecialStartPoNext(new SpecialStartPo(checkId), token, userCode)))
                .map(new ServerResultFunc<String>())
                .onErrorResumeNext(new HttpResultFunc<String>())
                .compose(RxUtil.<String>rxSchedulerHelper());
    }

    public Observable<SpecialSchoolBeanList> getCheckedOrgInfo(String token, String userCode, String orgCode, String id, String page) {
        // SpecialSchoolPo takes orgCode, id and page.
        return iTokenApiService.getCheckedOrgInfo(Constants.BUSINESS_URL + "/phone/getCheckedOrgInfo", gson.toJson(new SpecialSchoolPoNext(new SpecialSchoolPo(orgCode, id, page), token, userCode)))
                .map(new ServerResultFunc<SpecialSchoolBeanList>())
                .onErrorResumeNext(new HttpResultFunc<SpecialSchoolBeanList>())
                .compose(RxUtil.<SpecialSchoolBeanList>rxSchedulerHelper());
    }

    public Observable<SpecialSchoolBeanList> getCheckedOrgInfoByOrgName(String token, String userCode, String orgName, String id, String page) {
        // SpecialSchoolNamePo puts orgName where SpecialSchoolPo has orgCode. The reply type is
        // the same.
        return iTokenApiService.getCheckedOrgInfoByOrgName(Constants.BUSINESS_URL + "/phone/getCheckedOrgInfoByOrgName", gson.toJson(new SpecialSchoolNamePoNext(new SpecialSchoolNamePo(orgName, id, page), token, userCode)))
                .map(new ServerResultFunc<SpecialSchoolBeanList>())
                .onErrorResumeNext(new HttpResultFunc<SpecialSchoolBeanList>())
                .compose(RxUtil.<SpecialSchoolBeanList>rxSchedulerHelper());
    }

    public Observable<ClassAreaListBean> getPrefectureCityList(String token, String userCode, String orgCode, String checkedAreaId, String page) {
        // SpecialAreaPo takes orgCode, userCode, checkedAreaId and page.
        return iTokenApiService.getPrefectureCityList(Constants.BUSINESS_URL + "/phone/getPrefectureCityList", gson.toJson(new SpecialAreaPoNext(new SpecialAreaPo(orgCode, userCode, checkedAreaId, page), token, userCode)))
                .map(new ServerResultFunc<ClassAreaListBean>())
                .onErrorResumeNext(new HttpResultFunc<ClassAreaListBean>())
                .compose(RxUtil.<ClassAreaListBean>rxSchedulerHelper());
    }

    public Observable<SpecialCountryListBean> getPrefectureCountyList(String token, String userCode, String areaId) {
        // SpecialCountryPo holds only areaId.
        return iTokenApiService.getPrefectureCountyList(Constants.BUSINESS_URL + "/phone/getPrefectureCountyList", gson.toJson(new SpecialCountryPoNext(new SpecialCountryPo(areaId), token, userCode)))
                .map(new ServerResultFunc<SpecialCountryListBean>())
                .onErrorResumeNext(new HttpResultFunc<SpecialCountryListBean>())
                .compose(RxUtil.<SpecialCountryListBean>rxSchedulerHelper());
    }

    public Observable<SpecialCheckedSchoolListBean> getCheckedAbleOrgList(String token, String userCode, String countyId, String checkTemplateId, String areaCode, String orgCode,
                                                                          String checkedAreaId, String page) {
        // SpecialCheckedSchoolPo takes the parameters in order, with userCode inserted fifth,
        // after orgCode.
        return iTokenApiService.getCheckedAbleOrgList(Constants.BUSINESS_URL + "/phone/getCheckedAbleOrgList", gson.toJson(new SpecialCheckedSchoolPoNext(new SpecialCheckedSchoolPo(countyId, checkTemplateId, areaCode, orgCode, userCode, checkedAreaId, page), token, userCode)))
                .map(new ServerResultFunc<SpecialCheckedSchoolListBean>())
                .onErrorResumeNext(new HttpResultFunc<SpecialCheckedSchoolListBean>())
                .compose(RxUtil.<SpecialCheckedSchoolListBean>rxSchedulerHelper());
    }

    public Observable<SpecialCheckedSchoolListBean> getCheckedAbleOrgByName(String token, String userCode, String countyId, String checkTemplateId, String areaCode, String orgCode,
                                                                            String orgName, String checkedAreaId, String page) {
        // In SpecialCheckedSchoolNamePo, userCode and then orgName follow orgCode, ahead of
        // checkedAreaId and page.
        return iTokenApiService.getCheckedAbleOrgByName(Constants.BUSINESS_URL + "/phone/getCheckedAbleOrgByName", gson.toJson(new SpecialCheckedSchoolNamePoNext(new SpecialCheckedSchoolNamePo(countyId, checkTemplateId, areaCode, orgCode, userCode, orgName, checkedAreaId, page), token, userCode)))
                .map(new ServerResultFunc<SpecialCheckedSchoolListBean>())
                .onErrorResumeNext(new HttpResultFunc<SpecialCheckedSchoolListBean>())
                .compose(RxUtil.<SpecialCheckedSchoolListBean>rxSchedulerHelper());
    }

    public Observable<String> saveCheckedAbleOrg(String token, String userCode, String checkTemplateId, String orgCode) {
        // saveCheckedAbleOrg and deleteCheckedAbleOrg share SpecialSaveSchoolPo.
        return iTokenApiService.saveCheckedAbleOrg(Constants.BUSINESS_URL + "/phone/saveCheckedAbleOrg", gson.toJson(new SpecialSaveSchoolPoNext(new SpecialSaveSchoolPo(checkTemplateId, orgCode), token, userCode)))
                .map(new ServerResultFunc<String>())
                .onErrorResumeNext(new HttpResultFunc<String>())
                .compose(RxUtil.<String>rxSchedulerHelper());
    }

    public Observable<String> deleteCheckedAbleOrg(String token, String userCode, String checkTemplateId, String orgCode) {
        // orgCode goes into the same JSON field as in saveCheckedAbleOrg.
        return iTokenApiService.deleteCheckedAbleOrg(Constants.BUSINESS_URL + "/phone/deleteCheckedAbleOrg", gson.toJson(new SpecialSaveSchoolPoNext(new SpecialSaveSchoolPo(checkTemplateId, orgCode), token, userCode)))
                .map(new ServerResultFunc<String>())
                .onErrorResumeNext(new HttpResultFunc<String>())
                .compose(RxUtil.<String>rxSchedulerHelper());
    }

    public Observable<SpecialCheckInfoParentBeanList> getCheckContentInfo(String token, String userCode, String checkedOrgCode, String checkTemplateId) {
        // SpecialCheckInfoPo holds checkedOrgCode then checkTemplateId. getRandomCheckTypeInfo
        // sends the same body.
        return iTokenApiService.getCheckContentInfo(Constants.BUSINESS_URL + "/phone/getCheckContentInfo", gson.toJson(new SpecialCheckInfoPoNext(new SpecialCheckInfoPo(checkedOrgCode, checkTemplateId), token, userCode)))
                .map(new ServerResultFunc<SpecialCheckInfoParentBeanList>())
                .onErrorResumeNext(new HttpResultFunc<SpecialCheckInfoParentBeanList>())
                .compose(RxUtil.<SpecialCheckInfoParentBeanList>rxSchedulerHelper());
    }

    public Observable<SpecialChangeRecordListBean> getCheckRecordList(String token, String userCode, String checkTemplateId, String checkedOrgCode, String checkContentId) {
        // SpecialChangeRecordPo takes checkTemplateId, checkedOrgCode and checkContentId.
        // getRandomCheckScoreList reuses it.
        return iTokenApiService.getCheckRecordList(Constants.BUSINESS_URL + "/phone/getCheckRecordList", gson.toJson(new SpecialChangeRecordPoNext(new SpecialChangeRecordPo(checkTemplateId, checkedOrgCode, checkContentId), token, userCode)))
                .map(new ServerResultFunc<SpecialChangeRecordListBean>())
                .onErrorResumeNext(new HttpResultFunc<SpecialChangeRecordListBean>())
                .compose(RxUtil.<SpecialChangeRecordListBean>rxSchedulerHelper());
    }

    /**
     * rectifyLimitTime comes before token in this signature, unlike most methods here.
     * SpecialChangePo receives it first and userCode second, with the rest in parameter order.
     */
    public Observable<SpecialChangeSuccessBean> saveOrUpdateCheckRecord(String rectifyLimitTime, String token, String userCode, String checkContentId, String videoUrl, String scoreId, String checkedOrgCode,
                                                                        String videoLength, String checkTemplateId, String audioLength, String problemContent, String images,
                                                                        String score, String videoImgUrl, String audioUrl, String isRectify) {
        return iTokenApiService.saveOrUpdateCheckRecord(Constants.BUSINESS_URL + "/phone/saveOrUpdateCheckRecord", gson.toJson(new SpecialChangePoNext(new SpecialChangePo(rectifyLimitTime, userCode, checkContentId, videoUrl, scoreId, checkedOrgCode,
                videoLength, checkTemplateId, audioLength, problemContent, images, score, videoImgUrl, audioUrl, isRectify), token, userCode)))
                .map(new ServerResultFunc<SpecialChangeSuccessBean>())
                .onErrorResumeNext(new HttpResultFunc<SpecialChangeSuccessBean>())
                .compose(RxUtil.<SpecialChangeSuccessBean>rxSchedulerHelper());
    }

    public Observable<String> deleteCheckProblem(String token, String userCode, String scoreId) {
        // SpecialChangeDeletePo holds only scoreId. deleteRandomCheckProblem sends the same body.
        return iTokenApiService.deleteCheckProblem(Constants.BUSINESS_URL + "/phone/deleteCheckProblem", gson.toJson(new SpecialChangeDeletePoNext(new SpecialChangeDeletePo(scoreId), token, userCode)))
                .map(new ServerResultFunc<String>())
                .onErrorResumeNext(new HttpResultFunc<String>())
                .compose(RxUtil.<String>rxSchedulerHelper());
    }

    public Observable<SpecialChangeBeanList> getRectifyList(String token, String userCode, String checkedOrgCode, String checkTemplateId) {
        // SpecialChangeListPo holds checkedOrgCode then checkTemplateId.
        return iTokenApiService.getRectifyList(Constants.BUSINESS_URL + "/phone/getRectifyList", gson.toJson(new SpecialChangeListPoNext(new SpecialChangeListPo(checkedOrgCode, checkTemplateId), token, userCode)))
                .map(new ServerResultFunc<SpecialChangeBeanList>())
                .onErrorResumeNext(new HttpResultFunc<SpecialChangeBeanList>())
                .compose(RxUtil.<SpecialChangeBeanList>rxSchedulerHelper());
    }

    public Observable<String> sendRectifyNotification(String token, String userCode, String rectifyLimitTime, String rectifyUserCode, String rectifyOpinion, String checkTemplateId, String checkedOrgCode,
                                                      String checkUserImg, String checkedUserImg) {
        // SpecialChangeNoticePo puts userCode third, right after rectifyUserCode.
        return iTokenApiService.sendRectifyNotification(Constants.BUSINESS_URL + "/phone/sendRectifyNotification", gson.toJson(new SpecialChangeNoticePoNext(new SpecialChangeNoticePo(rectifyLimitTime, rectifyUserCode, userCode, rectifyOpinion,
                checkTemplateId, checkedOrgCode, checkUserImg, checkedUserImg), token, userCode)))
                .map(new ServerResultFunc<String>())
                .onErrorResumeNext(new HttpResultFunc<String>())
                .compose(RxUtil.<String>rxSchedulerHelper());
    }

    public Observable<SpecialHandleSuccessBean> saveOrUpdateRectify(String token, String userCode, String rectifyFlg, String images, String videoLength, String videoImgUrl,
                                                                    String description, String checkRecityId, String checkContentId, String videoUrl, String checkTemplateId, String audioLength,
                                                                    String audioUrl, String checkedOrgCode, String scoreId) {
        // SpecialChangeHandlePo takes its thirteen fields in parameter order and carries no
        // userCode.
        return iTokenApiService.saveOrUpdateRectify(Constants.BUSINESS_URL + "/phone/saveOrUpdateRectify", gson.toJson(new SpecialChangeHandlePoNext(new SpecialChangeHandlePo(rectifyFlg, images, videoLength, videoImgUrl,
                description, checkRecityId, checkContentId, videoUrl, checkTemplateId, audioLength, audioUrl, checkedOrgCode, scoreId), token, userCode)))
                .map(new ServerResultFunc<SpecialHandleSuccessBean>())
                .onErrorResumeNext(new HttpResultFunc<SpecialHandleSuccessBean>())
                .compose(RxUtil.<SpecialHandleSuccessBean>rxSchedulerHelper());
    }

    public Observable<SpecialCheckRecordBeanList> getcheckRecordList(String token, String userCode, String orgCode, String page, String startDate, String endDate,
                                                                     String status, String checkType, String checkLevel, String checkClass) {
        // Same request classes as getCheckTemplateLst.
        return iTokenApiService.getcheckRecordList(Constants.BUSINESS_URL + "/phone/getcheckRecordList",
                gson.toJson(new SpecialCheckTemplateLstPoNext(new SpecialCheckTemplateLstPo(orgCode, page, startDate, endDate, status, checkType, checkLevel, checkClass), token, userCode)))
                .map(new ServerResultFunc<SpecialCheckRecordBeanList>())
                .onErrorResumeNext(new HttpResultFunc<SpecialCheckRecordBeanList>())
                .compose(RxUtil.<SpecialCheckRecordBeanList>rxSchedulerHelper());
    }

    public Observable<SpecialCheckRecordInfoBean> getcheckRecordInfo(String token, String userCode, String checkedOrgCode, String checkTemplateId) {
        // SpecialCheckRecordInfoPo holds checkedOrgCode then checkTemplateId.
        return iTokenApiService.getcheckRecordInfo(Constants.BUSINESS_URL + "/phone/getcheckRecordInfo", gson.toJson(new SpecialCheckRecordInfoPoNext(new SpecialCheckRecordInfoPo(checkedOrgCode, checkTemplateId), token, userCode)))
                .map(new ServerResultFunc<SpecialCheckRecordInfoBean>())
                .onErrorResumeNext(new HttpResultFunc<SpecialCheckRecordInfoBean>())
                .compose(RxUtil.<SpecialCheckRecordInfoBean>rxSchedulerHelper());
    }

    public Observable<SpecialChangePo> getCheckScoreInfo(String token, String userCode, String scoreId) {
        // The reply data is decoded into SpecialChangePo, the class saveOrUpdateCheckRecord sends.
        // The same field names therefore serve both directions.
        return iTokenApiService.getCheckScoreInfo(Constants.BUSINESS_URL + "/phone/getCheckScoreInfo", gson.toJson(new SpecialChangeInfoPoNext(new SpecialChangeInfoPo(scoreId), token, userCode)))
                .map(new ServerResultFunc<SpecialChangePo>())
                .onErrorResumeNext(new HttpResultFunc<SpecialChangePo>())
                .compose(RxUtil.<SpecialChangePo>rxSchedulerHelper());
    }

    public Observable<SpecialChangeHandlePo> getCheckRecityInfo(String token, String userCode, String checkRecityId) {
        // The reply is decoded into SpecialChangeHandlePo, the class saveOrUpdateRectify sends.
        return iTokenApiService.getCheckRecityInfo(Constants.BUSINESS_URL + "/phone/getCheckRecityInfo", gson.toJson(new SpecialHandleInfoPoNext(new SpecialHandleInfoPo(checkRecityId), token, userCode)))
                .map(new ServerResultFunc<SpecialChangeHandlePo>())
                .onErrorResumeNext(new HttpResultFunc<SpecialChangeHandlePo>())
                .compose(RxUtil.<SpecialChangeHandlePo>rxSchedulerHelper());
    }

    public Observable<String> saveOrUpdateSpecialCheckInspection(String token, String userCode, String checkTemplateId, String checkedOrgCode, String isInspected, String inspectionDesc) {
        // SpecialCheckDecPo takes checkTemplateId, checkedOrgCode, isInspected and inspectionDesc.
        // The random-check inspection call sends the same class.
        return iTokenApiService.saveOrUpdateSpecialCheckInspection(Constants.BUSINESS_URL + "/phone/saveOrUpdateSpecialCheckInspection", gson.toJson(new SpecialCheckDecPoNext(new SpecialCheckDecPo(checkTemplateId, checkedOrgCode, isInspected, inspectionDesc), token, userCode)))
                .map(new ServerResultFunc<String>())
                .onErrorResumeNext(new HttpResultFunc<String>())
                .compose(RxUtil.<String>rxSchedulerHelper());
    }

    public Observable<List<WeeklyCheckBean>> queryWeeklyCheckList(String token, String userCode, String orgCode, String date) {
        // WeeklyCheckListPo holds orgCode then date.
        return iTokenApiService.queryWeeklyCheckList(Constants.BUSINESS_URL + "/phone/queryWeeklyCheckList", gson.toJson(new WeeklyCheckListPoNext(new WeeklyCheckListPo(orgCode, date), token, userCode)))
                .map(new ServerResultFunc<List<WeeklyCheckBean>>())
                .onErrorResumeNext(new HttpResultFunc<List<WeeklyCheckBean>>())
                .compose(RxUtil.<List<WeeklyCheckBean>>rxSchedulerHelper());
    }

    public Observable<WeeklyCheckListParentModel> queryWeeklyCheckDetails(String token, String userCode, String weeklyCheckId) {
        // The reply is checked by NewServerResultFunc, so the whole model is emitted.
        return iTokenApiService.queryWeeklyCheckDetails(Constants.BUSINESS_URL + "/phone/queryWeeklyCheckDetails", gson.toJson(new WeeklyCheckDetailsPoNext(new WeeklyCheckDetailsPo(weeklyCheckId), token, userCode)))
                .map(new NewServerResultFunc<WeeklyCheckListParentModel>())
                .onErrorResumeNext(new HttpResultFunc<WeeklyCheckListParentModel>())
                .compose(RxUtil.<WeeklyCheckListParentModel>rxSchedulerHelper());
    }

    public Observable<String> resultExceptionSubmit(String token, String userCode, String orgCode, String videoUrl, String audioUrl, String videoLength,
                                                    String audioLength, String images, String videoImgUrl, String situation, String id, String description,
                                                    String templateId, String times, String checkContentId, String baseInfoId) {
        // WeeklyChangePo takes its fourteen fields in parameter order. userCode is only in the
        // wrapper.
        return iTokenApiService.resultExceptionSubmit(Constants.BUSINESS_URL + "/phone/resultExceptionSubmit", gson.toJson(new WeeklyChangePoNext(new WeeklyChangePo(orgCode, videoUrl, audioUrl, videoLength,
                audioLength, images, videoImgUrl, situation, id, description, templateId, times, checkContentId, baseInfoId), token, userCode)))
                .map(new ServerResultFunc<String>())
                .onErrorResumeNext(new HttpResultFunc<String>())
                .compose(RxUtil.<String>rxSchedulerHelper());
    }

    public Observable<WeeklyChangePo> queryResultExceptionDetails(String token, String userCode, String resultExceptionId) {
        // The reply is decoded into WeeklyChangePo, the class resultExceptionSubmit sends.
        return iTokenApiService.queryResultExceptionDetails(Constants.BUSINESS_URL + "/phone/queryResultExceptionDetails", gson.toJson(new WeeklyResultExceptionPoNext(new WeeklyResultExceptionPo(resultExceptionId), token, userCode)))
                .map(new ServerResultFunc<WeeklyChangePo>())
                .onErrorResumeNext(new HttpResultFunc<WeeklyChangePo>())
                .compose(RxUtil.<WeeklyChangePo>rxSchedulerHelper());
    }

    public Observable<List<WeeklyChangeBean>> queryResultExceptionLists(String token, String userCode, String page, String id) {
        // WeeklyChangeListPo holds page then id.
        return iTokenApiService.queryResultExceptionLists(Constants.BUSINESS_URL + "/phone/queryResultExceptionLists", gson.toJson(new WeeklyChangeListPoNext(new WeeklyChangeListPo(page, id), token, userCode)))
                .map(new ServerResultFunc<List<WeeklyChangeBean>>())
                .onErrorResumeNext(new HttpResultFunc<List<WeeklyChangeBean>>())
                .compose(RxUtil.<List<WeeklyChangeBean>>rxSchedulerHelper());
    }

    public Observable<String> hairWeeklyReport(String token, String userCode, String inspection, String id, String reorganizer, String sign1,
                                               String sign2) {
        // WeeklyReportPo receives inspection, id, reorganizer, sign1 and sign2 in parameter order.
        return iTokenApiService.hairWeeklyReport(Constants.BUSINESS_URL + "/phone/hairWeeklyReport", gson.toJson(new WeeklyReportPoNext(new WeeklyReportPo(inspection, id, reorganizer, sign1
                , sign2), token, userCode)))
                .map(new ServerResultFunc<String>())
                .onErrorResumeNext(new HttpResultFunc<String>())
                .compose(RxUtil.<String>rxSchedulerHelper());
    }

    public Observable<String> dealwithResultException(String token, String userCode, String images, String videoLength, String videoImgUrl, String videoUrl,
                                                      String audioLength, String audioUrl, String rectify, String id) {
        // WeeklyHandlePo takes its eight fields in parameter order, with no userCode.
        return iTokenApiService.dealwithResultException(Constants.BUSINESS_URL + "/phone/dealwithResultException", gson.toJson(new WeeklyHandlePoNext(new WeeklyHandlePo(images, videoLength, videoImgUrl, videoUrl,
                audioLength, audioUrl, rectify, id), token, userCode)))
                .map(new ServerResultFunc<String>())
                .onErrorResumeNext(new HttpResultFunc<String>())
                .compose(RxUtil.<String>rxSchedulerHelper());
    }

    public Observable<WeeklyHandlePo> queryExceptionHandlingDetails(String token, String userCode, String resultExceptionId) {
        // The reply is decoded into WeeklyHandlePo, the class dealwithResultException sends.
        return iTokenApiService.queryExceptionHandlingDetails(Constants.BUSINESS_URL + "/phone/queryExceptionHandlingDetails", gson.toJson(new WeeklyHandleInfoPoNext(new WeeklyHandleInfoPo(resultExceptionId), token, userCode)))
                .map(new ServerResultFunc<WeeklyHandlePo>())
                .onErrorResumeNext(new HttpResultFunc<WeeklyHandlePo>())
                .compose(RxUtil.<WeeklyHandlePo>rxSchedulerHelper());
    }

    public Observable<RandListBean> getRandomCheckList(String token, String userCode, String orgCode, String page) {
        // This uses the two-argument SpecialCheckTemplateLstPo constructor, with only orgCode and
        // page set.
        return iTokenApiService.getRandomCheckList(Constants.BUSINESS_URL + "/phone/getRandomCheckList", gson.toJson(new SpecialCheckTemplateLstPoNext(new SpecialCheckTemplateLstPo(orgCode, page), token, userCode)))
                .map(new ServerResultFunc<RandListBean>())
                .onErrorResumeNext(new HttpResultFunc<RandListBean>())
                .compose(RxUtil.<RandListBean>rxSchedulerHelper());
    }

    public Observable<RandInfoListBean> getRandomCheckTypeInfo(String token, String userCode, String checkedOrgCode, String checkTemplateId) {
        // The body is the same as getCheckContentInfo. Only the endpoint and the RandInfoListBean
        // reply type differ.
        return iTokenApiService.getRandomCheckTypeInfo(Constants.BUSINESS_URL + "/phone/getRandomCheckTypeInfo", gson.toJson(new SpecialCheckInfoPoNext(new SpecialCheckInfoPo(checkedOrgCode, checkTemplateId), token, userCode)))
                .map(new ServerResultFunc<RandInfoListBean>())
                .onErrorResumeNext(new HttpResultFunc<RandInfoListBean>())
                .compose(RxUtil.<RandInfoListBean>rxSchedulerHelper());
    }

    /**
     * As in saveOrUpdateCheckRecord, rectifyLimitTime leads the signature, ahead of token.
     */
    public Observable<SpecialChangeSuccessBean> saveOrUpdateRandomCheckRecord(String rectifyLimitTime, String token, String userCode, String checkContentId, String videoUrl, String scoreId,
                                                                              String checkedOrgCode, String videoLength, String checkTemplateId, String audioLength,
                                                                              String problemContent, String images, String score, String videoImgUrl,
                                                                              String audioUrl, String isRectify) {
        // SpecialChangePo is filled as in saveOrUpdateCheckRecord.
        return iTokenApiService.saveOrUpdateRandomCheckRecord(Constants.BUSINESS_URL + "/phone/saveOrUpdateRandomCheckRecord", gson.toJson(new SpecialChangePoNext(new SpecialChangePo(rectifyLimitTime, userCode,
                checkContentId, videoUrl, scoreId, checkedOrgCode, videoLength, checkTemplateId, audioLength, problemContent, images, score, videoImgUrl, audioUrl, isRectify), token, userCode)))
                .map(new ServerResultFunc<SpecialChangeSuccessBean>())
                .onErrorResumeNext(new HttpResultFunc<SpecialChangeSuccessBean>())
                .compose(RxUtil.<SpecialChangeSuccessBean>rxSchedulerHelper());
    }

    public Observable<SpecialChangeRecordListBean> getRandomCheckScoreList(String token, String userCode, String checkTemplateId, String checkedOrgCode, String checkContentId) {
        // The body is the same as getCheckRecordList.
        return iTokenApiService.getRandomCheckScoreList(Constants.BUSINESS_URL + "/phone/getRandomCheckScoreList", gson.toJson(new SpecialChangeRecordPoNext(new SpecialChangeRecordPo(checkTemplateId, checkedOrgCode, checkContentId), token, userCode)))
                .map(new ServerResultFunc<SpecialChangeRecordListBean>())
                .onErrorResumeNext(new HttpResultFunc<SpecialChangeRecordListBean>())
                .compose(RxUtil.<SpecialChangeRecordListBean>rxSchedulerHelper());
    }

    public Observable<String> deleteRandomCheckProblem(String token, String userCode, String scoreId) {
        // The body is the same as deleteCheckProblem.
        return iTokenApiService.deleteRandomCheckProblem(Constants.BUSINESS_URL + "/phone/deleteRandomCheckProblem", gson.toJson(new SpecialChangeDeletePoNext(new SpecialChangeDeletePo(scoreId), token, userCode)))
                .map(new ServerResultFunc<String>())
                .onErrorResumeNext(new HttpResultFunc<String>())
                .compose(RxUtil.<String>rxSchedulerHelper());
    }

    public Observable<ClassAreaListBean> getRandomCheckPrefectureCityList(String token, String userCode, String orgCode, String checkedAreaId, String page) {
        // Same SpecialAreaPo as getPrefectureCityList.
        return iTokenApiService.getRandomCheckPrefectureCityList(Constants.BUSINESS_URL + "/phone/getRandomCheckPrefectureCityList", gson.toJson(new SpecialAreaPoNext(new SpecialAreaPo(orgCode, userCode,
                checkedAreaId, page), token, userCode)))
                .map(new ServerResultFunc<ClassAreaListBean>())
                .onErrorResumeNext(new HttpResultFunc<ClassAreaListBean>())
                .compose(RxUtil.<ClassAreaListBean>rxSchedulerHelper());
    }

    public Observable<SpecialCountryListBean> getRandomCheckPrefectureCountyList(String token, String userCode, String areaId) {
        // The body is the same as getPrefectureCountyList.
        return iTokenApiService.getRandomCheckPrefectureCountyList(Constants.BUSINESS_URL + "/phone/getRandomCheckPrefectureCountyList", gson.toJson(new SpecialCountryPoNext(new SpecialCountryPo(areaId), token, userCode)))
                .map(new ServerResultFunc<SpecialCountryListBean>())
                .onErrorResumeNext(new HttpResultFunc<SpecialCountryListBean>())
                .compose(RxUtil.<SpecialCountryListBean>rxSchedulerHelper());
    }

    public Observable<SpecialCheckedSchoolListBean> getRandomCheckedAbleOrgList(String token, String userCode, String countyId, String checkTemplateId, String areaCode, String orgCode,
                                                                                String checkedAreaId, String page) {
        // SpecialCheckedSchoolPo is reused, as in getCheckedAbleOrgList.
        return iTokenApiService.getRandomCheckedAbleOrgList(Constants.BUSINESS_URL + "/phone/getRandomCheckedAbleOrgList", gson.toJson(new SpecialCheckedSchoolPoNext(new SpecialCheckedSchoolPo(countyId, checkTemplateId, areaCode,
                orgCode, userCode, checkedAreaId, page), token, userCode)))
                .map(new ServerResultFunc<SpecialCheckedSchoolListBean>())
                .onErrorResumeNext(new HttpResultFunc<SpecialCheckedSchoolListBean>())
                .compose(RxUtil.<SpecialCheckedSchoolListBean>rxSchedulerHelper());
    }

    public Observable<SpecialCheckedSchoolListBean> getRandomCheckedAbleOrgByName(String token, String userCode, String countyId, String checkTemplateId, String areaCode, String orgCode,
                                                                                  String orgName, String checkedAreaId, String page) {
        // The body is the same as getCheckedAbleOrgByName, sent to the random-check endpoint.
        return iTokenApiService.getRandomCheckedAbleOrgByName(Constants.BUSINESS_URL + "/phone/getRandomCheckedAbleOrgByName", gson.toJson(new SpecialCheckedSchoolNamePoNext(new SpecialCheckedSchoolNamePo(countyId, checkTemplateId, areaCode,
                orgCode, userCode, orgName, checkedAreaId, page), token, userCode)))
                .map(new ServerResultFunc<SpecialCheckedSchoolListBean>())
                .onErrorResumeNext(new HttpResultFunc<SpecialCheckedSchoolListBean>())
                .compose(RxUtil.<SpecialCheckedSchoolListBean>rxSchedulerHelper());
    }

    public Observable<RandCreateSuccessBean> createRandomCheck(String token, String userCode, String checkedOrgCode, String orgCode) {
        // RandomCreateCheckPo holds checkedOrgCode then orgCode. The reply is decoded as
        // RandCreateSuccessBean.
        return iTokenApiService.createRandomCheck(Constants.BUSINESS_URL + "/phone/createRandomCheck", gson.toJson(new RandomCreateCheckPoNext(new RandomCreateCheckPo(checkedOrgCode, orgCode), token, userCode)))
                .map(new ServerResultFunc<RandCreateSuccessBean>())
                .onErrorResumeNext(new HttpResultFunc<RandCreateSuccessBean>())
                .compose(RxUtil.<RandCreateSuccessBean>rxSchedulerHelper());
    }

    public Observable<String> startRandomCheck(String token, String userCode, String checkId) {
        // RandStartPo holds only checkId. stopRandomCheck and deleteRandomCheck send the same
        // body.
        return iTokenApiService.startRandomCheck(Constants.BUSINESS_URL + "/phone/startRandomCheck", gson.toJson(new RandStartPoNext(new RandStartPo(checkId), token, userCode)))
                .map(new ServerResultFunc<String>())
                .onErrorResumeNext(new HttpResultFunc<String>())
                .compose(RxUtil.<String>rxSchedulerHelper());
    }

    public Observable<String> stopRandomCheck(String token, String userCode, String checkId) {
        // The body is identical to startRandomCheck. Only the endpoint differs.
        return iTokenApiService.stopRandomCheck(Constants.BUSINESS_URL + "/phone/stopRandomCheck", gson.toJson(new RandStartPoNext(new RandStartPo(checkId), token, userCode)))
                .map(new ServerResultFunc<String>())
                .onErrorResumeNext(new HttpResultFunc<String>())
                .compose(RxUtil.<String>rxSchedulerHelper());
    }

    public Observable<String> deleteRandomCheck(String token, String userCode, String checkId) {
        // The body is identical to startRandomCheck, sent to the delete endpoint.
        return iTokenApiService.deleteRandomCheck(Constants.BUSINESS_URL + "/phone/deleteRandomCheck", gson.toJson(new RandStartPoNext(new RandStartPo(checkId), token, userCode)))
                .map(new ServerResultFunc<String>())
                .onErrorResumeNext(new HttpResultFunc<String>())
                .compose(RxUtil.<String>rxSchedulerHelper());
    }

    public Observable<SpecialChangePo> getRandomCheckScoreInfo(String token, String userCode, String scoreId) {
        // The reply is decoded into SpecialChangePo, as in getCheckScoreInfo.
        return iTokenApiService.getRandomCheckScoreInfo(Constants.BUSINESS_URL + "/phone/getRandomCheckScoreInfo", gson.toJson(new SpecialChangeInfoPoNext(new SpecialChangeInfoPo(scoreId), token, userCode)))
                .map(new ServerResultFunc<SpecialChangePo>())
                .onErrorResumeNext(new HttpResultFunc<SpecialChangePo>())
                .compose(RxUtil.<SpecialChangePo>rxSchedulerHelper());
    }

    public Observable<SpecialChangeBeanList> getRandomCheckRectifyList(String token, String userCode, String checkedOrgCode, String checkTemplateId) {
        // The body is the same as getRectifyList.
        return iTokenApiService.getRandomCheckRectifyList(Constants.BUSINESS_URL + "/phone/getRandomCheckRectifyList", gson.toJson(new SpecialChangeListPoNext(new SpecialChangeListPo(checkedOrgCode, checkTemplateId), token, userCode)))
                .map(new ServerResultFunc<SpecialChangeBeanList>())
                .onErrorResumeNext(new HttpResultFunc<SpecialChangeBeanList>())
                .compose(RxUtil.<SpecialChangeBeanList>rxSchedulerHelper());
    }

    public Observable<String> sendRandomCheckRectifyNotification(String token, String userCode, String isVoiceCall, String rectifyLimitTime, String rectifyUserCode, String rectifyOpinion, String checkTemplateId,
                                                                 String checkedOrgCode, String checkUserImg, String checkedUserImg) {
        // isVoiceCall leads both the signature and RandChangeNoticePo. The rest follow
        // SpecialChangeNoticePo's order, which puts userCode fourth here.
        return iTokenApiService.sendRandomCheckRectifyNotification(Constants.BUSINESS_URL + "/phone/sendRandomCheckRectifyNotification", gson.toJson(new RandChangeNoticePoNext(new RandChangeNoticePo(isVoiceCall, rectifyLimitTime, rectifyUserCode, userCode,
                rectifyOpinion, checkTemplateId, checkedOrgCode, checkUserImg, checkedUserImg), token, userCode)))
                .map(new ServerResultFunc<String>())
                .onErrorResumeNext(new HttpResultFunc<String>())
                .compose(RxUtil.<String>rxSchedulerHelper());
    }

    public Observable<SpecialChangeHandlePo> getRandomCheckRecityInfo(String token, String userCode, String checkRecityId) {
        // The reply is decoded into SpecialChangeHandlePo, as in getCheckRecityInfo.
        return iTokenApiService.getRandomCheckRecityInfo(Constants.BUSINESS_URL + "/phone/getRandomCheckRecityInfo", gson.toJson(new SpecialHandleInfoPoNext(new SpecialHandleInfoPo(checkRecityId), token, userCode)))
                .map(new ServerResultFunc<SpecialChangeHandlePo>())
                .onErrorResumeNext(new HttpResultFunc<SpecialChangeHandlePo>())
                .compose(RxUtil.<SpecialChangeHandlePo>rxSchedulerHelper());
    }

    public Observable<SpecialHandleSuccessBean> saveOrUpdateRandomCheckRectify(String token, String userCode, String rectifyFlg, String images, String videoLength, String videoImgUrl,
                                                                               String description, String checkRecityId, String checkContentId, String videoUrl, String checkTemplateId, String audioLength,
                                                                               String audioUrl, String checkedOrgCode, String scoreId) {
        // The body is the same thirteen-field SpecialChangeHandlePo as saveOrUpdateRectify.
        return iTokenApiService.saveOrUpdateRandomCheckRectify(Constants.BUSINESS_URL + "/phone/saveOrUpdateRandomCheckRectify", gson.toJson(new SpecialChangeHandlePoNext(new SpecialChangeHandlePo(rectifyFlg, images, videoLength, videoImgUrl,
                description, checkRecityId, checkContentId, videoUrl, checkTemplateId, audioLength, audioUrl, checkedOrgCode, scoreId), token, userCode)))
                .map(new ServerResultFunc<SpecialHandleSuccessBean>())
                .onErrorResumeNext(new HttpResultFunc<SpecialHandleSuccessBean>())
                .compose(RxUtil.<SpecialHandleSuccessBean>rxSchedulerHelper());
    }

    public Observable<SpecialCheckRecordBeanList> getRandomCheckRecordList(String token, String userCode, String orgCode, String page) {
        // This uses the two-argument SpecialCheckTemplateLstPo, as in getRandomCheckList, but
        // decodes SpecialCheckRecordBeanList.
        return iTokenApiService.getRandomCheckRecordList(Constants.BUSINESS_URL + "/phone/getRandomCheckRecordList", gson.toJson(new SpecialCheckTemplateLstPoNext(new SpecialCheckTemplateLstPo(orgCode, page), token, userCode)))
                .map(new ServerResultFunc<SpecialCheckRecordBeanList>())
                .onErrorResumeNext(new HttpResultFunc<SpecialCheckRecordBeanList>())
                .compose(RxUtil.<SpecialCheckRecordBeanList>rxSchedulerHelper());
    }

    public Observable<SpecialCheckRecordInfoBean> getRandomCheckRecordInfo(String token, String userCode, String checkedOrgCode, String checkTemplateId) {
        // The body is the same as getcheckRecordInfo.
        return iTokenApiService.getRandomCheckRecordInfo(Constants.BUSINESS_URL + "/phone/getRandomCheckRecordInfo", gson.toJson(new SpecialCheckRecordInfoPoNext(new SpecialCheckRecordInfoPo(checkedOrgCode, checkTemplateId), token, userCode)))
                .map(new ServerResultFunc<SpecialCheckRecordInfoBean>())
                .onErrorResumeNext(new HttpResultFunc<SpecialCheckRecordInfoBean>())
                .compose(RxUtil.<SpecialCheckRecordInfoBean>rxSchedulerHelper());
    }

    public Observable<String> saveOrUpdateRandomCheckInspection(String token, String userCode, String checkTemplateId, String checkedOrgCode, String isInspected, String inspectionDesc) {
        // The body is the same as saveOrUpdateSpecialCheckInspection.
        return iTokenApiService.saveOrUpdateRandomCheckInspection(Constants.BUSINESS_URL + "/phone/saveOrUpdateRandomCheckInspection", gson.toJson(new SpecialCheckDecPoNext(new SpecialCheckDecPo(checkTemplateId, checkedOrgCode, isInspected, inspectionDesc), token, userCode)))
                .map(new ServerResultFunc<String>())
                .onErrorResumeNext(new HttpResultFunc<String>())
                .compose(RxUtil.<String>rxSchedulerHelper());
    }

    public Observable<List<PaperListBean>> getSafetyDailyList(String token, String userCode, String orgCode, String page) {
        // PaperListPo holds orgCode then page.
        return iTokenApiService.getSafetyDailyList(Constants.BUSINESS_URL + "/phone/getSafetyDailyList", gson.toJson(new PaperListPoNext(new PaperListPo(orgCode, page), token, userCode)))
                .map(new ServerResultFunc<List<PaperListBean>>())
                .onErrorResumeNext(new HttpResultFunc<List<PaperListBean>>())
                .compose(RxUtil.<List<PaperListBean>>rxSchedulerHelper());
    }

    public Observable<PaperInfoBean> getSafetyDailyInfo(String token, String userCode, String id) {
        // PaperInfoPo holds only id. queryDutyById reuses this body.
        return iTokenApiService.getSafetyDailyInfo(Constants.BUSINESS_URL + "/phone/getSafetyDailyInfo", gson.toJson(new PaperInfoPoNext(new PaperInfoPo(id), token, userCode)))
                .map(new ServerResultFunc<PaperInfoBean>())
                .onErrorResumeNext(new HttpResultFunc<PaperInfoBean>())
                .compose(RxUtil.<PaperInfoBean>rxSchedulerHelper());
    }

    public Observable<String> saveOrUpdateSafetyDaily(String token, String userCode, String id, String isForcedSave, List<PaperContentMapPo> paperContentMapPoList) {
        // PaperEditPo takes id, userCode, isForcedSave and the content list, and the list is
        // serialized inline as an array.
        return iTokenApiService.saveOrUpdateSafetyDaily(Constants.BUSINESS_URL + "/phone/saveOrUpdateSafetyDaily", gson.toJson(new PaperEditPoNext(new PaperEditPo(id, userCode, isForcedSave, paperContentMapPoList), token, userCode)))
                .map(new ServerResultFunc<String>())
                .onErrorResumeNext(new HttpResultFunc<String>())
                .compose(RxUtil.<String>rxSchedulerHelper());
    }

    public Observable<String> saveOrUpdateDutyReport(String token, String userCode, String userName, String userPhone, String takeUserName, String takeUserPhone,
                                                     String dutyType, String dutyTime, String dutyFlag, String dutyDesc, String dutyPhoto,
                                                     String audioLength, String audioUrl, String videoLength, String videoUrl, String videoImgUrl,
                                                     List<ReportTrackInfo> trackInfos) {
        // ReportUploadPo takes fifteen fields in parameter order, with trackInfos last as an
        // array. userCode is only in the wrapper.
        return iTokenApiService.saveOrUpdateDutyReport(Constants.BUSINESS_URL + "/phone/saveOrUpdateDutyReport", gson.toJson(new ReportUploadPoNext(new ReportUploadPo(userName, userPhone, takeUserName, takeUserPhone, dutyType, dutyTime,
                dutyFlag, dutyDesc, dutyPhoto, audioLength, audioUrl, videoLength, videoUrl, videoImgUrl, trackInfos), token, userCode)))
                .map(new ServerResultFunc<String>())
                .onErrorResumeNext(new HttpResultFunc<String>())
                .compose(RxUtil.<String>rxSchedulerHelper());
    }

    public Observable<ReportListBean> queryDutyReportList(String token, String userCode, String pageIndex) {
        // ReportListPo holds only pageIndex.
        return iTokenApiService.queryDutyReportList(Constants.BUSINESS_URL + "/phone/queryDutyReportList", gson.toJson(new ReportListPoNext(new ReportListPo(pageIndex), token, userCode)))
                .map(new ServerResultFunc<ReportListBean>())
                .onErrorResumeNext(new HttpResultFunc<ReportListBean>())
                .compose(RxUtil.<ReportListBean>rxSchedulerHelper());
    }

    public Observable<AddReportAuthority> queryDutyAuthority(String token, String userCode) {
        // The body is built by hand as a JsonObject with exactly the token and userCode
        // properties, instead of a wrapper class.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", token);
        jsonObject.addProperty("userCode", userCode);

        return iTokenApiService.queryDutyAuthority(Constants.BUSINESS_URL + "/phone/queryDutyAuthority", gson.toJson(jsonObject))
                .map(new ServerResultFunc<AddReportAuthority>())
                .onErrorResumeNext(new HttpResultFunc<AddReportAuthority>())
                .compose(RxUtil.<AddReportAuthority>rxSchedulerHelper());
    }

    public Observable<ReportInfoBean> queryDutyById(String token, String userCode, String id) {
        // This reuses PaperInfoPo(id) inside PaperInfoPoNext, the same body as getSafetyDailyInfo.
        return iTokenApiService.queryDutyById(Constants.BUSINESS_URL + "/phone/queryDutyById", gson.toJson(new PaperInfoPoNext(new PaperInfoPo(id), token, userCode)))
                .map(new ServerResultFunc<ReportInfoBean>())
                .onErrorResumeNext(new HttpResultFunc<ReportInfoBean>())
                .compose(RxUtil.<ReportInfoBean>rxSchedulerHelper());
    }

    public Observable<List<NewsBean>> getLedgerSafetyEduActivityList(String token, String userCode, String orgCode, String page, String ledgerSafetyEduType) {
        // NewsListPo takes orgCode, page and ledgerSafetyEduType.
        return iTokenApiService.getLedgerSafetyEduActivityList(Constants.BUSINESS_URL + "/phone/getLedgerSafetyEduActivityList", gson.toJson(new NewsListPoNext(new NewsListPo(orgCode, page, ledgerSafetyEduType), token, userCode)))
                .map(new ServerResultFunc<List<NewsBean>>())
                .onErrorResumeNext(new HttpResultFunc<List<NewsBean>>())
                .compose(RxUtil.<List<NewsBean>>rxSchedulerHelper());
    }

    public Observable<List<NewsBean>> getLedgerSafetyEduActivityListByParam(String token, String userCode, String orgCode, String page, String ledgerSafetyEduType,
                                                                            String startTime, String endTime, String selectedOrgCode, String areaId, String eduSubjectType,
                                                                            String safetyEduLevel, String content) {
        // NewsSearchPo takes ten positional filters. page is a String and comes second.
        return iTokenApiService.getLedgerSafetyEduActivityListByParam(Constants.BUSINESS_URL + "/phone/getLedgerSafetyEduActivityListByParam", gson.toJson(new NewsSearchPoNext(new NewsSearchPo(orgCode, page, ledgerSafetyEduType, startTime,
                endTime, selectedOrgCode, areaId, eduSubjectType, safetyEduLevel, content), token, userCode)))
                .map(new ServerResultFunc<List<NewsBean>>())
                .onErrorResumeNext(new HttpResultFunc<List<NewsBean>>())
                .compose(RxUtil.<List<NewsBean>>rxSchedulerHelper());
    }

    public Observable<NewsSearchTypeListBean> getEduSubjectTypeAndSafetyEduLevel(String token, String userCode) {
        // The body is only the wrapper. The reply lists the choices used by the search filters.
        return iTokenApiService.getEduSubjectTypeAndSafetyEduLevel(Constants.BUSINESS_URL + "/phone/getEduSubjectTypeAndSafetyEduLevel", gson.toJson(new BasePoNext(token, userCode)))
                .map(new ServerResultFunc<NewsSearchTypeListBean>())
                .onErrorResumeNext(new HttpResultFunc<NewsSearchTypeListBean>())
                .compose(RxUtil.<NewsSearchTypeListBean>rxSchedulerHelper());
    }

    public Observable<NewsSchoolListBean> getLedgerSafetySchList(String token, String userCode, String page) {
        // NewsSchoolPo holds only page.
        return iTokenApiService.getLedgerSafetySchList(Constants.BUSINESS_URL + "/phone/getLedgerSafetySchList", gson.toJson(new NewsSchoolPoNext(new NewsSchoolPo(page), token, userCode)))
                .map(new ServerResultFunc<NewsSchoolListBean>())
                .onErrorResumeNext(new HttpResultFunc<NewsSchoolListBean>())
                .compose(RxUtil.<NewsSchoolListBean>rxSchedulerHelper());
    }

    public Observable<NewsSchoolListBean> getLedgerSafetySchListByName(String token, String userCode, String page, String orgName) {
        // NewsSchoolSearchPo holds page then orgName.
        return iTokenApiService.getLedgerSafetySchListByName(Constants.BUSINESS_URL + "/phone/getLedgerSafetySchListByName", gson.toJson(new NewsSchoolSearchPoNext(new NewsSchoolSearchPo(page, orgName), token, userCode)))
                .map(new ServerResultFunc<NewsSchoolListBean>())
                .onErrorResumeNext(new HttpResultFunc<NewsSchoolListBean>())
                .compose(RxUtil.<NewsSchoolListBean>rxSchedulerHelper());
    }

    public Observable<NewsAreaParentListBean> getLedgerSafetyAreaList(String token, String userCode) {
        // The body is only the wrapper.
        return iTokenApiService.getLedgerSafetyAreaList(Constants.BUSINESS_URL + "/phone/getLedgerSafetyAreaList", gson.toJson(new BasePoNext(token, userCode)))
                .map(new ServerResultFunc<NewsAreaParentListBean>())
                .onErrorResumeNext(new HttpResultFunc<NewsAreaParentListBean>())
                .compose(RxUtil.<NewsAreaParentListBean>rxSchedulerHelper());
    }

    public Observable<String> saveOrUpdateLedgerSafetyThumbUpRecord(String token, String userCode, String id, String ledgerSafetyEduType) {
        // ledgerSafetyEduType is passed as given.
        return iTokenApiService.saveOrUpdateLedgerSafetyThumbUpRecord(Constants.BUSINESS_URL + "/phone/saveOrUpdateLedgerSafetyThumbUpRecord", gson.toJson(new NewsLikePoNext(new NewsLikePo(id, ledgerSafetyEduType), token, userCode)))
                .map(new ServerResultFunc<String>())
                .onErrorResumeNext(new HttpResultFunc<String>())
                .compose(RxUtil.<String>rxSchedulerHelper());
    }

    public Observable<List<NewsBean>> getLedgerSafetyEduActivityForHomePage(String token, String userCode) {
        // The body is only the wrapper, with no paging fields.
        return iTokenApiService.getLedgerSafetyEduActivityForHomePage(Constants.BUSINESS_URL + "/phone/getLedgerSafetyEduActivityForHomePage", gson.toJson(new BasePoNext(token, userCode)))
                .map(new ServerResultFunc<List<NewsBean>>())
                .onErrorResumeNext(new HttpResultFunc<List<NewsBean>>())
                .compose(RxUtil.<List<NewsBean>>rxSchedulerHelper());
    }

    public Observable<NewPublishPo> getLedgerSafetyDailyActivityInfo(String token, String userCode, String id) {
        // The reply is decoded into NewPublishPo, the class saveOrUpdateLedgerSafetyDailyActivity
        // sends.
        return iTokenApiService.getLedgerSafetyDailyActivityInfo(Constants.BUSINESS_URL + "/phone/getLedgerSafetyDailyActivityInfo", gson.toJson(new NewsPublishInfoPoNext(new NewsPublishInfoPo(id), token, userCode)))
                .map(new ServerResultFunc<NewPublishPo>())
                .onErrorResumeNext(new HttpResultFunc<NewPublishPo>())
                .compose(RxUtil.<NewPublishPo>rxSchedulerHelper());
    }

    public Observable<String> saveOrUpdateLedgerSafetyDailyActivity(String token, String userCode, String id, String images, String name, String content,
                                                                    String activityTime, String eduSubjectType) {
        // NewPublishPo takes id, images, name, content, activityTime and eduSubjectType in
        // parameter order.
        return iTokenApiService.saveOrUpdateLedgerSafetyDailyActivity(Constants.BUSINESS_URL + "/phone/saveOrUpdateLedgerSafetyDailyActivity", gson.toJson(new NewPublishPoNext(new NewPublishPo(id, images, name, content,
                activityTime, eduSubjectType), token, userCode)))
                .map(new ServerResultFunc<String>())
                .onErrorResumeNext(new HttpResultFunc<String>())
                .compose(RxUtil.<String>rxSchedulerHelper());
    }
}
