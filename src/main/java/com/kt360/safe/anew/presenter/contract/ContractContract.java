package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.AddressChildBean;
import com.kt360.safe.anew.model.bean.AddressParentBean;
import com.kt360.safe.anew.model.bean.DailyPersonParentBean;

import java.util.List;

/**
 * Address book contract; child lists are matched by user name, parent lists loaded per type or all
 * at once.
 */
public interface ContractContract {
    interface View extends BaseView {
        void getAddressChildListSuccess(List<AddressChildBean> list);

        void getAddressListSuccess(List<AddressParentBean> list);

        /**
         * Shares the AddressParentBean type with getAddressListSuccess but arrives through its own
         * callback.
         */
        void getAllAddressesSuccess(List<AddressParentBean> list);

        void getDailyPersonListSuccess(List<DailyPersonParentBean> list);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * Results arrive through getAddressChildListSuccess.
         */
        void getAddressChildList(String userName);

        void getAddressList(String type);

        void getAllAddresses();

        void getDailyPersonList(String type);
    }
}
