/*
 * Stand-in for the app's web services: the account's password change (maj-information), the
 * processing times of the requests the insured filed (delais-traitement, a page under /delais/),
 * and the promotion campaigns (promotion), none running unless a test adds one.
 */
package stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Compte {

    /** Days the fund takes to process a request, by operation (the others: DELAI_AUTRES). */
    private static final String[][] DELAIS = {{"css-depot", "60"}, {"fsp-depot", "20"}, {"commande-carte-vitale", "15"}};
    private static final int DELAI_AUTRES = 30;

    /** A promotion campaign: identifier, type (PromotionType), page and image (base64), link. */
    static final class Campagne {
        String identifiant, type, html, image, redirection;
    }

    private final StubServer server;
    private final Account account;
    final List<Campagne> campagnes = new ArrayList<>();

    Compte(StubServer server, Account account) {
        this.server = server;
        this.account = account;
    }

    /**
     * ModifieInformationRequest: demandeModification.elements give the current password, the new
     * one and whether it is only a try (by their types: ancien, nouveau, simulation). Refused unless
     * the current one is right and the new one differs and has 8 characters or more.
     */
    Object majInformation(StubServer.Call call) {
        String ancien = null;
        String nouveau = null;
        boolean simulation = false;
        JsonElement elements = call.object("demandeModification").get("elements");
        if (elements != null && elements.isJsonArray()) {
            for (JsonElement e : elements.getAsJsonArray()) {
                JsonObject element = e.getAsJsonObject();
                String type = element.has("type") ? element.get("type").getAsString().toLowerCase(Locale.ROOT) : "";
                String valeur = element.has("valeur") && !element.get("valeur").isJsonNull() ? element.get("valeur").getAsString() : null;
                if (type.contains("ancien")) {
                    ancien = valeur;
                } else if (type.contains("nouveau")) {
                    nouveau = valeur;
                } else if (type.contains("simulation")) {
                    simulation = Boolean.parseBoolean(valeur);
                }
            }
        }
        if (!account.password.equals(ancien) || nouveau == null || nouveau.length() < 8 || nouveau.equals(ancien)) {
            return Operations.withReponseWS(new LinkedHashMap<>(), "01");
        }
        if (!simulation) {
            account.password = nouveau;
        }
        return Operations.withReponseWS(new LinkedHashMap<>(), "00");
    }

    /** DelaisTraitementRequest: the address of the page of the insured's fund. */
    Object delaisTraitement(StubServer.Call call) {
        Map<String, Object> response = Operations.withReponseWS(new LinkedHashMap<>(), "00");
        response.put("url", server.url() + "/delais/" + account.assure.infosCaisse.codeCaisse);
        return response;
    }

    /** The page of /delais/{caisse}: each request filed with the date its answer is due, from the fund's delay for its kind. */
    StubServer.Reply delaisPage(StubServer.Call call) {
        if (!call.path.equals("/delais/" + account.assure.infosCaisse.codeCaisse)) {
            return StubServer.Reply.error(404, "caisse inconnue : " + call.path);
        }
        StringBuilder html = new StringBuilder("<html><body><h1>Delais de traitement - ")
                .append(account.assure.infosCaisse.libelleCaisse).append("</h1><ul>");
        synchronized (account) {
            for (Account.Demande d : account.demandes) {
                // Requests only: those recorded by their operation path, and the deposits; not documents issued or traces.
                if (!(d.operation.startsWith("/compteas/") || d.operation.endsWith("-depot")) || d.operation.endsWith("enregistrer-trace")) {
                    continue;
                }
                int delai = DELAI_AUTRES;
                for (String[] kind : DELAIS) {
                    delai = d.operation.endsWith(kind[0]) ? Integer.parseInt(kind[1]) : delai;
                }
                Calendar due = Calendar.getInstance();
                try {
                    due.setTime(new SimpleDateFormat("yyyyMMddHHmmss", Locale.FRANCE).parse(d.date));
                } catch (ParseException e) {
                    continue;
                }
                due.add(Calendar.DAY_OF_MONTH, delai);
                html.append("<li>").append(d.operation).append(" : reponse avant le ")
                        .append(Account.format("dd/MM/yyyy", due)).append("</li>");
            }
        }
        return new StubServer.Reply(200, html.append("</ul></body></html>").toString(), null);
    }

    /** PagePromotionRequest: the campaign identifiantCampagne of the type typePromotion, if one runs (else no page). */
    Object promotion(StubServer.Call call) {
        for (Campagne c : campagnes) {
            if (c.identifiant.equals(call.text("identifiantCampagne")) && c.type.equals(call.text("typePromotion"))) {
                Map<String, Object> response = Operations.withReponseWS(new LinkedHashMap<>(), "00");
                response.put("fichierHtml", c.html);
                response.put("image", c.image);
                response.put("redirection", c.redirection);
                return response;
            }
        }
        return Operations.withReponseWS(new LinkedHashMap<>(), "01");
    }
}
