/*
 * Abstract context element that subclasses must also make closeable through close().
 */
package coroutines

import java.io.Closeable

public abstract class CloseableElement : ContextElement(), Closeable
