/*
 * Robolectric tests that drive the remote-broadcast screens against a local ApiServer stub. Each
 * test registers canned replies for the paths a screen calls, builds the screen, taps views found
 * by their text, and then checks toasts, started intents, result intents and the request bodies
 * the stub recorded. setUp starts a fresh stub and calls Jobs.loggedIn with a user and the device
 * fixture before every test, and tearDown shuts the stub down, so replies registered in one test
 * never reach another. A picker's round trip is played by taking the intent the form started and
 * handing a result back with receiveResult. The static helpers intent, beside and row are also
 * used by BroadTaskScreensTest and NoticeScreensTest.
 */
package com.kt360.safe.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.kt360.safe.R;
import com.kt360.safe.anew.ui.MainActivity;
import com.kt360.safe.anew.ui.remotebroadcast.BroadFmActivity;
import com.kt360.safe.anew.ui.remotebroadcast.BroadNewTaskActivity;
import com.kt360.safe.anew.ui.remotebroadcast.BroadNumberActivity;
import com.kt360.safe.anew.ui.remotebroadcast.BroadTaskActivity;
import com.kt360.safe.anew.ui.remotebroadcast.BroadcastFragment;
import com.kt360.safe.anew.ui.remotebroadcast.OutputActivity;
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
import org.robolectric.shadows.ShadowToast;

