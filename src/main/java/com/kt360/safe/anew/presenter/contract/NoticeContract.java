/*
 * Pairs a notice view with its presenter. Three presenter calls, one marking a receipt and two
 * querying notice lists, are answered by View callbacks of the same name with a Success suffix,
 * and the two lists arrive as different bean types.
 */
package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.NoticeListBean;
import com.kt360.safe.anew.model.bean.NoticeNewBean;

import java.util.List;

public interface NoticeContract {
    interface View extends BaseView {
        void updateMessageReceiptSuccess(String info);
        void getNoticeListSuccess(List<NoticeNewBean> noticeNewBeanList);
        void queryNoticeListSuccess(List<NoticeListBean> noticeListBeanList);

    }
    interface Presenter extends BasePresenter<View>{
        void updateMessageReceipt(String id);
        void getNoticeList(String searchType,String currentPage,String searchDate,String notifyType);
        /**
         * Same argument order as getNoticeList.
         */
        void queryNoticeList(String searchType,String currentPage,String searchDate,String notifyType);
        /**
         * updateNoticeInbox has no matching callback in View.
         */
        void updateNoticeInbox(String noticeId,String notifyId, String type);
    }
}
