package com.solsarix.szfjzxy.bean.test;

/**
 * A member type to pick: its name and whether it is picked.
 */
public class ReflectOpinionMemberTypeBean {

    private String typeName;
    private boolean check;

    public String getTypeName() {
        return typeName;
    }

    public boolean isCheck() {
        return check;
    }
}
