/*
 * Stand-in for WaveSideBar (com.xp.wavesidebar.wavesidebarrecyclerview.SortModel): a list entry
 * with its name, the letter it is filed under and the object it stands for.
 */
package com.xp.wavesidebar.wavesidebarrecyclerview;

public class SortModel {

    private String name;
    private String letters;
    private Object object;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLetters() {
        return letters;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
