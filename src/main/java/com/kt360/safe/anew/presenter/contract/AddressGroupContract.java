/*
 * Requests the address group list with no arguments and delivers it to the view as a list of
 * AddressGroupBean.
 */
package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.AddressGroupBean;

import java.util.List;

public interface AddressGroupContract {
    interface View extends BaseView{
        void getAddressGroupListSuccess(List<AddressGroupBean> data);
    }
    interface Presenter extends BasePresenter<View>{
        void getAddressGroupList();
    }
}
