/*
 * Shows a full-width sheet at the bottom of the screen with camera, gallery, video and cancel
 * choices, and sends each tap to one OnButtonClickListener. The constructor flags decide which
 * rows are visible. All four views share one click handler, and onClick maps the clicked view's id
 * to the matching listener method. The listener is set after construction. A choice never
 * dismisses the dialog, so the caller decides when to close it.
 */
package com.kt360.safe.anew.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.kt360.safe.R;

public class PhotoDialog extends Dialog implements View.OnClickListener {

    /**
     * The defaults show camera and gallery and hide the video row.
     */
    public PhotoDialog(Context context) {
        this(context, false, true);
    }
    public PhotoDialog(Context context,boolean showVideo,boolean showCameraAndGallery) {
        super(context, R.style.photoDialog);
        setContentView(R.layout.layout_select_photo);
        Window window = getWindow();
        // Width fills the screen and height follows the content, so with bottom gravity the layout
        // sits like a sheet on the lower edge.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
        findViewById(R.id.btn_camera).setOnClickListener(this);
        findViewById(R.id.btn_gallery).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.ll_video).setOnClickListener(this);

        // GONE rather than INVISIBLE, so a hidden row takes up no space in the sheet.
        if(showVideo){
            findViewById(R.id.ll_video).setVisibility(View.VISIBLE);
        }else{
            findViewById(R.id.ll_video).setVisibility(View.GONE);
        }
        if(showCameraAndGallery){
            findViewById(R.id.btn_camera).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_gallery).setVisibility(View.VISIBLE);
        }else {
            findViewById(R.id.btn_camera).setVisibility(View.GONE);
            findViewById(R.id.btn_gallery).setVisibility(View.GONE);
        };
    }

    @Override
    public void onClick(View view) {
        // Each id maps to exactly one listener method, and an id not listed here does nothing.
        switch (view.getId()){
            case R.id.btn_camera:
                onButtonClickListener.camera();
                break;
            case R.id.btn_gallery:
                onButtonClickListener.gallery();
                break;
            case R.id.btn_cancel:
                onButtonClickListener.cancel();
                break;
            case R.id.ll_video:
                onButtonClickListener.video();
                break;
        }
    }

    /**
     * Set through setOnButtonClickListener before the dialog is shown so that taps have a
     * receiver.
     */
    private OnButtonClickListener onButtonClickListener;

    public OnButtonClickListener getOnButtonClickListener() {
        return onButtonClickListener;
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    public interface OnButtonClickListener{
        void camera();
        void gallery();
        void video();
        void cancel();
    }
}
