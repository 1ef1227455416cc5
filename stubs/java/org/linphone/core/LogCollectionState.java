// Stand-in for the Linphone SDK's log-collection switch.
package org.linphone.core;

public enum LogCollectionState {
    Enabled
}
