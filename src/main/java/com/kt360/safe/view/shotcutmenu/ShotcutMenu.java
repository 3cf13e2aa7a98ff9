/*
 * Builds and drives a bottom-centered shortcut menu. The Builder, given an Activity context, adds
 * a full-screen translucent layer and a round action button to the activity's content view, lays
 * menu items out in a three-column grid inside that layer, and passes all these views to the
 * menu's constructor. Tapping the button toggles the menu: opening and closing either go through
 * the AnimationHandler or just switch the layers' visibility, and both also rotate the button's
 * inner view between 0 and 135 degrees. When a listener is registered, tapping an item reports its
 * index and tag, then closes an open menu.
 */
package com.kt360.safe.view.shotcutmenu;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.kt360.safe.R;

import java.util.ArrayList;
import java.util.List;

public class ShotcutMenu implements View.OnClickListener {


    /**
     * Full-screen half-transparent layer created by the Builder; it holds the item container and
     * is shown or hidden as a whole.
     */
    public FrameLayout mFootContainerView;
    /**
     * Holds the item grid; stays null when setMenuItemList never ran with a non-null list, which
     * is why setContainersVisibility checks it.
     */
    public FrameLayout mMenuItemContainerView;

    private View mainActionView;
    /**
     * Top margin in pixels of the item container, derived in setMenuItemList from the screen
     * height and the number of item rows.
     */
    public int mContainerMarginTop;

    private OnClickListener2MenuItems mOnClickListener2MenuItems;
    private AnimationHandler animationHandler;

    private boolean animated;
    /**
     * Public, so outside code can read or reset it; open, close and onClick set it only after
     * starting their UI change.
     */
    public boolean open;

    private View mainMenuView;

    /**
     * 采用LinearLayout包含ImageView和TextView实现模块的布局
     */
    public List<LinearLayout> subMenuItemList;

    /**
     * Static and overwritten by every Builder constructor, so all menus share the context of the
     * most recently created Builder, used here for the toast.
     */
    private static Context mContext = null;

