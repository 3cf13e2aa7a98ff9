/*
 * Shows exception types as collapsible sections on the stickyheaders SectioningAdapter. Each
 * DailyAbnormalParentBean is one section with a header, and its abnormal value list supplies the
 * items, each a name with a radio button. setDailyExceptionTypeAdapter copies a new list in. The
 * adapter only reads isSelect when binding; radio taps are reported through OnItemClickListener as
 * a section index and an item index. Tapping a header row flips that section's collapsed state and
 * rotates its arrow.
 */
package com.kt360.safe.anew.ui.adapter.dailyAdapter;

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
import com.kt360.safe.anew.model.bean.DailyAbnormalParentBean;

import java.util.ArrayList;
import java.util.List;

import org.zakariya.stickyheaders.SectioningAdapter;

/**
 * 日常考核异常类型Adapter
 *
 */

public class DailyExceptionTypeAdapter extends SectioningAdapter {
    private OnItemClickListener onItemClickListener;
    /**
     * The adapter's own list; callers' elements are copied into it, and their list object is not
     * kept.
     */
    private List<DailyAbnormalParentBean> dailyAbnormalParentBeans=new ArrayList<DailyAbnormalParentBean>() ;
    /**
     * Arrow angles in degrees: 0 when a section is collapsed and 90 when it is expanded.
     */
    private static final float INITIAL_POSITION = 0.0f;
    private static final float ROTATED_POSITION = 90f;

    /**
     * Replaces every section and calls no notify method, so the view needs a refresh afterwards.
     * The argument must not be null.
     */
    public void setDailyExceptionTypeAdapter(List<DailyAbnormalParentBean> morningCheckBeanList) {
        this.dailyAbnormalParentBeans.clear();
        this.dailyAbnormalParentBeans.addAll(morningCheckBeanList) ;
    }

    @Override
    public int getNumberOfSections() {
        return dailyAbnormalParentBeans.size();
    }

    @Override
    public int getNumberOfItemsInSection(int sectionIndex) {
        // Each section's abnormal value list must be non-null, and its size is the item count.
        return dailyAbnormalParentBeans.get(sectionIndex).getAbnormalValueList().size();
    }

    @Override
    public boolean doesSectionHaveHeader(int sectionIndex) {
        // Every section has a header and no footer, so onCreateHeaderViewHolder is used for every
        // section.
        return true;
    }

