// Stands in for the MagicIndicator library's navigator interface: what a MagicIndicator forwards pager events to.
package net.lucode.hackware.magicindicator.abs;

/**
 * Lacks the library's attach and detach hooks.
 */
public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void notifyDataSetChanged();
}
