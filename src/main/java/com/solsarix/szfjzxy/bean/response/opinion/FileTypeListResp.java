/*
 * Holds one file type of opinions and the categories under it. Each level has its own check flag,
 * so a picker can mark a type and a category on their own. Every field is plain mutable state,
 * read and written through getters and setters with no checks.
 */
package com.solsarix.szfjzxy.bean.response.opinion;

import java.util.List;

/**
 * A file type of opinions with its categories, for the pickers.
 */
public class FileTypeListResp {
    private String id;
    private String name;
    private String value;
    /**
     * Defaults to false; nothing here keeps it in step with the check flags of the categories.
     */
    private boolean check;
    /**
     * Has no initializer, so it is null until setCategories is called and callers should test for
     * that before iterating.
     */
    private List<CategoriesBean> categories;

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

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public List<CategoriesBean> getCategories() {
        return categories;
    }

    public void setCategories(List<CategoriesBean> categories) {
        this.categories = categories;
    }

    public static class CategoriesBean {
        private String id;
        private String name;
        private boolean check;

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

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
