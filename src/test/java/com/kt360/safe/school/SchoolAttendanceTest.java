/*
 * Robolectric tests cover the school attendance screen, which holds one page per attendance
 * setting passed in at login, against a fake API server. Tests read the page for setting "s1".
 * They check its rates and totals, and that its request names that setting. They then follow its
 * links to the class leave list and to the statistics screen. A server error must stop the page's
 * spinner and leave the empty view showing.
 */
package com.kt360.safe.school;

import static com.kt360.safe.school.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.kt360.safe.R;
import com.kt360.safe.anew.ui.classattendance.ClassCountActivity;
import com.kt360.safe.anew.ui.classattendance.ClassLeaveListActivity;
import com.kt360.safe.anew.ui.schoolattendance.SchoolMainActivity;
import com.kt360.safe.anew.ui.schoolattendance.SchoolMainFragment;
import com.kt360.safe.testing.ApiServer;
import com.kt360.safe.testing.Jobs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** School attendance, from the home menu's moduleLink 11 (SchoolMainActivity, no extras). */
@RunWith(RobolectricTestRunner.class)
public class SchoolAttendanceTest {
    /**
     * A bare JSON member, not an object, handed to loggedIn. It gives two settings, "s1" and "s2".
     */
    static final String SETTINGS = "\"checkingInSettingList\":[{\"checkingInSettingId\":\"s1\",\"checkingInSettingName\":\"Morning\"},"
            + "{\"checkingInSettingId\":\"s2\",\"checkingInSettingName\":\"Afternoon\"}]";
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
     * Finds the page by its STATUS argument rather than by position, because the fragment
     * manager's list order is not relied on. It fails the test if no page for "s1" is attached.
     */
    private View firstPage(SchoolMainActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof SchoolMainFragment && "s1".equals(f.getArguments().getString(SchoolMainFragment.STATUS))) {
                return f.getView();
            }
        }
        throw new AssertionError("no page for s1");
    }

    @Test
    public void schoolPageShowsTotalsAndOpensListsAndStatistics() {
        Jobs.loggedIn("t1", "2", SETTINGS);
        // Worked values: 45 arrived of 60 gives 75.0%, and the class's 27 of 30 gives 90.0%, as
        // asserted below.
        api.reply("/phone/getSchCheckingStatis", "{\"resultFlag\":0,\"resultInfo\":\"ok\",\"stuTotal\":\"60\",\"arriveCount\":\"45\","
                + "\"illCount\":\"5\",\"thingCount\":\"6\",\"TruanCount\":\"4\",\"classStuList\":[{\"classId\":\"c1\",\"className\":\"Class One\","
                + "\"classCount\":30,\"classArriveCount\":27,\"classLeaveCount\":3}]}");
        SchoolMainActivity a = Robolectric.buildActivity(SchoolMainActivity.class).setup().get();
        // The page fills its totals only after the reply, so the wait is on the rate text.
        Jobs.until(() -> ((TextView) firstPage(a).findViewById(R.id.tv_school_rate)).getText().length() > 0);
        View page = firstPage(a);
        assertEquals("学校考勤", text(a, R.id.tv_title));
        // The body is form-encoded, so the setting id appears percent-escaped. clone reads a copy
        // of the okio Buffer, so the recorded body is not consumed.
        assertTrue(api.requests.stream().anyMatch(r -> r.getPath().equals("/phone/getSchCheckingStatis")
                && r.getBody().clone().readUtf8().contains("%22settingId%22%3A%22s1%22")));
        assertEquals("75.0%", ((TextView) page.findViewById(R.id.tv_school_rate)).getText().toString());
        assertEquals("应到校60人", ((TextView) page.findViewById(R.id.tv_total)).getText().toString());
        assertEquals("5人", ((TextView) page.findViewById(R.id.tv_sick_num)).getText().toString());
        RecyclerView rv = list(page, R.id.recycler_view);
        assertEquals("90.0%", childText(rv, 0, R.id.tv_rate));

        // The sick tile opens the leave list filtered by checkinginStatus "2" and by the page's
        // setting.
        click(page.findViewById(R.id.ll_sick_num));
        Intent toList = next(a, ClassLeaveListActivity.class);
        assertEquals("2", toList.getStringExtra("checkinginStatus"));
        assertEquals("s1", toList.getStringExtra("settingId"));

        click(a, R.id.tv_right);
        Intent toCount = next(a, ClassCountActivity.class);
        // Stubbed after the intent is taken but before the statistics screen is built, so its
        // first request is answered.
        api.ok("/phone/getCheckingStatis", "[]");
        ClassCountActivity count = Robolectric.buildActivity(ClassCountActivity.class, toCount).setup().get();
        Jobs.until(() -> api.called("/phone/getCheckingStatis"));
        // Opened from the school page with an empty reply, the statistics screen hides its class
        // row and sends an empty classId.
        assertEquals(View.GONE, count.findViewById(R.id.ll_class).getVisibility());
        assertTrue(api.lastData("/phone/getCheckingStatis").contains("\"classId\":\"\""));
    }

    @Test
    public void serverErrorStopsTheSpinnerAndShowsTheMessage() {
        Jobs.loggedIn("t1", "2", SETTINGS);
        // An error envelope with resultFlag 3. Its resultInfo must show as a toast.
        api.reply("/phone/getSchCheckingStatis", "{\"resultFlag\":3,\"resultInfo\":\"statistics not ready\"}");
        SchoolMainActivity a = Robolectric.buildActivity(SchoolMainActivity.class).setup().get();
        Jobs.until(() -> "statistics not ready".equals(ShadowToast.getTextOfLatestToast()));
        View page = firstPage(a);
        // The spinner is stopped and the empty view shown, so a failed load does not leave the
        // page spinning.
        assertTrue(!((SwipeRefreshLayout) page.findViewById(R.id.swipeLayout)).isRefreshing());
        assertTrue(shows(list(page, R.id.recycler_view), "暂无数据"));
    }
}
