/*
 * Stand-in for MagicIndicator
 * (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView): a title that
 * is told when it is selected and how far the pages scroll into or out of it.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** leavePercent: 0 shown fully as selected, 1 fully left. */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** enterPercent: 0 not entered, 1 shown fully as selected. */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
