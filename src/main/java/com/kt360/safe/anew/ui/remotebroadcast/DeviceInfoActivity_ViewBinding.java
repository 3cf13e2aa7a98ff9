/*
 * Binds the device info screen's views onto DeviceInfoActivity's fields and sends clicks on the
 * pass row and the stop and start buttons to the one onViewClicked handler; unbind undoes both.
 * The constructor runs the base binding first, then finds each required view in the source by id.
 * It keeps the three clickable views in private fields so unbind can later detach their listeners.
 * Each listener is Butterknife's debouncing kind, so taps in very quick succession are collapsed
 * into one.
 */
package com.kt360.safe.anew.ui.remotebroadcast;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;

public class DeviceInfoActivity_ViewBinding<T extends DeviceInfoActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Held only so unbind can remove the listener set on the pass row; target.rlPass points at the
     * same view until unbind nulls it.
     */
    private View rlPassClick;
    private View btnStopClick;
    private View btnStartClick;

    public DeviceInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
        super(target, finder, source);

        View view;
        // Each lookup fails with an error if the layout has no view with that id, and the quoted
        // text names the field in that error.
        target.tvDeviceOnlineState = finder.findRequiredViewAsType(source, R.id.tv_device_online_state, "field 'tvDeviceOnlineState'", TextView.class);
        target.tvSize = finder.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
        target.tvIp = finder.findRequiredViewAsType(source, R.id.tv_ip, "field 'tvIp'", TextView.class);
        target.tvGsm = finder.findRequiredViewAsType(source, R.id.tv_gsm, "field 'tvGsm'", TextView.class);
        target.tvFm = finder.findRequiredViewAsType(source, R.id.tv_fm, "field 'tvFm'", TextView.class);
        target.tvMikeState = finder.findRequiredViewAsType(source, R.id.tv_mike_state, "field 'tvMikeState'", TextView.class);
        target.tvNetwork = finder.findRequiredViewAsType(source, R.id.tv_network, "field 'tvNetwork'", TextView.class);
        // The view is found once, cast to the field's type, remembered for unbind, and given a
        // listener; all three clickable views call onViewClicked and pass it the clicked view.
        view = finder.findRequiredView(source, R.id.rl_pass, "field 'rlPass' and method 'onViewClicked'");
        target.rlPass = finder.castView(view, R.id.rl_pass, "field 'rlPass'", RelativeLayout.class);
        rlPassClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_stop, "field 'btnStop' and method 'onViewClicked'");
        target.btnStop = finder.castView(view, R.id.btn_stop, "field 'btnStop'", Button.class);
        btnStopClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_start, "field 'btnStart' and method 'onViewClicked'");
        target.btnStart = finder.castView(view, R.id.btn_start, "field 'btnStart'", Button.class);
        btnStartClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads the target into a local before super.unbind() runs; all the clearing below goes
        // through that local, not through this.target.
        DeviceInfoActivity target = (DeviceInfoActivity) this.target;

        super.unbind();

        target.tvDeviceOnlineState = null;
        target.tvSize = null;
        target.tvIp = null;
        target.tvGsm = null;
        target.tvFm = null;
        target.tvMikeState = null;
        target.tvNetwork = null;
        target.rlPass = null;
        target.btnStop = null;
        target.btnStart = null;

        // Removing the listeners drops the anonymous classes that hold the target, so these views
        // no longer reference the activity after unbinding.
        rlPassClick.setOnClickListener(null);
        rlPassClick = null;
        btnStopClick.setOnClickListener(null);
        btnStopClick = null;
        btnStartClick.setOnClickListener(null);
        btnStartClick = null;
    }
}
