package fr.ixneria.it.tools.apiadressedatagouv.model

import java.io.Serializable

/**
 * A commune (name and INSEE code) offered for a postcode.
 */
class Commune(@JvmField var nom: String? = null, var code: String? = null) : Serializable
