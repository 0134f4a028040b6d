/*
 * Function object applied to an h_2 builder; both shared instances set its c flag to true,
 * whatever the variant.
 */
package survey.json

import Mb.h_2

class JsonConfigurator(
    val variant: Int
) : (h_2) -> Unit {

    companion object {
        @JvmField val JSON_LENIENT = JsonConfigurator(0)
        @JvmField val JSON_LENIENT_COPY = JsonConfigurator(1)
    }

    override fun invoke(builder: h_2) {
        when (variant) {
            0 -> builder.c = true
            else -> builder.c = true
        }
    }
}
