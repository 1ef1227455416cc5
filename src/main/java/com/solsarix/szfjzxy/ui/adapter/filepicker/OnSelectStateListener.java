package com.solsarix.szfjzxy.ui.adapter.filepicker;

/**
 * Told when a file of a picker list is ticked (state true) or unticked.
 */
public interface OnSelectStateListener<T> {
    void OnSelectStateChanged(boolean state, T file);
}
