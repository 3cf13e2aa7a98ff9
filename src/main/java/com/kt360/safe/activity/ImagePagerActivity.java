/*
 * Full-screen pager over image paths passed in the "imgs" extra, opened at "img_position". Entries
 * starting with "http" (or of at most four characters) are loaded through Universal Image Loader
 * with a progress percentage; other paths are decoded off the main thread by AddImageAsyn to a
 * reduced bitmap and kept in an LruCache. With type 1 a bottom bar appears: delete removes the
 * current path, and add, or deleting the last one, returns the remaining list with result code 2.
 * Each page's DragImageView receives the screen size less the status bar once layout runs.
 */
package com.kt360.safe.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.util.LruCache;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.SimpleActivity;
import com.kt360.safe.dataInterface.Utils;
import com.kt360.safe.utils.DateUtil;
import com.kt360.safe.utils.Tools;
import com.kt360.safe.view.DragImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;

public class ImagePagerActivity extends SimpleActivity implements View.OnClickListener {
	private static final String STATE_POSITION = "STATE_POSITION";
	private ImageLoader imageLoader = ImageLoader.getInstance();
	DisplayImageOptions options;
	ViewPager pager;
	private TextView photo_num;
	private int window_width, window_height;
	ImagePagerAdapter imagePagerAdapter;
	int pagerPosition = 0;
	private Dialog dlg;
	private ArrayList<String> list;
	private int from = 0;
	private int type;
	private LruCache<String, Bitmap> mLruCache;
	@Override
	protected void initEventAndData() {
		Bundle bundle = getIntent().getExtras();
		// The list and its size back every page and counter, so the "imgs" extra must be present.
		list = bundle.getStringArrayList("imgs");
		pagerPosition = bundle.getInt("img_position", 0);
		type = getIntent().getIntExtra("type", 0);
		from = getIntent().getIntExtra("from", 0);
		WindowManager manager = getWindowManager();
		// Screen size in pixels, used for each page's DragImageView bounds and the delete dialog
		// width.
		window_width = manager.getDefaultDisplay().getWidth();
		window_height = manager.getDefaultDisplay().getHeight();
		// RGB_565 stores 2 bytes per pixel; EXACTLY scaling and EXIF handling apply to remote
		// images, shown with a 300 ms fade.
		options = new DisplayImageOptions.Builder().resetViewBeforeLoading(true).cacheOnDisc(true)
				.imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565)
				.considerExifParams(true).displayer(new FadeInBitmapDisplayer(300)).build();

		imagePagerAdapter = new ImagePagerAdapter();

