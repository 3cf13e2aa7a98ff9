/*
 * ButterKnife uses this factory for the group list's student row holder. bind returns the binding
 * that fills the row's views and wires its click, and that binding acts as the Unbinder.
 */
package com.kt360.safe.anew.ui.adapter.classadapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClassStudentGroupAdapter$ItemViewHolder_ViewBinder implements ViewBinder<ClassStudentGroupAdapter.ItemViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ClassStudentGroupAdapter.ItemViewHolder target, Object source) {
    return new ClassStudentGroupAdapter$ItemViewHolder_ViewBinding<>(target, finder, source);
  }
}
