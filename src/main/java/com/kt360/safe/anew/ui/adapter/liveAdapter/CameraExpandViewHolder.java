/*
 * Shows one expandable parent row of the camera list. bind writes the group name, shows the arrow
 * only when the group has children, and stores the row position. setExpanded snaps the arrow to
 * 90° when expanded and 0° when collapsed, and toggles the top divider. onExpansionToggled plays a
 * 200 ms rotation on the arrow. setExpanded reads the position saved by the latest bind, so the
 * divider rule depends on bind having run for this row.
 */
package com.kt360.safe.anew.ui.adapter.liveAdapter;

import android.annotation.SuppressLint;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bignerdranch.expandablerecyclerview.ParentViewHolder;
import com.kt360.safe.R;
import com.kt360.safe.anew.model.bean.CameraExpandBean;

public class CameraExpandViewHolder extends ParentViewHolder {

    /**
     * Arrow angles in degrees: 0 for collapsed, 90 for expanded.
     */
    private static final float INITIAL_POSITION = 0.0f;
    private static final float ROTATED_POSITION = 90f;

    @Nullable
    @BindView(R.id.tv_name)
    TextView nameTv;
    @Nullable
    @BindView(R.id.iv_arrow)
    ImageView arrowIv;
    @Nullable
    @BindView(R.id.rl_parent)
    RelativeLayout parentLl;
    @Nullable
    @BindView(R.id.v_top_parent_line)
    View v_top_parent_line;

    /**
     * Adapter position from the most recent bind, 0 before any bind; only setExpanded reads it.
     */
    private int position;

    public CameraExpandViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(@NonNull CameraExpandBean family, int position) {
        this.position = position;
        nameTv.setText(family.name);
        // INVISIBLE rather than GONE keeps the arrow's space, so the names of childless groups
        // stay aligned with the others.
        if (family.getChildList().isEmpty()) {
            if (arrowIv != null) {
                arrowIv.setVisibility(View.INVISIBLE);
            }
        } else {
            if (arrowIv != null) {
                arrowIv.setVisibility(View.VISIBLE);
            }
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void setExpanded(boolean expanded) {
        super.setExpanded(expanded);
        // View.setRotation needs API 11, so on older devices the arrow and divider are left
        // untouched.
        if (Build.VERSION.SDK_INT < 11) {
            return;
        }
        if (arrowIv != null) {
            if (expanded) {
                arrowIv.setRotation(ROTATED_POSITION);
                // The first parent hides the divider even when expanded: position 0 expanded gives
                // GONE, while position 3 expanded gives VISIBLE.
                if (position == 0) {
                    v_top_parent_line.setVisibility(View.GONE);
                } else {
                    v_top_parent_line.setVisibility(View.VISIBLE);
                }
            } else {
                arrowIv.setRotation(INITIAL_POSITION);
                v_top_parent_line.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onExpansionToggled(boolean expanded) {
        super.onExpansionToggled(expanded);
        if (Build.VERSION.SDK_INT < 11) {
            return;
        }
        if (arrowIv != null) {
            RotateAnimation rotateAnimation;
            if (expanded) {
                // Spins about the arrow's centre, from 90° back to 0° when the flag is true and
                // from -90° to 0° otherwise.
                rotateAnimation = new RotateAnimation(ROTATED_POSITION,
                        INITIAL_POSITION,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
            } else {
                rotateAnimation = new RotateAnimation(-1 * ROTATED_POSITION,
                        INITIAL_POSITION,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
            }

            rotateAnimation.setDuration(200);
            // fillAfter keeps the final frame once the 200 ms run ends.
            rotateAnimation.setFillAfter(true);
            // Childless groups have an invisible arrow from bind, so they never animate.
            if (arrowIv.getVisibility() == View.VISIBLE) {
                arrowIv.startAnimation(rotateAnimation);
            }

        }

    }

}
