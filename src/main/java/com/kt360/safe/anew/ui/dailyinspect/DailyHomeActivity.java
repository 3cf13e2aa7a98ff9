/*
 * Home screen of daily inspection: setup shows a loading dialog, requests today's task counts,
 * fills in the date and picks a greeting by the hour. The count callback shows the not-done count
 * and derives the done count; errors dismiss the dialog and toast. Clicks go back, open the list
 * screen in "uncheck" or "check" mode, or start a scan, using the Barcode2D scanner when
 * Build.MODEL is "c70" and the QR library's scanner otherwise. Each scanned string reaches
 * onResultSuccess, which routes 16-character login codes to the scan-login screen and otherwise
 * decodes a point id and opens the point info screen.
 */
package com.kt360.safe.anew.ui.dailyinspect;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bertsir.zbar.QrManager;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity;
import com.kt360.safe.anew.model.bean.TodayPatrolTaskCount;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.DailyHomePresenter;
import com.kt360.safe.anew.presenter.contract.DailyHomeContract;
import com.kt360.safe.anew.ui.mine.ScanLoginActivity;
import com.kt360.safe.anew.util.TimeUtil;
import com.kt360.safe.anew.util.ToastUtil;
import com.kt360.safe.utils.Barcode2D;
import com.kt360.safe.utils.Des3;
import com.kt360.safe.utils.IBarcodeResult;
import com.kt360.safe.utils.SoundManager;

import java.util.Calendar;

/**
 * 日常巡检主界面
 */
public class DailyHomeActivity extends BaseActivity<DailyHomePresenter> implements DailyHomeContract.View {
    @BindView(R.id.iv_daily_back)
    ImageView ivDailyBack;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_unchecked)
    TextView tvUnchecked;
    @BindView(R.id.rl_unchecked)
    RelativeLayout rlUnchecked;
    @BindView(R.id.tv_checked)
    TextView tvChecked;
    @BindView(R.id.rl_checked)
    RelativeLayout rlChecked;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.tv_day_hour)
    TextView tvDayHour;
    @BindView(R.id.tv_day_content)
    TextView tvDayContent;

    @Override
    public void showError(ApiException e) {
        dismissLoadingDialog();
        ToastUtil.shortShow(e.getDisplayMessage());
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void queryTodayPatrolTaskCountSuccess(TodayPatrolTaskCount todayPatrolTaskCount) {
        dismissLoadingDialog();
        tvUnchecked.setText(todayPatrolTaskCount.getPatrolNotDoCount());
        // Done count is total minus not-done, both parsed from strings: total "10" and not-done
        // "3" show "7"; non-numeric text throws NumberFormatException.
        tvChecked.setText((Integer.parseInt(todayPatrolTaskCount.getPatrolTotalCount()) - Integer.parseInt(todayPatrolTaskCount.getPatrolNotDoCount())) + "");
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        showLoadingDialog("");
        mPresenter.queryTodayPatrolTaskCount();
        tvDate.setText(TimeUtil.getDateTimeFromMillisecond2(Long.valueOf(TimeUtil.getTime())));
        getDate();
    }

    private void getDate() {
        Calendar c = Calendar.getInstance();
        // Hours 0–5 and 18–23 get the evening text, 6–11 the morning text, 12–17 the afternoon
        // text; at 14:00 the third branch is taken.
        if (c.get(Calendar.HOUR_OF_DAY) < 6) {
            tvDayHour.setText("晚上好！");
            tvDayContent.setText("想着开心的事，不想烦恼的事");
        } else if (c.get(Calendar.HOUR_OF_DAY) < 12) {
            tvDayHour.setText("上午好！");
            tvDayContent.setText("一年之计在于春，一日之计在于晨");
        } else if (c.get(Calendar.HOUR_OF_DAY) < 18) {
            tvDayHour.setText("下午好！");
            tvDayContent.setText("笑一笑，完美的下午又开始了");
        } else {
            tvDayHour.setText("晚上好！");
            tvDayContent.setText("想着开心的事，不想烦恼的事");
        }
    }


    @OnClick({R.id.iv_daily_back, R.id.tv_date, R.id.rl_unchecked, R.id.rl_checked, R.id.iv_scan})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_daily_back:
                finish();
                break;
            case R.id.tv_date:

                // The date view has a bound click listener, but its click does nothing.
                break;
            case R.id.rl_unchecked:
                intent.setClass(this, DailyListActivity.class);
                intent.putExtra("bundle_flag", "uncheck");
                startActivity(intent);
                break;
            case R.id.rl_checked:
                intent.setClass(this, DailyListActivity.class);
                intent.putExtra("bundle_flag", "check");
                startActivity(intent);
                break;
            case R.id.iv_scan:
                // Exact, case-sensitive match on the device model string.
                if ("c70".equals(Build.MODEL)) {
                    final Barcode2D barcode2D = new Barcode2D(mContext);
                    // The callback stops and closes the scanner before playing a sound, so each
                    // tap yields a single read.
                    barcode2D.open(mContext, new IBarcodeResult() {
                        @Override
                        public void getBarcode(String s) {
                            onResultSuccess(s);
                            barcode2D.stopScan(mContext);
                            barcode2D.close(mContext);
                            SoundManager.getInstance(mContext).playSound(1);
                        }
                    });
                    // Scanning starts only after open has registered the result callback.
                    barcode2D.startScan(mContext);
                } else {
                    // Camera scanning is configured by initQr(); its result takes the same path as
                    // the Barcode2D result.
                    QrManager.getInstance().init(initQr()).startScan(this, new QrManager.OnScanResultCallback() {
                        @Override
                        public void onScanSuccess(String result) {
                            onResultSuccess(result);
                        }
                    });
                }

                break;
            default:
                break;
        }
    }

    private void onResultSuccess(String result) {
        // For a 16-character code, characters 4 to 11 are checked: if they contain both "st" and
        // "xb" the login screen opens. Any other 16-character string is dropped by the return and
        // never decoded as a point.
        if (!TextUtils.isEmpty(result) && result.length() == 16) {
            String st = result.substring(4, 12);
            if (st.indexOf("st") >= 0 && st.lastIndexOf("xb") >= 0) {
                Intent logIn = new Intent(this, ScanLoginActivity.class);
                logIn.putExtra("loginQrCode", result);
                startActivity(logIn);
            }
            return;
        }
        String pointId;
        // Decoding is tried with mode 3, then 1, then 2; the first that does not throw supplies
        // the point id.
        try {
            pointId = Des3.newInstance().decode(3, result);
        } catch (Exception e) {
            try {
                pointId = Des3.newInstance().decode(1, result);
            } catch (Exception ex) {
                try {
                    pointId = Des3.newInstance().decode(2, result);
                } catch (Exception exx) {
                    // Only the first failure, from mode 3, is printed before the toast.
                    e.printStackTrace();
                    Toast.makeText(DailyHomeActivity.this, "无效的检查点", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }
        // The point id goes to the point info screen tagged as coming from "qrcode", with flag
        // "1".
        Intent intent = new Intent(DailyHomeActivity.this, DailyPointInfoActivity.class);
        intent.putExtra("bundle_id", pointId);
        intent.putExtra("bundle_from", "qrcode");
        intent.putExtra("bundle_flag", "1");
        startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.a_activity_daily_home;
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
