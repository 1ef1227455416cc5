package com.qd.teamwork;

/**
 * What the chat module asks of the application: how many of its activities are started (the
 * chat client is told the same count).
 */
public interface QDApplicationImpl {
    int getRefCount();
}
