/*
 * Edits the current user's profile: photo, sex and signature, with name and user code shown. On
 * start the presenter loads the user info for the current account's user code and the views are
 * filled from it. A photo taken with the camera or picked from the gallery through TakePhoto is
 * cropped and compressed, and its path is kept in imgFile. The commit button sends the update
 * directly with the existing image URL or, if a new photo was picked, after uploading it on a
 * background thread; the sex field holds the code "1" or "2" shared by the load, setSex and the
 * commit.
 */
package com.kt360.safe.anew.ui.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.LubanOptions;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.kt360.safe.MyApplication;
import com.kt360.safe.Presenter.PublicPresent;
import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity;
import com.kt360.safe.anew.component.ImageLoader;
import com.kt360.safe.anew.model.bean.Account;
import com.kt360.safe.anew.model.bean.UserInfo;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.AccountChangePresenter;
import com.kt360.safe.anew.presenter.contract.AccountChangeContract;
import com.kt360.safe.anew.ui.widget.PhotoDialog;
import com.kt360.safe.anew.util.ToastUtil;
import com.kt360.safe.control.PersonalInfoActivtyControl;
import com.kt360.safe.utils.Constants;

import java.io.File;

public class AccountChangeActivity extends BaseActivity<AccountChangePresenter>
        implements AccountChangeContract.View, TakePhoto.TakeResultListener, InvokeListener {
    private static final String TAG = "AccountChangeActivity";
    @BindView(R.id.user_photo_image)
    ImageView userPhotoImage;
    @BindView(R.id.user_name_text)
    TextView userNameText;
    @BindView(R.id.user_sex_text)
    TextView userSexText;
    @BindView(R.id.user_sign_text)
    TextView userSignText;
    @BindView(R.id.jid)
    TextView jid;
    /**
     * Created lazily by getTakePhoto; onCreate calls that first, so later code reads the field
     * directly.
     */
    private TakePhoto takePhoto;
    /**
     * Path of the compressed picked photo; null until takeSuccess, and a non-empty value makes the
     * commit upload it first.
     */
    private String imgFile;
    /**
     * "2" for female, "1" for any other case.
     */
    private String sex;
    /**
     * Server image path from the loaded info, sent back unchanged when no new photo was picked.
     */
    private String imgUrl;
    /**
     * Kept when a permission check returns WAIT so onRequestPermissionsResult can resume that
     * call.
     */
    private InvokeParam invokeParam;
    private PhotoDialog dialog;

    /**
     * Request code for ChangeSignActivity, matched in onActivityResult.
     */
    private static final int REQ_SIGN_CODE = 1122;
    private PersonalInfoActivtyControl mPersonalInfoActivtyControl;

    @Override
    protected int getLayout() {
        return R.layout.a_activity_account_change;
    }

    @Override
    protected boolean isTranslate() {
        return false;
    }

    @Override
    protected int setTitleRes() {
        return 0;
    }


    @Override
    public void getCurrentSuccess(Account account) {

    }

    @Override
    public void showError(ApiException e) {

    }

    @Override
    public void queryUserInfoSuccess(UserInfo info) {
        imgUrl = info.getHimg();
        // The displayed URL is Constants.BUSINESS_URL followed by the relative image path.
        ImageLoader.loadCircle(this, Constants.BUSINESS_URL + info.getHimg(), userPhotoImage);
        userNameText.setText(info.getUserName());
        // Only "2" maps to female; null or any other value, such as "0", shows male and stores
        // code "1".
        if (info.getUserSex() != null && info.getUserSex().equals("2")) {
            userSexText.setText("女");
            sex = "2";
        } else {
            userSexText.setText("男");
            sex = "1";
        }
        jid.setText(info.getUserCode());
        // A null or empty signature clears the text.
        if (!TextUtils.isEmpty(info.getSignature())) {
            userSignText.setText(info.getSignature());
        } else {
            userSignText.setText("");
        }
    }

    @Override
    public void updateUserInfoSuccess(String info) {
        ToastUtil.shortShow(info);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // TakePhoto is created and restored before super.onCreate, so the field is set before the
        // photo dialog callbacks can use it.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go to TakePhoto first so camera and gallery picks reach takeSuccess; here only
        // an OK result for REQ_SIGN_CODE is read as the new signature.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQ_SIGN_CODE) {
            String signature = data.getStringExtra("signature");
            userSignText.setText(signature);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Maps the raw grant results to a TakePhoto permission type and lets PermissionManager
        // resume the saved invokeParam.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        initTakePhotDialog();
        setTitle("个人资料");
        initGoback();
        mPersonalInfoActivtyControl = new PersonalInfoActivtyControl(this);
        // Loads the profile for the signed-in account; queryUserInfoSuccess fills the views from
        // it.
        mPresenter.queryUserInfo(MyApplication.getInstance().getCurrentAccount().getUserCode());
    }

    /**
     * Takes the display label: "女" stores code "2", and any other label stores "1".
     */
    public void setSex(String sex) {
        userSexText.setText(sex);
        if (sex.equals("女")) {
            this.sex = "2";
        }else{
            this.sex="1";
        }
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Wraps TakePhotoImpl in a proxy so each TakePhoto call first passes through invoke
            // for a permission check.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(final TResult result) {
        Log.i(TAG, "takeSuccess：" + result.getImage().getCompressPath());
        // The image view is updated on the UI thread, while imgFile is set right away on the
        // calling thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ImageLoader.loadFileCircle(getBaseContext(),
                        new File(result.getImage().getCompressPath()),
                        userPhotoImage);
            }
        });
        imgFile = result.getImage().getCompressPath();

    }

    @Override
    public void takeFail(TResult result, String msg) {
        Log.i(TAG, "takeFail:" + msg);
    }

    @Override
    public void takeCancel() {
        Log.i(TAG, getResources().getString(R.string.msg_operation_canceled));
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Returns the check result; only WAIT keeps the param for the later permission callback.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @OnClick({R.id.user_photo, R.id.user_sex, R.id.user_sign, R.id.commit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_photo:
                dialog.show();
                break;
            case R.id.user_sex:
                // If the current label equals R.string.girl, editUserSex gets 0; otherwise it gets
                // 1.
                String sexText = userSexText.getText().toString().trim();
                if (sexText != null && sexText.equals(getResources().getString(R.string.girl))) {
                    mPersonalInfoActivtyControl.editUserSex(0);
                } else {
                    mPersonalInfoActivtyControl.editUserSex(1);
                }
                break;
            case R.id.user_sign:
                String contents = userSignText.getText().toString();
                Intent intent = new Intent();
                intent.putExtra("contents",contents);
                intent.setClass(this,ChangeSignActivity.class);
                // The edited signature comes back through onActivityResult with REQ_SIGN_CODE.
                startActivityForResult(intent,REQ_SIGN_CODE);
                break;
            case R.id.commit_btn:
                // A picked photo is uploaded first; otherwise the stored imgUrl is sent with the
                // current text and sex code.
                if (!TextUtils.isEmpty(imgFile)) {
                    updateInfo(imgFile);
                } else {
                    mPresenter.updateUserInfo(imgUrl, userNameText.getText().toString().trim(),
                            userSignText.getText().toString(), sex);
                }
                break;
        }
    }


    /**
     * Uploads the file on a new thread with the "risk" argument, then returns to the UI thread to
     * read the views and pass the returned image path to the presenter.
     */
    private void updateInfo(final String imgFile) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                PublicPresent publicPresent = new PublicPresent(AccountChangeActivity.this);
                final String img = publicPresent.uploadImage(imgFile, "risk");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.updateUserInfo(img, userNameText.getText().toString().trim(),
                                userSignText.getText().toString(), sex);
                    }
                });
            }
        }).start();
    }

    @SuppressLint("HandlerLeak")
    protected void initTakePhotDialog(){
        dialog = new PhotoDialog(this);
        dialog.setOnButtonClickListener(new PhotoDialog.OnButtonClickListener() {
            @Override
            public void camera() {
                // Compression is configured again before each camera or gallery pick.
                onCompressConfig();
                takePhoto.onPickFromCaptureWithCrop(getFile(), getCropOptions());
                dialog.dismiss();
            }

            @Override
            public void gallery() {
                onCompressConfig();
                takePhoto.onPickFromGalleryWithCrop(getFile(), getCropOptions());
                dialog.dismiss();
            }

            @Override
            public void video() {
            }

            @Override
            public void cancel() {
                dialog.dismiss();
            }
        });
    }

    private CropOptions getCropOptions() {
        CropOptions.Builder builder = new CropOptions.Builder();
        // Equal aspect values, 800 by 800, give a square 1:1 crop; false selects a crop screen
        // other than TakePhoto's own.
        builder.setAspectX(800).setAspectY(800);
        builder.setWithOwnCrop(false);
        return builder.create();
    }

    private void onCompressConfig() {
        // Luban compression caps the image at 800 by 800 pixels and 500 * 1024 = 512000 bytes;
        // enableReserveRaw keeps the uncompressed file, and true shows progress while compressing.
        CompressConfig config = CompressConfig.ofLuban(new LubanOptions.Builder()
                .setMaxHeight(800)
                .setMaxWidth(800)
                .setMaxSize(500 * 1024)
                .create());
        config.enableReserveRaw(true);
        takePhoto.onEnableCompress(config, true);
    }

    private Uri getFile() {
        // Each pick gets a new file under temp on external storage, named by the current time in
        // milliseconds, and the folder is created if it is missing.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        return Uri.fromFile(file);
    }
}
