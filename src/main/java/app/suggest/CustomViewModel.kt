/*
 * Builds search paths and parses answers for autocomplete fields, with subclasses changing only
 * the query filter. suggestionDataFetcher makes the port lazily from baseUrl, getRepositoryUrl
 * gives the relative path meant for Connection.fetch, and extractSuggestions turns the answer into
 * Feature objects for extractedSuggestionFlow. For the input " rue a " the path is
 * search/?q=rue+a&autocomplete=1, since the text is trimmed and URLEncoder turns spaces into '+'.
 */
package app.suggest

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import fr.ixneria.it.data.DataManager
import fr.ixneria.it.tools.ConfigKey
import fr.ixneria.it.tools.apiadressedatagouv.model.Feature
import okhttp3.ResponseBody
import retrofit2.Response
import java.net.URLEncoder

/**
 * View model of an autocomplete field. It asks the address web service (its base URL is the
 * config value chgtadresse_url_datagouv) for the addresses that match the typed text, and holds
 * the state of the field: the suggestions ([results]), the loader ([selection], fed by
 * [loading]), the enabled state ([status]), the error shown and the chosen item.
 * [S] is the type of a suggestion, [P] the port of the service.
 */
open class CustomViewModel<S, P> : ViewModel() {
    @JvmField
    val extractedSuggestionFlow = MutableLiveData<List<Any?>>()

    /**
     * Same object as extractedSuggestionFlow, typed read-only, so observers of results see every
     * value set on the mutable field.
     */
    @JvmField
    val results: LiveData<List<Any?>> = extractedSuggestionFlow

    @JvmField
    val loading = MutableLiveData<Boolean>()

    /**
     * Same object as loading, typed read-only.
     */
    @JvmField
    val selection: LiveData<Boolean> = loading

    @JvmField
    val status = MutableLiveData<Boolean>()

    @JvmField
    val errorShown = MutableLiveData<Boolean>()

    @JvmField
    val selectedItem = MutableLiveData<Any?>()

    val suggestionRunner = CoroutineRunner()

    /**
     * Cached after the first call, so the config is read only once per view model.
     */
    private var port: CustomApiPort? = null

    /** The port to the service, made on first use from the config. */
    fun suggestionDataFetcher(): CustomApiPort =
        port ?: CustomApiPort(baseUrl()).also { port = it }

    protected open fun baseUrl(): String {
        val url = DataManager.instance.getConfigValue(ConfigKey.chgtadresse_url_datagouv) ?: ""
        // A configured value "a/b" becomes "a/b/", and "a/b/" is kept as it is.
        return if (url.endsWith("/")) url else "$url/"
    }

    /** The search for the typed text, relative to the base URL. */
    open fun getRepositoryUrl(input: String): String =
        "search/?q=" + URLEncoder.encode(input.trim(), "UTF-8") + searchFilter()

    /** Narrows the search (type of result, commune); none for a whole address. */
    protected open fun searchFilter(): String = "&autocomplete=1"

    /** The features of the GeoJSON answer, or null when the answer has no body. */
    open fun extractSuggestions(response: Response<ResponseBody>): List<Any?>? {
        // For an unsuccessful status Retrofit gives no body, so this returns null; string() reads
        // and closes the body, so a response can be read only once.
        val body = response.body()?.string() ?: return null
        // Without a features member the result is an empty list, not null, so callers can tell "no
        // body" from "no match"; malformed JSON makes Gson throw to the caller.
        val features = Gson().fromJson(body, JsonObject::class.java).getAsJsonArray("features")
            ?: return emptyList()
        // Each element is converted on its own, keeping the order of the array.
        return features.map { Gson().fromJson(it, Feature::class.java) }
    }
}
