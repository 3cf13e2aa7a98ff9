/*
 * Checks the class attendance screens under Robolectric. The flow runs from the daily roll on
 * ClassMainActivity through the statistics, leave list and leave detail screens, and on to adding
 * a leave note for a picked student. A stub ApiServer answers each endpoint, and Jobs.loggedIn
 * sets the session; its extra JSON fragment supplies the class list the screens read. Each test
 * opens one activity, waits for its async load and asserts on views and on the last request body.
 * It then takes the next started intent and builds the following activity from it. Picker results
 * are handed back with receiveResult, since Robolectric does not route them by itself.
 */
package com.kt360.safe.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.kt360.safe.school.Screens.*;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.kt360.safe.R;
import com.kt360.safe.anew.ui.classattendance.ClassCountActivity;
import com.kt360.safe.anew.ui.classattendance.ClassEditActivity;
import com.kt360.safe.anew.ui.classattendance.ClassInfoActivity;
import com.kt360.safe.anew.ui.classattendance.ClassLeaveListActivity;
import com.kt360.safe.anew.ui.classattendance.ClassMainActivity;
import com.kt360.safe.anew.ui.classattendance.ClassManagerActivity;
import com.kt360.safe.anew.ui.classattendance.ClassStudentActivity;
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

/** Class attendance, from the home menu's moduleLink 10 (ClassMainActivity, no extras). */
@RunWith(RobolectricTestRunner.class)
public class ClassAttendanceTest {
    /**
     * Class list fragment merged into the login payload; the first class is the one the screens
     * use, as the title and classId assertions show.
     */
    static final String CLASSES = "\"classList\":[{\"classId\":\"c1\",\"className\":\"Class One\"},"
            + "{\"classId\":\"c2\",\"className\":\"Class Two\"}]";
    /**
     * Roll for the first class: three students with statuses 0, 1 and 3, which the main screen
     * counts as one present, one on leave and one absent. isSaved "1" together with a saved time
     * drives the saved marker in the date line and the update label on the upload button.
     */
    static final String STUDENTS = "{\"resultFlag\":0,\"resultInfo\":\"ok\",\"queryTime\":\"2024-05-06\","
            + "\"isSaved\":\"1\",\"lastSavedTime\":\"08:10\",\"setting\":{\"checkingInSettingId\":\"s1\",\"checkingInSettingName\":\"Morning\"},"
            + "\"stuList\":[{\"stuCode\":\"u1\",\"stuName\":\"Ann\",\"checkingInStatus\":\"0\"},"
            + "{\"stuCode\":\"u2\",\"stuName\":\"Bob\",\"checkingInStatus\":\"1\",\"checkingInLeaveId\":\"L2\"},"
            + "{\"stuCode\":\"u3\",\"stuName\":\"Cid\",\"checkingInStatus\":\"3\"}]}";
    /**
     * A fresh stub server for each test, shut down in tearDown so stubs never carry over.
     */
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
     * Requires a prior login with CLASSES, otherwise no roll is requested. The summary line is
     * filled only after the roll arrives, so waiting on it marks the end of the load.
     */
    private ClassMainActivity openMain() {
        api.reply("/phone/getStudentsByMyCheckingin", STUDENTS);
        ClassMainActivity a = Robolectric.buildActivity(ClassMainActivity.class).setup().get();
        Jobs.until(() -> text(a, R.id.tv_info).length() > 0);
        return a;
    }

