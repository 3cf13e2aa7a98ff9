/*
 * Works with cameras through three requests. getCameraBeans loads the camera list, and onChoose
 * adds or removes one camera according to addOrDel and answers with a string. getSchoolCameraList
 * loads expanded camera entries for an organisation code.
 */
package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.CameraBean;
import com.kt360.safe.anew.model.bean.CameraExpandBean;

import java.util.List;

public interface LiveContract {
    interface View extends BaseView {
        void getCameraBeansSuccess(List<CameraBean> list);

        void onChooseSuccess(String data);

        void getSchoolCameraListSuccess(List<CameraExpandBean> list);

    }

    interface Presenter extends BasePresenter<View> {
        void getCameraBeans();

        void onChoose(boolean addOrDel, CameraBean cameraBean);

        void getSchoolCameraList(String orgCode);
    }
}