    @Override
    public boolean doesSectionHaveFooter(int sectionIndex) {
        return false;
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.a_activity_partition_item, parent, false);
        ItemViewHolder itemViewHolder = new ItemViewHolder(itemView);
        return itemViewHolder;
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.a_item_daily_person_parent, parent, false);
        HeaderViewHolder itemViewHolder = new HeaderViewHolder(itemView);
        return itemViewHolder;
    }
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindItemViewHolder(SectioningAdapter.ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemType) {
        // itemIndex is the position inside its section, so it indexes the section's abnormal value
        // list directly.
        DailyAbnormalParentBean section = dailyAbnormalParentBeans.get(sectionIndex);
        ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
        itemViewHolder.tvName.setText(section.getAbnormalValueList().get(itemIndex).getName());
        // Both branches set the check state, so a recycled radio button never keeps an earlier
        // row's state.
        if(section.getAbnormalValueList().get(itemIndex).isSelect()){
            itemViewHolder.rbPartition.setChecked(true);
        }else {
            itemViewHolder.rbPartition.setChecked(false);
        }
    }
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindHeaderViewHolder(SectioningAdapter.HeaderViewHolder viewHolder, int sectionIndex, int headerType) {
        DailyAbnormalParentBean section = dailyAbnormalParentBeans.get(sectionIndex);
        HeaderViewHolder headerViewHolder = (HeaderViewHolder) viewHolder;
        headerViewHolder.tvName.setText(section.getName());
        // The select icon is hidden on every header, although its image is still chosen from
        // section.isSelect().
        headerViewHolder.ivParentSelect.setVisibility(View.GONE);
        if(section.isSelect()){
            headerViewHolder.ivParentSelect.setImageResource(R.drawable.check_all_active);
        }else{
            headerViewHolder.ivParentSelect.setImageResource(R.drawable.check_all);
        }
        // Passes the collapsed state, so the arrow animation runs again each time a header is
        // bound.
        headerViewHolder.updateSectionCollapseToggle(isSectionCollapsed(sectionIndex));
    }

    /**
     * Reads the state after the toggle: expanded sets the arrow to 90 degrees and collapsed sets
     * it to 0. For example, an expanded section becomes collapsed and its arrow goes to 0.
     */
    private void onToggleSectionCollapse(int sectionIndex, ImageView ivSelect) {
        boolean isSectionCollapsed = isSectionCollapsed(sectionIndex);
        setSectionIsCollapsed(sectionIndex, !isSectionCollapsed);
        if (!isSectionCollapsed(sectionIndex)) {
            ivSelect.setRotation(ROTATED_POSITION);
        } else {
            ivSelect.setRotation(INITIAL_POSITION);
        }
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives radio taps as a section index and an item index within that section.
     */
    public interface OnItemClickListener{
        void onChildSelect(int groupPosition, int position);
    }

    public class ItemViewHolder extends SectioningAdapter.ItemViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.rb_partition)
        RadioButton rbPartition;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.rb_partition)
        public void onViewClicked() {
            // Turns the flat adapter position into section and item indexes. For example, with
            // section 0's header at 0 and its items at 1 to 3, a tap at 2 gives section 0, item 1.
            int adapterPosition = getAdapterPosition();
            int sectionIndex = getSectionForAdapterPosition(adapterPosition);
            int itemIndex = getPositionOfItemInSection(sectionIndex, adapterPosition);
            if(onItemClickListener!=null){
                onItemClickListener.onChildSelect(sectionIndex,itemIndex);
            }
        }
    }

    public class HeaderViewHolder extends SectioningAdapter.HeaderViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_parent_select)
        ImageView ivParentSelect;
        @BindView(R.id.iv_arrow)
        ImageView ivArrow;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Rotates the arrow about its own centre (type 1 with 0.5 pivots) for 200 ms, always
         * ending at 0 degrees. It starts from 90 when animate is true, which callers pass as the
         * collapsed state, and from -90 otherwise.
         */
        void updateSectionCollapseToggle(boolean animate) {
            RotateAnimation rotateAnimation;
            if (animate) {
                rotateAnimation = new RotateAnimation(
                        ROTATED_POSITION,
                        INITIAL_POSITION,
                        1,
                        0.5f,
                        1,
                        0.5f
                );
            } else {
                rotateAnimation = new RotateAnimation(
                        -ROTATED_POSITION,
                        INITIAL_POSITION,
                        1,
                        0.5f,
                        1,
                        0.5f
                );
            }

            rotateAnimation.setDuration(200);
            // Keeps the final angle after the animation ends instead of snapping back.
            rotateAnimation.setFillAfter(true);
            // Nothing is animated while the arrow is hidden.
            if(ivArrow.getVisibility()==View.VISIBLE){
                ivArrow.startAnimation(rotateAnimation);
            }

        }
        @OnClick({R.id.iv_parent_select, R.id.rl_parent})
        public void onViewClicked(View view) {
            // The section is looked up from the adapter position at tap time, so it stays correct
            // after collapses and refreshes.
            int adapterPosition = getAdapterPosition();
            int sectionIndex = getSectionForAdapterPosition(adapterPosition);
            switch (view.getId()) {
                case R.id.iv_parent_select:
                    break;
                case R.id.rl_parent:
                    // The toggle runs first so that the next line reads the new collapsed state.
                    onToggleSectionCollapse(sectionIndex,ivArrow);
                    updateSectionCollapseToggle(isSectionCollapsed(sectionIndex));
                    break;
            }
        }
    }
}
