/*
 * Wraps one SharedPreferences file per name, cached in a static map so each name is opened once.
 * Reads and writes pick the typed getter or putter from the runtime type of the value passed.
 * Every write goes through EditorCompat, which applies when Editor.apply exists and otherwise
 * commits.
 */
package com.solravio.jtg.mggz.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * SP操作工具类
 */
public class SpUtils {

    /** 缓存集合 **/
    private static Map<String, SpUtils> instances = new HashMap<>();

    private SharedPreferences preferences;

    private SpUtils(@NonNull Context context, @NonNull String name, int mode) {
        preferences = context.getSharedPreferences(name, mode);
    }

    public static SpUtils getInstance(@NonNull Context context, @NonNull String name) {
        return getInstanceWithMode(context, name, Context.MODE_PRIVATE);
    }

    /**
     * The cache is keyed by name only, so a later call with the same name but another mode or
     * context gets the first instance unchanged.
     */
    public static SpUtils getInstanceWithMode(@NonNull Context context, @NonNull String name, int mode) {
        SpUtils instance = instances.get(name);
        synchronized (SpUtils.class) {
            if (instance == null) {
                instance = new SpUtils(context, name, mode);
                instances.put(name, instance);
            }
            return instance;
        }
    }

    public void clear() {
        SharedPreferences.Editor edit = preferences.edit();
        edit.clear();
        EditorCompat.applyOrCommit(edit);
    }

    public boolean contains(@NonNull String key) {
        return preferences.contains(key);
    }

    /**
     * The type of defaultValue picks the getter. A null default returns null without reading.
     * Other types return the stored string, or defaultValue.toString() when the key is absent.
     */
    public Object get(@NonNull String key, Object defaultValue) {
        if (defaultValue == null) {
            return null;
        }
        if (defaultValue instanceof String) {
            // Stored and requested types must match: an int saved under "age" and read with a
            // String default makes getString throw ClassCastException.
            return preferences.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return preferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return preferences.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return preferences.getLong(key, (Long) defaultValue);
        } else {
            // Other types are read back as strings: put("ratio", 1.5d) stores "1.5", and
            // get("ratio", 0.0d) returns the String "1.5", not a Double.
            return preferences.getString(key, defaultValue.toString());
        }
    }

    public Map<String, ?> getAll() {
        return preferences.getAll();
    }

    public void put(@NonNull String key, Object value) {
        // A null value is ignored; it neither stores nor removes the key, so removing takes a call
        // to remove.
        if (value == null) {
            return;
        }
        SharedPreferences.Editor edit = preferences.edit();
        if (value instanceof String) {
            edit.putString(key, (String) value);
        } else if (value instanceof Integer) {
            edit.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            edit.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            edit.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            edit.putLong(key, (Long) value);
        } else {
            edit.putString(key, value.toString());
        }
        EditorCompat.applyOrCommit(edit);
    }

    public void remove(@NonNull String key) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.remove(key);
        EditorCompat.applyOrCommit(edit);
    }

    private static class EditorCompat {

        /**
         * Looked up once when the class loads; null means apply is unavailable and every write
         * commits.
         */
        private static final Method applyMethod = getApplyMethod();

        public static void applyOrCommit(SharedPreferences.Editor edit) {
            if (applyMethod != null) {
                try {
                    // If invoke throws, the method still returns here, so that edit is neither
                    // applied nor committed.
                    applyMethod.invoke(edit);
                } catch (IllegalAccessException e) {
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
                return;
            }
            // commit writes synchronously on the calling thread.
            edit.commit();
        }

        private static Method getApplyMethod() {
            try {
                return SharedPreferences.Editor.class.getMethod("apply");
            } catch (NoSuchMethodException e) {
                return null;
            }
        }

    }

}
