package com.kt360.safe.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row views of the legacy contact and group lists.
 */
public class ViewHolder {
    /**
     * A plain holder with no logic; each adapter sets the fields it uses.
     */
    public ImageView photo;
    public TextView name;
    public TextView content;
    public ImageView image;
    public ImageView expand;
    public View divider;
    public View already;
}
