package callback;

/**
 * Marks a data-bound layout whose listeners call back into it.
 */
public interface BindingContract {
}
