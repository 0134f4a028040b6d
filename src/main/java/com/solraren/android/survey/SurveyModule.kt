/*
 * Module whose construction runs three steps in this order: it builds a Logger, creates an
 * ActivityTracker holding an empty weak reference, and initializes LazyFactory with the default
 * eligibility checks. Register and unregister add and remove that tracker as the Application's
 * activity lifecycle callbacks.
 */
package com.solraren.android.survey

import android.app.Application
import android.content.Context
import app.text.LazyFactory
import eligibility.EligibilityChecks
import java.lang.ref.WeakReference
import activity.lifecycle.ActivityTracker
import logging.Logger
import modules.Module

public class SurveyModule : Module {

  init {
    Logger("CSQSurveyModule")
  }

  private val activityCallbacks = ActivityTracker().apply {
    activityRef = WeakReference(null)
  }

  init {
    // Set up the eligibility checks
    LazyFactory.initialize(EligibilityChecks.defaults)
  }

  override fun register(context: Context) {
    (context.applicationContext as Application).registerActivityLifecycleCallbacks(activityCallbacks)
  }

  override fun unregister(context: Context) {
    (context.applicationContext as Application).unregisterActivityLifecycleCallbacks(activityCallbacks)
    // Clearing the reference after unregistering drops whatever activity the tracker still points
    // to.
    activityCallbacks.activityRef.clear()
  }

  public companion object {
    public var instance: SurveyModule? = null
  }
}
