package app.suggest

import fr.ixneria.it.activity.ConnectivityReceiver

/**
 * Fetches the suggestions for the user input and publishes them to the view model.
 */
class SuggestionFetchCoroutine(private val viewModel: CustomViewModel<*, *>,
    private val userInput: String,
    private  val onSuccessAction: () -> Any?,
    private  val onErrorAction: (Int?) -> Unit
) {

    suspend fun run() {
        // Without a network no request is made and neither callback fires.
        if (!ConnectivityReceiver.isConnected()) {
            return
        }
        val dataFetcher = viewModel.suggestionDataFetcher()
        val dataConnection = dataFetcher.dataConnection
        val repositoryUrl = viewModel.getRepositoryUrl(userInput)
        val clientActionResponse = dataConnection.fetch(repositoryUrl)
        if(clientActionResponse.isSuccessful){
            // Runs before extraction, so success is reported even when extraction yields null and
            // nothing is published.
            onSuccessAction()
            val extractedSuggestions = viewModel.extractSuggestions(clientActionResponse) ?: return
            viewModel.extractedSuggestionFlow.value = extractedSuggestions
        } else
            onErrorAction(null)

    }
}
