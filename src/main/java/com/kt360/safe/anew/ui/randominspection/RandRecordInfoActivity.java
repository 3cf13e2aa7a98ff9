/*
 * Shows the detail of one check record and links to its rectification list and its check content.
 * initEventAndData reads the org code and template id from the launching intent and asks the
 * presenter for the record. getcheckRecordInfoSuccess fills the text views and keeps the rectify
 * user code. The two taps that open screens reuse the stored org code, template id and rectify
 * user code.
 */
package com.kt360.safe.anew.ui.randominspection;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity;
import com.kt360.safe.anew.model.bean.SpecialCheckRecordInfoBean;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.RandRecordInfoPresenter;
import com.kt360.safe.anew.presenter.contract.RandRecordInfoContract;
import com.kt360.safe.anew.util.ToastUtil;

public class RandRecordInfoActivity extends BaseActivity<RandRecordInfoPresenter> implements RandRecordInfoContract.View {
    @BindView(R.id.tv_checked_name)
    TextView tvCheckedName;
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
    @BindView(R.id.rl_standard_scored)
    RelativeLayout rlStandardCheckContent;
    /**
     * Set from the "orgCode" and "id" extras in initEventAndData; they key both the info request
     * and the screens opened from here.
     */
    private String checkedOrgCode="";
    private String checkTemplateId="";
    /**
     * Filled by getcheckRecordInfoSuccess and passed on to RandChangeListActivity. A tap before
     * the info loads sends the initial value.
     */
    private String rectifyUserCode="";

    @Override
    public void showError(ApiException e) {
        ToastUtil.shortShow(e.getDisplayMessage());
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void getcheckRecordInfoSuccess(SpecialCheckRecordInfoBean bean) {
          // Stores the code first for later launches, then fills the header fields.
          rectifyUserCode=bean.getRectifyUserCode();
            tvCheckedName.setText(bean.getCheckedOrgName());
            tvStartTime.setText(bean.getStartTime());
            tvStartName.setText(bean.getStartUserName());
            tvEndTime.setText(bean.getEndTime());
            // Switches to the scored form: the content and score rows are shown and the
            // standard-score row is hidden. The score is shown with the 分 suffix appended.
            llCheckContent.setVisibility(View.VISIBLE);

            llScored.setVisibility(View.VISIBLE);
            rlStandardCheckContent.setVisibility(View.GONE);
            tvScore.setText(bean.getScore()+"分");
            tvCheckName.setText(bean.getOrgName());
            tvChangeNum.setText(bean.getRectifyCont());

    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // getStringExtra returns null if the launcher left an extra out, and that null replaces
        // the empty default.
        checkedOrgCode=getIntent().getStringExtra("orgCode");
        checkTemplateId=getIntent().getStringExtra("id");
        setTitle("记录详情");
        initGoback();
        mPresenter.getcheckRecordInfo(checkedOrgCode,checkTemplateId);
    }


    @OnClick({R.id.rl_score, R.id.rl_change_num, R.id.rl_check_content})
    public void onViewClicked(View view) {
        Intent intent = new Intent();

        // Both launching branches set bundle_from to "record", where RandInspectFragment sends
        // "check".
        switch (view.getId()) {
            case R.id.rl_score:
                break;
            case R.id.rl_change_num:
                // The change list also gets the rectify user code taken from the info reply.
                intent.setClass(this, RandChangeListActivity.class);
                intent.putExtra("orgCode", checkedOrgCode);
                intent.putExtra("id", checkTemplateId);
                intent.putExtra("bundle_from", "record");//intent 的来源
                intent.putExtra("rectifyUserCode",rectifyUserCode);
                startActivity(intent);
                break;
            case R.id.rl_check_content:
                intent.setClass(this, RandInfoActivity.class);
                intent.putExtra("orgCode", checkedOrgCode);
                intent.putExtra("bundle_title", "检查内容");
                intent.putExtra("id", checkTemplateId);
                intent.putExtra("bundle_from", "record");//intent 的来源
                startActivity(intent);
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.a_activity_rand_record_info;
    }

    @Override
    protected boolean isTranslate() {
        return false;
    }

    @Override
    protected int setTitleRes() {
        return 0;
    }
}
