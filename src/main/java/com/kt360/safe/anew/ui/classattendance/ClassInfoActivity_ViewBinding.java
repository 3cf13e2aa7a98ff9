/*
 * Connects ClassInfoActivity to its layout: the constructor looks up each view by resource id
 * through the Finder and stores it in the activity's field, and routes taps on six views to the
 * activity's single onViewClicked. The six clickable views are also kept in this object's own
 * fields, because unbind needs them to detach the listeners. After unbind runs, the activity's
 * bound fields are null and those views no longer call back into it. unbind expects the click
 * views stored by the constructor to still be set.
 */
package com.kt360.safe.anew.ui.classattendance;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;

public class ClassInfoActivity_ViewBinding<T extends ClassInfoActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Each of these six fields holds a clickable view found in the constructor so unbind can remove
   * its listener; iv_phone and iv_teacher_phone have no field on the activity, so these are the
   * only references to them here.
   */
  private View playVoiceView;
  private View ivEditView;
  private View ivDeleteView;
  private View rlPlayVoiceView;
  private View ivPhoneView;
  private View ivTeacherPhoneView;

  public ClassInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // Reused for every view that gets a click listener: it is found once, cast into the activity
    // field where there is one, stored, and then given its listener.
    View view;
    // findRequiredViewAsType throws an exception naming the quoted field when the id is absent or
    // the view has another type, so the layout must contain every id bound here.
    target.tvNameLast = finder.findRequiredViewAsType(source, R.id.tv_name_last, "field 'tvNameLast'", TextView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvStart = finder.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tvEnd = finder.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.tvInfo = finder.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.audioBgImge = finder.findRequiredViewAsType(source, R.id.audio_bg_imge, "field 'audioBgImge'", ImageView.class);
    target.voicetime = finder.findRequiredViewAsType(source, R.id.voicetime, "field 'voicetime'", TextView.class);
    // Found untyped first because the same view is used for both a field and a click listener;
    // castView then checks that it really is a RelativeLayout.
    view = finder.findRequiredView(source, R.id.play_voice, "field 'playVoice' and method 'onViewClicked'");
    target.playVoice = finder.castView(view, R.id.play_voice, "field 'playVoice'", RelativeLayout.class);
    playVoiceView = view;
    // DebouncingOnClickListener drops repeat taps that arrive in quick succession, so a fast
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every click listener in this class forwards to the same onViewClicked, which has to tell
        // the views apart by the clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    target.tvIllName = finder.findRequiredViewAsType(source, R.id.tv_ill_name, "field 'tvIllName'", TextView.class);
    target.tvSymptomName = finder.findRequiredViewAsType(source, R.id.tv_symptom_name, "field 'tvSymptomName'", TextView.class);
    target.tvDiagnoseTime = finder.findRequiredViewAsType(source, R.id.tv_diagnose_time, "field 'tvDiagnoseTime'", TextView.class);
    target.tvIllTime = finder.findRequiredViewAsType(source, R.id.tv_ill_time, "field 'tvIllTime'", TextView.class);
    target.llIll = finder.findRequiredViewAsType(source, R.id.ll_ill, "field 'llIll'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'onViewClicked'");
    target.ivEdit = finder.castView(view, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    ivEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = finder.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTeacherName = finder.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvLeaveName = finder.findRequiredViewAsType(source, R.id.tv_leave_name, "field 'tvLeaveName'", TextView.class);
    target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ivAudioBgImge = finder.findRequiredViewAsType(source, R.id.iv_audio_bg_imge, "field 'ivAudioBgImge'", ImageView.class);
    target.tvVoicetime = finder.findRequiredViewAsType(source, R.id.tv_voicetime, "field 'tvVoicetime'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_play_voice, "field 'rlPlayVoice' and method 'onViewClicked'");
    target.rlPlayVoice = finder.castView(view, R.id.rl_play_voice, "field 'rlPlayVoice'", RelativeLayout.class);
    rlPlayVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ll_leave_confirm = finder.findRequiredViewAsType(source, R.id.ll_leave_confirm, "field 'll_leave_confirm'", LinearLayout.class);
    target.ll_leave_name = finder.findRequiredViewAsType(source, R.id.ll_leave_name, "field 'll_leave_name'", LinearLayout.class);
    target.tvClassName = finder.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    // iv_phone is only wired for clicks, and the activity keeps no field for it, so the message
    // string names only the method.
    view = finder.findRequiredView(source, R.id.iv_phone, "method 'onViewClicked'");
    ivPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_teacher_phone, "method 'onViewClicked'");
    ivTeacherPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Kept in a local so the clearing below does not depend on this.target after super.unbind()
    // has run.
    T target = this.target;
    super.unbind();

    // After these assignments, any later use of these activity fields sees null rather than the
    // old views.
    target.tvNameLast = null;
    target.tvName = null;
    target.tvType = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.tvInfo = null;
    target.audioBgImge = null;
    target.voicetime = null;
    target.playVoice = null;
    target.tvIllName = null;
    target.tvSymptomName = null;
    target.tvDiagnoseTime = null;
    target.tvIllTime = null;
    target.llIll = null;
    target.ivEdit = null;
    target.ivDelete = null;
    target.tvTeacherName = null;
    target.tvLeaveName = null;
    target.tvContent = null;
    target.recyclerView = null;
    target.ivAudioBgImge = null;
    target.tvVoicetime = null;
    target.rlPlayVoice = null;
    target.ll_leave_confirm = null;
    target.ll_leave_name = null;
    target.tvClassName = null;

    // Detaching each listener and dropping each stored view stops these views from calling back
    // into the activity after unbind.
    playVoiceView.setOnClickListener(null);
    playVoiceView = null;
    ivEditView.setOnClickListener(null);
    ivEditView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    rlPlayVoiceView.setOnClickListener(null);
    rlPlayVoiceView = null;
    ivPhoneView.setOnClickListener(null);
    ivPhoneView = null;
    ivTeacherPhoneView.setOnClickListener(null);
    ivTeacherPhoneView = null;
  }
}
