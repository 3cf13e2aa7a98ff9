/*
 * Robolectric tests of the Home tab. Each test logs in with a menu list, stubs any home endpoints
 * it needs, builds MainActivity, and checks which grid cells, banner entries and news rows are
 * shown and which activity a tap starts. Static helpers, which the other home tests import too,
 * search the decor view tree. collect gathers every TextView, text returns the first shown one
 * with a given text, click climbs to the nearest clickable ancestor, and gridTitles and gridCell
 * read the menu grid by view ids.
 */
package com.kt360.safe.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kt360.safe.R;
import com.kt360.safe.anew.ui.MainActivity;
import com.kt360.safe.anew.model.bean.HomeBannerBean;
import com.kt360.safe.anew.ui.home.CommWebViewActivity;
import com.kt360.safe.anew.ui.home.HomeBannerActivity;
import com.kt360.safe.anew.ui.news.NewsMainActivity;
import com.kt360.safe.anew.ui.home.MyMenuActivity;
import com.kt360.safe.anew.ui.securitypatrol.PatrolListActivity;
import com.kt360.safe.testing.ApiServer;
import com.kt360.safe.testing.Jobs;
import com.kt360.safe.utils.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/** The Home tab of MainActivity (HomeBannerFragment with HomePresenter). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class HomeDashboardTest {
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        api = new ApiServer().start();
    }

    @After
    public void tearDown() throws Exception {
        api.shutdown();
    }

    /**
     * Builds one menu entry as JSON with moduleType "1" and isHidden "1" fixed and every value as
     * a string; name and link are pasted in unescaped, so they must not contain quotes.
     */
    static String menu(String name, String link, String showOnHome, String sort) {
        return "{\"name\":\"" + name + "\",\"moduleLink\":\"" + link + "\",\"moduleType\":\"1\",\"isHidden\":\"1\""
                + ",\"isShowOnHome\":\"" + showOnHome + "\",\"homeMenuSort\":\"" + sort + "\"}";
    }

    /**
     * Depth-first and pre-order, so a parent comes before its children and siblings keep their
     * child-index order.
     */
    static void collect(View v, List<TextView> out) {
        if (v instanceof TextView) out.add((TextView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /**
     * contentEquals compares characters even when getText returns a styled CharSequence, and
     * isShown rejects a view that is hidden itself or sits under a hidden ancestor; with several
     * matches the first in tree order wins.
     */
    static TextView text(View root, String s) {
        List<TextView> all = new ArrayList<>();
        collect(root, all);
        for (TextView t : all) if (s.contentEquals(t.getText()) && t.isShown()) return t;
        return null;
    }

    /** Clicks the nearest clickable ancestor of the text. */
    static void click(View root, String s) {
        View v = text(root, s);
        assertNotNull("no view shows " + s, v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        // The loop climbs from the TextView until a view has a click listener, because a row's
        // listener may sit on a container rather than on the label.
        v.performClick();
    }

    static List<String> gridTitles(View root) {
        List<TextView> all = new ArrayList<>();
        collect(root, all);
        List<String> titles = new ArrayList<>();
        // Titles come in tree order, which is cell order for the grid; in the test below the fixed
        // more cell comes last.
        for (TextView t : all) if (t.getId() == R.id.tv_home_grid_title) titles.add(t.getText().toString());
        return titles;
    }

    static View gridCell(View root, String title) {
        List<TextView> all = new ArrayList<>();
        collect(root, all);
        for (TextView t : all) {
            if (t.getId() == R.id.tv_home_grid_title && title.contentEquals(t.getText())) {
                View v = t;
                while (v.getId() != R.id.ll_home_grid_item) v = (View) v.getParent();
                return v;
            }
        }
        throw new AssertionError("no menu " + title);
    }

    static String enc(String s) {
        try {
            // Java always supports UTF-8, so the checked exception is rethrown unchecked and
            // callers need no throws clause.
            return URLEncoder.encode(s, "UTF-8");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Test
    public void homeShowsSortedMenusAndOpensTheirScreens() {
        // Four menus: Broad has isShowOnHome "0", Daily and Patrol share sort "2", and Visit has
        // sort "10", which comes after "2" only when compared as a number.
        Jobs.loggedIn("u1", "2", "\"menuList\":[" + menu("Visit", "7", "1", "10") + "," + menu("Patrol", "9", "1", "2")
                + "," + menu("Daily", "1", "1", "2") + "," + menu("Broad", "5", "0", "1") + "]");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        View root = main.getWindow().getDecorView();
        Jobs.until(() -> text(root, "Visit") != null);
        // Passes only if a shown TextView reads School One; if none does, text returns null and
        // getText throws instead of failing the assert.
        assertEquals("School One", text(root, "School One").getText().toString());
        // shown on home only with isShowOnHome "1", sorted by homeMenuSort as a number, then by name
        assertEquals("[Daily, Patrol, Visit, 更多]", gridTitles(root).toString());

        click(root, "Patrol");
        // Menu link 9 opens the native patrol list, while link 7 below opens a web page.
        assertEquals(PatrolListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(root, "Visit");
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(CommWebViewActivity.class.getName(), web.getComponent().getClassName());
        // The web page gets a fixed title and a URL whose data parameter is the URL-encoded JSON
        // of the user code and the login token, token-1.
        assertEquals("访客预约", web.getStringExtra("bundle_title"));
        assertEquals(Constants.BUSINESS_URL + "/phone/toPhoneAppointmentPage?data=" + enc("{\"userCode\":\"u1\",\"token\":\"token-1\"}"),
                web.getStringExtra("bundle_extra"));
        // The more cell is found by its grid title and tapped on its container, and it opens
        // MyMenuActivity.
        gridCell(root, "更多").performClick();
        assertEquals(MyMenuActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bannerKeepsMenuLinksAndOpensTodoTabsAndNews() {
        // Danger (link 4) is on home and News (link 21) is not, yet both are menus the user holds.
        Jobs.loggedIn("u1", "2", "\"menuList\":[" + menu("Danger", "4", "1", "1") + "," + menu("News", "21", "0", "2") + "]");
        // Two banner entries: Risk links to 4, which the user holds as Danger, and Ghost links to
        // 99, which no menu has, so only Risk may appear.
        api.ok("/phone/getScheduleList", "[{\"name\":\"Risk\",\"moduleLink\":\"4\",\"dataList\":["
                + "{\"searchType\":\"a\",\"count\":\"3\",\"title\":\"New\",\"iconColor\":\"orange\"},"
                + "{\"searchType\":\"b\",\"count\":\"1\",\"title\":\"Old\",\"iconColor\":\"red\"}]},"
                + "{\"name\":\"Ghost\",\"moduleLink\":\"99\",\"dataList\":[]}]");
        api.ok("/phone/getLedgerSafetyEduActivityForHomePage", "[{\"name\":\"Fire drill\",\"url\":\"/news/1\",\"readCount\":\"5\""
                + ",\"thumbUpCount\":\"2\",\"isThumbUp\":\"false\",\"createTime\":\"2024-05-01\",\"coverImg\":\"/c.png\"}]");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        View root = main.getWindow().getDecorView();
        // Waits for both a banner count title and the news row, since the two lists load from
        // separate endpoints.
        Jobs.until(() -> text(root, "Old") != null && text(root, "Fire drill") != null);
        // The banner request's data holds only the user code.
        assertEquals("{\"userCode\":\"u1\"}", new com.google.gson.JsonParser().parse(api.lastData("/phone/getScheduleList"))
                .getAsJsonObject().get("data").toString());
        assertEquals(null, text(root, "Ghost"));

        // Tapping Old passes its searchType b and the whole Risk bean, so the to-do screen opens
        // on that entry's tab.
        click(root, "Old");
        Intent todo = shadowOf(main).getNextStartedActivity();
        assertEquals(HomeBannerActivity.class.getName(), todo.getComponent().getClassName());
        assertEquals("b", todo.getStringExtra("searchType"));
        assertEquals("Risk", ((HomeBannerBean) todo.getParcelableExtra("homeBannerBean")).getName());

        // A news row opens the web page at BUSINESS_URL plus the row's url.
        click(root, "Fire drill");
        Intent news = shadowOf(main).getNextStartedActivity();
        assertEquals(CommWebViewActivity.class.getName(), news.getComponent().getClassName());
        assertEquals(Constants.BUSINESS_URL + "/news/1", news.getStringExtra("bundle_extra"));
        // a menu with module link 21 (even one not on home) opens the news list from the section head
        click(root, "校园动态");
        assertEquals(NewsMainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void serverErrorIsShownAndEmptyListsShowTheirEmptyViews() {
        Jobs.loggedIn("u1", "3", "\"menuList\":[" + menu("Danger", "4", "1", "1") + "]");
        // Only the patrol count fails, and its server message must appear as a toast while the
        // other two lists come back empty.
        api.reply("/phone/queryTodayPatrolTaskCount", "{\"resultFlag\":1,\"resultInfo\":\"patrol down\"}");
        api.ok("/phone/getScheduleList", "[]");
        api.ok("/phone/getLedgerSafetyEduActivityForHomePage", "[]");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        View root = main.getWindow().getDecorView();
        Jobs.until(() -> ShadowToast.showedToast("patrol down"));
        // Each empty list shows its own empty text, and the info row is hidden.
        Jobs.until(() -> text(root, "暂无安全工作动态") != null);
        assertNotNull(text(root, "暂无数据"));
        assertEquals(View.GONE, root.findViewById(R.id.rl_info).getVisibility());
        // With this login the risk count endpoint is never called, and loading the tab starts no
        // activity.
        assertEquals(false, api.called("/phone/queryRiskInfoCount"));
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }
}
