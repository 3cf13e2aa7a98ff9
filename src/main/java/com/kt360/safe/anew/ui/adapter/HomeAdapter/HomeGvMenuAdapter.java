/*
 * Feeds a vlayout DelegateAdapter with a four-column grid of home menu entries from setMenuList
 * plus a trailing "more" cell. setMenuList copies the list and appends an empty AccountMenu so the
 * last index is reserved for that cell, and getItemCount follows the list size rather than the
 * constructor's count. Each cell's icon comes from ModelItemControl using the entry's module link
 * parsed as an integer, and a tap passes that same integer to the listener.
 */
package com.kt360.safe.anew.ui.adapter.HomeAdapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.kt360.safe.R;
import com.kt360.safe.anew.model.bean.AccountMenu;
import com.kt360.safe.control.ModelItemControl;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HomeGvMenuAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {

    private Context mContext;
    private int mCount = -1;
    private List<AccountMenu> menuList = new ArrayList<>();
    private int mViewTypeItem = -1;
    private OnItemHomeGvMenuListener onItemHomeGvMenuListener;
    /**
     * Built from the context cast to Activity, so the adapter has to be constructed with an
     * Activity context.
     */
    private ModelItemControl menuItemControl;


    public HomeGvMenuAdapter(Context context, int count, int viewTypeItem) {
        mContext = context;
        mCount = count;
        menuItemControl = new ModelItemControl((Activity) mContext);
        mViewTypeItem = viewTypeItem;
    }

    public void setMenuList(List<AccountMenu> list) {
        menuList.clear();
        menuList.addAll(list);
        // Placeholder for the "more" cell; onBindViewHolder recognises it by its index, not by its
        // content.
        menuList.add(new AccountMenu());
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Four cells per row; with auto expand off, a short last row keeps normal cell widths
        // instead of stretching.
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(4);
        gridLayoutHelper.setPadding(0, 10, 0, 10);
        gridLayoutHelper.setAutoExpand(false);
        gridLayoutHelper.setBgColor(Color.WHITE);
        return gridLayoutHelper;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == mViewTypeItem)
            return new BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.a_layout_home_grid_item, parent, false), mContext);
        return null;
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // With three menus plus the appended placeholder, index 3 is last, so it shows "更多" with
        // icon 0 and reports 0 when tapped.
        if (position == menuList.size() - 1) {
            holder.setText(R.id.tv_home_grid_title, "更多");
            holder.setImageResource(R.id.iv_home_grid, menuItemControl.setHomeMenuIcon(0));
            holder.getView(R.id.ll_home_grid_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemHomeGvMenuListener != null)
                        onItemHomeGvMenuListener.onItemHomeGvMenu(0);
                }
            });
        } else {
            TextView textView = holder.getView(R.id.tv_home_grid_title);
            // Name, icon and click binding are all skipped when the inflated view has no
            // tv_home_grid_title.
            if (textView != null) {
                holder.setText(R.id.tv_home_grid_title, menuList.get(position).getName());
                // getModuleLink must hold a decimal integer: for a link of "12" the icon is
                // setHomeMenuIcon(12) and a tap reports 12.
                holder.setImageResource(R.id.iv_home_grid, menuItemControl.setHomeMenuIcon(Integer.parseInt(menuList.get(position).getModuleLink())));
                holder.getView(R.id.ll_home_grid_item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemHomeGvMenuListener != null)
                            onItemHomeGvMenuListener.onItemHomeGvMenu(Integer.parseInt(menuList.get(position).getModuleLink()));
                    }
                });
            }
        }

    }

    @Override
    public int getItemViewType(int position) {
        return mViewTypeItem;
    }

    @Override
    public int getItemCount() {
        // Includes the appended placeholder, so setMenuList with n entries yields n + 1 cells, and
        // before any call the grid is empty.
        return menuList.size();
    }

    public interface OnItemHomeGvMenuListener {
        void onItemHomeGvMenu(int position);
    }

    public void setOnItemHomeGvMenuListener(OnItemHomeGvMenuListener onItemHomeGvMenuListener) {
        this.onItemHomeGvMenuListener = onItemHomeGvMenuListener;
    }
}
