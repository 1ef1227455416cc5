package com.solsarix.szfjzxy.ui.view;

/**
 * Tabs drawn with MagicIndicator: a tapped tab's position is handed to the screen, through the
 * callback the screen listens on (onClick or selecter).
 */
public class MagicIndicatorHelp {

    public interface IMagicSelter {
        default void onClick(int position) {
        }

        default void selecter(int tabPos) {
        }
    }
}
