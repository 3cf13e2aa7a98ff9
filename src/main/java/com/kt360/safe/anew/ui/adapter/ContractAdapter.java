/*
 * Shows contacts grouped into collapsible sections on a sticky-header list. Each AddressParentBean
 * becomes a section whose header shows the group name, member count and an arrow, and each of its
 * AddressChildBean children becomes an item row. setContractList fills the adapter's own copy of
 * the groups, and every count and bind method reads that copy by section and item index. Tapping a
 * header flips the section's collapsed state and turns its arrow. Tapping an item maps the
 * holder's adapter position back to a section and child, then hands that child to the registered
 * OnItemClickListener.
 */
package com.kt360.safe.anew.ui.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kt360.safe.MyApplication;
import com.kt360.safe.R;
import com.kt360.safe.anew.component.ImageLoader;
import com.kt360.safe.anew.model.bean.AddressChildBean;
import com.kt360.safe.anew.model.bean.AddressParentBean;
import com.kt360.safe.utils.Constants;

import java.util.ArrayList;
import java.util.List;

import org.zakariya.stickyheaders.SectioningAdapter;

public class ContractAdapter extends SectioningAdapter {
    /**
     * Arrow angles in degrees: 0 while a section is collapsed and ROTATED_POSITION (90) while it
     * is expanded.
     */
    private static final float INITIAL_POSITION = 0.0f;
    /**
     * Section index n reads element n of this list, so sections appear in list order.
     */
    private List<AddressParentBean> addressParentBeans = new ArrayList<>();
    private static final float ROTATED_POSITION = 90f;

    /**
     * Flips the collapsed flag kept by the base adapter, then reads it back to set the arrow.
     * Expanded gives 90 degrees and collapsed gives 0.
     */
    private void onToggleSectionCollapse(int sectionIndex, ImageView ivArrow) {
        setSectionIsCollapsed(sectionIndex, !isSectionCollapsed(sectionIndex));
        if (!isSectionCollapsed(sectionIndex)) {
            ivArrow.setRotation(ROTATED_POSITION);
        } else {
            ivArrow.setRotation(INITIAL_POSITION);
        }
    }
    /**
     * Replaces the groups with a copy of the given list, so later changes to the caller's list do
     * not reach the adapter. No change notification is sent from here. A null list throws from
     * addAll after the clear, which leaves the adapter empty.
     */
    public void setContractList(List<AddressParentBean> contractList) {
        addressParentBeans.clear();
        addressParentBeans.addAll(contractList);
    }

    /**
     * An empty group list gives no sections and so no rows.
     */
    @Override
    public int getNumberOfSections() {
        return addressParentBeans.size();
    }

    @Override
    public int getNumberOfItemsInSection(int sectionIndex) {
        // Each group's children list must be non-null, because its size is read directly as the
        // section's row count.
        return addressParentBeans.get(sectionIndex).getChildren().size();
    }

    @Override
    public boolean doesSectionHaveFooter(int sectionIndex) {
        return false;
    }

