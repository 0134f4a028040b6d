/*
 * Builds the dependency objects of a generated component through one provider type, where the
 * constructor's id picks a single binding and get switches on it to produce that object. Some
 * cases construct new objects: SimulationGateway, RemoteDataSource, SwitchHandler, DataManager
 * wrappers, ContextHolder and message sets. Others return whatever a sibling provider on component
 * yields, so one binding's result can come from another provider's get. The application context
 * for the message and context cases comes from module.parentComponent. The class holds no state
 * besides its three constructor fields.
 */
package app.di.factory

import app.context.ContextHolder
import app.context.SimulationGateway
import app.data.label.DataManagerLabelProvider
import app.messages.MessageCatalog
import app.capture.SwitchHandler
import com.google.common.collect.ImmutableSet
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.Preconditions
import dagger.internal.Provider
import datasources.RemoteDataSource
import fr.ixneria.it.data.DataManager
import fr.ixneria.it.message.domain.model.Message
import fr.ixneria.it.message.domain.model.MessageType
import app.provider.DataManagerProvider
import network.RequestDispatcher

/**
 * The module field supplies parentComponent for the application context, component holds the
 * sibling providers and module references read in each case, and id picks the binding for every
 * call to get.
 */
class ProviderFactory(
    @JvmField val module: RootComponent,
    @JvmField val component: AppGraph,
    @JvmField val id: Int
) : Provider<Any> {
    override fun get(): Any {
        val module = this.module
        val component = this.component
        val id = this.id
        // Each id from 0 to 23 maps to one fixed binding; any other id reaches the else branch and
        // throws AssertionError carrying that id.
        when (id) {
            0 -> {
                return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle()
            }
            1 -> {
                // Cases 1, 6, 7, 9, 18 and 19 build nothing themselves: they return what
                // provider2, provider8 or provider10 yields, cast to SimulationGateway, so a value
                // of another type fails here with ClassCastException.
                val repositories = component.sourceB
                val repository = component.provider2.get() as SimulationGateway
                repositories.javaClass
                return repository
            }
            2 -> {
                component.sourceB.javaClass
                // Cases 2 and 10 use the no-argument SimulationGateway constructor while case 8
                // passes true; each call returns a new instance.
                return SimulationGateway()
            }
            3 -> {
                val repositories = component.sourceB
                // The SwitchHandler takes its data source from provider4 here and from provider23
                // in case 22, rather than building one directly.
                val dataSource = component.provider4.get() as RemoteDataSource
                repositories.javaClass
                return SwitchHandler(dataSource)
            }
            4 -> {
                component.sourceB.javaClass
                val api = RequestDispatcher.api
                val api2 = RequestDispatcher.api
                // Cases 4, 11, 16, 17, 21 and 23 each return a fresh RemoteDataSource built with
                // no arguments.
                return RemoteDataSource()
            }
            5 -> {
                component.sourceC.javaClass
                // DataManager.instance is read when get runs, so this case and case 12 wrap
                // whichever instance exists at that moment.
                val manager = DataManager.instance
                return DataManagerProvider(manager)
            }
            6 -> {
                val repositories = component.sourceB
                val repository = component.provider2.get() as SimulationGateway
                repositories.javaClass
                return repository
            }
            7 -> {
                val repositories = component.sourceB
                val repository = component.provider8.get() as SimulationGateway
                repositories.javaClass
                return repository
            }
            8 -> {
                component.sourceB.javaClass
                return SimulationGateway(true)
            }
            9 -> {
                val repositories = component.sourceB
                val repository = component.provider10.get() as SimulationGateway
                repositories.javaClass
                return repository
            }
            10 -> {
                component.sourceB.javaClass
                return SimulationGateway()
            }
            11 -> {
                component.sourceB.javaClass
                val api = RequestDispatcher.api
                val api2 = RequestDispatcher.api
                return RemoteDataSource()
            }
            12 -> {
                component.appContext.javaClass
                val manager = DataManager.instance
                return DataManagerLabelProvider(manager)
            }
            13 -> {
                val messageModule = component.loaderE
                // Only the Iterable cast is checked at run time; a provider value that is not
                // Iterable throws ClassCastException here, while the element type is never
                // checked.
                val baseMessages = component.provider14.get() as Iterable<Any>
                val extraMessages = component.provider15.get() as Iterable<Any>
                // Base messages first, then the extra ones; a set of two or more is hashed, one gives
                // a single-item set and none the shared empty set.
                val messages = ImmutableSet.builderWithExpectedSize<Any>(2).addAll(baseMessages).addAll(extraMessages).build()
                messageModule.javaClass
                // A message that appears in both inputs is kept once, at its first position,
                // because ImmutableSet drops later equal elements.
                return MessageCatalog(messages)
            }
            14 -> {
                val messageModule = component.loaderE
                // The context comes from module.parentComponent, and checkNotNullFromProvides
                // throws NullPointerException if it is null, before any string is read.
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(module.parentComponent)
                Preconditions.checkNotNullFromProvides(context)
                messageModule.javaClass
                val type = MessageType.ALERT

                val title = context.getString(2131953575)
                val content = context.getString(2131953574)

                // Returns an immutable one-element set whose single message has the fixed id
                // "default-message" and type ALERT.
                return java.util.Collections.singleton(
                    Message(
                        id = "default-message",
                        type = type,
                        title = title,
                        content = content
                    )
                )
            }
            15 -> {
                val repositories = component.sourceB
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(module.parentComponent)
                Preconditions.checkNotNullFromProvides(context)
                repositories.javaClass
                val type = MessageType.ALERT

                // The first two messages share one title resource but differ in content and
                // action; the third has type HELP, its own title and the default action.
                val title = context.getString(2131954285)
                val content = context.getString(2131954284)
                val action1 = "BOUTON_SIMULIJ_PRENDRE_RDV"

                val title2 = context.getString(2131954285)
                val content2 = context.getString(2131954259)
                val action2 = "BOUTON_RETOURNER_AU_TABLEAU_DE_BORD"

                val title3 = context.getString(2131953576)
                val content3 = context.getString(2131954264)
                val action3 = "BOUTON_DEFAULT"

                val messages = arrayOf(
                    Message(
                        id = "simulij-error-employers-count",
                        type = type,
                        title = title,
                        content = content,
                        action = action1
                    ),
                    Message(
                        id = "simulij-error-employers-count-rdv-debraye",
                        type = type,
                        title = title2,
                        content = content2,
                        action = action2
                    ),
                    Message(
                        id = "simulij-help-employers-help",
                        type = MessageType.HELP,
                        title = title3,
                        content = content3,
                        action = action3
                    )
                )

                // setOf over the spread array gives a read-only set that iterates in array order;
                // messages that compare equal collapse into one.
                return setOf(*messages)
            }
            16 -> {
                component.sourceB.javaClass
                val api = RequestDispatcher.api
                val api2 = RequestDispatcher.api
                return RemoteDataSource()
            }
            17 -> {
                component.sourceB.javaClass
                val api = RequestDispatcher.api
                val api2 = RequestDispatcher.api
                return RemoteDataSource()
            }
            18 -> {
                val repositories = component.sourceB
                val repository = component.provider8.get() as SimulationGateway
                repositories.javaClass
                return repository
            }
            19 -> {
                val repositories = component.sourceB
                val repository = component.provider10.get() as SimulationGateway
                repositories.javaClass
                return repository
            }
            20 -> {
                val contextModule = component.loaderD
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(module.parentComponent)
                Preconditions.checkNotNullFromProvides(context)
                contextModule.javaClass
                // Case 20 wraps the application context, obtained and null-checked the same way as
                // in cases 14 and 15.
                return ContextHolder(context)
            }
            21 -> {
                component.sourceB.javaClass
                val api = RequestDispatcher.api
                val api2 = RequestDispatcher.api
                return RemoteDataSource()
            }
            22 -> {
                val repositories = component.sourceB
                val dataSource = component.provider23.get() as RemoteDataSource
                repositories.javaClass
                return SwitchHandler(dataSource)
            }
            23 -> {
                component.sourceB.javaClass
                val api = RequestDispatcher.api
                val api2 = RequestDispatcher.api
                return RemoteDataSource()
            }
            else -> throw AssertionError(id)
        }
    }
}
