/*
 * Finds the risk upload screen's required views, assigns them to RiskUploadActivity fields, and
 * sends clicks on the right-hand view and on the risk chooser row to the activity's onViewClicked.
 * No other view gets a listener in this binding. unbind lets the base class release first, then
 * clears every field and removes both click listeners, leaving the activity with null view
 * references.
 */
package com.kt360.safe.anew.ui.hiddendanger;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;
import com.suke.widget.SwitchButton;

public class RiskUploadActivity_ViewBinding<T extends RiskUploadActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept so that unbind can detach the click listener from the right-hand view.
   */
  private View view2131297939;

  /**
   * Kept so that unbind can detach the click listener from the risk chooser row.
   */
  private View view2131297451;

  public RiskUploadActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131297939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These lookups only assign fields; no listener is attached here to the text inputs, the lists
    // or the switch.
    target.etException = finder.findRequiredViewAsType(source, R.id.et_exception, "field 'etException'", EditText.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvRisk = finder.findRequiredViewAsType(source, R.id.tv_risk, "field 'tvRisk'", TextView.class);
    // The chooser row is both a field and a click source, so it goes through findRequiredView and
    // then castView, which fails if the view is not a RelativeLayout.
    view = finder.findRequiredView(source, R.id.rl_choose_risk, "field 'rlChooseRisk' and method 'onViewClicked'");
    target.rlChooseRisk = finder.castView(view, R.id.rl_choose_risk, "field 'rlChooseRisk'", RelativeLayout.class);
    view2131297451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRiskAddress = finder.findRequiredViewAsType(source, R.id.et_risk_address, "field 'etRiskAddress'", EditText.class);
    // sbDone is checked against the SwitchButton type from that widget library when it is looked
    // up.
    target.sbDone = finder.findRequiredViewAsType(source, R.id.sb_done, "field 'sbDone'", SwitchButton.class);
    target.etResult = finder.findRequiredViewAsType(source, R.id.et_result, "field 'etResult'", EditText.class);
    target.etMoney = finder.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.recyclerViewDone = finder.findRequiredViewAsType(source, R.id.recycler_view_done, "field 'recyclerViewDone'", RecyclerView.class);
    target.llDone = finder.findRequiredViewAsType(source, R.id.ll_done, "field 'llDone'", LinearLayout.class);
  }

  /**
   * Both stored views have their listeners removed after the fields are cleared, so neither
   * listener can keep calling onViewClicked on an unbound activity.
   */
  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.tvRight = null;
    target.etException = null;
    target.recyclerView = null;
    target.tvRisk = null;
    target.rlChooseRisk = null;
    target.etRiskAddress = null;
    target.sbDone = null;
    target.etResult = null;
    target.etMoney = null;
    target.recyclerViewDone = null;
    target.llDone = null;

    view2131297939.setOnClickListener(null);
    view2131297939 = null;
    view2131297451.setOnClickListener(null);
    view2131297451 = null;
  }
}
