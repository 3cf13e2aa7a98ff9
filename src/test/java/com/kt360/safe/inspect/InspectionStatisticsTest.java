/*
 * Drives the inspection statistics screens under Robolectric against a local stub API server,
 * checking what each screen shows and what it sends. Each test stubs the endpoints it needs on the
 * shared ApiServer, opens an activity and waits with Jobs.until for the asynchronous load. It then
 * asserts on the views and on the recorded requests. To follow navigation, a test reads the next
 * started intent from the shadow activity and opens that intent by hand, so each screen in a chain
 * gets exactly the extras the previous screen built. The helpers for opening, clicking, reading
 * text and reading rows come from DailyInspectTest.
 */
package com.kt360.safe.inspect;

import static com.kt360.safe.inspect.DailyInspectTest.click;
import static com.kt360.safe.inspect.DailyInspectTest.item;
import static com.kt360.safe.inspect.DailyInspectTest.open;
import static com.kt360.safe.inspect.DailyInspectTest.text;
import static com.kt360.safe.inspect.DailyInspectTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.kt360.safe.R;
import com.kt360.safe.anew.ui.dailyinspect.DailyPointInfoActivity;
import com.kt360.safe.anew.ui.inspectionstatistics.InspectionStaticsInfoActivity;
import com.kt360.safe.anew.ui.inspectionstatistics.InspectionStaticsListActivity;
import com.kt360.safe.anew.ui.inspectionstatistics.InspectionStatisticsActivity;
import com.kt360.safe.anew.util.TimeUtil;
import com.kt360.safe.testing.ApiServer;
import com.kt360.safe.testing.Jobs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

