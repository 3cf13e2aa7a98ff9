/*
 * Exercises the generic web page activity, which loads the URL passed as bundle_extra. The send
 * helper calls its WebViewClient directly, standing in for the page, to check which URLs are
 * intercepted and which native screen each filetype action starts. Other tests cover the chrome
 * client's camera and location prompts and live-scene data encrypted with DESede under a key built
 * from the user code. They also cover the plan command bar that calls startPlan. Each test starts
 * its own ApiServer and logs in u1.
 */
package com.kt360.safe.home;

import static com.kt360.safe.home.HomeDashboardTest.enc;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.kt360.safe.R;
import com.kt360.safe.activity.VideoViewActivity;
import com.kt360.safe.anew.ui.home.CommWebViewActivity;
import com.kt360.safe.anew.ui.home.PicViewpagerActivity;
import com.kt360.safe.anew.ui.news.NewsPublishActivity;
import com.kt360.safe.player.CameraPlayer;
import com.kt360.safe.testing.ApiServer;
import com.kt360.safe.testing.Jobs;
import com.kt360.safe.utils.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

/** CommWebViewActivity, the web modules' page, and the filetype= actions its pages send. */
@RunWith(RobolectricTestRunner.class)
public class CommWebViewTest {
    private ApiServer api;
    /**
     * Built in setUp as the business base URL plus an enc-encoded user and token JSON; every
     * action URL is made by appending to it.
     */
    private String page;

    @Before
    public void setUp() throws Exception {
        api = new ApiServer().start();
        Jobs.loggedIn("u1", "2");
        page = Constants.BUSINESS_URL + "/phone/toSafeResourceList?data=" + enc("{\"userCode\":\"u1\",\"token\":\"token-1\"}");
    }

    @After
    public void tearDown() throws Exception {
        api.shutdown();
    }

    /** Opens the page as the home menu does for a web module (here link 24). */
    private CommWebViewActivity open(Intent intent) {
        // setup runs create, start and resume, so the WebView is configured and has loaded before
        // the test reads it.
        return Robolectric.buildActivity(CommWebViewActivity.class, intent).setup().get();
    }

    private Intent menuIntent() {
        // bundle_title becomes the screen title and bundle_extra the URL loaded, as the first test
        // asserts.
        return new Intent().putExtra("bundle_title", "安全教育").putExtra("bundle_extra", page);
    }

    private static boolean send(CommWebViewActivity web, String url) {
        WebView view = (WebView) web.findViewById(R.id.webView);
        WebViewClient client = shadowOf(view).getWebViewClient();
        // Returns what shouldOverrideUrlLoading returns: true means the activity took the URL,
        // false lets the WebView load it.
        return client.shouldOverrideUrlLoading(view, url);
    }

