/*
 * Edits a daily report. It loads the report's content items through the presenter and lists them
 * between a header showing the account's organisation name and a footer holding the submit button.
 * Every change made through the adapter callbacks is written back into contentMapList. Date items
 * open a bottom-anchored date picker, whose choice goes to the item at pos. Submitting checks that
 * every item has a value and saves with "0"; if the server answers anything but "0", the user is
 * asked to confirm resubmitting and the report is saved again with "1".
 */
package com.kt360.safe.anew.ui.paper;

import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.kt360.safe.MyApplication;
import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity;
import com.kt360.safe.anew.model.bean.PaperInfoBean;
import com.kt360.safe.anew.model.beanpo.PaperContentMapPo;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.PaperEditPresenter;
import com.kt360.safe.anew.presenter.contract.PaperEditContract;
import com.kt360.safe.anew.ui.adapter.paperAdapter.PaperEditAdapter;
import com.kt360.safe.anew.util.CommBottomDecoration;
import com.kt360.safe.anew.util.SystemUtil;
import com.kt360.safe.anew.util.TimeUtil;
import com.kt360.safe.anew.util.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PaperEditActivity extends BaseActivity<PaperEditPresenter> implements PaperEditContract.View,
        PaperEditAdapter.OnPaperEditItem, OnTimeSelectListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private PaperEditAdapter adapter;

    private View headview, footView;
    private TextView tv_name;
    private Button btn_commit;
    /**
     * Passed to the adapter through setNewData. The callbacks index into it directly by position,
     * so they assume it already holds the loaded items.
     */
    private List<PaperContentMapPo> contentMapList = new ArrayList<>();
    /**
     * Overwritten in init() by the "bundle_id" extra. PaperListActivity sends "" for a new report
     * and PaperInfoActivity sends an existing id; a missing extra would make it null.
     */
    private String id = "";
    private TimePickerView pvTime;
    private Calendar dayDate, startDate, endDate; //选择时间的控件
    /**
     * Index of the item whose date the picker is editing; set in onItemDate and read in
     * onTimeSelect.
     */
    private int pos;

    @Override
    protected boolean isTranslate() {
        return false;
    }

    @Override
    protected int getLayout() {
        return R.layout.a_layout_recyclerview;
    }

    @Override
    protected int setTitleRes() {
        return 0;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        setTitle("日报");
        initGoback();
        // initRecycler() must run before init(), which attaches the click listener to the footer
        // button inflated there.
        initRecycler();
        init();
    }

    private void initRecycler() {
        footView = View.inflate(this, R.layout.a_item_paper_edit_foot, null);
        headview = View.inflate(this, R.layout.a_item_paper_edit_top, null);
        tv_name = (TextView) headview.findViewById(R.id.tv_name);
        btn_commit = (Button) footView.findViewById(R.id.btn_commit);
        tv_name.setText(MyApplication.getInstance().getCurrentAccount().getOrgName());

        adapter = new PaperEditAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new CommBottomDecoration(SystemUtil.dp2px(1)));
        adapter.setOnPaperEditItem(this);//设置监听
        adapter.setEnableLoadMore(false);
        adapter.addHeaderView(headview);
        adapter.addFooterView(footView);
        recyclerView.setAdapter(adapter);
    }

    private void init() {
        dayDate = Calendar.getInstance();
        startDate = Calendar.getInstance();
        // The picker range runs from this fixed start up to the moment init() runs. The flags show
        // only year, month and day.
        startDate.setTime(TimeUtil.toDateBroad("2015-01-01"));

        endDate = Calendar.getInstance();

        pvTime = new TimePickerBuilder(this, this).setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true).build();

        id = getIntent().getStringExtra("bundle_id");

        mPresenter.getSafetyDailyInfo(id);

        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //判断是否都填了数据
                for (PaperContentMapPo t : contentMapList) {
                    // TextUtils.isEmpty treats null and "" alike, and the loop stops at the first
                    // empty item. With item A filled and item B empty, the toast names B and
                    // nothing is saved. An empty list passes straight to the save.
                    if (TextUtils.isEmpty(t.value)) {
                        ToastUtil.shortShow("请填写" + t.item);
                        return;
                    }
                }
                mPresenter.saveOrUpdateSafetyDaily(id, "0", contentMapList);
            }
        });
    }

    @Override
    public void onItemDate(int pos, String date) {
        this.pos = pos;
        // The picker opens on the item's current date. dayDate is reused and later receives the
        // picked date.
        dayDate.setTime(TimeUtil.toDateBroad(date));
        pvTime.setDate(dayDate);
        setGravity(pvTime);
    }

    @Override
    public void onItemEdit(int position, String value) {
        // Only the model changes here; there is no setNewData call, so the list is not rebound
        // while the user types.
        contentMapList.get(position).value = value;
    }


    @Override
    public void onItemNormal(int position) {
        // The yes/no toggles store "1" or "0" as the value and the matching label for display,
        // then rebind the whole list.
        contentMapList.get(position).value = "1";
        contentMapList.get(position).displayValue = "是";
        adapter.setNewData(contentMapList);
    }

    @Override
    public void onItemUnNormal(int position) {
        contentMapList.get(position).value = "0";
        contentMapList.get(position).displayValue = "否";
        adapter.setNewData(contentMapList);
    }

    private void setGravity(TimePickerView pvTime) {
        Dialog mDialog = pvTime.getDialog();
        // With no dialog, nothing is shown; the picker is built with isDialog(true), so one is
        // expected.
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
            pvTime.show();
        }
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        dayDate.setTime(date);
        // Written to the item recorded by the last onItemDate call, formatted by TimeUtil.
        contentMapList.get(pos).value = TimeUtil.getDateTimeFromCalendar(dayDate);
        adapter.setNewData(contentMapList);
    }

    @Override
    public void showError(ApiException e) {
        ToastUtil.shortShow(e.getDisplayMessage());
    }

    @Override
    public void getSafetyDailyInfoSuccess(PaperInfoBean paperInfoBean) {
        contentMapList.clear();
        contentMapList.addAll(paperInfoBean.getContentMapList());
        for (PaperContentMapPo t : contentMapList) {
            // Date items with no value default to dayDate. That is the current date on the first
            // load, but it holds the last picked date after a selection. Each item needs a
            // non-null contentType here.
            if (t.contentType.equals("date") && TextUtils.isEmpty(t.value)) {
                t.value = TimeUtil.getDateTimeFromCalendar(dayDate);
            }
        }
        adapter.setNewData(contentMapList);
    }

    @Override
    public void saveOrUpdateSafetyDailySuccess(String result) {
        // Only "0" finishes with RESULT_OK, which makes both calling activities reload. Any other
        // result shows the already-submitted-today warning.
        if (result.equals("0")) {
            dismissLoadingDialog();
            ToastUtil.shortShow("提交成功");
            setResult(RESULT_OK);
            finish();
        } else {
            showWarningDialog("提示", "当天已提交过日报，您确认再次提交吗？", "确定", new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    dismissLoadingDialog();
                    // Once the user confirms, resubmits the same id and items with "1".
                    mPresenter.saveOrUpdateSafetyDaily(id, "1", contentMapList);
                }
            });
        }
    }
}