/** Inspection statistics: the survey's rates, the per-point and per-person lists, a list's tasks. */
@RunWith(RobolectricTestRunner.class)
public class InspectionStatisticsTest {
    /**
     * A fresh stub server for each test; its recorded requests are what the request assertions
     * read.
     */
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        api = new ApiServer().start();
        // Logs in before any activity is opened, so the screens find a session when they start.
        Jobs.loggedIn("u1", "1");
    }

    @After
    public void tearDown() throws Exception {
        // Shut down after each test so the next one starts with no stubs and no recorded requests.
        api.shutdown();
    }

    @Test
    public void surveyShowsRatesAndOpensThePointList() {
        // The expected rates follow from these numbers: overall, 3 finished of 3+1 tasks gives
        // 75%; points, 1 finished of 4 gives 25%; the week point rate is shown straight from
        // "week" as 60%.
        api.ok("/phone/patrolStatisticSurvey", "{\"task\":{\"finish\":\"3\",\"unfinish\":\"1\",\"question\":\"2\"},"
                + "\"point\":{\"total\":\"4\",\"finish\":\"1\",\"day\":\"50\",\"week\":\"60\",\"month\":\"70\"},"
                + "\"person\":{\"total\":\"0\",\"finish\":\"0\",\"day\":\"0\",\"week\":\"0\",\"month\":\"0\"}}")
                .ok("/phone/patrolStatisticPointList", "{\"pointList\":[{\"name\":\"Doors\",\"count\":\"3\",\"ischeck\":\"1\",\"typeId\":\"t1\"}]}");
        InspectionStatisticsActivity stats = open(InspectionStatisticsActivity.class, new Intent());
        // The overall rate is waited on as the sign that the async survey load has finished, and
        // the labels after it are then read directly.
        Jobs.until(() -> "75%".equals(text(stats, R.id.tv_rate)));
        assertEquals("已完成3", text(stats, R.id.tv_done));
        assertEquals("问题2", text(stats, R.id.tv_problem));
        assertEquals("25%", text(stats, R.id.tv_point_rate));
        assertEquals("0%", text(stats, R.id.tv_person_rate)); // 0 of 0 people
        assertEquals("60%", text(stats, R.id.tv_week_point_rate));
        // Computed with the app's own formatter, so the expected query date matches the format the
        // screen sends.
        String today = TimeUtil.getDateTimeFromCalendar(Calendar.getInstance());
        // Survey bodies are form-encoded, so the JSON keys and quotes appear URL-escaped; this
        // proves the first load asks for the day range.
        assertTrue(api.requests.stream().anyMatch(r -> r.getBody().clone().readUtf8().contains("%22dateType%22%3A%22day%22")));

        click(stats.findViewById(R.id.ll_point));
        // Robolectric records the start instead of launching the activity, so the intent is
        // inspected here and then opened explicitly.
        Intent next = shadowOf(stats).getNextStartedActivity();
        assertEquals(InspectionStaticsInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("point", next.getStringExtra("bundle_from"));
        assertEquals(today, next.getStringExtra("queryDate"));
        InspectionStaticsInfoActivity points = open(InspectionStaticsInfoActivity.class, next);
        assertEquals("按检查点统计", text(points, R.id.tv_title));
        RecyclerView rv = (RecyclerView) points.findViewById(R.id.recycler_view);
        Jobs.until(() -> rv.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Doors", ((TextView) item(rv, 0, R.id.tv_name)).getText().toString());
        assertEquals("已检查", ((TextView) item(rv, 0, R.id.tv_state)).getText().toString());
        String sent = api.lastData("/phone/patrolStatisticPointList");
        // The first page of the point list carries the all search, the day range, today's date,
        // page 1 and search range 1. Passing sent as the message prints the whole body on failure.
        assertTrue(sent, sent.contains("\"searchType\":\"all\",\"dateType\":\"day\",\"queryDate\":\"" + today + "\"")
                && sent.contains("\"currentPage\":\"1\",\"searchRange\":\"1\""));

        click(rv.findViewHolderForAdapterPosition(0).itemView);
        Intent list = shadowOf(points).getNextStartedActivity();
        assertEquals(InspectionStaticsListActivity.class.getName(), list.getComponent().getClassName());
        // The tapped row's typeId is forwarded, so the task list is filtered to that point type.
        assertEquals("t1", list.getStringExtra("typeId"));
        assertEquals("point", list.getStringExtra("queryType"));
    }

    @Test
    public void theChosenRangeAlsoHoldsForTheMonthTab() {
        // Same survey as the first test, so the 75% wait below again marks the end of the first
        // load.
        api.ok("/phone/patrolStatisticSurvey", "{\"task\":{\"finish\":\"3\",\"unfinish\":\"1\",\"question\":\"2\"},"
                + "\"point\":{\"total\":\"4\",\"finish\":\"1\",\"day\":\"50\",\"week\":\"60\",\"month\":\"70\"},"
                + "\"person\":{\"total\":\"0\",\"finish\":\"0\",\"day\":\"0\",\"week\":\"0\",\"month\":\"0\"}}");
        InspectionStatisticsActivity stats = open(InspectionStatisticsActivity.class, new Intent());
        Jobs.until(() -> "75%".equals(text(stats, R.id.tv_rate)));
        // "我负责的" on the day tab, then the month tab (not shown before)
        click(stats.findViewById(R.id.tv_right));
        // Picking the popup's outer option replaces the label in tv_right, which the next line
        // checks.
        click(shadowOf(stats.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_outer));
        assertEquals("我负责的", text(stats, R.id.tv_right));
        // The month tab has not been shown yet, so switching to it triggers its first survey
        // request.
        click(stats.findViewById(R.id.btn_history));
        Jobs.until(() -> monthSurveys("") > 0);
        // No month request carries range "1", so the chosen outer range, not a default, reached
        // the month tab.
        assertEquals(0, monthSurveys("1"));
        // back on the day tab, "全校": the month tab, shown before, is reloaded with it too
        click(stats.findViewById(R.id.btn_today));
        click(stats.findViewById(R.id.tv_right));
        click(shadowOf(stats.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_inner));
        // Exactly one month request with range "1" shows that the already shown month tab is
        // reloaded once when the range changes on the day tab.
        Jobs.until(() -> monthSurveys("1") == 1);
    }

    /** Survey requests of the month tab, with this search range ("" for any). */
    private long monthSurveys(String range) {
        // Matches requests by path prefix and reads each body from an Okio clone, so the recorded
        // buffer is not consumed for later reads. An empty range only requires the escaped
        // searchRange key to be present.
        return api.requests.stream().filter(r -> r.getPath().startsWith("/phone/patrolStatisticSurvey")).map(r -> r.getBody().clone().readUtf8()).filter(b -> b.contains("%22dateType%22%3A%22month%22")
                && b.contains("%22searchRange%22%3A%22" + range)).count();
    }

    @Test
    public void surveyErrorShowsTheServerMessage() {
        // A non-zero resultFlag makes the survey call fail; the test expects resultInfo as a toast
        // and the screen to stay open.
        api.reply("/phone/patrolStatisticSurvey", "{\"resultFlag\":1,\"resultInfo\":\"no statistics\"}");
        InspectionStatisticsActivity stats = open(InspectionStatisticsActivity.class, new Intent());
        Jobs.until(() -> toast("no statistics"));
        assertFalse(stats.isFinishing());
    }

    @Test
    public void taskListShowsEachCycleAndOpensThePoint() {
        // Per the assertions below, day "1" shows as done, week "0" as not done and an empty month
        // as none.
        api.ok("/phone/patrolStatisticPersonPointList", "{\"taskList\":[{\"patrolSiteName\":\"Gate\",\"patrolSiteId\":\"s1\","
                + "\"statusName\":\"正常\",\"status\":\"0\",\"day\":\"1\",\"week\":\"0\",\"month\":\"\"}]}");
        // as InspectionStaticsInfoFragment opens a point type's tasks
        Intent intent = new Intent().putExtra("bundle_title", "Doors").putExtra("dateType", "day").putExtra("queryDate", "2024-05-01")
                .putExtra("finishType", "unfinish").putExtra("queryType", "point").putExtra("typeId", "t1").putExtra("cuserCode", "")
                .putExtra("searchType", "all").putExtra("searchRange", "1");
        InspectionStaticsListActivity tasks = open(InspectionStaticsListActivity.class, intent);
        RecyclerView rv = (RecyclerView) tasks.findViewById(R.id.recycler_view);
        Jobs.until(() -> rv.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Gate", ((TextView) item(rv, 0, R.id.tv_title)).getText().toString());
        assertEquals("未知", ((TextView) item(rv, 0, R.id.tv_name)).getText().toString());
        assertEquals("日检项：已完成", ((TextView) item(rv, 0, R.id.tv_day_done)).getText().toString());
        assertEquals("周检项：未完成", ((TextView) item(rv, 0, R.id.tv_week_done)).getText().toString());
        assertEquals("月检项：无", ((TextView) item(rv, 0, R.id.tv_month_done)).getText().toString());
        String sent = api.lastData("/phone/patrolStatisticPersonPointList");
        // The filter extras from the intent are sent on unchanged.
        assertTrue(sent, sent.contains("\"finishType\":\"unfinish\",\"queryType\":\"point\",\"typeId\":\"t1\""));

        click(rv.findViewHolderForAdapterPosition(0).itemView);
        Intent next = shadowOf(tasks).getNextStartedActivity();
        assertEquals(DailyPointInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("s1", next.getStringExtra("bundle_id"));
        // The task row opens the point detail by its site id, with bundle_from set to "site".
        assertEquals("site", next.getStringExtra("bundle_from"));
    }

    @Test
    public void todaysUnfinishedPersonCanBeRemindedOnce() {
        String today = TimeUtil.getDateTimeFromCalendar(Calendar.getInstance());
        // ischeck "0" marks the person as not yet checked, which is what makes the remind button
        // visible in this day view.
        api.ok("/phone/patrolStatisticPersonList", "{\"personList\":[{\"name\":\"Zhang\",\"count\":\"2\",\"ischeck\":\"0\",\"userCode\":\"p1\"}]}")
                .ok("/phone/sendRMDMessageNew", "\"\"");
        // as InspectionStaticsFragment's person block opens it
        Intent intent = new Intent().putExtra("bundle_title", "按人员统计").putExtra("bundle_from", "person").putExtra("dateType", "day")
                .putExtra("searchRange", "1").putExtra("queryDate", today);
        InspectionStaticsInfoActivity people = open(InspectionStaticsInfoActivity.class, intent);
        RecyclerView rv = (RecyclerView) people.findViewById(R.id.recycler_view);
        Jobs.until(() -> rv.findViewHolderForAdapterPosition(0) != null);
        assertEquals("未检查", ((TextView) item(rv, 0, R.id.tv_state)).getText().toString());
        View remind = item(rv, 0, R.id.btn_message);
        assertEquals(View.VISIBLE, remind.getVisibility());
        click(remind);
        // The button is disabled as soon as it is clicked, before the reply and its toast arrive.
        assertFalse(remind.isEnabled());
        Jobs.until(() -> toast("提醒成功"));
        // The reminder request names the person by userCode.
        assertTrue(api.lastData("/phone/sendRMDMessageNew").contains("p1"));
    }
}
