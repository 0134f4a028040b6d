/*
 * Keeps an empty insertion-ordered name-to-event map and a logger created with a fixed tag.
 */
package app.camera.capture;

import java.util.LinkedHashMap;

import log.Logger2;

public final class EventCollector {
    public final LinkedHashMap eventsByName;
    public final Logger2 logger;

    public EventCollector() {
        this.logger = new Logger2("CustomEventCollector");
        this.eventsByName = new LinkedHashMap();
    }
}
