/*
 * Pairs three broadcast resource requests with view callbacks: the main list, a paged and
 * name-filtered info list within a type, and saving one resource as a favourite. The favourite
 * save returns only a message string.
 */
package com.kt360.safe.anew.presenter.contract;

import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.BroadResourceBean;
import com.kt360.safe.anew.model.bean.BroadResourceInfoBean;

import java.util.List;

public interface BroadResourceContract {
    interface View extends BaseView {
        void queryBroadcastResourceInfoListSuccess(List<BroadResourceInfoBean> data);

        void queryBroadcastResourceMainListSuccess(List<BroadResourceBean> data);

        void saveMyBroadcastToFavoriteSuccess(String s);

    }

    interface Presenter extends BasePresenter<View> {
        void queryBroadcastResourceInfoList(String typeId, String resName, String pageIndex);

        void queryBroadcastResourceMainList();

        void saveMyBroadcastToFavorite(String resourceId);

    }
}
