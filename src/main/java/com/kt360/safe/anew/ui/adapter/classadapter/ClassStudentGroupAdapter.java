/*
 * Shows students grouped into collapsible sections on top of the sticky-headers SectioningAdapter.
 * Each ClassStudentGroupBean is one section with a header and no footer, and its stuList entries
 * are the rows. Data enters only through setClassStudentGroupAdapter, which raises no change
 * notification, so the caller must refresh the adapter afterwards. A tap on the header body
 * toggles collapse and turns the arrow. Taps on the select icon and on student rows go to
 * OnItemClickListener as a section index, or as a section and item index.
 */
package com.kt360.safe.anew.ui.adapter.classadapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kt360.safe.R;
import com.kt360.safe.anew.model.bean.ClassStudentGroupBean;

import java.util.ArrayList;
import java.util.List;

import org.zakariya.stickyheaders.SectioningAdapter;

/**
 * 班级签到学生选择adapter
 */

public class ClassStudentGroupAdapter extends SectioningAdapter {

    /**
     * Arrow rotation in degrees: 0 while collapsed and 90 while expanded.
     */
    private static final float INITIAL_POSITION = 0.0f;
    private static final float ROTATED_POSITION = 90f;

    /**
     * The adapter's own list. The setter replaces its contents, so later changes to the caller's
     * list do not reach the adapter.
     */
    private List<ClassStudentGroupBean> classStudentGroupBeans = new ArrayList<>();
    /**
     * Decides whether every header shows the group select icon.
     */
    private boolean isCanParent = false;

    /**
     * Clears before adding, so calling it again replaces the old groups instead of appending. The
     * list must not be null, because addAll throws on null.
     */
    public void setClassStudentGroupAdapter(List<ClassStudentGroupBean> list, boolean isCanParent) {
        this.classStudentGroupBeans.clear();
        this.classStudentGroupBeans.addAll(list);
        this.isCanParent = isCanParent;
    }

    @Override
    public int getNumberOfSections() {
        return classStudentGroupBeans.size();
    }

    @Override
    public int getNumberOfItemsInSection(int sectionIndex) {
        // Each group's stuList must be non-null; its size is the row count of that section.
        return classStudentGroupBeans.get(sectionIndex).getStuList().size();
    }

    @Override
    public boolean doesSectionHaveFooter(int sectionIndex) {
        return false;
    }

