/*
 * Stand-in for the app's web services: the request for the complementary health cover CSS
 * (css-eligibilite, css-recup-drm, css-depot; the organism search is in Operations). Eligibility
 * hands on the form's reference lists and is refused while a request is pending; the resources of
 * each household member are read from the account's payments over the reference period; a request
 * deposited with its household and documents is kept as pending.
 */
package stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Css {

    private static final String[][] NATIONALITES = {{"FR", "Francaise"}, {"UE", "Union europeenne"}, {"AU", "Autre"}};
    private static final String[][] SITUATIONS = {{"CEL", "Celibataire"}, {"MAR", "Marie(e)"}, {"PAC", "Pacse(e)"},
            {"CON", "En concubinage"}, {"DIV", "Divorce(e)"}, {"VEU", "Veuf(ve)"}};
    private static final String[][] LIENS = {{"CONJOINT", "Conjoint"}, {"ENF", "Enfant"}, {"ASC", "Ascendant"}, {"AUT", "Autre"}};

    private final Account account;

    Css(Account account) {
        this.account = account;
    }

    /**
     * CSSEligibiliteRequest: refused while a CSS request is pending; else the reference lists, whether
     * this is a first request, and whether a mutual may manage the cover (rights open), on the CSS hub.
     */
    Object eligibilite(StubServer.Call call) {
        if (pending() != null) {
            return Operations.withReponseWS(new LinkedHashMap<>(), "01");
        }
        Map<String, Object> response = Operations.withReponseWS(new LinkedHashMap<>(), "00");
        redirect(response, "ECR_CSS_HUB");
        response.put("nationalites", codes(NATIONALITES));
        response.put("situationsFamiliales", codes(SITUATIONS));
        response.put("liensParente", codes(LIENS));
        response.put("primoDemandeur", requests().isEmpty());
        response.put("mutuelleEligibleCSS", "OUVERTS".equals(account.assure.situationDroits));
        return response;
    }

    /**
     * CSSRecupDRMRequest: for each member (nir without its key), the income known between
     * dateDebutPeriode and dateFinPeriode (yyyyMMdd): the daily allowances paid to the insured;
     * statutDRM TROUVE, or NON_TROUVE for anyone the account does not know; the total (montant) is shown
     * and joined to the request.
     */
    Object recupDrm(StubServer.Call call) {
        String debut = call.text("dateDebutPeriode");
        String fin = call.text("dateFinPeriode");
        JsonElement sent = call.body.get("beneficiaires");
        if (debut == null || fin == null || debut.compareTo(fin) > 0 || sent == null || !sent.isJsonArray()) {
            return Operations.withReponseWS(new LinkedHashMap<>(), "01");
        }
        List<JsonObject> beneficiaires = new ArrayList<>();
        for (JsonElement e : sent.getAsJsonArray()) {
            JsonObject b = e.getAsJsonObject().deepCopy();
            String nir = b.has("nir") && !b.get("nir").isJsonNull() ? b.get("nir").getAsString() : "";
            boolean insured = !nir.isEmpty() && Account.NIR.startsWith(nir);
            double total = 0;
            for (Account.Paiement p : account.paiements) {
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(p.dateInMillis);
                String day = Account.format("yyyyMMdd", c);
                if (insured && "Indemnites journalieres".equals(p.naturePrestation) && day.compareTo(debut) >= 0 && day.compareTo(fin) <= 0) {
                    total += p.montantVerse;
                }
            }
            b.addProperty("statutDRM", insured ? "TROUVE" : "NON_TROUVE");
            JsonObject ressources = new JsonObject();
            ressources.addProperty("montant", String.format(Locale.FRANCE, "%.2f", total));
            b.add("ressourcesPourAffichage", ressources);
            b.add("ressourcesPourDocuments", ressources.deepCopy());
            beneficiaires.add(b);
        }
        Map<String, Object> response = Operations.withReponseWS(new LinkedHashMap<>(), "00");
        response.put("beneficiaires", beneficiaires);
        return response;
    }

    /**
     * CSSDepotRequest: refused while a request is pending, or without a household member, or with a
     * document without content; else the request is kept as pending and the insured's profile
     * (profilCree) is returned.
     */
    Object depot(StubServer.Call call) {
        JsonElement beneficiaires = call.body.get("beneficiaires");
        JsonElement documents = call.body.get("documents");
        boolean complete = beneficiaires != null && beneficiaires.isJsonArray() && beneficiaires.getAsJsonArray().size() > 0;
        if (complete && documents != null && documents.isJsonArray()) {
            for (JsonElement d : documents.getAsJsonArray()) {
                JsonObject doc = d.getAsJsonObject();
                complete &= doc.has("contenu") && !doc.get("contenu").isJsonNull() || doc.has("contenuBase64Str") && !doc.get("contenuBase64Str").isJsonNull();
            }
        }
        if (pending() != null || !complete) {
            return Operations.withReponseWS(new LinkedHashMap<>(), "01");
        }
        Account.Demande demande = new Account.Demande();
        demande.operation = "css-depot";
        demande.date = Account.format("yyyyMMddHHmmss", Calendar.getInstance());
        demande.contenu = call.body.toString();
        account.demandes.add(demande);
        Map<String, Object> profil = new LinkedHashMap<>();
        profil.put("nirOD", account.assure.nirOD);
        profil.put("prenom", account.assure.prenom);
        Map<String, Object> response = Operations.withReponseWS(new LinkedHashMap<>(), "00");
        response.put("profilCree", profil);
        return response;
    }

    /** The CSS requests deposited, oldest first. */
    private List<Account.Demande> requests() {
        List<Account.Demande> found = new ArrayList<>();
        for (Account.Demande d : account.demandes) {
            if ("css-depot".equals(d.operation)) {
                found.add(d);
            }
        }
        return found;
    }

    /** The request deposited in the last two months (still being processed), or null. */
    private Account.Demande pending() {
        Calendar limit = Calendar.getInstance();
        limit.add(Calendar.MONTH, -2);
        String since = Account.format("yyyyMMddHHmmss", limit);
        for (Account.Demande d : requests()) {
            if (d.date.compareTo(since) >= 0) {
                return d;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static void redirect(Map<String, Object> response, String screen) {
        ((Map<String, Object>) response.get("reponseWS")).put("ecranRedirection", screen);
    }

    private static List<Map<String, Object>> codes(String[][] values) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] v : values) {
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("code", v[0]);
            c.put("libelle", v[1]);
            list.add(c);
        }
        return list;
    }
}
