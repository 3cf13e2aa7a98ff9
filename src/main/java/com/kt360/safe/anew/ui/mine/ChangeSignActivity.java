/*
 * Edits the user's personal signature and hands it back to the caller. The current text comes from
 * the "contents" extra and is shown with a live count against 100. Tapping the right-hand confirm
 * button returns the trimmed text, with newlines removed, under "signature" with RESULT_OK, then
 * finishes.
 */
package com.kt360.safe.anew.ui.mine;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.SimpleActivity;

public class ChangeSignActivity extends SimpleActivity {

    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.sig_contents)
    EditText sigContents;
    @BindView(R.id.sig_counts)
    TextView sigCounts;


    /**
     * The signature passed in by the caller; init calls length() on it, so it must be present in
     * the intent.
     */
    private String contents;

    @Override
    protected int getLayout() {
        return R.layout.a_change_sign_activity;
    }


    @Override
    protected void initEventAndData() {

        setTitle("修改个性签名");
        initGoback();
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("确认");
        init();
    }

    private void init() {
        contents = getIntent().getStringExtra("contents");
        // The watcher is attached before setText, so filling in the initial text also runs
        // onTextChanged and refreshes the counter.
        sigContents.addTextChangedListener(watcher);
        sigContents.setSelectAllOnFocus(true);

        sigCounts.setText(contents.length() + "/100");
        sigContents.setText(contents);
        // The cursor goes to the trimmed length; for "abc  " (5 chars) it lands after "c" at
        // position 3.
        int length = contents.trim().length();
        sigContents.setSelection(length);

    }

    public TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence cs, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence cs, int i, int start, int count) {
            // Under 100 characters the counter shows the real count in grey, for example "42/100".
            // At 100 or more it turns red and reads "100/100" whatever the actual length, so 120
            // characters also show "100/100".
            if (cs.toString().length() < 100) {
                int length = cs.toString().length();
                sigCounts.setText(length + "/100");
                sigCounts.setTextColor(0xff8e8e8e);
            } else {
                sigCounts.setTextColor(0xffff0000);
                sigCounts.setText("100/100");
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    @OnClick(R.id.tv_right)
    public void onViewClicked() {
        // Trims first, then strips every "\n", so " a\nb " becomes "ab".
        String s = sigContents.getText().toString().trim().replace("\n","");
        Intent intent = new Intent();
        intent.putExtra("signature", s);
        setResult(RESULT_OK, intent);
        finish();
    }
}
