/*
 * Shows the detail of one special-check record. initEventAndData reads the org code and template
 * id from the Intent and asks the presenter for the record. getcheckRecordInfoSuccess then fills
 * the text views, picks either the score block or the check-content block, and may reveal a
 * right-hand action. The rows open follow-up screens with the same two ids plus a "record" source
 * marker. After a confirm dialog, the action asks the presenter to create a review check for the
 * template.
 */
package com.kt360.safe.anew.ui.specialexamination;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.kt360.safe.MyApplication;
import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity;
import com.kt360.safe.anew.model.bean.SpecialCheckRecordInfoBean;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.SpecialCheckInfoPresenter;
import com.kt360.safe.anew.presenter.contract.SpecialCheckInfoContract;
import com.kt360.safe.anew.util.ToastUtil;

public class SpecialCheckInfoActivity extends BaseActivity<SpecialCheckInfoPresenter> implements SpecialCheckInfoContract.View {


    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_checked_name)
    TextView tvCheckedName;
    @BindView(R.id.tv_plan_time)
    TextView tvPlanTime;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_start_name)
    TextView tvStartName;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_standard_score)
    TextView tvStandardScore;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.tv_check_name)
    TextView tvCheckName;
    @BindView(R.id.tv_change_num)
    TextView tvChangeNum;
    @BindView(R.id.ll_scored)
    LinearLayout llScored;
    @BindView(R.id.ll_check_content)
    LinearLayout llCheckContent;
    private String checkedOrgCode = "";
    private String checkTemplateId = "";

    /**
     * Filled from the loaded record and forwarded to the rectification list; it stays empty if
     * that row is tapped before the record arrives.
     */
    private String rectifyUserCode = "";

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
    public void showError(ApiException e) {
        ToastUtil.shortShow(e.getDisplayMessage());
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void getcheckRecordInfoSuccess(SpecialCheckRecordInfoBean resultBean) {
        rectifyUserCode = resultBean.getRectifyUserCode();
        tvCheckedName.setText(resultBean.getCheckedOrgName());
        tvPlanTime.setText(resultBean.getPlanStartTime());
        tvStartTime.setText(resultBean.getStartTime());
        tvStartName.setText(resultBean.getStartUserName());
        tvEndTime.setText(resultBean.getEndTime());

        // Only the exact string "true" shows the score block, with both scores followed by a unit
        // suffix. Null, empty or any other value shows the check-content block instead, so exactly
        // one of the two layouts is visible.
        if(!TextUtils.isEmpty(resultBean.getIsScored()) && resultBean.getIsScored().equals("true")){
            llCheckContent.setVisibility(View.GONE);
            llScored.setVisibility(View.VISIBLE);
            tvStandardScore.setText(resultBean.getStandardScore() + "分");
            tvScore.setText(resultBean.getScore()+ "分");
        }else{
            llScored.setVisibility(View.GONE);
            llCheckContent.setVisibility(View.VISIBLE);
        }
        tvCheckName.setText(resultBean.getOrgName());
        tvChangeNum.setText(resultBean.getRectifyCont());
        // The action shows only when the account's user type is not "3" and either the record's
        // checkUserCode contains the account's user code or the account is a school manager. Each
        // getter in this chain must return non-null, or equals and contains throw. No else branch
        // hides the action again.
        if(!MyApplication.getInstance().getCurrentAccount().getUsertype().equals("3") && (resultBean.getCheckUserCode().contains(MyApplication.getInstance().getCurrentAccount().getUserCode()) || MyApplication.getInstance().getCurrentAccount().getIsSchoolManager().equals("true"))){
            tvRight.setText("创建复检");
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setTextColor(getResources().getColor(R.color.green_login));
        }
    }

    @Override
    public void createReviewCheckSuccess(String msg) {
        ToastUtil.shortShow(msg);
    }

    @Override
    protected void initEventAndData() {
        checkedOrgCode = getIntent().getStringExtra("orgCode");
        checkTemplateId = getIntent().getStringExtra("id");
        setTitle("记录详情");
        initGoback();
        mPresenter.getcheckRecordInfo(checkedOrgCode,checkTemplateId);
    }

    @Override
    protected int getLayout() {
        return R.layout.a_activity_special_check_info;
    }

    @OnClick({R.id.rl_score, R.id.rl_change_num, R.id.rl_check_content,R.id.tv_right})
    public void onViewClicked(View view) {
        // One Intent is built per click. Every destination receives orgCode, id and bundle_from
        // "record", and the two SpecialNewInfoActivity cases differ only by bundle_title.
        Intent i = new Intent();
        switch (view.getId()) {
            case R.id.rl_score:
                i.setClass(this,SpecialNewInfoActivity.class);
                i.putExtra("orgCode",checkedOrgCode);
                i.putExtra("bundle_title","实际得分");
                i.putExtra("id",checkTemplateId);
                i.putExtra("bundle_from","record");
                startActivity(i);
                break;
            case R.id.rl_change_num:
                i.setClass(this,SpecialNewChangeListActivity.class);
                i.putExtra("orgCode",checkedOrgCode);
                i.putExtra("id",checkTemplateId);
                i.putExtra("bundle_from","record");
                i.putExtra("rectifyUserCode",rectifyUserCode);
                startActivity(i);
                break;
            case R.id.rl_check_content:
                i.setClass(this,SpecialNewInfoActivity.class);
                i.putExtra("orgCode",checkedOrgCode);
                i.putExtra("bundle_title","检查内容");
                i.putExtra("id",checkTemplateId);
                i.putExtra("bundle_from","record");
                startActivity(i);
                break;
            case R.id.tv_right:
                showWarningDialog("确认再次创建该检查任务吗？", "确定", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        // On confirm, the review check is requested by template id alone. The
                        // outcome is only toasted, by createReviewCheckSuccess or showError, and
                        // the screen stays open.
                        dismissLoadingDialog();
                        mPresenter.createReviewCheck(checkTemplateId);
                    }
                });
                break;
        }
    }
}
