/*
 * Connects DialogSpecialNotice to its layout. It looks up each required view, stores it in the
 * dialog's fields, and routes taps on clear, commit and skip to onViewClicked. unbind reverses all
 * of it, and the views kept in private fields exist only so their listeners can be removed then.
 */
package com.kt360.safe.anew.ui.widget;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.kt360.safe.R;

public class DialogSpecialNotice_ViewBinding<T extends DialogSpecialNotice> implements Unbinder {
  /**
   * Dialog being bound; it is set to null by unbind to mark the bindings as cleared.
   */
  protected T target;

  /**
   * Clear view, kept for unbind.
   */
  private View view2131297755;

  /**
   * Commit view, kept for unbind.
   */
  private View view2131296446;

  /**
   * Skip view, kept for unbind.
   */
  private View view2131297972;

  public DialogSpecialNotice_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A required lookup fails with the quoted description when the layout lacks that id, so layout
    // changes surface at bind time.
    target.tvCancel = finder.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onViewClicked'");
    target.tvClear = finder.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
    view2131297755 = view;
    // The debouncing listener ignores a tap that follows another too quickly, which limits double
    // submissions from repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.signaturePad = finder.findRequiredViewAsType(source, R.id.signature_pad, "field 'signaturePad'", SignaturePad.class);
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131296446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onViewClicked'");
    target.tvSkip = finder.castView(view, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    view2131297972 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of dereferencing views already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCancel = null;
    target.tvClear = null;
    target.signaturePad = null;
    target.btnCommit = null;
    target.tvSkip = null;

    // The click listeners are detached from the views before the references are dropped, so the
    // views no longer point back to the dialog.
    view2131297755.setOnClickListener(null);
    view2131297755 = null;
    view2131296446.setOnClickListener(null);
    view2131296446 = null;
    view2131297972.setOnClickListener(null);
    view2131297972 = null;

    this.target = null;
  }
}
