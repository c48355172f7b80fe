/*
 * Immutable: the code is fixed at construction and can only be read back.
 */
package com.solravio.jtg.mggz.entity;

/**
 * EventBus payload; the code says what happened.
 */
public class Event {

    private final int eventCode;

    public Event(int eventCode) {
        this.eventCode = eventCode;
    }

    public int getEventCode() {
        return eventCode;
    }
}
