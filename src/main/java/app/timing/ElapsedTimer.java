/*
 * Abstract RecordedEvent subtype whose constructor zeroes the inherited time field.
 */
package app.timing;

import event.RecordedEvent;

public abstract class ElapsedTimer extends RecordedEvent 
{
    public ElapsedTimer() {
        time = 0L;
    }
}
