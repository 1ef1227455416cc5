/*
 * Describes one meeting and its files. The outer fields hold the meeting header, while list holds
 * one ListBean per file, each pairing a display name with the address it is fetched from. Only
 * getters exist, so list is null unless set from outside.
 */
package com.solsarix.szfjzxy.bean.response.plenum;

import java.util.List;

/**
 * A meeting's materials: the meeting and its files (name and download address).
 */
public class PlenumEventMaterialInfoBean {

    private String masterTitle;
    private String meetAgenda;
    private String meetingTime;
    private String oprName;
    private List<ListBean> list;

    public String getMasterTitle() {
        return masterTitle;
    }

    public String getMeetAgenda() {
        return meetAgenda;
    }

    public String getMeetingTime() {
        return meetingTime;
    }

    public String getOprName() {
        return oprName;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String materialName;
        private String address;

        public String getMaterialName() {
            return materialName;
        }

        public String getAddress() {
            return address;
        }
    }
}
