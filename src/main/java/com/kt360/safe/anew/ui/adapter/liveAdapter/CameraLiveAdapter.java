/*
 * Drives the two-level camera list: each CameraExpandBean becomes a parent row in
 * CameraExpandViewHolder, and each of its CameraBean children becomes a CameraViewHoler row. The
 * adapter holds one listener and hands it to every child bind, where that row's click handlers
 * capture it. Rows already bound therefore keep whichever listener was set when they were last
 * bound.
 */
package com.kt360.safe.anew.ui.adapter.liveAdapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter;
import com.kt360.safe.R;
import com.kt360.safe.anew.model.bean.CameraBean;
import com.kt360.safe.anew.model.bean.CameraExpandBean;

import java.util.List;

public class CameraLiveAdapter extends ExpandableRecyclerAdapter<CameraExpandBean, CameraBean, CameraExpandViewHolder, CameraViewHoler> {

    private Context context;

    private LayoutInflater inflater;
    private OnExpandRecyclerViewListener onExpandRecyclerViewListener;


    public CameraLiveAdapter(Context context, @NonNull List<CameraExpandBean> parentItemList) {
        super(parentItemList);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public CameraExpandViewHolder onCreateParentViewHolder(@NonNull ViewGroup parentViewGroup, int parentType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies layout params.
        return new CameraExpandViewHolder(inflater.inflate(R.layout.a_layout_live_expand_item, parentViewGroup, false));
    }

    @NonNull
    @Override
    public CameraViewHoler onCreateChildViewHolder(@NonNull ViewGroup childViewGroup, int childType) {
        // This child layout is shared with CameraLiveFavAdapter, so it must hold every id that
        // either holder requires.
        return new CameraViewHoler(inflater.inflate(R.layout.a_layout_live_item, childViewGroup, false));
    }

    @Override
    public void onBindParentViewHolder(@NonNull CameraExpandViewHolder cameraExpandViewHolder, int parentPosition, @NonNull CameraExpandBean family) {
        cameraExpandViewHolder.bind(family, parentPosition);
    }

    @Override
    public void onBindChildViewHolder(@NonNull CameraViewHoler cameraViewHoler, int parentPosition, int childPosition, @NonNull CameraBean cameraBean) {
        cameraViewHoler.bind(cameraBean, parentPosition, childPosition, onExpandRecyclerViewListener);
    }

    public void setOnExpandRecyclerViewListener(OnExpandRecyclerViewListener onExpandRecyclerViewListener) {
        // A null listener is allowed; the child holder then skips its callbacks.
        this.onExpandRecyclerViewListener = onExpandRecyclerViewListener;
    }

    public interface OnExpandRecyclerViewListener {
        void onChildClick(int parentPosition, int childPosition, CameraBean checkBean);

        void onChoose(boolean isChoose, CameraBean checkBean);
    }
}
