/*
 * Shows child areas grouped under parent areas in a sticky-header sectioned list, with one section
 * per parent bean and one row per child area. The caller loads the data with setDailyPersonAdapter
 * and installs an OnItemClickListener. Taps on a header's select icon or a child's radio button
 * become a section index, or a section and in-section index, and are passed to that listener. The
 * adapter itself never changes a selection flag. Tapping the header row collapses or expands its
 * section locally and rotates its arrow.
 */
package com.kt360.safe.anew.ui.adapter.newsAdapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kt360.safe.R;
import com.kt360.safe.anew.model.bean.NewsAreaChildBean;
import com.kt360.safe.anew.model.bean.NewsAreaParentBean;

import java.util.ArrayList;
import java.util.List;

import org.zakariya.stickyheaders.SectioningAdapter;

public class NewsAreaAdapter extends SectioningAdapter {

    /**
     * Adapter-owned copy: setDailyPersonAdapter copies into it, so later edits to the caller's
     * list are not seen until it is called again.
     */
    private List<NewsAreaParentBean> newsAreaParentBeans = new ArrayList<>();
    /**
     * Decides whether header select icons are shown; it is only set together with the data.
     */
    private boolean isCanParent = false;
    /**
     * Arrow angle in degrees for an expanded section. INITIAL_POSITION is the collapsed angle.
     */
    private static final float ROTATED_POSITION = 90f;
    private static final float INITIAL_POSITION = 0.0f;
    /**
     * Null until setOnItemClickListener is called; until then, select taps are ignored.
     */
    private OnItemClickListener onItemClickListener;

    /**
     * Replaces the contents, not the reference, and the argument must be non-null for addAll. No
     * change notification is sent from here.
     */
    public void setDailyPersonAdapter(List<NewsAreaParentBean> newsAreaParentBeans, boolean isCanParent) {
        this.newsAreaParentBeans.clear();
        this.newsAreaParentBeans.addAll(newsAreaParentBeans);
        this.isCanParent = isCanParent;
    }

    @Override
    public int getNumberOfSections() {
        return newsAreaParentBeans.size();
    }

    @Override
    public int getNumberOfItemsInSection(int sectionIndex) {
        // A parent with an empty area list gives a header with no rows under it.
        return newsAreaParentBeans.get(sectionIndex).getAreaList().size();
    }

    @Override
    public boolean doesSectionHaveHeader(int sectionIndex) {
        // Every section gets a header, and none gets a footer.
        return true;
    }

    @Override
    public boolean doesSectionHaveFooter(int sectionIndex) {
        return false;
    }

