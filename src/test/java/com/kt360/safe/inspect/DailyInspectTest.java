/*
 * Robolectric tests of the daily inspection screens. Each screen is opened directly with the
 * extras its caller would pass, and the next screen's Intent is read from the shadow and then
 * reopened through open or answered with receiveResult. A fresh ApiServer per test serves stubbed
 * replies, and the assertions read the JSON data that each query or save sent through lastData.
 * click idles the main looper around each tap, and item reaches a child of a bound row. SITE is
 * the point reply that most tests reuse, varied by string replacement.
 */
package com.kt360.safe.inspect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.kt360.safe.R;
import com.kt360.safe.anew.ui.dailyinspect.DailyExceptionActivity;
import com.kt360.safe.anew.ui.dailyinspect.DailyExceptionListActivity;
import com.kt360.safe.anew.ui.dailyinspect.DailyHomeActivity;
import com.kt360.safe.anew.ui.dailyinspect.DailyListActivity;
import com.kt360.safe.anew.ui.dailyinspect.DailyPersonActivity;
import com.kt360.safe.anew.ui.dailyinspect.DailyPointAddActivity;
import com.kt360.safe.anew.ui.dailyinspect.DailyPointInfoActivity;
import com.kt360.safe.anew.ui.dailyinspect.DailyPointSelectActivity;
import com.kt360.safe.anew.ui.dailyinspect.DailyPointTypeSelectActivity;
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

