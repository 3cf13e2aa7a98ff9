/*
 * Shows the attendance roster of one class for the current account, lets the teacher mark each
 * student, and uploads the result through the presenter. initEventAndData copies the account's
 * classes into accountClasses and asks for the first class's students. The presenter answers
 * through getStudentsByMyCheckinginSuccess or showError, which refill stuList and redraw the
 * adapter. curPos is the shared index of the chosen class, and the picker, the menu, the upload
 * and every reload read it. Statuses "0" and "3" are set in place on the student beans, "1" and
 * "2" go through ClassEditActivity, and initView recounts the totals after each change.
 */
package com.kt360.safe.anew.ui.classattendance;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kt360.safe.MyApplication;
import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity;
import com.kt360.safe.anew.model.bean.AccountClass;
import com.kt360.safe.anew.model.bean.ClassStuListBean;
import com.kt360.safe.anew.model.bean.ClassStudentBean;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.ClassMainPresenter;
import com.kt360.safe.anew.presenter.contract.ClassMainContract;
import com.kt360.safe.anew.ui.adapter.classadapter.ClassMainAdapter;
import com.kt360.safe.anew.ui.widget.PopClassWindow;
import com.kt360.safe.anew.util.SystemUtil;
import com.kt360.safe.anew.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 班级考勤--------班级选择
 */
