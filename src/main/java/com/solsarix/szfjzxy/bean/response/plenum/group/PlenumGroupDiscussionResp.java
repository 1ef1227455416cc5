package com.solsarix.szfjzxy.bean.response.plenum.group;

import java.util.List;

/**
 * The discussion groups of the member, each with its chat group.
 */
public class PlenumGroupDiscussionResp {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {
        private String imGroupId;
        private String imGroupName;

        public String getImGroupId() {
            return imGroupId;
        }

        public String getImGroupName() {
            return imGroupName;
        }
    }
}
