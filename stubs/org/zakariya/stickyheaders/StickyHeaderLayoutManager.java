// Stands in for StickyHeaderLayoutManager of the org.zakariya.stickyheaders library (no registry serves it):
// a vertical LinearLayoutManager; section headers scroll with their sections (they do not stick at the top).
package org.zakariya.stickyheaders;

import android.support.v7.widget.LinearLayoutManager;

public class StickyHeaderLayoutManager extends LinearLayoutManager {

    public StickyHeaderLayoutManager() {
        // LinearLayoutManager keeps no reference to the context it is given
        super(null, VERTICAL, false);
    }
}
