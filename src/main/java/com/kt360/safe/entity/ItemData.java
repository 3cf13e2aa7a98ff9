/*
 * Holds an image path, a check flag and a date, and loads the image into a bitmap on demand.
 * getFromsd starts an AsyncTask that decodes the path in the background; onPostExecute stores the
 * bitmap, clears the in-flight mark, then calls the LoadOk listener. hashMap records which paths
 * are loading, so a repeat call for the same path during a load is ignored.
 */
package com.kt360.safe.entity;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.kt360.safe.dataInterface.Utils;

import java.util.HashMap;

public class ItemData {

	private boolean isCheck;
	private String imgPath;
	private Bitmap bitmap;
	private Long date;
	private LoadOk loadOk;
	/**
	 * Maps a path to true while its load runs and to false once it finishes.
	 */
	private HashMap<String, Boolean> hashMap = new HashMap<String, Boolean>();

	public String getImgPath() {
		return imgPath;
	}

	public void setImgPath(String imgPath) {
		this.imgPath = imgPath;
	}

	public boolean isCheck() {
		return isCheck;
	}

	public void setCheck(boolean isCheck) {
		this.isCheck = isCheck;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public Long getDate() {
		return date;
	}

	public void setDate(Long date) {
		this.date = date;
	}

	/**
	 * For a path never stored, get returns null and unboxing it throws; the catch turns that into
	 * false. So only a stored true counts as loading.
	 */
	private boolean isLoading(String path) {
		try {
			if (hashMap.get(path)) {
				return true;
			}
		} catch (Exception e) {

		}
		return false;
	}

	/**
	 * A call ignored because a load is running does not register its listener; only the listener
	 * from the call that started the load is notified.
	 */
	public void getFromsd(LoadOk loadOk) {
		try {
			if (!isLoading(imgPath)) {
				this.loadOk = loadOk;
				new GetBitmapFromSd().execute(new String[] { imgPath });
			}
			
		} catch (Exception e) {
		}
	}

	class GetBitmapFromSd extends AsyncTask<String, Integer, Bitmap> {

		public GetBitmapFromSd() {
			try {
				hashMap.put(imgPath, true);
			} catch (Exception e) {
			}
		}

		@Override
		protected Bitmap doInBackground(String... arg0) {
			return Utils.getImage(arg0[0], 360, 360);
		}

		@Override
		protected void onPostExecute(Bitmap bitmap) {
			try {
				// Runs on the main thread after the load. Clearing the mark here lets a later
				// getFromsd load the image again.
				ItemData.this.bitmap = bitmap;
				hashMap.put(imgPath, false);
				if (loadOk != null) {
					loadOk.loadOver(ItemData.this);
				}
				super.onPostExecute(bitmap);
			} catch (Exception e) {
			}
		}
	};

	/**
	 * The callback receives the item itself, so one listener can serve many items.
	 */
	public interface LoadOk {
		public void loadOver(ItemData c);
	}
}
