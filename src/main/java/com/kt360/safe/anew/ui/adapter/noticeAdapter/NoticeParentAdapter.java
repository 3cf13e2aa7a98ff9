/*
 * Shows notice recipients as a sticky-header list: each group is a section whose header shows the
 * group's organisation name and whose items are its members. setNoticeParentAdapter copies the
 * caller's groups into the adapter's own list, and every count and bind reads from that copy by
 * section and item index. Tapping a header row flips that section's collapsed state, turns the
 * arrow and animates it, so collapse state and arrow angle stay in step. The select icon's tap is
 * passed to the registered listener together with the section index.
 */
package com.kt360.safe.anew.ui.adapter.noticeAdapter;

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
import com.kt360.safe.anew.model.bean.NoticeGroupParentBean;
import com.kt360.safe.utils.Constants;

import java.util.ArrayList;
import java.util.List;

import org.zakariya.stickyheaders.SectioningAdapter;

/**
 * 分级列表:父级
 */

public class NoticeParentAdapter extends SectioningAdapter {

      /**
       * Arrow angles in degrees: 0 when a section is collapsed, 90 when it is expanded.
       */
      private static final float INITIAL_POSITION = 0.0f;
      private static final float ROTATED_POSITION = 90f;

      private List<NoticeGroupParentBean> noticeGroupParentBeans = new ArrayList<>();
      private OnItemClickListener onItemClickListener;

      /**
       * The list is cleared and refilled in place, so later changes to the caller's list do not
       * reach the adapter. No change notification is sent here.
       */
      public void setNoticeParentAdapter(List<NoticeGroupParentBean> noticeGroupParentBeans) {
            this.noticeGroupParentBeans.clear();
            this.noticeGroupParentBeans.addAll(noticeGroupParentBeans);
      }

      @Override
      public int getNumberOfSections() {
            return noticeGroupParentBeans.size();
      }

      @Override
      public int getNumberOfItemsInSection(int i) {
            // Each member is one item row, so a group with no members shows only its header.
            return noticeGroupParentBeans.get(i).getMember().size();
      }

      @Override
      public boolean doesSectionHaveHeader(int i) {
            return true;
      }

      @Override
      public boolean doesSectionHaveFooter(int i) {
            return false;
      }

