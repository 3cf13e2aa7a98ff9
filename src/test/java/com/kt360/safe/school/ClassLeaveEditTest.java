/*
 * Robolectric tests open one class leave in the detail screen, with "bundle_flag" set to "class",
 * against a fake API server. They delete it, and they edit it through the edit screen. After the
 * edit, the result is passed back so the detail reloads. The detail screen is kept alive across
 * the edit, so both activities exist at once and the result is handed over by hand.
 */
package com.kt360.safe.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.kt360.safe.school.Screens.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.kt360.safe.R;
import com.kt360.safe.anew.ui.classattendance.ClassEditActivity;
import com.kt360.safe.anew.ui.classattendance.ClassInfoActivity;
import com.kt360.safe.testing.ApiServer;
import com.kt360.safe.testing.Jobs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A class leave opened from the class leave manager ("bundle_flag" "class"): delete and edit. */
@RunWith(RobolectricTestRunner.class)
public class ClassLeaveEditTest {
    /**
     * A leave with id "L2" for student "u2". The edit test reuses it with the id and reason
     * replaced, to stand in for the reloaded record.
     */
    static final String LEAVE = "{\"checkingInLeaveId\":\"L2\",\"stuCode\":\"u2\",\"stuName\":\"Bob\",\"className\":\"Class One\","
            + "\"checkingInStatus\":\"1\",\"isOutConfirm\":\"false\",\"leaveReason\":\"family matter\","
            + "\"startTime\":\"2024-05-06 08:00:00\",\"endTime\":\"2024-05-07 08:00:00\"}";
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        api = new ApiServer().start();
        // Logs in with the class list shared with ClassAttendanceTest.
        Jobs.loggedIn("t1", "2", ClassAttendanceTest.CLASSES);
    }

    @After
    public void tearDown() throws Exception {
        api.shutdown();
    }

    /**
     * The detail endpoint is stubbed before the screen is built. The wait on tv_type having text
     * ensures the reply has been applied before callers read any view.
     */
    private ClassInfoActivity openInfo() {
        api.ok("/phone/getCheckinginLeaveById", LEAVE);
        ClassInfoActivity info = Robolectric.buildActivity(ClassInfoActivity.class,
                new Intent().putExtra("bundle_id", "L2").putExtra("bundle_flag", "class")).setup().get();
        Jobs.until(() -> text(info, R.id.tv_type).length() > 0);
        return info;
    }

    @Test
    public void deleteSendsTheLeaveAndClosesOrShowsTheServerError() {
        ClassInfoActivity info = openInfo();
        // checkingInStatus "1" in the record is what tv_type shows as this text.
        assertEquals("事假", text(info, R.id.tv_type));
        assertEquals(View.VISIBLE, info.findViewById(R.id.iv_delete).getVisibility());

        // Same screen, two attempts. A failing delete must toast the server's resultInfo and leave
        // the screen open. The stub is then switched to success and the second tap closes it.
        api.reply("/phone/deleteCheckinginLeave", "{\"resultFlag\":1,\"resultInfo\":\"already reported\"}");
        click(info, R.id.iv_delete);
        Jobs.until(() -> "already reported".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(info.isFinishing());

        api.ok("/phone/deleteCheckinginLeave", "\"删除成功\"");
        click(info, R.id.iv_delete);
        Jobs.until(info::isFinishing);
        // The delete request carries the leave id as a quoted JSON string.
        assertTrue(api.lastData("/phone/deleteCheckinginLeave").contains("\"L2\""));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editOpensTheFilledNoteSavesItAndTheDetailReloads() {
        ClassInfoActivity info = openInfo();
        click(info, R.id.iv_edit);
        // The edit intent carries both the leave id and the student code, which the save request
        // later echoes.
        Intent toEdit = next(info, ClassEditActivity.class);
        assertEquals("L2", toEdit.getStringExtra("bundle_id"));
        assertEquals("u2", toEdit.getStringExtra("stuCode"));

        // The ill list is stubbed with an empty envelope before the edit screen is built.
        api.reply("/phone/getIllList", "{\"resultFlag\":0,\"resultInfo\":\"ok\",\"illType\":[],\"symptom\":[]}");
        ClassEditActivity edit = Robolectric.buildActivity(ClassEditActivity.class, toEdit).setup().get();
        // The edit screen fills its fields after loading, so the test waits for the start time
        // before checking the title and prefilled values.
        Jobs.until(() -> text(edit, R.id.tv_start1).length() > 0);
        assertEquals("编辑请假条", text(edit, R.id.tv_title));
        assertEquals("Bob", text(edit, R.id.tv_name));
        assertEquals("2024-05-06 08:00:00", text(edit, R.id.tv_start1));
        assertEquals("family matter", text(edit, R.id.et_info1));

        ((EditText) edit.findViewById(R.id.et_info1)).setText("family trip");
        // The save reply hands back a new id "L3".
        api.reply("/phone/saveOrUpdateCheckinginLeave", "{\"resultFlag\":0,\"resultInfo\":\"ok\",\"checkinginStatus\":\"1\",\"id\":\"L3\"}");
        click(edit, R.id.tv_right);
        Jobs.until(edit::isFinishing);
        String sent = api.lastData("/phone/saveOrUpdateCheckinginLeave");
        assertTrue(sent, sent.contains("\"L2\"") && sent.contains("\"leaveReason\":\"family trip\"") && sent.contains("\"stuCode\":\"u2\""));

        // The detail reload is stubbed with the new id and reason. The edit's own result intent is
        // delivered, and the last by-id request must ask for "L3". That shows the detail reloads
        // using the id the save returned.
        api.ok("/phone/getCheckinginLeaveById", LEAVE.replace("L2", "L3").replace("family matter", "family trip"));
        shadowOf(info).receiveResult(toEdit, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        Jobs.until(() -> "family trip".equals(text(info, R.id.tv_info)));
        assertTrue(api.lastData("/phone/getCheckinginLeaveById").contains("\"L3\""));
    }
}
