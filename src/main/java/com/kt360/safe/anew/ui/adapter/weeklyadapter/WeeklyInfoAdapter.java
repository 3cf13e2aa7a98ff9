/*
 * Shows a weekly check as collapsible sections. Each WeeklyCheckParentBean is a section with a
 * group-name header, and its check list supplies the item rows. The sticky-header base class asks
 * for counts, creates holders from two layouts, and calls the bind methods with indices that point
 * straight into the stored list. Item rows show either a read-only result line or a
 * normal/abnormal radio pair, depending on the notice flag. Radio taps go to OnItemClickListener,
 * and tapping a header flips its collapsed state and animates the arrow.
 */
package com.kt360.safe.anew.ui.adapter.weeklyadapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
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
import com.kt360.safe.anew.model.bean.WeeklyCheckListBean;
import com.kt360.safe.anew.model.bean.WeeklyCheckParentBean;

import java.util.ArrayList;
import java.util.List;

import org.zakariya.stickyheaders.SectioningAdapter;

public class WeeklyInfoAdapter extends SectioningAdapter {
    /**
     * Arrow resting angles in degrees: 0 when a section is collapsed, 90 when expanded.
     */
    private static final float INITIAL_POSITION = 0.0f;
    private static final float ROTATED_POSITION = 90f;
    private List<WeeklyCheckParentBean> data = new ArrayList<>();
    private String isNoticed = "";
    private String isScored = "";
    private OnItemClickListener onItemClickListener;

    /**
     * Copies pData into the adapter's own list, so later changes to the caller's list are not
     * seen. Both flags count only when equal to "true" and are compared with equals during
     * binding, so they must not be null.
     */
    public void setSpecialInfo(List<WeeklyCheckParentBean> pData, String pIsNoticed, String pIsScored) {
        data.clear();
        data.addAll(pData);
        this.isNoticed = pIsNoticed;
        this.isScored = pIsScored;
    }

    @Override
    public int getNumberOfSections() {
        return data.size();
    }

    @Override
    public int getNumberOfItemsInSection(int sectionIndex) {
        // The section's check list must be non-null; an empty list gives a header with no rows.
        return data.get(sectionIndex).getCheckList().size();
    }

    @Override
    public boolean doesSectionHaveHeader(int sectionIndex) {
        return true;
    }

    @Override
    public boolean doesSectionHaveFooter(int sectionIndex) {
        return false;
    }


