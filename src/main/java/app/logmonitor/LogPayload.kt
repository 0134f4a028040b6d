/*
 * Serializable pair of a type label and its text, carried as LogError's payload.
 */
package app.logmonitor

import kotlinx.serialization.Serializable

@Serializable
internal class LogPayload(val type: String, val content: String)
