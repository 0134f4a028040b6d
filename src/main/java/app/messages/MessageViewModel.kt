/*
 * Gives pages one shared flow on which loaded messages arrive as Product events.
 */
package app.messages

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow

/** Hands each loaded message to its page as a [Product] event. */
class MessageViewModel : ViewModel() {
    val events = MutableSharedFlow<Product>()
}
