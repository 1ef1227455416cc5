// Stand-in for io.realm.Realm of Realm Java (native, not served): a Realm instance over the rows of
// one file (see RealmStore), with queries, write transactions (one writer at a time; a failed
// transaction is rolled back) and asynchronous transactions whose callbacks come back on the
// calling thread's Looper.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.Closeable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Realm implements Closeable {
    static volatile Context applicationContext;
    private static RealmConfiguration defaultConfiguration;
    /**
     * Async transactions run one at a time on this single daemon thread, while Realm Java gives
     * them to a pool of worker threads.
     */
    private static final ExecutorService ASYNC = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "RealmAsync");
        thread.setDaemon(true);
        return thread;
    });

    private final RealmStore store;
    private final RealmConfiguration configuration;
    private boolean inTransaction;
    private boolean closed;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.store = RealmStore.of(configuration);
    }

    /** Starts Realm for this process: files go to the app's files folder, stored rows are read anew. */
    public static synchronized void init(Context context) {
        Context app = context.getApplicationContext();
        applicationContext = app != null ? app : context;
        RealmStore.forgetAll();
        defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            configuration = defaultConfiguration;
        }
        if (configuration == null) {
            throw new IllegalStateException("Call Realm.init(Context) before calling this method.");
        }
        // Each call returns a new instance that is not tied to its thread, while Realm Java caches
        // one reference-counted instance per thread and throws when an instance is used from
        // another thread.
        return new Realm(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        return new Realm(configuration);
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(store, clazz);
    }

    public void beginTransaction() {
        checkOpen();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        store.begin();
        inTransaction = true;
    }

    public void commitTransaction() {
        checkInTransaction();
        inTransaction = false;
        store.commit();
    }

    private void cancelTransaction() {
        inTransaction = false;
        store.cancel();
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException | Error e) {
            if (inTransaction) {
                cancelTransaction();
            }
            throw e;
        }
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        return executeTransactionAsync(transaction, onSuccess, null);
    }

    /**
     * Runs the transaction on a background Realm of the same file; onSuccess or onError then runs
     * on this thread's Looper (on the background thread if this thread has none), unless cancelled.
     */
    public RealmAsyncTask executeTransactionAsync(final Transaction transaction,
            final Transaction.OnSuccess onSuccess, final Transaction.OnError onError) {
        checkOpen();
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        // Without a Looper the callbacks run on the background thread here, while Realm Java
        // throws IllegalStateException when callbacks are given on such a thread.
        final Looper looper = Looper.myLooper();
        final RealmConfiguration config = configuration;
        final RealmAsyncTask task = new RealmAsyncTask();
        task.future = ASYNC.submit(() -> {
            if (task.isCancelled()) {
                return;
            }
            Throwable error = null;
            Realm realm = new Realm(config);
            try {
                realm.executeTransaction(transaction);
            } catch (Throwable e) {
                error = e;
            } finally {
                realm.close();
            }
            final Throwable failure = error;
            Runnable callback = () -> {
                if (task.isCancelled()) {
                    return;
                }
                if (failure == null) {
                    if (onSuccess != null) {
                        onSuccess.onSuccess();
                    }
                } else if (onError != null) {
                    onError.onError(failure);
                } else {
                    Log.e("Realm", "Async transaction failed", failure);
                }
            };
            if (looper != null) {
                new Handler(looper).post(callback);
            } else {
                callback.run();
            }
        });
        return task;
    }

    public void insertOrUpdate(RealmObject object) {
        checkInTransaction();
        store.insertOrUpdate(object);
    }

    /**
     * A class with a primary key is created here with the key left at its default, while Realm
     * Java rejects createObject(Class) for such a class.
     */
    public <E extends RealmObject> E createObject(Class<E> clazz) {
        checkInTransaction();
        return store.create(clazz);
    }

    @Override
    public void close() {
        if (inTransaction) {
            cancelTransaction();
        }
        closed = true;
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    private void checkInTransaction() {
        checkOpen();
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }
}
