/*
 * Shows people in sticky, collapsible sections: each parent bean becomes a header, and its
 * children become rows. setDailyPersonAdapter loads a copy of the data and the parent-selection
 * switch. The bind methods then draw names, the first role, check icons and the arrow angle from
 * that data. Taps do not change selection here: their adapter positions are turned into section
 * and item indexes and passed to OnItemClickListener. A tap on a header row flips that section's
 * collapsed state and animates its arrow.
 */
package com.kt360.safe.anew.ui.adapter.dailyAdapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kt360.safe.MyApplication;
import com.kt360.safe.R;
import com.kt360.safe.anew.component.ImageLoader;
import com.kt360.safe.anew.model.bean.DailyPersonChildBean;
import com.kt360.safe.anew.model.bean.DailyPersonParentBean;
import com.kt360.safe.utils.Constants;

import java.util.ArrayList;
import java.util.List;

import org.zakariya.stickyheaders.SectioningAdapter;

public class DailyPersonAdapter extends SectioningAdapter {

    /**
     * Private list of the sections, where index i is section i in every callback.
     */
    private List<DailyPersonParentBean> addressParentBeans = new ArrayList<>();
    /**
     * When false, the per-section select icon is hidden on every header.
     */
    private boolean isCanParent = false;

    /**
     * Arrow angles in degrees: 0 while a section is collapsed, 90 while it is open.
     */
    private static final float INITIAL_POSITION = 0.0f;
    private static final float ROTATED_POSITION = 90f;

    private OnItemClickListener onItemClickListener;


    /**
     * Clears the held list and adds the given beans to it, so later adding to or removing from the
     * caller's list does not change the sections, though the bean objects are shared. No change
     * notification is sent here, so the caller must refresh the adapter afterwards.
     */
    public void setDailyPersonAdapter(List<DailyPersonParentBean> addressParentBeans, boolean isCanParent) {
        this.addressParentBeans.clear();
        this.addressParentBeans.addAll(addressParentBeans);
        this.isCanParent = isCanParent;
    }

    @Override
    public int getNumberOfSections() {
        return addressParentBeans.size();
    }

    @Override
    public boolean doesSectionHaveHeader(int sectionIndex) {
        return true;
    }

    @Override
    public boolean doesSectionHaveFooter(int sectionIndex) {
        return false;
    }

