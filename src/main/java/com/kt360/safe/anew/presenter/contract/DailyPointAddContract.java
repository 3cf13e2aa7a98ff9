/*
 * Declares two requests for adding a patrol site. phoneUpload sends a multipart file and reports a
 * FileBean with its type to phoneUploadSuccess. createPatrolSite submits the site's type,
 * responsible users, image URL, name and map position, and its reply arrives as a string in
 * createPatrolSiteSuccess.
 */
package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.FileBean;

import okhttp3.MultipartBody;

public interface DailyPointAddContract {
    interface View extends BaseView {
        void phoneUploadSuccess(FileBean fileBean, String type);

        void createPatrolSiteSuccess(String data);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * The upload reports back through phoneUploadSuccess together with its type.
         */
        void phoneUpload(String module, MultipartBody.Part file, String type);

        /**
         * Coordinates are passed as strings.
         */
        void createPatrolSite(String typeId, String principalCode, String imgUrl, String
                name, String patrolUserCode, String mapX, String mapY, String mapName);
    }
}
