/*
 * Lists the supported file formats, each with a display label, and returns them in declaration
 * order.
 */
package fr.ixneria.it.simulij.domain.model

enum class SimulIJFormatFichier (
	val format : String
) {
	PDF("PDF"),
	PHOTO("Photo")
	;

	
	companion object{
		fun allFormats() : List<SimulIJFormatFichier> {
			return values().asList()
		}
	}
}