		pager = ((ViewPager) findViewById(R.id.pager));
		photo_num = (TextView) findViewById(R.id.photo_num);
		pager.setAdapter(imagePagerAdapter);
		pager.setOnPageChangeListener(listener);
		pager.setCurrentItem(pagerPosition);
		// The counter is 1-based: opening at position 0 of 5 images shows "1/5".
		photo_num.setText((pagerPosition + 1) + "/" + list.size());
		findViewById(R.id.add).setOnClickListener(this);
		findViewById(R.id.delet).setOnClickListener(this);
		// maxMemory is in bytes, so a 256 MB heap gives a cache of about 51 MB.
		int maxMemory = (int) Runtime.getRuntime().maxMemory();
		int cacheSize = maxMemory / 5;
		mLruCache = new LruCache<String, Bitmap>(cacheSize) {
			@Override
			protected int sizeOf(String key, Bitmap bitmap) {
				// Entries are weighed in bytes, the same unit as the capacity: a 480×800 bitmap at
				// 2 bytes per pixel counts as 768000.
				return bitmap.getRowBytes() * bitmap.getHeight();
			}
		};
}
	//添加进缓存
	public void addBitmapToLruCache(String key, Bitmap bitmap) {

		// An existing entry for the key is kept; the new bitmap is not cached.
		if (getBitmapFromLruCache(key) == null) {
			mLruCache.put(key, bitmap);
		}
	}

	//获取缓存
	public Bitmap getBitmapFromLruCache(String key) {

		Bitmap bitmap = mLruCache.get(key);
		return bitmap;
	}

	private ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {

		@Override
		public void onPageSelected(int position) {
			photo_num.setText((position + 1) + "/" + list.size());
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}
	};

	@Override
	protected int getLayout() {
		return R.layout.ac_image_pager;
	}

	private class ImagePagerAdapter extends PagerAdapter {

		private LayoutInflater inflater = getLayoutInflater();
		private int state_height;

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public int getItemPosition(Object object) {
			// Returning POSITION_NONE makes the pager rebuild every page after
			// notifyDataSetChanged, so a deleted image does not stay on screen.
			return POSITION_NONE;
		}

		/**
		 * Removes the page view; with type 0 it also evicts and recycles the cached local bitmap
		 * for that position, except position 0 or one beyond the current list.
		 */
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
			if (type ==0){
				if (position < list.size() && position > 0) {
					Bitmap bitmapFromLruCache = getBitmapFromLruCache(list.get(position));
					mLruCache.remove(list.get(position));
					if (bitmapFromLruCache != null && !bitmapFromLruCache.isRecycled()) {
						bitmapFromLruCache.recycle();
					}
				}
			}
		}

		@Override
		public Parcelable saveState() {
			// No adapter state is saved, so restoreState below receives nothing.
			return null;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view.equals(object);
		}

		@Override
		public Object instantiateItem(ViewGroup view, int position) {
			View imageLayout = inflater.inflate(R.layout.item_pager_image, view, false);
			final DragImageView imageView = (DragImageView) imageLayout.findViewById(R.id.image);
			imageView.setmActivity(ImagePagerActivity.this);
			imageView.setViewPager(pager);
			final ProgressBar spinner = (ProgressBar) imageLayout.findViewById(R.id.loading);
			final TextView loadingText = (TextView) imageLayout.findViewById(R.id.loadingText);
			// Type 1 shows the add/delete bar; the visibility is set again on every page created.
			if (type == 1) {
				findViewById(R.id.bottomlayout).setVisibility(View.VISIBLE);
				imageView.setIFOneFingerUpFinish(false);
			} else {
				findViewById(R.id.bottomlayout).setVisibility(View.GONE);
			}
			// short paths and http urls go through the image loader, other paths are decoded locally
			if (list.get(position).length() <= 4 || list.get(position).substring(0, 4).equals("http")) {
				// getBig returns the path unchanged.
				imageLoader.displayImage(getBig(list.get(position)), imageView, options,
						new SimpleImageLoadingListener() {

							@Override
							public void onLoadingStarted(String imageUri, View view) {
								spinner.setVisibility(View.VISIBLE);
								loadingText.setVisibility(View.VISIBLE);
							}

							@Override
							public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
								String message = null;
								switch (failReason.getType()) {
									case IO_ERROR:
										message = DateUtil.getString(ImagePagerActivity.this, R.string.img_load_failed);
										break;
									case DECODING_ERROR:
										message = DateUtil.getString(ImagePagerActivity.this, R.string.img_parse_failed);
										break;
									case NETWORK_DENIED:
										message = DateUtil.getString(ImagePagerActivity.this, R.string.img_load_failed);
										break;
									case OUT_OF_MEMORY:
										message = DateUtil.getString(ImagePagerActivity.this, R.string.mem_oom);
										break;
									case UNKNOWN:
										message = DateUtil.getString(ImagePagerActivity.this, R.string.local_fail);
										break;
								}
								Toast.makeText(ImagePagerActivity.this, message, Toast.LENGTH_SHORT).show();
								spinner.setVisibility(View.GONE);
								loadingText.setVisibility(View.GONE);
							}

							@Override
							public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
								spinner.setVisibility(View.GONE);
								loadingText.setVisibility(View.GONE);
							}
						}, new ImageLoadingProgressListener() {
							@Override
							public void onProgressUpdate(String imageUri, View view, int current, int total) {
								// Skips a 0 byte count and counts above the total, which also
								// covers a total of 0; 2500 of 10000 shows "25%".
								if (current == 0 || current > total) {
									return;
								}
								loadingText.setText((int) (((float) current) / total * 100) + "%");
							}
						});
			} else {
				// A cached local bitmap is shown at once; otherwise AddImageAsyn decodes it and
				// caches a non-null result.
				if (getBitmapFromLruCache(list.get(position)) != null) {
					imageView.setImageBitmap(getBitmapFromLruCache(list.get(position)));
				} else {
					new AddImageAsyn(list.get(position), imageView, spinner).execute("");
				}
			}
			imageView.setTag(position);
			ViewTreeObserver viewTreeObserver = imageView.getViewTreeObserver();
			// Runs on every layout pass, since it is never removed: frame.top is the status bar
			// height, so a 1920 px screen with a 72 px bar gives the view 1848.
			viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					Rect frame = new Rect();
					getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
					state_height = frame.top;
					imageView.setScreen_H(window_height - state_height);
					imageView.setScreen_W(window_width);
				}
			});
			view.addView(imageLayout, 0);
			return imageLayout;
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}
	}

	public String getBig(String url) {
		return url;
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
			case R.id.delet:
				View view = getLayoutInflater().inflate(R.layout.delet_imageview, null);
				final Dialog dialog = new Dialog(this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(view);
				dialog.setCancelable(true);
				dialog.setCanceledOnTouchOutside(true);
				WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
				// Dialog width is 80 pixels less than the screen width.
				attributes.width = window_width - 80;
				dialog.show();
				TextView confirm = (TextView) view.findViewById(R.id.confirm);
				TextView canle = (TextView) view.findViewById(R.id.canle);
				confirm.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						// Removes the path at the current page; with POSITION_NONE all pages are
						// then rebuilt from the shortened list.
						list.remove(pager.getCurrentItem());
						imagePagerAdapter.notifyDataSetChanged();
						// Deleting the last image returns the empty list with result code 2 and
						// finishes the activity.
						if (list.size() == 0) {
							Intent intent = new Intent();
							intent.putStringArrayListExtra("path", list);
							setResult(2, intent);
							finish();
						}
						photo_num.setText((pager.getCurrentItem() + 1) + "/" + (list.size()));
						dialog.dismiss();
					}
				});
				canle.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						dialog.dismiss();
					}
				});

				break;
			case R.id.add:
				// Returns the current, possibly shortened, list with result code 2 and closes the
				// viewer.
				Intent intent = new Intent();
				intent.putStringArrayListExtra("path", list);
				setResult(2, intent);
				finish();
				break;
			default:
				break;
		}
	}

	/**
	 * Decodes one local path in the background and shows it in the page's ImageView; the spinner
	 * is hidden whether or not a bitmap was produced.
	 */
	public class AddImageAsyn extends AsyncTask<String, Integer, Bitmap> {
		String path;
		ImageView imageView;
		ProgressBar progressBar;

		public AddImageAsyn(String path, ImageView imageView, ProgressBar progressBar) {
			this.path = path;
			this.imageView = imageView;
			this.progressBar = progressBar;
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			if (result != null) {
				imageView.setImageBitmap(result);
				// Only successful decodes are cached, so a failed path is tried again when its
				// page is rebuilt.
				addBitmapToLruCache(path, result);
			}
			progressBar.setVisibility(View.GONE);
			super.onPostExecute(result);
		}

		@Override
		protected void onPreExecute() {
			progressBar.setVisibility(View.VISIBLE);
			super.onPreExecute();
		}

		@Override
		protected Bitmap doInBackground(String... params) {
			try {
				// Target size 480×800; if this throws, the dataInterface Utils decoder is tried
				// with the same size.
				return Tools.getCompressBitmap(path, 480, 800);
			} catch (Exception e) {
				return Utils.getImage(path, 480, 800);
			}
		}

	}

}
