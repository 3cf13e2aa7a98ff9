/*
 * Finds the five image views of a picture or video cell by id in the source view and stores them
 * in the holder; unbind nulls them again. Lookups are optional, so any id absent from the inflated
 * layout leaves its field null.
 */
package com.kt360.safe.anew.ui.adapter;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.kt360.safe.R;

public class PicVideoAdapter$ViewHolder_ViewBinding<T extends PicVideoAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public PicVideoAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivPicVideo = finder.findOptionalViewAsType(source, R.id.iv_pic_video, "field 'ivPicVideo'", ImageView.class);
    target.ivDeleteVideo = finder.findOptionalViewAsType(source, R.id.iv_delete_video, "field 'ivDeleteVideo'", ImageView.class);
    target.ivPlay = finder.findOptionalViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.ivPic = finder.findOptionalViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.ivDelete = finder.findOptionalViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivPicVideo = null;
    target.ivDeleteVideo = null;
    target.ivPlay = null;
    target.ivPic = null;
    target.ivDelete = null;

    this.target = null;
  }
}
