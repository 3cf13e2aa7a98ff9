package com.kt360.safe.anew.ui.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bm.library.PhotoView;
import com.kt360.safe.R;
import com.kt360.safe.anew.base.SimpleActivity;
import com.kt360.safe.anew.component.ImageLoader;
import com.kt360.safe.anew.model.http.imageDownload.DownLoadImageService;
import com.kt360.safe.anew.model.http.imageDownload.ImageDownLoadCallBack;
import com.kt360.safe.anew.util.FileUtils;
import com.kt360.safe.anew.util.ToastUtil;
import com.kt360.safe.utils.Constants;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 图片列表查看
 */
public class PicViewpagerActivity extends SimpleActivity {

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.photo_num)
    TextView photoNum;
    /**
     * Replaced in initEventAndData by the list from the intent; the pager adapter and the save
     * path both index into it.
     */
    private List<String> picPaths = new ArrayList<>();
    /**
     * A missing extra becomes "" so the later flag.equals calls never run on null.
     */
    private String flag = "";

    private int total = -1;
    /**
     * Position of the page on screen, kept current by onPageSelected; save uses it to pick which
     * image to store.
     */
    private int index = -1;

    @Override
    protected int getLayout() {
        return R.layout.a_activity_pic_viewpager;
    }

    /**
     * 单线程池
     */
    private static ExecutorService singleExecutor;

    @SuppressLint("SetTextI18n")
    @Override
    protected void initEventAndData() {
        picPaths = getIntent().getStringArrayListExtra("bundle_extra");
        flag = getIntent().getStringExtra("bundle_flag");
        if (flag == null) {
            flag = "";
        }
        index = getIntent().getIntExtra("index", 0);
        total = picPaths.size();
        SamplePagerAdapter adapter = new SamplePagerAdapter();
        viewPager.setAdapter(adapter);
        // The counter is set by hand because the page listener is added only after this jump. For
        // example, index 2 of 5 shows "3/5".
        viewPager.setCurrentItem(index);
        photoNum.setText((index + 1) + "/" + total);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                index = position;
                photoNum.setText((position + 1) + "/" + total);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Builds one zoomable PhotoView per page and returns the view itself as the page key, which is
     * why isViewFromObject compares by identity and destroyItem removes the object directly.
     */
    class SamplePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return picPaths.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            final PhotoView photoView = new PhotoView(container.getContext());
            photoView.enable();
            photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            if (flag.equals("file")) {
                ImageLoader.loadFile(container.getContext(), new File(picPaths.get(position)), photoView);
            } else {
                if (picPaths.get(position).startsWith("https://") || picPaths.get(position).startsWith("http://")) {
                    ImageLoader.load(container.getContext(), picPaths.get(position), photoView);
                } else {
                    ImageLoader.load(container.getContext(), Constants.BUSINESS_URL + picPaths.get(position), photoView);
                }
            }
            // Now just add PhotoView to ViewPager and return it
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT);

            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }


    /**
     * The executor is static and created on first use, so all instances of this activity share it.
     * Submitted downloads run one at a time in submission order.
     */
    public void runOnQueue(Runnable runnable) {
        //获取单线程池
        if (singleExecutor == null) {
            singleExecutor = Executors.newSingleThreadExecutor();
        }
        //将任务提交到队列中执行
        singleExecutor.submit(runnable);
    }

    /**
     * 下载图片
     */
    private void onDownLoad(String url) {
        // The download runs as a task on the queue. The toasts are posted with runOnUiThread so
        // they reach the main thread whichever thread makes the callback.
        runOnQueue(new DownLoadImageService(PicViewpagerActivity.this, url,
                new ImageDownLoadCallBack() {
                    @Override
                    public void onDownLoadSuccess(final File file) {
                        // 在这里执行图片保存方法
                        galleryAddPic(file);
                        PicViewpagerActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.shortShow("保存成功");
                            }
                        });
                    }

                    @Override
                    public void onDownLoadFailed() {
                        PicViewpagerActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.shortShow("保存失败");
                            }
                        });
                    }
                }));
    }

    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({R.id.iv_pic_back, R.id.iv_download})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 返回
            case R.id.iv_pic_back:
                finish();
                break;
            // 下载图片
            case R.id.iv_download:
                requestWritePermissions();
                break;
        }
    }

    /**
     * 请求读写权限
     */
    private void requestWritePermissions() {
        // requestEach emits one Permission result per requested permission; only write-storage is
        // asked for here.
        new RxPermissions(PicViewpagerActivity.this)
                .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) { // 用户已经同意该权限
                            // A local path is copied at once. A remote one is resolved with the
                            // same URL rule as the pager, then downloaded first.
                            if (flag.equals("file")) {
                                galleryAddPic(picPaths.get(index));
                            } else {
                                if (picPaths.get(index).startsWith("https://") || picPaths.get(index).startsWith("http://")) {
                                    onDownLoad(picPaths.get(index));
                                } else {
                                    onDownLoad(Constants.BUSINESS_URL + picPaths.get(index));
                                }
                            }
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                            ToastUtil.show("您拒绝了写入权限");
                        } else {
                            // 用户拒绝了该权限，并且选中『不再询问』
                            ToastUtil.show("您拒绝了写入权限,请在设置中开启！");
                        }
                    }
                });
    }

    /**
     * 保存本地图片到相册
     */
    private void galleryAddPic(String path) {
        // Copies the image at path into a new file from FileUtils.getFile by decoding it to a
        // bitmap and re-saving it. The media-scanner broadcast then makes the new file visible to
        // gallery apps.
        File file = FileUtils.getFile();
        Bitmap bitmap = FileUtils.readBitmap(path);
        FileUtils.saveBitmap2SDCard(bitmap, file.getPath());
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(file);
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);
        ToastUtil.shortShow("保存成功");

    }

    /**
     * 保存已下载的图片到相册
     */
    private void galleryAddPic(File file) {
        // Same copy-and-scan as the path version but without a toast; onDownLoad's callback posts
        // that on the main thread instead.
        File destFile = FileUtils.getFile();
        Bitmap bitmap = FileUtils.readBitmap(file.getPath());
        FileUtils.saveBitmap2SDCard(bitmap, destFile.getPath());
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(destFile);
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);
    }


}
