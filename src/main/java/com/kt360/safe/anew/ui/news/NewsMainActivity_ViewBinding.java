/*
 * Assigns NewsMainActivity's annotated views from the source after the base binding runs, and
 * routes clicks on the right-hand icon to onViewClicked; unbind clears those fields and detaches
 * the listener.
 */
package com.kt360.safe.anew.ui.news;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.SimpleActivity_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class NewsMainActivity_ViewBinding<T extends NewsMainActivity> extends SimpleActivity_ViewBinding<T> {
  /**
   * Holds the icon view so that unbind can remove its click listener.
   */
  private View view2131296885;

  public NewsMainActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // The same found view fills ivRight and receives the listener; a missing required view raises
    // an error that names the field.
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view2131296885 = view;
    // Debounced, so quick double taps start the search screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.magicIndicator = finder.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.vpLogin = finder.findRequiredViewAsType(source, R.id.vp_login, "field 'vpLogin'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind() and used afterwards to null the three
    // fields.
    NewsMainActivity target = (NewsMainActivity) this.target;
    super.unbind();

    target.ivRight = null;
    target.magicIndicator = null;
    target.vpLogin = null;

    view2131296885.setOnClickListener(null);
    view2131296885 = null;
  }
}
