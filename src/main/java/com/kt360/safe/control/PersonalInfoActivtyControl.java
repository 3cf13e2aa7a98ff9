/*
 * Supports the account-change screen with a bottom-anchored dialog for choosing sex and a progress
 * dialog for updates. Choosing a sex stores "Y" or "N" in a field, pushes the localized label back
 * to the activity through setSex, and closes the dialog. The progress dialog is created lazily in
 * showProgressDialog and discarded in cancleProgressDialog, so each show-and-cancel cycle builds a
 * fresh dialog.
 */
package com.kt360.safe.control;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kt360.safe.R;
import com.kt360.safe.anew.ui.mine.AccountChangeActivity;

public class PersonalInfoActivtyControl {
	private ProgressDialog mProgressDialog;
	private AccountChangeActivity mContext;
	private String sex, signature, headphoto, HIMG, NICKNAME;

	public PersonalInfoActivtyControl(AccountChangeActivity context) {
		this.mContext = context;
	}

	/**
	 * 用户性别的选择设置
	 * 
	 * @param setAvatar
	 */
	public void editUserSex(int setAvatar) {
		View view = mContext.getLayoutInflater().inflate(
				R.layout.chang_sex_title, null);
		final Dialog dlg = new Dialog(mContext, R.style.photoDialog);
		dlg.setContentView(view);
		dlg.setCancelable(true);
		dlg.setCanceledOnTouchOutside(true);
		ImageView man_image = (ImageView) view.findViewById(R.id.man_image);
		ImageView woman_image = (ImageView) view
				.findViewById(R.id.woman_image);
		RelativeLayout man = (RelativeLayout) view.findViewById(R.id.man);
		RelativeLayout woman = (RelativeLayout) view.findViewById(R.id.woman);
		TextView canle = (TextView) view.findViewById(R.id.canle);
		// The argument 0 shows the check mark on the woman row; any other value shows it on the
		// man row.
		if (setAvatar == 0) {
			woman_image.setVisibility(View.VISIBLE);
		} else {
			man_image.setVisibility(View.VISIBLE);
		}
		canle.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dlg.dismiss();
			}
		});
		man.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The man row stores "Y" and the woman row stores "N"; the label passed to the
				// activity comes from string resources.
				sex = "Y";
				mContext
						.setSex(mContext.getResources().getString(R.string.boy));
				dlg.dismiss();
			}
		});
		woman.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				sex = "N";
				mContext.setSex(mContext.getResources().getString(
						R.string.girl));
				dlg.dismiss();
			}
		});
		Window window = dlg.getWindow();

		// The dialog window spans the full width, takes the height of its content, and sits at the
		// bottom of the screen.
		window.setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);

		window.setGravity(Gravity.BOTTOM);
		dlg.show();
	}

	/**
	 * 设置用户头像
	 * 
	 * @param headphoto
	 */
	public void setVcardHimg(String headphoto) {
		// This only stores the value; the dialog methods here do not read it.
		this.headphoto = headphoto;
	}

	/**
	 * 显示ProgressDialog
	 */
	public void showProgressDialog() {
		// The dialog is built once per show-and-cancel cycle, so repeated shows reuse the same
		// instance and its updating message.
		if (mProgressDialog == null) {
			mProgressDialog = new ProgressDialog(mContext);
			mProgressDialog.setIndeterminate(true);
			mProgressDialog.setMessage(mContext.getResources().getString(
					R.string.updating)
					+ "...");
		}
		mProgressDialog.setCanceledOnTouchOutside(false);
		if (mProgressDialog != null) {
			mProgressDialog.show();
		}
	}

	/**
	 * 消失ProgressDialog
	 */
	public void cancleProgressDialog() {
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
			// Clearing the reference makes the next showProgressDialog build a new dialog instead
			// of reshowing the dismissed one.
			mProgressDialog = null;
		}
	}

}
