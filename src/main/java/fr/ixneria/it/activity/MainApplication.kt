/*
 * Hands Hilt's generated code the component it asks for. The holder interface returns a manager
 * whose factory builds RootComponent around this application, and generatedComponent passes
 * straight through to that manager.
 */
package fr.ixneria.it.activity

import android.app.Application
import app.di.factory.RootComponent
import dagger.hilt.android.HiltAndroidApp
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * The application that the @AndroidEntryPoint screens need: it builds the root of the project's
 * graph (app.di.factory) once, where Hilt's component managers look for it.
 */
@HiltAndroidApp
class MainApplication : Application(), GeneratedComponentManagerHolder {

    /**
     * The field is set while the object is constructed, before onCreate. The factory runs only
     * when the manager asks it for the component.
     */
    private val componentManager = ApplicationComponentManager { RootComponent(ApplicationContextModule(this)) }

    override fun componentManager(): GeneratedComponentManager<*> = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()
}
