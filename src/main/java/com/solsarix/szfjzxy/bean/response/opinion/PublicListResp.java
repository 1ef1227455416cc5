/*
 * Wraps a list of entries that each carry only an id; the list has no initializer, so it stays
 * null until setList is called.
 */
package com.solsarix.szfjzxy.bean.response.opinion;

import java.util.List;

/**
 * Opinions of a unit.
 */
public class PublicListResp {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
