/*
 * Robolectric tests for the screens around a single broadcast task: its detail, editing it on the
 * new-task form, cancelling several at once, setting the day's modes, and picking a resource by
 * category or by search. Tasks are built by task from JSON through Gson, so each screen gets a
 * bean filled the way a parsed server reply would fill it. The detail is opened with that bean as
 * a Parcelable extra together with the list's day. Each test registers replies on a fresh
 * ApiServer, then checks which action rows are visible, the toasts, the recorded request bodies
 * and the result intents, and passes result intents between screens with receiveResult. Row
 * lookups reuse the intent, beside and row helpers from BroadScreensTest.
 */
package com.kt360.safe.broadcast;

import static com.kt360.safe.broadcast.BroadScreensTest.beside;
import static com.kt360.safe.broadcast.BroadScreensTest.intent;
import static com.kt360.safe.broadcast.BroadScreensTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.Gson;
import com.kt360.safe.R;
import com.kt360.safe.anew.model.bean.BroadTaskBean;
import com.kt360.safe.anew.model.bean.Mode;
import com.kt360.safe.anew.ui.remotebroadcast.BroadCancelActivity;
import com.kt360.safe.anew.ui.remotebroadcast.BroadDetailActivity;
import com.kt360.safe.anew.ui.remotebroadcast.BroadModeActivity;
import com.kt360.safe.anew.ui.remotebroadcast.BroadNewTaskActivity;
import com.kt360.safe.anew.ui.remotebroadcast.BroadResourceActivity;
import com.kt360.safe.anew.ui.remotebroadcast.BroadResourceInfoActivity;
import com.kt360.safe.anew.ui.remotebroadcast.BroadResourceSearchActivity;
import com.kt360.safe.testing.ApiServer;
import com.kt360.safe.testing.Jobs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** Remote broadcast: a task's detail, its editing, cancelling, the day's modes and the resource picker. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class BroadTaskScreensTest {
    /**
     * The day every fixture task starts on, also passed as the list's day; several assertions
     * expect it inside the request bodies.
     */
    static final String DAY = "2026-12-13";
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

    /**
     * Only id, name, execType and execStatus vary; output o1 Hall, a start late on DAY, timeLong
     * 90, execTimes 2 and the content Line up are fixed. The values are pasted into the JSON
     * unescaped, so they must not contain quotes or backslashes.
     */
    static BroadTaskBean task(String id, String name, String execType, String execStatus) {
        return new Gson().fromJson("{\"id\":\"" + id + "\",\"taskName\":\"" + name + "\",\"outputId\":\"o1\",\"outputName\":\"Hall\""
                + ",\"pstartTime\":\"" + DAY + " 23:59:00\",\"timeLong\":\"90\",\"execTimes\":\"2\",\"resType\":\"0\",\"taskContent\":\"Line up\""
                + ",\"execType\":\"" + execType + "\",\"execStatus\":\"" + execStatus + "\",\"authorId\":\"u1\",\"authorName\":\"Tester\"}", BroadTaskBean.class);
    }

    /** Opens the detail as the task list does: the task and the list's day. */
    BroadDetailActivity detail(BroadTaskBean bean) {
        // The cast picks the Parcelable overload of putExtra, and bundle_flag carries the day the
        // task list would pass.
        return Robolectric.buildActivity(BroadDetailActivity.class, intent(BroadDetailActivity.class)
                .putExtra("bundle_extra", (Parcelable) bean).putExtra("bundle_flag", DAY)).setup().get();
    }

    @Test
    public void detailOffersWhatTheTasksStatusAllowsAndCancelsIt() {
        // execStatus 0 is a task still waiting: cancel and delete are offered and reset is not.
        BroadDetailActivity waiting = detail(task("t1", "Morning bell", "1", "0"));
        View root = waiting.getWindow().getDecorView();
        assertTrue(Views.shows(root, "Morning bell") && Views.shows(root, "Line up") && Views.shows(root, "2次"));
        assertEquals(View.VISIBLE, waiting.findViewById(R.id.ll_cancel).getVisibility());
        assertEquals(View.VISIBLE, waiting.findViewById(R.id.ll_delete).getVisibility());
        // Comparing against VISIBLE accepts either GONE or INVISIBLE for the hidden row.
        assertTrue(waiting.findViewById(R.id.ll_reset).getVisibility() != View.VISIBLE);

        // A reply with resultFlag 1 makes the screen toast resultInfo and stay open, as the next
        // two lines check.
        api.reply("/phone/controlDeviceByphone", "{\"resultFlag\":1,\"resultInfo\":\"Device offline\"}");
        Views.tap(waiting.findViewById(R.id.ll_cancel));
        Jobs.until(() -> "Device offline".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!waiting.isFinishing());
        // The same tap against an ok reply gives the success toast, and the body names t1,
        // operator C and the day.
        api.ok("/phone/controlDeviceByphone", "{}");
        Views.tap(waiting.findViewById(R.id.ll_cancel));
        Jobs.until(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        String sent = api.lastData("/phone/controlDeviceByphone");
        assertTrue(sent, sent.contains("\"taskid\":\"t1\"") && sent.contains("\"operator\":\"C\"") && sent.contains(DAY));

        // execStatus 8 reverses the offer: reset is shown and cancel is not.
        BroadDetailActivity cancelled = detail(task("t2", "Noon bell", "1", "8"));
        assertEquals(View.VISIBLE, cancelled.findViewById(R.id.ll_reset).getVisibility());
        assertTrue(cancelled.findViewById(R.id.ll_cancel).getVisibility() != View.VISIBLE);
    }

    @Test
    public void commonBroadcastIsEditedOnTheFormAndShownBack() {
        // execType 9 marks the common broadcast; it is edited through the title bar button instead
        // of the cancel, delete and reset rows.
        BroadDetailActivity common = detail(task("c1", "Anthem", "9", "0"));
        Views.click(common.getWindow().getDecorView(), "编辑", R.id.tv_right);
        Intent edit = shadowOf(common).getNextStartedActivity();
        assertEquals(BroadNewTaskActivity.class.getName(), edit.getComponent().getClassName());
        // The edit intent is marked edit in bundle_from, which is what makes the form prefill its
        // fields from the task.
        assertEquals("edit", edit.getStringExtra("bundle_from"));

        BroadNewTaskActivity form = Robolectric.buildActivity(BroadNewTaskActivity.class, edit).setup().get();
        EditText title = (EditText) form.findViewById(R.id.et_title);
        assertEquals("Anthem", title.getText().toString());
        assertEquals("Line up", ((EditText) form.findViewById(R.id.et_content)).getText().toString());
        title.setText("Anthem at eight");
        api.ok("/phone/phoneTaskUpload", "{}");
        Views.click(form.getWindow().getDecorView(), "保存", R.id.tv_right);
        Jobs.until(form::isFinishing);
        String sent = api.lastData("/phone/phoneTaskUpload");
        // taskid c1 ties the upload to the existing task, and exectype 9 is carried through
        // unchanged from the bean.
        assertTrue(sent, sent.contains("\"taskid\":\"c1\"") && sent.contains("\"taskname\":\"Anthem at eight\"") && sent.contains("\"exectype\":\"9\""));

        // The form's own result intent is handed back to the detail, which then shows the new
        // title.
        shadowOf(common).receiveResult(edit, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        assertTrue(Views.shows(common.getWindow().getDecorView(), "Anthem at eight"));
    }

    @Test
    public void cancelScreenSendsACommandPerCheckedTask() {
        // Two tasks are listed and only the second is checked, so exactly one cancel command is
        // expected.
        ArrayList<BroadTaskBean> tasks = new ArrayList<>();
        tasks.add(task("t1", "Morning bell", "1", "0"));
        tasks.add(task("t2", "Noon bell", "1", "0"));
        BroadCancelActivity cancel = Robolectric.buildActivity(BroadCancelActivity.class, intent(BroadCancelActivity.class)
                .putParcelableArrayListExtra("bundle_extra", tasks).putExtra("bundle_from", "cancel")
                .putExtra("bundle_flag", DAY).putExtra("bundle_title", DAY)).setup().get();
        View root = cancel.getWindow().getDecorView();
        // The header is the title extra with the cancel suffix appended.
        assertTrue(Views.shows(root, DAY + "-取消广播") && Views.shows(root, "Noon bell"));
        // Submitting with nothing checked is refused with a toast before any request goes out.
        Views.tap(cancel.findViewById(R.id.tv_right));
        assertEquals("请选择广播任务", ShadowToast.getTextOfLatestToast());

        api.ok("/phone/controlDeviceByphone", "{}");
        Views.tap(beside(root, "Noon bell", R.id.iv_check));
        Views.tap(cancel.findViewById(R.id.tv_right));
        Jobs.until(cancel::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(cancel).getResultCode());
        String sent = api.lastData("/phone/controlDeviceByphone");
        assertTrue(sent, sent.contains("\"taskid\":\"t2\"") && sent.contains("\"operator\":\"C\""));
        // Counting recorded requests by path shows one command per checked task: one checked task,
        // one request.
        assertEquals(1, api.requests.stream().filter(r -> r.getPath().startsWith("/phone/controlDeviceByphone")).count());
    }

    @Test
    public void modeScreenSetsTheDaysModes() {
        // One lesson mode and two weather modes; the screen opens with L1 and W1 as the day's
        // current codes.
        ArrayList<Mode> lessons = new ArrayList<>(), weathers = new ArrayList<>();
        lessons.add(new Gson().fromJson("{\"modeid\":\"L1\",\"modename\":\"Lessons\"}", Mode.class));
        weathers.add(new Gson().fromJson("{\"modeid\":\"W1\",\"modename\":\"Sunny\"}", Mode.class));
        weathers.add(new Gson().fromJson("{\"modeid\":\"W2\",\"modename\":\"Rainy\"}", Mode.class));
        api.ok("/phone/updateModel", "\"ok\"");
        // as the task list opens it: both mode lists and the day's current codes
        BroadModeActivity modes = Robolectric.buildActivity(BroadModeActivity.class, intent(BroadModeActivity.class)
                .putExtra("lessonModes", lessons).putExtra("weatherModes", weathers)
                .putExtra("lessonmodeid", "L1").putExtra("weathermodelid", "W1").putExtra("curDate", DAY)).setup().get();
        View root = modes.getWindow().getDecorView();
        // Tapping Rainy changes only the weather choice, so the body must carry L1 unchanged and
        // W2 in place of W1.
        Views.tap(Views.find(root, "Rainy"));
        Views.click(root, "确定", R.id.tv_right);
        Jobs.until(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        String sent = api.lastData("/phone/updateModel");
        assertTrue(sent, sent.contains("\"lessonModel\":\"L1\"") && sent.contains("\"weatherModel\":\"W2\"") && sent.contains(DAY));
        assertEquals(Activity.RESULT_OK, shadowOf(modes).getResultCode());
    }

    @Test
    public void resourceIsPickedFromACategoryOrASearch() {
        // One resource r1 with a single file whose fileLength is 95.
        String anthem = "{\"id\":\"r1\",\"name\":\"Anthem\",\"isFavorite\":\"false\",\"fileList\":[{\"fileLength\":\"95\",\"fileUrl\":\"/files/anthem.mp3\"}]}";
        api.ok("/phone/queryBroadcastResourceMainList", "[{\"id\":\"k1\",\"name\":\"Music\"}]")
                .ok("/phone/queryBroadcastResourceInfoList", "[" + anthem + "]");
        BroadResourceActivity types = Robolectric.buildActivity(BroadResourceActivity.class, intent(BroadResourceActivity.class)).setup().get();
        Jobs.until(() -> Views.shows(types.getWindow().getDecorView(), "Music"));
        // Tapping the Music category row opens the file list with the category id k1 as bundle_id.
        Views.tap(row(types.getWindow().getDecorView(), "Music"));
        Intent open = shadowOf(types).getNextStartedActivity();
        assertEquals(BroadResourceInfoActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("k1", open.getStringExtra("bundle_id"));

        BroadResourceInfoActivity files = Robolectric.buildActivity(BroadResourceInfoActivity.class, open).setup().get();
        View root = files.getWindow().getDecorView();
        Jobs.until(() -> Views.shows(root, "Anthem"));
        // The file list asks for the category it was opened with, sending k1 as typeId.
        assertTrue(api.lastData("/phone/queryBroadcastResourceInfoList").contains("\"typeId\":\"k1\""));
        // ll_use on the Anthem row returns the resource at once: its id as resResid and its file's
        // length as resTimeLong.
        Views.tap(beside(root, "Anthem", R.id.ll_use));
        Intent picked = shadowOf(files).getResultIntent();
        assertEquals("r1", picked.getStringExtra("resResid"));
        assertEquals("95", picked.getStringExtra("resTimeLong"));
        // The category screen receives the file list's result and sets its own result, which
        // carries the file URL on to its caller.
        shadowOf(types).receiveResult(open, Activity.RESULT_OK, picked);
        assertEquals("/files/anthem.mp3", shadowOf(types).getResultIntent().getStringExtra("resFileUrl"));

        BroadResourceSearchActivity search = Robolectric.buildActivity(BroadResourceSearchActivity.class,
                intent(BroadResourceSearchActivity.class).putExtra("bundle_id", "")).setup().get();
        EditText name = (EditText) search.findViewById(R.id.et_auto);
        name.setText("Anth");
        // The IME search action, not a button, starts the query, which must then carry the typed
        // name.
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Jobs.until(() -> api.lastData("/phone/queryBroadcastResourceInfoList").contains("\"name\":\"Anth\""));
    }
}