public class ClassMainActivity extends BaseActivity<ClassMainPresenter> implements ClassMainContract.View,
        BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.iv_right)
    ImageView ivRight;
    /**
     * Search box whose IME search action filters stuList by student name into stuListSearch.
     */
    @BindView(R.id.et_search)
    AutoCompleteTextView keyWorldsView;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.btn_upload)
    Button btnUpload;

    private ClassMainAdapter adapter;
    /**
     * The account's classes. Picker options and curPos both index into this list.
     */
    private List<AccountClass> accountClasses = new ArrayList<>();
    /**
     * Full roster of the chosen class. It feeds the totals and the upload, and it is the list that
     * cancel and edit results restore.
     */
    private List<ClassStudentBean> stuList = new ArrayList<>();
    /**
     * Matches from the last search. It holds the same bean objects taken from stuList, so a status
     * set on a filtered row also changes the roster entry.
     */
    private List<ClassStudentBean> stuListSearch = new ArrayList<>();
    private PopClassWindow popClassWindow;
    /**
     * Starts at 0 to match the first class loaded at start. Only the class picker changes it.
     */
    private int curPos = 0;//选择的班级下标
    /**
     * These totals are reset and recomputed by initView on every recount.
     */
    private int truetotal = 0;
    private int leavetotal = 0;
    private int cuttotal = 0;
    /**
     * Request codes that onActivityResult uses to tell the edit result from the manager result.
     */
    private static final int REQ_LEAVE_CODE = 2006;
    private static final int REQ_MANAGER_CODE = 2007;

    @Override
    protected int getLayout() {
        return R.layout.a_activity_class_main;
    }

    @Override
    protected boolean isTranslate() {
        return false;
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
        // With no classes, the search and upload controls are hidden and initRecycler is skipped,
        // so no student request is made.
        if (MyApplication.getInstance().getCurrentAccount().getClassList() == null||
                MyApplication.getInstance().getCurrentAccount().getClassList().isEmpty()) {
            setTitle("");
            initGoback();
            ToastUtil.shortShow("暂无对应班级考勤");
            btnUpload.setVisibility(View.GONE);
            keyWorldsView.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
        } else {
            accountClasses.addAll(MyApplication.getInstance().getCurrentAccount().getClassList());
            // The title starts on the first class, matching the default curPos of 0.
            setTitle(accountClasses.get(0).getClassName());
            initGoback();
            ivRight.setVisibility(View.VISIBLE);
            ivRight.setImageResource(R.drawable.nav_more_icon);
            // setCompoundDrawables draws with the drawable's own bounds, so the bounds must be set
            // first or nothing shows beside the title.
            Drawable drawable = getResources().getDrawable(R.drawable.group_icon_1);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            titleTv.setCompoundDrawables(null, null, drawable, null);
            titleTv.setCompoundDrawablePadding(SystemUtil.dp2px(5));
            initRecycler();
            // The success callback or showError dismisses this dialog.
            showLoadingDialog("加载中");
            mPresenter.getStudentsByMyCheckingin(accountClasses.get(0).getClassId());
        }
    }

    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ClassMainAdapter(R.layout.a_item_class_main, stuList);
        adapter.setOnItemChildClickListener(this);
        // Paging is off because each response replaces the whole roster.
        adapter.setEnableLoadMore(false);
        recyclerView.setAdapter(adapter);
        keyWorldsView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search key filters. It does a substring match on the trimmed text,
                // so an empty query matches every student, and "张" matches both "张三" and "小张".
                // Returning false leaves the action unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    stuListSearch.clear();
                    hideKeyboard();
                    for (ClassStudentBean bean : stuList) {
                        if (bean.getStuName().contains(keyWorldsView.getText().toString().trim())) {
                            stuListSearch.add(bean);
                        }
                    }
                    // From here, the positions in onItemChildClick refer to the filtered list
                    // until cancel or an edit result resets the adapter.
                    adapter.setNewData(stuListSearch);
                }
                return false;
            }
        });
    }

    @OnClick({R.id.tv_title, R.id.iv_right, R.id.tv_cancel, R.id.btn_upload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                // options1 is an index into accountClasses. It becomes curPos and updates the
                // title, then the roster reloads without a loading dialog.
                OptionsPickerView pvOptions = new OptionsPickerBuilder(ClassMainActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        curPos = options1;
                        titleTv.setText(accountClasses.get(curPos).getPickerViewText());
                        mPresenter.getStudentsByMyCheckingin(accountClasses.get(curPos).getClassId());
                    }
                }).isDialog(true).build();
                pvOptions.setPicker(accountClasses);
                // Preselects the class that is currently shown.
                pvOptions.setSelectOptions(curPos);
                // setGravity also shows the picker.
                setGravity(pvOptions);
                break;
            case R.id.iv_right:
                // A new popup is built on each tap.
                popClassWindow = new PopClassWindow(this);
                popClassWindow.showPopupWindow(ivRight);
                popClassWindow.setOnEventListener(new PopClassWindow.OnEventListener() {
                    @Override
                    public void onChoose(int choice) {
                        // Choice 0 opens ClassCountActivity with the class index. Choice 1 opens
                        // ClassManagerActivity for a result, and a RESULT_OK reply reloads the
                        // roster.
                        if (choice == 0) {
                            Intent intent = new Intent(ClassMainActivity.this, ClassCountActivity.class);
                            intent.putExtra("bundle_flag", curPos);
                            intent.putExtra("bundle_from", "class");
                            ClassMainActivity.this.startActivity(intent);
                        } else if (choice == 1) {
                            Intent intent = new Intent(ClassMainActivity.this, ClassManagerActivity.class);
                            intent.putExtra("bundle_flag", curPos);
                            startActivityForResult(intent, REQ_MANAGER_CODE);
                        }
                        popClassWindow.dismiss();
                    }
                });
                break;
            case R.id.tv_cancel:
                // Clears the query and shows the full roster again. The totals never changed,
                // because initView always counts stuList.
                keyWorldsView.setText("");
                hideKeyboard();
                adapter.setNewData(stuList);
                break;
            case R.id.btn_upload:
                // Only students whose status is not "0" are sent, so statuses 0, 1 and 3 send two
                // beans. The dialog stays up through the save and the reload that follows, until
                // getStudentsByMyCheckinginSuccess or showError closes it.
                showLoadingDialog("加载中");
                List<ClassStudentBean> list = new ArrayList<>();
                for (ClassStudentBean bean : stuList) {
                    if (!bean.getCheckingInStatus().equals("0"))
                        list.add(bean);
                }
                mPresenter.saveAllCheckinginLeave(accountClasses.get(curPos).getClassId(), list);
                break;
        }
    }

    /**
     * 修改dialog的位置
     *
     * @param options
     */
    private void setGravity(OptionsPickerView options) {
        // The dialog exists because the picker was built with isDialog(true). When it is null,
        // nothing is shown at all.
        Dialog mDialog = options.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            // Stretches the picker content to full width with no margins and pins it to the
            // bottom.
            options.getDialogContainerLayout().setLayoutParams(params);
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(R.style.picker_view_slide_anim);//动画
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            // Shown only after the layout and window settings are applied.
            options.show();
        }
    }

    /**
     * Handles the four status buttons on each row. The adapter parameter shadows the field, and
     * row data is read from the adapter that was clicked. btn_0 and btn_3 set the status directly
     * through changeShow. btn_1 and btn_2 open ClassEditActivity with target status "1" or "2",
     * the leave id and the previous status, and onActivityResult handles the reply.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_0:
                changeShow("0", position);
                break;
            case R.id.btn_1:
                intent.setClass(this, ClassEditActivity.class);
                intent.putExtra("bundle_id", ((ClassStudentBean) adapter.getData().get(position)).getCheckingInLeaveId());
                intent.putExtra("stuCode", ((ClassStudentBean) adapter.getData().get(position)).getStuCode());
                intent.putExtra("stuName", ((ClassStudentBean) adapter.getData().get(position)).getStuName());
                intent.putExtra("checkingInStatus", "1");
                intent.putExtra("precheckingInStatus", this.adapter.getData().get(position).getCheckingInStatus());
                startActivityForResult(intent, REQ_LEAVE_CODE);
                break;
            case R.id.btn_2:
                intent.setClass(this, ClassEditActivity.class);
                intent.putExtra("bundle_id", ((ClassStudentBean) adapter.getData().get(position)).getCheckingInLeaveId());
                intent.putExtra("stuCode", ((ClassStudentBean) adapter.getData().get(position)).getStuCode());
                intent.putExtra("stuName", ((ClassStudentBean) adapter.getData().get(position)).getStuName());
                intent.putExtra("checkingInStatus", "2");
                intent.putExtra("precheckingInStatus", this.adapter.getData().get(position).getCheckingInStatus());
                startActivityForResult(intent, REQ_LEAVE_CODE);
                break;
            case R.id.btn_3:
                changeShow("3", position);
                break;
        }
    }

    /**
     * The second parameter is the row position and shadows the curPos field; it is not the class
     * index. If the row is currently on leave ("1" or "2"), a confirmation names the kind of leave
     * first; any other status changes at once.
     */
    private void changeShow(final String status, final int curPos) {
        if (adapter.getData().get(curPos).getCheckingInStatus().equals("1")
                || adapter.getData().get(curPos).getCheckingInStatus().equals("2")) {
            String s = adapter.getData().get(curPos).getCheckingInStatus().equals("1") ? "事假" :
                    "病假";
            showWarningDialog("提示", "当前" + adapter.getData().get(curPos).getStuName() +
                    "正处在" + s + "中，是否确认切换？", "确认", new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    changeStatus(status, curPos);
                    dismissLoadingDialog();
                }
            });
        } else
            changeStatus(status, curPos);
    }


    /**
     * Sets the status on the clicked row and on every roster bean with the same stuCode, so the
     * filtered view and stuList agree. It then redraws the list and recounts.
     */
    private void changeStatus(String status, int position) {
        adapter.getData().get(position).setCheckingInStatus(status);
        for (ClassStudentBean bean : stuList) {
            if (bean.getStuCode().equals(adapter.getData().get(position).getStuCode()))
                bean.setCheckingInStatus(status);
        }
        adapter.notifyDataSetChanged();
        initView();
    }

    @Override
    public void showError(ApiException e) {
        dismissLoadingDialog();
        ToastUtil.shortShow(e.getDisplayMessage());
        // A failed reload keeps a roster that is already loaded visible. The controls are hidden
        // only when nothing is loaded.
        if (stuList.size() == 0) {
            btnUpload.setVisibility(View.GONE);
            keyWorldsView.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void getStudentsByMyCheckinginSuccess(ClassStuListBean classStuListBean) {
        dismissLoadingDialog();
        // Clearing and refilling keeps the same list instance that the adapter and the cancel
        // action use.
        stuList.clear();
        stuList.addAll(classStuListBean.getStuList());
        if (stuList.size() == 0) {
            btnUpload.setVisibility(View.GONE);
            keyWorldsView.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
        } else {
            btnUpload.setVisibility(View.VISIBLE);
            keyWorldsView.setVisibility(View.VISIBLE);
            tvCancel.setVisibility(View.VISIBLE);
        }
        adapter.setNewData(stuList);
        // isSaved "1" means this attendance was already reported. The button then reads as an
        // update, and the date line adds the last saved time and 已上报.
        if (classStuListBean.isSaved.equals("1")) {
            btnUpload.setText("更新考勤");
            tvDate.setText(classStuListBean.getQueryTime() + "  "
                    + classStuListBean.getSetting().getCheckingInSettingName() +
                    "  " + classStuListBean.getLastSavedTime() + "  已上报");
        } else {
            btnUpload.setText("上报考勤");
            tvDate.setText(classStuListBean.getQueryTime() + "  "
                    + classStuListBean.getSetting().getCheckingInSettingName());
        }
        initView();
    }

    /**
     * Status "0" counts as present and "3" as absent (旷课); any other status counts as leave. For
     * statuses 0, 0, 1, 3 the line reads 应到4人，实到2人，请假1人，旷课1人.
     */
    @SuppressLint("SetTextI18n")
    private void initView() {
        truetotal = 0;
        leavetotal = 0;
        cuttotal = 0;
        for (ClassStudentBean bean : stuList) {
            switch (bean.getCheckingInStatus()) {
                case "0":
                    truetotal += 1;
                    break;
                case "3":
                    cuttotal += 1;
                    break;
                default:
                    leavetotal += 1;
                    break;
            }
        }
        tvInfo.setText("应到" + stuList.size() + "人，实到" + truetotal + "人，请假" + leavetotal + "人，旷课" + cuttotal + "人");
    }

    /**
     * Reloading refreshes the saved state text and closes the dialog opened by the upload.
     */
    @Override
    public void saveAllCheckinginLeaveSuccess(String s) {
        ToastUtil.shortShow(s);
        mPresenter.getStudentsByMyCheckingin(accountClasses.get(curPos).getClassId());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without RESULT_OK are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQ_LEAVE_CODE) {
                // Drops any active filter, so the adapter goes back to the full roster.
                keyWorldsView.setText("");
                hideKeyboard();
                for (ClassStudentBean bean : stuList) {
                    // Matches by stuCode and applies the status and leave id that the editor
                    // returned.
                    if (bean.getStuCode().equals(data.getStringExtra("stuCode"))) {
                        bean.setCheckingInStatus(data.getStringExtra("checkingInStatus"));
                        bean.setCheckingInLeaveId(data.getStringExtra("id"));
                    }
                }
                adapter.setNewData(stuList);
                initView();
            } else if (requestCode == REQ_MANAGER_CODE) {
                // The manager screen may have changed the class, so the current class is reloaded.
                mPresenter.getStudentsByMyCheckingin(accountClasses.get(curPos).getClassId());
            }
        }
    }
}
