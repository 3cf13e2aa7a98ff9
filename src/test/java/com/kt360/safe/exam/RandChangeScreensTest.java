/*
 * Tests the random inspection screens for rectification against a local ApiServer. The screens are
 * the rectification list, the handling form, the result notice with its signature steps, the
 * read-only score view and the area pick. PROBLEMS is one check item holding one handled and one
 * open problem. The tests read it through nested RecyclerViews that problem and Lists lay out by
 * hand. Each screen is opened with the extras its callers pass, and the tests assert both the
 * request fields and the screen started next.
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
import com.kt360.safe.anew.ui.randominspection.RandAreaActivity;
import com.kt360.safe.anew.ui.randominspection.RandChangeListActivity;
import com.kt360.safe.anew.ui.randominspection.RandChangeNoticeActivity;
import com.kt360.safe.anew.ui.randominspection.RandHandleActivity;
import com.kt360.safe.anew.ui.randominspection.RandHandleInfoActivity;
import com.kt360.safe.anew.ui.randominspection.RandSchoolActivity;
import com.kt360.safe.anew.ui.randominspection.RandScoreActivity;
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

/** Rectification list and handling, the result notice, the problem view and the area pick. */
@RunWith(RobolectricTestRunner.class)
public class RandChangeScreensTest {
    /**
     * One item g1 with two problems: p1 already has a rectification record rc1, while p2 has none
     * and so is still open.
     */
    private static final String PROBLEMS = "[{\"checkContent\":\"Fire safety\",\"checkContentId\":\"g1\",\"checkProblemList\":["
            + "{\"scoreId\":\"p1\",\"checkRecityId\":\"rc1\",\"checkUserName\":\"Li\",\"checkUserCode\":\"u9\",\"problemContent\":\"Exit blocked\"},"
            + "{\"scoreId\":\"p2\",\"checkUserName\":\"Li\",\"checkUserCode\":\"u9\",\"problemContent\":\"Sign missing\"}]}]";

    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        api = new ApiServer().start();
        // Logs in as u1, the code the rectification lists name as a rectifier.
        Jobs.loggedIn("u1", "2");
    }

    @After
    public void tearDown() throws Exception {
        api.shutdown();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Walks the outer list, skipping rows without a nested list. It lays each nested list out at
     * 720 by 2000 so its view holders exist, and returns the first problem row whose text is
     * content. The outer list must already be laid out, and AssertionError is thrown when nothing
     * matches.
     */
    private static View problem(RecyclerView outer, String content) {
        for (int i = 0; i < outer.getAdapter().getItemCount(); i++) {
            RecyclerView inner = (RecyclerView) outer.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.recycler_view_parent);
            if (inner == null) continue;
            inner.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            inner.layout(0, 0, 720, 2000);
            for (int j = 0; j < inner.getAdapter().getItemCount(); j++) {
                View p = inner.findViewHolderForAdapterPosition(j).itemView;
                if (content.equals(Lists.text(p, R.id.tv_content))) return p;
            }
        }
        throw new AssertionError("no problem " + content);
    }

    /**
     * The signature pad in the newest dialog is laid out at 600 by 300 so it has a size before any
     * button on that dialog is used.
     */
    private static Dialog signatureDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View pad = dialog.findViewById(R.id.signature_pad);
        pad.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        pad.layout(0, 0, 600, 300);
        return dialog;
    }

    @Test
    public void changeListLetsTheRectifierHandleOpenProblemsAndOnlyViewHandledOnes() {
        // inspectAble false hides the acceptance action, and isInspected "0" is shown as not yet
        // accepted.
        api.ok("/phone/getRandomCheckRectifyList", "{\"inspectAble\":\"false\",\"isInspected\":\"0\",\"isRectifyAble\":\"true\","
                + "\"isNeedInspected\":\"true\",\"rectifyLimitTime\":\"2024-04-20\",\"checkRectifyLst\":" + PROBLEMS + "}");
        Intent open = new Intent().putExtra("orgCode", "org-1").putExtra("id", "r1").putExtra("bundle_from", "check")
                .putExtra("rectifyUserCode", "u1,u3");
        RandChangeListActivity list = Robolectric.buildActivity(RandChangeListActivity.class, open).setup().get();
        View root = list.getWindow().getDecorView();
        Jobs.until(() -> Lists.rows(root) == 1);
        String sent = api.lastData("/phone/getRandomCheckRectifyList");
        // The list is queried with the org and template from the intent's orgCode and id.
        assertTrue(sent, sent.contains("\"checkedOrgCode\":\"org-1\",\"checkTemplateId\":\"r1\""));
        assertEquals(View.GONE, list.findViewById(R.id.tv_right).getVisibility());
        assertEquals("未验收", text(list, R.id.tv_isInspected));
        assertEquals("2024-04-20", text(list, R.id.tv_limittime));

        RecyclerView outer = Lists.laidOut(root, R.id.recycler_view);
        // The open problem p2 leads to the handling form, carrying its scoreId, its item id and
        // the template id.
        Lists.tap(problem(outer, "Sign missing"), R.id.rl_change_state);
        Intent handle = shadowOf(list).getNextStartedActivity();
        assertEquals(RandHandleActivity.class.getName(), handle.getComponent().getClassName());
        assertEquals("p2", handle.getStringExtra("scoreId"));
        assertEquals("g1", handle.getStringExtra("checkContentId"));
        assertEquals("r1", handle.getStringExtra("checkTemplateId"));
        // The handled problem p1 leads instead to the read-only info screen, carrying its record
        // id.
        Lists.tap(problem(outer, "Exit blocked"), R.id.rl_change_state);
        Intent info = shadowOf(list).getNextStartedActivity();
        assertEquals(RandHandleInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("rc1", info.getStringExtra("checkRecityId"));
    }

    @Test
    public void changeListWithoutAnAcceptanceStateOffersAcceptanceAndOpensTheProblems() {
        // inspectAble true with no isInspected field is what makes the acceptance action appear.
        api.ok("/phone/getRandomCheckRectifyList", "{\"inspectAble\":\"true\",\"isRectifyAble\":\"true\","
                + "\"isNeedInspected\":\"false\",\"checkRectifyLst\":" + PROBLEMS + "}");
        Intent open = new Intent().putExtra("orgCode", "org-1").putExtra("id", "r1").putExtra("bundle_from", "check")
                .putExtra("rectifyUserCode", "u1");
        RandChangeListActivity list = Robolectric.buildActivity(RandChangeListActivity.class, open).setup().get();
        View root = list.getWindow().getDecorView();
        Jobs.until(() -> Lists.rows(root) == 1);
        assertEquals("验收", text(list, R.id.tv_right));
        assertEquals(View.VISIBLE, list.findViewById(R.id.tv_right).getVisibility());
        // Even here the handled problem p1 opens the info screen.
        Lists.tap(problem(Lists.laidOut(root, R.id.recycler_view), "Exit blocked"), R.id.rl_change_state);
        assertEquals(RandHandleInfoActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void handlingLoadsTheSavedRectificationRefusesNoTextAndSubmits() {
        // The saved record's description is expected to appear in the text field.
        api.ok("/phone/getRandomCheckRecityInfo", "{\"description\":\"Boxes moved\",\"checkRecityId\":\"rc1\"}");
        Intent open = new Intent().putExtra("scoreId", "p1").putExtra("checkRecityId", "rc1").putExtra("checkContentId", "g1")
                .putExtra("checkedOrgCode", "org-1").putExtra("checkTemplateId", "r1");
        RandHandleActivity handle = Robolectric.buildActivity(RandHandleActivity.class, open).setup().get();
        EditText text = (EditText) handle.findViewById(R.id.et_change);
        Jobs.until(() -> "Boxes moved".equals(text.getText().toString()));
        assertTrue(api.lastData("/phone/getRandomCheckRecityInfo").contains("rc1"));

        // With the text cleared, submitting shows the prompt toast and sends no request.
        text.setText("");
        Lists.click(handle.findViewById(R.id.tv_right));
        assertEquals("请输入整改处理描述", ShadowToast.getTextOfLatestToast());
        assertFalse(api.called("/phone/saveOrUpdateRandomCheckRectify"));

        text.setText("Boxes moved to store");
        // The save reply is registered before submitting, so the form can finish with RESULT_OK.
        api.ok("/phone/saveOrUpdateRandomCheckRectify", "{}");
        Lists.click(handle.findViewById(R.id.tv_right));
        Jobs.until(handle::isFinishing);
        String sent = api.lastData("/phone/saveOrUpdateRandomCheckRectify");
        // The save request carries the new text and every id from the intent.
        assertTrue(sent, sent.contains("Boxes moved to store") && sent.contains("\"rc1\"") && sent.contains("\"p1\"")
                && sent.contains("\"g1\"") && sent.contains("\"org-1\"") && sent.contains("\"r1\""));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(handle).getResultCode());
    }

    @Test
    public void handlingKeepsASavedPhotoWhoseDownloadFailed() {
        // gone.jpg answers as missing, so its download fails while a.jpg downloads.
        api.missing("/f/gone.jpg");
        api.ok("/phone/getRandomCheckRecityInfo", "{\"description\":\"Boxes moved\",\"checkRecityId\":\"rc1\",\"images\":\"/f/gone.jpg,/f/a.jpg\"}");
        Intent open = new Intent().putExtra("scoreId", "p1").putExtra("checkRecityId", "rc1");
        RandHandleActivity handle = Robolectric.buildActivity(RandHandleActivity.class, open).setup().get();
        RecyclerView photos = (RecyclerView) handle.findViewById(R.id.recycler_view);
        // Three cells: the two saved images and one more.
        Jobs.until(() -> photos.getAdapter().getItemCount() == 3);
        api.ok("/component/phoneUpload", "{\"fileUrl\":\"/up/a.png\"}");
        api.ok("/phone/saveOrUpdateRandomCheckRectify", "{}");
        Lists.click(handle.findViewById(R.id.tv_right));
        Jobs.until(handle::isFinishing);
        String sent = api.lastData("/phone/saveOrUpdateRandomCheckRectify");
        // The downloaded a.jpg is uploaded again and sent as /up/a.png, while gone.jpg keeps its
        // saved path.
        assertTrue(sent, sent.contains("/up/a.png,/f/gone.jpg"));
    }

    @Test
    public void resultNoticeAsksToConfirmThenSendsWithTheSignatureAndTheCallChoice() {
        // The reply carries only the problems, so no acceptance fields are set.
        api.ok("/phone/getRandomCheckRectifyList", "{\"checkRectifyLst\":" + PROBLEMS + "}");
        Intent open = new Intent().putExtra("orgCode", "org-1").putExtra("id", "r1");
        RandChangeNoticeActivity notice = Robolectric.buildActivity(RandChangeNoticeActivity.class, open).setup().get();
        View root = notice.getWindow().getDecorView();
        Jobs.until(() -> Lists.rows(root) == 1);
        assertEquals("提交", text(notice, R.id.tv_right));
        assertEquals(View.GONE, notice.findViewById(R.id.ll_select_person).getVisibility());
        assertTrue(Lists.showsText(Lists.laidOut(root, R.id.recycler_view), "Fire safety"));

        ((EditText) notice.findViewById(R.id.content)).setText("Two problems found");
        // Tapping ll_notice is what the final request reports as isVoiceCall "true".
        Lists.click(notice.findViewById(R.id.ll_notice));
        Lists.click(notice.findViewById(R.id.tv_right));
        // Submitting asks for confirmation before the signature dialogs open.
        Lists.click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button));
        Dialog checker = signatureDialog();
        assertEquals("检查人签名", ((TextView) checker.findViewById(R.id.tv_cancel)).getText().toString());
        // The checker's signature is uploaded, and its returned fileUrl becomes checkUserImg.
        api.ok("/component/phoneUpload", "{\"fileUrl\":\"/sign/checker.png\"}");
        Lists.click(checker.findViewById(R.id.btn_commit));
        // A new dialog replaces the checker's, for the checked party's signature.
        Jobs.until(() -> ShadowDialog.getLatestDialog() != checker);
        Dialog checked = signatureDialog();
        api.ok("/phone/sendRandomCheckRectifyNotification", "\"\"");
        // Skipping the second signature still sends the notice and finishes the screen.
        Lists.click(checked.findViewById(R.id.tv_skip));
        Jobs.until(notice::isFinishing);
        String sent = api.lastData("/phone/sendRandomCheckRectifyNotification");
        assertTrue(sent, sent.contains("\"isVoiceCall\":\"true\"") && sent.contains("\"rectifyOpinion\":\"Two problems found\"")
                && sent.contains("\"checkUserImg\":\"/sign/checker.png\"") && sent.contains("\"checkTemplateId\":\"r1\"")
                && sent.contains("\"checkedOrgCode\":\"org-1\""));
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(notice).getResultCode());
    }

    @Test
    public void scoreScreenShowsTheItemsProblemsReadOnly() {
        // The problem is reported by u1, the logged-in user, yet the row shows no edit or state
        // controls.
        api.ok("/phone/getRandomCheckScoreList", "{\"checkContent\":\"Fire safety\",\"checkContentId\":\"g1\",\"problemList\":["
                + "{\"scoreId\":\"p1\",\"checkUserName\":\"Li\",\"checkUserCode\":\"u1\",\"problemContent\":\"Exit blocked\"}]}");
        Intent open = new Intent().putExtra("standard", "Fire safety").putExtra("checkContentId", "g1")
                .putExtra("checkedOrgCode", "org-1").putExtra("checkTemplateId", "r1");
        RandScoreActivity score = Robolectric.buildActivity(RandScoreActivity.class, open).setup().get();
        View root = score.getWindow().getDecorView();
        Jobs.until(() -> Lists.rows(root) == 1);
        String sent = api.lastData("/phone/getRandomCheckScoreList");
        // The score list request carries the three ids from the intent.
        assertTrue(sent, sent.contains("\"checkTemplateId\":\"r1\",\"checkedOrgCode\":\"org-1\",\"checkContentId\":\"g1\""));
        RecyclerView list = Lists.laidOut(root, R.id.recycler_view);
        assertTrue(Lists.showsText(list, "Fire safety"));
        // Row 0 holds the item title, so the problem is row 1.
        View row = Lists.row(list, 1);
        assertEquals("Exit blocked", Lists.text(row, R.id.tv_content));
        // The reporter's name followed by the label text.
        assertEquals("Li上报问题：", Lists.text(row, R.id.tv_problem_name));
        assertFalse(Lists.shown(row, R.id.iv_edit));
        assertFalse(Lists.shown(row, R.id.rl_change_state));
    }

    @Test
    public void areaPickListsAreasOpensTheirSchoolsAndPassesThePickBack() {
        api.ok("/phone/getRandomCheckPrefectureCityList", "{\"areaList\":[{\"areaName\":\"North\",\"areaCode\":\"n1\",\"areaId\":\"an1\"},"
                + "{\"areaName\":\"South\",\"areaCode\":\"s1\",\"areaId\":\"as1\"}]}");
        // An empty checkedAreaId means no area starts out chosen.
        Intent open = new Intent().putExtra("orgCode", "org-1").putExtra("checkedAreaId", "");
        RandAreaActivity area = Robolectric.buildActivity(RandAreaActivity.class, open).setup().get();
        View root = area.getWindow().getDecorView();
        Jobs.until(() -> Lists.rows(root) == 2);
        assertTrue(api.lastData("/phone/getRandomCheckPrefectureCityList").contains("\"orgCode\":\"org-1\""));
        assertEquals(View.GONE, area.findViewById(R.id.tv_right).getVisibility());
        // Row 1 is South, the second area in the reply.
        View south = Lists.row(Lists.laidOut(root, R.id.recycler_view), 1);
        assertEquals("South", Lists.text(south, R.id.tv_name));
        Lists.tap(south, R.id.rl_item);
        Intent school = shadowOf(area).getNextStartedActivity();
        assertEquals(RandSchoolActivity.class.getName(), school.getComponent().getClassName());
        assertEquals("s1", school.getStringExtra("areaCode"));
        assertEquals("as1", school.getStringExtra("areaId"));
        assertEquals("org-1", school.getStringExtra("orgCode"));

        // When the school screen returns RESULT_OK, the area screen finishes with RESULT_OK too.
        shadowOf(area).receiveResult(school, Activity.RESULT_OK, new Intent());
        assertTrue(area.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(area).getResultCode());
    }
}
