/*
 * Connects the views of NewAssistantActivity's layout to its fields and sends clicks on the four
 * clear rows to onViewClicked, then reverses that in unbind. The constructor runs
 * SimpleActivity_ViewBinding first, then looks up each id in source. The required lookups fail if
 * an id is missing from the layout. The clickable rows are kept in private fields so unbind can
 * remove their listeners after clearing the activity's fields.
 */
package com.kt360.safe.anew.ui.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.SimpleActivity_ViewBinding;

public class NewAssistantActivity_ViewBinding<T extends NewAssistantActivity> extends SimpleActivity_ViewBinding<T> {
  private View rlClearCacheimgView;

  private View rlClearCachevideoView;

  private View rlClearChatlistView;

  private View rlClearAllchatView;

  public NewAssistantActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    target.tvCacheimgSize = finder.findRequiredViewAsType(source, R.id.tv_cacheimg_size, "field 'tvCacheimgSize'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_clear_cacheimg, "field 'rlClearCacheimg' and method 'onViewClicked'");
    target.rlClearCacheimg = finder.castView(view, R.id.rl_clear_cacheimg, "field 'rlClearCacheimg'", RelativeLayout.class);
    rlClearCacheimgView = view;
    // Each debounced listener passes the tapped row to onViewClicked, which picks the action by
    // view id, so all four rows can share one method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCachevideoSize = finder.findRequiredViewAsType(source, R.id.tv_cachevideo_size, "field 'tvCachevideoSize'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_clear_cachevideo, "field 'rlClearCachevideo' and method 'onViewClicked'");
    target.rlClearCachevideo = finder.castView(view, R.id.rl_clear_cachevideo, "field 'rlClearCachevideo'", RelativeLayout.class);
    rlClearCachevideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_clear_chatlist, "field 'rlClearChatlist' and method 'onViewClicked'");
    target.rlClearChatlist = finder.castView(view, R.id.rl_clear_chatlist, "field 'rlClearChatlist'", RelativeLayout.class);
    rlClearChatlistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_clear_allchat, "field 'rlClearAllchat' and method 'onViewClicked'");
    target.rlClearAllchat = finder.castView(view, R.id.rl_clear_allchat, "field 'rlClearAllchat'", RelativeLayout.class);
    rlClearAllchatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied before super.unbind() so the fields can still be cleared, whatever the base
    // class does with this.target.
    T target = this.target;
    super.unbind();
    target.tvCacheimgSize = null;
    target.rlClearCacheimg = null;
    target.tvCachevideoSize = null;
    target.rlClearCachevideo = null;
    target.rlClearChatlist = null;
    target.rlClearAllchat = null;

    // The listeners are detached because each one holds the activity; a row view kept alive
    // elsewhere would otherwise keep the activity alive too.
    rlClearCacheimgView.setOnClickListener(null);
    rlClearCacheimgView = null;
    rlClearCachevideoView.setOnClickListener(null);
    rlClearCachevideoView = null;
    rlClearChatlistView.setOnClickListener(null);
    rlClearChatlistView = null;
    rlClearAllchatView.setOnClickListener(null);
    rlClearAllchatView = null;
  }
}
