/*
 * Slides a ShotcutMenu's item container up from below the screen while fading it in, and runs the
 * reverse to hide it, keeping a flag that is set while either animation runs. setMenu must come
 * before the other calls, because opening throws without a menu and init uses it directly. init
 * hides the container and the footer. Opening shows the footer at once and the container when its
 * animation starts. Closing hides both once its animation ends.
 */
package com.kt360.safe.view.shotcutmenu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;

public class AnimationHandler {

    protected ShotcutMenu menu;

    public void setMenu(ShotcutMenu menu) {
        this.menu = menu;
    }

    /**
     * This is static and not final, so a change made through one handler alters the duration for
     * every instance of this class.
     */
    protected static int DURATION = 400;
    protected static final int LAG_BETWEEN_ITEMS = 20;

    private boolean animating;
    private int screenHeight;

    public AnimationHandler(Context context) {
        setAnimating(false);
        // The height is read once here, so a later change in display height is not seen by either
        // animation.
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;
    }


    @SuppressLint("NewApi") public void animateMenuOpening() {
        if (menu == null) {
            throw new NullPointerException("动画控制器不能为null");
        }
        setAnimating(true);
        menu.mFootContainerView.setVisibility(View.VISIBLE);

        AnimationSet animationSet = new AnimationSet(true);
        // The container starts screenHeight minus mContainerMarginTop below its resting place;
        // with a 1920 px screen and a 200 px margin, it rises from an offset of 1720 px to 0.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, screenHeight - menu.mContainerMarginTop, 0);
        animationSet.addAnimation(translateAnimation);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setDuration(DURATION);
        // A tension of 0.8 lets the container pass its resting place slightly before it settles
        // back.
        animationSet.setInterpolator(new OvershootInterpolator(0.8f));
        animationSet.setFillAfter(true);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                menu.mMenuItemContainerView.setVisibility(View.VISIBLE);
                setAnimating(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                setAnimating(true);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                setAnimating(false);
            }
        });
        menu.mMenuItemContainerView.startAnimation(animationSet);
    }


    /**
     * There is no null check here, unlike in the animate methods, so setMenu must be called first.
     */
    public void init() {
        menu.mMenuItemContainerView.setVisibility(View.GONE);
        menu.mFootContainerView.setVisibility(View.GONE);
    }

    public void animateMenuClosing() {
        // Opening throws when there is no menu, but closing returns quietly and leaves the
        // animating flag as it was.
        if (menu == null || menu.mFootContainerView == null) {
            return;
        }
        setAnimating(true);
        AnimationSet animationSet = new AnimationSet(true);
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, screenHeight - menu.mContainerMarginTop);
        animationSet.addAnimation(translateAnimation);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setDuration(DURATION);
        animationSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animationSet.setFillAfter(true);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                setAnimating(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                setAnimating(true);
            }

            @SuppressLint("NewApi") @Override
            public void onAnimationEnd(Animation animation) {
                // The callback puts the container's own translation and alpha back to rest and
                // hides both views, so the next opening starts from GONE as init leaves them; the
                // flag is cleared only after that.
                menu.mMenuItemContainerView.setTranslationY(0);
                menu.mMenuItemContainerView.setAlpha(1);
                menu.mMenuItemContainerView.setVisibility(View.GONE);
                menu.mFootContainerView.setVisibility(View.GONE);
                setAnimating(false);
            }
        });
        menu.mMenuItemContainerView.startAnimation(animationSet);
    }

    /**
     * This is true from the start of either animation until its end callback runs.
     */
    public boolean isAnimating() {
        return animating;
    }


    protected void setAnimating(boolean animating) {
        this.animating = animating;
    }
}
