/*
 * Covers password login, code login and automatic login against a fresh ApiServer. Accounts for
 * the typed phone number come from getPhoneAccounts, and phoneLogin is then called for one
 * account. The reply decides which screen opens: MainActivity, ChangePwdActivity,
 * AccountSelectActivity, or a failure toast. The phoneLogin replies carry a secretCode that
 * secret() encrypts with KEY, and setUp puts KEY in a system property before each test.
 */
package com.kt360.safe.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.view.View;

import com.kt360.safe.MyApplication;
import com.kt360.safe.R;
import com.kt360.safe.anew.ui.MainActivity;
import com.kt360.safe.anew.ui.mine.AccountSelectActivity;
import com.kt360.safe.anew.ui.mine.AutoLoginActivity;
import com.kt360.safe.anew.ui.mine.ChangePwdActivity;
import com.kt360.safe.anew.ui.mine.MainLoginActivity;
import com.kt360.safe.anew.ui.mine.StartActivity;
import com.kt360.safe.utils.PreferencesUtils;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import org.robolectric.shadows.ShadowToast;
import java.time.Duration;
import android.os.Looper;
import com.kt360.safe.testing.ApiServer;
import com.kt360.safe.testing.Jobs;
import com.kt360.safe.utils.MD5Util;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

/** Logging in on MainLoginActivity with MainLoginPresenter. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * 24 characters, the key length that DESedeKeySpec reads.
     */
    static final String KEY = "test-login-key-24-chars!";
    ApiServer api;

    @Before
    public void setUp() throws Exception {
        api = new ApiServer().start();
        // Publishes the same key that secret() encrypts with, before each test.
        System.setProperty("kt360.des3.loginkey.1", KEY);
    }

    @After
    public void tearDown() throws Exception {
        // runs what clicks left queued, e.g. ButterKnife's re-enabling of clicks (a static flag)
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        api.shutdown();
    }

    /**
     * Encrypts the text with DESede in ECB mode with PKCS5 padding under KEY and returns it
     * Base64-encoded. The tests pass in the uppercase MD5 of a password.
     */
    static String secret(String plain) throws Exception {
        Cipher c = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        c.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DESede")
                .generateSecret(new DESedeKeySpec(KEY.getBytes("utf-8"))));
        return Base64.getEncoder().encodeToString(c.doFinal(plain.getBytes("utf-8")));
    }

    /**
     * Builds one entry of the getPhoneAccounts userList. roleName holds two comma-separated roles,
     * and the account list shows only the first.
     */
    String user(String code, String name) {
        String url = api == null ? "" : com.kt360.safe.utils.Constants.BUSINESS_URL;
        return "{\"userCode\":\"" + code + "\",\"userName\":\"" + name + "\",\"orgName\":\"School One\""
                + ",\"roleName\":\"Teacher,Admin\",\"serverUrlList\":{\"localServer\":\"" + url + "\",\"messageMaster\":\"127.0.0.1\"}}";
    }

    /**
     * Builds a phoneLogin payload for the given user, with the given secretCode.
     */
    String account(String code, String secretCode) {
        return "{\"userCode\":\"" + code + "\",\"usertype\":\"2\",\"userName\":\"Tester\",\"token\":\"tk\""
                + ",\"orgCode\":\"org-1\",\"areaName\":\"area\",\"phone\":\"13800000000\",\"secretCode\":\"" + secretCode + "\"}";
    }

    /**
     * Builds a fresh login screen, fills the phone and password fields and presses login. It does
     * not wait for any reply.
     */
    MainLoginActivity typeAndLogin(String phone, String password) {
        MainLoginActivity login = Robolectric.buildActivity(MainLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login_pass).performClick();
        return login;
    }

    @Test
    public void passwordLoginWithOneAccountOpensMain() throws Exception {
        // The expected form of the password on the wire: the uppercase MD5 hex of the typed text.
        String pwd = MD5Util.MD5("secret99").toUpperCase();
        api.ok("/phone/getPhoneAccounts", "{\"userList\":[" + user("u1", "Tester") + "]}");
        api.ok("/phone/phoneLogin", account("u1", secret(pwd)));

        MainLoginActivity login = typeAndLogin("13800000000", "secret99");
        // peek leaves the intent queued, so getNextStartedActivity can still take it below.
        Jobs.until(() -> shadowOf(login).peekNextStartedActivity() != null);

        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The typed phone number is sent as userCode when the accounts are looked up.
        assertTrue(api.lastData("/phone/getPhoneAccounts").contains("\"userCode\":\"13800000000\""));
        String sent = api.lastData("/phone/phoneLogin");
        assertTrue(sent, sent.contains("\"password\":\"" + pwd + "\"") && sent.contains("\"userCode\":\"u1\""));
        // A successful login sets the application's current account.
        assertEquals("u1", MyApplication.getInstance().getCurrentAccount().getUserCode());
    }

    @Test
    public void defaultPasswordLoginMustChangePassword() throws Exception {
        api.ok("/phone/getPhoneAccounts", "{\"userList\":[" + user("u1", "Tester") + "]}");
        // abc321 is the password the test name treats as the default one; its hash inside
        // secretCode sends the user to the password change.
        api.ok("/phone/phoneLogin", account("u1", secret(MD5Util.MD5("abc321").toUpperCase())));

        MainLoginActivity login = typeAndLogin("13800000000", "abc321");
        Jobs.until(() -> shadowOf(login).peekNextStartedActivity() != null);

        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(ChangePwdActivity.class.getName(), next.getComponent().getClassName());
        // These are the same extras that LoginScreensTest builds by hand for ChangePwdActivity.
        assertEquals("u1", next.getStringExtra("userCode"));
        assertEquals("login", next.getStringExtra("from"));
        assertEquals("13800000000", next.getStringExtra("phone"));
    }

    @Test
    public void codeLoginSendsTheCodeAndSkipsThePasswordRule() throws Exception {
        api.ok("/phone/getAuthCode", "\"\"");
        api.ok("/phone/getPhoneAccounts", "{\"userList\":[" + user("u1", "Tester") + "]}");
        // a code login is not sent to the password change even when the stored password is the default
        api.ok("/phone/phoneLogin", account("u1", secret(MD5Util.MD5("abc321").toUpperCase())));
        MainLoginActivity login = Robolectric.buildActivity(MainLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone_nopass)).setText("13800000000");
        // Requests a code for the number typed into the code-login field.
        login.findViewById(R.id.tv_code_nopass).performClick();
        Jobs.until(() -> "验证码获取成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(api.lastData("/phone/getAuthCode").contains("13800000000"));

        ((EditText) login.findViewById(R.id.et_code_nopass)).setText("4321");
        login.findViewById(R.id.btn_login_nopass).performClick();
        Jobs.until(() -> shadowOf(login).peekNextStartedActivity() != null);

        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // In a code login, the typed code goes to getPhoneAccounts as deviceId, and to phoneLogin
        // as authCode with loginType "1".
        assertTrue(api.lastData("/phone/getPhoneAccounts").contains("\"deviceId\":\"4321\""));
        String sent = api.lastData("/phone/phoneLogin");
        assertTrue(sent, sent.contains("\"authCode\":\"4321\"") && sent.contains("\"loginType\":\"1\""));
    }

    @Test
    public void loginRefusesEmptyFieldsAndReportsServerFailures() throws Exception {
        // An empty phone number is refused on the device, before any request is sent.
        MainLoginActivity login = typeAndLogin("", "x");
        assertEquals("账号不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000000");
        ((EditText) login.findViewById(R.id.et_password)).setText("");
        login.findViewById(R.id.btn_login_pass).performClick();
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        // Neither empty-field case reached the server.
        assertTrue(api.requests.isEmpty());

        ((EditText) login.findViewById(R.id.et_password)).setText("secret99");
        // A refused account lookup shows the server's resultInfo as a toast.
        api.reply("/phone/getPhoneAccounts", "{\"resultFlag\":1,\"resultInfo\":\"密码错误\"}");
        login.findViewById(R.id.btn_login_pass).performClick();
        Jobs.until(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));

        // An empty userList is reported as an unknown user.
        api.ok("/phone/getPhoneAccounts", "{\"userList\":[]}");
        login.findViewById(R.id.btn_login_pass).performClick();
        Jobs.until(() -> "用户名不存在".equals(ShadowToast.getTextOfLatestToast()));

        api.ok("/phone/getPhoneAccounts", "{\"userList\":[" + user("u1", "Tester") + "]}");
        // A refused phoneLogin shows a fixed message instead of resultInfo, opens nothing and
        // leaves no current account.
        api.reply("/phone/phoneLogin", "{\"resultFlag\":2,\"resultInfo\":\"账号已停用\"}");
        login.findViewById(R.id.btn_login_pass).performClick();
        Jobs.until(() -> "登录失败，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(MyApplication.getInstance().getCurrentAccount());
    }

    @Test
    public void severalAccountsAreListedAndTheChosenOneLogsIn() throws Exception {
        String pwd = MD5Util.MD5("secret99").toUpperCase();
        // Two accounts for one number go to AccountSelectActivity before phoneLogin is called.
        api.ok("/phone/getPhoneAccounts", "{\"userList\":[" + user("u1", "Tester") + "," + user("u2", "Other") + "]}");
        api.ok("/phone/phoneLogin", account("u2", secret(pwd)));
        MainLoginActivity login = typeAndLogin("13800000000", "secret99");
        Jobs.until(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent select = shadowOf(login).getNextStartedActivity();
        assertEquals(AccountSelectActivity.class.getName(), select.getComponent().getClassName());
        assertTrue(!api.called("/phone/phoneLogin"));

        AccountSelectActivity activity = Robolectric.buildActivity(AccountSelectActivity.class, select).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
        Jobs.until(() -> list.getAdapter().getItemCount() == 2);
        // Lays the list out by hand so that both rows exist as children; 1000 by 2000 is enough
        // room for two rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View second = list.getChildAt(1);
        assertEquals("Other", ((TextView) second.findViewById(R.id.tv_name)).getText().toString());
        // Only the first role of "Teacher,Admin" is shown.
        assertEquals("Teacher", ((TextView) second.findViewById(R.id.tv_role_name)).getText().toString());
        second.performClick();
        Jobs.until(() -> shadowOf(activity).peekNextStartedActivity() != null);

        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        String sent = api.lastData("/phone/phoneLogin");
        assertTrue(sent, sent.contains("\"userCode\":\"u2\"") && sent.contains("\"password\":\"" + pwd + "\""));
        // The chosen account's code is saved as the account user name.
        assertEquals("u2", PreferencesUtils.getSharePreStr(activity, "account_username"));
    }

    @Test
    public void savedLoginLogsInAutomatically() throws Exception {
        String pwd = MD5Util.MD5("secret99").toUpperCase();
        Jobs.loggedIn("u1", "2");
        // The saved password is in the same hashed form that phoneLogin is expected to receive.
        PreferencesUtils.putSharePre(MyApplication.getInstance(), "account_password", pwd);
        api.ok("/phone/phoneLogin", account("u1", secret(pwd)));

        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Advances the main looper clock by one second so that StartActivity's delayed step runs
        // and opens AutoLoginActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Intent auto = shadowOf(start).getNextStartedActivity();
        assertEquals(AutoLoginActivity.class.getName(), auto.getComponent().getClassName());

        AutoLoginActivity activity = Robolectric.buildActivity(AutoLoginActivity.class, auto).setup().get();
        Jobs.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        String sent = api.lastData("/phone/phoneLogin");
        assertTrue(sent, sent.contains("\"userCode\":\"u1\"") && sent.contains("\"password\":\"" + pwd + "\""));

        // a refused automatic login goes back to the login screen
        api.reply("/phone/phoneLogin", "{\"resultFlag\":2,\"resultInfo\":\"密码已修改\"}");
        // A second instance built from the same intent meets the refusal reply set just above.
        AutoLoginActivity again = Robolectric.buildActivity(AutoLoginActivity.class, auto).setup().get();
        Jobs.until(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertEquals(MainLoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertEquals("登录失败，请重新登录", ShadowToast.getTextOfLatestToast());
        assertTrue(again.isFinishing());
    }
}
