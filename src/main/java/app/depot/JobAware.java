/*
 * Empty interface that declares no members.
 */
package app.depot;

public interface JobAware {
}
