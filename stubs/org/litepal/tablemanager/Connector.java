/*
 * Stand-in for LitePal 1.x (org.litepal): the library is not served by the package registry.
 * Written from this app's calls only.
 */
package org.litepal.tablemanager;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Xml;

import org.litepal.LitePal;
import org.litepal.crud.DataSupport;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Opens the database named in assets/litepal.xml ({@code <dbname>}, {@code <version>},
 * {@code <list><mapping class="..."/></list>}). Each mapped class gets a table of its simple name
 * with an {@code id} primary key and one column per stored field; a higher version adds the new
 * tables and columns.
 */
public class Connector {

    private static Helper sHelper;

    /** The writable database, with every mapped table in place. */
    public static synchronized SQLiteDatabase getDatabase() {
        if (sHelper == null) {
            sHelper = new Helper(LitePal.getContext());
        }
        return sHelper.getWritableDatabase();
    }

    /** Closes the connection, so the next {@link #getDatabase()} opens it for the current context. */
    public static synchronized void reset() {
        if (sHelper != null) {
            sHelper.close();
            sHelper = null;
        }
    }

    /** The stored fields of a model class: not static, not transient, of a type SQLite can hold. */
    public static List<Field> columnFields(Class<?> cls) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = cls; c != null && c != DataSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()
                        || sqlType(f.getType()) == null) {
                    continue;
                }
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }

    /** SQLite type of a Java field type, or null when the type is not stored. */
    public static String sqlType(Class<?> t) {
        // Date, char and byte fields get no type here, so they are neither stored nor read back,
        // while LitePal maps those types to columns too.
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == short.class || t == Short.class || t == boolean.class || t == Boolean.class) {
            return "integer";
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return "real";
        }
        if (t == String.class) {
            return "text";
        }
        return null;
    }

    /** Table name of a model class. */
    public static String tableName(Class<?> cls) {
        return cls.getSimpleName();
    }

    private static class Helper extends SQLiteOpenHelper {
        private final List<String> mClasses;

        Helper(Context context) {
            this(context, readConfig(context));
        }

        private Helper(Context context, Config config) {
            super(context, config.dbName, null, config.version);
            mClasses = config.classes;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            createOrUpgradeTables(db);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            createOrUpgradeTables(db);
        }

        private void createOrUpgradeTables(SQLiteDatabase db) {
            for (String name : mClasses) {
                Class<?> cls;
                try {
                    cls = Class.forName(name);
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException("litepal.xml maps a missing class: " + name, e);
                }
                String table = tableName(cls);
                Set<String> existing = new HashSet<>();
                Cursor c = db.rawQuery("pragma table_info(\"" + table + "\")", null);
                try {
                    while (c.moveToNext()) {
                        existing.add(c.getString(c.getColumnIndexOrThrow("name")).toLowerCase());
                    }
                } finally {
                    c.close();
                }
                if (existing.isEmpty()) {
                    StringBuilder sql = new StringBuilder("create table \"").append(table)
                            .append("\" (id integer primary key autoincrement");
                    for (Field f : columnFields(cls)) {
                        if (!f.getName().equalsIgnoreCase("id")) {
                            sql.append(", \"").append(f.getName()).append("\" ").append(sqlType(f.getType()));
                        }
                    }
                    db.execSQL(sql.append(")").toString());
                } else {
                    // An upgrade here only adds tables and columns that are missing; LitePal's
                    // upgrade also drops the columns of removed fields and the tables of classes
                    // no longer mapped.
                    for (Field f : columnFields(cls)) {
                        if (!existing.contains(f.getName().toLowerCase())) {
                            db.execSQL("alter table \"" + table + "\" add column \"" + f.getName() + "\" "
                                    + sqlType(f.getType()));
                        }
                    }
                }
            }
        }
    }

    private static class Config {
        String dbName;
        int version = 1;
        final List<String> classes = new ArrayList<>();
    }

    private static Config readConfig(Context context) {
        Config config = new Config();
        try (InputStream in = context.getAssets().open("litepal.xml")) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
                if (e != XmlPullParser.START_TAG) {
                    continue;
                }
                String tag = parser.getName();
                if ("dbname".equals(tag)) {
                    config.dbName = parser.getAttributeValue(null, "value");
                } else if ("version".equals(tag)) {
                    config.version = Integer.parseInt(parser.getAttributeValue(null, "value").trim());
                } else if ("mapping".equals(tag)) {
                    config.classes.add(parser.getAttributeValue(null, "class").trim());
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read assets/litepal.xml", e);
        }
        if (config.dbName == null || config.dbName.trim().isEmpty()) {
            throw new IllegalStateException("assets/litepal.xml names no dbname");
        }
        config.dbName = config.dbName.trim();
        if (!config.dbName.endsWith(".db")) {
            config.dbName = config.dbName + ".db";
        }
        return config;
    }
}
