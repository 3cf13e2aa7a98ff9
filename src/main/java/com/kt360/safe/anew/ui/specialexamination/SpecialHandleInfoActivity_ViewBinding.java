/*
 * Binds the special handle info screen's views to the fields of its activity and sends taps on the
 * play-voice layout to the activity's onViewClicked. The constructor looks up each required view
 * through the Finder and assigns it. unbind reverses this by clearing every field and the click
 * listener.
 */
package com.kt360.safe.anew.ui.specialexamination;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;

public class SpecialHandleInfoActivity_ViewBinding<T extends SpecialHandleInfoActivity> extends BaseActivity_ViewBinding<T> {
    private View view2131297293;

    public SpecialHandleInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
        super(target, finder, source);

        target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.audioBgImge = finder.findRequiredViewAsType(source, R.id.audio_bg_imge, "field 'audioBgImge'", ImageView.class);
        target.voicetime = finder.findRequiredViewAsType(source, R.id.voicetime, "field 'voicetime'", TextView.class);
        // The play_voice view is also kept in this private field so that unbind can still detach
        // its listener after target.playVoice has been cleared.
        view2131297293 = finder.findRequiredView(source, R.id.play_voice, "field 'playVoice' and method 'onViewClicked'");
        target.playVoice = finder.castView(view2131297293, R.id.play_voice, "field 'playVoice'", RelativeLayout.class);
        // The debouncing listener ignores a click that arrives right after another one, so a quick
        // double tap calls onViewClicked once.
        view2131297293.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SpecialHandleInfoActivity target = this.target;

        super.unbind();

        target.tvContent = null;
        target.recyclerView = null;
        target.audioBgImge = null;
        target.voicetime = null;
        target.playVoice = null;

        view2131297293.setOnClickListener(null);
        view2131297293 = null;
    }
}
