/*
 * Stand-in for the app's web services: the account jobs around sign-in. The one-time code that
 * strong authentication at sign-in asks for (authent-envoi-otp; SignIn checks it when the account
 * asks for one), computed from the account's state and the request.
 */
package stubs;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Locale;

public final class Connexion {

    private final Account account;

    Connexion(Account account) {
        this.account = account;
    }

    /** From now on the account's sign-in asks for a one-time code besides the secret code. */
    public static void askOneTimeCode(StubServer server) {
        synchronized (server.account) {
            server.account.otpConnexion = true;
        }
    }

    /** The last one-time code sent to the insured (a test reads it as the user reads the message). */
    public static String codeSent(StubServer server) {
        synchronized (server.account) {
            return server.account.codeOtp;
        }
    }

    /** EnvoiCodeOTPRequest: a new 6-digit code for the account named, when its sign-in asks for one. */
    Object envoiOtp(StubServer.Call call) {
        if (!account.otpConnexion || !Account.NIR.equals(call.text("identifiant"))) {
            return Operations.withReponseWS(new LinkedHashMap<>(), "01");
        }
        account.codeOtp = String.format(Locale.ROOT, "%06d", new SecureRandom().nextInt(1_000_000));
        return Operations.withReponseWS(new LinkedHashMap<>(), "00");
    }
}
