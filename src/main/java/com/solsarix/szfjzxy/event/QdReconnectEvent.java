package com.solsarix.szfjzxy.event;

/**
 * An empty marker class: it has no fields, so only its type carries meaning to a receiver.
 */
public class QdReconnectEvent {
}
