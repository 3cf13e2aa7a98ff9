/*
 * Shows a sectioned check list with sticky, collapsible headers, where each section is one parent
 * bean whose check list supplies the rows. setSpecialInfo loads the data and two mode flags. The
 * item binder then shows either read-only results, when notice mode is "true", or a
 * normal/abnormal radio choice, and taps on those choices are turned into section and item indexes
 * for the registered listener. Header taps flip the section's collapsed state in
 * SectioningAdapter, set the arrow's base rotation and play a short arrow animation.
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

public class SpecialInfoAdapter extends SectioningAdapter {

    /**
     * Base arrow rotations in degrees: INITIAL_POSITION marks collapsed and ROTATED_POSITION marks
     * expanded, as onToggleSectionCollapse sets them.
     */
    private static final float INITIAL_POSITION = 0.0f;
    private static final float ROTATED_POSITION = 90f;
    private List<SpecialCheckInfoParentBean> data = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    /**
     * Mode flags compared against the literal "true"; both default to empty, which acts as false.
     */
    private String isNoticed="";
    private String  isScored="";

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list leave
     * it unchanged; the two flags choose how onBindItemViewHolder renders rows.
     */
    public void setSpecialInfo(List<SpecialCheckInfoParentBean> data,String isNoticed,String isScored){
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
    public int getNumberOfItemsInSection(int sectionIndex) {
        // Rows per section equal the size of that parent's check list, e.g. a group with 3 checks
        // gives 3 rows.
        return data.get(sectionIndex).getCheckList().size();
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.a_item_special_info_child,parent,false);

        return new ItemViewHolder(view);
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.a_item_special_info_parent, parent, false) ;
        return new HeaderViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindItemViewHolder(SectioningAdapter.ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemType) {
        // Section and item indexes map directly onto data and its check list.
        SpecialCheckInfoBean bean = data.get(sectionIndex).getCheckList().get(itemIndex);
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        holder.tvContent.setText(bean.getCheckContent());
        // Notice mode hides the choice row and shows a result line instead.
        if(isNoticed.equals("true")){
            holder.llAdd.setVisibility(View.GONE);
            holder.tvTrueScore.setVisibility(View.VISIBLE);
            // With scoring on, the line shows the score or an unfinished note; otherwise it shows
            // the rectify state.
            if(!TextUtils.isEmpty(isScored)&&isScored.equals("true")){
                if(TextUtils.isEmpty(bean.getScore())){
                    holder.tvTrueScore.setText("实际得分：未完成");
                }else {
                    holder.tvTrueScore.setText("实际得分："+bean.getScore()+"分");
                }
            }else {
                if(TextUtils.isEmpty(bean.getIsRectify())){
                    holder.tvTrueScore.setText("检查结果：未完成");
                }else {
                    // Only "false" reads as normal; any other non-empty value, such as "true",
                    // reads as abnormal.
                    if(bean.getIsRectify().equals("false")){
                        holder.tvTrueScore.setText("检查结果：正常");
                    }else {
                        holder.tvTrueScore.setText("检查结果：异常");
                    }
                }
            }
        }else {
            holder.llAdd.setVisibility(View.VISIBLE);
            holder.tvTrueScore.setVisibility(View.GONE);
            // "true" lights the abnormal radio, "false" lights the normal one, and any other value
            // leaves both unselected.
            switch (bean.getIsRectify()) {
                case "true":
                    //异常
                    holder.ivNormal.setImageResource(R.drawable.radio);
                    holder.ivUnnormal.setImageResource(R.drawable.radio_active) ;
                    break;
                case "false":
                    //正常
                    holder.ivNormal.setImageResource(R.drawable.radio_active) ;
                    holder.ivUnnormal.setImageResource(R.drawable.radio);
                    break;
                default:
                    holder.ivNormal.setImageResource(R.drawable.radio);
                    holder.ivUnnormal.setImageResource(R.drawable.radio);
                    break;

            }
            // Scoring mode relabels the two choices as a full-score option and a rectify option.
            if(!TextUtils.isEmpty(isScored) && isScored.equals("true")){
                holder.tvNormal.setText("满分");
                holder.tvUnnormal.setText("整改");
            }else {
                holder.tvNormal.setText("正常");
                holder.tvUnnormal.setText("异常");
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindHeaderViewHolder(SectioningAdapter.HeaderViewHolder viewHolder, int sectionIndex, int headerType) {
        SpecialCheckInfoParentBean bean = data.get(sectionIndex);
        HeaderViewHolder holder = (HeaderViewHolder) viewHolder;
        holder.tvName.setText(bean.getGroupName());
        // Plays the arrow animation for the section's current collapsed state, before the base
        // rotation below is set.
        holder.updateSectionCollapseToggle(isSectionCollapsed(sectionIndex));
        // The first section's arrow is drawn expanded and its divider hidden; every other section
        // starts at the collapsed angle with a divider, whatever its collapsed state.
        if (sectionIndex == 0){
            holder.ivArrow.setRotation(ROTATED_POSITION);
            holder.vLine.setVisibility(View.GONE);
        } else {
            holder.ivArrow.setRotation(INITIAL_POSITION);
            holder.vLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Flips the section's collapsed flag, then sets the arrow's base rotation from the new state:
     * 90 degrees when now expanded, 0 when collapsed.
     */
    private void onToggleSectionCollapse(int section, ImageView ivArrow) {
        setSectionIsCollapsed(section,!isSectionCollapsed(section));
        if(!isSectionCollapsed(section)){
            ivArrow.setRotation(ROTATED_POSITION);
        }else {
            ivArrow.setRotation(INITIAL_POSITION);
        }

    }


    @Override
    public boolean doesSectionHaveHeader(int sectionIndex) {
        // Every section has a header and none has a footer, so each section is a header followed
        // by its rows.
        return true;
    }

    @Override
    public boolean doesSectionHaveFooter(int sectionIndex) {
        return false;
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
            ButterKnife.bind(this,itemView);
        }
        /**
         * Converts the holder's adapter position into a section and an in-section index, then
         * reports which icon was tapped; nothing happens when no listener is set.
         */
        @OnClick({ R.id.iv_normal, R.id.iv_unnormal})
        public void onViewClicked(View view) {
            int position = getAdapterPosition();
            int sectionIndex = getSectionForAdapterPosition(position) ;
            int itemIndex = getPositionOfItemInSection(sectionIndex, position) ;

            switch (view.getId()) {
                case R.id.iv_normal:
                    if(null != onItemClickListener)
                        onItemClickListener.onItemNormalClick(sectionIndex, itemIndex);
                    break;
                case R.id.iv_unnormal:
                    if(null != onItemClickListener)
                        onItemClickListener.onItemUnNormalClick(sectionIndex, itemIndex);
                    break;
            }

        }
    }

    public class HeaderViewHolder extends SectioningAdapter.HeaderViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_arrow)
        ImageView ivArrow;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.v_line)
        View vLine;
        @BindView(R.id.rl_parent)
        RelativeLayout rlParent;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView) ;
            // The count text is hidden on every header.
            tvNum.setVisibility(View.GONE);
        }

        /**
         * RotateAnimation adds to the view's rotation, and fillAfter keeps the end offset of 0.
         * When expanding, a base of 90 with -90→0 moves the arrow from 0 to 90. When collapsing, a
         * base of 0 with 90→0 moves it from 90 to 0. An invisible arrow is not animated.
         */
        void updateSectionCollapseToggle(boolean isCollapsed) {

            RotateAnimation rotate ;
            if(isCollapsed){
                rotate = new RotateAnimation(ROTATED_POSITION, INITIAL_POSITION, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            }else{
                rotate = new RotateAnimation(-90, INITIAL_POSITION, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            }

            rotate.setDuration(200);
            rotate.setFillAfter(true);
            if (ivArrow.getVisibility() == View.VISIBLE){
                ivArrow.startAnimation(rotate);
            }
        }

        /**
         * Order matters here: the toggle first flips the state and sets the base rotation, so the
         * animation below reads the new collapsed state.
         */
        @OnClick(R.id.rl_parent)
        public void onViewClicked() {
            int position = getAdapterPosition();
            int sectionIndex = getSectionForAdapterPosition(position) ;
            onToggleSectionCollapse(sectionIndex,ivArrow) ;
            updateSectionCollapseToggle(isSectionCollapsed(sectionIndex));
        }
    }
    /**
     * Callbacks receive section and item indexes, not adapter positions.
     */
    public interface OnItemClickListener {
        void onItemNormalClick(int sectionIndex, int itemIndex);
        void onItemUnNormalClick(int sectionIndex, int itemIndex);
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
