// Replaces com.jph.takephoto.app.TakePhotoImpl of the TakePhoto library (not served by any registry
// here). Capture goes through the camera app (MediaStore.ACTION_IMAGE_CAPTURE into a MediaStore entry,
// then copied to the caller's file), gallery picks through ACTION_GET_CONTENT (copied into the app's
// cache). Crop is a centred crop to the asked aspect ratio, done in code. Compression, when enabled,
// scales the picture into the Luban width / height and lowers the JPEG quality until it fits the size.
// The listener gets the TImage paths on the main thread.
package com.jph.takephoto.app;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.LubanOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Each start call stores the caller's target file, crop ratio and pick limit in fields and hands
 * off to another activity; onActivityResult reads those fields back when the result arrives, so a
 * second start before that result replaces them. onSaveInstanceState and onCreate carry the fields
 * across a recreation of the host activity. Without them a capture result finds no MediaStore
 * entry and ends in takeFail. Copying, cropping and compressing run on a new thread, and only the
 * listener call returns to the main thread.
 */
public class TakePhotoImpl implements TakePhoto {
    private static final String TAG = "TakePhotoImpl";
    private static final int RC_CAPTURE = 0x3101;
    private static final int RC_PICK = 0x3102;

    private final Activity activity;
    private final TakeResultListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private CompressConfig compressConfig;
    private boolean showCompressDialog;
    /** The caller's file for a capture or a cropped pick. */
    private Uri outPutUri;
    /** The MediaStore entry the camera app writes into. */
    private Uri mediaUri;
    private int cropX;
    private int cropY;
    private int limit = 1;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        outPutUri = savedInstanceState.getParcelable("takephoto_out");
        mediaUri = savedInstanceState.getParcelable("takephoto_media");
        cropX = savedInstanceState.getInt("takephoto_cropX");
        cropY = savedInstanceState.getInt("takephoto_cropY");
        limit = savedInstanceState.getInt("takephoto_limit", 1);
        if (savedInstanceState.getBoolean("takephoto_compress")) {
            compressConfig = CompressConfig.ofLuban(new LubanOptions.Builder()
                    .setMaxWidth(savedInstanceState.getInt("takephoto_maxW"))
                    .setMaxHeight(savedInstanceState.getInt("takephoto_maxH"))
                    .setMaxSize(savedInstanceState.getInt("takephoto_maxSize"))
                    .create());
            compressConfig.enableReserveRaw(savedInstanceState.getBoolean("takephoto_raw", true));
            showCompressDialog = savedInstanceState.getBoolean("takephoto_dialog");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("takephoto_out", outPutUri);
        outState.putParcelable("takephoto_media", mediaUri);
        outState.putInt("takephoto_cropX", cropX);
        outState.putInt("takephoto_cropY", cropY);
        outState.putInt("takephoto_limit", limit);
        outState.putBoolean("takephoto_compress", compressConfig != null);
        if (compressConfig != null) {
            LubanOptions o = compressConfig.getLubanOptions();
            outState.putInt("takephoto_maxW", o == null ? 0 : o.getMaxWidth());
            outState.putInt("takephoto_maxH", o == null ? 0 : o.getMaxHeight());
            outState.putInt("takephoto_maxSize", o == null ? 0 : o.getMaxSize());
            outState.putBoolean("takephoto_raw", compressConfig.isReserveRaw());
            outState.putBoolean("takephoto_dialog", showCompressDialog);
        }
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        this.compressConfig = config;
        this.showCompressDialog = showCompressDialog;
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        this.outPutUri = outPutUri;
        setCrop(null);
        startCapture();
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        setCrop(options);
        startCapture();
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        setCrop(options);
        startPick(1);
    }

    @Override
    public void onPickMultiple(int limit) {
        this.outPutUri = null;
        setCrop(null);
        startPick(limit);
    }

    private void setCrop(CropOptions options) {
        cropX = options == null ? 0 : options.getAspectX();
        cropY = options == null ? 0 : options.getAspectY();
    }

