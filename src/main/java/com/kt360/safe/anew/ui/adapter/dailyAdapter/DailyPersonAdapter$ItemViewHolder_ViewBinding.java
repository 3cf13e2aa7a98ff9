/*
 * Binds a person row holder's photo, name, role and select views by resource id and sends
 * debounced taps on the select icon to the holder's no-argument onViewClicked. Afterwards unbind
 * may run only once, and it clears those fields and the listener.
 */
package com.kt360.safe.anew.ui.adapter.dailyAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;

public class DailyPersonAdapter$ItemViewHolder_ViewBinding<T extends DailyPersonAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  private View ivChildSelectView;

  public DailyPersonAdapter$ItemViewHolder_ViewBinding(final T target, Finder finder, Object source
      ) {
    this.target = target;

    target.headPhoto = finder.findRequiredViewAsType(source, R.id.head_photo, "field 'headPhoto'", ImageView.class);
    target.tvChildName = finder.findRequiredViewAsType(source, R.id.tv_child_name, "field 'tvChildName'", TextView.class);
    target.tvRoleName = finder.findRequiredViewAsType(source, R.id.tv_role_name, "field 'tvRoleName'", TextView.class);
    View view;
    // The select icon is both a field and the only click source, so one lookup serves both, and
    // the view is kept for unbind.
    view = finder.findRequiredView(source, R.id.iv_child_select, "field 'ivChildSelect' and method 'onViewClicked'");
    target.ivChildSelect = finder.castView(view, R.id.iv_child_select, "field 'ivChildSelect'", ImageView.class);
    ivChildSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is dropped because the holder works out its row from its own adapter
        // position.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headPhoto = null;
    target.tvChildName = null;
    target.tvRoleName = null;
    target.ivChildSelect = null;

    ivChildSelectView.setOnClickListener(null);
    ivChildSelectView = null;

    this.target = null;
  }
}
