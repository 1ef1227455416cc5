package com.solsarix.szfjzxy.ui.adapter.filepicker;

/**
 * Told when a file of a picker list is picked (true) or unpicked (false).
 */
public interface OnSelectStateListener<T> {
    void OnSelectStateChanged(boolean state, T file);
}
