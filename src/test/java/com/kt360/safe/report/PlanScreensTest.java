/*
 * Exercises the three tabs PlanInfoActivity hosts as support fragments: tasks, my tasks and live
 * messages, plus the content and contacts screens they open. openPlan builds the activity with a
 * status bean for plan p1 in group g1 and waits until the task fragment has a view. fragment()
 * finds a tab by class, list() takes that tab's recycler_view and dot() reports whether a tab
 * title has a badge. TASKS gives three tasks whose mine, receipt and content fields differ so each
 * tab's filtering and buttons can be checked. tearDown clears KernerHouse and closes the DBManager
 * database as well as stopping the server, since the message test writes to that database.
 */
package com.kt360.safe.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.kt360.safe.R;
import com.kt360.safe.anew.model.bean.PlanStatusBean;
import com.kt360.safe.anew.ui.emergency.PlanContentActivity;
import com.kt360.safe.anew.ui.emergency.PlanContractActivity;
import com.kt360.safe.anew.ui.emergency.PlanInfoActivity;
import com.kt360.safe.anew.ui.emergency.PlanMessageFragment;
import com.kt360.safe.anew.ui.emergency.PlanTaskFragment;
import com.kt360.safe.anew.ui.emergency.PlanTaskMineFragment;
import com.kt360.safe.db.DBManager;
import com.kt360.safe.entity.StudyMessage;
import com.kt360.safe.event.IChatEvent;
import com.kt360.safe.kernel.KernerHouse;
import com.kt360.safe.testing.ApiServer;
import com.kt360.safe.testing.Jobs;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import de.greenrobot.event.EventBus;

