/*
 * Stand-in for the app's web services: the sign-in part (/oauth/...), a plain stand-in as the
 * project's rules ask for sign-in services. It accepts the account that Account holds and those
 * created through the app: the NIR and code are checked, an authorisation code is handed out in the redirect URI that
 * AppelHTTP.authentification reads from the Location header, and exchanged for an access token
 * (AccessTokenTO) by /oauth/getAccessToken; tokens can be refreshed and revoked.
 */
package stubs;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

final class SignIn {

    /** Redirect URI of the app; UtilsMetier reads its query after "Token?", code first and state after it. */
    private static final String REDIRECT = "fr.ixneria.it://oauth/getAccessToken";

    private final Account account;
    private String derniereConnexion;

    SignIn(Account account) {
        this.account = account;
    }

    StubServer.Reply handle(StubServer.Call call) {
        switch (call.path) {
            case "/oauth/assure/getAuthentUtilisateur":
                return authenticate(call);
            case "/oauth/getAccessToken":
                return exchangeCode(call);
            case "/oauth/refreshToken":
                return refresh(call);
            case "/oauth/session":
                return revoke(call);
            default:
                return StubServer.Reply.error(404, "inconnu : " + call.path);
        }
    }

    boolean isValidToken(String token) {
        synchronized (account) {
            return token != null && account.accessTokens.containsKey(token);
        }
    }

    /** Checks the NIR and code, then redirects (302) to the app's URI with a fresh code and the account's state. */
    private StubServer.Reply authenticate(StubServer.Call call) {
        boolean created = call.param("pwd") != null && call.param("pwd").equals(account.comptesCrees.get(call.param("id")));
        if (!created && (account.supprime || !Account.NIR.equals(call.param("id")) || !account.password.equals(call.param("pwd")))) {
            return StubServer.Reply.error(401, "identifiant ou code incorrect");
        }
        synchronized (account) {
            // Strong authentication: without a one-time code the answer asks for one (403); a code is used once.
            if (account.otpConnexion && !created && call.param("otp") == null) {
                return StubServer.Reply.error(403, "code a usage unique requis");
            }
            if (account.otpConnexion && !created && !call.param("otp").equals(account.codeOtp)) {
                return StubServer.Reply.error(401, "code a usage unique incorrect");
            }
            account.codeOtp = account.otpConnexion && !created ? null : account.codeOtp;
        }
        return redirect(call.param("state"), call.param("rang") == null ? account.assure.rang : call.param("rang"));
    }

    /** The account is signed in: a redirect to the app's URI with a fresh code, the state given and the account's state. */
    StubServer.Reply redirect(String state, String rang) {
        String code = UUID.randomUUID().toString().replace("-", "");
        Account.Caisse caisse = account.assure.infosCaisse;
        StringBuilder location = new StringBuilder(REDIRECT)
                .append("?code=").append(code)
                .append("&state=").append(state)
                .append("&id=").append(Account.NIR)
                .append("&rang=").append(rang)
                .append("&caisse=").append(caisse.codeCaisse)
                .append("&regime=").append(caisse.regimeAttache)
                .append("&codeCentre=").append(caisse.codeCentre)
                .append("&etatConnexion=ACTIF")
                .append("&enregistrementComplet=").append(account.assure.validerCGU)
                .append("&existeQuestionSecrete=true&existeReinitMdp=false");
        Calendar now = Calendar.getInstance();
        synchronized (account) {
            if (derniereConnexion != null) {
                location.append(derniereConnexion);
            }
            derniereConnexion = "&dateDerniereConnexion=" + Account.format("dd/MM/yyyy", now)
                    + "&heureDerniereConnexion=" + Account.format("HH:mm", now);
            account.codes.put(code, state);
        }
        return new StubServer.Reply(302, null, location.toString());
    }

    /** Trades a code (once) for an access token whose type "am" the login handler expects. */
    private StubServer.Reply exchangeCode(StubServer.Call call) {
        String code = call.param("code");
        synchronized (account) {
            String state = code == null ? null : account.codes.remove(code);
            if (state == null || !state.equals(call.param("state"))) {
                return StubServer.Reply.error(400, "code d'autorisation invalide");
            }
        }
        return StubServer.Reply.json(issueToken());
    }

    private StubServer.Reply refresh(StubServer.Call call) {
        String refresh = call.param("refresh_token");
        synchronized (account) {
            if (account.tokenServiceDown) {
                return StubServer.Reply.error(503, "service indisponible");
            }
            String old = refresh == null ? null : account.refreshTokens.remove(refresh);
            if (old == null) {
                return StubServer.Reply.error(401, "jeton de rafraichissement invalide");
            }
            account.accessTokens.remove(old);
        }
        return StubServer.Reply.json(issueToken());
    }

    /** DELETE /oauth/session: the access token stops working. */
    private StubServer.Reply revoke(StubServer.Call call) {
        synchronized (account) {
            String token = call.param("access_token");
            if (token == null || account.accessTokens.remove(token) == null) {
                return StubServer.Reply.error(401, "session inconnue");
            }
            account.refreshTokens.values().remove(token);
        }
        return new StubServer.Reply(200, "", null);
    }

    /** AccessTokenTO: valid one hour (expires_in; dateExpiration is a Calendar as Gson writes it). */
    private Map<String, Object> issueToken() {
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        synchronized (account) {
            account.accessTokens.put(access, Account.NIR);
            account.refreshTokens.put(refresh, access);
        }
        Calendar expiration = Calendar.getInstance();
        expiration.add(Calendar.HOUR_OF_DAY, 1);
        Map<String, Object> infos = new HashMap<>();
        infos.put("nir", Account.NIR);
        infos.put("rang", account.assure.rang);
        infos.put("dateNaissance", Account.DATE_NAISSANCE);
        infos.put("caisse", account.assure.infosCaisse.codeCaisse);
        infos.put("regime", account.assure.infosCaisse.regimeAttache);
        infos.put("codeCentre", account.assure.infosCaisse.codeCentre);
        infos.put("enregistrementComplet", account.assure.validerCGU);
        Map<String, Object> token = new HashMap<>();
        token.put("access_token", access);
        token.put("refresh_token", refresh);
        token.put("token_type", "am");
        token.put("expires_in", 3600); // SessionTO.setAccessTokenTO dates the token from it
        token.put("infosUtilisateur", infos);
        token.put("etatConnexion", "ACTIF");
        token.put("enregistrementComplet", account.assure.validerCGU);
        token.put("existeReinitMdp", false);
        token.put("dateExpiration", expiration);
        return token;
    }
}
