/*
 * Contract for querying output devices and their partitions and for sending control commands. Both
 * queries take a filterStatus string but return different shapes, a flat OutputBean list or an
 * OutputParentBean list. The two control calls, one for a single output and one for a
 * BroadOutputPo list, each report a string through their own Success callback.
 */
package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.OutputBean;
import com.kt360.safe.anew.model.bean.OutputParentBean;
import com.kt360.safe.anew.model.beanpo.BroadOutputPo;

import java.util.List;

public interface OutputContract {
    interface View extends BaseView{
        void queryDevicesPartitionSuccess(List<OutputBean> outputBeanList);
        void queryDevicesPartitionByPhoneSuccess(List<OutputParentBean> outputParentBeanList);
        void phoneControlDeviceSuccess(String info);
        void phoneControlDevicePartitionSuccess(String info);
    }
    interface Presenter extends BasePresenter<View>{
        void queryDevicesPartition(String filterStatus);
        void queryDevicesPartitionByPhone(String filterStatus);
        /**
         * outputId is passed as a string and is not checked here.
         */
        void phoneControlDevice(String cmd,String outputId);
        /**
         * Takes no separate cmd string, unlike phoneControlDevice.
         */
        void phoneControlDevicePartition(List<BroadOutputPo> broadOutputPoList);
    }
}
