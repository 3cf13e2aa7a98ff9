/*
 * Binds the NoticeSaveActivity layout through Butter Knife. The constructor looks up six views in
 * the source, stores them in the target's fields, and attaches click listeners to the right-hand
 * text view and the select-person row; unbind() reverses this. Each lookup fails with its quoted
 * description if the view is absent, so the layout must contain every id used here.
 */
package com.kt360.safe.anew.ui.notice;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;

public class NoticeSaveActivity_ViewBinding<T extends NoticeSaveActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept beside the target field so unbind() can still detach the listener after that field has
   * been nulled.
   */
  private View tvRightView;

  private View llSelectPersonView;

  public NoticeSaveActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // Both clickable views call the same onViewClicked(View) with the clicked view, so the
    // activity has to tell them apart from that argument. The debouncing listener filters rapid
    // repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSelectPerson = finder.findRequiredViewAsType(source, R.id.tv_select_person, "field 'tvSelectPerson'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_select_person, "field 'llSelectPerson' and method 'onViewClicked'");
    target.llSelectPerson = finder.castView(view, R.id.ll_select_person, "field 'llSelectPerson'", LinearLayout.class);
    llSelectPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etTitle = finder.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.etException = finder.findRequiredViewAsType(source, R.id.et_exception, "field 'etException'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();
    target.tvRight = null;
    target.tvSelectPerson = null;
    target.llSelectPerson = null;
    target.etTitle = null;
    target.recyclerView = null;
    target.etException = null;

    // Listeners are detached only after the fields are cleared. unbind() must run once only,
    // because a second call finds these views already null.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    llSelectPersonView.setOnClickListener(null);
    llSelectPersonView = null;
  }
}
