/*
 * Binds the edit screen's views to fields of a ClassEditActivity and routes taps on twelve views
 * to its single onViewClicked handler, which must tell them apart by view id. The constructor
 * looks each view up in the layout source, casts it to the field's type and stores it on the
 * target. Three views are kept both as a field and as a click source, sixteen only as fields, and
 * nine only as click sources. unbind undoes the work in reverse: it clears every target field,
 * removes every click listener and drops the kept views, so the activity stops pointing at views
 * that no longer exist.
 */
package com.kt360.safe.anew.ui.classattendance;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;
import com.kt360.safe.anew.ui.hiddendanger.VoiceView;

public class ClassEditActivity_ViewBinding<T extends ClassEditActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Each of these fields holds a view that was given a click listener, so that unbind can detach
   * it later. Views bound only as target fields have no such field.
   */
  private View tvRightView;

  private View btnThingLeaveView;

  private View btnSickLeaveView;

  private View llNameView;

  private View llSymptomView;

  private View llDiagnoseView;

  private View llDiagnoseDateView;

  private View llSickDateView;

  private View llStartView;

  private View llEndView;

  private View llStart1View;

  private View llEnd1View;

  /**
   * The superclass constructor runs first and binds the shared base-activity views. A missing view
   * or a wrong view type makes the finder throw, and the quoted description string becomes part of
   * that error message.
   */
  public ClassEditActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // The view is fetched once and used twice: it is cast into the target field, and it is also
    // kept for listener cleanup.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // The debouncing listener drops a second tap that lands too soon after the first, so a fast
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step. These views get no
    // listener, so no extra reference is kept for them.
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivNameRight = finder.findRequiredViewAsType(source, R.id.iv_name_right, "field 'ivNameRight'", ImageView.class);
    view = finder.findRequiredView(source, R.id.btn_thing_leave, "field 'btnThingLeave' and method 'onViewClicked'");
    target.btnThingLeave = finder.castView(view, R.id.btn_thing_leave, "field 'btnThingLeave'", Button.class);
    btnThingLeaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_sick_leave, "field 'btnSickLeave' and method 'onViewClicked'");
    target.btnSickLeave = finder.castView(view, R.id.btn_sick_leave, "field 'btnSickLeave'", Button.class);
    btnSickLeaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSymptom = finder.findRequiredViewAsType(source, R.id.tv_symptom, "field 'tvSymptom'", TextView.class);
    target.tvDiagnose = finder.findRequiredViewAsType(source, R.id.tv_diagnose, "field 'tvDiagnose'", TextView.class);
    target.tvDiagnoseDate = finder.findRequiredViewAsType(source, R.id.tv_diagnose_date, "field 'tvDiagnoseDate'", TextView.class);
    target.tvSickDate = finder.findRequiredViewAsType(source, R.id.tv_sick_date, "field 'tvSickDate'", TextView.class);
    target.llAddSick = finder.findRequiredViewAsType(source, R.id.ll_add_sick, "field 'llAddSick'", LinearLayout.class);
    target.tvStart = finder.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tvEnd = finder.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.etInfo = finder.findRequiredViewAsType(source, R.id.et_info, "field 'etInfo'", EditText.class);
    target.voiceView = finder.findRequiredViewAsType(source, R.id.voice_view, "field 'voiceView'", VoiceView.class);
    target.tvStart1 = finder.findRequiredViewAsType(source, R.id.tv_start1, "field 'tvStart1'", TextView.class);
    target.tvEnd1 = finder.findRequiredViewAsType(source, R.id.tv_end1, "field 'tvEnd1'", TextView.class);
    target.etInfo1 = finder.findRequiredViewAsType(source, R.id.et_info1, "field 'etInfo1'", EditText.class);
    target.voiceView1 = finder.findRequiredViewAsType(source, R.id.voice_view1, "field 'voiceView1'", VoiceView.class);
    target.llAddThing = finder.findRequiredViewAsType(source, R.id.ll_add_thing, "field 'llAddThing'", LinearLayout.class);
    // From here on, the row layouts exist only as tap targets. The activity has no field for them,
    // and each is reachable through the View argument of onViewClicked alone.
    view = finder.findRequiredView(source, R.id.ll_name, "method 'onViewClicked'");
    llNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_symptom, "method 'onViewClicked'");
    llSymptomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_diagnose, "method 'onViewClicked'");
    llDiagnoseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_diagnose_date, "method 'onViewClicked'");
    llDiagnoseDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_sick_date, "method 'onViewClicked'");
    llSickDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_start, "method 'onViewClicked'");
    llStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_end, "method 'onViewClicked'");
    llEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_start1, "method 'onViewClicked'");
    llStart1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_end1, "method 'onViewClicked'");
    llEnd1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The target is copied into a local before super.unbind(), so the clearing below does not read
   * this.target after the superclass has released its own bindings.
   */
  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.tvRight = null;
    target.tvName = null;
    target.ivNameRight = null;
    target.btnThingLeave = null;
    target.btnSickLeave = null;
    target.tvSymptom = null;
    target.tvDiagnose = null;
    target.tvDiagnoseDate = null;
    target.tvSickDate = null;
    target.llAddSick = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.etInfo = null;
    target.voiceView = null;
    target.tvStart1 = null;
    target.tvEnd1 = null;
    target.etInfo1 = null;
    target.voiceView1 = null;
    target.llAddThing = null;

    // The listeners are removed before the references are dropped. Otherwise a view that outlives
    // the activity would keep calling into it through the anonymous listener.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    btnThingLeaveView.setOnClickListener(null);
    btnThingLeaveView = null;
    btnSickLeaveView.setOnClickListener(null);
    btnSickLeaveView = null;
    llNameView.setOnClickListener(null);
    llNameView = null;
    llSymptomView.setOnClickListener(null);
    llSymptomView = null;
    llDiagnoseView.setOnClickListener(null);
    llDiagnoseView = null;
    llDiagnoseDateView.setOnClickListener(null);
    llDiagnoseDateView = null;
    llSickDateView.setOnClickListener(null);
    llSickDateView = null;
    llStartView.setOnClickListener(null);
    llStartView = null;
    llEndView.setOnClickListener(null);
    llEndView = null;
    llStart1View.setOnClickListener(null);
    llStart1View = null;
    llEnd1View.setOnClickListener(null);
    llEnd1View = null;
  }
}