    @Test
    public void classMainMarksPresenceAndUploadsOnlyNonPresentStudents() {
        Jobs.loggedIn("t1", "2", CLASSES);
        ClassMainActivity a = openMain();
        assertEquals("Class One", text(a, R.id.tv_title));
        // Counts from STUDENTS: 3 due, status 0 present, status 1 on leave, status 3 absent.
        assertEquals("应到3人，实到1人，请假1人，旷课1人", text(a, R.id.tv_info));
        assertEquals("2024-05-06  Morning  08:10  已上报", text(a, R.id.tv_date));
        assertEquals("更新考勤", text(a, R.id.btn_upload));
        // The roll is requested for the first class's id.
        assertTrue(api.lastData("/phone/getStudentsByMyCheckingin").contains("\"c1\""));

        RecyclerView rv = list(a, R.id.recycler_view);
        assertEquals(3, rv.getAdapter().getItemCount());
        // Marking the third row present moves it from absent to present, giving 2 present and 0
        // absent, with leave unchanged.
        click(child(rv, 2, R.id.btn_0));
        assertEquals("应到3人，实到2人，请假1人，旷课0人", text(a, R.id.tv_info));

        api.ok("/phone/saveAllCheckinginLeave", "\"上报成功\"");
        click(a, R.id.btn_upload);
        Jobs.until(() -> "上报成功".equals(ShadowToast.getTextOfLatestToast()));
        String sent = api.lastData("/phone/saveAllCheckinginLeave");
        // After the change, only the student still on leave is uploaded; both present students are
        // left out of the body.
        assertTrue(sent, !sent.contains("u1") && sent.contains("u2") && !sent.contains("u3"));
    }

    @Test
    public void classMainWithoutClassesOrOnServerErrorHidesUpload() {
        // Logged in without a class list, the screen toasts and hides upload without calling the
        // server.
        Jobs.loggedIn("t1", "2");
        ClassMainActivity none = Robolectric.buildActivity(ClassMainActivity.class).setup().get();
        assertEquals("暂无对应班级考勤", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, none.findViewById(R.id.btn_upload).getVisibility());
        assertFalse(api.called("/phone/getStudentsByMyCheckingin"));

        Jobs.loggedIn("t1", "2", CLASSES);
        // resultFlag 2 is an error reply: its resultInfo is toasted, upload stays hidden and the
        // screen remains open.
        api.reply("/phone/getStudentsByMyCheckingin", "{\"resultFlag\":2,\"resultInfo\":\"no setting today\"}");
        ClassMainActivity a = Robolectric.buildActivity(ClassMainActivity.class).setup().get();
        Jobs.until(() -> "no setting today".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, a.findViewById(R.id.btn_upload).getVisibility());
        assertFalse(a.isFinishing());
    }

