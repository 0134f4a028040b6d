/*
 * Sends form-encoded HTTP requests to the server base URL and turns their responses into Result
 * values; it also builds the app's alert dialogs and parses JSON with Gson. postRequest,
 * getRequest and deleteSession each open and configure an HttpURLConnection, then hand it to
 * executeRequest. executeRequest reads the body, waits while the current activity is not resumed,
 * and passes the code and body to the ResponseHandler through handleResponse. authenticateUser
 * follows the same steps but passes the Location header instead of the body. Setup failures are
 * only logged, and the null connection they leave is then reported through onError. Most dialogs
 * are non-cancelable, and the parse helpers return null when Gson rejects the input.
 */
package fr.ixneria.it.metier;

import app.garsatix.PvdDialogClickListener;
import app.ui.BaseActivity;

import messagerie.ui.CancelClickListener;
import messagerie.ui.ActionClickListener;

import result.EmptyResult;
import result.ErrorResult;
import result.Result;
import result.SuccessResult;

import auth.AuthResponse;

import text.StringUtils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import fr.ixneria.it.R;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityeo.DetailPaiementEO;
import fr.ixneria.it.entityeo.PaiementsAllEO;
import fr.ixneria.it.entityto.AccessTokenTO;
import fr.ixneria.it.entityto.IdentificationInterneTO;
import fr.ixneria.it.entityto.PopupMessagesTO;
import fr.ixneria.it.tools.AppUtils2;
import fr.ixneria.it.tools.Destination;
import fr.ixneria.it.tools.SdkInfo;
import fr.ixneria.it.tools.TutorialItem;
import fr.ixneria.it.tools.ServicePrefix;
import fr.ixneria.it.tools.TagRG;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;


/**
 * Static helpers for HTTP calls against the api_url base, alert dialogs and JSON parsing. Most
 * methods read DataManager.instance.currentActivity, so that activity must be set before any call.
 */
public abstract class ServiceUtils
{
    /**
     * Posts the encoded hashMap to /briritra/getAuthentUtilisateur with redirects turned off, and
     * reports the redirect target rather than the body. handleResponse gets the first Location
     * header value, or an empty string when there is none, together with the status code. Unlike
     * executeRequest it neither reads the body nor waits for the activity to be resumed, and it
     * returns nothing.
     */
    public static void authenticateUser(HashMap hashMap, ResponseHandler responseHandler)
    {
        String requestUrl;
        HttpURLConnection connection = null;
        requestUrl = buildUrl( "/briritra/getAuthentUtilisateur" );
        try
        {
            URL url = new URL( requestUrl );

            // currentActivity must be non-null here; a NullPointerException is not caught by the
            // handlers below and leaves the method.
            DataManager.instance.currentActivity.readSessionCookie();
            if ( SdkInfo.sdkLevel >= 19 )
            {
            }
            connection = (HttpURLConnection) url.openConnection();

            configureConnection( connection );

            // Keeps a 3xx answer from being followed, so the Location header read below is still
            // available.
            connection.setInstanceFollowRedirects( false );

            connection.setRequestMethod( "POST" );
            connection.setDoOutput( true );

            // Envoi les parametres
            OutputStreamWriter writer = new OutputStreamWriter( connection.getOutputStream() );
            // The body must be fully written and the writer closed before connect() and the header
            // read below.
            writer.write( encodeParams(hashMap) );
            writer.flush();
            writer.close();
        }
        catch (MalformedURLException e )
        {
            Log.e( "Erreur", e.getMessage(), e );
        }
        catch (IOException e )
        {
            Log.e( "Erreur", e.getMessage(), e );
        }
        if ( connection != null && connection.getURL() != null )
        {
            connection.getURL().toString();
            if ( SdkInfo.sdkLevel >= 19 )
            {
            }
        }

        String locationHeader = "";
        try
        {
            // If opening the connection failed above, connection is still null here; that case is
            // passed to the handler as an IOException.
            try {
                if ( connection == null )
                {
                    throw new IOException( "connection not opened" );
                }
                connection.connect();

                // Header names are compared exactly, so only a key spelled "Location" matches, and
                // the first value in its list is taken.
                for ( Map.Entry<String, List<String>> stringListEntry : connection.getHeaderFields().entrySet() )
                {
                    if ( "Location".equals( stringListEntry.getKey() ) )
                    {
                        locationHeader = stringListEntry.getValue().get( 0 );
                    }
                    if ( SdkInfo.sdkLevel >= 19 )
                    {
                    }
                }
                if ( SdkInfo.sdkLevel >= 19 )
                {
                }
                int responseCode;
                try {
                    responseCode = connection.getResponseCode();
                } catch ( IOException e )
                {
                    // An IOException whose message contains "authentication challenge" is mapped
                    // to 401 so the handler still receives a code; any other IOException goes on
                    // to onError.
                    if ( e.getMessage() != null && e.getMessage().contains( "authentication challenge" ) )
                    {
                        responseCode = HttpURLConnection.HTTP_UNAUTHORIZED;
                    }
                    else
                    {
                        throw e;
                    }
                }
                if ( SdkInfo.sdkLevel >= 19 )
                {
                }
                handleResponse(responseHandler, locationHeader, responseCode);
            }
            catch (IOException e )
            {
                if ( SdkInfo.sdkLevel >= 19 )
                {
                }
                // onError runs for a null connection, a failed connect or a failed status read. A
                // RuntimeException from onResponse is not caught here and leaves the method once
                // the finally block has disconnected.
                responseHandler.onError( e );
            }
        }
        finally
        {
            if (connection != null )
            {
                connection.disconnect();
            }
        }
    }

