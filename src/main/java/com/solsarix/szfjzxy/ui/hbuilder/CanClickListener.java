/*
 * Single-method callback whose onCanClick takes no arguments.
 */
package com.solsarix.szfjzxy.ui.hbuilder;

public interface CanClickListener {

	void onCanClick();
}
