package app.message.base;

/**
 * A screen that handles the events of the lists and bindings it hosts; bindings and adapters
 * receive it as their handler.
 */
public interface ComponentManagerOwner {

  // marker
}
