/*
 * A mutable form holder whose fields start empty, never null; options starts immutable.
 */
package app.viewstate;

import java.util.List;

public final class FormData {
    public String name = "";
    public String description = "";
    public Object[] entries = new Object[0];
    public List options = java.util.Collections.emptyList();
}
