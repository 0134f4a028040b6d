/*
 * A Retrofit interface whose implementation Retrofit generates at runtime. fetch returns an
 * unexecuted Call, and the caller must run it, then read and close the raw ResponseBody itself.
 */
package network

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The web service API seen by [RequestDispatcher]: one operation path on the base URL, called with
 * the form parameters that AppelHTTP sends (the JSON request goes as "contexteMetier"); a null
 * parameter is left out.
 */
interface EventType {

    @FormUrlEncoded
    @POST("{key}")
    fun fetch(
        @Path(value = "key", encoded = true) key: String,
        @Field("caisse") caisse: String?,
        @Field("civilite") civilite: String?,
        @Field("client_id") clientId: String?,
        @Field("codeCentre") codeCentre: String?,
        @Field("contexteMetier") contexteMetier: String?,
        @Field("datenaissance") dateNaissance: String?,
        @Field("id") id: String?,
        @Field("messageid") messageId: String?,
        @Field("nomPatronymique") nomPatronymique: String?,
        @Field("prenom") prenom: String?,
        @Field("qualite") qualite: String?,
        @Field("rang") rang: String?,
        @Field("regime") regime: String?,
        @Field("sexe") sexe: String?,
        @Field("type") type: String?,
        @Field("version-app") versionApp: String?,
        @Field("email") email: String?,
        @Field("access_token") accessToken: String?
    ): Call<ResponseBody>
}
