package com.kt360.safe.notify;

import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.kt360.safe.R;
import com.kt360.safe.activity.BaseActivity;

/**
 * The comments on a notice, opened from the notice page's "N条评论" button with the extras
 * messageid, sendid and ISMYSELF (whether the notice is the user's own). The client holds no
 * comments of notices and the page always counts 0 (its reply button sends nothing), so the screen
 * says there are none.
 */
public class NotifyReplyActivity extends BaseActivity {

    private String messageid;
    private String sendid;
    private boolean isMyself;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView; Android rejects window features once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_notify_reply);
        iniTitle(getResources().getString(R.string.review));
        messageid = getIntent().getStringExtra("messageid");
        sendid = getIntent().getStringExtra("sendid");
        // A missing extra means the notice is treated as someone else's.
        isMyself = getIntent().getBooleanExtra("ISMYSELF", false);
        ((TextView) findViewById(R.id.empty_text)).setText("0条" + getResources().getString(R.string.review));
    }
}
