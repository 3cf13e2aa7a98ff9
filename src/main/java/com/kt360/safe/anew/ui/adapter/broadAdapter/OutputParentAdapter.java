/*
 * Shows groups as collapsible sections on the sticky-headers SectioningAdapter: each group has a
 * header row and one item row per entry in its output list. setOutputParentAdapter copies the
 * caller's groups into the adapter's own list, and section counts, item counts, names and check
 * states are all read from that list. Tapping a header row toggles collapse and animates the
 * arrow. Taps on the header's select image or an item's radio button are mapped from adapter
 * position to section and item indexes and reported through OnItemClickListener. The adapter never
 * changes any isSelect flag itself, so selection changes must come from outside and be followed by
 * a refresh.
 */
package com.kt360.safe.anew.ui.adapter.broadAdapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kt360.safe.R;
import com.kt360.safe.anew.model.bean.OutputParentBean;

import java.util.ArrayList;
import java.util.List;

import org.zakariya.stickyheaders.SectioningAdapter;

public class OutputParentAdapter extends SectioningAdapter {

    private static final float INITIAL_POSITION = 0.0f;
    private static final float ROTATED_POSITION = 90f;
    /**
     * Owned by the adapter. Later edits to the caller's list are not seen until the setter runs
     * again.
     */
    private List<OutputParentBean> outputParentBeans = new ArrayList<>();

    /**
     * Replaces the contents, not the reference. The view is not notified, so a notify call must
     * follow for the change to show.
     */
    public void setOutputParentAdapter(List<OutputParentBean> outputParentBeans) {
        this.outputParentBeans.clear();
        this.outputParentBeans.addAll(outputParentBeans);
    }

    public OutputParentAdapter() {
    }


    @Override
    public int getNumberOfSections() {
        // One section per group; an empty list yields no rows at all.
        return outputParentBeans.size();
    }

    @Override
    public boolean doesSectionHaveHeader(int sectionIndex) {
        // Every section gets a header, which carries the group name, the select image and the
        // collapse arrow.
        return true;
    }

    @Override
    public boolean doesSectionHaveFooter(int sectionIndex) {
        return false;
    }

