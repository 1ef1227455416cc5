package com.solsarix.szfjzxy.bean.response.opinion;

/**
 * A state tab of the opinion lists: its title, how many opinions it holds, whether it is chosen,
 * and the state it filters by.
 */
public class PublicTipsResp {

    private String title;
    private Integer count;
    private boolean select;
    private String tipType;

    public PublicTipsResp(String title, Integer count, boolean select, String tipType) {
        this.title = title;
        this.count = count;
        this.select = select;
        this.tipType = tipType;
    }

    public String getTitle() {
        return title;
    }

    public Integer getCount() {
        return count;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getTipType() {
        return tipType;
    }
}
