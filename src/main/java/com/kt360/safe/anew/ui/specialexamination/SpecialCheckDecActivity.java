/*
 * Screen where the user records an acceptance result for one organisation under one check
 * template, identified by two codes read from the launching Intent. The user picks one of two
 * result icons and types a description, then submits through the presenter. The presenter answers
 * through showError or saveOrUpdateSpecialCheckInspectionSuccess; on success the screen posts a
 * home-banner event, returns RESULT_OK to the caller and closes.
 */
package com.kt360.safe.anew.ui.specialexamination;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.SpecialCheckDecPresenter;
import com.kt360.safe.anew.presenter.contract.SpecialCheckDecContract;
import com.kt360.safe.anew.util.ToastUtil;
import com.kt360.safe.event.IHomeBannerEvent;

import de.greenrobot.event.EventBus;

public class SpecialCheckDecActivity extends BaseActivity<SpecialCheckDecPresenter> implements SpecialCheckDecContract.View {


    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_change)
    EditText etChange;
    @BindView(R.id.iv_normal)
    ImageView ivNormal;
    @BindView(R.id.iv_unnormal)
    ImageView ivUnnormal;
    private String checkedOrgCode = "";
    private String checkTemplateId = "";
    /**
     * Empty until an icon is tapped, then "1" for iv_normal or "2" for iv_unnormal; submission is
     * refused while it stays empty.
     */
    private String isInspected = "";

    @Override
    public void showError(ApiException e) {
        // Both presenter callbacks close the loading dialog opened on submit, so the screen is
        // usable again after a failed request.
        dismissLoadingDialog();
        ToastUtil.shortShow(e.getDisplayMessage());
    }

    @Override
    public void saveOrUpdateSpecialCheckInspectionSuccess(String msg) {
        dismissLoadingDialog();
        ToastUtil.shortShow(msg);
        EventBus.getDefault().post(new IHomeBannerEvent(IHomeBannerEvent.mStatus.check));
        setResult(RESULT_OK);
        finish();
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
        setTitle("验收");
        initGoback();
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("提交");
        // getStringExtra returns null when an extra is absent, replacing the empty-string
        // defaults, and both values go to the presenter unchecked.
        checkedOrgCode = getIntent().getStringExtra("checkedOrgCode");
        checkTemplateId = getIntent().getStringExtra("checkTemplateId");

    }

    @Override
    protected int getLayout() {
        return R.layout.a_activity_special_check;
    }

    @OnClick({R.id.iv_normal, R.id.iv_unnormal, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The two icons act as a radio pair: each tap sets isInspected and swaps the checked
            // and unchecked drawables, so only the last tapped one shows as checked.
            case R.id.iv_normal:
                isInspected = "1";
                ivNormal.setImageResource(R.drawable.checked_icon);
                ivUnnormal.setImageResource(R.drawable.check_icon);
                break;
            case R.id.iv_unnormal:
                isInspected = "2";
                ivNormal.setImageResource(R.drawable.check_icon);
                ivUnnormal.setImageResource(R.drawable.checked_icon);
                break;
            case R.id.tv_right:
                // The trimmed description is checked before the result choice, and either failure
                // toasts and returns without a request; text of only spaces trims to empty and is
                // rejected.
                if(TextUtils.isEmpty(etChange.getText().toString().trim())){
                    ToastUtil.shortShow("请输入验收描述");
                    return;
                }
                if(TextUtils.isEmpty(isInspected)){
                    ToastUtil.shortShow("请选择验收结果");
                    return;
                }
                showLoadingDialog("加载中");
                mPresenter.saveOrUpdateSpecialCheckInspection(checkTemplateId,checkedOrgCode,isInspected,etChange.getText().toString().trim());
                break;
        }
    }
}
