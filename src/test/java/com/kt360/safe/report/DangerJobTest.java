/*
 * Tests the hidden danger lists and the risk report form under Robolectric against a local
 * ApiServer loaded with replies for the count, list, area and report paths. The danger screen
 * loads its first page and the tab counts asynchronously, so tests poll with Jobs.until on the
 * first pager page's list, the tab indicator and the recorded request bodies. Picking a school,
 * either directly or through an area list, returns curCode and curName, which the danger screen
 * shows and sends as orgCode on both later requests. The report form checks its fields in order
 * before sending.
 */
package com.kt360.safe.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.kt360.safe.R;
import com.kt360.safe.anew.ui.hiddendanger.DangerActivity;
import com.kt360.safe.anew.ui.hiddendanger.DangerAreaActivity;
import com.kt360.safe.anew.ui.hiddendanger.DangerSchoolActivity;
import com.kt360.safe.anew.ui.hiddendanger.RiskUploadActivity;
import com.kt360.safe.testing.ApiServer;
import com.kt360.safe.testing.Jobs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Hidden danger report: the danger lists (home menu link 4) and the report form. */
@RunWith(RobolectricTestRunner.class)
public class DangerJobTest {
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        api = new ApiServer().start();
        Jobs.loggedIn("u1", "2");
    }

    @After
    public void tearDown() throws Exception {
        api.shutdown();
    }

    private DangerActivity openDanger() {
        // Opens the screen on tab position 0, the tab whose list firstList reads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DangerActivity.class).putExtra("position", 0);
        return Robolectric.buildActivity(DangerActivity.class, intent).setup().get();
    }

    /**
     * Returns null while the pager has no pages yet, so the polling lambdas can retry rather than
     * fail.
     */
    private static RecyclerView firstList(DangerActivity activity) {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.vp_login);
        return pager.getChildCount() == 0 ? null : (RecyclerView) pager.getChildAt(0).findViewById(R.id.recycler_view);
    }

    @Test
    public void homeMenuOpensDangerListsWithCountsInTabs() {
        // The counts fill the tab titles: handVerify 1 shows as 待核实(1) and complete 5 as 已完成(5).
        api.ok("/phone/queryRisksinfoListCount", "{\"identifying\":2,\"handVerify\":1,\"complete\":5,\"my\":0}");
        api.ok("/phone/queryRisksInfoList", "{\"risksList\":[{\"username\":\"Li\",\"remark\":\"Broken rail\",\"status\":\"识别中\",\"code\":\"r1\"},"
                + "{\"username\":\"Wang\",\"remark\":\"Wet floor\",\"status\":\"识别中\",\"code\":\"r2\"}]}");
        DangerActivity activity = openDanger();
        Jobs.until(() -> {
            RecyclerView list = firstList(activity);
            return list != null && Views.items(list) == 2;
        });
        // The count reply is awaited on its own, since it may land after the list has already
        // filled.
        Jobs.until(() -> Views.shows(activity.findViewById(R.id.magic_indicator), "待核实(1)"));
        assertTrue(Views.shows(activity.findViewById(R.id.magic_indicator), "已完成(5)"));
        assertTrue(Views.shows(Views.row(firstList(activity), 1), "Wet floor"));
        // The first load asks for page 1.
        assertTrue(api.lastData("/phone/queryRisksInfoList").contains("\"pageIndex\":\"1\""));
    }

    @Test
    public void listErrorIsShownOverAnEmptyList() {
        api.ok("/phone/queryRisksinfoListCount", "{}");
        // reply sends a failing body for this path: resultFlag 1 with the message that should
        // appear as a toast.
        api.reply("/phone/queryRisksInfoList", "{\"resultFlag\":1,\"resultInfo\":\"查询失败\"}");
        DangerActivity activity = openDanger();
        Jobs.until(() -> "查询失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!activity.isFinishing());
        // After the failure the screen stays open, and the list's only row is the empty
        // placeholder.
        assertTrue(Views.shows(Views.row(firstList(activity), 0), "暂无数据"));
    }

    @Test
    public void schoolPickerNarrowsTheListsToTheChosenSchool() {
        api.ok("/phone/queryRisksinfoListCount", "{}");
        api.ok("/phone/queryRisksInfoList", "{\"risksList\":[]}");
        DangerActivity activity = openDanger();
        Jobs.until(() -> api.called("/phone/queryRisksInfoList"));
        // For this account the right-hand title opens the school picker directly.
        Views.tap(activity.findViewById(R.id.tv_right));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DangerSchoolActivity.class.getName(), next.getComponent().getClassName());
        // Simulates the picker returning a school: curCode is sent as the filter and curName
        // becomes the title text.
        shadowOf(activity).receiveResult(next, Activity.RESULT_OK,
                new Intent().putExtra("curCode", "sch-9").putExtra("curName", "No.9 School"));
        assertEquals("No.9 School", ((TextView) activity.findViewById(R.id.tv_right)).getText().toString());
        Jobs.until(() -> api.lastData("/phone/queryRisksInfoList").contains("\"orgCode\":\"sch-9\""));
        // Checked without a wait, so the count request is expected to be sent no later than the
        // list request.
        assertTrue(api.lastData("/phone/queryRisksinfoListCount").contains("\"orgCode\":\"sch-9\""));
    }

    @Test
    public void areaAccountPicksAnAreaThenASchoolOfIt() {
        // The extra areaType "0" makes the right-hand title open the area list instead of the
        // school picker.
        Jobs.loggedIn("u1", "2", "\"areaType\":\"0\"");
        // ok returns the server, so replies can be chained.
        api.ok("/phone/queryRisksinfoListCount", "{}").ok("/phone/queryRisksInfoList", "{\"risksList\":[]}");
        api.ok("/phone/getRiskInfoPrefectureCityList", "{\"areaList\":[{\"areaName\":\"East district\",\"areaCode\":\"a1\"},"
                + "{\"areaName\":\"West district\",\"areaCode\":\"a2\"}]}");
        DangerActivity danger = openDanger();
        Views.tap(danger.findViewById(R.id.tv_right));
        Intent toArea = shadowOf(danger).getNextStartedActivity();
        assertEquals(DangerAreaActivity.class.getName(), toArea.getComponent().getClassName());

        DangerAreaActivity area = Robolectric.buildActivity(DangerAreaActivity.class, toArea).setup().get();
        RecyclerView rows = (RecyclerView) area.findViewById(R.id.recycler_view);
        Jobs.until(() -> Views.items(rows) == 2);
        String asked = api.lastData("/phone/getRiskInfoPrefectureCityList");
        // The area request carries orgCode org-1, a value this test never sets, so it comes from
        // the session set up by Jobs.loggedIn.
        assertTrue(asked, asked.contains("\"orgCode\":\"org-1\"") && asked.contains("\"page\":\"1\""));
        assertTrue(Views.shows(Views.row(rows, 1), "West district"));
        // The click is handled by the rl_item view inside the row, not by the row itself.
        Views.tap(Views.row(rows, 1).findViewById(R.id.rl_item));
        Intent toSchool = shadowOf(area).getNextStartedActivity();
        assertEquals(DangerSchoolActivity.class.getName(), toSchool.getComponent().getClassName());
        // The school picker is given both the chosen area's code and the account's org code.
        assertEquals("a2", toSchool.getStringExtra("areaCode"));
        assertEquals("org-1", toSchool.getStringExtra("orgCode"));

        // the school chosen there closes the area list too, and the danger lists take it
        shadowOf(area).receiveResult(toSchool, Activity.RESULT_OK, new Intent().putExtra("curCode", "sch-3").putExtra("curName", "No.3 School"));
        assertTrue(area.isFinishing());
        // Passes the area list's result, built from the school result it received, back to the
        // danger screen.
        shadowOf(danger).receiveResult(toArea, Activity.RESULT_OK, shadowOf(area).getResultIntent());
        assertEquals("No.3 School", ((TextView) danger.findViewById(R.id.tv_right)).getText().toString());
        Jobs.until(() -> api.lastData("/phone/queryRisksInfoList").contains("\"orgCode\":\"sch-3\""));

        // "全部" clears the filter; a failed area list shows the server's message
        api.reply("/phone/getRiskInfoPrefectureCityList", "{\"resultFlag\":1,\"resultInfo\":\"区域加载失败\"}");
        // Opening the same area intent again now gets the failing reply registered just above.
        DangerAreaActivity again = Robolectric.buildActivity(DangerAreaActivity.class, toArea).setup().get();
        Jobs.until(() -> "区域加载失败".equals(ShadowToast.getTextOfLatestToast()));
        Views.tap(again.findViewById(R.id.tv_right));
        assertTrue(again.isFinishing());
        // Choosing 全部 returns an empty curCode, which clears the school filter.
        assertEquals("", shadowOf(again).getResultIntent().getStringExtra("curCode"));
        assertEquals("全部", shadowOf(again).getResultIntent().getStringExtra("curName"));
    }

    @Test
    public void riskReportIsCheckedThenSent() {
        // comboData maps each type key to its label and keyList orders the keys, so the picker's
        // first entry is fire, shown as 消防.
        api.ok("/phone/getComboDefineByGroupIdForPhone", "{\"comboData\":{\"fire\":\"消防\",\"elec\":\"用电\"},\"keyList\":[\"fire\",\"elec\"]}");
        // The save reply is registered up front, since it is sent only after both field checks
        // pass.
        api.ok("/phone/saveOrUpdateRiskInfo", "\"ok\"");
        // bundle_from "2" is sent on as fromPosition in the report.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RiskUploadActivity.class).putExtra("bundle_from", "2");
        RiskUploadActivity activity = Robolectric.buildActivity(RiskUploadActivity.class, intent).setup().get();
        Jobs.until(() -> api.called("/phone/getComboDefineByGroupIdForPhone"));

        // With an empty form, the description check fails first and the form is not submitted.
        Views.tap(activity.findViewById(R.id.tv_right));
        assertEquals("请输入隐患描述信息", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_exception)).setText("Loose handrail");
        Views.tap(activity.findViewById(R.id.tv_right));
        assertEquals("请选择隐患类型", ShadowToast.getTextOfLatestToast());

        Views.tap(activity.findViewById(R.id.rl_choose_risk));
        Dialog picker = ShadowDialog.getLatestDialog();
        // Confirms the picker without choosing an entry, which keeps the first key selected.
        Views.clickText(picker.getWindow().getDecorView(), "确定");
        assertEquals("消防", ((TextView) activity.findViewById(R.id.tv_risk)).getText().toString());

        Views.tap(activity.findViewById(R.id.tv_right));
        Jobs.until(() -> "上报成功".equals(ShadowToast.getTextOfLatestToast()));
        String sent = api.lastData("/phone/saveOrUpdateRiskInfo");
        assertTrue(sent, sent.contains("\"riskDesc\":\"Loose handrail\"") && sent.contains("\"riskType\":\"fire\"")
                && sent.contains("\"fromPosition\":\"2\"") && sent.contains("\"isHandled\":\"0\""));
        assertTrue(activity.isFinishing());
    }
}
