// Stand-in for the Linphone SDK's SIP transports.
package org.linphone.core;

public enum TransportType {
    Tcp
}
