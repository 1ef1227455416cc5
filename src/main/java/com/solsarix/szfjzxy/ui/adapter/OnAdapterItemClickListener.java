/*
 * Callback that adapters invoke with the tapped row's adapter position.
 */
package com.solsarix.szfjzxy.ui.adapter;

public interface OnAdapterItemClickListener {
    void onItemClick(int position);
}
