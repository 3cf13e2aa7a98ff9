/*
 * Finds the image views and status text of a picture or video cell by id in the source view and
 * stores them in the holder; unbind nulls them again. Lookups are optional, so any id absent from
 * the inflated layout leaves its field null. This lets the holder be filled from the video layout
 * as well as from the picture layout.
 */
package com.kt360.safe.anew.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.kt360.safe.R;

public class PicDangerAdapter$ViewHolder_ViewBinding<T extends PicDangerAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public PicDangerAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivPicVideo = finder.findOptionalViewAsType(source, R.id.iv_pic_video, "field 'ivPicVideo'", ImageView.class);
    target.ivDeleteVideo = finder.findOptionalViewAsType(source, R.id.iv_delete_video, "field 'ivDeleteVideo'", ImageView.class);
    target.ivPlay = finder.findOptionalViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.ivPic = finder.findOptionalViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.ivDelete = finder.findOptionalViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    // The field keeps its underscore name, and the description string repeats that name for error
    // messages.
    target.tv_status = finder.findOptionalViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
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
    target.tv_status = null;

    this.target = null;
  }
}
