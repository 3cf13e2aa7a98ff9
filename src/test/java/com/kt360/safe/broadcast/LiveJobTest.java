/*
 * Tests the live video screens against a local ApiServer. The camera list reply is Triple DES
 * encrypted under a key made from the user code plus zero padding, so the tests encrypt the same
 * plaintext with encrypt. The tests cover opening a camera, uploading a saved screenshot, deriving
 * the key from a short user code, the school pick for usertype 3, and a list that does not
 * decrypt. Each test logs in itself, because the user code decides the key.
 */
package com.kt360.safe.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.kt360.safe.R;
import com.kt360.safe.anew.ui.live.LiveActivity;
import com.kt360.safe.anew.ui.live.SchoolActivity;
import com.kt360.safe.dataInterface.Utils;
import com.kt360.safe.player.CameraPlayer;
import com.kt360.safe.testing.ApiServer;
import com.kt360.safe.testing.Jobs;
import com.kt360.safe.utils.Constants;
import com.kt360.safe.utils.UrlConstant;
import com.kt360.safe.view.Loading;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

/** Live video: home menu moduleLink 2 (LiveActivity, or SchoolActivity for usertype 3) and the player. */
@RunWith(RobolectricTestRunner.class)
public class LiveJobTest {
    /** 23 characters: the camera list is encrypted with the user code plus "0". */
    static final String USER = "u0000000000000000000001";
    /**
     * A single camera; its ip and devicestype come back as extras of the player intent, with
     * devicestype "2" read as the int 2.
     */
    static final String CAMERA = "{\"id\":\"c1\",\"name\":\"Gate camera\",\"ip\":\"10.0.0.5\",\"port\":\"8000\",\"username\":\"admin\",\"password\":\"pw\",\"devicestype\":\"2\",\"channelid\":\"1\",\"orgCode\":\"org-1\"}";
    ApiServer api;

    @Before
    public void setUp() throws Exception {
        api = new ApiServer().start();
    }

    @After
    public void tearDown() throws Exception {
        api.shutdown();
    }

    /**
     * Keys on USER plus "0", 24 characters, the length DESedeKeySpec needs.
     */
    static String encrypt(String text) throws Exception {
        return encrypt(USER + "0", text);
    }

    /**
     * DESede in ECB mode with PKCS5 padding, keyed on the UTF-8 bytes of key, returned as Base64.
     * DESedeKeySpec uses the first 24 bytes and throws InvalidKeyException on fewer.
     */
    static String encrypt(String key, String text) throws Exception {
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DESede")
                .generateSecret(new DESedeKeySpec(key.getBytes(StandardCharsets.UTF_8))));
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * Carries orgCode "org-1", which the camera list request must contain.
     */
    static Intent fromHomeMenu(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("orgCode", "org-1");
    }

    @Test
    public void cameraListOpensThePlayerWhichReportsTheFailedConnection() throws Exception {
        Jobs.loggedIn(USER, "1", "\"isBroadcastSpeak\":\"false\",\"isSchoolManager\":\"false\"");
        // The plaintext maps a group name to its cameras; the encrypted text goes in videoList.
        api.ok("/phone/getSchoolCameraList", "{\"videoList\":\"" + encrypt("{\"Main gate\":[" + CAMERA + "]}") + "\"}");
        LiveActivity live = Robolectric.buildActivity(LiveActivity.class, fromHomeMenu(LiveActivity.class)).setup().get();
        View root = live.getWindow().getDecorView();
        Jobs.until(() -> Views.shows(root, "Gate camera"));
        assertTrue(api.lastData("/phone/getSchoolCameraList").contains("org-1"));

        // Tapping the camera row starts the player without building it, so the intent is read from
        // the queue.
        Views.click(root, "Gate camera", R.id.ll_child);
        Intent play = shadowOf(live).getNextStartedActivity();
        assertEquals(CameraPlayer.class.getName(), play.getComponent().getClassName());
        assertEquals("10.0.0.5", play.getStringExtra("ip"));
        assertEquals(2, play.getIntExtra("devicestype", 0));

        CameraPlayer player = Robolectric.buildActivity(CameraPlayer.class, play).setup().get();
        // the device SDK stand-in cannot log in: the player says so and stops its progress
        Jobs.until(() -> "连接失败".equals(ShadowToast.getTextOfLatestToast()));
        // The progress view is hidden once the failure is reported.
        assertEquals(View.GONE, player.findViewById(R.id.refreash_progress).getVisibility());
    }

