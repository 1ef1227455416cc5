package com.solsarix.szfjzxy.event;

/**
 * An empty class with no fields, so only its type can tell receivers anything.
 */
public class CommitteeMotionFragRefreshMsgEvent {
}
