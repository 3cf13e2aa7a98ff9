/*
 * Fills the nine view fields of a media item holder from whichever layout was inflated, and clears
 * them on unbind. Every lookup is optional because the adapter uses several layouts, and each
 * contains only some of these ids.
 */
package com.kt360.safe.anew.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.ui.hiddendanger.VoiceView;

public class AddPicAdapter$ViewHolder_ViewBinding<T extends AddPicAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public AddPicAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // An optional lookup leaves the field null when the inflated layout lacks that id, e.g. a
    // VOICE row gets only voiceView; code that touches a field must match it to the row type.
    target.llAddPic = finder.findOptionalViewAsType(source, R.id.ll_add_pic, "field 'llAddPic'", LinearLayout.class);
    target.ivPic = finder.findOptionalViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.ivDelete = finder.findOptionalViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.voiceView = finder.findOptionalViewAsType(source, R.id.voice_view, "field 'voiceView'", VoiceView.class);
    target.llAddVideo = finder.findOptionalViewAsType(source, R.id.ll_add_video, "field 'llAddVideo'", LinearLayout.class);
    target.llAddVideoOnly = finder.findOptionalViewAsType(source, R.id.ll_add_video_only, "field 'llAddVideoOnly'", LinearLayout.class);
    target.ivPicVideo = finder.findOptionalViewAsType(source, R.id.iv_pic_video, "field 'ivPicVideo'", ImageView.class);
    target.ivDeleteVideo = finder.findOptionalViewAsType(source, R.id.iv_delete_video, "field 'ivDeleteVideo'", ImageView.class);
    target.ivPlay = finder.findOptionalViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.llAddPic = null;
    target.ivPic = null;
    target.ivDelete = null;
    target.voiceView = null;
    target.llAddVideo = null;
    target.llAddVideoOnly = null;
    target.ivPicVideo = null;
    target.ivDeleteVideo = null;
    target.ivPlay = null;

    this.target = null;
  }
}