      @Override
      public NoticeParentAdapter.ItemViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int i) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            View view = inflater.inflate(R.layout.a_item_notice_group_info, viewGroup, false);
            return new NoticeParentAdapter.ItemViewHolder(view);
      }

      @Override
      public NoticeParentAdapter.HeaderViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup, int i) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            View view = inflater.inflate(R.layout.a_item_daily_person_parent, viewGroup, false);
            return new NoticeParentAdapter.HeaderViewHolder(view);
      }

      @Override
      @SuppressLint("SetTextI18n")
      public void onBindItemViewHolder(SectioningAdapter.ItemViewHolder itemViewHolder, int sectionIndex, int itemIndex, int itemType) {
            // Every member field is read through sectionIndex and itemIndex from the stored
            // groups.
            NoticeGroupParentBean parentBean = noticeGroupParentBeans.get(sectionIndex);
            NoticeParentAdapter.ItemViewHolder holder = (NoticeParentAdapter.ItemViewHolder) itemViewHolder;
            holder.tvName.setText(parentBean.getMember().get(itemIndex).getUserName());
            // The role is the first comma-separated part of the post name. For example
            // "Teacher,Head" shows "Teacher", while null, "" or ",Head" (whose first part is
            // empty) show "未知". The limit of -1 keeps the empty first part, so the check also sees
            // it.
            if (TextUtils.isEmpty(parentBean.getMember().get(itemIndex).getPostName())
                    || TextUtils.isEmpty(parentBean.getMember().get(itemIndex).getPostName().split(",", -1)[0])) {
                  holder.tvRoleName.setText("未知");
            } else {
                  holder.tvRoleName.setText(parentBean.getMember().get(itemIndex).getPostName().split(",")[0]);
            }
            holder.tvTypeName.setText(parentBean.getMember().get(itemIndex).getOrgName());
            // The avatar URL is the business base URL followed by the member's photo path, drawn
            // as a circle.
            ImageLoader.loadCircle(MyApplication.getInstance().getApplicationContext(),
                    Constants.BUSINESS_URL + parentBean.getMember().get(itemIndex).getHeadPhoto(), holder.headPhoto);
      }

      @Override
      @SuppressLint("SetTextI18n")
      public void onBindHeaderViewHolder(final SectioningAdapter.HeaderViewHolder headerViewHolder, final int sectionIndex, int itemType) {
            NoticeGroupParentBean parentBean = noticeGroupParentBeans.get(sectionIndex);
            NoticeParentAdapter.HeaderViewHolder holder = (NoticeParentAdapter.HeaderViewHolder) headerViewHolder;
            holder.tvName.setText(parentBean.getOrgName());
            // The select icon is hidden on every header, so only the row container stays
            // clickable.
            holder.ivParentSelect.setVisibility(View.GONE);
            // The static angle follows the stored collapse state, so a recycled header never keeps
            // the arrow angle of another section.
            holder.ivArrow.setRotation(isSectionCollapsed(sectionIndex) ? INITIAL_POSITION : ROTATED_POSITION);
            holder.updateSectionCollapseToggle(isSectionCollapsed(sectionIndex));
      }

      /**
       * Flips the section's collapsed flag, then sets the arrow to the angle of the new state: 90
       * after expanding, 0 after collapsing.
       */
      private void onToggleSectionCollapse(int sectionIndex, ImageView ivArrow) {
            boolean collapsed = isSectionCollapsed(sectionIndex);
            setSectionIsCollapsed(sectionIndex, !collapsed);

            if (!isSectionCollapsed(sectionIndex)) {
                  ivArrow.setRotation(ROTATED_POSITION);
            } else {
                  ivArrow.setRotation(INITIAL_POSITION);
            }
      }

      public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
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
             * RotateAnimation is applied on top of the view's rotation, which has already been set
             * to the final angle. On collapse the rotation is 0 and the animation runs from +90 to
             * 0, so the arrow sweeps from 90 to 0. On expand the rotation is 90 and the animation
             * runs from -90 to 0, so the arrow sweeps from 0 to 90.
             */
            void updateSectionCollapseToggle(boolean sectionCollapsed) {

                  // Rotate the arrow 90 degrees
                  RotateAnimation ra;
                  if (sectionCollapsed) {
                        ra = new RotateAnimation(ROTATED_POSITION, INITIAL_POSITION, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                  } else {
                        ra = new RotateAnimation(-ROTATED_POSITION, INITIAL_POSITION, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                  }

                  ra.setDuration(200);
                  // Fill-after keeps the final offset of 0, so the arrow rests at its stored
                  // rotation once the animation ends.
                  ra.setFillAfter(true);
                  if (ivArrow.getVisibility() == View.VISIBLE) {
                        ivArrow.startAnimation(ra);
                  }
            }

            @OnClick({R.id.iv_parent_select, R.id.rl_parent})
            public void onViewClicked(View view) {
                  // The adapter position is turned into a section index, because the listener and
                  // the collapse state both work per section.
                  int itemPosition = getAdapterPosition();
                  int sectionIndex = getSectionForAdapterPosition(itemPosition);
                  switch (view.getId()) {
                        case R.id.iv_parent_select:
                              if (onItemClickListener != null) {
                                    onItemClickListener.onParentSelect(sectionIndex);
                              }
                              break;
                        case R.id.rl_parent:
                              // The toggle must run first, so the animation reads the new
                              // collapsed state.
                              onToggleSectionCollapse(sectionIndex, ivArrow);
                              updateSectionCollapseToggle(isSectionCollapsed(sectionIndex));
                              break;
                        default:
                              break;
                  }
            }
      }

      public class ItemViewHolder extends SectioningAdapter.ItemViewHolder {
            @BindView(R.id.head_photo)
            ImageView headPhoto;
            @BindView(R.id.tv_name)
            TextView tvName;
            @BindView(R.id.tv_type_name)
            TextView tvTypeName;
            @BindView(R.id.tv_role_name)
            TextView tvRoleName;

            public ItemViewHolder(View itemView) {
                  super(itemView);
                  ButterKnife.bind(this, itemView);
            }
      }

      public interface OnItemClickListener {

            /**
             * 全选
             */
            void onParentSelect(int sectionIndex);

            /**
             * 单选
             */
            void onChildSelect(int sectionIndex, int itemIndex);
      }
}