/** Daily inspection: home counts, today's lists, a point's checks, exceptions, new points. */
@RunWith(RobolectricTestRunner.class)
public class DailyInspectTest {
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        api = new ApiServer().start();
        // Logs in as u1, the patrol user named on SITE's check item, so that item counts as the
        // user's own.
        Jobs.loggedIn("u1", "1", "\"isSchoolManager\":\"false\",\"configInfo\":{\"minPatrolRange\":\"50\",\"isPatrolCheckAll\":\"0\"}");
    }

    @After
    public void tearDown() throws Exception {
        api.shutdown();
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setClass aims the Intent at the given activity through the application context; for an
        // Intent taken from getNextStartedActivity it keeps the extras and names the same class.
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static View item(RecyclerView list, int position, int id) {
        // Throws NullPointerException if the row is not bound yet, so callers wait for
        // findViewHolderForAdapterPosition first.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    static boolean toast(String text) {
        // Only the latest toast counts, unlike ShadowToast.showedToast, so an earlier toast with
        // the same text cannot satisfy a later check.
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeShowsTodayCountsAndOpensUncheckedList() {
        // 3 of 10 tasks are undone, so the checked count must read 7 (10 minus 3) and the
        // unchecked count 3.
        api.ok("/phone/queryTodayPatrolTaskCount", "{\"patrolNotDoCount\":\"3\",\"patrolTotalCount\":\"10\"}");
        api.ok("/phone/queryMyPatrolTaskList", "[{\"patrolSiteName\":\"Gate\",\"principalName\":\"Li\",\"status\":\"1\","
                + "\"checkCycle\":\"1\",\"contentSize\":\"4\"}]");
        DailyHomeActivity home = open(DailyHomeActivity.class, new Intent());
        Jobs.until(() -> "7".equals(text(home, R.id.tv_checked)));
        assertEquals("3", text(home, R.id.tv_unchecked));

        // The unchecked block starts the task list; that Intent is then opened for real so the
        // list loads with the extras DailyHomeActivity put on it.
        click(home.findViewById(R.id.rl_unchecked));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(DailyListActivity.class.getName(), next.getComponent().getClassName());
        DailyListActivity list = open(DailyListActivity.class, next);
        Jobs.until(() -> ((RecyclerView) list.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 1
                && ((RecyclerView) list.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0) != null);
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.recycler_view);
        assertEquals("Gate", ((TextView) item(rv, 0, R.id.tv_title)).getText().toString());
        // Row status "1" shows the abnormal label, and the unchecked list request carries status
        // "1".
        assertEquals("异常", ((TextView) item(rv, 0, R.id.tv_state)).getText().toString());
        assertEquals("未完成", ((TextView) item(rv, 0, R.id.tv_done)).getText().toString());
        assertTrue(api.lastData("/phone/queryMyPatrolTaskList").contains("\"status\":\"1\""));
    }

    @Test
    public void homeCountErrorShowsServerMessage() {
        api.reply("/phone/queryTodayPatrolTaskCount", "{\"resultFlag\":1,\"resultInfo\":\"count failed\"}");
        DailyHomeActivity home = open(DailyHomeActivity.class, new Intent());
        Jobs.until(() -> toast("count failed"));
        // A failed count only shows the server's message; the home screen stays open.
        assertFalse(home.isFinishing());
    }

    /**
     * One point s1 named Gate, status "0", no last check date and a day task, with one day-cycle
     * item c1 that needs one check, has none yet and belongs to u1.
     */
    private static final String SITE = "{\"siteId\":\"s1\",\"siteName\":\"Gate\",\"status\":\"0\",\"checkDate\":\"\","
            + "\"principalName\":\"Li\",\"patrolUserName\":\"Wang\",\"isHasTask\":\"1\",\"isMyTask\":\"1\",\"isHasDayTask\":\"1\","
            + "\"isHasWeekTask\":\"0\",\"isHasMonthTask\":\"0\",\"mapX\":\"\",\"mapY\":\"\",\"contentList\":["
            + "{\"id\":\"c1\",\"name\":\"Lock\",\"checkCycle\":\"1\",\"needCheckNum\":\"1\",\"actualCheckNum\":\"0\","
            + "\"patrolUserCode\":\"u1\",\"siteId\":\"s1\"}]}";

    @Test
    public void scannedPointSubmitsDayCheckAfterItIsMarked() {
        // ok returns the server, so stubs chain; the save replies with an empty JSON string.
        api.ok("/phone/queryPatrolSiteByQrcode", SITE).ok("/phone/savePatrolTaskRecord", "\"\"");
        // as DailyHomeActivity (and the home weather scan) open a decoded point code
        Intent scan = new Intent().putExtra("bundle_id", "qr-9").putExtra("bundle_from", "qrcode").putExtra("bundle_flag", "1");
        // The qrcode source makes the screen look the point up by the scanned code qr-9 through
        // queryPatrolSiteByQrcode.
        DailyPointInfoActivity info = open(DailyPointInfoActivity.class, scan);
        Jobs.until(() -> "Gate".equals(text(info, R.id.tv_patrol_title)));
        // Status "0" shows the normal label, an empty checkDate shows the time as unknown, and the
        // button is labelled for a day check.
        assertEquals("正常", text(info, R.id.tv_state));
        assertEquals("最近检查时间：未知", text(info, R.id.tv_time));
        assertEquals("日检提交", text(info, R.id.tv_commit));
        assertTrue(api.lastData("/phone/queryPatrolSiteByQrcode").contains("qr-9"));

        // Submitting before any item is marked is refused with a toast.
        click(info.findViewById(R.id.tv_commit));
        assertTrue(toast("请先选择检查结果再进行提交"));

        RecyclerView rv = (RecyclerView) info.findViewById(R.id.recycler_view);
        Jobs.until(() -> rv.findViewHolderForAdapterPosition(0) != null);
        // Marking the only item normal is enough: the submit succeeds, the screen finishes, and
        // the record names point s1 with checktype "1" and status "0".
        click(item(rv, 0, R.id.iv_mine_normal));
        click(info.findViewById(R.id.tv_commit));
        Jobs.until(() -> toast("日检提交成功"));
        assertTrue(info.isFinishing());
        String sent = api.lastData("/phone/savePatrolTaskRecord");
        assertTrue(sent, sent.contains("\"pointid\":\"s1\",\"checktype\":\"1\"") && sent.contains("\"status\":\"0\""));
    }

    @Test
    public void abnormalStateOpensThePointsExceptionList() {
        // Same point with status "1", looked up by id because the source is site rather than
        // qrcode.
        api.ok("/phone/queryPatrolSiteBySiteId", SITE.replace("\"status\":\"0\"", "\"status\":\"1\""))
                .ok("/phone/getPatrolQuestionBySiteId", "[{\"normname\":\"Lock broken\",\"username\":\"Wang\",\"createtime\":\"2024-05-01\",\"contentInfo\":\"rust\"}]");
        // as InspectionStaticsListActivity opens a point of its list
        Intent site = new Intent().putExtra("bundle_id", "s1").putExtra("bundle_from", "site").putExtra("bundle_flag", "1");
        DailyPointInfoActivity info = open(DailyPointInfoActivity.class, site);
        Jobs.until(() -> "异常".equals(text(info, R.id.tv_state)));
        // An abnormal point hides the commit button; its state label opens the point's exception
        // list instead.
        assertEquals(View.GONE, info.findViewById(R.id.tv_commit).getVisibility());
        click(info.findViewById(R.id.tv_state));
        Intent next = shadowOf(info).getNextStartedActivity();
        assertEquals(DailyExceptionListActivity.class.getName(), next.getComponent().getClassName());
        DailyExceptionListActivity list = open(DailyExceptionListActivity.class, next);
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.recycler_view);
        Jobs.until(() -> rv.findViewHolderForAdapterPosition(0) != null);
        // The list row shows each problem's normname, and the query carries the point id s1.
        assertEquals("Lock broken", ((TextView) item(rv, 0, R.id.tv_title)).getText().toString());
        assertTrue(api.lastData("/phone/getPatrolQuestionBySiteId").contains("s1"));
    }

    @Test
    public void exceptionRecordRefusesMissingFieldsThenReturnsItsUuid() {
        // No existing abnormal items, one risk type k1 named Fire, and the save replies with the
        // new record's uuid as a JSON string.
        api.ok("/phone/queryAbnormalItemByTaskContentId", "[]")
                .ok("/phone/getComboDefineByGroupIdForPhone", "{\"keyList\":[\"k1\"],\"comboData\":{\"k1\":\"Fire\"}}")
                .ok("/phone/savePatrolTaskRecordQuestion", "\"uuid-7\"");
        DailyExceptionActivity rec = open(DailyExceptionActivity.class, new Intent().putExtra("bundle_id", "c1"));
        // Both lookups must have been made before the form is used, so the risk choices are there
        // when the dialog opens.
        Jobs.until(() -> api.called("/phone/getComboDefineByGroupIdForPhone") && api.called("/phone/queryAbnormalItemByTaskContentId"));
        Jobs.until(() -> true);
        // The right button checks the description first and the risk type second, refusing each
        // with its own toast.
        click(rec.findViewById(R.id.tv_right));
        assertTrue(toast("请填写异常描述"));
        ((EditText) rec.findViewById(R.id.et_exception)).setText("door lock rusty");
        click(rec.findViewById(R.id.tv_right));
        assertTrue(toast("请选择隐患类型"));

        // Confirming the chooser dialog with its only entry sets the risk label to Fire.
        click(rec.findViewById(R.id.rl_choose_risk));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("Fire", text(rec, R.id.tv_risk));
        click(rec.findViewById(R.id.tv_right));
        // On save the form finishes with RESULT_OK and returns the server's uuid as the uuid
        // extra, the value the point screen receives in the abnormal-item tests below.
        Jobs.until(rec::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(rec).getResultCode());
        assertEquals("uuid-7", shadowOf(rec).getResultIntent().getStringExtra("uuid"));
        String sent = api.lastData("/phone/savePatrolTaskRecordQuestion");
        // The sent record carries the description, the risk key k1 and the item id c1 given as
        // bundle_id.
        assertTrue(sent, sent.contains("door lock rusty") && sent.contains("k1") && sent.contains("c1"));
    }

    @Test
    public void pointPickerAddsANewPointOnlyWhenItsFieldsAreSet() {
        api.ok("/phone/queryPatrolType", "[{\"id\":\"t1\",\"name\":\"Doors\"}]").ok("/phone/queryPatrolSite", "[]")
                .ok("/phone/createPatrolSite", "\"\"");
        // as DailyPointInfoActivity's setting opens the picker for a scanned code
        Intent pick = new Intent().putExtra("typeId", "").putExtra("siteId", "").putExtra("type", "全部")
                .putExtra("site", "").putExtra("bundle_from", "info");
        // Empty type and site ids, with the type shown as the all label, open the picker with
        // nothing chosen.
        DailyPointSelectActivity select = open(DailyPointSelectActivity.class, pick);
        Jobs.until(() -> api.called("/phone/queryPatrolSite"));
        click(select.findViewById(R.id.tv_right));
        // Confirming with no point chosen is refused.
        assertTrue(toast("请选择检查点"));
        RecyclerView sites = (RecyclerView) select.findViewById(R.id.recycler_view2);
        Jobs.until(() -> sites.findViewHolderForAdapterPosition(0) != null);
        // The site reply is empty, yet position 0 is bound, and its first child opens the add
        // screen.
        click(((android.view.ViewGroup) sites.findViewHolderForAdapterPosition(0).itemView).getChildAt(0));
        Intent addIntent = shadowOf(select).getNextStartedActivity();
        assertEquals(DailyPointAddActivity.class.getName(), addIntent.getComponent().getClassName());

        DailyPointAddActivity add = open(DailyPointAddActivity.class, addIntent);
        // The add form checks name, then type, then principal, with one toast each; each field is
        // filled before the next tap.
        click(add.findViewById(R.id.btn_commit));
        assertTrue(toast("请填写检查点名称"));
        ((EditText) add.findViewById(R.id.et_name)).setText("Back gate");
        click(add.findViewById(R.id.btn_commit));
        assertTrue(toast("请选择检查点类型"));
        click(add.findViewById(R.id.tv_type));
        Intent typeIntent = shadowOf(add).getNextStartedActivity();
        assertEquals(DailyPointTypeSelectActivity.class.getName(), typeIntent.getComponent().getClassName());
        // Each picker answers through its result: bundle_id holds the id and bundle_extra the
        // label.
        shadowOf(add).receiveResult(typeIntent, Activity.RESULT_OK, new Intent().putExtra("bundle_id", "t1").putExtra("bundle_extra", "Doors"));
        click(add.findViewById(R.id.btn_commit));
        assertTrue(toast("请选择负责人"));
        click(add.findViewById(R.id.tv_principal));
        Intent personIntent = shadowOf(add).getNextStartedActivity();
        assertEquals(DailyPersonActivity.class.getName(), personIntent.getComponent().getClassName());
        shadowOf(add).receiveResult(personIntent, Activity.RESULT_OK, new Intent().putExtra("bundle_id", "p1").putExtra("bundle_extra", "Zhang"));
        click(add.findViewById(R.id.btn_commit));
        // With all three fields set the point is created, a success toast shows and the form
        // finishes; the request pairs typeId t1 and principalCode p1 with the name.
        Jobs.until(add::isFinishing);
        assertTrue(toast("添加成功"));
        String sent = api.lastData("/phone/createPatrolSite");
        assertTrue(sent, sent.contains("\"typeId\":\"t1\"") && sent.contains("\"principalCode\":\"p1\"") && sent.contains("\"name\":\"Back gate\""));
    }

    @Test
    public void dayCheckNeedsEveryDueItemAndSendsTheAbnormalOnesRecord() {
        // Adds two more day items after c1: c2 assigned to "u1,u2" and c3 to u7 alone, both on
        // point s1.
        String twoItems = SITE.replace("\"patrolUserCode\":\"u1\",\"siteId\":\"s1\"}]",
                "\"patrolUserCode\":\"u1\",\"siteId\":\"s1\"},{\"id\":\"c2\",\"name\":\"Light\",\"checkCycle\":\"1\",\"needCheckNum\":\"1\","
                        + "\"actualCheckNum\":\"0\",\"patrolUserCode\":\"u1,u2\",\"siteId\":\"s1\"},{\"id\":\"c3\",\"name\":\"Fence\",\"checkCycle\":\"1\","
                        + "\"needCheckNum\":\"1\",\"actualCheckNum\":\"0\",\"patrolUserCode\":\"u7\",\"siteId\":\"s1\"}]");
        api.ok("/phone/queryPatrolSiteByQrcode", twoItems).ok("/phone/savePatrolTaskRecord", "\"\"");
        DailyPointInfoActivity info = open(DailyPointInfoActivity.class, new Intent().putExtra("bundle_id", "qr-9")
                .putExtra("bundle_from", "qrcode").putExtra("bundle_flag", "1"));
        RecyclerView rv = (RecyclerView) info.findViewById(R.id.recycler_view);
        // my day list holds my two items, not the one of u7
        Jobs.until(() -> rv.getAdapter().getItemCount() == 2 && rv.findViewHolderForAdapterPosition(1) != null);
        // c2 is kept because u1 is among its users, while c3 is dropped, which leaves two rows
        // with Light second.
        assertEquals("Light", ((TextView) item(rv, 1, R.id.tv_name)).getText().toString());

        // Marking only c1 leaves c2 unchecked, so the submit is refused and no save is sent.
        click(item(rv, 0, R.id.iv_mine_normal));
        click(info.findViewById(R.id.tv_commit));
        assertTrue(toast("您还有未检查项需要检查"));
        assertFalse(api.called("/phone/savePatrolTaskRecord"));

        // Marking an item abnormal opens the exception form for that item's id, c2, instead of
        // marking it at once.
        click(item(rv, 1, R.id.iv_mine_unnormal));
        Intent exception = shadowOf(info).getNextStartedActivity();
        assertEquals(DailyExceptionActivity.class.getName(), exception.getComponent().getClassName());
        assertEquals("c2", exception.getStringExtra("bundle_id"));
        // The form's result hands back the problem uuid that the point's record will carry.
        shadowOf(info).receiveResult(exception, Activity.RESULT_OK, new Intent().putExtra("uuid", "uuid-7"));
        click(info.findViewById(R.id.tv_commit));
        Jobs.until(() -> toast("日检提交成功"));
        String sent = api.lastData("/phone/savePatrolTaskRecord");
        // one record for the point: abnormal when any item is, with the items' problem ids
        assertTrue(sent, sent.contains("\"status\":\"1\",\"questionuuid\":\"uuid-7\",\"pointid\":\"s1\",\"checktype\":\"1\""));
    }

    @Test
    public void aSubmitRetriedAfterAFailedSaveSendsTheRecordsOnce() {
        // The first save fails with a server message; the second, after the stub is switched,
        // succeeds.
        api.ok("/phone/queryPatrolSiteByQrcode", SITE).reply("/phone/savePatrolTaskRecord", "{\"resultFlag\":1,\"resultInfo\":\"save failed\"}");
        DailyPointInfoActivity info = open(DailyPointInfoActivity.class, new Intent().putExtra("bundle_id", "qr-9")
                .putExtra("bundle_from", "qrcode").putExtra("bundle_flag", "1"));
        RecyclerView rv = (RecyclerView) info.findViewById(R.id.recycler_view);
        Jobs.until(() -> rv.findViewHolderForAdapterPosition(0) != null);
        click(item(rv, 0, R.id.iv_mine_unnormal));
        // The abnormal mark is completed by feeding the exception form's result straight back with
        // uuid-7.
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("uuid", "uuid-7"));
        click(info.findViewById(R.id.tv_commit));
        Jobs.until(() -> toast("save failed"));

        api.ok("/phone/savePatrolTaskRecord", "\"\"");
        click(info.findViewById(R.id.tv_commit));
        Jobs.until(() -> toast("日检提交成功"));
        String sent = api.lastData("/phone/savePatrolTaskRecord");
        // The comma right after uuid-7 shows that questionuuid holds that uuid alone, so the
        // failed first attempt did not add a second copy to the retried record.
        assertTrue(sent, sent.contains("\"questionuuid\":\"uuid-7\","));
    }

    @Test
    public void typePickerListsTypesAndReturnsTheTappedOne() {
        api.ok("/phone/queryPatrolType", "[{\"id\":\"t1\",\"name\":\"Doors\"},{\"id\":\"t2\",\"name\":\"Stairs\"}]");
        // as DailyPointAddActivity's type field opens it, with no extras
        DailyPointTypeSelectActivity types = open(DailyPointTypeSelectActivity.class, new Intent());
        RecyclerView rv = (RecyclerView) types.findViewById(R.id.recycler_view);
        // Two types come back, and row 1 shows Stairs.
        Jobs.until(() -> rv.getAdapter().getItemCount() == 2 && rv.findViewHolderForAdapterPosition(1) != null);
        assertEquals("Stairs", ((TextView) item(rv, 1, R.id.btn_type)).getText().toString());
        assertTrue(api.lastData("/phone/queryPatrolType").contains("\"1\""));
        // Tapping a row finishes the picker with RESULT_OK, the type id as bundle_id and its name
        // as bundle_extra.
        click(rv.findViewHolderForAdapterPosition(1).itemView);
        assertTrue(types.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(types).getResultCode());
        assertEquals("t2", shadowOf(types).getResultIntent().getStringExtra("bundle_id"));
        assertEquals("Stairs", shadowOf(types).getResultIntent().getStringExtra("bundle_extra"));

        // A new picker against a failing stub must toast the message and stop the refresh spinner.
        api.reply("/phone/queryPatrolType", "{\"resultFlag\":1,\"resultInfo\":\"type failed\"}");
        DailyPointTypeSelectActivity failed = open(DailyPointTypeSelectActivity.class, new Intent());
        Jobs.until(() -> toast("type failed"));
        assertFalse(((android.support.v4.widget.SwipeRefreshLayout) failed.findViewById(R.id.swipeLayout)).isRefreshing());
    }

    @Test
    public void personPickerNeedsAPickAndReturnsIt() {
        api.ok("/phone/getAddressList", "[{\"name\":\"Office\",\"children\":[{\"userCode\":\"p1\",\"userName\":\"Zhang\",\"roleName\":\"teacher\"},"
                + "{\"userCode\":\"p2\",\"userName\":\"Zhao\",\"roleName\":\"guard\"}]}]");
        DailyPersonActivity person = open(DailyPersonActivity.class, new Intent().putExtra("bundle_title", "选择负责人")
                .putExtra("bundle_from", "one").putExtra("bundle_id", ""));
        RecyclerView rv = (RecyclerView) person.findViewById(R.id.recycler_view);
        // One section with two people gives four rows, so the first person, Zhang, is at position
        // 2.
        Jobs.until(() -> rv.getAdapter().getItemCount() == 4 && rv.findViewHolderForAdapterPosition(2) != null);
        click(person.findViewById(R.id.tv_right));
        assertTrue(toast("请选择人员"));
        // header, ghost header, then the section's people
        click(rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_child_select));
        // Selecting a person shows the name in tv_select_name.
        assertEquals("Zhang", text(person, R.id.tv_select_name));
        // Confirming returns the chosen userCode, p1, as bundle_id.
        click(person.findViewById(R.id.tv_right));
        assertEquals("p1", shadowOf(person).getResultIntent().getStringExtra("bundle_id"));
    }

    /** Clicks as a user does: ButterKnife lets a view be clicked again only once the main looper ran. */
    static void click(View view) {
        // The first idle runs anything still queued so the click is accepted; the second runs the
        // work the click posted, so toasts, results and started activities are in place for the
        // next assertion.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static void clickText(View root, String text) {
        // Clicks every matching TextView in the tree, not only the first, since the return ends
        // only the current branch.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            click(root);
            return;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) clickText(g.getChildAt(i), text);
        }
    }
}
