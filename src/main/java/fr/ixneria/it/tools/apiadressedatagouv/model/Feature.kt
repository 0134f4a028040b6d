package fr.ixneria.it.tools.apiadressedatagouv.model

import java.io.Serializable

/**
 * One address found by the address search service (a GeoJSON feature of api-adresse.data.gouv.fr):
 * only its properties are read.
 */
class Feature(var properties: Properties? = null) : Serializable
