/*
 * Shows the checklist of one weekly check, grouped into sticky-header sections. It lets the user
 * mark items as normal or open WeeklyChangeActivity to record a problem. Data comes from
 * queryWeeklyCheckDetails, and each success copies the group list into data and recomputes the
 * button mode. The isRefresh and curParent fields decide whether the list is fully rebuilt or only
 * the touched section is refreshed. A normal-mark submission, a returning change screen or a
 * returning notice screen all lead to another query. The commit button first checks that every
 * item has a result, scrolling to the first item without one; only then does it open
 * WeeklyNoticeActivity.
 */
package com.kt360.safe.anew.ui.weeklydining;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kt360.safe.MyApplication;
import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity;
import com.kt360.safe.anew.model.bean.WeeklyCheckListBean;
import com.kt360.safe.anew.model.bean.WeeklyCheckListParentModel;
import com.kt360.safe.anew.model.bean.WeeklyCheckParentBean;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.WeeklyDiningInfoPresenter;
import com.kt360.safe.anew.presenter.contract.WeeklyDiningInfoContract;
import com.kt360.safe.anew.ui.adapter.weeklyadapter.WeeklyInfoAdapter;
import com.kt360.safe.anew.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.zakariya.stickyheaders.StickyHeaderLayoutManager;

public class WeeklyInfoActivity extends BaseActivity<WeeklyDiningInfoPresenter> implements WeeklyDiningInfoContract.View, WeeklyInfoAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {
  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;
  @BindView(R.id.swipeLayout)
  SwipeRefreshLayout swipeLayout;
  @BindView(R.id.tv_commit)
  TextView tvCommit;
  @BindView(R.id.tv_change)
  TextView tvChange;
  private WeeklyInfoAdapter adapter;

  /**
   * Sections shown by the adapter; each holds a check list whose items count as checked once they
   * have a checkResultId.
   */
  private List<WeeklyCheckParentBean> data=new ArrayList<>();
  private static final int REQ_SPECIAL_CHANGE=1300;
  private static final int REQ_SPECIAL_NOTICE=1301;

  /**
   * True means the next successful load rebuilds every section and collapses all but the first;
   * false means only section curParent is refreshed.
   */
  private boolean isRefresh=true;

  private String id="";
  /**
   * Section touched by the most recent item action, used for the partial refresh after a reload.
   */
  private int curParent=0;
  private String checkUserCode="";
  private String rectifyUserCode="";
  /**
   * Never reassigned here, so the adapter always receives "false" for this flag.
   */
  private String isScored="false";
  /**
   * Set to "true" or "false" on each load and handed to the adapter together with isScored.
   */
  private String isNoticed="";

  private String templateId="";
  private String baseInfoId="";
  private String times="";
  @Override
  protected boolean isTranslate() {
    return false;
  }

  @Override
  protected int setTitleRes() {
    return 0;
  }

  @Override
  protected int getLayout() {
    return R.layout.a_activity_weekly_dining_info;
  }

  @Override
  protected void initInject() {
    getActivityComponent().inject(this);
  }

  @Override
  protected void initEventAndData() {
    id=getIntent().getStringExtra("id");
    setTitle("检查内容");
    initGoback();
    initRecycler();
    // The spinner is started by hand because calling onRefresh directly does not show it.
    swipeLayout.setRefreshing(true);
    onRefresh();
  }

    private void initRecycler() {
      adapter =new WeeklyInfoAdapter();
     recyclerView.setLayoutManager(
      new StickyHeaderLayoutManager());
     recyclerView.setAdapter(adapter);
     adapter.setOnItemClickListener(this);
     swipeLayout.setOnRefreshListener(this);
  }

