/*
 * Connects DailyPointInfoActivity's view fields to views found in its layout, sends the clicks of
 * six of those views to the activity's single onViewClicked handler, and undoes both in unbind.
 * The constructor runs after the base binding, so inherited fields are bound first. Each lookup is
 * required, so a layout that lacks any listed id fails at bind time instead of leaving a null
 * field. The clickable views are also kept in this object's own fields, so unbind can detach their
 * listeners after the activity's fields have been cleared.
 */
package com.kt360.safe.anew.ui.dailyinspect;

import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;
import com.scrollablelayout.ScrollableLayout;

import net.cachapa.expandablelayout.ExpandableLayout;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class DailyPointInfoActivity_ViewBinding<T extends DailyPointInfoActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Private copies of the six clickable views. unbind needs them because it nulls the target's
     * fields before it removes the listeners.
     */
    private View tvStateView;
    private View ivLookView;
    private View tvSettingView;
    private View btnSettingView;
    private View ivRightView;
    private View tvCommitView;

    public DailyPointInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
        super(target, finder, source);

        target.ivPhoto = finder.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
        target.tvPatrolTitle = finder.findRequiredViewAsType(source, R.id.tv_patrol_title, "field 'tvPatrolTitle'", TextView.class);
        View view;
        // A clickable view is looked up once, cast into its typed field, remembered here and then
        // given a listener. The description string names both the field and the method, so a
        // failed lookup reports both.
        view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState' and method 'onViewClicked'");
        target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'", TextView.class);
        tvStateView = view;
        // The debouncing listener drops rapid repeat clicks. Every clickable view calls the same
        // onViewClicked, so the activity must tell the views apart by the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_look, "field 'ivLook' and method 'onViewClicked'");
        target.ivLook = finder.castView(view, R.id.iv_look, "field 'ivLook'", ImageView.class);
        ivLookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onViewClicked'");
        target.tvSetting = finder.castView(view, R.id.tv_setting, "field 'tvSetting'", TextView.class);
        tvSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvPrincipalName = finder.findRequiredViewAsType(source, R.id.tv_principal_name, "field 'tvPrincipalName'", TextView.class);
        target.tvPatrolName = finder.findRequiredViewAsType(source, R.id.tv_patrol_name, "field 'tvPatrolName'", TextView.class);
        target.expandableLayout = finder.findRequiredViewAsType(source, R.id.expandable_layout, "field 'expandableLayout'", ExpandableLayout.class);
        target.magicIndicator = finder.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        // The field vpLogin is bound to the id id_stickynavlayout_viewpager. The two names don't
        // match, so renaming one does not rename the other.
        target.vpLogin = finder.findRequiredViewAsType(source, R.id.id_stickynavlayout_viewpager, "field 'vpLogin'", ViewPager.class);
        target.clNoSetting = finder.findRequiredViewAsType(source, R.id.cl_no_setting, "field 'clNoSetting'", ConstraintLayout.class);
        view = finder.findRequiredView(source, R.id.btn_setting, "field 'btnSetting' and method 'onViewClicked'");
        target.btnSetting = finder.castView(view, R.id.btn_setting, "field 'btnSetting'", Button.class);
        btnSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
        target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
        ivRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.slRoot = finder.findRequiredViewAsType(source, R.id.sl_root, "field 'slRoot'", ScrollableLayout.class);
        view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        tvCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.aLine = finder.findRequiredViewAsType(source, R.id.a_line, "field 'aLine'", LinearLayout.class);
    }


    @Override
    public void unbind() {
        // The target is read into a local before super.unbind(), so the clearing below does not
        // depend on what the base class does with its own reference.
        T target = (T) this.target;
        super.unbind();
        // Every field bound in the constructor is nulled here, so the activity keeps no view
        // references after unbinding. Keep this list in step with the constructor.
        target.ivPhoto = null;
        target.tvPatrolTitle = null;
        target.tvState = null;
        target.ivLook = null;
        target.tvSetting = null;
        target.tvTime = null;
        target.tvPrincipalName = null;
        target.tvPatrolName = null;
        target.expandableLayout = null;
        target.magicIndicator = null;
        target.vpLogin = null;
        target.clNoSetting = null;
        target.btnSetting = null;
        target.ivRight = null;
        target.slRoot = null;
        target.tvCommit = null;
        target.aLine = null;

        // Listeners are removed through the saved view references because the target's fields were
        // nulled above. Each saved reference is then dropped as well.
        tvStateView.setOnClickListener(null);
        tvStateView = null;
        ivLookView.setOnClickListener(null);
        ivLookView = null;
        tvSettingView.setOnClickListener(null);
        tvSettingView = null;
        btnSettingView.setOnClickListener(null);
        btnSettingView = null;
        ivRightView.setOnClickListener(null);
        ivRightView = null;
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
    }
}
