package address.detail

/*
 * Names under which other screens use the classes of this package (one class, several names).
 */

/** Observer that hands each value to a function: [ObserverWrapper]. */
typealias ObserverAdapter = ObserverWrapper

/** Observer that hands each value to a function: [ObserverWrapper]. */
typealias FunctionObserver = ObserverWrapper

/** Deferred action on the activity's back button: [AccessibilityFocusRunnable]. */
typealias ActivityRunnable = AccessibilityFocusRunnable

/** Error callback of the address screens: a [callback.ValueCallback] that takes the message id. */
typealias FragmentErrorListener = callback.ValueCallback

/** Observer that hands each value to a function: [ObserverWrapper]. */
typealias LiveDataObserver = ObserverWrapper

/** Click listener that announces a text to accessibility services: [AnnounceClickListener]. */
typealias FieldClickListener = AnnounceClickListener

/** Deferred accessibility focus on the activity's back button: [AccessibilityFocusRunnable]. */
typealias AccessRight = AccessibilityFocusRunnable

/** Callbacks of the simple address screen: [StepCallback]. */
typealias ActionHolder = StepCallback

/** The detailed French address screen: [AdresseDetailleFragment]. */
typealias AddressDetailFragment = AdresseDetailleFragment

/** Text watcher of the detailed address fields: [AdresseTextWatcher]. */
typealias FieldTextWatcher = AdresseTextWatcher
