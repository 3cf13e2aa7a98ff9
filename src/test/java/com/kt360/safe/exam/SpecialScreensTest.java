/*
 * Robolectric tests for the special-examination screens. Each test stubs an endpoint reply with
 * api.ok and builds the activity with the Intent extras its caller would pass. It then uses
 * Jobs.until to wait for the reply to be handled. Finally it checks the request body, the rendered
 * views and the Intents that taps start. setUp gives every test a new ApiServer and a u1 login,
 * and tearDown shuts the server down, so stubs and recorded requests never carry over between
 * tests. Confirmation dialogs are accepted through confirm.
 */
package com.kt360.safe.exam;

import static org.junit.Assert.assertEquals;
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
import com.kt360.safe.anew.ui.specialexamination.SpecialCheckInfoActivity;
import com.kt360.safe.anew.ui.specialexamination.SpecialNewChangeActivity;
import com.kt360.safe.anew.ui.specialexamination.SpecialNewChangeListActivity;
import com.kt360.safe.anew.ui.specialexamination.SpecialNewChangeNoticeActivity;
import com.kt360.safe.anew.ui.specialexamination.SpecialNewInfoActivity;
import com.kt360.safe.anew.ui.specialexamination.SpecialSchoolActivity;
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

/** The screens behind the special examination lists, opened as their callers open them. */
@RunWith(RobolectricTestRunner.class)
public class SpecialScreensTest {
    /**
     * A new stub server for each test; it records requests so tests can check bodies through
     * lastData and count them through requests.
     */
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        api = new ApiServer().start();
        // Logs in as u1, who is listed in the checklist reply's checkUserCode "u1,u2" but is not
        // the record reply's checker u9, so the two tests expect different header buttons.
        Jobs.loggedIn("u1", "2", "\"isSchoolManager\":\"false\"");
    }

    @After
    public void tearDown() throws Exception {
        api.shutdown();
    }

    /**
     * Casts the found view to TextView, so an id that is missing from the layout or not a TextView
     * fails the test with an exception instead of an assertion.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Presses confirm_button in the most recently shown dialog, so it must be called right after
     * the click that opens that dialog, or it acts on an older dialog.
     */
    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        Lists.click(dialog.findViewById(R.id.confirm_button));
    }

    @Test
    public void checklistShowsGroupsAndLetsTheCheckerReportAnItemAndSubmitTheNotice() {
        // Two groups holding three items in total; only cc1 carries a scoreId, and its row is the
        // one later asserted to show iv_warn.
        api.ok("/phone/getCheckContentInfo", "{\"checkUserCode\":\"u1,u2\",\"rectifyUserCode\":\"u3\",\"isNoticed\":\"false\","
                + "\"isMarked\":\"false\",\"groupList\":[{\"groupName\":\"Fire safety\",\"checkList\":["
                + "{\"checkContentId\":\"cc1\",\"checkContent\":\"Extinguishers in date\",\"scoreId\":\"s1\"},"
                + "{\"checkContentId\":\"cc2\",\"checkContent\":\"Exits clear\"}]},"
                + "{\"groupName\":\"Food\",\"checkList\":[{\"checkContentId\":\"cc3\",\"checkContent\":\"Fridge clean\"}]}]}");
        // The same extras the school screen passes when it opens this activity (see the second
        // test); id and orgCode reappear in the request as checkTemplateId and checkedOrgCode.
        Intent open = new Intent().putExtra("orgCode", "org-1").putExtra("bundle_title", "检查任务").putExtra("id", "c1")
                .putExtra("bundle_from", "check").putExtra("checkFlg", "1");
        // The Intent was built without a component, so setClass points it at the activity using
        // the application context.
        SpecialNewInfoActivity info = Robolectric.buildActivity(SpecialNewInfoActivity.class,
                open.setClass(org.robolectric.RuntimeEnvironment.getApplication(), SpecialNewInfoActivity.class)).setup().get();
        // Waiting on both the recorded call and tv_commit turning visible means the checks below
        // run against the rendered reply, not the initial layout.
        Jobs.until(() -> api.called("/phone/getCheckContentInfo") && info.findViewById(R.id.tv_commit).getVisibility() == View.VISIBLE);
        // The contains match depends on this key order and on no spaces in the serialized body.
        assertTrue(api.lastData("/phone/getCheckContentInfo").contains("\"checkedOrgCode\":\"org-1\",\"checkTemplateId\":\"c1\""));
        assertEquals(View.GONE, info.findViewById(R.id.tv_change).getVisibility());
        assertEquals("创建复检", text(info, R.id.tv_right));

        RecyclerView list = Lists.laidOut(info.getWindow().getDecorView(), R.id.recycler_view);
        assertTrue(Lists.showsText(list, "Fire safety"));
        assertTrue(Lists.showsText(list, "Food"));
        assertTrue(Lists.showsText(list, "Exits clear"));
        // Food's header is asserted as shown while its only item is not, so the group's items must
        // stay absent from the laid-out rows.
        assertEquals(false, Lists.showsText(list, "Fridge clean"));
        View firstItem = Lists.row(list, 2); // header, its ghost, then the items
        assertEquals("Extinguishers in date", Lists.text(firstItem, R.id.tv_content));
        assertTrue(Lists.shown(firstItem, R.id.iv_warn));
        // Row 3 is the second Fire safety item, cc2; tapping its ll_special_child must forward the
        // item text, its id and the template and org ids.
        Lists.tap(Lists.row(list, 3), R.id.ll_special_child);
        // getNextStartedActivity takes the Intent off the queue, so each later call returns only
        // starts made after this one.
        Intent change = shadowOf(info).getNextStartedActivity();
        assertEquals(SpecialNewChangeActivity.class.getName(), change.getComponent().getClassName());
        assertEquals("Exits clear", change.getStringExtra("standard"));
        assertEquals("cc2", change.getStringExtra("checkContentId"));
        assertEquals("org-1", change.getStringExtra("checkedOrgCode"));
        assertEquals("c1", change.getStringExtra("checkTemplateId"));

        // Commit opens a confirmation first; only after confirm does the notice screen start, with
        // id and checkFlg copied from the opening Intent.
        Lists.click(info.findViewById(R.id.tv_commit));
        confirm();
        Intent notice = shadowOf(info).getNextStartedActivity();
        assertEquals(SpecialNewChangeNoticeActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals("c1", notice.getStringExtra("id"));
        assertEquals("1", notice.getStringExtra("checkFlg"));

        // Stubbed before the click so the request made after confirming gets a reply; the body is
        // a bare JSON string.
        api.ok("/phone/createReviewCheck", "\"\"");
        // tv_right, labelled "创建复检" above, also asks for confirmation before sending
        // createReviewCheck; the "创建成功" toast marks the handled reply.
        Lists.click(info.findViewById(R.id.tv_right));
        confirm();
        Jobs.until(() -> "创建成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(api.lastData("/phone/createReviewCheck").contains("c1"));
    }
    @Test
    public void schoolScreenListsTheTaskSchoolsOpensTheChecklistAndDeletesAfterConfirming() {
        // The first school has flag 1, a status and a checker; the second has flag 2 and neither,
        // so its row shows the defaults "正常" and "暂无" asserted below.
        api.ok("/phone/getCheckedOrgInfo", "{\"checkedSchList\":[{\"schoolId\":\"s1\",\"schoolNm\":\"No.1 School\","
                + "\"checkedOrgFlg\":\"1\",\"isMarked\":\"false\",\"status\":\"异常\",\"iconColor\":\"#ff0000\",\"checkUserName\":\"Li\"},"
                + "{\"schoolId\":\"s2\",\"schoolNm\":\"No.2 School\",\"checkedOrgFlg\":\"2\",\"isMarked\":\"false\"}]}");
        // With isOperated "true" the header's iv_right is expected to be visible.
        Intent open = new Intent().putExtra("orgCode", "org-1").putExtra("id", "c1").putExtra("bundle_from", "check")
                .putExtra("checkFlg", "1").putExtra("isOperated", "true").putExtra("checkedAreaId", "a1");
        SpecialSchoolActivity school = Robolectric.buildActivity(SpecialSchoolActivity.class, open).setup().get();
        Jobs.until(() -> Lists.rows(school.getWindow().getDecorView()) == 2);
        // Unlike the checklist request, orgCode and id keep their names here, and page "1" asks
        // for the first page.
        assertTrue(api.lastData("/phone/getCheckedOrgInfo").contains("\"orgCode\":\"org-1\",\"id\":\"c1\",\"page\":\"1\""));
        assertEquals(View.VISIBLE, school.findViewById(R.id.iv_right).getVisibility());

        RecyclerView list = Lists.laidOut(school.getWindow().getDecorView(), R.id.recycler_view);
        View first = Lists.row(list, 0);
        assertEquals("No.1 School", Lists.text(first, R.id.tv_name));
        assertEquals("检查情况：异常", Lists.text(first, R.id.tv_status));
        assertEquals("检查人：Li", Lists.text(first, R.id.tv_check_name));
        // checkedOrgFlg "1" is shown as "必查" and "2" as "自选".
        assertEquals("必查", Lists.text(first, R.id.tv_checkFlg));
        View second = Lists.row(list, 1);
        assertEquals("检查情况：正常", Lists.text(second, R.id.tv_status));
        assertEquals("检查人：暂无", Lists.text(second, R.id.tv_check_name));
        assertEquals("自选", Lists.text(second, R.id.tv_checkFlg));

        // Opening a school passes its schoolId as orgCode and schoolNm as the title, and forwards
        // id and bundle_from, the extras the first test starts the checklist with.
        Lists.tap(first, R.id.rl_item);
        Intent next = shadowOf(school).getNextStartedActivity();
        assertEquals(SpecialNewInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("s1", next.getStringExtra("orgCode"));
        assertEquals("No.1 School", next.getStringExtra("bundle_title"));
        assertEquals("c1", next.getStringExtra("id"));
        assertEquals("check", next.getStringExtra("bundle_from"));

        api.ok("/phone/deleteCheckedAbleOrg", "\"\"");
        // The count is taken before the tap to show that the delete tap alone sends nothing until
        // the dialog is confirmed.
        int before = api.requests.size();
        Lists.tap(second, R.id.ll_delete);
        assertEquals(before, api.requests.size());
        confirm();
        // After confirming, two more requests are expected: the delete and one further call.
        Jobs.until(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && api.requests.size() == before + 2);
        assertTrue(api.lastData("/phone/deleteCheckedAbleOrg").contains("s2"));
    }

    @Test
    public void recordDetailShowsTheRecordAndScoreAndOpensItsParts() {
        // isMarked "true" with scores; rectifyCont "2" is the value shown as the change count.
        api.ok("/phone/getcheckRecordInfo", "{\"checkedOrgName\":\"No.1 School\",\"planStartTime\":\"2024-03-01\","
                + "\"startTime\":\"2024-03-02\",\"startUserName\":\"Wang\",\"endTime\":\"2024-03-05\",\"isMarked\":\"true\","
                + "\"standardScore\":\"100\",\"score\":\"85\",\"orgName\":\"City\",\"rectifyCont\":\"2\","
                + "\"checkUserCode\":\"u9\",\"rectifyUserCode\":\"u3\"}");
        // Only orgCode and id are passed; the request renames them to checkedOrgCode and
        // checkTemplateId as the checklist screen does.
        Intent open = new Intent().putExtra("orgCode", "org-1").putExtra("id", "t9");
        SpecialCheckInfoActivity info = Robolectric.buildActivity(SpecialCheckInfoActivity.class, open).setup().get();
        // The checked org name appearing is taken as proof that the whole reply has been rendered.
        Jobs.until(() -> "No.1 School".equals(text(info, R.id.tv_checked_name)));
        assertTrue(api.lastData("/phone/getcheckRecordInfo").contains("\"checkedOrgCode\":\"org-1\",\"checkTemplateId\":\"t9\""));
        assertEquals("Wang", text(info, R.id.tv_start_name));
        // Scores gain a "分" suffix: standardScore "100" becomes "100分" and score "85" becomes
        // "85分".
        assertEquals("100分", text(info, R.id.tv_standard_score));
        assertEquals("85分", text(info, R.id.tv_score));
        assertEquals("2", text(info, R.id.tv_change_num));
        // With this marked record the score block is shown and the check-content block hidden.
        assertEquals(View.VISIBLE, info.findViewById(R.id.ll_scored).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.ll_check_content).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.tv_right).getVisibility()); // u1 is no checker of it

        // The change-count row opens the change list in "record" mode, with rectifyUserCode taken
        // from the reply.
        Lists.click(info.findViewById(R.id.rl_change_num));
        Intent changes = shadowOf(info).getNextStartedActivity();
        assertEquals(SpecialNewChangeListActivity.class.getName(), changes.getComponent().getClassName());
        assertEquals("record", changes.getStringExtra("bundle_from"));
        assertEquals("u3", changes.getStringExtra("rectifyUserCode"));
        // The score row reopens SpecialNewInfoActivity in "record" mode under the "实际得分" title.
        Lists.click(info.findViewById(R.id.rl_score));
        Intent score = shadowOf(info).getNextStartedActivity();
        assertEquals(SpecialNewInfoActivity.class.getName(), score.getComponent().getClassName());
        assertEquals("实际得分", score.getStringExtra("bundle_title"));
        assertEquals("record", score.getStringExtra("bundle_from"));
    }

    @Test
    public void reportingAProblemListsTheItemsProblemsRefusesNoTextAndSavesAndReturns() {
        // Two problems: p1 was reported by the logged-in user u1 and p2 by u9, which decides which
        // row gets a delete icon.
        api.ok("/phone/getCheckRecordList", "{\"checkContent\":\"Exits clear\",\"checkContentId\":\"cc2\",\"problemList\":["
                + "{\"scoreId\":\"p1\",\"checkUserName\":\"Tester\",\"checkUserCode\":\"u1\",\"problemContent\":\"Exit blocked\","
                + "\"rectifyLimitTime\":\"2024-03-10\"},"
                + "{\"scoreId\":\"p2\",\"checkUserName\":\"Li\",\"checkUserCode\":\"u9\",\"problemContent\":\"Sign missing\"}]}");
        Intent open = new Intent().putExtra("standard", "Exits clear").putExtra("checkContentId", "cc2")
                .putExtra("checkedOrgCode", "org-1").putExtra("checkTemplateId", "c1");
        SpecialNewChangeActivity change = Robolectric.buildActivity(SpecialNewChangeActivity.class, open).setup().get();
        View root = change.getWindow().getDecorView();
        // Waits on the adapter's data size rather than on laid-out rows; the cast to
        // BaseQuickAdapter is what gives access to getData.
        Jobs.until(() -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((RecyclerView) root.findViewById(R.id.recycler_view_record))
                .getAdapter()).getData().size() == 2);
        assertTrue(api.lastData("/phone/getCheckRecordList").contains("c1") && api.lastData("/phone/getCheckRecordList").contains("cc2"));
        RecyclerView problems = Lists.laidOut(root, R.id.recycler_view_record);
        assertTrue(Lists.showsText(problems, "Exits clear"));
        View mine = null;
        View theirs = null;
        // Rows without tv_problem_name, such as the row showing the item text, are skipped;
        // problem rows are told apart by their content text.
        for (int i = 0; i < problems.getAdapter().getItemCount(); i++) {
            View v = Lists.row(problems, i);
            if (v.findViewById(R.id.tv_problem_name) == null) continue;
            if (Lists.text(v, R.id.tv_content).equals("Exit blocked")) mine = v;
            if (Lists.text(v, R.id.tv_content).equals("Sign missing")) theirs = v;
        }
        assertEquals("Tester上报问题：", Lists.text(mine, R.id.tv_problem_name));
        // Only the problem reported by u1 offers delete; u9's problem does not.
        assertTrue(Lists.shown(mine, R.id.iv_del));
        assertEquals(false, Lists.shown(theirs, R.id.iv_del));

        // With the description empty, saving is refused with a toast and no save request goes out.
        Lists.click(change.findViewById(R.id.tv_right));
        assertEquals("请输入问题描述", ShadowToast.getTextOfLatestToast());
        assertEquals(false, api.called("/phone/saveOrUpdateCheckRecord"));

        ((EditText) change.findViewById(R.id.et_change)).setText("  Exit door chained  ");
        // The text was set with surrounding spaces; the body check below expects it trimmed, as
        // "Exit door chained" in quotes.
        api.ok("/phone/saveOrUpdateCheckRecord", "{}");
        Lists.click(change.findViewById(R.id.tv_right));
        // A successful save finishes the activity, so isFinishing marks the point after which the
        // request body and toast can be read.
        Jobs.until(change::isFinishing);
        String sent = api.lastData("/phone/saveOrUpdateCheckRecord");
        assertTrue(sent, sent.contains("\"Exit door chained\"") && sent.contains("\"cc2\"") && sent.contains("\"org-1\""));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The activity returns RESULT_OK to whatever started it.
        assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());
    }
}
