/*
 * Before the test, starts an ApiServer and signs in a user with the device from BroadcastJobTest;
 * after it, shuts the server down. The scenario stubs every endpoint the task screen calls, opens
 * the common tab and waits for the stubbed entry. It then deletes that entry through the
 * confirmation dialog and checks the request that was sent. Finally it opens the entry in the
 * editor, checks that empty content is refused with a toast, and checks that new text is uploaded
 * with the same id and exec type before the editor finishes.
 */
package com.kt360.safe.broadcast;

import static com.kt360.safe.broadcast.BroadScreensTest.beside;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.kt360.safe.R;
import com.kt360.safe.anew.ui.remotebroadcast.BroadCommEditActivity;
import com.kt360.safe.anew.ui.remotebroadcast.BroadTaskActivity;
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

/** Remote broadcast: the task screen's "常用任务" tab and the common broadcast's editor. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class BroadCommonTest {
    /**
     * One stored common broadcast; its id, content and exec type are the values that the later
     * delete and upload requests must carry.
     */
    static final String COMMON = "{\"id\":\"c1\",\"taskName\":\"Anthem\",\"authorName\":\"Tester\",\"outputId\":\"o1\",\"outputName\":\"Hall\""
            + ",\"timeLong\":\"90\",\"execTimes\":\"1\",\"resType\":\"0\",\"taskContent\":\"Stand up\",\"execType\":\"9\",\"execStatus\":\"0\"}";
    ApiServer api;

    @Before
    public void setUp() throws Exception {
        api = new ApiServer().start();
        Jobs.loggedIn("u1", "1", BroadcastJobTest.DEVICE);
    }

    @After
    public void tearDown() throws Exception {
        api.shutdown();
    }

    @Test
    public void commonTabListsDeletesAndEditsCommonBroadcasts() {
        // Answers for each endpoint the screen requests; the last one supplies the list that holds
        // COMMON.
        api.ok("/phone/queryWeatherModelList", "{\"lessonModel\":[],\"weatherModel\":[]}")
                .ok("/phone/queryCurrentModel", "{\"lessonCode\":\"L1\",\"weatherCode\":\"W1\"}")
                .reply("/phone/queryBroadcastTaskForPhone", "{\"data\":{\"resultFlag\":0,\"schedules\":{}}}")
                .reply("/phone/phoneHeart", "{\"resultFlag\":0,\"devicestatuslevel\":\"1\",\"currenttasks\":[]}")
                .reply("/phone/queryBroadcastTaskList", "{\"resultFlag\":0,\"data\":[" + COMMON + "]}");
        BroadTaskActivity tasks = Robolectric.buildActivity(BroadTaskActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BroadTaskActivity.class)).setup().get();
        View root = tasks.getWindow().getDecorView();
        Views.tap(tasks.findViewById(R.id.btn_history));
        Jobs.until(() -> Views.shows(root, "Anthem"));
        assertTrue(api.lastData("/phone/queryBroadcastTaskList").contains("dev-id"));

        api.ok("/phone/controlDeviceByphone", "{}");
        // beside finds the delete control in the row that shows Anthem; the latest SweetAlert
        // dialog's confirm button then sends the delete.
        Views.tap(beside(root, "Anthem", R.id.ll_delete));
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        Jobs.until(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        String sent = api.lastData("/phone/controlDeviceByphone");
        assertTrue(sent, sent.contains("\"taskid\":\"c1\"") && sent.contains("\"operator\":\"D\""));

        // Drains the activity intents recorded earlier, so the next one read is the one this tap
        // starts.
        while (shadowOf(tasks).getNextStartedActivity() != null) { }
        Views.tap(beside(root, "Anthem", R.id.ll_item));
        Intent edit = shadowOf(tasks).getNextStartedActivity();
        assertEquals(BroadCommEditActivity.class.getName(), edit.getComponent().getClassName());
        BroadCommEditActivity editor = Robolectric.buildActivity(BroadCommEditActivity.class, edit).setup().get();
        EditText content = (EditText) editor.findViewById(R.id.et_content);
        assertEquals("Stand up", content.getText().toString());
        // Empty content must be refused on the spot with a toast, before any upload.
        content.setText("");
        Views.tap(editor.findViewById(R.id.tv_right));
        assertEquals("请输入广播内容", ShadowToast.getTextOfLatestToast());
        content.setText("Sit down");
        api.ok("/phone/phoneTaskUpload", "{}");
        Views.tap(editor.findViewById(R.id.tv_right));
        // The editor finishing marks the upload as done; only then is the last request body read.
        Jobs.until(editor::isFinishing);
        String saved = api.lastData("/phone/phoneTaskUpload");
        assertTrue(saved, saved.contains("\"taskid\":\"c1\"") && saved.contains("\"taskcontent\":\"Sit down\"") && saved.contains("\"exectype\":\"9\""));
    }
}
