package fr.ixneria.it.tools.apiadressedatagouv.model

import java.io.Serializable

/**
 * The fields of a found address that the address screens read and complete.
 */
class Properties(
    var housenumber: String? = null,
    var street: String? = null,
    var locality: String? = null,
    var postcode: String? = null,
    var city: String? = null,
    var citycode: String? = null
) : Serializable
