/*
 * Binds the leave detail screen's views into fields of a LeaveConfirmActivity and wires its
 * clickable views, and unbind later undoes both. The constructor looks up each view by resource ID
 * in the given source and stores it on the target. Four views get a debouncing listener that
 * passes the clicked view to target.onViewClicked, which must tell them apart by ID: the voice
 * row, the right-hand title action and the two phone icons. Those four views are also kept in
 * private fields, because unbind needs them to detach the listeners.
 */
package com.kt360.safe.anew.ui.leaveschool;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;

/**
 * 请假单详情/确认离校  页面ViewBinding
 */

public class LeaveConfirmActivity_ViewBinding<T extends LeaveConfirmActivity> extends BaseActivity_ViewBinding<T> {

    /**
     * The base constructor runs first, so its bindings exist before these. Each
     * findRequiredViewAsType call fails instead of returning null when the ID is absent from the
     * layout or the view has another type. The quoted string only names the field or method in
     * that error.
     */
    public LeaveConfirmActivity_ViewBinding(final T target, Finder finder, Object source) {
        super(target, finder, source);
        target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);//申请人姓名
        target.tvTeacherName = finder.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
        target.tvType = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);//假期类型
        target.tvSymptomName = finder.findRequiredViewAsType(source, R.id.tv_symptom_name, "field 'tvSymptomName'", TextView.class);//症状描述
        target.tvIllName = finder.findRequiredViewAsType(source, R.id.tv_ill_name, "field 'tvIllName'", TextView.class);
        target.tvDiagnoseTime = finder.findRequiredViewAsType(source, R.id.tv_diagnose_time, "field 'tvDiagnoseTime'", TextView.class);//就诊时间
        target.tvIllTime = finder.findRequiredViewAsType(source, R.id.tv_ill_time, "field 'tvIllTime'", TextView.class);//患病时间
        target.llIll = finder.findRequiredViewAsType(source, R.id.ll_ill, "field 'llIll'", LinearLayout.class);//病历的整体布局

        target.tvStart = finder.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);//开始时间
        target.tvEnd = finder.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);//结束时间
        target.tvInfo = finder.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);//事由

        target.audioBgImge = finder.findRequiredViewAsType(source, R.id.audio_bg_imge, "field 'audioBgImge'", ImageView.class);//用于更改声音动态图
        target.voicetime = finder.findRequiredViewAsType(source, R.id.voicetime, "field 'voicetime'", TextView.class);//声音文件时长
        // play_voice is both a field and a click target. It is found once as a plain View and cast
        // for the field, and the same instance is kept for listener removal.
        View view = finder.findRequiredView(source, R.id.play_voice, "field 'playVoice' and method 'onViewClicked'");
        target.playVoice = finder.castView(view, R.id.play_voice, "field 'playVoice'", RelativeLayout.class);//播放声音的item布局

        this.playVoiceView = view;
        // The debouncing listener drops further clicks that arrive before the first one has been
        // handled, so a quick double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.etLeave = finder.findRequiredViewAsType(source, R.id.et_leave, "field 'etLeave'", EditText.class);//审批意见

        target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);//审批流程

        View view2 = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = finder.castView(view2, R.id.tv_right, "field 'tvRight'", TextView.class);//确定 或离校/归校
        this.tvRightView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.tvNameLast = finder.findRequiredViewAsType(source, R.id.tv_name_last, "field 'tvNameLast'", TextView.class);//签名
        target.tvLeaveName = finder.findRequiredViewAsType(source, R.id.tv_leave_name, "field 'tvLeaveName'", TextView.class);//审批名字

        // This phone icon has no field on the activity. It is looked up only to attach the
        // listener and is remembered solely so unbind can remove it.
        View view3 = finder.findRequiredView(source, R.id.iv_phone, "method 'onViewClicked'");
        this.ivPhoneView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });


        View view4 = finder.findRequiredView(source, R.id.iv_teacher_phone, "method 'onViewClicked'");
        this.ivTeacherPhoneView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears every view reference the constructor set and detaches the four listeners, so the
     * activity no longer holds the views and the views no longer reach the activity.
     */
    @Override
    public void unbind() {

        // The typed target is read before super.unbind(), so the clearing below does not depend on
        // this.target afterwards.
        LeaveConfirmActivity target = (LeaveConfirmActivity) this.target;

        super.unbind();

        target.tvName = null;
        target.tvTeacherName = null;
        target.tvType = null;
        target.tvSymptomName = null;
        target.tvIllName = null;
        target.tvDiagnoseTime = null;
        target.tvIllTime = null;
        target.llIll = null;

        target.tvStart = null;
        target.tvEnd = null;
        target.tvInfo = null;

        target.audioBgImge = null;
        target.voicetime = null;
        target.playVoice = null;

        target.etLeave = null;

        target.recyclerView = null;

        target.tvRight = null;

        target.tvNameLast = null;
        target.tvLeaveName = null;
        // Listeners are removed before the references are dropped, because each anonymous listener
        // captures the target activity.
        this.playVoiceView.setOnClickListener(null);
        this.playVoiceView = null;
        this.tvRightView.setOnClickListener(null);
        this.tvRightView = null;

        this.ivPhoneView.setOnClickListener(null);
        this.ivPhoneView = null;
        this.ivTeacherPhoneView.setOnClickListener(null);
        this.ivTeacherPhoneView = null;

    }

    /**
     * Views carrying click listeners, kept only so unbind can detach them. Each is set in the
     * constructor and stays non-null until unbind.
     */
    private View ivTeacherPhoneView;
    private View ivPhoneView;
    private View tvRightView;
    private View playVoiceView;

}
