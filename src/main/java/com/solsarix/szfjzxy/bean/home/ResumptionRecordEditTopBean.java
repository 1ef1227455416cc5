package com.solsarix.szfjzxy.bean.home;

/**
 * One tab of the record-entry screen: its name, its icon when picked and when not, and whether it
 * is picked.
 */
public class ResumptionRecordEditTopBean {
    private final String name;
    private final int selectIcon;
    private final int unSelectIcon;
    private boolean select;

    public ResumptionRecordEditTopBean(String name, int selectIcon, int unSelectIcon, boolean select) {
        this.name = name;
        this.selectIcon = selectIcon;
        this.unSelectIcon = unSelectIcon;
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public int getSelectIcon() {
        return selectIcon;
    }

    public int getUnSelectIcon() {
        return unSelectIcon;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
