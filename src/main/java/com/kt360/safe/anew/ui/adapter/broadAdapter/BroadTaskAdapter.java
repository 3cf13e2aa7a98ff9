/*
 * Shows broadcast schedules as collapsible sections in a sticky-header list. Each
 * BroadScheduleBean becomes one section: its header shows the time set name, task count and time
 * range, and its items are the bean's tasks. setBroadTask replaces the single list that every
 * count and bind reads, and makes no notify call, so the caller must refresh the view. Tapping a
 * header flips that section's collapsed state through the base adapter and animates its arrow.
 * Tapping a task's image or row reports its section and item index to the registered
 * OnItemClickListener.
 */
package com.kt360.safe.anew.ui.adapter.broadAdapter;

import android.annotation.SuppressLint;
import android.graphics.drawable.AnimationDrawable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kt360.safe.R;
import com.kt360.safe.anew.model.bean.BroadScheduleBean;
import com.kt360.safe.anew.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

import org.zakariya.stickyheaders.SectioningAdapter;

public class BroadTaskAdapter extends SectioningAdapter {
    /**
     * Arrow angles in degrees: 0 is used for a collapsed section and 90 for an expanded one; both
     * also serve as the rotate animation's endpoints.
     */
    private static final float INITIAL_POSITION = 0.0f;
    private static final float ROTATED_POSITION = 90f;
    /**
     * setBroadTask copies the caller's entries into this list, so later adds or removes on the
     * caller's list do not show here.
     */
    private List<BroadScheduleBean> broadScheduleBeans = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    /**
     * Clears first and then adds, so a null argument throws NullPointerException from addAll after
     * the old data is already gone.
     */
    public void setBroadTask(List<BroadScheduleBean> schelues) {
        broadScheduleBeans.clear();
        broadScheduleBeans.addAll(schelues);
    }

    @Override
    public int getNumberOfSections() {
        return broadScheduleBeans.size();
    }

    /**
     * A section's item count is its task list size; an empty task list gives a section that shows
     * only its header.
     */
    @Override
    public int getNumberOfItemsInSection(int sectionIndex) {
        return broadScheduleBeans.get(sectionIndex).getTaskList().size();
    }

    /**
     * Every section gets a header, because the header is where collapse is toggled; no section has
     * a footer.
     */
    @Override
    public boolean doesSectionHaveHeader(int sectionIndex) {
        return true;
    }

