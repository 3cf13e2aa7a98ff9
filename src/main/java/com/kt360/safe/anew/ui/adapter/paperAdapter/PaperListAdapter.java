/*
 * Lists entries in a caller-chosen layout. Each row shows a name, a time and five content lines,
 * plus a round avatar loaded from the business base URL followed by the entry's photo path.
 */
package com.kt360.safe.anew.ui.adapter.paperAdapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kt360.safe.R;
import com.kt360.safe.anew.component.ImageLoader;
import com.kt360.safe.anew.model.bean.PaperListBean;
import com.kt360.safe.utils.Constants;

import java.util.List;

public class PaperListAdapter extends BaseQuickAdapter<PaperListBean, BaseViewHolder> {
      /**
       * Kept from the constructor and used only to load each row's avatar.
       */
      private Context context;

      public PaperListAdapter(Context context,int layoutResId, @Nullable List<PaperListBean> data) {
            super(layoutResId, data);
            this.context=context;
      }

      @Override
      protected void convert(BaseViewHolder helper, PaperListBean item) {
            helper.setText(R.id.tv_name, item.getName())
                    .setText(R.id.tv_time, item.getTime())
                    .setText(R.id.tv_content1, item.getContent1())
                    .setText(R.id.tv_content2, item.getContent2())
                    .setText(R.id.tv_content3, item.getContent3())
                    .setText(R.id.tv_content4, item.getContent4())
                    .setText(R.id.tv_content5, item.getContent5());
            // The avatar URL is the business base URL with the photo path appended; for example, a
            // path "a.png" is loaded as the base URL followed by "a.png".
            ImageLoader.loadCircle(context, Constants.BUSINESS_URL + item.getHeadPhoto(), (ImageView) helper.getView(R.id.iv_head));
      }
}