    @Test
    public void screenshotsUploadedToTheLibraryShowProgressUntilDone() throws Exception {
        Jobs.loggedIn(USER, "1", "\"isBroadcastSpeak\":\"false\",\"isSchoolManager\":\"false\"");
        api.ok("/phone/getSchoolCameraList", "{\"videoList\":\"" + encrypt("{\"Main gate\":[" + CAMERA + "]}") + "\"}")
                .reply("/component/phoneUpload", "{\"url\":\"/f/shot.jpg\"}");
        // The upload address is a static field, so it is pointed at the server here and restored
        // in finally, which stops it leaking into later tests.
        String upload = UrlConstant.UPLOAD_FILE_STRING;
        UrlConstant.UPLOAD_FILE_STRING = Constants.BUSINESS_URL + "/component/phoneUpload";
        try {
            // Writes a real 40 by 30 JPEG into the video directory so the player has a screenshot
            // to select.
            File shot = new File(Utils.getVideoDir(RuntimeEnvironment.getApplication()), "shot.jpg");
            shot.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(shot)) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            LiveActivity live = Robolectric.buildActivity(LiveActivity.class, fromHomeMenu(LiveActivity.class)).setup().get();
            Jobs.until(() -> Views.shows(live.getWindow().getDecorView(), "Gate camera"));
            Views.click(live.getWindow().getDecorView(), "Gate camera", R.id.ll_child);
            ActivityController<CameraPlayer> screen = Robolectric.buildActivity(CameraPlayer.class, shadowOf(live).getNextStartedActivity()).setup();
            CameraPlayer player = screen.get();

            // Selects all screenshots, sends them, and confirms in the popup that opens.
            player.findViewById(R.id.selectall).performClick();
            player.findViewById(R.id.send_imgs_btn).performClick();
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.reportResButton).performClick();
            Jobs.until(() -> api.called("/component/phoneUpload"));
            // At upload time the newest dialog must be the Loading one, and the test waits for it
            // to close.
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading instanceof Loading);
            Jobs.until(() -> !loading.isShowing());
            screen.destroy(); // its device login, still waiting, then ends without a word
        } finally {
            UrlConstant.UPLOAD_FILE_STRING = upload;
        }
    }

    @Test
    public void aShortUserCodeIsPaddedTo24CharactersAsTheKey() throws Exception {
        Jobs.loggedIn("u1", "1");
        // For "u1" the expected key is "u1" followed by zeros up to 24 characters; the list shows
        // only if the screen pads the code the same way.
        api.ok("/phone/getSchoolCameraList", "{\"videoList\":\"" + encrypt("u10000000000000000000000", "{\"Main gate\":[" + CAMERA + "]}") + "\"}");
        LiveActivity live = Robolectric.buildActivity(LiveActivity.class, fromHomeMenu(LiveActivity.class)).setup().get();
        Jobs.until(() -> Views.shows(live.getWindow().getDecorView(), "Gate camera"));
    }

    @Test
    public void schoolUserPicksASchoolFirst() {
        // usertype 3 is the login that goes through SchoolActivity.
        Jobs.loggedIn(USER, "3");
        api.ok("/phone/querySchoolList", "[{\"name\":\"First School\",\"orgCode\":\"org-7\"}]");
        SchoolActivity schools = Robolectric.buildActivity(SchoolActivity.class, fromHomeMenu(SchoolActivity.class)).setup().get();
        View root = schools.getWindow().getDecorView();
        Jobs.until(() -> Views.shows(root, "First School"));
        // The chosen school's orgCode "org-7" replaces the "org-1" the screen was opened with.
        Views.click(root, "First School", R.id.rl_item);
        Intent next = shadowOf(schools).getNextStartedActivity();
        assertEquals(LiveActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("org-7", next.getStringExtra("orgCode"));
    }

    @Test
    public void aListThatDoesNotDecryptShowsNoData() throws Exception {
        Jobs.loggedIn(USER, "1");
        // encrypted for another user
        String other = encrypt("{\"Main gate\":[" + CAMERA + "]}");
        Jobs.loggedIn("u0000000000000000000002", "1");
        api.ok("/phone/getSchoolCameraList", "{\"videoList\":\"" + other + "\"}");
        LiveActivity live = Robolectric.buildActivity(LiveActivity.class, fromHomeMenu(LiveActivity.class)).setup().get();
        // When decryption fails the screen shows the no-data toast and lists no camera.
        Jobs.until(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!Views.shows(live.getWindow().getDecorView(), "Gate camera"));
    }
}
