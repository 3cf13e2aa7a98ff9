package com.kt360.safe.view.shotcutmenu;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.kt360.safe.R;
import com.kt360.safe.control.ModelItemControl;
import com.kt360.safe.db.DBManager;
import com.kt360.safe.entity.ModelBusinessItem;
import com.kt360.safe.event.FriendCircleNotice;
import com.kt360.safe.utils.PreferencesUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.jivesoftware.smack.util.StringUtils;

/**
 * ShotcutMenu类
 */
public class ShotcutMenuNew {


    public FrameLayout mFootContainerView;
    public GridView mGridView;

    private View mainActionView;
    private AnimationHandlerNew animationHandler;

    private boolean animated;
    public boolean open;

    private View mainMenuView;

    /**
     * Static, shared by every instance and overwritten by each Builder. The constructor relies on
     * it already being set, so construct instances only through Builder.
     */
    private static Context mContext = null;

    public class ActionViewClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            toggle(animated);
        }
    }

    /**
     * 构造方法
     *
     * @param actionView
     * @param footContainerView
     * @param menuItemGridView
     * @param animationHandler
     * @param animated
     * @param mainMenuView
     */
    public ShotcutMenuNew(View actionView, FrameLayout footContainerView,
                          GridView menuItemGridView,
                          AnimationHandlerNew animationHandler, boolean animated,
                          View mainMenuView) {
        // Reads the account that later filters menu items. It is read once here, so a later
        // account switch is not seen by this instance.
        userCode = PreferencesUtils.getSharePreStr(mContext, "account_username");
        this.mainActionView = actionView;
        this.mFootContainerView = footContainerView;
        this.mGridView = menuItemGridView;
        this.animationHandler = animationHandler;
        this.animated = animated;
        this.open = false;
        this.mainMenuView = mainMenuView;

        this.mainActionView.setClickable(true);
        // Needs mContext to be an Activity; it is cast here.
        menuItemControl = new ModelItemControl(((Activity) mContext));
        this.mainActionView.setOnClickListener(new ActionViewClickListener());

        mAdapter = new MyMenuItemAdapter();
        mGridView.setAdapter(mAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item id is the numeric business code from getItemId. For code 24 the stored
                // unread count is cleared, the badge on this cell is hidden, and other screens are
                // notified through EventBus.
                if (id == 24) {
                    PreferencesUtils.putSharePre(mContext, "circelNewMsgNum", "0");
                    view.findViewById(R.id.iv_msg_tip).setVisibility(View.GONE);
                    EventBus.getDefault().post(new FriendCircleNotice(FriendCircleNotice.eFriendCircleStatus.noNewMsg));
                }
                // Any item click closes the menu without checking for a running animation. Unlike
                // the constructor, it does not null-check the handler.
                if (open) {
                    animationHandler.init();
                    mainMenuViewCloseAnimator();
                    open = false;
                }
            }
        });

        if (animationHandler != null) {
            animationHandler.setMenu(this);
        }
    }


    /**
     * Closes an open menu without animation checks, for callers that need to reset the menu from
     * outside. It does nothing when there is no handler.
     */
    public void initMenu(){
    	if( animationHandler != null){
    		if (open) {
    			animationHandler.init();
    			mainMenuViewCloseAnimator();
    			open= false;
    		}
    	}
    }

    public static class Builder {

        private View actionView;
        private FrameLayout footContainerView;
        private GridView mGridView;
        private int screenWidth;
        private boolean animated;

        private View mainMenuView;
        private AnimationHandlerNew animationHandler;

        public ShotcutMenuNew build() {
            return new ShotcutMenuNew(actionView, footContainerView,
                    mGridView, animationHandler, animated,
                    mainMenuView);
        }

        /**
         * Builds the layer and grid immediately and attaches a default action button. Calling
         * attachTo again adds a second button to the window.
         */
        public Builder(Context context) {
            mContext = context;
            this.animationHandler = new AnimationHandlerNew(context);
            this.animated = true;
            //设置与屏幕同尺寸的footcontainerview，其中加入gridview
            this.footContainerView = new FrameLayout(context);
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            screenWidth = dm.widthPixels;
            FrameLayout.LayoutParams footContainerViewLayoutParams = new FrameLayout.LayoutParams(
                    dm.widthPixels, dm.heightPixels);
            footContainerView.setBackgroundColor(context.getResources().getColor(R.color.half_trans));
            footContainerView.setLayoutParams(footContainerViewLayoutParams);
            footContainerView.setVisibility(View.GONE);
            footContainerView.setClickable(true);

            ViewGroup decorView = (ViewGroup) ((Activity) context).getWindow()
                    .getDecorView();
            ViewGroup androidContent = (ViewGroup) decorView.findViewById(android.R.id.content);
            androidContent.addView(footContainerView,
                    footContainerViewLayoutParams);


            Resources r = mContext.getResources();
            int arguments = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 10, r.getDisplayMetrics());//10dp作为布局的基本单位

            // 初始化布局参数
            FrameLayout.LayoutParams menuItemGridViewLayoutParams = new FrameLayout.LayoutParams(
                    screenWidth, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            // The grid sits 10 units (100dp) above the bottom edge, which leaves room for the
            // action button.
            menuItemGridViewLayoutParams.setMargins(0, 0, 0, arguments * 10);

            // 初始化menuItemGridView
            GridView mGridView = new GridView(context);
            mGridView.setCacheColorHint(Color.TRANSPARENT);
            mGridView.setGravity(Gravity.CENTER);
            mGridView.setColumnWidth(screenWidth / 3);
            mGridView.setVisibility(View.GONE);
            mGridView.setNumColumns(3);
            mGridView.setVerticalSpacing(arguments * 2);
            mGridView.setSelector(R.drawable.bg_tran);
            footContainerView.addView(mGridView, menuItemGridViewLayoutParams);
            this.mGridView = mGridView;

            this.attachTo(null);
        }


        public Builder setAnimationHandler(AnimationHandlerNew animationHandler) {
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
            actionView
                    .setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.button_action_selector));

            int arguments = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, r.getDisplayMetrics());
            FrameLayout.LayoutParams actionViewParams = new FrameLayout.LayoutParams(
                    arguments * 9, arguments * 9, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL
            );
            actionViewParams.setMargins(arguments, arguments, arguments, arguments);

            actionView.setLayoutParams(actionViewParams);
            actionView.addView(view, layoutParams);
            this.actionView = actionView;

            try {
                ViewGroup decorView = (ViewGroup) ((Activity) mContext).getWindow()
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

    //***********************控制菜单打开与关闭***********************
    public void toggle(boolean animated) {
        if (this.open) {
            close(animated);
        } else {
            // The list is refilled on every open, so permission changes appear without a rebuild.
            // The adapter is notified before the empty check so that a stale grid is cleared too.
            if (mDataList == null) {
                mDataList = new ArrayList<ModelBusinessItem>();
            } else {
                mDataList.clear();
            }
            DBManager.Instance(mContext).getMenuItemPowerTable().queryShotcutMenu(userCode, mDataList);
            mAdapter.notifyDataSetChanged();
            // When the query returns nothing, a toast is shown and the menu stays closed.
            if (mDataList == null || mDataList.size() == 0) {
                Toast.makeText(mContext, "您没有快捷菜单权限", Toast.LENGTH_SHORT).show();
                return;
            }
            open(animated);
        }
    }

    /**
     * Private here; opening goes through toggle so the data is always reloaded first.
     */
    private boolean open(boolean animated) {
        if (animated && animationHandler != null) {
            if (animationHandler.isAnimating()) {
                return false;
            }
            animationHandler.animateMenuOpening();
        } else {
            mFootContainerView.setVisibility(View.VISIBLE);
            mGridView.setVisibility(View.VISIBLE);
        }

        // Changes must be made after the animation starts, because if no
        // animation is used, it changes the UI immediately
        this.open = true;
        mainMenuViewOpenAnimator();
        return true;
    }

    public boolean close(boolean animated) {
        if (animated && animationHandler != null) {
            if (animationHandler.isAnimating()) {
                return false;
            }
            animationHandler.animateMenuClosing();
        } else {
            mGridView.setVisibility(View.GONE);
            mFootContainerView.setVisibility(View.GONE);
        }

        // Changes must be made after the animation starts, because if no
        // animation is used, it changes the UI immediately
        this.open = false;
        mainMenuViewCloseAnimator();
        return true;
    }


    @SuppressLint("NewApi")
    private void mainMenuViewOpenAnimator() {
        mainMenuView.setRotation(0);
        PropertyValuesHolder propertyRotate = PropertyValuesHolder.ofFloat(
                View.ROTATION, 45 + 90);

        ObjectAnimator.ofPropertyValuesHolder(mainMenuView, propertyRotate).start();
    }

    @SuppressLint("NewApi")
    private void mainMenuViewCloseAnimator() {
        mainMenuView.setRotation(45 + 90);
        PropertyValuesHolder propertyRotate = PropertyValuesHolder.ofFloat(
                View.ROTATION, 0);

        ObjectAnimator.ofPropertyValuesHolder(mainMenuView, propertyRotate).start();
    }

//******************************以下为GridView使用的数据与适配器************************************//

    private MyMenuItemAdapter mAdapter;
    public List<ModelBusinessItem> mDataList = new ArrayList<ModelBusinessItem>();
    String userCode = "";
    private ModelItemControl menuItemControl;

    /**
     * 快捷菜单GridView的适配器，数据为当前账号有权限的菜单项
     */
    private class MyMenuItemAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mDataList.size();
        }

        @Override
        public Object getItem(int position) {
            return mDataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Business codes are parsed as longs for use as item ids. A code that is not a number
            // throws while the grid binds.
            return Long.parseLong(mDataList.get(position).getBusicode());
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder_menuitem holder = null;
            if (convertView == null) {
                holder = new ViewHolder_menuitem();
                convertView = View.inflate(mContext, R.layout.menu_item_gridview_item, null);
                holder.menuItemIcon = (ImageView) convertView.findViewById(R.id.iv_menuitem_icon);
                holder.iv_msg_tip = (ImageView) convertView.findViewById(R.id.iv_msg_tip);
                holder.menuItemName = (TextView) convertView.findViewById(R.id.tv_menuitem_name);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder_menuitem) convertView.getTag();
            }

            ModelBusinessItem menuItem = mDataList.get(position);
            holder.menuItemName.setText(menuItem.getBusiname());

            // The background is chosen by position, not by business code, so it follows the order
            // of the list.
            int bgResId = menuItemControl.setMenuItemBg(position);
            //图标统一使用本地默认图标
            holder.menuItemIcon.setImageResource(R.drawable.ic_launcher);
            holder.menuItemIcon.setBackgroundResource(bgResId);

            if ("24".equals(menuItem.getBusicode())) {//朋友圈 消息提示
                String msgNum = PreferencesUtils.getSharePreStr(mContext, "circelNewMsgNum");
                // The badge shows only for a stored count that is non-empty and not "0". Each
                // branch sets visibility explicitly because recycled cells keep the previous
                // state.
                if (!StringUtils.isNullOrEmpty(msgNum) && !("0".equals(msgNum))) {
                    holder.iv_msg_tip.setVisibility(View.VISIBLE);
                } else {
                    holder.iv_msg_tip.setVisibility(View.GONE);
                }
            } else {
                holder.iv_msg_tip.setVisibility(View.GONE);
            }

            return convertView;
        }

    }

    private class ViewHolder_menuitem {
        public ImageView menuItemIcon;
        public ImageView iv_msg_tip;
        public TextView menuItemName;
    }

}
