/*
 * Contract for loading the members of one message group: the presenter takes the group id as a
 * string, and the view receives the result as a list of NoticeGroupParentBean.
 */
package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.NoticeGroupParentBean;

import java.util.List;

public interface NoticeGroupInfoContract {
    interface View extends BaseView {
        void getMessageGroupMemberListSuccess(List<NoticeGroupParentBean> noticeGroupParentBeanList);
    }
    interface Presenter extends BasePresenter<View>{
        void getMessageGroupMemberList(String groupId);
    }
}
