/*
 * ImageButton that can be dragged inside its parent and then snaps to the nearest side edge.
 * ACTION_DOWN records the touch point and the parent's size, and these values drive the later move
 * and up events of the same gesture. Moves shift the button by the finger's delta, clamped inside
 * the parent. Release animates it to the left or right edge over 500 ms. A touch that does not
 * move, while the button rests exactly on an edge, goes to the normal ImageButton handling, so
 * clicks still work.
 */
package com.kt360.safe.anew.ui.widget;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageButton;

/**
 * 说明：可以拖拽的 FloatActionButton
 */
@SuppressLint("AppCompatCustomView")
public class DragFloatActionButton extends ImageButton {

  /**
   * Raw screen coordinates of the previous event, updated after each applied move.
   */
  private int lastX;
  private int lastY;
  private boolean isDrag;// 是否是拖拽


  /**
   * Parent size captured at ACTION_DOWN. Zero means it was never captured, and moves are then
   * ignored.
   */
  private int parentHeight;
  private int parentWidth;

  public DragFloatActionButton(Context context) {
    super(context);
  }

  public DragFloatActionButton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public DragFloatActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    int rawX = (int) event.getRawX();
    int rawY = (int) event.getRawY();
    boolean result = true;
    switch (event.getAction() & MotionEvent.ACTION_MASK) {
      case MotionEvent.ACTION_DOWN:
        setPressed(true);//设置按下状态，改变按钮颜色
        isDrag = false;// 初始化开始是否接触拖拽
        getParent().requestDisallowInterceptTouchEvent(true);// 不允许父控件抢夺焦点
        lastX = rawX;//按钮上次的X值
        lastY = rawY;//按钮上次的Y值
        if (null != getParent()) {//获取ViewGroup的高度和宽度
          ViewGroup parent = (ViewGroup) getParent();
          parentHeight = parent.getHeight();
          parentWidth = parent.getWidth();
        }
        break;
      case MotionEvent.ACTION_MOVE:
        // Without a measured parent there are no bounds to clamp to, so the gesture is treated as
        // not a drag.
        if (parentHeight > 0 && parentWidth != 0) {//如果获取到了ViewGroup 的高度和宽度
          int dx = rawX - lastX;//X值的偏移量
          int dy = rawY - lastY;//Y值的偏移量
          // The distance only tests for zero movement. For example, dx 3 and dy 4 give 5, a drag,
          // while a repeat event at the same point gives 0 and changes nothing.
          int distance = (int) Math.sqrt(dx * dx + dy * dy);
          if (distance == 0) {
            break;
          }
          isDrag = true;// 是拖拽
          float x = getX() + dx;
          float y = getY() + dy;
          // 检测是否到达边缘 左上右下
          x = x < 0 ? 0 : x > parentWidth - getWidth() ? parentWidth - getWidth() : x;
          // Keeps Y inside the parent. With parentHeight 1920 and height 150, 1800 ends at 1950
          // past the bottom and becomes 1770.
          y = y < 0 ? 0 : y + getHeight() > parentHeight ? parentHeight - getHeight() : y;
          setX(x);
          setY(y);
          lastX = rawX;
          lastY = rawY;

          Log.i("aa", "isDrag=" + isDrag + "getX=" + getX() + ";getY=" + getY() + ";parentWidth=" + parentWidth);
        } else {
          isDrag = false;//不是拖拽
        }

        break;
      case MotionEvent.ACTION_UP:
        if (isNotDrag()) {// 非拖拽,  则弹起或取消拖动
        } else {
          setPressed(false);//解除按下状态
          // The raw X of the release, compared with half the parent width, picks the side. xBy
          // moves by the remaining gap: from getX 500 with parentWidth 1080 and width 150, it
          // moves 430 to reach 930.
          if (rawX >= parentWidth / 2) {
            // 靠右吸附
            this.animate()
                .setInterpolator(new DecelerateInterpolator())
                .setDuration(500)
                .xBy(parentWidth - getWidth() - getX())
                .start();
          } else {
            // 靠左吸附
            ObjectAnimator oa = ObjectAnimator.ofFloat(this, "x", getX(), 0);
            oa.setInterpolator(new DecelerateInterpolator());
            oa.setDuration(500);
            oa.start();
          }
        }
        break;
    }
    // Only a still touch on a button sitting on an edge reaches ImageButton, for press and click
    // handling. Every other touch is consumed here.
    return isNotDrag() ? super.onTouchEvent(event) : result;
  }

  // 非拖拽
  private boolean isNotDrag() {
    // True only when this gesture has not moved the button and its X is exactly 0 or parentWidth -
    // width. A snap still in progress fails this test.
    return !isDrag && (getX() == 0 || getX() == parentWidth - getWidth());
  }
}
