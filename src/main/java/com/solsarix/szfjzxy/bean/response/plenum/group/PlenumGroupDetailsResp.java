/*
 * Holds the member's group details as read-only text, plus ListBean, an immutable name and phone
 * pair meant for the contacts in remarks. Nothing in this class splits remarks into ListBean
 * entries.
 */
package com.solsarix.szfjzxy.bean.response.plenum.group;

/**
 * The member's meeting group; remarks hold its contacts ("name,phone;name;...").
 */
public class PlenumGroupDetailsResp {

    private String activityGroup;
    private String circles;
    private String place;
    /**
     * Raw contact text in the "name,phone;name;..." form; it stays unsplit here.
     */
    private String remarks;
    private String secretaryName;
    private String secretaryPhone;

    public String getActivityGroup() {
        return activityGroup;
    }

    public String getCircles() {
        return circles;
    }

    public String getPlace() {
        return place;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getSecretaryName() {
        return secretaryName;
    }

    public String getSecretaryPhone() {
        return secretaryPhone;
    }

    /** A contact of the group, taken from remarks. */
    public static class ListBean {
        private final String name;
        private final String telephone;

        /**
         * For a contact given without a phone, as in a "name;" entry; telephone is then null, so
         * display code must allow for a missing number.
         */
        public ListBean(String name) {
            this(name, null);
        }

        public ListBean(String name, String telephone) {
            this.name = name;
            this.telephone = telephone;
        }

        public String getName() {
            return name;
        }

        public String getTelephone() {
            return telephone;
        }
    }
}
