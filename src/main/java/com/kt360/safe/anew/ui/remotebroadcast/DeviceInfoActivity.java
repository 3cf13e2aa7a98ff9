/*
 * Shows the broadcast device's state and sends it control commands. On start it shows a loading
 * dialog and asks the presenter for device info. queryDeviceInfoSuccess fills seven text fields,
 * while showError closes the dialog and toasts the message. Stop and restart each ask for
 * confirmation, then send a command through phoneControlDevice. phoneControlDeviceSuccess toasts
 * the result and queries the info again, so the screen shows the new state. The channel row opens
 * OutputActivity in device mode.
 */
package com.kt360.safe.anew.ui.remotebroadcast;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity;
import com.kt360.safe.anew.model.bean.DeviceInfo;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.DeviceInfoPresenter;
import com.kt360.safe.anew.presenter.contract.DeviceInfoContract;
import com.kt360.safe.anew.util.ToastUtil;

/**
 * 广播设备信息：设备状态、通道开关、紧急停止与重启
 */
public class DeviceInfoActivity extends BaseActivity<DeviceInfoPresenter> implements DeviceInfoContract.View {

    /**
     * Emergency stop; DeviceInfoPresenter reports it as "紧急停止成功".
     */
    private static final String CMD_STOP = "broadcast_off";
    /**
     * Restart; every command other than CMD_STOP is reported as "重启成功" by DeviceInfoPresenter.
     */
    private static final String CMD_RESTART = "reboot";

    @BindView(R.id.tv_device_online_state)
    TextView tvDeviceOnlineState;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.tv_ip)
    TextView tvIp;
    @BindView(R.id.tv_gsm)
    TextView tvGsm;
    @BindView(R.id.tv_fm)
    TextView tvFm;
    @BindView(R.id.tv_mike_state)
    TextView tvMikeState;
    @BindView(R.id.tv_network)
    TextView tvNetwork;
    @BindView(R.id.rl_pass)
    RelativeLayout rlPass;
    @BindView(R.id.btn_stop)
    Button btnStop;
    @BindView(R.id.btn_start)
    Button btnStart;

    @Override
    protected int getLayout() {
        return R.layout.a_activity_device_info;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int setTitleRes() {
        return 0;
    }

    @Override
    protected void initEventAndData() {
        setTitle("设备信息");
        initGoback();
        // The dialog shown here is dismissed by whichever callback comes back,
        // queryDeviceInfoSuccess or showError.
        showLoadingDialog("加载中");
        mPresenter.queryDeviceInfo();
    }

    @Override
    public void showError(ApiException e) {
        // Closes the loading dialog whether it came from the first query or from a confirmed
        // command.
        dismissLoadingDialog();
        ToastUtil.shortShow(e.getDisplayMessage());
    }

    @Override
    public void queryDeviceInfoSuccess(DeviceInfo data) {
        dismissLoadingDialog();
        // The server's texts are shown as they come; a missing value shows as "-".
        tvDeviceOnlineState.setText(textOf(data.getStatus()));
        tvSize.setText(textOf(data.getDiskInfo()));
        tvIp.setText(textOf(data.getIp()));
        tvGsm.setText(textOf(data.getGsmStatus()));
        tvFm.setText(textOf(data.getFmStatus()));
        tvMikeState.setText(textOf(data.getMicStatus()));
        tvNetwork.setText(textOf(data.getNetType()));
    }

    @Override
    public void phoneControlDeviceSuccess(String msg) {
        dismissLoadingDialog();
        ToastUtil.shortShow(msg);
        // Re-queries without showing the loading dialog again, so the refreshed values simply
        // replace the old ones once they arrive.
        mPresenter.queryDeviceInfo();
    }

    private String textOf(String value) {
        // Null and empty strings both become "-"; for example, an empty IP shows as "-".
        return TextUtils.isEmpty(value) ? "-" : value;
    }

    @OnClick({R.id.rl_pass, R.id.btn_stop, R.id.btn_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_pass:
                // 通道开关: the output screen in device mode switches every output on or off.
                Intent intent = new Intent(this, OutputActivity.class);
                intent.putExtra("from", "device");
                // Both extras are strings: from is "device" and area is empty when the screen is
                // opened from here.
                intent.putExtra("area", "");
                startActivity(intent);
                break;
            case R.id.btn_stop:
                showWarningDialog("确定紧急停止当前广播？", "确定", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        // The loading dialog and the command are sent only after the user
                        // confirms, so dismissing the warning sends nothing.
                        showLoadingDialog("加载中");
                        // The second argument is sent empty for both commands.
                        mPresenter.phoneControlDevice(CMD_STOP, "");
                    }
                });
                break;
            case R.id.btn_start:
                showWarningDialog("确定重启广播设备？", "确定", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        // Same flow as the stop case. Only the command differs, and that also
                        // decides which success message comes back.
                        showLoadingDialog("加载中");
                        mPresenter.phoneControlDevice(CMD_RESTART, "");
                    }
                });
                break;
            default:
                break;
        }
    }
}
