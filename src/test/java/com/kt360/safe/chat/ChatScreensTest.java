/*
 * Tests the screens that chat and notices open, each built on its own intent extras. The covered
 * screens are the picture pager, the notice web page, the album picker, the single picture view,
 * the confirm list and the cluster member picker. Tests that load data point the static host or
 * the server flags at the local ApiServer and restore them in finally. click runs posted
 * main-thread work after a tap, so the assertions see the updated views.
 */
package com.kt360.safe.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.kt360.safe.R;
import com.kt360.safe.activity.ImagePagerActivity;
import com.kt360.safe.activity.WebviewActivity;
import com.kt360.safe.entity.StudyCluster;
import com.kt360.safe.entity.StudyRouster;
import com.kt360.safe.notify.CMemberSelectActivity;
import com.kt360.safe.notify.HomeWorkImageShow;
import com.kt360.safe.notify.NotifyPicsAdd;
import com.kt360.safe.notify.adjust.ConfirmMemberActivity;
import com.kt360.safe.testing.ApiServer;
import com.kt360.safe.testing.Jobs;
import com.kt360.safe.utils.Constants;
import com.kt360.safe.utils.UrlConstant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The screens the chat and notice screens open: the picture preview, the notice page, the
 * album picker, a single picture, the confirm list and the cluster member picker.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatScreensTest {
    /**
     * The application context, used to build every intent.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        api = new ApiServer().start();
        Jobs.loggedIn("u1", "1");
        // Sets the static network flag to true before each test; nothing resets it afterwards.
        UrlConstant.mIsNetConnect = true;
    }

    @After
    public void tearDown() throws Exception {
        api.shutdown();
    }

    /**
     * Idles the main looper after the click, so work the click posted has run before the caller
     * asserts.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void picturePreviewPagesDeletesAndHandsBackTheRest() {
        Bundle extras = new Bundle();
        // Position 1 of three paths shows as "2/3", the position plus one over the count.
        extras.putInt("img_position", 1);
        extras.putStringArrayList("imgs", new ArrayList<>(Arrays.asList("/none/a.jpg", "/none/b.jpg", "/none/c.jpg")));
        extras.putInt("type", 1);
        ImagePagerActivity a = Robolectric.buildActivity(ImagePagerActivity.class,
                new Intent(ctx, ImagePagerActivity.class).putExtras(extras)).setup().get();
        Jobs.until(() -> true);
        TextView num = (TextView) a.findViewById(R.id.photo_num);
        assertEquals("2/3", num.getText().toString());

        click(a, R.id.delet);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming the delete removes b at index 1; c moves into that index, so the counter
        // reads "2/2".
        dialog.findViewById(R.id.confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2/2", num.getText().toString());

        // The add control ends the screen with result code 2 and hands back the remaining paths,
        // in order, under "path".
        click(a, R.id.add);
        assertEquals(2, shadowOf(a).getResultCode());
        assertEquals(Arrays.asList("/none/a.jpg", "/none/c.jpg"), shadowOf(a).getResultIntent().getStringArrayListExtra("path"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void noticePageLoadsTheNoticeWithTheAccount() throws Exception {
        // A notice in JSON form: the screen loads url on the business host with the data passed as
        // a query parameter.
        String notice = "{\"toView\":\"1\",\"url\":\"/phone/toNoticeView\",\"data\":{\"id\":\"n7\"}}";
        Intent intent = new Intent(ctx, WebviewActivity.class).putExtra("title", ctx.getString(R.string.details))
                .putExtra("ISMYSELF", false).putExtra("url", notice).putExtra("canComplaint", true);
        WebviewActivity a = Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
        String loaded = shadowOf((android.webkit.WebView) a.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(Constants.BUSINESS_URL + "/phone/toNoticeView?data="));
        // Decodes the data parameter, which must carry the notice id together with the account's
        // userCode and token.
        String data = URLDecoder.decode(loaded.substring(loaded.indexOf("?data=") + 6), "UTF-8");
        assertTrue(data, data.contains("\"userCode\":\"u1\"") && data.contains("\"token\":\"token-1\"") && data.contains("n7"));

        // another title: the address itself, marked as the phone's
        intent = new Intent(ctx, WebviewActivity.class).putExtra("title", ctx.getString(R.string.detail))
                .putExtra("url", "http://localhost/page?id=1");
        a = Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
        // The address already has a query, so the two markers are added with "&".
        assertEquals("http://localhost/page?id=1&phoneType=android&newtype=html",
                shadowOf((android.webkit.WebView) a.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void albumPickerOffersTheCameraAndReturnsTheChoice() {
        Intent intent = new Intent(ctx, NotifyPicsAdd.class).putExtra("count", 4);
        NotifyPicsAdd a = Robolectric.buildActivity(NotifyPicsAdd.class, intent).setup().get();
        assertEquals("添加图片", ((TextView) a.findViewById(R.id.content_info)).getText().toString());
        GridView grid = (GridView) a.findViewById(R.id.gridview);
        // With no pictures in the album the grid holds a single cell; clicking it ends the screen
        // with result code 1.
        assertEquals(1, grid.getAdapter().getCount());
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        assertEquals(1, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }

    @Test
    public void pictureAndConfirmScreensOpenAsTheirCallersOpenThem() {
        HomeWorkImageShow show = Robolectric.buildActivity(HomeWorkImageShow.class,
                new Intent(ctx, HomeWorkImageShow.class).putExtra("path", "/none/a.jpg")).setup().get();
        // Only checks that the picture screen builds and has its image view.
        assertTrue(show.findViewById(R.id.image_view) != null);

        ConfirmMemberActivity confirm = Robolectric.buildActivity(ConfirmMemberActivity.class,
                new Intent(ctx, ConfirmMemberActivity.class).putExtra("messageid", "m1")).setup().get();
        assertEquals("通知确认详情", ((TextView) confirm.findViewById(R.id.content_info)).getText().toString());
    }

    @Test
    public void sendingAPictureToAGroupListsTheGroupsFetchedForAnEmptyCache() {
        api.reply("/get_group.action", "{\"ret\":\"true\",\"groups\":[{\"code\":\"c1\",\"name\":\"Class One\",\"manager\":\"p1\"}]}");
        // The group request goes to HTTP_HOST_BS, a static field, so it is pointed at the server
        // and restored in finally.
        String host = UrlConstant.HTTP_HOST_BS;
        UrlConstant.HTTP_HOST_BS = Constants.BUSINESS_URL;
        try {
            HomeWorkImageShow show = Robolectric.buildActivity(HomeWorkImageShow.class, new Intent(ctx, HomeWorkImageShow.class)
                    .putExtra("path", "/none/a.jpg").putExtra("btnstate", 1)).setup().get();
            click(show, R.id.send_img_btn);
            View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            // Choosing the group tab starts the fetch; the test waits until the list holds the one
            // group the server returned.
            pop.findViewById(R.id.tv_group).performClick();
            ListView groups = (ListView) pop.findViewById(R.id.sel_on_list);
            Jobs.until(() -> groups.getAdapter().getCount() == 1);
            assertEquals("Class One", ((TextView) groups.getAdapter().getView(0, null, groups).findViewById(R.id.nick)).getText().toString());
            // Closes the popup before the test ends.
            pop.findViewById(R.id.tv_cancle).performClick();
        } finally {
            UrlConstant.HTTP_HOST_BS = host;
        }
    }

    @Test
    public void clusterMemberPickerListsMembersAndReturnsTheChosenOne() {
        String host = UrlConstant.HTTP_HOST_BS;
        // Same static host swap as above, around the member picker.
        UrlConstant.HTTP_HOST_BS = Constants.BUSINESS_URL;
        try {
            pickMember();
        } finally {
            UrlConstant.HTTP_HOST_BS = host;
        }
    }

    private void pickMember() {
        // Two members; p1 is also the cluster's manager.
        api.reply("/get_group_users.action", "{\"ret\":\"true\",\"lists\":[{\"jid\":\"p1\",\"nickname\":\"Li\",\"level\":\"1\"},"
                + "{\"jid\":\"p2\",\"nickname\":\"Wang\",\"level\":\"1\"}]}");
        StudyCluster cluster = new StudyCluster();
        cluster.setId("c1");
        cluster.setName("Class One");
        cluster.setManager("p1");
        // "jids" lists p2, the member the picker later treats differently from p1.
        Intent intent = new Intent(ctx, CMemberSelectActivity.class).putExtra("cluster", cluster).putExtra("from", 1)
                .putStringArrayListExtra("jids", new ArrayList<>(Arrays.asList("p2")));
        CMemberSelectActivity a = Robolectric.buildActivity(CMemberSelectActivity.class, intent).setup().get();
        ListView list = (ListView) a.findViewById(R.id.listview);
        Jobs.until(() -> list.getAdapter().getCount() == 2);
        assertEquals("Li", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.nick)).getText().toString());

        // Clicking p2, listed in "jids", sets result code 99 without a rouster; clicking p1 then
        // returns p1 as the rouster.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 0);
        assertEquals(99, shadowOf(a).getResultCode());
        assertNull(shadowOf(a).getResultIntent().getSerializableExtra("rouster"));
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertEquals("p1", ((StudyRouster) shadowOf(a).getResultIntent().getSerializableExtra("rouster")).getJid());
    }
}
