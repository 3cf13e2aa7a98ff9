/*
 * Plays one video, taken from the "videoPath" intent extra, in a square VideoView as wide as the
 * screen with a standard media controller. Playback pauses and resumes with the activity and stops
 * when it is destroyed. The back text finishes the screen.
 */
package com.kt360.safe.player;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.kt360.safe.R;
import com.kt360.safe.activity.BaseActivity;

/**
 * 视频播放类
 * 
 */
public class VideoPlayerActivity extends BaseActivity implements OnClickListener{
	
	private TextView tv_back;//返回按钮
	private VideoView vv_video_player;//视频播放控件
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must be called before setContentView, because window features cannot be requested after
		// content is added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.video_player_activity);
		init();
	}

	private void init() {
		tv_back = (TextView) findViewById(R.id.tv_back);
		tv_back.setOnClickListener(this);
		vv_video_player = (VideoView)findViewById(R.id.vv_video_player);
		//动态设置视频大小
		//获取屏幕的宽
		WindowManager wm = this.getWindowManager();
		DisplayMetrics metrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(metrics);
		int Width = metrics.widthPixels;
		// The cast requires the view's parent to be a LinearLayout. Height is set equal to width,
		// so a 1080-pixel-wide screen gives a 1080 by 1080 view.
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)vv_video_player.getLayoutParams();
		params.width=Width;
		params.height=Width;
		vv_video_player.setLayoutParams(params);
		//为videoview设置控制栏   播放栏
		//设置控制条 
		vv_video_player.setMediaController(new MediaController(this));
		Uri uri = null;
		Bundle bundle = this.getIntent().getExtras();
		
		if(bundle != null && bundle.getString("videoPath") != null){
			String path = bundle.getString("videoPath");
			uri = Uri.parse(path);
		}else{
			// Without a path an empty URI is set, so there is no valid source to play.
			uri = Uri.parse("");
		}
		vv_video_player.setVideoURI(uri);
		vv_video_player.start();
		vv_video_player.requestFocus();
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.tv_back:
				finish();
				break;
			default:
				break;
		}
	}
	
	
	@Override
	protected void onPause() {
		if(vv_video_player!=null){
			vv_video_player.pause();
		}
		
		super.onPause();
	}

	@SuppressLint("NewApi")
	@Override
	protected void onResume() {
		if(vv_video_player!=null){
			vv_video_player.resume();
		}
		
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(vv_video_player!=null){
			// Stops playback when the activity is destroyed, and the field is cleared afterwards.
			vv_video_player.stopPlayback();
			vv_video_player = null;
		}
		
	}

}
