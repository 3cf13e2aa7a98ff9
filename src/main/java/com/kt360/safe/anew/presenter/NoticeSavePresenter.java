/*
 * Handles the network work of the notice screen: uploading one attachment, and submitting a notice
 * through one of two server calls. Each method reads the token and user code from the account
 * stored in RealmHelper. The notice calls also read the org code. It passes these with the
 * caller's arguments to RetrofitHelper and hands the resulting subscription to addSubscribe.
 * Results and errors go back through NoticeSaveContract.View callbacks. No state is kept between
 * calls beyond the two injected helpers.
 */
package com.kt360.safe.anew.presenter;

import com.kt360.safe.anew.base.RxPresenter;
import com.kt360.safe.anew.model.bean.FileBean;
import com.kt360.safe.anew.model.db.RealmHelper;
import com.kt360.safe.anew.model.http.OAObserver;
import com.kt360.safe.anew.model.http.RetrofitHelper;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.contract.NoticeSaveContract;

import javax.inject.Inject;

import okhttp3.MultipartBody;

/**
 * 保存公告逻辑类
 */
public class NoticeSavePresenter extends RxPresenter<NoticeSaveContract.View> implements NoticeSaveContract
        .Presenter {

    /**
     * Issues the server requests; each public method makes exactly one request through it.
     */
    private RetrofitHelper mRetrofitHelper;
    /**
     * Supplies the logged-in account's credentials, queried on every call rather than cached in
     * this class.
     */
    private RealmHelper mRealmHelper;

    /**
     * Dagger builds this through NoticeSavePresenter_Factory, which supplies both helpers.
     */
    @Inject
    public NoticeSavePresenter(RetrofitHelper mRetrofitHelper, RealmHelper mRealmHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
        this.mRealmHelper = mRealmHelper;
    }

    /**
     * 上传文件
     *
     * @param componentKey
     * @param file
     * @param fileType
     */
    @Override
    public void phoneUpload(String componentKey, MultipartBody.Part file, final String fileType) {
        // getCurrentAccount is dereferenced directly, so an account must be stored before any
        // method here is called.
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        // The subscription is registered with the base presenter through addSubscribe; the upload
        // yields one FileBean on success.
        addSubscribe(mRetrofitHelper.phoneUpload(token, userCode, componentKey, file).subscribe(new OAObserver<FileBean>() {
            @Override
            protected void onError(ApiException e) {
                // Server and network failures arrive already wrapped as ApiException and go to the
                // view unchanged; no success callback follows.
                mView.showError(e);
            }

            @Override
            public void onNext(FileBean fileBean) {
                // The caller's fileType is passed back unchanged so the view can tell which upload
                // this result belongs to.
                mView.phoneUploadSuccess(fileBean, fileType);
            }

            // Left empty because success is reported from onNext alone.
            @Override
            public void onCompleted() {

            }
        }));
    }

    /**
     * 草稿箱发表公告App本机
     *
     * @param videoUrl
     * @param videoImgUrl
     * @param videoLength
     * @param images
     * @param audioLength
     * @param audioUrl
     * @param messageTitle
     * @param content
     * @param toUserCodes
     */
    @Override
    public void saveNotice(String videoUrl, String videoImgUrl, String videoLength, String images, String audioLength,
                           String audioUrl, String messageTitle, String content, String toUserCodes) {
        // The notice is sent under the stored account's identity plus its org code, none of which
        // the caller can override.
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        String orgCode = mRealmHelper.getCurrentAccount().getOrgCode();
        // Media URLs, lengths and the image list are forwarded exactly as given, so an absent
        // attachment must be encoded by the caller in whatever form the server accepts.
        addSubscribe(mRetrofitHelper.saveNotice(token, userCode, orgCode, videoUrl, videoImgUrl, videoLength, images,
                audioLength, audioUrl, messageTitle, content, toUserCodes).subscribe(new OAObserver<String>() {
            @Override
            protected void onError(ApiException e) {
                mView.showError(e);
            }

            @Override
            public void onNext(String s) {
                // The server's string reply is discarded; the view always receives the same fixed
                // success text.
                mView.saveNoticeSuccess("发送成功");
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    /**
     * 保存草稿箱公告App本机
     *
     * @param videoUrl
     * @param videoImgUrl
     * @param videoLength
     * @param images
     * @param audioLength
     * @param audioUrl
     * @param messageTitle
     * @param content
     * @param toUserCodes
     * @param toType
     */
    @Override
    public void sendNotice(String videoUrl, String videoImgUrl, String videoLength, String images, String
            audioLength, String audioUrl, String
                                       messageTitle, String content, String toUserCodes, String toType) {
        // Performs the same credential lookup as saveNotice.
        String token = mRealmHelper.getCurrentAccount().getToken();
        String userCode = mRealmHelper.getCurrentAccount().getUserCode();
        String orgCode = mRealmHelper.getCurrentAccount().getOrgCode();
        // Differs from saveNotice only by the extra toType, which is forwarded as
        // given.
        addSubscribe(mRetrofitHelper.sendNotice(token, userCode, orgCode, videoUrl, videoImgUrl, videoLength, images,
                audioLength, audioUrl, messageTitle, content, toUserCodes, toType).subscribe(new OAObserver<String>() {
            @Override
            protected void onError(ApiException e) {
                mView.showError(e);
            }

            @Override
            public void onNext(String s) {
                // Also reports through saveNoticeSuccess with the same text, so from the callback
                // alone the view cannot tell this call from saveNotice.
                mView.saveNoticeSuccess("发送成功");
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

}
