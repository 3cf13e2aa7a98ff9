// Replaces ImmersionBar (com.gyf.barlibrary): lays the activity's content under a transparent status
// bar, pads title bars by the status bar height, sets the navigation bar colour and dark status bar
// icons, and keeps the content above the soft keyboard. Works on the activity's Window.
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.OnApplyWindowInsetsListener;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.WindowInsetsCompat;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public class ImmersionBar {
    /** Views already padded for the status bar, so a second call does not pad them twice. */
    private static final Map<View, Boolean> PADDED = Collections.synchronizedMap(new WeakHashMap<View, Boolean>());

    private final Activity mActivity;
    private boolean mFullScreen;
    private Integer mNavigationBarColor;
    private boolean mKeyboardEnable;
    private boolean mDarkFont;
    private float mStatusBarAlpha;
    private View mTitleBar;
    /** One keyboard listener per activity, whichever ImmersionBar of it installed it. */
    private static final Map<Activity, ViewTreeObserver.OnGlobalLayoutListener> KEYBOARD_LISTENERS =
            Collections.synchronizedMap(new WeakHashMap<Activity, ViewTreeObserver.OnGlobalLayoutListener>());

    private ImmersionBar(Activity activity) {
        mActivity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public static ImmersionBar with(Fragment fragment) {
        if (fragment.getActivity() == null) {
            throw new IllegalArgumentException("Fragment is not attached to an activity");
        }
        return new ImmersionBar(fragment.getActivity());
    }

    /** True when the display shows an on-screen navigation bar. */
    public static boolean hasNavigationBar(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics real = new DisplayMetrics();
        display.getRealMetrics(real);
        DisplayMetrics shown = new DisplayMetrics();
        display.getMetrics(shown);
        return real.widthPixels - shown.widthPixels > 0 || real.heightPixels - shown.heightPixels > 0;
    }

    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Moves a title bar below the status bar: its top padding (and fixed height) grow by the status
     * bar's height that the window reports (its top inset), once the window hands its insets on.
     */
    public static void setTitleBar(Activity activity, View view) {
        if (view == null || PADDED.containsKey(view)) {
            return;
        }
        PADDED.put(view, Boolean.TRUE);
        final int paddingTop = view.getPaddingTop();
        final ViewGroup.LayoutParams lp = view.getLayoutParams();
        final int height = lp != null ? lp.height : 0;
        ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                int statusBarHeight = insets.getSystemWindowInsetTop();
                if (height > 0) {
                    lp.height = height + statusBarHeight;
                    v.setLayoutParams(lp);
                }
                v.setPadding(v.getPaddingLeft(), paddingTop + statusBarHeight, v.getPaddingRight(), v.getPaddingBottom());
                return insets;
            }
        });
        ViewCompat.requestApplyInsets(view);
    }

    /** Gives a placeholder view the height of the status bar. */
    public static void setStatusBarView(Activity activity, View view) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        }
        lp.height = getStatusBarHeight(activity);
        view.setLayoutParams(lp);
    }

    /** With true the content also lays out under the navigation bar. */
    public ImmersionBar fullScreen(boolean fullScreen) {
        mFullScreen = fullScreen;
        return this;
    }

    public ImmersionBar navigationBarColor(int navigationBarColorRes) {
        mNavigationBarColor = ContextCompat.getColor(mActivity, navigationBarColorRes);
        return this;
    }

    /** Keeps the content above the soft keyboard (the window lays out under the status bar, so adjustResize alone does not). */
    public ImmersionBar keyboardEnable(boolean enable) {
        mKeyboardEnable = enable;
        return this;
    }

    /**
     * Dark status bar icons; where the system cannot draw them (before Android 6) the status bar is
     * darkened by statusAlpha instead.
     */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        mDarkFont = isDarkFont;
        mStatusBarAlpha = statusAlpha;
        return this;
    }

    /** The title bar to move below the status bar; statusBarFlag (tint the status bar with it) is not used. */
    public ImmersionBar titleBar(View view, boolean statusBarFlag) {
        mTitleBar = view;
        return this;
    }

    public void init() {
        Window window = mActivity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int ui = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (mFullScreen) {
            ui |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        }
        if (mDarkFont && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ui |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (mDarkFont) {
            window.setStatusBarColor(Color.argb((int) (mStatusBarAlpha * 255), 0, 0, 0));
        } else {
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        if (mNavigationBarColor != null) {
            window.setNavigationBarColor(mNavigationBarColor);
        }
        window.getDecorView().setSystemUiVisibility(ui);
        if (mTitleBar != null) {
            setTitleBar(mActivity, mTitleBar);
        }
        if (mKeyboardEnable && !KEYBOARD_LISTENERS.containsKey(mActivity)) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            final View decor = window.getDecorView();
            final View content = decor.findViewById(android.R.id.content);
            if (content != null) {
                final int basePadding = content.getPaddingBottom();
                ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect visible = new Rect();
                        decor.getWindowVisibleDisplayFrame(visible);
                        int covered = decor.getHeight() - visible.bottom;
                        // Less than a fifth of the screen is a navigation bar, not a keyboard.
                        int padding = covered > decor.getHeight() / 5 ? covered : basePadding;
                        if (content.getPaddingBottom() != padding) {
                            content.setPadding(content.getPaddingLeft(), content.getPaddingTop(),
                                    content.getPaddingRight(), padding);
                        }
                    }
                };
                KEYBOARD_LISTENERS.put(mActivity, listener);
                decor.getViewTreeObserver().addOnGlobalLayoutListener(listener);
            }
        }
    }

    /** Stops following the soft keyboard for this activity. */
    public void destroy() {
        ViewTreeObserver.OnGlobalLayoutListener listener = KEYBOARD_LISTENERS.remove(mActivity);
        if (listener != null) {
            mActivity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        }
    }
}