    @Override
    public boolean doesSectionHaveHeader(int sectionIndex) {
        // Every section gets a header, because the header holds the collapse toggle and the group
        // select icon.
        return true;
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        // Reuses the flat student list's row layout, which includes a class view that is hidden on
        // bind.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.a_item_class_student, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.a_item_daily_person_parent, parent, false);
        return new HeaderViewHolder(headerView);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindItemViewHolder(SectioningAdapter.ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemType) {
        // sectionIndex and itemIndex come from SectioningAdapter and index the groups and then
        // that group's stuList.
        ClassStudentGroupBean classStudentGroupBean = classStudentGroupBeans.get(sectionIndex);

        ClassStudentGroupAdapter.ItemViewHolder holder = (ClassStudentGroupAdapter.ItemViewHolder) viewHolder;
        holder.tvChildName.setText(classStudentGroupBean.getStuList().get(itemIndex).getStuName());
        // Same rule as the flat list: a null or empty name shows an empty last-character view.
        if (!TextUtils.isEmpty(classStudentGroupBean.getStuList().get(itemIndex).getStuName())) {
            holder.tvNameLast.setText(classStudentGroupBean.getStuList().get(itemIndex).getStuName().substring(classStudentGroupBean.getStuList().get(itemIndex).getStuName().length() - 1));
        } else {
            holder.tvNameLast.setText("");
        }
        // The group name already appears in the section header, so the per-row class view is
        // hidden.
        holder.tvClass.setVisibility(View.GONE);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindHeaderViewHolder(SectioningAdapter.HeaderViewHolder viewHolder, int sectionIndex, int headerType) {
        ClassStudentGroupBean classStudentGroupBean = classStudentGroupBeans.get(sectionIndex);

        ClassStudentGroupAdapter.HeaderViewHolder holder = (ClassStudentGroupAdapter.HeaderViewHolder) viewHolder;
        holder.tvName.setText(classStudentGroupBean.getGroupName());
        // Set on every bind, so recycled headers follow the current flag.
        if (isCanParent) {
            holder.ivParentSelect.setVisibility(View.VISIBLE);
        } else {
            holder.ivParentSelect.setVisibility(View.GONE);
        }
        // Each rebind plays the arrow animation for the section's current collapse state.
        holder.updateSectionCollapseToggle(isSectionCollapsed(sectionIndex));
    }

    /**
     * Flips the collapse state, then sets the arrow's static rotation from the new state. For
     * example, clicking an expanded section collapses it and leaves the rotation at 0.
     */
    private void onToggleSectionCollapse(int section, ImageView arrow) {
        setSectionIsCollapsed(section, !isSectionCollapsed(section));
        if (!isSectionCollapsed(section)) {
            arrow.setRotation(ROTATED_POSITION);
        } else {
            arrow.setRotation(INITIAL_POSITION);
        }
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
         * The animation is drawn on top of the rotation set by onToggleSectionCollapse. When
         * collapsing, the rotation is 0 and the animation runs from 90 to 0, so the arrow turns
         * visibly from 90 to 0. When expanding, the rotation is 90 and the animation runs from -90
         * to 0, so the arrow appears to turn from 0 to 90. Both turns pivot on the arrow's center
         * over 200 ms, and fillAfter keeps the final frame.
         */
        void updateSectionCollapseToggle(boolean isCollapsed) {
            RotateAnimation rotateAnimation;
            if (isCollapsed) {
                rotateAnimation = new RotateAnimation(ROTATED_POSITION,
                        INITIAL_POSITION,
                        RotateAnimation.RELATIVE_TO_SELF,
                        0.5f,
                        RotateAnimation.RELATIVE_TO_SELF,
                        0.5f);
            } else {
                rotateAnimation = new RotateAnimation(-1 * ROTATED_POSITION,
                        INITIAL_POSITION,
                        RotateAnimation.RELATIVE_TO_SELF,
                        0.5f,
                        RotateAnimation.RELATIVE_TO_SELF,
                        0.5f);
            }
            rotateAnimation.setDuration(200);
            rotateAnimation.setFillAfter(true);
            // A hidden arrow is not animated.
            if (ivArrow.getVisibility() == View.VISIBLE) {
                ivArrow.startAnimation(rotateAnimation);
            }
        }

        @OnClick({R.id.rl_parent, R.id.iv_parent_select})
        public void onViewClicked(View view) {
            // The adapter position is mapped to a section index by SectioningAdapter.
            int position = getAdapterPosition();
            int section = getSectionForAdapterPosition(position);
            switch (view.getId()) {
                case R.id.rl_parent:
                    // The state is toggled before animating, so the animation shows the new state;
                    // reversing the order would animate the old one.
                    onToggleSectionCollapse(section, ivArrow);
                    updateSectionCollapseToggle(isSectionCollapsed(section));
                    break;
                case R.id.iv_parent_select:
                    // The listener is optional; with none set, the select tap does nothing.
                    if (onItemClickListener != null) {
                        onItemClickListener.onParentSelect(section);
                    }
                    break;
            }
        }


    }

    public class ItemViewHolder extends SectioningAdapter.ItemViewHolder {
        @BindView(R.id.tv_name)
        TextView tvChildName;
        @BindView(R.id.tv_name_last)
        TextView tvNameLast;
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        @BindView(R.id.tv_class)
        TextView tvClass;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.ll_item)
        public void onViewClicked() {
            // The position is converted to a section and an index within it, and that index
            // matches the group's stuList index.
            int position = getAdapterPosition();
            int sectionIndex = getSectionForAdapterPosition(position);
            int itemIndex = getPositionOfItemInSection(sectionIndex, position);
            if (onItemClickListener != null) {
                onItemClickListener.onChildSelect(sectionIndex, itemIndex);
            }
        }
    }

    /**
     * Implemented by the hosting screen to receive group selection and student selection as
     * indices into the list it passed in.
     */
    public interface OnItemClickListener {
        void onParentSelect(int section);

        void onChildSelect(int section, int position);
    }

    /**
     * Null until setOnItemClickListener is called, and both click handlers skip it while null.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(ClassStudentGroupAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
