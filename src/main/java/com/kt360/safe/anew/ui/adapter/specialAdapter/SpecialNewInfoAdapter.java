/*
 * Presents check items in collapsible sections for a sticky-header list. Each
 * SpecialCheckInfoParentBean is one section: its header shows the group name and its items come
 * from its check list. setSpecialInfo replaces the data and flags but triggers no redraw, so the
 * caller must notify the adapter afterwards. Tapping a header flips that section's collapsed state
 * kept by SectioningAdapter and turns the arrow. Tapping an item reports its section and
 * in-section index to OnItemClickListener. The holders are inner classes because their click
 * handlers call the adapter's position and collapse methods.
 */
package com.kt360.safe.anew.ui.adapter.specialAdapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kt360.safe.R;
import com.kt360.safe.anew.model.bean.SpecialCheckInfoBean;
import com.kt360.safe.anew.model.bean.SpecialCheckInfoParentBean;

import java.util.ArrayList;
import java.util.List;

import org.zakariya.stickyheaders.SectioningAdapter;

public class SpecialNewInfoAdapter extends SectioningAdapter {

    //开始角度
    private static final float INITIAL_POSITION = 0.0f;
    //转换角度
    private static final float ROTATED_POSITION = 90f;
    //item的点击事件
    private OnItemClickListener onItemClickListener;

    /**
     * Only the exact string "true" hides the add icon on items; an empty value or any other value
     * shows it.
     */
    private String isNoticed = "";
    /**
     * The adapter's own list; setSpecialInfo copies into it, so later adds or removals on the
     * caller's list do not change the sections.
     */
    private List<SpecialCheckInfoParentBean> data = new ArrayList<>();

    private String isScored = "";

    /**
     * Clears, then copies the given groups; a null list makes addAll throw after the old data has
     * already been cleared.
     */
    public void setSpecialInfo(List<SpecialCheckInfoParentBean> data, String isNoticed, String isScored) {
        this.data.clear();
        this.data.addAll(data);
        this.isNoticed = isNoticed;
        this.isScored = isScored;
    }


    @Override
    public int getNumberOfSections() {
        return data.size();
    }

    @Override
    public boolean doesSectionHaveHeader(int i) {
        return true;
        //返回true 需要设置HeaderViewHolder
    }

    @Override
    public boolean doesSectionHaveFooter(int sectionIndex) {
        return false;
        //返回true 需要设置FooterViewHolder
    }

