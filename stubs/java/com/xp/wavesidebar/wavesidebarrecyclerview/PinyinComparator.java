/*
 * Stand-in for WaveSideBar (com.xp.wavesidebar.wavesidebarrecyclerview.PinyinComparator): orders
 * entries by their letter, with "#" after the letters.
 */
package com.xp.wavesidebar.wavesidebarrecyclerview;

import java.util.Comparator;

public class PinyinComparator implements Comparator<SortModel> {

    @Override
    public int compare(SortModel o1, SortModel o2) {
        boolean other1 = "#".equals(o1.getLetters());
        boolean other2 = "#".equals(o2.getLetters());
        if (other1 != other2) {
            return other1 ? 1 : -1;
        }
        return o1.getLetters().compareTo(o2.getLetters());
    }
}
