/*
 * Stand-in for the app's web services: the account jobs around sign-in. The one-time code that
 * strong authentication at sign-in asks for (authent-envoi-otp; SignIn checks it when the account
 * asks for one), computed from the account's state and the request. And a plain stand-in for the
 * outside BririTra identity provider (/briritra/...): its authorize page signs the account's
 * insured in at once and redirects to the app with a code, which getAuthentUtilisateur trades,
 * with the nonce it was issued for, for the sign-in redirect of SignIn. The account's deletion
 * (supprimer-compte): the server forgets it, its sessions end and it no longer signs in. The
 * e-mail change proved by the Vitale card (authentification-renforcee-email-vitale) when the
 * account asks for it after the mailed code.
 */
package stubs;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

@SuppressWarnings("unchecked")
public final class Connexion {

    /** Redirect URI of the app for BririTra (BririTraWebViewClient catches it). */
    static final String BRIRITRA_REDIRECT = "fr.ixneria.it://briritra/retour";

    private final StubServer server;
    private final Account account;
    /** BririTra codes handed out by the authorize page, with the nonce each was asked with. */
    private final Map<String, String> bririTraCodes = new HashMap<>();

    Connexion(StubServer server, Account account) {
        this.server = server;
        this.account = account;
    }

    /** From now on the account's sign-in asks for a one-time code besides the secret code. */
    public static void askOneTimeCode(StubServer server) {
        synchronized (server.account) {
            server.account.otpConnexion = true;
        }
    }

    /** From now on an e-mail change asks for the Vitale card after the mailed code. */
    public static void askVitaleForEmailChange(StubServer server) {
        synchronized (server.account) {
            server.account.emailParVitale = true;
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

    /** The provider's authorize address, with the app's redirect URI, a fresh state and nonce. */
    private String urlAuthorize() {
        return server.url() + "/briritra/authorize?redirect_uri=" + URLEncoder.encode(BRIRITRA_REDIRECT, StandardCharsets.UTF_8)
                + "&state=" + UUID.randomUUID() + "&nonce=" + UUID.randomUUID();
    }

    /** Operation briritra (its presence in the bouquet opens the BririTra sign-in): the authorize address. */
    Object briritraService(StubServer.Call call) {
        Map<String, Object> response = Operations.withReponseWS(new LinkedHashMap<>(), "00");
        response.put("url", urlAuthorize());
        return response;
    }

    /** SupprimerCompteRequest: the account of the session's token is deleted; its tokens stop working. */
    Object supprimerCompte(StubServer.Call call) {
        if (!Account.NIR.equals(account.accessTokens.get(call.param("access_token")))) {
            return Operations.withReponseWS(new LinkedHashMap<>(), "01");
        }
        account.supprime = true;
        account.accessTokens.clear();
        account.refreshTokens.clear();
        return Operations.withReponseWS(new LinkedHashMap<>(), "00");
    }

    /**
     * AuthentificationRenforceeMailVitaleRequest: with the change's token and signature, the insured's
     * NIR (card without serial number) proves the change, which goes on to the new address with a
     * new token; a wrong number is the card's error.
     */
    Object emailVitale(StubServer.Call call) {
        boolean jeton = account.jetonMdp != null && account.jetonMdp.equals(call.text("token"))
                && account.signatureMdp.equals(call.text("signature"));
        Map<String, Object> response = new LinkedHashMap<>();
        if (!jeton || !Account.NIR.equals(call.text("numeroSecuriteSociale"))) {
            Map<String, Object> refus = Operations.withReponseWS(response, "01");
            ((Map<String, Object>) refus.get("reponseWS")).put("autoriserAffichageBandeau", false);
            Map<String, Object> codeRetour = new LinkedHashMap<>();
            codeRetour.put("code", "01");
            codeRetour.put("libelle", "Le numéro saisi ne correspond pas à votre carte Vitale.");
            ((Map<String, Object>) refus.get("reponseWS")).put("codeRetourMetier", codeRetour);
            return refus;
        }
        response.put("token", account.jetonMdp = UUID.randomUUID().toString());
        response.put("signature", account.signatureMdp = UUID.randomUUID().toString());
        Operations.withReponseWS(response, "00");
        ((Map<String, Object>) response.get("reponseWS")).put("ecranRedirection", "ECR_EMAIL_NOUVEAU");
        return response;
    }

    /** The BririTra paths: the authorize address, the provider's page, and the code traded for a sign-in. */
    StubServer.Reply briritra(StubServer.Call call, SignIn signIn) {
        synchronized (account) {
            switch (call.path) {
                case "/briritra/getUrlAuthorize":
                    return StubServer.Reply.json(urlAuthorize());
                case "/briritra/authorize":
                    if (!BRIRITRA_REDIRECT.equals(call.param("redirect_uri")) || call.param("nonce") == null) {
                        return StubServer.Reply.error(400, "demande d'autorisation invalide");
                    }
                    String code = UUID.randomUUID().toString();
                    bririTraCodes.put(code, call.param("nonce"));
                    return new StubServer.Reply(302, null, BRIRITRA_REDIRECT + "?code=" + code + "&state=" + call.param("state"));
                case "/briritra/getAuthentUtilisateur":
                    String nonce = call.param("fccode") == null ? null : bririTraCodes.remove(call.param("fccode"));
                    if (nonce == null || !nonce.equals(call.param("fcnonce")) || !BRIRITRA_REDIRECT.equals(call.param("redirect_uri"))) {
                        return StubServer.Reply.error(401, "code BririTra invalide");
                    }
                    StubServer.Reply signedIn = signIn.redirect(call.param("state"), account.assure.rang);
                    return new StubServer.Reply(302, null, signedIn.location + "&dateNaissance=" + Account.DATE_NAISSANCE);
                default:
                    return StubServer.Reply.error(404, "inconnu : " + call.path);
            }
        }
    }
}