    @Test
    public void countScreensLeadFromStatisticsToLeaveDetail() {
        Jobs.loggedIn("t1", "2", CLASSES);
        ClassMainActivity main = openMain();
        click(main, R.id.iv_right);
        // The right icon opens a popup menu, read from the application shadow; its scan entry
        // leads to the statistics screen.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(pop.getContentView().findViewById(R.id.tv_scan));
        Intent toCount = next(main, ClassCountActivity.class);

        // 45 arrived of a class of 50 gives the expected 90.0% rate.
        api.ok("/phone/getCheckingStatis", "[{\"checkingInSettingId\":\"s1\",\"checkingInSettingName\":\"Morning\","
                + "\"classTotal\":\"50\",\"arriveCount\":\"45\",\"thingCount\":\"2\",\"illCount\":\"2\",\"TruanCount\":\"1\"}]");
        ClassCountActivity count = Robolectric.buildActivity(ClassCountActivity.class, toCount).setup().get();
        // Waits for the request, the first bound row and the rate together, because they fill in
        // at different times.
        Jobs.until(() -> api.called("/phone/getCheckingStatis")
                && list(count, R.id.recycler_view).findViewHolderForAdapterPosition(0) != null
                && text(count, R.id.tv_rate).length() > 0);
        String sent = api.lastData("/phone/getCheckingStatis");
        // Statistics are asked for class c1 with type "1".
        assertTrue(sent, sent.contains("\"classId\":\"c1\"") && sent.contains("\"type\":\"1\""));
        assertEquals("Class One", text(count, R.id.tv_class));
        assertEquals("90.0%", text(count, R.id.tv_rate));
        // The personal-leave block of a row opens the leave list with status "1" and the class id.
        click(child(list(count, R.id.recycler_view), 0, R.id.ll_thing));
        Intent toLeave = next(count, ClassLeaveListActivity.class);
        assertEquals("1", toLeave.getStringExtra("checkinginStatus"));
        assertEquals("c1", toLeave.getStringExtra("classId"));

        // isOutConfirm "false" is expected to show as not yet confirmed, and the start and end
        // times as dates only, joined with dots.
        api.ok("/phone/getCheckinginLeaveInfoByDateAndType", "[{\"checkingInLeaveId\":\"L2\",\"stuName\":\"Bob\","
                + "\"className\":\"Class One\",\"checkingInStatus\":\"1\",\"isOutConfirm\":\"false\","
                + "\"startTime\":\"2024-05-06 08:00:00\",\"endTime\":\"2024-05-07 08:00:00\"}]");
        ClassLeaveListActivity leaves = Robolectric.buildActivity(ClassLeaveListActivity.class, toLeave).setup().get();
        // tv_state belongs to the row layout, so it is null-checked before reading; it exists only
        // once a row is bound.
        Jobs.until(() -> list(leaves, R.id.recycler_view).findViewHolderForAdapterPosition(0) != null
                && leaves.findViewById(R.id.tv_state) != null && text(leaves, R.id.tv_state).length() > 0);
        assertEquals("事假列表", text(leaves, R.id.tv_title));
        assertEquals("未确认离校", text(leaves, R.id.tv_leave));
        assertEquals("日期：2024.05.06至2024.05.07", text(leaves, R.id.tv_date));
        click(child(list(leaves, R.id.recycler_view), 0, R.id.ll_item));
        Intent toInfo = next(leaves, ClassInfoActivity.class);

        // Detail status "2" is expected to show the sick-leave type label with the illness name,
        // and to keep the edit icon hidden.
        api.ok("/phone/getCheckinginLeaveById", "{\"checkingInLeaveId\":\"L2\",\"stuName\":\"Bob\",\"className\":\"Class One\","
                + "\"checkingInStatus\":\"2\",\"illTypeName\":\"Flu\",\"isOutConfirm\":\"false\",\"leaveReason\":\"fever\"}");
        ClassInfoActivity info = Robolectric.buildActivity(ClassInfoActivity.class, toInfo).setup().get();
        Jobs.until(() -> text(info, R.id.tv_type).length() > 0);
        // The detail is fetched by the leave id carried over from the list row.
        assertTrue(api.lastData("/phone/getCheckinginLeaveById").contains("L2"));
        assertEquals("病假", text(info, R.id.tv_type));
        assertEquals("Flu", text(info, R.id.tv_ill_name));
        assertEquals(View.GONE, info.findViewById(R.id.iv_edit).getVisibility());
    }

