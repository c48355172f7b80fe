/*
 * Keeps a process-wide registry of live activities keyed by class name plus hash code, with one
 * key marked as current. push registers an activity and makes it current, setCurrent only moves
 * the marker, and remove drops an activity and clears the marker if it pointed there.
 * finishAllExcept walks a snapshot of the registry, finishing and dropping each activity whose
 * class is not listed.
 */
package com.solravio.jtg.app.helper;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public class ActivityStack {
    private Map<String, Activity> activities = new HashMap<>();
    private String currentKey;
    private static ActivityStack instance;

    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                }
            }
        }
        return instance;
    }

    /**
     * Two instances of one class get different keys when their hash codes differ; a hash of 255
     * appends ff to the class name.
     */
    private String keyOf(@NonNull Object object) {
        return object.getClass().getName() + Integer.toHexString(object.hashCode());
    }

    public Activity getCurrent() {
        return activities.get(currentKey);
    }

    public void push(@NonNull Activity activity) {
        currentKey = keyOf(activity);
        activities.put(currentKey, activity);
    }

    public void remove(@NonNull Activity activity) {
        activities.remove(keyOf(activity));
        if (keyOf(activity).equals(currentKey)) {
            currentKey = null;
        }
    }

    public void setCurrent(@NonNull Activity activity) {
        currentKey = keyOf(activity);
    }

    public void finishAll() {
        // A one-element array holding null matches no activity class, so every registered activity
        // that is not already finishing is finished.
        finishAllExcept(new Class[]{null});
    }

    public void finishAllExcept(Class<? extends Activity>... clazz) {
        // Iterates over a copied key array so entries can be removed from the map inside the loop;
        // excluded activities and ones already finishing stay in the map.
        String[] keys = activities.keySet().toArray(new String[]{});
        for (String key : keys) {
            if (TextUtils.isEmpty(key)) {
                continue;
            }
            Activity activity = activities.get(key);
            if (activity == null || activity.isFinishing()) {
                continue;
            }
            boolean exception = false;
            if (clazz != null) {
                for (Class exceptionItem : clazz) {
                    if (activity.getClass() == exceptionItem) {
                        exception = true;
                        break;
                    }
                }
            }
            if (!exception) {
                if (!activity.isFinishing()) activity.finish();
                activities.remove(key);
            }
        }
    }
}
