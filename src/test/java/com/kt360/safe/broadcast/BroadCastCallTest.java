/*
 * Tests the phone broadcast on MainActivity's broadcast tab against a local ApiServer. Each test
 * waits for the partition query, picks partition "o2" by handing a result back to the tab, then
 * confirms the call through the dialog. setUp logs in with BroadcastJobTest.DEVICE, stores the
 * device phone number and grants CALL_PHONE. The first test sends a failing reply, expecting its
 * resultInfo as a toast and no dial, then an ok reply that dials the stored number. The second
 * stops the server and expects the progress dialog to close without a dial.
 */
package com.kt360.safe.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.kt360.safe.R;
import com.kt360.safe.anew.ui.MainActivity;
import com.kt360.safe.testing.ApiServer;
import com.kt360.safe.testing.Jobs;
import com.kt360.safe.utils.PreferencesUtils;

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

/** Remote broadcast: the Broadcast tab's phone broadcast to a chosen partition. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class BroadCastCallTest {
    /**
     * A fresh server per test, started in setUp and shut in tearDown.
     */
    ApiServer api;

    @Before
    public void setUp() throws Exception {
        api = new ApiServer().start();
        // Reuses the device fields of BroadcastJobTest, so both classes log in with the same
        // deviceCode and deviceId.
        Jobs.loggedIn("u1", "1", BroadcastJobTest.DEVICE);
        // the device's phone number, as the login stores it
        PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "DEVICE_PHONE", "13900000001");
        // ACTION_CALL requires this permission on Android, and the first test expects that intent
        // to be started.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
    }

    @After
    public void tearDown() throws Exception {
        api.shutdown();
    }

    /**
     * Taps the broadcast control on the tab, then presses the positive button of the newest
     * dialog. The tap must have opened an AlertDialog, or the cast fails.
     */
    static void call(View tab) {
        Views.tap(tab.findViewById(R.id.record_second));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void phoneBroadcastSetsThePartitionThenCallsTheDevice() {
        // The output task first answers resultFlag 1 with a message; later in the test it is
        // re-registered as an ok reply.
        api.ok("/phone/queryDevicesPartitionByPhone", BroadScreensTest.PARTITIONS)
                .reply("/phone/phoneOutputTask", "{\"resultFlag\":1,\"resultInfo\":\"Device busy\"}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = BroadScreensTest.broadcastTab(main);
        // Waiting for the partition query means the tab has loaded before the picker is used.
        Jobs.until(() -> api.called("/phone/queryDevicesPartitionByPhone"));
        // getNextStartedActivity removes one queued intent per call, so this loop empties the
        // queue. The intent read after the next tap is then the picker's.
        while (shadowOf(main).getNextStartedActivity() != null) { }
        Views.tap(tab.findViewById(R.id.iv_selectchannel_second));
        // Delivers the picker's result with area "o2", the outputid the output task request must
        // carry.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("area", "o2"));

        call(tab);
        // The toast text equals the resultInfo of the failing reply.
        Jobs.until(() -> "Device busy".equals(ShadowToast.getTextOfLatestToast()));
        String sent = api.lastData("/phone/phoneOutputTask");
        assertTrue(sent, sent.contains("\"outputid\":\"o2\"") && sent.contains("\"token\":\"token-1\""));
        // A failed output task starts nothing, so no dial intent is queued.
        assertNull(shadowOf(main).getNextStartedActivity());

        // Replaces the failing reply so the second confirmation succeeds.
        api.ok("/phone/phoneOutputTask", "{}");
        call(tab);
        // peek leaves the intent queued, so the next line can still take it.
        Jobs.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        // The number comes from the DEVICE_PHONE preference set in setUp.
        assertEquals("tel:13900000001", dial.getDataString());
    }

    @Test
    public void phoneBroadcastWithTheServerDownClosesItsProgress() throws Exception {
        api.ok("/phone/queryDevicesPartitionByPhone", BroadScreensTest.PARTITIONS);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = BroadScreensTest.broadcastTab(main);
        Jobs.until(() -> api.called("/phone/queryDevicesPartitionByPhone"));
        while (shadowOf(main).getNextStartedActivity() != null) { }
        Views.tap(tab.findViewById(R.id.iv_selectchannel_second));
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("area", "o2"));

        // Shutting the server before the call makes the output task request fail.
        api.shutdown();
        call(tab);
        // Waits until the newest dialog is a ProgressDialog that is no longer showing.
        Jobs.until(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog && !ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
