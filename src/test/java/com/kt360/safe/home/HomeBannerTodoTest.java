/*
 * Robolectric tests of the banner to-do screen, which shows one tab per banner entry and loads
 * each tab's list from an endpoint chosen by the banner's moduleLink. Each test logs in, stubs
 * that endpoint on a fresh ApiServer, opens the screen through open with a chosen searchType and
 * waits for rows. It then checks the request bodies through sent and the Intent that a tapped row
 * starts. currentList finds the page the ViewPager shows, and clickItem taps a row only once the
 * RecyclerView has bound it.
 */
package com.kt360.safe.home;

import static com.kt360.safe.home.HomeDashboardTest.click;
import static com.kt360.safe.home.HomeDashboardTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kt360.safe.R;
import com.kt360.safe.anew.model.bean.HomeBannerBean;
import com.kt360.safe.anew.ui.home.CommWebViewActivity;
import com.kt360.safe.anew.ui.home.HomeBannerActivity;
import com.kt360.safe.anew.ui.specialexamination.SpecialNewInfoActivity;
import com.kt360.safe.anew.ui.specialexamination.SpecialSchoolActivity;
import com.kt360.safe.testing.ApiServer;
import com.kt360.safe.testing.Jobs;
import com.kt360.safe.utils.Constants;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** HomeBannerActivity (a banner tile on the Home tab) with its risk, check and random-check tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class HomeBannerTodoTest {
    /**
     * Created anew in setUp for each test, so the requests list that sent reads holds only that
     * test's calls.
     */
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        api = new ApiServer().start();
    }

    @After
    public void tearDown() throws Exception {
        api.shutdown();
    }

    /** Opens the screen as HomeBannerFragment.onHomeBanner does for a tapped tile. */
    private HomeBannerActivity open(String link, String searchType) {
        // The bean always carries two entries, searchType a (count 3) and b (count 1), so
        // searchType picks which of the two tabs starts selected; link is the moduleLink that
        // decides which list endpoint the tabs call.
        HomeBannerBean bean = new Gson().fromJson("{\"name\":\"Risk\",\"moduleLink\":\"" + link + "\",\"dataList\":["
                + "{\"searchType\":\"a\",\"count\":\"3\",\"title\":\"New\",\"iconColor\":\"orange\"},"
                + "{\"searchType\":\"b\",\"count\":\"1\",\"title\":\"Old\",\"iconColor\":\"red\"}]}", HomeBannerBean.class);
        // These extra keys are the same two that the dashboard test finds on the Intent the home
        // banner starts.
        Intent intent = new Intent().putExtra("homeBannerBean", bean).putExtra("searchType", searchType);
        // setup() drives the activity through create, start, resume and visible, so its views
        // exist and can be queried right away.
        return Robolectric.buildActivity(HomeBannerActivity.class, intent).setup().get();
    }

    /** The "data" members of every request sent to path. */
    private List<JsonObject> sent(String path) {
        List<JsonObject> out = new ArrayList<>();
        for (RecordedRequest r : api.requests) {
            // The path must match exactly, so a request whose path carried a query string would
            // not be collected.
            if (r.getPath().equals(path)) {
                // clone() reads a copy of the recorded body buffer, so the body is not consumed
                // and sent can be called again and still see every request.
                String form = r.getBody().clone().readUtf8();
                // The form body is cut from just past the first "data=" (5 characters) to its end
                // and URL-decoded, leaving the JSON envelope whose data member is returned.
                String data = java.net.URLDecoder.decode(form.substring(form.indexOf("data=") + 5));
                out.add(new JsonParser().parse(data).getAsJsonObject().getAsJsonObject("data"));
            }
        }
        return out;
    }

    private RecyclerView currentList(HomeBannerActivity activity) {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.vp_login);
        for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Only the ViewPager's current page fragment carries the user-visible hint, so the
            // first fragment with a view and that hint is the tab on screen; pager serves only the
            // failure message.
            if (f != null && f.getView() != null && f.getUserVisibleHint()) {
                return (RecyclerView) f.getView().findViewById(R.id.recycler_view);
            }
        }
        throw new AssertionError("no page shown at " + pager.getCurrentItem());
    }

    /** Scrolls the list to the item and taps it. */
    static void clickItem(RecyclerView list, int position) {
        // Scrolling first lets the RecyclerView lay out the row, and the wait covers the layout
        // pass; until then findViewHolderForAdapterPosition returns null and the click would
        // throw.
        list.scrollToPosition(position);
        Jobs.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void riskTodoOpensOnTheTappedTabAndItsItemsOpenTheirPage() {
        // u1 is the userCode the list request below must carry.
        Jobs.loggedIn("u1", "2");
        api.ok("/phone/getRisksInfoScheduleList", "{\"risksList\":[{\"name\":\"Broken rail\",\"dateString\":\"2024-05-01\",\"contenturl\":\"/risk/7\"}]}");
        // Link 4 points the tabs at the risk list endpoint; searchType b is the second entry, so
        // page index 1 must be current.
        HomeBannerActivity activity = open("4", "b");
        View root = activity.getWindow().getDecorView();
        // The title is the banner name followed by a fixed suffix, and each tab label is its
        // entry's title with the count in parentheses.
        assertEquals("Risk待办", ((android.widget.TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertNotNull(text(root, "New(3)"));
        assertNotNull(text(root, "Old(1)"));
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.vp_login)).getCurrentItem());
        // The test expects two calls to the risk list for the two tabs and waits for both as well
        // as for the row, since the check below searches all recorded bodies.
        Jobs.until(() -> sent("/phone/getRisksInfoScheduleList").size() == 2 && text(root, "Broken rail") != null);
        // The match depends on the data members arriving in this order (searchtype, userCode,
        // currentpage), since a parsed JsonObject keeps its source order, and on the page number
        // being sent as a string.
        assertTrue(sent("/phone/getRisksInfoScheduleList").toString().contains("{\"searchtype\":\"b\",\"userCode\":\"u1\",\"currentpage\":\"1\"}"));

        click(root, "Broken rail");
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommWebViewActivity.class.getName(), page.getComponent().getClassName());
        // A risk row opens the web page at BUSINESS_URL plus the row's contenturl, passed as
        // bundle_extra.
        assertEquals(Constants.BUSINESS_URL + "/risk/7", page.getStringExtra("bundle_extra"));
    }

    @Test
    public void checkItemOpensTheSchoolCheckOnlyForSchoolUsersWithAnOpenCheck() {
        Jobs.loggedIn("u1", "3");
        api.ok("/phone/getCheckManageScheduleList", "{\"checkList\":["
                + "{\"name\":\"Open check\",\"checkFlg\":\"1\",\"checkId\":\"c1\",\"typeName\":\"t\",\"isOperated\":\"0\",\"checkedAreaId\":\"ar1\",\"createOrgCode\":\"o9\"},"
                + "{\"name\":\"Done check\",\"checkFlg\":\"2\",\"checkId\":\"c2\",\"typeName\":\"t\",\"createOrgCode\":\"o9\"}]}");
        // Link 12 points the tabs at the check list endpoint.
        HomeBannerActivity activity = open("12", "a");
        View root = activity.getWindow().getDecorView();
        Jobs.until(() -> text(root, "Open check") != null);

        click(root, "Open check");
        Intent school = shadowOf(activity).getNextStartedActivity();
        // An open check (checkFlg 1) starts SpecialSchoolActivity with the row's checkId and
        // checkedAreaId, but its orgCode is org-1 rather than the row's createOrgCode o9, so that
        // value does not come from the row.
        assertEquals(SpecialSchoolActivity.class.getName(), school.getComponent().getClassName());
        assertEquals("c1", school.getStringExtra("id"));
        assertEquals("org-1", school.getStringExtra("orgCode"));
        assertEquals("ar1", school.getStringExtra("checkedAreaId"));
        // The finished check (checkFlg 2) at position 1 opens SpecialNewInfoActivity with the
        // row's own createOrgCode o9 and checkId c2.
        clickItem(currentList(activity), 1);
        Intent info = shadowOf(activity).getNextStartedActivity();
        assertEquals(SpecialNewInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("o9", info.getStringExtra("orgCode"));
        assertEquals("c2", info.getStringExtra("id"));
    }

    @Test
    public void randomCheckPagesOnAFullPageAndShowsAServerError() {
        Jobs.loggedIn("u1", "2");
        StringBuilder page = new StringBuilder();
        // Builds exactly ten rows R1 to R10, with commas only between them, which the test treats
        // as a full page.
        for (int i = 1; i <= 10; i++) {
            page.append(i > 1 ? "," : "").append("{\"name\":\"R").append(i).append("\",\"checkFlg\":\"1\",\"checkId\":\"r").append(i).append("\",\"typeName\":\"t\"}");
        }
        api.ok("/phone/getRandomCheckScheduleList", "{\"checkList\":[" + page + "]}");
        HomeBannerActivity activity = open("15", "a");
        View root = activity.getWindow().getDecorView();
        Jobs.until(() -> text(root, "R1") != null);
        // a full page of 10 asks for page 2; that one fails and shows the server's message
        api.reply("/phone/getRandomCheckScheduleList", "{\"resultFlag\":1,\"resultInfo\":\"random down\"}");
        RecyclerView list = currentList(activity);
        // Scrolling to the last row is what asks for page 2; by then the stub has been switched to
        // the failure reply, so that request gets the error.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Jobs.until(() -> ShadowToast.showedToast("random down"));
        boolean askedPage2 = false;
        // Passes if any recorded request asked for currentpage "2", since |= keeps a true once
        // found.
        for (JsonObject data : sent("/phone/getRandomCheckScheduleList")) askedPage2 |= data.get("currentpage").getAsString().equals("2");
        assertTrue(askedPage2);
    }
}
