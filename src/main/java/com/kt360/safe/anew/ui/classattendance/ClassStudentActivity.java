/*
 * Lets the user pick a student and returns stuCode and stuName with RESULT_OK. All students are
 * loaded once through getAllStuByUserCode into classStudentGroupBeans and shown in a sticky-header
 * list, one section per group. A search action hides that list and shows a flat list of matching
 * names taken from the same groups; cancel switches back. A tap in either list ends the screen
 * with the chosen student.
 */
package com.kt360.safe.anew.ui.classattendance;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity;
import com.kt360.safe.anew.model.bean.ClassStudentBean;
import com.kt360.safe.anew.model.bean.ClassStudentGroupBean;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.ClassStudentPresenter;
import com.kt360.safe.anew.presenter.contract.ClassStudentContract;
import com.kt360.safe.anew.ui.adapter.classadapter.ClassStudentAdapter;
import com.kt360.safe.anew.ui.adapter.classadapter.ClassStudentGroupAdapter;
import com.kt360.safe.anew.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.zakariya.stickyheaders.StickyHeaderLayoutManager;

public class ClassStudentActivity extends BaseActivity<ClassStudentPresenter>
        implements ClassStudentContract.View, BaseQuickAdapter.OnItemChildClickListener, ClassStudentGroupAdapter.OnItemClickListener {


    @BindView(R.id.et_search)
    AutoCompleteTextView keyWorldsView;
    @BindView(R.id.recycler_view_search)
    RecyclerView recyclerViewSearch;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private ClassStudentGroupAdapter adapter;
    private ClassStudentAdapter searchAdapter;
    /**
     * Flat search results, rebuilt on each search. Each entry also copies its group's name.
     */
    private List<ClassStudentBean> stuListSearch = new ArrayList<>();
    private String classId = "";

    /**
     * The groups from the last load. The grouped adapter, the search loop and onChildSelect's
     * positions all refer to this list.
     */
    private List<ClassStudentGroupBean> classStudentGroupBeans = new ArrayList<>();

    private boolean isCanParent = false;

    @Override
    public void showError(ApiException e) {
        // Closes the dialog opened before the request, so a failure does not leave it blocking the
        // screen.
        dismissLoadingDialog();
        ToastUtil.shortShow(e.getDisplayMessage());
    }

    @Override
    public void getStuListSuccess(List<ClassStudentBean> list) {

    }

    @Override
    public void getAllStuByUserCodeSuccess(List<ClassStudentGroupBean> list) {
        dismissLoadingDialog();
        classStudentGroupBeans.clear();
        classStudentGroupBeans.addAll(list);
        adapter.setClassStudentGroupAdapter(classStudentGroupBeans, isCanParent);
        // Sections are notified before collapsing so the collapse applies to the new data.
        adapter.notifyAllSectionsDataSetChanged();
        // Collapses every group only when there are several. For example, three groups start
        // collapsed, while a single group keeps the adapter's default state.
        if (classStudentGroupBeans.size() > 1) {
            for (int i = 0; i < classStudentGroupBeans.size(); i++) {
                adapter.setSectionIsCollapsed(i, true);
            }
        }
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int setTitleRes() {
        return 0;
    }

    @Override
    protected void initEventAndData() {
        setTitle("学生选择");
        initGoback();
        classId = getIntent().getStringExtra("bundle_id");
        initRecycler();

        // The dialog opened here is closed in getAllStuByUserCodeSuccess or showError.
        showLoadingDialog("加载中");
        mPresenter.getAllStuByUserCode();
    }

    private void initRecycler() {
        adapter = new ClassStudentGroupAdapter();
        recyclerView.setLayoutManager(new StickyHeaderLayoutManager());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        recyclerViewSearch.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter = new ClassStudentAdapter(R.layout.a_item_class_student, stuListSearch);
        searchAdapter.setOnItemChildClickListener(this);
        searchAdapter.setEnableLoadMore(false);
        recyclerViewSearch.setAdapter(searchAdapter);

        keyWorldsView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Filtering runs only on the keyboard's search action, not while typing.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏列表
                    recyclerView.setVisibility(View.GONE);
                    recyclerViewSearch.setVisibility(View.VISIBLE);

                    stuListSearch.clear();
                    for (ClassStudentGroupBean groupBean : classStudentGroupBeans) {
                        for (ClassStudentBean stuBean : groupBean.getStuList()) {
                            // Case-sensitive substring match on the trimmed query. An empty query
                            // matches every student, because contains("") is true.
                            if (stuBean.getStuName().contains(keyWorldsView.getText().toString().trim())) {
                                stuListSearch.add(new ClassStudentBean(stuBean.getStuName(), stuBean.getStuCode(), groupBean.getGroupName()));
                            }
                        }
                    }
                    searchAdapter.setNewData(stuListSearch);

                    hideKeyboard();
                }
                // Returning false leaves the action to the editor's default handling.
                return false;
            }
        });
    }

    @Override
    protected boolean isTranslate() {
        return false;
    }

    @Override
    protected int getLayout() {
        return R.layout.a_activity_class_student;
    }


    @OnClick(R.id.tv_cancel)
    public void onViewClicked() {
        // Clears the query and shows the grouped list again. The old search results stay in the
        // hidden list.
        keyWorldsView.setText("");
        hideKeyboard();
        recyclerView.setVisibility(View.VISIBLE);
        recyclerViewSearch.setVisibility(View.GONE);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ll_item:
                // Only searchAdapter registers this listener, so the data items are
                // ClassStudentBean. The cast is needed because getData is raw here.
                intent.putExtra("stuCode", ((ClassStudentBean) adapter.getData().get(position)).getStuCode());
                intent.putExtra("stuName", ((ClassStudentBean) adapter.getData().get(position)).getStuName());
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void onParentSelect(int groupPosition) {

    }

    @Override
    public void onChildSelect(int groupPosition, int childPosition) {
        Intent intent = new Intent();
        // The group and child positions index classStudentGroupBeans directly. This works because
        // the adapter was given that same list.
        intent.putExtra("stuCode", classStudentGroupBeans.get(groupPosition).getStuList().get(childPosition).getStuCode());
        intent.putExtra("stuName", classStudentGroupBeans.get(groupPosition).getStuList().get(childPosition).getStuName());
        setResult(RESULT_OK, intent);
        finish();
    }
}
