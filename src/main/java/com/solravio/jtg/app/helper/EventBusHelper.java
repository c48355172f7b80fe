/*
 * Thin static wrappers over the EventBus default instance; postSticky also keeps the last event of
 * its type so subscribers registering later still receive it.
 */
package com.solravio.jtg.app.helper;

import com.solravio.jtg.mggz.entity.Event;

import org.greenrobot.eventbus.EventBus;

public class EventBusHelper {
    public static void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public static void post(Event event) {
        EventBus.getDefault().post(event);
    }

    public static void postSticky(Event event) {
        EventBus.getDefault().postSticky(event);
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }
}
