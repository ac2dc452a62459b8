// Stand-in for the Easemob IM SDK 2.x (not served on Maven Central): the event handed to EMEventListener.
package com.easemob;

public class EMNotifierEvent {
    public enum Event {EventNewMessage, EventNewCMDMessage}

    private final Event event;
    private final Object data;

    public EMNotifierEvent(Event event, Object data) {
        this.event = event;
        this.data = data;
    }

    public Event getEvent() {
        return event;
    }

    /** The EMMessage the event is about. */
    public Object getData() {
        return data;
    }
}
