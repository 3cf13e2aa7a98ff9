/*
 * Binds a BaseActivity's title text, toolbar and map view from the source when they are present,
 * and nulls them again on unbind.
 */
package com.kt360.safe.anew.base;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.amap.api.maps.MapView;
import com.kt360.safe.R;

public class BaseActivity_ViewBinding<T extends BaseActivity> implements Unbinder {
  protected T target;

  public BaseActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Optional lookups leave a field null when the layout lacks that id, so layouts without a
    // toolbar or map still bind.
    target.titleTv = finder.findOptionalViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.toolbar = finder.findOptionalViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.mapView = finder.findOptionalViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTv = null;
    target.toolbar = null;
    target.mapView = null;

    this.target = null;
  }
}
