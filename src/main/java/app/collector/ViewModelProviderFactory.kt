/*
 * Retrofit callback that ends every outcome in one call on the screen's handler: showErrorDialog
 * for failures, handleResponse for a parsed body.
 */
package app.collector

import app.text.ResponseHandler
import com.google.gson.JsonParseException
import fr.ixneria.it.entityro.response.ReponseWSResponse
import fr.ixneria.it.tools.ApiOperation
import network.RequestDispatcher
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A merged class; only the role that the build reaches is written here. Kind 27: the answer of a
 * service call sent through Retrofit by RequestDispatcher. The body is read as [klass] and handed
 * to the screen's [ResponseHandler]; an HTTP error, an unreadable body or a failed call shows the
 * error dialog with the service name.
 */
class ViewModelProviderFactory(
    private val callback: ResponseHandler,
    private val klass: Class<*>,
    private val service: ApiOperation,
    private val kind: Int,
) : Callback<ResponseBody> {

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        // Any non-2xx status stops here; for a 404 the dialog text is the operation name followed
        // by " : 404".
        if (!response.isSuccessful) {
            callback.showErrorDialog(service.name + " : " + response.code())
            return
        }
        val parsed = try {
            // string() reads the whole body; a null body gives Gson null, which parses to null and
            // reaches handleResponse as null.
            RequestDispatcher.gson.fromJson(response.body()?.string(), klass)
        } catch (e: JsonParseException) {
            callback.showErrorDialog(service.name + " : " + e.message)
            return
        }
        // The safe cast turns a result of another type into null rather than throwing.
        callback.handleResponse(parsed as? ReponseWSResponse)
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        // A null throwable message is concatenated as the text "null".
        callback.showErrorDialog(service.name + " : " + t.message)
    }
}
