/*
 * A bottom sheet popup with three buttons, built entirely in the constructor from
 * bottom_popupwindow. The first two buttons are relabelled "拍照" (take photo) and "相册" (album). The
 * first starts SendPitcureActivity to add a danger picture and then closes the popup, and the
 * second does nothing. The cancel button, or a tap on the content's root view, closes the popup.
 */
package com.kt360.safe.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;

import com.kt360.safe.R;

@SuppressWarnings("deprecation")
public class WebviewPopupWindow extends PopupWindow {
	private Context mContext;
	private int number = 0;
	private LayoutInflater mInflater;
	private View view;

	public WebviewPopupWindow(Context context, int number) {
		super();
		this.mContext = context;
		this.number = number;
		initPopuWindow();
	}

	private void initPopuWindow() {
		mInflater = LayoutInflater.from(mContext);
		view = mInflater.inflate(R.layout.bottom_popupwindow, null);

		setContentView(view);
		setWidth(LayoutParams.FILL_PARENT);
		setHeight(LayoutParams.WRAP_CONTENT);
		// Focusable so the popup takes key input such as back; outside-touchable so it receives
		// touches outside its bounds.
		setFocusable(true);
		setOutsideTouchable(true);
		Button report = (Button) view.findViewById(R.id.reportButton);
		Button send = (Button) view.findViewById(R.id.sendButton);
		Button cancle = (Button) view.findViewById(R.id.cancleButton);
		report.setText("拍照");
		send.setText("相册");

		report.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent i = new Intent();
				// Extras read by SendPitcureActivity: type 1, method "add" and the id "dangerPic".
				i.putExtra("type", 1);
				i.putExtra("methods", "add");
				i.putExtra("ID", "dangerPic");
				i.setClass(mContext, SendPitcureActivity.class);
				mContext.startActivity(i);
				dismiss();
			}
		});
		send.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {

			}
		});
		cancle.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dismiss();
			}
		});
		// Taps on the root view that miss the buttons close the popup.
		view.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dismiss();
			}
		});
	}

}
