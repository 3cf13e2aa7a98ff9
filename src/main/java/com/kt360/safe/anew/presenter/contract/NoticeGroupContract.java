/*
 * Contract for loading the message group list: getMessageGroupList takes no arguments, and the
 * view receives the groups as a list of NoticeGroupBean.
 */
package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.NoticeGroupBean;

import java.util.List;

public interface NoticeGroupContract {
    interface View extends BaseView{
        void getMessageGroupListSuccess(List<NoticeGroupBean> messageGroupBeanList);
    }
    interface Presenter extends BasePresenter<View>{
        void getMessageGroupList();
    }
}
