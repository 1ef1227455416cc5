package com.qd.teamwork.event;

/**
 * Posted when a task is deleted: its id and its parent's id (empty for a top-level task).
 */
public class QDTaskEvent {

    private String taskId;
    private String pId;

    public QDTaskEvent(String taskId, String pId) {
        this.taskId = taskId;
        this.pId = pId;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getpId() {
        return pId;
    }
}
