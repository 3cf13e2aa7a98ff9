/*
 * Robolectric tests for the electricity-safety entry, opened from menu link 17 in MyMenuActivity.
 * The meters come from the login's elecConfig. Two meters open ElecListActivity, whose rows start
 * a CommWebViewActivity graph page with an alarm button. One meter starts the graph page directly,
 * with both URLs as extras, and none starts nothing. The menu, text and clickItem helpers come
 * from the other home tests, and every test runs on a 360dp by 2000dp screen.
 */
package com.kt360.safe.home;

import static com.kt360.safe.home.HomeDashboardTest.menu;
import static com.kt360.safe.home.HomeBannerTodoTest.clickItem;
import static com.kt360.safe.home.HomeDashboardTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.kt360.safe.R;
import com.kt360.safe.anew.ui.home.CommWebViewActivity;
import com.kt360.safe.anew.ui.home.ElecListActivity;
import com.kt360.safe.anew.ui.home.MyMenuActivity;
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

/** Electricity safety, menu link 17 -> ElecListActivity -> CommWebViewActivity (graph page, alarm page). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class ElecSafetyTest {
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
     * Builds one elecConfig entry; for "M-1" urlEvent is BUSINESS_URL + "/elec/event/M-1" and
     * urlGraph is BUSINESS_URL + "/elec/graph/M-1".
     */
    private static String meter(String no) {
        return "{\"meterNo\":\"" + no + "\",\"urlEvent\":\"" + Constants.BUSINESS_URL + "/elec/event/" + no
                + "\",\"urlGraph\":\"" + Constants.BUSINESS_URL + "/elec/graph/" + no + "\"}";
    }

    /** Taps the electricity menu (link 17) in MyMenuActivity and returns what it started, or null. */
    private Intent tapElecMenu() {
        // Stubs a menu reply holding a single item with link "17", so the grid has exactly one row
        // to tap.
        api.ok("/phone/getPhoneMenu", "{\"menuList\":[" + menu("Power", "17", "1", "1") + "]}");
        MyMenuActivity menus = Robolectric.buildActivity(MyMenuActivity.class, new Intent()).setup().get();
        RecyclerView home = (RecyclerView) menus.findViewById(R.id.recycler_view);
        Jobs.until(() -> home.getChildCount() == 1);
        home.getChildAt(0).findViewById(R.id.ll_home_grid_item).performClick();
        // Null when the tap started no activity, which the last test relies on.
        return shadowOf(menus).getNextStartedActivity();
    }

    @Test
    public void meterListOpensTheGraphPageAndItsAlarmPage() {
        // Two meters, so the menu is expected to open the meter list rather than a graph.
        Jobs.loggedIn("u1", "2", "\"elecConfig\":[" + meter("M-1") + "," + meter("M-2") + "]");
        Intent list = tapElecMenu();
        assertEquals(ElecListActivity.class.getName(), list.getComponent().getClassName());

        ElecListActivity elec = Robolectric.buildActivity(ElecListActivity.class, list).setup().get();
        View root = elec.getWindow().getDecorView();
        assertNotNull(text(root, "用电安全"));
        Jobs.until(() -> text(root, "M-1") != null && text(root, "M-2") != null);
        // Row 1 is meter M-2, so the graph page that follows must load M-2's urlGraph.
        clickItem((RecyclerView) elec.findViewById(R.id.recycler_view), 1);
        Intent graph = shadowOf(elec).getNextStartedActivity();
        assertEquals(CommWebViewActivity.class.getName(), graph.getComponent().getClassName());

        CommWebViewActivity web = Robolectric.buildActivity(CommWebViewActivity.class, graph).setup().get();
        assertEquals("用电安全", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(Constants.BUSINESS_URL + "/elec/graph/M-2", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        // On the graph page tv_right carries the alarm label and is visible, while iv_right is
        // hidden.
        TextView alarm = (TextView) web.findViewById(R.id.tv_right);
        assertEquals("告警信息", alarm.getText().toString());
        assertEquals(View.VISIBLE, alarm.getVisibility());
        assertEquals(View.GONE, web.findViewById(R.id.iv_right).getVisibility());
        alarm.performClick();
        Jobs.until(() -> true); // lets ButterKnife's click debouncer enable clicks again
        // The alarm tap opens a second CommWebViewActivity titled "告警信息", with M-2's event URL as
        // bundle_extra.
        Intent event = shadowOf(web).getNextStartedActivity();
        assertEquals(CommWebViewActivity.class.getName(), event.getComponent().getClassName());
        assertEquals("告警信息", event.getStringExtra("bundle_title"));
        assertEquals(Constants.BUSINESS_URL + "/elec/event/M-2", event.getStringExtra("bundle_extra"));
    }

    @Test
    public void oneMeterOpensItsGraphDirectlyAndNoMeterOpensNothing() {
        Jobs.loggedIn("u1", "2", "\"elecConfig\":[" + meter("M-1") + "]");
        Intent graph = tapElecMenu();
        assertEquals(CommWebViewActivity.class.getName(), graph.getComponent().getClassName());
        // The direct path marks the source as "elec" and passes the graph URL as bundle_extra and
        // the event URL as bundle_extra_1.
        assertEquals("elec", graph.getStringExtra("bundle_from"));
        assertEquals(Constants.BUSINESS_URL + "/elec/graph/M-1", graph.getStringExtra("bundle_extra"));
        assertEquals(Constants.BUSINESS_URL + "/elec/event/M-1", graph.getStringExtra("bundle_extra_1"));

        // Logs in again with an empty meter list in the same test; tapElecMenu rebuilds the menu
        // screen, so the null result shows that the tap starts nothing.
        Jobs.loggedIn("u1", "2", "\"elecConfig\":[]");
        assertNull(tapElecMenu());
    }
}