    /**
     * Joins the lines of the stream with their line terminators removed, so two lines "a" and "b"
     * become "ab". The bytes are decoded with the platform default charset. A null stream gives
     * "", and a read error is printed and ends reading with the text gathered so far. Closing the
     * reader also closes the stream.
     */
    public static String readStream(final InputStream is )
    {
        String result = "";

        BufferedReader bufferedReader = null;
        if ( is == null )
        {
            return result;
        }
        try
        {
            bufferedReader = new BufferedReader( new InputStreamReader( is ) );
            String line;
            while ( ( line = bufferedReader.readLine() ) != null )
            {
                result = result + line;
            }
        }
        catch (IOException e )
        {
            e.printStackTrace();
        }
        finally
        {
            if ( bufferedReader != null )
            {
                try
                {
                    bufferedReader.close();
                }
                catch (IOException e )
                {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * Appends cible to the base returned by DataManager.getUrlBase(); for GET and DELETE, cible
     * already carries the query string built by buildQueryUrl.
     */
    public static String buildUrl(String cible )
    {
        String apiUrl = DataManager.instance.getUrlBase();
        String fullUrl = StringUtils.concat( apiUrl, cible );

        return fullUrl;
    }

    // permet de traiter l'erreur specifique type "KO service debraye"
    public static void showServiceDebrayeError(Context context )
    {
        // The tracking tag is sent before the dialog is built and shown.
        AppUtils2.trackTag( new TagRG( TutorialItem.KO_SERVICE_DEBRAYE, ServicePrefix.RG ), context );
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder( context );
        String id_message_hs_general = context.getString( R.string.id_message_hs_general );
        alertDialogBuilder.setMessage( (CharSequence) id_message_hs_general ).setCancelable( false );
        alertDialogBuilder.setPositiveButton( context.getString( R.string.ok ), new CancelClickListener(7) );

        AlertDialog alert = alertDialogBuilder.create();
        alert.show();
    }


    public static void showErrorMessage(Context context )
    {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder( context );
        String serviceUnreachable = context.getString( R.string.error_service_unreachable );
        alertDialogBuilder.setMessage( (CharSequence) serviceUnreachable ).setCancelable( false );
        // The OK click is handled by a DialogClickListener built with 2 rather than the default
        // dismiss.
        alertDialogBuilder.setPositiveButton( (CharSequence) context.getString( android.R.string.ok ), createDismissAlertListener( context ) );

        AlertDialog alert = alertDialogBuilder.create();
        alert.show();
    }


    private static DialogInterface.OnClickListener createDismissAlertListener(Context context )
    {
        return new DialogClickListener(context, 2);
    }

    /**
     * ALERTEOS shows the message with no button and, being non-cancelable, gives the user no way
     * to close it, so dismissing it falls to other code. Every other Destination gets one positive
     * button labelled by the string resource with that numeric id and handled by
     * DialogClickListener(context, 1).
     */
    public static void showAlert(Context context, String message, Destination sourceEvent )
    {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context );
        alertDialogBuilder.setTitle( null ).setMessage(message ).setCancelable( false );
        switch ( sourceEvent )
        {
            case ALERTEOS:
                // on n'affiche pas de bouton
                break;
            default:
                alertDialogBuilder.setPositiveButton( context.getString( 2131954392 ), new DialogClickListener(context, 1) );
                break;
        }
        AlertDialog alert = alertDialogBuilder.create();
        alert.show();
    }

    /**
     * Simple alert with an OK button that closes it.
     */
    public static void showAlert(Context context, String title, String message )
    {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder( context );
        alertDialogBuilder.setTitle( title ).setMessage( message ).setCancelable( false );
        alertDialogBuilder.setPositiveButton( context.getString( R.string.ok ), null );

        AlertDialog alert = alertDialogBuilder.create();
        alert.show();
    }

    public static void showAlert(Context context, String message )
    {
        // The title is passed as null, so the dialog shows only the message and the OK button.
        showAlert( context, null, message );
    }

    /**
     * Shows the title and message with an OK button handled by PvdDialogClickListener. The
     * DialogShowListener is attached before show() so it is in place when the dialog appears. The
     * alias methods at the end of the class all route here.
     */
    public static void showConfirmDialog(Context context, String title, String message )
    {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder( context );
        alertDialogBuilder.setTitle( title ).setMessage(message ).setCancelable( false );

        alertDialogBuilder.setPositiveButton( context.getString( R.string.ok ), createPvdAlertListener( context ) );

        AlertDialog alert = alertDialogBuilder.create();
        alert.setOnShowListener( new DialogShowListener( alert, 0 ) );
        alert.show();
    }
    
    /**
     * Pop-up avec un bouton de relance et un bouton OK.
     */
    public static void showMessageWithRetry(Context context, String message )
    {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder( context );
        alertDialogBuilder.setTitle( null ).setMessage(message ).setCancelable( false );


        // The retry click goes to a DialogClickListener built with 0; this helper does not resend
        // anything itself.
        alertDialogBuilder.setPositiveButton( context.getString( R.string.btn_retry_upload ), new DialogClickListener(context, 0) );

        alertDialogBuilder.setNegativeButton( context.getString( R.string.ok ), new CancelClickListener(6) );

        AlertDialog alert = alertDialogBuilder.create();
        alert.show();
    }

    private static DialogInterface.OnClickListener createPvdAlertListener(Context context )
    {
        return new PvdDialogClickListener(context);
    }
    
/**
 * Affichage d'un ActivityMessage
 */
    public static void showActivityMessage( Activity activity, String message )
    {
    	// When the given activity is finishing, the current activity from DataManager is used
    	// instead if there is one. The dialog is then shown only if the chosen activity is not
    	// finishing; otherwise nothing is shown.
    	if ( activity.isFinishing() )
		{ 
    		BaseActivity baseActivity = DataManager.instance.currentActivity;
    		if (baseActivity != null){
    			activity = baseActivity;
    		}
		}
    	
        if (!activity.isFinishing())
        {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder( activity );
            String id_message_hs_general = message;
            alertDialogBuilder.setMessage( (CharSequence) id_message_hs_general ).setCancelable( false );
            alertDialogBuilder.setPositiveButton( activity.getString( R.string.ok ),
                    new CancelClickListener(8) );

            AlertDialog alert = alertDialogBuilder.create();
            // Display the alert dialog on interface
            alert.show();
        }
    }

    /**
     * Builds the dialog but does not show it, so the caller must call show() and later dismiss it.
     * Unlike the other helpers it leaves the dialog cancelable. From API level P onward a
     * different message string is chosen.
     */
    public static AlertDialog createWaitDialog(Activity activity )
    {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder( activity );
        alertDialogBuilder.setTitle( activity.getString( R.string.recherche_espace_zen_title ) );

        String message;
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.P )
        {
            message = activity.getString( R.string.recherche_espace_zen_message_api_28 );
        }
        else
        {
            message = activity.getString( R.string.recherche_espace_zen_message_api_min );
        }
        alertDialogBuilder.setMessage( (CharSequence) message );
        alertDialogBuilder.setPositiveButton( activity.getString( R.string.btn_cancel_search_pvd ),
                new ActionClickListener(3, activity) );

        AlertDialog alert = alertDialogBuilder.create();
        return alert;
    }

    /**
     * Permet d'afficher un Dialog avec un DialogInterface
     * @param title Le titre de la boite de dialogue
     * @param message Le contenu
     * @param messageRightButton le label du bouton de droite
     * @param clickListener le listener
     */
    public static void showDialogWithListener(Context context, String title, String messageRightButton, String message,
                                        DialogInterface.OnClickListener clickListener )
    {
        // The button label comes before the message in the parameter list. A null title leaves the
        // title unset, and the given listener receives the positive click.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context );

        alertDialogBuilder.setCancelable( false );
        if (title != null)
        {
            alertDialogBuilder.setTitle( title );
        }
        alertDialogBuilder.setMessage( (CharSequence) message );
        alertDialogBuilder.setPositiveButton( messageRightButton, clickListener );

        AlertDialog alert = alertDialogBuilder.create();
        alert.show();
    }

    /**
     * Appends the params as ?key=value pairs joined by '&' with no URL encoding, so keys and
     * values must already be URL-safe Strings; any other type fails the cast. For {a=1, b=2} on
     * "/x" it gives "/x?a=1&b=2", with pair order following HashMap iteration. An empty map
     * returns cible unchanged, and a null map throws NullPointerException.
     */
    public static String buildQueryUrl(String cible, HashMap params )
    {
        StringBuilder sbUrl = new StringBuilder( cible );

        // Requete en GET avec les parametres passes sous forme
        // "nom valeur" dans une HashMap
        if ( !params.isEmpty() )
        {
            sbUrl.append( '?' );

            for (Iterator localIterator = params.entrySet().iterator(); localIterator.hasNext(); )
            {
                java.util.Map.Entry entry = (java.util.Map.Entry) localIterator.next();
                sbUrl.append( (String) entry.getKey() );
                sbUrl.append( '=' );
                sbUrl.append( (String) entry.getValue() );
                sbUrl.append( '&' );

            }
            // Removes the '&' added after the last pair.
            sbUrl.deleteCharAt( sbUrl.length() - 1 );
        }
        if ( SdkInfo.sdkLevel >= 19 )
        {
        }
        return sbUrl.toString();
    }

    /**
     * Connect and read timeouts are 30000 ms each. The form Content-Type matches the body written
     * by encodeParams, and it is set on GET and DELETE requests too.
     */
    public static void configureConnection(HttpURLConnection connection )
    {
        connection.setConnectTimeout( 30000 );
        connection.setReadTimeout( 30000 );

        connection.setRequestProperty( "User-Agent", System.getProperty( "http.agent" ) );

        connection.addRequestProperty( "Content-Type", "application/x-www-form-urlencoded" );
    }
    
    
    /**
     * Joins the '/'-separated segments in reverse order with no separator, so "a/b/c" gives "cba".
     * String.split drops trailing empty segments, and a leading '/' adds an empty segment that
     * contributes nothing.
     */
    public static String reverseSlashPath(String path )
    {
        String reversedPath = "";
        String[] split = path.split( "/" );
        for ( int i = split.length-1; i >= 0; i-- )
        {
            reversedPath = new StringBuilder(reversedPath ).append( split[i] ).toString();
        }

        return reversedPath;
    }

    // //////////////////////////////////////////////////////////////////////////
    // /
    // POST REQUEST / INTERFACE ResponseHandler
    // //////////////////////////////////////////////////////////////////////////

    public static Result postRequest(String cible, HashMap params, ResponseHandler responseHandler )
    {
        // Creation de l'url

        final String requestUrl = buildUrl(cible);
        // Unlike getRequest and deleteSession, this method returns the Result from executeRequest
        // to its caller.
        HttpURLConnection connection = null;

        try
        {
            // Creation de la connection
            URL url = new URL( requestUrl );
            // As in the other request methods, a null currentActivity throws a
            // NullPointerException that the catch blocks below do not handle.
            DataManager.instance.currentActivity.readSessionCookie();
            if ( SdkInfo.sdkLevel >= 19 )
            {
            }
            connection  = (HttpURLConnection) url.openConnection();

            configureConnection(connection );


            connection.setRequestMethod( "POST" ); // POST
            connection.setDoOutput( true );

            // Envoi les parametres
            OutputStreamWriter writer = new OutputStreamWriter( connection.getOutputStream() );
            // The body must be fully written and the writer closed before executeRequest connects
            // and reads the response.
            writer.write(encodeParams(params ) );
            writer.flush();
            writer.close();

        }
        catch (MalformedURLException e )
        {
            Log.e( "Erreur", e.getMessage(), e );
        }
        catch (IOException e )
        {
            Log.e( "Erreur", e.getMessage(), e );
        }

        // When setup failed, connection is still null and executeRequest reports it to the handler
        // as an IOException.
        return executeRequest(connection, responseHandler);
    }

    /**
     * Encode une liste de key/value en des parametres http.
     *
     * @param params les parametres a encoder
     * @return la chaine de caractere contenant les parametres encodes
     */
    public static String encodeParams(HashMap params )
    {
        // Builds key=value pairs joined by '&' in HashMap iteration order and skips pairs whose
        // value is null. Only the value is URL-encoded, using the one-argument URLEncoder.encode,
        // so {a="x y", b=null} gives "a=x+y". Keys and values must be Strings or the casts fail.
        StringBuilder sb = new StringBuilder();
        // firstParam puts '&' before every written pair except the first, so a skipped null at the
        // start leaves no stray separator.
        boolean firstParam = true;
        String key ;
        String value;

        Set<String> keySet = params.keySet();
        if ( SdkInfo.sdkLevel >= 19 )
        {
        }
        for (Iterator i$ = keySet.iterator(); i$.hasNext(); )
        {
            key = (String) i$.next();

            if ( SdkInfo.sdkLevel >= 19 )
            {
            }
            value =(String) params.get(key);

            if (value == null)
            {
                continue;
            }

            if (!firstParam)
            {
                sb.append('&');
            }
            else
            {
                firstParam = false;
            }

            sb.append(key);
            sb.append('=');
            sb.append( URLEncoder.encode( (String) params.get(key) ) );
        }
        return sb.toString();
    }
    

    // //////////////////////////////////////////////////////////////////////////
    // /
    // DELETE REQUEST / INTERFACE ResponseHandler
    // //////////////////////////////////////////////////////////////////////////

    public static void deleteSession(HashMap params, ResponseHandler resultat )
    {

        // On cree la requete avec tous les parametres
        String baseDeleteSession = "/oauth/session";

        // The params go into the DELETE URL as a query string because this request sends no body.
        final String cibleDeleteSession = buildQueryUrl( baseDeleteSession, params );

        final String requestUrl = buildUrl(cibleDeleteSession);
        HttpURLConnection connection = null;
        try
        {
            // Creation de la connection
            URL url = new URL( requestUrl );
            DataManager.instance.currentActivity.readSessionCookie();
            if ( SdkInfo.sdkLevel >= 19 )
            {
            }
            connection = (HttpURLConnection) url.openConnection();
            configureConnection(connection );


            connection.setRequestMethod( "DELETE" ); // DELETE

        }
        catch (MalformedURLException e )
        {
            Log.e( "Erreur", e.getMessage(), e );
        }
        catch (IOException e )
        {
            Log.e( "Erreur", e.getMessage(), e );
        }
        // The Result is discarded, so the outcome reaches the caller only through the handler.
        executeRequest(connection, resultat);


    }

    // //////////////////////////////////////////////////////////////////////////
    // /
    // EXECUTE REQUEST / HANDLE RESPONSE
    // //////////////////////////////////////////////////////////////////////////

    public static Result executeRequest(HttpURLConnection connection, ResponseHandler responseHandler )
    {
        // Connects, maps the status code, reads the body, waits for the foreground and then calls
        // handleResponse. It returns the handler's Result, or EmptyResult when an IOException was
        // passed to onError. The connection is disconnected in every case.
        if ( connection != null && connection.getURL() != null )
        {
            connection.getURL().toString();
            if ( SdkInfo.sdkLevel >= 19 )
            {
            }
        }
        try
        {
            try
            {

                // connection is null if setup failed; that case is passed to the handler as an
                // IOException.
                if ( connection == null )
                {
                    throw new IOException( "connection not opened" );
                }
                connection.connect();

                int responseCode;
                try {
                    responseCode = connection.getResponseCode();
                }
                catch ( IOException e )
                {
                    if ( e != null && e.getMessage() != null && e.getMessage().contains( "authentication challenge" ) )
                    {
                        responseCode = HttpURLConnection.HTTP_UNAUTHORIZED;
                    }
                    else
                    {
                        throw e;
                    }
                }

                if ( SdkInfo.sdkLevel >= 19 )
                {
                }

                // A 200 response reads the normal stream and every other code reads the error
                // stream; getErrorStream can return null, which readStream turns into "".
                String result = readStream(
								responseCode == HttpURLConnection.HTTP_OK ? connection.getInputStream() : connection
										.getErrorStream() );

                // Check l'etat de l'application (en arriere plan ?)
                synchronized ( DataManager.appOnPauseLock )
                {
                    {
                        // signal de verrou
                        try
                        {
                            // The wait holds appOnPauseLock and rechecks resumed after every
                            // wake-up, so handling is delayed until currentActivity reports
                            // resumed. An interrupt is logged and ends the wait, and the response
                            // is handled anyway.
                            while ( !DataManager.instance.currentActivity.resumed )
                            {
                                Log.d( "Ressources.execute()",
                                        "l'appli n'est plus au premier plan, attente du notify sur DataManager.appOnPauseLock pour continuer" );
                                DataManager.appOnPauseLock.wait();
                            }
                        }
                        catch (InterruptedException ie )
                        {
                            Log.e( "Ressources.execute()", "erreur lors de l'attente du retour au premier plan", ie );
                        }
                    }
                }

                // A RuntimeException thrown by the handler is not an IOException, so it skips
                // onError and propagates once the finally block has disconnected.
                return handleResponse(responseHandler, result, responseCode);
            }
            catch (IOException e )
            {
                if ( SdkInfo.sdkLevel >= 19 )
                {
                }
                    responseHandler.onError( e );
            }
        }
        finally
        {
            if (connection != null )
            {
                connection.disconnect();
            }
        }
            // Reached only after onError, because every successful path returns from inside the
            // try.
            return EmptyResult.INSTANCE;
        }


    /**
     * A null string from onResponse becomes EmptyResult, and any other value becomes a
     * SuccessResult wrapping it. Any exception from the handler is logged at info level and
     * rethrown, with checked ones wrapped in RuntimeException, so callers never get an error
     * Result from here.
     */
    public static Result handleResponse(ResponseHandler responseHandler, String string, int httpCode )
    {
        try
        {
            String result = responseHandler.onResponse( httpCode, string );
            return result == null ? EmptyResult.INSTANCE : new SuccessResult(result );
        }
        catch (Exception e )
        {
            Log.i( "Erreur", e.getMessage(), e );
            Object errorResult = ErrorResult.INSTANCE;
            if ( !( e instanceof RuntimeException ) )
            {
                throw new RuntimeException( e );
            }
            throw (RuntimeException) e;
        }
    }

    /**
     * @param dispRond
     * @return la date rentree a la norme jj/MM/aaaa
     */
    public static String formatDate(String dispRond )
    {
        // Reads the input as yyyyMMdd by position, using characters 0-3, 4-5 and 6-7, so
        // "12345678" gives "78/56/1234". Null or empty input gives "", and a non-empty input
        // shorter than 8 characters throws StringIndexOutOfBoundsException. Characters after the
        // eighth are ignored.
        StringBuilder result = new StringBuilder();
        if ( !TextUtils.isEmpty( dispRond ) )
        {
            final String annee = dispRond.substring( 0, 4 );
            final String mois = dispRond.substring( 4, 6 );
            final String jour = dispRond.substring( 6, 8 );

            result.append( jour ).append( "/" ).append( mois ).append( "/" ).append( annee );
        }
        return result.toString();
    }

    // //////////////////////////////////////////////////////////////////////////
    // /
    // GET / DBODY REQUEST / INTERFACE ResponseHandler
    // //////////////////////////////////////////////////////////////////////////

    public static void getRequest(String cible, HashMap params, ResponseHandler responseHandler)
    {

        // GET parameters travel unencoded in the URL built by buildQueryUrl, and the Result from
        // executeRequest is discarded.
        final String cibleGet = buildQueryUrl( cible, params );

        final String requestUrl = buildUrl( cibleGet);

        HttpURLConnection connection = null;

        try
        {
            // Creation de la connection
            URL url = new URL( requestUrl );
            DataManager.instance.currentActivity.readSessionCookie();
            if ( SdkInfo.sdkLevel >= 19 )
            {
            }
            connection = (HttpURLConnection) url.openConnection();

            // Initialisation des parametres de la connection
            configureConnection(connection);

            connection.setRequestMethod( "GET" ); // GET

        }
        catch (MalformedURLException e )
        {
            Log.e( "Erreur", e.getMessage(), e );
        }
        catch (IOException e )
        {
            Log.e( "Erreur", e.getMessage(), e );
        }
        executeRequest(connection, responseHandler);
    }

    public static IdentificationInterneTO createDefaultIdentification()
    {
        // Sets rang to 1 on the object returned by DataManager.getIdentificationInterne() and
        // returns that same reference; a null return there throws NullPointerException.
        IdentificationInterneTO identificationDefaut = DataManager.instance.getIdentificationInterne();
        identificationDefaut.setRang( Integer.parseInt( "1" ) );
        return identificationDefaut;
    }

    /**
     * Parses into AuthResponse and drops the result, so the only visible effect is an info log
     * when Gson rejects the JSON.
     */
    public static void parseJsonDiscard(final String jsonStream )
    {
        Gson gson = new GsonBuilder().create();
        try
        {
            gson.fromJson( jsonStream, AuthResponse.class );
        }
        catch (JsonParseException e )
        {
            Log.i( "ParseJson" , e.getMessage(),e);
        }

    }

    /**
     * Returns the Gson instance of typeClass, or null when parsing fails; Gson also returns null
     * for null or empty input.
     */
    public static Object parseJsonAs( Class<?> typeClass, final String jsonStream )
    {
        Gson gson = new GsonBuilder().create();
        Object objet = null;
        try
        {
            objet = gson.fromJson( jsonStream, typeClass );
        }
        catch (JsonParseException jsonException)
        {
            Log.e( "ParseJson", "parseJsonToObject", jsonException );
        }
        return objet;
    }

    /**
     * The target type comes from objet's runtime class, and Gson builds a new instance instead of
     * filling objet. On a parse failure the original objet is returned, and a null objet throws
     * NullPointerException.
     */
    public static Object parseJsonIntoObject(final String jsonStream, Object objet )
    {
        Gson gson = new GsonBuilder().create();

        try
        {
            objet = gson.fromJson( jsonStream, objet.getClass() );
        }
        catch (JsonParseException jsonException )
        {
            Log.e( "ParseJson", "parseJsonToObject", jsonException );
        }
        return objet;
    }

    /**
     * Parse failures are swallowed without logging and give null, as in the two payment parsers
     * below.
     */
    public static AccessTokenTO parseAccessToken(final String jsonStream )
    {
        Gson gson = new GsonBuilder().create();
        AccessTokenTO objet = null;
        try
        {
            objet = gson.fromJson( jsonStream, AccessTokenTO.class );
        }
        catch (JsonParseException jsonException )
        {
            if ( SdkInfo.sdkLevel >= 19 )
            {
            }
        }
        return objet;
    }

    public static PaiementsAllEO parsePaiementsAll(final String jsonStream )
    {
        Gson gson = new GsonBuilder().create();
        PaiementsAllEO objet = null;
        try
        {
            objet  = gson.fromJson( jsonStream, PaiementsAllEO.class );
        }
        catch (JsonParseException jsonException )
        {
            if ( SdkInfo.sdkLevel >= 19 )
            {
            }
        }
        return objet;
    }

    public static DetailPaiementEO parseDetailPaiement(final String jsonStream )
    {
        Gson gson = new GsonBuilder().create();

        DetailPaiementEO objet = null;
        try
        {
            objet = gson.fromJson( jsonStream, DetailPaiementEO.class );

        }
        catch (JsonParseException jsonException )
        {
            if ( SdkInfo.sdkLevel >= 19 )
            {
            }
        }
        return objet;
    }

    /**
     * The elements are read as PopupMessagesTO. Returns null when parsing
     * fails.
     */
    public static List parseJsonList( final String jsonStream )
    {
        Gson gson = new GsonBuilder().create();

        // The anonymous TypeToken subclass keeps the List element type, which a plain class
        // literal would lose through erasure.
        Type founderListType = new TypeToken<List<PopupMessagesTO>>() {}.getType();
        List frenchQueens = null;
        try
        {
            frenchQueens = (List) gson.fromJson( jsonStream, TypeToken.get( founderListType ) );
        }
        catch (JsonParseException jsonException )
        {
            if ( SdkInfo.sdkLevel >= 19 )
            {
            }
        }

        return frenchQueens;
    }

    // //////////////////////////////////////////////////////////////////////////
    // /
    // Names under which the screens call the helpers above
    // //////////////////////////////////////////////////////////////////////////

    public static void showErrorDialog(Context context, String title, String message )
    {
        // Like the other aliases to showConfirmDialog, this gives an OK button handled by
        // PvdDialogClickListener rather than the plain closing button of showAlert.
        showConfirmDialog( context, title, message );
    }

    public static void showError(Context context, String title, String message )
    {
        showConfirmDialog( context, title, message );
    }

    public static void showMessage(Context context, String title, String message )
    {
        showConfirmDialog( context, title, message );
    }

    public static void showDialog(Context context, String title, String message )
    {
        showConfirmDialog( context, title, message );
    }

    public static void showSystemInformation(Activity activity, String message )
    {
        // Falls back to the current activity when the given one is finishing, as
        // showActivityMessage does.
        showActivityMessage( activity, message );
    }

    public static void showUnavailable(Context context )
    {
        // Also records the service-unavailable tracking tag before the dialog appears.
        showServiceDebrayeError( context );
    }

    public static void handleError(Context context )
    {
        // handleError and reportError both show the same service-unreachable dialog.
        showErrorMessage( context );
    }

    public static void reportError(Context context )
    {
        showErrorMessage( context );
    }

    public static IdentificationInterneTO getIdentification()
    {
        // Returns DataManager's identification object with rang set to 1.
        return createDefaultIdentification();
    }

    public static Object fromJson( Class<?> typeClass, final String jsonStream )
    {
        // fromJson, parseJsonIntoClass and parseJson(Class, String) all behave as parseJsonAs and
        // return null on failure.
        return parseJsonAs( typeClass, jsonStream );
    }

    public static Object parseJsonIntoClass( Class<?> typeClass, final String jsonStream )
    {
        return parseJsonAs( typeClass, jsonStream );
    }

    public static Object parseJson( Class<?> typeClass, final String jsonStream )
    {
        return parseJsonAs( typeClass, jsonStream );
    }

    /**
     * Argument order selects this overload: the string comes first with a target object, whereas
     * the overload above takes the class first.
     */
    public static Object parseJson( final String jsonStream, Object objet )
    {
        return parseJsonIntoObject( jsonStream, objet );
    }

    public static Object parseResponse( final String jsonStream, Object objet )
    {
        return parseJsonIntoObject( jsonStream, objet );
    }

    public static PaiementsAllEO parserPaiements( final String jsonStream )
    {
        // Both payment aliases return null on a parse failure without logging it.
        return parsePaiementsAll( jsonStream );
    }

    public static DetailPaiementEO parserDetailPaiements( final String jsonStream )
    {
        return parseDetailPaiement( jsonStream );
    }
}
