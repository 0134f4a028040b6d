package fr.ixneria.it.tools;

/**
 * Liste des modes d'adaptation d'images
 */
public enum ImageFitMode {
	/**
	 * Only two modes exist; a switch over this enum covers every case with CROP and FIT.
	 */
	CROP,
	FIT
}
