/*
 * Wires SpecialCheckInfoActivity to its layout. Twelve display views are only looked up and
 * stored, tv_right is stored and made clickable, and the rows rl_score, rl_change_num and
 * rl_check_content get click listeners without being stored on the activity. All four listeners
 * are debouncing and pass the tapped view to onViewClicked(View), which switches on its id. unbind
 * clears the thirteen activity fields, then detaches each listener through the view kept here.
 */
package com.kt360.safe.anew.ui.specialexamination;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;

public class SpecialCheckInfoActivity_ViewBinding<T extends SpecialCheckInfoActivity> extends BaseActivity_ViewBinding<T> {
    private View view2131297939;
    private View view2131297480;
    private View view2131297445;
    private View view2131297447;

    public SpecialCheckInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
        super(target, finder, source);

        View view;
        // A required lookup fails the whole bind if the id is missing from the layout or the view
        // is not of the given class, so layout edits must keep these ids and types.
        target.tvCheckedName = finder.findRequiredViewAsType(source, R.id.tv_checked_name, "field 'tvCheckedName'", TextView.class);
        target.tvPlanTime = finder.findRequiredViewAsType(source, R.id.tv_plan_time, "field 'tvPlanTime'", TextView.class);
        target.tvStartTime = finder.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.tvStartName = finder.findRequiredViewAsType(source, R.id.tv_start_name, "field 'tvStartName'", TextView.class);
        target.tvEndTime = finder.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.tvStandardScore = finder.findRequiredViewAsType(source, R.id.tv_standard_score, "field 'tvStandardScore'", TextView.class);
        target.tvScore = finder.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
        target.tvResult = finder.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
        target.tvCheckName = finder.findRequiredViewAsType(source, R.id.tv_check_name, "field 'tvCheckName'", TextView.class);
        target.tvChangeNum = finder.findRequiredViewAsType(source, R.id.tv_change_num, "field 'tvChangeNum'", TextView.class);
        target.llScored = finder.findRequiredViewAsType(source, R.id.ll_scored, "field 'llScored'", LinearLayout.class);
        target.llCheckContent = finder.findRequiredViewAsType(source, R.id.ll_check_content, "field 'llCheckContent'", LinearLayout.class);
        // tvRight is looked up after the display views; if several ids are missing, the first
        // failing lookup in this order is the one reported.
        target.tvRight = finder.castView(view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'"), R.id.tv_right, "field 'tvRight'", TextView.class);
        view2131297939 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The row views are never assigned to the activity, so the field here is the only
        // reference to each, needed later to remove its listener.
        view = finder.findRequiredView(source, R.id.rl_score, "method 'onViewClicked'");
        view2131297480 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_change_num, "method 'onViewClicked'");
        view2131297445 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_check_content, "method 'onViewClicked'");
        view2131297447 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();

        target.tvCheckedName = null;
        target.tvPlanTime = null;
        target.tvStartTime = null;
        target.tvStartName = null;
        target.tvEndTime = null;
        target.tvStandardScore = null;
        target.tvScore = null;
        target.tvResult = null;
        target.tvCheckName = null;
        target.tvChangeNum = null;
        target.llScored = null;
        target.llCheckContent = null;
        target.tvRight = null;

        // Listeners are removed after the activity fields are cleared, which works because the
        // views are held separately here; each field is then nulled so this binding releases the
        // views.
        view2131297939.setOnClickListener(null);
        view2131297939 = null;
        view2131297480.setOnClickListener(null);
        view2131297480 = null;
        view2131297445.setOnClickListener(null);
        view2131297445 = null;
        view2131297447.setOnClickListener(null);
        view2131297447 = null;
    }
}
