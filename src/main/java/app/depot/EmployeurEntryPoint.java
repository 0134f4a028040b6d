package app.depot;

/**
 * Entry point whose cast in the attach callbacks triggers component creation.
 */
public interface EmployeurEntryPoint {
}
