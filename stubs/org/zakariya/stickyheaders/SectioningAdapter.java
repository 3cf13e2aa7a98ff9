// Stands in for SectioningAdapter of the org.zakariya.stickyheaders library (no registry serves it):
// a RecyclerView.Adapter over sections, each with an optional header, its items and an optional footer.
// Rows of a section: header, a zero-height ghost row that keeps the header's second position, items
// (left out while the section is collapsed), footer. Subclasses give the counts and the view holders;
// all header, item and footer types are 0.
package org.zakariya.stickyheaders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashSet;

public abstract class SectioningAdapter extends RecyclerView.Adapter<SectioningAdapter.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_GHOST_HEADER = 1;
    private static final int TYPE_ITEM = 2;
    private static final int TYPE_FOOTER = 3;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class ItemViewHolder extends ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class HeaderViewHolder extends ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class FooterViewHolder extends ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    private static class GhostHeaderViewHolder extends ViewHolder {
        GhostHeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    private static class Section {
        int firstPosition;
        int firstItemPosition;
        int numberOfItems;
        int length;
    }

    private final HashSet<Integer> collapsedSections = new HashSet<>();
    private ArrayList<Section> sections;
    private int[] rowKind = new int[0];
    private int[] rowSection = new int[0];
    private int[] rowItem = new int[0];

    public abstract int getNumberOfSections();

    public abstract int getNumberOfItemsInSection(int sectionIndex);

    public boolean doesSectionHaveHeader(int sectionIndex) {
        return false;
    }

    public boolean doesSectionHaveFooter(int sectionIndex) {
        return false;
    }

    public abstract ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType);

    public abstract HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType);

    /** Footers are empty rows unless a subclass builds its own. */
    public FooterViewHolder onCreateFooterViewHolder(ViewGroup parent, int footerType) {
        // The stickyheaders library's default returns null here rather than building a view.
        // There, a subclass that turns footers on must create its own footer holder; this stub
        // gives a zero-height row instead.
        View view = new View(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        return new FooterViewHolder(view);
    }

    public abstract void onBindItemViewHolder(ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemType);

    public abstract void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int sectionIndex, int headerType);

    public void onBindFooterViewHolder(FooterViewHolder viewHolder, int sectionIndex, int footerType) {
    }

    // ---- layout of the rows ----

    private void buildRows() {
        ArrayList<Section> built = new ArrayList<>();
        ArrayList<int[]> rows = new ArrayList<>();
        int sectionCount = getNumberOfSections();
        for (int s = 0; s < sectionCount; s++) {
            Section section = new Section();
            section.firstPosition = rows.size();
            if (doesSectionHaveHeader(s)) {
                rows.add(new int[]{TYPE_HEADER, s, -1});
                rows.add(new int[]{TYPE_GHOST_HEADER, s, -1});
            }
            section.firstItemPosition = rows.size();
            section.numberOfItems = getNumberOfItemsInSection(s);
            if (!isSectionCollapsed(s)) {
                for (int i = 0; i < section.numberOfItems; i++) {
                    rows.add(new int[]{TYPE_ITEM, s, i});
                }
            }
            if (doesSectionHaveFooter(s)) {
                rows.add(new int[]{TYPE_FOOTER, s, -1});
            }
            section.length = rows.size() - section.firstPosition;
            built.add(section);
        }
        int n = rows.size();
        rowKind = new int[n];
        rowSection = new int[n];
        rowItem = new int[n];
        for (int i = 0; i < n; i++) {
            rowKind[i] = rows.get(i)[0];
            rowSection[i] = rows.get(i)[1];
            rowItem[i] = rows.get(i)[2];
        }
        sections = built;
    }

    private void ensureRows() {
        if (sections == null) buildRows();
    }

    /** The section shown at an adapter position, or -1 when the position is not in the list. */
    public int getSectionForAdapterPosition(int adapterPosition) {
        ensureRows();
        if (adapterPosition < 0 || adapterPosition >= rowSection.length) return -1;
        return rowSection[adapterPosition];
    }

    /** The index inside its section of the item at an adapter position. */
    public int getPositionOfItemInSection(int sectionIndex, int adapterPosition) {
        ensureRows();
        if (sectionIndex < 0 || sectionIndex >= sections.size()) return -1;
        return adapterPosition - sections.get(sectionIndex).firstItemPosition;
    }

    // ---- collapsing ----

    public boolean isSectionCollapsed(int sectionIndex) {
        return collapsedSections.contains(sectionIndex);
    }

    /** Hides or shows the section's items, animating the rows out or in. */
    public void setSectionIsCollapsed(int sectionIndex, boolean collapsed) {
        if (collapsed == isSectionCollapsed(sectionIndex)) return;
        if (collapsed) {
            collapsedSections.add(sectionIndex);
        } else {
            collapsedSections.remove(sectionIndex);
        }
        if (sections == null || sectionIndex >= sections.size()) {
            buildRows();
            notifyDataSetChanged();
            return;
        }
        Section old = sections.get(sectionIndex);
        buildRows();
        if (collapsed) {
            if (old.numberOfItems > 0) notifyItemRangeRemoved(old.firstItemPosition, old.numberOfItems);
        } else {
            Section now = sections.get(sectionIndex);
            if (now.numberOfItems > 0) notifyItemRangeInserted(now.firstItemPosition, now.numberOfItems);
        }
    }

    // ---- notifications ----

    /** Re-reads every section after the data changed. Collapse states stay with their section index. */
    public void notifyAllSectionsDataSetChanged() {
        buildRows();
        notifyDataSetChanged();
    }

    /** Re-reads one section after its data changed and redraws its rows. */
    public void notifySectionDataSetChanged(int sectionIndex) {
        if (sections == null || sectionIndex < 0 || sectionIndex >= sections.size()) {
            buildRows();
            notifyDataSetChanged();
            return;
        }
        Section old = sections.get(sectionIndex);
        buildRows();
        if (sectionIndex >= sections.size() || sections.size() != getNumberOfSections()) {
            notifyDataSetChanged();
            return;
        }
        int start = old.firstPosition;
        int newLength = sections.get(sectionIndex).length;
        int common = Math.min(old.length, newLength);
        if (common > 0) notifyItemRangeChanged(start, common);
        if (newLength > old.length) {
            notifyItemRangeInserted(start + old.length, newLength - old.length);
        } else if (old.length > newLength) {
            notifyItemRangeRemoved(start + newLength, old.length - newLength);
        }
    }

    /** This stand-in keeps no item selection (none of the code selects items through the adapter), so there is nothing to clear. */
    public void clearSelection() {
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        ensureRows();
        return rowKind.length;
    }

    @Override
    public int getItemViewType(int position) {
        ensureRows();
        return rowKind[position];
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HEADER:
                return onCreateHeaderViewHolder(parent, 0);
            case TYPE_GHOST_HEADER: {
                View ghost = new View(parent.getContext());
                ghost.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
                return new GhostHeaderViewHolder(ghost);
            }
            case TYPE_FOOTER:
                return onCreateFooterViewHolder(parent, 0);
            default:
                return onCreateItemViewHolder(parent, 0);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ensureRows();
        int section = rowSection[position];
        switch (rowKind[position]) {
            case TYPE_HEADER:
                onBindHeaderViewHolder((HeaderViewHolder) holder, section, 0);
                break;
            case TYPE_ITEM:
                onBindItemViewHolder((ItemViewHolder) holder, section, rowItem[position], 0);
                break;
            case TYPE_FOOTER:
                onBindFooterViewHolder((FooterViewHolder) holder, section, 0);
                break;
            default:
                break;
        }
    }
}
