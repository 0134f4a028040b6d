/*
 * Sends synchronous HTTP requests to one of the app's servers and returns the outcome either
 * through a caller-supplied ResourceHandler or as a status/text pair. Each public verb method
 * builds the full URL from the server's base address plus the path, opens an HttpURLConnection,
 * applies the shared timeouts and headers, and then hands the connection to an execute variant.
 * That variant connects, reads the status code and the response text, and always disconnects in a
 * finally block. Cookies received by the handler-based execute are kept in a static map shared by
 * all requests. All network work and any pause wait run on the calling thread.
 */
package fr.ixneria.it.metier;

import android.util.Log;

import com.google.common.base.Optional;
import com.google.common.base.Supplier;
import com.google.common.base.Throwables;

import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.tools.Constante;
import fr.ixneria.it.tools.Utils;
import fr.ixneria.it.tools.UtilsCrashlytics;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Ressources {
    /**
     * Used as the log tag for failures while building a connection and when a handler's onResult
     * throws.
     */
    public static final String ERREUR = "Erreur";
    /**
     * Shared by every request made through the handler-based execute, and kept for the life of the
     * process. A later cookie with the same name replaces the earlier value. Only the name and
     * value are stored, with no domain, path or expiry.
     */
    public static Map<String, String> msCookieManager = new HashMap<>();
    private static final String TAG = "Ressource.class";
    private static final char PARAMETER_DELIMITER = '&';
    private static final char PARAMETER_EQUALS_CHAR = '=';
    private static final Supplier<Integer> portProvider = new Supplier<Integer>() {
        @Override
        public Integer get() {
            return 7001;
        }
    };

    /**
     * Looked up in getHeaderFields with exactly this case, because the lookup is a plain map get.
     */
    static final String COOKIES_HEADER = "Set-Cookie";

    private Ressources() {

    }

    /**
     * A server of type IT_X uses the URL carried by its enum constant. Every other server falls
     * back to the base URL held by the DataManager singleton.
     */
    private static String getHostProvider(Constante.ServeurEnum serveur) {

        return Constante.ServeurEnum.IT_X.equals(serveur) ?
                serveur.getUrl() :
                DataManager.getInstance().getUrlBase();
    }

    /**
     * Returns absent when the connection could not be built, when an IOException occurs (after
     * onError has been called), or when onResult returns null. Otherwise it returns onResult's
     * value.
     */
    public static <T> Optional<T> get(final String uri,
                                      final Map<String, String> argument,
                                      final ResourceHandler<T> resourceHandler, Constante.ServeurEnum serveur)
            throws SocketTimeoutException {

        // For example, path "/list" with {id=3} becomes "/list?id=3" before the host is prepended.
        String query = Ressources.completeUriWithArgs(uri, argument);
        String url = uri(query, serveur);
        HttpURLConnection con = null;

        try {
            URL url2 = new URL(url);
            Ressources.logDebugOuCrashlytics("Url : " + url);
            con = (HttpURLConnection) url2.openConnection();
            construireHttpUrlConnection(con);
            con.setRequestMethod("GET");
        } catch (MalformedURLException e) {
            Log.e(ERREUR, e.getMessage(), e);
        } catch (IOException e) {
            Log.e(ERREUR, e.getMessage(), e);
        }

        return execute(con, resourceHandler);
    }

    /**
     * Variant without a handler. It gives back the status code and text, or a pair of nulls when
     * anything fails, so callers must check getCodeStatus for null.
     */
    public static RetourHttpConnection get(final String uri, final Map<String, String> argument, Constante.ServeurEnum serveur) throws SocketTimeoutException {
        String query = Ressources.completeUriWithArgs(uri, argument);

        String url = uri(query, serveur);
        HttpURLConnection con = null;

        try {
            URL url2 = new URL(url);
            Ressources.logDebugOuCrashlytics("Url : " + url);
            con = (HttpURLConnection) url2.openConnection();
            construireHttpUrlConnection(con);
            con.setRequestMethod("GET");
        } catch (MalformedURLException e) {
            Log.e(ERREUR, e.getMessage(), e);
        } catch (IOException e) {
            Log.e(ERREUR, e.getMessage(), e);
        }

        return execute(con);
    }

    /**
     * Every message goes to the Crashlytics log, so full URLs and queries are recorded there even
     * in release mode. Logcat output only appears when MODE_DEBUG is set.
     */
    private static void logDebugOuCrashlytics(String debugMessage) {
        if (Constante.MODE_DEBUG) {
            Log.i(TAG, debugMessage);
        }
        UtilsCrashlytics.log(debugMessage);
    }

    /**
     * Shared by get, delete, put and post. It connects, captures cookies, resolves the status
     * code, reads the body or error text, possibly waits for the app to return to the foreground,
     * and then lets the handler turn the result into a value.
     */
    private static <T> Optional<T> execute(HttpURLConnection con, ResourceHandler<T> resourceHandler) {
        int statusCode;
        if (con != null && con.getURL() != null) {
            Ressources.logDebugOuCrashlytics("URL construite : " + con.getURL().toString());
        }

        // Checked before the try block, so the finally block never runs with a null connection on
        // this path.
        if (con == null) {
            resourceHandler.onError(new IOException("connexion non ouverte"));
            return Optional.absent();
        }

        try {
            // If opening the connection failed, onError has already been called above.
            con.connect();
            // Cookies are captured for every status code, before the status code is even read.
            List<String> theCookies = con.getHeaderFields().get(COOKIES_HEADER);
            if (theCookies != null) {
                for (String aCookieStr : theCookies) {
                    List<HttpCookie> listeHttpCookies = HttpCookie.parse(aCookieStr);
                    // HttpCookie.parse may return several cookies for one header line, but only
                    // the first one is kept.
                    HttpCookie aCookieHttp = listeHttpCookies.get(0);
                    msCookieManager.put(aCookieHttp.getName(), aCookieHttp.getValue());
                }
            }
            try {
                statusCode = con.getResponseCode();
            } catch (IOException e) {
                // une réponse 401 sans challenge d'authentification remonte sous forme d'IOException
                if (e.getMessage() == null || !e.getMessage().contains("authentication challenge")) {
                    throw e;
                }
                // Any other IOException propagates to the outer catch, where it reaches onError
                // like a timeout would.
                statusCode = 401;
            }

            Ressources.logDebugOuCrashlytics("statusCode : " + statusCode);
            // Only a 200 reads the body stream; every other status, 401 included, reads the error
            // stream. getErrorStream can return null when the server sends no body, and readStream
            // then gives an empty text.
            String representation = readStream(statusCode == 200 ? con.getInputStream() : con.getErrorStream());
            // When the current activity is not shown, this thread blocks on
            // DataManager.appOnPauseLock until the current activity is resumed; the check is made
            // again under the lock, so a notify sent before the wait is not missed. The response has
            // already been read and the connection is still open, so onResult is delayed until the
            // app comes back to the foreground. An interrupt ends the wait and goes on.
            if (!DataManager.instance.currentActivity.resumed) {
                synchronized (DataManager.appOnPauseLock) {
                    try {
                        while (!DataManager.instance.currentActivity.resumed) {
                            Log.d("Ressources.execute()", "l'appli n'est plus au premier plan, attente du notify sur DataManager.appOnPauseLock pour continuer");
                            DataManager.appOnPauseLock.wait();
                        }
                    } catch (InterruptedException e) {
                        Log.e("Ressources.execute()", "erreur lors de l'attente du retour au premier plan", e);
                    }
                }
            }
            // A RuntimeException thrown by onResult is not caught by the IOException handler
            // below. It leaves this method, and the finally block still disconnects.
            return fromNullableOption(resourceHandler, representation, statusCode);

        } catch (IOException e) {
            if (Constante.MODE_DEBUG) {
                Log.e(TAG, "Erreur : Timeout", e);
            }
            resourceHandler.onError(e);
        } finally {
            if (con != null) {
                con.disconnect();
            }
        }
        return Optional.absent();

    }

    /**
     * Has no null check before connect. When con is null, the NullPointerException is caught below
     * and the result is a pair of nulls. Unlike the handler-based variant, this one does not store
     * cookies and does not wait for the app to be resumed.
     */
    private static RetourHttpConnection execute(HttpURLConnection con) {
        int statusCode;
        String representation = null;
        if (con != null && con.getURL() != null) {
            Ressources.logDebugOuCrashlytics("URL construite : " + con.getURL().toString());
        }

        try {
            con.connect();
            try {
                statusCode = con.getResponseCode();
            } catch (IOException e) {
                // une réponse 401 sans challenge d'authentification remonte sous forme d'IOException
                if (e.getMessage() == null || !e.getMessage().contains("authentication challenge")) {
                    throw e;
                }
                statusCode = 401;
            }

            Ressources.logDebugOuCrashlytics("statusCode : " + statusCode);
            representation = readStream(statusCode == 200 ? con.getInputStream() : con.getErrorStream());
            // The status code is boxed into an Integer, which is what lets a pair of nulls mean
            // failure.
            return new RetourHttpConnection(statusCode, representation);
        } catch (IOException e) {
            if (Constante.MODE_DEBUG) {
                Log.e(TAG, "Erreur : Timeout", e);
            }

        } catch (NullPointerException e) {
            if (Constante.MODE_DEBUG) {
                Log.e(TAG, "Erreur : ", e);
            }

        } catch (ArrayIndexOutOfBoundsException e) {
            if (Constante.MODE_DEBUG) {
                Log.e(TAG, "Erreur : ", e);
            }

        } finally {
            if (con != null) {
                con.disconnect();
            }
        }
        // Reached after any caught exception. Both fields are null.
        return new RetourHttpConnection(null, null);
    }


    /**
     * Same flow as get but uses the DELETE method. Arguments travel in the query string.
     */
    public static <T> Optional<T> delete(String uri, final Map<String, String> argument, final ResourceHandler<T> resourceHandler, Constante.ServeurEnum serveur)
            throws SocketTimeoutException {
        String query = Ressources.completeUriWithArgs(uri, argument);

        String url = uri(query, serveur);
        HttpURLConnection con = null;

        try {
            URL url2 = new URL(url);
            Ressources.logDebugOuCrashlytics("Url : " + url);
            con = (HttpURLConnection) url2.openConnection();
            construireHttpUrlConnection(con);
            con.setRequestMethod("DELETE");
        } catch (MalformedURLException e) {
            Log.e(ERREUR, e.getMessage(), e);
        } catch (IOException e) {
            Log.e(ERREUR, e.getMessage(), e);
        }

        return execute(con, resourceHandler);
    }

    /**
     * The argument map must not be null, because isEmpty is called on it directly. Keys and values
     * are appended without URL encoding.
     */
    private static String completeUriWithArgs(String uri, final Map<String, String> argument) {
        StringBuilder builder = new StringBuilder(uri);
        if (!argument.isEmpty()) {
            builder.append("?");
            for (Map.Entry<String, String> entry : argument.entrySet()) {
                // Each pair ends with '&', so the last character is always a stray delimiter once
                // at least one pair has been added.
                builder.append(entry.getKey()).append("").append("=").append(entry.getValue()).append("&");
            }
            // Removes that trailing '&'. For example, {a=1, b=2} yields "?a=1&b=2", with the pair
            // order following the HashMap's iteration order. An empty map leaves the uri
            // unchanged.
            builder.deleteCharAt(builder.length() - 1);
        }
        logDebugOuCrashlytics("Query : " + builder.toString());
        return builder.toString();
    }

    /**
     * Unlike get, delete and put, the arguments go in the request body as form-encoded text, and
     * the URL carries no query string.
     */
    public static <T> Optional<T> post(String uri, final Map<String, String> argument, final ResourceHandler<T> resourceHandler, Constante.ServeurEnum serveur)
            throws SocketTimeoutException {

        String url = uri(uri, serveur);
        HttpURLConnection con = null;
        try {
            URL url2 = new URL(url);
            Ressources.logDebugOuCrashlytics("Url : " + url);
            con = (HttpURLConnection) url2.openConnection();
            construireHttpUrlConnection(con);
            con.setRequestMethod("POST");
            con.setDoOutput(true);

            // Writing the body opens the connection and sends the headers, so every request
            // property must already be set by this point.
            OutputStreamWriter writer = new OutputStreamWriter(con.getOutputStream());
            writer.write(creerParametres(argument));
            writer.flush();
            writer.close();
        } catch (MalformedURLException e) {
            Log.e(ERREUR, e.getMessage(), e);
        } catch (IOException e) {
            Log.e(ERREUR, e.getMessage(), e);
        }

        return execute(con, resourceHandler);
    }


    /**
     * Builds a form body from the map. A null map gives an empty string, and entries with null
     * values are skipped.
     */
    public static String creerParametres(Map<String, String> uri) {
        StringBuilder sbParametres = new StringBuilder();
        Boolean premierIterationBoucle = true;
        if (uri != null) {
            if (Constante.MODE_DEBUG) {
                Log.i(TAG, "Paramètres de la requête POST : ");
            }
            Object[] listeClePourBoucler = uri.keySet().toArray();
            for (Object aCleParametre : listeClePourBoucler) {
                if (Constante.MODE_DEBUG) {
                    Utils.logDebugMessageLong(TAG, (String) aCleParametre, uri.get(aCleParametre));
                }
                if (uri.get(aCleParametre) != null) {
                    // The delimiter only goes before the second and later included pairs, so a
                    // skipped null entry at the start leaves no leading '&'.
                    if (!premierIterationBoucle) {
                        sbParametres.append(PARAMETER_DELIMITER);
                    }
                    // Only the value is URL-encoded, while the key is written as-is. For example,
                    // {a="x y", b=null, c="1"} gives "a=x+y&c=1", in keySet order.
                    sbParametres.append(aCleParametre).append(PARAMETER_EQUALS_CHAR).append(URLEncoder.encode(uri.get(aCleParametre)));
                    premierIterationBoucle = false;
                }
            }
        }
        return sbParametres.toString();
    }

    /**
     * Must run before connect or the first output write, because request properties cannot be
     * changed once the connection is open. The form Content-Type is sent with every method,
     * including GET.
     */
    private static void construireHttpUrlConnection(HttpURLConnection con) {
        // Both timeouts are in milliseconds, so connecting and each read may take up to 30 seconds
        // before a SocketTimeoutException ends up in the error path.
        con.setConnectTimeout(30000);
        con.setReadTimeout(30000);
        con.setRequestProperty("User-Agent", System.getProperty("http.agent"));
        con.addRequestProperty("Content-Type", "application/x-www-form-urlencoded");
    }

    /**
     * The arguments are posted as a form body, and the result is built from the response's
     * Location header rather than its body.
     */
    public static <T> Optional<T> postOauth(String uri, final Map<String, String> argument, final ResourceHandler<T> resourceHandler, Constante.ServeurEnum serveur)
            throws SocketTimeoutException {

        String url = uri(uri, serveur);
        HttpURLConnection con = null;
        try {
            URL url2 = new URL(url);
            Ressources.logDebugOuCrashlytics("Url : " + url);
            con = (HttpURLConnection) url2.openConnection();
            construireHttpUrlConnection(con);
            // With redirects turned off, a 3xx answer is returned as-is, so its Location header
            // can be read instead of being followed.
            con.setInstanceFollowRedirects(false);
            con.setRequestMethod("POST");
            con.setDoOutput(true);

            OutputStreamWriter writer = new OutputStreamWriter(con.getOutputStream());
            writer.write(creerParametres(argument));
            writer.flush();
            writer.close();
        } catch (MalformedURLException e) {
            Log.e(ERREUR, e.getMessage(), e);
        } catch (IOException e) {
            Log.e(ERREUR, e.getMessage(), e);
        }

        return executeOauth(con, resourceHandler);
    }

    /**
     * Sends PUT with the arguments in the query string and writes no request body.
     */
    public static <T> Optional<T> put(String uri, final Map<String, String> argument, final ResourceHandler<T> resourceHandler, Constante.ServeurEnum serveur)
            throws SocketTimeoutException {

        String query = Ressources.completeUriWithArgs(uri, argument);

        String url = uri(query, serveur);
        HttpURLConnection con = null;
        try {
            URL url2 = new URL(url);
            Ressources.logDebugOuCrashlytics("Url : " + url);
            con = (HttpURLConnection) url2.openConnection();
            construireHttpUrlConnection(con);
            con.setRequestMethod("PUT");
        } catch (MalformedURLException e) {
            Log.e(ERREUR, e.getMessage(), e);
        } catch (IOException e) {
            Log.e(ERREUR, e.getMessage(), e);
        }

        return execute(con, resourceHandler);
    }


    /**
     * Joins the host and the path with nothing between them, so the path must start with any
     * separator it needs.
     */
    private static String uri(String uri, Constante.ServeurEnum serveur) {
        return String.format("%s%s", getHostProvider(serveur), uri);
    }

    /**
     * Lines are concatenated without their line breaks, so "a\nb" comes back as "ab". Bytes are
     * decoded with the platform default charset. A null stream gives "", and an IOException
     * partway through returns whatever was read before it.
     */
    private static String readStream(InputStream is) {
        StringBuilder sb = new StringBuilder();
        if (is == null) {
            return sb.toString();
        }
        BufferedReader br = null;
        try {
            br = new BufferedReader(new InputStreamReader(is));
            String read;

            //boucle sur chaque ligne d'information
            while ((read = br.readLine()) != null) {
                sb.append(read);
            }
            br.close();

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (br != null) {
                    br.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();

    }

    /**
     * Throwables.propagate rethrows the exception, wrapping checked ones in a RuntimeException. A
     * failing onResult therefore reaches the caller rather than turning into absent.
     */
    private static <T> Optional<T> fromNullableOption(ResourceHandler<T> resourceHandler, String representation, int statusCode) {
        try {
            // A null result from the handler becomes Optional.absent through fromNullable.
            T value = resourceHandler.onResult(statusCode, representation);
            return Optional.fromNullable(value);
        } catch (Exception e) {
            Log.i(ERREUR, e.getMessage(), e);
            Throwables.propagate(e);
        }
        return Optional.absent();
    }

    /**
     * onResult receives the HTTP status and the response text (or the Location value for
     * postOauth), and its return value becomes the Optional's content. onError receives connection
     * and I/O failures.
     */
    public interface ResourceHandler<T> {
        T onResult(int i, String s);

        void onError(Throwable e);
    }

    /**
     * Reads the headers and the status but never the response body. It does not store cookies and
     * does not wait for the app to be resumed.
     */
    private static <T> Optional<T> executeOauth(HttpURLConnection con,
                                                final ResourceHandler<T> resourceHandler) throws SocketTimeoutException {
        int statusCode;
        if (con != null && con.getURL() != null) {
            Ressources.logDebugOuCrashlytics("URL construite : " + con.getURL().toString());
        }

        try {
            con.connect();
            String locationHeader = "";
            // locationHeader stays "" when the response has no header named exactly "Location". If
            // several entries match, the last one wins.
            for (Map.Entry<String, List<String>> entry : con.getHeaderFields().entrySet()) {
                if ("Location".equals(entry.getKey())) {
                    locationHeader = entry.getValue().get(0);
                }
                if (Constante.MODE_DEBUG) {
                    Log.i("------ HEADER ------", entry.getKey() + " : " + entry.getValue().get(0));
                }
            }
            if (Constante.MODE_DEBUG) {
                Log.i("**** LOCATION ****", locationHeader);
            }
            try {
                statusCode = con.getResponseCode();
            } catch (IOException e) {
                // une réponse 401 sans challenge d'authentification remonte sous forme d'IOException
                if (e.getMessage() == null || !e.getMessage().contains("authentication challenge")) {
                    throw e;
                }
                statusCode = 401;
            }
            if (Constante.MODE_DEBUG) {
                Log.i("EXECUTE REQUEST", "statusCode :" + statusCode);
            }
            // The handler gets the Location value in place of a body, for example the redirect
            // target of a 302.
            return fromNullableOption(resourceHandler, locationHeader, statusCode);
        } catch (IOException e) {
            if (Constante.MODE_DEBUG) {
                Log.e(TAG, "Erreur : Timeout", e);
            }
            resourceHandler.onError(e);
        } finally {
            if (con != null) {
                con.disconnect();
            }
        }
        return Optional.absent();

    }

    /**
     * Result holder for execute(HttpURLConnection). A null codeStatus means the request failed,
     * and representation is then null as well.
     */
    public static class RetourHttpConnection {
        public RetourHttpConnection(Integer codeStatus, String representation) {
            this.codeStatus = codeStatus;
            this.representation = representation;
        }

        public Integer getCodeStatus() {
            return codeStatus;
        }

        public String getRepresentation() {
            return this.representation;
        }

        /**
         * Integer rather than int, so that a missing status can be represented as null.
         */
        Integer codeStatus;
        String representation;
    }
}