    @Override
    public int getNumberOfItemsInSection(int sectionIndex) {
        OutputParentBean section = outputParentBeans.get(sectionIndex);
        // A group with an empty output list shows only its header.
        return section.getOutputList().size();
    }


    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.a_activity_partition_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.a_item_daily_person_parent, parent, false);
        return new HeaderViewHolder(view);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindItemViewHolder(SectioningAdapter.ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemType) {
        OutputParentBean section = outputParentBeans.get(sectionIndex);
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        // itemIndex is a position within this section's output list, not an adapter position.
        holder.tvName.setText(section.getOutputList().get(itemIndex).getOutputName());
        // Both states are set explicitly because holders are recycled and would otherwise keep a
        // previous row's check.
        if (section.getOutputList().get(itemIndex).isSelect()) {
            holder.rbPartition.setChecked(true);
        } else {
            holder.rbPartition.setChecked(false);
        }
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindHeaderViewHolder(final SectioningAdapter.HeaderViewHolder viewHolder, final int sectionIndex, int headerType) {
        OutputParentBean section = outputParentBeans.get(sectionIndex);

        HeaderViewHolder holder = (HeaderViewHolder) viewHolder;
        holder.tvName.setText(section.getGroupName());
        holder.ivParentSelect.setVisibility(View.VISIBLE);

        // Group selection picks the active or the plain check-all image. Both branches are needed
        // for recycled holders.
        if (section.isSelect()) {
            holder.ivParentSelect.setImageResource(R.drawable.check_all_active);
        } else {
            holder.ivParentSelect.setImageResource(R.drawable.check_all);
        }

        // Sets the resting angle: 0 degrees for a collapsed section, 90 for an expanded one.
        holder.ivArrow.setRotation(this.isSectionCollapsed(sectionIndex) ? INITIAL_POSITION : ROTATED_POSITION);
        // This runs on every bind, so the arrow animates into that resting angle each time a
        // header is bound.
        holder.updateSectionCollapseToggle(this.isSectionCollapsed(sectionIndex));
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
         * The start angle is chosen so that, added to the rotation property already set on
         * ivArrow, the arrow sweeps from its old angle to its new one. Collapsed: rotation 0 plus
         * an animation from 90 to 0 shows 90 turning to 0. Expanded: rotation 90 plus an animation
         * from -90 to 0 shows 0 turning to 90. Callers must set the rotation before calling this.
         */
        void updateSectionCollapseToggle(boolean isCollapsed) {

            RotateAnimation rotateAnimation;
            if (isCollapsed) {
                rotateAnimation = new RotateAnimation(ROTATED_POSITION,
                        INITIAL_POSITION,
                        RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                        RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            } else {
                rotateAnimation = new RotateAnimation(-ROTATED_POSITION,
                        INITIAL_POSITION,
                        RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                        RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            }
            rotateAnimation.setDuration(200);
            // Keeps the end transform. That transform is 0, so the rotation property stays the
            // visible angle.
            rotateAnimation.setFillAfter(true);
            // A hidden arrow skips the animation, but its rotation property is still set by the
            // callers.
            if (ivArrow.getVisibility() == View.VISIBLE) {
                ivArrow.startAnimation(rotateAnimation);
            }
        }

        @OnClick({R.id.iv_parent_select, R.id.rl_parent})
        public void onViewClicked(View view) {

            int adapterPosition = HeaderViewHolder.this.getAdapterPosition();
            int sectionIndex = OutputParentAdapter.this.getSectionForAdapterPosition(adapterPosition);
            // One handler serves both bound clicks, which are told apart by the clicked view's id.
            switch (view.getId()) {
                case R.id.iv_parent_select:
                    if (onItemClickListener != null) {
                        onItemClickListener.onParentSelect(sectionIndex);
                    }
                    break;
                case R.id.rl_parent:
                    // Flips the collapse state and sets the arrow's new angle before animating, so
                    // the animation starts from the old angle.
                    onToggleSectionCollapse(sectionIndex, ivArrow);
                    updateSectionCollapseToggle(isSectionCollapsed(sectionIndex));
                    break;
                default:
                    break;
            }
        }
    }

    public class ItemViewHolder extends SectioningAdapter.ItemViewHolder {
        @BindView(R.id.rb_partition)
        RadioButton rbPartition;
        @BindView(R.id.tv_name)
        TextView tvName;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.rb_partition)
        public void onViewClicked() {
            // The adapter position is converted to a section, then to the item's index inside that
            // section, matching the indexes used in onBindItemViewHolder.
            int adapterPosition = ItemViewHolder.this.getAdapterPosition();
            int sectionIndex = OutputParentAdapter.this.getSectionForAdapterPosition(adapterPosition);
            int itemIndex = OutputParentAdapter.this.getPositionOfItemInSection(sectionIndex, adapterPosition);
            if (onItemClickListener != null) {
                // Only reports the tap; the checked state shown comes from the bean at the next
                // bind.
                onItemClickListener.onChildSelect(sectionIndex, itemIndex);
            }
        }
    }

    /**
     * Inverts the section's collapsed flag in the base adapter, then sets the arrow to the new
     * state's angle: 90 when now expanded, 0 when now collapsed.
     */
    private void onToggleSectionCollapse(int sectionIndex, ImageView ivArrow) {

        boolean isSectionCollapsed = isSectionCollapsed(sectionIndex);

        OutputParentAdapter.this.setSectionIsCollapsed(sectionIndex, !isSectionCollapsed);
        // Reads the state back rather than negating the local, so the angle follows what the base
        // adapter recorded.
        if (!isSectionCollapsed(sectionIndex)) {
            ivArrow.setRotation(90f);
        } else {
            ivArrow.setRotation(0f);
        }
    }


    //点击事件
    private OnItemClickListener onItemClickListener;

    /**
     * Both callbacks receive a section index and, for items, an index within that section, never
     * raw adapter positions.
     */
    public interface OnItemClickListener {
        void onChildSelect(int sectionPosition, int itemPosition);

        void onParentSelect(int sectionPosition);
    }

    /**
     * Null is allowed; taps on select images and radio buttons are then ignored.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
