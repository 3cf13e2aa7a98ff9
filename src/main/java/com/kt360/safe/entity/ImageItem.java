/*
 * Serializable record of one image's id, thumbnail path, full path and selection flag, which
 * starts unselected.
 */
package com.kt360.safe.entity;

import java.io.Serializable;

public class ImageItem implements Serializable {
	public String imageId;
	public String thumbnailPath;
	public String imagePath;
	public boolean isSelected = false;
	public ImageItem(){
		isSelected = false;
	}
}
