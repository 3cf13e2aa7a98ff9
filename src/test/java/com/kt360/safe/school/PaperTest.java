/*
 * Robolectric tests cover the safety daily paper list, a paper's detail and the paper form,
 * against a fake API server. The list's SwipeRefreshLayout spinner is the signal that a load has
 * ended. One template of dated, text and yes/no items is reused: with values filled in for a saved
 * paper, and empty for a new one. The form flow sends a first save and gets a confirm dialog.
 * Confirming resends with a forced flag, and the result is passed back to reload the list.
 */
package com.kt360.safe.school;

import static com.kt360.safe.school.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.kt360.safe.R;
import com.kt360.safe.anew.ui.paper.PaperEditActivity;
import com.kt360.safe.anew.ui.paper.PaperInfoActivity;
import com.kt360.safe.anew.ui.paper.PaperListActivity;
import com.kt360.safe.testing.ApiServer;
import com.kt360.safe.testing.Jobs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Safety daily papers, from the home menu's moduleLink 16 (PaperListActivity, no extras). */
@RunWith(RobolectricTestRunner.class)
public class PaperTest {
    /**
     * Two papers with different times and contents, so row checks can tell them apart.
     */
    static final String LIST = "[{\"id\":\"p1\",\"name\":\"School One\",\"time\":\"2024-05-06\",\"content1\":\"All gates checked\",\"headPhoto\":\"/h.png\"},"
            + "{\"id\":\"p2\",\"name\":\"School One\",\"time\":\"2024-05-05\",\"content1\":\"Drill held\",\"headPhoto\":\"/h.png\"}]";
    /**
     * A header plus three items, one each of contentType date, text and bool, all with empty
     * values. Tests replace the values with "x" for a finished paper, or the author code for
     * someone else's.
     */
    static final String TEMPLATE = "{\"createUserCode\":\"t1\",\"createUserName\":\"Tester\",\"name\":\"School One\",\"time\":\"2024-05-06\","
            + "\"contentMapList\":[{\"contentId\":\"k1\",\"item\":\"Date\",\"contentType\":\"date\",\"value\":\"\"},"
            + "{\"contentId\":\"k2\",\"item\":\"Gates\",\"contentType\":\"text\",\"value\":\"\"},"
            + "{\"contentId\":\"k3\",\"item\":\"Fire exits clear\",\"contentType\":\"bool\",\"value\":\"\"}]}";
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        api = new ApiServer().start();
    }

    @After
    public void tearDown() throws Exception {
        api.shutdown();
    }

    /**
     * The spinner is on while a load is in flight. Waiting for it to stop means the reply, success
     * or error, has been handled.
     */
    private static boolean refreshing(Activity a) {
        return ((SwipeRefreshLayout) a.findViewById(R.id.swipeLayout)).isRefreshing();
    }

    @Test
    public void listOpensReportAndNewReportIsCheckedConfirmedAndSaved() {
        Jobs.loggedIn("t1", "2");
        api.ok("/phone/getSafetyDailyList", LIST);
        ActivityController<PaperListActivity> ctl = Robolectric.buildActivity(PaperListActivity.class).setup();
        PaperListActivity list = ctl.get();
        Jobs.until(() -> !refreshing(list));
        String sent = api.lastData("/phone/getSafetyDailyList");
        // The list request carries the session's orgCode and asks for page "1".
        assertTrue(sent, sent.contains("\"orgCode\":\"org-1\"") && sent.contains("\"page\":\"1\""));
        RecyclerView rv = list(list, R.id.recycler_view);
        assertEquals("All gates checked", childText(rv, 0, R.id.tv_content1));
        assertEquals("2024-05-05", childText(rv, 1, R.id.tv_time));
        click(rv.findViewHolderForAdapterPosition(1).itemView);
        // Tapping the second row passes that paper's id "p2" to the detail.
        Intent toInfo = next(list, PaperInfoActivity.class);
        assertEquals("p2", toInfo.getStringExtra("bundle_id"));

        api.ok("/phone/getSafetyDailyInfo", TEMPLATE.replace("\"value\":\"\"", "\"value\":\"x\""));
        PaperInfoActivity info = Robolectric.buildActivity(PaperInfoActivity.class, toInfo).setup().get();
        // The edit button appears because createUserCode "t1" matches the logged-in user. The
        // second test shows that another author's code hides it.
        Jobs.until(() -> info.findViewById(R.id.tv_right).getVisibility() == View.VISIBLE);
        assertTrue(api.lastData("/phone/getSafetyDailyInfo").contains("p2"));
        // Three content items give four adapter items, one more than the content list.
        assertEquals(4, ((RecyclerView) info.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertTrue(shows(info.findViewById(R.id.recycler_view), "填报人：Tester  2024-05-06"));
        click(info, R.id.tv_right);
        assertEquals("p2", next(info, PaperEditActivity.class).getStringExtra("bundle_id"));

        click(list, R.id.tv_right);
        Intent toEdit = next(list, PaperEditActivity.class);
        api.ok("/phone/getSafetyDailyInfo", TEMPLATE);
        PaperEditActivity edit = Robolectric.buildActivity(PaperEditActivity.class, toEdit).setup().get();
        // A new form has five adapter items for three content items. Its commit button sits inside
        // the recycler, so it is found through the list each time.
        Jobs.until(() -> list(edit, R.id.recycler_view).getAdapter().getItemCount() == 5);
        RecyclerView form = list(edit, R.id.recycler_view);
        // The date item starts filled with a date in yyyy-MM-dd form even though the template
        // value is empty.
        assertTrue(childText(form, 1, R.id.tv_date_value).matches("\\d{4}-\\d{2}-\\d{2}"));
        click(list(edit, R.id.recycler_view).findViewById(R.id.btn_commit));
        // Commit checks items in order and names the first empty one. The text item fails first,
        // and after it is filled, the yes/no item fails.
        assertEquals("请填写Gates", ShadowToast.getTextOfLatestToast());
        ((EditText) child(form, 2, R.id.et_normal_value)).setText("All locked");
        click(list(edit, R.id.recycler_view).findViewById(R.id.btn_commit));
        assertEquals("请填写Fire exits clear", ShadowToast.getTextOfLatestToast());
        click(child(list(edit, R.id.recycler_view), 3, R.id.iv_normal));

        api.ok("/phone/saveOrUpdateSafetyDaily", "\"1\"");
        click(list(edit, R.id.recycler_view).findViewById(R.id.btn_commit));
        // The first save is answered with "1" and sent with isForcedSave "0". The form then shows
        // a dialog instead of closing. The tapped yes/no item is sent as its displayed value.
        Jobs.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        sent = api.lastData("/phone/saveOrUpdateSafetyDaily");
        assertTrue(sent, sent.contains("\"isForcedSave\":\"0\"") && sent.contains("\"value\":\"All locked\"")
                && sent.contains("\"displayValue\":\"是\""));
        // The stub is switched before the dialog is confirmed, so the resend with isForcedSave "1"
        // gets "0" and the form closes.
        api.ok("/phone/saveOrUpdateSafetyDaily", "\"0\"");
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.confirm_button));
        Jobs.until(edit::isFinishing);
        assertTrue(api.lastData("/phone/saveOrUpdateSafetyDaily").contains("\"isForcedSave\":\"1\""));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());

        // Only requests after this count; the wait needs a new list request and the spinner
        // stopped again.
        int before = api.requests.size();
        shadowOf(list).receiveResult(toEdit, Activity.RESULT_OK, null);
        Jobs.until(() -> api.requests.size() > before && !refreshing(list));
    }

    @Test
    public void othersReportIsReadOnlyAndListErrorsShowTheMessage() {
        Jobs.loggedIn("t1", "2");
        // A paper by "t9", opened while "t1" is logged in, must hide the edit button.
        api.ok("/phone/getSafetyDailyInfo", TEMPLATE.replace("\"createUserCode\":\"t1\"", "\"createUserCode\":\"t9\""));
        PaperInfoActivity info = Robolectric.buildActivity(PaperInfoActivity.class,
                new Intent().putExtra("bundle_id", "p1")).setup().get();
        Jobs.until(() -> shows(info.findViewById(R.id.recycler_view), "School One"));
        assertEquals(View.GONE, info.findViewById(R.id.tv_right).getVisibility());

        // An error envelope with resultFlag 5 must toast its message, stop the spinner and leave
        // the list open.
        api.reply("/phone/getSafetyDailyList", "{\"resultFlag\":5,\"resultInfo\":\"token expired\"}");
        PaperListActivity list = Robolectric.buildActivity(PaperListActivity.class).setup().get();
        Jobs.until(() -> "token expired".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(refreshing(list));
        assertFalse(list.isFinishing());

        // An empty array gives no rows, so the list's empty view text is shown.
        api.ok("/phone/getSafetyDailyList", "[]");
        PaperListActivity empty = Robolectric.buildActivity(PaperListActivity.class).setup().get();
        Jobs.until(() -> !refreshing(empty));
        assertTrue(shows(list(empty, R.id.recycler_view), "暂无数据"));
    }
}
