/*
 * Hosts the quick-select screen as tabs, each running a list activity for one kind of recipient:
 * publishing accounts, groups, individuals or address-book groups. The from and type extras decide
 * which tabs appear. With from == 1 and a given type, the caller's previous selection for that
 * kind is read from the Intent and passed into the matching tab. A child activity sets this
 * activity's result and finishes it, as FastSelectListExActivity.close does, so callers receive
 * the selection from here.
 */
package com.kt360.safe.notify;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TabHost;
import android.widget.TextView;

import com.kt360.safe.R;
import com.kt360.safe.activity.BaseTabActivity;
import com.kt360.safe.db.DBManager;
import com.kt360.safe.entity.StudyCluster;
import com.kt360.safe.entity.StudyGroup;
import com.kt360.safe.entity.StudyRouster;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FastSelectTab extends BaseTabActivity {

    private TabHost tabhost;
    private boolean moreSelect = false;
    private int from = 0;
    /**
     * -1 means no particular kind was requested; 0 to 3 select the publishing, group, personal and
     * address-group tabs in the branches below.
     */
    private int type = -1;
    /**
     * These selection lists start empty. They are replaced from the Intent only on the from == 1
     * branches and are then serialized into the matching tab's Intent.
     */
    private List<StudyRouster> addRousters = new ArrayList<StudyRouster>();
    private List<StudyRouster> addPubs = new ArrayList<StudyRouster>();
    private List<StudyCluster> addClusters = new ArrayList<StudyCluster>();
    private List<StudyGroup> addGroups = new ArrayList<StudyGroup>();

    /**
     * Publishing accounts from the database; the first tab is offered only when this query finds
     * any.
     */
    private List<StudyRouster> pubs = new ArrayList<StudyRouster>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_fast_select);

        from = getIntent().getIntExtra("from", 0);
        type = getIntent().getIntExtra("type", -1);

        tabhost = getTabHost();

        // 添加tab
        if (!(type == 2 && from == 1)) {
            setupTab3Tab();
        }
        if (!(type == 1 && from == 1)) {
            setupTab2Tab();
        }

        if (type == -1) {
            // Fills pubs in place. Its tab is added after the other two, so setCurrentTab(0) below
            // still selects the personal tab.
            DBManager.Instance(this).getRousterDb().queryRousterByGroupId("", pubs, 4);
            if (pubs != null && pubs.size() > 0) {
                setupTab1Tab();
            }
            // The change listener and the initial highlight are set up only on this branch; tabs
            // opened with a specific type get neither.
            tabhost.setOnTabChangedListener(new OnTabChangedListener());
            tabhost.setCurrentTab(0);
            updateTab(tabhost);
        } else {
            // When a specific type comes in with from == 1, that tab is added after the default
            // tabs, carrying the caller's previous selection. The default tab of the same kind
            // is skipped above.
            if (type == 0 && from == 1) {
                addPubs = (List<StudyRouster>) getIntent().getSerializableExtra("addPubs");
                setupTab1Tab();
            } else if (type == 1 && from == 1) {
                addClusters = (List<StudyCluster>) getIntent().getSerializableExtra("addClusters");
                setupTab2Tab();
            } else if (type == 2 && from == 1) {
                addRousters = (List<StudyRouster>) getIntent().getSerializableExtra("addRousters");
                setupTab3Tab();
            } else if (type == 3 && from == 1) {
                addGroups = (List<StudyGroup>) getIntent().getSerializableExtra("addGroups");
                setupTab4Tab();
            }
        }
    }

    /**
     * Re-selects the tab by its tag and repaints every indicator so that only the current tab
     * looks selected.
     */
    class OnTabChangedListener implements TabHost.OnTabChangeListener {
        @Override
        public void onTabChanged(String tabId) {
            tabhost.setCurrentTabByTag(tabId);
            updateTab(tabhost);
        }
    }

    /**
     * Each setup method builds the Intent that runs inside its tab and passes it from plus the
     * current selection list for its kind. The tag given to newTabSpec is the id that
     * setCurrentTabByTag receives.
     */
    private void setupTab1Tab() {
        Intent i = new Intent();
        i.putExtra("type", 0);
        i.putExtra("from", from);
        i.putExtra("addPubs", (Serializable) addPubs);
        i.setClass(this, FastSelectListActivity.class);
        TabHost.TabSpec tab =
                tabhost.newTabSpec("公众号").setIndicator("发布号", null).setContent(i);
        tabhost.addTab(tab);
    }

    private void setupTab2Tab() {
        Intent i = new Intent();
        i.putExtra("type", 1);
        i.putExtra("from", from);
        i.putExtra("addClusters", (Serializable) addClusters);
        i.setClass(this, FastSelectListActivity.class);
        TabHost.TabSpec tab2 =
                tabhost.newTabSpec("群组").setIndicator("群组", null).setContent(i);
        tabhost.addTab(tab2);
    }

    private void setupTab3Tab() {
        Intent i = new Intent();
        i.setClass(this, FastSelectListExActivity.class);
        i.putExtra("from", from);
        i.putExtra("addRousters", (Serializable) addRousters);
        TabHost.TabSpec tab3 =
                tabhost.newTabSpec("个人").setIndicator("个人", null).setContent(i);
        tabhost.addTab(tab3);
    }
    private void setupTab4Tab() {
        Intent i = new Intent();
        i.putExtra("type", 3);
        i.putExtra("from", from);
        i.putExtra("addGroups", (Serializable) addGroups);
        i.setClass(this, FastSelectListActivity.class);
        TabHost.TabSpec tab2 =
                tabhost.newTabSpec("分组").setIndicator("分组", null).setContent(i);
        tabhost.addTab(tab2);
    }

    /**
     * Walks every tab indicator and sets text size 18 on each. The current one gets the ARGB text
     * colour 0xffff9c00 and the fast_sel background; the others get black text, and background
     * resource 0 removes their background.
     */
    private void updateTab(final TabHost tabHost) {
        for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
            View v = tabHost.getTabWidget().getChildAt(i);
            TextView tv =
                    (TextView) tabHost.getTabWidget().getChildAt(i)
                            .findViewById(android.R.id.title);
            tv.setTextSize(18);
            if (tabHost.getCurrentTab() == i) {
                tv.setTextColor(0xffff9c00);
                v.setBackgroundResource(R.drawable.fast_sel);
            } else {
                tv.setTextColor(this.getResources().getColorStateList(android.R.color.black));
                v.setBackgroundResource(0);
            }
        }
    }

}
