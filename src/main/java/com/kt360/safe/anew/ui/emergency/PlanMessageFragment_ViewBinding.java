/*
 * Unlike the base-class bindings, this one implements Unbinder itself and keeps its own target
 * reference. The constructor fills fourteen view fields by id. The content EditText and send
 * Button are both fields and click targets, while four further views are click-only and kept in
 * private fields. Every listener forwards to onViewClicked. unbind nulls the fourteen fields,
 * detaches all six listeners and clears target, which makes a second unbind throw.
 */
package com.kt360.safe.anew.ui.emergency;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.view.RefreshableView;

/**
 * Binds the chat views of the plan message fragment and routes its six clickable views to onViewClicked.
 */
public class PlanMessageFragment_ViewBinding<T extends PlanMessageFragment> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind; null marks the binding as already
   * cleared.
   */
  protected T target;

  /**
   * Views with listeners are kept only so unbind can detach them; the click-only views have no
   * field on the fragment.
   */
  private View viewLlSendPhoto;

  private View viewLlTakePhoto;

  private View viewContent;

  private View viewSend;

  private View viewLlEmjoy;

  private View viewSendVoice;

  public PlanMessageFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.viewpager_layout = finder.findRequiredViewAsType(source, R.id.viewpager_layout, "field 'viewpager_layout'", FrameLayout.class);
    target.mListView = finder.findRequiredViewAsType(source, R.id.list, "field 'mListView'", ListView.class);
    // The input box is itself a click target, so it is found as View, cast to EditText and given a
    // listener.
    view = finder.findRequiredView(source, R.id.content, "field 'mContenEditText' and method 'onViewClicked'");
    target.mContenEditText = finder.castView(view, R.id.content, "field 'mContenEditText'", EditText.class);
    viewContent = view;
    // DebouncingOnClickListener ignores further clicks until the main-thread re-enable task it
    // posts has run, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.send, "field 'mTxtSend' and method 'onViewClicked'");
    target.mTxtSend = finder.castView(view, R.id.send, "field 'mTxtSend'", Button.class);
    viewSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and cast in one call.
    target.mRefreshableView = finder.findRequiredViewAsType(source, R.id.refresh_root, "field 'mRefreshableView'", RefreshableView.class);
    target.voice_bottom_layout = finder.findRequiredViewAsType(source, R.id.ll_record, "field 'voice_bottom_layout'", LinearLayout.class);
    target.recording = finder.findRequiredViewAsType(source, R.id.layout_recording, "field 'recording'", RelativeLayout.class);
    target.express_spot_layout = finder.findRequiredViewAsType(source, R.id.express_spot_layout, "field 'express_spot_layout'", RelativeLayout.class);
    target.ll_root = finder.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.edittextLayout = finder.findRequiredViewAsType(source, R.id.linear, "field 'edittextLayout'", LinearLayout.class);
    target.des = finder.findRequiredViewAsType(source, R.id.tv_voice_des, "field 'des'", TextView.class);
    target.timedes = finder.findRequiredViewAsType(source, R.id.tv_voice_time, "field 'timedes'", TextView.class);
    target.record = finder.findRequiredViewAsType(source, R.id.record, "field 'record'", ImageView.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.tabpager, "field 'viewPager'", ViewPager.class);
    // The description names only the method, since this view has no field; it appears in the error
    // if the id is missing.
    view = finder.findRequiredView(source, R.id.ll_send_photo, "method 'onViewClicked'");
    viewLlSendPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_take_photo, "method 'onViewClicked'");
    viewLlTakePhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_emjoy, "method 'onViewClicked'");
    viewLlEmjoy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.send_voice, "method 'onViewClicked'");
    viewSendVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call fails here with a clear message instead of on the already-dropped views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewpager_layout = null;
    target.mListView = null;
    target.mContenEditText = null;
    target.mTxtSend = null;
    target.mRefreshableView = null;
    target.voice_bottom_layout = null;
    target.recording = null;
    target.express_spot_layout = null;
    target.ll_root = null;
    target.edittextLayout = null;
    target.des = null;
    target.timedes = null;
    target.record = null;
    target.viewPager = null;

    // Listeners capture target, so they are removed to keep the views from holding the fragment.
    viewLlSendPhoto.setOnClickListener(null);
    viewLlSendPhoto = null;
    viewLlTakePhoto.setOnClickListener(null);
    viewLlTakePhoto = null;
    viewContent.setOnClickListener(null);
    viewContent = null;
    viewSend.setOnClickListener(null);
    viewSend = null;
    viewLlEmjoy.setOnClickListener(null);
    viewLlEmjoy = null;
    viewSendVoice.setOnClickListener(null);
    viewSendVoice = null;

    // Clearing target last arms the guard at the top of unbind.
    this.target = null;
  }
}
