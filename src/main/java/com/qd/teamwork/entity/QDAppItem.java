package com.qd.teamwork.entity;

import java.util.List;

/**
 * An app message card (the JSON of an app message's extData): header and body lines, a footer or
 * action buttons, and the page it opens.
 */
public class QDAppItem {
    private List<LabelBean> header;
    private List<LabelBean> body;
    private LabelBean footer;
    private ActionBean action;
    private TargetBean target;

    public List<LabelBean> getHeader() {
        return header;
    }

    public List<LabelBean> getBody() {
        return body;
    }

    public LabelBean getFooter() {
        return footer;
    }

    public ActionBean getAction() {
        return action;
    }

    public TargetBean getTarget() {
        return target;
    }

    /**
     * One line: a title with an optional label before it, or an image; colour as "#RRGGBB", size
     * "s", "m" or "l".
     */
    public static class LabelBean {
        private String label;
        private String title;
        private String image;
        private String color;
        private String size;

        public String getLabel() {
            return label;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getColor() {
            return color;
        }

        public String getSize() {
            return size;
        }
    }

    /**
     * The card's buttons, or the value of the action already taken.
     */
    public static class ActionBean {
        private String value;
        private List<LabelBean> btns;

        public String getValue() {
            return value;
        }

        public List<LabelBean> getBtns() {
            return btns;
        }
    }

    public static class TargetBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