/** The running plan's tabs (tasks, my tasks, live messages) and the task content and contacts screens. */
@RunWith(RobolectricTestRunner.class)
public class PlanScreensTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        api = new ApiServer().start();
        Jobs.loggedIn("u1", "2", "\"isBroadcastSpeak\":\"false\"");
    }

    @After
    public void tearDown() throws Exception {
        KernerHouse.instance().clear();
        DBManager.Instance(ctx).closeDatabase();
        api.shutdown();
    }

    /**
     * t0 is not mine, done and has content; t1 is mine, running, needs a receipt (type 1) not yet
     * given (taskIsMineReceipted 0) and has empty content; t2 is mine, waiting, with receipt type
     * 0. The task tab should list all three, my tab t1 and t2, and only t1 offers a receipt.
     */
    private static final String TASKS = "{\"infoId\":\"p1\",\"executeTaskList\":["
            + "{\"executeTaskId\":\"t0\",\"taskName\":\"Sound alarm\",\"taskStatus\":\"executed\",\"taskIsMine\":\"0\",\"taskReceiptType\":\"0\",\"taskContent\":\"Press the alarm\"},"
            + "{\"executeTaskId\":\"t1\",\"taskName\":\"Evacuate\",\"taskStatus\":\"executing\",\"taskIsMine\":\"1\",\"taskReceiptType\":\"1\",\"taskIsMineReceipted\":\"0\",\"taskContent\":\"\"},"
            + "{\"executeTaskId\":\"t2\",\"taskName\":\"Count heads\",\"taskStatus\":\"wait\",\"taskIsMine\":\"1\",\"taskReceiptType\":\"0\",\"taskContent\":\"Count\"}]}";

    /** Opens the running plan as PlanSafeListActivity and SafeAlertActivity do, with its status bean. */
    private PlanInfoActivity openPlan(String userType) {
        PlanStatusBean bean = new Gson().fromJson("{\"infoId\":\"p1\",\"startTime\":\"" + (System.currentTimeMillis() - 60000)
                + "\",\"phaseType\":\"execute\",\"executeId\":\"e1\",\"planSafetyInfo\":{\"userType\":\"" + userType
                + "\",\"status\":\"executing\",\"groupId\":\"g1\",\"infoName\":\"Fire drill\",\"infoId\":\"p1\"}}", PlanStatusBean.class);
        PlanInfoActivity plan = Robolectric.buildActivity(PlanInfoActivity.class,
                new Intent(ctx, PlanInfoActivity.class).putExtra("planStatusBean", bean)).setup().get();
        // list() calls getView() on the fragment, so the plan is handed back only after the task
        // tab has a view.
        Jobs.until(() -> fragment(plan, PlanTaskFragment.class).getView() != null);
        return plan;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(PlanInfoActivity plan, Class<T> type) {
        for (Fragment f : plan.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (T) f;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static RecyclerView list(Fragment f) {
        return (RecyclerView) f.getView().findViewById(R.id.recycler_view);
    }

    /**
     * Tabs count from 0; the tests use 1 for my tasks and 2 for messages. A title whose badge view
     * is set shows a dot.
     */
    private static boolean dot(PlanInfoActivity plan, int tab) {
        CommonNavigator nav = (CommonNavigator) ((MagicIndicator) plan.findViewById(R.id.magic_indicator)).getNavigator();
        return ((BadgePagerTitleView) nav.getTitleContainer().getChildAt(tab)).getBadgeView() != null;
    }

    @Test
    public void taskTabOpensContentAndContactsAndTheCommanderStopsATask() {
        api.ok("/phone/getPlanSafetyInfoTask", TASKS).ok("/phone/stopTask", "\"ok\"");
        PlanInfoActivity plan = openPlan("1");
        RecyclerView tasks = list(fragment(plan, PlanTaskFragment.class));
        Jobs.until(() -> Views.items(tasks) == 3);
        assertTrue(Views.shows(Views.row(tasks, 0), "Sound alarm"));
        // For userType 1 the running task t1 shows its iv_task_play control.
        assertEquals(View.VISIBLE, Views.row(tasks, 1).findViewById(R.id.iv_task_play).getVisibility());

        Views.tap(Views.row(tasks, 0).findViewById(R.id.rl_item_task));
        Intent content = shadowOf(plan).getNextStartedActivity();
        assertEquals(PlanContentActivity.class.getName(), content.getComponent().getClassName());
        PlanContentActivity page = Robolectric.buildActivity(PlanContentActivity.class, content).setup().get();
        assertEquals("Press the alarm", ((TextView) page.findViewById(R.id.tv_content)).getText().toString());
        Views.tap(Views.row(tasks, 1).findViewById(R.id.rl_item_task));
        // t1 has empty taskContent, so its content page shows a fixed placeholder text instead.
        PlanContentActivity empty = Robolectric.buildActivity(PlanContentActivity.class, shadowOf(plan).getNextStartedActivity()).setup().get();
        assertEquals("没有预案任务内容", ((TextView) empty.findViewById(R.id.tv_content)).getText().toString());

        // the running task's button stops it, then the list is asked again
        int before = api.requests.size();
        Views.tap(Views.row(tasks, 1).findViewById(R.id.iv_task_play));
        Jobs.until(() -> "停止任务成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(api.lastData("/phone/stopTask").contains("t1"));
        // The size must grow by at least two, the stop and one more, and the newest request must
        // be the task list, which shows the list is asked again after the stop.
        Jobs.until(() -> api.requests.size() > before + 1 && api.requests.get(api.requests.size() - 1).getPath().equals("/phone/getPlanSafetyInfoTask"));

        // One group of two people; the group row should show the name with the member count,
        // Leaders(2).
        api.ok("/phone/getPlanSafetyInfoTeam", "{\"infoId\":\"p1\",\"teamList\":[{\"groupName\":\"Leaders\",\"listPerson\":["
                + "{\"userCode\":\"c1\",\"userName\":\"Zhang\",\"userPhone\":\"13900000001\"},{\"userCode\":\"c2\",\"userName\":\"Li\",\"userPhone\":\"13900000002\"}]}]}");
        // send_pic opens the contacts screen, which asks the team endpoint for plan p1.
        Views.tap(fragment(plan, PlanTaskFragment.class).getView().findViewById(R.id.send_pic));
        Intent toContacts = shadowOf(plan).getNextStartedActivity();
        assertEquals(PlanContractActivity.class.getName(), toContacts.getComponent().getClassName());
        PlanContractActivity contacts = Robolectric.buildActivity(PlanContractActivity.class, toContacts).setup().get();
        ExpandableListView groups = (ExpandableListView) contacts.findViewById(R.id.expand);
        // The condition also needs group 0 to be expanded, so the screen expands it on its own
        // after loading.
        Jobs.until(() -> groups.getExpandableListAdapter().getGroupCount() == 1 && groups.isGroupExpanded(0));
        assertTrue(api.lastData("/phone/getPlanSafetyInfoTeam").contains("p1"));
        View group = groups.getExpandableListAdapter().getGroupView(0, true, null, groups);
        assertTrue(Views.shows(group, "Leaders(2)"));
        // Child position 1 of group 0 is the second person, Li.
        View second = groups.getExpandableListAdapter().getChildView(0, 1, true, null, groups);
        assertTrue(Views.shows(second, "Li") && Views.shows(second, "13900000002"));
    }

    /**
     * With userType 2 the task button, the stop control and start_safe are hidden; the contacts
     * screen, opened directly with infoId p1, toasts the error and stays open.
     */
    @Test
    public void contactsErrorIsShownAndAnObserverHasNoTaskButtons() {
        api.ok("/phone/getPlanSafetyInfoTask", TASKS);
        api.reply("/phone/getPlanSafetyInfoTeam", "{\"resultFlag\":1,\"resultInfo\":\"通讯录加载失败\"}");
        PlanInfoActivity plan = openPlan("2");
        RecyclerView tasks = list(fragment(plan, PlanTaskFragment.class));
        Jobs.until(() -> Views.items(tasks) == 3);
        assertEquals(View.GONE, Views.row(tasks, 1).findViewById(R.id.iv_task_play).getVisibility());
        assertEquals(View.GONE, plan.findViewById(R.id.iv_stop).getVisibility());
        assertEquals(View.GONE, fragment(plan, PlanTaskFragment.class).getView().findViewById(R.id.start_safe).getVisibility());

        PlanContractActivity contacts = Robolectric.buildActivity(PlanContractActivity.class,
                new Intent(ctx, PlanContractActivity.class).putExtra("infoId", "p1")).setup().get();
        Jobs.until(() -> "通讯录加载失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(contacts.isFinishing());
    }

    /**
     * My tab keeps only the taskIsMine 1 tasks, t1 and t2; t2 has receipt type 0 and so no receive
     * button, while t1 waits for a receipt and gives tab 1 a dot.
     */
    @Test
    public void myTasksTabListsOnlyMyTasksAndSendsTheReceipt() {
        api.ok("/phone/getPlanSafetyInfoTask", TASKS).ok("/phone/updateExecuteReceipt", "\"ok\"");
        PlanInfoActivity plan = openPlan("2");
        PlanTaskMineFragment mineTab = fragment(plan, PlanTaskMineFragment.class);
        Jobs.until(() -> mineTab.getView() != null && Views.items(list(mineTab)) == 2);
        RecyclerView mine = list(mineTab);
        assertTrue(Views.shows(Views.row(mine, 0), "Evacuate"));
        assertTrue(Views.shows(Views.row(mine, 1), "Count heads"));
        assertEquals(View.GONE, Views.row(mine, 1).findViewById(R.id.iv_task_receive).getVisibility());
        // a task of mine waits for my receipt: the tab shows a dot
        Jobs.until(() -> dot(plan, 1));

        // Tapping t2's hidden receive button sends no receipt request.
        Views.tap(Views.row(mine, 1).findViewById(R.id.iv_task_receive));
        assertFalse(api.called("/phone/updateExecuteReceipt"));
        Views.tap(Views.row(mine, 0).findViewById(R.id.iv_task_receive));
        Jobs.until(() -> "回复成功".equals(ShadowToast.getTextOfLatestToast()));
        String sent = api.lastData("/phone/updateExecuteReceipt");
        // The receipt names task t1 and carries the fixed reply text asserted here.
        assertTrue(sent, sent.contains("\"executeTaskId\":\"t1\"") && sent.contains("收到"));

        // With the task reply now marking t1 as receipted, tapping its row opens the content page.
        api.ok("/phone/getPlanSafetyInfoTask", TASKS.replace("\"taskIsMineReceipted\":\"0\"", "\"taskIsMineReceipted\":\"1\""));
        Views.tap(Views.row(mine, 0).findViewById(R.id.rl_item_task));
        assertEquals(PlanContentActivity.class.getName(), shadowOf(plan).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * A text message (type 1) from commander; id, group and date vary per message, and the group
     * id decides which plan's message tab lists it.
     */
    private static StudyMessage message(String id, String group, String text, long date) {
        StudyMessage m = new StudyMessage();
        m.setId(id);
        m.setToJid(group);
        m.setToName("Fire drill");
        m.setFromJID("commander");
        m.setFromName("Commander");
        m.setTextContent(text);
        m.setMessageType(1);
        m.setRole(1);
        m.setStatus(0);
        m.setAccountType(2);
        m.setDate(date);
        return m;
    }

    /**
     * Only messages for the plan group g1 appear: m1, stored before the plan opens, then m3 when
     * its on_receive event arrives; messages to g9 stay out, and the new m3 turns on the message
     * tab's dot.
     */
    @Test
    public void messageTabShowsThePlanGroupsMessagesAndADotForNewOnes() {
        api.ok("/phone/getPlanSafetyInfoTask", "{\"infoId\":\"p1\",\"executeTaskList\":[]}");
        long now = System.currentTimeMillis();
        DBManager.Instance(ctx).getNotifyMessageDb().insertOneNotifyMessage(message("m1", "g1", "Gather at gate", now - 2000));
        DBManager.Instance(ctx).getNotifyMessageDb().insertOneNotifyMessage(message("m2", "g9", "Other plan", now - 1000));
        PlanInfoActivity plan = openPlan("2");
        PlanMessageFragment messages = fragment(plan, PlanMessageFragment.class);
        Jobs.until(() -> messages.getView() != null);
        ListView rows = (ListView) messages.getView().findViewById(R.id.list);
        assertEquals(1, rows.getAdapter().getCount());
        assertFalse(dot(plan, 2));

        StudyMessage fresh = message("m3", "g1", "All out", now);
        // m3 is written to the database before its event is posted, so a reload from the database
        // after the event also finds it.
        DBManager.Instance(ctx).getNotifyMessageDb().insertOneNotifyMessage(fresh);
        EventBus.getDefault().post(new IChatEvent(fresh, IChatEvent.eMsgType.on_receive));
        EventBus.getDefault().post(new IChatEvent(message("m4", "g9", "Elsewhere", now), IChatEvent.eMsgType.on_receive));
        Jobs.until(() -> rows.getAdapter().getCount() == 2);
        // The newer m3 comes after the older m1, at index 1.
        assertEquals("All out", ((StudyMessage) rows.getAdapter().getItem(1)).getTextContent());
        assertTrue(dot(plan, 2));
    }
}
