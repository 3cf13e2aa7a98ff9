/*
 * Drives the security-patrol screens under Robolectric against a local ApiServer that is given a
 * canned reply per endpoint path. The tests check both what the screens show and the request
 * bodies the screens sent. Each test gets a fresh server and a logged-in user in setUp, and
 * tearDown shuts the server down. Screens fill in after replies arrive, so the tests wait with
 * Jobs.until. The list helper finds the today and past lists by their order in the view tree.
 */
package com.kt360.safe.inspect;

import static com.kt360.safe.inspect.DailyInspectTest.click;
import static com.kt360.safe.inspect.DailyInspectTest.open;
import static com.kt360.safe.inspect.DailyInspectTest.text;
import static com.kt360.safe.inspect.DailyInspectTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.kt360.safe.R;
import com.kt360.safe.anew.ui.home.DatePickActivity;
import com.kt360.safe.anew.ui.securitypatrol.PatrolDetailActivity;
import com.kt360.safe.anew.ui.securitypatrol.PatrolListActivity;
import com.kt360.safe.anew.ui.securitypatrol.PatrolPointSelectActivity;
import com.kt360.safe.anew.ui.securitypatrol.PatrolingActivity;
import com.kt360.safe.anew.ui.widget.SwipeRecyclerView;
import com.kt360.safe.anew.util.TimeUtil;
import com.kt360.safe.testing.ApiServer;
import com.kt360.safe.testing.Jobs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Security patrol: today's and past patrols, a patrol's detail, the date picker, patrolling, binding a point. */
@RunWith(RobolectricTestRunner.class)
public class PatrolTest {
    private ApiServer api;

    /**
     * A one-element JSON array. The detail endpoint gets the same object with the brackets cut off
     * by substring(1, length - 1), so both endpoints describe the same record r1.
     */
    private static final String RECORD = "[{\"id\":\"r1\",\"patrolUserName\":\"Wang\",\"patrolDistance\":\"1200\","
            + "\"patrolTimeLong\":\"00:05:07\",\"beginTime\":\"2024-05-01 08:00:00\",\"endTime\":\"2024-05-01 08:05:07\"}]";

    @Before
    public void setUp() throws Exception {
        api = new ApiServer().start();
        Jobs.loggedIn("u1", "1");
    }

    @After
    public void tearDown() throws Exception {
        api.shutdown();
    }

    /**
     * Index counts SwipeRecyclerViews in the depth-first order collect visits them. Index 0 is the
     * first one met (today's list here) and 1 is the second (the past list); a missing index
     * throws IndexOutOfBoundsException.
     */
    static RecyclerView list(Activity a, int index) {
        java.util.List<View> found = new java.util.ArrayList<>();
        collect(a.getWindow().getDecorView(), found);
        return ((SwipeRecyclerView) found.get(index)).getRecyclerView();
    }

