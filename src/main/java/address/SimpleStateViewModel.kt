package address

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Keeps the text being entered on an address screen across configuration changes. */
class SimpleStateViewModel : ViewModel() {
    /** The entered text, not yet saved into the wizard's step. */
    val pendingState = MutableLiveData<String>()
}
