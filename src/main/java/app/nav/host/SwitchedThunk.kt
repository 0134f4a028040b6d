/*
 * Defines one zero-argument function type whose behaviour is picked by the integer kind on every
 * call, with the payload cast to whatever type that branch expects. A kind paired with a payload
 * of the wrong type fails with a cast error only when invoked. Branches that exist for their side
 * effects return Unit; the others return a built object or a looked-up value. Apart from its two
 * fields the thunk keeps no state, so each call runs the branch again. Any kind outside 0 to 23
 * falls through to decoding payload data as text.
 */
package app.nav.host

import androidx.lifecycle.e0_2
import androidx.lifecycle.o0_2
import androidx.navigation.fragment.NavHostFragment
import app.callback.CallbackOwner
import app.channel.Channel
import app.channel.ChannelHolder
import app.collection.ListNode
import app.collection.ObjectMap
import app.component.AppComponent
import app.config.ConfigSource
import tasks.TypedDelegate
import app.descriptors.DescriptorWithContext
import app.descriptors.PolymorphicKind
import app.descriptors.SerialDescriptor
import app.descriptors.SerialDescriptorImpl
import app.dialog.DialogHolder
import app.document.NewbornDocumentBinding
import app.flag.Flag
import app.fragment.SavedStateThunk
import app.state2.IndexedKey
import app.state2.IndexedList
import app.button.ButtonHolder
import app.binding.FragmentLayoutBinding
import app.lookup.IndexedLookup
import app.navigation.BackStackEntryState
import app.navigation.NavController
import app.navigation.NavViewModel
import app.navigation.NavigationState
import app.navigators.DialogScreenNavigator
import app.navigators.FragmentScreenNavigator
import overlay.OverlayStopAction
import app.overlaystate.OverlayHolder
import app.owner.DisposableHolder
import app.owner.OwnerHolder
import app.payload.Payload
import app.replay.NorlaVoTask
import app.replay.TransformerMode
import app.replay.TransformerRegistry
import app.savedstate.SavedStateRegistry
import app.startup.ContextHolder
import app.startup.SdkState
import app.serialization.PolymorphicModule
import app.serialutil.SerialHelper
import app.snapshot.ServiceClient
import app.signal.Emitter
import app.paging.UiVerticalScrollNodeSnapshotProvider
import app.state.BindingState
import app.table.StateSupplier
import app.table.TableEntry
import app.text.ClassNames
import app.text.SerialDescriptorBuilder
import app.text.TouchTargetFactory
import app.recorder.vertical.EmptyValue
import app.viewmodel.CreationExtras
import app.viewmodel.ViewModelFactoryImpl
import app.viewmodelprovider.ViewModelProviderImpl
import com.solraren.android.analytics.internal.features.clientmode.ui.developer.DeveloperActivationActivity