    @Override
    public boolean doesSectionHaveHeader(int sectionIndex) {
        // Every section has a header, because the name, count, arrow and collapse toggle all live
        // there.
        return true;
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        // Every item uses this one layout, and itemType is ignored.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.a_item_contract_child, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.a_item_contract_parent, parent, false);
        return new HeaderViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindItemViewHolder(SectioningAdapter.ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemType) {
        AddressParentBean addressParentBean = addressParentBeans.get(sectionIndex);
        // The cast holds because onCreateItemViewHolder only returns this adapter's
        // ItemViewHolder.
        ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
        itemViewHolder.tvChildName.setText(addressParentBean.getChildren().get(itemIndex).getUserName());
        // Only the text before the first comma of the role name is shown. For example, "A,B" shows
        // "A", while "" or ",B" gives an empty first part and shows 未知 (unknown). Indexing [0]
        // cannot go out of range, since split always returns at least one element.
        if (!TextUtils.isEmpty(addressParentBean.getChildren().get(itemIndex).getRoleName().split(",", -1)[0])) {
            itemViewHolder.tvRoleName.setText(addressParentBean.getChildren().get(itemIndex).getRoleName().split(",", -1)[0]);
        } else {
            itemViewHolder.tvRoleName.setText("未知");
        }
        // The time is prefixed with 上次登录时间： (last login time:). An empty or missing time shows
        // 从未登录 (never logged in) instead.
        if (!TextUtils.isEmpty(addressParentBean.getChildren().get(itemIndex).getLastLoginTime())) {
            itemViewHolder.tvStatus.setText( "上次登录时间：" + addressParentBean.getChildren().get(itemIndex).getLastLoginTime());
        } else {
            itemViewHolder.tvStatus.setText("上次登录时间：从未登录");
        }
        // The photo path is appended to Constants.BUSINESS_URL and loaded as a circle with the
        // application context.
        ImageLoader.loadCircle(MyApplication.getInstance().getApplicationContext(), Constants.BUSINESS_URL + addressParentBean.getChildren().get(itemIndex).getUserHeadPhoto(), itemViewHolder.headPhoto);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindHeaderViewHolder(SectioningAdapter.HeaderViewHolder viewHolder, int sectionIndex, int headerType) {
        AddressParentBean addressParentBean = addressParentBeans.get(sectionIndex);
        HeaderViewHolder headerViewHolder = (HeaderViewHolder) viewHolder;
        headerViewHolder.tvName.setText(addressParentBean.getName());
        // Shows the child count followed by 人; for example, five children display as 5人.
        headerViewHolder.tvNum.setText(addressParentBean.getChildren().size() +  "人");
        // Sets the resting angle from this section's own state, so a recycled header does not keep
        // another section's angle.
        headerViewHolder.ivArrow.setRotation(isSectionCollapsed(sectionIndex) ? INITIAL_POSITION : ROTATED_POSITION);
        // Passes the collapsed flag to updateSectionCollapseToggle, so the arrow sweep also
        // replays whenever a header is bound.
        headerViewHolder.updateSectionCollapseToggle(isSectionCollapsed(sectionIndex));
    }

    /**
     * Non-static so a tap can reach the adapter's groups, its listener and the base adapter's
     * position lookups.
     */
    public class ItemViewHolder extends SectioningAdapter.ItemViewHolder {

        @BindView(R.id.head_photo)
        ImageView headPhoto;
        @BindView(R.id.tv_child_name)
        TextView tvChildName;
        @BindView(R.id.tv_role_name)
        TextView tvRoleName;
        @BindView(R.id.rl_child)
        RelativeLayout rlChild;
        @BindView(R.id.tv_status)
        TextView tvStatus;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.rl_child)
        public void onViewClicked() {
            // Turns this row's adapter position into a section index, then into the item's index
            // within that section. These are the same indices onBindItemViewHolder used, so the
            // child picked is the one the row shows.
            final int itemAdapterPosition = this.getAdapterPosition();
            int sectionIndex = getSectionForAdapterPosition(itemAdapterPosition);
            int idx = getPositionOfItemInSection(sectionIndex, itemAdapterPosition);
                // With no listener registered, the tap does nothing.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(addressParentBeans.get(sectionIndex).getChildren().get(idx));
                }
        }
    }

    /**
     * Non-static so a tap can toggle collapse state and read positions on the enclosing adapter.
     */
    public class HeaderViewHolder extends SectioningAdapter.HeaderViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_arrow)
        ImageView ivArrow;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.rl_parent)
        RelativeLayout rlParent;

        public HeaderViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The flag is the section's collapsed state. The animation is drawn on top of the rotation
         * already set on ivArrow, pivoting on the arrow's centre. When collapsed (rotation 0) it
         * runs 90 to 0, so the arrow appears to turn from 90 down to 0. When expanded (rotation
         * 90) it runs -90 to 0, so the arrow appears to turn from 0 up to 90. The sweep takes 200
         * ms.
         */
        void updateSectionCollapseToggle(boolean animated) {
            RotateAnimation anim;
            if (animated) {
                anim = new RotateAnimation(ROTATED_POSITION, INITIAL_POSITION,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
            } else {
                anim = new RotateAnimation(-ROTATED_POSITION, INITIAL_POSITION,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
            }
            anim.setDuration(200);
            // Keeps the end offset of 0 once finished, which leaves the view's own rotation as the
            // final angle.
            anim.setFillAfter(true);

            // No animation runs while the arrow is hidden.
            if (ivArrow.getVisibility() == View.VISIBLE) {
                ivArrow.startAnimation(anim);
            }
        }

        @OnClick(R.id.rl_parent)
        public void onViewClicked() {
            // The order matters: the toggle updates the collapsed flag and the arrow rotation
            // first, so the animation is then built from the new state.
            final int headerAdapterPosition = this.getAdapterPosition();
            int sectionIndex = getSectionForAdapterPosition(headerAdapterPosition);
            onToggleSectionCollapse(sectionIndex, ivArrow);
            updateSectionCollapseToggle(isSectionCollapsed(sectionIndex));
        }
    }

    /**
     * Receives the AddressChildBean behind a tapped item row.
     */
    public interface OnItemClickListener {
        void onItemClick(AddressChildBean addressChildBean);
    }

    /**
     * Read at tap time, so it can be set or replaced after rows are bound. While it is null, item
     * taps are ignored.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
