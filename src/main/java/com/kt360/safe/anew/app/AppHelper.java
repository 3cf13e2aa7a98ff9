/*
 * Gathers static UI and app-info helpers that all read the application singleton: the four
 * bottom-tab items, circular avatar loading and the installed version code.
 */
package com.kt360.safe.anew.app;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.widget.ImageView;

import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.kt360.safe.MyApplication;
import com.kt360.safe.R;
import com.kt360.safe.anew.component.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class AppHelper {

    private static final String TAG = "AppHelper";

    /**
     * Each item pairs an active icon and label with an inactive icon; the list order is home,
     * broadcast, message, mine.
     */
    public static List<BottomNavigationItem> getBottomNavigationItems() {
        List<BottomNavigationItem> list = new ArrayList<>();
        BottomNavigationItem home = new BottomNavigationItem(R.drawable.tab_bar_icon_1_active, R.string.home)
                .setInactiveIconResource(R.drawable.tab_bar_icon_1);
        BottomNavigationItem broadcast = new BottomNavigationItem(R.drawable.tab_bar_icon_2_active, R.string.broadcast)
                .setInactiveIconResource(R.drawable.tab_bar_icon_2);
        BottomNavigationItem message = new BottomNavigationItem(R.drawable.tab_bar_icon_3_active, R.string.message)
                .setInactiveIconResource(R.drawable.tab_bar_icon_3);
        BottomNavigationItem mine = new BottomNavigationItem(R.drawable.tab_bar_icon_4_active, R.string.mine)
                .setInactiveIconResource(R.drawable.tab_bar_icon_4);
        list.add(home);
        list.add(broadcast);
        list.add(message);
        list.add(mine);
        return list;
    }

    public static void showAvatar(String url, ImageView imageView) {
        // A null or empty url is skipped, which leaves the view's current image as it was.
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.loadCircle(MyApplication.getInstance(), url, imageView);
        }
    }

    /**
     * 获取当前app的VersionCode
     */
    public static int getAppVersionCode() {
        PackageManager manager = MyApplication.getInstance().getPackageManager();
        PackageInfo info;
        // Starts at 1, so a failed package lookup still returns a positive code instead of
        // throwing.
        int versionCode = 1;
        try {
            // Looks up this app's own package with no extra flags; NameNotFoundException is only
            // printed, and the default stays.
            info = manager.getPackageInfo(MyApplication.getInstance().getPackageName(), 0);
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static void configRefreshLayout(SwipeRefreshLayout refreshLayout) {
    }
}
