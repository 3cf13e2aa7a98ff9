/*
 * Feeds a vlayout DelegateAdapter with a vertical list of home menu rows, each pairing an icon and
 * title from resource arrays with the message held in messageBeans at the same index. The
 * constructor loads titles and icons once, setBottomMenu replaces the messages, and
 * onBindViewHolder reads both by position, so the count passed in should not exceed the titles or
 * messages held. Row taps go, with position and message, to the listener set through
 * setOnIBottomMenuListener.
 */
package com.kt360.safe.anew.ui.adapter.HomeAdapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.kt360.safe.R;
import com.kt360.safe.anew.model.bean.MessageBean;
import com.kt360.safe.anew.util.TimeUtil;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HomeBottomMenuAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {

    private Context mContext;
    /**
     * Fixed row count returned by getItemCount; it does not follow the size of messageBeans.
     */
    private int mCount = -1;
    /**
     * Adapter-owned copy: setBottomMenu clears and refills it instead of keeping the caller's
     * list.
     */
    private List<MessageBean> messageBeans = new ArrayList<>();
    private int mViewTypeItem = -1;
    private OnBottomMenuListener onBottomMenuListener;
    private String[] proName;
    private List<Integer> images;

    public HomeBottomMenuAdapter(Context context, int count, int viewTypeItem) {
        mContext = context;
        mCount = count;
        mViewTypeItem = viewTypeItem;
        // Icon i comes from find_gv_image at index i, falling back to ic_launcher when that entry
        // holds no resource; looping over the title count keeps exactly one icon per title.
        TypedArray ar = mContext.getResources().obtainTypedArray(R.array.find_gv_image);
        proName = mContext.getResources().getStringArray(R.array.find_gv_title);
        images = new ArrayList<>();
        for (int i = 0; i < proName.length; i++) {
            images.add(ar.getResourceId(i, R.drawable.ic_launcher));
        }
        // The TypedArray is recycled only after every id has been copied into images.
        ar.recycle();
    }

    /**
     * Does not notify the adapter, so callers must refresh it for new messages to appear.
     */
    public void setBottomMenu(List<MessageBean> messageBeans) {
        this.messageBeans.clear();
        this.messageBeans.addAll(messageBeans);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        // Rows are separated by 16 px dividers, with a 16 px margin above the first row and below
        // the last.
        linearLayoutHelper.setDividerHeight(16);
        linearLayoutHelper.setMargin(0, 16, 0, 16);
        return linearLayoutHelper;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == mViewTypeItem)
            return new BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.a_layout_home_bottom_item, parent, false), mContext);
        return null;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        holder.setImageResource(R.id.iv_home_bottom_icon, images.get(position));
        holder.setText(R.id.tv_home_bottom_title, proName[position]);
        // Positions 0 to 3 show the message at the same index when its toJid is non-empty,
        // otherwise a placeholder text in font_static with a placeholder date; only position 2
        // colours a present message red. Rows past 3 keep just icon and title.
        if (position == 0) {
            if (!TextUtils.isEmpty(messageBeans.get(0).getToJid())) {
                holder.setText(R.id.tv_home_bottom_text, messageBeans.get(0).getMeaasgeTitle());
                holder.setText(R.id.tv_home_bottom_date, TimeUtil.getSpaceTime(messageBeans.get(0).getMessageDate()));
                holder.setTextColorRes(R.id.tv_home_bottom_text, R.color.dark_color);
            } else {
                holder.setText(R.id.tv_home_bottom_text, "暂无访客信息");
                holder.setTextColorRes(R.id.tv_home_bottom_text, R.color.font_static);
                holder.setText(R.id.tv_home_bottom_date, "暂无");
            }
        } else if (position == 1) {
            if (!TextUtils.isEmpty(messageBeans.get(1).getToJid())) {
                holder.setText(R.id.tv_home_bottom_text, messageBeans.get(1).getMeaasgeTitle());
                holder.setText(R.id.tv_home_bottom_date, TimeUtil.getSpaceTime(messageBeans.get(1).getMessageDate()));
                holder.setTextColorRes(R.id.tv_home_bottom_text, R.color.dark_color);
            } else {
                holder.setText(R.id.tv_home_bottom_text, "暂无广播信息");
                holder.setTextColorRes(R.id.tv_home_bottom_text, R.color.font_static);
                holder.setText(R.id.tv_home_bottom_date, "暂无");
            }
        } else if (position == 2) {
            if (!TextUtils.isEmpty(messageBeans.get(2).getToJid())) {
                holder.setText(R.id.tv_home_bottom_text, messageBeans.get(2).getMeaasgeTitle());
                holder.setText(R.id.tv_home_bottom_date, TimeUtil.getSpaceTime(messageBeans.get(2).getMessageDate()));
                holder.setTextColorRes(R.id.tv_home_bottom_text, R.color.red);
            } else {
                holder.setText(R.id.tv_home_bottom_text, "暂无隐患上报");
                holder.setTextColorRes(R.id.tv_home_bottom_text, R.color.font_static);
                holder.setText(R.id.tv_home_bottom_date, "暂无");
            }
        } else if (position == 3) {
            if (!TextUtils.isEmpty(messageBeans.get(3).getToJid())) {
                holder.setText(R.id.tv_home_bottom_text, messageBeans.get(3).getMeaasgeTitle());
                holder.setText(R.id.tv_home_bottom_date, TimeUtil.getSpaceTime(messageBeans.get(3).getMessageDate()));
                holder.setTextColorRes(R.id.tv_home_bottom_text, R.color.dark_color);
            } else {
                holder.setText(R.id.tv_home_bottom_text, "暂无工作任务");
                holder.setTextColorRes(R.id.tv_home_bottom_text, R.color.font_static);
                holder.setText(R.id.tv_home_bottom_date, "暂无");
            }
        }
        // A fresh listener is set on each bind and captures this bind's position, so a tap reports
        // the message held at that index at click time.
        holder.getView(R.id.ll_home_bottom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBottomMenuListener != null)
                    onBottomMenuListener.onBottomMenu(position,messageBeans.get(position));
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return mViewTypeItem;
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    public interface OnBottomMenuListener {
        void onBottomMenu(int position,MessageBean messageBean);
    }

    public void setOnIBottomMenuListener(OnBottomMenuListener onBottomMenuListener) {
        this.onBottomMenuListener = onBottomMenuListener;
    }

}
