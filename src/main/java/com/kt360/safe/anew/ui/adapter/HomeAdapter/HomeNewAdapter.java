/*
 * Feeds a vlayout DelegateAdapter with a "latest message" row built from the MessageBean given to
 * setHomeNew. A bean with a non-empty toJid shows its title, a relative date and a marker dot;
 * otherwise placeholder text replaces the title and the date and dot are hidden. Taps hand the
 * currently held bean to the listener set through setOnHomeNewListener.
 */
package com.kt360.safe.anew.ui.adapter.HomeAdapter;

import android.content.Context;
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

public class HomeNewAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {

    private Context mContext;
    /**
     * Row count returned by getItemCount; every row binds the same bean.
     */
    private int mCount = -1;
    private int mViewTypeItem = -1;
    private MessageBean messageBean;
    private OnHomeNewListener onHomeNewListener;

    public HomeNewAdapter(Context context, int count, int viewTypeItem) {
        mContext = context;
        mCount = count;
        mViewTypeItem = viewTypeItem;
    }

    public void setHomeNew(MessageBean bean) {
        // Kept by reference and read on each bind, so it has to be set before the first bind; the
        // adapter is not notified here.
        messageBean = bean;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        // Only a 16 px top margin, separating this row from the section above.
        linearLayoutHelper.setMargin(0, 16, 0, 0);
        return linearLayoutHelper;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == mViewTypeItem)
            return new BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.a_layout_home_new_item, parent, false), mContext);
        return null;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (!TextUtils.isEmpty(messageBean.getToJid())) {
            holder.setText(R.id.tv_home_new_text, messageBean.getMeaasgeTitle());
            holder.setText(R.id.tv_home_new_date, TimeUtil.getSpaceTime(messageBean.getMessageDate()));
            // Both views are made visible again because a recycled holder may still carry the
            // hidden state from the empty branch.
            holder.setVisible(R.id.tv_home_new_date, true);
            holder.setVisible(R.id.iv_home_new_point, true);
        } else {
            holder.setText(R.id.tv_home_new_text, "暂无最新消息");
            holder.setVisible(R.id.tv_home_new_date, false);
            holder.setVisible(R.id.iv_home_new_point, false);
        }
        holder.getView(R.id.ll_new_message).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads messageBean at click time, so a bean replaced after binding is the one
                // reported.
                if (onHomeNewListener != null)
                    onHomeNewListener.onHomeNew(messageBean);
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

    public interface OnHomeNewListener {
        void onHomeNew(MessageBean messageBean);
    }

    public void setOnHomeNewListener(OnHomeNewListener onHomeNewListener) {
        this.onHomeNewListener = onHomeNewListener;
    }

}
