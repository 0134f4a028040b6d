/*
 * Stand-in for the app's web services: the paper care sheets (FSP) that the insured deposits as a
 * scan (fsp-eligibilite, fsp-eligibilite-v2, fsp-medecin, fsp-depotdemande-v2, fsp-depotvalidation,
 * fsp-depotfinal). Eligibility gives the highest amount of an act; the doctor is looked up by
 * identifier in a small directory; a deposit names a beneficiary of the account, the doctor, the
 * act's amount and the scanned sheet, and is kept. In the second version the sheet is sent first
 * and gets an id, which the final deposit names.
 */
package stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

final class Fsp {

    /** Highest amount of one act that a paper care sheet may claim. */
    static final double MONTANT_MAX_ACTE = 150.0;

    private static final String[][] MEDECINS = {
            // identifier, first name, name, speciality
            {"10001234567", "JEAN", "DUPONT", "Medecine generale"},
            {"10007654321", "SOPHIE", "LEROY", "Pediatrie"},
            {"10002468135", "ALAIN", "BERNARD", "Dermatologie"},
    };

    private final Account account;
    /** Scanned sheets sent by fsp-depotvalidation and not yet named by a final deposit, by id. */
    private final Map<String, String> sheets = new LinkedHashMap<>();

    Fsp(Account account) {
        this.account = account;
    }

    /** FSPEligibiliteRequest (both versions): refused unless the rights are open; the highest amount, on the FSP hub of the version. */
    Object eligibilite(StubServer.Call call, String hub) {
        if (!"OUVERTS".equals(account.assure.situationDroits)) {
            return Operations.withReponseWS(new LinkedHashMap<>(), "01");
        }
        Map<String, Object> response = Operations.withReponseWS(new LinkedHashMap<>(), "00");
        Css.redirect(response, hub);
        response.put("montantMax", MONTANT_MAX_ACTE);
        return response;
    }

    /** FSPMedecinRequest: the doctor (MedecinTraitantTO) whose identifier is identifiantMedecin, spaces aside. */
    Object medecin(StubServer.Call call) {
        String id = call.text("identifiantMedecin") == null ? "" : call.text("identifiantMedecin").replace(" ", "");
        for (String[] m : MEDECINS) {
            if (m[0].equals(id)) {
                Map<String, Object> specialite = new LinkedHashMap<>();
                specialite.put("code", m[3].substring(0, 3).toUpperCase());
                specialite.put("libelle", m[3]);
                Map<String, Object> medecin = new LinkedHashMap<>();
                medecin.put("numero", m[0]);
                medecin.put("prenom", m[1]);
                medecin.put("nomUsage", m[2]);
                medecin.put("specialite", specialite);
                Map<String, Object> response = Operations.withReponseWS(new LinkedHashMap<>(), "00");
                response.put("medecin", medecin);
                return response;
            }
        }
        return banner(Operations.withReponseWS(new LinkedHashMap<>(), "01"), "Aucun medecin ne correspond au numero " + id + ".");
    }

    /** FSPDepotDemandeRequest (fsp-depotdemande-v2, first version): the deposit with its scanned sheet is kept. */
    Object depotDemande(StubServer.Call call) {
        if (refused(call) || !hasContent(call.object("document"))) {
            return Operations.withReponseWS(new LinkedHashMap<>(), "01");
        }
        record(call);
        // Filed: the home screen, whose banner confirms it.
        Map<String, Object> response = banner(Operations.withReponseWS(new LinkedHashMap<>(), "00"), "Votre feuille de soins est deposee.");
        Css.redirect(response, "ECR_MENU");
        return response;
    }

    /** FSPDepotDemandeRequest (fsp-depotvalidation): the scanned sheet of a valid deposit is kept under a new documentId. */
    Object depotValidation(StubServer.Call call) {
        if (refused(call) || !hasContent(call.object("document"))) {
            return Operations.withReponseWS(new LinkedHashMap<>(), "01");
        }
        String id = account.nextId("FSP");
        sheets.put(id, call.object("document").toString());
        Map<String, Object> response = Operations.withReponseWS(new LinkedHashMap<>(), "00");
        response.put("documentId", id);
        return response;
    }

    /** FSPDepotDemandeFinalRequest: the deposit naming a sheet sent before (documentId) is kept; the sheet's id is then used. */
    Object depotFinal(StubServer.Call call) {
        String id = call.text("documentId");
        if (refused(call) || id == null || !sheets.containsKey(id)) {
            return Operations.withReponseWS(new LinkedHashMap<>(), "01");
        }
        sheets.remove(id);
        record(call);
        // Filed: the home screen, whose banner confirms it.
        Map<String, Object> response = banner(Operations.withReponseWS(new LinkedHashMap<>(), "00"), "Votre feuille de soins est deposee.");
        Css.redirect(response, "ECR_MENU");
        return response;
    }

    /** The answer's business label, shown as the banner. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> banner(Map<String, Object> response, String message) {
        Map<String, Object> ws = (Map<String, Object>) response.get("reponseWS");
        ((Map<String, Object>) ws.get("codeRetourMetier")).put("libelle", message);
        ws.put("autoriserAffichageBandeau", true);
        return response;
    }

    /** A deposit is refused unless it names a beneficiary of the account, a known doctor and an amount in (0, MONTANT_MAX_ACTE]. */
    private boolean refused(StubServer.Call call) {
        String rang = text(call.object("beneficiaire"), "rang");
        boolean known = account.assure.rang.equals(rang);
        for (Account.Beneficiaire b : account.assure.beneficiaires) {
            known |= b.rang.equals(rang);
        }
        JsonObject medecin = call.object("medecin").has("medecin") && call.object("medecin").get("medecin").isJsonObject()
                ? call.object("medecin").getAsJsonObject("medecin") : new JsonObject();
        boolean doctor = false;
        for (String[] m : MEDECINS) {
            doctor |= m[0].equals(text(medecin, "numero"));
        }
        JsonElement amount = call.object("acte").get("amount");
        double montant = amount == null || amount.isJsonNull() ? 0 : amount.getAsDouble();
        return !known || !doctor || montant <= 0 || montant > MONTANT_MAX_ACTE;
    }

    private void record(StubServer.Call call) {
        Account.Demande demande = new Account.Demande();
        demande.operation = "fsp-depot";
        demande.date = Account.format("yyyyMMddHHmmss", Calendar.getInstance());
        demande.contenu = call.body.toString();
        account.demandes.add(demande);
    }

    private static boolean hasContent(JsonObject document) {
        return text(document, "contenu") != null || text(document, "contenuBase64Str") != null;
    }

    private static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
