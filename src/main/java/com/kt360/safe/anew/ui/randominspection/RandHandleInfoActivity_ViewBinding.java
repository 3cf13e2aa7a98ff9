/*
 * Binds the RandHandleInfoActivity views after the base binding: the content text, the media grid,
 * the audio icon, the duration label and the play_voice row. Clicks on play_voice reach
 * onViewClicked through a debounced listener. unbind clears every field and detaches that
 * listener.
 */
package com.kt360.safe.anew.ui.randominspection;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;

public class RandHandleInfoActivity_ViewBinding<T extends RandHandleInfoActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Kept only so unbind can remove the click listener from play_voice.
     */
    private View playVoiceView;

    public RandHandleInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
        super(target, finder, source);

        View view;
        target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.audioBgImge = finder.findRequiredViewAsType(source, R.id.audio_bg_imge, "field 'audioBgImge'", ImageView.class);
        target.voicetime = finder.findRequiredViewAsType(source, R.id.voicetime, "field 'voicetime'", TextView.class);
        // play_voice is both a field and a click target, so it is looked up once as a plain View
        // and then cast.
        view = finder.findRequiredView(source, R.id.play_voice, "field 'playVoice' and method 'onViewClicked'");
        target.playVoice = finder.castView(view, R.id.play_voice, "field 'playVoice'", RelativeLayout.class);
        playVoiceView = view;
        // Debouncing means a fast double tap starts audio playback once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is captured before super.unbind so its fields can still be nulled afterwards.
        T target = this.target;
        super.unbind();

        target.tvContent = null;
        target.recyclerView = null;
        target.audioBgImge = null;
        target.voicetime = null;
        target.playVoice = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        playVoiceView.setOnClickListener(null);
        playVoiceView = null;
    }
}
