/*
 * Wires RandRecordInfoActivity to its layout. The constructor fills each bound view field and
 * attaches click listeners to the three tappable rows, and unbind undoes both. The base binding
 * runs first in each direction, so its views are bound before these and released before these
 * fields are cleared. Each tappable view is kept in a field because unbind needs it to detach the
 * listener.
 */
package com.kt360.safe.anew.ui.randominspection;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;

// Generated code from Butter Knife. Do not modify!
public class RandRecordInfoActivity_ViewBinding<T extends RandRecordInfoActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Holds the rl_score view so unbind can remove its click listener; the next two fields do the
   * same for rl_change_num and rl_check_content.
   */
  private View view2131297480;

  private View view2131297445;

  private View view2131297447;

  public RandRecordInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // Reused for each click target in turn.
    View view;
    // Each lookup is by id with a type check. The string names the field in the error the finder
    // raises when the view is absent or of another type.
    target.tvCheckedName = finder.findRequiredViewAsType(source, R.id.tv_checked_name, "field 'tvCheckedName'", TextView.class);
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
    target.rlStandardCheckContent = finder.findRequiredViewAsType(source, R.id.rl_standard_scored, "field 'rlStandardCheckContent'", RelativeLayout.class);
    // A missing clickable view is also an error, named by the method it would call.
    view = finder.findRequiredView(source, R.id.rl_score, "method 'onViewClicked'");
    view2131297480 = view;
    // All three listeners forward to the same onViewClicked, which branches on the view id. The
    // debouncing base class drops repeat taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_change_num, "method 'onViewClicked'");
    view2131297445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_check_content, "method 'onViewClicked'");
    view2131297447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before the base unbind runs and is then used to clear this
    // class's fields.
    T target = this.target;
    super.unbind();

    // Cleared so the activity keeps no view references after unbind.
    target.tvCheckedName = null;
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
    target.rlStandardCheckContent = null;

    // Each listener is removed before its field is nulled, because that field is this class's only
    // handle on the view.
    view2131297480.setOnClickListener(null);
    view2131297480 = null;
    view2131297445.setOnClickListener(null);
    view2131297445 = null;
    view2131297447.setOnClickListener(null);
    view2131297447 = null;
  }
}
