/*
 * Exercises the special-examination rectification screens under Robolectric: the change list with
 * its acceptance state and nested problem rows, the handling form, and the read-only handling
 * detail. Each test stubs the API paths on a fresh local server and builds the activity with its
 * caller's extras. It then waits for the asynchronous load to reach the views and checks the
 * request body, the rendered text and visibility, and the Intent, toast or result that a tap
 * yields. The problem helper lays out each outer row's inner RecyclerView itself before reading
 * its rows.
 */
package com.kt360.safe.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.kt360.safe.R;
import com.kt360.safe.anew.ui.specialexamination.SpecialChangeHandleActivity;
import com.kt360.safe.anew.ui.specialexamination.SpecialCheckDecActivity;
import com.kt360.safe.anew.ui.specialexamination.SpecialHandleInfoActivity;
import com.kt360.safe.anew.ui.specialexamination.SpecialNewChangeListActivity;
import com.kt360.safe.testing.ApiServer;
import com.kt360.safe.testing.Jobs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The rectification screens (change list, handling a problem), opened as their callers open them. */
@RunWith(RobolectricTestRunner.class)
public class SpecialChangeScreensTest {
    /**
     * Stub server for one test only; it is started in setUp and shut down in tearDown.
     */
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        api = new ApiServer().start();
        // Logs in as u1, with isSchoolManager false added to the user data, before any screen is
        // built.
        Jobs.loggedIn("u1", "2", "\"isSchoolManager\":\"false\"");
    }

    @After
    public void tearDown() throws Exception {
        api.shutdown();
    }

    /**
     * The id must name a TextView in the activity's layout, or the cast or the getText call
     * throws.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The problem rows of the nested lists, by their text. */
    private static View problem(RecyclerView outer, String content) {
        // The outer list must already be laid out, because findViewHolderForAdapterPosition
        // returns null for a position with no bound holder and reading itemView would then throw.
        for (int i = 0; i < outer.getAdapter().getItemCount(); i++) {
            View row = outer.findViewHolderForAdapterPosition(i).itemView;
            RecyclerView inner = (RecyclerView) row.findViewById(R.id.recycler_view_parent);
            // Outer rows that hold no nested list are passed over.
            if (inner == null) continue;
            // Measuring and laying out the inner list at a fixed exact size makes it bind holders
            // for its rows, so the lookups below find them.
            inner.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            inner.layout(0, 0, 720, 2000);
            for (int j = 0; j < inner.getAdapter().getItemCount(); j++) {
                View p = inner.findViewHolderForAdapterPosition(j).itemView;
                // The first row whose content text matches exactly is returned; a later duplicate
                // is never reached.
                if (content.equals(Lists.text(p, R.id.tv_content))) return p;
            }
        }
        // An AssertionError turns an absent problem into a test failure that names the text,
        // instead of a NullPointerException.
        throw new AssertionError("no problem " + content);
    }

    @Test
    public void changeListShowsTheAcceptanceAndOpensTheHandlingOfEachProblem() {
        // The reply has isInspected 2 with an inspection description. Problem p1 has a
        // checkRecityId and p2 does not, which the state assertions below tell apart.
        api.ok("/phone/getRectifyList", "{\"inspectAble\":\"true\",\"isInspected\":\"2\",\"isRectifyAble\":\"true\","
                + "\"isNeedInspected\":\"true\",\"inspectionDesc\":\"Door still chained\",\"inspectedUserName\":\"Zhao\","
                + "\"rectifyLimitTime\":\"2024-03-20\",\"checkRectifyLst\":[{\"checkContent\":\"Exits clear\",\"checkContentId\":\"cc2\","
                + "\"checkProblemList\":[{\"scoreId\":\"p1\",\"checkRecityId\":\"rc1\",\"checkUserName\":\"Li\",\"checkUserCode\":\"u9\","
                + "\"problemContent\":\"Exit blocked\"},{\"scoreId\":\"p2\",\"checkUserName\":\"Li\",\"checkUserCode\":\"u9\","
                + "\"problemContent\":\"Sign missing\"}]}]}");
        Intent open = new Intent().putExtra("orgCode", "org-1").putExtra("id", "c1").putExtra("bundle_from", "check")
                .putExtra("rectifyUserCode", "u3");
        SpecialNewChangeListActivity list = Robolectric.buildActivity(SpecialNewChangeListActivity.class, open).setup().get();
        View root = list.getWindow().getDecorView();
        // One outer row stands for the single check-content group.
        Jobs.until(() -> Lists.rows(root) == 1);
        String sent = api.lastData("/phone/getRectifyList");
        assertTrue(sent, sent.contains("\"checkedOrgCode\":\"org-1\",\"checkTemplateId\":\"c1\""));
        // With inspectAble and isNeedInspected true, the right-hand action reads 验收 and is
        // visible.
        assertEquals("验收", text(list, R.id.tv_right));
        assertEquals(View.VISIBLE, list.findViewById(R.id.tv_right).getVisibility());
        // isInspected 2 is shown as 验收不通过, and the description, inspector and limit date are
        // filled from the reply.
        assertEquals("验收不通过", text(list, R.id.tv_isInspected));
        assertEquals("Door still chained", text(list, R.id.tv_inspectionDesc));
        assertEquals("Zhao", text(list, R.id.tv_isInspected_person));
        assertEquals("2024-03-20", text(list, R.id.tv_limittime));

        RecyclerView outer = Lists.laidOut(root, R.id.recycler_view);
        assertTrue(Lists.showsText(outer, "Exits clear"));
        View done = problem(outer, "Exit blocked");
        View open2 = problem(outer, "Sign missing");
        // A problem with a checkRecityId shows as 已整改, and one without shows as 未整改.
        assertEquals("已整改", Lists.text(done, R.id.tv_change_state));
        assertEquals("未整改", Lists.text(open2, R.id.tv_change_state));

        // The unhandled problem opens the handling form. It passes its scoreId, the group's
        // checkContentId, and the org and template ids from the opening Intent.
        Lists.tap(open2, R.id.rl_change_state);
        Intent handle = shadowOf(list).getNextStartedActivity();
        assertEquals(SpecialChangeHandleActivity.class.getName(), handle.getComponent().getClassName());
        assertEquals("p2", handle.getStringExtra("scoreId"));
        assertEquals("cc2", handle.getStringExtra("checkContentId"));
        assertEquals("org-1", handle.getStringExtra("checkedOrgCode"));
        assertEquals("c1", handle.getStringExtra("checkTemplateId"));
        // The handled problem also passes its checkRecityId rc1 to the screen it opens.
        Lists.tap(done, R.id.rl_change_state);
        assertEquals("rc1", shadowOf(list).getNextStartedActivity().getStringExtra("checkRecityId"));

        // The acceptance action opens SpecialCheckDecActivity for template c1.
        Lists.click(list.findViewById(R.id.tv_right));
        Intent accept = shadowOf(list).getNextStartedActivity();
        assertEquals(SpecialCheckDecActivity.class.getName(), accept.getComponent().getClassName());
        assertEquals("c1", accept.getStringExtra("checkTemplateId"));
    }

    @Test
    public void acceptedListHidesAcceptanceAndAServerErrorShowsItsMessage() {
        // This time the reply has isInspected 1 and isRectifyAble false, and the screen is opened
        // from a record.
        api.ok("/phone/getRectifyList", "{\"inspectAble\":\"true\",\"isInspected\":\"1\",\"isRectifyAble\":\"false\","
                + "\"isNeedInspected\":\"true\",\"checkRectifyLst\":[{\"checkContent\":\"Exits clear\",\"checkContentId\":\"cc2\","
                + "\"checkProblemList\":[{\"scoreId\":\"p1\",\"checkRecityId\":\"rc1\",\"checkUserName\":\"Li\",\"checkUserCode\":\"u9\","
                + "\"problemContent\":\"Exit blocked\"}]}]}");
        Intent open = new Intent().putExtra("orgCode", "org-1").putExtra("id", "c1").putExtra("bundle_from", "record")
                .putExtra("rectifyUserCode", "u3");
        SpecialNewChangeListActivity list = Robolectric.buildActivity(SpecialNewChangeListActivity.class, open).setup().get();
        // The test waits on the 验收通过 label, which appears only after the reply has been applied.
        Jobs.until(() -> "验收通过".equals(text(list, R.id.tv_isInspected)));
        // Once accepted, both the acceptance action and the description block are hidden.
        assertEquals(View.GONE, list.findViewById(R.id.tv_right).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.ll_inspectionDesc).getVisibility());
        // In this state a tap opens the read-only SpecialHandleInfoActivity for rc1 instead of the
        // handling form.
        Lists.tap(problem(Lists.laidOut(list.getWindow().getDecorView(), R.id.recycler_view), "Exit blocked"), R.id.rl_change_state);
        Intent info = shadowOf(list).getNextStartedActivity();
        assertEquals(SpecialHandleInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("rc1", info.getStringExtra("checkRecityId"));

        // A resultFlag 1 reply replaces the stub, and calling onRefresh directly sends the list
        // request again.
        api.reply("/phone/getRectifyList", "{\"resultFlag\":1,\"resultInfo\":\"整改服务暂停\"}");
        list.onRefresh();
        Jobs.until(() -> "整改服务暂停".equals(ShadowToast.getTextOfLatestToast()));
        // The error only toasts its resultInfo, and the list stays open.
        assertFalse(list.isFinishing());
    }

    @Test
    public void handlingDetailIgnoresAVoiceTapWhenTheRecordDidNotLoad() {
        // The detail load fails, so no record is bound to the screen.
        api.reply("/phone/getCheckRecityInfo", "{\"resultFlag\":1,\"resultInfo\":\"整改服务暂停\"}");
        SpecialHandleInfoActivity info = Robolectric.buildActivity(SpecialHandleInfoActivity.class,
                new Intent().putExtra("checkRecityId", "rc1")).setup().get();
        Jobs.until(() -> "整改服务暂停".equals(ShadowToast.getTextOfLatestToast()));
        // A voice tap after that neither finishes the screen nor throws.
        Lists.click(info.findViewById(R.id.play_voice));
        assertFalse(info.isFinishing());
    }

    @Test
    public void handlingLoadsTheSavedRectificationRefusesNoTextAndSubmits() {
        // Only description and checkRecityId are stubbed for the saved rectification.
        api.ok("/phone/getCheckRecityInfo", "{\"description\":\"Chain removed\",\"checkRecityId\":\"rc1\"}");
        Intent open = new Intent().putExtra("scoreId", "p1").putExtra("checkRecityId", "rc1").putExtra("checkContentId", "cc2")
                .putExtra("checkedOrgCode", "org-1").putExtra("checkTemplateId", "c1");
        SpecialChangeHandleActivity handle = Robolectric.buildActivity(SpecialChangeHandleActivity.class, open).setup().get();
        EditText text = (EditText) handle.findViewById(R.id.et_change);
        // The saved description is loaded into the editable field.
        Jobs.until(() -> "Chain removed".equals(text.getText().toString()));
        assertTrue(api.lastData("/phone/getCheckRecityInfo").contains("rc1"));
        assertEquals("提交", text(handle, R.id.tv_right));

        // Whitespace-only text counts as empty: the screen shows a toast and sends no save
        // request.
        text.setText("  ");
        Lists.click(handle.findViewById(R.id.tv_right));
        assertEquals("请输入整改处理描述", ShadowToast.getTextOfLatestToast());
        assertFalse(api.called("/phone/saveOrUpdateRectify"));

        text.setText("Chain removed, sign put up");
        api.ok("/phone/saveOrUpdateRectify", "{}");
        // The save body must carry the new description and all five ids from the opening Intent.
        Lists.click(handle.findViewById(R.id.tv_right));
        Jobs.until(handle::isFinishing);
        String sent = api.lastData("/phone/saveOrUpdateRectify");
        assertTrue(sent, sent.contains("Chain removed, sign put up") && sent.contains("\"rc1\"") && sent.contains("\"p1\"")
                && sent.contains("\"cc2\"") && sent.contains("\"org-1\"") && sent.contains("\"c1\""));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // Success finishes the screen with a toast and RESULT_OK for the list that opened it.
        assertEquals(Activity.RESULT_OK, shadowOf(handle).getResultCode());
    }

    @Test
    public void handlingKeepsASavedPhotoWhoseDownloadFailed() {
        // The first saved photo answers as missing while /f/a.jpg downloads.
        api.missing("/f/gone.jpg");
        api.ok("/phone/getCheckRecityInfo", "{\"description\":\"Chain removed\",\"checkRecityId\":\"rc1\",\"images\":\"/f/gone.jpg,/f/a.jpg\"}");
        // Opened with only scoreId and checkRecityId, the form still reaches a successful save.
        Intent open = new Intent().putExtra("scoreId", "p1").putExtra("checkRecityId", "rc1");
        SpecialChangeHandleActivity handle = Robolectric.buildActivity(SpecialChangeHandleActivity.class, open).setup().get();
        RecyclerView photos = (RecyclerView) handle.findViewById(R.id.recycler_view);
        Jobs.until(() -> photos.getAdapter().getItemCount() == 3);
        api.ok("/component/phoneUpload", "{\"fileUrl\":\"/up/a.png\"}");
        api.ok("/phone/saveOrUpdateRectify", "{}");
        Lists.click(handle.findViewById(R.id.tv_right));
        Jobs.until(handle::isFinishing);
        String sent = api.lastData("/phone/saveOrUpdateRectify");
        // The test expects the re-uploaded photo's returned URL first, then the failed photo's
        // original path.
        assertTrue(sent, sent.contains("/up/a.png,/f/gone.jpg"));
    }
}
