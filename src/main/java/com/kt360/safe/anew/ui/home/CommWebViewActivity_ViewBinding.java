/*
 * Finds CommWebViewActivity's views in the source by resource id, stores them in the activity's
 * fields, and sends taps on six of them to the activity's one onViewClicked(View) handler. The
 * constructor calls the parent binding first, then binds this activity's views. unbind undoes all
 * of it: it clears the activity's fields and removes each listener. The six private fields keep
 * the clickable views so unbind can still reach them after the activity's own fields are set to
 * null.
 */
package com.kt360.safe.anew.ui.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;

public class CommWebViewActivity_ViewBinding<T extends CommWebViewActivity> extends BaseActivity_ViewBinding<T> {
  private View ivBackClick;
  private View ivShutClick;
  private View ivRightClick;
  private View tvPlanPrepareClick;
  private View tvPlanStartClick;
  private View tvRightClick;

  /**
   * Every lookup is required. A missing id, or a view of the wrong type, throws while binding, and
   * the message string names the field.
   */
  public CommWebViewActivity_ViewBinding(final T target, Finder finder, Object source) {
	super(target, finder, source);

	target.webView = finder.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
	View view;
	// The view is fetched once as a plain View. That one reference is then cast into the field,
	// saved for unbind, and given a listener.
	view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
	target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
	ivBackClick = view;
	// The debouncing listener drops rapid repeated taps. p0 is the tapped view, and its id lets
	// onViewClicked tell the six clickable views apart.
	view.setOnClickListener(new DebouncingOnClickListener() {
	  @Override
	  public void doClick(View p0) {
		target.onViewClicked(p0);
	  }
	});
	view = finder.findRequiredView(source, R.id.iv_shut, "field 'ivShut' and method 'onViewClicked'");
	target.ivShut = finder.castView(view, R.id.iv_shut, "field 'ivShut'", ImageView.class);
	ivShutClick = view;
	view.setOnClickListener(new DebouncingOnClickListener() {
	  @Override
	  public void doClick(View p0) {
		target.onViewClicked(p0);
	  }
	});
	view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
	target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
	ivRightClick = view;
	view.setOnClickListener(new DebouncingOnClickListener() {
	  @Override
	  public void doClick(View p0) {
		target.onViewClicked(p0);
	  }
	});
	view = finder.findRequiredView(source, R.id.tv_plan_prepare, "field 'tvPlanPrepare' and method 'onViewClicked'");
	target.tvPlanPrepare = finder.castView(view, R.id.tv_plan_prepare, "field 'tvPlanPrepare'", TextView.class);
	tvPlanPrepareClick = view;
	view.setOnClickListener(new DebouncingOnClickListener() {
	  @Override
	  public void doClick(View p0) {
		target.onViewClicked(p0);
	  }
	});
	view = finder.findRequiredView(source, R.id.tv_plan_start, "field 'tvPlanStart' and method 'onViewClicked'");
	target.tvPlanStart = finder.castView(view, R.id.tv_plan_start, "field 'tvPlanStart'", TextView.class);
	tvPlanStartClick = view;
	view.setOnClickListener(new DebouncingOnClickListener() {
	  @Override
	  public void doClick(View p0) {
		target.onViewClicked(p0);
	  }
	});
	// These two views take no clicks. They are cast straight into their fields and need no saved
	// reference.
	target.llPlanBottom = finder.findRequiredViewAsType(source, R.id.ll_plan_bottom, "field 'llPlanBottom'", LinearLayout.class);
	target.progressBar = finder.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
	view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
	target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
	tvRightClick = view;
	view.setOnClickListener(new DebouncingOnClickListener() {
	  @Override
	  public void doClick(View p0) {
		target.onViewClicked(p0);
	  }
	});
  }

  @Override
  public void unbind() {
	// The target is read into a local before super.unbind() runs, so its fields can still be
	// cleared afterwards.
	T target = this.target;
	super.unbind();
	target.webView = null;
	target.ivBack = null;
	target.ivShut = null;
	target.ivRight = null;
	target.tvPlanPrepare = null;
	target.tvPlanStart = null;
	target.llPlanBottom = null;
	target.progressBar = null;
	target.tvRight = null;
	// Each listener is removed before its saved view is set to null. After this, the saved views
	// are null, so unbind is meant to run only once.
	ivBackClick.setOnClickListener(null);
	ivBackClick = null;
	ivShutClick.setOnClickListener(null);
	ivShutClick = null;
	ivRightClick.setOnClickListener(null);
	ivRightClick = null;
	tvPlanPrepareClick.setOnClickListener(null);
	tvPlanPrepareClick = null;
	tvPlanStartClick.setOnClickListener(null);
	tvPlanStartClick = null;
	tvRightClick.setOnClickListener(null);
	tvRightClick = null;
  }
}