    @Override
    public NewsAreaAdapter.ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.a_activity_partition_item, parent, false);
        return new NewsAreaAdapter.ItemViewHolder(v);
    }

    @Override
    public NewsAreaAdapter.HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.a_item_daily_person_parent, parent, false);
        return new NewsAreaAdapter.HeaderViewHolder(v);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindItemViewHolder(SectioningAdapter.ItemViewHolder viewHolder, final int section, int position, int itemType) {
        NewsAreaParentBean dailyPersonParentBean = newsAreaParentBeans.get(section);
        NewsAreaAdapter.ItemViewHolder vh = (NewsAreaAdapter.ItemViewHolder) viewHolder;
        // position is the index within the section, not the adapter position, so it indexes the
        // parent's area list directly.
        vh.tvName.setText(dailyPersonParentBean.getAreaList().get(position).getAreaName());
        if (dailyPersonParentBean.getAreaList().get(position).isSelect()) {
            vh.rbPartition.setChecked(true);
        } else {
            vh.rbPartition.setChecked(false);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindHeaderViewHolder(SectioningAdapter.HeaderViewHolder viewHolder, final int section, int headerType) {
        NewsAreaParentBean dailyPersonParentBean = newsAreaParentBeans.get(section);
        NewsAreaAdapter.HeaderViewHolder vh = (NewsAreaAdapter.HeaderViewHolder) viewHolder;
        vh.tvName.setText(dailyPersonParentBean.getBaseAreaName());
        if (isCanParent) {
            vh.ivParentSelect.setVisibility(View.VISIBLE);
        } else {
            vh.ivParentSelect.setVisibility(View.GONE);
        }
        if (dailyPersonParentBean.isSelect()) {
            vh.ivParentSelect.setImageResource(R.drawable.check_all_active);
        } else {
            vh.ivParentSelect.setImageResource(R.drawable.check_all);
        }
        // The angle is reset from the collapse state on every bind, because a recycled holder
        // keeps the previous section's rotation: collapsed gives 0, expanded gives 90.
        vh.ivArrow.setRotation(isSectionCollapsed(section) ? INITIAL_POSITION : ROTATED_POSITION);
        // This also replays the 200 ms arrow animation each time the header is bound.
        vh.updateSectionCollapseToggle(isSectionCollapsed(section));
    }

    /**
     * Flips the section's collapsed state through SectioningAdapter, then re-reads it and sets the
     * arrow's resting angle to match.
     */
    private void onToggleSectionCollapse(int section, ImageView ivSectionToggle) {
        boolean isCollapsed = isSectionCollapsed(section);
        setSectionIsCollapsed(section, !isCollapsed);

        if (!isSectionCollapsed(section)) {
            ivSectionToggle.setRotation(ROTATED_POSITION);
        } else {
            ivSectionToggle.setRotation(INITIAL_POSITION);
        }
    }

    public class HeaderViewHolder extends SectioningAdapter.HeaderViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_arrow)
        ImageView ivArrow;
        @BindView(R.id.iv_parent_select)
        ImageView ivParentSelect;

        /**
         * Runs a 200 ms rotation about the arrow's centre, and fillAfter keeps the end frame. The
         * animation adds to the view's rotation property. When expanded, rotation 90 plus a sweep
         * from -90 to 0 shows the arrow turning from 0 to 90. When collapsed, rotation 0 plus a
         * sweep from 90 to 0 turns it from 90 back to 0.
         */
        void updateSectionCollapseToggle(boolean isCollapsed) {
            // Visually differentiate between collapsed/expanded sections.
            RotateAnimation rotateAnimation;

            if (isCollapsed) {
                rotateAnimation = new RotateAnimation(
                        ROTATED_POSITION,
                        INITIAL_POSITION,
                        Animation.RELATIVE_TO_SELF,
                        0.5f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f);
            } else {
                rotateAnimation = new RotateAnimation(
                        -1.0f * ROTATED_POSITION,
                        INITIAL_POSITION,
                        Animation.RELATIVE_TO_SELF,
                        0.5f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f);
            }

            rotateAnimation.setDuration(200);
            rotateAnimation.setFillAfter(true);
            // No animation when the arrow is not visible.
            if (ivArrow.getVisibility() == View.VISIBLE) {
                ivArrow.startAnimation(rotateAnimation);
            }
        }

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.iv_parent_select, R.id.rl_parent})
        public void onViewClicked(View view) {
            // The holder can be reused for any section, so the section is worked out from the
            // current adapter position on each click.
            int adapterPosition = getAdapterPosition();
            int section = getSectionForAdapterPosition(adapterPosition);
            switch (view.getId()) {
                case R.id.iv_parent_select:
                    if (onItemClickListener != null) {
                        onItemClickListener.onParentSelect(section);
                    }
                    break;
                case R.id.rl_parent:
                    // First the state and the resting angle change, then the animation plays
                    // toward that angle.
                    onToggleSectionCollapse(section, ivArrow);
                    updateSectionCollapseToggle(isSectionCollapsed(section));
                    break;
            }
        }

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
            // Turns the flat adapter position into a section and an in-section index. With both
            // sections expanded and two rows in section 0, positions run header 0, rows 1 and 2,
            // header 3, so adapter position 4 becomes section 1, index 0.
            int adapterPosition = getAdapterPosition();
            int section = getSectionForAdapterPosition(adapterPosition);
            int position = getPositionOfItemInSection(section, adapterPosition);
            if (onItemClickListener != null) {
                // The second argument is the index within the section, not the adapter position.
                onItemClickListener.onChildSelect(section, position);
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * section indexes the list passed to setDailyPersonAdapter.
     */
    public interface OnItemClickListener {
        void onParentSelect(int section);

        void onChildSelect(int section, int adapterPosition);
    }
}