class SwitchedThunk(val kind: Int, val payload: Any?) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // Emits Unit itself as the event, and Unit is also what the call returns.
        0 -> Unit.also { (payload as Emitter).emit(it) }
        1 -> {
            val b = payload as BindingState
            val owner = b.owner
            // A null value is rejected before the callback runs, so the callback never receives
            // null as its second argument.
            val value = b.value ?: throw IllegalArgumentException("Value should be initialized")
            // The owner's callback is cast unchecked to a two-argument function that receives the
            // binding state and its value; its result becomes this thunk's result.
            @Suppress("UNCHECKED_CAST")
            ((owner as CallbackOwner).callback as (Any?, Any?) -> Any?).invoke(b, value)
        }
        // Describes an open polymorphic type with no element descriptors under the name
        // kotlinx.serialization.Polymorphic, and pairs it with the module's base class as context.
        2 -> DescriptorWithContext(SerialDescriptorBuilder.buildSerialDescriptor("kotlinx.serialization.Polymorphic", PolymorphicKind.OPEN, emptyArray<SerialDescriptor>(), ScrollTask(3, payload as PolymorphicModule)), payload.baseClass)
        // Yields an empty string when loading gives null or when no resource identifier is
        // present.
        3 -> ((payload as ButtonHolder).configSource as ConfigSource).load()?.resources?.identifier.orEmpty()
        4 -> TouchTargetFactory.createTouchTargetDetector((payload as ButtonHolder).delegate as TypedDelegate)
        5 -> {
            // Each registered session gets the same script, so every bridged web view receives the
            // mode; with no sessions nothing runs.
            for (entry in TransformerRegistry.sessions.entries) {
                val bridge = (entry.value as NorlaVoTask).bridge
                val mode = payload as TransformerMode
                // The mode's name is placed inside single quotes in the pushed array, so a mode
                // named X produces window._uxa.push(['setAssetTransformerMode', 'X']);.
                val script = String.format("window._uxa.push(['setAssetTransformerMode', '%s']);", mode.name)
                // No result callback is passed, so whatever the script returns is dropped.
                bridge.webView.evaluateJavascript(script, null)
            }
            Unit
        }
        6 -> { val d = payload as SerialDescriptorImpl; SerialHelper.combine(d, d.typeParameters) }
        7 -> {
            val h = payload as StateSupplier
            // Entries are marked dirty only when the recorded child count differs from the owner's
            // current number of children; when the two match, nothing changes.
            val table = h.table()
            val size = table.owner.children().size
            if (table.childCount != size) {
                // flag every entry stored in the map as dirty
                val values = table.entries.slots
                val metadata = table.entries.metadata
                // Metadata words 0 through size minus 2 are scanned as 8-byte groups; an array of
                // fewer than two words skips the scan entirely.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot = metadata[i]
                        // A group is skipped only when every one of its bytes has the high bit set
                        // and the lowest bit clear; any other group is walked byte by byte.
                        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // Every group but the last walks 8 bytes, and the last walks 7: at i
                            // equal to lastIndex, (0).inv() ushr 31 is 1, so count is 7; for
                            // smaller i the difference is negative, its inverse is non-negative,
                            // and the shift gives 0.
                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until count) {
                                // A byte below 128 marks a filled slot, and its entry sits at
                                // group index times 8 plus the byte position.
                                if ((slot and 0xffL) < 128L) {
                                    (values[(i shl 3) + j] as TableEntry).dirty = true
                                }
                                slot = slot shr 8
                            }
                            // A short count occurs only on the last group, so the loop ends there.
                            if (count != 8) break
                        }
                        if (i == lastIndex) break
                        i++
                    }
                }
            }
            Unit
        }
        8 -> Unit.also { val s = (payload as OwnerHolder).state; s.root.invalidated = true }
        // A null next makes this a no-op.
        9 -> Unit.also { val d = payload as DisposableHolder; d.next?.dispose() }
        // Returns the payload unchanged, failing if it is not a List.
        10 -> payload as List<*>
        11 -> NavigationState((payload as NavController).context, payload.navigatorProvider)
        // Builds and wires a controller in a fixed order: context check, lifecycle observer, view
        // model, navigators, restored state, state providers, then the graph. Setting the graph
        // comes last so that restored back stacks are already in place when it runs.
        12 -> {
            val fragment = payload as NavHostFragment
            val context = fragment.B()
                ?: throw IllegalStateException("NavController cannot be created before the fragment is attached")
            val controller = NavController(context)
            // Moves the controller's lifecycle observer from any previous owner to this fragment;
            // nothing changes if the fragment already owns it.
            if (fragment != controller.lifecycleOwner) {
                val previousOwner = controller.lifecycleOwner
                val observer = controller.lifecycleObserver
                previousOwner?.v()?.removeObserver(observer)
                controller.lifecycleOwner = fragment
                fragment.K0.addObserver(observer)
            }
            val store = fragment.r()
            val currentViewModel = controller.viewModel
            val factory = NavViewModel.FACTORY
            val extras = CreationExtras.EMPTY
            val provider = ViewModelProviderImpl(store, factory, extras)
            val viewModelClass = NavViewModel::class
            val className = ClassNames.qualifiedName(viewModelClass)
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            // The view model is keyed by the default-key prefix plus the qualified class name, so
            // one store yields one instance. It may be replaced only while the back queue is
            // empty.
            if (currentViewModel != provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$className", viewModelClass)) {
                if (!controller.backQueue.isEmpty()) {
                    throw IllegalStateException("ViewModelStore should be set before setGraph call")
                }
                val newProvider = ViewModelProviderImpl(store, factory, extras)
                val newViewModelClass = NavViewModel::class
                val newClassName = ClassNames.qualifiedName(newViewModelClass)
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                controller.viewModel = newProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$newClassName", newViewModelClass)
            }
            // A dialog navigator and a fragment navigator are both registered; only the fragment
            // navigator also needs a container id.
            val dialogNavigator = DialogScreenNavigator(fragment.o0(), fragment.A())
            val navigators = controller.navigatorProvider
            navigators.add(dialogNavigator)
            val fragmentContext = fragment.o0()
            val fragmentManager = fragment.A()
            val containerId = fragment.s0
            // fall back to the default container view id
            val navigatorContainerId = if (containerId == 0 || containerId == -1) 2131363245 else containerId
            navigators.add(FragmentScreenNavigator(fragmentContext, fragmentManager, navigatorContainerId))
            // Saved controller state, if any, is consumed here and applied before the graph is set
            // further down.
            val savedState = (fragment.O0.registry as SavedStateRegistry).consumeRestoredState("android-support-nav:fragment:navControllerState")
            if (savedState != null) {
                // Setting the class loader lets the bundle read back its parcelable back-stack
                // entries.
                savedState.classLoader = context.classLoader
                controller.navigatorStateToRestore = savedState.getBundle("android-support-nav:controller:navigatorState")
                controller.backStackToRestore = savedState.getParcelableArray("android-support-nav:controller:backStack")
                val backStackStates = controller.backStackStates
                backStackStates.clear()
                val destIds = savedState.getIntArray("android-support-nav:controller:backStackDestIds")
                val ids = savedState.getStringArrayList("android-support-nav:controller:backStackIds")
                // Destination ids and back-stack ids are paired by position, and only when both
                // lists are present; ids must be at least as long as destIds.
                if (destIds != null && ids != null) {
                    var index = 0
                    for (destId in destIds) {
                        controller.backStackMap.put(destId, ids[index])
                        index++
                    }
                }
                val stateIds = savedState.getStringArrayList("android-support-nav:controller:backStackStates")
                if (stateIds != null) {
                    for (id in stateIds) {
                        // Each saved state id has its own parcelable array under a key ending in
                        // that id; ids with no array are skipped.
                        val states = savedState.getParcelableArray("android-support-nav:controller:backStackStates:$id")
                        if (states != null) {
                            val deque = ArrayDeque<BackStackEntryState>(states.size)
                            for (state in states) {
                                deque.addLast(state as BackStackEntryState)
                            }
                            backStackStates.put(id, deque)
                        }
                    }
                }
                controller.deepLinkHandled = savedState.getBoolean("android-support-nav:controller:deepLinkHandled")
            }
            (fragment.O0.registry as SavedStateRegistry).registerProvider("android-support-nav:fragment:navControllerState", SavedStateThunk(2, controller))
            // A saved graph id is written into V0, which then decides the graph below.
            val graphState = (fragment.O0.registry as SavedStateRegistry).consumeRestoredState("android-support-nav:fragment:graphId")
            if (graphState != null) {
                fragment.V0 = graphState.getInt("android-support-nav:fragment:graphId")
            }
            (fragment.O0.registry as SavedStateRegistry).registerProvider("android-support-nav:fragment:graphId", SavedStateThunk(3, fragment))
            val graphId = fragment.V0
            val navInflater = controller.navInflater
            // A non-zero V0 wins. Otherwise the id and start-destination arguments come from
            // bundle g, and if neither gives an id, no graph is set.
            if (graphId != 0) {
                controller.setGraph(navInflater.value.inflate(graphId), null)
            } else {
                val args = fragment.g
                val argsGraphId = if (args != null) args.getInt("android-support-nav:fragment:graphId") else 0
                val startArgs = args?.getBundle("android-support-nav:fragment:startDestinationArgs")
                if (argsGraphId != 0) {
                    controller.setGraph(navInflater.value.inflate(argsGraphId), startArgs)
                }
            }
            controller
        }
        13 -> (payload as ContextHolder).context
        14 -> e0_2.h(payload as o0_2)
        // Clears the flag and returns Unit.
        15 -> Unit.also { (payload as Flag).value = false }
        16 -> Unit.also {
            val v = payload as NewbornDocumentBinding
            // Nothing happens until the config loads. started is set before start(), so later
            // calls through here skip starting while it stays true, and the dispatcher is cleared
            // either way.
            if ((v.configSource as ConfigSource).load() != null) {
                if (v.pendingDispatcher != null && !SdkState.started) { SdkState.started = true; SdkState.start() }
                v.pendingDispatcher = null
            }
        }
        // Builds the factory from the store of the cache instance tied to the activity's
        // application context.
        17 -> ViewModelFactoryImpl(AppComponent.helpers.getCacheInstance((payload as DeveloperActivationActivity).applicationContext).store)
        // Sends an empty value into the connection's event channel as a bare signal.
        18 -> Unit.also { ((payload as ServiceClient).connection.events as Channel).send(EmptyValue) }
        // Signals the overlay's event channel with an empty value.
        19 -> Unit.also { (((payload as UiVerticalScrollNodeSnapshotProvider).dependencies.overlay as OverlayHolder).events as ChannelHolder).let { (it as Channel).send(EmptyValue) } }
        // Dismisses the third child as a dialog when it is present; null is skipped.
        20 -> Unit.also { ((payload as FragmentLayoutBinding).thirdChild as DismissableDialog?)?.dismiss() }
        // Groups the list's entries into a lookup map, one bucket per composite key.
        21 -> { val list: IndexedList<Any?> = payload as IndexedList<Any?>; IndexedLookup(run {
                val target = ObjectMap<Any, Any>(list.entries.size)
                list.entries.forEach { entry ->
                    val key = entry.key
                    val index = entry.index.toInt()
                    // Keyed entries are grouped by index and key together, while keyless ones are
                    // grouped by index alone; key k at index 2 and a null key at index 2 land in
                    // different buckets.
                    val compositeKey: Any = key?.let { IndexedKey(index, key) } ?: index
                    // indexOf returns a negative number when the key is absent, and its inverse is
                    // the slot to insert into.
                    val found = target.indexOf(compositeKey)
                    val missing = found < 0
                    val existing = if (missing) null else target.slots[found]
                    // The first entry is stored as itself, a second turns the bucket into a
                    // ListNode holding both, and later ones are appended; three matching entries
                    // end up as one node of three.
                    val value = if (existing == null) entry else if (existing is ListNode) { existing.add(entry); existing } else ListNode(2).also { it.add(existing); it.add(entry) }
                    if (missing) { target.keys[found.inv()] = compositeKey; target.slots[found.inv()] = value } else { target.slots[found] = value }
                }
                target
            })
        }
        // Dismisses the holder's dialog when present; a null dialog is skipped.
        22 -> Unit.also { ((payload as DialogHolder).dialog as DismissableDialog?)?.dismiss() }
        // Runs the stop action immediately and returns Unit.
        23 -> Unit.also { (payload as OverlayStopAction).invoke() }
        else -> (payload as Payload).data?.toString(Charsets.UTF_8)
    }
}
