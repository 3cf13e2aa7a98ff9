/*
 * Shows a paged list of the problems found in one weekly check, identified by the "id" extra, and
 * submits a rectification notice with the entered opinion, a chosen person and two signature
 * images. Pull-to-refresh and load-more both call queryResultExceptionLists, and page and
 * isRefresh match each response to the kind of request that was sent. Submitting opens
 * DialogSpecialNotice. Each signature bitmap arrives in onItem, is saved to a temporary file and
 * uploaded. phoneUploadSuccess then either keeps the first upload in checkbean and opens the
 * second dialog, or sends the report with both file URLs. A successful report returns RESULT_OK
 * and closes the screen.
 */
package com.kt360.safe.anew.ui.weeklydining;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity;
import com.kt360.safe.anew.model.bean.FileBean;
import com.kt360.safe.anew.model.bean.WeeklyChangeBean;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.WeeklyDiningNoticePresenter;
import com.kt360.safe.anew.presenter.contract.WeeklyDiningNoticeContract;
import com.kt360.safe.anew.ui.adapter.weeklyadapter.WeeklyChangeAdapter;
import com.kt360.safe.anew.ui.dailyinspect.DailyPersonActivity;
import com.kt360.safe.anew.ui.home.PicViewpagerActivity;
import com.kt360.safe.anew.ui.widget.DialogSpecialNotice;
import com.kt360.safe.anew.util.ToastUtil;
import com.kt360.safe.asynctask.UploadFile;
import com.kt360.safe.utils.Constants;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@SuppressWarnings("ALL")

