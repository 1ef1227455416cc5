// Stand-in for com.lzf.easyfloat.interfaces.OnFloatCallbacks of EasyFloat (not served): what
// happens to a float, as EasyFloat reports it.
package com.lzf.easyfloat.interfaces;

import android.view.MotionEvent;
import android.view.View;

public interface OnFloatCallbacks {
    /** isCreated false: nothing was shown (the tag is taken, or the Activity has no content yet). */
    void createdResult(boolean isCreated, String msg, View view);

    void show(View view);

    void hide(View view);

    void dismiss();

    void touchEvent(View view, MotionEvent event);

    void drag(View view, MotionEvent event);

    void dragEnd(View view);
}
