/*
 * Holds two mutable lists whose references never change, so callers share them and clear them in
 * place.
 */
package queues;

import java.util.LinkedList;

/**
 * The requests waiting to be sent and those sent and not answered yet; both are emptied when the
 * user logs out.
 */
public final class PendingLists {

    public final LinkedList<Object> queued = new LinkedList<>();
    public final LinkedList<Object> pending = new LinkedList<>();
}
