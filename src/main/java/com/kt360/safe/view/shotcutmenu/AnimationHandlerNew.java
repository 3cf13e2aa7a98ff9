/*
 * Slides a ShotcutMenuNew's grid view up from a full screen height below while fading it in, and
 * runs the reverse to hide it, keeping a flag that is set while either animation runs. setMenu
 * must come before the other calls, because opening throws without a menu and init uses it
 * directly. init hides the grid and the footer. Opening shows the footer at once and the grid when
 * its animation starts. Closing hides both once its animation ends.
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

public class AnimationHandlerNew {

    protected ShotcutMenuNew menu;

    public void setMenu(ShotcutMenuNew menu) {
        this.menu = menu;
    }

    /**
     * This is static and not final, so a change through one handler alters the duration for every
     * instance of this class.
     */
    protected static int DURATION = 400;
    protected static final int LAG_BETWEEN_ITEMS = 20;

    private boolean animating;
    private int screenHeight;

    public AnimationHandlerNew(Context context) {
        setAnimating(false);
        // The height is read once, so later display height changes are not reflected in either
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
        // The grid starts a whole screenHeight below its resting place, with no margin subtracted;
        // on a 1920 px screen it rises from an offset of 1920 px to 0.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, screenHeight, 0);
        animationSet.addAnimation(translateAnimation);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setDuration(DURATION);
        // A tension of 0.8 lets the grid pass its resting place slightly before it settles back.
        animationSet.setInterpolator(new OvershootInterpolator(0.8f));
        animationSet.setFillAfter(true);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                menu.mGridView.setVisibility(View.VISIBLE);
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
        menu.mGridView.startAnimation(animationSet);
    }


    /**
     * There is no null check here, unlike in the animate methods, so setMenu must be called first.
     */
    public void init() {
        menu.mGridView.setVisibility(View.GONE);
        menu.mFootContainerView.setVisibility(View.GONE);
    }

    public void animateMenuClosing() {
        // Opening throws when there is no menu, but closing returns quietly and leaves the
        // animating flag unchanged.
        if (menu == null || menu.mFootContainerView == null) {
            return;
        }
        setAnimating(true);
        AnimationSet animationSet = new AnimationSet(true);
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, screenHeight);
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
                // The callback resets the grid's own translation and alpha, then hides the grid
                // and the footer, so the next opening starts from GONE as init leaves them; the
                // flag is cleared last.
                menu.mGridView.setTranslationY(0);
                menu.mGridView.setAlpha(1);
                menu.mGridView.setVisibility(View.GONE);
                menu.mFootContainerView.setVisibility(View.GONE);
                setAnimating(false);
            }
        });
        menu.mGridView.startAnimation(animationSet);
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
