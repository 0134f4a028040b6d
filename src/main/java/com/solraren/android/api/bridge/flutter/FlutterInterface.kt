/*
 * Process-wide singleton whose flag is volatile, so a read on any thread sees its latest write.
 */
package com.solraren.android.api.bridge.flutter

/** Bridge state of a Flutter host: whether its first event has reached the recorder. */
object FlutterInterface {
    @Volatile
    private var firstFlutterEventAdded = false

    @JvmStatic
    fun isFirstFlutterEventAdded(): Boolean = firstFlutterEventAdded
}
