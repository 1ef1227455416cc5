package com.solsarix.szfjzxy.tool.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat users and chat groups of the current area (the ids AreaQdFilterModel fetches): the
 * chat module's contact list and searches show only these.
 */
public class AreaQdFilter {

    private static final AreaQdFilter instance = new AreaQdFilter();

    private final ArrayList<String> mPeopleList = new ArrayList<>();
    private final ArrayList<String> mGroupList = new ArrayList<>();

    private AreaQdFilter() {
    }

    public static AreaQdFilter getInstance() {
        return instance;
    }

    public ArrayList<String> getPeopleList() {
        return mPeopleList;
    }

    public ArrayList<String> getGroupList() {
        return mGroupList;
    }

    public void setPeopleList(List<String> ids) {
        mPeopleList.clear();
        if (ids != null) {
            mPeopleList.addAll(ids);
        }
    }

    public void setGroupList(List<String> ids) {
        mGroupList.clear();
        if (ids != null) {
            mGroupList.addAll(ids);
        }
    }
}