  @OnClick({R.id.tv_change, R.id.tv_commit})
  public void onViewClicked(View view) {
    Intent intent=new Intent();
    switch (view.getId()) {
      case R.id.tv_change:
        intent.setClass(this,WeeklyChangeListActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("rectifyUserCode",rectifyUserCode);
        startActivity(intent);
        break;
      case R.id.tv_commit:
        boolean isCheckFinished=true;
        // This local copy is separate from the curParent field, so a failed commit check does not
        // change the section used for partial refreshes.
        int curParent=0;
        int curP=0;
        int curC=0;

        // The labeled break leaves both loops at the first item without a result. curP then holds
        // the total item count of sections 0 to p.
        breakWhile:
        for (int p = 0; p < data.size(); p++) {
          curP=curP+data.get(p).getCheckList().size();
          for (int c = 0; c < data.get(p).getCheckList().size(); c++) {
            if(TextUtils.isEmpty(data.get(p).getCheckList().get(c).getCheckResultId())) {// 没有检查结果就跳出
              isCheckFinished = false;
              curParent=p;
              curC=c;
              break breakWhile;
            }
          }
        }
        if(isCheckFinished){
          intent.setClass(this,WeeklyNoticeActivity.class);
          intent.putExtra("id",id);
          startActivityForResult(intent,REQ_SPECIAL_NOTICE);
        }else{

          // For sizes [3,4] with the gap at p=1, c=2, curP is 7.
          moveToPosition((StickyHeaderLayoutManager)recyclerView.getLayoutManager(),curP,curParent,curC);
          ToastUtil.shortShow("您还有项目未检查完！");
        }
        break;
      default:
        break;
    }
  }
  public void moveToPosition(StickyHeaderLayoutManager manager, int endPosition,int p,int c) {
    // curP minus the size of section p gives the items before it; two rows are added per section
    // up to and including p, and then c. Example: 7+4+2-4 = 9.
    int position=endPosition+(p+1)*2+c-data.get(p).getCheckList().size();
    // Every section is expanded before scrolling, so the target position exists in the list.
    adapter.setSpecialInfo(data,isNoticed,isScored);
    adapter.clearSelection();
    for(int i=0;i<data.size();i++){
      adapter.setSectionIsCollapsed(i,false);
    }
    adapter.notifyAllSectionsDataSetChanged();
    manager.smoothScrollToPosition(recyclerView,null, position);
  }

  @Override
  public void onItemNormalClick(int parentPosition, int childPosition) {
        curParent=parentPosition;
    // The "1" argument and the item's existing result and content ids are sent along with the
    // check's templateId, times and baseInfoId taken from the last load.
    mPresenter.resultExceptionSubmit("","","","","","","1",
      data.get(parentPosition).getCheckList().get(childPosition).getCheckResultId(),
      "",templateId,times,data.get(parentPosition).getCheckList().get(childPosition).getCheckContentId(),baseInfoId);
            }

  @Override
  public void onItemUnNormalClick(int parentPosition, int childPosition) {
    // curParent is recorded here too, because a RESULT_OK return triggers a partial reload of this
    // section.
    curParent=parentPosition;
    Intent intent=new Intent();
    intent.setClass(this,WeeklyChangeActivity.class);
    intent.putExtra("templateId",templateId);
    intent.putExtra("times",times);
    intent.putExtra("baseInfoId",baseInfoId);
    intent.putExtra("checkContentId",data.get(parentPosition).getCheckList().get(childPosition).getCheckContentId());
    intent.putExtra("id",data.get(parentPosition).getCheckList().get(childPosition).getCheckResultId());
    intent.putExtra("checkContent",data.get(parentPosition).getCheckList().get(childPosition).getCheckContent());
    startActivityForResult(intent,REQ_SPECIAL_CHANGE);
  }

  @Override
  public void onRefresh() {
    // A pull-to-refresh always asks for a full rebuild.
    isRefresh=true;
    mPresenter.queryWeeklyCheckDetails(id);
  }

  /**
   * Clears both the pull spinner and any loading dialog, since either could be active depending on
   * what started the request.
   */
  @Override
  public void showError(ApiException e) {
    swipeLayout.setRefreshing(false);
    dismissLoadingDialog();
    ToastUtil.shortShow(e.getDisplayMessage());
  }



  @Override
  public void queryWeeklyCheckDetailsSuccess(WeeklyCheckListParentModel weeklyCheckListParentModel) {
      // These ids are kept for later submissions and for extras sent to child screens.
      templateId=weeklyCheckListParentModel.getTemplateId();
      baseInfoId=weeklyCheckListParentModel.getBaseInfoId();
      times=weeklyCheckListParentModel.getTimes();
      checkUserCode=weeklyCheckListParentModel.getInspectorName();
      rectifyUserCode=weeklyCheckListParentModel.getReorganizerName();
      swipeLayout.setRefreshing(false);
      dismissLoadingDialog();
      data.clear();
      data.addAll(weeklyCheckListParentModel.getGroupList());
      // Commit mode needs a non-empty inspector name that contains the current account's user
      // code, and an issued-report flag other than "1". Every other case shows the change button
      // and sets isNoticed to "true".
      if(!TextUtils.isEmpty(checkUserCode)&&checkUserCode.contains(MyApplication.getInstance().getCurrentAccount().getUserCode())){
        if(!TextUtils.isEmpty(weeklyCheckListParentModel.getIssuedReport())&&weeklyCheckListParentModel.getIssuedReport().equals("1")){
          tvChange.setVisibility(View.VISIBLE);
          tvCommit.setVisibility(View.GONE);
          isNoticed="true";
          adapter.setSpecialInfo(data,isNoticed,isScored);
        }else{
          tvChange.setVisibility(View.GONE);
    tvCommit.setVisibility(View.VISIBLE);
    isNoticed="false";
    adapter.setSpecialInfo(data,isNoticed,isScored);
        }
      }else{
        tvChange.setVisibility(View.VISIBLE);
        tvCommit.setVisibility(View.GONE);
        isNoticed="true";
        adapter.setSpecialInfo(data,isNoticed,isScored);
      }

      if(isRefresh){
        adapter.notifyAllSectionsDataSetChanged();
        // After a full load, only the first section starts expanded.
        for(int i=0;i<data.size();i++){
          if(i==0){
            adapter.setSectionIsCollapsed(i,false);
          }else{
            adapter.setSectionIsCollapsed(i,true);
          }
        }
      }else{
        adapter.notifySectionDataSetChanged(curParent);
      }
    }

  @Override
  public void resultExceptionSubmitSuccess(String s) {
    // The reload after a normal mark refreshes only the section stored in curParent.
    isRefresh=false;
    mPresenter.queryWeeklyCheckDetails(id);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Cancelled child screens trigger no reload.
    if (resultCode == RESULT_OK) {
      switch (requestCode) {

        // Returning from a change screen refreshes only the touched section; returning from the
        // notice screen rebuilds the whole list.
        case REQ_SPECIAL_CHANGE:
          showLoadingDialog("加载中");
          isRefresh=false;
          mPresenter.queryWeeklyCheckDetails(id);
          break;
        case REQ_SPECIAL_NOTICE:
          showLoadingDialog("加载中");
          isRefresh=true;
          mPresenter.queryWeeklyCheckDetails(id);
          break;
      }
    }
  }
}
