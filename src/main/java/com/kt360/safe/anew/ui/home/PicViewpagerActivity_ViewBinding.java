/*
 * Binds PicViewpagerActivity's pager and counter text by id, and routes taps on the back and
 * download views to the activity's onViewClicked, passing the tapped view. unbind nulls the fields
 * and detaches both listeners.
 */
package com.kt360.safe.anew.ui.home;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.SimpleActivity_ViewBinding;

public class PicViewpagerActivity_ViewBinding<T extends PicViewpagerActivity> extends SimpleActivity_ViewBinding<T> {
  private View ivPicBackView;

  private View ivDownloadView;

  public PicViewpagerActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.viewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.photoNum = finder.findRequiredViewAsType(source, R.id.photo_num, "field 'photoNum'", TextView.class);
    View view;
    // The back view has no field in the activity; it is found only to attach the listener, and the
    // activity's switch on the view id tells it apart from download.
    view = finder.findRequiredView(source, R.id.iv_pic_back, "method 'onViewClicked'");
    ivPicBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same onViewClicked handles both buttons, so the view passed as p0 is what selects finish
    // or the save flow.
    view = finder.findRequiredView(source, R.id.iv_download, "method 'onViewClicked'");
    ivDownloadView = view;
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

    super.unbind();

    target.viewPager = null;
    target.photoNum = null;

    // Both raw views are held here only so their listeners can be removed, releasing the activity
    // from the views.
    ivPicBackView.setOnClickListener(null);
    ivPicBackView = null;
    ivDownloadView.setOnClickListener(null);
    ivDownloadView = null;
  }
}
