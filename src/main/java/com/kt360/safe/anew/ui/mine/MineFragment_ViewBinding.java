/*
 * Wires the views of a MineFragment layout into the fragment's fields and sends clicks on seven of
 * them to target.onViewClicked, then undoes all of that in unbind. The constructor first lets
 * BaseFragment_ViewBinding bind its own views, then looks up each id in source through the Finder.
 * The required lookups fail when an id is missing, so the layout must contain every id listed
 * here. For each clickable view, the raw View is kept in a private field so that unbind can detach
 * its listener after the fragment's fields are cleared.
 */
package com.kt360.safe.anew.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseFragment_ViewBinding;

public class MineFragment_ViewBinding<T extends MineFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * Holds the View found for ll_my_info so unbind can remove its click listener; the other private
   * View fields below do the same for their own ids.
   */
  private View llMyInfoView;

  private View rlChangeAccountView;

  private View rlMailListView;

  private View rlPasswordView;

  private View rlAboutView;

  private View rlMyAssistantView;

  private View btnExitView;

  public MineFragment_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // view is reused for each clickable id: findRequiredView fetches it, castView checks it
    // against the field's type, and the same object is then stored and given a listener.
    View view;
    target.ivHead = finder.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvUserCode = finder.findRequiredViewAsType(source, R.id.tv_user_code, "field 'tvUserCode'", TextView.class);
    // The description names both the field and the method, so a failed lookup reports which
    // binding needed the view.
    view = finder.findRequiredView(source, R.id.ll_my_info, "field 'llMyInfo' and method 'onViewClicked'");
    target.llMyInfo = finder.castView(view, R.id.ll_my_info, "field 'llMyInfo'", LinearLayout.class);
    llMyInfoView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previously accepted click
    // has re-enabled it on the main thread. Every listener here passes the tapped view to the same
    // onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_change_account, "field 'rlChangeAccount' and method 'onViewClicked'");
    target.rlChangeAccount = finder.castView(view, R.id.rl_change_account, "field 'rlChangeAccount'", RelativeLayout.class);
    rlChangeAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_mail_list, "field 'rlMailList' and method 'onViewClicked'");
    target.rlMailList = finder.castView(view, R.id.rl_mail_list, "field 'rlMailList'", RelativeLayout.class);
    rlMailListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_password, "field 'rlPassword' and method 'onViewClicked'");
    target.rlPassword = finder.castView(view, R.id.rl_password, "field 'rlPassword'", RelativeLayout.class);
    rlPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_about, "field 'rlAbout' and method 'onViewClicked'");
    target.rlAbout = finder.castView(view, R.id.rl_about, "field 'rlAbout'", RelativeLayout.class);
    rlAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_my_assistant, "field 'rlMyAssistant' and method 'onViewClicked'");
    target.rlMyAssistant = finder.castView(view, R.id.rl_my_assistant, "field 'rlMyAssistant'", RelativeLayout.class);
    rlMyAssistantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_exit, "field 'btnExit' and method 'onViewClicked'");
    target.btnExit = finder.castView(view, R.id.btn_exit, "field 'btnExit'", Button.class);
    btnExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvOrgname is bound without a listener because it is only displayed.
    target.tvOrgname = finder.findRequiredViewAsType(source, R.id.tv_orgname, "field 'tvOrgname'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is copied before super.unbind() so the fields below can still be cleared, whatever
    // the base class does with this.target.
    T target = this.target;
    super.unbind();
    // Nulling these fields drops the fragment's references to its views, so the old layout is not
    // held once the view is gone.
    target.ivHead = null;
    target.tvName = null;
    target.tvUserCode = null;
    target.llMyInfo = null;
    target.rlChangeAccount = null;
    target.rlMailList = null;
    target.rlPassword = null;
    target.rlAbout = null;
    target.rlMyAssistant = null;
    target.btnExit = null;
    target.tvOrgname = null;

    // Each listener is removed before its saved View is dropped. Every anonymous listener holds
    // target, so a listener left attached would keep the fragment reachable from that view.
    llMyInfoView.setOnClickListener(null);
    llMyInfoView = null;
    rlChangeAccountView.setOnClickListener(null);
    rlChangeAccountView = null;
    rlMailListView.setOnClickListener(null);
    rlMailListView = null;
    rlPasswordView.setOnClickListener(null);
    rlPasswordView = null;
    rlAboutView.setOnClickListener(null);
    rlAboutView = null;
    rlMyAssistantView.setOnClickListener(null);
    rlMyAssistantView = null;
    btnExitView.setOnClickListener(null);
    btnExitView = null;
  }
}
