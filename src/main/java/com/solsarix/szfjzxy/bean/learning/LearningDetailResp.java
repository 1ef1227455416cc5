/*
 * Holds one course's id, coursesTitle and coursesConnet as strings with plain getters and setters;
 * unlike LearningCourseListResp.RowsBean it has no image, time, source or media type fields.
 */
package com.solsarix.szfjzxy.bean.learning;

/**
 * A course's details.
 */
public class LearningDetailResp {
    private String id;
    private String coursesTitle;
    private String coursesConnet;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCoursesTitle() {
        return coursesTitle;
    }

    public void setCoursesTitle(String coursesTitle) {
        this.coursesTitle = coursesTitle;
    }

    public String getCoursesConnet() {
        return coursesConnet;
    }

    public void setCoursesConnet(String coursesConnet) {
        this.coursesConnet = coursesConnet;
    }
}
