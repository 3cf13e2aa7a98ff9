// Replaces the MagicIndicator library's FragmentContainerHelper: drives MagicIndicators without a
// ViewPager, animating them from the last selected page to the new one.
package net.lucode.hackware.magicindicator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.support.v4.view.ViewPager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Switches pages only with animation, whereas the library's handlePageSelected also takes a flag
 * to switch without animating.
 */
public class FragmentContainerHelper {
    private final List<MagicIndicator> mMagicIndicators = new ArrayList<>();
    private ValueAnimator mScrollAnimator;
    private int mLastSelectedIndex;
    private int mDuration = 150;
    private Interpolator mInterpolator = new AccelerateDecelerateInterpolator();

    public FragmentContainerHelper(MagicIndicator... magicIndicators) {
        mMagicIndicators.addAll(Arrays.asList(magicIndicators));
    }

    public void setDuration(int duration) {
        mDuration = duration;
    }

    public void setInterpolator(Interpolator interpolator) {
        mInterpolator = interpolator == null ? new AccelerateDecelerateInterpolator() : interpolator;
    }

    public void handlePageSelected(int selectedIndex) {
        if (mLastSelectedIndex == selectedIndex) {
            return;
        }
        if (mScrollAnimator != null && mScrollAnimator.isRunning()) {
            mScrollAnimator.cancel();
        }
        // An interrupted animation restarts here from the previous index, so the indicator jumps,
        // whereas the library resumes from the animator's current value.
        final int from = mLastSelectedIndex;
        mLastSelectedIndex = selectedIndex;
        for (MagicIndicator indicator : mMagicIndicators) {
            indicator.onPageScrollStateChanged(ViewPager.SCROLL_STATE_SETTLING);
            indicator.onPageSelected(selectedIndex);
        }
        mScrollAnimator = ValueAnimator.ofFloat(from, selectedIndex);
        mScrollAnimator.setDuration(mDuration);
        mScrollAnimator.setInterpolator(mInterpolator);
        mScrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                int position = (int) Math.floor(value);
                float offset = value - position;
                for (MagicIndicator indicator : mMagicIndicators) {
                    indicator.onPageScrolled(position, offset, 0);
                }
            }
        });
        mScrollAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                for (MagicIndicator indicator : mMagicIndicators) {
                    indicator.onPageScrolled(mLastSelectedIndex, 0f, 0);
                    indicator.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
                }
            }
        });
        mScrollAnimator.start();
    }
}
