/*
 * Hosts the today and history patrol fragments in one container and switches between them with two
 * buttons. The title's right-hand items change with the tab. On the today tab the "设置对应" text
 * starts a code scan; on the history tab the date icon opens DatePickActivity with the history
 * fragment's date, and the picked date comes back through onActivityResult. A scanned code is
 * decoded by onResultSuccess and opens PatrolPointSelectActivity.
 */
package com.kt360.safe.anew.ui.securitypatrol;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bertsir.zbar.QrManager;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.SimpleActivity;
import com.kt360.safe.anew.ui.home.DatePickActivity;
import com.kt360.safe.utils.Barcode2D;
import com.kt360.safe.utils.Des3;
import com.kt360.safe.utils.IBarcodeResult;
import com.kt360.safe.utils.SoundManager;

import me.yokeyword.fragmentation.SupportFragment;

public class PatrolListActivity extends SimpleActivity {
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.btn_today)
    Button btnToday;
    @BindView(R.id.btn_history)
    Button btnHistory;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;

    private PatrolTodayFragment patrolTodayFragment;
    private PatrolHistoryFragment patrolHistoryFragment;
    /**
     * Codes 106 (today) and 107 (history) that getTargetFragment maps to fragments; both start at
     * 106 because the today fragment is shown first.
     */
    private int hideFragment = 106;
    private int showFragment = 106;
    /**
     * Defaults to 0, matching the today tab being selected at start.
     */
    private int lastSelectedPosition;
    /**
     * Request code that marks the date-pick result in onActivityResult.
     */
    private static final int REQ_CODESAFE_CODE = 1003;

    @Override
    protected void initEventAndData() {
        setTitle("");
        initGoback();
        initFragments();
        btnToday.setSelected(true);
        btnHistory.setSelected(false);
    }

    private void initFragments() {
        ivRight.setImageResource(R.drawable.nav_date_icon);
        tvRight.setText("设置对应");
        tvRight.setTextColor(getResources().getColor(R.color.green_login));
        tvRight.setVisibility(View.VISIBLE);
        patrolTodayFragment = new PatrolTodayFragment();
        patrolHistoryFragment = new PatrolHistoryFragment();
        // Both fragments are added to the container and index 0, the today fragment, is the one
        // shown.
        loadMultipleRootFragment(R.id.fl_content, 0, patrolTodayFragment, patrolHistoryFragment);
    }

    private void switchTab(int position) {
        // switchMenu runs before the early return, so the title items are set even when the
        // current tab is tapped again.
        switchMenu(position);
        // onViewClicked updates lastSelectedPosition only after this returns, so here it still
        // holds the previous tab. Example: from today (0), tapping history shows 107, hides 106
        // and leaves hideFragment at 107.
        if (lastSelectedPosition == position) {
            return;
        }
        switch (position) {
            case 0:
                showFragment = 106;
                break;
            case 1:
                showFragment = 107;
                break;
        }

        SupportFragment showFragment1 = getTargetFragment(showFragment);
        SupportFragment hideFragment1 = getTargetFragment(hideFragment);
        showHideFragment(showFragment1, hideFragment1);
        hideFragment = showFragment;
    }

    private SupportFragment getTargetFragment(int position) {
        SupportFragment mCurrentFragment;
        switch (position) {
            case 106:
                mCurrentFragment = patrolTodayFragment;
                break;
            case 107:
                mCurrentFragment = patrolHistoryFragment;
                break;
            // Any other code falls back to the today fragment.
            default:
                mCurrentFragment = patrolTodayFragment;
                break;
        }

        return mCurrentFragment;
    }


    @OnClick({R.id.btn_today, R.id.btn_history, R.id.iv_right, R.id.tv_right})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_today:
                btnToday.setSelected(true);
                btnHistory.setSelected(false);
                switchTab(0);
                // This must follow switchTab, which compares against the old value.
                lastSelectedPosition=0;
                break;
            case R.id.btn_history:
                btnToday.setSelected(false);
                btnHistory.setSelected(true);
                switchTab(1);
                lastSelectedPosition=1;
                break;
            case R.id.iv_right:
                intent.setClass(this, DatePickActivity.class);
                // The date picker starts from the history fragment's current day, and its result
                // is matched by REQ_CODESAFE_CODE.
                intent.putExtra("curDate", patrolHistoryFragment.getCurDate());
                intent.putExtra("bundle_from", "1");
                startActivityForResult(intent, REQ_CODESAFE_CODE);
                break;
            case R.id.tv_right:
                // The model name must match "c70" exactly; that device uses Barcode2D and every
                // other device uses QrManager.
                if ("c70".equals(Build.MODEL)) {
                    final Barcode2D barcode2D = new Barcode2D(mContext);
                    barcode2D.open(mContext, new IBarcodeResult() {
                        @Override
                        public void getBarcode(String s) {
                            onResultSuccess(s);
                            // After a code is read, the scanner is stopped and closed and a sound
                            // is played, so each tap reads one code.
                            barcode2D.stopScan(mContext);
                            barcode2D.close(mContext);
                            SoundManager.getInstance(mContext).playSound(1);
                        }
                    });
                    barcode2D.startScan(mContext);
                } else {

                    QrManager.getInstance().init(initQr()).startScan(this, new QrManager.OnScanResultCallback() {
                        @Override
                        public void onScanSuccess(String result) {
                            onResultSuccess(result);
                        }
                    });
                }
                break;
        }

    }

    private void switchMenu(int position) {
        switch (position) {
            case 0:
                tvRight.setVisibility(View.VISIBLE);
                ivRight.setVisibility(View.GONE);
                break;
            case 1:
                tvRight.setVisibility(View.GONE);
                ivRight.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored before the data intent is read.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQ_CODESAFE_CODE:
                String curDate = data.getStringExtra("curDate");
                patrolHistoryFragment.setCurDate(curDate);
                break;
        }
    }

    private void onResultSuccess(String encodePointId) {
        Des3 des3 = Des3.newInstance();
        String pointId_3des;
        try {
            // Decoding is tried with modes 3, then 1, then 2; the first that does not throw is
            // used. If all three fail, the first error is printed, a toast is shown and nothing is
            // opened.
            pointId_3des = des3.decode(3, encodePointId);
        } catch (Exception err1) {
            try {
                pointId_3des = des3.decode(1, encodePointId);
            } catch (Exception err2) {
                try {
                    pointId_3des = des3.decode(2, encodePointId);
                } catch (Exception err3) {
                    err1.printStackTrace();
                    Toast.makeText(PatrolListActivity.this, "无效的检查点", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }

        Intent intent = new Intent(PatrolListActivity.this, PatrolPointSelectActivity.class);
        // The decoded point id goes to PatrolPointSelectActivity as "bundle_id", with
        // "bundle_from" set to "home".
        intent.putExtra("bundle_id", pointId_3des);
        intent.putExtra("bundle_from", "home");
        startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.a_activity_patrol_list;
    }
}
