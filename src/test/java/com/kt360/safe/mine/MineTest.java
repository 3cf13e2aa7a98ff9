/*
 * Checks the Mine tab of the main screen: who it shows, whether the account switch row appears,
 * where each row navigates and what logging out clears. Each test logs in, stores a phone number
 * in preferences, registers an account list reply, opens MainActivity on tab index 3 and finds the
 * MineFragment's view. Clicks go through a helper that idles the looper and takes the next started
 * activity, so the queue of started activities is emptied first to drop the ones startup queued.
 */
package com.kt360.safe.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.kt360.safe.R;
import com.kt360.safe.anew.ui.MainActivity;
import com.kt360.safe.anew.ui.mine.AboutActivity;
import com.kt360.safe.anew.ui.mine.AccountChangeActivity;
import com.kt360.safe.anew.ui.mine.AccountSelectActivity;
import com.kt360.safe.anew.ui.mine.ChangePwdActivity;
import com.kt360.safe.anew.ui.mine.ContractActivity;
import com.kt360.safe.anew.ui.mine.MainLoginActivity;
import com.kt360.safe.anew.ui.mine.MineFragment;
import com.kt360.safe.anew.ui.mine.NewAssistantActivity;
import com.kt360.safe.testing.ApiServer;
import com.kt360.safe.testing.Jobs;
import com.kt360.safe.utils.PreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Mine tab of the main screen and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    ApiServer api;

    @Before
    public void setUp() throws Exception {
        api = new ApiServer().start();
        Jobs.loggedIn("u1", "2");
        // This stored number is expected in the account list request and in the extras passed to
        // the account select and password screens.
        PreferencesUtils.putSharePre(com.kt360.safe.MyApplication.getInstance(), "MOBILE_NUM", "13800000000");
    }

    @After
    public void tearDown() throws Exception {
        // runs what clicks left queued, e.g. ButterKnife's re-enabling of clicks (a static flag)
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        api.shutdown();
    }

    /**
     * Builds an account list of n users, u1 to un, named "User 1" and so on, each with a role and
     * a server URL map. The comma is added only before entries after the first, so n = 2 gives two
     * comma-separated objects and n = 0 gives an empty userList.
     */
    static String users(int n) {
        StringBuilder b = new StringBuilder("{\"userList\":[");
        for (int i = 1; i <= n; i++) {
            b.append(i > 1 ? "," : "").append("{\"userCode\":\"u").append(i).append("\",\"userName\":\"User ").append(i)
                    .append("\",\"roleName\":\"Teacher\",\"serverUrlList\":{\"localServer\":\"http://x\"}}");
        }
        return b.append("]}").toString();
    }

    /**
     * selectTab(3) picks the fourth tab (indexes start at 0); idling lets the fragment switch
     * complete before the view is looked up.
     */
    MainActivity mainOnMineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(3);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Returns the first MineFragment's view, and fails with AssertionError when the tab has not
     * created one.
     */
    static View mineView(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) return f.getView();
        }
        throw new AssertionError("no MineFragment");
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Returns null when the click starts no activity, and callers dereference the result at once.
     */
    static Intent click(MainActivity main, View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void mineTabShowsTheUserAndSwitchesAccount() {
        api.ok("/phone/getPhoneAccounts", users(2));
        MainActivity main = mainOnMineTab();
        View mine = mineView(main);
        // Two accounts make the switch row visible, and that only happens once the asynchronous
        // account reply is handled.
        Jobs.until(() -> mine.findViewById(R.id.rl_change_account).getVisibility() == View.VISIBLE);
        // The name, org and code asserted here do not appear in the registered account list reply.
        assertEquals("Tester", text(mine, R.id.tv_name));
        assertEquals("School One", text(mine, R.id.tv_orgname));
        assertEquals("用户编号: u1", text(mine, R.id.tv_user_code));
        assertTrue(api.lastData("/phone/getPhoneAccounts").contains("13800000000"));

        // Drains every activity queued during startup, so click returns the intent started by this
        // click.
        while (shadowOf(main).getNextStartedActivity() != null) { }
        Intent select = click(main, mine, R.id.rl_change_account);
        assertEquals(AccountSelectActivity.class.getName(), select.getComponent().getClassName());
        assertEquals("change", select.getStringExtra("from"));
        assertEquals("u1", select.getStringExtra("userCode"));
        assertEquals("13800000000", select.getStringExtra("phone"));
    }

    @Test
    public void mineRowsOpenTheirScreensAndExitLogsOut() {
        api.ok("/phone/getPhoneAccounts", users(1));
        MainActivity main = mainOnMineTab();
        View mine = mineView(main);
        // The row may be GONE before the reply arrives as well, so the test first waits for the
        // request to be made.
        Jobs.until(() -> api.called("/phone/getPhoneAccounts"));
        Jobs.until(() -> mine.findViewById(R.id.rl_change_account).getVisibility() == View.GONE);
        while (shadowOf(main).getNextStartedActivity() != null) { }

        assertEquals(AccountChangeActivity.class.getName(), click(main, mine, R.id.ll_my_info).getComponent().getClassName());
        assertEquals(NewAssistantActivity.class.getName(), click(main, mine, R.id.rl_my_assistant).getComponent().getClassName());
        Intent contacts = click(main, mine, R.id.rl_mail_list);
        assertEquals(ContractActivity.class.getName(), contacts.getComponent().getClassName());
        assertEquals("post", contacts.getStringExtra("type"));
        Intent password = click(main, mine, R.id.rl_password);
        assertEquals(ChangePwdActivity.class.getName(), password.getComponent().getClassName());
        // The password screen is told it was opened from Mine and is given the stored phone
        // number.
        assertEquals("mine", password.getStringExtra("from"));
        assertEquals("13800000000", password.getStringExtra("phone"));
        assertEquals(AboutActivity.class.getName(), click(main, mine, R.id.rl_about).getComponent().getClassName());

        // Stores a password so the test can show that exit resets it to an empty string.
        PreferencesUtils.putSharePre(main, "account_password", "PW");
        assertEquals(MainLoginActivity.class.getName(), click(main, mine, R.id.btn_exit).getComponent().getClassName());
        assertEquals("", PreferencesUtils.getSharePreStr(main, "account_password"));
    }
}
