/*
 * Binds the publish screen's views into its fields and routes clicks on the date row, the subject
 * row and the right-hand title button to the screen's onViewClicked. The constructor runs once,
 * after the base binding; it finds each view by id, casts it, stores it in the target, and for the
 * three clickable views also keeps its own reference so the listener can be removed later.
 * unbind() undoes both: it nulls every bound field and detaches each listener.
 */
package com.kt360.safe.anew.ui.news;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;

/**
 * Keeps the three clickable views apart from the target's fields so unbind() can detach their
 * listeners even after the target's fields have been nulled.
 */
public class NewsPublishActivity_ViewBinding<T extends NewsPublishActivity> extends BaseActivity_ViewBinding<T> {
  private View viewChooseDate;
  
  private View viewChooseSubject;
  
  private View viewRight;
  
  public NewsPublishActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);
    target.etTitle = finder.<EditText>findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.tvDate = finder.<TextView>findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // The view is looked up once and used for both the field and the click listener;
    // findRequiredView fails at bind time if the layout lacks this id, and the description string
    // names the field and method in that error.
    View view = finder.findRequiredView(source, R.id.rl_choose_date, "field 'rlChooseDate' and method 'onViewClicked'");
    target.rlChooseDate = finder.castView(view, R.id.rl_choose_date, "field 'rlChooseDate'", RelativeLayout.class);
    this.viewChooseDate = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before forwarding to the
    // target, so a double tap does not open the date chooser twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            target.onViewClicked(clicked);
          }
        });
    target.tvSubject = finder.<TextView>findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    // The local view variable is reused for each clickable view; the copy already saved in the
    // field keeps the earlier view for unbind().
    view = finder.findRequiredView(source, R.id.rl_choose_subject, "field 'rlChooseSubject' and method 'onViewClicked'");
    target.rlChooseSubject = finder.castView(view, R.id.rl_choose_subject, "field 'rlChooseSubject'", RelativeLayout.class);
    this.viewChooseSubject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            target.onViewClicked(clicked);
          }
        });
    target.recyclerView = finder.<RecyclerView>findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.etContent = finder.<EditText>findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    this.viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            target.onViewClicked(clicked);
          }
        });
  }
  
  @Override
  public void unbind() {
    // The target is read into a local before super.unbind() runs, so the assignments below do not
    // depend on the field after the base class has finished.
    NewsPublishActivity target = (NewsPublishActivity)this.target;
    super.unbind();
    target.etTitle = null;
    target.tvDate = null;
    target.rlChooseDate = null;
    target.tvSubject = null;
    target.rlChooseSubject = null;
    target.recyclerView = null;
    target.etContent = null;
    target.tvRight = null;
    // Listeners are cleared before the references are dropped so the views no longer hold the
    // anonymous listeners that capture the target.
    this.viewChooseDate.setOnClickListener(null);
    this.viewChooseDate = null;
    this.viewChooseSubject.setOnClickListener(null);
    this.viewChooseSubject = null;
    this.viewRight.setOnClickListener(null);
    this.viewRight = null;
  }
}
