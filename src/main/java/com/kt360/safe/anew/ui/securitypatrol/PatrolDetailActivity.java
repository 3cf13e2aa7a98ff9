/*
 * Shows one patrol record. initEventAndData reads the "id" extra and asks the presenter for the
 * record. The presenter answers through getSecurityTrackInfoByIdSuccess, which fills the image,
 * name, date, start and end times, distance and a duration text, or through showError, which shows
 * a toast.
 */
package com.kt360.safe.anew.ui.securitypatrol;

import android.annotation.SuppressLint;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity;
import com.kt360.safe.anew.component.ImageLoader;
import com.kt360.safe.anew.model.bean.PatrolBean;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.PatrolDetailPresenter;
import com.kt360.safe.anew.presenter.contract.PatrolDetailContract;
import com.kt360.safe.anew.util.ToastUtil;
import com.kt360.safe.utils.Constants;

public class PatrolDetailActivity extends BaseActivity<PatrolDetailPresenter> implements PatrolDetailContract.View {
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_begin)
    TextView tvBegin;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    /**
     * Record id from the launching intent; PatrolHistoryFragment puts it there when a list item is
     * tapped.
     */
    private String id;

    @Override
    public void showError(ApiException e) {
        ToastUtil.shortShow(e.getDisplayMessage());
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void getSecurityTrackInfoByIdSuccess(PatrolBean patrolBean) {
        // The record holds only a path, so the image URL is built by prefixing
        // Constants.BUSINESS_URL.
        ImageLoader.load(this, Constants.BUSINESS_URL + patrolBean.getPatrolImg(), ivImage);
        tvName.setText(patrolBean.getPatrolUserName());
        // The duration must be "hh:mm:ss" with at least two colons, or the indexing below throws.
        String hour = patrolBean.getPatrolTimeLong().split(":")[0];
        String minute = patrolBean.getPatrolTimeLong().split(":")[1];
        String second = patrolBean.getPatrolTimeLong().split(":")[2];
        // Begin and end times are split at the first space into date and time; the date shown is
        // taken from the begin time only.
        String beginTime = patrolBean.getBeginTime().split(" ")[1];
        String endTime = patrolBean.getEndTime().split(" ")[1];
        String date = patrolBean.getBeginTime().split(" ")[0];
        tvBegin.setText(beginTime);
        tvEnd.setText(endTime);
        tvDate.setText(date);
        tvDistance.setText(patrolBean.getPatrolDistance() + "米");
        // Leading units that are exactly "00" are dropped. "00:00:42" gives "42秒", "00:05:30"
        // gives "05分30秒", and "01:05:30" gives "01时05分30秒".
        if (hour.equals("00")) {
            if (minute.equals("00")) {
                tvDuration.setText(second + "秒");
            } else {
                tvDuration.setText(minute + "分" + second + "秒");
            }
        } else {
            tvDuration.setText(hour + "时" + minute + "分" + second + "秒");
        }
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        setTitle("巡查详情");
        initGoback();
        id = getIntent().getStringExtra("id");
        // The answer comes back asynchronously through one of the two View callbacks above.
        mPresenter.getSecurityTrackInfoById(id);
    }

    @Override
    protected int getLayout() {
        return R.layout.a_activity_patrol_detail;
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
