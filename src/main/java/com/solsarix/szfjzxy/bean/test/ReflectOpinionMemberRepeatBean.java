package com.solsarix.szfjzxy.bean.test;

/**
 * A member among those of the same name, to pick one: name, distinction, phone and whether it is
 * picked.
 */
public class ReflectOpinionMemberRepeatBean {

    private String name;
    private String distinction;
    private String phone;
    private boolean check;

    public String getName() {
        return name;
    }

    public String getDistinction() {
        return distinction;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isCheck() {
        return check;
    }
}
