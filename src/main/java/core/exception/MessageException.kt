/*
 * A core error whose message is the non-null text given at construction.
 */
package core.exception

class MessageException(override val message: String) : CoreError()
