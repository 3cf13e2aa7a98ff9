/*
 * Robolectric tests of the menu screen, which fills two grids from one menu reply: the home grid
 * (recycler_view) and the full grid (recycler_view_all). Each test stubs the menu endpoint through
 * open and waits for the full grid to lay out children, then reads or taps cells through titles
 * and cell. In edit mode the ll_delete control removes a home cell or adds a full-grid cell to
 * home, and finishing the edit saves the home order. The tall screen qualifier keeps every cell on
 * screen, which titles and cell need because they only see attached children.
 */
package com.kt360.safe.home;

import static com.kt360.safe.home.HomeDashboardTest.menu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.kt360.safe.R;
import com.kt360.safe.anew.app.AccountHelper;
import com.kt360.safe.anew.ui.home.MyMenuActivity;
import com.kt360.safe.anew.ui.inspectionstatistics.InspectionStatisticsActivity;
import com.kt360.safe.anew.ui.leaveschool.LeaveManagerActivity;
import com.kt360.safe.testing.ApiServer;
import com.kt360.safe.testing.Jobs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** MyMenuActivity (the home grid's "more" cell): both menu grids, opening a module, editing the home order. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class MyMenuTest {
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        api = new ApiServer().start();
        // Every test runs as u1, whose code the menu and save requests must carry.
        Jobs.loggedIn("u1", "2");
    }

    @After
    public void tearDown() throws Exception {
        api.shutdown();
    }

    /**
     * Reads the attached children in index order, which matches adapter order while every cell is
     * on screen.
     */
    static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_home_grid_title)).getText().toString());
        }
        return out;
    }

    /**
     * Returns the view with the given id inside the cell titled title, so one helper reaches both
     * the cell container and its delete control.
     */
    static View cell(RecyclerView list, String title, int id) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            if (title.contentEquals(((TextView) item.findViewById(R.id.tv_home_grid_title)).getText())) return item.findViewById(id);
        }
        throw new AssertionError("no menu " + title);
    }

    private MyMenuActivity open(String menus) {
        api.ok("/phone/getPhoneMenu", "{\"menuList\":[" + menus + "]}");
        MyMenuActivity activity = Robolectric.buildActivity(MyMenuActivity.class, new Intent()).setup().get();
        RecyclerView all = (RecyclerView) activity.findViewById(R.id.recycler_view_all);
        // Only the full grid is awaited; the home grid is filled from the same reply.
        Jobs.until(() -> all.getChildCount() > 0);
        return activity;
    }

    @Test
    public void showsHomeAndAllMenusAndOpensTheChosenModule() {
        // Like menu() but with moduleType "2"; it is left out of both grids even though it is
        // marked for home with the lowest sort.
        String other = "{\"name\":\"Other\",\"moduleLink\":\"5\",\"moduleType\":\"2\",\"isHidden\":\"1\",\"isShowOnHome\":\"1\",\"homeMenuSort\":\"0\"}";
        MyMenuActivity activity = open(menu("Plans", "3", "1", "2") + "," + menu("Stats", "8", "1", "1") + ","
                + menu("Leave", "13", "0", "3") + "," + other);
        RecyclerView home = (RecyclerView) activity.findViewById(R.id.recycler_view);
        RecyclerView all = (RecyclerView) activity.findViewById(R.id.recycler_view_all);
        assertEquals("{\"userCode\":\"u1\"}", new JsonParser().parse(api.lastData("/phone/getPhoneMenu")).getAsJsonObject().get("data").toString());
        // Home keeps the isShowOnHome "1" menus sorted by homeMenuSort (Stats 1 before Plans 2);
        // the full grid keeps reply order and also lists Leave, which is not on home.
        assertEquals("[Stats, Plans]", titles(home).toString());
        assertEquals("[Plans, Stats, Leave]", titles(all).toString());

        // Link 13 opens the leave screen from the full grid, and link 8 opens the statistics
        // screen from the home grid.
        cell(all, "Leave", R.id.ll_home_grid_item).performClick();
        assertEquals(LeaveManagerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        cell(home, "Stats", R.id.ll_home_grid_item).performClick();
        assertEquals(InspectionStatisticsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void editingRemovesAndAddsMenusAndSavesTheNewOrder() {
        MyMenuActivity activity = open(menu("Plans", "3", "1", "1") + "," + menu("Stats", "8", "1", "2") + "," + menu("Leave", "13", "0", "3"));
        RecyclerView home = (RecyclerView) activity.findViewById(R.id.recycler_view);
        RecyclerView all = (RecyclerView) activity.findViewById(R.id.recycler_view_all);
        TextView right = (TextView) activity.findViewById(R.id.tv_right);
        api.ok("/phone/editPhoneMenuSort", "\"ok\"");

        // Tapping the right label enters edit mode: its text changes to the done label and the
        // hint below shows.
        right.performClick();
        Jobs.until(() -> "完成".contentEquals(right.getText()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_my_menu_info).getVisibility());
        // while editing a tap opens nothing
        cell(home, "Plans", R.id.ll_home_grid_item).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Removing Plans leaves [Stats]; the same control on Leave in the full grid appends it to
        // home, giving [Stats, Leave].
        cell(home, "Plans", R.id.ll_delete).performClick();
        Jobs.until(() -> titles(home).toString().equals("[Stats]"));
        cell(all, "Leave", R.id.ll_delete).performClick();
        Jobs.until(() -> titles(home).toString().equals("[Stats, Leave]"));
        // Finishing the edit sends the home order as comma-joined links, 8 then 13, stores the two
        // menus in the account and restores the edit label.
        right.performClick();
        Jobs.until(() -> ShadowToast.showedToast("编辑成功"));
        assertEquals("{\"userCode\":\"u1\",\"menuLinks\":\"8,13\"}",
                new JsonParser().parse(api.lastData("/phone/editPhoneMenuSort")).getAsJsonObject().get("data").toString());
        assertEquals(2, AccountHelper.getInstance().getAccountMenus().size());
        assertEquals("编辑", right.getText().toString());

        // a second edit with no change sends nothing
        int sent = api.requests.size();
        right.performClick();
        Jobs.until(() -> "完成".contentEquals(right.getText()));
        right.performClick();
        Jobs.until(() -> "编辑".contentEquals(right.getText()));
        // All requests are counted, not only saves, so the unchanged edit must send no call of any
        // kind.
        assertEquals(sent, api.requests.size());
    }

    @Test
    public void homeHoldsAtMostElevenMenusAndAFailedSaveShowsTheError() {
        StringBuilder menus = new StringBuilder();
        // Builds M1 to M11, each on home with a sort equal to its index; the trailing comma joins
        // the last one to Extra.
        for (int i = 1; i <= 11; i++) menus.append(menu("M" + i, String.valueOf(i), "1", String.valueOf(i))).append(",");
        MyMenuActivity activity = open(menus + menu("Extra", "12", "0", "12"));
        RecyclerView home = (RecyclerView) activity.findViewById(R.id.recycler_view);
        RecyclerView all = (RecyclerView) activity.findViewById(R.id.recycler_view_all);
        TextView right = (TextView) activity.findViewById(R.id.tv_right);
        api.reply("/phone/editPhoneMenuSort", "{\"resultFlag\":1,\"resultInfo\":\"save refused\"}");

        right.performClick();
        Jobs.until(() -> "完成".contentEquals(right.getText()));
        // Home already holds 11 menus, so adding Extra is refused with a toast and the home
        // adapter keeps 11 items.
        cell(all, "Extra", R.id.ll_delete).performClick();
        assertEquals("首页最多添加11个应用", ShadowToast.getTextOfLatestToast());
        assertEquals(11, home.getAdapter().getItemCount());

        // Removing M1 changes the order, so finishing does send a save; the refused reply's
        // message is toasted and the success toast never shows.
        cell(home, "M1", R.id.ll_delete).performClick();
        right.performClick();
        Jobs.until(() -> ShadowToast.showedToast("save refused"));
        assertFalse(ShadowToast.showedToast("编辑成功"));
    }
}
