/*
 * Robolectric tests drive the duty report screens against a local fake API server. Each test stubs
 * the endpoints it needs and builds a screen. It waits until the asynchronous replies reach the
 * views, then checks the views, the latest toast and the request bodies the server recorded.
 * Robolectric does not launch the screens an activity starts. So each test takes the next intent
 * from the shadow's started-activity queue and builds the next screen from it by hand. List rows
 * are laid out and tapped through the Views helper, which idles the main looper after each tap.
 */
package com.kt360.safe.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.kt360.safe.R;
import com.kt360.safe.anew.ui.reportduty.ReportEditActivity;
import com.kt360.safe.anew.ui.reportduty.ReportInfoActivity;
import com.kt360.safe.anew.ui.reportduty.ReportListActivity;
import com.kt360.safe.anew.ui.reportduty.ReportPatrolActivity;
import com.kt360.safe.testing.ApiServer;
import com.kt360.safe.testing.Jobs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Duty report: the list (home menu link 18), a report's detail, the report form and its patrol. */
@RunWith(RobolectricTestRunner.class)
public class ReportJobTest {
    /**
     * Two list rows that differ on purpose. The first has a phone and dutyFlag "1", the second has
     * no userPhone and dutyFlag "0". One response therefore covers both patrol-status texts and
     * the missing-phone fallback.
     */
    private static final String REPORTS = "{\"risksList\":["
            + "{\"id\":\"d1\",\"dutyTime\":\"2024-05-06\",\"userName\":\"Zhao\",\"userPhone\":\"13812345678\",\"dutyFlag\":\"1\"},"
            + "{\"id\":\"d2\",\"dutyTime\":\"2024-05-07\",\"userName\":\"Qian\",\"dutyFlag\":\"0\"}]}";
    /**
     * The fake backend is created in setUp and shut down in tearDown. Stubs and recorded requests
     * therefore belong to one test only.
     */
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        api = new ApiServer().start();
        // Runs before any test builds a screen, so every screen in this class starts from a
        // logged-in session for user "u1".
        Jobs.loggedIn("u1", "2");
    }

    @After
    public void tearDown() throws Exception {
        api.shutdown();
    }

    /**
     * Builds the list from an explicit Intent and runs setup, so create, start and resume all fire
     * and the screen's first requests go out.
     */
    private ReportListActivity openList() {
        return Robolectric.buildActivity(ReportListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReportListActivity.class)).setup().get();
    }

    /**
     * All three endpoints are stubbed before the list is built. The list's rows, the write-button
     * authority and the detail are each answered by the fake server.
     */
    @Test
    public void homeMenuOpensDutyReportsAndARowOpensItsDetail() {
        api.ok("/phone/queryDutyReportList", REPORTS);
        api.ok("/phone/queryDutyAuthority", "{\"showFlag\":true}");
        api.ok("/phone/queryDutyById", "{\"dutyTime\":\"2024-05-06\",\"userName\":\"Zhao\",\"userPhone\":\"13812345678\","
                + "\"dutyFlag\":\"1\",\"dutyTypeName\":\"教师值周\",\"createUserName\":\"Tester\"}");
        ReportListActivity list = openList();
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recycler_view);
        // Replies arrive asynchronously, so the test polls the adapter's data size (two rows)
        // before reading any row. It then polls the write button's visibility separately, because
        // the authority reply can land later.
        Jobs.until(() -> Views.items(rows) == 2);
        Jobs.until(() -> list.findViewById(R.id.tv_right).getVisibility() == View.VISIBLE);
        assertEquals("写日报", ((TextView) list.findViewById(R.id.tv_right)).getText().toString());
        // Row 0 comes from dutyFlag "1" and row 1 from dutyFlag "0", so these checks pin which
        // flag maps to which status text. Row 1 also shows the fallback phone text because its
        // record has no userPhone.
        assertTrue(Views.shows(Views.row(rows, 0), "巡查状况：正常"));
        assertTrue(Views.shows(Views.row(rows, 1), "巡查状况：异常"));
        assertTrue(Views.shows(Views.row(rows, 1), "联系电话：无"));
        // The first load of the list asks for page "1".
        assertTrue(api.lastData("/phone/queryDutyReportList").contains("\"pageIndex\":\"1\""));

        Views.tap(Views.row(rows, 0));
        // The detail screen is built from the intent the row tap queued. The later check that the
        // by-id request contains "d1" shows the tapped row's id travels in that intent.
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(ReportInfoActivity.class.getName(), next.getComponent().getClassName());
        ReportInfoActivity info = Robolectric.buildActivity(ReportInfoActivity.class, next).setup().get();
        Jobs.until(() -> "Zhao".equals(((TextView) info.findViewById(R.id.tv_name)).getText().toString()));
        assertTrue(api.lastData("/phone/queryDutyById").contains("d1"));
        assertEquals("正常", ((TextView) info.findViewById(R.id.tv_flag)).getText().toString());
        // The detail reply has no description field, so the description view shows its placeholder
        // text instead of staying empty.
        assertEquals("暂无", ((TextView) info.findViewById(R.id.tv_desc)).getText().toString());
        assertEquals("教师值周", ((TextView) info.findViewById(R.id.tv_type_name)).getText().toString());
    }

    @Test
    public void listErrorIsShownAndNoRightHidesTheWriteButton() {
        // reply sends the whole envelope, unlike ok which is given only the payload. A non-zero
        // resultFlag with a resultInfo message makes the list show that message as a toast.
        api.reply("/phone/queryDutyReportList", "{\"resultFlag\":1,\"resultInfo\":\"服务异常\"}");
        api.ok("/phone/queryDutyAuthority", "{\"showFlag\":false}");
        ReportListActivity list = openList();
        // The two requests finish independently, so the wait covers both the authority call and
        // the error toast before checking the button.
        Jobs.until(() -> api.called("/phone/queryDutyAuthority") && "服务异常".equals(ShadowToast.getTextOfLatestToast()));
        // showFlag false keeps the write button gone. The list stays open even though its own load
        // failed.
        assertEquals(View.GONE, list.findViewById(R.id.tv_right).getVisibility());
        assertTrue(!list.isFinishing());
    }

    @Test
    public void writeButtonOpensTheFormWhoseReportIsSentAndReloadsTheList() {
        api.ok("/phone/queryDutyReportList", REPORTS);
        api.ok("/phone/queryDutyAuthority", "{\"showFlag\":true}");
        api.ok("/phone/saveOrUpdateDutyReport", "\"ok\"");
        ReportListActivity list = openList();
        Jobs.until(() -> list.findViewById(R.id.tv_right).getVisibility() == View.VISIBLE);
        Views.tap(list.findViewById(R.id.tv_right));
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(ReportEditActivity.class.getName(), next.getComponent().getClassName());

        ReportEditActivity form = Robolectric.buildActivity(ReportEditActivity.class, next).setup().get();
        // The iv_executive_week category becomes dutyType "2" in the sent body, and iv_unnormal
        // becomes dutyFlag "0".
        Views.tap(form.findViewById(R.id.iv_executive_week));
        ((EditText) form.findViewById(R.id.et_zhiban)).setText("Zhao");
        ((EditText) form.findViewById(R.id.et_zhibanphone)).setText("13812345678");
        Views.tap(form.findViewById(R.id.iv_unnormal));
        ((EditText) form.findViewById(R.id.et_change)).setText("Gate lock broken");
        Views.tap(form.findViewById(R.id.btn_commit));
        // The form closes only after the save reply, so waiting on isFinishing also waits for the
        // request and the success toast.
        Jobs.until(form::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        String sent = api.lastData("/phone/saveOrUpdateDutyReport");
        assertTrue(sent, sent.contains("\"userName\":\"Zhao\"") && sent.contains("\"dutyType\":\"2\"")
                && sent.contains("\"dutyFlag\":\"0\"") && sent.contains("\"dutyDesc\":\"Gate lock broken\""));
        // The form reports RESULT_OK to the list, which is what triggers the reload below.
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        // The request count is taken before the result is delivered, so the wait only counts
        // requests caused by the reload. At least two must follow.
        int before = api.requests.size();
        shadowOf(list).receiveResult(next, Activity.RESULT_OK, null);
        Jobs.until(() -> api.requests.size() >= before + 2);
    }

    /**
     * The form is built with no extras, and every tap of commit is checked against the next toast.
     * Each step fills just enough for one more check to pass: first a category, then the on-duty
     * person, then the lead's phone, then a patrol status. The summary is checked last.
     */
    @Test
    public void reportFormRefusesMissingOrWrongFields() {
        ReportEditActivity form = Robolectric.buildActivity(ReportEditActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReportEditActivity.class)).setup().get();
        View commit = form.findViewById(R.id.btn_commit);
        Views.tap(commit);
        assertEquals("请选择类别", ShadowToast.getTextOfLatestToast());
        Views.tap(form.findViewById(R.id.iv_teacher_week));
        Views.tap(commit);
        assertEquals("请输入值班员", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_zhiban)).setText("Zhao");
        ((EditText) form.findViewById(R.id.et_daibanphone)).setText("12345");
        Views.tap(commit);
        // A five-digit lead phone fails the format check. After it is cleared, the next tap moves
        // past that check, so an empty lead phone is accepted.
        assertEquals("带班员联系电话格式不正确，请重新输入", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_daibanphone)).setText("");
        Views.tap(commit);
        assertEquals("请选择巡查状况", ShadowToast.getTextOfLatestToast());
        Views.tap(form.findViewById(R.id.iv_normal));
        Views.tap(commit);
        assertEquals("请输入值班综述", ShadowToast.getTextOfLatestToast());
        // No check passed in full, so no save request was sent and the form is still open.
        assertTrue(!api.called("/phone/saveOrUpdateDutyReport") && !form.isFinishing());
    }

    @Test
    public void patrolOfTheReportShowsTheSitesToSignAt() {
        // The GPS provider is enabled and both location permissions are granted before any screen
        // is built for the patrol flow.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService("location"))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // Two sites: the first has map coordinates and no isChecked, the second has a qrCode and
        // isChecked true. The expected text counts 2 sites to sign and 1 signed, so only the
        // isChecked site counts as signed.
        api.ok("/phone/getPatrolSignSiteListBindingQrcCode", "[{\"signSiteId\":\"s1\",\"name\":\"Gate\",\"mapX\":\"116.1\",\"mapY\":\"39.1\"},"
                + "{\"signSiteId\":\"s2\",\"name\":\"Hall\",\"qrCode\":\"q2\",\"isChecked\":true}]");
        ReportEditActivity form = Robolectric.buildActivity(ReportEditActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReportEditActivity.class)).setup().get();
        RecyclerView patrols = (RecyclerView) form.findViewById(R.id.recycler_view_patrol);
        // The tap target is ll_add_pic inside the first row of the form's patrol list. That tap
        // queues the patrol screen.
        Views.tap(Views.row(patrols, 0).findViewById(R.id.ll_add_pic));
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(ReportPatrolActivity.class.getName(), next.getComponent().getClassName());

        org.robolectric.android.controller.ActivityController<ReportPatrolActivity> patrol =
                Robolectric.buildActivity(ReportPatrolActivity.class, next).setup();
        TextView check = (TextView) patrol.get().findViewById(R.id.tv_patrol_check);
        // The check text fills in after the site list reply, so the test waits for non-empty text
        // before comparing it.
        Jobs.until(() -> check.getText().length() > 0);
        assertEquals(View.VISIBLE, check.getVisibility());
        assertEquals("应签到2个点，实签到1个点", check.getText().toString());
        // Takes the patrol screen through pause, stop and destroy before the test ends.
        patrol.pause().stop().destroy();
    }
}