/** Remote broadcast: the main screen's Broadcast tab and the task form's pickers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class BroadScreensTest {
    /**
     * One group with two outputs, Hall as o1 first and Gym as o2 second. The tests rely on this
     * order: waiting for Gym waits for the whole list, and the channel switch expects o1's state
     * before o2's in the body.
     */
    static final String PARTITIONS = "[{\"groupName\":\"Building A\",\"outputList\":[{\"outputName\":\"Hall\",\"outputCode\":\"o1\"},"
            + "{\"outputName\":\"Gym\",\"outputCode\":\"o2\"}]}]";
    /**
     * Created anew in setUp for each test; replies are registered on it per test with ok or reply.
     */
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
     * An explicit intent against the Robolectric application with no extras; callers chain
     * putExtra for what each screen reads.
     */
    static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** The view with this id nearest to the text's view: in its nearest ancestor that holds one. */
    static View beside(View root, String text, int id) {
        // The climb starts at the view showing the text. findViewById also matches the view
        // itself, so a text view that carries the id is returned directly. With no matching
        // ancestor the walk eventually casts a non-View parent or reaches null and throws, instead
        // of returning null.
        View view = Views.find(root, text);
        // Stopping at the first ancestor that holds the id keeps the match inside the same row:
        // for Gym the climb stops at Gym's row and returns its rb_partition, never Hall's, which
        // sits in a sibling row.
        while (view.findViewById(id) == null) {
            view = (View) view.getParent();
        }
        return view.findViewById(id);
    }

    /** The list row (a RecyclerView's child) that shows the text. */
    static View row(View root, String text) {
        View view = Views.find(root, text);
        // Climbs until the parent is the RecyclerView, so the returned view is the item view bound
        // by the adapter rather than an inner text view; a tap on it reaches the row's own click
        // handling.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    static View broadcastTab(MainActivity main) {
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(1);
        // Idling the main looper runs the tab switch and the fragment work it posts, so the search
        // below can find the BroadcastFragment and its view.
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the first BroadcastFragment among the attached fragments; if none is attached
        // the helper fails the test instead of returning null.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof BroadcastFragment) return f.getView();
        }
        throw new AssertionError("no BroadcastFragment");
    }

    @Test
    public void broadcastTabPicksAPartitionAndOpensTheTasks() {
        // Registered before the main screen is built, so the tab's first partition query already
        // gets the two outputs.
        api.ok("/phone/queryDevicesPartitionByPhone", PARTITIONS);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = broadcastTab(main);
        // Waits until the partition query has reached the stub, so the tab has asked for its data
        // before anything is asserted or tapped.
        Jobs.until(() -> api.called("/phone/queryDevicesPartitionByPhone"));
        assertTrue(Views.shows(tab, "远程广播"));
        // voice and phone pages for a device that is not a 3700
        assertEquals(2, ((ViewPager) tab.findViewById(R.id.vp_login)).getAdapter().getCount());
        // Drains every activity the main screen has started so far; the empty body is intended, so
        // the next started activity can only come from the channel tap below.
        while (shadowOf(main).getNextStartedActivity() != null) { }

        Jobs.until(() -> {
            // The tap sits inside the wait condition, so each check taps again until a start is
            // seen. peek leaves the intent queued for getNextStartedActivity below.
            Views.tap(tab.findViewById(R.id.iv_selectchannel));
            return shadowOf(main).peekNextStartedActivity() != null;
        });
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(OutputActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals("broad", pick.getStringExtra("from"));
        // No partition has been chosen yet, so the picker is opened with an empty area.
        assertEquals("", pick.getStringExtra("area"));

        // The task list is opened from the title bar's right-hand button on the tab.
        Views.click(tab, "广播任务", R.id.tv_right);
        assertEquals(BroadTaskActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void broadcastTabWithoutPartitionsSaysSo() {
        // Logs in again with deviceType 3700 added to the device fixture; for that type the pager
        // holds one page, against two in the test above.
        Jobs.loggedIn("u1", "1", BroadcastJobTest.DEVICE + ",\"deviceType\":\"3700\"");
        // An empty partition list, so the channel tap can only end in the no-partition toast.
        api.ok("/phone/queryDevicesPartitionByPhone", "[]");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = broadcastTab(main);
        assertEquals(1, ((ViewPager) tab.findViewById(R.id.vp_login)).getAdapter().getCount());
        Jobs.until(() -> {
            // The tap is repeated inside the condition until the toast appears, covering the time
            // before the empty reply has arrived.
            Views.tap(tab.findViewById(R.id.iv_selectchannel));
            return "暂无分区".equals(ShadowToast.getTextOfLatestToast());
        });
    }

    @Test
    public void partitionScreenReturnsTheCheckedOutputs() {
        api.ok("/phone/queryDevicesPartitionByPhone", PARTITIONS);
        // Extras as the broadcast tab sends them: an empty area, from broad, and a title.
        OutputActivity output = Robolectric.buildActivity(OutputActivity.class, intent(OutputActivity.class)
                .putExtra("area", "").putExtra("from", "broad").putExtra("bundle_title", "选择播报区域")).setup().get();
        View root = output.getWindow().getDecorView();
        // Gym is the last row, so once it shows both rows exist and beside can find each radio
        // button.
        Jobs.until(() -> Views.shows(root, "Gym"));
        // Committing with nothing checked is refused with a toast; the checks below only pass
        // after a partition is checked.
        Views.tap(output.findViewById(R.id.tv_commit));
        assertEquals("请选择分区", ShadowToast.getTextOfLatestToast());
        // Only Gym is checked, so the result carries its code o2 in area and its name in areaName.
        Views.tap(beside(root, "Gym", R.id.rb_partition));
        Views.tap(output.findViewById(R.id.tv_commit));
        assertTrue(output.isFinishing());
        assertEquals("o2", shadowOf(output).getResultIntent().getStringExtra("area"));
        assertEquals("Gym", shadowOf(output).getResultIntent().getStringExtra("areaName"));
    }

    @Test
    public void channelSwitchSendsEveryOutputsState() {
        // Opened from device instead of broad, a commit posts the state of each output to
        // phoneControlDevicePartition instead of returning a selection.
        api.ok("/phone/queryDevicesPartitionByPhone", PARTITIONS).ok("/phone/phoneControlDevicePartition", "\"done\"");
        OutputActivity output = Robolectric.buildActivity(OutputActivity.class, intent(OutputActivity.class)
                .putExtra("from", "device").putExtra("area", "")).setup().get();
        View root = output.getWindow().getDecorView();
        Jobs.until(() -> Views.shows(root, "Gym"));
        Views.tap(beside(root, "Hall", R.id.rb_partition));
        Views.tap(output.findViewById(R.id.tv_commit));
        // The screen finishes only after the control request, so waiting for isFinishing also
        // waits for the body to be recorded.
        Jobs.until(output::isFinishing);
        String sent = api.lastData("/phone/phoneControlDevicePartition");
        // The pattern requires o1 before on before o2 before off: Hall was checked and is sent on,
        // Gym was left unchecked and is sent off.
        assertTrue(sent, sent.matches(".*o1.*on.*o2.*off.*"));
    }

    @Test
    public void newTaskChecksItsFieldsAndSendsTheTask() {
        api.ok("/phone/phoneTaskUpload", "{}");
        BroadNewTaskActivity form = Robolectric.buildActivity(BroadNewTaskActivity.class, intent(BroadNewTaskActivity.class)
                .putExtra("bundle_title", "新增广播任务").putExtra("bundle_flag", "").putExtra("bundle_from", "add")).setup().get();
        View submit = form.findViewById(R.id.tv_right);
        // Validation runs in a fixed order: title first, then area, then content, each stopping
        // the submit with its own toast.
        Views.tap(submit);
        assertEquals("请输入广播标题", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_title)).setText("Fire drill");
        Views.tap(submit);
        assertEquals("请选择播报区域", ShadowToast.getTextOfLatestToast());

        Views.tap(form.findViewById(R.id.ll_area));
        // The area row opens OutputActivity; its result is played back with o1 and Hall as the
        // partition screen would return them.
        Intent area = shadowOf(form).getNextStartedActivity();
        assertEquals(OutputActivity.class.getName(), area.getComponent().getClassName());
        shadowOf(form).receiveResult(area, Activity.RESULT_OK, new Intent().putExtra("area", "o1").putExtra("areaName", "Hall"));
        Views.tap(form.findViewById(R.id.ll_number));
        Intent number = shadowOf(form).getNextStartedActivity();
        // The count picker is built from the exact intent the form started, so it sees the extras
        // the form gave it.
        BroadNumberActivity numbers = Robolectric.buildActivity(BroadNumberActivity.class, number).setup().get();
        // Taps the select icon on the 3次 row, which puts the choice into the picker's result
        // intent.
        Views.tap(beside(numbers.getWindow().getDecorView(), "3次", R.id.iv_select));
        // Handing the picker's real result back checks that the form reads the same extras the
        // picker writes.
        shadowOf(form).receiveResult(number, Activity.RESULT_OK, shadowOf(numbers).getResultIntent());
        assertTrue(Views.shows(form.getWindow().getDecorView(), "3次"));

        Views.tap(submit);
        // Area and count are set, so the only field still missing is the content.
        assertEquals("请输入广播内容", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_content)).setText("Leave by the stairs");
        Views.tap(submit);
        Jobs.until(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        String sent = api.lastData("/phone/phoneTaskUpload");
        // Each value traces back to a step above: title and content from the edit texts, outputid
        // from the area result, exectimes 3 from the count picker, and deviceid from the logged-in
        // device. restype is 0 here, against 2 for the FM task below.
        assertTrue(sent, sent.contains("\"taskname\":\"Fire drill\"") && sent.contains("\"taskcontent\":\"Leave by the stairs\"")
                && sent.contains("\"outputid\":\"o1\"") && sent.contains("\"exectimes\":\"3\"") && sent.contains("\"restype\":\"0\"")
                && sent.contains("\"deviceid\":\"dev-id\""));
    }

    @Test
    public void fmTaskNeedsAChannelFromTheFmList() {
        // One FM tune, f1 at 97.5, with a timelong given as the number 120.
        api.ok("/phone/queryFmTuneList", "{\"fmTuneList\":[{\"fmid\":\"f1\",\"fmtunename\":\"City radio\",\"fmtune\":\"97.5\",\"timelong\":120}]}");
        BroadNewTaskActivity form = Robolectric.buildActivity(BroadNewTaskActivity.class, intent(BroadNewTaskActivity.class)
                .putExtra("bundle_title", "新增广播任务").putExtra("bundle_flag", "").putExtra("bundle_from", "add")).setup().get();
        ((EditText) form.findViewById(R.id.et_title)).setText("Radio");
        Views.tap(form.findViewById(R.id.ll_area));
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("area", "o1").putExtra("areaName", "Hall"));
        // The FM button opens BroadFmActivity, and from then on the form asks for an FM channel
        // instead of content.
        Views.tap(form.findViewById(R.id.ib_fm));
        Intent fm = shadowOf(form).getNextStartedActivity();
        assertEquals(BroadFmActivity.class.getName(), fm.getComponent().getClassName());
        Views.tap(form.findViewById(R.id.tv_right));
        // Submitting before a channel is chosen is refused with the FM-channel toast.
        assertEquals("请选择FM频道", ShadowToast.getTextOfLatestToast());

        // The FM list is built from the intent the form started, as when the form opens it.
        BroadFmActivity list = Robolectric.buildActivity(BroadFmActivity.class, fm).setup().get();
        Jobs.until(() -> Views.shows(list.getWindow().getDecorView(), "City radio"));
        // The row formats the tune's frequency with the label in front and MHz after it.
        assertTrue(Views.shows(list.getWindow().getDecorView(), "频点：97.5MHz"));
        Views.tap(beside(list.getWindow().getDecorView(), "City radio", R.id.tv_use));
        Intent chosen = shadowOf(list).getResultIntent();
        // The list's own result intent is handed back, and the form then shows the chosen
        // frequency.
        shadowOf(form).receiveResult(fm, Activity.RESULT_OK, chosen);
        assertTrue(Views.shows(form.getWindow().getDecorView(), "97.5MHz"));
        // Registered only now; the earlier submit was stopped by validation and sent nothing.
        api.ok("/phone/phoneTaskUpload", "{}");
        Views.tap(form.findViewById(R.id.tv_right));
        Jobs.until(() -> api.called("/phone/phoneTaskUpload"));
        String sent = api.lastData("/phone/phoneTaskUpload");
        // resid comes from fmid and restype is 2 for an FM task; timelong arrives as a number in
        // the list but must be sent as the string 120.
        assertTrue(sent, sent.contains("\"resid\":\"f1\"") && sent.contains("\"restype\":\"2\"") && sent.contains("\"timelong\":\"120\""));
    }
}
