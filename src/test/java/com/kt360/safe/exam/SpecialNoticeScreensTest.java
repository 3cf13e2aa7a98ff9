/*
 * Tests the special-examination rectification notice and the problem editor under Robolectric,
 * with a fresh local stub server for each test. The notice test walks the whole send flow. It
 * loads the problems, refuses a missing summary and then a missing rectifier, and takes a person
 * back from the picker result. It then passes through the checker's and the school head's
 * signature dialogs before the notification request. The editor tests load a problem, refuse blank
 * text, save, and keep a photo whose download failed. The helpers lay out a nested list or a
 * signature pad by hand so their views can be read and pressed.
 */
package com.kt360.safe.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.kt360.safe.R;
import com.kt360.safe.anew.ui.dailyinspect.DailyPersonActivity;
import com.kt360.safe.anew.ui.specialexamination.SpecialChangeActivity;
import com.kt360.safe.anew.ui.specialexamination.SpecialNewChangeNoticeActivity;
import com.kt360.safe.testing.ApiServer;
import com.kt360.safe.testing.Jobs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The rectification notice (with its signatures) and editing a reported problem. */
@RunWith(RobolectricTestRunner.class)
public class SpecialNoticeScreensTest {
    /**
     * Stub server for one test only; it is started in setUp and shut down in tearDown.
     */
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        api = new ApiServer().start();
        Jobs.loggedIn("u1", "2", "\"isSchoolManager\":\"false\"");
    }

    @After
    public void tearDown() throws Exception {
        api.shutdown();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns the first problem of the first outer row. It assumes both rows exist and that the
     * outer list is already laid out; otherwise a holder lookup returns null and reading itemView
     * throws.
     */
    private static View problem(RecyclerView outer) {
        View row = outer.findViewHolderForAdapterPosition(0).itemView;
        RecyclerView inner = (RecyclerView) row.findViewById(R.id.recycler_view_parent);
        // Laying out at a fixed exact size makes the inner list bind the holder of its first row.
        inner.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        inner.layout(0, 0, 720, 2000);
        return inner.findViewHolderForAdapterPosition(0).itemView;
    }

    /**
     * Takes the most recently shown dialog, so it must be called right after the action that opens
     * the dialog wanted.
     */
    private static Dialog signatureDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View pad = dialog.findViewById(R.id.signature_pad);
        // Gives the pad a measured and laid-out 600 by 300 size before its buttons are pressed.
        pad.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        pad.layout(0, 0, 600, 300);
        return dialog;
    }

    @Test
    public void noticeNeedsASummaryAndARectifierThenSignaturesSendIt() {
        // The single problem was reported by user code u1, the same code the test logs in with.
        api.ok("/phone/getRectifyList", "{\"checkRectifyLst\":[{\"checkContent\":\"Exits clear\",\"checkContentId\":\"cc2\","
                + "\"checkProblemList\":[{\"scoreId\":\"p1\",\"checkUserName\":\"Tester\",\"checkUserCode\":\"u1\","
                + "\"problemContent\":\"Exit blocked\"}]}]}");
        // With checkFlg 0, the screen shows the 提交 action and the person picker.
        Intent open = new Intent().putExtra("orgCode", "org-1").putExtra("id", "c1").putExtra("checkFlg", "0");
        SpecialNewChangeNoticeActivity notice = Robolectric.buildActivity(SpecialNewChangeNoticeActivity.class, open).setup().get();
        View root = notice.getWindow().getDecorView();
        Jobs.until(() -> Lists.rows(root) == 1);
        assertTrue(api.lastData("/phone/getRectifyList").contains("\"checkedOrgCode\":\"org-1\",\"checkTemplateId\":\"c1\""));
        assertEquals("提交", text(notice, R.id.tv_right));
        assertEquals(View.VISIBLE, notice.findViewById(R.id.ll_select_person).getVisibility());

        View row = problem(Lists.laidOut(root, R.id.recycler_view));
        assertEquals("Exit blocked", Lists.text(row, R.id.tv_content));
        // The edit icon opens the problem editor with the problem's scoreId, the group's
        // checkContent as standard, and its checkContentId.
        Lists.tap(row, R.id.iv_edit);
        Intent edit = shadowOf(notice).getNextStartedActivity();
        assertEquals(SpecialChangeActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("p1", edit.getStringExtra("scoreId"));
        assertEquals("Exits clear", edit.getStringExtra("standard"));
        assertEquals("cc2", edit.getStringExtra("checkContentId"));

        // Validation runs in order, checking the summary first and then the rectifier; each
        // failure only shows a toast.
        Lists.click(notice.findViewById(R.id.tv_right));
        assertEquals("请输入检查综述", ShadowToast.getTextOfLatestToast());
        ((EditText) notice.findViewById(R.id.content)).setText("Exits must stay clear");
        Lists.click(notice.findViewById(R.id.tv_right));
        assertEquals("请选择整改人", ShadowToast.getTextOfLatestToast());

        Lists.click(notice.findViewById(R.id.ll_select_person));
        Intent pick = shadowOf(notice).getNextStartedActivity();
        assertEquals(DailyPersonActivity.class.getName(), pick.getComponent().getClassName());
        // Feeds back the picker's result: bundle_extra is the name shown, and bundle_id is the
        // code later sent as rectifyUserCode.
        shadowOf(notice).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("bundle_extra", "Zhao").putExtra("bundle_id", "u3"));
        assertEquals("Zhao", text(notice, R.id.tv_select_person));

        // With both fields filled, submit opens the checker's signature dialog, whose title is
        // read from its tv_cancel view.
        Lists.click(notice.findViewById(R.id.tv_right));
        Dialog checker = signatureDialog();
        assertEquals("检查人签名", ((TextView) checker.findViewById(R.id.tv_cancel)).getText().toString());
        api.ok("/component/phoneUpload", "{\"fileUrl\":\"/sign/checker.png\"}");
        // Committing uploads the signature, and the wait ends when a newer dialog replaces this
        // one.
        Lists.click(checker.findViewById(R.id.btn_commit));
        Jobs.until(() -> ShadowDialog.getLatestDialog() != checker);
        Dialog checked = signatureDialog();
        assertEquals("学校负责人签名", ((TextView) checked.findViewById(R.id.tv_cancel)).getText().toString());
        api.ok("/phone/sendRectifyNotification", "\"\"");
        // Skipping the second signature sends the notification, whose body carries the checker's
        // image URL returned by the upload.
        Lists.click(checked.findViewById(R.id.tv_skip));
        Jobs.until(notice::isFinishing);
        String sent = api.lastData("/phone/sendRectifyNotification");
        assertTrue(sent, sent.contains("\"rectifyUserCode\":\"u3\"") && sent.contains("\"rectifyOpinion\":\"Exits must stay clear\"")
                && sent.contains("\"checkUserImg\":\"/sign/checker.png\"") && sent.contains("\"checkTemplateId\":\"c1\""));
        assertEquals("下发整改通知书成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(notice).getResultCode());
    }

    @Test
    public void editingAProblemLoadsItRefusesNoTextAndSaves() {
        // The reply's limit date fills the date field, and with isScored false the score block is
        // hidden.
        api.ok("/phone/getCheckScoreInfo", "{\"isRectify\":\"true\",\"problemContent\":\"Exit blocked\",\"score\":\"3\","
                + "\"rectifyLimitTime\":\"2024-03-20\"}");
        Intent open = new Intent().putExtra("standardScore", "10").putExtra("standard", "Exits clear").putExtra("scoreId", "p1")
                .putExtra("checkContentId", "cc2").putExtra("checkedOrgCode", "org-1").putExtra("checkTemplateId", "c1")
                .putExtra("isScored", "false");
        SpecialChangeActivity edit = Robolectric.buildActivity(SpecialChangeActivity.class, open).setup().get();
        EditText problem = (EditText) edit.findViewById(R.id.et_change);
        Jobs.until(() -> "Exit blocked".equals(problem.getText().toString()));
        assertTrue(api.lastData("/phone/getCheckScoreInfo").contains("p1"));
        assertEquals("Exits clear", text(edit, R.id.tv_content));
        assertEquals("完成", text(edit, R.id.tv_right));
        assertEquals(View.GONE, edit.findViewById(R.id.ll_scored).getVisibility());
        // Only the year is checked in the date field's text.
        assertTrue(text(edit, R.id.tv_select_date), text(edit, R.id.tv_select_date).contains("2024"));

        // A single space counts as empty: the screen shows a toast and sends no save request.
        problem.setText(" ");
        Lists.click(edit.findViewById(R.id.tv_right));
        assertEquals("请输入问题描述", ShadowToast.getTextOfLatestToast());
        assertFalse(api.called("/phone/saveOrUpdateCheckRecord"));

        problem.setText("Exit blocked by boxes");
        api.ok("/phone/saveOrUpdateCheckRecord", "{}");
        // The save carries the new text, the ids from the opening Intent, and the loaded limit
        // date.
        Lists.click(edit.findViewById(R.id.tv_right));
        Jobs.until(edit::isFinishing);
        String sent = api.lastData("/phone/saveOrUpdateCheckRecord");
        assertTrue(sent, sent.contains("\"Exit blocked by boxes\"") && sent.contains("\"p1\"") && sent.contains("\"cc2\"")
                && sent.contains("\"org-1\"") && sent.contains("2024-03-20"));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
    }

    @Test
    public void editingAProblemKeepsASavedPhotoWhoseDownloadFailed() {
        // The first saved photo answers as missing, so only /f/a.jpg downloads before the save.
        api.missing("/f/gone.jpg");
        api.ok("/phone/getCheckScoreInfo", "{\"isRectify\":\"true\",\"problemContent\":\"Exit blocked\","
                + "\"rectifyLimitTime\":\"2024-03-20\",\"images\":\"/f/gone.jpg,/f/a.jpg\"}");
        Intent open = new Intent().putExtra("standardScore", "10").putExtra("scoreId", "p1").putExtra("isScored", "false");
        SpecialChangeActivity edit = Robolectric.buildActivity(SpecialChangeActivity.class, open).setup().get();
        RecyclerView photos = (RecyclerView) edit.findViewById(R.id.recycler_view);
        Jobs.until(() -> photos.getAdapter().getItemCount() == 3);
        api.ok("/component/phoneUpload", "{\"fileUrl\":\"/up/a.png\"}");
        api.ok("/phone/saveOrUpdateCheckRecord", "{}");
        Lists.click(edit.findViewById(R.id.tv_right));
        Jobs.until(edit::isFinishing);
        String sent = api.lastData("/phone/saveOrUpdateCheckRecord");
        // The test expects the returned upload URL first, followed by the failed photo's original
        // path.
        assertTrue(sent, sent.contains("/up/a.png,/f/gone.jpg"));
    }
}
