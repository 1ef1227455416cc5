package com.solsarix.szfjzxy.event;

/**
 * What a picker of the motion form chose, posted back to the form: type 1 proposer, 2 theme
 * words, 3 seconders, 4 handling units; object holds the choice.
 */
public class MotionPublishMsgEvent {

    private int type;
    private Object object;

    public MotionPublishMsgEvent(int type, Object object) {
        this.type = type;
        this.object = object;
    }

    public int getType() {
        return type;
    }

    public Object getObject() {
        return object;
    }
}
