// Stand-in for com.lzf.easyfloat.interfaces.OnInvokeView of EasyFloat (not served): handed the
// float's inflated layout once, to fill and wire it.
package com.lzf.easyfloat.interfaces;

import android.view.View;

public interface OnInvokeView {
    void invoke(View view);
}
