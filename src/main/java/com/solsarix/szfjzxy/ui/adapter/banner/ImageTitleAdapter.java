/*
 * Empty class with no fields, constructors or methods.
 */
package com.solsarix.szfjzxy.ui.adapter.banner;

public class ImageTitleAdapter {
}
