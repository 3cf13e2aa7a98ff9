/*
 * Fills grid cells from AccountMenu items, showing each item's name and an icon that
 * ModelItemControl chooses. The icon and the click callback both use the item's module link parsed
 * as an integer, so that text must be numeric.
 */
package com.kt360.safe.anew.ui.adapter.HomeAdapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kt360.safe.R;
import com.kt360.safe.anew.model.bean.AccountMenu;
import com.kt360.safe.control.ModelItemControl;

import java.util.List;

public class MyMenuAdapter extends BaseQuickAdapter<AccountMenu, BaseViewHolder> {
    private ModelItemControl menuItemControl;
    private OnItemClickListener onItemClickListener;
    public MyMenuAdapter(int layoutResId, @Nullable List<AccountMenu> data,ModelItemControl menuItemControl) {
        super(layoutResId, data);
        this.menuItemControl=menuItemControl;
    }


    public void setOnMenuItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }
    @Override
    protected void convert(BaseViewHolder helper, final AccountMenu item) {
        helper.setText(R.id.tv_home_grid_title, item.getName());
        // The module link is parsed to pick the icon; for example, "5" calls setHomeMenuIcon(5).
        helper.setImageResource(R.id.iv_home_grid,menuItemControl.setHomeMenuIcon(Integer.parseInt(item.getModuleLink())));
        helper.setOnClickListener(R.id.ll_home_grid_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null){
                    // Reports the item's module-link number, not the adapter position, even though
                    // the callback parameter is named pos.
                    onItemClickListener.onItemClick(  Integer.parseInt(item.getModuleLink()));
                }
            }
        });
    }
}
