// Stand-in for the Linphone SDK's log helper: writes to the platform log.
package org.linphone.core.tools;

public class Log {
    public static void i(Object... objects) {
        StringBuilder text = new StringBuilder();
        for (Object o : objects) text.append(o);
        android.util.Log.i("Linphone", text.toString());
    }
}
