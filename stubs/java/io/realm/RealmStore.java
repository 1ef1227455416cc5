// Part of the Realm Java stand-in (Realm is native and not served): the rows of one Realm file,
// kept in memory as model instances and written to the file (JSON, one array of rows per model
// class, with each class's field list as its schema) at every commit. All Realm instances of one
// file share one store; Realm.init forgets the stores, so the next open reads the file again.
package io.realm;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Rows live in memory as plain model instances and go to disk as JSON that is rewritten whole at
 * each commit, not as the binary, memory-mapped file of Realm Java.
 */
final class RealmStore {
    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();
    private static final Gson GSON = new Gson();

    /** Held by the thread in a write transaction; other writers wait for it. */
    final ReentrantLock writeLock = new ReentrantLock();
    private final RealmConfiguration config;
    private Map<Class<?>, List<RealmObject>> tables = new LinkedHashMap<>();
    private long version;
    /** The tables and each row's values at the start of the open write transaction. */
    private Map<Class<?>, List<RealmObject>> savedTables;
    private Map<RealmObject, RealmObject> savedRows;

    private RealmStore(RealmConfiguration config) {
        this.config = config;
    }

    static synchronized RealmStore of(RealmConfiguration config) {
        String path = config.file.getAbsolutePath();
        RealmStore store = STORES.get(path);
        if (store == null) {
            store = new RealmStore(config);
            store.load();
            STORES.put(path, store);
        }
        return store;
    }

    static synchronized void forgetAll() {
        STORES.clear();
    }

    synchronized long version() {
        return version;
    }

    /**
     * The list is copied, but the row objects in it are the same objects for every Realm of this
     * file on every thread, while Realm Java gives each thread its own objects, which see other
     * threads' commits only once that thread's Realm moves to a newer version.
     */
    synchronized List<RealmObject> rows(Class<?> clazz) {
        List<RealmObject> rows = tables.get(clazz);
        return rows == null ? new ArrayList<>() : new ArrayList<>(rows);
    }

    void begin() {
        writeLock.lock();
        synchronized (this) {
            savedTables = new LinkedHashMap<>();
            savedRows = new IdentityHashMap<>();
            for (Map.Entry<Class<?>, List<RealmObject>> table : tables.entrySet()) {
                savedTables.put(table.getKey(), new ArrayList<>(table.getValue()));
                for (RealmObject row : table.getValue()) {
                    savedRows.put(row, copy(row));
                }
            }
        }
    }

    void commit() {
        requireWrite();
        try {
            synchronized (this) {
                save();
                version++;
                savedTables = null;
                savedRows = null;
            }
        } finally {
            writeLock.unlock();
        }
    }

    /** Puts back the rows and values that the open write transaction started from. */
    void cancel() {
        requireWrite();
        try {
            synchronized (this) {
                for (List<RealmObject> rows : tables.values()) {
                    for (RealmObject row : rows) {
                        row.realm$store = null;
                    }
                }
                tables = savedTables;
                for (Map.Entry<RealmObject, RealmObject> row : savedRows.entrySet()) {
                    copyFields(row.getValue(), row.getKey());
                    row.getKey().realm$store = this;
                }
                version++;
                savedTables = null;
                savedRows = null;
            }
        } finally {
            writeLock.unlock();
        }
    }

    /**
     * The returned row is the stored model instance itself, so writes to its fields are neither
     * checked against a write transaction nor held back from other threads, while Realm Java
     * throws on a change to a managed object outside a transaction.
     */
    synchronized <E> E create(Class<E> clazz) {
        requireWrite();
        E row = newInstance(clazz);
        add((RealmObject) row);
        return row;
    }

    /** Stores a copy of the object; a row with the same primary key takes its values instead. */
    synchronized void insertOrUpdate(RealmObject object) {
        requireWrite();
        if (object.realm$store == this) {
            return;
        }
        Field key = primaryKey(object.getClass());
        if (key != null) {
            Object value = read(key, object);
            for (RealmObject row : rows(object.getClass())) {
                if (sameValue(read(key, row), value)) {
                    copyFields(object, row);
                    version++;
                    return;
                }
            }
        }
        add(copy(object));
    }

    synchronized void delete(RealmObject row) {
        requireWrite();
        List<RealmObject> rows = tables.get(row.getClass());
        if (rows == null || !rows.remove(row)) {
            throw new IllegalStateException("The object is no longer stored in this Realm.");
        }
        row.realm$store = null;
        version++;
    }

