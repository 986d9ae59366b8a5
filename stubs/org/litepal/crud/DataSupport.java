/*
 * Stand-in for LitePal 1.x (org.litepal): the library is not served by the package registry.
 * Written from this app's calls only; the rows live in the SQLite database of
 * org.litepal.tablemanager.Connector, and every value goes into the SQL as a ? parameter.
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.litepal.tablemanager.Connector;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base class of the stored models. A model's row id is kept here (and in the model's own
 * {@code id} field when it has one).
 */
public class DataSupport {

    private static final String TAG = "DataSupport";

    /** Row id once saved or loaded; 0 before. */
    long baseObjId;

    /** Inserts this object, or updates its row when it was saved or loaded before. */
    public synchronized boolean save() {
        try {
            saveTo(Connector.getDatabase());
            return true;
        } catch (RuntimeException e) {
            Log.e(TAG, "save failed", e);
            return false;
        }
    }

    /**
     * Updates the row with this id from the fields that hold a value other than their default
     * (0, false, null); fields left at their default keep the stored value. Returns the rows changed.
     */
    public synchronized int update(long id) {
        ContentValues values = new ContentValues();
        for (Field f : Connector.columnFields(getClass())) {
            Object value = get(f, this);
            if (f.getName().equalsIgnoreCase("id") || isDefault(value)) {
                continue;
            }
            put(values, f.getName(), value);
        }
        if (values.size() == 0) {
            return 0;
        }
        return update(getClass(), values, id);
    }

    /** Updates the row with this id from the given column values. Returns the rows changed. */
    public static synchronized int update(Class<?> modelClass, ContentValues values, long id) {
        return Connector.getDatabase().update(quoted(modelClass), values, "id = ?",
                new String[]{String.valueOf(id)});
    }

