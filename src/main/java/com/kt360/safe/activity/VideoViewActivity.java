/*
 * Plays the video at the "url" intent extra full-screen in landscape, through a VideoView with a
 * MediaController. A progress bar stays visible until the player is prepared, reappears while the
 * player reports buffering, and is hidden on error. Tapping the video toggles a top popup bar with
 * two back controls. When the bar is shown, a Handler schedules the shared runnable to dismiss it
 * after 3 seconds, and a manual dismissal removes that pending callback. Completion, the back key
 * or either back control finishes the activity, and onDestroy dismisses the popup.
 */
package com.kt360.safe.activity;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnInfoListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.kt360.safe.R;

@SuppressLint("NewApi")
public class VideoViewActivity extends BaseActivity implements OnClickListener {
	private ImageView backImageView;
	private ProgressBar progressBar;
	private VideoView videoView;
	private PopupWindow mPop;
	private LayoutInflater mInflater;
	private View popupWindowView;
	Handler mHandler = new Handler();
	/**
	 * Dismisses the top bar. It is posted with a 3000 ms delay each time a tap shows the bar.
	 */
	Runnable runnable = new Runnable() {
		@Override
		public void run() {
			mPop.dismiss();
		}
	};

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, so this call has to stay ahead
		// of it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.videoview);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		String uriString = getIntent().getStringExtra("url");
		System.out.println(uriString);
		mInflater = LayoutInflater.from(this);
		// Inflated without a parent, so the size given to the popup below sets the bar's layout:
		// full width and 80 px high.
		popupWindowView = mInflater.inflate(R.layout.videoview_title, null);
		backImageView = (ImageView) popupWindowView.findViewById(R.id.back);
		backImageView.setOnClickListener(this);
		(popupWindowView.findViewById(R.id.back_text)).setOnClickListener(this);
		mPop = new PopupWindow(popupWindowView, LayoutParams.FILL_PARENT, 80);

		progressBar = (ProgressBar) findViewById(R.id.progress);

		final Uri uri = Uri.parse(uriString);

		videoView = (VideoView) findViewById(R.id.videoview);
		MediaController mobileController = new MediaController(this);
		videoView.setMediaController(mobileController);
		videoView.setVideoURI(uri);

		videoView.setOnPreparedListener(new OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mediaPlayer) {

				progressBar.setVisibility(View.GONE);
			}
		});

		// Called before preparation finishes; VideoView records the request and starts playing
		// once the player is prepared.
		videoView.start();
		videoView.setOnCompletionListener(new OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mediaPlayer) {
				VideoViewActivity.this.finish();
			}
		});
		videoView.setClickable(true);
		// VideoView has setOnInfoListener only from API 17. NoSuchMethodError is caught so older
		// devices still play, just without the buffering indicator.
		try {
			videoView.setOnInfoListener(new OnInfoListener() {
				@Override
				public boolean onInfo(MediaPlayer mp, int what, int extra) {
					if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
						progressBar.setVisibility(View.VISIBLE);
					}
					else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
						progressBar.setVisibility(View.GONE);
					}
					// False reports the info event as unhandled.
					return false;
				}
			});
		}
		catch (Exception e) {
		}
		catch (NoSuchMethodError e) {
		}
		videoView.setOnErrorListener(new OnErrorListener() {

			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				progressBar.setVisibility(View.GONE);
				// Returning false lets VideoView show its error dialog, which then ends playback.
				return false;
			}

		});
		videoView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Only the press toggles the bar, so one tap gives one toggle rather than one per
				// move or release event.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					if (mPop.isShowing()) {
						// Drops the pending auto-dismiss so it cannot fire against a later showing
						// of the bar.
						mHandler.removeCallbacks(runnable);
						mPop.dismiss();
					}
					else {
						mPop.setAnimationStyle(R.style.AnimTop2);
						mPop.setFocusable(false);
						ColorDrawable dw = new ColorDrawable(0xb0000000);
						mPop.setBackgroundDrawable(dw);
						// Offsetting by minus the view height places the bar over the top edge of
						// the video instead of below it.
						mPop.showAsDropDown(v, 0, -v.getHeight());
						// 隐藏导航布局
						mHandler.postDelayed(runnable, 3000);
					}
				}
				// Returning false leaves the touch unconsumed, so VideoView can still handle it,
				// for example by showing its MediaController.
				return false;
			}
		});
		videoView.requestFocus();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		// The back key finishes the activity here and is still passed on to the base class.
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		// Dismissed before destruction so the popup window does not outlive the activity.
		if (mPop != null) {
			mPop.dismiss();
		}
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		// Both the back icon and the back text close the bar and end the activity; the text view
		// is matched by looking it up again in the popup view.
		if (v == backImageView) {
			mPop.dismiss();
			finish();
		}
		else if (v == (popupWindowView.findViewById(R.id.back_text))) {
			mPop.dismiss();
			finish();
		}
	}

}
