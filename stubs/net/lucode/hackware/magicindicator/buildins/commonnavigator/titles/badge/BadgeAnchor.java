// Replaces the MagicIndicator library's BadgeAnchor: which edge of the title's content a badge is placed against.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

/**
 * Holds only two of the library's anchors.
 */
public enum BadgeAnchor {
    /** Horizontal: the badge's left edge goes to the right edge of the title's text. */
    CONTENT_RIGHT,
    /** Vertical: the badge's top edge goes to the top edge of the title's text. */
    CONTENT_TOP
}
