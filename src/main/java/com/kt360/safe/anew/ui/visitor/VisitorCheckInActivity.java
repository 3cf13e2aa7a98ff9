/*
 * An empty screen that registers itself as a click listener; its onClick does nothing with any
 * click.
 */
package com.kt360.safe.anew.ui.visitor;

import android.view.View;

import com.kt360.safe.activity.BaseActivity;

public class VisitorCheckInActivity extends BaseActivity implements View.OnClickListener  {

    @Override
    public void onClick(View view) {

    }
}
