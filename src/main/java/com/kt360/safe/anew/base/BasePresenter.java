/*
 * Contract for presenters: attach a view, and detach it again when finished.
 */
package com.kt360.safe.anew.base;

public interface BasePresenter<T extends BaseView> {

  void attachView(T view);

  void detachView();
}
