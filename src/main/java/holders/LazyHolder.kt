/*
 * A single mutable slot for one Component. instance starts null, and @Volatile makes a write
 * visible to reads on other threads.
 */
package holders

import components.Component

/** Holds a component that is created on first use. */
class LazyHolder {
    @Volatile
    var instance: Component? = null
}
