/*
 * Each call creates a new Logger2 tagged with the name JsonConfig.
 */
package app.json.config

import log.Logger2

internal object JsonConfigNameSupplier : Function0<Logger2> {

    override fun invoke(): Logger2 = Logger2("JsonConfig")
}