    @Override
    public int getNumberOfItemsInSection(int sectionIndex) {
        // The item count equals the group's check list size, so an empty check list gives a header
        // with no items under it.
        return data.get(sectionIndex).getCheckList().size();
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        //加载布局
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.a_item_special_new_info_child, parent, false);
        return new ItemViewHolder(root);
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.a_item_special_info_parent, parent, false);
        return new HeaderViewHolder(root);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindItemViewHolder(SectioningAdapter.ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemType) {
        // The section and item indexes map straight into data and into that group's check list.
        final SpecialCheckInfoBean itemInfo = data.get(sectionIndex).getCheckList().get(itemIndex);
        ItemViewHolder itemHolder = (ItemViewHolder) viewHolder;
        itemHolder.tvContent.setText(itemInfo.getCheckContent());
        //是否通知过
        if (!isNoticed.equals("true")) {
            itemHolder.iv_add.setVisibility(View.VISIBLE);
        } else {
            itemHolder.iv_add.setVisibility(View.GONE);
        }

        // The warning icon shows only when the item has a non-empty score id; a null or empty id
        // hides it.
        if (!TextUtils.isEmpty(itemInfo.getScoreId())) {
            itemHolder.iv_warn.setVisibility(View.VISIBLE);
        } else {
            itemHolder.iv_warn.setVisibility(View.GONE);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindHeaderViewHolder(SectioningAdapter.HeaderViewHolder viewHolder, int sectionIndex, int headerType) {
        final SpecialCheckInfoParentBean headerInfo = data.get(sectionIndex);
        HeaderViewHolder headerHolder = (HeaderViewHolder) viewHolder;
        headerHolder.tvName.setText(headerInfo.getGroupName());
        // Starts the arrow animation for the current collapse state before the fixed rotation
        // below is applied.
        headerHolder.updateSectionCollapseToggle(isSectionCollapsed(sectionIndex));
        // This static rotation depends only on position. Section 0 gets 90 degrees and no divider
        // line, and every other section gets 0 degrees and a visible line, whatever its collapse
        // state.
        if (sectionIndex == 0){
            headerHolder.ivArrow.setRotation(ROTATED_POSITION);
            headerHolder.vLine.setVisibility(View.GONE);
        }else {
            headerHolder.ivArrow.setRotation(INITIAL_POSITION);
            headerHolder.vLine.setVisibility(View.VISIBLE);
        }

    }

    public class HeaderViewHolder extends SectioningAdapter.HeaderViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_arrow)
        ImageView ivArrow;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.rl_parent)
        RelativeLayout rlParent;
        @BindView(R.id.v_line)
        View vLine;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The count text is hidden as soon as the header is created.
            tvNum.setVisibility(View.GONE);
        }

        /**
         * The animation angle adds to the arrow's rotation property. After a collapse the property
         * is 0 and the animation runs from 90 to 0. After an expand the property is 90, and the
         * run from -90 to 0 shows the arrow turning from 0 to 90. So a tap ends with the arrow
         * where onToggleSectionCollapse left it. The arrow pivots on its centre, the run lasts 200
         * ms and keeps its end state, and it is skipped when the arrow is hidden.
         */
        void updateSectionCollapseToggle(boolean collapsed) {
            RotateAnimation rotateAnimation;
            if (collapsed)
                rotateAnimation = new RotateAnimation(ROTATED_POSITION, INITIAL_POSITION, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            else
                rotateAnimation = new RotateAnimation(-ROTATED_POSITION, INITIAL_POSITION, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(200);
            rotateAnimation.setFillAfter(true);
            if (ivArrow.getVisibility() == View.VISIBLE)
                ivArrow.startAnimation(rotateAnimation);
        }

        @OnClick(R.id.rl_parent)
        public void onViewClicked() {
            final int position = getAdapterPosition();
            final int sectionIndex = getSectionForAdapterPosition(position);
            // The toggle must come first so that the animation reads the new collapsed state.
            onToggleSectionCollapse(sectionIndex, ivArrow);
            updateSectionCollapseToggle(isSectionCollapsed(sectionIndex));
        }
    }


    public class ItemViewHolder extends SectioningAdapter.ItemViewHolder {
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.ll_special_child)
        LinearLayout ll_special_child;
        @BindView(R.id.iv_add)
        ImageView iv_add;
        @BindView(R.id.iv_warn)
        ImageView iv_warn;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.ll_special_child})
        public void onViewClicked(View view) {
            final int position = getAdapterPosition();
            final int sectionIndex = getSectionForAdapterPosition(position);
            // Converts the adapter position into an index inside its section; for example, the
            // third item of section 1 gives sectionIndex 1 and itemIndex 2.
            final int itemIndex = getPositionOfItemInSection(sectionIndex, position);
            switch (view.getId()) {
                case R.id.ll_special_child:
                    // When no listener is set, the tap is ignored.
                    if (onItemClickListener != null)
                        onItemClickListener.onItemUnNormalClick(sectionIndex, itemIndex);
                    break;
            }
        }
    }

    private void onToggleSectionCollapse(int sectionIndex, ImageView ivArrow) {
        // Flips the collapsed flag kept by SectioningAdapter, then sets the arrow's static
        // rotation from the new state: expanded gives 90 degrees and collapsed gives 0.
        setSectionIsCollapsed(sectionIndex, !isSectionCollapsed(sectionIndex));
        if (!isSectionCollapsed(sectionIndex))
            ivArrow.setRotation(ROTATED_POSITION);
        else
            ivArrow.setRotation(INITIAL_POSITION);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * parentIndex is the section and childIndex is the position inside it, both counted from
         * zero.
         */
        void onItemUnNormalClick(int parentIndex, int childIndex);
    }

}
