/*
 * Connects a ReportEditActivity to its layout. The constructor looks up each view by id through
 * the supplied Finder and stores it in the activity's matching field. It also attaches a click
 * listener to the date row, the five image options and the commit button, and all of them call the
 * activity's onViewClicked(View). unbind undoes this: it clears the activity's fields, then
 * detaches each listener through the views this binding kept for itself.
 */
package com.kt360.safe.anew.ui.reportduty;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;

public class ReportEditActivity_ViewBinding<T extends ReportEditActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Each clickable view is also kept here because unbind clears the activity's fields before it
   * detaches listeners, so it needs its own reference to reach the view.
   */
  private View viewRlDate;

  private View viewIvNormal;

  private View viewIvUnnormal;

  private View viewIvTeacherWeek;

  private View viewIvExecutiveWeek;

  private View viewIvOther;

  private View viewBtnCommit;

  public ReportEditActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // findRequiredViewAsType throws an exception naming the quoted field when the id is missing
    // from the layout or the view has another type, so a layout edit breaks binding at once
    // instead of leaving a null field.
    target.tvDate = finder.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // Clickable views are found once as plain Views and then cast for the field; the same object
    // gets the listener, so the field and the click source are one view.
    View view = finder.findRequiredView(source, R.id.rl_date, "field 'rlDate' and method 'onViewClicked'");
    target.rlDate = finder.castView(view, R.id.rl_date, "field 'rlDate'", RelativeLayout.class);
    viewRlDate = view;
    // DebouncingOnClickListener drops taps that arrive before clicks are re-enabled on the main
    // thread after an earlier tap, so a quick double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners in this binding call the same onViewClicked and differ only in the
        // view passed, so the handler has to tell the controls apart by that view.
        target.onViewClicked(p0);
      }
    });
    // Plain input and list fields get no listener, so no view reference is saved for them.
    target.etZhiban = finder.findRequiredViewAsType(source, R.id.et_zhiban, "field 'etZhiban'", EditText.class);
    target.etZhibanphone = finder.findRequiredViewAsType(source, R.id.et_zhibanphone, "field 'etZhibanphone'", EditText.class);
    target.etDaiban = finder.findRequiredViewAsType(source, R.id.et_daiban, "field 'etDaiban'", EditText.class);
    target.etDaibanphone = finder.findRequiredViewAsType(source, R.id.et_daibanphone, "field 'etDaibanphone'", EditText.class);
    target.recyclerViewPatrol = finder.findRequiredViewAsType(source, R.id.recycler_view_patrol, "field 'recyclerViewPatrol'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.iv_normal, "field 'ivNormal' and method 'onViewClicked'");
    target.ivNormal = finder.castView(view, R.id.iv_normal, "field 'ivNormal'", ImageView.class);
    viewIvNormal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_unnormal, "field 'ivUnnormal' and method 'onViewClicked'");
    target.ivUnnormal = finder.castView(view, R.id.iv_unnormal, "field 'ivUnnormal'", ImageView.class);
    viewIvUnnormal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_teacher_week, "field 'ivTeacherWeek' and method 'onViewClicked'");
    target.ivTeacherWeek = finder.castView(view, R.id.iv_teacher_week, "field 'ivTeacherWeek'", ImageView.class);
    viewIvTeacherWeek = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_executive_week, "field 'ivExecutiveWeek' and method 'onViewClicked'");
    target.ivExecutiveWeek = finder.castView(view, R.id.iv_executive_week, "field 'ivExecutiveWeek'", ImageView.class);
    viewIvExecutiveWeek = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_other, "field 'ivOther' and method 'onViewClicked'");
    target.ivOther = finder.castView(view, R.id.iv_other, "field 'ivOther'", ImageView.class);
    viewIvOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etChange = finder.findRequiredViewAsType(source, R.id.et_change, "field 'etChange'", EditText.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    viewBtnCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears in two passes: first the activity's view fields, then the listeners on the saved views,
   * dropping each saved reference as it goes.
   */
  @Override
  public void unbind() {
    // The target is read into a local before super.unbind(), so the fields below can still be
    // cleared even if the base unbind drops its own reference.
    T target = this.target;
    super.unbind();

    target.tvDate = null;
    target.rlDate = null;
    target.etZhiban = null;
    target.etZhibanphone = null;
    target.etDaiban = null;
    target.etDaibanphone = null;
    target.recyclerViewPatrol = null;
    target.ivNormal = null;
    target.ivUnnormal = null;
    target.ivTeacherWeek = null;
    target.ivExecutiveWeek = null;
    target.ivOther = null;
    target.etChange = null;
    target.recyclerView = null;
    target.btnCommit = null;

    // Nulling the listener detaches the anonymous listener from the view, and that listener holds
    // the activity as its target.
    viewRlDate.setOnClickListener(null);
    viewRlDate = null;
    viewIvNormal.setOnClickListener(null);
    viewIvNormal = null;
    viewIvUnnormal.setOnClickListener(null);
    viewIvUnnormal = null;
    viewIvTeacherWeek.setOnClickListener(null);
    viewIvTeacherWeek = null;
    viewIvExecutiveWeek.setOnClickListener(null);
    viewIvExecutiveWeek = null;
    viewIvOther.setOnClickListener(null);
    viewIvOther = null;
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
  }
}