    /**
     * Uses the animated flag fixed at construction, so the action button always toggles in the
     * mode the Builder chose.
     */
    public class ActionViewClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            toggle(animated);
        }
	}

    /**
     * The label becomes the item's text, the background resource and src drawable style its icon,
     * and the src drawable id is also stored as the item's tag and returned as actionId.
     */
    public static class MenuItem {
        public String mMenuItemName;
        public int mBackgroundResourceId;
        public int mSrcDrawableId;

        public MenuItem(String menuItemName, int backgroundResId, int srcId) {
            mMenuItemName = menuItemName;
            mBackgroundResourceId = backgroundResId;
            mSrcDrawableId = srcId;
        }
    }

    /**
     * The list is stored as given, not copied. Each item gets this menu as its click listener, and
     * the handler is given this menu so it can act on it.
     */
    public ShotcutMenu(View mainActionView, FrameLayout mFootContainerView,
                       FrameLayout mMenuItemContainerView, int containerMarginTop,
                       List<LinearLayout> subMenuItemList, AnimationHandler animationHandler, boolean animated,
                       View mainMenuView) {
        this.mainActionView = mainActionView;
        this.mFootContainerView = mFootContainerView;
        this.mMenuItemContainerView = mMenuItemContainerView;
        this.mContainerMarginTop = containerMarginTop;
        this.subMenuItemList = subMenuItemList;
        this.animationHandler = animationHandler;
        this.animated = animated;
        this.open = false;
        this.mainMenuView = mainMenuView;

        this.mainActionView.setClickable(true);
        this.mainActionView.setOnClickListener(new ActionViewClickListener());

        if (subMenuItemList != null && subMenuItemList.size() > 0) {
            for (int i = 0; i < subMenuItemList.size(); i++) {
                subMenuItemList.get(i).setOnClickListener(this);
            }
        }

        if (animationHandler != null) {
            animationHandler.setMenu(this);
        }
    }

    @Override
    public void onClick(View v) {

        // Without a listener nothing happens at all, not even closing the menu.
        if (mOnClickListener2MenuItems == null || subMenuItemList == null) {
            return;
        }

        for (int i = 0; i < subMenuItemList.size(); i++) {
            // Matches by identity, so only the views in this list count; the first match wins.
            if (v == subMenuItemList.get(i)) {
                // The tag must print as an integer; the Builder stores the drawable id as an
                // Integer, and items with any other tag make parseInt throw NumberFormatException.
                mOnClickListener2MenuItems.onClick(v, i, Integer.parseInt(subMenuItemList.get(i).getTag().toString()));
                break;
            }
        }

        // Closes by resetting the handler and running the close rotation directly instead of
        // calling close(), so no animating check applies here.
        if(open) {
            animationHandler.init();
            mainMenuViewCloseAnimator();
            open = false;
        }

    }

    public void setOnClickListener2MenuItems(OnClickListener2MenuItems listener) {
        mOnClickListener2MenuItems = listener;
    }

    public static class Builder {

        private View actionView;
        private FrameLayout footContainerView;
        private FrameLayout menuItemContainerView;
        private int containerMarginTop;
        private List<LinearLayout> subMenuItemList;
        private int screenWidth;
        private int screenHeight;
        private boolean animated;

        private View mainMenuView;
        private AnimationHandler animationHandler;

        /**
         * With no action view attached yet, a default image button is created first.
         */
        public ShotcutMenu build() {
            if (actionView == null) {
                attachTo(null);
            }
            return new ShotcutMenu(actionView, footContainerView, menuItemContainerView,
                    containerMarginTop, subMenuItemList, animationHandler, animated, mainMenuView);
        }

        /**
         * The context must be an Activity: the cast below throws ClassCastException otherwise. The
         * layer is sized to the screen in pixels, starts hidden, and is clickable so it takes taps
         * while shown.
         */
        public Builder(Context context) {
            mContext = context;
            subMenuItemList = new ArrayList<LinearLayout>();
            this.animationHandler = new AnimationHandler(context);
            this.animated = true;
            this.footContainerView = new FrameLayout(context);
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            screenWidth = dm.widthPixels;
            screenHeight = dm.heightPixels;
            FrameLayout.LayoutParams footContainerViewLayoutParams = new FrameLayout.LayoutParams(
            		dm.widthPixels, dm.heightPixels);
            footContainerView.setBackgroundColor(context.getResources().getColor(R.color.half_trans));
            footContainerView.setLayoutParams(footContainerViewLayoutParams);
            footContainerView.setVisibility(View.GONE);
            footContainerView.setClickable(true);

            ViewGroup decorView = (ViewGroup) ((Activity) context).getWindow()
            		.getDecorView();
            ViewGroup androidContent = (ViewGroup) decorView
            		.findViewById(android.R.id.content);
            androidContent.addView(footContainerView,
            		footContainerViewLayoutParams);

        }


        /**
         * @param MenuItemList 传递菜单项（列表图标、文字、所有者等信息）
         * @return Builder object
         */
        public Builder setMenuItemList(List<MenuItem> MenuItemList) {
            //传递进来的参数为空时直接返回
            if (MenuItemList == null) {
                return this;
            }

            //将menu item设置成3列，根据需要的行数确定containerView的高度
            int rowsCount = (MenuItemList.size() + 2) / 3;//+2，向上取整
            Resources r = mContext.getResources();
            int arguments = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 10, r.getDisplayMetrics());//10dp作为布局的基本单位
            // With a 10dp unit of 30px and a 1920px screen, 3 rows give 1920 - 360 - 900 = 660,
            // leaving a container 1260px tall, which is 12 units plus 10 per row.
            int containerMarginTop = screenHeight - arguments * 12 - rowsCount * arguments * 10;//容器高度为12个单位加上每行10个单位

            //根据传递进来的参数初始化填充范围
            this.containerMarginTop = containerMarginTop;

            //初始化布局参数
            FrameLayout.LayoutParams menuItemContainerLayoutParams = new FrameLayout.LayoutParams(
                    screenWidth, screenHeight - containerMarginTop);
            menuItemContainerLayoutParams.setMargins(0, containerMarginTop, 0, 0);

            //初始化menuItemContainerView（初始隐藏）
            FrameLayout containerView = new FrameLayout(mContext);
            // Hidden like its parent layer; open() or the handler makes it visible.
            containerView.setVisibility(View.GONE);
            footContainerView.addView(containerView, menuItemContainerLayoutParams);
            menuItemContainerView = containerView;

            //依次设置item
            int row = -1;
            for (int i = 0; i < MenuItemList.size(); i++) {
                // Row advances at indices 0, 3, 6 and so on, so each row holds three items.
                if ((i % 3) == 0) row++;
                LinearLayout menuItem = new LinearLayout(mContext);
                // Read back in onClick and parsed into the actionId passed to the listener.
                menuItem.setTag(MenuItemList.get(i).mSrcDrawableId);

                menuItem.setOrientation(LinearLayout.VERTICAL);
                FrameLayout.LayoutParams menuItemLayoutParams = new FrameLayout.LayoutParams(
                        screenWidth / 3, FrameLayout.LayoutParams.WRAP_CONTENT);
                // Position is column times a third of the screen width across and row times 10
                // units down: on a 1080px-wide screen with a 30px unit, item 4 lands at left 360,
                // top 300. The width is divided before multiplying, so integer rounding happens
                // once per third.
                menuItemLayoutParams.setMargins(screenWidth / 3 * (i % 3), row * arguments * 10, 0, 0);
                menuItem.setGravity(Gravity.CENTER);
                containerView.addView(menuItem, menuItemLayoutParams);


                //添加到subMenuItemList每项菜单项中
                subMenuItemList.add(menuItem);

                //设置item图标，尺寸为6个单位
                ImageView menuIcon = new ImageView(mContext);
                // Padding is 1.4 units on each side of a 6-unit square icon: with a 30px unit,
                // 42px inside a 180px icon.
                int viewpadding = arguments * 7 / 5;
                menuIcon.setPadding(viewpadding, viewpadding, viewpadding, viewpadding);
                menuIcon.setBackgroundResource(MenuItemList.get(i).mBackgroundResourceId);
                menuIcon.setImageResource(MenuItemList.get(i).mSrcDrawableId);
                LinearLayout.LayoutParams menuIconLayoutParams = new LinearLayout.LayoutParams(
                        arguments * 6, arguments * 6);
                menuIconLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                // These margins are raw pixels, not dp.
                menuIconLayoutParams.setMargins(5, 5, 5, 5);
                menuIcon.setScaleType(ScaleType.CENTER_CROP);
                menuItem.addView(menuIcon, menuIconLayoutParams);

                //设置item文字标签
                TextView menuItemLabel = new TextView(mContext);
                menuItemLabel.setText(MenuItemList.get(i).mMenuItemName);
                LinearLayout.LayoutParams menuItemLabelLayoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                menuItemLabelLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                menuItemLabelLayoutParams.setMargins(5, 5, 5, 5);
                menuItem.addView(menuItemLabel, menuItemLabelLayoutParams);
            }
            // Attaches a default button, which adds another view to the content view and replaces
            // any action view set earlier.
            this.attachTo(null);
            return this;

        }



        /**
         * Replaces the handler made in the constructor; null makes open and close fall back to
         * switching visibility.
         */
        public Builder setAnimationHandler(AnimationHandler animationHandler) {
            this.animationHandler = animationHandler;
            return this;
        }

        public Builder enableAnimations() {
            this.animated = true;
            return this;
        }


        public Builder disableAnimations() {
            this.animated = false;
            return this;
        }

        /**
         * The view to which this ShotcutMenu should be attached
         * 包含+的image view
         *
         * @param view
         * @return Builder
         */
        public Builder attachTo(View view) {
            // If no view was added, add an ImageView as content
            if (view == null) {
                ImageView imageView = new ImageView(mContext);
                imageView.setImageDrawable(mContext.getResources().getDrawable(
                        R.drawable.ic_action_new_light));
                view = imageView;
            }

            // Set view LayoutParams
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER);

            Resources r = mContext.getResources();
            int px = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 5, r.getDisplayMetrics());
            layoutParams.setMargins(px, px, px, px);
            view.setClickable(false);

            //设置actionView底色背景等
            final FrameLayout actionView = new FrameLayout(mContext);
            actionView.setClickable(true);
            actionView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.button_action_selector));

            px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45, r.getDisplayMetrics());
            int arguments = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, r.getDisplayMetrics());
            FrameLayout.LayoutParams actionViewParams = new FrameLayout.LayoutParams(
                    px, px, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL
            );
            actionViewParams.setMargins(arguments, arguments, arguments, arguments);

            actionView.setLayoutParams(actionViewParams);
            actionView.addView(view, layoutParams);
            this.actionView = actionView;

            try {
                ViewGroup decorView = (ViewGroup) ((Activity)mContext).getWindow()
                .getDecorView();
                ViewGroup androidContent = (ViewGroup) decorView
                .findViewById(android.R.id.content);
                androidContent.addView(actionView, actionViewParams);
            } catch (ClassCastException e) {
                throw new ClassCastException(
                        "Please provide an Activity context for this FloatingActionButton.");
            }

            this.mainMenuView = view;
            return this;
        }

    }

    public interface OnClickListener2MenuItems {
        public void onClick(View view, int index, int actionId);
    }

    //***********************控制菜单打开与关闭***********************
    public void toggle(boolean animated) {
        if (this.open) {
            close(animated);
        } else {
            // Opening is refused with a short toast when there are no items; closing has no such
            // check.
            if(subMenuItemList==null || subMenuItemList.size()==0){
                Toast.makeText(mContext, "您没有快捷菜单权限", Toast.LENGTH_SHORT).show();
                return;
            }
            open(animated);
        }
    }

    /**
     * Returns false and changes nothing while an animation is running. Without animation, or with
     * a null handler, the layer and item container are shown at once.
     */
    public boolean open(boolean animated) {
        if(animated && animationHandler != null) {
            if(animationHandler.isAnimating()) {
                return false;
            }
            animationHandler.animateMenuOpening();
        } else {
            setContainersVisibility(View.VISIBLE);
        }

        // Changes must be made after the animation starts, because if no
        // animation is used, it changes the UI immediately
        this.open = true;
        // The rotation runs whether or not the menu itself is animated.
        mainMenuViewOpenAnimator();
        return true;
    }
    
    /**
     * Mirrors open: returns false and changes nothing while the handler is animating; otherwise
     * hides or animates the layers and then rotates the button back.
     */
    public boolean close(boolean animated) {
        if(animated && animationHandler != null) {
            if(animationHandler.isAnimating()) {
                return false;
            }
            animationHandler.animateMenuClosing();
        } else {
            setContainersVisibility(View.GONE);
        }

        // Changes must be made after the animation starts, because if no
        // animation is used, it changes the UI immediately
        this.open = false;
        mainMenuViewCloseAnimator();
        return true;
    }


    private void setContainersVisibility(int visibility) {
        mFootContainerView.setVisibility(visibility);
        if (mMenuItemContainerView != null) {
            mMenuItemContainerView.setVisibility(visibility);
        }
    }

    @SuppressLint("NewApi")
    private void mainMenuViewOpenAnimator(){
        // Resetting to 0 first makes the animation always start from a known angle, even if a
        // previous rotation was still running.
        mainMenuView.setRotation(0);
        PropertyValuesHolder propertyRotate = PropertyValuesHolder.ofFloat(View.ROTATION, 45+90);

        ObjectAnimator.ofPropertyValuesHolder(mainMenuView, propertyRotate).start();
    }

    @SuppressLint("NewApi")
    private void mainMenuViewCloseAnimator(){
        // Starts from 135 degrees so the close rotation always runs the full way back to 0.
        mainMenuView.setRotation(45+90);
        PropertyValuesHolder propertyRotate = PropertyValuesHolder.ofFloat(View.ROTATION, 0);

        ObjectAnimator.ofPropertyValuesHolder(mainMenuView, propertyRotate).start();
    }

}
