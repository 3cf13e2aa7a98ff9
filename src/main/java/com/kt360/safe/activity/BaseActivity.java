package com.kt360.safe.activity;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.kt360.safe.R;

/**
 * Base of the older screens. Their title bar holds left_back_layout / back_btn (back) and
 * content_info (the title text); iniTitle fills it in.
 */
public class BaseActivity extends Activity {

    /**
     * Shows the title in content_info and wires the back views: to the screen itself when it is an
     * OnClickListener (it handles those ids in onClick), otherwise the back views call finish().
     */
    protected void iniTitle(String title) {
        // This is null when the layout has no content_info.
        TextView titleView = (TextView) findViewById(R.id.content_info);
        if (titleView != null) {
            titleView.setText(title);
        }
        // The screen's onClick also receives clicks on content_info, so it has to handle or ignore
        // that id.
        if (this instanceof View.OnClickListener) {
            View.OnClickListener listener = (View.OnClickListener) this;
            setClick(R.id.left_back_layout, listener);
            setClick(R.id.back_btn, listener);
            setClick(R.id.content_info, listener);
        } else {
            View.OnClickListener back = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            };
            setClick(R.id.left_back_layout, back);
            setClick(R.id.back_btn, back);
        }
    }

    /**
     * Ids missing from the layout are skipped without error.
     */
    private void setClick(int id, View.OnClickListener listener) {
        View view = findViewById(id);
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }
}
