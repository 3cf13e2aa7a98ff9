/*
 * ButterKnife uses this factory for the group list's header holder. bind builds a binding that
 * fills the header's view fields and wires its clicks, and returns it as the Unbinder that later
 * releases them.
 */
package com.kt360.safe.anew.ui.adapter.classadapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClassStudentGroupAdapter$HeaderViewHolder_ViewBinder implements ViewBinder<ClassStudentGroupAdapter.HeaderViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ClassStudentGroupAdapter.HeaderViewHolder target, Object source) {
    return new ClassStudentGroupAdapter$HeaderViewHolder_ViewBinding<>(target, finder, source);
  }
}