    private void add(RealmObject row) {
        List<RealmObject> rows = tables.get(row.getClass());
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(row.getClass(), rows);
        }
        rows.add(row);
        row.realm$store = this;
        version++;
    }

    private void requireWrite() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    // ---- the file

    private void load() {
        File file = config.file;
        if (!file.exists()) {
            return;
        }
        try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            JsonObject root = JsonParser.parseReader(in).getAsJsonObject();
            boolean sameSchema = root.get("schemaVersion").getAsLong() == config.schemaVersion;
            Map<Class<?>, List<RealmObject>> loaded = new LinkedHashMap<>();
            JsonObject schema = root.getAsJsonObject("schema");
            JsonObject rows = root.getAsJsonObject("tables");
            for (String name : rows.keySet()) {
                Class<?> clazz = Class.forName(name);
                sameSchema &= schema(clazz).equals(schema.get(name).getAsString());
                List<RealmObject> table = new ArrayList<>();
                for (JsonElement element : rows.getAsJsonArray(name)) {
                    RealmObject row = (RealmObject) GSON.fromJson(element, clazz);
                    row.realm$store = this;
                    table.add(row);
                }
                loaded.put(clazz, table);
            }
            if (sameSchema) {
                tables = loaded;
                return;
            }
        } catch (IOException | RuntimeException | ClassNotFoundException e) {
            // Unreadable, or written by models that no longer exist: a migration would be needed.
        }
        // A file that needs a migration raises IllegalStateException here, where Realm Java throws
        // RealmMigrationNeededException.
        if (!config.deleteRealmIfMigrationNeeded) {
            throw new IllegalStateException("Migration is required for " + file + ": its schema differs");
        }
        file.delete();
    }

    private void save() {
        JsonObject root = new JsonObject();
        root.addProperty("schemaVersion", config.schemaVersion);
        JsonObject schema = new JsonObject();
        JsonObject rows = new JsonObject();
        for (Map.Entry<Class<?>, List<RealmObject>> table : tables.entrySet()) {
            JsonArray array = new JsonArray();
            for (RealmObject row : table.getValue()) {
                array.add(GSON.toJsonTree(row));
            }
            schema.addProperty(table.getKey().getName(), schema(table.getKey()));
            rows.add(table.getKey().getName(), array);
        }
        root.add("schema", schema);
        root.add("tables", rows);
        File file = config.file;
        File temp = new File(file.getPath() + ".tmp");
        file.getParentFile().mkdirs();
        try (Writer out = new OutputStreamWriter(new FileOutputStream(temp), StandardCharsets.UTF_8)) {
            GSON.toJson(root, out);
        } catch (IOException e) {
            throw new IllegalStateException("Could not write " + file, e);
        }
        if (!temp.renameTo(file)) {
            throw new IllegalStateException("Could not write " + file);
        }
    }

    // ---- the models' fields

    static synchronized List<Field> fields(Class<?> clazz) {
        List<Field> fields = FIELDS.get(clazz);
        if (fields == null) {
            fields = new ArrayList<>();
            for (Class<?> c = clazz; c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)) {
                        field.setAccessible(true);
                        fields.add(field);
                    }
                }
            }
            FIELDS.put(clazz, fields);
        }
        return fields;
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + clazz.getSimpleName());
    }

    static Object read(Field field, Object row) {
        try {
            return field.get(row);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Equal values; numbers of different boxed types compare by value. */
    static boolean sameValue(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        }
        return Objects.equals(a, b);
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(io.realm.annotations.PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    private static String schema(Class<?> clazz) {
        StringBuilder schema = new StringBuilder();
        for (Field field : fields(clazz)) {
            schema.append(field.getName()).append(':').append(field.getType().getName()).append(';');
        }
        return schema.toString();
    }

    private static <E> E newInstance(Class<E> clazz) {
        try {
            Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not create an instance of " + clazz.getName(), e);
        }
    }

    private static RealmObject copy(RealmObject row) {
        RealmObject copy = newInstance(row.getClass());
        copyFields(row, copy);
        return copy;
    }

    private static void copyFields(Object from, Object to) {
        try {
            for (Field field : fields(from.getClass())) {
                field.set(to, field.get(from));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