    /**
     * A view is added before its children are visited, so a parent always comes before anything
     * nested inside it. Children are searched in child order.
     */
    private static void collect(View v, java.util.List<View> out) {
        if (v instanceof SwipeRecyclerView) out.add(v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), out);
        }
    }

    @Test
    public void todayAndPastPatrolsListAndOpenTheirDetail() {
        api.ok("/phone/getSecurityTrackInfoList", RECORD).ok("/phone/getSecurityTrackInfoById", RECORD.substring(1, RECORD.length() - 1));
        PatrolListActivity patrols = open(PatrolListActivity.class, new Intent());
        RecyclerView today = list(patrols, 0);
        // Waits for a bound view holder as well as the count, because the holder exists only after
        // the list has laid out its row.
        Jobs.until(() -> today.getAdapter().getItemCount() == 1 && today.findViewHolderForAdapterPosition(0) != null);
        String todayDate = TimeUtil.getDateTimeFromMillisecond3(System.currentTimeMillis());
        String sent = api.lastData("/phone/getSecurityTrackInfoList");
        // The first load asks for page 1 with queryTime set to today, in the format
        // getDateTimeFromMillisecond3 produces. The body is the assert message, so a failure shows
        // what was sent.
        assertTrue(sent, sent.contains("\"currentPage\":\"1\"") && sent.contains("\"queryTime\":\"" + todayDate + "\""));
        View row = today.findViewHolderForAdapterPosition(0).itemView;
        // "05" is the minutes part of patrolTimeLong "00:05:07".
        assertEquals("05", ((TextView) row.findViewById(R.id.tv_fen)).getText().toString());
        assertEquals("时间   08:00:00 至 08:05:07", ((TextView) row.findViewById(R.id.tv_time)).getText().toString());

        click(patrols.findViewById(R.id.btn_history));
        RecyclerView past = list(patrols, 1);
        String yesterday = TimeUtil.getSpecifiedDayBefore(todayDate);
        // Opening the history tab queries the day before today. Each body is read from a clone so
        // that reading does not use up the recorded buffer.
        assertTrue(api.requests.stream().anyMatch(r -> r.getBody().clone().readUtf8().contains(yesterday)));
        // One record gives two rows: position 0 is the record itself, opened below, and position 1
        // holds the total.
        Jobs.until(() -> past.getAdapter().getItemCount() == 2);
        past.scrollToPosition(1);
        Jobs.until(() -> past.findViewHolderForAdapterPosition(1) != null);
        // In history mode the title bar shows the right-hand icon, which opens the date picker,
        // and hides the right-hand text.
        assertEquals(View.VISIBLE, patrols.findViewById(R.id.iv_right).getVisibility());
        assertEquals(View.GONE, patrols.findViewById(R.id.tv_right).getVisibility());
        assertEquals("共巡查  1  次", ((TextView) past.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_total)).getText().toString());

        past.scrollToPosition(0);
        Jobs.until(() -> past.findViewHolderForAdapterPosition(0) != null);
        click(past.findViewHolderForAdapterPosition(0).itemView);
        // getNextStartedActivity removes the intent from the queue; the same intent is then used
        // to open the detail screen.
        Intent next = shadowOf(patrols).getNextStartedActivity();
        assertEquals(PatrolDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("r1", next.getStringExtra("id"));
        PatrolDetailActivity detail = open(PatrolDetailActivity.class, next);
        Jobs.until(() -> "Wang".equals(text(detail, R.id.tv_name)));
        assertEquals("05分07秒", text(detail, R.id.tv_duration)); // no hours: minutes and seconds
        assertEquals("1200米", text(detail, R.id.tv_distance));
        // Only the date part of beginTime is shown.
        assertEquals("2024-05-01", text(detail, R.id.tv_date));
    }

    @Test
    public void pickedDateReloadsThePastList() {
        // An empty reply is enough here, because only the request's queryTime and the row count
        // are checked.
        api.ok("/phone/getSecurityTrackInfoList", "[]");
        PatrolListActivity patrols = open(PatrolListActivity.class, new Intent());
        click(patrols.findViewById(R.id.btn_history));
        click(patrols.findViewById(R.id.iv_right));
        Intent pick = shadowOf(patrols).getNextStartedActivity();
        assertEquals(DatePickActivity.class.getName(), pick.getComponent().getClassName());
        String yesterday = TimeUtil.getSpecifiedDayBefore(TimeUtil.getDateTimeFromMillisecond3(System.currentTimeMillis()));
        // The picker is seeded with yesterday, the date the past list starts on.
        assertEquals(yesterday, pick.getStringExtra("curDate"));

        DatePickActivity picker = open(DatePickActivity.class, pick);
        assertEquals("按日期查找", text(picker, R.id.tv_title));
        // Confirming without changing anything returns the seeded date as the result.
        click(picker.findViewById(R.id.tv_right));
        assertEquals(yesterday, shadowOf(picker).getResultIntent().getStringExtra("curDate"));

        // Delivers a picked date straight to the list screen; the picker is not used for this
        // step.
        shadowOf(patrols).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("curDate", "2024-03-02"));
        Jobs.until(() -> api.lastData("/phone/getSecurityTrackInfoList").contains("\"queryTime\":\"2024-03-02\""));
        RecyclerView past = list(patrols, 1);
        // An empty reply still leaves one item in the past list.
        assertEquals(1, past.getAdapter().getItemCount());
    }

    @Test
    public void patrolStartsFromTodayAndCountsItsSignPoints() {
        // Two sign sites, one of them with an empty qrCode. The expected text still counts both as
        // points to sign, with zero signed so far.
        api.ok("/phone/getSecurityTrackInfoList", "[]").ok("/phone/getPatrolSignSiteListBindingQrcCode",
                "[{\"signSiteId\":\"g1\",\"name\":\"Gate\",\"qrCode\":\"q1\"},{\"signSiteId\":\"g2\",\"name\":\"Yard\",\"qrCode\":\"\"}]");
        PatrolListActivity patrols = open(PatrolListActivity.class, new Intent());
        click(patrols.findViewById(R.id.btn_login));
        Intent start = shadowOf(patrols).getNextStartedActivity();
        assertEquals(PatrolingActivity.class.getName(), start.getComponent().getClassName());
        // a phone with GPS on and location allowed
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((android.location.LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.LOCATION_SERVICE)).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        PatrolingActivity patrol = open(PatrolingActivity.class, start);
        Jobs.until(() -> "应签到2个点，实签到0个点".equals(text(patrol, R.id.tv_patrol_check)));
    }

    @Test
    public void pointSelectNeedsASiteThenBindsTheScannedCode() {
        // Three endpoints are stubbed: the site types, the site list (one site, g2), and the
        // binding call.
        api.ok("/phone/queryPatrolSignSiteType", "[]").ok("/phone/getPatrolSignSiteList", "[{\"id\":\"g2\",\"name\":\"Yard\",\"qrCode\":\"\"}]")
                .ok("/phone/qrCodeAndSignSiteBinding", "\"\"");
        // as PatrolingActivity opens it for a code no sign point holds yet
        PatrolPointSelectActivity select = open(PatrolPointSelectActivity.class,
                new Intent().putExtra("bundle_id", "q9").putExtra("bundle_from", "patrol"));
        RecyclerView sites = (RecyclerView) select.findViewById(R.id.recycler_view2);
        Jobs.until(() -> sites.findViewHolderForAdapterPosition(0) != null);
        // Confirming before any site is picked only shows a toast.
        click(select.findViewById(R.id.tv_right));
        assertTrue(toast("请选择巡查点"));
        // Picks the only site through its btn_type button.
        click(sites.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_type));
        click(select.findViewById(R.id.tv_right));
        Jobs.until(select::isFinishing);
        // The result carries the chosen site id as bundle_id and the scanned code as bundle_extra.
        assertEquals("g2", shadowOf(select).getResultIntent().getStringExtra("bundle_id"));
        assertEquals("q9", shadowOf(select).getResultIntent().getStringExtra("bundle_extra"));
        String sent = api.lastData("/phone/qrCodeAndSignSiteBinding");
        // The binding request pairs the chosen site with the scanned code and sends replace set to
        // "check".
        assertTrue(sent, sent.contains("\"signSiteId\":\"g2\",\"qrCode\":\"q9\",\"replace\":\"check\""));
    }
}
