/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.abs.IPagerNavigator): a tab strip. */
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Builds the strip when it is put into a MagicIndicator. */
    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void notifyDataSetChanged();
}
