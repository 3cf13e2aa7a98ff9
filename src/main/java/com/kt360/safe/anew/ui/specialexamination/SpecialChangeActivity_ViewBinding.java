/*
 * Binds the change screen's content, score, date, edit and list views into the activity and wires
 * three clickable views, the right-hand text, the date row and the score-select row, all to the
 * activity's onViewClicked, which gets the tapped view to tell them apart. The constructor runs
 * every lookup after the superclass binding; unbind clears each bound field and detaches the three
 * kept listeners.
 */
package com.kt360.safe.anew.ui.specialexamination;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;

public class SpecialChangeActivity_ViewBinding<T extends SpecialChangeActivity> extends BaseActivity_ViewBinding<T> {
  private View view2131297114;

  private View view2131297939;

  private View view2131297481;

  public SpecialChangeActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // Each clickable view is found once, cast into its field where it has one, kept for unbind and
    // given a debounced listener so quick double taps reach onViewClicked only once.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131297939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvScore = finder.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvScoreSelect = finder.findRequiredViewAsType(source, R.id.tv_score_select, "field 'tvScoreSelect'", TextView.class);
    target.etChange = finder.findRequiredViewAsType(source, R.id.et_change, "field 'etChange'", EditText.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.llScored = finder.findRequiredViewAsType(source, R.id.ll_scored, "field 'llScored'", LinearLayout.class);
    target.tvSelectDate = finder.findRequiredViewAsType(source, R.id.tv_select_date, "field 'tvSelectDate'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_select_date, "field 'llSelectDate' and method 'onViewClicked'");
    target.llSelectDate = finder.castView(view, R.id.ll_select_date, "field 'llSelectDate'", LinearLayout.class);
    view2131297114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The score-select row has no activity field; it is kept only so unbind can remove its
    // listener.
    view = finder.findRequiredView(source, R.id.rl_score_select, "method 'onViewClicked'");
    view2131297481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Captured before super.unbind() so the fields below are cleared on the same instance.
    T target = this.target;
    super.unbind();

    target.tvRight = null;
    target.tvContent = null;
    target.tvScore = null;
    target.tvScoreSelect = null;
    target.etChange = null;
    target.recyclerView = null;
    target.llScored = null;
    target.tvSelectDate = null;
    target.llSelectDate = null;

    // Listeners are removed from the kept views so they no longer reference the activity after
    // unbinding.
    view2131297939.setOnClickListener(null);
    view2131297939 = null;
    view2131297114.setOnClickListener(null);
    view2131297114 = null;
    view2131297481.setOnClickListener(null);
    view2131297481 = null;
  }
}
