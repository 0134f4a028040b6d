/*
 * Three constants; their declaration order gives ALERT ordinal 0, INFO 1 and HELP 2.
 */
package fr.ixneria.it.message.domain.model

/**
 * Kind of a catalogue message; it picks the dialog type it is shown with.
 */
enum class MessageType {
    ALERT,
    INFO,
    HELP
}
