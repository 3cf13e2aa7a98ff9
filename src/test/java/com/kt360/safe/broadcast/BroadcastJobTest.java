/*
 * Tests the remote broadcast task screen and the device info screen against a local ApiServer.
 * openTasks registers the four replies the task screen asks for, opens it with an empty intent as
 * the home menu does, and waits for the task name to appear. The tests check the list size, the
 * deviceid sent, the conflict prompt that offers a forced play, and the stop command's fields.
 * Each test logs in with DEVICE in setUp.
 */
package com.kt360.safe.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.kt360.safe.R;
import com.kt360.safe.anew.ui.remotebroadcast.BroadTaskActivity;
import com.kt360.safe.anew.ui.remotebroadcast.DeviceInfoActivity;
import com.kt360.safe.testing.ApiServer;
import com.kt360.safe.testing.Jobs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Remote broadcast: the task screen (home menu moduleLink 5) and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class BroadcastJobTest {
    /**
     * JSON members without braces, which Jobs.loggedIn adds to the login; BroadCastCallTest reuses
     * them. deviceId must reach the task query and deviceCode is sent as sid.
     */
    static final String DEVICE = "\"deviceCode\":\"dev-code\",\"deviceId\":\"dev-id\",\"isBroadcastSpeak\":\"true\",\"isSchoolManager\":\"false\"";
    /**
     * One waiting task with id t1, which the forced play must name as taskid.
     */
    static final String TASK = "{\"id\":\"t1\",\"taskName\":\"Morning bell\",\"outputName\":\"Hall\",\"pstartTime\":\"08:00:00\",\"timeLong\":\"90\",\"execStatus\":\"0\",\"execStatusName\":\"Waiting\"}";
    ApiServer api;

    @Before
    public void setUp() throws Exception {
        api = new ApiServer().start();
        Jobs.loggedIn("u1", "1", DEVICE);
    }

    @After
    public void tearDown() throws Exception {
        api.shutdown();
    }

    /** Opens the task screen as the home menu does (no extras) once the day's replies are set. */
    BroadTaskActivity openTasks() {
        return openTasks(TASK);
    }

    /**
     * Puts task into the taskList of a single schedule "a" with one time range. The replies must
     * be registered before the activity is built, because it is created and set up in one call.
     */
    BroadTaskActivity openTasks(String task) {
        api.ok("/phone/queryWeatherModelList", "{\"lessonModel\":[],\"weatherModel\":[]}")
                .ok("/phone/queryCurrentModel", "{\"lessonCode\":\"L1\",\"lessonName\":\"Lessons\",\"weatherCode\":\"W1\",\"weatherName\":\"Sunny\"}")
                .reply("/phone/queryBroadcastTaskForPhone", "{\"data\":{\"resultFlag\":0,\"schedules\":{\"a\":{\"timeset\":{\"name\":\"Morning\",\"startTime\":\"08:00\",\"endTime\":\"12:00\"},\"taskList\":[" + task + "]}}}}")
                .reply("/phoneHeart", "{\"resultFlag\":0,\"devicestatuslevel\":\"1\",\"currenttasks\":[]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BroadTaskActivity.class);
        BroadTaskActivity activity = Robolectric.buildActivity(BroadTaskActivity.class, intent).setup().get();
        // Returns only once the task name is on screen, so callers can find its row at once.
        Jobs.until(() -> Views.shows(activity.getWindow().getDecorView(), "Morning bell"));
        return activity;
    }

    @Test
    public void taskScreenListsTheDaysSchedules() {
        BroadTaskActivity activity = openTasks();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
        // one section: its ghost header, its header and its one task
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(Views.shows(activity.getWindow().getDecorView(), "今日任务"));
        // The deviceid sent is the deviceId from DEVICE.
        assertTrue(api.lastData("/phone/queryBroadcastTaskForPhone").contains("\"deviceid\":\"dev-id\""));
    }

    @Test
    public void aTaskWithoutAStartTimeIsStillListed() {
        // Removes the start time together with its trailing comma so the task stays valid JSON;
        // the list still has three rows.
        BroadTaskActivity activity = openTasks(TASK.replace("\"pstartTime\":\"08:00:00\",", ""));
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void aConflictingPlayOffersToForceIt() {
        BroadTaskActivity activity = openTasks();
        // resultFlag 2 is the conflict answer for a play request.
        api.reply("/phone/controlDeviceByphone", "{\"resultFlag\":2,\"resultInfo\":\"Another task is playing\"}");
        // Finds the row holding the task name and taps its image, which opens the control dialog.
        Views.tap(Views.around(activity.getWindow().getDecorView(), "Morning bell", R.id.cl_task_item).findViewById(R.id.iv_image));
        Dialog control = ShadowDialog.getLatestDialog();
        control.findViewById(R.id.btn_play).performClick();
        // Waits both for the request and for a dialog other than the control one.
        Jobs.until(() -> api.called("/phone/controlDeviceByphone") && ShadowDialog.getLatestDialog() != control);
        Jobs.until(() -> Views.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "广播冲突"));
        assertTrue(api.lastData("/phone/controlDeviceByphone").contains("\"commDesc\":\"taskControl\""));

        // Switched to ok before confirming, so the forced play gets a plain success.
        api.ok("/phone/controlDeviceByphone", "{}");
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        // Waits for a later request carrying FORCE, not for the first one that caused the
        // conflict.
        Jobs.until(() -> api.lastData("/phone/controlDeviceByphone").contains("FORCE"));
        String forced = api.lastData("/phone/controlDeviceByphone");
        // taskid comes from TASK's id.
        assertTrue(forced, forced.contains("\"taskid\":\"t1\"") && forced.contains("\"operator\":\"S\""));
    }

    @Test
    public void deviceCommandsGoOutWithTheAccountsToken() {
        // The info reply carries only status and ip; the screen fills the rest.
        api.reply("/phone/queryDeviceInfo", "{\"resultFlag\":0,\"status\":\"Online\",\"ip\":\"10.0.0.9\"}")
                .ok("/phone/phoneControlDevice", "{}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceInfoActivity.class);
        DeviceInfoActivity activity = Robolectric.buildActivity(DeviceInfoActivity.class, intent).setup().get();
        Jobs.until(() -> Views.shows(activity.getWindow().getDecorView(), "Online"));
        assertTrue(Views.shows(activity.getWindow().getDecorView(), "-")); // a value the device did not report

        Views.tap(activity.findViewById(R.id.btn_stop));
        // Confirms the emergency stop in the SweetAlert dialog.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        Jobs.until(() -> "紧急停止成功".equals(ShadowToast.getTextOfLatestToast()));
        String sent = api.lastData("/phone/phoneControlDevice");
        // sid is the deviceCode from DEVICE.
        assertTrue(sent, sent.contains("\"token\":\"token-1\"") && sent.contains("\"sid\":\"dev-code\"")
                && sent.contains("\"cmd\":\"broadcast_off\""));
    }
}
