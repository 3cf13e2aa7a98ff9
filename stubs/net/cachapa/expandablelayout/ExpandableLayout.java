// Replaces ExpandableLayout (net.cachapa.expandablelayout): a FrameLayout that animates its height
// between 0 (collapsed) and its content's height (expanded). It starts collapsed unless the layout
// sets app:el_expanded="true"; app:el_duration sets the animation time in ms (300 by default).
package net.cachapa.expandablelayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

/**
 * Animates only the height and does not keep its expansion in saved instance state, unlike the
 * library, which also supports a horizontal orientation and parallax and restores its state.
 */
public class ExpandableLayout extends FrameLayout {
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    private int mDuration = 300;
    /** 0 = collapsed, 1 = expanded. */
    private float mExpansion;
    private boolean mExpanded;
    private ValueAnimator mAnimator;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            mExpanded = attrs.getAttributeBooleanValue(APP_NS, "el_expanded", false);
            mDuration = attrs.getAttributeIntValue(APP_NS, "el_duration", mDuration);
        }
        mExpansion = mExpanded ? 1f : 0f;
        setVisibility(mExpanded ? VISIBLE : GONE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = getMeasuredHeight();
        setMeasuredDimension(getMeasuredWidth(), Math.round(height * mExpansion));
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    public void expand() {
        setExpanded(true, true);
    }

    public void collapse() {
        setExpanded(false, true);
    }

    private void setExpanded(boolean expand, boolean animate) {
        if (expand == mExpanded) {
            return;
        }
        mExpanded = expand;
        float target = expand ? 1f : 0f;
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (!animate || mDuration <= 0) {
            setExpansion(target);
            return;
        }
        mAnimator = ValueAnimator.ofFloat(mExpansion, target);
        mAnimator.setDuration(mDuration);
        mAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setExpansion((Float) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }

    private void setExpansion(float expansion) {
        mExpansion = expansion;
        setVisibility(expansion == 0f ? GONE : View.VISIBLE);
        requestLayout();
    }
}
