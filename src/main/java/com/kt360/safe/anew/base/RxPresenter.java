package com.kt360.safe.anew.base;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter base: holds the attached view and the requests started for it; detachView cancels
 * every request still running, so no reply reaches a closed screen.
 */
public class RxPresenter<T extends BaseView> implements BasePresenter<T> {

  protected T mView;
  protected CompositeSubscription mCompositeSubscription;

  /**
   * The container is created lazily, and again after unSubscribe has nulled it.
   */
  protected void addSubscribe(Subscription subscription) {
    if (mCompositeSubscription == null) {
      mCompositeSubscription = new CompositeSubscription();
    }
    mCompositeSubscription.add(subscription);
  }

  /**
   * An unsubscribed CompositeSubscription cancels anything added later at once, so the field is
   * nulled and the next addSubscribe starts a fresh one.
   */
  protected void unSubscribe() {
    if (mCompositeSubscription != null) {
      mCompositeSubscription.unsubscribe();
      mCompositeSubscription = null;
    }
  }

  @Override
  public void attachView(T view) {
    this.mView = view;
  }

  @Override
  public void detachView() {
    this.mView = null;
    unSubscribe();
  }
}
