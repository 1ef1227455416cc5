// Stand-in for io.realm.RealmAsyncTask of Realm Java (native, not served): the handle of
// Realm.executeTransactionAsync. Cancelling stops a transaction that has not run yet and drops
// its callbacks.
package io.realm;

import java.util.concurrent.Future;

public class RealmAsyncTask {
    volatile Future<?> future;
    private volatile boolean cancelled;

    RealmAsyncTask() {
    }

    public void cancel() {
        cancelled = true;
        Future<?> running = future;
        if (running != null) {
            running.cancel(false);
        }
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