    @Test
    public void managerAddsClassLeaveWithStudentPickAndInputChecks() {
        Jobs.loggedIn("t1", "2", CLASSES);
        ClassMainActivity main = openMain();
        click(main, R.id.iv_right);
        // The popup's other entry leads to the leave manager screen.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_cam));
        Intent toManager = next(main, ClassManagerActivity.class);

        // An empty array makes the manager show its empty placeholder.
        api.ok("/phone/getClassLeaveList", "[]");
        ClassManagerActivity manager = Robolectric.buildActivity(ClassManagerActivity.class, toManager).setup().get();
        // The refresh spinner stopping marks the end of the manager's list load.
        Jobs.until(() -> api.called("/phone/getClassLeaveList") && !((android.support.v4.widget.SwipeRefreshLayout)
                manager.findViewById(R.id.swipeLayout)).isRefreshing());
        assertTrue(api.lastData("/phone/getClassLeaveList").contains("\"classId\":\"c1\""));
        assertTrue(shows(list(manager, R.id.recycler_view), "暂无数据"));
        click(manager, R.id.tv_leave);
        Intent toEdit = next(manager, ClassEditActivity.class);

        // Empty illness types and symptoms are enough for adding a personal leave.
        api.reply("/phone/getIllList", "{\"resultFlag\":0,\"resultInfo\":\"ok\",\"illType\":[],\"symptom\":[]}");
        ClassEditActivity edit = Robolectric.buildActivity(ClassEditActivity.class, toEdit).setup().get();
        assertEquals("新增请假条", text(edit, R.id.tv_title));
        // The save checks run in order: student, start time, end not before start, then reason.
        // Each failing check toasts its own message and stops the save.
        click(edit, R.id.tv_right);
        assertEquals("请选择学生", ShadowToast.getTextOfLatestToast());
        click(edit, R.id.ll_name);
        Intent toStudent = next(edit, ClassStudentActivity.class);
        // The picker receives the class id so it lists that class's students.
        assertEquals("c1", toStudent.getStringExtra("bundle_id"));

        api.ok("/phone/getAllStuByUserCode", "[{\"groupName\":\"Class One\",\"stuList\":[{\"stuCode\":\"u1\",\"stuName\":\"Ann\"},"
                + "{\"stuCode\":\"u2\",\"stuName\":\"Bob\"}]}]");
        ClassStudentActivity student = Robolectric.buildActivity(ClassStudentActivity.class, toStudent).setup().get();
        Jobs.until(() -> api.called("/phone/getAllStuByUserCode"));
        EditText search = (EditText) student.findViewById(R.id.et_search);
        search.setText("Bo");
        // The search action narrows the list to the one student whose name holds the typed text.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = list(student, R.id.recycler_view_search);
        assertEquals(1, found.getAdapter().getItemCount());
        click(child(found, 0, R.id.ll_item));
        // Choosing a row finishes the picker and returns the student's code as its result.
        assertTrue(student.isFinishing());
        Intent picked = shadowOf(student).getResultIntent();
        assertEquals("u2", picked.getStringExtra("stuCode"));

        // The result is delivered by hand, matched to the request through the original intent.
        shadowOf(edit).receiveResult(toStudent, Activity.RESULT_OK, picked);
        assertEquals("Bob", text(edit, R.id.tv_name));
        click(edit, R.id.tv_right);
        assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast());
        click(edit, R.id.ll_start1);
        Intent startPick = shadowOf(edit).getNextStartedActivity();
        // Time pickers return their value in curDate; the end is set before the start here to trip
        // the order check.
        shadowOf(edit).receiveResult(startPick, Activity.RESULT_OK, new Intent().putExtra("curDate", "2024-05-07 08:00:00"));
        click(edit, R.id.ll_end1);
        Intent endPick = shadowOf(edit).getNextStartedActivity();
        shadowOf(edit).receiveResult(endPick, Activity.RESULT_OK, new Intent().putExtra("curDate", "2024-05-06 08:00:00"));
        click(edit, R.id.tv_right);
        assertEquals("结束时间不能小于开始时间", ShadowToast.getTextOfLatestToast());
        // A second result for the same request replaces the end time, which clears the order
        // check.
        shadowOf(edit).receiveResult(endPick, Activity.RESULT_OK, new Intent().putExtra("curDate", "2024-05-08 08:00:00"));
        click(edit, R.id.tv_right);
        assertEquals("请填写请假说明", ShadowToast.getTextOfLatestToast());

        ((EditText) edit.findViewById(R.id.et_info1)).setText("family matter");
        // resultFlag 0 saves; the returned id becomes the edit screen's own result.
        api.reply("/phone/saveOrUpdateCheckinginLeave", "{\"resultFlag\":0,\"resultInfo\":\"ok\",\"checkinginStatus\":\"1\",\"id\":\"L9\"}");
        click(edit, R.id.tv_right);
        Jobs.until(edit::isFinishing);
        String sent = api.lastData("/phone/saveOrUpdateCheckinginLeave");
        // The new note is sent with the student code, the reason and personal-leave status "1".
        assertTrue(sent, sent.contains("\"stuCode\":\"u2\"") && sent.contains("\"leaveReason\":\"family matter\"")
                && sent.contains("\"checkingInStatus\":\"1\""));
        assertEquals("L9", shadowOf(edit).getResultIntent().getStringExtra("id"));
    }
}
