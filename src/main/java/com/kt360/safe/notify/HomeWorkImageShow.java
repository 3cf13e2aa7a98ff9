/*
 * Shows one image file full screen in a DragImageView and, when requested, lets the user send it
 * on. BitmapUtils loads the image named by the path extra. After layout, the status bar height is
 * measured so the view knows the usable screen size. With btnstate == 1 a send button appears;
 * pressing it broadcasts CameraPlayer.VIDEO_SCREAN_BROAD, writes a compressed JPEG copy into the
 * notify folder and opens NotifiPopUpWindow on that copy, and this screen closes when the popup
 * reports an item click.
 */
package com.kt360.safe.notify;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.kt360.safe.R;
import com.kt360.safe.activity.BaseActivity;
import com.kt360.safe.dataInterface.Utils;
import com.kt360.safe.entity.StudyRouster;
import com.kt360.safe.player.CameraPlayer;
import com.kt360.safe.utils.Tools;
import com.kt360.safe.view.DragImageView;
import com.lidroid.xutils.BitmapUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class HomeWorkImageShow extends BaseActivity {
    private DragImageView dragImageView;
    /**
     * Whole display size in pixels, read once in onCreate.
     */
    private int window_width, window_height;
    /**
     * Top of the visible window frame; zero means it has not been measured yet.
     */
    private int state_height;
    private ViewTreeObserver viewTreeObserver;
    private String path;
    /**
     * 1 makes the send button visible; any other btnstate value leaves the button as the layout
     * defines it.
     */
    private int sendBtnState = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_show_image);
        dragImageView = (DragImageView) findViewById(R.id.image_view);
        WindowManager wm = getWindowManager();
        window_width = wm.getDefaultDisplay().getWidth();
        window_height = wm.getDefaultDisplay().getHeight();
        path = getIntent().getStringExtra("path");
        dragImageView.setmActivity(this);

        BitmapUtils bp = new BitmapUtils(this);
        bp.display(dragImageView, path);
        /** 测量状态栏高度 **/
        viewTreeObserver = dragImageView.getViewTreeObserver();
        // The listener stays registered, but the state_height guard limits its work to the layouts
        // that happen before a non-zero height is found.
        viewTreeObserver
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (state_height == 0) {
                            // 获取状况栏高度
                            Rect frame = new Rect();
                            getWindow().getDecorView()
                                    .getWindowVisibleDisplayFrame(frame);
                            state_height = frame.top;
                            // Example: a 1920-pixel-tall display with a 72-pixel status bar gives
                            // the view 1848 pixels of height.
                            dragImageView.setScreen_H(window_height
                                    - state_height);
                            dragImageView.setScreen_W(window_width);
                        }

                    }
                });
        processSednImgBtn();
    }

    private void processSednImgBtn() {
        try {
            sendBtnState = getIntent().getIntExtra("btnstate", 0);
            if (sendBtnState == 1) {
                Button sendBtn = (Button) findViewById(R.id.send_img_btn);
                sendBtn.setVisibility(View.VISIBLE);
                sendBtn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        try {
                            sendBroadcast(new Intent(
                                    CameraPlayer.VIDEO_SCREAN_BROAD));
                            // An empty recipient list is handed to the popup along with the value
                            // 1 and the path of the compressed copy.
                            List<StudyRouster> addRousters = new ArrayList<StudyRouster>();
                            // saveCompressBitmp runs on the click before the popup is built. If
                            // saving fails it returns an empty string, and that is passed on
                            // unchanged.
                            NotifiPopUpWindow popWindow = new NotifiPopUpWindow(HomeWorkImageShow.this, addRousters, 1, saveCompressBitmp(path));
                            popWindow.setOnItemClickCallBack(new NotifiPopUpWindow.OnItemClickCallBack() {
                                @Override
                                public void onItemClick() {
                                    finish();
                                }
                            });
                            popWindow.showAtLocation((View) findViewById(R.id.send_img_btn),
                                    Gravity.BOTTOM, 0, 0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                });

            }
        } catch (Exception e) {

        }
    }

    /**
     * 图片压缩保存到通知的文件夹 后抓拍做图片压缩
     */
    public String saveCompressBitmp(String path) {
        new DateFormat();
        // Names the file after the current time to the second, in the pattern yyyyMMddhhmmss
        // followed by .jpg.
        String name = DateFormat.format("yyyyMMddhhmmss",
                Calendar.getInstance(Locale.CHINA)) + ".jpg";

        // The target is a notify folder under the directory Tools.getExternDir returns for 1.
        // Utils.isFolderExists is called on it before the file is created there.
        String notifyPath = Tools.getExternDir(this, 1) + "/notify/";
        Utils.isFolderExists(notifyPath);
        File file = new File(notifyPath, name);
        try {
            file.createNewFile();
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(file);
                Bitmap bitmap = null;
                // The source is read through Tools.getCompressBitmap with 800 and 480, then
                // written as JPEG at quality 40 out of 100.
                bitmap = Tools.getCompressBitmap(path, 800, 480);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 40, fos);

                fos.flush();
                fos.close();

            } catch (FileNotFoundException e) {
                // Any failure to create, open or write the file yields an empty string; the
                // absolute path is returned only when writing succeeds.
                return "";
            } catch (IOException e) {
                return "";
            }
        } catch (IOException e1) {
            return "";
        }
        return file.getAbsolutePath();
    }
}
