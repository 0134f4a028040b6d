package fr.ixneria.it.message.domain.model

/**
 * A catalogue message, found by its [id]; [action] names the key of its single button.
 */
data class Message(
    val id: String,
    val type: MessageType,
    val title: String,
    val content: String,
    val action: String? = null
)
