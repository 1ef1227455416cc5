/*
 * Models a two-level tree: a root with an id and a name, its categories, and each category's leaf
 * entries. Only a category's open flag and a leaf's id and name have setters; every other field
 * has a getter only.
 */
package com.solsarix.szfjzxy.bean.response.homepage.committeemotion;

import java.io.Serializable;
import java.util.List;

/**
 * A group of theme words of motions: categories, each with its words.
 */
public class ThemeWordsResp {

    private String id;
    private String name;
    private List<ChildrenBeanX> children;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<ChildrenBeanX> getChildren() {
        return children;
    }

    public static class ChildrenBeanX implements Serializable {
        private String id;
        private String name;
        /**
         * The only setter-backed state of a category. It is a primitive flag, false until set, and
         * callers can flip it without touching the children.
         */
        private boolean open;
        /**
         * Null when never filled, so a caller must check it before iterating.
         */
        private List<ChildrenBean> children;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isOpen() {
            return open;
        }

        public void setOpen(boolean open) {
            this.open = open;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public static class ChildrenBean implements Serializable {
            private String id;
            private String name;
            /**
             * Getter only, unlike the leaf's id and name, which can also be set.
             */
            private String label;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getLabel() {
                return label;
            }
        }
    }
}
