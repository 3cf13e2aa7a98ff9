/*
 * Shows the text from the launching intent's "content" extra on the emergency drill screen, or a
 * fixed notice when that extra is missing.
 */
package com.kt360.safe.anew.ui.emergency;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.SimpleActivity;

/**
 * description:预案内容
 */
public class PlanContentActivity extends SimpleActivity {

    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected void initEventAndData() {
        setTitle("应急演练");
        initGoback();
        // TextUtils.isEmpty counts both a null extra and an empty string as absent, so either one
        // shows the fallback notice.
        if (TextUtils.isEmpty(getIntent().getStringExtra("content"))) {
            tvContent.setText("没有预案任务内容");
        } else {
            tvContent.setText(getIntent().getStringExtra("content"));
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.a_activity_plan_content;
    }
}
