/*
 * Startup initializer with no dependencies. It creates the shared CurrentActivityTracker only when
 * none exists yet, binds it to the Application, and then constructs SdkStartupCallbacks with the
 * context.
 */
package com.solraren.android.internal.features.initialize

import app.lifecycle.CurrentActivityTracker
import android.app.Application
import android.content.Context
import app.startup.SdkStartupCallbacks
import startup.Initializer

class CSQInitializer : Initializer<Unit> {

  override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

  override fun create(context: Context) {

    // Create the tracker once, bound to the application
    if (CurrentActivityTracker.instance == null) {
      // The cast throws ClassCastException if applicationContext is not an Application.
      val application = context.applicationContext as Application
      CurrentActivityTracker.instance = CurrentActivityTracker(application)
    }
    SdkStartupCallbacks(context)
  }
}
