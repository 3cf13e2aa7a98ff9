/*
 * Drives the leave screens under Robolectric against a local ApiServer that setUp starts, with
 * user t1 signed in through Jobs.loggedIn, and tearDown shuts down. Each test registers canned
 * replies for the phone endpoints first, then builds the activity and hands Jobs.until a condition
 * for the asynchronous load. Assertions read the views, the intents the screens started and the
 * request bodies the server recorded. A tap does not launch the next screen by itself: the test
 * takes the started intent from the activity's shadow and builds that activity from it.
 */
package com.kt360.safe.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.kt360.safe.R;
import com.kt360.safe.anew.ui.classattendance.ClassInfoActivity;
import com.kt360.safe.anew.ui.leaveschool.LeaveConfirmActivity;
import com.kt360.safe.anew.ui.leaveschool.LeaveManagerActivity;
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

/** Leaving school: a class's leaves of the day (home menu link 13) and the leave confirmation. */
@RunWith(RobolectricTestRunner.class)
public class LeaveJobTest {
    /**
     * Created fresh in setUp; it holds the replies a test registers and the requests the screens
     * send, which the assertions read back through lastData, called and requests.
     */
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        api = new ApiServer().start();
        // The user code t1 is what the confirmation request must later carry as
        // outConfirmUserCode.
        Jobs.loggedIn("t1", "2");
    }

    @After
    public void tearDown() throws Exception {
        api.shutdown();
    }

    /**
     * Builds one leave as a JSON object: status goes to checkingInStatus and confirmed to
     * isOutConfirm, both as strings. className, startTime and endTime are fixed, so every row has
     * the range 2024-05-06 08:00:00 to 2024-05-07 17:00:00, which the first test expects shown as
     * 2024.05.06 to 2024.05.07.
     */
    private static String leave(String id, String name, String status, String confirmed) {
        return "{\"checkingInLeaveId\":\"" + id + "\",\"stuName\":\"" + name + "\",\"className\":\"1班\",\"checkingInStatus\":\""
                + status + "\",\"isOutConfirm\":\"" + confirmed + "\",\"startTime\":\"2024-05-06 08:00:00\",\"endTime\":\"2024-05-07 17:00:00\"}";
    }

    /**
     * setup() takes the activity through create, start and resume, which is when it asks for the
     * class list, so callers register their replies before calling this.
     */
    private LeaveManagerActivity openManager() {
        return Robolectric.buildActivity(LeaveManagerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LeaveManagerActivity.class)).setup().get();
    }

    @Test
    public void homeMenuOpensTheClassLeavesAndAnOpenLeaveIsConfirmed() {
        // Two classes are offered; the asserts below show the first one, c1, becomes the selected
        // class and its id is sent in the leave-list request.
        api.ok("/phone/getClassInfoForLeave", "{\"classList\":[{\"classId\":\"c1\",\"className\":\"一年级1班\"},{\"classId\":\"c2\",\"className\":\"一年级2班\"}]}");
        // One row with status 1 and isOutConfirm false, the case the list must mark as not yet
        // confirmed.
        api.ok("/phone/getClassLeaveList", "[" + leave("l1", "王小明", "1", "false") + "]");
        api.ok("/phone/getCheckinginLeaveById", "{\"checkingInLeaveId\":\"l1\",\"stuName\":\"王小明\",\"checkingInStatus\":\"1\","
                + "\"leaveReason\":\"家中有事\",\"reportToTeacherName\":\"李老师\"}");
        api.ok("/phone/saveOutConfirmInfo", "\"ok\"");
        LeaveManagerActivity manager = openManager();
        RecyclerView rows = (RecyclerView) manager.findViewById(R.id.recycler_view);
        Jobs.until(() -> Views.items(rows) == 1);
        assertEquals("一年级1班", ((TextView) manager.findViewById(R.id.tv_class)).getText().toString());
        assertTrue(api.lastData("/phone/getClassLeaveList").contains("\"classId\":\"c1\""));
        assertTrue(Views.shows(Views.row(rows, 0), "未确认离校"));
        assertTrue(Views.shows(Views.row(rows, 0), "日期：2024.05.06至2024.05.07"));

        Views.tap(Views.row(rows, 0).findViewById(R.id.ll_item));
        // getNextStartedActivity consumes the intent the row tap started; building the confirm
        // screen from that same intent keeps whatever extras the manager put in it.
        Intent next = shadowOf(manager).getNextStartedActivity();
        assertEquals(LeaveConfirmActivity.class.getName(), next.getComponent().getClassName());
        LeaveConfirmActivity confirm = Robolectric.buildActivity(LeaveConfirmActivity.class, next).setup().get();
        Jobs.until(() -> "王小明".equals(((TextView) confirm.findViewById(R.id.tv_name)).getText().toString()));
        // The detail reply has status 1 but no type text, so the asserted type label and the
        // hidden ll_ill section come from the status code alone.
        assertEquals("事假", ((TextView) confirm.findViewById(R.id.tv_type)).getText().toString());
        assertEquals(View.GONE, confirm.findViewById(R.id.ll_ill).getVisibility());

        ((EditText) confirm.findViewById(R.id.et_leave)).setText("Father picked him up");
        // tv_right submits the form; the typed text must reach the request as outDescription
        // together with the leave id l1 and the user code t1.
        Views.tap(confirm.findViewById(R.id.tv_right));
        Jobs.until(confirm::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        String sent = api.lastData("/phone/saveOutConfirmInfo");
        assertTrue(sent, sent.contains("\"outDescription\":\"Father picked him up\"") && sent.contains("\"checkingInLeaveId\":\"l1\"")
                && sent.contains("\"outConfirmUserCode\":\"t1\""));
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());

        // The request count is taken before the result is delivered, so the condition below only
        // holds once the manager sends a new request after getting RESULT_OK, i.e. it reloads.
        int before = api.requests.size();
        shadowOf(manager).receiveResult(next, Activity.RESULT_OK, null);
        Jobs.until(() -> api.requests.size() > before);
    }

    /**
     * Statuses 0, 2 and 9 each map to their own label, and a row whose isOutConfirm is true routes
     * to ClassInfoActivity, not to the confirm screen.
     */
    @Test
    public void leaveRowsShowTheirStateAndAConfirmedLeaveOpensReadOnly() {
        api.ok("/phone/getClassInfoForLeave", "{\"classList\":[{\"classId\":\"c1\",\"className\":\"一年级1班\"}]}");
        api.ok("/phone/getClassLeaveList", "[" + leave("l0", "张三", "0", "false") + "," + leave("l2", "李四", "2", "true") + ","
                + leave("l9", "赵五", "9", "false") + "]");
        LeaveManagerActivity manager = openManager();
        RecyclerView rows = (RecyclerView) manager.findViewById(R.id.recycler_view);
        Jobs.until(() -> Views.items(rows) == 3);
        assertTrue(Views.shows(Views.row(rows, 0), "到校"));
        // A status 0 row lacks the unconfirmed label even though its isOutConfirm is false.
        assertTrue(!Views.shows(Views.row(rows, 0), "未确认离校"));
        assertTrue(Views.shows(Views.row(rows, 1), "病假"));
        assertTrue(Views.shows(Views.row(rows, 1), "已确认离校"));
        assertTrue(Views.shows(Views.row(rows, 2), "旷课"));

        Views.tap(Views.row(rows, 1).findViewById(R.id.ll_item));
        Intent next = shadowOf(manager).getNextStartedActivity();
        assertEquals(ClassInfoActivity.class.getName(), next.getComponent().getClassName());
        // The confirmed row passes its own leave id and the flag leave as extras.
        assertEquals("l2", next.getStringExtra("bundle_id"));
        assertEquals("leave", next.getStringExtra("bundle_flag"));
    }

    @Test
    public void noClassesGiveAnEmptyScreenAndErrorsAreShown() {
        api.ok("/phone/getClassInfoForLeave", "{\"classList\":[]}");
        LeaveManagerActivity manager = openManager();
        RecyclerView rows = (RecyclerView) manager.findViewById(R.id.recycler_view);
        // No row count changes in this case, so the swipe layout leaving its refreshing state is
        // the condition that the class load has finished.
        Jobs.until(() -> !((android.support.v4.widget.SwipeRefreshLayout) manager.findViewById(R.id.swipeLayout)).isRefreshing());
        // Row 0 is the adapter's empty-state view, not a leave.
        assertTrue(Views.shows(Views.row(rows, 0), "暂无数据"));
        assertEquals("", ((TextView) manager.findViewById(R.id.tv_class)).getText().toString());
        assertTrue(!api.called("/phone/getClassLeaveList"));

        // A reply with resultFlag 1 is an error; its resultInfo is the text the screen is expected
        // to toast.
        api.reply("/phone/getCheckinginLeaveById", "{\"resultFlag\":1,\"resultInfo\":\"记录不存在\"}");
        LeaveConfirmActivity confirm = Robolectric.buildActivity(LeaveConfirmActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LeaveConfirmActivity.class).putExtra("bundle_id", "l1")).setup().get();
        Jobs.until(() -> "记录不存在".equals(ShadowToast.getTextOfLatestToast()));
        // Submitting while the description is still empty gives a prompt toast, sends no save
        // request and keeps the screen open.
        Views.tap(confirm.findViewById(R.id.tv_right));
        assertEquals("请输入学生离校信息", ShadowToast.getTextOfLatestToast());
        assertTrue(!api.called("/phone/saveOutConfirmInfo") && !confirm.isFinishing());
    }

    /**
     * With the detail load failed, neither phone icon starts any activity, since the failed reply
     * supplied no phone numbers.
     */
    @Test
    public void phoneIconsOfALeaveThatFailedToLoadDoNothing() {
        api.reply("/phone/getCheckinginLeaveById", "{\"resultFlag\":1,\"resultInfo\":\"记录不存在\"}");
        LeaveConfirmActivity confirm = Robolectric.buildActivity(LeaveConfirmActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LeaveConfirmActivity.class).putExtra("bundle_id", "l1")).setup().get();
        Jobs.until(() -> "记录不存在".equals(ShadowToast.getTextOfLatestToast()));
        Views.tap(confirm.findViewById(R.id.iv_phone));
        Views.tap(confirm.findViewById(R.id.iv_teacher_phone));
        assertNull(shadowOf(confirm).getNextStartedActivity());
    }
}