    @Override
    public boolean doesSectionHaveFooter(int sectionIndex) {
        return false;
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        // One item layout serves every row; itemType is not used.
        ItemViewHolder holder = new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.a_item_broad_task, parent, false));
        return holder;
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        HeaderViewHolder holder = new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.a_item_contract_parent, parent, false));
        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindItemViewHolder(final SectioningAdapter.ItemViewHolder viewHolder, final int sectionIndex, final int itemIndex, int itemType) {
        // Reads the task at itemIndex in this section's list and fills five text views; timeLong
        // is passed through TimeUtil.getSecToMin before display.
        BroadScheduleBean broadScheduleBean = broadScheduleBeans.get(sectionIndex);
        ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
        itemViewHolder.tvStartTime.setText(broadScheduleBean.getTaskList().get(itemIndex).getPstartTime());
        itemViewHolder.tvTimeLong.setText(TimeUtil.getSecToMin(broadScheduleBean.getTaskList().get(itemIndex).getTimeLong()));
        itemViewHolder.tvTaskName.setText(broadScheduleBean.getTaskList().get(itemIndex).getTaskName());
        itemViewHolder.tvOutName.setText(broadScheduleBean.getTaskList().get(itemIndex).getOutputName());
        itemViewHolder.tvState.setText(broadScheduleBean.getTaskList().get(itemIndex).getExecStatusName());
        // status "20": task is playing
        if (broadScheduleBean.getTaskList().get(itemIndex).getExecStatus().equals("20")) {
            itemViewHolder.clTaskItem.setBackgroundResource(R.color.bg_broad_task_play);
            itemViewHolder.ivPlay.setVisibility(View.VISIBLE);
            // Precondition: ivPlay's background must be an AnimationDrawable, or the cast inside
            // setXml2FrameAnim2 throws ClassCastException.
            setXml2FrameAnim2(itemViewHolder.ivPlay);
        } else {
            // This branch resets the background and hides the play icon, because holders are
            // recycled and may still carry a playing task's look.
            itemViewHolder.clTaskItem.setBackgroundResource(R.color.white);
            itemViewHolder.ivPlay.setVisibility(View.GONE);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindHeaderViewHolder(SectioningAdapter.HeaderViewHolder viewHolder, final int sectionIndex, int headerType) {
        BroadScheduleBean broadScheduleBean = broadScheduleBeans.get(sectionIndex);

        HeaderViewHolder hvh = (HeaderViewHolder) viewHolder;
        // Example: a time set named Morning with 3 tasks shows "Morning(3)", and tvNum shows the
        // start and end times joined by " ~ ".
        hvh.tvName.setText(broadScheduleBean.getTimeset().getName() + "(" + broadScheduleBean.getTaskList().size() + ")");
        hvh.tvNum.setText(broadScheduleBean.getTimeset().getStartTime() + " ~ " + broadScheduleBean.getTimeset().getEndTime());
        // Replays the rotate animation for the section's current collapsed state on every bind,
        // including rebinding after scrolling.
        hvh.updateSectionCollapseToggle(isSectionCollapsed(sectionIndex));
        if (sectionIndex == 0) {
            hvh.ivArrow.setRotation(ROTATED_POSITION);
        } else {
            hvh.ivArrow.setRotation(INITIAL_POSITION);
        }
    }

    /**
     * Flips the section's collapsed flag in the base adapter, then reads it back to set the arrow.
     * Example: a collapsed section 2 becomes expanded and its arrow turns to 90 degrees; tapped
     * again, it collapses and the arrow returns to 0.
     */
    private void onToggleSectionCollapse(int sectionIndex, ImageView imageView) {
        boolean isCollapsed = isSectionCollapsed(sectionIndex);
        setSectionIsCollapsed(sectionIndex, !isCollapsed);
        if (!isSectionCollapsed(sectionIndex)) {
            imageView.setRotation(ROTATED_POSITION);
        } else {
            imageView.setRotation(INITIAL_POSITION);
        }
    }

    /**
     * Casts the view's background to AnimationDrawable and starts it; a background of any other
     * type throws ClassCastException.
     */
    private void setXml2FrameAnim2(ImageView pngIv) {
        AnimationDrawable img_loading = (AnimationDrawable) pngIv.getBackground();
        img_loading.start();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Callbacks carry section and item indexes, not the task bean, so the listener must look the
     * task up in the list it passed to setBroadTask.
     */
    public interface OnItemClickListener {
        void onItemClick(int sectionIndex, int itemIndex);

        void onItemControlClick(int sectionIndex, int itemIndex);
    }

    /**
     * ButterKnife fills these fields in the constructor, so every bound id must exist in the
     * header layout, or binding throws.
     */
    public class HeaderViewHolder extends SectioningAdapter.HeaderViewHolder {
        @BindView(R.id.iv_arrow)
        ImageView ivArrow;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.rl_parent)
        RelativeLayout rlParent;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Builds a 200 ms rotation about the arrow's centre, from 90 to 0 degrees when collapsed
         * and from -90 to 0 when expanded; fillAfter keeps the final frame. The animation plays
         * only while the arrow is visible.
         */
        void updateSectionCollapseToggle(boolean sectionIsCollapsed) {
            RotateAnimation anim;

            if (sectionIsCollapsed) {
                anim = new RotateAnimation(ROTATED_POSITION, INITIAL_POSITION, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            } else {
                anim = new RotateAnimation(-ROTATED_POSITION, INITIAL_POSITION, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            }

            anim.setDuration(200);
            anim.setFillAfter(true);

            if (ivArrow.getVisibility() == View.VISIBLE) {
                ivArrow.startAnimation(anim);
            }
        }

        @OnClick(R.id.rl_parent)
        public void onViewClicked() {
            // Maps the holder's adapter position to its section, toggles that section, then
            // replays the arrow animation for the new state.
            final int position = getAdapterPosition();

            final int sectionIndex = getSectionForAdapterPosition(position);
            onToggleSectionCollapse(sectionIndex, ivArrow);
            updateSectionCollapseToggle(isSectionCollapsed(sectionIndex));
        }
    }

    /**
     * ButterKnife binds these fields and the click method in the constructor, so every id must
     * exist in the item layout.
     */
    public class ItemViewHolder extends SectioningAdapter.ItemViewHolder {
        @BindView(R.id.tv_start_time)
        TextView tvStartTime;
        @BindView(R.id.tv_time_long)
        TextView tvTimeLong;
        @BindView(R.id.tv_task_name)
        TextView tvTaskName;
        @BindView(R.id.tv_out_name)
        TextView tvOutName;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.cl_task_item)
        ConstraintLayout clTaskItem;
        @BindView(R.id.iv_play)
        ImageView ivPlay;
        @BindView(R.id.ll_task_item)
        LinearLayout ll_task_item;

        public ItemViewHolder(final View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.iv_image, R.id.ll_task_item})
        public void onViewClicked(View view) {
            // Turns the flat adapter position into a section and an item index within it. Example:
            // if section 0 is expanded with a header and 2 items, position 4 is section 1's first
            // item, index 0.
            final int position = getAdapterPosition();
            final int sectionIndex = getSectionForAdapterPosition(position);
            final int itemIndex = getPositionOfItemInSection(sectionIndex, position);

            // The tapped view's id picks the callback: the image reports onItemControlClick and
            // the row reports onItemClick; without a listener a tap does nothing.
            switch (view.getId()) {
                case R.id.iv_image:
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemControlClick(sectionIndex, itemIndex);
                    }
                    break;
                case R.id.ll_task_item:
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(sectionIndex, itemIndex);
                    }
                    break;
            }
        }
    }
}
