/*
 * Builds a DeviceInfoActivity_ViewBinding for the given activity and view source, and returns it
 * as the Unbinder used to release that binding.
 */
package com.kt360.safe.anew.ui.remotebroadcast;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Entry point that creates the binding for DeviceInfoActivity.
 */
public final class DeviceInfoActivity_ViewBinder implements ViewBinder<DeviceInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, DeviceInfoActivity target, Object source) {
    return new DeviceInfoActivity_ViewBinding<>(target, finder, source);
  }
}
