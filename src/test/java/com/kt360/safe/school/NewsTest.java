/*
 * Exercises the news screens under Robolectric: the tabbed list, likes, detail, keyword search,
 * the filter with its date, area and school pickers, and publishing or editing a daily activity.
 * The login payload's extra fragment defines the news types, and each type becomes a
 * NewsListFragment page that the tests find by its search_type argument. Tests stub endpoints on
 * ApiServer, wait for async loads with Jobs.until and assert on views and request bodies. They
 * follow navigation by opening the next activity from its started intent. Picker and filter
 * results travel back through receiveResult, called by the tests with the finished screen's result
 * intent.
 */
package com.kt360.safe.school;

import static com.kt360.safe.school.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.kt360.safe.R;
import com.kt360.safe.anew.ui.home.CommWebViewActivity;
import com.kt360.safe.anew.ui.news.NewsAreaActivity;
import com.kt360.safe.anew.ui.news.NewsFilterActivity;
import com.kt360.safe.anew.ui.news.NewsSchoolActivity;
import com.kt360.safe.anew.ui.news.NewsListFragment;
import com.kt360.safe.anew.ui.news.NewsMainActivity;
import com.kt360.safe.anew.ui.news.NewsPublishActivity;
import com.kt360.safe.anew.ui.news.NewsSearchActivity;
import com.kt360.safe.testing.ApiServer;
import com.kt360.safe.testing.Jobs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** News, from the home menu's moduleLink 20/21 (NewsMainActivity, no extras). */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    /**
     * Declares areaType and two news types; the first key, lsda, is the page the tests use, and
     * its name becomes the search screen's title.
     */
    static final String TYPES = "\"areaType\":\"1\",\"ledgerSafetyEduTypeArr\":[{\"key\":\"lsda\",\"name\":\"Daily\"},{\"key\":\"lsdb\",\"name\":\"Law\"}]";
    /**
     * One item with 3 likes, not yet liked by this user, so a single like shows 4.
     */
    static final String NEWS = "[{\"id\":\"n1\",\"name\":\"Fire drill\",\"readCount\":\"12\",\"thumbUpCount\":\"3\",\"isThumbUp\":\"false\","
            + "\"url\":\"/news/n1\",\"images\":\"a.jpg\",\"coverImg\":\"a.jpg\",\"createTime\":\"2024-05-06\",\"orgName\":\"School One\",\"safetyEduLevel\":\"优\"}]";
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        // A fresh stub server for each test, shut down in tearDown so stubs never carry over.
        api = new ApiServer().start();
    }

    @After
    public void tearDown() throws Exception {
        api.shutdown();
    }

    /**
     * Finds the page whose search_type argument equals the given key and returns its view. When no
     * page matches, it fails the test with an AssertionError.
     */
    private static View page(NewsMainActivity a, String type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewsListFragment && type.equals(f.getArguments().getString("search_type"))) return f.getView();
        }
        throw new AssertionError("no page " + type);
    }

    @Test
    public void newsListLikesOpensDetailAndSearchAppliesKeywordAndFilter() {
        Jobs.loggedIn("t1", "2", TYPES);
        api.ok("/phone/getLedgerSafetyEduActivityList", NEWS);
        api.ok("/phone/saveOrUpdateLedgerSafetyThumbUpRecord", "\"ok\"");
        NewsMainActivity main = Robolectric.buildActivity(NewsMainActivity.class).setup().get();
        // The first page's refresh stopping marks the end of its initial load.
        Jobs.until(() -> !((SwipeRefreshLayout) page(main, "lsda").findViewById(R.id.swipeLayout)).isRefreshing());
        View page = page(main, "lsda");
        // Role "2" gets this title and a visible publish button, unlike role "3" in a later test.
        assertEquals("校园动态", text(main, R.id.tv_title));
        assertEquals(View.VISIBLE, page.findViewById(R.id.dfab_view).getVisibility());
        RecyclerView rv = list(page, R.id.recycler_view);
        assertEquals("Fire drill", childText(rv, 0, R.id.tv_title));
        click(child(rv, 0, R.id.ll_like));
        // The count rises at once on click, before the server call, so the row is looked up again
        // to read the new value.
        assertEquals("4", childText(list(page, R.id.recycler_view), 0, R.id.tv_news_likes));
        Jobs.until(() -> api.called("/phone/saveOrUpdateLedgerSafetyThumbUpRecord"));
        String liked = api.lastData("/phone/saveOrUpdateLedgerSafetyThumbUpRecord");
        // The like names both the item and its news type.
        assertTrue(liked, liked.contains("\"id\":\"n1\"") && liked.contains("\"ledgerSafetyEduType\":\"lsda\""));
        click(child(list(page, R.id.recycler_view), 0, R.id.ll_home_news));
        Intent detail = next(main, CommWebViewActivity.class);
        // The detail opens in a web view whose extra ends with the item's url.
        assertTrue(detail.getStringExtra("bundle_extra").endsWith("/news/n1"));

        click(main, R.id.iv_right);
        Intent toSearch = next(main, NewsSearchActivity.class);
        api.ok("/phone/getLedgerSafetyEduActivityListByParam", NEWS);
        api.ok("/phone/getEduSubjectTypeAndSafetyEduLevel", "{\"eduSubjectTypeArr\":[{\"key\":\"k1\",\"val\":\"Students\"},"
                + "{\"key\":\"k2\",\"val\":\"Staff\"}],\"safetyEduLevelArr\":[{\"key\":\"v1\",\"val\":\"City\"}]}");
        NewsSearchActivity search = Robolectric.buildActivity(NewsSearchActivity.class, toSearch).setup().get();
        // Search waits for both the filter options and its first list load before typing.
        Jobs.until(() -> api.called("/phone/getEduSubjectTypeAndSafetyEduLevel")
                && !((SwipeRefreshLayout) search.findViewById(R.id.swipeLayout)).isRefreshing());
        assertEquals("Daily", text(search, R.id.tv_title));
        EditText keyword = (EditText) search.findViewById(R.id.et_search);
        // Surrounding spaces are trimmed before the keyword is sent, as the next wait shows.
        keyword.setText(" drill ");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Jobs.until(() -> api.lastData("/phone/getLedgerSafetyEduActivityListByParam").contains("\"content\":\"drill\""));
        assertTrue(api.lastData("/phone/getLedgerSafetyEduActivityListByParam").contains("\"ledgerSafetyEduType\":\"lsda\""));

        click(search, R.id.iv_right);
        Intent toFilter = next(search, NewsFilterActivity.class);
        NewsFilterActivity filter = Robolectric.buildActivity(NewsFilterActivity.class, toFilter).setup().get();
        // Row 1 is the second subject of the options loaded above; confirming finishes the filter
        // screen.
        click(list(filter, R.id.recycler_view).findViewHolderForAdapterPosition(1).itemView);
        click(filter, R.id.tv_sure);
        assertTrue(filter.isFinishing());
        shadowOf(search).receiveResult(toFilter, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        Jobs.until(() -> api.lastData("/phone/getLedgerSafetyEduActivityListByParam").contains("\"eduSubjectType\":\"k2\""));
        String sent = api.lastData("/phone/getLedgerSafetyEduActivityListByParam");
        // Applying a filter restarts at page 1, and the unset level is sent as an empty string.
        assertTrue(sent, sent.contains("\"safetyEduLevel\":\"\"") && sent.contains("\"page\":\"1\""));
    }

    @Test
    public void filterRefusesHalfOrReversedDateRangeAndResetClearsIt() {
        Jobs.loggedIn("t1", "2", TYPES);
        // The start date lies after the end date, and nothing else is chosen.
        Intent in = new Intent().putParcelableArrayListExtra("subject", new java.util.ArrayList<android.os.Parcelable>())
                .putParcelableArrayListExtra("level", new java.util.ArrayList<android.os.Parcelable>())
                .putExtra("curStartDate", "2024-05-08").putExtra("curEndDate", "2024-05-01")
                .putExtra("schoolName", "").putExtra("selectedOrgCode", "").putExtra("areaName", "").putExtra("areaId", "");
        NewsFilterActivity filter = Robolectric.buildActivity(NewsFilterActivity.class, in).setup().get();
        click(filter, R.id.tv_sure);
        assertEquals("结束日期不能小于开始日期", ShadowToast.getTextOfLatestToast());
        // The reversed range is refused and the screen stays open.
        assertTrue(!filter.isFinishing());

        // A copy of the same intent with only the end date cleared, to trip the half-range check.
        NewsFilterActivity half = Robolectric.buildActivity(NewsFilterActivity.class,
                new Intent(in).putExtra("curEndDate", "")).setup().get();
        click(half, R.id.tv_sure);
        assertEquals("请选择结束日期", ShadowToast.getTextOfLatestToast());

        // Reset clears both dates and restores the start placeholder; confirming then succeeds and
        // returns an empty start date.
        click(filter, R.id.tv_reset);
        assertEquals("选择开始日期", text(filter, R.id.tv_start));
        click(filter, R.id.tv_sure);
        assertTrue(filter.isFinishing());
        assertEquals("", shadowOf(filter).getResultIntent().getStringExtra("curStartDate"));
    }

    /**
     * Filter extras with empty option lists and nothing chosen, the state the area and school
     * pickers are opened from.
     */
    private static Intent filterIntent() {
        return new Intent().putParcelableArrayListExtra("subject", new java.util.ArrayList<android.os.Parcelable>())
                .putParcelableArrayListExtra("level", new java.util.ArrayList<android.os.Parcelable>())
                .putExtra("curStartDate", "").putExtra("curEndDate", "")
                .putExtra("schoolName", "").putExtra("selectedOrgCode", "").putExtra("areaName", "").putExtra("areaId", "");
    }

    @Test
    public void filterAreaPickerSelectsAWholeSectionAndReturnsItsAreas() {
        Jobs.loggedIn("t1", "2", TYPES);
        // Two sections: the first holds two areas, the second holds one.
        api.ok("/phone/getLedgerSafetyAreaList", "{\"areaList\":[{\"baseAreaId\":\"b1\",\"baseAreaName\":\"City\",\"areaList\":["
                + "{\"areaId\":\"a1\",\"areaName\":\"East\"},{\"areaId\":\"a2\",\"areaName\":\"West\"}]},"
                + "{\"baseAreaId\":\"b2\",\"baseAreaName\":\"County\",\"areaList\":[{\"areaId\":\"a3\",\"areaName\":\"North\"}]}]}");
        NewsFilterActivity filter = Robolectric.buildActivity(NewsFilterActivity.class, filterIntent()).setup().get();
        click(filter, R.id.ll_area);
        Intent toArea = next(filter, NewsAreaActivity.class);
        NewsAreaActivity area = Robolectric.buildActivity(NewsAreaActivity.class, toArea).setup().get();
        // header, ghost header and the areas of the open first section; the second is folded
        Jobs.until(() -> list(area, R.id.recycler_view).getAdapter().getItemCount() == 6);
        RecyclerView rows = list(area, R.id.recycler_view);
        assertTrue(shows(rows.findViewHolderForAdapterPosition(0).itemView, "City"));
        assertEquals("West", childText(rows, 3, R.id.tv_name));
        click(area, R.id.tv_submit);
        // Submitting with nothing chosen is refused with a toast.
        assertEquals("请选择区域", ShadowToast.getTextOfLatestToast());

        // Ticking a section header selects all of its areas, with names joined by "、".
        click(child(rows, 0, R.id.iv_parent_select));
        assertEquals("East、West", text(area, R.id.tv_select_name));
        // Unticking one area leaves only the other, and the result then carries only that area's
        // id.
        click(list(area, R.id.recycler_view).findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.rb_partition));
        assertEquals("East", text(area, R.id.tv_select_name));
        click(area, R.id.tv_submit);
        assertTrue(area.isFinishing());
        assertEquals("a1", shadowOf(area).getResultIntent().getStringExtra("bundle_id"));
        shadowOf(filter).receiveResult(toArea, Activity.RESULT_OK, shadowOf(area).getResultIntent());
        assertEquals("East", text(filter, R.id.tv_area));

        // reopened with the chosen code, the picker shows it chosen
        NewsAreaActivity again = Robolectric.buildActivity(NewsAreaActivity.class, new Intent(toArea).putExtra("bundle_id", "a1,a3")).setup().get();
        Jobs.until(() -> "East、North".equals(text(again, R.id.tv_select_name)));
    }

    @Test
    public void filterSchoolPickerReturnsTheTickedSchoolsOrAll() {
        Jobs.loggedIn("t1", "2", TYPES);
        api.ok("/phone/getLedgerSafetySchList", "{\"schoolList\":[{\"orgCode\":\"s1\",\"orgName\":\"No.1 School\"},"
                + "{\"orgCode\":\"s2\",\"orgName\":\"No.2 School\"}]}");
        NewsFilterActivity filter = Robolectric.buildActivity(NewsFilterActivity.class, filterIntent()).setup().get();
        click(filter, R.id.ll_point);
        Intent toSchool = next(filter, NewsSchoolActivity.class);
        NewsSchoolActivity school = Robolectric.buildActivity(NewsSchoolActivity.class, toSchool).setup().get();
        // Waits until the second row is bound, not merely counted, so its views can be read.
        Jobs.until(() -> list(school, R.id.recycler_view).getAdapter().getItemCount() >= 2
                && list(school, R.id.recycler_view).findViewHolderForAdapterPosition(1) != null);
        RecyclerView rows = list(school, R.id.recycler_view);
        assertEquals("No.2 School", childText(rows, 1, R.id.tv_num));
        assertTrue(api.lastData("/phone/getLedgerSafetySchList").contains("\"1\""));
        click(school, R.id.tv_submit);
        // Submitting with no school ticked is refused with a toast.
        assertEquals("请选择学校", ShadowToast.getTextOfLatestToast());

        click(child(rows, 1, R.id.iv_select));
        // Ticking the second school and then the first keeps that order in both the names and the
        // comma-joined codes.
        click(child(list(school, R.id.recycler_view), 0, R.id.iv_select));
        assertEquals("No.2 School、No.1 School", text(school, R.id.tv_select_name));
        click(school, R.id.tv_submit);
        assertTrue(school.isFinishing());
        assertEquals("s2,s1", shadowOf(school).getResultIntent().getStringExtra("curCode"));
        shadowOf(filter).receiveResult(toSchool, Activity.RESULT_OK, shadowOf(school).getResultIntent());
        assertEquals("No.2 School、No.1 School", text(filter, R.id.tv_point));

        // A fresh picker whose right action returns all schools: an empty code with the all label
        // as its name.
        NewsSchoolActivity all = Robolectric.buildActivity(NewsSchoolActivity.class, toSchool).setup().get();
        click(all, R.id.tv_right);
        assertEquals("", shadowOf(all).getResultIntent().getStringExtra("curCode"));
        assertEquals("全部", shadowOf(all).getResultIntent().getStringExtra("curName"));
    }

    @Test
    public void educationBureauAccountGetsWorkTitleWithoutPublishAndListErrorIsShown() {
        // Role "3" gets the other title and no publish button.
        Jobs.loggedIn("t1", "3", TYPES);
        // resultFlag 4 is an error reply; its message is toasted and the refresh still stops.
        api.reply("/phone/getLedgerSafetyEduActivityList", "{\"resultFlag\":4,\"resultInfo\":\"list unavailable\"}");
        NewsMainActivity main = Robolectric.buildActivity(NewsMainActivity.class).setup().get();
        Jobs.until(() -> "list unavailable".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("安全工作动态", text(main, R.id.tv_title));
        View page = page(main, "lsda");
        assertEquals(View.GONE, page.findViewById(R.id.dfab_view).getVisibility());
        assertTrue(!((SwipeRefreshLayout) page.findViewById(R.id.swipeLayout)).isRefreshing());
    }
    @Test
    public void publishFromDailyPageChecksTitleAndSubjectBeforeUploading() {
        Jobs.loggedIn("t1", "2", TYPES);
        // An empty list makes the page show its empty placeholder.
        api.ok("/phone/getLedgerSafetyEduActivityList", "[]");
        api.ok("/phone/getEduSubjectTypeAndSafetyEduLevel", "{\"eduSubjectTypeArr\":[{\"key\":\"k1\",\"val\":\"Students\"}],\"safetyEduLevelArr\":[]}");
        NewsMainActivity main = Robolectric.buildActivity(NewsMainActivity.class).setup().get();
        Jobs.until(() -> !((SwipeRefreshLayout) page(main, "lsda").findViewById(R.id.swipeLayout)).isRefreshing());
        assertTrue(shows(list(page(main, "lsda"), R.id.recycler_view), "暂无数据"));
        click(page(main, "lsda").findViewById(R.id.dfab_view));
        Intent toPublish = next(main, NewsPublishActivity.class);
        // An empty bundle_id opens the publisher for a new activity rather than an edit.
        assertEquals("", toPublish.getStringExtra("bundle_id"));

        NewsPublishActivity publish = Robolectric.buildActivity(NewsPublishActivity.class, toPublish).setup().get();
        Jobs.until(() -> api.called("/phone/getEduSubjectTypeAndSafetyEduLevel"));
        assertEquals("发布日常活动", text(publish, R.id.tv_title));
        EditText title = (EditText) publish.findViewById(R.id.et_title);
        // The checks run in order: title missing, title over 30 characters (31 here), then subject
        // not chosen; none of them starts an upload.
        click(publish, R.id.tv_right);
        assertEquals("请输入活动标题", ShadowToast.getTextOfLatestToast());
        title.setText("1234567890123456789012345678901");
        click(publish, R.id.tv_right);
        assertEquals("活动标题最多30个字", ShadowToast.getTextOfLatestToast());
        title.setText("Fire drill");
        click(publish, R.id.tv_right);
        assertEquals("请选择教育主题", ShadowToast.getTextOfLatestToast());
        assertFalse(api.called("/phone/phoneUpload"));
    }

    @Test
    public void editingADailyActivityKeepsASavedPictureWhoseDownloadFailed() {
        Jobs.loggedIn("t1", "2", TYPES);
        // The first saved picture answers as missing, so its download fails.
        api.missing("/f/gone.jpg");
        api.ok("/phone/getEduSubjectTypeAndSafetyEduLevel", "{\"eduSubjectTypeArr\":[{\"key\":\"k1\",\"val\":\"Students\"}],\"safetyEduLevelArr\":[]}");
        api.ok("/phone/getLedgerSafetyDailyActivityInfo", "{\"name\":\"Fire drill\",\"content\":\"All out in 3 minutes\","
                + "\"activityTime\":\"2024-05-06\",\"eduSubjectType\":\"k1\",\"images\":\"/f/gone.jpg,/f/a.jpg\"}");
        NewsPublishActivity publish = Robolectric.buildActivity(NewsPublishActivity.class, new Intent().putExtra("bundle_id", "n1")).setup().get();
        RecyclerView photos = (RecyclerView) publish.findViewById(R.id.recycler_view);
        // Both pictures still show, the failed one included.
        Jobs.until(() -> photos.getAdapter().getItemCount() == 2);
        api.ok("/component/phoneUpload", "{\"fileUrl\":\"/up/a.png\"}");
        api.ok("/phone/saveOrUpdateLedgerSafetyDailyActivity", "\"ok\"");
        click(publish, R.id.tv_right);
        Jobs.until(publish::isFinishing);
        String sent = api.lastData("/phone/saveOrUpdateLedgerSafetyDailyActivity");
        // The url returned by the upload comes first, followed by the failed picture's saved path,
        // which is kept unchanged.
        assertTrue(sent, sent.contains("/up/a.png,/f/gone.jpg"));
    }
}
