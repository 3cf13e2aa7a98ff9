/*
 * Shows read-only form rows, each pairing an item label with its display value, in the layout
 * chosen by the caller.
 */
package com.kt360.safe.anew.ui.adapter.paperAdapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kt360.safe.R;
import com.kt360.safe.anew.model.beanpo.PaperContentMapPo;

import java.util.List;

public class PaperInfoAdapter extends BaseQuickAdapter<PaperContentMapPo, BaseViewHolder> {
      public PaperInfoAdapter(int layoutResId, @Nullable List<PaperContentMapPo> data) {
            super(layoutResId, data);
      }

      @Override
      protected void convert(BaseViewHolder helper, PaperContentMapPo item) {
            // displayValue is shown here instead of value, which is the field the edit adapter
            // reads.
            helper.setText(R.id.tv_item, item.item)
                    .setText(R.id.tv_value, item.displayValue);
      }
}