    private void startCapture() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "capture_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        try {
            mediaUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception e) {
            Log.e(TAG, "no MediaStore entry for the capture", e);
            mediaUri = null;
        }
        if (mediaUri == null) {
            listener.takeFail(TResult.of(null), "无法创建照片文件");
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mediaUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivityForResult(intent, RC_CAPTURE);
        } catch (ActivityNotFoundException e) {
            deleteMediaEntry();
            listener.takeFail(TResult.of(null), "没有可用的相机");
        }
    }

    private void startPick(int limit) {
        this.limit = Math.max(limit, 1);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, this.limit > 1);
        try {
            activity.startActivityForResult(intent, RC_PICK);
        } catch (ActivityNotFoundException e) {
            listener.takeFail(TResult.of(null), "没有可用的相册");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != RC_CAPTURE && requestCode != RC_PICK) {
            return;
        }
        final boolean capture = requestCode == RC_CAPTURE;
        if (resultCode != Activity.RESULT_OK) {
            if (capture) {
                deleteMediaEntry();
            }
            listener.takeCancel();
            return;
        }
        final List<Uri> sources = new ArrayList<>();
        if (capture) {
            if (mediaUri != null) {
                sources.add(mediaUri);
            }
        } else if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                // The system picker has no count limit, so pictures past limit are dropped here.
                // The library's own album screen instead stops the user at the limit.
                for (int i = 0; i < clip.getItemCount() && sources.size() < limit; i++) {
                    sources.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                sources.add(data.getData());
            }
        }
        if (sources.isEmpty()) {
            listener.takeFail(TResult.of(null), "没有取得图片");
            return;
        }
        final ProgressDialog dialog;
        if (compressConfig != null && showCompressDialog) {
            dialog = new ProgressDialog(activity);
            dialog.setMessage("正在压缩照片...");
            dialog.setCancelable(false);
            dialog.show();
        } else {
            dialog = null;
        }
        final CompressConfig config = compressConfig;
        final Uri target = outPutUri;
        final boolean crop = cropX > 0 && cropY > 0;
        final int aspectX = cropX;
        final int aspectY = cropY;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<TImage> images = new ArrayList<>();
                String error = null;
                for (int i = 0; i < sources.size(); i++) {
                    File file = copyToFile(sources.get(i), (capture || crop) && i == 0 ? target : null, i);
                    if (file == null) {
                        error = "图片保存失败";
                        continue;
                    }
                    // No crop screen is shown here: the centred part is taken without asking. The
                    // library instead opens a crop screen, its own or the system's, where the user
                    // chooses the area.
                    if (crop) {
                        cropToAspect(file, aspectX, aspectY);
                    }
                    TImage image = new TImage(file.getAbsolutePath());
                    if (config != null) {
                        File compressed = compress(file, config.getLubanOptions());
                        if (compressed != null) {
                            image.setCompressPath(compressed.getAbsolutePath());
                            if (!config.isReserveRaw()) {
                                file.delete();
                            }
                        }
                    }
                    images.add(image);
                }
                if (capture) {
                    deleteMediaEntry();
                }
                final String failMessage = error;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        if (images.isEmpty()) {
                            listener.takeFail(TResult.of(images), failMessage);
                        } else {
                            listener.takeSuccess(TResult.of(images));
                        }
                    }
                });
            }
        }).start();
    }

    private void deleteMediaEntry() {
        if (mediaUri != null) {
            try {
                activity.getContentResolver().delete(mediaUri, null, null);
            } catch (Exception e) {
                Log.w(TAG, "could not delete " + mediaUri, e);
            }
            mediaUri = null;
        }
    }

    private File cacheDir() {
        File base = activity.getExternalCacheDir();
        if (base == null) {
            base = activity.getCacheDir();
        }
        File dir = new File(base, "takephoto");
        dir.mkdirs();
        return dir;
    }

    /** Copies the picture to the target file (or, if that cannot be written, a new file in the cache). */
    private File copyToFile(Uri source, Uri target, int index) {
        List<File> candidates = new ArrayList<>();
        if (target != null && target.getPath() != null) {
            candidates.add(new File(target.getPath()));
        }
        candidates.add(new File(cacheDir(), "pic_" + System.currentTimeMillis() + "_" + index + ".jpg"));
        for (File file : candidates) {
            InputStream in = null;
            OutputStream out = null;
            try {
                File parent = file.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                in = activity.getContentResolver().openInputStream(source);
                if (in == null) {
                    return null;
                }
                out = new FileOutputStream(file);
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                return file;
            } catch (Exception e) {
                Log.w(TAG, "could not copy " + source + " to " + file, e);
            } finally {
                closeQuietly(in);
                closeQuietly(out);
            }
        }
        return null;
    }

    /** Crops the picture in place to the centred part with the given aspect ratio. */
    private static void cropToAspect(File file, int aspectX, int aspectY) {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap == null) {
            return;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int cw = w;
        int ch = (int) ((long) w * aspectY / aspectX);
        if (ch > h) {
            ch = h;
            cw = (int) ((long) h * aspectX / aspectY);
        }
        if (cw <= 0 || ch <= 0) {
            return;
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, (w - cw) / 2, (h - ch) / 2, cw, ch);
        writeJpeg(cropped, file, 95);
    }

    /** A copy within the options' width, height and size, or null when the picture cannot be decoded. */
    private File compress(File file, LubanOptions options) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        int w = bounds.outWidth;
        int h = bounds.outHeight;
        if (w <= 0 || h <= 0) {
            return null;
        }
        int maxW = options != null && options.getMaxWidth() > 0 ? options.getMaxWidth() : w;
        int maxH = options != null && options.getMaxHeight() > 0 ? options.getMaxHeight() : h;
        int maxSize = options != null ? options.getMaxSize() : 0;
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = 1;
        while (w / (decode.inSampleSize * 2) >= maxW && h / (decode.inSampleSize * 2) >= maxH) {
            decode.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), decode);
        if (bitmap == null) {
            return null;
        }
        float scale = Math.min(1f, Math.min(maxW / (float) bitmap.getWidth(), maxH / (float) bitmap.getHeight()));
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        int quality = 90;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (maxSize > 0 && bytes.size() > maxSize && quality > 10) {
            quality -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        File out = new File(cacheDir(), (dot > 0 ? name.substring(0, dot) : name) + "_compressed.jpg");
        FileOutputStream stream = null;
        try {
            stream = new FileOutputStream(out);
            bytes.writeTo(stream);
            return out;
        } catch (Exception e) {
            Log.w(TAG, "could not write " + out, e);
            return null;
        } finally {
            closeQuietly(stream);
        }
    }

    private static void writeJpeg(Bitmap bitmap, File file, int quality) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (Exception e) {
            Log.w(TAG, "could not write " + file, e);
        } finally {
            closeQuietly(out);
        }
    }

    private static void closeQuietly(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (Exception ignored) {
            }
        }
    }
}
