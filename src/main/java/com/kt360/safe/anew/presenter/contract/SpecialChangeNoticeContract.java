package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.FileBean;
import com.kt360.safe.anew.model.bean.SpecialChangeBeanList;

import okhttp3.MultipartBody;

/**
 * Contract for sending a rectification notice with photos and managing listed problems.
 */
public interface SpecialChangeNoticeContract {

    interface Presenter extends BasePresenter<View> {
        void getRectifyList(String provinceCode, String cityCode, String countyCode);
        /**
         * typeFiled is echoed back in phoneUploadSuccess.
         */
        void phoneUpload(String businessId, MultipartBody.Part file, String typeFiled);
        /**
         * pictureId and workJSON are passed as strings that the caller has already prepared.
         */
        void sendRectifyNotification(String rectifyBtn, String deadline,
                                     String pictureId, String deptId, String remark, String workJSON, String recordId);
        void deleteCheckProblem(String problemId);
    }

    interface View extends BaseView {
        void getRectifyListSuccess(SpecialChangeBeanList beanList);
        void phoneUploadSuccess(FileBean data, String type);
        void sendRectifyNotificationSuccess(String result);
        void deleteCheckProblemSuccess(String result);
    }

}
