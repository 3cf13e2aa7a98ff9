/*
 * Binds RandChangeEditActivity's views by resource id and wires three clickable views, tv_right,
 * ll_select_date and rl_score_select, to one onViewClicked(View). Each clicked view is passed in,
 * so the activity can branch on its id. The other fields, such as content, score and date texts,
 * the edit box, the list and the scored row, are only looked up and stored. The three clickable
 * views are kept in private fields so unbind can detach their listeners once the base class has
 * unbound and the activity fields are nulled.
 */
package com.kt360.safe.anew.ui.randominspection;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;

public class RandChangeEditActivity_ViewBinding<T extends RandChangeEditActivity> extends BaseActivity_ViewBinding<T>{
    /**
     * Holds tv_right, ll_select_date and rl_score_select. The last has no activity field, so this
     * is its only reference.
     */
    private View view7f0904b0;
    private View view7f09020c;
    private View view7f090471;

    public RandChangeEditActivity_ViewBinding(final T target, Finder finder, Object source) {
        super(target, finder, source);

        View view;
        // Looked up untyped for the listener, then checked as a TextView by castView before it is
        // stored in tvRight.
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        view7f0904b0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These views get no listener here; a missing id makes the required lookup fail while
        // binding.
        target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvScore = finder.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
        target.tvScoreSelect = finder.findRequiredViewAsType(source, R.id.tv_score_select, "field 'tvScoreSelect'", TextView.class);
        target.etChange = finder.findRequiredViewAsType(source, R.id.et_change, "field 'etChange'", EditText.class);
        target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.llScored = finder.findRequiredViewAsType(source, R.id.ll_scored, "field 'llScored'", LinearLayout.class);
        target.tvSelectDate = finder.findRequiredViewAsType(source, R.id.tv_select_date, "field 'tvSelectDate'", TextView.class);
        // Handled the same way as tv_right, with the row checked as a LinearLayout.
        view = finder.findRequiredView(source, R.id.ll_select_date, "field 'llSelectDate' and method 'onViewClicked'");
        target.llSelectDate = finder.castView(view, R.id.ll_select_date, "field 'llSelectDate'", LinearLayout.class);
        view7f09020c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Only a click handler is needed for rl_score_select, so no cast is done and no activity
        // field is set.
        view7f090471 = finder.findRequiredView(source, R.id.rl_score_select, "method 'onViewClicked'");
        view7f090471.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        RandChangeEditActivity target = (RandChangeEditActivity) this.target;

        super.unbind();

        // Only fields that were set in the constructor are nulled; rl_score_select has none to
        // clear.
        target.tvRight = null;
        target.tvContent = null;
        target.tvScore = null;
        target.tvScoreSelect = null;
        target.etChange = null;
        target.recyclerView = null;
        target.llScored = null;
        target.tvSelectDate = null;
        target.llSelectDate = null;

        // All three listeners are removed through the kept views, since the activity's fields are
        // already null at this point.
        view7f0904b0.setOnClickListener(null);
        view7f0904b0 = null;
        view7f09020c.setOnClickListener(null);
        view7f09020c = null;
        view7f090471.setOnClickListener(null);
        view7f090471 = null;
    }
}
