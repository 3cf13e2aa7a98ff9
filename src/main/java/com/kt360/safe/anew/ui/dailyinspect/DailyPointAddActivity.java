/*
 * initEventAndData sets up a single high-accuracy location fix with address, and onLocationChanged
 * stores its coordinates. Each picker is started with its own request code. onActivityResult
 * stores the returned id in a field and shows the returned text. commit validates the form and
 * shows a loading dialog. It then either uploads the photo, so that phoneUploadSuccess creates the
 * site with the returned URL, or creates the site at once. createPatrolSiteSuccess or showError
 * closes the dialog.
 */
package com.kt360.safe.anew.ui.dailyinspect;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity;
import com.kt360.safe.anew.model.bean.FileBean;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.DailyPointAddPresenter;
import com.kt360.safe.anew.presenter.contract.DailyPointAddContract;
import com.kt360.safe.anew.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Adds an inspection point: name, type (DailyPointTypeSelectActivity), principal and patrol
 * persons (DailyPersonActivity), the current location and an optional photo. The photo is uploaded
 * first, then the point is created; RESULT_OK tells the caller to reload its lists.
 */
public class DailyPointAddActivity extends BaseActivity<DailyPointAddPresenter> implements DailyPointAddContract.View,
        AMapLocationListener {

    /**
     * Request codes let onActivityResult tell which picker answered.
     */
    private static final int REQ_TYPE_CODE = 1701;
    private static final int REQ_PRINCIPAL_CODE = 1702;
    private static final int REQ_PATROL_CODE = 1703;
    private static final int REQ_PHOTO_CODE = 1704;

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_principal)
    TextView tvPrincipal;
    @BindView(R.id.tv_patrol_person)
    TextView tvPatrolPerson;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    /**
     * An empty string means nothing chosen yet; commit requires typeId and principalCode, while
     * the patrol persons and location may still be sent empty.
     */
    private String typeId = "";
    private String principalCode = "";
    private String patrolUserCode = "";
    private String mapX = "";
    private String mapY = "";
    private String mapName = "";
    /**
     * Null until a picked picture has been copied; commit uploads only when it is set.
     */
    private File photoFile;

    private AMapLocationClient locationClient;

    @Override
    protected int getLayout() {
        return R.layout.a_activity_daily_point_add;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        setTitle("添加检查点");
        initGoback();
        locationClient = new AMapLocationClient(getApplicationContext());
        locationClient.setLocationListener(this);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setNeedAddress(true);
        // One fix per startLocation call, so tapping the address line asks again.
        option.setOnceLocation(true);
        locationClient.setLocationOption(option);
        startLocation();
    }

    private void startLocation() {
        tvAddress.setText("正在定位...");
        locationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Error code 0 marks a successful fix; on failure the coordinates from any earlier fix are
        // kept and the text invites a retry.
        if (location != null && location.getErrorCode() == 0) {
            // Longitude goes to mapX and latitude to mapY, both as decimal strings.
            mapX = String.valueOf(location.getLongitude());
            mapY = String.valueOf(location.getLatitude());
            mapName = location.getAddress() == null ? "" : location.getAddress();
            tvAddress.setText(mapName);
        } else {
            tvAddress.setText("定位失败，点击重试");
        }
    }

    @OnClick({R.id.tv_type, R.id.tv_principal, R.id.tv_patrol_person, R.id.tv_address, R.id.iv_photo, R.id.btn_commit})
    public void onViewClicked(View view) {
        // One intent is reused; each case sets either a target class or a pick action on it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_type:
                intent.setClass(this, DailyPointTypeSelectActivity.class);
                startActivityForResult(intent, REQ_TYPE_CODE);
                break;
            case R.id.tv_principal:
                intent.setClass(this, DailyPersonActivity.class);
                intent.putExtra("bundle_title", "选择负责人");
                intent.putExtra("bundle_from", "one");
                // The picker gets its title, a bundle_from value and the current code under
                // bundle_id, and answers with bundle_id and bundle_extra.
                intent.putExtra("bundle_id", principalCode);
                startActivityForResult(intent, REQ_PRINCIPAL_CODE);
                break;
            case R.id.tv_patrol_person:
                intent.setClass(this, DailyPersonActivity.class);
                intent.putExtra("bundle_title", "选择巡查人");
                intent.putExtra("bundle_from", "more");
                intent.putExtra("bundle_id", patrolUserCode);
                startActivityForResult(intent, REQ_PATROL_CODE);
                break;
            case R.id.tv_address:
                startLocation();
                break;
            case R.id.iv_photo:
                // Picking from external images returns a content Uri, which onActivityResult
                // copies to a file.
                intent.setAction(Intent.ACTION_PICK);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, REQ_PHOTO_CODE);
                break;
            case R.id.btn_commit:
                commit();
                break;
        }
    }

    private void commit() {
        // The name is trimmed, so a name of spaces alone is rejected.
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            ToastUtil.shortShow("请填写检查点名称");
            return;
        }
        if (TextUtils.isEmpty(typeId)) {
            ToastUtil.shortShow("请选择检查点类型");
            return;
        }
        if (TextUtils.isEmpty(principalCode)) {
            ToastUtil.shortShow("请选择负责人");
            return;
        }
        // The dialog stays up across both the upload and the create request until a success or
        // error callback dismisses it.
        showLoadingDialog("正在提交");
        if (photoFile != null) {
            // The whole file is sent as octet-stream in a part named "file" with the file name
            // "image.png", whatever the picked format.
            RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), photoFile);
            MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", "image.png", fileBody);
            mPresenter.phoneUpload("patrolSite", filePart, "1");
        } else {
            createSite("");
        }
    }

    private void createSite(String imgUrl) {
        // Argument order follows DailyPointAddPresenter/RetrofitHelper into DailyPointAddPo:
        // typeId, principalCode, imgUrl, name, patrolUserCode, mapX, mapY, mapName.
        mPresenter.createPatrolSite(typeId, principalCode, imgUrl, etName.getText().toString().trim(),
                patrolUserCode, mapX, mapY, mapName);
    }

    @Override
    public void phoneUploadSuccess(FileBean fileBean, String subPath) {
        // A missing bean or URL becomes an empty string, so the site is still created, without an
        // image.
        createSite(fileBean == null || fileBean.getFileUrl() == null ? "" : fileBean.getFileUrl());
    }

    @Override
    public void createPatrolSiteSuccess(String data) {
        dismissLoadingDialog();
        ToastUtil.shortShow(data);
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void showError(ApiException e) {
        dismissLoadingDialog();
        ToastUtil.shortShow(e.getDisplayMessage());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or empty result keeps the earlier selection.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case REQ_TYPE_CODE:
                // nonNull keeps the empty-string convention that commit checks.
                typeId = nonNull(data.getStringExtra("bundle_id"));
                tvType.setText(data.getStringExtra("bundle_extra"));
                break;
            case REQ_PRINCIPAL_CODE:
                principalCode = nonNull(data.getStringExtra("bundle_id"));
                tvPrincipal.setText(data.getStringExtra("bundle_extra"));
                break;
            case REQ_PATROL_CODE:
                patrolUserCode = nonNull(data.getStringExtra("bundle_id"));
                tvPatrolPerson.setText(data.getStringExtra("bundle_extra"));
                break;
            case REQ_PHOTO_CODE:
                Uri uri = data.getData();
                if (uri != null) {
                    // A content Uri is not a file, so the picture is copied first; if copying
                    // fails photoFile becomes null and commit skips the upload.
                    photoFile = copyToCache(uri);
                    if (photoFile != null) {
                        ivPhoto.setImageURI(Uri.fromFile(photoFile));
                    }
                }
                break;
        }
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    /**
     * Copies the picked picture into the cache so it can be uploaded as a file.
     */
    private File copyToCache(Uri uri) {
        // A fixed name means each pick overwrites the previous copy.
        File file = new File(getCacheDir(), "daily_point_add.png");
        // try-with-resources closes both streams, also on the early return and on IOException.
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // A null stream from the resolver is treated as a failed read.
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at end of stream, which ends the loop; with a non-empty buffer it
            // never returns 0 before then.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (IOException e) {
            ToastUtil.shortShow("读取图片失败");
            return null;
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the location client; the null check covers destruction before initEventAndData
        // ran.
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        super.onDestroy();
    }
}
