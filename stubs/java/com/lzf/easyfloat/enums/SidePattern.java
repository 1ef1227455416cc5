// Stand-in for com.lzf.easyfloat.enums.SidePattern of EasyFloat (not served): where a float goes
// when a drag ends.
package com.lzf.easyfloat.enums;

public enum SidePattern {
    /** To the nearer of the left and right edges. */
    RESULT_HORIZONTAL
}
