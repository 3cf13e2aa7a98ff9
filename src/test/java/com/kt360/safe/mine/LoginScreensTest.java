/*
 * Covers the screens around the account: the password change on ChangePwdActivity, confirming a
 * QR-code login, the alert shown when the account is in use elsewhere, and the update offer that
 * MainActivity shows. Each test runs against a fresh ApiServer with user u1 logged in. ok stubs a
 * reply's payload, while reply is used where the test supplies the whole body, including
 * resultFlag and resultInfo. tearDown idles the main looper before shutting the server down, so
 * that work a click left queued runs before the next test.
 */
package com.kt360.safe.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.kt360.safe.MyApplication;
import com.kt360.safe.R;
import com.kt360.safe.anew.component.DownloadService;
import com.kt360.safe.anew.model.bean.Download;
import com.kt360.safe.anew.ui.MainActivity;
import com.kt360.safe.anew.ui.mine.AlertActivity;
import com.kt360.safe.anew.ui.mine.ChangePwdActivity;
import com.kt360.safe.anew.ui.mine.MainLoginActivity;
import com.kt360.safe.anew.ui.mine.ScanLoginActivity;
import com.kt360.safe.testing.ApiServer;
import com.kt360.safe.testing.Jobs;
import com.kt360.safe.utils.MD5Util;
import com.kt360.safe.utils.PreferencesUtils;
import com.welvelix.connection.MyService;

import cn.pedant.SweetAlert.SweetAlertDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Changing the password, QR-code login, the logged-in-elsewhere alert, the update offer. */
@RunWith(RobolectricTestRunner.class)
public class LoginScreensTest {
    ApiServer api;

    @Before
    public void setUp() throws Exception {
        api = new ApiServer().start();
        Jobs.loggedIn("u1", "2");
    }

    @After
    public void tearDown() throws Exception {
        // runs what clicks left queued, e.g. ButterKnife's re-enabling of clicks (a static flag)
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        api.shutdown();
    }

    @Test
    public void changePasswordChecksTheInputAndSendsTheNewPassword() {
        api.ok("/phone/getAuthCode", "\"\"");
        // These extras match a screen opened after a login with the default password, which is why
        // Back must be consumed.
        Intent intent = new Intent(MyApplication.getInstance(), ChangePwdActivity.class)
                .putExtra("userCode", "u1").putExtra("from", "login").putExtra("phone", "13800000000");
        ChangePwdActivity activity = Robolectric.buildActivity(ChangePwdActivity.class, intent).setup().get();
        assertTrue("Back is blocked after a default-password login",
                activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));

