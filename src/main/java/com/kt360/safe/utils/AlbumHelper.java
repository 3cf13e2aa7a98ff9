/*
 * Reads every picture row from the media store, newest modification first, and groups them into
 * albums keyed by bucket id, keeping a flat list of the same items alongside. getHelper hands out
 * one shared instance, and init must supply a ContentResolver before the first getImagesBucketList
 * call; without it build returns empty. The cached result is rebuilt only on request or while no
 * read has yet completed.
 */
package com.kt360.safe.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.kt360.safe.entity.ImageBucket;
import com.kt360.safe.entity.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Reads the phone's pictures from the media store, grouped into albums.
 */
public class AlbumHelper {

    private static AlbumHelper instance;
    private ContentResolver cr;
    /**
     * Insertion order keeps albums in the order their newest picture was met, so the returned list
     * runs from the album with the most recent picture down.
     */
    private final LinkedHashMap<String, ImageBucket> bucketList = new LinkedHashMap<String, ImageBucket>();
    private final List<ImageItem> allItems = new ArrayList<ImageItem>();
    /**
     * Set only after a full pass; a failed or resolver-less build leaves it false, so the next
     * call reads again.
     */
    private boolean hasBuilt = false;

    private AlbumHelper() {
    }

    public static synchronized AlbumHelper getHelper() {
        if (instance == null) {
            instance = new AlbumHelper();
        }
        return instance;
    }

    public void init(Context context) {
        if (cr == null) {
            cr = context.getContentResolver();
        }
    }

    private void build() {
        // Cleared before the resolver check, so a rebuild never mixes old and new items.
        bucketList.clear();
        allItems.clear();
        if (cr == null) return;
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        Cursor cur = null;
        try {
            cur = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null,
                    MediaStore.Images.Media.DATE_MODIFIED + " DESC");
            if (cur == null) return;
            while (cur.moveToNext()) {
                String id = cur.getString(0);
                String path = cur.getString(1);
                String bucketId = cur.getString(2);
                String bucketName = cur.getString(3);
                // Rows whose file no longer exists are skipped, so counts cover existing files
                // only.
                if (path == null || !new File(path).exists()) continue;
                ImageBucket bucket = bucketList.get(bucketId);
                if (bucket == null) {
                    bucket = new ImageBucket();
                    bucket.bucketName = bucketName;
                    bucketList.put(bucketId, bucket);
                }
                ImageItem item = new ImageItem();
                item.imageId = id;
                item.imagePath = path;
                // The thumbnail path is the picture's own path.
                item.thumbnailPath = path;
                bucket.imageList.add(item);
                bucket.count++;
                allItems.add(item);
            }
            hasBuilt = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cur != null) cur.close();
        }
    }

    /**
     * The albums (newest pictures first); all pictures are also added to items. refresh = true
     * reads the media store again.
     */
    public List<ImageBucket> getImagesBucketList(boolean refresh, List<ImageItem> items) {
        if (refresh || !hasBuilt) {
            build();
        }
        if (items != null) {
            // Appends rather than replaces, so a list passed in twice collects the items twice.
            items.addAll(allItems);
        }
        // A new list per call, so callers may reorder or shrink it without touching the cache; the
        // ImageBucket objects inside are the cached ones.
        return new ArrayList<ImageBucket>(bucketList.values());
    }
}