    /**
     * A section's row count is the size of its parent's child list.
     */
    @Override
    public int getNumberOfItemsInSection(int sectionIndex) {
        return addressParentBeans.get(sectionIndex).getChildren().size();
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.a_item_daily_person_child, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.a_item_daily_person_parent, parent, false);
        return new HeaderViewHolder(itemView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindItemViewHolder(SectioningAdapter.ItemViewHolder viewHolder, final int sectionIndex, final int itemIndex, int itemType) {
        DailyPersonParentBean questionBean = addressParentBeans.get(sectionIndex);
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        holder.tvChildName.setText(questionBean.getChildren().get(itemIndex).getUserName());
        // Only the text before the first comma is shown as the role: "a,b" gives "a", while "" or
        // ",b" give an empty first part and fall back to the fixed placeholder text.
        if (!TextUtils.isEmpty(questionBean.getChildren().get(itemIndex).getRoleName().split(",", -1)[0])) {
            holder.tvRoleName.setText(questionBean.getChildren().get(itemIndex).getRoleName().split(",", -1)[0]);
        } else {
            holder.tvRoleName.setText("未知");
        }

        // The check icon follows the child's isSelect flag. Both branches set an icon because
        // holders are reused for other rows.
        if (questionBean.getChildren().get(itemIndex).isSelect()) {
            holder.ivChildSelect.setImageResource(R.drawable.check_all_active);
        } else {
            holder.ivChildSelect.setImageResource(R.drawable.check_all);
        }

        // The bean's photo path is appended to Constants.BUSINESS_URL and drawn as a circle using
        // the application context.
        ImageLoader.loadCircle(MyApplication.getInstance().getApplicationContext(), Constants.BUSINESS_URL + questionBean.getChildren().get(itemIndex).getUserHeadPhoto(), holder.headPhoto);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindHeaderViewHolder(SectioningAdapter.HeaderViewHolder viewHolder, final int sectionIndex, int headerType) {
        DailyPersonParentBean questionBean = addressParentBeans.get(sectionIndex);
        HeaderViewHolder holder = (HeaderViewHolder) viewHolder;
        holder.tvName.setText(questionBean.getName());
        // Both branches are needed because isCanParent can change on the next
        // setDailyPersonAdapter call while header holders are reused.
        if (isCanParent) {
            holder.ivParentSelect.setVisibility(View.VISIBLE);
        } else {
            holder.ivParentSelect.setVisibility(View.GONE);
        }
        if (questionBean.isSelect()) {
            holder.ivParentSelect.setImageResource(R.drawable.check_all_active);
        } else {
            holder.ivParentSelect.setImageResource(R.drawable.check_all);
        }

        holder.ivArrow.setRotation(isSectionCollapsed(sectionIndex) ? INITIAL_POSITION : ROTATED_POSITION);
        // The rotation animation also replays on each bind, starting from the resting angle set
        // just above.
        holder.updateSectionCollapseToggle(isSectionCollapsed(sectionIndex));

    }

    public class HeaderViewHolder extends SectioningAdapter.HeaderViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_arrow)
        ImageView ivArrow;
        @BindView(R.id.iv_parent_select)
        ImageView ivParentSelect;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Animates the arrow on top of the resting rotation already set on the view. Collapsed:
         * the view rests at 0 and the animation runs 90 to 0, so the arrow visibly turns from 90
         * to 0. Open: the view rests at 90 and the animation runs -90 to 0, so the visible angle
         * goes from 0 to 90. Both animations pivot on the arrow's centre.
         */
        void updateSectionCollapseToggle(boolean isCollapsed) {
            RotateAnimation rotateAnimation;
            if (isCollapsed) {
                // rotate the icon 90 degrees counterclockwise
                rotateAnimation = new RotateAnimation(ROTATED_POSITION,
                        INITIAL_POSITION,
                        Animation.RELATIVE_TO_SELF,
                        0.5f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f);
            } else {
                // rotate the icon 90 degrees clockwise
                rotateAnimation = new RotateAnimation(-ROTATED_POSITION,
                        INITIAL_POSITION,
                        Animation.RELATIVE_TO_SELF,
                        0.5f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f);
            }

            // Lasts 200 ms. fillAfter keeps the final frame, which equals the resting angle, so
            // the arrow does not jump back.
            rotateAnimation.setDuration(200);
            rotateAnimation.setFillAfter(true);
            if (ivArrow.getVisibility() == View.VISIBLE) {
                ivArrow.startAnimation(rotateAnimation);
            }
        }

        @OnClick({R.id.iv_parent_select, R.id.rl_parent})
        public void onViewClicked(View view) {
            // Maps the header's flat adapter position to its section index before branching on
            // which view was tapped.
            int itemPosition = getAdapterPosition();
            final int sectionIndex = getSectionForAdapterPosition(itemPosition);

            switch (view.getId()) {
                case R.id.iv_parent_select:
                    if (onItemClickListener != null) {
                        onItemClickListener.onParentSelect(sectionIndex);
                    }
                    break;
                case R.id.rl_parent:
                    // Flips the collapsed state and sets the resting angle first, so the animation
                    // below reads the new state.
                    onToggleSectionCollapse(sectionIndex, ivArrow);
                    updateSectionCollapseToggle(isSectionCollapsed(sectionIndex));
                    break;

            }
        }
    }

    public class ItemViewHolder extends SectioningAdapter.ItemViewHolder {

        @BindView(R.id.head_photo)
        ImageView headPhoto;
        @BindView(R.id.tv_child_name)
        TextView tvChildName;
        @BindView(R.id.tv_role_name)
        TextView tvRoleName;
        @BindView(R.id.iv_child_select)
        ImageView ivChildSelect;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.iv_child_select)
        public void onViewClicked() {
            // The flat adapter position is turned into a section and then into an index inside
            // that section, the same indexes the bind methods use.
            int itemPosition = getAdapterPosition();
            final int sectionIndex = getSectionForAdapterPosition(itemPosition);
            final int itemIndex = getPositionOfItemInSection(sectionIndex, itemPosition);
            if (onItemClickListener != null) {
                onItemClickListener.onChildSelect(sectionIndex, itemIndex);
            }
        }
    }

    /**
     * When a user clicks on an section header, toggle the collapsed state of its section
     */
    private void onToggleSectionCollapse(int sectionIndex, ImageView ivArrow) {
        // Toggles the base adapter's collapsed flag, then sets the arrow's resting angle: 90 when
        // open, 0 when collapsed, the same values as the two constants.
        setSectionIsCollapsed(sectionIndex, !isSectionCollapsed(sectionIndex));
        if (!isSectionCollapsed(sectionIndex))
            ivArrow.setRotation(90);
        else
            ivArrow.setRotation(0);

    }

    /**
     * Callbacks carry section and item indexes into the list given to setDailyPersonAdapter, not
     * adapter positions.
     */
    public interface OnItemClickListener {
        void onParentSelect(int position);

        void onChildSelect(int parent, int child);
    }

    /**
     * May be null; both select paths check for null and then do nothing.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
