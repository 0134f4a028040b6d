package app.di.factory

import F6.b3
import F6.m3_2
import ab.z_2
import app.context.ContextHolder
import app.context.LabelResolver
import app.data.label.DataManagerLabelProvider
import app.depot.DepotCache
import app.depot.DepotClient
import app.depot.DepotDataSource
import app.depot.DepotFetcher
import app.depot.DepotIndex
import app.depot.DepotStore
import app.labels.LabelSource
import app.labels.LabelSourceImpl
import app.messages.MessageCatalog
import app.profile.StubHandler
import app.services.DefaultService
import fr.ixneria.it.data.DataManager
import fr.ixneria.it.message.domain.model.Message
import fr.ixneria.it.message.domain.model.MessageType
import java.util.Arrays
import java.util.Collections
import java.util.Objects
import app.provider.DataManagerProvider
import network.RequestDispatcher
import o8.c_2

/**
 * The id picks which object get() returns; each id keeps one fixed mapping, and an unknown id
 * throws AssertionError.
 */
class ProviderFactory(
    @JvmField val module: SelleTraPickerFragment,
    @JvmField val component: AccountCallback,
    @JvmField val id: Int
) : c_2 {
    override fun get(): Any {
        val module = this.module
        val component = this.component
        val id = this.id
        when (id) {
            0 -> {
                return DefaultService()
            }
            1 -> {
                val repositories = component.repositoryModule
                // Ids 1 and 6 share the primary resolver provider, 7 and 18 the secondary, 9 and
                // 19 the tertiary; ids 2, 8 and 10 each build a new resolver.
                val repository = component.primaryResolverProvider.get() as LabelResolver
                // Reading javaClass on the module only throws if the module is null; the value
                // itself is unused.
                repositories.javaClass
                return repository
            }
            2 -> {
                component.repositoryModule.javaClass
                return LabelResolver()
            }
            3 -> {
                val repositories = component.repositoryModule
                val dataSource = component.depotDataSourceProvider.get() as DepotDataSource
                repositories.javaClass
                return LabelSource(dataSource)
            }
            4 -> {
                component.repositoryModule.javaClass
                // The api values are read but unused; the read only runs the RequestDispatcher
                // static setup.
                val api = RequestDispatcher.api
                val api2 = RequestDispatcher.api
                return DepotDataSource()
            }
            5 -> {
                component.providerModule.javaClass
                val manager = DataManager.instance
                return DataManagerProvider(manager)
            }
            6 -> {
                val repositories = component.repositoryModule
                val repository = component.primaryResolverProvider.get() as LabelResolver
                repositories.javaClass
                return repository
            }
            7 -> {
                val repositories = component.repositoryModule
                val repository = component.secondaryResolverProvider.get() as LabelResolver
                repositories.javaClass
                return repository
            }
            8 -> {
                component.repositoryModule.javaClass
                return LabelResolver()
            }
            9 -> {
                val repositories = component.repositoryModule
                val repository = component.tertiaryResolverProvider.get() as LabelResolver
                repositories.javaClass
                return repository
            }
            10 -> {
                component.repositoryModule.javaClass
                return LabelResolver()
            }
            11 -> {
                component.repositoryModule.javaClass
                val api = RequestDispatcher.api
                val api2 = RequestDispatcher.api
                return DepotCache()
            }
            12 -> {
                component.labelModule.javaClass
                val manager = DataManager.instance
                return DataManagerLabelProvider(manager)
            }
            // Builds an immutable set of base messages followed by extra messages; a builder sized
            // for 2 grows as items are added.
            13 -> {
                val messageModule: StubHandler = component.messageModule
                val tableLimit = p7.g_2.c
                m3_2.a(2, "expectedSize")
                val builder = p7.f_2()
                m3_2.a(2, "initialCapacity")
                builder.a = arrayOfNulls<Any>(2)
                builder.b = 0
                builder.d = arrayOfNulls<Any>(p7.g_2.k(2))
                val baseMessages = component.baseMessagesProvider.get() as Iterable<*>
                baseMessages.javaClass
                val table = builder.d
                if (table != null){
                    for (item in baseMessages){
                        builder.a(item)
                    }}
                else builder.c(baseMessages )

                val extraMessages = component.extraMessagesProvider.get() as Iterable<*>
                extraMessages.javaClass
                val extraTable = builder.d
                if (extraTable != null){
                    for (item in extraMessages){
                        builder.a(item)
                    }}
                else builder.c(extraMessages)


                var messages: p7.g_2
                val count = builder.b
                // The set type depends on the count: none gives the shared empty set, one gives a
                // single-item set, more gives a hashed set.
                if (count != 0) {
                    if (count != 1) {
                        val currentTable = builder.d
                        // The hash table is reused only when its size still matches the size
                        // needed for the count; otherwise the set is rebuilt from the array.
                        if (currentTable != null && p7.g_2.k(count) == builder.d!!.size) {
                            val size = builder.b
                            val elements = builder.a!!
                            val length = elements.size
                            // The element array is trimmed when under three quarters full. For a
                            // length of 8 the limit is 6, so 5 items are copied to a new array and
                            // 6 are not.
                            val trimmed = if (size < (length shr 1) + (length shr 2)) Arrays.copyOf(elements, size) else elements
                            val hashTable = builder.d!!
                            // The builder is marked consumed before its arrays go to the set, so
                            // later adds cannot change them.
                            f_c_reset(builder)
                            messages = p7.o_2(builder.e, hashTable.size - 1, builder.b, trimmed, hashTable)
                        } else {
                            messages = p7.g_2.l(builder.b, builder.a)
                            builder.b = messages.size
                            f_c_reset(builder)
                        }
                    } else {
                        val first = builder.a!![0]
                        // A single-item set rejects a null element.
                        Objects.requireNonNull(first)
                        messages = p7.p_2(first)
                    }
                } else {
                    messages = p7.o_2.j
                }
                messageModule.javaClass
                return MessageCatalog(messages)
            }
            14 -> {
                val messageModule: StubHandler = component.messageModule
                val context = module.applicationModule.context
                // Checks that context is present before any string is read from it.
                b3.a(context)
                messageModule.javaClass
                val type = MessageType.ALERT

                val title = context.getString(2131953575)
                val content = context.getString(2131953574)

                // Always returns one ALERT message with a fixed id.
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
                val repositories = component.repositoryModule
                val context = module.applicationModule.context
                b3.a(context)
                repositories.javaClass
                val type = MessageType.ALERT

                val title = context.getString(2131954285)
                val content = context.getString(2131954284)
                val action1 = "BOUTON_SIMULIJ_PRENDRE_RDV"

                val title2 = context.getString(2131954285)
                val content2 = context.getString(2131954259)
                val action2 = "BOUTON_RETOURNER_AU_TABLEAU_DE_BORD"

                val title3 = context.getString(2131953576)
                val content3 = context.getString(2131954264)
                val action3 = "BOUTON_DEFAULT"

                // The order is kept: two ALERT messages with their actions, then one HELP message.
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

                return z_2.c(messages)
            }
            16 -> {
                component.repositoryModule.javaClass
                val api = RequestDispatcher.api
                val api2 = RequestDispatcher.api
                return DepotStore()
            }
            17 -> {
                component.repositoryModule.javaClass
                val api = RequestDispatcher.api
                val api2 = RequestDispatcher.api
                return DepotClient()
            }
            18 -> {
                val repositories = component.repositoryModule
                val repository = component.secondaryResolverProvider.get() as LabelResolver
                repositories.javaClass
                return repository
            }
            19 -> {
                val repositories = component.repositoryModule
                val repository = component.tertiaryResolverProvider.get() as LabelResolver
                repositories.javaClass
                return repository
            }
            20 -> {
                val contextModule: StubHandler = component.contextModule
                val context = module.applicationModule.context
                b3.a(context)
                contextModule.javaClass
                return ContextHolder(context)
            }
            21 -> {
                component.repositoryModule.javaClass
                val api = RequestDispatcher.api
                val api2 = RequestDispatcher.api
                return DepotIndex()
            }
            22 -> {
                val repositories = component.repositoryModule
                val dataSource = component.depotFetcherProvider.get() as DepotFetcher
                repositories.javaClass
                return LabelSourceImpl(dataSource)
            }
            23 -> {
                component.repositoryModule.javaClass
                val api = RequestDispatcher.api
                val api2 = RequestDispatcher.api
                return DepotFetcher()
            }
            else -> throw AssertionError(id)
        }
    }

    // Marks the builder as consumed and drops its hash table.
    private fun f_c_reset(builder: p7.f_2) {
        builder.c = true
        builder.d = null
    }
}
