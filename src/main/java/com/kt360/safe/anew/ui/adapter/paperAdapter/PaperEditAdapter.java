/*
 * Shows an editable form, choosing each row's layout from the item's content type: date rows,
 * free-text rows, and two-icon normal/abnormal rows for any other type. No row writes back into
 * its item. Instead, each change or tap is reported to the registered OnPaperEditItem with the
 * adapter position minus one. For example, the row at adapter position 3 is reported as index 2.
 */
package com.kt360.safe.anew.ui.adapter.paperAdapter;

import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.kt360.safe.R;
import com.kt360.safe.anew.model.beanpo.PaperContentMapPo;

public class PaperEditAdapter extends BaseQuickAdapter<PaperContentMapPo, BaseViewHolder> {
      public interface OnPaperEditItem {
            void onItemEdit(int pos, String content);

            void onItemDate(int pos, String content);

            void onItemNormal(int pos);

            void onItemUnNormal(int pos);
      }

      private OnPaperEditItem onPaperEditItem;

      public PaperEditAdapter() {
            // No list is passed at construction, and each layout comes from the multi-type
            // delegate registered below rather than from a single layout id.
            super(null);
            setMultiTypeDelegate(new MultiTypeDelegate<PaperContentMapPo>() {
                  @Override
                  protected int getItemType(PaperContentMapPo paperContentMapPo) {
                        // "date" maps to type 110 and "text" to 111; every other content type
                        // falls through to 112, the bool layout.
                        if (paperContentMapPo.contentType.equals("date")) {
                              return 110;
                        } else if (paperContentMapPo.contentType.equals("text")) {
                              return 111;
                        } else {
                              return 112;
                        }
                  }
            });
            // These ids must match the ones returned by getItemType and the case labels in
            // convert; a type with no registered layout has nothing to inflate.
            getMultiTypeDelegate().registerItemType(110, R.layout.a_item_paper_edit_date)//日期
                    .registerItemType(111, R.layout.a_item_paper_edit_normal)//普通
                    .registerItemType(112, R.layout.a_item_paper_edit_bool);//布尔
      }

      @Override
      protected void convert(final BaseViewHolder helper, final PaperContentMapPo paperContentMapPo) {
            switch (helper.getItemViewType()) {
                  case 110://日期
                        helper.setText(R.id.tv_date_item, paperContentMapPo.item);
                        helper.setText(R.id.tv_date_value, paperContentMapPo.value);
                        // The value sent is the one held by the item when this row was bound, and
                        // the position is read at click time.
                        helper.setOnClickListener(R.id.rl_date_tiem, new View.OnClickListener() {
                              @Override
                              public void onClick(View v) {
                                    if (onPaperEditItem != null) {
                                          onPaperEditItem.onItemDate(helper.getAdapterPosition() - 1,
                                                  paperContentMapPo.value);
                                    }
                              }
                        });
                        break;
                  case 111://普通
                        TextInputLayout tilHintItem = helper.getView(R.id.til_hint_item);
                        EditText etNormalValue = helper.getView(R.id.et_normal_value);
                        tilHintItem.setHint(paperContentMapPo.item);
                        tilHintItem.setHintAnimationEnabled(false);
                        // The current watcher is kept as a tag keyed by the EditText's own id, so
                        // the next bind of this recycled view can find it and remove it.
                        Object oldWatcher = etNormalValue.getTag(R.id.et_normal_value);
                        if (oldWatcher instanceof TextWatcher) {
                              etNormalValue.removeTextChangedListener((TextWatcher) oldWatcher);
                        }
                        // Setting an empty string on a missing value clears any text left over
                        // from the item this view showed before.
                        if (!TextUtils.isEmpty(paperContentMapPo.value)) {
                              etNormalValue.setText(paperContentMapPo.value);
                        } else {
                              etNormalValue.setText("");
                        }
                        // The watcher from the previous bind is removed before the text is refilled,
                        // so a reused EditText calls back once per change, and not while setText
                        // runs above.
                        TextWatcher watcher = new TextWatcher() {
                              @Override
                              public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                              }

                              @Override
                              public void onTextChanged(CharSequence s, int start, int before, int count) {

                              }

                              @Override
                              public void afterTextChanged(Editable s) {
                                    // Each edit reports the whole current text, not just the
                                    // change, for the row's position at the time of the edit.
                                    if (onPaperEditItem != null) {
                                          onPaperEditItem.onItemEdit(helper.getAdapterPosition() - 1, s.toString());
                                    }
                              }
                        };
                        etNormalValue.addTextChangedListener(watcher);
                        // Storing the new watcher here is what lets the next bind remove it before
                        // refilling the text.
                        etNormalValue.setTag(R.id.et_normal_value, watcher);
                        break;
                  case 112://布尔
                        helper.setText(R.id.tv_bool_item, paperContentMapPo.item);
                        // "1" checks the normal icon, "0" checks the abnormal icon, and any other
                        // value leaves both unchecked.
                        if (paperContentMapPo.value.equals("1")) {
                              helper.setImageResource(R.id.iv_normal, R.drawable.checked_icon);
                              helper.setImageResource(R.id.iv_unnormal, R.drawable.check_icon);
                        } else if (paperContentMapPo.value.equals("0")) {
                              helper.setImageResource(R.id.iv_normal, R.drawable.check_icon);
                              helper.setImageResource(R.id.iv_unnormal, R.drawable.checked_icon);
                        } else {
                              helper.setImageResource(R.id.iv_normal, R.drawable.check_icon);
                              helper.setImageResource(R.id.iv_unnormal, R.drawable.check_icon);
                        }
                        // Tapping either icon only reports the row to the listener; the icons
                        // change only once the data changes and the row is bound again.
                        helper.setOnClickListener(R.id.iv_normal, new View.OnClickListener() {
                              @Override
                              public void onClick(View v) {
                                    if (onPaperEditItem != null) {
                                          onPaperEditItem.onItemNormal(helper.getAdapterPosition() - 1);
                                    }
                              }
                        });
                        helper.setOnClickListener(R.id.iv_unnormal, new View.OnClickListener() {
                              @Override
                              public void onClick(View v) {
                                    if (onPaperEditItem != null) {
                                          onPaperEditItem.onItemUnNormal(helper.getAdapterPosition() - 1);
                                    }
                              }
                        });
                        break;
            }
      }

      public void setOnPaperEditItem(OnPaperEditItem onPaperEditItem) {
            this.onPaperEditItem = onPaperEditItem;
      }
}
