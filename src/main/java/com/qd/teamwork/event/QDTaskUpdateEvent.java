/*
 * Holds a QDTask so a task update can be handed over as a single event object.
 */
package com.qd.teamwork.event;

import com.eldanix.base.model.QDTask;

public class QDTaskUpdateEvent {

    private QDTask task;

    public QDTask getTask() {
        return task;
    }

    public void setTask(QDTask task) {
        this.task = task;
    }

    public QDTaskUpdateEvent(QDTask task) {
        this.task = task;
    }


}
