/*
 * Five shared constants, each a TaggedHolder with its own name and the same second argument, 4.
 * The abstract class only holds them.
 */
package app.state3;

import app.transport.TaggedHolder;

public abstract class CaptureStates {

    public static final TaggedHolder STATE_REG = new TaggedHolder("STATE_REG", 4);
    public static final TaggedHolder STATE_COMPLETED = new TaggedHolder("STATE_COMPLETED", 4);
    public static final TaggedHolder STATE_CANCELLED = new TaggedHolder("STATE_CANCELLED", 4);
    public static final TaggedHolder NO_RESULT = new TaggedHolder("NO_RESULT", 4);
    public static final TaggedHolder PARAM_CLAUSE_0 = new TaggedHolder("PARAM_CLAUSE_0", 4);
}
