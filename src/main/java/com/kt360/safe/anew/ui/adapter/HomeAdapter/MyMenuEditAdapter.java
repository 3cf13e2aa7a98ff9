/*
 * Binds AccountMenu items into draggable grid cells that show a name and an icon chosen by
 * ModelItemControl from the item's numeric module link. In edit mode each cell also shows a delete
 * or add badge according to whether the item is on the home screen. Taps on the badge are
 * registered as child clicks on the adapter.
 */
package com.kt360.safe.anew.ui.adapter.HomeAdapter;

import android.view.View;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kt360.safe.R;
import com.kt360.safe.anew.model.bean.AccountMenu;
import com.kt360.safe.control.ModelItemControl;

import java.util.List;

public class MyMenuEditAdapter extends BaseItemDraggableAdapter<AccountMenu, BaseViewHolder> {
    private ModelItemControl menuItemControl;
    private OnItemClickListener onItemClickListener;
    /**
     * False by default. setEdit only stores the flag, so cells that are already bound keep their
     * old look until they are bound again.
     */
    private boolean isEdit;

    public MyMenuEditAdapter(List<AccountMenu> data, ModelItemControl menuItemControl) {
        super(R.layout.a_item_edit_menu, data);
        this.menuItemControl = menuItemControl;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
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
        helper.setImageResource(R.id.iv_home_grid, menuItemControl.setHomeMenuIcon(Integer.parseInt(item.getModuleLink())));
        helper.setOnClickListener(R.id.ll_home_grid_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Passes the parsed module link, not the list position.
                    onItemClickListener.onItemClick(Integer.parseInt(item.getModuleLink()));
                }
            }
        });

        // In edit mode, ll_delete is shown with a minus icon when getIsShowOnHome() is "1" and a
        // plus icon for any other value. Outside edit mode it is hidden.
        if (isEdit) {
            helper.setGone(R.id.ll_delete, true);
            if (item.getIsShowOnHome().equals("1")) {
                helper.setImageResource(R.id.iv_delete, R.drawable.ic_min);
            } else {
                helper.setImageResource(R.id.iv_delete, R.drawable.ic_plus);
            }
        } else {
            helper.setGone(R.id.ll_delete, false);
        }
        // Registered in both modes, so taps on ll_delete reach the adapter's item-child-click
        // listener whenever the view is visible.
        helper.addOnClickListener(R.id.ll_delete);
    }
}
