package app.messages

import fr.ixneria.it.message.domain.model.Message

/** Event asking to show [message]; null when there is nothing to show. */
data class Product(val message: Message?)
