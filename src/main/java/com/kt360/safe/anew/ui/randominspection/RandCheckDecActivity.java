/*
 * Collects a pass or fail verdict plus a written acceptance opinion for one checked organization
 * and check template, and submits them through the injected presenter. initEventAndData reads the
 * organization code and template id from the launching intent. The two icons set isInspected and
 * swap their images, and the right title button validates the input before calling the presenter.
 * The presenter answers through showError or saveOrUpdateSpecialCheckInspectionSuccess. On success
 * it posts a home banner event, returns RESULT_OK and finishes.
 */
package com.kt360.safe.anew.ui.randominspection;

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
import com.kt360.safe.anew.presenter.RandCheckDecPresenter;
import com.kt360.safe.anew.presenter.contract.RandCheckDecContract;
import com.kt360.safe.anew.util.ToastUtil;
import com.kt360.safe.event.IHomeBannerEvent;

import de.greenrobot.event.EventBus;

public class RandCheckDecActivity extends BaseActivity<RandCheckDecPresenter> implements RandCheckDecContract.View {

    @BindView(R.id.tv_right)
    TextView tvRight;


    // 受检单位编码
    private String checkedOrgCode = "";
    // 检查模版ID
    private String checkTemplateId = "";

    @BindView(R.id.et_change)
    EditText etChange;
    @BindView(R.id.iv_normal)
    ImageView ivNormal;
    @BindView(R.id.iv_unnormal)
    ImageView ivUnnormal;

    /**
     * 是否检查通过 1:通过 2:不通过
     */
    private String isInspected = "";


    @Override
    public void showError(ApiException e) {
        dismissLoadingDialog();
        ToastUtil.shortShow(e.getDisplayMessage());
    }

    @Override
    public void saveOrUpdateSpecialCheckInspectionSuccess(String s) {
        dismissLoadingDialog();
        ToastUtil.shortShow(s);
        // 首页的图标显示
        EventBus.getDefault().post(new IHomeBannerEvent(IHomeBannerEvent.mStatus.rand));
        setResult(RESULT_OK);
        finish();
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

        // If the intent lacks these extras, getStringExtra yields null, replacing the empty
        // defaults, and that null is what the presenter receives at submit.
        checkedOrgCode = getIntent().getStringExtra("checkedOrgCode");
        checkTemplateId = getIntent().getStringExtra("checkTemplateId");
    }


    @Override
    protected int setTitleRes() {
        return 0;
    }

    @Override
    protected boolean isTranslate() {
        return false;
    }

    @Override
    protected int getLayout() {
        return R.layout.a_activity_special_check;
    }

    @OnClick({R.id.tv_right, R.id.iv_unnormal, R.id.iv_normal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 通过
            case R.id.iv_normal:
                isInspected = "1";
                ivNormal.setImageResource(R.drawable.checked_icon);
                ivUnnormal.setImageResource(R.drawable.check_icon);
                break;
            // 未通过
            case R.id.iv_unnormal:
                isInspected = "2";
                ivNormal.setImageResource(R.drawable.check_icon);
                ivUnnormal.setImageResource(R.drawable.checked_icon);
                break;
            // 提交验收结果
            case R.id.tv_right:
                // The opinion is checked first, so with both inputs missing the user sees only the
                // opinion prompt. Text that is only whitespace counts as empty.
                if (TextUtils.isEmpty(etChange.getText().toString().trim())) {
                    ToastUtil.shortShow("请输入验收意见");
                    return;
                }
                // Empty until one of the two icons is tapped, and never cleared afterwards, so the
                // last tap decides the value sent.
                if (TextUtils.isEmpty(isInspected)) {
                    ToastUtil.shortShow("请选择 通过 或 不通过");
                    return;
                }
                // The dialog stays up until the presenter calls back, and both showError and the
                // success callback dismiss it.
                showLoadingDialog("加载中");
                mPresenter.saveOrUpdateSpecialCheckInspection(checkTemplateId, checkedOrgCode, isInspected, etChange.getText().toString().trim());
                break;
        }
    }
}
