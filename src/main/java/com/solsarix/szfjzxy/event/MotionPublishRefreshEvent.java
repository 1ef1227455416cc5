/*
 * Records which of two actions happened, saving a draft or submitting. type starts at 0, matching
 * neither constant, so isSaveDraft stays false until saveDraft is called.
 */
package com.solsarix.szfjzxy.event;

public class MotionPublishRefreshEvent {
    private int SAVE_DRAFT = 1;
    private int MOTION_SUBMIT = 2;

    private int type;

    public boolean isSaveDraft()
    {
        return type == SAVE_DRAFT;
    }

    public void saveDraft() {
        type = SAVE_DRAFT;
    }

    public void motionSubmit() {
        type = MOTION_SUBMIT;
    }

}
