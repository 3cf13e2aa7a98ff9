/*
 * Lets the user pick up to a given number of device images from album buckets shown in a
 * three-column grid, then compresses the chosen files into a notify folder on external storage,
 * posts their joined paths over EventBus and closes. AlbumHelper supplies the buckets, and a
 * synthetic latest bucket holding the flat image list is placed at index 0. The adapter reads
 * imageItemsList, and thumbnails load lazily: scroll events call loadBitmaps, which starts
 * AddImageAsyn tasks that fill the LruCache and draw into views found by their path tag. When
 * flagContainPhoto is true, grid position 0 is an extra tile and each image sits one position
 * later than its list index.
 */
package com.kt360.safe.notify;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.util.LruCache;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.campus.progress.CashProgress;
import com.kt360.safe.R;
import com.kt360.safe.activity.BaseActivity;
import com.kt360.safe.dataInterface.Utils;
import com.kt360.safe.entity.ImageBucket;
import com.kt360.safe.entity.ImageItem;
import com.kt360.safe.event.IPitcureSelEvent;
import com.kt360.safe.utils.AlbumHelper;
import com.kt360.safe.utils.Tools;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class NotifyPicsAdd extends BaseActivity implements View.OnClickListener {
	AlbumHelper helper;
	/**
	 * Filled by showImage from the MediaStore cursor; each row is inserted at index 0, so the list
	 * ends up in reverse cursor order.
	 */
	private List<PicRoute> mPicRoutes = new ArrayList<PicRoute>();
	private GridView gridView;
	private MyAdpters myAdpters = new MyAdpters();
	/**
	 * Upper limit on selections, read from the "count" extra; with the default of 0 no image can
	 * be selected and each tap only shows the limit toast.
	 */
	private int count;
	private Cursor cursor;
	private int photoIndex;
	private int nameIndex;
	private String saveDir;
	/**
	 * Kept equal to selectedList.size(); itemUIOperate changes both together.
	 */
	private int selectedCount = 0;
	private List<String> selectedList = new ArrayList<String>();
	private List<Map<String, Bitmap>> bitmapList = new ArrayList<Map<String, Bitmap>>();
	/**
	 * Lets onScroll trigger the first thumbnail load, because no idle state change arrives on
	 * entry; setPosition sets it back to true after a bucket switch.
	 */
	private boolean isFirstEnterThisActivity = true;
	private int mFirstVisibleItem, mVisibleItemCount;//当前显示第一条的记录
	private LruCache<String, Bitmap> mLruCache;  //图片内存缓存
	private int from = 0;

	List<ImageBucket> dataList;
	/**
	 * Images of the bucket currently shown; the adapter and the load tasks both index into it, and
	 * setPosition replaces its contents.
	 */
	List<ImageItem> imageItemsList = new ArrayList<ImageItem>();
	RelativeLayout localfilename;
	TextView textView;//图片所在文件夹的名称
	private int position = 0;
	/**
	 * False only when the "album" extra is 1; when true, the grid holds one extra leading tile.
	 */
	public boolean flagContainPhoto = true;
	/**
	 * Side of a square grid cell in pixels, e.g. a 1080 px wide display gives (1080 - 20) / 3 =
	 * 353.
	 */
	private int gWidth;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_notify_pics_add);
		((TextView) findViewById(R.id.content_info)).setText("添加图片");
		findViewById(R.id.left_back_layout).setOnClickListener(this);
		findViewById(R.id.add).setOnClickListener(this);
		localfilename=(RelativeLayout)findViewById(R.id.localfilename);
		textView = (TextView) findViewById(R.id.filename);

		localfilename.setOnClickListener(this);
		gridView = (GridView) findViewById(R.id.gridview);
		count = getIntent().getIntExtra("count", 0);
		from = getIntent().getIntExtra("from", 0);
		int album = getIntent().getIntExtra("album", 0);
		if(album == 1){
			flagContainPhoto = false;
		}
		// Build.VERSION.SDK is the API level as a string; levels above 10 get a 5 px padding
		// around the grid.
		if(Integer.parseInt(Build.VERSION.SDK) > 10){
			gridView.setPadding(5, 5, 5, 5);
		}
		helper = AlbumHelper.getHelper();
		helper.init(getApplicationContext());

		// The synthetic bucket built next copies whatever imageItemsList holds after this call and
		// goes to index 0, so setPosition(0) shows that same flat list again.
		dataList = helper.getImagesBucketList(true,imageItemsList);
		ImageBucket lastImage = new ImageBucket();
		lastImage.bucketName = getString(R.string.lastest_pics);
		lastImage.imageList.addAll(imageItemsList);
		lastImage.count = imageItemsList.size();

		dataList.add(0,lastImage);

		try {
			int width = getWindowManager().getDefaultDisplay().getWidth();
			gWidth = (width-20)/3;
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		// The MediaStore query runs only when creatImagePath reports mounted storage; each row's
		// DATA column becomes one PicRoute.
		if (creatImagePath()) {
			String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID, MediaStore.Images.Media.TITLE, MediaStore.Images.Media.DISPLAY_NAME};
			cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, null);
			photoIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			nameIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME);
			while (cursor.moveToNext()) {
				showImage();
			}
		}

		// Cache capacity is a fifth of the heap limit in bytes, matching sizeOf below, which also
		// counts bytes; a 256 MB limit gives about 51 MB of thumbnails.
		int maxMemory = (int) Runtime.getRuntime().maxMemory();
		int cacheSize = maxMemory / 5;

		mLruCache = new LruCache<String, Bitmap>(cacheSize){
			@Override
			protected int sizeOf(String key, Bitmap bitmap) {
				// Byte size of the bitmap, so eviction follows memory use rather than entry count.
				return bitmap.getRowBytes() * bitmap.getHeight();
			}
		};

		//加入GridView滑动监听 （为了更久效率的获取本地图片）

		gridView.setOnScrollListener(new ScrollListenerImpl());

		gridView.setAdapter(myAdpters);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int itemPosition,long itemId) {
				// With the leading tile present, grid position p maps to list index p - 1, and
				// tapping position 0 returns result code 1 and closes instead of selecting.
				if (flagContainPhoto) {
					if (itemPosition != 0) {
						itemUIOperate(itemView, imageItemsList.get(itemPosition - 1));
					} else {
						setResult(1);
						finish();
					}
				}else{
					itemUIOperate(itemView, imageItemsList.get(itemPosition));
				}
			}

			// Toggles one image: deselecting always succeeds, while selecting is refused with a
			// toast once selectedCount has reached count; the item's isSelected flag is what
			// getView later redraws from.
			private void itemUIOperate(View itemView, ImageItem imageItem) {
				if (imageItem.isSelected) {
					imageItem.isSelected = false;
					selectedCount--;
					selectedList.remove(imageItem.imagePath);
					ImageView imageView = (ImageView) itemView.findViewById(R.id.delet);
					imageView.setImageResource(R.drawable.noselect);
				} else {
					if (selectedCount < count) {
						imageItem.isSelected = true;
						selectedList.add(imageItem.imagePath);
						selectedCount++;
						ImageView imageView = (ImageView) itemView.findViewById(R.id.delet);
						imageView.setImageResource(R.drawable.selected);
					} else {
						Toast.makeText(NotifyPicsAdd.this,
								getResources().getString(R.string.most_pic_count)
										+ count
										+ getResources().getString(R.string.sheet)
										+ getResources().getString(R.string.image),
								Toast.LENGTH_SHORT).show();
					}
				}
				// Shows progress on the confirm button, e.g. "(2/9)" after two picks with a limit
				// of nine; with nothing picked the plain label comes back.
				if (selectedCount != 0) {
					((TextView) findViewById(R.id.add)).setText(getResources().getString(R.string.enter) + "(" + selectedCount + "/" + count + ")");
				} else {
					((TextView) findViewById(R.id.add)).setText(getResources().getString(R.string.enter));
				}
			}
		});
	}

	/**
	 * Reads the cursor's current row, so it relies on the caller having moved the cursor onto a
	 * valid row.
	 */
	private void showImage() {
		String path = cursor.getString(photoIndex);
		PicRoute route = new PicRoute();
		route.setPath(path);
		mPicRoutes.add(0, route);
	}

	/**
	 * Only reads the cache; on a miss it shows the placeholder and leaves loading to loadBitmaps.
	 */
	private void setImageForImageView(String path, ImageView view) {
		Bitmap bitmap = getBitmapFromLruCache(path);
		if (null != bitmap) {
			view.setImageBitmap(bitmap);
		} else {
			view.setImageResource(R.drawable.add_pic);
		}
	}


	/**
	 * 加载Bitmap对象。此方法会在LruCache中检查所有屏幕中可见的图片的Bitmap对象，
	 * 如果发现任何一个Bitmap对象不在缓存中，就会开启异步任务去加载图片。
	 * @param firstVisibleItem
	 *            第一个可见元素的下标
	 * @param visibleItemCount
	 *            屏幕中总共可见的元素数
	 */
	private void loadBitmaps(int firstVisibleItem, int visibleItemCount) {
		// Walks grid positions, not list indexes; any exception, such as an index past the end
		// after failed images were removed, stops the rest of the pass.
		for (int i = firstVisibleItem; i < firstVisibleItem + visibleItemCount; i++) {
			try {
				if(!flagContainPhoto){
					ImageItem imageItem = imageItemsList.get(i);
					String imagePath = imageItemsList.get(i).imagePath;
					Bitmap bitmap = getBitmapFromLruCache(imagePath);
					if (null == bitmap) {
						// A new task is started for every visible miss, so a cell that is still
						// loading can get a second task on the next idle scroll.
						new AddImageAsyn(imageItem).execute("");
					} else {
						// getView tags each image view with its path; if that cell has scrolled
						// away the lookup returns null and nothing is drawn.
						ImageView imageView = (ImageView) gridView.findViewWithTag(imagePath);
						if(imageView != null && bitmap != null){
							imageView.setImageBitmap(bitmap);
						}
					}
				}else {
					// Skips grid position 0, the leading tile, and shifts the rest by one.
					if(i-1 >= 0){
						ImageItem imageItem = imageItemsList.get(i-1);
						String imagePath = imageItemsList.get(i-1).imagePath;
						Bitmap bitmap = getBitmapFromLruCache(imagePath);
						if (null == bitmap) {
							new AddImageAsyn(imageItem).execute("");
						} else {
							ImageView imageView = (ImageView) gridView.findViewWithTag(imagePath);
							if(imageView != null && bitmap != null){
								imageView.setImageBitmap(bitmap);
							}
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				break;
			}
		}
	}

	/**
	 * 往缓存中添加Bitmap对象
	 * @param key key
	 * @param bitmap bitmap
	 */
	public void addBitmapToLruCache(String key, Bitmap bitmap) {
		// Puts only when absent, so an already cached bitmap for the same path is kept.
		if (getBitmapFromLruCache(key) == null) {
			mLruCache.put(key, bitmap);
		}
	}

	/**
	 * 从缓存中取出Bitmap对象
	 * @param key key
	 * @return 缓存中的Bitmap，没有则为null
	 */
	public Bitmap getBitmapFromLruCache(String key) {
		return mLruCache.get(key);
	}

	/**
	 *  判断SD卡是否插入及路径是否存在
	 * @return
	 */
	public boolean creatImagePath() {
		// The directory is created even before the storage check, and saveDir is set either way
		// for saveCompressBitmp.
		saveDir = Tools.getExternDir(this,1) + "/notify";
		File file = new File(saveDir);
		if (!file.exists()) {
			file.mkdirs();
		}
		// Returns true only for a mounted state; any other state shows a toast and returns false.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

		} else {
			Toast.makeText(this, R.string.SD_not_find, Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}

	/**
	 *  保存压缩图片并返回路径
	 * @param path 路径
	 * @param package_id 图片id
	 * @return 路径
	 */
	public String saveCompressBitmp(String path, int package_id) {
		DateFormat df = new DateFormat();
		// Name is a 14-digit timestamp followed by the index, e.g. index 2 gives a name ending in
		// "2.jpg"; the index keeps files saved in the same second apart. The hh pattern is a
		// 12-hour clock.
		String fileName = df.format("yyyyMMddhhmmss", Calendar.getInstance(Locale.CHINA)).toString() + package_id + ".jpg";
		File file = new File(saveDir, fileName);
		try {
			file.createNewFile();
			FileOutputStream fos = new FileOutputStream(file);
			// Each failure, including a null bitmap surfacing as NullPointerException, returns ""
			// and the caller leaves that image out.
			Bitmap bitmap = Tools.getCompressBitmap(path, 800, 480);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fos);
			fos.flush();
			fos.close();
		} catch (FileNotFoundException e) {
			return "";
		} catch (IOException e) {
			return "";
		} catch (NullPointerException e) {
			return "";
		}
		return file.getAbsolutePath();
	}

	/**
	 *  在内存中压缩图片
	 * @param path 路径
	 * @param requestWidth 宽
	 * @return 位图
	 */
	@SuppressWarnings("unused")
	private Bitmap getSmallBitmap(String path, double requestWidth) {
		BitmapFactory.Options opts = new BitmapFactory.Options(); // 可以加载一个图片，只返回其尺寸，而不真的去解析图片
		opts.inJustDecodeBounds = true;//读取外部图片时，可以只读取图片的尺寸，而不加载到内存中
		BitmapFactory.decodeFile(path, opts);
		float srcHeight = opts.outHeight;     //图片原始高度
		// Target height is requestWidth times 100; e.g. a 3000 px tall image with requestWidth 4
		// gives 3000 / 400 = 7.5, truncated to an inSampleSize of 7. Ratios below 2 become 1,
		// meaning no downsampling.
		float requestHeight = (float) (requestWidth * 100);  //需要的高度
		int inSampleSize = (int) (srcHeight / requestHeight);  //缩放比例 ，返回值为整数，无小数
		if (inSampleSize <= 1) {
			inSampleSize = 1;
		}
		opts.inSampleSize = inSampleSize;
		opts.inJustDecodeBounds = false; //设置开启内存
		opts.inPurgeable = true; // 使用内存不足时回收
		opts.inPreferredConfig = Bitmap.Config.RGB_565;// 此模式更省内寸但画质有损失
		opts.inInputShareable = true;
		Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
		return bitmap;
	}

	@Override
	public void onClick(View view) {
		// Views are matched by identity against findViewById results.
		if (view == findViewById(R.id.left_back_layout)) {
			finish();
		} else if (view == findViewById(R.id.add)) {
			// Disabling the button stops a second tap from starting another save task while this
			// one runs.
			findViewById(R.id.add).setEnabled(false);
			new SaveCompressBitmap().execute(selectedList);
		}else {
			findViewById(R.id.localfilename);
		}
	}

	public class ViewHolder {
		public ImageView pic;
		public ImageView stutus;
	}

	/**
	 * Count includes the leading tile when flagContainPhoto is true, so an album of 10 images
	 * yields 11 cells.
	 */
	public class MyAdpters extends BaseAdapter {
		@Override
		public int getCount() {
			return flagContainPhoto ? imageItemsList.size()+1 : imageItemsList.size();
		}

		@Override
		public Object getItem(int itemPosition) {
			return flagContainPhoto ? imageItemsList.get(itemPosition - 1) : imageItemsList.get(itemPosition);
		}

		@Override
		public long getItemId(int itemPosition) {
			return itemPosition;
		}

		@Override
		public View getView(int itemPosition, View convertView, ViewGroup parent) {
			// A holder is allocated on every call, but on reuse it is replaced by the one stored
			// in the recycled view's tag.
			ViewHolder holder = new ViewHolder();
			if (convertView == null) {
				convertView = LayoutInflater.from(NotifyPicsAdd.this).inflate(R.layout.pic_item, null);
				convertView.setLayoutParams(new AbsListView.LayoutParams(gWidth, gWidth));
				holder.pic = (ImageView) convertView.findViewById(R.id.pic_);
				holder.stutus = (ImageView)convertView.findViewById(R.id.delet);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			if (flagContainPhoto) {
				if(itemPosition != 0){
					ImageItem imageItem = imageItemsList.get(itemPosition-1);
					// The placeholder is set first so a recycled cell never keeps the previous
					// image; the tag set next is what findViewWithTag matches.
					holder.pic.setImageResource(R.drawable.add_pic);
					holder.pic.setTag(imageItem.imagePath);
					setImageForImageView(imageItem.imagePath, holder.pic);
					holder.stutus.setVisibility(View.VISIBLE);
					if (imageItem.isSelected) {
						holder.stutus.setImageResource(R.drawable.selected);
					}else{
						holder.stutus.setImageResource(R.drawable.noselect);
					}
				}else if(itemPosition==0){
					// Position 0 shows the extra tile with no selection mark.
					holder.pic.setImageResource(R.drawable.take_more_pic);
					holder.stutus.setVisibility(View.GONE);
				}
			}else{
				ImageItem imageItem = imageItemsList.get(itemPosition);
				holder.pic.setImageResource(R.drawable.add_pic);
				holder.pic.setTag(imageItem.imagePath);
				setImageForImageView(imageItem.imagePath, holder.pic);
				holder.stutus.setVisibility(View.VISIBLE);
				if (imageItem.isSelected) {
					holder.stutus.setImageResource(R.drawable.selected);
				}else{
					holder.stutus.setImageResource(R.drawable.noselect);
				}

			}
			return convertView;
		}
	}

	/**
	 * Holds one MediaStore path and a selection flag for the mPicRoutes list.
	 */
	public class PicRoute {
		String path = "";
		boolean ISSELECT = false;

		public void setPath(String path) {
			this.path = path;
		}

		public String getPath() {
			return this.path;
		}

		public void setIsSelect(boolean isSelect) {
			this.ISSELECT = isSelect;
		}

		public boolean getIsSelect() {
			return this.ISSELECT;
		}
	}

	/**
	 * Decodes one 200 by 200 thumbnail off the main thread; loadBitmaps builds it from an
	 * ImageItem.
	 */
	public class AddImageAsyn extends AsyncTask<String, Integer, Bitmap> {
		String path;
		ImageView imageView;
		PicRoute picRoute;
		ImageItem imageItem;
		public AddImageAsyn(PicRoute picRoute) {
			this.path = picRoute.getPath();
			this.picRoute = picRoute;
		}

		public AddImageAsyn(ImageItem imageItem) {
			this.path = imageItem.imagePath;
			this.imageItem = imageItem;
		}

		@Override
		protected void onPostExecute(Bitmap bitmap) {
			// On success the bitmap is drawn and cached only if its cell is still on screen; on
			// failure the item is removed from the grid.
			if(bitmap != null){
				imageView = (ImageView) gridView.findViewWithTag(path);
				if (imageView != null) {
					imageView.setImageBitmap(bitmap);
					addBitmapToLruCache(path, bitmap);
				}
				myAdpters.notifyDataSetChanged();
			}else{
				imageItemsList.remove(imageItem);
				myAdpters.notifyDataSetChanged();
			}
			super.onPostExecute(bitmap);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Bitmap doInBackground(String... params) {
			Bitmap bitmap = null;
			try {
				// If this decoder throws, Utils.getImage is tried with the same bounds, and its
				// result, possibly null, goes to onPostExecute.
				bitmap = Tools.getCompressBitmap(path, 200, 200);
			} catch (Exception e) {
				bitmap = Utils.getImage(path, 200, 200);
			}
			return bitmap;
		}
	}

	/**
	 * Compresses every selected path in the background behind a progress dialog, then reports the
	 * result and closes the screen.
	 */
	private class SaveCompressBitmap extends AsyncTask<java.util.List<String>, Integer, String>{
		CashProgress mProgress;

		@Override
		protected void onPostExecute(String result) {
			if(mProgress!= null){
				mProgress.chanelProgress();
				mProgress = null;
			}
			if(flagContainPhoto){
				// Posts the joined path string; without the leading tile the event also carries 1.
				EventBus.getDefault().post(new IPitcureSelEvent(result));
			}else{
				EventBus.getDefault().post(new IPitcureSelEvent(result,1));
			}
			// Both lists are cleared before finishing, so the AlbumHelper bucket data is emptied
			// as well.
			imageItemsList.clear();
			dataList.clear();
			finish();
			super.onPostExecute(result);
		}

		@Override
		protected void onPreExecute() {
			mProgress = new CashProgress( NotifyPicsAdd.this);
			mProgress.showProgress(getResources().getString(R.string.pic_handling) + "...");
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(List<String>... params) {
			String path = "";
			// Joins saved paths with ";" and skips failures, e.g. three picks where the second
			// fails give "first;third"; nothing saved gives "".
			for (int i = 0; i < params[0].size(); i++) {
				String pathss = saveCompressBitmp(params[0].get(i), i);
				if(pathss.length()>0){
					if (path.length() == 0) {
						path = pathss;
					}else {
						path += ";" + pathss;
					}
				}
			}
			return path;
		}
		
	}

	/**
	 * GridView滑动监听的实现
	 */
	private class ScrollListenerImpl implements AbsListView.OnScrollListener{

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
							 int visibleItemCount, int totalItemCount) {
			// Remembered so onScrollStateChanged can load the range that was visible when
			// scrolling stopped.
			mFirstVisibleItem = firstVisibleItem;
			mVisibleItemCount = visibleItemCount;
			// 加载任务应该由onScrollStateChanged里调用，但首次进入界面时onScrollStateChanged并不会调用，
			// 因此在这里为首次进入界面开启加载任务。

			if (isFirstEnterThisActivity && visibleItemCount > 0) {
				System.out.println("---> 第一次进入该界面");
				loadBitmaps(firstVisibleItem, visibleItemCount);
				isFirstEnterThisActivity = false;
			}
		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			// Loading waits for the idle state, so no decode tasks start during a fling.
			if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
				System.out.println("---> GridView停止滑动  mFirstVisibleItem=" + mFirstVisibleItem + ",mVisibleItemCount="+mVisibleItemCount);

				// 滚动停止时才开启加载任务
				// 但首次进入界面时onScrollStateChanged并不会调用，因此在onScroll方法中为首次进入主动开启图片加载任务
				loadBitmaps(mFirstVisibleItem, mVisibleItemCount);
			}
		}
	}
	/**
	 * Shows the bucket at the given index in the grid and sets the folder label; an index outside
	 * dataList leaves the grid empty. Resetting isFirstEnterThisActivity makes the next onScroll
	 * load thumbnails for the new list.
	 */
	public void setPosition(int position) {
		this.position = position;
		imageItemsList.clear();
		myAdpters.notifyDataSetChanged();
		for(int i=0;i<dataList.size();i++){
			if(i == position){
				imageItemsList.addAll(dataList.get(i).imageList);
				textView.setText(dataList.get(i).bucketName);
			}
		}
		isFirstEnterThisActivity = true;
		myAdpters.notifyDataSetChanged();
	}

}
