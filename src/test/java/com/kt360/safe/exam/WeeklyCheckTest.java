/*
 * Robolectric tests for the canteen weekly-check month list. WeeklyMainActivity is started with an
 * empty Intent, and a stubbed queryWeeklyCheckList reply fills the list. The tests cover the month
 * title and the date sent, the per-week checked state, opening a week, choosing another month
 * through the picker dialog, and how a server error is shown. Each test gets a new ApiServer and a
 * u1 login.
 */
package com.kt360.safe.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.kt360.safe.R;
import com.kt360.safe.anew.ui.weeklydining.WeeklyInfoActivity;
import com.kt360.safe.anew.ui.weeklydining.WeeklyMainActivity;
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

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/** Canteen weekly check, opened from home menu moduleLink 14 (a plain Intent, no extras). */
@RunWith(RobolectricTestRunner.class)
public class WeeklyCheckTest {
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        api = new ApiServer().start();
        Jobs.loggedIn("u1", "2");
    }

    @After
    public void tearDown() throws Exception {
        api.shutdown();
    }

    @Test
    public void monthListShowsCheckedStateAndOpensTheCheck() {
        // issuedReport "1" is expected to show as "已检查" and "0" as "未检查".
        api.ok("/phone/queryWeeklyCheckList", "[{\"id\":\"w1\",\"weekCheckName\":\"Week 1\",\"issuedReport\":\"1\"},"
                + "{\"id\":\"w2\",\"weekCheckName\":\"Week 2\",\"issuedReport\":\"0\"}]");
        WeeklyMainActivity main = Robolectric.buildActivity(WeeklyMainActivity.class, new Intent()).setup().get();
        Jobs.until(() -> Lists.rows(main.getWindow().getDecorView()) == 2);

        // Title and request are both derived from the current month in two formats; for March 2024
        // they would read "2024年03月" and "2024-03".
        Date now = Calendar.getInstance().getTime();
        assertEquals(new SimpleDateFormat("yyyy年MM月").format(now), ((TextView) main.findViewById(R.id.tv_date)).getText().toString());
        assertTrue(api.lastData("/phone/queryWeeklyCheckList").contains(
                "\"orgCode\":\"org-1\",\"date\":\"" + new SimpleDateFormat("yyyy-MM").format(now) + "\""));

        RecyclerView list = Lists.laidOut(main.getWindow().getDecorView(), R.id.recycler_view);
        assertEquals("Week 1", Lists.text(Lists.row(list, 0), R.id.tv_name));
        assertEquals("已检查", Lists.text(Lists.row(list, 0), R.id.tv_status));
        assertEquals("未检查", Lists.text(Lists.row(list, 1), R.id.tv_status));

        // Tapping the second row passes that week's id, w2, to WeeklyInfoActivity.
        Lists.tap(Lists.row(list, 1), R.id.rl_item);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WeeklyInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("w2", next.getStringExtra("id"));
    }

    @Test
    public void monthPickedInTheSheetIsShownAndQueried() {
        api.ok("/phone/queryWeeklyCheckList", "[]");
        WeeklyMainActivity main = Robolectric.buildActivity(WeeklyMainActivity.class, new Intent()).setup().get();
        Jobs.until(() -> api.called("/phone/queryWeeklyCheckList"));

        Lists.click(main.findViewById(R.id.ll_date));
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        // The picker is reached by child position: content's first child holds the sheet, and the
        // sheet's child 1 holds the year and month NumberPickers, in that order, so this depends
        // on the dialog's view order.
        ViewGroup wheels = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup sheet = (ViewGroup) wheels.getChildAt(0);
        ViewGroup yearMonth = (ViewGroup) sheet.getChildAt(1);
        assertEquals(2, yearMonth.getChildCount());
        ((NumberPicker) yearMonth.getChildAt(0)).setValue(2024);
        ((NumberPicker) yearMonth.getChildAt(1)).setValue(3);
        // The sheet's child 0 is the button bar; its last child is the control that applies the
        // picked month.
        ViewGroup bar = (ViewGroup) sheet.getChildAt(0);
        Lists.click(bar.getChildAt(bar.getChildCount() - 1));
        // Year 2024 with month 3 is sent zero-padded as "2024-03" and shown as "2024年03月".
        Jobs.until(() -> api.lastData("/phone/queryWeeklyCheckList").contains("\"date\":\"2024-03\""));
        assertEquals("2024年03月", ((TextView) main.findViewById(R.id.tv_date)).getText().toString());
    }

    @Test
    public void serverErrorShowsItsMessageStopsTheSpinnerAndShowsTheEmptyList() {
        // api.reply returns this raw body: resultFlag 1 with resultInfo, whose message is expected
        // as the toast.
        api.reply("/phone/queryWeeklyCheckList", "{\"resultFlag\":1,\"resultInfo\":\"周检服务暂停\"}");
        WeeklyMainActivity main = Robolectric.buildActivity(WeeklyMainActivity.class, new Intent()).setup().get();
        Jobs.until(() -> "周检服务暂停".equals(ShadowToast.getTextOfLatestToast()));
        View root = main.getWindow().getDecorView();
        // After the error the refresh spinner must be stopped and the list must show the "暂无数据"
        // empty text.
        assertFalse(((SwipeRefreshLayout) root.findViewById(R.id.swipeLayout)).isRefreshing());
        assertTrue(Lists.showsText(Lists.laidOut(root, R.id.recycler_view), "暂无数据"));
    }
}
