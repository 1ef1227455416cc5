/*
 * Holds seven independent integer counters, one per category named by its field, each with a plain
 * getter and setter. The fields are primitive ints, so any counter that was never set reads 0. The
 * class neither sums the counters nor checks them against each other.
 */
package com.solsarix.szfjzxy.bean.response.homepage.committeemotion;

public class CommitteeMotionCountResp {
    /**
     * Primitive rather than Integer, so a missing value and a real zero both read as 0.
     */
    private int caoGaoCount;
    private int daiFuyiCount;
    private int yiTiJiaoCount;
    private int buLiAnCount;
    private int liAnCount;
    private int fanKuiCount;
    private int cheAnCount;


    /**
     * Getters return the raw count with no bounds check; negative values set through a setter are
     * returned unchanged.
     */
    public int getCaoGaoCount() {
        return caoGaoCount;
    }

    public void setCaoGaoCount(int caoGaoCount) {
        this.caoGaoCount = caoGaoCount;
    }

    public int getDaiFuyiCount() {
        return daiFuyiCount;
    }

    public void setDaiFuyiCount(int daiFuyiCount) {
        this.daiFuyiCount = daiFuyiCount;
    }

    public int getYiTiJiaoCount() {
        return yiTiJiaoCount;
    }

    public void setYiTiJiaoCount(int yiTiJiaoCount) {
        this.yiTiJiaoCount = yiTiJiaoCount;
    }

    public int getBuLiAnCount() {
        return buLiAnCount;
    }

    public void setBuLiAnCount(int buLiAnCount) {
        this.buLiAnCount = buLiAnCount;
    }

    public int getLiAnCount() {
        return liAnCount;
    }

    public void setLiAnCount(int liAnCount) {
        this.liAnCount = liAnCount;
    }

    public int getFanKuiCount() {
        return fanKuiCount;
    }

    public void setFanKuiCount(int fanKuiCount) {
        this.fanKuiCount = fanKuiCount;
    }

    public int getCheAnCount() {
        return cheAnCount;
    }

    public void setCheAnCount(int cheAnCount) {
        this.cheAnCount = cheAnCount;
    }
}
