package fr.ixneria.it.metier;

import java.io.IOException;

/**
 * Callback used by ServiceUtils.executeRequest and handleResponse.
 */
public interface ResponseHandler
{
    /**
     * Callback for the request response
     * @param response response
     * @return results
     */
    String onResponse(int code, String response );


    /**
     * Method handler in case of error
     * @param e the cause of the error
     */
    void onError(IOException e );
}
