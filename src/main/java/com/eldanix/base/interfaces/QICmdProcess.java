package com.eldanix.base.interfaces;

import com.eldanix.base.command.QDBaseCommand;

/**
 * Takes a command: a response from the server, or a request that could not be sent. Returns true
 * when the command is used up.
 */
public interface QICmdProcess {
    boolean process(QDBaseCommand cmd);
}