    /**
     * Updates the rows matching {@code conditions[0]} with the ? values that follow it, or every
     * row when no condition is given. Returns the rows changed.
     */
    public static synchronized int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        String where = conditions != null && conditions.length > 0 ? conditions[0] : null;
        return Connector.getDatabase().update(quoted(modelClass), values, where, args(conditions));
    }

    /** Saves every model of the collection in one transaction. */
    public static synchronized <T extends DataSupport> void saveAll(Collection<T> collection) {
        SQLiteDatabase db = Connector.getDatabase();
        db.beginTransaction();
        try {
            for (T model : collection) {
                model.saveTo(db);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** A query with the clause {@code conditions[0]} and the ? values that follow it. */
    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery().where(conditions);
    }

    /** A query ordered by the given ORDER BY clause, e.g. "timeInMillis desc". */
    public static ClusterQuery order(String column) {
        return new ClusterQuery().order(column);
    }

    /** A query that fills only the given columns; the other fields keep their defaults. */
    public static ClusterQuery select(String... columns) {
        return new ClusterQuery().select(columns);
    }

    /** The number of rows of the model's table. */
    public static synchronized int count(Class<?> modelClass) {
        Cursor c = Connector.getDatabase().rawQuery("select count(*) from " + quoted(modelClass), null);
        try {
            return c.moveToFirst() ? c.getInt(0) : 0;
        } finally {
            c.close();
        }
    }

    /** The row with this id, or null. */
    public static synchronized <T> T find(Class<T> modelClass, long id) {
        List<T> list = query(modelClass, null, "id = ?", new String[]{String.valueOf(id)}, null, null);
        return list.isEmpty() ? null : list.get(0);
    }

    /** The row with the smallest id, or null. */
    public static synchronized <T> T findFirst(Class<T> modelClass) {
        List<T> list = query(modelClass, null, null, null, "id asc", "1");
        return list.isEmpty() ? null : list.get(0);
    }

    /** The row with the largest id, or null. */
    public static synchronized <T> T findLast(Class<T> modelClass) {
        List<T> list = query(modelClass, null, null, null, "id desc", "1");
        return list.isEmpty() ? null : list.get(0);
    }

    /** The rows with these ids, or every row when none is given, in id order. */
    public static synchronized <T> List<T> findAll(Class<T> modelClass, long... ids) {
        if (ids == null || ids.length == 0) {
            return query(modelClass, null, null, null, "id asc", null);
        }
        StringBuilder where = new StringBuilder("id in (");
        String[] args = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            where.append(i == 0 ? "?" : ", ?");
            args[i] = String.valueOf(ids[i]);
        }
        return query(modelClass, null, where.append(")").toString(), args, "id asc", null);
    }

    /**
     * Deletes the rows matching {@code conditions[0]} with the ? values that follow it, or every
     * row when no condition is given. Returns the rows deleted.
     */
    public static synchronized int deleteAll(Class<?> modelClass, String... conditions) {
        String where = conditions != null && conditions.length > 0 ? conditions[0] : null;
        return Connector.getDatabase().delete(quoted(modelClass), where, args(conditions));
    }

    static String[] args(String[] conditions) {
        if (conditions == null || conditions.length <= 1) {
            return null;
        }
        String[] args = new String[conditions.length - 1];
        System.arraycopy(conditions, 1, args, 0, args.length);
        return args;
    }

    static String quoted(Class<?> modelClass) {
        return "\"" + Connector.tableName(modelClass) + "\"";
    }

    /** Reads the matching rows into new model objects. */
    static synchronized <T> List<T> query(Class<T> modelClass, String[] columns, String where,
                                          String[] args, String orderBy, String limit) {
        Map<String, Field> fields = new HashMap<>();
        for (Field f : Connector.columnFields(modelClass)) {
            fields.put(f.getName().toLowerCase(), f);
        }
        if (columns != null) {
            String[] withId = new String[columns.length + 1];
            System.arraycopy(columns, 0, withId, 0, columns.length);
            withId[columns.length] = "id";
            columns = withId;
        }
        List<T> list = new ArrayList<>();
        Cursor c = Connector.getDatabase().query(quoted(modelClass), columns, where, args, null, null,
                orderBy, limit);
        try {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (c.moveToNext()) {
                T model = constructor.newInstance();
                for (int i = 0; i < c.getColumnCount(); i++) {
                    String name = c.getColumnName(i).toLowerCase();
                    if (name.equals("id")) {
                        ((DataSupport) model).setId(c.getLong(i));
                    } else if (fields.containsKey(name)) {
                        read(c, i, fields.get(name), model);
                    }
                }
                list.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + modelClass.getName(), e);
        } finally {
            c.close();
        }
        return list;
    }

    void saveTo(SQLiteDatabase db) {
        ContentValues values = new ContentValues();
        for (Field f : Connector.columnFields(getClass())) {
            if (!f.getName().equalsIgnoreCase("id")) {
                put(values, f.getName(), get(f, this));
            }
        }
        // Once a row id is known, save updates that row, and if no row has that id any more it
        // inserts a new row with a new id; LitePal in that case only runs the update and still
        // returns true.
        if (baseObjId > 0 && db.update(quoted(getClass()), values, "id = ?",
                new String[]{String.valueOf(baseObjId)}) > 0) {
            return;
        }
        long id = db.insertOrThrow(quoted(getClass()), "id", values);
        setId(id);
    }

    /** Keeps the row id, also in the model's own id field when it declares one. */
    void setId(long id) {
        baseObjId = id;
        for (Field f : Connector.columnFields(getClass())) {
            if (f.getName().equalsIgnoreCase("id")) {
                try {
                    if (f.getType() == int.class || f.getType() == Integer.class) {
                        f.set(this, (int) id);
                    } else if (f.getType() == long.class || f.getType() == Long.class) {
                        f.set(this, id);
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    private static Object get(Field f, Object model) {
        try {
            return f.get(model);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean isDefault(Object value) {
        if (value == null) {
            return true;
        }
        if (value instanceof Boolean) {
            return !((Boolean) value);
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue() == 0;
        }
        return false;
    }

    private static void put(ContentValues values, String column, Object value) {
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof Boolean) {
            values.put(column, (Boolean) value ? 1 : 0);
        } else if (value instanceof Integer) {
            values.put(column, (Integer) value);
        } else if (value instanceof Long) {
            values.put(column, (Long) value);
        } else if (value instanceof Short) {
            values.put(column, (Short) value);
        } else if (value instanceof Float) {
            values.put(column, (Float) value);
        } else if (value instanceof Double) {
            values.put(column, (Double) value);
        } else {
            values.put(column, value.toString());
        }
    }

    private static void read(Cursor c, int i, Field f, Object model) throws IllegalAccessException {
        Class<?> t = f.getType();
        if (c.isNull(i)) {
            if (!t.isPrimitive()) {
                f.set(model, null);
            }
        } else if (t == int.class || t == Integer.class) {
            f.set(model, c.getInt(i));
        } else if (t == long.class || t == Long.class) {
            f.set(model, c.getLong(i));
        } else if (t == short.class || t == Short.class) {
            f.set(model, c.getShort(i));
        } else if (t == boolean.class || t == Boolean.class) {
            f.set(model, c.getInt(i) != 0);
        } else if (t == float.class || t == Float.class) {
            f.set(model, c.getFloat(i));
        } else if (t == double.class || t == Double.class) {
            f.set(model, c.getDouble(i));
        } else if (t == String.class) {
            f.set(model, c.getString(i));
        }
    }
}
