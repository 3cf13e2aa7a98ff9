/*
 * Connects the home screen to a presenter that both builds the layout and loads data. setActivity
 * hands over the host MainActivity, initRecyclerView returns the DelegateAdapter for the list, and
 * each init method returns one section adapter. The four load requests each report to the View
 * callback of the same name plus Success.
 */
package com.kt360.safe.anew.presenter.contract;

import android.support.v7.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.kt360.safe.anew.base.BasePresenter;
import com.kt360.safe.anew.base.BaseView;
import com.kt360.safe.anew.model.bean.HomeBannerBean;
import com.kt360.safe.anew.model.bean.NewsBean;
import com.kt360.safe.anew.model.bean.RiskInfoCount;
import com.kt360.safe.anew.model.bean.TodayPatrolTaskCount;
import com.kt360.safe.anew.ui.MainActivity;
import com.kt360.safe.anew.ui.adapter.HomeAdapter.BaseDelegateAdapter;
import com.kt360.safe.entity.StudyMessage;

import java.util.List;

public interface HomeContract {
    interface View extends BaseView {
        void getScheduleListSuccess(List<HomeBannerBean> list);

        void getLedgerSafetyEduActivityForHomePageSuccess(List<NewsBean> data);

        void queryTodayPatrolTaskCountSuccess(TodayPatrolTaskCount data);

        void queryRiskInfoCountSuccess(RiskInfoCount data);
    }

    interface Presenter extends BasePresenter<View> {
        void setActivity(MainActivity activity);

        DelegateAdapter initRecyclerView(RecyclerView mRecyclerView);

        /**
         * Takes four display values as strings and returns the adapter for the top section.
         */
        BaseDelegateAdapter initTopView(String tv_newganger, String newdanger1,String total_danger,String undanger);

        BaseDelegateAdapter initHomeBottomMenu(StudyMessage headMessage);

        BaseDelegateAdapter initNewView(StudyMessage news);

        /**
         * Unlike the other section builders, the grid menu takes no input.
         */
        BaseDelegateAdapter initGvMenu();

        void getScheduleList();

        void getLedgerSafetyEduActivityForHomePage();

        void queryTodayPatrolTaskCount();

        /**
         * Only this home request takes an argument, the version; the others take none.
         */
        void queryRiskInfoCount(String version);
    }
}
