/*
 * Binds one camera row under an expanded group: it shows the bean's chosen state and name and
 * wires two taps to the adapter's OnExpandRecyclerViewListener. A checkbox tap writes the new
 * state into the bean and then reports it through onChoose. A tap on ll_child reports the row
 * through onChildClick, using the positions given at bind.
 */
package com.kt360.safe.anew.ui.adapter.liveAdapter;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bignerdranch.expandablerecyclerview.ChildViewHolder;
import com.kt360.safe.R;
import com.kt360.safe.anew.model.bean.CameraBean;

public class CameraViewHoler extends ChildViewHolder {

    @NonNull
    @BindView(R.id.checkbox)
    CheckBox checkBox;

    @NonNull
    @BindView(R.id.tv_child_name)
    TextView nameTv;

    @NonNull
    @BindView(R.id.ll_child)
    LinearLayout ll_child;


    public CameraViewHoler(@NonNull View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public void bind(@NonNull final CameraBean cameraBean, final int parentPosition, final int childPosition, final CameraLiveAdapter.OnExpandRecyclerViewListener onCheckChangelistener) {
        checkBox.setChecked(cameraBean.isChoose());
        nameTv.setText(cameraBean.getName());

        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A CheckBox has already toggled when its click listener runs, so isChecked is the
                // new state: tapping an unchecked box sets choose to true and calls onChoose(true,
                // bean).
                cameraBean.setChoose(checkBox.isChecked());
                onCheck(checkBox.isChecked(), cameraBean, onCheckChangelistener);
            }
        });

        ll_child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChildClick(parentPosition, childPosition, cameraBean, onCheckChangelistener);
            }
        });


    }

    // 勾选回调
    private void onCheck(boolean cheched, CameraBean cameraBean, CameraLiveAdapter.OnExpandRecyclerViewListener onCheckChangelistener) {
        // With a null listener the bean is still updated, but nobody is told.
        if (onCheckChangelistener != null) {
            onCheckChangelistener.onChoose(cheched, cameraBean);
        }
    }

    // 监听
    private void onChildClick(int parentPostion, int childCheckIndex, CameraBean cameraBean, CameraLiveAdapter.OnExpandRecyclerViewListener onCheckChangelistener) {
        if (onCheckChangelistener != null) {
            onCheckChangelistener.onChildClick(parentPostion, childCheckIndex, cameraBean);
        }
    }


}
