/*
 * Retrofit builds the call: getCommunes sends GET communes with the postcode and fields. Kotlin
 * callers get only nom and code by default.
 */
package app.http

import fr.ixneria.it.tools.apiadressedatagouv.model.Commune
import retrofit2.http.GET
import retrofit2.http.Query

/** The geographic service (config chgtadresse_url_geo_datagouv): the communes of a postcode. */
interface GeoApi {
    @GET("communes")
    suspend fun getCommunes(
        @Query("codePostal") codePostal: String,
        @Query("fields") fields: String = "nom,code",
    ): List<Commune>
}