    @Test
    public void pageLoadsAndItsActionsOpenNativeScreens() {
        CommWebViewActivity web = open(menuIntent());
        assertEquals("安全教育", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(page, shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        // The right-hand title button stays hidden when the page is opened from the menu.
        assertEquals(View.GONE, web.findViewById(R.id.tv_right).getVisibility());

        // Each action is the page URL plus a filetype and an enc-encoded JSON data parameter.
        assertTrue(send(web, page + "&filetype=PlayVideo&data=" + enc("{\"url\":\"http://v/1.mp4\"}")));
        Intent video = shadowOf(web).getNextStartedActivity();
        assertEquals(VideoViewActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("http://v/1.mp4", video.getStringExtra("url"));

        // picidx is the string 1 but arrives as the int extra index, and the piclist urls become a
        // string list in order.
        assertTrue(send(web, page + "&filetype=picplayer&data=" + enc("{\"picidx\":\"1\",\"piclist\":[{\"name\":\"a\",\"url\":\"p1\"},{\"name\":\"b\",\"url\":\"p2\"}]}")));
        Intent pics = shadowOf(web).getNextStartedActivity();
        assertEquals(PicViewpagerActivity.class.getName(), pics.getComponent().getClassName());
        assertEquals(Arrays.asList("p1", "p2"), pics.getStringArrayListExtra("bundle_extra"));
        assertEquals(1, pics.getIntExtra("index", -1));

        assertTrue(send(web, page + "&filetype=ActivityDetail&data=" + enc("{\"id\":\"act-9\"}")));
        Intent detail = shadowOf(web).getNextStartedActivity();
        assertEquals(NewsPublishActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("act-9", detail.getStringExtra("bundle_id"));

        // tel: asks for the call permission first, then opens the dialer (the user places the call)
        assertTrue(send(web, "tel:110"));
        // Without CALL_PHONE granted, the first tel: link only starts the permission request.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(web).getNextStartedActivity().getAction());
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(web).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(web.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Once granted, the same link opens the dialer with ACTION_DIAL and the number rather than
        // calling.
        assertTrue(send(web, "tel:110"));
        Intent call = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:110", call.getDataString());

        // an ordinary link stays in the page; BackToTheNativePage closes it
        assertFalse(send(web, Constants.BUSINESS_URL + "/phone/other"));
        assertFalse(web.isFinishing());
        // Here the filetype follows a question mark rather than an ampersand, and it still closes
        // the activity.
        assertTrue(send(web, page + "?filetype=BackToTheNativePage"));
        assertTrue(web.isFinishing());
    }

    @Test
    public void cameraAndLocationAreGrantedOnlyToThePagesOwnServer() {
        CommWebViewActivity web = open(menuIntent());
        // The chrome client comes from the shadow so its callbacks can be invoked directly.
        WebChromeClient chrome = shadowOf((WebView) web.findViewById(R.id.webView)).getWebChromeClient();
        List<String> answers = new ArrayList<>();
        // The same two requests are made for each origin: the business server's root and a foreign
        // host.
        for (final String origin : new String[]{Constants.BUSINESS_URL + "/", "http://other.example/"}) {
            // The hand-built request records whether the client granted or denied the video
            // capture resource.
            chrome.onPermissionRequest(new PermissionRequest() {
                @Override public Uri getOrigin() { return Uri.parse(origin); }
                @Override public String[] getResources() { return new String[]{RESOURCE_VIDEO_CAPTURE}; }
                @Override public void grant(String[] resources) { answers.add(origin + " camera granted"); }
                @Override public void deny() { answers.add(origin + " camera denied"); }
            });
            chrome.onGeolocationPermissionsShowPrompt(origin, (o, allow, retain) -> answers.add(o + " location " + allow));
        }
        // Answers must arrive camera first, then location, for each origin, and both are granted
        // only for the business URL.
        assertEquals(Arrays.asList(Constants.BUSINESS_URL + "/ camera granted", Constants.BUSINESS_URL + "/ location true",
                "http://other.example/ camera denied", "http://other.example/ location false"), answers);
    }

    /**
     * Encrypts text with DESede, ECB mode and PKCS5 padding, keyed by the UTF-8 bytes of key, then
     * Base64-encodes the ciphertext; DESedeKeySpec requires at least 24 key bytes.
     */
    static String des3(String key, String text) throws Exception {
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DESede").generateSecret(new DESedeKeySpec(key.getBytes("utf-8"))));
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes("utf-8")));
    }

    @Test
    public void liveSceneOpensThePlayerOnlyForDataSealedWithTheUsersKey() throws Exception {
        CommWebViewActivity web = open(menuIntent());
        String scene = "{\"videodevicename\":\"Gate\",\"videoChanels\":[{\"name\":\"Cam A\",\"ip\":\"10.0.0.5\",\"port\":\"8000\""
                + ",\"username\":\"admin\",\"password\":\"pw\",\"devicestype\":\"100\",\"channelid\":\"7\",\"videodeviceid\":\"vd1\"}]}";
        // u1 followed by 22 zeros gives exactly the 24 bytes the DESede key needs.
        String userKey = "u1" + "0000000000000000000000";
        // The scene JSON is encrypted first, then passed through enc to fit in the URL.
        assertTrue(send(web, page + "&filetype=LiveSceneDetail&data=" + enc(des3(userKey, scene))));
        Intent player = shadowOf(web).getNextStartedActivity();
        assertEquals(CameraPlayer.class.getName(), player.getComponent().getClassName());
        // The channel supplies ip, channelid as chanel, name as cameraname and devicestype as an
        // int, while camerlist pairs each channel's name with its id.
        assertEquals("10.0.0.5", player.getStringExtra("ip"));
        assertEquals("7", player.getStringExtra("chanel"));
        assertEquals("Cam A", player.getStringExtra("cameraname"));
        assertEquals(100, player.getIntExtra("devicestype", 0));
        assertEquals("[{\"name\":\"Cam A\",\"id\":\"7\"}]", player.getStringExtra("camerlist"));

        // sealed with another user's key: no player, a message instead
        assertTrue(send(web, page + "&filetype=LiveSceneDetail&data=" + enc(des3("u2" + "0000000000000000000000", scene))));
        assertNull(shadowOf(web).getNextStartedActivity());
        assertEquals("暂不支持此视频播放", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void planCommandModeStartsThePlanAndAFailedStartKeepsTheBar() {
        Intent command = new Intent().putExtra("bundle_title", "预案").putExtra("bundle_extra", page)
                .putExtra("bundle_from", "command").putExtra("bundle_id", "plan-3").putExtra("bundle_flag", "false");
        CommWebViewActivity web = open(command);
        assertEquals(View.VISIBLE, web.findViewById(R.id.ll_plan_bottom).getVisibility());
        assertEquals(View.GONE, web.findViewById(R.id.tv_plan_prepare).getVisibility());

        // A resultFlag 1 reply only shows its resultInfo as a toast and leaves the bar visible.
        api.reply("/phone/startPlan", "{\"resultFlag\":1,\"resultInfo\":\"no rights\"}");
        web.findViewById(R.id.tv_plan_start).performClick();
        Jobs.until(() -> ShadowToast.showedToast("no rights")); // (also lets ButterKnife's click debouncer reset)
        assertEquals(View.VISIBLE, web.findViewById(R.id.ll_plan_bottom).getVisibility());

        // An ok reply whose data is null counts as success, and the bar is hidden.
        api.ok("/phone/startPlan", "null");
        web.findViewById(R.id.tv_plan_start).performClick();
        Jobs.until(() -> ShadowToast.showedToast("预案启动成功"));
        assertEquals(View.GONE, web.findViewById(R.id.ll_plan_bottom).getVisibility());
        assertFalse(web.findViewById(R.id.tv_plan_start).isShown());
        // The request's data object holds the plan id as infoId and phaseType execute, and nothing
        // else.
        assertEquals("{\"infoId\":\"plan-3\",\"phaseType\":\"execute\"}",
                new JsonParser().parse(api.lastData("/phone/startPlan")).getAsJsonObject().get("data").toString());
    }
}
