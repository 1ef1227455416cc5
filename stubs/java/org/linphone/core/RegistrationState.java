// Stand-in for the Linphone SDK's registration states that the app reacts to.
package org.linphone.core;

public enum RegistrationState {
    Ok, Failed
}