    @Override
    public WeeklyInfoAdapter.ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.a_item_weekly_info_child, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.a_item_weekly_info_parent, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindItemViewHolder(SectioningAdapter.ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemType) {
        WeeklyCheckListBean bean = data.get(sectionIndex).getCheckList().get(itemIndex);
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        holder.tvContent.setText(bean.getCheckContent());
        // Notice mode shows the result as text and hides the radio pair; otherwise the reverse.
        // Both branches set both visibilities because holders are reused across rows.
        if (isNoticed.equals("true")) {
            holder.llAdd.setVisibility(View.GONE);
            holder.tvTrueScore.setVisibility(View.VISIBLE);
            // The text result is written in both modes. When scored, it uses the "满分"/"整改"
            // labels instead of "正常"/"异常".
            boolean scored = !TextUtils.isEmpty(isScored) && isScored.equals("true");
            // A null or empty result reads 未完成, "1" is the good outcome, and any other value is
            // the bad one; e.g. result "0" with isScored "true" gives 检查结果：整改.
            if (TextUtils.isEmpty(bean.getCheckResult())) {
                holder.tvTrueScore.setText("检查结果：未完成");
            } else {
                if (bean.getCheckResult().equals("1")) {
                    holder.tvTrueScore.setText(scored ? "检查结果：满分" : "检查结果：正常");
                } else {
                    holder.tvTrueScore.setText(scored ? "检查结果：整改" : "检查结果：异常");
                }
            }
        } else {
            holder.llAdd.setVisibility(View.VISIBLE);
            holder.tvTrueScore.setVisibility(View.GONE);
            // Null is mapped to "" because a switch on a null String throws; unset results then
            // fall to default and leave both radios unselected.
            switch (bean.getCheckResult() == null ? "" : bean.getCheckResult()) {
                case "1":
                    holder.ivNormal.setImageResource(R.drawable.radio_active);
                    holder.ivUnnormal.setImageResource(R.drawable.radio);
                    break;
                case "0":
                    holder.ivNormal.setImageResource(R.drawable.radio);
                    holder.ivUnnormal.setImageResource(R.drawable.radio_active);
                    break;
                default:
                    holder.ivNormal.setImageResource(R.drawable.radio);
                    holder.ivUnnormal.setImageResource(R.drawable.radio);
                    break;
            }
            // Only the labels change with scoring; which radio is selected still follows
            // checkResult.
            if (!TextUtils.isEmpty(isScored) && isScored.equals("true")) {
                holder.tvNormal.setText("满分");
                holder.tvUnnormal.setText("整改");
            } else {
                holder.tvNormal.setText("正常");
                holder.tvUnnormal.setText("异常");
            }
        }


    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindHeaderViewHolder(SectioningAdapter.HeaderViewHolder viewHolder, int sectionIndex, int headerType) {
        WeeklyCheckParentBean bean = data.get(sectionIndex);
        HeaderViewHolder holder = (HeaderViewHolder) viewHolder;
        holder.tvName.setText(bean.getGroupName());
        // Plays the arrow animation for the current collapse state each time the header is bound.
        holder.updateSectionCollapseToggle(isSectionCollapsed(sectionIndex));
        // The first section gets the expanded angle and no top divider, whatever its collapse
        // state; every later section rests at 0 with the divider shown.
        if (sectionIndex == 0) {
            holder.ivArrow.setRotation(ROTATED_POSITION);
            holder.vLine.setVisibility(View.GONE);
        } else {
            holder.ivArrow.setRotation(INITIAL_POSITION);
            holder.vLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Flips the collapsed state first, then sets the arrow's resting angle from the new state: 90
     * when now expanded, 0 when now collapsed.
     */
    private void onToggleSectionCollapse(int section, ImageView view) {
        setSectionIsCollapsed(section, !isSectionCollapsed(section));
        if (!isSectionCollapsed(section)) {
            view.setRotation(ROTATED_POSITION);
        } else {
            view.setRotation(INITIAL_POSITION);
        }

    }

    public class HeaderViewHolder extends SectioningAdapter.HeaderViewHolder {

        @BindView(R.id.iv_arrow)
        ImageView ivArrow;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.v_line)
        View vLine;
        @BindView(R.id.rl_parent)
        RelativeLayout rlParent;
        @BindView(R.id.tv_name)
        TextView tvName;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The count text is hidden in every header.
            tvNum.setVisibility(View.GONE);
        }

        /**
         * The animation is drawn on top of the view's own rotation and, with fill-after, stays at
         * its end value of 0, so the angle from setRotation decides where the arrow stops. On
         * expand, rotation 90 plus a -90 to 0 animation turns the arrow visibly from 0 to 90. On
         * collapse, rotation 0 plus 90 to 0 turns it from 90 to 0, about its centre, over 200 ms.
         */
        void updateSectionCollapseToggle(boolean isCollapsed) {
            RotateAnimation animation;
            if (isCollapsed) {
                animation = new RotateAnimation(ROTATED_POSITION,
                        INITIAL_POSITION, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            } else {
                animation = new RotateAnimation(-ROTATED_POSITION, INITIAL_POSITION, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            }
            animation.setDuration(200);
            animation.setFillAfter(true);
            if (ivArrow.getVisibility() == View.VISIBLE) {
                ivArrow.startAnimation(animation);
            }

        }


        @OnClick(R.id.rl_parent)
        public void onViewClicked() {
            int adapterPosition = getAdapterPosition();
            int sectionIndex = getSectionForAdapterPosition(adapterPosition);
            onToggleSectionCollapse(sectionIndex, ivArrow);
            // Must run after onToggleSectionCollapse so the animation matches the state just set.
            updateSectionCollapseToggle(isSectionCollapsed(sectionIndex));
        }
    }

    public class ItemViewHolder extends SectioningAdapter.ItemViewHolder {

        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_normal)
        ImageView ivNormal;
        @BindView(R.id.iv_unnormal)
        ImageView ivUnnormal;
        @BindView(R.id.ll_add)
        LinearLayout llAdd;
        @BindView(R.id.tv_true_score)
        TextView tvTrueScore;
        @BindView(R.id.tv_normal)
        TextView tvNormal;
        @BindView(R.id.tv_unnormal)
        TextView tvUnnormal;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.iv_normal, R.id.iv_unnormal})
        public void onViewClicked(View view) {
            // Section and item indices are recovered from the adapter position at tap time, so
            // they match the current data layout.
            int adapterPosition = getAdapterPosition();
            int sectionIndex = getSectionForAdapterPosition(adapterPosition);
            int itemIndex = getPositionOfItemInSection(sectionIndex, adapterPosition);
            // The tap only reports indices; neither the bean nor the radio images change here, and
            // nothing happens when no listener is set.
            switch (view.getId()) {

                case R.id.iv_normal:
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemNormalClick(sectionIndex, itemIndex);
                    }
                    break;
                case R.id.iv_unnormal:
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemUnNormalClick(sectionIndex, itemIndex);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    public interface OnItemClickListener {
        void onItemNormalClick(int sectionIndex, int itemIndex);

        void onItemUnNormalClick(int sectionIndex, int itemIndex);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