        // tv_code asks the server for a code for the phone number passed as an extra.
        activity.findViewById(R.id.tv_code).performClick();
        Jobs.until(() -> "验证码获取成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(api.lastData("/phone/getAuthCode").contains("13800000000"));

        // Each row holds the code, the new password, the repeat and the expected toast. Each row
        // breaks one rule while passing the ones checked before it: "abc1234" is 7 characters,
        // below the 8 to 15 range, and "abcdefgh" has no digit.
        String[][] refused = {
                {"", "abc12345", "abc12345", "请输入验证码"},
                {"1234", "", "", "请输入新密码"},
                {"1234", "abc1234", "abc1234", "请设置新密码长度为8到15位"},
                {"1234", "abcdefgh", "abcdefgh", "新密码请包含字母和数字"},
                {"1234", "abc12345", "", "请再次输入新密码"},
                {"1234", "abc12345", "abc12346", "两次输入的密码不一致"}};
        for (String[] c : refused) {
            enter(activity, c[0], c[1], c[2]);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // None of the refused inputs reach the server.
        assertFalse(api.called("/phone/updateUserPassword"));

        // On a server refusal, its resultInfo is shown as a toast and no screen opens.
        api.reply("/phone/updateUserPassword", "{\"resultFlag\":1,\"resultInfo\":\"验证码错误\"}");
        enter(activity, "1234", "abc12345", "abc12345");
        Jobs.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        api.ok("/phone/updateUserPassword", "\"\"");
        enter(activity, "1234", "abc12345", "abc12345");
        Jobs.until(() -> "修改密码成功".equals(ShadowToast.getTextOfLatestToast()));
        String sent = api.lastData("/phone/updateUserPassword");
        // The new password is sent as the uppercase MD5 hex of the typed text, together with the
        // code and the phone number.
        assertTrue(sent, sent.contains("\"newPwd\":\"" + MD5Util.MD5("abc12345").toUpperCase() + "\"")
                && sent.contains("\"authCode\":\"1234\"") && sent.contains("\"userPhone\":\"13800000000\""));
        // the user logs in again with the new password
        assertEquals(MainLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The saved password is cleared, so the next login needs the new one.
        assertEquals("", PreferencesUtils.getSharePreStr(activity, "account_password"));
    }

    /**
     * Fills the three fields and presses send. It then idles the main looper so the resulting
     * toast is posted before the caller reads it.
     */
    static void enter(ChangePwdActivity activity, String code, String first, String second) {
        ((EditText) activity.findViewById(R.id.et_code)).setText(code);
        ((EditText) activity.findViewById(R.id.new_first)).setText(first);
        ((EditText) activity.findViewById(R.id.new_second)).setText(second);
        activity.findViewById(R.id.btn_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void scanLoginSendsTheCodeAndShowsTheReply() {
        api.reply("/phone/scanQrcodeForLogin", "{\"resultFlag\":0,\"msg\":\"登录成功\"}");
        Intent intent = new Intent(MyApplication.getInstance(), ScanLoginActivity.class).putExtra("loginQrCode", "qr-77");
        ScanLoginActivity activity = Robolectric.buildActivity(ScanLoginActivity.class, intent).setup().get();
        // The screen's title text is checked before the button is pressed.
        assertEquals("扫码登录", ((TextView) activity.findViewById(R.id.content_info)).getText().toString());

        activity.findViewById(R.id.tv_scanLogin).performClick();
        // The activity finishes once the reply comes, and the toast shows the server's msg.
        Jobs.until(activity::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        String sent = api.lastData("/phone/scanQrcodeForLogin");
        assertTrue(sent, sent.contains("\"qrcode\":\"qr-77\"") && sent.contains("\"userCode\":\"u1\""));
    }

    @Test
    public void loggedInElsewhereAlertRetriesOrLogsOut() {
        // Seeds the saved password and server URL that retry reads and quit clears.
        PreferencesUtils.putSharePre(MyApplication.getInstance(), "account_password", "PW");
        PreferencesUtils.putSharePre(MyApplication.getInstance(), "userUrl", "http://x");
        Intent intent = new Intent(MyApplication.getInstance(), AlertActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Both instances below are built from this same intent.
        AlertActivity retry = Robolectric.buildActivity(AlertActivity.class, intent).setup().get();
        // Retry starts MyService with the saved login and password, then finishes.
        retry.findViewById(R.id.tv_retry).performClick();
        Intent service = shadowOf(MyApplication.getInstance()).getNextStartedService();
        // Other services may have started first. The loop skips them until it reaches MyService or
        // the queue is empty.
        while (service != null && !MyService.class.getName().equals(service.getComponent().getClassName())) {
            service = shadowOf(MyApplication.getInstance()).getNextStartedService();
        }
        assertEquals("u1", service.getStringExtra("login"));
        assertEquals("PW", service.getStringExtra("password"));
        assertTrue(retry.isFinishing());

        AlertActivity quit = Robolectric.buildActivity(AlertActivity.class, intent).setup().get();
        // Back is consumed, so the alert cannot be dismissed that way.
        assertTrue(quit.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        // Quit opens the login screen and clears the saved password and server URL.
        quit.findViewById(R.id.tv_quit).performClick();
        assertEquals(MainLoginActivity.class.getName(), shadowOf(quit).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", PreferencesUtils.getSharePreStr(quit, "account_password"));
        assertEquals("", PreferencesUtils.getSharePreStr(quit, "userUrl"));
    }

    @Test
    public void forcedUpdateIsOfferedAndStartsTheDownload() {
        // This reply is what the test treats as a forced update. Its upgradeDesc becomes the
        // dialog message.
        api.ok("/phone/phoneUpdateInfo", "{\"upgradeFlag\":\"1\",\"upgradeType\":\"1\",\"upgradeDesc\":\"修复问题\""
                + ",\"upgradeUrl\":\"" + api.toString() + "\"}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Jobs.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("修复问题", shadowOf(dialog).getMessage().toString());
        // The dialog cannot be cancelled, so the only way on is the positive button.
        assertFalse("a forced update cannot be dismissed", shadowOf(dialog).isCancelable());

        // The positive button starts DownloadService, whose intent must carry a serializable
        // bundle_extra.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent service = shadowOf(main).getNextStartedService();
        while (service != null && !DownloadService.class.getName().equals(service.getComponent().getClassName())) {
            service = shadowOf(main).getNextStartedService();
        }
        assertTrue(service != null && service.getSerializableExtra("bundle_extra") != null);
    }

    @Test
    public void forcedUpdateOffersTheInstallOnceTheDownloadCompletes() {
        api.ok("/phone/phoneUpdateInfo", "{\"upgradeFlag\":\"1\",\"upgradeType\":\"1\",\"upgradeUrl\":\"" + api.toString() + "\"}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Jobs.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A finished, successful download is built by hand.
        Download done = new Download();
        done.setProgress(100);
        done.setFinish(true);
        done.setSuccess(true);
        // sendBroadcastSync runs the receivers at once, so the success dialog exists by the next
        // line.
        LocalBroadcastManager.getInstance(main).sendBroadcastSync(new Intent(DownloadService.ACTION_PROGRESS).putExtra("download", done));
        assertEquals(SweetAlertDialog.SUCCESS_TYPE, ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlerType());
    }
}
