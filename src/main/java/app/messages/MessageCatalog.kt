package app.messages

/**
 * The messages that screens can show (fr.ixneria.it.message.domain.model.Message), base messages
 * first, then the extra ones.
 */
class MessageCatalog(val messages: Set<Any>)
