/*
 * onCreate reads the message, keeps only the first entry of a ';'-joined image content and passes
 * it to load. load tries a local file first, then the disk cache, then a download through
 * DiskCacheUtils; each branch ends in show or showFailed. show decodes at screen size and hides
 * the progress bar, and so does showFailed.
 */
package com.kt360.safe.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.kt360.safe.R;
import com.kt360.safe.entity.StudyMessage;
import com.kt360.safe.event.AsyEvent;
import com.kt360.safe.utils.DiskCacheUtils;
import com.kt360.safe.utils.Tools;

import java.io.File;

/**
 * Shows the picture of a chat message (extra "message", a StudyMessage) full size. Its image
 * content is a local path before the message is sent and an address afterwards; an address is
 * downloaded once into the image cache. The message is not changed here, so the chat's
 * result-100 refresh is never asked for.
 */
public class ShowImageActivity extends BaseActivity {

    private ImageView imageView;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_show_msg_image);
        // This screen is not an OnClickListener, so iniTitle makes the back views call finish().
        iniTitle(getResources().getString(R.string.big_picture));
        imageView = (ImageView) findViewById(R.id.image_view);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        // Tapping the picture closes the screen, too.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        StudyMessage message = (StudyMessage) getIntent().getSerializableExtra("message");
        String content = message == null ? null : message.getImgContent();
        // Several paths joined by ';' show only the first, e.g. "a.jpg;b.jpg" shows a.jpg.
        if (content != null && content.contains(";")) {
            content = content.split(";")[0];
        }
        load(content);
    }

    private void load(final String content) {
        // The literal text "null" is treated like a missing value.
        if (content == null || content.length() == 0 || content.equals("null")) {
            showFailed();
            return;
        }
        // An existing local file wins over the address check below.
        if (new File(content).exists()) {
            show(content);
            return;
        }
        if (!content.startsWith("http")) {
            showFailed();
            return;
        }
        // A non-null path means the address was downloaded before, so there is no second download.
        String cached = DiskCacheUtils.getDiskCacheFilePath(this, 1, content);
        if (cached != null) {
            show(cached);
            return;
        }
        DiskCacheUtils.asynCacheFile2Local(this, 1, content, new AsyEvent() {
            @Override
            public void onPreExecute() {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(Object result) {
                // A result that arrives after the screen began to close is ignored, so closed
                // views are not touched.
                if (isFinishing()) {
                    return;
                }
                // The file is looked up again in the cache; the callback result is not used.
                String path = DiskCacheUtils.getDiskCacheFilePath(ShowImageActivity.this, 1, content);
                if (path != null) {
                    show(path);
                } else {
                    showFailed();
                }
            }

            @Override
            public void onFailure(Object t) {
                if (!isFinishing()) {
                    showFailed();
                }
            }
        });
    }

    private void show(String path) {
        progressBar.setVisibility(View.GONE);
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        // Decoded to fit the screen size to limit memory; null means the file could not be
        // decoded.
        Bitmap bitmap = Tools.getCompressBitmap(path, width, height);
        if (bitmap == null) {
            showFailed();
            return;
        }
        imageView.setImageBitmap(bitmap);
    }

    private void showFailed() {
        progressBar.setVisibility(View.GONE);
        imageView.setImageResource(R.drawable.get_image_fail);
    }
}