public class WeeklyNoticeActivity extends BaseActivity<WeeklyDiningNoticePresenter>
        implements WeeklyDiningNoticeContract.View, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener
        , SwipeRefreshLayout.OnRefreshListener, WeeklyChangeAdapter.OnSpecialItem, DialogSpecialNotice.OnButtonClickListener {
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.tv_select_person)
    TextView tvSelectPerson;
    @BindView(R.id.ll_select_person)
    LinearLayout llSelectPerson;
    private WeeklyChangeAdapter adapter;
    // 首页
    private int page = 1;
    // 页面请求个数
    private static final int PAGESIZE = 10;
    /**
     * True while the pending request is a refresh and false for load-more; both presenter
     * callbacks branch on it.
     */
    private boolean isRefresh = true;
    private List<WeeklyChangeBean> data = new ArrayList<>();
    /**
     * Check id taken from the launching intent; it is sent with every page query and with the
     * report.
     */
    private String id = "";
    //选择整改人
    private static final int REQ_SPECIAL_CHANGE_PERSON_CODE = 996;
    /**
     * Code returned by the person picker, empty until a person is chosen, and passed back to the
     * picker as bundle_id.
     */
    private String rectifyUserCode = "";
    /**
     * The signature dialog in use; a new one replaces it each time a dialog is opened.
     */
    private DialogSpecialNotice dialogSpecialNotice;

    @Override
    protected int getLayout() {
        return R.layout.a_activity_weekly_change_notice;
    }

    @Override
    public void showError(ApiException e) {
        // Closes any loading dialog shown by onItem, then restores the list state that matches the
        // kind of request that failed.
        dismissLoadingDialog();
        if (isRefresh) {
            swipeLayout.setRefreshing(false);
            // Turns load-more back on after onRefresh switched it off, so paging still works after
            // a failed refresh.
            adapter.setEnableLoadMore(true);
        } else {
            // Marks the load-more footer as failed, so that page can be asked for again.
            adapter.loadMoreFail();
        }
        ToastUtil.shortShow(e.getDisplayMessage());
    }

    @Override
    public void queryResultExceptionListsSuccess(List<WeeklyChangeBean> data) {
        // page advances even when the page is empty; the loadMoreEnd call below stops further
        // requests in that case.
        page++;
        // A null response counts as an empty page.
        int size = data == null ? 0 : data.size();

        if (isRefresh) {
            adapter.setNewData(data);
            swipeLayout.setRefreshing(false);
            adapter.setEnableLoadMore(true);
        } else {
            if (size > 0) {
                adapter.addData(data);
            }
        }

        // Fewer than PAGESIZE items, for example 7 of 10, marks the last page. Exactly 10 keeps
        // paging open, so a final full page leads to one more request, which comes back empty.
        if (size < PAGESIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
        // The person row appears only when the list has items, which is also the only case in
        // which onViewClicked requires a person.
        if (adapter.getData().size() > 0) {
            llSelectPerson.setVisibility(View.VISIBLE);
        } else {
            llSelectPerson.setVisibility(View.GONE);
        }
    }

    @Override
    public void phoneUploadSuccess(FileBean data, String option) {
        // Option "1" marks the first signature upload; any other value is treated as the second,
        // which sends the report.
        if (option.equals("1")) {
            dismissLoadingDialog();
            dialogSpecialNotice.dismiss();
            // Keeps the first upload so that its URL can be sent together with the second one.
            checkbean = data;
            // Opens the dialog in its "2" mode for the second signature, the same mode switchCheck
            // picks once checkbean has a URL.
            dialogSpecialNotice = new DialogSpecialNotice(this, "2", "2", "weekly");
            dialogSpecialNotice.setOnButtonClickListener(this);
        } else {
            // Sends the opinion, check id, person code and both signature URLs: the first from
            // checkbean, the second from this upload. The loading dialog stays up until
            // hairWeeklyReportSuccess or showError.
            mPresenter.hairWeeklyReport(content.getText().toString().trim(), id, rectifyUserCode, checkbean.getFileUrl(), data.getFileUrl());
        }
    }

    @Override
    public void hairWeeklyReportSuccess(String data) {
        dismissLoadingDialog();
        ToastUtil.shortShow(data);
        // RESULT_OK tells the calling screen that a report was sent.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // Must be read before onRefresh, which sends it with the first page query.
        id = getIntent().getStringExtra("id");
        setTitle("检查结果");
        initGoback();
        tvRight.setText("提交");
        tvRight.setVisibility(View.VISIBLE);
        initRecycler();
        swipeLayout.setRefreshing(true);
        onRefresh();
        // Write permission is requested at start because getFile writes the signature images to
        // external storage.
        requestWritePermissions();
    }

    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WeeklyChangeAdapter(this, R.layout.a_item_sepcial_change, data, "notice", true);
        adapter.setOnSpecialItem(this);
        adapter.setOnItemChildClickListener(this);
        // Load-more is tied to recyclerView; onRefresh keeps it off while a refresh is in
        // progress.
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setEmptyView(R.layout.a_layout_empty_special, swipeLayout);
        recyclerView.setAdapter(adapter);
        swipeLayout.setOnRefreshListener(this);
    }


    @Override
    protected boolean isTranslate() {
        return false;
    }

    @Override
    protected int setTitleRes() {
        return 0;
    }

    @OnClick({R.id.tv_right, R.id.ll_select_person})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_right:
                // An opinion is always required. A person is required only when the list has
                // items, and after that switchCheck opens the signature dialog.
                if (!TextUtils.isEmpty(content.getText().toString().trim())) {
                    if (adapter.getData().size() == 0) {
                        switchCheck();
                    } else {
                        if (TextUtils.isEmpty(rectifyUserCode)) {
                            ToastUtil.shortShow("请选择整改人");
                            return;
                        }
                        switchCheck();

                    }
                } else {
                    ToastUtil.shortShow("请输入整改意见");
                }
                break;
            case R.id.ll_select_person:
                intent.setClass(this, DailyPersonActivity.class);
                intent.putExtra("bundle_title", "选择整改人");
                intent.putExtra("bundle_from", "more");
                // The current choice is passed along; the result comes back in onActivityResult
                // under REQ_SPECIAL_CHANGE_PERSON_CODE.
                intent.putExtra("bundle_id", rectifyUserCode);
                startActivityForResult(intent, REQ_SPECIAL_CHANGE_PERSON_CODE);
                break;
        }
    }

    private void switchCheck() {
        // Once the first signature has been uploaded, submitting again goes straight to the
        // second-signature mode instead of asking for the first again.
        if (checkbean == null || TextUtils.isEmpty(checkbean.getFileUrl())) {
            dialogSpecialNotice = new DialogSpecialNotice(this, "1", "2", "weekly");
        } else {
            dialogSpecialNotice = new DialogSpecialNotice(this, "2", "2", "weekly");
        }
        // Button clicks on the new dialog come back to this activity.
        dialogSpecialNotice.setOnButtonClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the previous person unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQ_SPECIAL_CHANGE_PERSON_CODE:
                    // bundle_extra holds the text shown in the row, and bundle_id holds the code
                    // that is sent with the report.
                    tvSelectPerson.setText(data.getStringExtra("bundle_extra"));
                    rectifyUserCode = data.getStringExtra("bundle_id");
                    break;
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        switch (view.getId()) {
            default:
                break;
        }
    }

    @Override
    public void onItemPic(int index, List<String> path) {
        Intent intent = new Intent(this, PicViewpagerActivity.class);
        // path must really be an ArrayList, because putStringArrayListExtra needs that type.
        intent.putStringArrayListExtra("bundle_extra", (ArrayList<String>) path);
        intent.putExtra("bundle_flag", "url");
        intent.putExtra("index", index);
        startActivity(intent);
    }

    @Override
    public void onPlayVoice() {

    }

    @Override
    public void onSkip() {

    }

    @Override
    public void onItemVideo(String videoPath, String videocover) {

        // Video paths are joined onto Constants.BUSINESS_URL before playback.
        String url = Constants.BUSINESS_URL;
        JZVideoPlayerStandard.startFullscreen(this, JZVideoPlayerStandard.class, url + videoPath, "");
    }

    @Override
    public void onRefresh() {
        // Goes back to page 1 and disables load-more so that a load-more response cannot mix with
        // the refresh.
        page = 1;
        isRefresh = true;
        adapter.setEnableLoadMore(false);
        mPresenter.queryResultExceptionLists(page + "", id);
    }

    @Override
    public void onLoadMoreRequested() {
        isRefresh = false;
        // Asks for the current page value, which the last successful response already advanced.
        mPresenter.queryResultExceptionLists(page + "", id);
    }


    @Override
    public void onBackPressedSupport() {
        // A full-screen video takes the back press first; only when it does not does the activity
        // handle it.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressedSupport();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any playing video when the screen leaves the foreground.
        JZVideoPlayer.releaseAllVideos();
    }

    // 签名保存图片，真正的保存
    private FileBean checkbean;

    @Override
    public void onItem(Bitmap bitmap, String flag) {
        // The loading dialog stays up until the upload result arrives or the save below fails.
        showLoadingDialog("加载中");
        // Every call uses a new timestamped file, so successive signatures do not overwrite each
        // other.
        File iFile = getFile();
        boolean flag_2 = UploadFile.saveBitmap2SDCard(bitmap, iFile.getPath());
        if (flag_2) {
            //创建 RequestBody，用于封装 构建RequestBody
            RequestBody requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), iFile);

            //MultipartBody.Part  和后端约定好Key，这里的partName是用file
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", "image.png", requestFile);
            // flag is forwarded with the upload; phoneUploadSuccess tells the first signature
            // apart by an option of "1".
            mPresenter.phoneUpload("WeeklyCheck", body, flag);
        } else {
            dismissLoadingDialog();
            ToastUtil.shortShow("保存签名失败");
        }
    }


    // RxPermissions 申请写入权限
    @SuppressLint("CheckResult")
    private void requestWritePermissions() {
        // requestEach delivers a separate result for each requested permission; only denials
        // produce a message.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (!permission.granted) {
                            // 用户拒绝了该权限，未选中『不再询问』时走第一个分支
                            if (permission.shouldShowRequestPermissionRationale) {
                                ToastUtil.show("您拒绝了写入权限");
                            } else {
                                ToastUtil.show("您拒绝了写入权限,请在设置中开启！");
                            }
                        }
                    }
                });
    }

    /**
     * 生成签名图片的临时文件
     */

    private File getFile() {
        // The path is the temp folder on external storage plus a millisecond timestamp; for
        // example, time 1000 gives temp/1000.jpg.
        File iFile = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        // Creates the temp folder on first use so that the bitmap can be written into it.
        if (!iFile.getParentFile().exists()) iFile.getParentFile().mkdirs();
        return iFile;
    }
}
