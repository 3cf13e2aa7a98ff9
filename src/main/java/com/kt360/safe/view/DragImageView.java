/*
 * Zooms with the view's own scaleX and scaleY and pans with its translation, so both happen around
 * the view's centre. Callers supply the activity that a tap closes, the enclosing ViewPager, and
 * optionally the screen size that limits panning; without a screen size the view's own size is
 * used. onTouchEvent feeds every event to the pinch detector, then tracks one-finger drags and
 * tells a tap apart from a drag.
 */
package com.kt360.safe.view;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * A picture that can be pinched (1x to 4x) and dragged while zoomed. A tap without movement
 * closes the screen unless setIFOneFingerUpFinish(false). While zoomed it keeps the touches
 * from the surrounding ViewPager.
 */
public class DragImageView extends ImageView {

    private Activity mActivity;
    private ViewPager mViewPager;
    private boolean oneFingerUpFinish = true;
    private int screenW;
    private int screenH;

    private final ScaleGestureDetector scaleDetector;
    private float scale = 1f;
    private float lastX, lastY, downX, downY;
    private boolean moved;
    private boolean resetLast;
    /**
     * Movement from the down point beyond this distance (8 dp in pixels) makes the gesture a drag
     * rather than a tap.
     */
    private int touchSlop;

    public DragImageView(Context context) {
        this(context, null);
    }

    public DragImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        touchSlop = (int) (8 * context.getResources().getDisplayMetrics().density);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The scale is clamped to 1..4; for example, 3.5 times a pinch factor of 1.5 gives
                // 5.25, which is stored as 4.
                scale = Math.max(1f, Math.min(4f, scale * detector.getScaleFactor()));
                setScaleX(scale);
                setScaleY(scale);
                // Back at 1x the offset is cleared, so the picture is centred again.
                if (scale == 1f) {
                    setTranslationX(0);
                    setTranslationY(0);
                }
                // A pinch counts as movement, so lifting the fingers after zooming neither closes
                // the screen nor clicks.
                moved = true;
                return true;
            }
        });
    }

    public void setmActivity(Activity activity) {
        this.mActivity = activity;
    }

    public void setViewPager(ViewPager viewPager) {
        this.mViewPager = viewPager;
    }

    public void setIFOneFingerUpFinish(boolean finish) {
        this.oneFingerUpFinish = finish;
    }

    public void setScreen_W(int w) {
        this.screenW = w;
    }

    public void setScreen_H(int h) {
        this.screenH = h;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first, so isInProgress is current when the MOVE case
        // checks it.
        scaleDetector.onTouchEvent(event);
        if (mViewPager != null) {
            // While zoomed or multi-touch the pager may not take the gesture; at 1x with one
            // finger it can still swipe pages.
            mViewPager.requestDisallowInterceptTouchEvent(scale > 1f || event.getPointerCount() > 1);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getRawX();
                downY = lastY = event.getRawY();
                moved = false;
                resetLast = false;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // After one of two fingers lifts, lastX and lastY belong to the other finger; the
                // next move only reloads them, which avoids a jump.
                resetLast = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                    float x = event.getRawX();
                    float y = event.getRawY();
                    if (Math.abs(x - downX) > touchSlop || Math.abs(y - downY) > touchSlop) {
                        moved = true;
                    }
                    if (scale > 1f && !resetLast) {
                        // This is half of how far the scaled picture overhangs the screen. For
                        // example, width 1080, scale 2 and screenW 1080 give (2160 - 1080) / 2 =
                        // 540, so the offset stays within ±540.
                        float maxX = (getWidth() * scale - (screenW > 0 ? screenW : getWidth())) / 2f;
                        float maxY = (getHeight() * scale - (screenH > 0 ? screenH : getHeight())) / 2f;
                        // When the picture is smaller than the screen, maxX is negative and max(0,
                        // ...) pins the offset to 0.
                        setTranslationX(clamp(getTranslationX() + x - lastX, Math.max(0, maxX)));
                        setTranslationY(clamp(getTranslationY() + y - lastY, Math.max(0, maxY)));
                    }
                    lastX = x;
                    lastY = y;
                    resetLast = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                // On a tap, if the screen is set to close and an activity was given, the activity
                // finishes; otherwise the tap becomes an ordinary click.
                if (!moved && oneFingerUpFinish && mActivity != null) {
                    mActivity.finish();
                } else if (!moved) {
                    performClick();
                }
                break;
            default:
                break;
        }
        return true;
    }

    private static float clamp(float v, float max) {
        return Math.max(-max, Math.min(max, v));
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
