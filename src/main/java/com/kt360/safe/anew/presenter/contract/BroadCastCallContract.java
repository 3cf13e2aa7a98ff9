/*
 * Offers two queries for device partitions filtered by the same status string. One returns a flat
 * list of OutputBean, and the phone variant returns a list of OutputParentBean.
 */
package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.OutputBean;
import com.kt360.safe.anew.model.bean.OutputParentBean;

import java.util.List;

public interface BroadCastCallContract {
    interface View extends BaseView {
        void queryDevicesPartitionSuccess(List<OutputBean> data);

        void queryDevicesPartitionByPhoneSuccess(List<OutputParentBean> data);
    }

    interface Presenter extends BasePresenter<View> {

        void queryDevicesPartition(String filterStatus);

        void queryDevicesPartitionByPhone(String filterStatus);
    }
}
