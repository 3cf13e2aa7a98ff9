/*
 * Drives the profile, signature, contact list, user detail, contact group, update check and
 * chat-clearing screens under Robolectric against a local ApiServer, which each test loads with a
 * canned reply per path before the screen asks for it. Each test builds an activity, waits with
 * Jobs.until for the asynchronous reply to reach the views, clicks through, and then checks
 * started activities or services, result intents, toasts, dialogs and the request body the server
 * received. Screens that hand data back are chained by passing one activity's result intent to the
 * other's receiveResult. The main looper is idled between clicks and at teardown so posted click
 * work finishes first.
 */
package com.kt360.safe.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.kt360.safe.MyApplication;
import com.kt360.safe.R;
import com.kt360.safe.activity.ChatActivity;
import com.kt360.safe.anew.component.DownloadService;
import com.kt360.safe.anew.ui.mine.AboutActivity;
import com.kt360.safe.anew.ui.mine.AccountChangeActivity;
import com.kt360.safe.anew.ui.mine.AddressGroupActivity;
import com.kt360.safe.anew.ui.mine.ChangeSignActivity;
import com.kt360.safe.anew.ui.mine.ContractActivity;
import com.kt360.safe.anew.ui.mine.NewAssistantActivity;
import com.kt360.safe.anew.ui.mine.UserDetailActivity;
import com.kt360.safe.testing.ApiServer;
import com.kt360.safe.testing.Jobs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Profile, signature, contacts, user details, contact groups and the update check. */
@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {
    /**
     * A fresh server per test; replies registered with ok or reply stay keyed by path, and
     * lastData returns the body of the latest request to that path.
     */
    ApiServer api;
    /**
     * Serves as the context for every test intent and as the application whose shadow tracks the
     * latest popup window.
     */
    final MyApplication app = MyApplication.getInstance();

    @Before
    public void setUp() throws Exception {
        api = new ApiServer().start();
        // Logs in as u1, the user the profile screen shows as its id and the user detail screen
        // treats as the current user.
        Jobs.loggedIn("u1", "2");
    }

    @After
    public void tearDown() throws Exception {
        // runs what clicks left queued, e.g. ButterKnife's re-enabling of clicks (a static flag)
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // Shut down only after the idle above, so queued tasks run while the server can still
        // answer.
        api.shutdown();
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if the
     * activity has no such view.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Robolectric does not lay out a RecyclerView by itself, so no view holders are bound and
     * findViewHolderForAdapterPosition returns null. Measuring and laying it out in a fixed 1000
     * by 3000 box binds every row that fits in that height; a row below it still comes back null.
     */
    static View row(RecyclerView list, int i) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void profileShowsTheUserAndSavesTheNewSignature() {
        // userSex "2" is the value the screen is expected to show as 女 a few lines below.
        api.ok("/phone/queryUserInfo", "{\"userCode\":\"u1\",\"userName\":\"Tester\",\"userSex\":\"2\""
                + ",\"signature\":\"Old sign\",\"himg\":\"/img/a.png\"}");
        AccountChangeActivity profile = Robolectric.buildActivity(AccountChangeActivity.class,
                new Intent(app, AccountChangeActivity.class)).setup().get();
        // The profile request runs asynchronously, so the test polls until the signature arrives
        // before checking the other fields.
        Jobs.until(() -> "Old sign".equals(text(profile, R.id.user_sign_text)));
        assertEquals("女", text(profile, R.id.user_sex_text));
        assertEquals("u1", text(profile, R.id.jid));
        // The profile request is made for the logged-in user code.
        assertTrue(api.lastData("/phone/queryUserInfo").contains("\"userCode\":\"u1\""));

        profile.findViewById(R.id.user_sign).performClick();
        Intent signIntent = shadowOf(profile).getNextStartedActivity();
        assertEquals(ChangeSignActivity.class.getName(), signIntent.getComponent().getClassName());
        ChangeSignActivity sign = Robolectric.buildActivity(ChangeSignActivity.class, signIntent).setup().get();
        // The counter shows the length of the signature passed in over a limit of 100: "Old sign"
        // has 8 characters, giving 8/100.
        assertEquals("8/100", text(sign, R.id.sig_counts));
        EditText contents = (EditText) sign.findViewById(R.id.sig_contents);
        // new char[100] is all '\0', so replacing '\0' with 'a' yields exactly 100 characters,
        // which puts the counter at the limit.
        contents.setText(new String(new char[100]).replace('\0', 'a'));
        assertEquals("100/100", text(sign, R.id.sig_counts));
        // Trace of the saved value: " Safe\nfirst " loses its outer spaces and also the inner
        // newline, so the result extra is "Safefirst" rather than a trimmed two-line text.
        contents.setText(" Safe\nfirst ");
        sign.findViewById(R.id.tv_right).performClick();
        assertTrue(sign.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(sign).getResultCode());
        Intent result = shadowOf(sign).getResultIntent();
        assertEquals("Safefirst", result.getStringExtra("signature"));

        // Hands the sign screen's result back to the profile as if that screen had returned, so
        // the new signature shows without a second server call.
        shadowOf(profile).receiveResult(signIntent, Activity.RESULT_OK, result);
        assertEquals("Safefirst", text(profile, R.id.user_sign_text));
        // The update reply must be registered before the commit click, since the request is sent
        // as soon as the click is handled.
        api.ok("/phone/updateUserInfo", "\"\"");
        // Runs the work the earlier click left queued, so clicks are enabled again and the commit
        // click is not swallowed.
        idle();
        profile.findViewById(R.id.commit_btn).performClick();
        Jobs.until(() -> "更新用户信息成功".equals(ShadowToast.getTextOfLatestToast()));
        String sent = api.lastData("/phone/updateUserInfo");
        // The update body combines unchanged profile fields with the edit: himg and sex come from
        // the loaded profile, nickname from its userName, and signature from the value returned by
        // the sign screen.
        assertTrue(sent, sent.contains("\"himg\":\"/img/a.png\"") && sent.contains("\"nickname\":\"Tester\"")
                && sent.contains("\"signature\":\"Safefirst\"") && sent.contains("\"sex\":\"2\""));
    }

    /**
     * Two groups: g1 has u5 with a lastLoginTime and u6 without one, and g2 has only u7, with a
     * lastLoginTime. The name "Ann" occurs in u5 and u7, one in each group.
     */
    static final String CONTACTS = "[{\"gid\":\"g1\",\"name\":\"Teachers\",\"children\":["
            + "{\"userCode\":\"u5\",\"userName\":\"Ann Lee\",\"roleName\":\"Teacher\",\"lastLoginTime\":\"2024-05-01\"},"
            + "{\"userCode\":\"u6\",\"userName\":\"Bob Wu\",\"roleName\":\"Teacher\"}]},"
            + "{\"gid\":\"g2\",\"name\":\"Guards\",\"children\":["
            + "{\"userCode\":\"u7\",\"userName\":\"Ann Zhou\",\"roleName\":\"Guard\",\"lastLoginTime\":\"2024-05-02\"}]}]";

    @Test
    public void contactsFilterNeverLoggedInAndSearchOpensUserDetails() {
        api.ok("/phone/getAddressList", CONTACTS);
        ContractActivity contacts = Robolectric.buildActivity(ContractActivity.class,
                new Intent(app, ContractActivity.class).putExtra("type", "post")).setup().get();
        RecyclerView list = (RecyclerView) contacts.findViewById(R.id.recycler_view);
        // two collapsed groups: each a header and its zero-height ghost row
        Jobs.until(() -> list.getAdapter().getItemCount() == 4);
        // The type extra from the launching intent is forwarded in the contact list request.
        assertTrue(api.lastData("/phone/getAddressList").contains("\"type\":\"post\""));
        // Row 0 is the Teachers header, whose count is its two children.
        assertEquals("2人", ((TextView) row(list, 0).findViewById(R.id.tv_num)).getText().toString());

        contacts.findViewById(R.id.tv_right).performClick();
        // The filter menu is a popup window, so it is found through the application's latest popup
        // rather than the activity's views.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_other).performClick();
        assertEquals("从未登录", text(contacts, R.id.tv_right));
        // With the never-logged-in filter only u6 is left in Teachers, since u6 has no
        // lastLoginTime, giving 1人.
        assertEquals("1人", ((TextView) row(list, 0).findViewById(R.id.tv_num)).getText().toString());
        // Position 2 is the second group's header, because each collapsed group takes two
        // positions (header and ghost row); Guards drops to 0人 because u7 has logged in.
        assertEquals("0人", ((TextView) row(list, 2).findViewById(R.id.tv_num)).getText().toString());

        ((EditText) contacts.findViewById(R.id.et_search)).setText("Ann");
        ((EditText) contacts.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Setting the text alone does not search; the editor's search action is what fills this
        // separate list and makes it visible.
        RecyclerView found = (RecyclerView) contacts.findViewById(R.id.recycler_view_search);
        assertEquals(View.VISIBLE, found.getVisibility());
        // Both Ann Lee and Ann Zhou match "Ann", giving two results; Bob Wu does not match.
        assertEquals(2, found.getAdapter().getItemCount());
        // Row 1 is Ann Zhou, so the detail intent must carry u7.
        row(found, 1).performClick();
        Intent detail = shadowOf(contacts).getNextStartedActivity();
        assertEquals(UserDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("u7", detail.getStringExtra("userCode"));
        assertEquals("0", detail.getStringExtra("bundle_from"));
    }

    @Test
    public void userDetailsOfferChatOnlyForOtherUsers() {
        // roleName has two comma-separated roles, and there is no address or signature field, so
        // the screen is expected to fall back to its placeholders.
        api.ok("/phone/queryUserInfo", "{\"userCode\":\"u7\",\"userName\":\"Ann Zhou\",\"roleName\":\"Guard,Admin\""
                + ",\"orgname\":\"School One\",\"phone\":\"13900000000\"}");
        Intent intent = new Intent(app, UserDetailActivity.class).putExtra("userCode", "u7").putExtra("bundle_from", "0");
        UserDetailActivity other = Robolectric.buildActivity(UserDetailActivity.class, intent).setup().get();
        Jobs.until(() -> "Ann Zhou".equals(text(other, R.id.tv_name)));
        assertEquals("用户编号： u7", text(other, R.id.tv_code));
        // Only the first of the comma-separated roles is shown.
        assertEquals("Guard", text(other, R.id.tv_major));
        assertEquals("未知", text(other, R.id.tv_address));
        assertEquals("无", text(other, R.id.tv_sign));
        assertEquals(View.VISIBLE, other.findViewById(R.id.btn_send).getVisibility());
        other.findViewById(R.id.btn_send).performClick();
        Intent chat = shadowOf(other).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat screen receives the user code under the extra key "ID".
        assertEquals("u7", chat.getStringExtra("ID"));

        // Copies the first intent but switches userCode to the logged-in user, keeping
        // bundle_from. The checks below run straight after setup, with no wait for the profile
        // reply.
        UserDetailActivity own = Robolectric.buildActivity(UserDetailActivity.class,
                new Intent(intent).putExtra("userCode", "u1")).setup().get();
        assertEquals(View.GONE, own.findViewById(R.id.btn_send).getVisibility());
        assertEquals(View.GONE, own.findViewById(R.id.iv_tel).getVisibility());
    }

    @Test
    public void contactGroupsOpenTheirContacts() {
        // Each group carries the type that is passed on to the contact list.
        api.ok("/phone/getAddressGroupList", "[{\"type\":\"post\",\"name\":\"By post\"},{\"type\":\"dept\",\"name\":\"By department\"}]");
        AddressGroupActivity groups = Robolectric.buildActivity(AddressGroupActivity.class,
                new Intent(app, AddressGroupActivity.class)).setup().get();
        RecyclerView list = (RecyclerView) groups.findViewById(R.id.recycler_view);
        Jobs.until(() -> list.getAdapter().getItemCount() == 2);
        View second = row(list, 1);
        // Row 1 must be the second group, so list order follows the response order.
        assertEquals("By department", ((TextView) second.findViewById(R.id.tv_name)).getText().toString());
        second.performClick();
        Intent next = shadowOf(groups).getNextStartedActivity();
        assertEquals(ContractActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("dept", next.getStringExtra("type"));
    }

    @Test
    public void aboutChecksForUpdates() {
        // The screen is built before any reply is registered, because the update check runs only
        // when the button is clicked.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, new Intent(app, AboutActivity.class)).setup().get();
        api.ok("/phone/phoneUpdateInfo", "{\"upgradeFlag\":\"0\"}");
        about.findViewById(R.id.btn_update).performClick();
        Jobs.until(() -> "已是最新版本，无需升级".equals(ShadowToast.getTextOfLatestToast()));
        // With upgradeFlag "0" the only result is a toast, and no dialog is opened.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Type "0" is expected to give a dialog the user can cancel and type "1" one that cannot
        // be cancelled; both must start the download the same way.
        for (String type : new String[]{"0", "1"}) {
            api.ok("/phone/phoneUpdateInfo", "{\"upgradeFlag\":\"1\",\"upgradeType\":\"" + type + "\",\"upgradeUrl\":\"/app.apk\"}");
            // Clears the dialog record of the previous pass, so the wait below cannot be met by
            // the old dialog.
            ShadowAlertDialog.reset();
            // Lets the previous pass's click work finish, so this click is not dropped.
            idle();
            about.findViewById(R.id.btn_update).performClick();
            Jobs.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("type " + type, "0".equals(type), shadowOf(dialog).isCancelable());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            // Taking the next started service also removes it from the queue, so each pass sees
            // the service its own click started.
            Intent service = shadowOf(about).getNextStartedService();
            assertEquals(DownloadService.class.getName(), service.getComponent().getClassName());
            // The update details reach the service as a serializable extra; only its presence is
            // checked.
            assertTrue(service.getSerializableExtra("bundle_extra") != null);
        }
    }

    @Test
    public void aForcedUpdatesDownloadReachesItsDialogWhichOffersTheInstall() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, new Intent(app, AboutActivity.class)).setup().get();
        api.ok("/phone/phoneUpdateInfo", "{\"upgradeFlag\":\"1\",\"upgradeType\":\"1\",\"upgradeUrl\":\"/app.apk\"}");
        about.findViewById(R.id.btn_update).performClick();
        // upgradeType "1" gives a dialog that cannot be cancelled, so accepting it is the only way
        // forward.
        Jobs.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Stands in for the download service's last report: progress at 100 with both the finished
        // and success flags set, which the screen is expected to treat as a completed download.
        com.kt360.safe.anew.model.bean.Download done = new com.kt360.safe.anew.model.bean.Download();
        done.setProgress(100);
        done.setFinish(true);
        done.setSuccess(true);
        // The screen listens for local broadcasts with the action "message_progress" and reads the
        // Download object from the "download" extra.
        android.support.v4.content.LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("message_progress").putExtra("download", done));
        idle();
        // The completion dialog is a SweetAlertDialog, which the general dialog shadow records,
        // not ShadowAlertDialog.
        cn.pedant.SweetAlert.SweetAlertDialog dialog = (cn.pedant.SweetAlert.SweetAlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals(cn.pedant.SweetAlert.SweetAlertDialog.SUCCESS_TYPE, dialog.getAlerType());
    }

    /**
     * Subscribes to the greenrobot EventBus by the onEvent method naming, and records each
     * received event's type in arrival order.
     */
    public static class Cleared {
        final java.util.List<Object> events = new java.util.ArrayList<>();

        public void onEvent(com.kt360.safe.event.IMessageEvent event) {
            events.add(event.getType());
        }
    }

    @Test
    public void assistantClearsChatsOnlyWhenConfirmed() {
        Cleared cleared = new Cleared();
        // Registered before the activity is built, so no event it posts is missed.
        de.greenrobot.event.EventBus.getDefault().register(cleared);
        try {
            NewAssistantActivity assistant = Robolectric.buildActivity(NewAssistantActivity.class,
                    new Intent(app, NewAssistantActivity.class)).setup().get();
            assistant.findViewById(R.id.rl_clear_allchat).performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("是否确认清空本地所有聊天记录？", shadowOf(dialog).getMessage().toString());
            // Choosing the negative button must post nothing.
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            idle();
            assertTrue(cleared.events.isEmpty());

            assistant.findViewById(R.id.rl_clear_chatlist).performClick();
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            // Confirming the second clear row posts exactly one event, of type on_clear.
            assertEquals(java.util.Collections.singletonList(com.kt360.safe.event.IMessageEvent.eMsgExecution.on_clear), cleared.events);
        } finally {
            // Unregistering in finally keeps a failed assertion from leaving this subscriber on
            // the shared default bus for later tests.
            de.greenrobot.event.EventBus.getDefault().unregister(cleared);
        }
    }
}
