package app.message.viewmodel

import app.message.base.MessageState
import fr.ixneria.it.message.domain.model.Message

/**
 * State of a message page: the message to show, or null while there is none.
 */
class MessageViewState(val message: Message?) : MessageState
