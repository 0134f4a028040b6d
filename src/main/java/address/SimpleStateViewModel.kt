package address

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Keeps the text typed on the foreign address screen until the address step is saved. */
class SimpleStateViewModel : ViewModel() {
    val pendingState = MutableLiveData<String>()
}
