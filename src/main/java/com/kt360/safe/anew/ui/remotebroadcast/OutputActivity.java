/*
 * Lists output points grouped under partitions with sticky headers and lets the user tick them one
 * by one, by partition, or all at once. The from extra picks the mode: with "device" it loads with
 * "false", and Done sends an on/off entry for every point to the presenter. In the other mode it
 * loads with "true", and Done returns the ticked codes and names to the caller. Selection lives in
 * the parent and child bean flags, and setSelect turns those flags into area and areaName after
 * each change.
 */
package com.kt360.safe.anew.ui.remotebroadcast;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity;
import com.kt360.safe.anew.model.bean.OutputBean;
import com.kt360.safe.anew.model.bean.OutputChildBean;
import com.kt360.safe.anew.model.bean.OutputParentBean;
import com.kt360.safe.anew.model.beanpo.BroadOutputPo;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.OutputPresenter;
import com.kt360.safe.anew.presenter.contract.OutputContract;
import com.kt360.safe.anew.ui.adapter.broadAdapter.OutputParentAdapter;
import com.kt360.safe.anew.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.zakariya.stickyheaders.StickyHeaderLayoutManager;

public class OutputActivity extends BaseActivity<OutputPresenter> implements OutputContract.View
        , OutputParentAdapter.OnItemClickListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_right)
    TextView tvRight;

    private OutputParentAdapter outputParentAdapter;//父布局Adapter
    /**
     * Before data arrives this holds the intent's preselection, either "all" or a comma list of
     * codes; once setSelect runs it holds the comma-joined codes of the ticked points.
     */
    private String area = "";//输出点
    private String areaName = "";//输出点名称
    private String from = "";//从哪个页面过来的
    private List<BroadOutputPo> outputList = new ArrayList<>();
    /**
     * Partitions shown by the adapter; ticks are changed on these beans, then the adapter is told
     * which sections to redraw.
     */
    private List<OutputParentBean> outputParentBeans = new ArrayList<>();


    /**
     * Changed only by taps on the right-hand text; ticking single points or partitions leaves both
     * this flag and that label unchanged.
     */
    private boolean isCheckAll = false;//是否全选

    @Override
    protected int getLayout() {
        return R.layout.a_activity_output;
    }

    @Override
    protected int setTitleRes() {
        return 0;
    }

    @Override
    protected boolean isTranslate() {
        return false;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // initRecycler has to run first because it reads the area and from extras, and the mode
        // check below depends on from.
        initRecycler();
        if (from.equals("device")) {
            mPresenter.queryDevicesPartitionByPhone("false");//查询所有分区的输出点
            setTitle("通道开关");
            //需要返回键
            initGoback();//初始化返回键
        } else {
            mPresenter.queryDevicesPartitionByPhone("true");//查询所有分区的输出点
            setTitle(getIntent().getStringExtra("bundle_title"));
            // Guarded because the activity may have no support action bar; in this mode the up
            // arrow is hidden rather than set up.
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                getSupportActionBar().setDisplayShowHomeEnabled(false);
            }
        }
    }

    @Override
    public void showError(ApiException e) {
        ToastUtil.shortShow(e.getDisplayMessage());
    }

    /**
     * Besides building the list, this reads the area and from extras; any preselection in area is
     * applied only when queryDevicesPartitionByPhoneSuccess later delivers data.
     */
    private void initRecycler() {
        area = getIntent().getStringExtra("area");
        from = getIntent().getStringExtra("from");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("全选");
        outputParentAdapter = new OutputParentAdapter();
        recyclerView.setLayoutManager(new StickyHeaderLayoutManager());
        recyclerView.setAdapter(outputParentAdapter);
        outputParentAdapter.setOnItemClickListener(this);
    }

    @OnClick({R.id.tv_commit, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_commit: //完成
                if (from.equals("device")) {//通道开关
                    // Rebuilt on each tap so repeated taps never send duplicates; every point of
                    // every partition is sent, "on" if ticked and "off" otherwise, so with nothing
                    // ticked all of them go as off.
                    outputList.clear();
                    if (outputParentBeans.size() > 0) {
                        for (int i = 0; i < outputParentBeans.size(); i++) {
                            for (int j = 0; j < outputParentBeans.get(i).getOutputList().size(); j++) {
                                if (outputParentBeans.get(i).getOutputList().get(j).isSelect()) {
                                    outputList.add(new BroadOutputPo(outputParentBeans.get(i).getOutputList().get(j).getOutputCode(), "on"));
                                } else {
                                    outputList.add(new BroadOutputPo(outputParentBeans.get(i).getOutputList().get(j).getOutputCode(), "off"));
                                }
                            }
                        }
                    }
                    mPresenter.phoneControlDevicePartition(outputList);//手机控制分区得输出口以及开关
                } else {//设备广播
                    // area is the comma list kept by setSelect, so an empty string means no point
                    // is ticked; if no data has loaded yet, it still holds the intent value.
                    if (area.equals("")) {
                        ToastUtil.shortShow("请选择分区");
                    } else {
                        Intent i = new Intent();
                        i.putExtra("area", area);
                        i.putExtra("areaName", areaName);
                        // For example, ticking codes A1 and B2 named Hall and Gym returns area
                        // "A1,B2" and areaName "Hall,Gym".
                        setResult(RESULT_OK, i);
                        finish();
                    }
                }
                break;
            case R.id.tv_right://全选或反选
                // The flag is flipped before checkAll because checkAll copies its value onto every
                // point.
                isCheckAll = !isCheckAll;
                checkAll();
                if (isCheckAll) {
                    tvRight.setText("反选");
                } else {
                    tvRight.setText("全选");
                }
                break;
        }
    }

    /**
     * 全选或反选
     */
    private void checkAll() {
        //将所有分区下的输出点都设置成选中或取消选中
        for (int i = 0; i < outputParentBeans.size(); i++) {
            // First pass forces every point in every partition to the new flag.
            for (int j = 0; j < outputParentBeans.get(i).getOutputList().size(); j++) {
                outputParentBeans.get(i).getOutputList().get(j).setSelect(isCheckAll);
            }
        }
        //判断父布局中的outputList是否子布局全部选中，是，则选中，否，则不选中
        for (int i = 0; i < outputParentBeans.size(); i++) {
            // Each partition flag is recomputed from its points, ticked only when the ticked count
            // equals the list size, so a partition with no points counts as ticked (0 == 0).
            int count = 0;
            for (OutputChildBean iTemp : outputParentBeans.get(i).getOutputList()) {
                if (iTemp.isSelect()) {
                    count++;
                }
            }
            if (count == outputParentBeans.get(i).getOutputList().size()) {
                outputParentBeans.get(i).setSelect(true);
            } else {
                outputParentBeans.get(i).setSelect(false);
            }
        }
        // Every section is redrawn, since any of them may have changed, and then area and areaName
        // are rebuilt.
        for (int i = 0; i < outputParentBeans.size(); i++) {
            outputParentAdapter.notifySectionDataSetChanged(i);
        }
        setSelect();
    }

    @Override
    public void onParentSelect(int groupIndex) {//点击父布局
        // Tapping a partition flips its flag and copies the new value onto all its points, so a
        // partly ticked partition, whose flag is false, becomes fully ticked.
        outputParentBeans.get(groupIndex).setSelect(!outputParentBeans.get(groupIndex).isSelect());
        for (OutputChildBean iTemp :
                outputParentBeans.get(groupIndex).getOutputList()) {
            iTemp.setSelect(outputParentBeans.get(groupIndex).isSelect());
        }
        outputParentAdapter.notifySectionDataSetChanged(groupIndex);
        setSelect();
    }

    @Override
    public void onChildSelect(int groupIndex, int childIndex) {//点击子布局
        // Flips one point, then works out the partition flag again: with 3 points and 2 ticked,
        // ticking the third gives count 3 == size 3 and ticks the partition; unticking any one
        // point clears it.
        outputParentBeans.get(groupIndex).getOutputList().get(childIndex).setSelect(!outputParentBeans.get(groupIndex).getOutputList().get(childIndex).isSelect());
        int count = 0;
        for (OutputChildBean iTemp :
                outputParentBeans.get(groupIndex).getOutputList()) {
            if (iTemp.isSelect()) {
                count++;
            }
        }
        if (count == outputParentBeans.get(groupIndex).getOutputList().size()) {
            outputParentBeans.get(groupIndex).setSelect(true);
        } else {
            outputParentBeans.get(groupIndex).setSelect(false);
        }
        outputParentAdapter.notifySectionDataSetChanged(groupIndex);
        setSelect();
    }

    /**
     * 组装完成后的参数
     */
    private void setSelect() {
        // Walks partitions and points in list order and joins the codes and names of ticked points
        // with commas, dropping the trailing comma; with nothing ticked, both end up as empty
        // strings.
        area = "";
        StringBuilder sb = new StringBuilder();
        StringBuilder sb1 = new StringBuilder();
        for (int i = 0; i < outputParentBeans.size(); i++) {
            for (int j = 0; j < outputParentBeans.get(i).getOutputList().size(); j++) {
                if (outputParentBeans.get(i).getOutputList().get(j).isSelect()) {
                    sb.append(outputParentBeans.get(i).getOutputList().get(j).getOutputCode());
                    sb.append(",");
                    sb1.append(outputParentBeans.get(i).getOutputList().get(j).getOutputName());
                    sb1.append(",");
                }
            }
        }
        if (sb.length() > 0) sb.deleteCharAt(sb.length() - 1);
        if (sb1.length() > 0) sb1.deleteCharAt(sb1.length() - 1);
        area = sb.toString();
        areaName = sb1.toString();
    }

    @Override
    public void queryDevicesPartitionSuccess(List<OutputBean> data) {
    }

    @Override
    public void queryDevicesPartitionByPhoneSuccess(List<OutputParentBean> data) {
        // The whole list is replaced by the new data, and its tick flags come from the delivered
        // beans before any preselection is applied.
        dismissLoadingDialog();
        outputParentBeans.clear();
        outputParentBeans.addAll(data);
        outputParentAdapter.setOutputParentAdapter(outputParentBeans);
        outputParentAdapter.notifyAllSectionsDataSetChanged();
        //判断是否有选中的输出点
        if (!TextUtils.isEmpty(area)) {
            // The literal "all" ticks every point; otherwise each point whose code equals an entry
            // of the comma list is ticked, e.g. "A1,C3" ticks just those two. Points are only ever
            // ticked here, never cleared.
            if (area.equals("all")) {
                for (int i = 0; i < outputParentBeans.size(); i++) {
                    for (int j = 0; j < outputParentBeans.get(i).getOutputList().size(); j++) {
                        outputParentBeans.get(i).getOutputList().get(j).setSelect(true);
                    }
                }
            } else {
                String[] split = area.split(",");
                for (int i = 0; i < outputParentBeans.size(); i++) {
                    for (int j = 0; j < outputParentBeans.get(i).getOutputList().size(); j++) {
                        for (String s : split) {
                            if (s.equals(outputParentBeans.get(i).getOutputList().get(j).getOutputCode())) {
                                outputParentBeans.get(i).getOutputList().get(j).setSelect(true);
                            }
                        }
                    }
                }
            }
            // Partition flags are derived from their points as elsewhere, all sections are
            // redrawn, and setSelect rewrites area from what matched, so codes missing from the
            // data drop out and "all" becomes an explicit list.
            for (int i = 0; i < outputParentBeans.size(); i++) {
                int count = 0;
                for (OutputChildBean iTemp :
                        outputParentBeans.get(i).getOutputList()) {
                    if (iTemp.isSelect()) {
                        count++;
                    }
                }
                if (count == outputParentBeans.get(i).getOutputList().size()) {
                    outputParentBeans.get(i).setSelect(true);
                } else {
                    outputParentBeans.get(i).setSelect(false);
                }
            }
            for (int i = 0; i < outputParentBeans.size(); i++) {
                outputParentAdapter.notifySectionDataSetChanged(i);
            }
            setSelect();
        }
        //只展开第一个分区，其余折叠
        if (outputParentBeans.size() > 0) {
            for (int i = 0; i < outputParentBeans.size(); i++) {
                if (i == 0) {
                    outputParentAdapter.setSectionIsCollapsed(i, false);
                } else {
                    outputParentAdapter.setSectionIsCollapsed(i, true);
                }
            }
        }
    }

    @Override
    public void phoneControlDeviceSuccess(String s) {
        ToastUtil.shortShow(s);
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("broadcast_fenqu"));
        finish();
    }

    @Override
    public void phoneControlDevicePartitionSuccess(String s) {
        ToastUtil.shortShow(s);
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("broadcast_fenqu"));
        finish();
    }
}
