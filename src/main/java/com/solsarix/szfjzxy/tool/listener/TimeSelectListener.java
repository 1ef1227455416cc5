package com.solsarix.szfjzxy.tool.listener;

/**
 * Told when a time picked in TimePickerHelp has been taken.
 */
public interface TimeSelectListener {
    void selectOver();
}
